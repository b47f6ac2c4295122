/*
 * Shared constants for the play module: numeric limits, begin/end markers for plan times,
 * operation-type keys for program updates and publish builds, a material-type key, and integer
 * codes for plan and program kinds.
 */
package com.talberel.play.constant;

public class Constants {

    public final static int PLAY_PROGRAM_LIMIT_30=30;
    public final static int PLAY_PROGRAM_LIMIT_10=10;
    public final static int PLAY_PROGRAM_LIMIT_1=1;
    public final static int FILE_1024=1024;

    /** 海报计划 时间 开始*/
    public final static String TIME_BEGIN="BEGIN";
    /** 海报计划 时间 结束*/
    public final static String TIME_END="END";

    /** 海报节目更新接口操作类型-添加*/
    public final static String PLAY_PROGRAM_ADD="PLAY_PROGRAM_ADD";
    /** 海报节目更新接口操作类型-更新*/
    public final static String PLAY_PROGRAM_UPDATE="PLAY_PROGRAM_UPDATE";

    /**
     * The four publish-build keys form old/new pairs for params and plans, and each value is
     * spelled the same as its constant name.
     */
    public static final String PLAY_PUBLISH_BUILD_OLD_PARAM = "PLAY_PUBLISH_BUILD_OLD_PARAM";

    public static final String PLAY_PUBLISH_BUILD_NEW_PARAM = "PLAY_PUBLISH_BUILD_NEW_PARAM";

    public static final String PLAY_PUBLISH_BUILD_OLD_PLAN = "PLAY_PUBLISH_BUILD_OLD_PLAN";

    public static final String PLAY_PUBLISH_BUILD_NEW_PLAN = "PLAY_PUBLISH_BUILD_NEW_PLAN";

    /**
     * The plan and program codes below overlap (CUSTOM_PLAN, MIX_PROGRAM and CAROUSEL_PLAN are all
     * 1; INSERT_PLAN and SHIM_PLAN are both 2), so a bare value does not tell which constant it
     * came from.
     */
    public static final String MATERIAL_TYPE = "type";
    /** 定制计划*/
    public final static Integer CUSTOM_PLAN = 1;
    /** 插播计划*/
    public final static Integer INSERT_PLAN = 2;

    /** 混播节目*/
    public static final Integer MIX_PROGRAM  = 1;
    /** 轮播计划*/
    public static final Integer CAROUSEL_PLAN  = 1;
    /** 插播计划*/
    public static final Integer SHIM_PLAN  = 2;

}
