/*
 * Resolves a city name to a numeric woeid through a remote search endpoint, fetches weather JSON
 * for that woeid, and maps it into response objects, with Redis caching at each step.
 * queryWeatherCity caches the candidate city list under a key built from the CRC16 of the name.
 * queryWeatherInfo and queryWeatherOldInfo read that same list back to pick the first woeid when
 * no woeid is supplied. queryWeatherInfo keeps a 15-minute copy and a 24-hour fallback copy of its
 * parsed result. queryWeatherOldInfo keeps its own 30-minute copy of a flattened daily forecast
 * array. The static get and getShort helpers make a standalone GET that transparently unpacks gzip
 * bodies.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.base.util.RedisUtil;
import com.talberel.play.bo.WeatherCityBO;
import com.talberel.play.bo.WeatherCodeListBO;
import com.talberel.play.bo.WeatherForecastsBO;
import com.talberel.play.bo.WeatherInfoBO;
import com.talberel.play.bo.WeatherOldInfoBO;
import com.talberel.play.dto.program.WeatherCodeDTO;
import com.talberel.play.service.WeatherService;
import com.talberel.wbs.enumConstant.EnumCode;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.CRCUtils;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.HttpUtils;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 调用雅虎天气接口实现类
 */
@Service
public class WeatherServiceImpl implements WeatherService {

    private static final Logger log = LoggerFactory.getLogger(WeatherServiceImpl.class);

    //根据城市名称获取woeId地址
    @Value("${weather.server.url:https://www.yahoo.com/news/_tdnews/api/resource}/WeatherSearch;text={{nome}}")
    public String woeIdCityUrl;

    //根据woeId获取城市天气
    @Value("${weather.server.url:https://www.yahoo.com/news/_tdnews/api/resource}/WeatherService;woeids={{woeId}}")
    public String weatherServerUrl;

