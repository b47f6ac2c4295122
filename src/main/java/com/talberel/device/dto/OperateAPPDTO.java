/*
 * Request body that sends one operation to a single device, made of an operation code, the device
 * serial number and an optional execution time kept as text. Setters return the instance so calls
 * chain, and equals, hashCode and toString all use the three fields.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@ApiModel("APP操作设备")
public class OperateAPPDTO {

    @NotBlank
    @Min(1)
    @Max(22)
    @ApiModelProperty(value = "操作字段--1:开屏，2：关屏，3：重启终端，4：一键截图指令", name = "action", required = true, example = "2")
    private String operateType;

    @Size(min = 1, max = 50)
    @ApiModelProperty(value = "设备序列号", name = "deviceIds", required = true, example = "5C079DAPAJ4E1F8")
    private String deviceNo;

    /**
     * Optional and kept as text; no format is checked or parsed here.
     */
    @ApiModelProperty(value = "执行命令时间", name = "executeTime", required = false, example = "2020-07-10 10:45:47")
    private String executeTime;

    public String getOperateType() {
        return operateType;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    /**
     * Returns this so a request can be built in one chain, for example new
     * OperateAPPDTO().setOperateType("2").setDeviceNo(serial).
     */
    public OperateAPPDTO setOperateType(String operateType) {
        this.operateType = operateType;
        return this;
    }

    public OperateAPPDTO setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public OperateAPPDTO setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
        return this;
    }

    /**
     * Compares the three fields in order and returns false at the first mismatch; null matches
     * only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OperateAPPDTO)) return false;
        final OperateAPPDTO other = (OperateAPPDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$operateType = this.getOperateType();
        final Object other$operateType = other.getOperateType();
        if (this$operateType == null ? other$operateType != null : !this$operateType.equals(other$operateType))
            return false;
        final Object this$deviceNo = this.getDeviceNo();
        final Object other$deviceNo = other.getDeviceNo();
        if (this$deviceNo == null ? other$deviceNo != null : !this$deviceNo.equals(other$deviceNo)) {
            return false;
        }
        final Object this$executeTime = this.getExecuteTime();
        final Object other$executeTime = other.getExecuteTime();
        if (this$executeTime == null ? other$executeTime != null : !this$executeTime.equals(other$executeTime))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OperateAPPDTO;
    }

    /**
     * Each of the three fields multiplies the running value by 59 and adds its hash, or 43 for
     * null: with all three null the result is 1, then 102, then 6061, then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $operateType = this.getOperateType();
        result = result * PRIME + ($operateType == null ? 43 : $operateType.hashCode());
        final Object $deviceNo = this.getDeviceNo();
        result = result * PRIME + ($deviceNo == null ? 43 : $deviceNo.hashCode());
        final Object $executeTime = this.getExecuteTime();
        result = result * PRIME + ($executeTime == null ? 43 : $executeTime.hashCode());
        return result;
    }

    /**
     * Nulls print as the word null; the text lists the fields in declaration order.
     */
    public String toString() {
        return "OperateAPPDTO(operateType=" + this.getOperateType() + ", deviceNo=" + this.getDeviceNo() + ", executeTime=" + this.getExecuteTime() + ")";
    }
}
