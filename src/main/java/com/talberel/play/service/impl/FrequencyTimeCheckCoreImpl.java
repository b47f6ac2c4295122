/*
 * Validates and converts frequency play rules, where content plays a set number of times from the
 * publish time, so its play window is the publish time plus the repeat count times the content's
 * duration. check hands the whole flow to the inherited checkTimeProgram, and the other overrides
 * are the hooks this class supplies. They parse the play-time JSON into a FrequencyTimeTypeDTO,
 * check the repeat count and program count, compute the play window and test whether it has
 * passed, and list the programs to play. They also rewrite program content and thumbnails in place
 * and map the rule onto the older push format, using a banner for captions and the first program
 * for MIX.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.CaptionNoticeDTO;
import com.talberel.play.dto.FrequencyTimeTypeDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.PlayPublishOldBannerDTO;
import com.talberel.play.dto.program.PlayPublishOldProgramDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumOldPlayPlanType;
import com.talberel.play.enumConstant.EnumOldTimeType;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.enumConstant.EnumProgramType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.ProgramTextUtil;
import com.google.common.collect.Lists;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 频率播放校验
 */
@Service
public class FrequencyTimeCheckCoreImpl extends AbstractTimeCheckCore<FrequencyTimeTypeDTO, ProgramInfoDTO> {

    /**
     * BEGIN_TIME and END_TIME are joined as "00:00:00-23:59:59", a whole-day window for caption
     * pushes in the older format.
     */
    private static final String BEGIN_TIME = "00:00:00";
    private static final String END_TIME = "23:59:59";
    /**
     * Whole-day span in seconds for MIX pushes: 23*3600 + 59*60 + 59 = 86399, matching the
     * 23:59:59 end time.
     */
    private static final String DURATION = "86399";
    /**
     * Resolves message keys into the text of failure results.
     */
    @Autowired
    private I18NService i18NService;