    /**
     * Shared cache behind every method; the key families are WEATHER_CITY_CODE:<crc>,
     * WEATHER_CODE:<woeid>, WEATHER_INFO_CODE:<woeid> and WEATHER_INFO_OLD_CODE:<woeid>, plus the
     * hash WEATHER_CITY_OLD_CODE, which this class only reads.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Returns the list of cities matching the name, served from Redis when present and otherwise
     * searched remotely, post-processed and cached; other methods in this class reuse that cached
     * list to pick a woeid.
     */
    @Override
    public ResultMessage<WeatherCodeListBO> queryWeatherCity(String city) throws Exception {
        List<WeatherCityBO> weatherCityDTOList = Lists.newArrayList();
        // The key is the CRC16 of the raw name, so the same spelling always hits the same entry; a
        // CRC of 4660 gives the key WEATHER_CITY_CODE:4660.
        Integer cityCrcCode = CRCUtils.encodeCRC16(city);
        //天气城市列表数据code
        String cityCode = String.join(":", "WEATHER_CITY_CODE", String.valueOf(cityCrcCode));
        // A cache hit returns the stored list as-is, with no HTTP call and no re-processing.
        if(redisUtil.hasKey(cityCode)){
            Object weatherObj = redisUtil.get(cityCode);
            List<WeatherCityBO> weatherCityDTOS = JSON.parseArray(String.valueOf(weatherObj),WeatherCityBO.class);
            weatherCityDTOList.addAll(weatherCityDTOS);
        }else {
            //需要进行url编码
            String cityEncode = URLEncoder.encode(city, "UTF-8");
            // The name is URL-encoded before substitution so spaces and non-ASCII characters
            // survive in the query string.
            String woeIdCityRequestUrl = woeIdCityUrl.replace("{{nome}}", cityEncode);
            // Uses a 5000 ms timeout; a blank body is reported as a success result carrying the
            // TIMEOUT code instead of a failed result, so callers must check the inner code.
            String weatherCityJson = HttpUtils.sendGet(woeIdCityRequestUrl, null, 5000);
            if (StringUtils.isBlank(weatherCityJson)) {
                return ResultMessage.createSuccessResult(WeatherCodeListBO.builder()
                        .code(EnumCode.TIMEOUT.getCode())
                        .msg(EnumCode.TIMEOUT.getMsg())
                        .build());
            }
            log.info("获取天气城市数据：{}", weatherCityJson);
            //转为集合
            List<WeatherCityBO> weatherCityDTOS = JSON.parseArray(weatherCityJson, WeatherCityBO.class);
            // Entries whose qualified name ends in one of these region codes get their qualified
            // name rebuilt with CN as the last part.
            List<String> countryLimitList = Lists.newArrayList("HK","TW","MO");
            if(CollectionUtils.isNotEmpty(weatherCityDTOS)) {
                for (WeatherCityBO cityBO : weatherCityDTOS) {
                    String qualifiedName = cityBO.getQualifiedName();
                    // The last comma-separated part is taken as the region code and trimmed before
                    // the check, so "Kowloon, Hong Kong, HK" yields "HK".
                    String[] countryArray = qualifiedName.split(",");
                    String countryCode = countryArray[countryArray.length-1];
                    if (countryLimitList.contains(countryCode.trim())) {
                        String[] qualifiedNameArray = new String[3];
                        // With fewer than three parts the city field supplies the first element;
                        // otherwise the first part does. In both branches the country is read
                        // before it is overwritten, so "Kowloon, Hong Kong, HK" with country "Hong
                        // Kong" becomes "Kowloon, Hong Kong, CN" and the country becomes "China".
                        if (countryArray.length < 3) {
                            qualifiedNameArray[0] = cityBO.getCity();
                            qualifiedNameArray[1] = cityBO.getCountry();
                            qualifiedNameArray[2] = "CN";
                            cityBO.setCountry("China");
                        } else {
                            qualifiedNameArray[0] = countryArray[0];
                            qualifiedNameArray[1] = cityBO.getCountry();
                            qualifiedNameArray[2] = "CN";
                            cityBO.setCountry("China");
                        }
                        String newQualifiedName = Joiner.on(", ").join(qualifiedNameArray);
                        cityBO.setQualifiedName(newQualifiedName);
                    }
                    // Every entry's city is replaced by the searched text, so the cached list
                    // records what was searched rather than the remote city name.
                    cityBO.setCity(city);
                }
            }
            weatherCityDTOList.addAll(weatherCityDTOS);
            // An empty result is returned as a failure without caching, so the next call searches
            // again.
            if (CollectionUtils.isEmpty(weatherCityDTOList)) {
                return ResultMessage.createFailedResult("没有获取天气城市数据");
            }
            // The TTL is 5 * 24 * 60 * 60 = 432000, which is five days when read as seconds.
            redisUtil.set(cityCode,JSON.toJSONString(weatherCityDTOList),5 * 24 * 60 *60 );
        }
        return ResultMessage.createSuccessResult(WeatherCodeListBO.builder()
                .code(EnumCode.SUCCESS.getCode())
                .msg(EnumCode.SUCCESS.getMsg())
                .cityList(weatherCityDTOList).build());
    }

