/*
 * Audio implementation of handleMaterial: it probes the saved file with ffmpeg, stores its raw
 * duration text and the duration in whole seconds, and sets a fixed music image as the first
 * picture; getMaterialType ties it to AUDIO.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.util.StrUtil;

import com.talberel.material.beans.VideoInfoBean;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.material.utils.FfmpegUtil;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.wbs.http.ResultMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AudioMaterialUploadCoreImpl extends AbstractMaterialUploadCore {

    private static final Logger log = LoggerFactory.getLogger(AudioMaterialUploadCoreImpl.class);


    /**
     * 解析素材
     *
     * @param filePath
     * @param fileName
     * @param fileType
     * @param materialType
     * @return
     */
    @Override
    public ResultMessage<Material> handleMaterial(String filePath, String fileName, Integer fileType, MaterialType materialType) {

        Material material = new Material();
        String ffmpegPath = MaterialUtil.getFfmpegPath();
        // When probing returns null, an empty Material is still returned as a success.
        VideoInfoBean audioInfo = FfmpegUtil.getVedioInfo(filePath, ffmpegPath);
        if (audioInfo != null) {
            //获取时长转秒数
            Double durationSeconds = 0D;
            if (!StrUtil.isEmpty(audioInfo.getDuration())) {
                // Expects "HH:MM:SS" with optional fractions, e.g. "00:03:25.50" gives 0 + 180 +
                // 25.5 = 205.5 seconds, stored as "205" after truncation.
                String[] durationArr = audioInfo.getDuration().split(":");
                durationSeconds = Double.valueOf(durationArr[0]) * 60 * 60 + Double.valueOf(durationArr[1]) * 60 + Double.valueOf(durationArr[2]);
            }
            // The raw probe text is kept alongside the truncated seconds.
            material.setTotalDuration(audioInfo.getDuration());
            material.setDuration(String.valueOf(durationSeconds.intValue()));
            material.setPic1(MaterialUtil.MUSIC_IMAGE_PATH);
        }
        return ResultMessage.createSuccessResult(material);
    }

    @Override
    public EnumMaterialType getMaterialType() {
        return EnumMaterialType.AUDIO;
    }
}
