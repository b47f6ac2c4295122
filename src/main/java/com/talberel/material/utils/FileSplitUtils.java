/*
 * Splits files into pieces and joins them again, in two independent schemes. split cuts a file
 * into fixed-size chunks named with a five-digit counter, and combinateFormChips concatenates
 * every file in a directory in sorted name order. getSplitFile cuts a file into a given number of
 * roughly equal .tmp pieces through getWrite, and merge rebuilds a file from those numbered
 * pieces. Each joining method depends on the naming its splitter produced.
 */
package com.talberel.material.utils;

import com.talberel.wbs.exception.BusinessRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FileSplitUtils {

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes per chunk.
     */
    public final static int DEFAULT_SIZE = 1024 * 1024 * 4;  // 默认按照4M大小拆分

    public static void split(File srcFile, String outputDir) throws IOException {
        split(srcFile, outputDir, DEFAULT_SIZE);
    }

    /**
     * 文件拆分
     * @param srcFile
     * @param outputDir
     * @param size
     * @throws IOException
     */
    public static void split(File srcFile, String outputDir, int size) throws IOException {
        // IOUtils.read keeps reading until the buffer is full or the stream ends, so every chunk
        // except the last has exactly size bytes; a 10 MiB file at the default size gives
        // name_10000 and name_10001 of 4 MiB and name_10002 of 2 MiB, and an empty file gives no
        // chunk.
        try(FileInputStream inputStream = FileUtils.openInputStream(srcFile);) {
            File temp = null;
            byte[] buffer = new byte[size];
            int len = 0;
            // Starting at 10000 keeps the suffix at five digits, so the string sort in
            // combinateFormChips follows numeric order up to name_99999; a chunk named name_100000
            // would sort before name_10001.
            int i = 10000;
            while ((len = IOUtils.read(inputStream, buffer)) > 0) {
                temp = FileUtils.getFile(outputDir, srcFile.getName() + "_" + String.valueOf(i));
                if (temp != null) {
                    // 只写出本次实际读到的字节
                    FileUtils.writeByteArrayToFile(temp, Arrays.copyOf(buffer, len));
                }
                i++;
            }
        }
    }

    /**
     * 把分割后的文件合并成一个文件
     * @param inputDir
     * @param destFile
     * @throws IOException
     */
    public static void combinateFormChips(String inputDir, File destFile) throws IOException {
        File inputPath = FileUtils.getFile(inputDir);
        if (inputPath != null) {
            String[] files = inputPath.list();
            // The destination is created or truncated before the listing is checked, so a failed
            // listing still leaves an empty destFile behind.
            try (FileOutputStream outputStream = FileUtils.openOutputStream(destFile);) {
                if (null == files) {
                    throw new BusinessRuntimeException(10009, "");
                }
                // Names sort as strings and every entry is appended, so the directory should hold
                // only the chunks of one file.
                Arrays.sort(files);
                byte[] data = null;
                for (String fileName : files) {
                    File file = FileUtils.getFile(inputPath, fileName);
                    data = FileUtils.readFileToByteArray(file);
                    IOUtils.write(data, outputStream);
                }
            }
        }
    }

    public static void getSplitFile(String path, String outDir, int count) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(new File(path), "r");
            long length = raf.length();
            // Each of the first count-1 pieces aims to end at (i+1)*maxSize; a count of 0 throws
            // ArithmeticException here, which the catches below do not handle.
            long maxSize = length / count;
            long offSet = 0L;
            for (int i = 0; i < count - 1; i++) {
                // 第一个分割文件是（0,maxSize），然后接下来（1*maxSize,2*maxSize）
                long begin = offSet;
                long end = (i + 1) * maxSize;
                // getWrite returns where it actually stopped, and that becomes the next begin, so
                // pieces neither overlap nor leave gaps. Example: 10,000 bytes with count 3 gives
                // maxSize 3,333; piece 0 stops at 4,096, piece 1 runs from 4,096 to 7,168, and the
                // last piece takes the remaining 2,832 bytes.
                offSet = getWrite(path, i, begin, end, outDir);
            }
            // Skipped when earlier pieces already reached the end of the file, so the last index
            // may get no piece.
            if ((length - offSet) > 0) {
                // 读取最后剩余的部分
                getWrite(path, count - 1, offSet, length, outDir);
            }
        } catch (FileNotFoundException e) {
            System.out.println("没有找到文件");
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写出操作
     *
     * @param file
     * @param index
     * @param begin
     * @param end
     * @return
     */
    public static long getWrite(String file, int index, long begin, long end, String outDir) {
        File srcFile = new File(file);
        // Only the text before the first dot is kept, so "movie.part.mp4" writes movie_0.tmp,
        // movie_1.tmp and so on into outDir.
        String[] split = srcFile.getName().split("\\.");
        String baseName = split[0];
        long endPointer = 0L;
        // 建立分割文件的读取数据
        // 创建写入分割文件
        try (RandomAccessFile in = new RandomAccessFile(srcFile, "r");
                RandomAccessFile out = new RandomAccessFile(new File(outDir + File.separator + baseName + "_" + index + ".tmp"), "rw")) {
            byte[] b = new byte[1024];
            int n = 0;
            in.seek(begin);
            // The pointer is tested before each 1,024-byte read, so a piece ends at the first
            // block boundary past end, up to 1,024 bytes beyond it, or at end of file.
            while (in.getFilePointer() <= end && (n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            // 定义当前读到的点
            endPointer = in.getFilePointer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Any I/O failure is rethrown unchecked.
        return endPointer;
    }


    /**
     * 将所有读取的文件放进一个文件中
     *
     * @param file
     * @param tempFile
     */
    public static void merge(String file, String tempFile, int tempCount) {
        RandomAccessFile raf = null;
        File tempPath = new File(tempFile);
        // Pieces are located from the temp file's directory plus its name up to the first dot,
        // e.g. "/tmp/movie.mp4" gives /tmp/movie_0.tmp through /tmp/movie_<tempCount-1>.tmp, which
        // matches getWrite's naming when outDir is that directory.
        String baseName = new File(tempPath.getParentFile(), tempPath.getName().split("\\.")[0]).getPath();
        try {
            raf = new RandomAccessFile(new File(file), "rw");
            // Truncating first keeps leftover bytes of an older, longer file from trailing the
            // merged data.
            raf.setLength(0);
            for (int i = 0; i < tempCount; i++) {
                // Pieces are appended strictly by index; a missing piece throws and leaves the
                // target holding only the pieces written so far.
                try (RandomAccessFile reader = new RandomAccessFile(new File(baseName + "_" + i + ".tmp"), "r")) {
                    byte[] b = new byte[1024];
                    int n = 0;
                    while ((n = reader.read(b)) != -1) {
                        // 顺序追加写入
                        raf.write(b, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
