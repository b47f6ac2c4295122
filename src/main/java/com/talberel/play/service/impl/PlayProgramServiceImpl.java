/*
 * Drives play plans through their life cycle: saving through core templates, recalling approval,
 * moving groups, paged listing with validity and pending approvers, publishing, taking offline,
 * single and batch deletion, expiry sweeps, device status reports and JSON export. Publish,
 * offline and delete follow one path: choose target devices from the relation table and the Redis
 * hash PLAY_DEVICE_KEY:<playId>, clear pending per-device entries with playCoreComponent.delRedis,
 * record the send with addRedis, hand a PlayDownSendDTO to playDownSendService, then update or
 * delete the rows. dispatchPlayDownSend replays the sends listed in Redis under
 * PLAY_PLAN_INFO_LIST, and device reports call delRedis for their plan. Timing rules are left to
 * timeCheckService, and the app calendar is built day by day by the private converters at the end.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.approve.dto.ApprovalProcessQueryDTO;
import com.talberel.approve.entity.ApprovalProcessNodeFlow;
import com.talberel.approve.enumConstant.EnumApprovalStatus;
import com.talberel.approve.service.ApprovalProcessService;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.ShiroUtils;
import com.talberel.base.util.SpringTool;
import com.talberel.device.dto.DeviceAppPlayPlanDTO;
import com.talberel.device.entity.Device;
import com.talberel.device.mapper.SyncPlanRelationMapper;
import com.talberel.device.service.DeviceService;
import com.talberel.play.bo.AppDatePlanBO;
import com.talberel.play.bo.AppPlayInfoBO;
import com.talberel.play.bo.ApproveProcessBO;
import com.talberel.play.bo.DeviceProgramBO;
import com.talberel.play.bo.DeviceProgramPageBO;
import com.talberel.play.bo.PlayApproveBO;
import com.talberel.play.bo.PlayApproveProcessBO;
import com.talberel.play.bo.PlayDeviceSendBO;
import com.talberel.play.bo.PlayMerialSendBO;
import com.talberel.play.bo.PlayProgramBO;
import com.talberel.play.bo.PlayProgramInfoBO;
import com.talberel.play.bo.PlayProgramSendBO;
import com.talberel.play.constant.Constants;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.DevicePlayProgramDTO;
import com.talberel.play.dto.DevicePlayStatusDTO;
import com.talberel.play.dto.DeviceProgramDTO;
import com.talberel.play.dto.DeviceProgramQueryDTO;
import com.talberel.play.dto.PlayApproveDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayDeleteDTO;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayMoveGroupDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.entity.PlayProgramCountRelation;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.play.entity.PlayProgramRelation;
import com.talberel.play.enumConstant.EnumDeviceStatus;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlayDeviceReportStatus;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.play.export.PlayPlanJsonExport;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.play.service.PlayProgramService;
import com.talberel.play.service.TimeCheckService;
import com.talberel.program.entity.Program;
import com.talberel.program.enumModel.EnumTemplateName;
import com.talberel.program.service.ProgramService;
import com.talberel.terminal.api.TermianlOperateComponent;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.constant.DeviceTypeEnum;
import com.talberel.wbs.enumConstant.EnumI18nConstants;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PlayProgramServiceImpl implements PlayProgramService {

    private Logger LOG = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private PlayProgramDao playProgramDao;
    @Autowired
    private TimeCheckService timeCheckService;
    @Autowired
    private I18NService i18NService;
    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;
    @Autowired
    private PlayProgramRelationDao playProgramRelationDao;
    @Autowired
    private PlayProgramMaterialDeviceRelationDao playProgramMaterialDeviceRelationDao;
    /**
     * Holds the Redis bookkeeping of sends used throughout: addRedis records a plan for a send
     * scene, delRedis(playId, deviceNo) removes a device's pending entry for that plan (a null
     * device number is passed when the plan data is gone), and addPlayDeviceProgramList stores a
     * device's program list.
     */
    @Autowired
    private PlayProgramCoreComponent playCoreComponent;
    /**
     * Key families read or written here: PLAY_DEVICE_KEY:<playId> and
     * PLAN_DEL_DEVICE_OLD_SEND_KEY:<playId> are hashes keyed by device number,
     * DEVICE_PLAY_KEY:<deviceNo> is a hash keyed by playId, PLAY_PLAN_INFO_LIST maps playId to a
     * send scene name, PLAY_PLAN_INFO_DATA:<playId> holds plan JSON,
     * DEVICE_PROGRAM_<deviceId>_<type> is a sorted set and PROGRAM_THUMBNAIL:<programId> a cached
     * path.
     */
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PlayDownSendService playDownSendService;
    @Autowired
    private ApprovalProcessService approvalProcessService;
    @Autowired
    private DeviceService deviceService;
    @Autowired
    private TermianlOperateComponent termianlOperateComponent;
    @Autowired
    private ProgramService programService;
    @Autowired
    private PlayPlanJsonExport planJsonExport;
    @Autowired
    private SyncPlanRelationMapper syncPlanRelationMapper;


    /**
     * 新增或更新播放计划
     * @param playProgramDTO
     * @param submitFlag 是否提交
     * @return
     */
    @Override
    @Transactional(rollbackFor = {Exception.class, RuntimeException.class})
    public ResultMessage<PlayProgram> addPlayProgram(PlayProgramDTO playProgramDTO, boolean submitFlag) {
        String playBeanName = null;
        // An existing plan is demanded only when a playId is given. A playId made only of spaces
        // passes this empty check, so it is looked up and rejected here unless a plan with that
        // exact key exists, before the blank check below could route it to the add template.
        if(StringUtils.isNotEmpty(playProgramDTO.getPlayId())){//判断播放计划是否存在
            PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playProgramDTO.getPlayId());
            if(!Optional.ofNullable(playProgram).isPresent()){
                return ResultMessage.createFailedResult(i18NService.getMessage("play.plan.not.exist"));
            }
        }
        // The bean name decides the template: PLAY_PROGRAM_UPDATE when an id is present,
        // PLAY_PROGRAM_ADD otherwise. Both beans are fetched from the Spring context and must be
        // AbstractPlayProgramCoreTemplate subclasses; the template does the whole save with
        // submitFlag passed through unchanged, inside this method's transaction.
        if(StringUtils.isNotBlank(playProgramDTO.getPlayId())){
            playBeanName = Constants.PLAY_PROGRAM_UPDATE;
        }else{
            playBeanName = Constants.PLAY_PROGRAM_ADD;
        }
        AbstractPlayProgramCoreTemplate playProgramCoreTemplate = (AbstractPlayProgramCoreTemplate) SpringTool.getBean(playBeanName);
        return playProgramCoreTemplate.addPlayProgram(playProgramDTO, submitFlag);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class, RuntimeException.class})
    public ResultMessage<PlayProgram> cancelPlayProgram(String playId){
        // Only a plan still in APPROVEING can be recalled; any other status gets the
        // abnormal-status failure. A missing plan yields a success result that carries the
        // not-exist message rather than a failure, so callers must not treat success as proof the
        // plan existed.
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playId);
        if(playProgram == null){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        if(playProgram.getStatus() != EnumPlayStatus.APPROVEING.getCode()){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.status.nonormal"));
        }
        // The status is written as RECALL before the approval process is recalled; since the
        // method rolls back on any exception, an exception thrown by recallApproveProcess also
        // undoes the status update.
        playProgram.setStatus(EnumPlayStatus.RECALL.getCode());
        playProgramDao.updatePlayProgram(playProgram);
        //撤回审批流程
        approvalProcessService.recallApproveProcess(playId);
        return ResultMessage.createSuccessResult(playProgram);
    }

    @Override
    public ResultMessage<String> updateGroupIdByPlayId(PlayMoveGroupDTO moveGroupDTO) {
        // Each listed plan is moved into groupId on its own. An id with no plan adds the not-exist
        // message; a plan whose name is already found in the target group adds "name:message" and
        // stays where it is. The result is the comma-joined remarks, which is an empty string when
        // every plan moved.
        List<String> remarkList = Lists.newArrayList();
        List<String> playIdList = moveGroupDTO.getPlayIdList();
        List<PlayProgram> playProgramsList = playProgramDao.selectByPrimaryKeyList(playIdList);
        // Plans are keyed by playId so each requested id can be checked; ids the query did not
        // return become null lookups and take the not-exist branch below.
        Map<String, PlayProgram> playProgramMap = playProgramsList.stream().collect(Collectors.toMap(PlayProgram::getPlayId, playProgram -> playProgram));

        for (String playId : playIdList) {
            PlayProgram playProgram = playProgramMap.get(playId);
            if (Optional.ofNullable(playProgram).isPresent()) {
                List<PlayProgram> playGroupProgram = playProgramDao.selectByPlayNameGroupId(playProgram.getPlayName(), moveGroupDTO.getGroupId());
                if (CollectionUtils.isNotEmpty(playGroupProgram)) {
                    String playRepeatName = String.join(":", playProgram.getPlayName(), i18NService.getMessage(EnumI18nConstants.PLAY_MOVE_GROUP_NO_REPEAT_NAME.getCode()));
                    remarkList.add(playRepeatName);
                    continue;
                } else {
                    playProgramDao.updateGroupIdByPlayId(playProgram.getPlayId(), moveGroupDTO.getGroupId());
                }
            } else {
                remarkList.add(i18NService.getMessage("play.plan.not.exist"));
            }
        }
        return ResultMessage.createSuccessResult(remarkList.stream().collect(Collectors.joining(",")));
    }

    /**
     * 分页查询播放计划(Web端)
     * @param programQueryDTO
     * @return
     */
    @Override
    public MyPageInfo<PlayProgramBO> queryPlayProgramPage(PlayProgramPageQueryDTO programQueryDTO){
        // createUserId is overwritten with the logged-in Shiro user's id before the query,
        // whatever the caller put into the DTO.
        programQueryDTO.setCreateUserId(ShiroUtils.getCurrentUser().getUserId());
        MyPageInfo<PlayProgram> myPageInfo = playProgramDao.queryPlayProgramPage(programQueryDTO);
        List<PlayProgram> playProgramList = myPageInfo.getResult();
        // An empty page is answered with a freshly built MyPageInfo, so its total and page counts
        // are those of the default constructor, not the query's.
        if(CollectionUtils.isEmpty(playProgramList)){
           return new MyPageInfo<>();
        }
        List<PlayProgramBO> playProgramBOList = Lists.newArrayList();
        for(PlayProgram playProgram : playProgramList){
            PlayProgramBO playProgramBO = new PlayProgramBO();
            BeanUtil.copyProperties(playProgram, playProgramBO);
            // validPeriod is the success flag of timeCheckService.checkValidDate on the plan's
            // timing fields; the plan's updateTime is passed as the publish time and the result
            // message itself is discarded.
            TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                    .playType(playProgram.getPlayType())
                    .timeType(playProgram.getTimeType())
                    .sync(playProgram.getSync())
                    .playTimeJson(playProgram.getPlayTimeJson())
                    .status(playProgram.getStatus())
                    .publishTime(playProgram.getUpdateTime())
                    .programType(playProgram.getProgramType())
                    .build();
            //是否在有效期内
            ResultMessage checkProgramResult = timeCheckService.checkValidDate(timeCheckDTO);
            playProgramBO.setValidPeriod(checkProgramResult.isSuccess());
            playProgramBOList.add(playProgramBO);
        }
        // Only play plans of type PLAY_PLAN look up approvers. One query fetches the NO_APPROVE
        // flows of all ids on the page; when a plan has several such flows the merge function
        // keeps the later one in query order, and its node user names become approvalUser.
        if(EnumPlayType.PLAY_PLAN.getCode() == programQueryDTO.getPlayType()){
            List<String> playIdlIst = playProgramBOList.stream().map(PlayProgramBO::getPlayId).collect(Collectors.toList());
            List<ApprovalProcessNodeFlow> flowList = approvalProcessService.selectByParam(ApprovalProcessQueryDTO.builder()
                    .businessNoList(playIdlIst)
                    .status(EnumApprovalStatus.NO_APPROVE.getCode())
                    .build());
            Map<String, ApprovalProcessNodeFlow> nodeFlowMap = flowList.stream().collect(Collectors.toMap(ApprovalProcessNodeFlow::getBusinessNo, nodeFlow -> nodeFlow, (key1, key2) -> key2));
            for(PlayProgramBO playProgramBO : playProgramBOList){
                ApprovalProcessNodeFlow nodeFlow = nodeFlowMap.get(playProgramBO.getPlayId());
                //待审批人
                Optional.ofNullable(nodeFlow).ifPresent(flow -> playProgramBO.setApprovalUser(flow.getNodeUserNames()));
            }
        }
        // The DAO page's total, next page, page count and page size are kept; only the rows are
        // replaced by the enriched BOs.
        return new MyPageInfo<>(myPageInfo.getTotal(), myPageInfo.getNextPage(), myPageInfo.getPages(), myPageInfo.getPageSize(), playProgramBOList);
    }

    /**
     * 分页查询播放计划（APP端）
     * @param programQueryDTO
     * @return
     */
    @Override
    public MyPageInfo<PlayProgramBO> queryAppPlayProgramPage(AppPlayProgramPageQueryDTO programQueryDTO){
        // Same enrichment as queryPlayProgramPage, but paged through queryAppPlayProgramPage with
        // the app query DTO; a change to validity or approver handling has to be made in both
        // methods.
        programQueryDTO.setCreateUserId(ShiroUtils.getCurrentUser().getUserId());
        MyPageInfo<PlayProgram> myPageInfo = playProgramDao.queryAppPlayProgramPage(programQueryDTO);
        List<PlayProgram> playProgramList = myPageInfo.getResult();
        if(CollectionUtils.isEmpty(playProgramList)){
            return new MyPageInfo<>();
        }
        List<PlayProgramBO> playProgramBOList = Lists.newArrayList();
        for(PlayProgram playProgram : playProgramList){
            PlayProgramBO playProgramBO = new PlayProgramBO();
            BeanUtil.copyProperties(playProgram, playProgramBO);
            TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                    .playType(playProgram.getPlayType())
                    .timeType(playProgram.getTimeType())
                    .sync(playProgram.getSync())
                    .playTimeJson(playProgram.getPlayTimeJson())
                    .status(playProgram.getStatus())
                    .publishTime(playProgram.getUpdateTime())
                    .programType(playProgram.getProgramType())
                    .build();
            //是否在有效期内
            ResultMessage checkProgramResult = timeCheckService.checkValidDate(timeCheckDTO);
            playProgramBO.setValidPeriod(checkProgramResult.isSuccess());
            playProgramBOList.add(playProgramBO);
        }
        if(EnumPlayType.PLAY_PLAN.getCode() == programQueryDTO.getPlayType()){
            List<String> playIdlIst = playProgramBOList.stream().map(PlayProgramBO::getPlayId).collect(Collectors.toList());
            List<ApprovalProcessNodeFlow> flowList = approvalProcessService.selectByParam(ApprovalProcessQueryDTO.builder()
                    .businessNoList(playIdlIst)
                    .status(EnumApprovalStatus.NO_APPROVE.getCode())
                    .build());
            Map<String, ApprovalProcessNodeFlow> nodeFlowMap = flowList.stream().collect(Collectors.toMap(ApprovalProcessNodeFlow::getBusinessNo, nodeFlow -> nodeFlow, (key1, key2) -> key2));
            for(PlayProgramBO playProgramBO : playProgramBOList){
                ApprovalProcessNodeFlow nodeFlow = nodeFlowMap.get(playProgramBO.getPlayId());
                //待审批人
                Optional.ofNullable(nodeFlow).ifPresent(flow -> playProgramBO.setApprovalUser(flow.getNodeUserNames()));
            }
        }
        return new MyPageInfo<>(myPageInfo.getTotal(), myPageInfo.getNextPage(), myPageInfo.getPages(), myPageInfo.getPageSize(), playProgramBOList);
    }

    /**
     * 通过ID查询播放计划
     * @param playId
     * @return
     */
    @Override
    public ResultMessage<PlayProgramInfoBO> queryPlayProgramById(String playId){
        PlayProgramInfoBO playProgramInfoBO = new PlayProgramInfoBO();
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playId);
        // A missing plan returns a success result carrying only the not-exist message instead of a
        // PlayProgramInfoBO.
        if(!Optional.ofNullable(playProgram).isPresent()){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        BeanUtils.copyProperties(playProgram, playProgramInfoBO);
        //设备列表
        List<PlayDeviceRelation> deviceRelationList = playDeviceRelationDao.selectByPlayDevice(playId, null);
        // One relation list feeds the device list, the success count (relations whose status is
        // SUCCESS) and the total; e.g. five relations with three in SUCCESS give 3 succeeded of 5.
        List<DeviceInfoDTO> deviceInfoDTOList = deviceRelationList.stream().map(deviceRelation -> {
            DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
            deviceInfoDTO.setDeviceId(deviceRelation.getDeviceId());
            deviceInfoDTO.setDeviceNo(deviceRelation.getDeviceNo());
            deviceInfoDTO.setDeviceName(deviceRelation.getDeviceName());
            return deviceInfoDTO;
        }).collect(Collectors.toList());
        playProgramInfoBO.setDeviceList(deviceInfoDTOList);
        Long deviceSucCount = deviceRelationList.stream().filter(deviceRelation -> EnumDeviceStatus.SUCCESS.getCode() == deviceRelation.getStatus()).count();
        playProgramInfoBO.setDeviceSucCount(deviceSucCount.intValue());//下发成功设备数量
        playProgramInfoBO.setDeviceTotalCount(CollectionUtils.size(deviceRelationList));//下发总设备数量
        //播放时段设置
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgram.getPlayType())
                .timeType(playProgram.getTimeType())
                .sync(playProgram.getSync())
                .playTimeJson(playProgram.getPlayTimeJson())
                .build();
        // The program ids of the plan's time slots are deduplicated and resolved to Program rows
        // in one query, then setPlayTimeJson rewrites the time JSON with their data; with no
        // slots, the stored playTimeJson copied from the plan is returned unchanged.
        ResultMessage<List<ProgramPlanDTO>> playProgramResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        List<ProgramPlanDTO> programPlanDTOList = playProgramResult.getRetMsg();
        if(CollectionUtils.isNotEmpty(programPlanDTOList)){
            List<Long> programIdList = programPlanDTOList.stream().map(ProgramPlanDTO::getProgramId).distinct().collect(Collectors.toList());
            List<Program> programList = programService.selectByProgramIdList(programIdList);
            Map<Long, Program>  programMap = programList.stream().collect(Collectors.toMap(Program::getId, program -> program));
            //更新时间设置
            ResultMessage<String> resultMessage = timeCheckService.setPlayTimeJson(timeCheckDTO, programMap);
            playProgramInfoBO.setPlayTimeJson(resultMessage.getRetMsg());
            //程序缓存 5分钟
            for(Program program : programList){
                String programThumbnailKey = String.join(":", "PROGRAM_THUMBNAIL", String.valueOf(program.getId()));
                redisUtil.set(programThumbnailKey, program.getThumbnailPath(), 300L);
            }
        }
        return ResultMessage.createSuccessResult(playProgramInfoBO);
    }

    /**
     * Thin pass-throughs to the DAOs follow; any meaning of the status argument is left to the
     * DAO.
     */
    @Override
    public List<PlayProgram> selectAll() {
        return playProgramDao.selectAll();
    }

    @Override
    public List<PlayProgram> selectByPlayProgram(PlayProgramQueryDTO programQueryDTO) {
        return playProgramDao.selectByPlayProgram(programQueryDTO);
    }

    @Override
    public int deleteRelatedPlayProgramByDeviceId(Integer deviceId, Integer status) {
        return  playProgramMaterialDeviceRelationDao.deleteByDeviceId(deviceId,status);
    }

    /**
     * 绑定的设备被删除时需要删去跟播放计划的关系
     */
    @Override
    public int deleteProgramByDeviceId(Integer deviceId,Integer status) {
        return playDeviceRelationDao.deleteByDeviceId(deviceId,status);
    }

    /**
     *查询app设备播放对应的播放计划信息
     */
    @Override
    public List<AppDatePlanBO> getPlayInfoListByDeviceId(DeviceAppPlayPlanDTO deviceAppPlayPlanDTO) {
        // Builds the app calendar for one device. Each published plan with a time type is expanded
        // into day buckets (AppDatePlanBO whose number is a yyyy-MM-dd string) between the
        // request's begin and end: week rules by weekday, custom rules day by day with the slot's
        // clock times, other rules day by day with the first and last day narrowed. All plans
        // share appDatePlanBOList and the date list, so buckets merge across plans.
        List<PlayProgram> playPrograms = playProgramDao.selectByDeviceId(deviceAppPlayPlanDTO.getDeviceId());
        List<AppDatePlanBO> appDatePlanBOList = new ArrayList<>();
        List<AppDatePlanBO> datePlanList = new ArrayList<>();
        // date collects day strings already seen; the converters add to it and test it to decide
        // between creating a bucket and appending to an existing one, and it is shared by every
        // plan and slot of this call.
        List<String> date = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(playPrograms)){
            for (PlayProgram playProgram: playPrograms){
                // Plans that are not PUBLISHED, or have no time type, add nothing to the calendar.
                if(playProgram.getStatus() == EnumPlayStatus.PUBLISHED.getCode()){
                    AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
                    BeanUtils.copyProperties(playProgram,appPlayInfo);
                    if(playProgram.getTimeType() != null){
                        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                                .playType(playProgram.getPlayType())
                                .timeType(playProgram.getTimeType())
                                .programType(playProgram.getProgramType())
                                .sync(playProgram.getSync())
                                .playTimeJson(playProgram.getPlayTimeJson())
                                .publishTime(playProgram.getUpdateTime())
                                .build();
                        // covertTime turns the plan's timing into a time type plus slot list; the
                        // type of that result, not the plan's stored timeType, picks the
                        // converter.
                        AppPlayTimeListDTO appPlayTimeList= timeCheckService.covertTime(timeCheckDTO);
                        if(EnumTimeType.WEEK.getType() == appPlayTimeList.getTimeType()){
                            List<AppPlayTimeDTO> playTimeList=  appPlayTimeList.getPlayTimeList();
                            for (AppPlayTimeDTO appPlayTimeDTO:playTimeList){
                                weekConvertDate(appPlayTimeDTO,deviceAppPlayPlanDTO.getBeginTime(),deviceAppPlayPlanDTO.getEndTime(),appDatePlanBOList,playProgram,date);
                            }
                        } else if(EnumTimeType.CUSTOM.getType() == appPlayTimeList.getTimeType()){
                            List<AppPlayTimeDTO> playTimeDTOList=  appPlayTimeList.getPlayTimeList();
                            for (AppPlayTimeDTO appPlayTimeDTO:playTimeDTOList) {
                                customConverDate(appPlayTimeDTO,deviceAppPlayPlanDTO.getBeginTime(),deviceAppPlayPlanDTO.getEndTime(),appDatePlanBOList,playProgram,date);
                            }
                        }else {
                            List<AppPlayTimeDTO> playTimeDTOList=  appPlayTimeList.getPlayTimeList();
                            for (AppPlayTimeDTO appPlayTimeDTO:playTimeDTOList){
                                otherConvertDate(appPlayTimeDTO,deviceAppPlayPlanDTO.getBeginTime(),deviceAppPlayPlanDTO.getEndTime(),appDatePlanBOList,playProgram,date);
                            }
                        }
                        /**
                         *appPlayInfoBOList去重
                         */
                        appDatePlanBOList.stream().forEach(appDatePlanBO->{
                            // Rebuilds each day's list keeping first occurrences, using
                            // AppPlayInfoBO equality through contains. It runs over every bucket
                            // after each plan, because the converters can put equal entries into
                            // the same day.
                            List<AppPlayInfoBO> appPlayInfoBOS = new ArrayList<>();
                            appDatePlanBO.getAppPlayInfoList().stream().forEach(appPlayInfoBO -> {
                                if(!appPlayInfoBOS.contains(appPlayInfoBO)){
                                    appPlayInfoBOS.add(appPlayInfoBO);
                                }
                            });
                            appDatePlanBO.setAppPlayInfoList(appPlayInfoBOS);
                        });
                    }
                }
            }
        }
        return appDatePlanBOList;
    }

    /**
     * 查询播放计划审批状态
     * @param playApproveDTO
     * @return
     */
    @Override
    public ResultMessage<PlayApproveProcessBO> queryPlayPlanApproveById(PlayApproveDTO playApproveDTO) {
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playApproveDTO.getPlayId());
        if(!Optional.ofNullable(playProgram).isPresent()){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        PlayApproveProcessBO approveProcessBO = new PlayApproveProcessBO();
        BeanUtils.copyProperties(playProgram, approveProcessBO);
        //播放时段设置
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgram.getPlayType())
                .timeType(playProgram.getTimeType())
                .sync(playProgram.getSync())
                .playTimeJson(playProgram.getPlayTimeJson())
                .build();
        // As in queryPlayProgramById, the time JSON is rewritten with program data only when the
        // plan has slots; otherwise the copied playTimeJson stays.
        ResultMessage<List<ProgramPlanDTO>> playProgramResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        List<ProgramPlanDTO> programPlanDTOList = playProgramResult.getRetMsg();
        if(CollectionUtils.isNotEmpty(programPlanDTOList)){
            List<Long> programIdList = programPlanDTOList.stream().map(ProgramPlanDTO::getProgramId).distinct().collect(Collectors.toList());
            List<Program> programList = programService.selectByProgramIdList(programIdList);
            Map<Long, Program>  programMap = programList.stream().collect(Collectors.toMap(Program::getId, program -> program));
            //更新时间设置
            ResultMessage<String> resultMessage = timeCheckService.setPlayTimeJson(timeCheckDTO, programMap);
            approveProcessBO.setPlayTimeJson(resultMessage.getRetMsg());
        }

        //设备列表
        approveProcessBO.setDeviceList(getDeviceList(playProgram.getPlayId()));

        //查询审核列表信息
        ApprovalProcessQueryDTO processQueryDTO = ApprovalProcessQueryDTO.builder().businessNo(playApproveDTO.getPlayId()).build();
        processQueryDTO.setPageSize(1000);//获取全部的审批信息
        // An approvalId is passed as processId to narrow the flows to one approval process;
        // without it the flows of every process for this plan are queried.
        if (StringUtils.isNotEmpty(playApproveDTO.getApprovalId())) {
            processQueryDTO.setProcessId(playApproveDTO.getApprovalId());
        }
        List<ApprovalProcessNodeFlow> processNodeFlowList = approvalProcessService.selectByParam(processQueryDTO);
        // Flows are numbered 1..n in the order the query returns them, so orderBy + 1 is always
        // the following flow; the TreeMap iterates them in that numeric order.
        Map<Integer, ApprovalProcessNodeFlow> processNodeFlowMap = Maps.newTreeMap(); // 有序Map - treeMap
        List<ApproveProcessBO> processList = Lists.newArrayList();
        int i=1;
        for(ApprovalProcessNodeFlow processNodeFlow : processNodeFlowList){
            processNodeFlowMap.put(i++, processNodeFlow);
        }

        for(Map.Entry<Integer, ApprovalProcessNodeFlow> entry : processNodeFlowMap.entrySet()){
            Integer orderBy = entry.getKey();
            ApprovalProcessNodeFlow processNodeFlow = entry.getValue();
            ApproveProcessBO processBO = new ApproveProcessBO();
            processBO.setFlowId(processNodeFlow.getFlowId());
            processBO.setApproveUserId(processNodeFlow.getUserId());
            processBO.setApproveUserName(processNodeFlow.getUserName());
            processBO.setApproveStatus(processNodeFlow.getStatus());
            processBO.setApproveDesc(processNodeFlow.getApproveDesc());
            processBO.setApproveNodeStep(processNodeFlow.getNodeStep());
            // Next approver: the following flow's node users when there is one; for the last flow
            // its own node users while it is still NO_APPROVE; otherwise "0" and the audit-end
            // message. E.g. flows [approved, pending]: the approved row shows the pending node's
            // users as next.
            ApprovalProcessNodeFlow nextProcessFlow = processNodeFlowMap.get(orderBy + 1);
            if(nextProcessFlow != null){
                processBO.setNextUserIds(nextProcessFlow.getNodeUserIds());
                processBO.setNextUserName(nextProcessFlow.getNodeUserNames());
            } else if (processNodeFlow.getStatus() == EnumApprovalStatus.NO_APPROVE.getCode()){
                processBO.setNextUserIds(processNodeFlow.getNodeUserIds());
                processBO.setNextUserName(processNodeFlow.getNodeUserNames());
            } else {
                processBO.setNextUserIds(String.valueOf(0));
                processBO.setNextUserName(i18NService.getMessage(EnumI18nConstants.AUDIT_END.getCode()));
            }
            processBO.setApproveTime(processNodeFlow.getUpdateTime());
            processList.add(processBO);
        }
        // Pending rows are dropped only after they have supplied next-approver data, so the
        // returned list holds decided steps while the pending step still appears as the next
        // approver of the step before it.
        approveProcessBO.setProcessList(processList.stream().filter(nodeFlow -> EnumApprovalStatus.NO_APPROVE.getCode() != nodeFlow.getApproveStatus()).collect(Collectors.toList()));
        return ResultMessage.createSuccessResult(approveProcessBO);
    }

    /**
     * 根据播放计划ID查询设备列表
     * @param deviceQueryDTO
     * @return
     */
    @Override
    public List<PlayDeviceSendBO> queryDeviceInfoByPlayId(PlayDeviceQueryDTO deviceQueryDTO) {
        List<PlayDeviceSendBO> deviceSendBOList = new ArrayList<>();
        // Each relation becomes one BO with its device id, name and send status; the query DTO
        // goes to the DAO unchanged, so all filtering is done there.
        List<PlayDeviceRelation> deviceRelationList = playDeviceRelationDao.selectByDevice(deviceQueryDTO);
        for (PlayDeviceRelation deviceRelation : deviceRelationList) {
            PlayDeviceSendBO deviceSendBO = new PlayDeviceSendBO();
            deviceSendBO.setDeviceId(deviceRelation.getDeviceId());
            deviceSendBO.setDeviceName(deviceRelation.getDeviceName());
            deviceSendBO.setDeviceSendStatus(deviceRelation.getStatus());
            deviceSendBOList.add(deviceSendBO);
        }
        return deviceSendBOList;
    }

    /**
     * 根据播放计划ID查询节目下载信息
     * @param playId
     * @param deviceId
     * @return
     */
    @Override
    public List<PlayProgramSendBO> queryProgramSendInfo(String playId, Long deviceId) {
        List<PlayProgramSendBO> programSendBOList = new ArrayList<>();
        // One entry per program related to the plan, each carrying the download rows of that
        // program on the given device; a program with no rows gets an empty material list rather
        // than null.
        List<PlayProgramRelation> playProgramRelationList = playProgramRelationDao.selectByPlayId(playId);
        List<PlayProgramMaterialDeviceRelation> programRelationList = playProgramMaterialDeviceRelationDao.selectByPlayDeviceId(playId, deviceId);
        Map<Long,List<PlayProgramMaterialDeviceRelation>> programGroupMap = programRelationList.stream().collect(Collectors.groupingBy(PlayProgramMaterialDeviceRelation::getProgramId));
        for (PlayProgramRelation playProgramRelation : playProgramRelationList) {
            Long programId = playProgramRelation.getProgramId();
            PlayProgramSendBO programSendBO = new PlayProgramSendBO();
            programSendBO.setProgramId(programId);
            programSendBO.setProgramName(playProgramRelation.getProgramName());
            List<PlayProgramMaterialDeviceRelation> materialDeviceRelationList = programGroupMap.get(programId);
            List<PlayMerialSendBO> materialList = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(materialDeviceRelationList)){
                // Rows whose material name equals one of the EnumTemplateName types are left out
                // of the material list; the list of type names is rebuilt for each program that
                // has rows.
                List<String> templateNameList = new ArrayList<>();
                for(EnumTemplateName templateName:EnumTemplateName.values()){
                    templateNameList.add(templateName.getType());
                }
                for (PlayProgramMaterialDeviceRelation materialDeviceRelation: materialDeviceRelationList) {
                    PlayMerialSendBO merialSendBO = new PlayMerialSendBO();
                    if (!templateNameList.contains(materialDeviceRelation.getMaterialName())){
                        merialSendBO.setMaterialId(materialDeviceRelation.getMaterialId());
                        merialSendBO.setMaterialName(materialDeviceRelation.getMaterialName());
                        merialSendBO.setDownloadStatus(materialDeviceRelation.getDownloadState());
                        merialSendBO.setDownloadProcess(materialDeviceRelation.getDownloadProcess());
                        materialList.add(merialSendBO);
                    }
                }
            }
            programSendBO.setMaterialList(materialList);
            programSendBOList.add(programSendBO);
        }
        return programSendBOList;
    }

    /**
     * 发布播放计划
     * @param playId
     * @return
     */
    @Override
    public ResultMessage<PlayProgram> publishPlayInfo(String playId){
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playId);
        // Publishing is allowed from NO_PUBLISH or OFFLINE only. A missing plan gets a success
        // result carrying the not-exist message.
        List<Integer> statusList = Lists.newArrayList(EnumPlayStatus.NO_PUBLISH.getCode(), EnumPlayStatus.OFFLINE.getCode());
        if(playProgram == null){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        if(!statusList.contains(playProgram.getStatus())){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.status.nonormal"));
        }

        //发布有效期校验
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder().playType(playProgram.getPlayType()).timeType(playProgram.getTimeType()).sync(playProgram.getSync()).playTimeJson(playProgram.getPlayTimeJson()).build();
        // A plan outside its validity period returns the checker's own failure result unchanged,
        // before any device or Redis work is done.
        ResultMessage checkValidResult = timeCheckService.checkValidDate(timeCheckDTO);
        if (!checkValidResult.isSuccess()) return checkValidResult;

        //设备列表
        playProgram.setDeviceList(getDeviceList(playProgram.getPlayId()));
        //添加记录到Redis
        playCoreComponent.addRedis(playProgram, EnumPlaySendScene.PUBLISH);
        // The send targets every relation device. addRedis has already recorded the PUBLISH scene;
        // if handlerDownSend fails, that record is not removed here and the plan status stays as
        // it was.
        PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                .playId(playProgram.getPlayId())
                .playProgram(playProgram)
                .deviceDTOList(playProgram.getDeviceList())
                .playSendScene(EnumPlaySendScene.PUBLISH)
                .build();
        // 调用下发服务
        ResultMessage sendResult = playDownSendService.handlerDownSend(playDownSendDTO);
        if (!sendResult.isSuccess()) {
            return sendResult;
        }

        //更新状态为已发布
        playProgram.setStatus(EnumPlayStatus.PUBLISHED.getCode());
        // The plan becomes PUBLISHED only after the send service reports success; with no
        // transaction on this method, this update commits independently of the send.
        playProgramDao.updatePlayProgram(playProgram);
        return ResultMessage.createSuccessResult(playProgram);
    }


    @Override
    public ResultMessage<String> offlinePlayInfo(String playId) {
        // Only a PUBLISHED plan can be taken offline; a missing plan again yields a success result
        // with the not-exist message.
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playId);
        if(playProgram == null){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        if((EnumPlayStatus.PUBLISHED.getCode() != playProgram.getStatus())){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.status.nonormal"));
        }

        //若设备已经删除，重新添加设备
        List<DeviceInfoDTO> deviceList = new ArrayList<>();
        // PLAY_DEVICE_KEY:<playId> is a hash whose fields are device numbers, and
        // DEVICE_PLAY_KEY:<deviceNo> is a hash whose fields are play ids.
        String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
        Map<Object,Object> playDeviceMap = redisUtil.hmget(playDeviceKey);
        // With a Redis device hash, pending devices are cleaned and the other devices of the
        // relation table are targets; without one, every device of the relation table is a target.
        if(MapUtils.isNotEmpty(playDeviceMap)){
            for(Map.Entry<Object, Object> entry : playDeviceMap.entrySet()){
                String deviceNo = String.valueOf(entry.getKey());
                String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
                // A device that still has this plan in DEVICE_PLAY_KEY:<deviceNo> only has that
                // entry cleared and gets no delete. E.g. hash {A, B} with A pending and relations
                // {B, C}: A is cleared, B comes from the hash and C from the relation table, so
                // the targets are B and C.
                if(redisUtil.hHasKey(devicePlayKey, playId)){
                    LOG.info("{}--删除计划存在未补偿下发计划编号：{}", devicePlayKey, playId);
                    playCoreComponent.delRedis(playId, deviceNo);
                }else{
                    DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                    deviceInfoDTO.setDeviceNo(deviceNo);
                    deviceList.add(deviceInfoDTO);
                }
            }
            // 已确认收到计划的设备不在待下发列表中, 取自关联表
            deviceList.addAll(getDeviceList(playId).stream().filter(d -> !playDeviceMap.containsKey(d.getDeviceNo())).collect(Collectors.toList()));
            playProgram.setDeviceList(deviceList);
        } else {
            //设备列表
            playProgram.setDeviceList(getDeviceList(playProgram.getPlayId()));
        }

        // With no target device left the plan is marked OFFLINE directly, nothing is recorded in
        // Redis and nothing is sent.
        if(CollectionUtils.isEmpty(playProgram.getDeviceList())){
            //话单已下线
            playProgram.setStatus(EnumPlayStatus.OFFLINE.getCode());
            playProgramDao.updatePlayProgram(playProgram);
            return ResultMessage.createSuccessResult(i18NService.getMessage(EnumI18nConstants.PLAY_DELETE_NO_DEVICE_LIST.getCode()));
        }
        //添加记录到Redis
        playCoreComponent.addRedis(playProgram, EnumPlaySendScene.DELETE);
        // The delete goes through the same send service as publish, but its result is not checked:
        // the plan is marked OFFLINE whether or not the send succeeded.
        PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                .playId(playProgram.getPlayId())
                .playProgram(playProgram)
                .deviceDTOList(playProgram.getDeviceList())
                .playSendScene(EnumPlaySendScene.DELETE)
                .build();
        // 调用下发服务
        playDownSendService.handlerDownSend(playDownSendDTO);

        //更新状态为已下线
        playProgram.setStatus(EnumPlayStatus.OFFLINE.getCode());
        playProgramDao.updatePlayProgram(playProgram);
        return ResultMessage.createSuccessResult(playProgram.getPlayName());

    }

    /**
     * 删除播本
     * @param playId
     * @return
     */
    @Override
    @Transactional(rollbackFor = {Exception.class, RuntimeException.class})
    public ResultMessage deletePlayProgram(String playId){
        // Handling depends on status: PUBLISHED first sends a delete to its devices, OFFLINE only
        // clears pending Redis entries, APPROVEING is refused, and every other status goes
        // straight to removing the records.
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playId);
        if(playProgram == null){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.plan.not.exist"));
        }
        if(playProgram.getStatus() == EnumPlayStatus.PUBLISHED.getCode()){//已发布状态
            //若设备已经删除，重新添加设备
            List<DeviceInfoDTO> deviceList = new ArrayList<>();
            // Targets are chosen exactly as in offlinePlayInfo: pending hash devices are cleared,
            // the remaining hash devices and the relation devices absent from the hash receive the
            // delete.
            String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
            Map<Object,Object> playDeviceMap = redisUtil.hmget(playDeviceKey);
            if(MapUtils.isNotEmpty(playDeviceMap)){
                for(Map.Entry<Object, Object> entry : playDeviceMap.entrySet()){
                    String deviceNo = String.valueOf(entry.getKey());
                    String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
                    if(redisUtil.hHasKey(devicePlayKey, playId)){
                        LOG.info("{}--删除计划存在未补偿下发计划编号：{}", devicePlayKey, playId);
                        playCoreComponent.delRedis(playId, deviceNo);
                    } else {
                        DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                        deviceInfoDTO.setDeviceNo(deviceNo);
                        deviceList.add(deviceInfoDTO);
                    }

                }
                deviceList.addAll(getDeviceList(playId).stream().filter(d -> !playDeviceMap.containsKey(d.getDeviceNo())).collect(Collectors.toList()));
                playProgram.setDeviceList(deviceList);
            } else {
                //设备列表
                playProgram.setDeviceList(getDeviceList(playProgram.getPlayId()));
            }

            // With no targets the records are removed here and the no-device message is returned;
            // otherwise the delete is sent and control falls through to the same removals further
            // down.
            if(CollectionUtils.isEmpty(playProgram.getDeviceList())){
                //删除播放计划
                playProgramDao.deletePlayProgram(playId);
                //删除播放设备关系
                playDeviceRelationDao.deleteByPlayId(playId);
                //删除播本下发下的物料
                playProgramMaterialDeviceRelationDao.deleteByPlayId(playId);
                //删除审批关联关系
                approvalProcessService.deleteApproveRelation(playId);
                //删除播放节目关系
                playProgramRelationDao.deleteByPlayIdList(Lists.newArrayList(playId));
                //删除同步计划关联关系
                syncPlanRelationMapper.deleteSyncPlanRelationByIds(Lists.newArrayList(playId));
                return ResultMessage.createSuccessResult(i18NService.getMessage(EnumI18nConstants.PLAY_DELETE_NO_DEVICE_LIST.getCode()));
            }
            //添加删除到Redis
            playCoreComponent.addRedis(playProgram, EnumPlaySendScene.DELETE);
            // The send result is not checked; the records are removed afterwards in every case.
            PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                    .playId(playProgram.getPlayId())
                    .playProgram(playProgram)
                    .deviceDTOList(playProgram.getDeviceList())
                    .playSendScene(EnumPlaySendScene.DELETE)
                    .build();
            // 调用下发服务
            playDownSendService.handlerDownSend(playDownSendDTO);

        } else if(playProgram.getStatus() == EnumPlayStatus.OFFLINE.getCode()){
            //若设备已经删除，重新添加设备
            String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
            // An offline plan sends nothing; only devices that still list this plan in
            // DEVICE_PLAY_KEY have their pending entry cleared before the records go.
            Map<Object,Object> playDeviceMap = redisUtil.hmget(playDeviceKey);
            if(MapUtils.isNotEmpty(playDeviceMap)) {
                for (Map.Entry<Object, Object> entry : playDeviceMap.entrySet()) {
                    String deviceNo = String.valueOf(entry.getKey());
                    String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
                    if(redisUtil.hHasKey(devicePlayKey, playId)) {
                        LOG.info("{}--删除下线计划存在未补偿下发计划编号：{}", devicePlayKey, playId);
                        playCoreComponent.delRedis(playId, deviceNo);
                    }
                }
            }
        }  else if(playProgram.getStatus() == EnumPlayStatus.APPROVEING.getCode()){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.approving.not.delete"));
        }

        //删除播放计划
        playProgramDao.deletePlayProgram(playId);
        //删除播放设备关系
        playDeviceRelationDao.deleteByPlayId(playId);
        //删除播本下发下的物料
        playProgramMaterialDeviceRelationDao.deleteByPlayId(playId);
         //删除审批关联关系
        approvalProcessService.deleteApproveRelation(playId);
        //删除播放节目关系
        playProgramRelationDao.deleteByPlayIdList(Lists.newArrayList(playId));
        //删除同步计划关联关系
        syncPlanRelationMapper.deleteSyncPlanRelationByIds(Lists.newArrayList(playId));
        // All six removals above share this method's transaction, so an exception in any of them
        // rolls back the database removals already done; Redis changes made earlier stay.
        return ResultMessage.createSuccessResult();
    }

    @Override
    @Transactional(rollbackFor = {Exception.class, RuntimeException.class})
    public ResultMessage<String> deletePlayProgramList(PlayDeleteDTO playDeleteDTO){

        // Requested ids with no plan are skipped without a remark; only when none of them exists
        // is the not-exist message returned.
        List<PlayProgram> playProgramList = playProgramDao.selectByPrimaryKeyList(playDeleteDTO.getPlayIdList());
        if(CollectionUtils.isEmpty(playProgramList)){
            return ResultMessage.createSuccessResult(i18NService.getMessage("play.plan.not.exist"));
        }
        List<String> remarkList = Lists.newArrayList();
        for(PlayProgram playProgram : playProgramList){
            String playId = playProgram.getPlayId();
            if(playProgram.getStatus() == EnumPlayStatus.PUBLISHED.getCode()){//已发布状态
                // Unlike deletePlayProgram, targets here are the relation-table devices only: the
                // Redis hash just decides whose pending entry to clear, and a device found only in
                // the hash receives no delete.
                List<DeviceInfoDTO> deviceList = getDeviceList(playProgram.getPlayId());
                List<String> dispatchDeviceList = Lists.newArrayList();
                String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
                Map<Object,Object> playDeviceObjMap = redisUtil.hmget(playDeviceKey);
                if(MapUtils.isNotEmpty(playDeviceObjMap)) {
                    for (Map.Entry<Object, Object> entry : playDeviceObjMap.entrySet()) {
                        String deviceNo = String.valueOf(entry.getKey());
                        dispatchDeviceList.add(deviceNo);
                    }
                }
                for(DeviceInfoDTO deviceInfoDTO : deviceList){
                    String deviceCode = deviceInfoDTO.getDeviceNo();
                    if(dispatchDeviceList.contains(deviceCode)){
                        String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceCode);
                        if(redisUtil.hHasKey(devicePlayKey, playId)) {
                            LOG.info("{}--删除计划存在未补偿下发计划编号：{}", devicePlayKey, playId);
                            playCoreComponent.delRedis(playId, deviceCode);
                        }
                    }
                }
                playProgram.setDeviceList(deviceList);
                // A published plan with no relation devices is deleted without any send, and only
                // a log line records that.
                if(CollectionUtils.isNotEmpty(playProgram.getDeviceList())){
                    //添加记录到Redis
                    playCoreComponent.addRedis(playProgram, EnumPlaySendScene.DELETE);
                    PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                            .playId(playProgram.getPlayId())
                            .playProgram(playProgram)
                            .deviceDTOList(playProgram.getDeviceList())
                            .playSendScene(EnumPlaySendScene.DELETE)
                            .build();
                    // 调用下发服务
                    playDownSendService.handlerDownSend(playDownSendDTO);
                }else{
                    LOG.info("{}--批量删除计划没有待下发设备列表", playId);
                }

            } else if(playProgram.getStatus() == EnumPlayStatus.OFFLINE.getCode()){
                //若设备已经删除，重新添加设备
                String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
                // Offline plans have their pending entries cleared as in deletePlayProgram and are
                // then deleted like the rest.
                Map<Object,Object> playDeviceMap = redisUtil.hmget(playDeviceKey);
                if(MapUtils.isNotEmpty(playDeviceMap)) {
                    for (Map.Entry<Object, Object> entry : playDeviceMap.entrySet()) {
                        String deviceNo = String.valueOf(entry.getKey());
                        String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
                        if(redisUtil.hHasKey(devicePlayKey, playId)) {
                            LOG.info("{}--删除下线计划存在未补偿下发计划编号：{}", devicePlayKey, playId);
                            playCoreComponent.delRedis(playId, deviceNo);
                        }
                    }
                }
            }  else if(playProgram.getStatus() == EnumPlayStatus.APPROVEING.getCode()){
                // Plans under approval are reported as "name:message" and kept; every other plan
                // adds its bare name and is deleted. E.g. an approving plan P and a published plan
                // Q give "P:<message>,Q", in the order the query returned them.
                String remark = String.join(":", playProgram.getPlayName(), i18NService.getMessage("play.approving.not.delete"));
                remarkList.add(remark);//待审批的播放计划
                LOG.info("{}--{}", playId,remark);
                continue;
            }
            // The per-plan removals here cover five tables; the sync plan relation is not removed
            // per plan but once after the loop.
            remarkList.add(playProgram.getPlayName());//可删除的播放计划

            //删除播放计划
            playProgramDao.deletePlayProgram(playId);
            //删除播放设备关系
            playDeviceRelationDao.deleteByPlayId(playId);
            //删除播放节目关系
            playProgramRelationDao.deleteByPlayIdList(Lists.newArrayList(playId));
            //删除播放节目下的物料
            playProgramMaterialDeviceRelationDao.deleteByPlayId(playId);
            //删除审批关联关系
            approvalProcessService.deleteApproveRelation(playId);
        }
        //删除计划后的同步更新
        LOG.info("删除同步计划关联信息，计划IDS：[{}]", playDeleteDTO.getPlayIdList());
        // Runs once for every requested id, whichever branch each plan took in the loop.
        syncPlanRelationMapper.deleteSyncPlanRelationByIds(playDeleteDTO.getPlayIdList());
        return ResultMessage.createSuccessResult(remarkList.stream().collect(Collectors.joining(",")));
    }

    /**
     * 下发播放信息
     * @return
     */
    @Override
    public ResultMessage dispatchPlayDownSend() {

        // Replays recorded sends: PLAY_PLAN_INFO_LIST maps each playId to an EnumPlaySendScene
        // name, and each entry is sent to the device numbers in PLAY_DEVICE_KEY:<playId> using the
        // plan JSON stored in PLAY_PLAN_INFO_DATA:<playId>.
        Map<Object, Object> playMap = redisUtil.hmget("PLAY_PLAN_INFO_LIST");
        if(MapUtils.isNotEmpty(playMap)){
            for(Map.Entry<Object, Object> entry : playMap.entrySet()){
                //获取REDIS计划下发列表
                String playId = String.valueOf(entry.getKey());
                // The stored value must be an exact constant name such as PUBLISH or DELETE;
                // valueOf throws IllegalArgumentException for anything else, and with no catch
                // here that ends the whole run.
                String playSendScene = String.valueOf(entry.getValue());
                List<DeviceInfoDTO> deviceInfoDTOList = Lists.newArrayList();
                String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
                Map<Object, Object> deviceMap = redisUtil.hmget(playDeviceKey);
                //设备列表
                for(Map.Entry<Object, Object> deviceEntry : deviceMap.entrySet()){
                    // Only the device numbers are known here, so each DeviceInfoDTO carries just
                    // deviceNo; an empty device hash yields an empty list that is still handed to
                    // the send service.
                    String deviceNo = deviceEntry.getKey().toString();
                    DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                    deviceInfoDTO.setDeviceNo(deviceNo);
                    deviceInfoDTOList.add(deviceInfoDTO);
                }
                //获取REDIS计划key
                String playKey = String.join(":", "PLAY_PLAN_INFO_DATA", playId);
                Object playProgramJson = redisUtil.get(playKey);
                if(Optional.ofNullable(playProgramJson).isPresent()){
                    PlayProgram playProgram = JSON.parseObject(String.valueOf(playProgramJson), PlayProgram.class);
                    PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                            .playId(playId)
                            .playProgram(playProgram)
                            .deviceDTOList(deviceInfoDTOList)
                            .playSendScene(EnumPlaySendScene.valueOf(playSendScene))
                            .build();
                    ResultMessage resultMessage = playDownSendService.handlerDownSend(playDownSendDTO);
                    // After a successful send, devices that also appear in
                    // PLAN_DEL_DEVICE_OLD_SEND_KEY:<playId> have their entry for this plan removed
                    // through delRedis.
                    if(resultMessage.isSuccess()){
                        //获取变更设备列表key
                        String playSendOldDeviceKey = String.join(":", "PLAN_DEL_DEVICE_OLD_SEND_KEY", playId);
                        for(DeviceInfoDTO deviceInfoDTO : deviceInfoDTOList){//若已下发成功，则删除老设备下发计划
                            if(redisUtil.hHasKey(playSendOldDeviceKey, deviceInfoDTO.getDeviceNo())){
                                playCoreComponent.delRedis(playId, deviceInfoDTO.getDeviceNo());
                            }
                        }
                    }
                } else {
                    // Without stored plan data the plan cannot be rebuilt for sending, so its
                    // Redis records are dropped through delRedis with a null device number.
                    playCoreComponent.delRedis(playId, null);
                }
            }
        }
        return ResultMessage.createSuccessResult();
    }

    /**
     * 分页查询播放计划的审核记录
     * @param playApproveQueryDTO
     * @return
     */
    @Override
    public MyPageInfo<PlayApproveBO> queryPlayApprovePageList(PlayApproveQueryDTO playApproveQueryDTO) {
        // Lists approvals waiting for the logged-in user: userId and the NO_APPROVE status are
        // forced into the query DTO before paging.
        User user = ShiroUtils.getCurrentUser();
        playApproveQueryDTO.setUserId(user.getUserId());
        playApproveQueryDTO.setApproveStatus(EnumApprovalStatus.NO_APPROVE.getCode());
        MyPageInfo<PlayApproveBO>  myPageInfo = playProgramDao.queryPlayApprovePageList(playApproveQueryDTO);
        List<PlayApproveBO> approveBOList = myPageInfo.getResult();
        if(CollectionUtils.isNotEmpty(approveBOList)){
            List<String> palyIdList = approveBOList.stream().map(PlayApproveBO::getPlayId).collect(Collectors.toList());
            List<PlayProgram> playProgramList = playProgramDao.selectByPrimaryKeyList(palyIdList);
            Map<String, PlayProgram> playProgramMap = playProgramList.stream().collect(Collectors.toMap(PlayProgram::getPlayId, playProgram -> playProgram));

            //播放关联的节目数量
            List<PlayProgramCountRelation> programCountRelationList = playProgramRelationDao.selectProgramCountByPlayIdList(palyIdList);
            Map<String, Integer> programCountMap = programCountRelationList.stream().collect(Collectors.toMap(PlayProgramCountRelation::getPlayId, PlayProgramCountRelation::getProgramCount));
            for(PlayApproveBO approveBO : approveBOList){
                PlayProgram playProgram = playProgramMap.get(approveBO.getPlayId());
                // Validity is checked as a synchronous play plan (sync forced true, type
                // PLAY_PLAN) from the approval row's time fields plus the plan's status, update
                // time and program type; playTimeJson is cleared afterwards so it is not returned.
                TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                        .playType(EnumPlayType.PLAY_PLAN.getCode())
                        .timeType(approveBO.getTimeType())
                        .sync(true)
                        .playTimeJson(approveBO.getPlayTimeJson())
                        .status(playProgram.getStatus())
                        .publishTime(playProgram.getUpdateTime())
                        .programType(playProgram.getProgramType())
                        .build();
                //是否在有效期内
                ResultMessage checkResult = timeCheckService.checkValidDate(timeCheckDTO);
                approveBO.setValidPeriod(checkResult.isSuccess());
                approveBO.setPlayTimeJson(null);
                // When the row has no approver id or a blank approver name, the current user's id
                // and name are shown instead.
                if(approveBO.getApproveUserId() == null || StringUtils.isBlank(approveBO.getApproveUserName())){
                    approveBO.setApproveUserId(user.getUserId());
                    approveBO.setApproveUserName(user.getUserName());
                }
                // Plans absent from the count query show 0 related programs.
                approveBO.setProgramRelationCount(programCountMap.getOrDefault(approveBO.getPlayId(), 0));
            }
        }
        return  myPageInfo;
    }

    /**
     * 分页查询设备的播放节目列表
     * @param deviceProgramQueryDTO
     * @return
     */
    @Override
    public MyPageInfo<DeviceProgramPageBO> queryPageDevicePlanProgramList(DeviceProgramQueryDTO deviceProgramQueryDTO) {
        // Pages a device's programs from a Redis sorted set of DeviceProgramDTO JSON strings,
        // reloading the device's relations first when the key is absent.
        Integer deviceId = deviceProgramQueryDTO.getDeviceId();
        Device device = deviceService.getDeviceInfoById(Long.valueOf(deviceId));
        if(device == null || "0".equals(device.getDeviceStatus())){//设备为已删除或为离线状态
            return new MyPageInfo<>();
        }
        Integer programType = deviceProgramQueryDTO.getProgramType();//设备端播放内容类型
        // Every content type other than PROGRAM is read from the CHARACTER set, so the key ends in
        // either the PROGRAM code or the CHARACTER code.
        if(programType != EnumPlayContentType.PROGRAM.getCode()){
            programType = EnumPlayContentType.CHARACTER.getCode();
        }
        //加载有序集合
        String key = String.join("_", "DEVICE_PROGRAM", String.valueOf(deviceId), String.valueOf(programType));
        if(!redisUtil.hasKey(key)){
            //加载设备的播放节目列表
            loadPlayProgramDeviceRelation(deviceId);
        }
        //集合总数量
        Long totalSize = redisUtil.zsetSize(key);
        //集合总页数
        Long pageSize = deviceProgramQueryDTO.getPageSize().longValue();
        // Ceiling division: 25 entries with page size 10 give 25/10 + 1 = 3 pages. The page size
        // must be non-zero, since zero makes the modulo throw ArithmeticException.
        Long totalPages = (totalSize % pageSize == 0) ? totalSize/pageSize : totalSize/pageSize + 1;

        int nextPage = deviceProgramQueryDTO.getPageNum() + 1;
        // Page numbers start at 1 and the range is inclusive: page 3 of size 10 asks for indexes
        // 20 to 29.
        Long startNum =  (deviceProgramQueryDTO.getPageNum() - 1) * pageSize;
        Long endNum =  deviceProgramQueryDTO.getPageNum() * pageSize - 1;
        // Once the requested end reaches the last index of the set, the end is pulled back to the size and
        // nextPage stays on the current page. Callers use that to recognise the last page.
        if(endNum.compareTo(totalSize - 1) >= 0){
            endNum = totalSize;
            nextPage = deviceProgramQueryDTO.getPageNum();//最后一页
        }
        //加载数据
        Set<String> deviceProgramSet = redisUtil.zsetRange(key, startNum, endNum);
        // With 25 entries, page 3 becomes the range 20..25 with nextPage 3, while page 1 stays
        // 0..9 with nextPage 2; an empty range returns an empty page.
        if(CollectionUtils.isNotEmpty(deviceProgramSet)){
            List<DeviceProgramDTO> deviceProgramDTOList = Lists.newArrayList();
            for(String deivceJson : deviceProgramSet){
                DeviceProgramDTO deviceProgramDTO = JSON.parseObject(deivceJson, DeviceProgramDTO.class);
                deviceProgramDTOList.add(deviceProgramDTO);
            }
            List<DeviceProgramPageBO> deviceProgramPageBOList = buildDeviceProgramPageBOList(deviceProgramDTOList);
            // Day groups come out of a hash map in no fixed order, so they are sorted by playDate
            // here.
            deviceProgramPageBOList = deviceProgramPageBOList.stream().sorted(Comparator.comparing(DeviceProgramPageBO::getPlayDate)).collect(Collectors.toList());
            //设备主控识别判断
            Map<String, Object> deviceParamMap = Maps.newHashMap();
            deviceParamMap.put("deviceId", device.getDeviceId());
            deviceParamMap.put("dasIP", device.getDasIP());
            deviceParamMap.put("dasPort", device.getDasPort());
            termianlOperateComponent.sendDataToDevice(device.getWhichDevice(), "40" , ShiroUtils.getCurrentUser().getUserName() ,deviceParamMap);
            return new MyPageInfo<>(totalSize, nextPage, totalPages.intValue(), pageSize.intValue(), deviceProgramPageBOList);
        } else {
            return new MyPageInfo<>();
        }
    }

    /**
     * 加载设备的播放节目列表
     * @param deviceId
     */
    @Override
    public void loadPlayProgramDeviceRelation(Integer deviceId) {

        // Rebuilds a device's program list from its published plans: each plan's programs come
        // from timeCheckService.getProgramList and are stored through addPlayDeviceProgramList,
        // one call per plan; a plan whose program lookup fails is skipped.
        List<PlayDeviceRelation> deviceRelationList = playDeviceRelationDao.selectByDeviceId(deviceId);
        if(CollectionUtils.isNotEmpty(deviceRelationList)){
            List<String> playIdList = deviceRelationList.stream().map(PlayDeviceRelation::getPlayId).collect(Collectors.toList());
            List<PlayProgram> playProgramList = playProgramDao.selectByPrimaryKeyList(playIdList);
            playProgramList = playProgramList.stream().filter(playProgram -> EnumPlayStatus.PUBLISHED.getCode() == playProgram.getStatus()).collect(Collectors.toList());
            // Collectors.toMap throws IllegalStateException if the device has two relations for
            // the same playId, so one relation per plan and device is expected.
            Map<String, PlayDeviceRelation> playDeviceRelationMap = deviceRelationList.stream().collect(Collectors.toMap(PlayDeviceRelation::getPlayId, Function.identity()));
            for(PlayProgram playProgram : playProgramList){
                TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                        .playType(playProgram.getPlayType())
                        .timeType(playProgram.getTimeType())
                        .sync(playProgram.getSync())
                        .playTimeJson(playProgram.getPlayTimeJson())
                        .build();
                ResultMessage<List<ProgramInfoDTO>> resultMessage = timeCheckService.getProgramList(timeCheckDTO);
                if(resultMessage.isSuccess()){
                    PlayDeviceRelation playDeviceRelation = playDeviceRelationMap.get(playProgram.getPlayId());
                    List<DeviceProgramDTO> deviceProgramDTOList = Lists.newArrayList();
                    List<ProgramInfoDTO> programInfoDTOList = resultMessage.getRetMsg();
                    for(ProgramInfoDTO programInfoDTO : programInfoDTOList){
                        DeviceProgramDTO deviceProgramDTO = new DeviceProgramDTO();
                        deviceProgramDTO.setDeivceId(deviceId);
                        deviceProgramDTO.setPlayPlanId(playProgram.getPlayId());
                        deviceProgramDTO.setPlayPlanName(playProgram.getPlayName());
                        deviceProgramDTO.setPlayType(playProgram.getPlayType());
                        deviceProgramDTO.setProgramId(programInfoDTO.getProgramId());
                        deviceProgramDTO.setProgramName(programInfoDTO.getProgramName());
                        Integer programType = programInfoDTO.getProgramType();
                        deviceProgramDTO.setProgramType(programType);
                        deviceProgramDTO.setProgramContent(programInfoDTO.getProgramContent());
                        // For FREQUENCY and DURATION plans the start is the relation's update
                        // time; for every other type it is the program's begin play time. This
                        // start later decides the day group an entry lands in.
                        if(playProgram.getTimeType() == EnumTimeType.FREQUENCY.getType() || playProgram.getTimeType() == EnumTimeType.DURATION.getType()){
                            deviceProgramDTO.setPlayStartTime(playDeviceRelation.getUpdateTime());
                        } else {
                            deviceProgramDTO.setPlayStartTime(programInfoDTO.getBeginPlayTime());
                        }
                        deviceProgramDTOList.add(deviceProgramDTO);
                    }
                    //添加设备播放列表到REDIS
                    playCoreComponent.addPlayDeviceProgramList(deviceId, deviceProgramDTOList);
                }
            }
        }
    }

    private List<DeviceProgramPageBO> buildDeviceProgramPageBOList(List<DeviceProgramDTO> deviceProgramDTOList){
        // Groups a page of entries by the yyyy-MM-dd day of their start time and shows each start
        // as HH:mm. E.g. starts at 08:00 and 21:30 on one day and 09:15 on the next give two day
        // groups, the first holding two entries.
        Map<String, List<DeviceProgramDTO>> deviceProgramDTOMap = deviceProgramDTOList.stream().collect(Collectors.groupingBy(deviceProgramDTO -> DateUtils.date2String(deviceProgramDTO.getPlayStartTime(), "yyyy-MM-dd")));
        List<DeviceProgramPageBO> deviceProgramPageBOList = Lists.newArrayList();
        for(Map.Entry<String, List<DeviceProgramDTO>> entry : deviceProgramDTOMap.entrySet()){
            DeviceProgramPageBO deviceProgramPageBO = new DeviceProgramPageBO();
            deviceProgramPageBO.setPlayDate(DateUtils.string2Date(entry.getKey(), "yyyy-MM-dd"));
            List<DeviceProgramDTO> deviceProgramDTOS = entry.getValue();
            // Only PROGRAM entries are looked up, with one programService query per day group;
            // their content is taken from the Program row when one is found, while other entries
            // keep the content stored in Redis.
            List<Long> programIdList = deviceProgramDTOS.stream().filter(deviceProgramDTO -> EnumPlayContentType.PROGRAM.getCode() == deviceProgramDTO.getProgramType())
                    .map(deviceProgramDTO -> Long.valueOf(deviceProgramDTO.getProgramId())).distinct().collect(Collectors.toList());
            Map<String, Program> programMap = Maps.newHashMap();
            if(CollectionUtils.isNotEmpty(programIdList)){
                List<Program> programList = programService.selectByProgramIdList(programIdList);
                programMap = programList.stream().collect(Collectors.toMap(program -> String.valueOf(program.getId()), Function.identity()));
            }
            List<DeviceProgramBO> deviceProgramBOList = Lists.newArrayList();
            for(DeviceProgramDTO deviceProgramDTO : entry.getValue()){
                DeviceProgramBO deviceProgramBO = new DeviceProgramBO();
                BeanUtils.copyProperties(deviceProgramDTO, deviceProgramBO);
                String startTime = DateUtils.date2String(deviceProgramDTO.getPlayStartTime(), "HH:mm");
                deviceProgramBO.setPlayStartTime(startTime);
                Program program = programMap.get(deviceProgramDTO.getProgramId());
                if(program != null){
                    deviceProgramBO.setProgramContent(program.getProgramContent());
                }
                deviceProgramBOList.add(deviceProgramBO);
            }
            deviceProgramPageBO.setDeviceProgramBOList(deviceProgramBOList);
            deviceProgramPageBOList.add(deviceProgramPageBO);
        }
        return deviceProgramPageBOList;
    }

    /**
     * 设备列表
     * @param playId
     * @return
     */
    private List<DeviceInfoDTO> getDeviceList(String playId){
        // Copies every relation of the plan into a DeviceInfoDTO by matching property names; an
        // empty list, not null, comes back when the plan has no relations.
        List<DeviceInfoDTO> deviceList = new ArrayList<>();
        List<PlayDeviceRelation> playDeviceRelationList = playDeviceRelationDao.selectByPlayDevice(playId, null);
        if(CollectionUtils.isNotEmpty(playDeviceRelationList)) {
            for (PlayDeviceRelation deviceRelation : playDeviceRelationList) {
                DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                BeanUtils.copyProperties(deviceRelation, deviceInfoDTO);
                deviceList.add(deviceInfoDTO);
            }
        }
        return deviceList;
    }

    @Override
    public int updateMaterialDownloadInfo(PlayProgramMaterialDeviceRelation record) {
        return playProgramMaterialDeviceRelationDao.updateMaterialDownloadInfo(record);
    }

    /**
     * 设备下载失败，删除计划记录
     * @param playStatusDTO
     * @return
     */
    @Override
    public ResultMessage devicePlayDelete(DevicePlayStatusDTO playStatusDTO) {
        // The device is looked up by the reported deviceId, and its getDeviceId value is what
        // delRedis receives; an unknown device is ignored and still answered with success.
        Device device = deviceService.getDeviceInfoByDeviceId(playStatusDTO.getDeviceId());
        if(Optional.ofNullable(device).isPresent()){
            //移除设备待下发计划key
            playCoreComponent.delRedis(playStatusDTO.getPlayPlanId(), device.getDeviceId());
        }
        return ResultMessage.createSuccessResult();
    }
    /**
     * 跟新设备播放列表状态
     * @param playStatusDTO
     * @return
     */
    @Override
    public ResultMessage updateDevicePlayStatus(DevicePlayStatusDTO playStatusDTO) {
        // The relation row is matched by the device's numeric id and the plan id, while the Redis
        // cleanup uses the device's getDeviceId value; both come from the one Device looked up
        // here.
        Device device = deviceService.getDeviceInfoByDeviceId(playStatusDTO.getDeviceId());
        if(Optional.ofNullable(device).isPresent()){
            //PLAY_DEVICE_RELATION
            PlayDeviceRelation playDeviceRelation = new PlayDeviceRelation();
            playDeviceRelation.setDeviceId(device.getId());
            playDeviceRelation.setPlayId(playStatusDTO.getPlayPlanId());
            // Any reported status other than SUCCESS is stored as FAILURE, and the pending entry
            // is removed in both cases.
            EnumDeviceStatus deviceStatus = EnumDeviceStatus.FAILURE;
            if(EnumPlayDeviceReportStatus.SUCCESS.getCode() == playStatusDTO.getStatus()){
                deviceStatus = EnumDeviceStatus.SUCCESS;
            }
            playDeviceRelation.setStatus(deviceStatus.getCode());
            playDeviceRelation.setStatusDesc(deviceStatus.getDesc());
            playDeviceRelationDao.updateByDeviceIdPlayId(playDeviceRelation);
            //移除设备待下发计划key
            playCoreComponent.delRedis(playStatusDTO.getPlayPlanId(), device.getDeviceId());
        }

        return ResultMessage.createSuccessResult();
    }

    /**
     * 导出
     * @param playIdList
     */
    @Override
    public void doExport(List<String> playIdList, HttpServletResponse response) {
        // planJsonExport.create writes the export and returns its path; the file is streamed to
        // the response in 8192-byte chunks as an attachment named with its UTF-8 URL-encoded file
        // name.
        String path = planJsonExport.create(playIdList);
        File file = new File(path);
        try(FileInputStream inputStream = new FileInputStream(file);
            ServletOutputStream outputStream = response.getOutputStream(); ) {
            String name = URLEncoder.encode(file.getName(),"UTF-8");
            // reset clears headers and buffered content set earlier, which is why the content type
            // and disposition are set after it.
            response.reset();
            response.setContentType("application/octet-stream");
            response.setHeader("Content-disposition", "attachment;filename=" + name );
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            while ((bytesRead = inputStream.read(buffer, 0, 8192)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch(Exception e){
            // Errors are logged and not rethrown, so the caller sees normal completion even when
            // the copy stopped part way.
            LOG.error("plan export error", e);
        }
        // The export file is deleted after a completed copy and after a caught error alike; an
        // exception from create itself propagates before this point.
        file.delete();
    }

    /**
     * 处理已过期有效期的计划
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void handlerPlayProgramExpire() {
        // Sweeps PUBLISHED plans in pages of 1000, marking each that fails checkValidDate as
        // EXPIRE and setting the approval records of those plans to EXPIRE as well.
        int pageNum = 1;
        int pageSize = 1000;
        int totalPage = 1;
        do{
            //遍历状态为已发布的计划, 更新是否过期
            PlayProgramPageQueryDTO programQueryDTO = new PlayProgramPageQueryDTO();
            programQueryDTO.setPageNum(pageNum);
            programQueryDTO.setPageSize(pageSize);
            programQueryDTO.setStatus(EnumPlayStatus.PUBLISHED.getCode());
            MyPageInfo<PlayProgram> myPageInfo = playProgramDao.queryPlayProgramPage(programQueryDTO);
            List<PlayProgram> playProgramList = myPageInfo.getResult();
            List<PlayProgram> updateList = Lists.newArrayList();
            if(CollectionUtils.isNotEmpty(playProgramList)){
                // An exception on one plan ends the scan of that page but is caught, so plans
                // already collected still get their approval status updated and the loop
                // continues; since it does not leave the method, it does not roll back the
                // transaction.
                try{
                    for(PlayProgram playProgram : playProgramList){
                        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                                .playType(playProgram.getPlayType())
                                .timeType(playProgram.getTimeType())
                                .sync(playProgram.getSync())
                                .playTimeJson(playProgram.getPlayTimeJson())
                                .status(playProgram.getStatus())
                                .publishTime(playProgram.getUpdateTime())
                                .programType(playProgram.getProgramType())
                                .build();
                        //是否在有效期内
                        ResultMessage checkResult = timeCheckService.checkValidDate(timeCheckDTO);
                        if(!checkResult.isSuccess()){
                            //更新计划
                            playProgram.setStatus(EnumPlayStatus.EXPIRE.getCode());
                            playProgramDao.updatePlayProgram(playProgram);
                            updateList.add(playProgram);
                        }
                    }
                } catch (Exception e){
                    LOG.error("handler playProgram expire exception", e);
                }
                //更新计划审核状态
                if(CollectionUtils.isNotEmpty(updateList)){
                    List<String> playIdList = updateList.stream().map(PlayProgram::getPlayId).collect(Collectors.toList());
                    //更新审批状态
                    approvalProcessService.updateStatusByBusinessNoList(playIdList, EnumApprovalStatus.EXPIRE.getCode());
                }
            }
            // 本页有计划过期时重查本页: 过期计划已移出已发布列表, 后续记录前移
            pageNum = CollectionUtils.isNotEmpty(updateList) ? pageNum : myPageInfo.getNextPage();
            // E.g. three of the first 1000 expire, so page 1 is read again and now starts at what
            // was the fourth remaining plan; once a page expires nothing, getNextPage moves on,
            // and the loop stops when the page number falls outside 1..pages.
            totalPage = myPageInfo.getPages();
        } while(pageNum > 0 && pageNum <= totalPage);
    }

    /**
     * 立即播放
     * @param playProgramDTO
     * @return
     */
    @Override
    public ResultMessage playCurrentProgram(DevicePlayProgramDTO playProgramDTO) {
        // Sends the PLAY_CURRENT_PROGRAM scene to one device looked up by its number; the DTO
        // carries no playId or plan, only that device.
        Device device = deviceService.getDeviceInfoByDeviceId(playProgramDTO.getDeviceNo());
        List<String> deviceTypeList = Lists.newArrayList(DeviceTypeEnum.AdverOldDevice.getId(), DeviceTypeEnum.AdverOldPlayBox.getId());
        if(!Optional.ofNullable(device).isPresent()){
            return ResultMessage.createFailedResult(i18NService.getMessage("device.not.exist"));
        }
        // Devices of the two old types in deviceTypeList get the not-supported failure and nothing
        // is sent to them.
        if(deviceTypeList.contains(device.getWhichDevice())){
            return ResultMessage.createFailedResult(i18NService.getMessage(EnumI18nConstants.DEVICE_OLD_NOSUPPROT_PLAY_PROGRAM.getCode()));
        }
        List<DeviceInfoDTO> deviceInfoDTOList = Lists.newArrayList();
        DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
        deviceInfoDTO.setDeviceId(device.getId());
        deviceInfoDTO.setDeviceNo(device.getDeviceId());
        deviceInfoDTO.setDeviceName(device.getDeviceName());
        deviceInfoDTOList.add(deviceInfoDTO);
        PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                .deviceDTOList(deviceInfoDTOList)
                .playSendScene(EnumPlaySendScene.PLAY_CURRENT_PROGRAM)
                .build();
        return playDownSendService.handlerDownSend(playDownSendDTO);
    }

    /**
     * app星期转换
     * @param appPlayTimeDTO
     */
    private List<AppDatePlanBO> weekConvertDate(AppPlayTimeDTO appPlayTimeDTO,Date beginTime,Date endTime,List<AppDatePlanBO> appDatePlanBOList,PlayProgram playProgram,List<String> date){
            Integer planWeekDay = appPlayTimeDTO.getWeekDay();
            //保持端与当前端的星期参数一致
            Integer weekDay = planWeekDay + 1;
            // hutool dayOfWeek counts Sunday as 1 up to Saturday as 7. The first matching day
            // comes from shifting beginTime forward: a Thursday (5) with weekDay 2 moves 7 - 3 = 4
            // days to Monday, with weekDay 7 it moves 2 days to Saturday, and equal values keep
            // beginTime.
            int beginTimeWeek = DateUtil.dayOfWeek(beginTime);
            DateTime dateTime = DateUtil.date(beginTime);
            if (beginTimeWeek - weekDay > 0) {
                dateTime = DateUtil.offsetDay(beginTime, 7 - Math.abs(beginTimeWeek - weekDay));
            } else if (beginTimeWeek - weekDay < 0) {
                dateTime = DateUtil.offsetDay(beginTime, Math.abs(beginTimeWeek - weekDay));
            }
            // 天
            for (; dateTime.isBeforeOrEquals(endTime); dateTime = DateUtil.offsetWeek(dateTime, 1)) {
                // Steps a week at a time while the day is not after endTime; beginTime's clock
                // time is carried along, so a last matching day whose clock time is later than
                // endTime's is not reached.
                String strTime = dateTime.toString("yyyy-MM-dd");
                // 每个循环遍历列表中是否已有此天日期对象,若有则在此对象中追加时间对象
                if (CollectionUtils.isNotEmpty(appDatePlanBOList)) {
                    // Bucket scan shared by the three converters: each visited bucket's number is
                    // added to date; a day missing from date appends a new bucket, which this same
                    // scan then visits and appends to again; a day already there appends an entry
                    // to the bucket with that number.
                    for (int i = 0; i < appDatePlanBOList.size(); i++) {
                        AppDatePlanBO appDatePlanBO = appDatePlanBOList.get(i);
                        date.add(appDatePlanBO.getNumber());
                        List<AppPlayInfoBO> appPlayInfoBOList = appDatePlanBO.getAppPlayInfoList();
                        // 判断日期是否已存在
                        if (!date.contains(strTime)) {
                            AppDatePlanBO datePlanBO = new AppDatePlanBO();
                            datePlanBO.setNumber(strTime);
                            date.add(strTime);
                            AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
                            List<AppPlayInfoBO> appPlayInfoBOS = new ArrayList<>();
                            BeanUtils.copyProperties(playProgram,appPlayInfo);
                            // The slot's begin and end strings are copied as they are, whereas the
                            // custom converter keeps only their time part.
                            appPlayInfo.setBeginTime(appPlayTimeDTO.getBeginTime());
                            appPlayInfo.setEndTime(appPlayTimeDTO.getEndTime());
                            appPlayInfoBOS.add(appPlayInfo);
                            datePlanBO.setAppPlayInfoList(appPlayInfoBOS);
                            appDatePlanBOList.add(datePlanBO);
                        } else if (strTime.equals(appDatePlanBO.getNumber())) {
                            AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
                            BeanUtils.copyProperties(playProgram,appPlayInfo);
                            appPlayInfo.setBeginTime(appPlayTimeDTO.getBeginTime());
                            appPlayInfo.setEndTime(appPlayTimeDTO.getEndTime());
                            appPlayInfoBOList.add(appPlayInfo);
                            appDatePlanBO.setAppPlayInfoList(appPlayInfoBOList);
                            appDatePlanBOList.set(i, appDatePlanBO);
                        }
                    }
                } else {
                    // For an empty list the first bucket is created directly, and its day is
                    // recorded in date for later scans.
                    AppDatePlanBO datePlanBO = new AppDatePlanBO();
                    datePlanBO.setNumber(strTime);
                    date.add(strTime);
                    AppPlayInfoBO appPlayInfoBO = new AppPlayInfoBO();
                    List<AppPlayInfoBO> appPlayInfoBOList = new ArrayList<>();
                    BeanUtils.copyProperties(playProgram,appPlayInfoBO);
                    appPlayInfoBO.setBeginTime(appPlayTimeDTO.getBeginTime());
                    appPlayInfoBO.setEndTime(appPlayTimeDTO.getEndTime());
                    appPlayInfoBOList.add(appPlayInfoBO);
                    datePlanBO.setAppPlayInfoList(appPlayInfoBOList);
                    appDatePlanBOList.add(datePlanBO);
                }
            }
        return appDatePlanBOList;
    }

    /**
     * app其他类型转换
     * @param appPlayTimeDTO
     */
    private List<AppDatePlanBO> otherConvertDate(AppPlayTimeDTO appPlayTimeDTO,Date requestBeginTime,Date requestEndTime,List<AppDatePlanBO> appDatePlanBOList,PlayProgram playProgram,List<String> date) {
        // Slot begin and end are date-time strings parsed by DateUtils.string2Date; the walked
        // range runs from the date DateUtils combines from both begins to the one it combines from
        // both ends.
        Date planBeginTime = DateUtils.string2Date(appPlayTimeDTO.getBeginTime());
        Date planEndTime = DateUtils.string2Date(appPlayTimeDTO.getEndTime());
        //获取合并后的播放时间（取计划与接口返回时间的一个合并时间）
        Date beginTime = DateUtils.getAfterDate(planBeginTime, requestBeginTime);
        Date endTime = DateUtils.getBeforeDate(planEndTime, requestEndTime);
        // 天
        for (DateTime dateTime = DateUtil.date(beginTime); DateUtil.beginOfDay(dateTime).isBeforeOrEquals(endTime); dateTime = DateUtil.offsetDay(dateTime, 1)) {
            // Each day's start is compared with endTime, so the day holding endTime is included
            // even when its clock time is earlier than beginTime's: from 10:00 on day 0 to 09:00
            // on day 3 this lists four days, where customConverDate lists three.
            String strTime = dateTime.toString("yyyy-MM-dd");
            // 每个循环遍历列表中是否已有此天日期对象,若有则在此对象中追加时间对象
            if (CollectionUtils.isNotEmpty(appDatePlanBOList)) {
                for (int i = 0; i < appDatePlanBOList.size(); i++) {
                    AppDatePlanBO appDatePlanBO = appDatePlanBOList.get(i);
                    date.add(appDatePlanBO.getNumber());
                    List<AppPlayInfoBO> appPlayInfoBOList = appDatePlanBO.getAppPlayInfoList();
                    // 判断日期是否已存在
                    if (!date.contains(strTime)) {
                        AppDatePlanBO datePlanBO = new AppDatePlanBO();
                        datePlanBO.setNumber(strTime);
                        date.add(strTime);
                        List<AppPlayInfoBO> appPlayInfoBOS = new ArrayList<>();
                        // Only the walk's first day gets the slot's begin time, and only the
                        // plan's own last day gets its end time; a request ending earlier leaves
                        // the last listed day running to 23:59:59.
                        appPlayInfoBOS.add(dayPlayInfo(playProgram, appPlayTimeDTO, dateTime.equals(beginTime), strTime.equals(DateUtil.formatDate(planEndTime))));
                        datePlanBO.setAppPlayInfoList(appPlayInfoBOS);
                        appDatePlanBOList.add(datePlanBO);
                    } else if (strTime.equals(appDatePlanBO.getNumber())) {
                        appPlayInfoBOList.add(dayPlayInfo(playProgram, appPlayTimeDTO, dateTime.equals(beginTime), strTime.equals(DateUtil.formatDate(planEndTime))));
                        appDatePlanBO.setAppPlayInfoList(appPlayInfoBOList);
                        appDatePlanBOList.set(i, appDatePlanBO);
                    }
                }
            } else {
                AppDatePlanBO datePlanBO = new AppDatePlanBO();
                datePlanBO.setNumber(strTime);
                date.add(strTime);
                List<AppPlayInfoBO> appPlayInfoBOList = new ArrayList<>();
                appPlayInfoBOList.add(dayPlayInfo(playProgram, appPlayTimeDTO, dateTime.equals(beginTime), strTime.equals(DateUtil.formatDate(planEndTime))));
                datePlanBO.setAppPlayInfoList(appPlayInfoBOList);
                appDatePlanBOList.add(datePlanBO);
            }
        }
        // Results live in the shared appDatePlanBOList; the caller does not use this return value.
        return null;
    }

    /**
     * One day's entry of a plan. Inner days cover the whole day; the day equal to the clamped begin
     * and the plan's last day are narrowed to the plan's own begin and end time.
     */
    private AppPlayInfoBO dayPlayInfo(PlayProgram playProgram, AppPlayTimeDTO appPlayTimeDTO, boolean firstDay, boolean lastDay) {
        // firstDay comes from comparing a DateTime with a Date by millisecond value, so it is true
        // only for the walk's starting instant; all plan properties are copied before the two
        // times are set.
        AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
        BeanUtils.copyProperties(playProgram,appPlayInfo);
        //获取相同开始日期的时间，正确的开始时间
        appPlayInfo.setBeginTime(firstDay ? timePart(appPlayTimeDTO.getBeginTime()) : "00:00:00");
        //获取相同结束日期的时间，正确的结束时间
        appPlayInfo.setEndTime(lastDay ? timePart(appPlayTimeDTO.getEndTime()) : "23:59:59");
        return appPlayInfo;
    }

    /**
     * The time of a stored date-time string: the text after its last space.
     */
    private static String timePart(String dateTime) {
        // lastIndexOf yields -1 when there is no space, so the whole string comes back; e.g.
        // "<date> 08:30:00" yields "08:30:00".
        return dateTime.substring(dateTime.lastIndexOf(" ")+1);
    }

    /**
     * app自定义类型日期转换
     * @param appPlayTimeDTO
     */
    private List<AppDatePlanBO> customConverDate(AppPlayTimeDTO appPlayTimeDTO,Date requestBeginTime,Date requestEndTime,List<AppDatePlanBO> appDatePlanBOList,PlayProgram playProgram,List<String> date){
        // Each day from beginTime to endTime gets one entry with the slot's own clock times; days
        // step from beginTime's clock time, so a final day whose clock time is past endTime is
        // skipped.
        Date planBeginTime = DateUtils.string2Date(appPlayTimeDTO.getBeginTime());
        Date planEndTime = DateUtils.string2Date(appPlayTimeDTO.getEndTime());
        //获取合并后的播放时间（取计划与接口返回时间的一个合并时间）
        Date beginTime = DateUtils.getAfterDate(planBeginTime, requestBeginTime);
        Date endTime = DateUtils.getBeforeDate(planEndTime, requestEndTime);
        // 天
        for (DateTime dateTime = DateUtil.date(beginTime); dateTime.isBeforeOrEquals(endTime); dateTime = DateUtil.offsetDay(dateTime, 1)) {
            converDate(appPlayTimeDTO,appDatePlanBOList,playProgram,date,dateTime);
        }
        return appDatePlanBOList;
    }

    /**
     * 此方法是用做转换日期的具体方法
     * @param appPlayTimeDTO 播放时间列表
     * @param appDatePlanBOList 播放信息视图对象
     * @param playProgram 播放计划
     * @param date 日期
     * @param dateTime 播放时间
     * @return
     */
    private List<AppDatePlanBO> converDate(AppPlayTimeDTO appPlayTimeDTO,List<AppDatePlanBO> appDatePlanBOList,PlayProgram playProgram,List<String> date,DateTime dateTime){
        // Same bucket scan as the week and other converters, except that begin and end are reduced
        // to their time part with timePart before being stored.
        String strTime = dateTime.toString("yyyy-MM-dd");
        // 每个循环遍历列表中是否已有此天日期对象,若有则在此对象中追加时间对象
        if (CollectionUtils.isNotEmpty(appDatePlanBOList)) {
            for (int i = 0; i < appDatePlanBOList.size(); i++) {
                AppDatePlanBO appDatePlanBO = appDatePlanBOList.get(i);
                date.add(appDatePlanBO.getNumber());
                List<AppPlayInfoBO> appPlayInfoBOList = appDatePlanBO.getAppPlayInfoList();
                // 判断日期是否已存在
                if (!date.contains(strTime)) {
                    AppDatePlanBO datePlanBO = new AppDatePlanBO();
                    datePlanBO.setNumber(strTime);
                    date.add(strTime);
                    AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
                    List<AppPlayInfoBO> appPlayInfoBOS = new ArrayList<>();
                    BeanUtils.copyProperties(playProgram,appPlayInfo);
                    appPlayInfo.setBeginTime(timePart(appPlayTimeDTO.getBeginTime()));
                    appPlayInfo.setEndTime(timePart(appPlayTimeDTO.getEndTime()));
                    appPlayInfoBOS.add(appPlayInfo);
                    datePlanBO.setAppPlayInfoList(appPlayInfoBOS);
                    appDatePlanBOList.add(datePlanBO);
                } else if (strTime.equals(appDatePlanBO.getNumber())) {
                    AppPlayInfoBO appPlayInfo = new AppPlayInfoBO();
                    BeanUtils.copyProperties(playProgram,appPlayInfo);
                    appPlayInfo.setBeginTime(timePart(appPlayTimeDTO.getBeginTime()));
                    appPlayInfo.setEndTime(timePart(appPlayTimeDTO.getEndTime()));
                    appPlayInfoBOList.add(appPlayInfo);
                    appDatePlanBO.setAppPlayInfoList(appPlayInfoBOList);
                    appDatePlanBOList.set(i, appDatePlanBO);
                }
            }
        } else {
            AppDatePlanBO datePlanBO = new AppDatePlanBO();
            datePlanBO.setNumber(strTime);
            date.add(strTime);
            AppPlayInfoBO appPlayInfoBO = new AppPlayInfoBO();
            List<AppPlayInfoBO> appPlayInfoBOList = new ArrayList<>();
            BeanUtils.copyProperties(playProgram,appPlayInfoBO);
            appPlayInfoBO.setBeginTime(timePart(appPlayTimeDTO.getBeginTime()));
            appPlayInfoBO.setEndTime(timePart(appPlayTimeDTO.getEndTime()));
            appPlayInfoBOList.add(appPlayInfoBO);
            datePlanBO.setAppPlayInfoList(appPlayInfoBOList);
            appDatePlanBOList.add(datePlanBO);
        }
        return null;
    }
}
