/*
 * Declares weather lookups: a city list search by key and a weather query by WeatherCodeDTO, both
 * declared to throw Exception, plus a query taking a fastjson JSONObject.
 */
package com.talberel.play.service;

import com.alibaba.fastjson.JSONObject;
import com.talberel.play.bo.WeatherCodeListBO;
import com.talberel.play.bo.WeatherInfoBO;
import com.talberel.play.bo.WeatherOldInfoBO;
import com.talberel.play.dto.program.WeatherCodeDTO;
import com.talberel.wbs.http.ResultMessage;

/**
 * 天气服务 获取发送的天气途径
 */
public interface WeatherService {


    /**
     * 查询天气城市列表
     * @param key
     * @return
     * @throws Exception
     */
    ResultMessage<WeatherCodeListBO> queryWeatherCity(String key) throws Exception;


    /**
     * 查询天气信息
     * @param weatherCodeDTO
     * @return
     * @throws Exception
     */
    ResultMessage<WeatherInfoBO> queryWeatherInfo(WeatherCodeDTO weatherCodeDTO) throws Exception;


    /**
     * Unlike the other two lookups, this declares no checked exception.
     */
    ResultMessage<WeatherOldInfoBO> queryWeatherOldInfo(JSONObject jsonObject);
}
