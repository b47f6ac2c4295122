/*
 * Drives an external ffmpeg executable through ProcessBuilder to grab a frame from a video, resize
 * an image and read basic stream details from a video. Each public method first strips one leading
 * slash from its paths on Windows, checks that the input file exists, builds an argument list and
 * starts ffmpeg. The frame and resize paths discard ffmpeg's output on background threads through
 * drainOutput and return the output path cut down to the part starting at the temp folder, or null
 * on failure. getVedioInfo collects ffmpeg's output through processVedio and parses it with Perl5
 * regular expressions into a VideoInfoBean.
 */
package com.talberel.material.utils;

import com.alibaba.fastjson.JSON;
import com.talberel.material.beans.VideoInfoBean;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.FilePathCheckUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FfmpegUtil {

    private static final Logger log = LoggerFactory.getLogger(FfmpegUtil.class);

    /**
     * Read once when the class loads; each method still lowercases it again before looking for
     * "win".
     */
    private static String osName = System.getProperty("os.name").toLowerCase();

    /**
     * 获取缩略图
     *
     * @param seconds    截取的时间点
     * @param targetPath 输出图片的全路径
     * @param picWidth   图片的宽
     * @param picHeight  图片的高
     * @return
     */
    public static String processImg(String video_path, String ffmpeg_path, String targetPath, String seconds, Long picWidth, Long picHeight) {
        video_path = FilePathCheckUtil.verifyNonNullString(video_path);
        targetPath = FilePathCheckUtil.verifyNonNullString(targetPath);
        // On Windows a path such as "/C:/ffmpeg/bin/ffmpeg.exe" loses only its first slash and
        // becomes "C:/ffmpeg/bin/ffmpeg.exe"; replaceFirst takes "/" as a regex, which matches the
        // slash literally.
        if (osName.toLowerCase().contains("win")) {
            if (video_path.startsWith("/")) {
                video_path = video_path.replaceFirst("/", "");
            }
            if (ffmpeg_path.startsWith("/")) {
                ffmpeg_path = ffmpeg_path.replaceFirst("/", "");
            }
            if (targetPath.startsWith("/")) {
                targetPath = targetPath.replaceFirst("/", "");
            }
        }
        // A missing video returns null before any process is started.
        File file = new File(video_path);
        if (!file.exists()) {
            log.error("路径[" + video_path + "]对应的视频文件不存在,无法截取!");
            return null;
        }
        // The finished command is ffmpeg -ss <seconds> -i <video> -y -f image2 -t 2.001 -s WxH
        // <target>; placing -ss before -i seeks in the input before decoding, and -y lets an
        // existing target be overwritten without a prompt.
        List<String> commands = new ArrayList<String>();
        commands.add(ffmpeg_path);
        commands.add("-ss");
        commands.add(seconds);
        commands.add("-i");
        commands.add(video_path);
        commands.add("-y");
        // 设置视频截取帧为JPEG格式的图片
        commands.add("-f");
        commands.add("image2");
        commands.add("-t");
        commands.add("2.001");
        commands.add("-s");
        // 设置截图大小
        commands.add(picWidth + "x" + picHeight);
        commands.add(targetPath);
        try {

            // Every argument, the executable included, goes through verifyNonNullString once the
            // list is complete, and the returned values replace the originals in the launched
            // command.
            commands = commands.stream().map(s -> {
                return FilePathCheckUtil.verifyNonNullString(s);
            }).collect(Collectors.toList());


            ProcessBuilder builder = new ProcessBuilder(commands);
            Process process = builder.start();
            // 截取中
            drainOutput(process);
            // drainOutput(process) must start draining the output first. Otherwise ffmpeg can block
            // on a full pipe and this untimed waitFor never returns. ffmpeg exits 1 here even when
            // the frame is written (image2 refuses the later frames of -t 2.001 under one name), so
            // a missing target file, not the exit code, marks a failure and returns null.
            process.waitFor();
            // 关闭进程
            process.destroy();
            if (!new File(targetPath).isFile()) {
                log.error("图片截取失败：" + targetPath);
                return null;
            }
            log.info("图片截取成功：" + targetPath);
            // Keeps the path from the last "/" + TEMP_FOLDER onward, e.g. "/data/app/" +
            // TEMP_FOLDER + "/a.jpg" gives "/" + TEMP_FOLDER + "/a.jpg"; if no such segment
            // exists, lastIndexOf gives -1, substring throws, and the catch below returns null.
            String tempFolder = "/".concat(MaterialUtil.TEMP_FOLDER);
            targetPath = targetPath.substring(targetPath.lastIndexOf(tempFolder));
            return targetPath;
        } catch (Exception e) {
            log.error("图片截取失败", e);
            log.error("图片截取失败：" + targetPath);
            return null;
        }
    }

    /**
     * 在后台线程中读空进程的标准输出和错误输出，避免进程阻塞
     */
    private static void drainOutput(Process process) {
        // This does not block. It starts two threads that read and discard stdout and stderr until
        // ffmpeg closes them, and they are not joined.
        final InputStream is = process.getInputStream();
        final InputStream eIs = process.getErrorStream();
        // The empty loop body only reads to end of stream so the pipe never fills; the finally
        // block closes the stream whether reading ended normally or with an IOException.
        Thread outstream = new Thread() {
            @Override
            public void run() {
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                try {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                    }
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        };
        // Same pattern for stderr, where ffmpeg writes its log and progress lines, the output most
        // likely to fill a pipe.
        Thread errstream = new Thread() {
            @Override
            public void run() {
                BufferedReader br = new BufferedReader(new InputStreamReader(eIs));
                try {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                    }
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                } finally {
                    try {
                        eIs.close();
                    } catch (IOException e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        };
        // Both threads are started and left running; nothing waits for them, so they may still be
        // reading buffered output after waitFor returns.
        outstream.start();
        errstream.start();
    }

    /**
     * 压缩图片获取缩略图
     *
     * @param img_path   图片输入全路径
     * @param targetPath 输出图片的全路径
     * @param picWidth   图片的宽
     * @param picHeight  图片的高
     * @return
     */
    public static String convertImg(String img_path, String ffmpeg_path, String targetPath, Long picWidth, Long picHeight) {
        // Unlike processImg, these paths do not go through verifyNonNullString; only the Windows
        // slash stripping applies.
        if (osName.toLowerCase().contains("win")) {
            if (img_path.startsWith("/")) {
                img_path = img_path.replaceFirst("/", "");
            }
            if (ffmpeg_path.startsWith("/")) {
                ffmpeg_path = ffmpeg_path.replaceFirst("/", "");
            }
            if (targetPath.startsWith("/")) {
                targetPath = targetPath.replaceFirst("/", "");
            }
        }
        File file = new File(img_path);
        if (!file.exists()) {
            log.error("路径[" + img_path + "]对应的图片文件不存在,无法截取!");
            return null;
        }
        // The command is ffmpeg -i <image> -s WxH <target>, logged as a JSON array before launch.
        List<String> commands = new ArrayList<String>();
        commands.add(ffmpeg_path);
        commands.add("-i");
        commands.add(img_path);
        commands.add("-s");
        commands.add(picWidth + "x" + picHeight);
        commands.add(targetPath);
        log.info("图片压缩请求参数：{}", JSON.toJSONString(commands));
        try {
            ProcessBuilder builder = new ProcessBuilder(commands);
            Process process = builder.start();
            // 压缩中
            drainOutput(process);
            // Waits at most 5 seconds. destroy() then ends it if it is still running, and an
            // unfinished or failed run returns null.
            boolean finished = process.waitFor(5, TimeUnit.SECONDS);
            // 关闭进程
            process.destroy();
            // Because || short-circuits, exitValue is only called when finished is true; calling
            // it on a process that had not exited before destroy could throw
            // IllegalThreadStateException.
            if (!finished || process.exitValue() != 0) {
                log.error("图片压缩失败：" + targetPath);
                return null;
            }
            log.info("图片压缩成功：" + targetPath);
            String tempFolder = "/".concat(MaterialUtil.TEMP_FOLDER);
            targetPath = targetPath.substring(targetPath.lastIndexOf(tempFolder));

            // The loop sleeps in one-second steps, at most five times, while the file at img_path
            // is absent; an interrupt during a sleep is logged and the path is still returned.
            try {
                File tmpFile = new File(img_path);
                for (int t = 0; !tmpFile.exists() && t < 5; t++) {
                    //就让它等5秒
                    Thread.sleep(1000);
                }
                return targetPath;
            } catch (InterruptedException e) {
                log.error("图片压缩失败", e);
                return targetPath;
            }
        } catch (IOException e) {
            log.error("图片压缩失败", e);
            log.error("图片压缩失败：" + targetPath);
        } catch (Exception e) {
            log.error("图片压缩失败", e);
            return null;
        }

        return null;
    }

    /**
     * 获取视频文件信息
     *
     * @param veido_path 文件路径
     * @return
     */
    public static VideoInfoBean getVedioInfo(String veido_path, String ffmpeg_path) {
        if (osName.toLowerCase().contains("win")) {
            if (veido_path.startsWith("/")) {
                veido_path = veido_path.replaceFirst("/", "");
            }
            if (ffmpeg_path.startsWith("/")) {
                ffmpeg_path = ffmpeg_path.replaceFirst("/", "");
            }
        }
        File file = new File(veido_path);
        if (!file.exists()) {
            log.error("路径[" + veido_path + "]对应的视频文件不存在,无法获取视频!");
            return null;
        }
        // processVedio returns "" when ffmpeg could not be run, and then no pattern below matches
        // and an empty bean is returned.
        String result = processVedio(veido_path, ffmpeg_path);
        VideoInfoBean videoInfo = new VideoInfoBean();
        PatternCompiler compiler = new Perl5Compiler();
        try {
            // The patterns run over all ffmpeg output joined without line breaks; for "Duration:
            // 00:01:23.45, start: 0.000000, bitrate: 1234 kb/s" the groups are the duration, the
            // start and "1234".
            String regexDuration = "Duration: (.*?), start: (.*?), bitrate: (\\d*) kb\\/s";
            String regexDuration_wmv = "Duration: (.*?), bitrate: (\\d*) kb\\/s";
            String regexVideo1 = "Video: (.*?), (.*?), (.*?)[,\\s]";
            String regexVideo2 = "Video: (.*?), (.*?[\\(.*\\)]), (.*?)[,\\s]";
            String regexAudio = "Audio: (\\w*), (\\d*) Hz";
            Pattern patternDuration = compiler.compile(regexDuration, Perl5Compiler.CASE_INSENSITIVE_MASK);
            PatternMatcher matcherDuration = new Perl5Matcher();
            if (matcherDuration.contains(result, patternDuration)) {
                MatchResult re = matcherDuration.getMatch();
                videoInfo.setDuration(formateTiem(re.group(1)));
                videoInfo.setStartTime(re.group(2));
                videoInfo.setBitRate(re.group(3));
                log.info("提取出播放时间  ===" + re.group(1));
                log.info("开始时间        =====" + re.group(2));
                log.info("bitrate 码率 单位 kb==" + re.group(3));
            } else {// 这种情况可能是wmv或者asf文件
                // Fallback for output with no start field: group 2 is then the bitrate, and the
                // start time is set to an empty string.
                patternDuration = compiler.compile(regexDuration_wmv, Perl5Compiler.CASE_INSENSITIVE_MASK);
                if (matcherDuration.contains(result, patternDuration)) {
                    MatchResult re = matcherDuration.getMatch();
                    videoInfo.setDuration(formateTiem(re.group(1)));
                    videoInfo.setStartTime("");
                    videoInfo.setBitRate(re.group(2));
                }
            }

            Pattern patternVideo = null;
            // Only the first "Video:" match is read. For "Video: h264 (High), yuv420p, 1920x1080,
            // ..." the groups are "h264 (High)", "yuv420p" and "1920x1080", and a third group
            // holding an "x" is taken as the resolution.
            Pattern patternVideo1 = compiler.compile(regexVideo1, Perl5Compiler.CASE_INSENSITIVE_MASK);
            PatternMatcher matcherVideo = new Perl5Matcher();
            if (matcherVideo.contains(result, patternVideo1)) {
                MatchResult re = matcherVideo.getMatch();
                // With a comma inside parentheses, as in "h264 (High), yuv420p(tv, bt709),
                // 1920x1080,", the first pattern yields "yuv420p(tv" and "bt709)", so there is no
                // "x"; the second pattern needs the format group to end in a character from its
                // bracket class, here ")", giving "yuv420p(tv, bt709)" and "1920x1080".
                if (!re.group(3).contains("x")) {
                    patternVideo = compiler.compile(regexVideo2, Perl5Compiler.CASE_INSENSITIVE_MASK);
                    if (matcherVideo.contains(result, patternVideo)) {
                        // The codec is first taken from the first match and reduced to "h264" when
                        // it contains h264; the second match's codec replaces it only when that
                        // text lacks h264.
                        if (re.group(1).toLowerCase().indexOf("h264") >= 0) {
                            videoInfo.setCodeFormat("h264");
                        } else {
                            videoInfo.setCodeFormat(re.group(1));
                        }
                        re = matcherVideo.getMatch();
                        if (re.group(1).toLowerCase().indexOf("h264") < 0) {
                            videoInfo.setCodeFormat(re.group(1));
                        }
                        videoInfo.setVideoFormat(re.group(2));
                        videoInfo.setSharpness(re.group(3));
                        log.info("编码格式 ===" + re.group(1));
                        log.info("视频格式 ===" + re.group(2));
                        log.info("分辨率   ===" + re.group(3));
                    }
                } else {
                    if (re.group(1).toLowerCase().indexOf("h264") >= 0) {
                        videoInfo.setCodeFormat("h264");
                    } else {
                        videoInfo.setCodeFormat(re.group(1));
                    }
                    videoInfo.setVideoFormat(re.group(2));
                    videoInfo.setSharpness(re.group(3));
                    log.info("编码格式  ===" + re.group(1));
                    log.info("视频格式 ===" + re.group(2));
                    log.info(" 分辨率  == =" + re.group(3));
                }
            }
            // Audio codec and sample rate are matched and logged but never stored in the bean.
            Pattern patternAudio = compiler.compile(regexAudio, Perl5Compiler.CASE_INSENSITIVE_MASK);
            PatternMatcher matcherAudio = new Perl5Matcher();
            if (matcherAudio.contains(result, patternAudio)) {
                MatchResult re = matcherAudio.getMatch();
                log.info("音频编码             ===" + re.group(1));
                log.info("音频采样频率  ===" + re.group(2));
            }
        } catch (Exception e) {
            log.error("解析音频文件异常", e);
            return null;
        }
        return videoInfo;

    }

    /**
     * Blank input returns null; otherwise the text is parsed and formatted again with the same
     * HH:mm:ss pattern through DateUtils.
     */
    private static String formateTiem(String time) {
        if (StringUtils.isNotBlank(time)) {
            log.info("播放时长：" + time);
            Date date = DateUtils.convertString2Date(time, "HH:mm:ss");
            return DateUtils.convertDate2String(date, "HH:mm:ss");
        }
        return null;
    }

    /**
     * 得到视频相关信息
     *
     * @param veido_path
     */
    private static String processVedio(String veido_path, String ffmpeg_path) {
        // Runs ffmpeg -i <video> with no output file, so ffmpeg only prints the input's details
        // and exits.
        List<String> commands = new ArrayList<String>();
        commands.add(ffmpeg_path);
        commands.add("-i");
        commands.add(veido_path);
        try {
            ProcessBuilder builder = new ProcessBuilder(commands);
            // ffmpeg prints these details on stderr; merging stderr into stdout lets one reader
            // collect everything and keeps either pipe from filling unread.
            builder.redirectErrorStream(true);
            Process p = builder.start();
            BufferedReader buf = null; // 保存ffmpeg的输出结果流
            String line = null;
            buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuffer sb = new StringBuffer();
            try {
                // Lines are appended with no separator, and the patterns in getVedioInfo match
                // against that joined text; the loop ends when ffmpeg closes its output.
                while ((line = buf.readLine()) != null) {
                    sb.append(line);
                    continue;
                }
            } finally {
                buf.close();
                p.getOutputStream().close();
            }
            // The output has already ended by this point, so this mostly waits for the exit; the
            // text is returned whether or not ffmpeg finished within 5 seconds, and the exit code
            // is not checked.
            p.waitFor(5, TimeUnit.SECONDS);
            return sb.toString();
        } catch (Exception e) {
            log.error("解析视频文件异常", e);
            return "";
        }
    }

}
