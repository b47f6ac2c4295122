/*
 * A HashMap used to build a device weather payload keyed by name, e.g. a weatherInfo key holding a
 * list.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

/**
 * @description: 2.3设备城市天气信息BO, 如 {"weatherInfo":[...]}
 **/
@ApiModel("2.3设备城市天气信息BO")
public class WeatherOldInfoBO extends HashMap<String, Object> {

    /**
     * Unlike put, this returns nothing, so the value it replaces for a repeated key is dropped
     * without notice.
     */
    public void addEntry(String key, Object value) {
        put(key, value);
    }
}
