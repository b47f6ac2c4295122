/*
 * Defines integer flags for enabled (1) and disabled (0).
 */
package com.talberel.approve.constant;

public class ApprovalStatus {

    // 1:启用,0:禁用
    public static final int ENABLE = 1;//启用
    public static final int DISABLE = 0;//禁用；

}
