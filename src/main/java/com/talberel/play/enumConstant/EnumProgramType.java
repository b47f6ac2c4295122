/*
 * Lists three program kinds (mixed, notice and subtitle), coded 1 to 3. find reads the code field
 * directly and returns the matching constant, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 节目类型枚举
 */
public enum  EnumProgramType {
    MIX(1, "混合"),
    NOTICE(2, "通知"),
    CHARACTER(3, "字幕");

    private int code ;
    private String msg ;

    EnumProgramType(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * find(1) returns MIX, while EnumPlayContentType uses code 1 for PROGRAM; codes 2 and 3 name
     * the same kinds in both enums.
     */
    public static EnumProgramType find(int code){
        for(EnumProgramType programType : EnumProgramType.values()){
            if(programType.code == code){
                return programType;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
