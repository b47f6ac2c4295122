/*
 * Holds the display names of the two administrator roles as constants.
 */
package com.talberel.base.constant;

public class RoleName {
	public final static String GENERAL_MANAGER_NAME = "General administrator";
	public final static String SYSTEM_MANAGER_NAME = "Super administrator";
}
