/*
 * Request body listing the organization ids to delete in one call; Lombok supplies accessors,
 * chained setters that return this, and both constructors.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Carries the ids of the organizations to delete in one request.
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class DepartmentDeleteDTO {

    /**
     * When validated, a null or empty list is rejected; duplicate or unknown ids pass through here
     * unchecked.
     */
    @NotEmpty
    @ApiModelProperty(value = "组织id", name = "departmentIds", required = true, example = "[1,2,3]")
    private List<Long> departmentIds;
}