    /**
     * Takes one of two routes: a supplied woeid, or a city name resolved to a woeid. Cache hits
     * and failures return early; every other route falls through to the shared parsing tail, which
     * builds the result and writes both cache entries.
     */
    @Override
    public ResultMessage<WeatherInfoBO> queryWeatherInfo(WeatherCodeDTO weatherCodeDTO) throws Exception {
        String deviceId = weatherCodeDTO.getDeviceId();
        // The device id is only checked for presence; the blank case fails before any cache or
        // HTTP work.
        if (StringUtils.isBlank(deviceId)) {
            return ResultMessage.createFailedResult("设备序列号不能为空");
        }
        JSONObject weatherJson = null;
        WeatherInfoBO weatherInfoBO = new WeatherInfoBO();
        // Both keys must be assigned on every route that reaches the tail, because the tail writes
        // to both of them.
        String weatherCode = null,weatherInfoCode = null;
        Long woeidCode = weatherCodeDTO.getWoeid();
        if (Optional.ofNullable(woeidCode).isPresent()) {
            String weatherCityCode = String.valueOf(woeidCode);
            //天气数据code
            weatherCode = String.join(":", "WEATHER_CODE", weatherCityCode);
            String weatherInfoJson;
            // A fresh 15-minute entry short-circuits everything, including the remote call.
            if (redisUtil.hasKey(weatherCode)) {
                Object weatherJsonObj = redisUtil.get(weatherCode);
                weatherInfoBO = JSON.parseObject(String.valueOf(weatherJsonObj), WeatherInfoBO.class);
                return ResultMessage.createSuccessResult(weatherInfoBO);
            }
            //通过城市编码查询
            String weatherServerRequestUrl = weatherServerUrl.replace("{{woeId}}", weatherCityCode);
            // This call passes no timeout argument, unlike the city search in queryWeatherCity.
            weatherInfoJson = HttpUtils.sendGet(weatherServerRequestUrl, null);
            log.info("{}--获取城市天气数据：{}", woeidCode, weatherInfoJson);
            //城市天气数据code,当前时间点天气接口调用失败后，24小时内从缓存获取数据
            weatherInfoCode = String.join(":", "WEATHER_INFO_CODE", weatherCityCode);
            //当前时间调用接口有没有结果
            weatherJson = JSONObject.parseObject(weatherInfoJson);
            //如果没有结果，就从24小时缓存中取
            if(!Optional.ofNullable(weatherJson).isPresent()) {
                // Reached when the response parses to null, as fastjson does for a null or empty
                // string; the 24-hour copy written by the tail then stands in, and without it the
                // call fails.
                Object weatherInfoObj = redisUtil.get(weatherInfoCode);
                if (Optional.ofNullable(weatherInfoObj).isPresent()) {
                    weatherInfoBO = JSON.parseObject(String.valueOf(weatherInfoObj), WeatherInfoBO.class);
                    return ResultMessage.createSuccessResult(weatherInfoBO);
                } else {
                    log.info("{}--没有获取城市天气数据", woeidCode);
                    return ResultMessage.createFailedResult("没有获取城市天气数据");
                }
            }
        } else {
            //根据城市名称查询woeIds
            String woeid = null;
            // No woeid was given, so the woeid comes from, in order, the hash
            // WEATHER_CITY_OLD_CODE, then the city list cached by queryWeatherCity, then a live
            // search.
            String city = weatherCodeDTO.getCity();
            //城市名称CRC16编码
            Integer cityCrcCode = CRCUtils.encodeCRC16(city);
            //城市old城市数据code
            Object cityIdObj = redisUtil.hget("WEATHER_CITY_OLD_CODE", String.valueOf(cityCrcCode));
            // A value in the hash keyed by the name's CRC16 takes priority over the cached city
            // list and the live search.
            if (Optional.ofNullable(cityIdObj).isPresent()) {
                woeid = String.valueOf(cityIdObj);
            } else {
                //天气城市列表数据code
                String cityCode = String.join(":", "WEATHER_CITY_CODE", String.valueOf(cityCrcCode));
                if (redisUtil.hasKey(cityCode)) {
                    Object weatherObj = redisUtil.get(cityCode);
                    List<WeatherCityBO> weatherCityDTOS = JSON.parseArray(String.valueOf(weatherObj), WeatherCityBO.class);
                    // Takes the first cached city's woeid; an empty cached list makes get() throw
                    // NoSuchElementException, which propagates to the caller.
                    Long woeidFirst = weatherCityDTOS.stream().map(WeatherCityBO::getWoeid).findFirst().get();
                    woeid = String.valueOf(woeidFirst);
                } else {
                    // The name is reassigned to its encoded form here; it is not used again in
                    // this method.
                    city = URLEncoder.encode(city, "utf-8");
                    String toGetWoeIds = woeIdCityUrl.replace("{{nome}}", city);
                    //通过城市搜天气信息
                    String woeIdsJson = HttpUtils.sendGet(toGetWoeIds, null);
                    log.info("天气的woeIds数据：{}", JSON.toJSONString(woeIdsJson));
                    JSONArray woeIds = JSONArray.parseArray(woeIdsJson);
                    // A null body parses to a null array, and isEmpty treats null as empty, so
                    // both no-match and no-response end here.
                    if (CollectionUtils.isEmpty(woeIds)) {
                        return ResultMessage.createFailedResult("没有获取天气城市数据");
                    }
                    // The first search hit is assumed to be the best match; its woeid is read as a
                    // string so it can be joined into keys and the URL.
                    JSONObject matchedWoeIdObj = (JSONObject) woeIds.get(0);
                    woeid = matchedWoeIdObj.getString("woeid");
                }
            }

            //天气数据code
            weatherCode = String.join(":", "WEATHER_CODE", woeid);
            // Uses the same WEATHER_CODE key as the woeid route, so a city resolved to a woeid
            // shares its cache entry with requests that supply that woeid directly.
            if (redisUtil.hasKey(weatherCode)) {
                Object weatherJsonObj = redisUtil.get(weatherCode);
                weatherInfoBO = JSON.parseObject(String.valueOf(weatherJsonObj), WeatherInfoBO.class);
                return ResultMessage.createSuccessResult(weatherInfoBO);
            }

            //城市天气数据code,当前时间点天气接口调用失败后，24小时内取该缓存值
            String resultJson = HttpUtils.sendGet(weatherServerUrl.replace("{{woeId}}", woeid), null);
            weatherInfoCode = String.join(":", "WEATHER_INFO_CODE", woeid);
            log.info("{}--查询城市天气数据：{}", woeid, resultJson);
            // On this route an empty response fails immediately; the 24-hour WEATHER_INFO_CODE
            // copy is not consulted here.
            if (StringUtils.isEmpty(resultJson)) {
                return ResultMessage.createFailedByCode("查询城市天气数据为空");
            }
            weatherJson = JSONObject.parseObject(resultJson);
        }
        // The shared tail reads only the first element of "weathers". A missing object or field
        // throws NullPointerException, and the method lets it propagate.
        JSONObject weather = weatherJson.getJSONArray("weathers").getJSONObject(0);
        JSONObject location = weather.getJSONObject("location");
        JSONObject observation = weather.getJSONObject("observation");
        JSONObject forecasts = weather.getJSONObject("forecasts");
        JSONArray dailyArray = forecasts.getJSONArray("daily");
        forecasts.getJSONArray("hourly");

        // The current observation and location fields are copied one-to-one into the result
        // object.
        weatherInfoBO.setWoeid(location.getLong("woeid"));
        weatherInfoBO.setCity(location.getString("displayName"));
        JSONObject temperature = observation.getJSONObject("temperature");
        weatherInfoBO.setNowTemperature(temperature.getInteger("now"));
        weatherInfoBO.setHighTemperature(temperature.getInteger("high"));
        weatherInfoBO.setLowTemperature(temperature.getInteger("low"));
        weatherInfoBO.setConditionCode(observation.getInteger("conditionCode"));
        weatherInfoBO.setConditionDescription(observation.getString("conditionDescription"));
        weatherInfoBO.setOffset(location.getInteger("offsetSecs"));
        weatherInfoBO.setHumidity(observation.getInteger("humidity"));
        weatherInfoBO.setVisibility(observation.getBigDecimal("visibility"));
        weatherInfoBO.setPrecipitationProbability(observation.getInteger("precipitationProbability"));
        weatherInfoBO.setUvIndex(observation.getInteger("uvIndex"));
        weatherInfoBO.setUvDescription(observation.getString("uvDescription"));
        weatherInfoBO.setWindDirectionCode(observation.getString("windDirectionCode"));
        weatherInfoBO.setWindDirection(observation.getInteger("windDirection"));
        weatherInfoBO.setWindSpeed(observation.getInteger("windSpeed"));
        // The pattern has no zone field, so timestamps are read as wall-clock time in the JVM
        // default zone; parse(String) ignores any trailing text after the seconds. The formatter
        // is local, so it is never shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String obvTimeJson = observation.getJSONObject("observationTime").getString("timestamp");
        weatherInfoBO.setObservationTime(simpleDateFormat.parse(obvTimeJson));
        String localTimeJson = observation.getJSONObject("localTime").getString("timestamp");
        weatherInfoBO.setLocalTime(simpleDateFormat.parse(localTimeJson));
        //每日预报
        List<WeatherForecastsBO> forecastsBOList = Lists.newArrayList();
        // Builds one forecast object per daily entry, in response order, using the same timestamp
        // parsing as the observation.
        for (int i = 0; i < dailyArray.size(); i++) {
            JSONObject dailyObj = dailyArray.getJSONObject(i);
            WeatherForecastsBO forecastsBO = new WeatherForecastsBO();
            forecastsBO.setConditionCode(dailyObj.getInteger("conditionCode"));
            forecastsBO.setConditionDescription(dailyObj.getString("conditionDescription"));
            JSONObject dayTemperature = dailyObj.getJSONObject("temperature");
            forecastsBO.setHighTemperature(dayTemperature.getInteger("high"));
            forecastsBO.setLowTemperature(dayTemperature.getInteger("low"));
            forecastsBO.setHumidity(dailyObj.getInteger("humidity"));
            forecastsBO.setUvIndex(dailyObj.getInteger("uvIndex"));
            String obvTimeDayJson = dailyObj.getJSONObject("observationTime").getString("timestamp");
            forecastsBO.setObservationTime(simpleDateFormat.parse(obvTimeDayJson));
            String localTimeDayJson = dailyObj.getJSONObject("localTime").getString("timestamp");
            forecastsBO.setLocalTime(simpleDateFormat.parse(localTimeDayJson));
            forecastsBOList.add(forecastsBO);
        }
        weatherInfoBO.setDailyForecastsList(forecastsBOList);

        // The result is serialized once and stored twice: 900 seconds under WEATHER_CODE for quick
        // hits, and 86400 seconds under WEATHER_INFO_CODE as the fallback read when a later woeid
        // request gets no usable response.
        String weatherInfoBOJson = JSON.toJSONString(weatherInfoBO);
        //设置缓存键值
        redisUtil.set(weatherCode, weatherInfoBOJson, 15 * 60);
        redisUtil.set(weatherInfoCode, weatherInfoBOJson, 24 * 60 * 60);
        return ResultMessage.createSuccessResult(weatherInfoBO);
    }

