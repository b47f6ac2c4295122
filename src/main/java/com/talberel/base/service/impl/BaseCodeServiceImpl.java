/*
 * Reads and updates base_code rows through BaseCodeMapper and keeps a Redis hash, named after the
 * config type, that mirrors each config-type row as JSON under its codeKey. At application start,
 * loadConfig rebuilds the whole hash from the table. After each successful update of a config row,
 * refreshConfig re-reads that one row and rewrites or removes its hash field. Inside a Spring
 * transaction the refresh waits until afterCommit, so a rolled-back update never reaches Redis and
 * the re-read sees the committed row.
 */
package com.talberel.base.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.mapper.BaseCodeMapper;
import com.talberel.base.service.BaseCodeService;
import com.talberel.base.util.RedisUtil;
import com.talberel.config.entity.BaseCode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationStartedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 字典服务。类型为 config 的字典在 Redis 哈希 "config" 中保存一份 JSON（字段为 codeKey）：
 * 启动时从表中装入，每次更新后（有事务时在提交后）刷新。
 */
@Service
public class BaseCodeServiceImpl implements BaseCodeService {

    private static final Logger log = LoggerFactory.getLogger(BaseCodeServiceImpl.class);

    private static final String CONFIG_TYPE = EnumBaseCodeType.CONFIG.getType();

    @Autowired
    private BaseCodeMapper baseCodeMapper;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public BaseCode selectByCode(String codeType, String codeKey) {
        return baseCodeMapper.selectByCode(codeType, codeKey);
    }

    @Override
    public int updateByCode(BaseCode baseCode) {
        int count = baseCodeMapper.updateByCode(baseCode);
        // count > 0 skips the refresh when no row matched; rows of other types are not cached at
        // all.
        if (count > 0 && CONFIG_TYPE.equals(baseCode.getCodeType())) {
            String codeKey = baseCode.getCodeKey();
            // Inside a transaction the new value is not yet committed, so refreshing now could
            // cache a value that is later rolled back.
            if (TransactionSynchronizationManager.isSynchronizationActive()) {
                TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                    @Override
                    public void afterCommit() {
                        refreshConfig(codeKey);
                    }
                });
            } else {
                // With no transaction active, the update is already visible, so the refresh runs
                // at once.
                refreshConfig(codeKey);
            }
        }
        return count;
    }

    @Override
    public List<BaseCode> selectByCodeType(String codeType) {
        return baseCodeMapper.selectByCodeType(codeType);
    }

    @Override
    public Map<String, BaseCode> getCodeByCodeType(String codeType) {
        Map<String, BaseCode> codeMap = new LinkedHashMap<>();
        for (BaseCode baseCode : baseCodeMapper.selectByCodeType(codeType)) {
            // A repeated codeKey keeps the last row, but at the position where that key was first
            // inserted.
            codeMap.put(baseCode.getCodeKey(), baseCode);
        }
        return codeMap;
    }

    /**
     * 启动时将 config 字典装入 Redis
     */
    @EventListener(ApplicationStartedEvent.class)
    public void loadConfig() {
        List<BaseCode> configList = baseCodeMapper.selectByCodeType(CONFIG_TYPE);
        // The hash is cleared first so that keys removed from the table since the last start do
        // not linger.
        redisUtil.del(CONFIG_TYPE);
        Map<String, Object> configMap = new LinkedHashMap<>();
        for (BaseCode baseCode : configList) {
            configMap.put(baseCode.getCodeKey(), JSON.toJSONString(baseCode));
        }
        // hmset is skipped for an empty map, leaving the hash absent when no config rows exist.
        if (!configMap.isEmpty()) {
            redisUtil.hmset(CONFIG_TYPE, configMap);
        }
        log.info("load config codes to redis : {}", configMap.keySet());
    }

    private void refreshConfig(String codeKey) {
        BaseCode baseCode = baseCodeMapper.selectByCode(CONFIG_TYPE, codeKey);
        // If the row can no longer be found, its field is removed instead of storing JSON for
        // null.
        if (baseCode == null) {
            redisUtil.hdel(CONFIG_TYPE, codeKey);
        } else {
            redisUtil.hset(CONFIG_TYPE, codeKey, JSON.toJSONString(baseCode));
        }
    }
}
