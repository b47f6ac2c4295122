/*
 * Request body that applies one operation code to a list of devices, with an optional execution
 * time kept as text. Setters return the instance for chaining, and equals and hashCode depend on
 * the list contents as well as the other two fields.
 */
package com.talberel.device.dto;

import com.talberel.group.Operate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@ApiModel("设备操作信息")
public class OperateDeviceDTO {
    @NotBlank(groups = {Operate.class})
    @Min(1)
    @Max(22)
    @ApiModelProperty(value = "操作字段--1:开屏，2：关屏，3：关机，4：重启终端，5：复位,7:一键截图指令", name = "action", required = true, example = "2")
    private String action;
    @Size(min = 1, max = 50)
    @ApiModelProperty(value = "设备序列号数组", name = "deviceIds", required = true, example = "[1,2,3]")
    private List<String> deviceIds;

    @ApiModelProperty(value = "执行命令时间", name = "executeTime", required = false, example = "2020-07-10 10:45:47")
    private String executeTime;

    public String getAction() {
        return action;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object and its hash.
     */
    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public OperateDeviceDTO setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show up here.
     */
    public OperateDeviceDTO setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
        return this;
    }

    public OperateDeviceDTO setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
        return this;
    }

    /**
     * List equality is order-sensitive, so device lists ["1","2"] and ["2","1"] make two requests
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OperateDeviceDTO)) return false;
        final OperateDeviceDTO other = (OperateDeviceDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$action = this.getAction();
        final Object other$action = other.getAction();
        if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
        final Object this$deviceIds = this.getDeviceIds();
        final Object other$deviceIds = other.getDeviceIds();
        if (this$deviceIds == null ? other$deviceIds != null : !this$deviceIds.equals(other$deviceIds)) return false;
        final Object this$executeTime = this.getExecuteTime();
        final Object other$executeTime = other.getExecuteTime();
        if (this$executeTime == null ? other$executeTime != null : !this$executeTime.equals(other$executeTime))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OperateDeviceDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $action = this.getAction();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $deviceIds = this.getDeviceIds();
        // The list's hash changes when its entries change, so mutating it after putting this
        // object in a hash set or map makes the object hard to find again.
        result = result * PRIME + ($deviceIds == null ? 43 : $deviceIds.hashCode());
        final Object $executeTime = this.getExecuteTime();
        result = result * PRIME + ($executeTime == null ? 43 : $executeTime.hashCode());
        return result;
    }

    public String toString() {
        return "OperateDeviceDTO(action=" + this.getAction() + ", deviceIds=" + this.getDeviceIds() + ", executeTime=" + this.getExecuteTime() + ")";
    }
}