    /**
     * Produces a flat per-day forecast array under the "weatherInfo" entry, resolving the woeid
     * the same way as queryWeatherInfo. Any exception inside the try is logged and turned into a
     * failed result instead of propagating.
     */
    @Override
    public ResultMessage<WeatherOldInfoBO> queryWeatherOldInfo(JSONObject queryParameter) {
        WeatherOldInfoBO weatherOldInfoBO = new WeatherOldInfoBO();
        log.info("2.3设备查询城市天气信息：{}",JSON.toJSONString(queryParameter));
        String city = queryParameter.getString("city");
        // An empty city name is rejected before any CRC, cache or HTTP work.
        if (StringUtils.isEmpty(city)) {
            return ResultMessage.createFailedByCode("查询天气城市名称不能为空");
        }
        try {
            //根据城市名称查询woeIds
            String woeid = null;
            //城市名称CRC16编码
            Integer cityCrcCode = CRCUtils.encodeCRC16(city);
            //城市old城市数据code
            Object cityIdObj = redisUtil.hget("WEATHER_CITY_OLD_CODE", String.valueOf(cityCrcCode));
            // A woeid from the hash keyed by the name's CRC16 wins over the cached city list and
            // the live search.
            if (Optional.ofNullable(cityIdObj).isPresent()) {
                woeid = String.valueOf(cityIdObj);
            } else {
                //天气城市列表数据code
                String cityCode = String.join(":", "WEATHER_CITY_CODE", String.valueOf(cityCrcCode));
                if (redisUtil.hasKey(cityCode)) {
                    Object weatherObj = redisUtil.get(cityCode);
                    List<WeatherCityBO> weatherCityDTOS = JSON.parseArray(String.valueOf(weatherObj), WeatherCityBO.class);
                    // An empty cached list makes get() throw; the catch below turns that into a
                    // failed result.
                    Long woeidFirst = weatherCityDTOS.stream().map(WeatherCityBO::getWoeid).findFirst().get();
                    woeid = String.valueOf(woeidFirst);
                } else {
                    // The name is kept URL-encoded from here on, which is why it is decoded again
                    // when written into each row.
                    city = URLEncoder.encode(city, "utf-8");
                    String toGetWoeIds = woeIdCityUrl.replace("{{nome}}", city);
                    //通过城市搜天气信息
                    String woeIdsJson = HttpUtils.sendGet(toGetWoeIds, null);
                    log.info("天气的woeIds数据：{}", JSON.toJSONString(woeIdsJson));
                    JSONArray woeIds = JSONArray.parseArray(woeIdsJson);
                    // No emptiness check here; a null or empty array throws, and the catch
                    // converts the exception into the generic failure.
                    JSONObject matchedWoeIdObj = (JSONObject) woeIds.get(0);
                    woeid = matchedWoeIdObj.getString("woeid");
                }
            }

            String weatherInfoOldCode = String.join(":", "WEATHER_INFO_OLD_CODE", woeid);
            // A 30-minute entry holding the already flattened array is returned directly without a
            // remote call.
            if (redisUtil.hasKey(weatherInfoOldCode)) {
                Object forecastObj = redisUtil.get(weatherInfoOldCode);
                weatherOldInfoBO.addEntry("weatherInfo", JSON.parseArray(String.valueOf(forecastObj)));
                return ResultMessage.createSuccessResult(weatherOldInfoBO);
            }

            String resultJson = HttpUtils.sendGet(weatherServerUrl.replace("{{woeId}}", woeid), null);
            log.info("查询城市天气数据：{}", resultJson);
            if (StringUtils.isEmpty(resultJson)) {
                return ResultMessage.createFailedByCode("查询城市天气数据为空");
            }
            // Only the first element of "weathers" is used, as in queryWeatherInfo.
            JSONObject weather = JSONObject.parseObject(resultJson).getJSONArray("weathers").getJSONObject(0);
            JSONObject forecasts = weather.getJSONObject("forecasts");
            JSONArray dailyList = forecasts.getJSONArray("daily");
            JSONArray hourList = forecasts.getJSONArray("hourly");
            JSONObject location = weather.getJSONObject("location");

            //定义短格式月份名称的日期格式化
            SimpleDateFormat mmm = new SimpleDateFormat("MMM", Locale.US);
            // 定义星期几日期格式化
            SimpleDateFormat eee = new SimpleDateFormat("EEE", Locale.ENGLISH);
            // Both values stay empty strings unless "hourly" holds at least two entries; with
            // exactly one entry they remain empty.
            String timestamp = "", temperature = "";
            if (hourList != null && hourList.size() > 1) {
                // The first hourly entry's local timestamp and current temperature are copied into
                // every daily row.
                JSONObject hour = hourList.getJSONObject(0);
                JSONObject localTime = hour.getJSONObject("localTime");
                timestamp = localTime.getString("timestamp");
                JSONObject temperatureObject = hour.getJSONObject("temperature");
                temperature = temperatureObject.getInteger("now").toString();
            }

            JSONArray castedForecasts = new JSONArray();
            for (int i = 0; i < dailyList.size(); i++) {
                JSONObject daily = dailyList.getJSONObject(i);
                JSONObject transDaily = new JSONObject();
                transDaily.put("code", daily.get("conditionCode").toString());
                // Only the first ten characters of the observation timestamp, the yyyy-MM-dd part,
                // are parsed, so time and zone are dropped.
                Date date = DateUtils.convertString2Date(JSONObject.parseObject(daily.get("observationTime").toString())
                        .get("timestamp").toString().substring(0,10), "yyyy-MM-dd");
                // With the pattern "dd MM yyyy" the numeric month sits between two spaces, and the
                // regex replaces it with the US short month name, so a March date reads "dd Mar
                // yyyy".
                transDaily.put("date", DateUtils.convertDate2String(date,"dd MM yyyy")
                        .replaceAll("\\s\\d{2}\\s"," "+mmm.format(date)+" "));
                // The English weekday abbreviation of the same date, for example "Mon".
                transDaily.put("day", eee.format(date));
                transDaily.put("high", daily.getJSONObject("temperature").get("high").toString());
                transDaily.put("low", daily.getJSONObject("temperature").get("low").toString());
                transDaily.put("text", daily.get("conditionDescription"));
                // The location's UTC offset in seconds, repeated on every row.
                transDaily.put("offset", location.getInteger("offsetSecs").toString());
                // On the live-search branch this reverses the encoding applied earlier. On the
                // cached branches it decodes the raw name, which turns any '+' into a space.
                transDaily.put("city", URLDecoder.decode(city, "utf-8"));
                transDaily.put("timestamp", timestamp);
                transDaily.put("temperature", temperature);
                transDaily.put("humidity", daily.getString("humidity"));
                castedForecasts.add(transDaily);
            }
            weatherOldInfoBO.addEntry("weatherInfo", castedForecasts);
            //设置缓存键值
            redisUtil.set(weatherInfoOldCode, JSON.toJSONString(castedForecasts), 30 * 60);
            log.info("天气数据：{}", JSON.toJSONString(weatherOldInfoBO));
        }catch (Exception e){
            log.error("2.3设备查询城市天气信息处理异常", e);
            return ResultMessage.createFailedByCode("查询城市天气信息处理异常");
        }
        return ResultMessage.createSuccessResult(weatherOldInfoBO);
    }


