/*
 * Carries what is needed to show one monitoring device's feed: device id, name, IP and port,
 * channel, login user and password, stream type, play duration, a thumbnail path, an Animation and
 * a key. Only key has a validation rule, and that rule is tied to the GroupAdd group. equals,
 * canEqual and hashCode all walk the same twelve fields in the same order. A field added later
 * must go into all three, and into toString, to keep them consistent.
 */
package com.talberel.play.dto.program;

import com.talberel.group.GroupAdd;
import com.talberel.program.json.Animation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 监控
 *
 */
@ApiModel("监控类型DTO")
public class ProgramMonitorDTO extends ProgramTypeDTO {

    @ApiModelProperty(value = "监控设备编号", example = "")
    private Integer id;

    @ApiModelProperty("用户名")
    private String loginUser;

    @ApiModelProperty("登录密码")
    private String loginPassword;

    @ApiModelProperty("通道号")
    private Integer channel;

    /**
     * The port is a Long, while channel and streamType are Integer. All three are boxed, so any of
     * them may be null, and equals and hashCode handle that case explicitly.
     */
    @ApiModelProperty("设备端口号")
    private Long devPort;

    @ApiModelProperty("设备名称")
    private String devName;

    @ApiModelProperty("设备IP")
    private String devIp;

    @ApiModelProperty("监控时长")
    private Integer playDuration;

    @ApiModelProperty("缩略图相对路径")
    private String pic1;

    @ApiModelProperty("码流类型")
    private Integer streamType;

    @ApiModelProperty("动效")
    private Animation animation;

    @ApiModelProperty("加密公钥key")
    @NotBlank(groups = GroupAdd.class)
    private String key;

    public Integer getId() {
        return id;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public Integer getChannel() {
        return channel;
    }

    public Long getDevPort() {
        return devPort;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevIp() {
        return devIp;
    }

    public Integer getPlayDuration() {
        return playDuration;
    }

    public String getPic1() {
        return pic1;
    }

    public Integer getStreamType() {
        return streamType;
    }

    public Animation getAnimation() {
        return animation;
    }

    public String getKey() {
        return key;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setDevPort(Long devPort) {
        this.devPort = devPort;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public void setPlayDuration(Integer playDuration) {
        this.playDuration = playDuration;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setStreamType(Integer streamType) {
        this.streamType = streamType;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Compares all twelve fields declared here by equals, treating two nulls as a match. Two
     * objects for the same device id but with a different loginPassword, streamType or key are
     * therefore unequal. Nothing inherited from ProgramTypeDTO is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramMonitorDTO)) return false;
        final ProgramMonitorDTO other = (ProgramMonitorDTO) o;
        // The call asks other.canEqual(this) rather than this.canEqual(other). A subclass that
        // overrides canEqual can then refuse to equal a plain ProgramMonitorDTO from either side.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$loginUser = this.getLoginUser();
        final Object other$loginUser = other.getLoginUser();
        if (this$loginUser == null ? other$loginUser != null : !this$loginUser.equals(other$loginUser)) return false;
        final Object this$loginPassword = this.getLoginPassword();
        final Object other$loginPassword = other.getLoginPassword();
        if (this$loginPassword == null ? other$loginPassword != null : !this$loginPassword.equals(other$loginPassword))
            return false;
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        final Object this$devPort = this.getDevPort();
        final Object other$devPort = other.getDevPort();
        if (this$devPort == null ? other$devPort != null : !this$devPort.equals(other$devPort)) return false;
        final Object this$devName = this.getDevName();
        final Object other$devName = other.getDevName();
        if (this$devName == null ? other$devName != null : !this$devName.equals(other$devName)) return false;
        final Object this$devIp = this.getDevIp();
        final Object other$devIp = other.getDevIp();
        if (this$devIp == null ? other$devIp != null : !this$devIp.equals(other$devIp)) return false;
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        final Object this$pic1 = this.getPic1();
        final Object other$pic1 = other.getPic1();
        if (this$pic1 == null ? other$pic1 != null : !this$pic1.equals(other$pic1)) return false;
        final Object this$streamType = this.getStreamType();
        final Object other$streamType = other.getStreamType();
        if (this$streamType == null ? other$streamType != null : !this$streamType.equals(other$streamType))
            return false;
        final Object this$animation = this.getAnimation();
        final Object other$animation = other.getAnimation();
        if (this$animation == null ? other$animation != null : !this$animation.equals(other$animation)) return false;
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        return true;
    }

    /**
     * Overrides the ProgramTypeDTO check so that only ProgramMonitorDTO instances pass the
     * symmetric test that equals runs before it compares fields.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ProgramMonitorDTO;
    }

    /**
     * Each of the twelve fields updates result as result * 59 plus its hash, or plus 43 for null.
     * With every field null the first two steps give 102 and 6061, and later steps overflow and
     * wrap. Changing any field after the object is stored in a HashSet or used as a HashMap key
     * changes its hash, so lookups for it miss.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $loginUser = this.getLoginUser();
        result = result * PRIME + ($loginUser == null ? 43 : $loginUser.hashCode());
        final Object $loginPassword = this.getLoginPassword();
        result = result * PRIME + ($loginPassword == null ? 43 : $loginPassword.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $devPort = this.getDevPort();
        result = result * PRIME + ($devPort == null ? 43 : $devPort.hashCode());
        final Object $devName = this.getDevName();
        result = result * PRIME + ($devName == null ? 43 : $devName.hashCode());
        final Object $devIp = this.getDevIp();
        result = result * PRIME + ($devIp == null ? 43 : $devIp.hashCode());
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        final Object $pic1 = this.getPic1();
        result = result * PRIME + ($pic1 == null ? 43 : $pic1.hashCode());
        final Object $streamType = this.getStreamType();
        result = result * PRIME + ($streamType == null ? 43 : $streamType.hashCode());
        final Object $animation = this.getAnimation();
        result = result * PRIME + ($animation == null ? 43 : $animation.hashCode());
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order, with loginPassword and key written out exactly as
     * stored.
     */
    public String toString() {
        return "ProgramMonitorDTO(id=" + this.getId() + ", loginUser=" + this.getLoginUser() + ", loginPassword=" + this.getLoginPassword() + ", channel=" + this.getChannel() + ", devPort=" + this.getDevPort() + ", devName=" + this.getDevName() + ", devIp=" + this.getDevIp() + ", playDuration=" + this.getPlayDuration() + ", pic1=" + this.getPic1() + ", streamType=" + this.getStreamType() + ", animation=" + this.getAnimation() + ", key=" + this.getKey() + ")";
    }
}
