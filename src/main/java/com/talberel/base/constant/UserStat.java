/*
 * User status flags: 1 enables an account, 0 disables it.
 */
package com.talberel.base.constant;

public class UserStat {
    public final static int ENABLE = 1;
    public final static int DISABLE = 0;
}
