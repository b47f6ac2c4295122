/*
 * Serves weather lookups over HTTP: a city search by name for program editing, and weather queries
 * from devices. New devices send a typed body and older devices send a raw JSON object. Every
 * handler returns the service's ResultMessage unchanged, so success and error shaping live in
 * WeatherService.
 */
package com.talberel.play.controller;

import com.alibaba.fastjson.JSONObject;
import com.talberel.play.bo.WeatherCodeListBO;
import com.talberel.play.bo.WeatherInfoBO;
import com.talberel.play.bo.WeatherOldInfoBO;
import com.talberel.play.dto.program.WeatherCodeDTO;
import com.talberel.play.service.WeatherService;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 天气: 节目编辑查询城市, 设备查询天气
 */
@RestController
@RequestMapping("/service/weather")
public class WeatherController {

    @Autowired
    private WeatherService weatherService;

    /**
     * 查询天气城市列表
     */
    @GetMapping("/queryWeatherCity")
    public ResultMessage<WeatherCodeListBO> queryWeatherCity(@RequestParam("city") String city) throws Exception {
        // The city name comes from a required query parameter. A request without it is rejected by
        // Spring before this method runs.
        return weatherService.queryWeatherCity(city);
    }

    /**
     * 新设备查询天气信息 (城市天气编码或城市名称)
     */
    @PostMapping("/queryWeatherInfo")
    public ResultMessage<WeatherInfoBO> queryWeatherInfo(@RequestBody WeatherCodeDTO weatherCodeDTO) throws Exception {
        // The body may carry a numeric weather code, a city name or both. The choice between them
        // is made by the service, not here.
        return weatherService.queryWeatherInfo(weatherCodeDTO);
    }

    /**
     * 2.3设备查询天气信息, 地址由天气组件下发: http://<服务IP>:9084/service/weather/queryWeather/ , 请求体 {"city":"..."}
     */
    @PostMapping("/queryWeather/")
    public ResultMessage<WeatherOldInfoBO> queryWeatherOldInfo(@RequestBody JSONObject jsonObject) {
        // The mapping keeps the trailing slash so it matches the address devices are given. The
        // body binds to a fastjson JSONObject rather than a DTO, so reading its keys is left to
        // the service.
        return weatherService.queryWeatherOldInfo(jsonObject);
    }
}
