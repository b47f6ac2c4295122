package com.talberel.base.entity;

/**
 * 用户扩展信息类
 */
public class UserExtInfo extends User {

}
