/*
 * Records the outcome of handling a device report: 0 means failure and 1 means success. find turns
 * an int code back into its constant, or returns null.
 */
package com.talberel.play.enumConstant;

/**
 * 反馈接收处理状态枚举
 */
public enum EnumPlayDeviceReportStatus {

    FAILURE(0,"处理失败"),
    SUCCESS(1, "处理成功");

    private int code;
    private String desc;

    EnumPlayDeviceReportStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * find(1) returns SUCCESS and find(0) returns FAILURE; any other code, such as -1 or 2,
     * returns null.
     */
    public static EnumPlayDeviceReportStatus  find(int code){
        for(EnumPlayDeviceReportStatus deleteStatus : EnumPlayDeviceReportStatus.values()){
            if(deleteStatus.getCode()==code){
                return deleteStatus;
            }
        }
        return null;
    }


    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
