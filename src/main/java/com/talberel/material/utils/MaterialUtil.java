/*
 * Builds on-demand folder paths under the process working directory, decodes Base64 data-URI
 * images into files, and posts local files to a file server through JavaS3Utils. Each folder
 * getter goes through getTempFolderPath, which calls getWebRootPath, so each call re-checks the
 * disk and creates any missing folder. MUSIC_IMAGE_PATH and PDF_IMAGE_PATH call
 * getFileLocalImageFolder when the class is initialised, so loading the class already creates
 * tempFolder/image.
 */
package com.talberel.material.utils;

import cn.hutool.core.io.FileUtil;

import com.talberel.wbs.utils.JavaS3Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

/**
 * 素材上传辅助工具类
 */
public class MaterialUtil {

    private static final Logger log = LoggerFactory.getLogger(MaterialUtil.class);

    /**
     * 临时文件夹名称
     */
    public static final String TEMP_FOLDER = "tempFolder";
    /**
     * 用户路径标识
     */
    private static final String USER_DIR = "user.dir";
    /**
     * 图片文件目录名称
     */
    private static final String IMAGE = "image";
    /**
     * 缩略图文件目录名称
     */
    private static final String THUMBNAIL = "thumbnail";

    /**
     * 服务资源文件目录名称
     */
    private static final String MPS = "mps";

    /**
     * ffmpeg执行文件名称
     */
    private static final String FFMPEG = "ffmpeg/ffmpeg64.exe";
    /**
     * 音频文件默认素材封面图片路径
     */
    public static final String MUSIC_IMAGE_PATH = getFileLocalImageFolder() + File.separator
            + "material_Music.png";
    /**
     * PDF文件默认截图路径
     */
    public static final String PDF_IMAGE_PATH = getFileLocalImageFolder() + File.separator
            + "document_PDF.png";

    private static final String POINT = ".";

    /**
     * 视频截图时间点，默认为视频开始2s
     */
    public static final int PIC_SHOT_TIME = 2;

    /**
     * 获取临时文件夹路径
     */
    public static String getTempFolderPath() {
        // The root may use backslashes while "/" is appended here, so a root of C:\app gives
        // C:\app/tempFolder.
        String path = getWebRootPath() + "/" + TEMP_FOLDER;
        if (!FileUtil.exist(path)) {
            FileUtil.mkdir(path);
        }
        return path;
    }

    /**
     * 获取临时文件图片文件夹路径
     */
    public static String getFileLocalImageFolder() {
        String path = getTempFolderPath() + "/" + IMAGE;
        if (!FileUtil.exist(path)) {
            FileUtil.mkdir(path);
        }
        return path;
    }

    /**
     * 获取临时文件ffmpeg执行文件路径
     */
    public static String getFfmpegPath() {
        // Only the parent folders (tempFolder/ffmpeg) are created, and the executable itself is
        // neither created nor copied, so the returned path may point to no file.
        String path = getTempFolderPath() + "/" + FFMPEG;
        if (!FileUtil.exist(path)) {
            FileUtil.mkParentDirs(path);
        }
        return path;
    }

    /**
     * 获取临时文件缩略图文件夹路径
     */
    public static String getThumPathImageFolder() {
        String path = getTempFolderPath() + "/" + THUMBNAIL;
        if (!FileUtil.exist(path)) {
            FileUtil.mkdir(path);
        }
        return path;
    }

    /**
     * 将图片Base64裸流转换为文件
     *
     * @param imgBase64 图片的Base64格式信息
     * @param filePath 图片本地保存路径（不含后缀）
     * @param fileName 图片名称（不含后缀）
     * @return 带后缀的图片名称
     */
    public static String convertBase64ToImage(String imgBase64, String filePath, String fileName) {
        // 去除图片前缀
        String[] imgArr = imgBase64.split(",");
        // Expects a prefix such as "data:image/png;base64," before the comma; input with no comma
        // throws ArrayIndexOutOfBoundsException here, because only decoding and IO failures are
        // caught.
        String img = imgArr[1];
        // 解码，然后将字节转换为文件
        Base64.Decoder base64Decoder = Base64.getMimeDecoder();
        byte[] bytes;
        try {
            // A decoding failure returns null instead of propagating.
            bytes = base64Decoder.decode(img);
        } catch (IllegalArgumentException e) {
            return null;
        }
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes)) {
            BufferedImage image = ImageIO.read(byteArrayInputStream);
            // ImageIO.read returns null when no registered reader recognises the bytes, so
            // non-image data yields null.
            if (image == null) {
                return null;
            }
            // The format comes from the prefix: "data:image/png;base64" splits on "/" to
            // "png;base64", then on ";" to "png", which serves as both file extension and writer
            // format name.
            String[] suffix = imgArr[0].split("/");
            suffix = suffix[1].split(";");
            fileName = fileName + POINT + suffix[0];
            // The extension is appended to filePath as well, so filePath must be given without
            // one.
            File imageFile = new File(filePath + POINT + suffix[0]);
            imageFile.createNewFile();
            // ImageIO.write returns false when no writer exists for that format name; null is then
            // returned, while the empty file created above stays on disk.
            boolean written = ImageIO.write(image, suffix[0], imageFile);
            System.out.println(written);
            if (!written) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return fileName;
    }

    /**
     * 上传文件到文件服务器
     *
     * @param uploadPath 文件服务器地址
     * @param imgPath 需要上传的文件本地全路径
     */
    public static String uploadToServer(String uploadPath, String imgPath) {
        String returnPath = null;
        // The stream is closed after sendPost returns; any exception is logged and null is
        // returned.
        try (InputStream in = new FileInputStream(imgPath)) {
            returnPath = JavaS3Utils.sendPost(uploadPath, in);
        } catch (Exception e) {
            log.error("上传文件到文件服务器异常", e);
            log.error("filename: [{}],upload failed,can't upload to file server!", imgPath);
        }
        return returnPath;
    }

    /**
     * 获取程序运行路径
     */
    public static String getWebRootPath() {
        // 获取跟目录
        String path = System.getProperty(USER_DIR);
        String rootPath = "";
        try {
            rootPath = new String(path.getBytes("UTF-8"), "UTF-8");
            // Everything from the first "\bin" is cut, so C:\app\bin becomes C:\app; paths using
            // "/" are never trimmed.
            if (rootPath.indexOf("\\bin") > -1) {
                rootPath = rootPath.substring(0, rootPath.indexOf("\\bin"));
            }
        } catch (UnsupportedEncodingException e) {
            log.error("获取程序运行路径异常", e);
        }
        return rootPath;
    }

    /**
     * 获取素材后台服务部署路径父目录
     */
    public static String getProjectRootPath() {
        String rootPath = getWebRootPath();
        // C:\deploy\mps\svc becomes C:\deploy; a root without "\mps" is returned unchanged.
        if (rootPath.indexOf("\\" + MPS) > -1) {
            rootPath = rootPath.substring(0, rootPath.indexOf("\\" + MPS));
        }
        return rootPath;
    }

}
