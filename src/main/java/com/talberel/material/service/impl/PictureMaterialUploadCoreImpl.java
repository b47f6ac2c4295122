/*
 * Handles picture uploads. It checks that the file name stays inside the local image folder and
 * reads the picture's resolution through ffmpeg. Pictures it cannot measure, or that exceed 4200
 * on either side, are rejected. Otherwise it writes a scaled thumbnail into that folder. The
 * returned Material carries width, height, the resolution string and the thumbnail path in pic1.
 */
package com.talberel.material.service.impl;

import com.talberel.base.service.I18NService;
import com.talberel.material.beans.VideoInfoBean;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.material.utils.FfmpegUtil;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.wbs.http.ResultMessage;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PictureMaterialUploadCoreImpl extends AbstractMaterialUploadCore {
    private static final Logger log = LoggerFactory.getLogger(PictureMaterialUploadCoreImpl.class);

    @Autowired
    private I18NService i18NService;

    @Override
    public ResultMessage<Material> handleMaterial(String resourceFilePath, String fileName, Integer fileType, MaterialType materialType) {
        Material material = new Material();
        String ffmpegPath = MaterialUtil.getFfmpegPath();
        String localImagePath = MaterialUtil.getFileLocalImageFolder();
        String saveToFilePath = localImagePath + "/" + fileName;
        // Runs before any ffmpeg call: a name such as "../x.png" resolves outside the folder and
        // is rejected with error 10002.
        if (!isInsideFolder(localImagePath, fileName)) {
            log.error("upload failed, invalid file name: {}", fileName);
            return ResultMessage.createFailedResult(String.valueOf(10002), i18NService.getMessage("validate.params.invalid"));
        }
        VideoInfoBean imgInfo = FfmpegUtil.getVedioInfo(resourceFilePath, ffmpegPath);
        if (null != imgInfo && null != imgInfo.getSharpness()) {
            // The resolution is read as WIDTHxHEIGHT, so "1920x1080" gives width "1920" and height
            // "1080".
            String[] sharpness = imgInfo.getSharpness().split("x");
            if (sharpness.length >= 2) {
                material.setPicWidth(sharpness[0]);
                material.setPicHeight(sharpness[1]);
                // 4200 on a side is still accepted; 4201 on either side returns error 200010.
                if (Integer.valueOf(material.getPicHeight()) > 4200 || Integer.valueOf(material.getPicWidth()) > 4200) {
                    log.error("upload failed,the resolution is over 4K !");
                    return ResultMessage.createFailedResult(String.valueOf(200010), i18NService.getMessage("picture.four.sharpness"));
                }
                material.setSharpness(imgInfo.getSharpness());
            }
        }
        // Reached with null sizes when ffmpeg gave no info or a string without an x, so no
        // thumbnail is attempted.
        if (material.getPicWidth() == null || material.getPicHeight() == null) {
            log.error("upload failed, the resolution could not be read: {}", fileName);
            return ResultMessage.createFailedResult(String.valueOf(10002), i18NService.getMessage("validate.params.invalid"));
        }
        // thumbnail at a tenth of the original size, at most 150 per side
        String imagePath = FfmpegUtil.convertImg(resourceFilePath, ffmpegPath, saveToFilePath,
                Long.valueOf(material.getPicWidth())> 1500L?150L:Long.valueOf(material.getPicWidth()) / 10,
                Long.valueOf(material.getPicHeight())> 1500L?150L:Long.valueOf(material.getPicHeight()) / 10);
        // For a 1920x1080 picture the size asked of convertImg is 150 by 108, since 1920 exceeds
        // 1500 and 1080 / 10 is 108 in integer division.
        material.setPic1(imagePath);
        return ResultMessage.createSuccessResult(material);
    }

    /**
     * The name is resolved against the absolute, normalized folder and must stay strictly below
     * it; a null name, a name resolving to the folder itself, or a path that fails to parse
     * returns false, and a null folder means the working directory.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            Path base = Paths.get(folder == null ? "" : folder).toAbsolutePath().normalize();
            Path target = base.resolve(fileName).normalize();
            return target.startsWith(base) && !target.equals(base);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public EnumMaterialType getMaterialType() {
        return EnumMaterialType.PICTURE;
    }
}
