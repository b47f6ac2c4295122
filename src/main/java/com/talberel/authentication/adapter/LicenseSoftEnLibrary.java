/*
 * JNA binding to a native license reader DLL in the JRE's jnidog folder. It also defines where the
 * license, backup and registration files live under the JRE's bin directory.
 */
package com.talberel.authentication.adapter;

import com.sun.jna.Native;
import com.sun.jna.Library;

import java.io.File;

public interface LicenseSoftEnLibrary extends Library {

    /**
     * Every path below is built from the running JRE's home directory.
     */
    String jreHome = System.getProperty("java.home");

    String DLL_PATH = jreHome + "\\jnidog\\win64\\goreader.dll";

    String LICENSE_HOME = jreHome + File.separator + "bin" + File.separator + "License" + File.separator;

    String LICENSE_HOME_TEMP = jreHome + "\\bin\\LicenseTemp\\";

    String LICENSE_FILE_SUFFIX = "dat";

    String REG_NAME = "Reg.dat";

    String LICENSE_NAME = "License.dat";

    String REG_FILE_PATH = LICENSE_HOME + File.separator + REG_NAME;

    String REG_FILE_TEMP_PATH = LICENSE_HOME_TEMP + File.separator + REG_NAME;

    String LICENSE_FILE_PATH = LICENSE_HOME + File.separator + LICENSE_NAME;

    /**
     * The DLL is loaded once, when this interface is initialized. A load failure surfaces as an
     * UnsatisfiedLinkError at first use of Instance.
     */
    LicenseSoftEnLibrary Instance = (LicenseSoftEnLibrary) Native.loadLibrary(DLL_PATH, LicenseSoftEnLibrary.class);


    /**
     * 设置授权证书读取模式
     *
     * @param nInputSource
     * @return
     */
    int GO_SetLicenseType(int nInputSource);

    int GO_ReadBuffer(int iCount, byte[] pNcBuf, int[] len);

    /**
     * 设置注册文件路径
     *
     * @param regFilePath
     * @return
     */
    int GO_SetRegFilePath(String regFilePath);

    String LICENSE_BACK_NAME = "LicenseBackUp.dat";


}
