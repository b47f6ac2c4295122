/*
 * Holds the filters for a paged device list query: screen status, a list of resolution strings, a
 * search keyword and a group code, on top of paging settings inherited from PageQueryDTO. Setters
 * return this, so filters can be set in one chained expression. equals and hashCode use only these
 * four fields, so inherited paging values do not affect equality. No validation annotations
 * appear, so any filter may be left null.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("查询终端设备列表")
public class DevicePageListDTO extends PageQueryDTO {

    /**
     * The documented values are 0, 1 and 2; nothing here rejects others.
     */
    @ApiModelProperty(value = "屏幕状态[0：离线，1：开屏，2：关屏]", example = "1")
    private Integer screenStatus;
    /**
     * Free-form strings in the documented width*height form; nothing here parses or checks them.
     */
    @ApiModelProperty(value = "分辨率列表", example = "1920*1080")
    private List<String> resolutionRetioList;
    @ApiModelProperty(value = "搜索关键字", example = "示例广告机")
    private String searchKey;
    @ApiModelProperty(value = "分组编号", example = "1000")
    private String deptCode;

    public Integer getScreenStatus() {
        return screenStatus;
    }

    public List<String> getResolutionRetioList() {
        return resolutionRetioList;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public DevicePageListDTO setScreenStatus(Integer screenStatus) {
        this.screenStatus = screenStatus;
        return this;
    }

    public DevicePageListDTO setResolutionRetioList(List<String> resolutionRetioList) {
        this.resolutionRetioList = resolutionRetioList;
        return this;
    }

    public DevicePageListDTO setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }

    public DevicePageListDTO setDeptCode(String deptCode) {
        this.deptCode = deptCode;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DevicePageListDTO)) return false;
        final DevicePageListDTO other = (DevicePageListDTO) o;
        // Defers to the other object's canEqual so a subclass that narrows it makes equality fail
        // in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$screenStatus = this.getScreenStatus();
        final Object other$screenStatus = other.getScreenStatus();
        if (this$screenStatus == null ? other$screenStatus != null : !this$screenStatus.equals(other$screenStatus))
            return false;
        final Object this$resolutionRetioList = this.getResolutionRetioList();
        final Object other$resolutionRetioList = other.getResolutionRetioList();
        // List equality depends on order: ["1920*1080", "1280*720"] and the reverse order make two
        // unequal queries.
        if (this$resolutionRetioList == null ? other$resolutionRetioList != null : !this$resolutionRetioList.equals(other$resolutionRetioList))
            return false;
        final Object this$searchKey = this.getSearchKey();
        final Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) return false;
        final Object this$deptCode = this.getDeptCode();
        final Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DevicePageListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $screenStatus = this.getScreenStatus();
        result = result * PRIME + ($screenStatus == null ? 43 : $screenStatus.hashCode());
        final Object $resolutionRetioList = this.getResolutionRetioList();
        // A null list adds 43, while an empty list adds its List.hashCode of 1, so a null filter
        // and an empty one hash and compare differently.
        result = result * PRIME + ($resolutionRetioList == null ? 43 : $resolutionRetioList.hashCode());
        final Object $searchKey = this.getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        final Object $deptCode = this.getDeptCode();
        result = result * PRIME + ($deptCode == null ? 43 : $deptCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null filters print as the text null, and the resolution list prints through its own
        // toString.
        return "DevicePageListDTO(screenStatus=" + this.getScreenStatus() + ", resolutionRetioList=" + this.getResolutionRetioList() + ", searchKey=" + this.getSearchKey() + ", deptCode=" + this.getDeptCode() + ")";
    }

}
