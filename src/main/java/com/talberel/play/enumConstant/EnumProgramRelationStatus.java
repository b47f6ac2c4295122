/*
 * Lists the states of a program's binding to play plans: no plan (1), bound and editable (2), and
 * bound but not editable (3). find compares the Integer type using equals.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述   节目与播放计划绑定关联的状态的枚举
 */
public enum  EnumProgramRelationStatus {

    IRRELEVANT(1, "无计划关联"),
    MUTABLE(2, "有计划关联可编辑"),
    IMMUTABLE(3, "有计划关联不可编辑");

    private Integer type;
    private String desc;

    EnumProgramRelationStatus(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Because it uses equals, find(2) returns MUTABLE whatever Integer instance is passed in, and
     * find(null) returns null because Integer.equals(null) is false.
     */
    public static EnumProgramRelationStatus find(Integer type){
        for(EnumProgramRelationStatus materialType : EnumProgramRelationStatus.values()){
            if(materialType.getType().equals(type)){
                return materialType;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

}
