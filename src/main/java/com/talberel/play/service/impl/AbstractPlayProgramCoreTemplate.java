/*
 * Saves and publishes a play plan as a template method. addPlayProgram runs the shared
 * duplicate-name check, then the subclass's otherCheck, then a material-size limit for custom
 * plans and mixed insert plans, then the subclass's savePlayProgram, and finally, when asked,
 * handlerPlayProgram. The first failing step's ResultMessage is returned unchanged and later steps
 * are skipped. The PlayProgram that otherCheck puts in its result is what savePlayProgram
 * receives. handlerPlayProgram either routes a manual plan into approval, or writes the plan to
 * Redis, pushes it to devices through PlayDownSendService and marks it published.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.approve.dto.ApproveRequestDTO;
import com.talberel.approve.enumConstant.EnumApproveBusinessType;
import com.talberel.approve.service.ApprovalProcessService;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.util.ShiroUtils;
import com.talberel.play.constant.Constants;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumLayoutType;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.play.service.TimeCheckService;
import com.talberel.program.service.impl.ProgramServiceImpl;
import com.talberel.wbs.http.ResultMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 手动播放计划，节目抽象核心流程
 *
 */
public abstract class AbstractPlayProgramCoreTemplate {

    private static final Logger log = LoggerFactory.getLogger(AbstractPlayProgramCoreTemplate.class);

    @Autowired
    private PlayProgramDao playProgramDao;

    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;

    @Autowired
    public I18NService i18NService;

    @Autowired
    private ApprovalProcessService approvalProcessService;

    @Autowired
    private PlayDownSendService playDownSendService;

    @Autowired
    private PlayProgramCoreComponent playProgramCoreComponent;

    @Autowired
    private TimeCheckService timeCheckService;

    @Autowired
    private ProgramServiceImpl programService;

    /**
     * Upper limit for a plan's summed material size; checkProgramMaterialSize compares it with a
     * total that it logs in MB.
     */
    @Value("${plan.material.totalSize}")
    private Double planTotal;


    /**
     * 新增播放节目包含下发
     * <p>
     * 1. 公共字段校验
     * 2. 借口其他的校验
     * 3. 保存节目基本信息
     * 4. 下发操作
     *
     * @param playProgramDTO
     */
    public ResultMessage<PlayProgram> addPlayProgram(PlayProgramDTO playProgramDTO, boolean submitFlag) {

        // 1.公共字段校验
        ResultMessage commonResultMessage = commonCheck(playProgramDTO);
        if (!commonResultMessage.isSuccess()) {
            return commonResultMessage;
        }

        // 2.其他一些校验,单节目,多节目或者混合节目,注意是否有存在的时间设备计划
        ResultMessage<PlayProgram> playResultMessage = otherCheck(playProgramDTO);
        if (!playResultMessage.isSuccess()) {
            return playResultMessage;
        }

        // 3.保存信息
        boolean isMixProgram = Constants.INSERT_PLAN.equals(playProgramDTO.getPlayType()) && Constants.MIX_PROGRAM.equals(playProgramDTO.getProgramType());
        if (Constants.CUSTOM_PLAN.equals(playProgramDTO.getPlayType()) ||
                isMixProgram) {
            ResultMessage<PlayProgram> resultMessage = checkProgramMaterialSize(playProgramDTO);
            if (!resultMessage.isSuccess()) {
                return resultMessage;
            }
        }

        // The second argument is the retMsg from otherCheck, so a subclass can pass a PlayProgram
        // it loaded or built during validation on to saving.
        ResultMessage<PlayProgram> saveResult = savePlayProgram(playProgramDTO, playResultMessage.getRetMsg());
        if (!saveResult.isSuccess()) {
            return saveResult;
        }
        PlayProgram playProgram = saveResult.getRetMsg();
        //是否需要下发
        if (submitFlag) {
            ResultMessage handleResult = handlerPlayProgram(playProgram);
            if (!handleResult.isSuccess()) {
                return handleResult;
            }
        }
        return ResultMessage.createSuccessResult(playProgram);
    }

