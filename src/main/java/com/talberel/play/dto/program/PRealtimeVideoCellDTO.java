/*
 * Holds the connection settings for one live-video cell: screen address, device address,
 * credentials, channel and connection mode. The constructor gives it a MONITOR element id made
 * from the prefix and the current milliseconds, and fills defaults so a new cell has usable values
 * before a client sets any. Equality compares only these connection fields, not the inherited id
 * or type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPElementType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@ApiModel("实时视频节目元素DTO")
@EqualsAndHashCode(callSuper = false)
public class PRealtimeVideoCellDTO extends CommonElementDTO {

    @ApiModelProperty(value = "IP",example = "")
    private String screenIp;

    @ApiModelProperty(value = "设备通道名称",example = "")
    private String devName;

    @ApiModelProperty(value = "设备通道名称",example = "")
    private String webShowName;

    @ApiModelProperty(value = "定时模式下的开始时间",example = "")
    private String timingModeStart;

    @ApiModelProperty(value = "定时模式下的结束时间",example = "")
    private String timingModeEnd;

    @ApiModelProperty(value = "端口",example = "")
    private Long screenPort;

    @ApiModelProperty(value = "用户名",example = "")
    private String loginUser;

    @ApiModelProperty(value = "密码",example = "")
    private String loginPassword;

    @ApiModelProperty(value = "通道编号1-8",example = "")
    private String chnCode;

    /**
     * Read as 1 for a direct link and 2 for a link through the platform; the constructor defaults
     * it to 1.
     */
    @ApiModelProperty(value = "连接方式,1 表示直连，2 表示通过平台连接",example = "")
    private Integer connectionType;

    @ApiModelProperty(value = "设备类型",example = "")
    private String devType;

    @ApiModelProperty(value = "设备IP",example = "")
    private String devIp;

    @ApiModelProperty(value = "设备端口",example = "")
    private Long devPort;

    @ApiModelProperty(value = "注册码",example = "")
    private String registerCode;

    public PRealtimeVideoCellDTO() {
        this.setId(String.join("_", EnumPElementType.MONITOR.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPElementType.MONITOR.getType());
        // The screen address starts empty, while port, user, password and channel get fixed
        // defaults; the device fields stay null.
        this.screenIp = "";
        this.screenPort = 37777L;
        this.loginUser = "admin";
        this.loginPassword = "admin";
        this.chnCode = "1";
        this.connectionType = 1;
    }

}
