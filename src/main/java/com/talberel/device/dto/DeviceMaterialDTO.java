/*
 * Carries one device's material report: a device serial, a list of reported material entries, a
 * total count and a keyword, all described for Swagger. Setters return the same instance, so a
 * report can be filled in one chained expression. equals, hashCode and toString are built from the
 * same four fields, so two reports with equal field values behave as the same key in hash-based
 * sets and maps.
 */
package com.talberel.device.dto;

import com.talberel.material.dto.MaterialReportDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("终端素材上报dto")
public class DeviceMaterialDTO {

    @ApiModelProperty(value = "设备序列号", name = "deviceId", required = true, example = "5C079DAPAJ4E1F8")
    private String deviceId;
    /**
     * Compared through List.equals, which checks size and then each element in order with its own
     * equals, so the same entries in another order make the reports unequal.
     */
    @ApiModelProperty(value = "素材列表", name = "materialList", required = true, example = "2")
    private List<MaterialReportDTO> materialList;
    @ApiModelProperty(value = "素材总数", name = "totalSize", required = true, example = "1")
    private String  totalSize; // 素材总数
    @ApiModelProperty(value = "上报关键字", name = "keyWord", required = true, example = "1")
    private String  keyWord;


    public String getDeviceId() {
        return deviceId;
    }

    public List<MaterialReportDTO> getMaterialList() {
        return materialList;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Returns this instead of void, allowing chains such as new
     * DeviceMaterialDTO().setDeviceId(id).setKeyWord(k).
     */
    public DeviceMaterialDTO setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public DeviceMaterialDTO setMaterialList(List<MaterialReportDTO> materialList) {
        this.materialList = materialList;
        return this;
    }

    public DeviceMaterialDTO setTotalSize(String totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public DeviceMaterialDTO setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceMaterialDTO)) return false;
        final DeviceMaterialDTO other = (DeviceMaterialDTO) o;
        // Asks the other object whether it accepts this type as well; a subclass that narrows
        // canEqual then refuses in both directions, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        // Null-safe check: two nulls count as equal, while a null against a value does not.
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$materialList = this.getMaterialList();
        final Object other$materialList = other.getMaterialList();
        if (this$materialList == null ? other$materialList != null : !this$materialList.equals(other$materialList))
            return false;
        final Object this$totalSize = this.getTotalSize();
        final Object other$totalSize = other.getTotalSize();
        if (this$totalSize == null ? other$totalSize != null : !this$totalSize.equals(other$totalSize)) return false;
        final Object this$keyWord = this.getKeyWord();
        final Object other$keyWord = other.getKeyWord();
        if (this$keyWord == null ? other$keyWord != null : !this$keyWord.equals(other$keyWord)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DeviceMaterialDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        // Each field is folded in with multiplier 59, and 43 stands for null; with all four fields
        // null the value runs 102, 6061, 357642 and ends at 21100921.
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $materialList = this.getMaterialList();
        result = result * PRIME + ($materialList == null ? 43 : $materialList.hashCode());
        final Object $totalSize = this.getTotalSize();
        result = result * PRIME + ($totalSize == null ? 43 : $totalSize.hashCode());
        final Object $keyWord = this.getKeyWord();
        result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each entry's toString appears inline.
        return "DeviceMaterialDTO(deviceId=" + this.getDeviceId() + ", materialList=" + this.getMaterialList() + ", totalSize=" + this.getTotalSize() + ", keyWord=" + this.getKeyWord() + ")";
    }

}
