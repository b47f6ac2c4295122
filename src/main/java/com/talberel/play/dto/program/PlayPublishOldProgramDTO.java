/*
 * Holds one program's identifier and three address strings, for the online, offline and content
 * locations, as a mutable bean documented for Swagger. All four fields start as null and change
 * only through the setters. equals, hashCode and toString each read them through the getters in
 * the same order.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("节目2.3下发对象DTO")
public class PlayPublishOldProgramDTO {

    @ApiModelProperty(value = "节目编号", example = "")
    private Long programId;//节目编号

    @ApiModelProperty(value = "节目在线下载地址", example = "")
    private String onLineURL;//节目在线下载地址

    @ApiModelProperty(value = "节目在线离线地址", example = "")
    private String offLineURL;//节目在线离线地址

    @ApiModelProperty(value = "节目内容", example = "")
    private String jsonUrl;//节目内容
    public Long getProgramId() {
        return programId;
    }

    public String getOnLineURL() {
        return onLineURL;
    }

    public String getOffLineURL() {
        return offLineURL;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setOnLineURL(String onLineURL) {
        this.onLineURL = onLineURL;
    }

    public void setOffLineURL(String offLineURL) {
        this.offLineURL = offLineURL;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayPublishOldProgramDTO)) return false;
        final PlayPublishOldProgramDTO other = (PlayPublishOldProgramDTO) o;
        // The other object must accept this class before any field is compared, which keeps equals
        // symmetric with subclasses. Each pair then matches when both are null or when equals
        // holds.
        if (!other.canEqual((Object) this)) return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$onLineURL = this.getOnLineURL();
        final Object other$onLineURL = other.getOnLineURL();
        if (this$onLineURL == null ? other$onLineURL != null : !this$onLineURL.equals(other$onLineURL)) return false;
        final Object this$offLineURL = this.getOffLineURL();
        final Object other$offLineURL = other.getOffLineURL();
        if (this$offLineURL == null ? other$offLineURL != null : !this$offLineURL.equals(other$offLineURL))
            return false;
        final Object this$jsonUrl = this.getJsonUrl();
        final Object other$jsonUrl = other.getJsonUrl();
        if (this$jsonUrl == null ? other$jsonUrl != null : !this$jsonUrl.equals(other$jsonUrl)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PlayPublishOldProgramDTO;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, per field, multiplies by 59 and adds the field's hash, or 43 for null.
        // A new object with every field null goes 1*59 + 43 = 102, then 6061, 357642 and finally
        // 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $onLineURL = this.getOnLineURL();
        result = result * PRIME + ($onLineURL == null ? 43 : $onLineURL.hashCode());
        final Object $offLineURL = this.getOffLineURL();
        result = result * PRIME + ($offLineURL == null ? 43 : $offLineURL.hashCode());
        final Object $jsonUrl = this.getJsonUrl();
        result = result * PRIME + ($jsonUrl == null ? 43 : $jsonUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Addresses print in full and unset ones appear as null, so the output shows at once which
        // of the three was never filled.
        return "PlayPublishOldProgramDTO(programId=" + this.getProgramId() + ", onLineURL=" + this.getOnLineURL() + ", offLineURL=" + this.getOffLineURL() + ", jsonUrl=" + this.getJsonUrl() + ")";
    }

}
