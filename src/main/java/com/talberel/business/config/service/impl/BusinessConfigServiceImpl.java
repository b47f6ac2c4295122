/*
 * Stores and reads business settings as CONFIG-type rows through BaseCodeService, copying each
 * row's key, value, status, dates and name into a BusinessConfig. The self-logo flow has two
 * steps: uploadSelfLogo checks the file's extension and size and posts it to the file server,
 * returning a path, and saveBusinessConfig later stores that path through setSelfLogo or clears it
 * with resetSelfLogo. Replacing or clearing the logo sends an HTTP DELETE for the old file, built
 * from getDeletePath plus the stored relative value, but only when isUnderFileServerPath accepts
 * the resulting URI. saveBusinessConfig also writes the online-play status, the material download
 * window and the login-logo flag inside one transaction.
 */
package com.talberel.business.config.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.service.BaseCodeService;
import com.talberel.base.service.I18NService;
import com.talberel.business.config.mapper.BusinessConfigMapper;
import com.talberel.business.config.service.BusinessConfigService;
import com.talberel.config.dto.BusinessConfigSaveDTO;
import com.talberel.config.entity.BaseCode;
import com.talberel.config.entity.BusinessConfig;
import com.talberel.config.enumModel.EnumBusinessConfig;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.JavaS3Utils;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every public method runs in a transaction that rolls back on any Exception, checked ones such as
 * URISyntaxException included, not only on runtime exceptions.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class BusinessConfigServiceImpl implements BusinessConfigService {

    private static final Logger log = LoggerFactory.getLogger(BusinessConfigServiceImpl.class);

    @Resource
    private BusinessConfigMapper businessConfigMapper;

    @Resource
    private I18NService i18NService;

    /**
     * Used in three places: as the upload target prefix, as the source of getDeletePath once
     * UPLOAD_PATH is removed, and as the base that delete URLs must fall under.
     */
    @Value("${file.server.path}")
    private String fileServerPath;

    /**
     * Removed from an incoming logo path before it is stored, and passed to resouceHttp2https
     * whenever a logo value is returned.
     */
    @Value("${file.access.url}")
    private  String fileAccessUrl;

    /**
     * Used only to send the DELETE request for an old logo file.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private BaseCodeService baseCodeService;

    //LOGO key
    private static final String SELF_LOGO_KEY = "selfLogo";

    //LOGO文件格式
    private static final String SELF_LOGO_TYPE  ="jpg,jpeg,gif,png,bmp";

    /**
     * 素材预下载开始时间
     */
    private static final String MATERIAL_DOWNLOAD_START_TIME = "MaterialDownloadStartTime";
    /**
     * 素材预下载结束时间
     */
    private static final String MATERIAL_DOWNLOAD_END_TIME = "MaterialDownloadEndTime";

    /**
     * 终端在线播放
     */
    private static final String SCREEN_ONLINE_PLAY = "ScreenOnlinePlay";

    /**
     * When the saved status equals this value, the download window is neither checked nor written.
     */
    private static final Integer STATUS = 1;

    /**
     * Pattern for both download times, so a value such as "2:00" fails to parse.
     */
    private static final String DATE_FORMAT = "HH:mm:ss";

    private static final String UPLOAD_PATH = "/sysupload/stream";

    /**
     * 登陆界面是否开启logo 显示无logo
     */
    private static final String IS_LOGIN_SHOW_LOGO="loginShowLogo";

    /**
     * 30K
     */
    private static final long SELF_LOGO_SIZE = 30 * 1024 ;


    /**
     * Returns an empty BusinessConfig, never null, when no CONFIG row exists for the key.
     */
    @Override
    public BusinessConfig getBusinessByKey(String key) {
        BusinessConfig config = new BusinessConfig();
        // Looks up the row by the CONFIG type and the given key; a null result leaves every field
        // of the returned object unset.
        BaseCode baseCode = baseCodeService.selectByCode(EnumBaseCodeType.CONFIG.getType(),key);
        if(baseCode != null){
            config.setConfigKey(baseCode.getCodeKey());
            config.setConfigValue(baseCode.getCodeValue());
            config.setStatus(baseCode.getStatus());
            config.setCreateDate(baseCode.getCreateTime());
            config.setUpdateDate(baseCode.getUpdateTime());
            config.setConfigMemo(baseCode.getCodeName());
        }

        // Only the self-logo key with a non-empty value is passed through resouceHttp2https; every
        // other key is returned exactly as stored.
        if(StrUtil.equalsIgnoreCase(key, EnumBusinessConfig.SELF_LOGO_URL.getCode())  && StrUtil.isNotEmpty(config.getConfigValue())){
            config.setConfigValue(Https2HttpUtil.resouceHttp2https(config.getConfigValue(),fileAccessUrl));
        }

        return config;
    }

    /**
     * If no logo row exists, nothing is stored and an empty config is returned. The caller must
     * pass a non-null path.
     */
    @Override
    public BusinessConfig setSelfLogo(String path) throws URISyntaxException {
        log.info(" set selfLogo with file : [{}] ",path);
        BusinessConfig config = new BusinessConfig();
        BaseCode baseCode =  baseCodeService.selectByCode(EnumBaseCodeType.CONFIG.getType(),EnumBusinessConfig.SELF_LOGO_URL.getCode());
        if(baseCode !=null){
            //如果path就是当前的值，那么不用进行删除覆盖操作
            if(StrUtil.isNotEmpty(baseCode.getCodeValue()) && !path.contains(baseCode.getCodeValue())){
                // The old file is deleted before the row is updated, so if the update then fails
                // and rolls back, the row still points at a file that has already been removed.
                deleteSelfLogoOnServer(getDeletePath()+baseCode.getCodeValue());
            }
            // The first match of fileAccessUrl, read as a regular expression, is removed so the
            // stored value is relative.
            baseCode.setCodeValue(path.replaceFirst(fileAccessUrl,""));
            baseCodeService.updateByCode(baseCode);
            config.setConfigKey(baseCode.getCodeKey());
            // The returned value is built from the incoming path, not from the relative value just
            // stored.
            config.setConfigValue(Https2HttpUtil.resouceHttp2https(path,fileAccessUrl));
            config.setStatus(baseCode.getStatus());
            config.setCreateDate(baseCode.getCreateTime());
            config.setUpdateDate(baseCode.getUpdateTime());
            config.setConfigMemo(baseCode.getCodeName());

        }
        return config;
    }
    /**
     * Failures, including a URI syntax error, are only logged, so the database update still goes
     * ahead.
     */
    private void deleteSelfLogoOnServer(String url) {
        log.info(" delete deleteSelfLogoOnServer with url:[{}]",url);
        try {
            // A malformed string throws URISyntaxException here, which the catch below logs.
            URI uri = new URI(url);
            // Only files under the configured file server path may be deleted.
            if(!isUnderFileServerPath(uri)){
                log.warn(" delete deleteSelfLogoOnServer with url:[{}] skipped, not under file server path",url);
                return;
            }
            // With the default error handler, a 4xx or 5xx response throws a RestClientException,
            // which the catch also swallows.
            restTemplate.delete(uri);
            log.info(" delete deleteSelfLogoOnServer with url:[{}] success",url);
        }catch (Exception e){
           log.info(" delete deleteSelfLogoOnServer with url:[{}] exption",url,e);
        }

    }

    private boolean isUnderFileServerPath(URI target) throws URISyntaxException {
        URI base = new URI(StrUtil.removeSuffix(fileServerPath, "/") + "/");
        String targetPath = target.getPath();
        // Scheme and authority are compared without regard to case, and a path containing ".."
        // anywhere is rejected even when its prefix matches, so "/files/../x" fails.
        return StrUtil.equalsIgnoreCase(base.getScheme(), target.getScheme())
                && StrUtil.equalsIgnoreCase(base.getRawAuthority(), target.getRawAuthority())
                && targetPath != null && base.getPath() != null
                && !targetPath.contains("..")
                && targetPath.startsWith(base.getPath());
    }

    /**
     * Clears the stored logo to "" and deletes the old file if one was set.
     */
    @Override
    public BusinessConfig resetSelfLogo() throws URISyntaxException {
        BusinessConfig config = new BusinessConfig();
        BaseCode baseCode = baseCodeService.selectByCode(EnumBaseCodeType.CONFIG.getType(),EnumBusinessConfig.SELF_LOGO_URL.getCode());
        if(baseCode !=null){
            if(StrUtil.isNotEmpty(baseCode.getCodeValue())){
                deleteSelfLogoOnServer(getDeletePath()+baseCode.getCodeValue());

            }
            // An empty string is stored instead of removing the row. Later reads skip the URL
            // conversion because their isNotEmpty check fails.
            baseCode.setCodeValue("");
            baseCodeService.updateByCode(baseCode);
            config.setConfigKey(baseCode.getCodeKey());
            config.setConfigValue(baseCode.getCodeValue());
            config.setStatus(baseCode.getStatus());
            config.setCreateDate(baseCode.getCreateTime());
            config.setUpdateDate(baseCode.getUpdateTime());
            config.setConfigMemo(baseCode.getCodeName());

        }
        return config;
    }


    @Override
    public List<BusinessConfig> getAllConfig() {
        // An empty list, not null, is returned when there are no CONFIG rows.
        List<BusinessConfig> configList = Lists.newArrayList();
        List<BaseCode> baseCodeList  = baseCodeService.selectByCodeType(EnumBaseCodeType.CONFIG.getType());
        if(CollectionUtils.isNotEmpty(baseCodeList)){
            for(BaseCode baseCode : baseCodeList){
                BusinessConfig config = new BusinessConfig();
                config.setConfigKey(baseCode.getCodeKey());
                config.setConfigValue(baseCode.getCodeValue());
                // Applies the same logo URL conversion as getBusinessByKey.
                if(StrUtil.equalsIgnoreCase(baseCode.getCodeKey(), EnumBusinessConfig.SELF_LOGO_URL.getCode())  && StrUtil.isNotEmpty(baseCode.getCodeValue())){
                    config.setConfigValue(Https2HttpUtil.resouceHttp2https(baseCode.getCodeValue(),fileAccessUrl));
                }
                config.setStatus(baseCode.getStatus());
                config.setCreateDate(baseCode.getCreateTime());
                config.setUpdateDate(baseCode.getUpdateTime());
                config.setConfigMemo(baseCode.getCodeName());
                // A non-numeric stored value throws NumberFormatException here. For this key,
                // status is overwritten with the parsed value.
                if(StrUtil.equalsIgnoreCase(baseCode.getCodeKey(), EnumBusinessConfig.LOGIN_SHOW_LOGO.getCode())  && StrUtil.isNotEmpty(baseCode.getCodeValue())){
                    config.setLoginShowLogo(Integer.valueOf(baseCode.getCodeValue()));
                    config.setStatus(Integer.valueOf(baseCode.getCodeValue()));
                }
                if( EnumBusinessConfig.SELF_LOGO_URL.getCode().equals(config.getConfigKey())){
                    config.setConfigValue(Https2HttpUtil.resouceHttp2https(config.getConfigValue(),fileAccessUrl));
                }

                configList.add(config);
            }
        }
        return configList;
    }

    /**
     * The class-level transaction rolls back on any exception, so a rejected time range also
     * undoes the ScreenOnlinePlay update above. Each label is added only when its update touched a
     * row, and the labels are joined with commas into the result message.
     */
    @Override
    public  ResultMessage<List<BusinessConfig>> saveBusinessConfig(BusinessConfigSaveDTO businessConfigSaveDTO) throws URISyntaxException {
        List<String> updatedLabels = new ArrayList<>();
        List<BusinessConfig> configs = new ArrayList<>();
        log.info(" BusinessConfigSaveDTO status is : [{}] ",businessConfigSaveDTO.getStatus());
        log.info(" updatePublishConfig with params :  [{}] ",businessConfigSaveDTO);
        // The online-play entry in the result carries only its key and value, with no status,
        // dates or memo.
        BusinessConfig config = new BusinessConfig();
        config.setConfigKey(SCREEN_ONLINE_PLAY);
        config.setConfigValue(String.valueOf(businessConfigSaveDTO.getStatus()));
        BaseCode screenCode = new BaseCode();
        screenCode.setCodeType(EnumBaseCodeType.CONFIG.getType());
        screenCode.setCodeKey(EnumBusinessConfig.SCREEN_ONLINE_PLAY.getCode());
        screenCode.setCodeValue(String.valueOf(businessConfigSaveDTO.getStatus()));
        // updateByCode matches on type and key. A returned count of zero adds no label but does
        // not stop the save.
        int onlinePlayRows = baseCodeService.updateByCode(screenCode);



        configs.add(config);
        if(onlinePlayRows > 0){
            updatedLabels.add("终端在线播放状态");

        }

        // The right side is an int, so STATUS is unboxed and compared by value. A null status
        // throws NullPointerException. Download times are required only when status is not 1.
        if(STATUS != businessConfigSaveDTO.getStatus().intValue() ){

            // Either time being empty throws before any download-time row is written, with error
            // code 10002.
            if(StrUtil.isEmpty(businessConfigSaveDTO.getDownloadBeginTime()) || StrUtil.isEmpty(businessConfigSaveDTO.getDownloadEndTime())){
                throw new BusinessRuntimeException(10002,i18NService.getMessage("insufficient.space"));
            }

            String beginTime = businessConfigSaveDTO.getDownloadBeginTime();
            String endTime = businessConfigSaveDTO.getDownloadEndTime();
            // Both times must match HH:mm:ss, for example "02:00:00".
            DateTime startDate = DateTime.of(beginTime, DATE_FORMAT);
            DateTime endDate = DateTime.of(endTime, DATE_FORMAT);
            // Only equal times are rejected here.
            if(DateUtil.compare(startDate,endDate) == 0){
                log.error(" startTime :[{}] must less than endTime :[{}]",beginTime,endTime);
                throw new BusinessRuntimeException(600003, i18NService.getMessage("business.publish.plan.config.time.error"));
            }


            BaseCode beginDownloadCode = new BaseCode();
            beginDownloadCode.setCodeType(EnumBaseCodeType.CONFIG.getType());
            beginDownloadCode.setCodeKey(EnumBusinessConfig.MATERIAL_DOWNLOAD_START_TIME.getCode());
            beginDownloadCode.setCodeValue(beginTime);
            // Begin and end are written as two separate updates, and each one adds its own label.
            int beginTimeRows = baseCodeService.updateByCode(beginDownloadCode);
            if(beginTimeRows > 0){
                updatedLabels.add("素材预下载开始时间");

            }

            BaseCode endDownloadCode = new BaseCode();
            endDownloadCode.setCodeType(EnumBaseCodeType.CONFIG.getType());
            endDownloadCode.setCodeKey(EnumBusinessConfig.MATERIAL_DOWNLOAD_END_TIME.getCode());
            endDownloadCode.setCodeValue(endTime);
            int endTimeRows = baseCodeService.updateByCode(endDownloadCode);
            if(endTimeRows > 0){
                updatedLabels.add("素材预下载结束时间");

            }



            log.info(" update MATERIAL_DOWNLOAD_START_TIME : [{}] and  MATERIAL_DOWNLOAD_END_TIME : [{}]",beginTime,endTime);
        }


        // The logo is handled on every save, whatever the status.
        BusinessConfig logoConfig;
        //处理上传的logo文件【1.如果设置logo文件地址，则执行保存操作，2.如果没有文件地址则清空logo文件地址】
        if(StrUtil.isNotEmpty(businessConfigSaveDTO.getSelfLogoPath())){
            logoConfig = setSelfLogo(businessConfigSaveDTO.getSelfLogoPath());

        }else{
            logoConfig = resetSelfLogo();
        }
        // The result list always holds exactly two entries, the online-play entry first and the
        // logo entry second.
        configs.add(logoConfig);

        //处理登陆界面是否展示logo
        BaseCode loginShowLogoCode = new BaseCode();
        loginShowLogoCode.setCodeType(EnumBaseCodeType.CONFIG.getType());
        loginShowLogoCode.setCodeKey(EnumBusinessConfig.LOGIN_SHOW_LOGO.getCode());
        loginShowLogoCode.setCodeValue(String.valueOf(businessConfigSaveDTO.getLoginShowLogo()));
        // Like the other updates, this one is skipped in the message unless a row was touched.
        int showLogoRows = baseCodeService.updateByCode(loginShowLogoCode);
        if(showLogoRows > 0){
            updatedLabels.add("登陆页是否展示logo");

        }

        // For example, labels A and B give the message "A,B". When no update touched a row, the
        // message is an empty string.
        return ResultMessage.createSuccessResult(configs,updatedLabels.stream().collect(Collectors.joining(",")));
    }

    /**
     * Returns the file server path for the upload. It throws when the file server returns an empty
     * path.
     */
    @Override
    public String uploadSelfLogo(MultipartFile file) throws IOException {
        log.info(" set selfLogo with file : [{}] ",file.getOriginalFilename());
        String fileName = file.getOriginalFilename();
        // The extension is taken without its dot, so "logo.png" gives "png". A name with no dot
        // gives an empty extension, which the check below rejects.
        String extName = FileUtil.extName(fileName);
        // The match is case-sensitive, so "logo.PNG" is rejected.
        if(!Arrays.asList(SELF_LOGO_TYPE.split(",")).contains(extName)){
            log.error(" file type is illegal ");
            throw new BusinessRuntimeException(600001, i18NService.getMessage("business.logo.file.type.error"));
        }

        // The limit is 30 * 1024 * 1000 = 30,720,000 bytes.
        if(file.getSize() > SELF_LOGO_SIZE * 1000){
            log.error("selfLogo file size:[{}] error,must less than :[{}] ",file.getSize(),SELF_LOGO_SIZE * 1000);
            throw new BusinessRuntimeException(600002, i18NService.getMessage("business.logo.file.size.error"));
        }

        // The name comes from the current millisecond, so uploads in the same millisecond get the
        // same name.
        String uploadName = System.currentTimeMillis() + "."+ extName;
        // The target is fileServerPath, a slash and the generated name, for example ".../123.png".
        // The file's input stream is sent as the body.
        String path = JavaS3Utils.sendPost(fileServerPath + "/" + uploadName, file.getInputStream());
        // An empty path from the file server is treated as a failed upload and raised as error
        // 700007.
        if(StrUtil.isEmpty(path)){
            log.error("upload selfLogo error,please check file upload server");
            throw new BusinessRuntimeException(700007, i18NService.getMessage("business.logo.file.upload.error"));
        }
        return path;

    }


    @Override
    public BusinessConfig getSelfLogo() {
        // Reusing getBusinessByKey applies the logo URL conversion and yields a non-null object
        // even when no logo row exists.
        BusinessConfig logoConfig = getBusinessByKey(EnumBusinessConfig.SELF_LOGO_URL.getCode());
        BaseCode baseCode = baseCodeService.selectByCode(EnumBaseCodeType.CONFIG.getType(),EnumBusinessConfig.LOGIN_SHOW_LOGO.getCode());
        // The login flag is read from a separate row and merged into the logo result.
        if(baseCode !=null){
            // Throws NumberFormatException for a non-numeric value. When no row exists, 0 is used
            // instead.
            logoConfig.setLoginShowLogo(Integer.valueOf(baseCode.getCodeValue()));
        }else{
            logoConfig.setLoginShowLogo(0);
        }

        return logoConfig;
    }

    private String  getDeletePath() {
        // String.replace removes every literal occurrence of UPLOAD_PATH, unlike the regex-based
        // replaceFirst used in setSelfLogo.
        return fileServerPath.replace(UPLOAD_PATH,"");
    }
}
