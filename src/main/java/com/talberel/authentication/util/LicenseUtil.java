package com.talberel.authentication.util;

import cn.hutool.core.util.StrUtil;

import com.talberel.authentication.adapter.EncryptParamType;
import com.talberel.authentication.adapter.LicenseLibrary;
import com.talberel.authentication.adapter.LicenseSoftEnLibrary;
import com.talberel.authentication.adapter.LicenseType;
import com.talberel.wbs.bean.LicenseInfo;
import com.talberel.wbs.utils.DateUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseUtil {
    private static final Logger log = LoggerFactory.getLogger(LicenseUtil.class);

    private static final int SUCCESS = 0;

    private static final int TIME_STAMP_LENGTH_10 = 10;

    private static final int TIME_STAMP_LENGTH_13 = 13;

    private static final int ERR_CODE = -1992;
    /**
     * 硬件加密狗读取授权文件
     * @param licenseType   证书类型
     * @param encryptParamType  读取内容
     * @param encryptPath   证书路径
     * @return
     */
    public static String readParam(LicenseType licenseType, EncryptParamType encryptParamType, String encryptPath) {
        byte[] paramVal = new byte[128];
        int ret = LicenseLibrary.Instance.readParam(licenseType.ordinal(), encryptParamType.ordinal(), encryptPath, paramVal, paramVal.length);
        //返回结果
        return getReturnStr(ret, paramVal);
    }

    /**
     * 硬件加密狗读取授权文件
     * @param licenseType
     * @param encryptParamType
     * @return
     */
    public static String readParam(LicenseType licenseType, EncryptParamType encryptParamType) {
        return readParam(licenseType, encryptParamType, null);
    }

    /**
     * 软加密狗读取授权文件
     * @param isTemp
     * @return
     */
    public static LicenseInfo getReg(boolean isTemp) {
        log.info("begin to check softDog");
        LicenseInfo licenseReadInfo = new LicenseInfo();
        //证书路径
        String path;
        if (isTemp) {
            //试用证书路径
            path = LicenseSoftEnLibrary.LICENSE_HOME_TEMP;
        } else {
            path = LicenseSoftEnLibrary.LICENSE_HOME;
        }
        //读取信息
        byte[] paramVal = new byte[128];

        //GO_ReadBuffer返回的是InParameter，要确保每次读buffer都在参数中制定缓存最大长度
        int[] len = {128};
        LicenseSoftEnLibrary.Instance.GO_SetLicenseType(LicenseType.DSS_LICENSE_SoftExt.ordinal());
        LicenseSoftEnLibrary.Instance.GO_SetRegFilePath(path + File.separator + "Reg.dat");
        /*------------------ 版本 ------------------------*/
        int ret = LicenseSoftEnLibrary.Instance.GO_ReadBuffer(EncryptParamType.DSS_ENCRYPT_VERSION.ordinal(), paramVal, len);
        if (ret != SUCCESS) {
            log.error(" license file : [{}] is error", path + File.separator + "Reg.dat");
            licenseReadInfo.setValid(false);
            licenseReadInfo.setErrorMsg("license.file.type.error");
            return licenseReadInfo;
        }
        String version = getReturnStr(ret, paramVal);
        log.info(" license info version : [{}]", version);
        licenseReadInfo.setDogLicenseVersion(version);

        /*--------------------- 过期时间 ---------------------*/
        len = new int[]{128};
        ret = LicenseSoftEnLibrary.Instance.GO_ReadBuffer(EncryptParamType.DSS_ENCRYPT_EXPIRETIME.ordinal(), paramVal, len);
        String dogLicenseTime = getReturnStr(ret, paramVal);
        Date date ;
        if (StringUtils.isNotEmpty(dogLicenseTime)) {
            log.info(" license info dogLicenseTime : [{}]", dogLicenseTime);
            if( dogLicenseTime.length() == TIME_STAMP_LENGTH_10){
                date = new Date( Long.parseLong(dogLicenseTime)*1000 );
            } else {
                date = new Date( Long.parseLong(dogLicenseTime) );
            }
            log.info(" license info dogLicenseTime : [{}]", date);
            licenseReadInfo.setDogLicenseTime(DateUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"));
        }
        if (StrUtil.isNotEmpty(licenseReadInfo.getDogLicenseTime())
                    && DateUtils.string2Date(licenseReadInfo.getDogLicenseTime()) != null
                    && DateUtils.string2LastDate(licenseReadInfo.getDogLicenseTime()) != null
                    && DateUtils.compareTime(DateUtils.string2LastDate(licenseReadInfo.getDogLicenseTime()),new Date()) <= 0) {
                log.info("import license expired...");
                licenseReadInfo.setValid(false);
                licenseReadInfo.setErrorMsg("license.time.overdue.error");
                return licenseReadInfo;
        }
        /*--------------------- 通道数量 ---------------------*/
        len = new int[]{128};
        ret = LicenseSoftEnLibrary.Instance.GO_ReadBuffer(EncryptParamType.DSS_ENCRYPT_CHANNEL_NUM.ordinal(), paramVal, len);
        String channelNum = getReturnStr(ret, paramVal);
        if (StringUtils.isNotEmpty(channelNum)) {
            /*授权信息中可能存在 \0 ,此处为了设置正确的通道默认逻辑*/
            channelNum = channelNum.replaceAll("\\u0000"," ");
            String[] arr = channelNum.split(" ");
            int num = Integer.parseInt(arr[0]);
            log.info(" license info dogLicenseNum : [{}]", num);
            licenseReadInfo.setDogLicenseNum(num);
        }

        licenseReadInfo.setValid(true);
        licenseReadInfo.setAuthType(2);
        licenseReadInfo.setSoftDog(true);
        return licenseReadInfo;
    }


    /**
     * 对返回结果做处理
     * @param ret
     * @param params
     * @return
     */
    public static String getReturnStr(int ret, byte[] params) {
        if (ret == SUCCESS) {
            String resultStr = null;
            try {
                resultStr = new String(params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
            if (resultStr != null) {
                //字符串首尾去空
                resultStr = resultStr.trim();
            }
            return resultStr;
        } else {
            return "";
        }
    }

}
