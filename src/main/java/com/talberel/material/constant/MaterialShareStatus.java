/*
 * Integer share-state codes for materials, plus column-name keys for the file name and its pinyin
 * initials.
 */
package com.talberel.material.constant;

/**
 * 素材共享状态
 * 0：未共享
 * 1：已共享
 *
 */
public class MaterialShareStatus {
    public static final int UN_SHARE = 0;
    public static final int SHARE = 1;
    public static final String COLUMN_FILENAME="fileName";//文件名称
    public static final String COLUMN_PINYIN_CAPITAL="pinyinCapital";//文件名称拼音首字母
}
