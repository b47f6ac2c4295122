/*
 * Form data for creating a place: a required name and department id, plus an optional cascade
 * value, public flag and description. It extends PageQueryDTO, so it also carries that type's
 * members.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

public class PlaceCreateDTO extends PageQueryDTO {
    @NotBlank
    private String placeName;
    private String cascade;
    @NotEmpty
    private String departmentId;
    /**
     * Integer, so it may be null; no range is checked.
     */
    private Integer isPublic;
    private String desc;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCascade() {
        return cascade;
    }

    public void setCascade(String cascade) {
        this.cascade = cascade;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Lists only the fields declared here, none of the inherited members.
     */
    @Override
    public String toString() {
        return "PlaceCreateDTO{" +
                "placeName='" + placeName + '\'' +
                ", cascade='" + cascade + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", isPublic=" + isPublic +
                ", desc='" + desc + '\'' +
                '}';
    }
}