    @Override
    public ResultMessage<Void> check(TimeCheckDTO timeCheckDTO) {
        // The base class's checkTimeProgram runs the validation sequence and calls back into the
        // hooks overridden below.
        return checkTimeProgram(timeCheckDTO);
    }

    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        // The result always holds exactly one begin/end pair, tagged with the FREQUENCY time type.
        FrequencyTimeTypeDTO frequencyTimeTypeDTO = converterJsonToObj(timeCheckDTO);
        Date beginTime = timeCheckDTO.getPublishTime();
        AppPlayTimeListDTO appPlayTimeListDTO = new AppPlayTimeListDTO();
        List<AppPlayTimeDTO> appPlayTimeDTOList = new ArrayList<>();
        AppPlayTimeDTO appPlayTimeDTO = new AppPlayTimeDTO();
        // For MIX with no program list the duration stays 0, so the end time equals the publish
        // time.
        Integer duration = 0;
        // The end time is the publish time plus the summed play time in seconds. For MIX the
        // durations of all programs are summed and multiplied by times; otherwise the caption duration is multiplied
        // by times, e.g. 30 s x 4 = 120 s, so 10:00:00 ends at 10:02:00.
        if(timeCheckDTO.getProgramType().intValue() == EnumProgramType.MIX.getCode()){
            List<ProgramPlanDTO> programPlanDTOList = frequencyTimeTypeDTO.getProgramList();
            List<ProgramParamDTO> programParamList = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(programPlanDTOList)){
                for(ProgramPlanDTO programPlanDTO:programPlanDTOList){
                    // Each program's content is a JSON ProgramParamDTO, and its top-level
                    // playDuration is summed here, whereas checkValidDate sums page and dialog
                    // durations.
                    ProgramParamDTO programParamDTO = JSON.parseObject(programPlanDTO.getProgramContent(), ProgramParamDTO.class);
                    programParamList.add(programParamDTO);
                }
                if(CollectionUtils.isNotEmpty(programParamList)){
                    for(ProgramParamDTO programParamDTO:programParamList){
                        duration = duration + programParamDTO.getPlayDuration();
                    }
                    duration = duration * frequencyTimeTypeDTO.getTimes();
                }
            }
        }else{
            duration = frequencyTimeTypeDTO.getCaptionNoticeDTO().getPlayDuration() * frequencyTimeTypeDTO.getTimes();
        }
        // Calendar uses the default time zone, and adding seconds rolls over minute, hour and day
        // boundaries.
        Calendar cal = Calendar.getInstance();
        cal.setTime(beginTime);
        cal.add(Calendar.SECOND,duration);
        Date endTime = cal.getTime();
        appPlayTimeDTO.setBeginTime(DateUtils.date2String(beginTime,"yyyy-MM-dd HH:mm:ss"));
        appPlayTimeDTO.setEndTime(DateUtils.date2String(endTime,"yyyy-MM-dd HH:mm:ss"));
        appPlayTimeDTOList.add(appPlayTimeDTO);
        appPlayTimeListDTO.setPlayTimeList(appPlayTimeDTOList);
        appPlayTimeListDTO.setTimeType(EnumTimeType.FREQUENCY.getType());
        return appPlayTimeListDTO;
    }

    @Override
    public ResultMessage<Void> checkValidDate(TimeCheckDTO timeCheckDTO) {
        // Only published plays are tested for expiry; a null or other status returns success.
        if(timeCheckDTO.getStatus() != null && EnumPlayStatus.PUBLISHED.getCode() == timeCheckDTO.getStatus()){
            FrequencyTimeTypeDTO timeTypeDTO = JSON.parseObject(timeCheckDTO.getPlayTimeJson(),FrequencyTimeTypeDTO.class);
            Integer totalDuration = 0;
            if (EnumProgramType.MIX.getCode() == timeCheckDTO.getProgramType()) {
                List<ProgramTemplateDTO> templateDTOList = Lists.newArrayList();
                for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
                    ProgramParamDTO programParamDTO = JSON.parseObject(programPlanDTO.getProgramContent(), ProgramParamDTO.class);
                    // Every page and dialog of every program adds to the per-cycle duration.
                    templateDTOList.addAll(programParamDTO.getPages());
                    templateDTOList.addAll(programParamDTO.getDialogs());
                }

                // Example: pages of 10 s and 20 s plus a 5 s dialog give 35 s; with times 3 the
                // total is 105 s.
                Integer playDuration = templateDTOList.stream().mapToInt(ProgramTemplateDTO::getPlayDuration)
                        .reduce(0, (a, b) -> a + b);
                totalDuration = timeTypeDTO.getTimes() * playDuration;
            } else {
                totalDuration = timeTypeDTO.getCaptionNoticeDTO().getPlayDuration() * timeTypeDTO.getTimes();
            }
            Calendar calendar= Calendar.getInstance();
            calendar.setTime(timeCheckDTO.getPublishTime());
            calendar.add(Calendar.SECOND, totalDuration);
            // Fails only when the current time is strictly after the computed end, so a check made
            // exactly at the end still passes.
            if(DateUtils.getDate().after(calendar.getTime())){
                // Unlike the other failure messages, this one is looked up in the JVM's default
                // locale.
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.expire",Locale.getDefault()));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public int getTimeType() {
        return EnumTimeType.FREQUENCY.getType();
    }

    @Override
    public FrequencyTimeTypeDTO converterJsonToObj(TimeCheckDTO timeCheckDTO) {
        String playTimeJson =timeCheckDTO.getPlayTimeJson();
        // Every other hook works on the DTO parsed from this same playTimeJson string.
        return JSON.parseObject(playTimeJson, FrequencyTimeTypeDTO.class);
    }

    /**
     * @Description: 公共性校验
     */
    @Override
    public ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, FrequencyTimeTypeDTO timeTypeDTO) {
        // A repeat count of zero or below is rejected, since it would give no play at all.
        if (timeTypeDTO.getTimes() <= 0) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.times.check.error"));
        }
        return ResultMessage.createSuccessResult();
    }


    /**
     * @Description: 节目性校验
     */
    @Override
    public ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, FrequencyTimeTypeDTO timeTypeDTO) {
        // Only MIX content carries a program list to limit; caption types pass straight through.
        Integer programType = timeCheckDTO.getProgramType();
        // 节目校验
        if (programType != null && EnumProgramType.MIX.getCode() == programType) {
            // No ProgramInfoDTO is passed because checkProgramLimit never reads that argument.
            ResultMessage programResult = checkProgramLimit(timeCheckDTO, timeTypeDTO, null);
            if (!programResult.isSuccess()) {
                return programResult;
            }
        }
        return ResultMessage.createSuccessResult();
    }

    /**
     * @Description: 节目个数校验
     */
    @Override
    public ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO,
                                           FrequencyTimeTypeDTO timeTypeDTO, ProgramInfoDTO programInfoDTO) {
        List<ProgramPlanDTO> programList = timeTypeDTO.getProgramList();
        // Fails only when there are neither programs nor a caption.
        if (CollectionUtils.isEmpty(programList) && timeTypeDTO.getCaptionNoticeDTO() == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        if (CollectionUtils.isNotEmpty(programList)) {
            // Null entries are dropped before counting, so [p1, null, p2] counts as 2 against the
            // limit from getProgramLimit.
            List<ProgramPlanDTO> programDTOList = programList.stream().filter(program -> Optional.ofNullable(program)
                    .isPresent())
                    .collect(Collectors.toList());
            if (CollectionUtils.size(programDTOList) > getProgramLimit(timeCheckDTO)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO,FrequencyTimeTypeDTO timeTypeDTO) {
        // Programs come first in list order, and the caption, if any, is appended last.
        List<ProgramInfoDTO> programInfoDTOList = Lists.newArrayList();
        if(CollectionUtils.isNotEmpty(timeTypeDTO.getProgramList())){
            for(ProgramPlanDTO programPlanDTO:timeTypeDTO.getProgramList()){
                ProgramInfoDTO programDTO = new ProgramInfoDTO();
                // The numeric program id is stored as a string so that it shares the field with
                // the caption's id.
                programDTO.setProgramId(String.valueOf(programPlanDTO.getProgramId()));
                programDTO.setProgramName(programPlanDTO.getProgramName());
                programDTO.setProgramType(EnumPlayContentType.PROGRAM.getCode());
                programInfoDTOList.add(programDTO);
            }
        }
        CaptionNoticeDTO captionNoticeDTO = timeTypeDTO.getCaptionNoticeDTO();
        // A caption with null or empty content is left out of the list.
        if(captionNoticeDTO != null && StringUtils.isNotEmpty(captionNoticeDTO.getContent())){
            ProgramInfoDTO programInfoDTO = new ProgramInfoDTO();
            programInfoDTO.setProgramId(captionNoticeDTO.getId());
            // Name and type come from the content type that matches the play's programType; with
            // no match both stay unset.
            EnumPlayContentType playContentType = EnumPlayContentType.find(timeCheckDTO.getProgramType());
            if(null != playContentType){
                programInfoDTO.setProgramName(playContentType.getMsg());
                programInfoDTO.setProgramType(playContentType.getCode());
            }
            programInfoDTO.setProgramContent(captionNoticeDTO.getContent());
            programInfoDTOList.add(programInfoDTO);
        }
        return programInfoDTOList;
    }

    @Override
    public List<ProgramPlanDTO> getPlayPlanProgramList(FrequencyTimeTypeDTO timeTypeDTO) {
        // Returns the DTO's own list, so changes a caller makes to it show up in timeTypeDTO.
        return timeTypeDTO.getProgramList();
    }

    /**
     * @Description 重置playTimeJson中的节目内容及缩略图信息
     **/
    @Override
    public FrequencyTimeTypeDTO resetPlayTimeJson(FrequencyTimeTypeDTO timeTypeDTO, List<ProgramPlanDTO> programPlanDTOList) {
        // Maps program id to fresh content; if an id repeats, the later entry's content wins.
        Map<Long, String> programContentMap = programPlanDTOList.stream().collect(Collectors.toMap(ProgramPlanDTO::getProgramId
                , ProgramPlanDTO::getProgramContent, (key1, key2) -> key2, HashMap::new));
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            // Programs missing from the map keep their current content, but every program's
            // thumbnail is cleared.
            String programContent = programContentMap.getOrDefault(programPlanDTO.getProgramId(), programPlanDTO.getProgramContent());
            programPlanDTO.setThumbnailPath(null);
            programPlanDTO.setProgramContent(programContent);
        }
        // The DTO is changed in place, and the same instance is returned.
        return timeTypeDTO;
    }

    /**
     * 播放规则转老推送数据格式
     */
    @Override
    public PlayPublishCommonDTO convertOldTimeProgram(FrequencyTimeTypeDTO frequencyTimeTypeDTO, PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap, PlayProgram playProgram) {
        // The window is "00:00:00-23:59:59", used only by the caption branch.
        String playTime = String.join("-", BEGIN_TIME, END_TIME);
        // Any non-MIX program type is sent as a single caption banner.
        if (!playProgram.getProgramType().equals(EnumProgramType.MIX.getCode())) {
            List<List<PlayPublishOldBannerDTO>> playPlanBannerList = Lists.newArrayList();
            CaptionNoticeDTO captionNoticeDTO = frequencyTimeTypeDTO.getCaptionNoticeDTO();
            DecimalFormat df = new DecimalFormat("0.00000000");
            // locationY is divided by 1000 and printed with eight decimals, e.g. 250 becomes
            // "0.25000000", so heigthRatio is "0.25000000,1".
            String Y =  df.format(captionNoticeDTO.getLocationY() / 1000.0F);
            PlayPublishOldBannerDTO playPublishOldBannerDTO = new PlayPublishOldBannerDTO();
            playPublishOldBannerDTO.setHeigthRatio(Y + "," + 1);
            playPublishOldBannerDTO.setProgramId(Long.valueOf(captionNoticeDTO.getId()));
            playPublishOldBannerDTO.setText(ProgramTextUtil.replaceDivSpace(captionNoticeDTO.getContent()));
            playPublishOldBannerDTO.setFontSize(captionNoticeDTO.getFontSize());
            playPublishOldBannerDTO.setFontColorStr(captionNoticeDTO.getColor());
            playPublishOldBannerDTO.setPlaySpeedSuper(captionNoticeDTO.getPlay().getSpeed());
            // rgba backgrounds become TRANSPARENT when fully transparent, or else lowercase hex
            // with the alpha in opacity. Other values pass through unchanged, and a blank value
            // leaves the background unset.
            String bgColor = captionNoticeDTO.getBgColor().getValue();
            if(StringUtils.isNotBlank(bgColor)) {
                if(bgColor.indexOf(EnumColorType.RGBA.getType()) >= 0) {
                    if(ColorUtils.isRgbaTransparent(bgColor)) {
                        playPublishOldBannerDTO.setBackGroundColorStr(EnumColorType.TRANSPARENT.getType());
                    }else {
                        playPublishOldBannerDTO.setBackGroundColorStr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(bgColor)).toLowerCase());
                        playPublishOldBannerDTO.setOpacity(ColorUtils.getRgbaopacity(bgColor));
                    }
                }else {
                    playPublishOldBannerDTO.setBackGroundColorStr(bgColor);
                }
            }
            // The old format nests banners as a list of groups; here there is one group holding
            // one banner.
            List<PlayPublishOldBannerDTO> playPublishOldBannerDTOList = Lists.newArrayList(playPublishOldBannerDTO);
            playPlanBannerList.add(playPublishOldBannerDTOList);
            sendParamDTO.setPlayPlanBannerList(playPlanBannerList);
            // Captions go out as an ad plan that plays daily over the whole-day window with no
            // date list.
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.AD_PLAN.getCode());
            sendParamDTO.setTimeType(EnumOldTimeType.DAY.getType());
            sendParamDTO.setPlayTimes(playTime);
            sendParamDTO.setPlayDates("");
        } else {
            List<List<PlayPublishOldProgramDTO>> playPlanList = Lists.newArrayList();
            List<PlayPublishOldProgramDTO> publishOldProgramDTOList = Lists.newArrayList();
            // 只取第一个节目
            List<ProgramPlanDTO> programPlanDTOList = frequencyTimeTypeDTO.getProgramList();
            // Only the first program is sent in this format; a missing or empty program list
            // leaves the plan list empty.
            if (CollectionUtils.isNotEmpty(programPlanDTOList)) {
                ProgramPlanDTO programPlanDTO = programPlanDTOList.stream().findFirst().get();
                // The element DTO for the first program, looked up by its id, is serialized into
                // jsonUrl below.
                PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
                //播放计划
                PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
                publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
                publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
                publishOldProgramDTOList.add(publishOldProgramDTO);
                playPlanList.add(publishOldProgramDTOList);
            }
            sendParamDTO.setPlayPlanList(playPlanList);
            // MIX is sent as an indent plan, and its play time is the DURATION seconds count
            // rather than a clock range.
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.INDENT_PLAN.getCode());
            sendParamDTO.setPlayDates("");
            sendParamDTO.setPlayTimes(DURATION);
        }
        return sendParamDTO;
    }

    /**
     * 设置playTimeJson中的节目缩略图
     */
    @Override
    public ResultMessage<String> setPlayTimeJson(FrequencyTimeTypeDTO timeTypeDTO, Map<Long, Program> programMap) {
        // Fills in thumbnails from the program map; programs not found in it keep their current
        // thumbnail. This is the counterpart of resetPlayTimeJson, which clears them.
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            Program program = programMap.get(programPlanDTO.getProgramId());
            if (program != null) {
                programPlanDTO.setThumbnailPath(program.getThumbnailPath());
            }
        }
        // The DTO, changed in place, is serialized back to JSON as the payload of the success
        // result.
        return ResultMessage.createSuccessResult(JSON.toJSONString(timeTypeDTO));
    }
}
