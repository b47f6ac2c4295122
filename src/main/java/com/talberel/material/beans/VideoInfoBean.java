/*
 * Holds video metadata with every value, duration and bit rate included, kept as a String, so any
 * numeric use needs parsing by the caller.
 */
package com.talberel.material.beans;

import lombok.Data;

@Data
public class VideoInfoBean {

    /**
     * 时长
     */
    private String duration;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 码率
     */
    private String bitRate;
    /**
     * 编码格式
     */
    private String codeFormat;
    /**
     * 视频格式
     */
    private String videoFormat;
    /**
     * 清晰度
     */
    private String sharpness;
}
