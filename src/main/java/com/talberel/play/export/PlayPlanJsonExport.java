/*
 * Exports the selected play plans as a password-protected zip archive. create loads the plans,
 * refuses the whole batch if any is an insert plan, and streams a JSON array with one send DTO per
 * plan into a fresh per-user directory. While each DTO is built, getTargetObj calls parse, which
 * downloads every file-backed material of the plan's programs into subfolders of that same
 * directory. The directory is then zipped with the configured password and deleted, so the caller
 * receives only the zip path. On failure the directory is removed and a BusinessRuntimeException
 * with code 2000303 is thrown.
 */
package com.talberel.play.export;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONWriter;
import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.service.BaseCodeService;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.config.entity.BaseCode;
import com.talberel.config.enumModel.EnumBusinessConfig;
import com.talberel.play.constant.Constants;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.PlayPublishSendNewDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.entity.PlayProgramRelation;
import com.talberel.play.enumConstant.EnumPlayModel;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.program.constant.Constant;
import com.talberel.program.entity.Program;
import com.talberel.program.exporting.BaseJsonExport;
import com.talberel.program.mapper.ProgramMapper;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.FileBase64Util;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.ProgramTextUtil;
import com.talberel.wbs.utils.StringMyUtils;
import com.talberel.wbs.utils.ZipUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PlayPlanJsonExport {
    private static final Logger log= LoggerFactory.getLogger(PlayPlanJsonExport.class);
    @Autowired
    private UserSessionUtils userSessionUtils;
    @Autowired
    private PlayProgramDao playProgramDao;
    @Autowired
    private PlayProgramRelationDao playProgramRelationDao;
    @Autowired
    private ProgramMapper programMapper;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private BaseCodeService baseCodeService;
    @Value("${plan.download.count.key.expire:0}")
    private int downloadCountExpire;
    @Value("${file.server.path}")
    private String fileUploadUrl;
    /**
     * Base address handed to Https2HttpUtil in download, which maps each material URL between
     * internal and external forms before fetching.
     */
    @Value("${file.access.url}")
    private String fileAccessUrl;
    /**
     * Password applied to the zip built in create.
     */
    @Value("${plan.export.password}")
    private String exportPassword;
    private static String placeholderImgPath= Constant.systemDir+ File.separator+"conf/img/program"+ File.separator;
    /**
     * Sent as the group id of every exported DTO, so all plans in one export share group 1.
     */
    private static Integer DEVICE_INDEX=1;
    private static String DAYLY_PLAN="dailyplan.zip";

    /**
     * Builds systemDir/planExport/<userName><currentTimeMillis>, with the name and timestamp
     * joined without a separator, and creates it; two calls by the same user in the same
     * millisecond get the same directory.
     */
    protected String getPath() {
        String userName = userSessionUtils.getCurrentUserName();
        String path = Constant.systemDir + File.separator + "planExport" + File.separator + userName + System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Returns the path of the zip, which sits beside the working directory and is named after it
     * with ".zip" appended.
     */
    public String create(List<String> planIds) {
        String path = getPath();
        log.info("本地导出文件存放路径:{}",path);
        String uploadFileName = "planExport.json";
        String tempFilePath = path + File.separator + uploadFileName;
        // The parent is normally already created by getPath; this only recreates it if it has gone
        // missing.
        if (!FileUtil.exist(tempFilePath)) {
            FileUtil.mkParentDirs(tempFilePath);
        }

        List<PlayProgram> playPrograms = playProgramDao.selectByPrimaryKeyList(planIds);
        // The insert-plan check runs before any file is written, so one insert plan in the list
        // fails the entire export rather than skipping that plan.
        List<PlayProgram> insertPlans = playPrograms.stream().filter(play -> Constants.INSERT_PLAN.equals(play.getPlayType())).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(insertPlans)){
            throw new BusinessRuntimeException(2000303,"plan.export.fail");
        }
        File file = new File(tempFilePath);
        // Resources close in reverse order, so the JSONWriter is closed before the underlying
        // stream and its buffered output is written out.
        try (OutputStreamWriter fileWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file)),"UTF-8");
            JSONWriter writer = new JSONWriter(fileWriter)){
            writer.startArray();
            log.info("计划开始导出");
            // getTargetObj downloads material files into the same directory as this JSON, so the
            // zip holds the plan JSON and its media together.
            for (PlayProgram program : playPrograms) {
                writer.writeObject(getTargetObj(program,path));
            }
            log.info("计划导出完毕");
            writer.endArray();
        } catch (IOException | RuntimeException e) {
            log.error("导出计划错误",e);
            BaseJsonExport.deleteDir(path);
            throw new BusinessRuntimeException(2000303,"plan.export.fail");
        }
        //对导出文件进行压缩
        String zipPath = path + ".zip";
        try {
            ZipUtils.compressToFolder(zipPath,path,exportPassword);
            log.info("生成压缩包完成");
        } catch (Exception e) {
            log.error("压缩文件错误",e);
            BaseJsonExport.deleteDir(path);
            throw new BusinessRuntimeException(2000303,"plan.export.fail");
        }
        //删除导出文件夹
        BaseJsonExport.deleteDir(path);
        return zipPath;
    }

    /**
     * Fills the DTO from the plan and configuration, then downloads the plan's materials into path
     * as a side effect; the returned DTO carries no material data itself.
     */
    public PlayPublishSendNewDTO getTargetObj(PlayProgram program,String path) {
        PlayPublishSendNewDTO sendParamDTO = new PlayPublishSendNewDTO();

        //获取计划id
        String playId = program.getPlayId();
        log.info("导出计划id:[{}]",playId);
        //根据不同的播放方式确定计划类型
        Integer playPlanType = null;
        // PLAY_PLAN with LOOP_PLAY yields the loop type, and PLAY_PLAN with any other model yields
        // filler. Every other play type maps to inter-cut.
        if(program.getPlayType() == EnumPlayType.PLAY_PLAN.getCode()) {
            playPlanType = program.getPlayModel() == EnumPlayModel.LOOP_PLAY.getCode() ? EnumPlayModel.LOOP_PLAY.getCode() : EnumPlayModel.FILLER_PIECE.getCode();
        } else {
            playPlanType = EnumPlayModel.INTER_CUT.getCode();
        }
        sendParamDTO.setPlayPlanType(playPlanType);
        sendParamDTO.setTimeType(program.getTimeType());
        sendParamDTO.setProgramType(program.getProgramType());
        sendParamDTO.setPlayTimeJson(ProgramTextUtil.replaceDiv(program.getPlayTimeJson()));
        // The full-day window is the default; each configured bound replaces only its own half.
        String downStartTime = "00:00:00";
        String downEndTime = "23:59:59";
        Map<String, BaseCode> materialDownMap = baseCodeService.getCodeByCodeType(EnumBaseCodeType.CONFIG.getType());
        if (MapUtils.isNotEmpty(materialDownMap)) {
            BaseCode startTimeCode = materialDownMap.get(EnumBusinessConfig.MATERIAL_DOWNLOAD_START_TIME.getCode());
            if (Optional.ofNullable(startTimeCode).isPresent()) {
                downStartTime = startTimeCode.getCodeValue();
            }
            BaseCode endTimeCode = materialDownMap.get(EnumBusinessConfig.MATERIAL_DOWNLOAD_END_TIME.getCode());
            if (Optional.ofNullable(endTimeCode).isPresent()) {
                downEndTime = endTimeCode.getCodeValue();
            }
        }
        // With only a start code of "02:00:00" configured, the result is "02:00:00-23:59:59".
        String preDownloadTime = String.join("-", downStartTime, downEndTime);
        sendParamDTO.setPreDownloadTime(preDownloadTime);
        if(EnumPlayType.PLAY_INFO.getCode() == program.getPlayType()) {
            sendParamDTO.setProgramType(program.getProgramType());
        }
        sendParamDTO.setPlayPlanId(playId);
        sendParamDTO.setSendTime(DateUtils.getDate());
        // The flag is stored in the Redis hash as a serialized BaseCode. When it is absent, 0 is
        // used; a non-numeric code value makes Integer.valueOf throw, which create turns into an
        // export failure.
        Object onlineStatusObj = redisUtil.hget(EnumBaseCodeType.CONFIG.getType(),
                EnumBusinessConfig.SCREEN_ONLINE_PLAY.getCode());
        String onlineStatus = String.valueOf(0);
        if (Optional.ofNullable(onlineStatusObj).isPresent()) {
            BaseCode baseCode = JSON.parseObject(String.valueOf(onlineStatusObj), BaseCode.class);
            onlineStatus = baseCode.getCodeValue();
        }
        sendParamDTO.setScreenOnlinePlay(Integer.valueOf(onlineStatus));
        sendParamDTO.setPrimaryDevice(false);
        sendParamDTO.setPlaySync(program.getSync());
        sendParamDTO.setGroupId(DEVICE_INDEX);

        //素材处理
        parse(program,path);
        return sendParamDTO;
    }

    /**
     * Walks plan, relations, distinct program ids, programs, pages, layouts and materials, and
     * fetches a file for each material whose type declares a file type.
     */
    private void parse(PlayProgram playProgram,String path) {
        List<PlayProgramRelation> playProgramRelations = playProgramRelationDao.selectByPlayIdList(Arrays.asList(playProgram.getPlayId()));
        // distinct() keeps a program linked several times to one plan from being loaded and
        // downloaded repeatedly.
        List<Long> programIds = playProgramRelations.stream().map(relation -> relation.getProgramId()).distinct().collect(Collectors.toList());
        //查询节目
        List<Program> programs = programMapper.findListByIds(programIds);
        programs.stream().forEach(program -> {
            ProgramParamDTO templateContent = JSON.parseObject(program.getProgramContent(), ProgramParamDTO.class);
            templateContent.getIsMaterial().booleanValue();
            //下载带文件的素材
            List<ProgramTemplateDTO> pages = templateContent.getPages();
            pages.stream().forEach(programTemplateDTO -> {
                List<ProgramLayoutDTO> layouts = programTemplateDTO.getLayout();
                layouts.stream().forEach(programLayoutDTO -> {
                    programLayoutDTO.getMaterials().forEach(o -> {
                        JSONObject jsonObject = JSONUtil.parseObj(o);
                        String typeName = jsonObject.getStr("type");
                        // The material's "type" is upper-cased to an enum constant name. A missing
                        // or unknown type throws, which aborts the whole export through create's
                        // catch.
                        Constant.Type type = java.lang.Enum.valueOf(Constant.Type.class, typeName.toUpperCase());
                        // Types with a blank file type have no file to fetch and are left alone.
                        // Others are stored under path/<type.getType()>.
                        if (StringUtils.isNotBlank(type.getFileType())) {
                            ProgramMaterialDTO material = JSONUtil.toBean(jsonObject, ProgramMaterialDTO.class);
                            download(material.getUrl(),path,type.getType());
                        }
                    });
                });
            });
            program.setProgramContent(JSON.toJSONString(templateContent));
        });
    }

    /**
     * 下载素材文件
     */
    private void download(String fileUrl,String path,String type){
        try {
            //内外网地址映射
            fileUrl=Https2HttpUtil.IntranetAndExtrannetMap(fileUrl,fileAccessUrl);
            URLConnection conn = openHttpConnection(fileUrl);
            String exportFilePath = createExportFilePath(fileUrl,path,type);
            try (FileOutputStream fileOutputStream = new FileOutputStream(exportFilePath);
                 InputStream inputStream = conn.getInputStream()) {
                byte[] b = new byte[1024];
                int i = 0;
                while ((i = inputStream.read(b)) != -1) {
                    fileOutputStream.write(b, 0, i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown as a business error so create deletes the directory and reports a single
            // export failure.
            throw new BusinessRuntimeException(2000303,"plan.export.fail");
        }
    }

    /**
     * 下载文件并以base64文本写入导出目录
     */
    private void download2base64(String fileUrl,String path,String type){
        try {
            URLConnection conn = openHttpConnection(fileUrl);
            String exportFilePath = createExportFilePath(fileUrl,path,type);
            InputStream in = conn.getInputStream();
            String s = FileBase64Util.in2Base64(in);
            if(StringUtils.isNotEmpty(s)) {
                writBase2File(s, exportFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开http/https素材地址连接
     */
    private static URLConnection openHttpConnection(String fileUrl) throws IOException {
        URL url = new URL(fileUrl);
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("Unsupported protocol: " + protocol);
        }
        return url.openConnection();
    }

    /**
     * 创建导出包路径
     */
    private String createExportFilePath(String fileUrl,String path,String type){
        // 如果包含问号则去掉问号及以后的字符串
        if (fileUrl.contains("?")) {
            fileUrl = fileUrl.substring(0, fileUrl.lastIndexOf("?"));
        }
        // 从URL中获取文件名称
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        String fileExplorerUrl = path + File.separator + type;
        File file = new File(fileExplorerUrl);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileExplorerUrl + File.separator + fileName;
    }

    /**
     * 以md5文件名创建导出包路径
     */
    private String createExportFilePathMD5(String fileUrl,String path,String type){
        // 由URL生成md5文件名称
        String fileName =StringMyUtils.MD5FileName(fileUrl);
        String fileExplorerUrl = path + File.separator + type;
        File file = new File(fileExplorerUrl);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileExplorerUrl + File.separator + fileName;
    }

    /**
     * 将base64字符串写入指定文件
     */
    private void writBase2File(String resource,String filePath) {
        try(FileOutputStream outputStream = new FileOutputStream(new File(filePath))) {
            outputStream.write(resource.getBytes());
            outputStream.flush();
        } catch (Exception e) {
        }
    }
}
