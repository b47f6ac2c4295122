/*
 * Stand-in for the two licence dongle reader libraries (SZEncrypt.dll, read through
 * authentication/adapter/LicenseLibrary, and goreader.dll, read through LicenseSoftEnLibrary).
 * Those libraries are a device's driver and are not rebuilt here.
 *
 * This library exports the functions the two JNA interfaces declare, and every one of them
 * answers with a failure code: no hard dog and no licence file is ever read, so the service
 * always runs unlicensed with the default channel count and an uploaded licence file is refused.
 * Buffers passed in are left untouched.
 *
 * Build and place: stubs/build-dongle.sh <java.home>
 */

#define DONGLE_FAILURE (-1)

/* LicenseLibrary.readParam */
int readParam(int encryptCompType, int tabId, const char *buf, unsigned char *keyVal, int buflen)
{
    (void) encryptCompType; (void) tabId; (void) buf; (void) keyVal; (void) buflen;
    return DONGLE_FAILURE;
}

/* LicenseSoftEnLibrary.GO_SetLicenseType */
int GO_SetLicenseType(int nInputSource)
{
    (void) nInputSource;
    return DONGLE_FAILURE;
}

/* LicenseSoftEnLibrary.GO_ReadBuffer */
int GO_ReadBuffer(int iCount, unsigned char *pNcBuf, int *len)
{
    (void) iCount; (void) pNcBuf; (void) len;
    return DONGLE_FAILURE;
}

/* LicenseSoftEnLibrary.GO_SetRegFilePath */
int GO_SetRegFilePath(const char *regFilePath)
{
    (void) regFilePath;
    return DONGLE_FAILURE;
}
