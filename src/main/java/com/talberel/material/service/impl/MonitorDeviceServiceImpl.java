/*
 * Manages monitoring devices and their channel rows, and limits users who are not system managers
 * to the first six characters of their department code. Adding and updating both run check first.
 * It validates credentials and channels for the CSS type, or requires a register code for any
 * other type. The device row is then written and its channel rows rebuilt through insertChannels.
 * The listing methods set ordering and paging through pageHelper before the mapper query, and
 * listChannel rewrites each row's id afterwards. Every public method runs in a transaction that
 * rolls back on any Exception, so a device write and its channel writes commit or fail together.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.talberel.base.constant.RoleType;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3OrderByField;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.KeyPairUtil;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.material.constant.MonitorDeviceType;
import com.talberel.material.dto.MonitorDeviceDTO;
import com.talberel.material.dto.MonitorDeviceQueryDTO;
import com.talberel.material.entity.MonitorDevice;
import com.talberel.material.entity.MonitorDeviceChannel;
import com.talberel.material.mapper.MonitorDeviceChannelMapper;
import com.talberel.material.mapper.MonitorDeviceMapper;
import com.talberel.material.service.MonitorDeviceService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.utils.AesUtil;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class MonitorDeviceServiceImpl extends PageBaseService<MonitorDeviceMapper> implements MonitorDeviceService {
    private static final Logger log = LoggerFactory.getLogger(MonitorDeviceServiceImpl.class);

    @Autowired
    private MonitorDeviceMapper monitorDeviceMapper;
    @Autowired
    private UserSessionUtils userSessionUtils;
    @Autowired
    private I18NService i18NService;
    @Autowired
    private KeyPairUtil keyPairUtil;

    @Resource
    MonitorDeviceChannelMapper channelMapper;

    @Override
    public MyPageInfo<MonitorDevice> list(MonitorDeviceQueryDTO dto) {
        log.info("list :[{}]", dto);
        User currUser = userSessionUtils.getCurrUser();
        String departmentCode = currUser.getDepartmentCode();
        // Non-managers are filtered to the first six characters of their department code, e.g.
        // "12345678" becomes "123456", and shorter codes are used whole; system managers keep
        // whatever department filter the query carried.
        if (RoleType.SYSTEM_MANAGER != currUser.getRoleType().intValue()) {
            departmentCode = departmentCode.length() >= 6 ? departmentCode.substring(0, 6) : departmentCode;
            dto.setDepartmentCode(departmentCode);
        }

        if (StrUtil.isBlank(dto.getColumn())) {
            // With no sort column given, results are ordered by updateDate.
            dto.setColumn("updateDate");
        }
        E3Selector selector = new E3Selector();
        selector.addOrderByField(new E3OrderByField(dto.getColumn(), dto.getOrder()));
        pageHelper(dto.getPageNum(), dto.getPageSize(), selector);

        PageInfo<MonitorDevice> pageInfo = new PageInfo<>(monitorDeviceMapper.pageList(dto));
        return new MyPageInfo<>(pageInfo);
    }

    @Override
    public MonitorDevice addMonitorDevice(MonitorDeviceDTO devChnDTO) {
        log.info("addMonitorDevice : [{}]", devChnDTO);
        // check may overwrite the DTO's loginPassword, and the copy below carries that value into
        // the entity, so check must run first.
        check(devChnDTO);
        User currUser = userSessionUtils.getCurrUser();
        MonitorDevice monitorDevice = new MonitorDevice();
        BeanUtil.copyProperties(devChnDTO, monitorDevice);
        // A null device name fails here with a NullPointerException.
        monitorDevice.setDevName(monitorDevice.getDevName().trim());

        monitorDevice.setCreateUserId(currUser.getUserId());
        if (RoleType.SYSTEM_MANAGER != currUser.getRoleType().intValue()) {
            // This substring has no length check, unlike the listing methods, so a department code
            // shorter than six characters throws StringIndexOutOfBoundsException.
            monitorDevice.setDepartmentCode(currUser.getDepartmentCode().substring(0, 6));
        }
        monitorDevice.setUpdateDate(new Date());
        // Stores the uppercased head letters that PinYin4jUtils derives from the trimmed name.
        monitorDevice.setPinyinCapital(PinYin4jUtils.getHeadByString(monitorDevice.getDevName(), true).toUpperCase());
        Integer devType = devChnDTO.getDevType();
        if (null != devType && MonitorDeviceType.CSS == devType.intValue()) {

            // CSS devices keep their channel list twice: as JSON on the device row and as the
            // channel rows written below.
            monitorDevice.setDevChnInfo(JSONUtil.toJsonStr(devChnDTO.getChannels()));
        }
        monitorDeviceMapper.insert(monitorDevice);

        // Channel rows are written after the device row and keyed by its id.
        insertChannels(devChnDTO.getChannels(), monitorDevice);
        return monitorDevice;
    }

    /**
     * Deletes every channel row of the device before inserting, so on update the list is replaced
     * rather than merged; a null or empty list leaves the device with no channel rows.
     */
    private void insertChannels(List<String> channels, MonitorDevice monitorDevice) {
        channelMapper.deleteByMonDevId(monitorDevice.getId());
        if (null == channels ||channels.size()==0) {
            return;
        }
        List<MonitorDeviceChannel> channelList = new ArrayList<>();
        User currUser = userSessionUtils.getCurrUser();
        // Each channel string becomes one row carrying the device id and the current user's id and
        // name.
        channels.stream().forEach(x -> {
            MonitorDeviceChannel channel = new MonitorDeviceChannel();
            channel.setChannel(x);
            channel.setMonitorDevId(monitorDevice.getId());
            channel.setCreateTime(new Date());
            channel.setCreateUserId(currUser.getUserId());
            channel.setCreateUserName(currUser.getUserName());
            channel.setUpdateTime(new Date());
            channelList.add(channel);
        });
        channelMapper.insertBatch(channelList);
    }


    /**
     * System managers must give a department code exactly six characters long; then a null or
     * non-CSS device type goes to the register-code check and the CSS type to the credential and
     * channel check.
     */
    private void check(MonitorDeviceDTO devChnDTO) {
        log.info("check : [{}]", devChnDTO);
        User currUser = userSessionUtils.getCurrUser();
        if (RoleType.SYSTEM_MANAGER == currUser.getRoleType().intValue()) {
            String departmentCode = devChnDTO.getDepartmentCode();
            // system add device must has department
            if (StrUtil.isBlank(departmentCode) || departmentCode.length() != 6) {
                log.error(" system add device must has level 1 department  ");
                throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
            }
        }

        Integer devType = devChnDTO.getDevType();
        if (null == devType || MonitorDeviceType.CSS != devType.intValue()) {
            checkDssOrPss(devChnDTO);
        } else {
            checkCSS(devChnDTO);
        }
    }

    private void checkCSS(MonitorDeviceDTO devChnDTO) {
        log.info("checkCSS :[{}]", devChnDTO);
        String decrypt;
        // On update (id present) with an empty password, no credentials are checked and the DTO
        // password becomes null; isEmpty is used here, so a whitespace-only password falls through
        // and is rejected by the isBlank check below.
        if (null != devChnDTO.getId() && StrUtil.isEmpty(devChnDTO.getLoginPassword())) {
            decrypt = null;
        } else if (StrUtil.isBlank(devChnDTO.getLoginName()) || StrUtil.isBlank(devChnDTO.getLoginPassword()) || StrUtil.isBlank(devChnDTO.getKey())) {
            log.error("param is error");
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        } else {
            // The password arrives encrypted under the given key; it is decrypted with
            // keyPairUtil, a blank result is rejected, and the plain text is re-encrypted with
            // AesUtil before going back into the DTO.
            decrypt = keyPairUtil.decrypt(devChnDTO.getKey(), devChnDTO.getLoginPassword());
            if (StrUtil.isBlank(decrypt)) {
                log.error("decrypt error : key:[{}]", devChnDTO.getKey());
                throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
            }
            decrypt = AesUtil.encrypt(decrypt);
        }
        devChnDTO.setLoginPassword(decrypt);

        List<String> channels = devChnDTO.getChannels();
        if (CollUtil.isEmpty(channels)) {
            log.error("chanel is null ");
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        // Duplicate channels are rejected: ["1","2","1"] has 2 distinct values against a size of
        // 3.
        long count = channels.stream().distinct().count();
        boolean isRepeat = count < channels.size() ? true : false;
        if (isRepeat) {
            log.error("chanel is isRepeat ");
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
    }

    private void checkDssOrPss(MonitorDeviceDTO deviceDTO) {
        log.info("checkDssOrPss: [{}]", deviceDTO);
        // Every non-CSS device, including one with a null type, needs a non-blank register code.
        if (StrUtil.isBlank(deviceDTO.getRegisterCode())) {
            log.error("registerCode is null");
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
    }

    @Override
    public MonitorDevice getDevInfo(Integer id) {
        log.info("getDevInfo :  [{}]", id);
        // A missing id raises error 10009 instead of returning null.
        MonitorDevice device = monitorDeviceMapper.load(id);

        if (null == device) {
            log.error("device is not exist :[{}]", id);
            throw new BusinessRuntimeException(10009, i18NService.getMessage("video.dev.chn.not.exist"));
        }
        return device;
    }

    @Override
    public MonitorDevice selectMonitorInfoByName(String devName) {
        log.info("getDevInfo :  [{}]", devName);
        // Unlike getDevInfo, this returns the mapper's result with no existence check.
        return monitorDeviceMapper.selectMonitorInfoByName(devName);
    }

    @Override
    public MonitorDevice updateDevInfo(Integer id, MonitorDeviceDTO devChnDTO) {
        log.info("updateDevInfo :[{}]", devChnDTO);
        // Validation runs before the existence check, so an invalid DTO for a missing id reports
        // the validation error.
        check(devChnDTO);
        MonitorDevice load = monitorDeviceMapper.load(id);
        if (null == load) {
            log.error("device is not exist :[{}]", id);
            throw new BusinessRuntimeException(10009, i18NService.getMessage("video.dev.chn.not.exist"));
        }

        // The path id is used for the existence check, and the row updated and the channels
        // replaced are keyed by it as well.
        MonitorDevice monitorDevice = new MonitorDevice();
        BeanUtil.copyProperties(devChnDTO, monitorDevice);
        monitorDevice.setId(id);
        monitorDevice.setDevName(monitorDevice.getDevName().trim());
        // Unlike addMonitorDevice, no creator or department is set on the entity here; it gets
        // only the copied DTO fields, the id, the name fields and the update date.
        monitorDevice.setUpdateDate(new Date());
        monitorDevice.setPinyinCapital(PinYin4jUtils.getHeadByString(monitorDevice.getDevName(), true).toUpperCase());

        Integer devType = devChnDTO.getDevType();
        if (null != devType && MonitorDeviceType.CSS == devType.intValue()) {
            monitorDevice.setDevChnInfo(JSONUtil.toJsonStr(devChnDTO.getChannels()));
        }

        monitorDeviceMapper.update(monitorDevice);

        insertChannels(devChnDTO.getChannels(), monitorDevice);

        return monitorDevice;
    }

    @Override
    public String deleteDevices(List<Integer> ids) {
        log.info("deleteDevices :[{}]", ids);
        // Names are loaded before the rows are deleted so they can be returned, joined by commas
        // as in "A,B"; ids with no row add no name.
        List<MonitorDevice> monitorDevices = monitorDeviceMapper.loadByIds(ids);

        monitorDeviceMapper.deleteByIds(ids);
        // Channel rows are removed one device id at a time.
        ids.stream().forEach(x -> channelMapper.deleteByMonDevId(x));
        String devNames = monitorDevices.stream().map(MonitorDevice::getDevName).collect(Collectors.joining(","));
        return devNames;
    }

    @Override
    public MyPageInfo<MonitorDevice> listChannel(MonitorDeviceQueryDTO dto) {
        log.info("list :[{}]", dto);
        User currUser = userSessionUtils.getCurrUser();
        String departmentCode = currUser.getDepartmentCode();
        // Department scoping and default ordering match list.
        if (RoleType.SYSTEM_MANAGER != currUser.getRoleType().intValue()) {
            departmentCode = departmentCode.length() >= 6 ? departmentCode.substring(0, 6) : departmentCode;
            dto.setDepartmentCode(departmentCode);
        }

        if (StrUtil.isBlank(dto.getColumn())) {
            dto.setColumn("updateDate");
        }
        E3Selector selector = new E3Selector();
        selector.addOrderByField(new E3OrderByField(dto.getColumn(), dto.getOrder()));
        pageHelper(dto.getPageNum(), dto.getPageSize(), selector);


        List<MonitorDevice> monitorDevices = monitorDeviceMapper.pageListChannel(dto);
        // Each row's id is rebuilt by joining digits: with no id or id 0, pdMonitorId 12 and
        // devPort 80 give 1280; otherwise channel "3" and id 45 give 345. A result that is not a
        // valid int, including a null part rendered as "null", throws NumberFormatException.
        monitorDevices.stream().forEach(monitorDevice -> {
            if(null==monitorDevice.getId()||0==monitorDevice.getId()){
                monitorDevice.setId(Integer.valueOf(String.join("", String.valueOf( monitorDevice.getPdMonitorId()),String.valueOf( monitorDevice.getDevPort()))));
            }else{
                monitorDevice.setId(Integer.valueOf(String.join("", monitorDevice.getChannel(),String.valueOf(monitorDevice.getId()))));
            }
        });
        // The page is built from the same list objects the loop changed in place.
        PageInfo<MonitorDevice> pageInfo = new PageInfo<>(monitorDevices);
        return new MyPageInfo<>(pageInfo);
    }
}
