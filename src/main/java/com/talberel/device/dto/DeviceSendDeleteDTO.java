/*
 * Carries a list of material entries for a delete request sent to a terminal, and inherits the
 * device id and DAS address fields from DeviceSendParamDTO. Those inherited fields are marked
 * serialize = false for fastjson, so a fastjson serialization of this object carries materialList
 * but not them. equals, hashCode and toString read materialList alone.
 */
package com.talberel.device.dto;

import com.talberel.material.dto.MaterialIdUrlDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("终端素材删除下发DTO")
public class DeviceSendDeleteDTO extends DeviceSendParamDTO{

    @ApiModelProperty(value = "素材列表", required = true, example = "")
    private List<MaterialIdUrlDTO> materialList;

    public List<MaterialIdUrlDTO> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialIdUrlDTO> materialList) {
        this.materialList = materialList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendDeleteDTO)) return false;
        final DeviceSendDeleteDTO other = (DeviceSendDeleteDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$materialList = this.getMaterialList();
        final Object other$materialList = other.getMaterialList();
        if (this$materialList == null ? other$materialList != null : !this$materialList.equals(other$materialList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendDeleteDTO;
    }

    /**
     * With a null list the result is 1*59+43 = 102; otherwise it is 59 plus the list's own hash,
     * which depends on every element's hashCode.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $materialList = this.getMaterialList();
        result = result * PRIME + ($materialList == null ? 43 : $materialList.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceSendDeleteDTO(materialList=" + this.getMaterialList() + ")";
    }
}