    /**
     * 校验计划的素材列表是否超过限制
     *
     * @param playProgramDTO
     * @return
     */
    private ResultMessage<PlayProgram> checkProgramMaterialSize(PlayProgramDTO playProgramDTO) {
        log.info("开始校验计划中节目素材大小是否超过限制");
        // Builds the same timing query that checkSync uses; the programs returned by the time
        // check service are the ones measured.
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgramDTO.getPlayType())
                .timeType(playProgramDTO.getTimeType())
                .sync(playProgramDTO.getSync())
                .playTimeJson(playProgramDTO.getPlayTimeJson()).build();
        ResultMessage<List<ProgramPlanDTO>> checkResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        List<ProgramPlanDTO> programPlanDTOList = checkResult.getRetMsg();
        Map<Integer, Long> materialIds = new HashMap<>();
        Double sumSize = null;
        // Each program's JSON content is parsed and its materials are added into materialIds;
        // since that is a map, entries that share a key hold a single value across all programs.
        programPlanDTOList.stream().forEach(programPlanDTO -> {
            ProgramParamDTO programParamDTO = JSON.parseObject(programPlanDTO.getProgramContent(), ProgramParamDTO.class);
            programService.sumProgramMaterialTotalsize(programParamDTO, materialIds);
        });
        List<Long> totalSize = materialIds.entrySet().stream().map(entry -> entry.getValue()).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(totalSize)) {
            // get() always has a value here because the list was checked to be non-empty; the Long
            // sum is then divided by DIV_NUM, keeping two decimal places.
            Long sum = totalSize.stream().reduce(Long::sum).get();
            BigDecimal div = NumberUtil.div(sum, com.talberel.wbs.constant.Constants.DIV_NUM, 2);
            sumSize = div.doubleValue();
        } else {
            // No materials gives a total of 0.0, which passes as long as the configured limit is
            // not negative.
            sumSize = new BigDecimal(0).doubleValue();
        }
        log.info("plan material totalSize:[{}MB] ", sumSize);
        // Only a strictly greater total fails; a total exactly equal to the limit is accepted.
        if (sumSize > planTotal) {
            log.info("plan material totalSize exceeded the limit");
            return ResultMessage.createFailedResult(i18NService.getMessage("plan.material.totalSize"));
        }

        return ResultMessage.createSuccessResult();
    }

    /***
     * 校验同步码流计划是否满足要求
     * @param playProgramDTO
     * @return
     */
    private ResultMessage<PlayProgram> checkSync(PlayProgramDTO playProgramDTO) {

        // Validates the shape of a sync plan. The timing must resolve to exactly one program with
        // exactly one page, holding exactly two layout entries, each of type VIDEO or BASIC. The
        // first rule broken decides the returned message.
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgramDTO.getPlayType())
                .timeType(playProgramDTO.getTimeType())
                .sync(playProgramDTO.getSync())
                .playTimeJson(playProgramDTO.getPlayTimeJson()).build();
        ResultMessage<List<ProgramPlanDTO>> checkResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        // A failed time check here is reported as the plan's time type not matching.
        if (!checkResult.isSuccess()) {
            log.error(" 【 sync plan timeType not match");
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
        }
        List<ProgramPlanDTO> programPlanDTOList = checkResult.getRetMsg();
        if (programPlanDTOList.size() != 1) {
            log.error(" 【 sync plan must has only one program");
            return ResultMessage.createFailedResult(i18NService.getMessage("sync.only.one.program"));

        }
        ProgramPlanDTO programPlanDTO = programPlanDTOList.stream().findFirst().get();
        ProgramParamDTO programParamDTO = JSON.parseObject(programPlanDTO.getProgramContent(), ProgramParamDTO.class);

        List<ProgramTemplateDTO> pages = programParamDTO.getPages();
        if (pages.size() != 1) {
            log.error(" 【 sync plan must has only one page");
            return ResultMessage.createFailedResult(i18NService.getMessage("sync.only.one.page"));

        }
        ProgramTemplateDTO programTemplateDTO = pages.stream().findFirst().get();
        List<ProgramLayoutDTO> layout = programTemplateDTO.getLayout();
        // Exactly two layout entries are required, so a page with one or three entries fails with
        // the single-split message.
        if (layout.size() != 2) {
            log.error(" 【 sync plan must has only one page 】");
            return ResultMessage.createFailedResult(i18NService.getMessage("sync.only.single.split"));

        }
        log.info("plan inclde program materials", JSON.toJSONString(layout));
        // Both entries must be VIDEO or BASIC; for example, VIDEO plus BASIC passes, while VIDEO
        // plus any other layout type fails.
        boolean allVideoOrBasic = layout.stream().allMatch(layoutDTO -> layoutDTO.getType().equals(EnumLayoutType.VIDEO.getType()) || layoutDTO.getType().equals(EnumLayoutType.BASIC.getType()));
        if (!allVideoOrBasic) {
            log.error("【 sync plan only support video material 】");
            return ResultMessage.createFailedResult(i18NService.getMessage("sync.only.vedio.program"));
        }
        return ResultMessage.createSuccessResult();
    }


    /**
     * 公共校验
     * <p>
     * 1. 播放计划名称是否重复
     *
     * @param playProgramDTO
     * @return
     */
    public ResultMessage commonCheck(PlayProgramDTO playProgramDTO) {
        // 共用计划名称重复判断
        if (StringUtils.isNotBlank(playProgramDTO.getPlayId())) {
            // 修改
            PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playProgramDTO.getPlayId());
            // When editing, a name equal to the stored record's name skips the lookup, so a plan
            // never conflicts with itself; a changed name is checked just like a new one. Names
            // only clash within the same play type and group.
            if (!playProgramDTO.getPlayName().equals(playProgram.getPlayName())) {
                PlayProgramQueryDTO programQueryDTO = PlayProgramQueryDTO.builder().playName(playProgramDTO.getPlayName()).playType(playProgramDTO.getPlayType()).groupId(playProgramDTO.getGroupId()).build();
                List<PlayProgram> repeatNameList = playProgramDao.selectByPlayProgram(programQueryDTO);
                if (CollectionUtils.isNotEmpty(repeatNameList)) {
                    return ResultMessage.createFailedResult(i18NService.getMessage("play.name.exist"));
                }
            }
        } else {
            // 新增,根据播放计划类型 进行判断不同名称的重复性
            PlayProgramQueryDTO programQueryDTO = PlayProgramQueryDTO.builder().playName(playProgramDTO.getPlayName()).playType(playProgramDTO.getPlayType()).groupId(playProgramDTO.getGroupId()).build();
            // For a new plan, any existing plan with the same name, play type and group rejects
            // it.
            List<PlayProgram> repeatNameList = playProgramDao.selectByPlayProgram(programQueryDTO);
            if (CollectionUtils.isNotEmpty(repeatNameList)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.name.exist"));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    /**
     * 其他校验
     *
     * @param playProgramDTO
     * @return
     */
    public abstract ResultMessage otherCheck(PlayProgramDTO playProgramDTO);

    /**
     * 保存播放计划
     *
     * @param playProgramDTO
     * @param playProgram
     * @return
     */
    public abstract ResultMessage<PlayProgram> savePlayProgram(PlayProgramDTO playProgramDTO, PlayProgram playProgram);

    /**
     * 发送到设备端
     *
     * @param playProgram
     */
    public ResultMessage handlerPlayProgram(PlayProgram playProgram) {
        // 0.判断是否为手动计划,如果是那么走审批流程
        if (EnumPlayType.PLAY_PLAN.getCode() == playProgram.getPlayType()) {
            // Manual plans (PLAY_PLAN) go to approval instead of devices. The current Shiro user
            // becomes the requester and the plan id becomes the business number. The status is
            // saved as APPROVEING before the approval process starts, and the approval result is
            // returned as is; Redis and device sending are skipped for this type.
            User user = ShiroUtils.getCurrentUser();
            // 发送审批流程
            ApproveRequestDTO approveRequestDTO = ApproveRequestDTO.builder().businessNo(playProgram.getPlayId())
                    .businessType(EnumApproveBusinessType.PLAY_PLAN).userId(user.getUserId()).userName(user.getUserName()).build();
            playProgram.setStatus(EnumPlayStatus.APPROVEING.getCode());
            playProgramDao.updatePlayProgram(playProgram);
            return approvalProcessService.startApprovalProcess(approveRequestDTO);
        }

        // 1.新增或者修改redis数据
        playProgramCoreComponent.addRedis(playProgram, EnumPlaySendScene.PUBLISH);
        // 2.根据条件下发到设备端
        PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                .playId(playProgram.getPlayId())
                .playProgram(playProgram)
                .deviceDTOList(playProgram.getDeviceList())
                .playSendScene(EnumPlaySendScene.PUBLISH)
                .build();
        // On a failed push the status is left unchanged and the failure is returned; only a
        // successful push sets PUBLISHED.
        ResultMessage sendResult = playDownSendService.handlerDownSend(playDownSendDTO);
        if (!sendResult.isSuccess()) {
            return sendResult;
        }
        // 3.更新计划状态为已发布
        playProgram.setStatus(EnumPlayStatus.PUBLISHED.getCode());
        playProgramDao.updatePlayProgram(playProgram);

        return ResultMessage.createSuccessResult();
    }

}
