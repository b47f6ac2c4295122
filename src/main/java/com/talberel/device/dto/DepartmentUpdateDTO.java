/*
 * Holds the request body for updating an organization, with Bean Validation rules on its fields
 * and chained Lombok setters. departmentPerson is required only when validation runs with the
 * GroupHighBoard group. Every other constraint belongs to the default group.
 */
package com.talberel.device.dto;

import com.talberel.group.GroupHighBoard;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

import org.hibernate.validator.constraints.Length;

@ApiModel("更新组织DTO")
@Data
@Accessors(chain = true)
public class DepartmentUpdateDTO {
    @Min(1)
    @ApiModelProperty(value = "组织id", name = "departmentId", required = true, example = "1")
    private Long departmentId;
    @NotBlank
    @ApiModelProperty(value = "组织名称", name = "departmentName", required = true, example = "示例公司")
    @Length(max = 50)
    private String departmentName;
    @ApiModelProperty(value = "组织code", name = "departmentCode", required = true, example = "002")
    private String departmentCode;
    @ApiModelProperty(value = "组织地址", name = "departmentAddress", required = false, example = "示例路100")
    private String departmentAddress;
    @Min(1)
    @ApiModelProperty(value = "父组织id", name = "parentDeptId", required = true, example = "1")
    private Long parentDeptId;
    @NotBlank
    @ApiModelProperty(value = "父组织code", name = "parentDeptCode", required = true, example = "001")
    private String parentDeptCode;
    @NotBlank(groups = GroupHighBoard.class)
    @ApiModelProperty(value = "组织联系人", name = "departmentPerson", required = false, example = "张三")
    private String departmentPerson;

    @ApiModelProperty(value = "组织电话号码", name = "departmentTel", required = false, example = "000-00000000")
    private String departmentTel;
    @ApiModelProperty("备注")
    private String desc;

    /**
     * Fills every field except departmentId and desc. The primitive parentDeptId is boxed, so that
     * field is never null after this call.
     */
    public DepartmentUpdateDTO(String departmentName, String departmentCode, String departmentAddress, long parentDeptId, @NotBlank String parentDeptCode, @NotBlank String departmentPerson, String departmentTel) {
        this.departmentName = departmentName;
        this.departmentCode = departmentCode;
        this.departmentAddress = departmentAddress;
        this.parentDeptId = parentDeptId;
        this.parentDeptCode = parentDeptCode;
        this.departmentPerson = departmentPerson;
        this.departmentTel = departmentTel;
    }

    /**
     * Outside code can only create instances through the seven-argument constructor, while
     * reflection-based tools can still reach this one.
     */
    private DepartmentUpdateDTO() {
    }
}
