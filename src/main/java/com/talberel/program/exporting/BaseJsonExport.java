/*
 * Builds a password-protected zip export. getPath reserves a fresh folder named by timestamp, and
 * create fills it with export.json, a JSON array of one object per id from the subclass's
 * getTargetObj. It then zips the folder's entries with the shared password and deletes the folder,
 * returning the zip path. If writing or zipping fails, it deletes the folder and throws an
 * unchecked exception.
 */
package com.talberel.program.exporting;

import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSONWriter;
import com.talberel.program.constant.Constant;
import com.talberel.wbs.exception.ValidatorException;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.ZipUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseJsonExport<T> implements BaseExport {

    Logger logger = LoggerFactory.getLogger(BaseJsonExport.class);

    /**
     * Loops until it gets a timestamped folder that has no zip of the same name. If mkdir succeeds
     * but that zip exists, the new folder is removed and the method retries. If the folder already
     * exists, it waits for the next second. If mkdir fails and the folder still does not exist,
     * the path is returned anyway.
     */
    protected String  getPath() {
        String folderPrefix = "Template";
        while (true) {
            String nowTime = DateUtils.getCurrDatetimeStr("yyyyMMddHHmmss");
            String path = Constant.systemDir + File.separator + "export" + File.separator+folderPrefix+nowTime;
            File file = new File(path);
            file.getParentFile().mkdirs();
            if (file.mkdir()) {
                if (!new File(path + ".zip").exists()) {
                    return path;
                }
                file.delete();
            } else if (!file.exists()) {
                return path;
            }
            try {
                // Sleeps until the next second boundary so the timestamp changes; for example, at
                // 12:00:05.250 it sleeps 750 ms.
                Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers can still detect the
                // interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }


    @Override
    public String create(List<Long> ids) {
        String path = getPath();
        String exportFileName = "export.json";
        String tempFilePath = path + File.separator + exportFileName;
        if (!FileUtil.exist(tempFilePath)) {
            FileUtil.mkParentDirs( tempFilePath);
        }
        File file = new File(tempFilePath);
        // Objects are streamed one at a time into a single UTF-8 array, so an empty id list
        // produces "[]". Both writers close when the block ends.
        try (OutputStreamWriter fileWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file)), "UTF-8"); JSONWriter writer = new JSONWriter(fileWriter)) {
            logger.info("准备需要导出的模板文件");
            writer.startArray();
            for (Long id : ids) {
                writer.writeObject(getTargetObj(id,path));
            }
            writer.endArray();
            logger.info("模板文件准备完毕");
        } catch (ValidatorException e) {
            throw e;
        }catch (IOException e) {
            e.printStackTrace();
            logger.error("模板文件准备发生错误", e);
            deleteDir(path);
            throw new UncheckedIOException(e);
        }

        String zipPath = path + ".zip";
        try {
            logger.info("开始压缩模板文件");
            File[] fs = new File(path).listFiles();
            // listFiles is null if the folder is missing or unreadable; then no zip is made and
            // the export fails.
            if (fs != null) {
                // Every entry in the folder is zipped, including any files that getTargetObj wrote
                // there beside export.json.
                ZipUtils.compress(zipPath, Constant.zipPawss, fs);
            } else {
                throw new IOException("无法列出模板文件夹");
            }
            logger.info("压缩模板文件结束");
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("压缩模板文件出现错误", e);
            deleteDir(path);
            throw new IllegalStateException("压缩模板文件出现错误", e);
        }

        // The folder is removed once zipping succeeded; on failure it is removed above.
        deleteDir(path);
        logger.info("模板文件压缩包路径：{}", zipPath);
        return zipPath;
    }


    /**
     * Deletes a file or a whole directory tree depth first, so each folder is emptied before its
     * own delete. The results of delete are ignored, so anything that cannot be removed stays
     * without an error.
     */
    public static void deleteDir(String dirPath){
        File file = new File(dirPath);
//        判断是否为文件
        if(!file.isFile()){
//            不是文件,按文件夹处理
            File[] files = file.listFiles();
//            判断能否列出子文件
            if(files == null){
//                无法列出时直接删除
                file.delete();
            }else {
//                遍历删除文件夹下面的所有文件
                for (int i = 0; i < files.length; i++) {
                    deleteDir(files[i].getAbsolutePath());
                }
//                遍历完后删除顶层文件夹
                file.delete();
            }
        }else {
//            是文件就直接删除
            file.delete();
        }

    }

    /**
     * Builds the object written for one id. It receives the export folder so it can place extra
     * files there for the zip.
     */
    abstract T getTargetObj(Long id,String path);

}
