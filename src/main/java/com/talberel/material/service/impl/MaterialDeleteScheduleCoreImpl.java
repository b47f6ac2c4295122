/*
 * Drains the Redis set MATERIAL_DELETE_LIST_KEY, which the upload core fills with paths of failed
 * uploads. Each entry is deleted either over HTTP or from the local disk, and a run ends once a
 * fetch from the set comes back empty.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.impl.AbstractScheduleCore;
import com.talberel.base.util.RedisUtil;
import com.talberel.wbs.enumConstant.EnumScheduleCode;

import java.io.File;
import java.net.URI;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class MaterialDeleteScheduleCoreImpl extends AbstractScheduleCore {

    private static final Logger log = LoggerFactory.getLogger(MaterialDeleteScheduleCoreImpl.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private RestTemplate restTemplate;

    @Override
    public boolean executeSchedule() {

        boolean isWhile = true;
        do {
            // Fetches entries in batches of at most five; the loop repeats until a batch is empty,
            // so one run empties the set.
            List<Object> pathObjList = redisUtil.sGetPop("MATERIAL_DELETE_LIST_KEY", 5L);

            log.info("删除文件任务获取文件路径列表：{}", JSON.toJSONString(pathObjList));

            if (CollectionUtils.isNotEmpty(pathObjList)) {
                for (Object pathObj : pathObjList) {
                    String materialUrl = String.valueOf(pathObj);
                    // Entries starting with "http" are treated as remote URLs and removed by an
                    // HTTP DELETE; a failure is only logged, and the popped entry is not put back.
                    if (materialUrl.startsWith("http")) {
                        try {

                            restTemplate.delete(new URI(materialUrl));
                            log.info("删除远程文件成功 :[{}]", materialUrl);
                        } catch (Exception e) {
                            log.error("删除远程文件异常", e);
                        }
                    } else {
                        // Anything else is taken as a local file path and removed with Hutool.
                        FileUtil.del(new File(materialUrl));
                        log.info("删除临时文件成功:[{}]", materialUrl);
                    }
                }
            } else {
                isWhile = false;
            }
        } while (isWhile);
        // Reports success regardless of individual delete failures.
        return true;
    }

    @Override
    public Long period() {
        // Run interval of 120, in the unit AbstractScheduleCore applies.
        return 120L;
    }

    @Override
    public String getScheduleName() {
        return EnumScheduleCode.MATERIAL_DELETE_SCHEDULE.getCode();
    }
}
