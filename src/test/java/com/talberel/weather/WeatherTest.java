package com.talberel.weather;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import com.talberel.wbs.utils.CRCUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Weather through its routes, answered by the weather stand-in (stubs/WeatherServer.java, whose city
 * table gives the woeids below), and the Redis caches the service keeps.
 */
class WeatherTest extends ApiTest {

    @Autowired
    private StringRedisTemplate redis;

    /** Drops what the service cached for a city name and its woeid, so the look-ups go to the weather service. */
    private void forget(String city, long woeid) {
        String crc = String.valueOf(CRCUtils.encodeCRC16(city));
        redis.opsForHash().delete("WEATHER_CITY_OLD_CODE", crc);
        redis.delete(Arrays.asList("WEATHER_CITY_CODE:" + crc, "WEATHER_CODE:" + woeid,
                "WEATHER_INFO_CODE:" + woeid, "WEATHER_INFO_OLD_CODE:" + woeid));
    }

    private Map<String, Object> device(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceId", "t2weather" + System.nanoTime());
        body.put(key, value);
        return body;
    }

    /** City search for the editor: the list with woeids, each entry's city set to the search text, cached five days. */
    @Test
    void searchCityListsWoeids() throws Exception {
        forget("Chengdu", 2158433L);

        JSONObject result = getJson("/service/weather/queryWeatherCity?city=Chengdu");

        assertTrue(result.getBooleanValue("success"));
        assertEquals("200", result.getJSONObject("retMsg").getString("code"));
        JSONObject first = result.getJSONObject("retMsg").getJSONArray("cityList").getJSONObject(0);
        assertEquals(2158433L, first.getLongValue("woeid"));
        assertEquals("Chengdu", first.getString("city"));
        String key = "WEATHER_CITY_CODE:" + CRCUtils.encodeCRC16("Chengdu");
        assertTrue(redis.opsForValue().get(key).contains("2158433"));
        assertTrue(redis.getExpire(key) > 4 * 24 * 3600);
    }

    /** Entries of HK, TW or MO are listed under China: "<name>, <country>, CN". */
    @Test
    void searchCityListsHongKongUnderChina() throws Exception {
        forget("Hong Kong", 2165352L);

        JSONObject first = getJson("/service/weather/queryWeatherCity?city=Hong Kong")
                .getJSONObject("retMsg").getJSONArray("cityList").getJSONObject(0);

        assertEquals("Hong Kong, Hong Kong, CN", first.getString("qualifiedName"));
        assertEquals("China", first.getString("country"));
    }

    /** A city the weather service does not know: the code's own failure, nothing cached. */
    @Test
    void searchUnknownCityAnswersEmptyResult() throws Exception {
        String city = "Nowhere" + System.nanoTime();

        JSONObject result = getJson("/service/weather/queryWeatherCity?city=" + city);

        assertFalse(result.getBooleanValue("success"));
        assertEquals("没有获取天气城市数据", result.getString("errMsg"));
        assertFalse(redis.hasKey("WEATHER_CITY_CODE:" + CRCUtils.encodeCRC16(city)));
    }

    /** A new device asks by woeid: current weather and daily forecasts, cached 15 minutes and as 24-hour fallback. */
    @Test
    void newDeviceWeatherByWoeid() throws Exception {
        forget("Beijing", 2151330L);

        JSONObject result = postJson("/service/weather/queryWeatherInfo", device("woeid", 2151330L));

        assertTrue(result.getBooleanValue("success"));
        JSONObject info = result.getJSONObject("retMsg");
        assertEquals(2151330L, info.getLongValue("woeid"));
        assertEquals("Beijing", info.getString("city"));
        assertEquals(28800, info.getIntValue("offset"));
        assertEquals(7, info.getJSONArray("dailyForecastsList").size());
        long shortTtl = redis.getExpire("WEATHER_CODE:2151330");
        assertTrue(shortTtl > 0 && shortTtl <= 15 * 60);
        assertTrue(redis.getExpire("WEATHER_INFO_CODE:2151330") > 15 * 60);
    }

    /** A new device asks by city name: the woeid comes from the city search, then the weather as by woeid. */
    @Test
    void newDeviceWeatherByCity() throws Exception {
        forget("Tokyo", 1118370L);

        JSONObject result = postJson("/service/weather/queryWeatherInfo", device("city", "Tokyo"));

        assertTrue(result.getBooleanValue("success"));
        assertEquals(1118370L, result.getJSONObject("retMsg").getLongValue("woeid"));
        assertEquals("Tokyo", result.getJSONObject("retMsg").getString("city"));
        assertTrue(redis.hasKey("WEATHER_CODE:1118370"));
    }

    /** A new device asks by a city name the weather service does not know: the code's own failure. */
    @Test
    void newDeviceWeatherUnknownCity() throws Exception {
        JSONObject result = postJson("/service/weather/queryWeatherInfo", device("city", "Nowhere" + System.nanoTime()));

        assertFalse(result.getBooleanValue("success"));
        assertEquals("没有获取天气城市数据", result.getString("errMsg"));
    }

    /** Without a device number a new device's request is refused. */
    @Test
    void newDeviceWeatherNeedsDeviceId() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("woeid", 2151330L);

        JSONObject result = postJson("/service/weather/queryWeatherInfo", body);

        assertFalse(result.getBooleanValue("success"));
        assertEquals("设备序列号不能为空", result.getString("errMsg"));
    }

    /** An old device posts {city} to the address its weather component carries: {"weatherInfo":[daily items]}, cached 30 minutes. */
    @Test
    void oldDeviceWeatherByCity() throws Exception {
        forget("London", 44418L);
        Map<String, Object> body = new HashMap<>();
        body.put("city", "London");

        JSONObject result = postJson("/service/weather/queryWeather/", body);

        assertTrue(result.getBooleanValue("success"));
        JSONArray days = result.getJSONObject("retMsg").getJSONArray("weatherInfo");
        assertEquals(7, days.size());
        JSONObject day = days.getJSONObject(0);
        assertEquals("London", day.getString("city"));
        assertEquals("0", day.getString("offset"));
        assertTrue(day.getString("date").matches("\\d{2} [A-Z][a-z]{2} \\d{4}"), day.getString("date"));
        assertTrue(day.getString("day").matches("[A-Z][a-z]{2}"));
        assertFalse(day.getString("temperature").isEmpty());
        for (String field : Arrays.asList("code", "high", "low", "text", "timestamp", "humidity")) {
            assertTrue(day.containsKey(field), field);
        }
        long ttl = redis.getExpire("WEATHER_INFO_OLD_CODE:44418");
        assertTrue(ttl > 0 && ttl <= 30 * 60);
    }

    /** An old device asking for a city the weather service does not know gets the code's failure reply. */
    @Test
    void oldDeviceWeatherUnknownCity() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("city", "Nowhere" + System.nanoTime());

        JSONObject result = postJson("/service/weather/queryWeather/", body);

        assertFalse(result.getBooleanValue("success"));
        assertEquals("查询城市天气信息处理异常", result.getString("errMsg"));
    }
}
