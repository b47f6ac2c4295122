/*
 * Writes zip archives through zip4j, optionally protected by a password. One entry point adds a
 * list of files and folders, and the other adds a single folder. Both build the ZipFile and
 * ZipParameters from the same password, so either every entry is encrypted or none is. The ZipFile
 * is closed by try-with-resources.
 */
package com.talberel.wbs.utils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * 压缩工具类（zip4j），可设置解压密码
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 将文件及文件夹压缩到 zip 包根目录
     *
     * @param zipPath zip 包路径
     * @param pwd     解压密码，为空时不加密
     * @param files   待压缩的文件或文件夹
     */
    public static void compress(String zipPath, String pwd, File[] files) throws IOException {
        // If zipPath already names an archive, zip4j adds the entries to it rather than replacing
        // it.
        try (ZipFile zipFile = newZipFile(zipPath, pwd)) {
            ZipParameters parameters = buildParameters(pwd);
            for (File file : files) {
                // A folder is added under its own name as the top entry, while a file goes to the
                // archive root.
                if (file.isDirectory()) {
                    zipFile.addFolder(file, parameters);
                } else {
                    zipFile.addFile(file, parameters);
                }
            }
        }
    }

    /**
     * 将文件夹（含文件夹本身）压缩为 zip 包
     *
     * @param zipPath zip 包路径
     * @param dir     待压缩的文件夹
     * @param pwd     解压密码，为空时不加密
     */
    public static void compressToFolder(String zipPath, String dir, String pwd) throws IOException {
        try (ZipFile zipFile = newZipFile(zipPath, pwd)) {
            zipFile.addFolder(new File(dir), buildParameters(pwd));
        }
    }

    private static ZipFile newZipFile(String zipPath, String pwd) {
        // The password is set on the ZipFile because zip4j needs it there to encrypt entries. With
        // an empty password, none is set.
        return StringUtils.isEmpty(pwd) ? new ZipFile(zipPath) : new ZipFile(zipPath, pwd.toCharArray());
    }

    /**
     * 使用标准 zip 加密，常用解压工具均可解压
     */
    private static ZipParameters buildParameters(String pwd) {
        ZipParameters parameters = new ZipParameters();
        // Encryption flags are set only with a non-empty password, matching the choice made in
        // newZipFile.
        if (StringUtils.isNotEmpty(pwd)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        return parameters;
    }
}
