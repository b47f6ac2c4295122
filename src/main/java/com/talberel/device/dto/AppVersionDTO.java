/*
 * Carries the filter criteria for a paged query over package versions: a type selector, a
 * free-text key, an app name, a pinyin initials string, and optional lists of device serials and
 * model ids. Setters return this, so a query can be built in one chain such as new
 * AppVersionDTO().setType(1).setSearchKey("zd"). equals, hashCode and toString cover only the six
 * fields declared here and ignore anything inherited from PageQueryDTO, so two queries that differ
 * only in inherited state compare equal.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @FileName AppVersionDTO
 * @Description 包版本实体
 */
@ApiModel(value = "终端列表信息")
public class AppVersionDTO extends PageQueryDTO {
    /**
     * 类型
     */
    @ApiModelProperty(value = "类型（app版本:1/系统版本:2）", name = "type", required = true, example = "1")
    private Integer type;
    /**
     * 查询关键字
     */
    @ApiModelProperty(value = "查询关键字", name = "searchKey", required = false, example = "zd")
    private String searchKey;
    /**
     * app名称
     */
    @ApiModelProperty(value = "app名称", name = "appName", required = false, example = "终端版本")
    private String appName;
    /**
     * 用户首字母
     */
    @ApiModelProperty(value = "用户首字母", name = "deviceId", required = false, example = "ZDBB")
    private String pinYinCapital;
    /**
     * 设备序列号
     */
    @ApiModelProperty(value = "设备序列号数组", name = "deviceIds", required = false, example = "5C079DAPAJ4E1F8")
    private List<String> deviceIds;
    /**
     * 设备型号
     */
    @ApiModelProperty(value = "设备型号数组", name = "models", required = false, example = "1")
    private List<Long> models;

    /**
     * Type is documented as 1 for app versions and 2 for system versions; it is boxed, so an unset
     * type is null.
     */
    public Integer getType() {
        return type;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getPinYinCapital() {
        return pinYinCapital;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this query and its hash
     * code.
     */
    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public List<Long> getModels() {
        return models;
    }

    public AppVersionDTO setType(Integer type) {
        this.type = type;
        return this;
    }

    public AppVersionDTO setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }

    public AppVersionDTO setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppVersionDTO setPinYinCapital(String pinYinCapital) {
        this.pinYinCapital = pinYinCapital;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller must not modify that
     * list afterwards if the query is later compared or used as a map key.
     */
    public AppVersionDTO setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
        return this;
    }

    public AppVersionDTO setModels(List<Long> models) {
        this.models = models;
        return this;
    }

    /**
     * Compares field by field in declaration order with null-safe equals; lists match only when
     * they hold equal elements in the same order, so ["A","B"] and ["B","A"] differ, and a null
     * list never equals an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppVersionDTO)) return false;
        final AppVersionDTO other = (AppVersionDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$searchKey = this.getSearchKey();
        final Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) return false;
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName)) return false;
        final Object this$pinYinCapital = this.getPinYinCapital();
        final Object other$pinYinCapital = other.getPinYinCapital();
        if (this$pinYinCapital == null ? other$pinYinCapital != null : !this$pinYinCapital.equals(other$pinYinCapital))
            return false;
        final Object this$deviceIds = this.getDeviceIds();
        final Object other$deviceIds = other.getDeviceIds();
        if (this$deviceIds == null ? other$deviceIds != null : !this$deviceIds.equals(other$deviceIds)) return false;
        final Object this$models = this.getModels();
        final Object other$models = other.getModels();
        if (this$models == null ? other$models != null : !this$models.equals(other$models)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AppVersionDTO;
    }

    /**
     * Uses multiplier 59 over the same six fields, so equal queries hash alike; a null list adds
     * 43 while an empty list adds its List.hashCode() of 1, keeping those two cases apart.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $searchKey = this.getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        final Object $pinYinCapital = this.getPinYinCapital();
        result = result * PRIME + ($pinYinCapital == null ? 43 : $pinYinCapital.hashCode());
        final Object $deviceIds = this.getDeviceIds();
        result = result * PRIME + ($deviceIds == null ? 43 : $deviceIds.hashCode());
        final Object $models = this.getModels();
        result = result * PRIME + ($models == null ? 43 : $models.hashCode());
        return result;
    }

    /**
     * Lists print through their own toString, for example deviceIds=[5C079DAPAJ4E1F8]; inherited
     * fields are not shown.
     */
    public String toString() {
        return "AppVersionDTO(type=" + this.getType() + ", searchKey=" + this.getSearchKey() + ", appName=" + this.getAppName() + ", pinYinCapital=" + this.getPinYinCapital() + ", deviceIds=" + this.getDeviceIds() + ", models=" + this.getModels() + ")";
    }
}
