/*
 * Builds a Material record for an uploaded video file. ffmpeg probes the file for duration,
 * resolution and codec, and a video wider or taller than 4200 pixels is rejected. A thumbnail
 * frame is then cut at a fixed second. If the probe returns null, the metadata stays unset and
 * only the thumbnail is filled in.
 */
package com.talberel.material.service.impl;

import com.talberel.base.service.I18NService;
import com.talberel.material.beans.VideoInfoBean;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.enumModel.EnumFileType;
import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.material.utils.FfmpegUtil;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.wbs.http.ResultMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VideoMaterialUploadCoreImpl extends AbstractMaterialUploadCore {

	private static final Logger log = LoggerFactory.getLogger(VideoMaterialUploadCoreImpl.class);

	@Autowired
	private I18NService i18NService;

	@Override
	public ResultMessage<Material> handleMaterial(String resourceFilePath, String fileName, Integer fileType,
			MaterialType materialType) {
		Material material = new Material();
		String ffmpegPath = MaterialUtil.getFfmpegPath();
		// The same ffmpeg path is used both for probing and for the thumbnail capture below.
		VideoInfoBean videoInfo = FfmpegUtil.getVedioInfo(resourceFilePath, ffmpegPath);
		if (videoInfo != null) {
			// Duration is expected as H:M:S, for example "01:02:03.5" gives 3723.5 seconds, stored
			// below as 3723.
			String[] durationArr = videoInfo.getDuration().split(":");
			// 时分秒转换成秒
			Double durationSeconds = 3600 * Double.valueOf(durationArr[0]) + 60 * Double.valueOf(durationArr[1])
					+ Double.valueOf(durationArr[2]);
			String[] sharpness = videoInfo.getSharpness().split("x");
			// Size is "WxH". Width and height are kept only when both parts exist. Either side
			// above 4200 fails the upload.
			if (sharpness.length >= 2) {
				material.setPicWidth(sharpness[0]);
				material.setPicHeight(sharpness[1]);
				// 视频宽高均不能超过4200
				if (Integer.valueOf(material.getPicHeight()) > 4200
						|| Integer.valueOf(material.getPicWidth()) > 4200) {
					log.error("upload failed,the resolution is over 4K !");
					// A rejected video returns the failure code "200010" with a localized message
					// before any thumbnail is taken.
					return ResultMessage.createFailedResult(String.valueOf(200010),
							i18NService.getMessage("vedion.four.sharpness"));
				}
				// The raw "WxH" text is stored only once both sides have passed the size limit.
				material.setSharpness(videoInfo.getSharpness());
			}
			material.setTotalDuration(videoInfo.getDuration());
			// intValue truncates instead of rounding, so any fraction of a second is dropped.
			material.setDuration(String.valueOf(Integer.valueOf(durationSeconds.intValue())));
			// The codec format is kept in the pic3 field.
			material.setPic3(videoInfo.getCodeFormat());
		}

		// 获取第几秒截取视频的临时路径
		String localImagePath = MaterialUtil.getFileLocalImageFolder();
		String targetPath = localImagePath + "/" + fileName;
		int shotTime = MaterialUtil.PIC_SHOT_TIME;
		// The file name must contain a dot. Its extension is replaced by "_2." plus the JPG type,
		// for example "a.mp4" becomes "a_2." followed by that type.
		targetPath = targetPath.substring(0, targetPath.lastIndexOf("."))
				.concat("_" + String.valueOf(shotTime) + ".").concat(EnumFileType.JPG.getType());
		// 在第shotTime秒截取视频缩略图
		String imagePic = FfmpegUtil.processImg(resourceFilePath, ffmpegPath, targetPath,
				String.valueOf(shotTime), materialType.getPicWidth() / 10,
				materialType.getPicHeight() / 10);
		// The thumbnail is a tenth of the material type's picture size, using integer division, so
		// 1920 by 1080 gives 192 by 108.
		material.setPic1(imagePic);
		return ResultMessage.createSuccessResult(material);
	}

	@Override
	public EnumMaterialType getMaterialType() {
		// Tags this handler as the one for video materials.
		return EnumMaterialType.VIDEO;
	}

}
