/*
 * Carries a request to delete materials from one device: the device's numeric id and the material
 * entries to remove. Bean Validation annotations reject a missing id, a null list or an empty list
 * whenever a validator is run on the object. Setters return this for chaining, and equality and
 * hashing use both fields.
 */
package com.talberel.device.dto;

import com.talberel.material.dto.MaterialIdUrlDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("终端素材删除DTO")
public class DeviceMaterialDeleteDTO {

    @ApiModelProperty(value = "设备Id", required = true, example = "1000")
    @NotNull(message = "设备Id不能为空")
    private Long    Id;
    @ApiModelProperty(value = "素材列表", required = true, example = "")
    @NotNull(message = "素材列表不能为空")
    @Size(message = "素材列表不能为空", min = 1)
    private List<MaterialIdUrlDTO> materialList;


    public Long getId() {
        return Id;
    }

    public List<MaterialIdUrlDTO> getMaterialList() {
        return materialList;
    }

    public DeviceMaterialDeleteDTO setId(Long id) {
        Id = id;
        return this;
    }

    public DeviceMaterialDeleteDTO setMaterialList(List<MaterialIdUrlDTO> materialList) {
        this.materialList = materialList;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceMaterialDeleteDTO)) return false;
        final DeviceMaterialDeleteDTO other = (DeviceMaterialDeleteDTO) o;
        // Lets a subclass that narrows canEqual refuse the match, so equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        // Null-safe check: two null ids are equal, one null against a value is not.
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        final Object this$materialList = this.getMaterialList();
        final Object other$materialList = other.getMaterialList();
        if (this$materialList == null ? other$materialList != null : !this$materialList.equals(other$materialList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DeviceMaterialDeleteDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Id = this.getId();
        // With both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $materialList = this.getMaterialList();
        result = result * PRIME + ($materialList == null ? 43 : $materialList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so every entry appears inline.
        return "DeviceMaterialDeleteDTO(Id=" + this.getId() + ", materialList=" + this.getMaterialList() + ")";
    }

}
