/*
 * Imports a password-protected zip archive made by the matching JSON export. The stream is written
 * to a temporary zip and extracted into a sibling folder, and export.json in that folder's root is
 * parsed into a list of the subclass's target type. Each element goes in file order to doImport,
 * along with the extraction folder. The temporary folder and zip are removed whether the import
 * succeeds or fails.
 */
package com.talberel.program.importing;

import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.program.constant.Constant;
import com.talberel.program.exporting.BaseJsonExport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import net.lingala.zip4j.ZipFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导入BaseJsonExport导出的压缩包：解压（密码Constant.zipPawss），读取export.json中的对象数组，
 * 逐个交给doImport处理，最后删除临时文件
 */
public abstract class BaseJsonImport<T> implements BaseImport {

    Logger logger = LoggerFactory.getLogger(BaseJsonImport.class);

    @Override
    public void importing(InputStream is) {
        // The nanoTime suffix keeps the temporary files of separate imports apart.
        String path = Constant.systemDir + File.separator + "import" + File.separator + "Template" + System.nanoTime();
        String zipPath = path + ".zip";
        try (ZipFile zipFile = new ZipFile(FileUtil.writeFromStream(is, zipPath), Constant.zipPawss.toCharArray())) {
            zipFile.extractAll(path);
            String json = FileUtil.readUtf8String(path + File.separator + "export.json");
            List<T> list = JSON.parseArray(json, getTargetClass());
            logger.info("开始导入，共{}条", list.size());
            for (T targetObj : list) {
                // 目录以分隔符结尾，doImport直接拼接文件名
                doImport(targetObj, path + File.separator);
            }
            logger.info("导入结束");
        } catch (IOException e) {
            e.printStackTrace();
            logger.error("导入文件解析发生错误", e);
            // Checked I/O errors, including zip4j's ZipException, are rethrown unchecked. A
            // runtime exception from doImport instead stops the loop and leaves earlier elements
            // imported; cleanup still runs in both cases.
            throw new UncheckedIOException("导入文件解析发生错误", e);
        } finally {
            BaseJsonExport.deleteDir(path);
            FileUtil.del(zipPath);
        }
    }

    /**
     * Tells fastjson which element type to build from the JSON array.
     */
    abstract Class<T> getTargetClass();

    /**
     * dirPath ends with a separator, so file names from the element can be appended directly.
     */
    abstract void doImport(T targetObj, String dirPath);
}