    /**
     * 接口请求使用的userAgent
     */
    public static String userAgent = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36";

    /**
     * GET请求指定地址，响应为gzip压缩时自动解压
     *
     * @param strUrl
     * @return
     */
    public static String get(String strUrl) throws Exception {
        // Performs one GET with a fixed user agent, 5-second connect and read timeouts and
        // redirects disabled. It sniffs the first two body bytes to decide whether to gunzip, then
        // reads the body as UTF-8.
        HttpURLConnection conn = null;
        InputStreamReader reader = null;
        String rs = null;
        try {
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-agent", userAgent);
            conn.setUseCaches(false);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // mark(2) then reset() lets the two sniffed bytes be read again by whichever stream
            // wraps bis, so no body bytes are lost.
            bis.mark(2);
            byte[] header = new byte[2];
            // The read may return fewer than two bytes; any unread slot stays zero, so the gzip
            // check fails for an empty or one-byte body.
            int result = bis.read(header);
            bis.reset();
            int headerData = getShort(header);
            // 0x1f8b is the gzip magic number, so only gzip-framed bodies are unpacked and any
            // other body passes through unchanged.
            if (result != -1 && headerData == 0x1f8b) {
                is = new GZIPInputStream(bis);
            } else {
                is = bis;
            }
            reader = new InputStreamReader(is, "utf-8");
            char[] data = new char[100];
            int readSize;
            StringBuffer sb = new StringBuffer();
            // The body is read in 100-character chunks until read returns -1 at end of stream.
            while ((readSize = reader.read(data)) > 0) {
                sb.append(data, 0, readSize);
            }
            rs = sb.toString();
            bis.close();
            reader.close();
        } catch (IOException e) {
            log.error("{}获取天气信息异常", strUrl, e);
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return rs;
    }

    /**
     * Combines the first two bytes big-endian. The second byte is masked because 0x8b as a signed
     * byte would otherwise sign-extend, so the bytes 0x1f, 0x8b give 0x1f8b. The array needs at
     * least two elements.
     */
    public static int getShort(byte[] data) {
        return (data[0] << 8) | (data[1] & 0xff);
    }

}
