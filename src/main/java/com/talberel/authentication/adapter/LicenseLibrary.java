package com.talberel.authentication.adapter;

import com.sun.jna.Native;
import com.sun.jna.Library;

/**
 * JNA binding to the win64 dongle DLL (one calling convention there). Each method binds to the DLL export with the same name, so
 * renaming a method breaks the call.
 */
public interface LicenseLibrary extends Library {


    String jreHome = System.getProperty("java.home");
    /**
     * The backslash separators make this path valid on Windows only. It points under the running
     * JRE's home, not under the application.
     */
    String dllPath = jreHome + "\\jnidog\\win64\\SZEncrypt.dll";
    /**
     * Loaded when the interface is first initialized. If the load fails, that first access throws
     * UnsatisfiedLinkError and later accesses throw NoClassDefFoundError.
     */
    LicenseLibrary Instance = (LicenseLibrary) Native.loadLibrary(dllPath, LicenseLibrary.class);


    /**
     * Function name : ReadParam This function reads the parameter of encrypt dog
     * specified tabId.
     *
     * @param tabId  - The id of encrypt dog The parameters of specified tabId are the items that can
     *               be obtained according to EncryptParamType. Look through EncryptParamType to see
     *               the items.
     *               DSS_ENCRYPT_VERSION - String type parameter access DSS_ENCRYPT_CHANNEL_NUM
     *               - Integer type parameter access DSS_ENCRYPT_EXPIRETIME - A string of "month/date/year"
     *               format DSS_ENCRYPT_DEVICE_NUM - Integer type parameter access DSS_ENCRYPT_PROVIDER
     *               - String type parameter access
     */
    public int readParam(int encryptCompType, int tabId, String buf, byte[] keyVal, int buflen);


}
