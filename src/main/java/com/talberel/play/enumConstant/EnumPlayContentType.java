/*
 * Lists three play-content kinds (program, notice and subtitle), coded 1 to 3. find reads the code
 * field directly and returns the matching constant, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 播放内容类型枚举
 */
public enum  EnumPlayContentType {
    PROGRAM(1, "节目"),
    NOTICE(2, "通知"),
    CHARACTER(3, "字幕");
    private int code ;
    private String msg ;

    EnumPlayContentType(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * find(2) returns NOTICE and find(0) returns null. EnumProgramType uses the same codes 2 and 3
     * for NOTICE and CHARACTER, but gives code 1 to MIX.
     */
    public static EnumPlayContentType find(int code){
        for(EnumPlayContentType programType : EnumPlayContentType.values()){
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
