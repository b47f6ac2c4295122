/*
 * Holds shared export settings: the zip password, a base directory taken once from the JVM working
 * directory, a root directory code, and the Type enum. Type maps each content type key to a
 * numeric file type code and a card image name.
 */
package com.talberel.program.constant;

import java.io.UnsupportedEncodingException;

public class Constant {
    /**
     * zip文件加密密码
     */
    public static final String zipPawss = "ZIP_PASSWORD_PLACEHOLDER";

    private static final String USER_DIR = "user.dir";

    /**
     * This is computed once, when the class loads, so later changes to user.dir are not seen here.
     */
    public static String systemDir = getWebRootPath();

    /**
     * Re-encoding through UTF-8 gives back the same text. The path is then cut at the first
     * "\bin", so "D:\app\bin\x" becomes "D:\app". Paths that use forward slashes are returned
     * uncut.
     */
    public static String getWebRootPath() {
        String property = System.getProperty(USER_DIR);
        String root = "";
        try {
            root = new String(property.getBytes("UTF-8"), "UTF-8");
            if (root.indexOf("\\bin") != -1) {
                root = root.substring(0, root.indexOf("\\bin"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return root;
    }

    public static String rootDirCode = "001";

    /**
     * Each constant holds a lowercase key, a file type code (1 video, 2 audio, 3 picture, 6 pdf,
     * empty when none) and an image name, which is empty for MEDIA and MUSIC. Upper-casing the key
     * gives the constant name, so Enum.valueOf can resolve a key, as main does.
     */
    public enum Type {
        // 文件类型(1:视频、2:音频、3:图片、6:pdf)
        PICTURE("picture","3","图片-卡片.png"),
        VIDEO("video","1","视频-卡片.png"),
        PDF("pdf","6","pdf-卡片.png"),
        MONITOR("monitor","","监控-卡片.png"),
        TEXTS("texts","","文字.png"),
        WEATHER("weather","","天气.png"),
        TIME("time","","时间.png"),
        COUNTDOWN("countdown","","倒计时.png"),
        WEB("web","","网页.png"),
        MEDIA("media","",""),
        BUTTON("button","","按钮.png"),
        MUSIC("music","2","");
        String type;
        String fileType;
        String fileName;

        Type(String type,String fileType,String fileName) {
            this.type = type;
            this.fileType = fileType;
            this.fileName = fileName;
        }

        public String getType() {
            return type;
        }
        public String getFileType(){
            return this.fileType;
        }
        public String getFileName() {return fileName;}
    }
    public static void main(String[] args) {
        Type type = Enum.valueOf(Type.class, "picture".toUpperCase());
        System.out.println(1);
    }

}
