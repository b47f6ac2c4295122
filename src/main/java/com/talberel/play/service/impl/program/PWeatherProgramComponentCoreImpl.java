/*
 * Turns a weather layout region into one weather element for a device to play. The element gets a
 * weather service URL built from this host's local IP, and the region's id, name, size and
 * position come from the layout. Each material entry is parsed as JSON and its settings are
 * written onto the same element. With several entries, the last one's values win. For each city, a
 * CRC16 code of its name is stored against its woeid in the Redis hash WEATHER_CITY_OLD_CODE. The
 * element is wrapped in a success result.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.base.util.RedisUtil;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CitiesDTO;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PWeatherElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramWeatherDTO;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumTemperatureType;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.CRCUtils;
import com.talberel.wbs.utils.IPUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PWeatherProgramComponentCoreImpl extends AbstractProgramComponentCore {


    private static final Logger log = LoggerFactory.getLogger(PWeatherProgramComponentCoreImpl.class);

    /**
     * A weatherType equal to this value sends the cities as a list (setCitys). Any other value
     * sends them as one comma-joined string (setCity).
     */
    private static final Integer CITES_WEATHER_TYPE = 4;

    @Autowired
    private RedisUtil redisUtil;


    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO, List<Object> materialDTOList,
                                                     Map<Integer, Material> materialMap, Device device) {
        PWeatherElementDTO weatherElementDTO = new PWeatherElementDTO();
        // The player is pointed at the weather query service on this same host, not on the device.
        String weatherAddr = IPUtils.getLocalIpAddr();
        String weatherServerUrl = "http://" + weatherAddr + ":" + 9084 + "/service/weather/queryWeather/";
        weatherElementDTO.setWeatherServerUrl(weatherServerUrl);
        weatherElementDTO.setId(layoutDTO.getId());
        weatherElementDTO.setName(layoutDTO.getName());
        weatherElementDTO.setWidth(layoutDTO.getWidth());
        weatherElementDTO.setHeight(layoutDTO.getHeight());
        weatherElementDTO.setLeft(layoutDTO.getLocationX());
        weatherElementDTO.setTop(layoutDTO.getLocationY());

        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        // Every entry overwrites the same fields of weatherElementDTO rather than adding an
        // element.
        for (Object obj : materialDTOList) {
            // Entries arrive as untyped objects, so each is turned into text with String.valueOf
            // and then parsed into ProgramWeatherDTO.
            ProgramWeatherDTO programWeatherDTO = JSON.parseObject(String.valueOf(obj), ProgramWeatherDTO.class);
            weatherElementDTO.setWeatherType(programWeatherDTO.getWeatherType().toString());
            weatherElementDTO.setFrequency(programWeatherDTO.getFrequency().toString());
            weatherElementDTO.setPlayDuration(String.valueOf(programWeatherDTO.getAnimation().getDuration()));
            // Opacity is inverted: a stored value of 30 is sent as 70.
            weatherElementDTO.setOpacity(100 - programWeatherDTO.getOpacity().intValue());
            log.info("下发天气信息，{}", JSON.toJSONString(weatherElementDTO));
            // Any value other than the centigrade description falls to Fahrenheit. A null
            // temperatureType throws NullPointerException because equals is called on it.
            if (programWeatherDTO.getTemperatureType().equals(EnumTemperatureType.CENTIGRADE.getDesc())) {
                log.info("C");
                weatherElementDTO.setTemperatureType(EnumTemperatureType.CENTIGRADE.getPrefix());
            } else {
                log.info("F");
                weatherElementDTO.setTemperatureType(EnumTemperatureType.FAHRENHEIT.getPrefix());
            }
            // Null cities become an empty list, so the code below yields an empty list or an empty
            // string and writes nothing to Redis.
            List<CitiesDTO> cityList = programWeatherDTO.getCities() == null ? new ArrayList<>() : programWeatherDTO.getCities();
            // Integer is compared with equals, not ==. For example, cities A and B with type 4
            // give the list [A, B], and with any other type they give the string "A,B".
            if (programWeatherDTO.getWeatherType().equals(CITES_WEATHER_TYPE)) {
                weatherElementDTO.setCitys(cityList.stream().map(CitiesDTO::getName).collect(Collectors.toList()));
            } else {
                weatherElementDTO.setCity(cityList.stream().map(CitiesDTO::getName).collect(Collectors.joining(",")));
            }
            if (CollectionUtils.isNotEmpty(cityList)) {
                for (CitiesDTO citiesDTO : cityList) {
                    // The hash field is the name's CRC16 code, so the same city name written again
                    // overwrites the earlier woeid.
                    Integer cityCode = CRCUtils.encodeCRC16(citiesDTO.getName());
                    redisUtil.hset("WEATHER_CITY_OLD_CODE", String.valueOf(cityCode), String.valueOf(citiesDTO.getWoeid()));
                }
            }
        }
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        if (elementDTO != null) {
            weatherElementDTO.setSrc(elementDTO.getSrc());
            weatherElementDTO.setPic(elementDTO.getPic());
        }
        weatherElementDTO.setChildren(new ArrayList<>());
        log.info("weatherElementDTO:{}", JSON.toJSONString(weatherElementDTO));
        return ResultMessage.createSuccessResult(weatherElementDTO);
    }








    @Override
    public EnumMaterialComponent getType() {
        // ProgramComponentServiceImpl.registryComponent uses this value as the key that stores
        // this converter under WEATHER.
        return EnumMaterialComponent.WEATHER;
    }
}
