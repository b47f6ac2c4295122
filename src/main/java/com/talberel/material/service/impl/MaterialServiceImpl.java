/*
 * Manages each user's media library: database rows describe files and folders, and the file bytes
 * live on a remote file server. Single uploads pass space checks, are written to a local temp
 * file, are probed with ffmpeg for size, duration and a thumbnail, are POSTed to the file server
 * and are then inserted as rows. Chunked video uploads write numbered part files that merge()
 * joins and hands to a background upload task. A folder's fileCode is its parent's code plus a
 * three-digit segment, and its dirCode is the parent's code, so depth is code length divided by
 * three and containment is a prefix test. Copy, move, rename and create make names unique within a
 * folder by adding _1, _2 and so on before the extension.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.PageUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson.JSONObject;
import com.talberel.base.SystemConfig;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3OrderByField;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.material.beans.MergeFileParam;
import com.talberel.material.beans.MultipartFileParam;
import com.talberel.material.beans.VideoInfoBean;
import com.talberel.material.constant.MaterialShareStatus;
import com.talberel.material.constant.MaterialTypeEnum;
import com.talberel.material.dto.FeedbackDTO;
import com.talberel.material.dto.FeedbackRelationDTO;
import com.talberel.material.dto.MaterialCopyMoveDTO;
import com.talberel.material.dto.MaterialDTO;
import com.talberel.material.dto.MaterialDirDTO;
import com.talberel.material.dto.MaterialQueryDTO;
import com.talberel.material.dto.MaterialReNameDTO;
import com.talberel.material.dto.MaterialTagsDTO;
import com.talberel.material.dto.MaterialUseSpaceDTO;
import com.talberel.material.entity.FeedbackMaterial;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialLabel;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.material.mapper.MaterialTypeMapper;
import com.talberel.material.service.MaterialService;
import com.talberel.material.service.MaterialUploadService;
import com.talberel.material.task.MaterialDeleteTask;
import com.talberel.material.task.MaterialScheduledThreadPool;
import com.talberel.material.task.VideoScheduledThreadPool;
import com.talberel.material.task.VideoUploadTask;
import com.talberel.material.utils.FfmpegUtil;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.program.entity.Program;
import com.talberel.program.entity.ProgramMaterialRelation;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.bean.TreeNode;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.FilePathCheckUtil;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.IPUtils;
import com.talberel.wbs.utils.JavaS3Utils;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.ZtreeUtil;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring runs every public method of this bean in a transaction and rolls it back on any
 * Exception, checked ones included. Work done outside the database is not part of that
 * transaction: files written to disk, files sent to the file server, and tasks already handed to
 * the scheduled pools.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MaterialServiceImpl extends PageBaseService<MaterialMapper> implements MaterialService {

    private static final Logger log = LoggerFactory.getLogger(MaterialServiceImpl.class);

    @Resource
    private MaterialTypeMapper materialTypeMapper;

    @Resource
    private MaterialMapper materialMapper;

    @Autowired
    private I18NService i18NService;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private UserSessionUtils userSessionUtils;

    @Autowired
    private VideoScheduledThreadPool videoScheduledThreadPool;

    @Resource
    private HttpServletRequest request;

    @Autowired
    private MaterialUploadService materialUploadService;

    /**
     * Static cache of material types, shared by every instance. upload() fills it from the
     * database only while it is empty, and no shown code clears it, so types added later are not
     * seen until it is empty again.
     */
    private static List<MaterialType> materialTypes = new ArrayList<>();

    private static final String POINT = ".";

    private static final String MP4 = "mp4";

    private static final String PART_FILE_SUFFIX = ".part";

    private static final Integer MATERIAL_USED = 1; //已被节目引用

    private static final Integer MATERIAL_NOT_USED = 0; //未被引用

    /**
     * Code of the top-level folder. Every child folder code is built by appending three digits to
     * its parent's code, so a first-level folder gets a code such as 001001 and sits at level 2.
     */
    private static final String ROOT_DIR_CODE = "001"; //根文件夹code

    /**
     * Highest value a three-digit folder code segment can hold. generateDirCode searches 1 to this
     * value for a free slot once the highest suffix in use reaches it.
     */
    public static final int MAX_COUNT = 999;//max count
    /**
     * Largest number of sub-folders allowed directly under one folder. createDir and
     * copyOrMoveCheck both compare against it.
     */
    @Value("${material.dir.count}")
    private Integer materialDirCount;//max count per directory

    /**
     * Depth limit for folders. A request is rejected when the computed level reaches this value,
     * so the deepest level allowed is one less than it.
     */
    @Value("${material.dir.level}")
    private Integer materialDirLevel;//max deep length

    /**
     * Upload endpoint of the file server. getSpacePath and getDeletePath derive the free-space and
     * delete endpoints from it by replacing its UPLOAD_PATH part.
     */
    @Value("${file.server.path}")
    private String fileUploadUrl;

    /**
     * Public URL prefix of stored files. deleteMaterials strips it from a file URL to get the path
     * that it counts references for.
     */
    @Value("${file.access.url}")
    private String fileAccessUrl;

    private static final String UPLOAD_PATH = "/sysupload/stream"; //上传文件接口

    private static final String SPACE_PATH = "/getSpace";//空间接口

    @Autowired
    SystemConfig systemConfig;

    /**
     * Pseudo folder code the client sends to ask list() and appList() for the shared library view
     * instead of its own folders.
     */
    private static final String SHARED_ROOT_DIR_CODE = "-1";//共享素材库根文件夹code

    /**
     * Builds the candidate suffixes 1 to MAX_COUNT. generateDirCode removes the used suffixes from
     * this list and takes the smallest one that is left.
     */
    private List<Integer> getDirCodeList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= MAX_COUNT; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    public Integer insertFeedbackInfo(FeedbackDTO feedbackDTO) {
        // The creation date is the current time, formatted to a string and parsed back through
        // DateUtils, so it keeps only the precision of that string format.
        feedbackDTO.setCreateDate(DateUtils.string2Date(DateUtils.getCurrDatetimeStr()));
        return materialMapper.insertFeedbackInfo(feedbackDTO);
    }

    @Override
    public Integer updateFeedbackFileRelation(FeedbackRelationDTO feedbackRelationDTO) {
        return materialMapper.updateFeedbackFileRelation(feedbackRelationDTO);
    }

    /**
     * Feedback attachments skip the type, format and size rules of upload() and get no thumbnail.
     * They still need room on the file server and on the local disk, pass through a temp file, are
     * sent to the server and are stored as a feedback row with file type 3.
     */
    @Override
    public FeedbackMaterial uploadFeedbackFile(MultipartFile file) {
        String name = file.getOriginalFilename();
        log.info("fileInfo, name :[{}]", name);
        log.info("getWebRootPath :[{}]", MaterialUtil.getWebRootPath());
        String extName = FileUtil.extName(name);
        Long size = file.getSize();
        //远端素材库空间不足，直接返回异常
        checkRemoteSpace(size);
        // The temp name is nanoTime plus the original extension, so parallel uploads of files with
        // the same name don't overwrite each other. The user's name is kept only in the record.
        String uploadFileName = System.nanoTime() + POINT + extName;
        String tempFilePath = MaterialUtil.getTempFolderPath() + File.separator + uploadFileName;
        File tempFile = new File(tempFilePath);
        checkLocalSpace(size, tempFile);
        long beginTempTime = System.currentTimeMillis();
        try {
            FileUtils.copyInputStreamToFile(file.getInputStream(), tempFile);
        } catch (IOException e) {
            log.error("保存上传临时素材文件异常", e);
            log.error(" write file to :[{}] error ", tempFilePath);
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        }
        long endTempTime = System.currentTimeMillis();
        log.info("保存临时文件总耗时：{} 毫秒", endTempTime - beginTempTime);

        long beginUploadTime = System.currentTimeMillis();
        FeedbackMaterial feedbackMaterial = new FeedbackMaterial();
        String uploadPath = fileUploadUrl + "/" + uploadFileName;
        String returnPath = uploadToServer(uploadPath, tempFilePath);
        long endUploadTime = System.currentTimeMillis();
        log.info("上传素材文件到文件服务器总耗时：{} 毫秒", endUploadTime - beginUploadTime);
        //延迟删除本地临时文件
        deleteLocalFileDelay(tempFilePath, 2, TimeUnit.MINUTES);
        //上传文件到文件服务器失败，直接返回异常
        if (StrUtil.isEmpty(returnPath)) {
            log.error("filename: [{}],upload failed,can't upload to file server!", name);
            throw new BusinessRuntimeException(200010, i18NService.getMessage("material.upload.failed"));
        }
        //获取当前用户信息
        User currUser = userSessionUtils.getCurrUser();
        feedbackMaterial.setAuthor(currUser.getUserId());
        feedbackMaterial.setAuthorName(currUser.getUserName());
        feedbackMaterial.setFileName(name);
        feedbackMaterial.setFileSize(size);
        feedbackMaterial.setFileType(3);//3为问题反馈上传文件标识
        //生成素材编码
        feedbackMaterial.setFileCode(generateFileCode());
        feedbackMaterial.setFileUrl(returnPath);
        feedbackMaterial.setCreateDate(new Date());
        log.info("fileName[{},fileSize[{}],returnUrl[{}],upload succeed!", name, size, returnPath);
        materialMapper.insertFeedbackFile(feedbackMaterial);
        return feedbackMaterial;
    }

    /**
     * Single-file upload. It validates the type and size, checks free space remotely and locally,
     * writes a temp file, has handleMaterial extract metadata and a thumbnail from that local
     * copy, sends the file to the server, and inserts a row in the target folder with a
     * deduplicated name. Any failed step throws BusinessRuntimeException and nothing is inserted.
     */
    @Override
    public Material upload(MultipartFile file, String dirCode, String name, Integer dirType) {
        log.info("fileInfo, dirCode :[{}], name :[{}], dirType :[{}]", dirCode, name, dirType);
        log.info("getWebRootPath :[{}]", MaterialUtil.getWebRootPath());
        // Lazily fills the shared type cache. The type is chosen by the requested dirType, not by
        // the file extension; the extension is then checked against that type's format list.
        if (CollUtil.isEmpty(materialTypes)) {
            materialTypes = materialTypeMapper.getAllMaterialType();
        }
        String extName = FileUtil.extName(name);
        List<MaterialType> collect = materialTypes.stream().filter(type -> type.getTypeCode().equals(dirType)).limit(1).collect(Collectors.toList());
        if (collect.isEmpty()) {
            log.error(" File format not supported ");
            throw new BusinessRuntimeException(200027, i18NService.getMessage("material.suffix.not.support"));
        }
        MaterialType materialType = collect.get(0);
        // Case-insensitive substring test of the extension against the type's supportFormat
        // string. An empty extension, as for a name without a dot, is contained in any string.
        if (!materialType.getSupportFormat().toLowerCase().contains(extName.toLowerCase())) {
            log.error(" File format not supported ");
            throw new BusinessRuntimeException(200027, i18NService.getMessage("material.suffix.not.support"));
        }
        Long size = file.getSize();
        log.info("{}--素材文件大小：{}", name, size);
        //文件大小超过限制大小
        if (size > (materialType.getSupportSize() * 1024L)) {
            log.error(" File size exceeds limit  ");
            throw new BusinessRuntimeException(200007, i18NService.getMessage("material.file.size.error"));
        }
        //文件 size 为0
        if (size == 0L) {
            log.error(" File size is zero  ");
            throw new BusinessRuntimeException(200009, i18NService.getMessage("material.size.zero"));
        }
        //远端素材库空间不足，直接返回异常
        checkRemoteSpace(size);
        //临时文件名，防止命名重复，前缀使用时间戳，加上之前的扩展名
        String uploadFileName = System.nanoTime() + POINT + extName;
        // The temp folder comes from MaterialUtil. checkLocalSpace measures free space on this
        // file's parent folder, so that folder has to exist by then.
        String tempFilePath = MaterialUtil.getTempFolderPath() + File.separator + uploadFileName;
        String localImagePath = MaterialUtil.getFileLocalImageFolder();
        String ffmpegPath = MaterialUtil.getFfmpegPath();
        File tempFile = new File(tempFilePath);
        checkLocalSpace(size, tempFile);
        long beginTempTime = System.currentTimeMillis();
        try {
            FileUtils.copyInputStreamToFile(file.getInputStream(), tempFile);
        } catch (IOException e) {
            log.error("保存上传临时素材文件异常", e);
            log.error(" write file to :[{}] error ", tempFilePath);
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        }
        long endTempTime = System.currentTimeMillis();
        log.info("保存临时文件总耗时：{} 毫秒", endTempTime - beginTempTime);

        //截图
        long beginScreenshotTime = System.currentTimeMillis();
        // handleMaterial must run before the upload and before the temp file's delayed deletion,
        // because ffmpeg reads this local copy to get duration, resolution and the thumbnail.
        // Resolution limits can still reject the file here, before anything is sent to the server.
        Material material = handleMaterial(tempFilePath, materialType, ffmpegPath, localImagePath, uploadFileName);
        long endScreenshotTime = System.currentTimeMillis();
        log.info("截图素材文件总耗时：{} 毫秒", endScreenshotTime - beginScreenshotTime);

        long beginUploadTime = System.currentTimeMillis();
        String uploadPath = fileUploadUrl + "/" + uploadFileName;
        // The server path is the upload URL plus the temp name. The URL returned by the server,
        // not this path, becomes the material's fileUrl.
        String returnPath = uploadToServer(uploadPath, tempFilePath);
        long endUploadTime = System.currentTimeMillis();
        log.info("上传素材文件到文件服务器总耗时：{} 毫秒", endUploadTime - beginUploadTime);
        //延迟删除本地临时文件
        deleteLocalFileDelay(tempFilePath, 2, TimeUnit.MINUTES);
        //上传文件到文件服务器失败，直接返回异常
        if (StrUtil.isEmpty(returnPath)) {
            log.error("filename: [{}],upload failed,can't upload to file server!", name);
            throw new BusinessRuntimeException(200010, i18NService.getMessage("material.upload.failed"));
        }
        //获取当前用户信息
        User currUser = userSessionUtils.getCurrUser();
        material.setDirCode(dirCode);
        //生成素材编码
        material.setFileCode(generateFileCode());
        material.setFileName(name);
        material.setAuthor(currUser.getUserId());
        material.setAuthorName(currUser.getUserName());
        material.setFileType(materialType.getTypeCode());
        material.setDirType(dirType);
        material.setFileSize(size);
        //获取父目录的property
        material.setProperty(getDirProperty(dirCode, currUser.getUserId(), dirType));
        material.setCreateDate(new Date());
        // Runs after dirCode, author, fileType and dirType are set, because the same-name lookup
        // filters on all of them and then sets the pinyin sort key from the final name.
        generateFileNameIfExist(material);
        // For mp4 uploads with a known codec, the codec from pic3 is appended as a type query
        // parameter with spaces removed. deleteMaterials drops everything after '?' before it asks
        // the server to delete the file.
        if (uploadFileName.toLowerCase().endsWith(MP4) && material.getPic3() != null) {
            returnPath = returnPath + "?type=" + material.getPic3().replaceAll(" ", "");
        }
        //设置素材播放地址
        material.setFileUrl(returnPath);
        //保存到数据库
        materialMapper.insert(material);
        log.info("fileName[{},fileSize[{}],returnUrl[{}],upload succeed!", name, size, returnPath);
        return material;
    }

    @Override
    public ResultMessage<Material> uploadMaterial(MultipartFile file, String dirCode, String name, Integer dirType) {
        return materialUploadService.uploadMaterial(file,dirCode,name,dirType);
    }

    /**
     * A blank path schedules nothing. Otherwise a MaterialDeleteTask built with false, the value
     * used here for local temp files (deleteMaterials passes true for remote URLs), runs once on
     * the shared material pool after the delay. upload() schedules it before checking the returned
     * URL, so a temp file is removed whether that URL is empty or not.
     */
    private void deleteLocalFileDelay(String path, long delay, TimeUnit timeUnit) {
        //删除的本地文件路径不能为空
        if (!StrUtil.isEmpty(path)) {
            MaterialDeleteTask task = new MaterialDeleteTask(restTemplate, Arrays.asList(path), false);
            MaterialScheduledThreadPool.getInstance().getScheduledExecutorService().schedule(task, delay, timeUnit);
        }
    }

    /**
     * Streams the temp file to the server with JavaS3Utils.sendPost and returns the server's
     * reply, which can be empty; callers check that. Any exception becomes an upload-failed
     * business error.
     */
    private String uploadToServer(String uploadPath, String tempFilePath) {
        String returnPath = null;
        try {
            returnPath = JavaS3Utils.sendPost(uploadPath, new FileInputStream(tempFilePath));
            return returnPath;
        } catch (Exception e) {
            log.error("上传文件到文件服务器异常", e);
            log.error("filename: [{}],upload failed,can't upload to file server!", tempFilePath);
            throw new BusinessRuntimeException(200010, i18NService.getMessage("material.upload.failed"));
        }
    }

    //远端素材库空间不足，直接返回异常
    private void checkRemoteSpace(long fileSize) {
        // Asks the file server's space endpoint for its free space before any local work. A reply
        // without freeSpace, or no reply, fails the upload. A file exactly as large as the free
        // space is also rejected, because the test is >=.
        JSONObject forObject = restTemplate.getForObject(getSpacePath(), JSONObject.class);
        if (forObject != null && forObject.containsKey("freeSpace")) {
            long freeSpace = forObject.getLongValue("freeSpace");
            if (fileSize >= freeSpace) {
                log.error("checkRemoteSpace fileSize : [{}],remoteSpace :[{}] error", fileSize, freeSpace);
                throw new BusinessRuntimeException(200010, i18NService.getMessage("insufficient.space"));
            }
        } else {
            log.error("checkRemoteSpace error");
            throw new BusinessRuntimeException(200010, i18NService.getMessage("material.upload.failed"));
        }
    }

    //检查本身的剩余空间
    private void checkLocalSpace(long fileSize, File tempFile) {
        // Free space of the partition holding the temp file's folder. File.getFreeSpace returns 0
        // when that folder doesn't exist, so any file would then be rejected; part() creates the
        // folder before calling this.
        long freeSpace = tempFile.getParentFile().getFreeSpace();
        if (fileSize >= freeSpace) {
            log.error(" disk freeSpace is not enough,freeSpace :[{}],fileSize : [{}]", freeSpace, fileSize);
            throw new BusinessRuntimeException(30014, i18NService.getMessage("insufficient.space"));
        }
    }

    /**
     * 根据素材的父目录编号，素材名称，素材所有者判断是否有重复存在的名称，生成新名称重命名
     *
     * @param material filename
     * @return boolean
     */
    private synchronized boolean generateFileNameIfExist(Material material) {
        // Synchronized on this instance so that two requests on this bean can't both pick the same
        // free name. Nothing is checked when the name or dirCode is empty or fileType is null, and
        // then the pinyin key is not set either.
        boolean isExist = false;
        String fileName = material.getFileName();
        String dirCode = material.getDirCode();
        Integer fileType = material.getFileType();
        Integer dirType = material.getDirType();
        if (!StrUtil.isEmpty(fileName) && !StrUtil.isEmpty(dirCode) && fileType != null) {
            String name;
            String suffix;
            //文件夹或无后缀名称
            if (MaterialTypeEnum.DIR.getType().equals(fileType) || !fileName.contains(POINT)) {
                name = fileName;
                suffix = "";
                //素材
            } else {
                name = fileName.substring(0, fileName.lastIndexOf(POINT));
                suffix = fileName.substring(fileName.lastIndexOf(POINT));
            }
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("dirCode", dirCode);
            paramsMap.put("fileType", fileType);
            paramsMap.put("dirType", dirType);
            paramsMap.put("author", material.getAuthor());
            paramsMap.put("fileName", name);
            paramsMap.put("suffix", suffix);
            //更新素材名称时，要排除自身
            if (material.getId() != null) {
                paramsMap.put("id", material.getId());
            }
            // The mapper gets the base name and suffix separately and returns the names already
            // taken among rows with the same folder, type, dirType and author. The id is passed
            // only for existing rows so that a row doesn't count as a clash with itself.
            List<String> nameList = materialMapper.findSameNameMaterial(paramsMap);
            //如果存在同名素材
            if (nameList != null && nameList.size() > 0) {
                fileName = generateName(nameList, fileName, fileType);
                material.setFileName(fileName);
                isExist = true;
            }
            // Upper-cased pinyin initials of the final name. list() sorts by this column when the
            // client asks to sort by file name.
            material.setPinyinCapital(PinYin4jUtils.getHeadByString(fileName, true).toUpperCase());
        }
        return isExist;
    }

    /**
     * 获取重复后的编号，从1开始，例如fileName = abc.jpg,此时重复了，返回abc_1.jpg
     * 循环处理用于避免新名称仍然重复
     *
     * @param nameList  nameList
     * @param fileName  fileName
     * @param fileType  file type ：dir material
     * @return String generate name
     */
    private String generateName(List<String> nameList, String fileName, Integer fileType) {
        String name;
        String suffix;
        //文件夹或无后缀名称
        if (MaterialTypeEnum.DIR.getType().equals(fileType) || !fileName.contains(POINT)) {
            name = fileName;
            suffix = "";
            //素材
        } else {
            name = fileName.substring(0, fileName.lastIndexOf(POINT));
            suffix = fileName.substring(fileName.lastIndexOf(POINT));
        }
        //从1开始递增，直到不重复
        int i = 1;
        // Tries the original name first, then base_1, base_2 and so on until a name is not in the
        // list. For example, abc.jpg with [abc.jpg, abc_1.jpg] taken gives abc_2.jpg. Folders and
        // names without a dot get the number at the end, as in docs_1.
        while (nameList.contains(fileName)) {
            fileName = name + "_" + i + suffix;
            i++;
        }
        return fileName;
    }

    /**
     * generate file code
     *
     * @return file code
     */
    private String generateFileCode() {
        // Random UUID without dashes. Files use it as fileCode; folders use generateDirCode
        // instead, because their codes must carry the folder hierarchy.
        return SecureUtil.simpleUUID();
    }

    /**
     * 获取父目录的property判断是否是多媒体共享目录
     * @param dirCode 当前新建文件夹的父目录编码
     * @param dirtype 父目录类型
     * @param author  作者
     * @return property
     */
    private Integer getDirProperty(String dirCode, Integer author, Integer dirtype) {
        // A new item inherits the share status of its parent folder. When the parent can't be
        // found for this author and dirType, as for a root that has no row, the item is unshared.
        Material dirProperty = getDir(dirCode, author, dirtype);
        return dirProperty != null ? dirProperty.getProperty() : MaterialShareStatus.UN_SHARE;
    }

    //获取父目录的数据，参数是父目录的dircode
    private Material getDir(String dirCode, Integer author, Integer dirtype) {
        // Looks up a folder by its fileCode, restricted to the given author and dirType, so
        // another user's folder with the same code is not matched.
        Map<String, Object> params = MapUtil.newHashMap(3);
        params.put("fileCode", dirCode);
        params.put("author", author);
        params.put("dirType", dirtype);
        return materialMapper.getDirProperty(params);
    }


    private Material handleMaterial(String tempFilePath, MaterialType materialType, String ffmpegPath,
                                    String localImagePath, String uploadFileName) {
        Material material = new Material();

        //根据不同的类型，做不同的处理
        MaterialTypeEnum typeEnum = MaterialTypeEnum.getByCode(materialType.getTypeCode());
        // Unknown type codes are rejected before any branch, so the switch below only sees enum
        // values.
        if (typeEnum == null) {
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        switch (typeEnum) {
            case VIDEO:
                material = handleVideoMaterial(tempFilePath, materialType, ffmpegPath, localImagePath, uploadFileName);
                break;
            case AUDIO:
                material = handleAudioMaterial(tempFilePath, materialType, ffmpegPath, localImagePath, uploadFileName);
                break;
            case DOC:
                material = handleDocMaterial(tempFilePath, materialType, ffmpegPath, localImagePath, uploadFileName);
                break;
            case PICTURE:
                material = handlePicMaterial(tempFilePath, materialType, ffmpegPath, localImagePath, uploadFileName);
                break;
            // Any other enum value only logs, and the caller gets an empty Material with no
            // thumbnail or metadata.
            default:
                log.error("file type error");
        }
        return material;
    }

    private Material handleVideoMaterial(String tempFilePath, MaterialType materialType, String ffmpegPath,
                                         String localImagePath, String uploadFileName) {
        Material material = new Material();
        //获取音视频详细信息
        VideoInfoBean videoInfo = FfmpegUtil.getVedioInfo(tempFilePath, ffmpegPath);
        //总时长
        Double durationSeconds = 0D;
        String[] images = new String[3];
        if (videoInfo != null) {
            // Converts an HH:MM:SS duration to seconds. For example, 01:02:03.50 gives 3600 + 120
            // + 3.5 = 3723.5, stored as the whole number 3723. If ffmpeg returns no info, the
            // duration stays 0.
            String[] durationArr = videoInfo.getDuration().split(":");
            //将时间转换成s
            durationSeconds = Double.valueOf(durationArr[0]) * 60 * 60 + Double.valueOf(durationArr[1]) * 60 + Double.valueOf(durationArr[2]);
            // sharpness has the form WIDTHxHEIGHT, such as 1920x1080. Either side above 4200
            // rejects the upload. Without an x, width, height and sharpness are left unset.
            String[] sharpness = videoInfo.getSharpness().split("x");
            if (sharpness.length >= 2) {
                material.setPicWidth(sharpness[0]);
                material.setPicHeight(sharpness[1]);
                //视频最大分辨率限制：宽或高不超过4200
                if (Integer.valueOf(material.getPicHeight()) > 4200 || Integer.valueOf(material.getPicWidth()) > 4200) {
                    log.error("upload failed,the resolution is over 4K !");
                    throw new BusinessRuntimeException(200010, i18NService.getMessage("vedion.four.sharpness"));
                }
                material.setSharpness(videoInfo.getSharpness());
            }
            material.setTotalDuration(videoInfo.getDuration());
            material.setDuration(String.valueOf(Integer.valueOf(durationSeconds.intValue())));
            // pic3 holds the codec format. upload() appends it to mp4 URLs as the type parameter.
            material.setPic3(videoInfo.getCodeFormat());
        }

        String targetPath = localImagePath + File.separator + uploadFileName;
        //截图时间点（秒）
        int shotTime = MaterialUtil.PIC_SHOT_TIME;
        if ((shotTime) > durationSeconds) {
        }
        // The thumbnail file name replaces the extension with -<shot time>s.jpg inside the local
        // image folder. The thumbnail size is one tenth of the video type's configured picture
        // width and height.
        targetPath = targetPath.substring(0, targetPath.lastIndexOf("."))
                + "-" + String.valueOf(shotTime) + "s" + ".jpg";
        images[0] = FfmpegUtil.processImg(tempFilePath, ffmpegPath, targetPath, String.valueOf(shotTime),
                materialType.getPicWidth() / 10, materialType.getPicHeight() / 10);
        if (images[0] == null) {
        }
        if (!StrUtil.isEmpty(images[0])) {
            material.setPic1(images[0]);
        }
        return material;
    }

    private Material handlePicMaterial(String tempFilePath, MaterialType materialType, String ffmpegPath,
                                       String localImagePath, String uploadFileName) {
        Material material = new Material();
        String saveToFilePath = localImagePath + File.separator + uploadFileName;

        // ffmpeg is also used to read image dimensions. Unlike video, an image whose size can't be
        // read is rejected after this block, since the thumbnail size below is derived from it.
        VideoInfoBean imgInfo = FfmpegUtil.getVedioInfo(tempFilePath, ffmpegPath);
        if (imgInfo != null && imgInfo.getSharpness() != null) {
            String[] sharpness = imgInfo.getSharpness().split("x");
            if (sharpness.length >= 2) {
                material.setPicWidth(sharpness[0]);
                material.setPicHeight(sharpness[1]);
                //图片最大分辨率限制：宽或高不超过4200
                if (Integer.valueOf(material.getPicHeight()) > 4200 || Integer.valueOf(material.getPicWidth()) > 4200) {
                    log.error("upload failed,the resolution is over 4K !");
                    throw new BusinessRuntimeException(200010, i18NService.getMessage("picture.four.sharpness"));
                }
                material.setSharpness(imgInfo.getSharpness());
            }
        }
        if (material.getPicWidth() == null || material.getPicHeight() == null) {
            log.error("upload failed, the resolution could not be read: {}", uploadFileName);
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        // Each thumbnail side is one tenth of the image side, capped at 150 when that side exceeds
        // 1500. For example, 1200x800 gives 120x80, and 3000x1000 gives 150x100, because the two
        // sides are capped separately.
        String imagePath = FfmpegUtil.convertImg(tempFilePath, ffmpegPath, saveToFilePath,
                Long.valueOf(material.getPicWidth()) > 1500 ? 150 : (Long.valueOf(material.getPicWidth()) / 10),
                Long.valueOf(material.getPicHeight()) > 1500 ? 150 : (Long.valueOf(material.getPicHeight()) / 10));
        material.setPic1(imagePath);
        return material;
    }

    private Material handleAudioMaterial(String tempFilePath, MaterialType materialType, String ffmpegPath,
                                         String localImagePath, String uploadFileName) {
        Material material = new Material();
        //获取音视频详细信息
        VideoInfoBean audioInfo = FfmpegUtil.getVedioInfo(tempFilePath, ffmpegPath);
        // Audio gets duration fields only when ffmpeg returns info. The shared music icon is used
        // as pic1, and deleteMaterials never deletes that icon.
        if (audioInfo != null) {
            //总时长
            Double durationSeconds = 0D;
            if (!StrUtil.isEmpty(audioInfo.getDuration())) {
                String[] durationArr = audioInfo.getDuration().split(":");
                //将时间转换成s
                durationSeconds = Double.valueOf(durationArr[0]) * 60 * 60 + Double.valueOf(durationArr[1]) * 60 + Double.valueOf(durationArr[2]);
            }
            material.setTotalDuration(audioInfo.getDuration());
            material.setDuration(String.valueOf(durationSeconds.intValue()));
            material.setPic1(MaterialUtil.MUSIC_IMAGE_PATH);
        }
        return material;
    }

    private Material handleDocMaterial(String tempFilePath, MaterialType materialType, String ffmpegPath,
                                       String localImagePath, String uploadFileName) {
        Material material = new Material();
        // Documents get no probing; they only get the shared document icon as their thumbnail,
        // which deleteMaterials also skips when it deletes local images.
        material.setPic1(MaterialUtil.PDF_IMAGE_PATH);
        return material;
    }

    @Override
    public Material updateMaterial(MaterialDTO dto) {
        log.info("updateMaterial : [{}]", dto);
        Integer materialId = dto.getId();
        //判断素材是否存在
        Material material = materialMapper.loadWithTag(materialId);
        if (material == null) {
            log.error("material is not exist : [{}]", materialId);
            throw new BusinessRuntimeException(200015, i18NService.getMessage("material.file.not.exist"));
        }
        // Only the name is copied from the DTO. The new name is written as given, without the
        // same-name check that reName applies.
        material.setId(materialId);
        //修改素材名称
        material.setFileName(dto.getFileName());
        materialMapper.update(material);
        //修改素材标签
        MaterialLabel label = new MaterialLabel();
        BeanUtil.copyProperties(dto, label);
        materialMapper.deleteTagsByMaterialIds(Arrays.asList(materialId));
        // The old tags are always deleted first. A new label row is inserted only if the DTO set
        // at least one label property, so an empty DTO clears the tags.
        if (BeanUtil.isNotEmpty(label, null)) {
            label.setMaterialId(materialId);
            materialMapper.batchInsertTags(Arrays.asList(label));
        }
        return material;
    }

    @Override
    public MyPageInfo<Material> appList(MaterialQueryDTO queryDTO) {
        // List for the app client. It works on a copy of the query, sorts by createDate by default
        // and uses the current user when no author is given. The original query is read again at
        // the end to decide the shared-view flag.
        MaterialQueryDTO dto = new MaterialQueryDTO();
        BeanUtil.copyProperties(queryDTO, dto);
        if (StrUtil.isBlank(dto.getColumn())) {
            dto.setColumn("createDate");
        }

        PageInfo<Material> pageInfo = null;

        if (dto.getAuthor() == null) {
            User currUser = userSessionUtils.getCurrUser();
            dto.setAuthor(currUser.getUserId());
        }
        dto.addDirTypes(dto.getDirType());
        // Every returned row costs one extra query for the programs that use it. Rows with
        // programs are marked MATERIAL_USED and carry the list; the others keep whatever usingStat
        // the mapper loaded.
        List<Material> materialList = materialMapper.appPageList(dto);

        for (Material material : materialList) {
            List<Program> relatedPrograms = materialMapper.getProgramMaterialRelationById(material.getId());
            if (CollectionUtils.isNotEmpty(relatedPrograms)) {
                material.setUsingStat(MATERIAL_USED);
                material.setRelatedPrograms(relatedPrograms);
            }
        }
        pageInfo = new PageInfo<>(materialList);
        //第一页更新共享库文件夹
        if (dto.getPageNum() == 1) {
            // On the first page the shared-library folder entry is renamed to its localized title.
            List<Material> list = pageInfo.getList();
            list.forEach(material -> {
                if (MaterialTypeEnum.SHARED_LIBRARY.getType().equals(material.getDirType())) {
                    material.setFileName(i18NService.getMessage("material.shared.library"));
                }
            });
        }
        MyPageInfo<Material> myPageInfo = new MyPageInfo<>(pageInfo);
        setFileUrl(myPageInfo.getResult());
        // Uses the original query, not the copy whose author was filled in, so only explicit
        // author or shared-root requests mark the results as shared content.
        if (queryDTO.getAuthor() != null || SHARED_ROOT_DIR_CODE.equals(queryDTO.getDirCode())) {
            setIsInShare(myPageInfo);
        }
        return myPageInfo;
    }

    @Override
    public MyPageInfo<Material> list(MaterialQueryDTO queryDTO) {
        // Web folder listing with three paths. A shared-root request without an author lists
        // sharing users. An author request lists that author's shared content, at the top level
        // when dirCode is blank and otherwise inside one folder. Any other request lists the
        // current user's own folder, with the root as default.
        MaterialQueryDTO dto = new MaterialQueryDTO();
        BeanUtil.copyProperties(queryDTO, dto);
        if (StrUtil.isBlank(dto.getColumn())) {
            dto.setColumn("createDate");
        }

        PageInfo<Material> pageInfo = null;

        E3Selector selector = new E3Selector();
        // Results are ordered by fileType first and then by the requested column. A sort by file
        // name is switched to the pinyin initials column so that Chinese names sort
        // alphabetically.
        selector.addOrderByField(new E3OrderByField("fileType", "DESC"));
        if (MaterialShareStatus.COLUMN_FILENAME.equals(dto.getColumn())) {
            dto.setColumn(MaterialShareStatus.COLUMN_PINYIN_CAPITAL);
        }
        selector.addOrderByField(new E3OrderByField(dto.getColumn(), dto.getOrder()));

        String dirCode = dto.getDirCode();
        MyPageInfo<Material> myPageInfo;
        // An author in the query means the shared files of another user are being browsed; only
        // without an author does the current user's own library get listed.
        if (SHARED_ROOT_DIR_CODE.equals(dto.getDirCode()) || dto.getAuthor() != null) {
            if (Objects.isNull(dto.getAuthor())) {
                pageHelper(dto.getPageNum(), dto.getPageSize(), selector);
                // Top of the shared library: pageHelper from the base class receives the page and
                // order before this query, and the result rows represent sharing users.
                List<Material> materialList = materialMapper.getShareUserList(dto);
                for (Material material : materialList) {
                    List<Program> relatedPrograms = materialMapper.getProgramMaterialRelationById(material.getId());
                    if (CollectionUtils.isNotEmpty(relatedPrograms)) {
                        material.setUsingStat(MATERIAL_USED);
                        material.setRelatedPrograms(relatedPrograms);
                    }
                }
                pageInfo = new PageInfo<>(materialList);
                myPageInfo = new MyPageInfo<>(pageInfo);
            } else {
                Map<String, Object> params = BeanUtil.beanToMap(dto, false, true);
                MapUtil.removeAny(params, "pageSize", "pageNum", "column", "order");
                params.put("property", MaterialShareStatus.SHARE);
                // The top level of an author's shared library is computed in memory. Shared
                // folders and shared files are fetched with property SHARE, and anything whose
                // parent is itself a shared folder is dropped, so only the topmost shared items
                // remain. Folders come before files in the combined list.
                if (StrUtil.isBlank(dto.getDirCode())) {
                    params.put("fileType", MaterialTypeEnum.DIR.getType());
                    List<Material> dirs = materialMapper.getMaterialListByCondition(params);
                    params.put("fileType", dto.getDirType());
                    List<Material> materials = materialMapper.getMaterialListByCondition(params);
                    List<Material> filteredDirs = filterShareDir(dirs);
                    List<Material> filteredMaterials = filterShareMaterial(dirs, materials);
                    for (Material material : filteredMaterials) {
                        List<Program> relatedPrograms = materialMapper.getProgramMaterialRelationById(material.getId());
                        if (CollectionUtils.isNotEmpty(relatedPrograms)) {
                            material.setUsingStat(MATERIAL_USED);
                            material.setRelatedPrograms(relatedPrograms);
                        }
                    }
                    filteredDirs.addAll(filteredMaterials);
                    // Manual paging over the combined list. For example, 25 items with pageSize 10
                    // give 3 pages; on page 2 nextPage is 3, and on page 3 nextPage is 0 because 4
                    // exceeds the total. end is clamped to the list size.
                    int start = PageUtil.getStart(dto.getPageNum(), dto.getPageSize());
                    int totalPage = PageUtil.totalPage(filteredDirs.size(), dto.getPageSize());
                    int end = start + dto.getPageSize() > filteredDirs.size() ? filteredDirs.size() : start + dto.getPageSize();
                    int nextPage = dto.getPageNum() + 1 > totalPage ? 0 : dto.getPageNum() + 1;
                    myPageInfo = new MyPageInfo<>();
                    myPageInfo.setPages(totalPage);
                    myPageInfo.setTotal(filteredDirs.size());
                    myPageInfo.setPageSize(dto.getPageSize());
                    myPageInfo.setResult(filteredDirs.subList(start, end));
                    myPageInfo.setNextPage(nextPage);
                } else {
                    pageHelper(dto.getPageNum(), dto.getPageSize(), selector);
                    params.put("fileType", dto.getDirType());
                    List<Material> materialList = materialMapper.findDirsByParams(params);
                    for (Material material : materialList) {
                        List<Program> relatedPrograms = materialMapper.getProgramMaterialRelationById(material.getId());
                        if (CollectionUtils.isNotEmpty(relatedPrograms)) {
                            material.setUsingStat(MATERIAL_USED);
                            material.setRelatedPrograms(relatedPrograms);
                        }
                    }
                    pageInfo = new PageInfo<>(materialList);
                    myPageInfo = new MyPageInfo<>(pageInfo);
                }
            }
        } else {
            // The user's own library always uses the session user, whatever author the query
            // named. A blank dirCode means the root, and the root listing also includes the
            // shared-library entry type.
            pageHelper(dto.getPageNum(), dto.getPageSize(), selector);
            User currUser = userSessionUtils.getCurrUser();
            dto.setAuthor(currUser.getUserId());
            if (StrUtil.isBlank(dirCode)) {
                dto.setDirCode(ROOT_DIR_CODE);
            }
            dto.addDirTypes(dto.getDirType());
            //根目录添加共享素材库分类查询
            if (StrUtil.equalsIgnoreCase(ROOT_DIR_CODE, dto.getDirCode())) {
                dto.addDirTypes(MaterialTypeEnum.SHARED_LIBRARY.getType());
            }
            // PageInfo built from this list reports the paging totals that pageHelper set up
            // before the query.
            List<Material> materialList = materialMapper.pageList(dto);
            for (Material material : materialList) {
                List<Program> relatedPrograms = materialMapper.getProgramMaterialRelationById(material.getId());
                if (CollectionUtils.isNotEmpty(relatedPrograms)) {
                    material.setUsingStat(MATERIAL_USED);
                    material.setRelatedPrograms(relatedPrograms);
                }
            }
            pageInfo = new PageInfo<>(materialList);
            //第一页更新共享库文件夹
            if (dto.getPageNum() == 1) {
                List<Material> list = pageInfo.getList();
                list.forEach(material -> {
                    if (MaterialTypeEnum.SHARED_LIBRARY.getType().equals(material.getDirType())) {
                        material.setFileName(i18NService.getMessage("material.shared.library"));
                    }
                });
            }
            myPageInfo = new MyPageInfo<>(pageInfo);
        }

        setFileUrl(myPageInfo.getResult());
        if (queryDTO.getAuthor() != null || SHARED_ROOT_DIR_CODE.equals(queryDTO.getDirCode())) {
            setIsInShare(myPageInfo);
        }
        return myPageInfo;
    }

    private void setIsInShare(MyPageInfo<Material> myPageInfo) {
        // Marks every row on the page as shared content, so the client can tell shared views from
        // the user's own library.
        myPageInfo.getResult().stream().forEach(material -> {
            material.setIsInShare(true);
        });
    }


    private void setFileUrl(List<Material> list) {
        // Rewrites each fileUrl with Https2HttpUtil, using the access URL and both download ports
        // from SystemConfig, and derives the preview address from the original URL, read before it
        // is rewritten.
        list.forEach(material -> {
            String fileUrl = material.getFileUrl();
            material.setFileUrl(Https2HttpUtil.https2http(fileUrl, fileAccessUrl, systemConfig.getHttpsFileDownPort(), systemConfig.getFileDownPort()));
            material.setPreviewAddress(Https2HttpUtil.resouceHttp2https(fileUrl, fileAccessUrl));
        });
    }

    private List<Material> filterShareDir(List<Material> dirs) {
        // Keeps only shared folders whose parent is not another shared folder. For example, with
        // shared 001002 and 001002003 only 001002 stays, because the second one's dirCode is in
        // the code list.
        ArrayList<Material> filterDir = new ArrayList<>(dirs);
        List<String> dirCodeList = filterDir.stream().map(Material::getFileCode).collect(Collectors.toList());
        return dirs.stream().filter(dir -> !isContains(dir.getDirCode(), dirCodeList)).collect(Collectors.toList());
    }

    private List<Material> filterShareMaterial(List<Material> dirs, List<Material> materials) {
        // Drops shared files that sit inside a shared folder, since that folder already represents
        // them. With no shared folders, or no files, the file list is returned unchanged.
        if (CollUtil.isEmpty(dirs) || CollUtil.isEmpty(materials)) {
            return materials;
        }
        List<String> dirCodeList = dirs.stream().map(Material::getFileCode).collect(Collectors.toList());
        return materials.stream().filter(material -> !isContains(material.getDirCode(), dirCodeList)).collect(Collectors.toList());
    }

    private boolean isContains(String dirCode, List<String> dirCodeList) {
        return dirCodeList.contains(dirCode);
    }


    @Override
    public Material createDir(MaterialDirDTO dirDTO) {
        //获取当前用户信息
        User currUser = userSessionUtils.getCurrUser();

        // Creates a folder under dirCode for the current user. A parent other than the root must
        // exist for this user and dirType. The parent's level is checked against the depth limit
        // and its child count against materialDirCount. The new folder gets a generated code, the
        // parent's share status and a unique name.
        Integer currUserUserId = currUser.getUserId();
        String dirCode = dirDTO.getDirCode();
        Material dirProperty = null;
        if (!StrUtil.equals(dirCode, ROOT_DIR_CODE)) {
            //获取父目录
            dirProperty = getDir(dirCode, currUserUserId, dirDTO.getDirType());
            if (dirProperty == null) {
                log.error(" material folder :[{}] is not exist ", dirCode);
                throw new BusinessRuntimeException(200012, i18NService.getMessage("material.folder.not.exist"));
            }
        }
        //根目录时使用素材类型对应的根目录名称
        if (dirProperty == null) {
            dirProperty = new Material();
            dirProperty.setFileName(getRootDirName(dirDTO.getDirType()));
        }

        // The level is that of the parent. For example, with a limit of 3, creating under 001002
        // (level 2) is allowed and gives a level-3 folder; creating under 001002003 (level 3) is
        // rejected.
        Integer level = getFolderLevel(dirCode);
        //超过了最大的文件夹层数
        if (materialDirLevel <= level) {
            log.error("Material folder :[{}] level :[{}] error", dirCode, level);
            throw new BusinessRuntimeException(200014, String.format(i18NService.getMessage("material.folder.level.error"), materialDirLevel));
        }
        // Only folders directly under the parent count, and a parent already holding
        // materialDirCount folders rejects the new one.
        Long dirCount = materialMapper.countDirByDirCode(dirCode, currUserUserId, dirDTO.getDirType());
        if (dirCount >= materialDirCount) {
            log.error(" Material folder :[{}] count :[{}] error,max is [{}] ", dirCode, dirCount, materialDirCount);
            throw new BusinessRuntimeException(200013, String.format(i18NService.getMessage("material.folder.count.error"), materialDirCount));
        }
        Material dir = new Material();
        dir.setFileCode(generateDirCode(dirCode, currUserUserId, dirDTO.getDirType()));
        dir.setAuthor(currUserUserId);
        dir.setCreateDate(new Date());
        dir.setFileType(MaterialTypeEnum.DIR.getType());
        dir.setDirType(dirDTO.getDirType());
        dir.setDirCode(dirCode);
        dir.setProperty(getDirProperty(dirCode, currUserUserId, dirDTO.getDirType()));
        dir.setFileName(dirDTO.getFileName());
        dir.setAuthorName(currUser.getUserName());

        generateFileNameIfExist(dir);
        materialMapper.insert(dir);
        return dir;
    }

    /**
     * get level of folder
     *
     * @param fileCode file code
     * @return level
     */
    private Integer getFolderLevel(String fileCode) {
        // Each three-digit segment is one level: 001 is level 1, 001004 is level 2, and an empty
        // or null code is level 0.
        if (StrUtil.isEmpty(fileCode)) {
            return 0;
        }
        return fileCode.length() / 3;
    }

    @Override
    public Material reName(MaterialReNameDTO reNameDTO) {
        // The new name goes through the same uniqueness check as new items. The row's own id is
        // excluded, so keeping the same name doesn't add a suffix.
        Material material = materialMapper.load(reNameDTO.getId());
        if (material == null) {
            log.error(" material :[{}] is null", reNameDTO.getId());
            throw new BusinessRuntimeException(200015, i18NService.getMessage("material.file.not.exist"));
        }
        String oldName = material.getFileName();
        material.setFileName(reNameDTO.getFileName());
        //generate new name
        generateFileNameIfExist(material);
        materialMapper.update(material);
        log.info("modify material name :[{}] to new Name:[{}]", oldName, material.getFileName());
        return material;
    }

    @Override
    public String updateShareStatus(List<Integer> ids, Integer status) {
        // An empty id list is rejected. The loaded count must match the request, so any missing or
        // duplicated id fails with no data.
        if (ids.size() <= 0) {
            log.error(" updateShareStatus error ,ids is null ");
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        log.info("updateShareStatus :[{}],status :[{}]", ids, status);
        //check materials are exists
        List<Material> materials = materialMapper.loadByIds(ids);
        if (materials.size() < ids.size()) {
            log.error(" some material is not exist ");
            throw new BusinessRuntimeException(10009, i18NService.getMessage("no.data"));
        }
        User currUser = userSessionUtils.getCurrUser();
        setShareStatus(materials, status, currUser.getUserId());
        String materialNames = materials.stream().map(Material::getFileName).collect(Collectors.joining(","));
        return materialNames;
    }

    /**
     * set file or dir share status
     *
     * @param materials dto objects
     * @param status    status
     * @param userId    current user id
     */
    private void setShareStatus(List<Material> materials, Integer status, Integer userId) {
        // Gathers the selected ids plus every folder under each selected folder, skipping
        // duplicates. All of them get the new status, and then updateDirShareStatus runs once per
        // folder in that set to update its contents.
        List<Integer> ids = materials.stream().map(Material::getId).collect(Collectors.toList());
        List<Material> dirMaterials = materials.stream().filter(material -> MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());

        List<Material> allDirMaterial = new ArrayList<>();
        CollUtil.addAllIfNotContains(allDirMaterial, dirMaterials);
        //get each folder and sub folder
        for (Material material : dirMaterials) {
            List<Material> dirsMaterialByFileCode = materialMapper.getDirsMaterialByFileCode(material);
            CollUtil.addAllIfNotContains(allDirMaterial, dirsMaterialByFileCode);
        }
        List<Integer> dirIds = allDirMaterial.stream().map(Material::getId).collect(Collectors.toList());
        CollUtil.addAllIfNotContains(ids, dirIds);
        //set share status for all select material and all folder and their sub folder
        materialMapper.updateShareStatus(ids, status);
        if (CollUtil.isNotEmpty(allDirMaterial)) {
            allDirMaterial.forEach(dir -> {
                materialMapper.updateDirShareStatus(dir.getFileCode(), userId, dir.getDirType(), status);
            });
        }
    }

    @Override
    public String moveMaterial(MaterialCopyMoveDTO dto) {
        // copyOrMoveCheck validates the destination, existence, folder count and depth before
        // anything changes. A destId of -1 means the user's root, whose row may not exist, so the
        // destination is loaded only to read its code.
        log.info("moveMaterial :[{}]", dto);
        //copy move check
        copyOrMoveCheck(dto);
        //find dest dir
        Material destMaterial = materialMapper.load(dto.getDestId());
        // The destination code is taken again here after the check. Folders being moved keep their
        // rows but get new codes under it.
        String destFileCode = dto.getDestId() == -1 ? ROOT_DIR_CODE : destMaterial.getFileCode();
        List<Integer> materialIds = dto.getMaterialIds();
        List<Material> materials = materialMapper.getMaterialListByIdList(materialIds);
        //get current user
        User currUser = userSessionUtils.getCurrUser();
        moveMaterialWithChildTo(materials, destFileCode, dto.getDirType(), currUser.getUserId());
        String moveNames = materials.stream().map(Material::getFileName).collect(Collectors.joining(","));
        return moveNames;
    }

    /**
     * generate dir code for input dir code , such as input dir code = 001 new fileCode = 001001
     *
     * @param dirCode code
     * @return new dir code
     */
    private synchronized String generateDirCode(String dirCode, Integer userId, Integer dirType) {
        //find all code list
        List<String> fileCodeList = materialMapper.getDirFileCodeList(dirCode, userId, dirType);
        // The first child of a folder with no child folders is parent code plus 001.
        if (CollUtil.isEmpty(fileCodeList)) {
            return dirCode + "001";
        }
        // Treats the first code the mapper returns as the highest in use. For example, parent 001
        // whose first child code is 001005 gives suffix 5, then 6, and the code 001006.
        String maxCode = fileCodeList.get(0);
        maxCode = maxCode.substring(maxCode.length() - 3);
        int maxFileCode = Integer.parseInt(maxCode);
        String availableCode = StrUtil.EMPTY;
        // Once suffix 999 is in use, the smallest unused suffix from 1 to 999 is reused instead of
        // counting past three digits.
        if (maxFileCode >= MAX_COUNT) {
            //find available dir code,999 is max
            List<Integer> collect = fileCodeList.stream().map(code -> Integer.parseInt(code.substring(code.length() - 3))).collect(Collectors.toList());
            List<Integer> list = getDirCodeList();
            list.removeAll(collect);
            availableCode = String.valueOf(list.get(0));
        } else {
            availableCode = String.valueOf(maxFileCode + 1);
        }
        // Pads the suffix to three digits, so 6 becomes 006 and 42 becomes 042, which keeps code
        // length divided by three equal to the level.
        if (availableCode.length() == 1) {
            availableCode = "00" + availableCode;
        } else if (availableCode.length() == 2) {
            availableCode = "0" + availableCode;
        }
        return dirCode + availableCode;
    }

    @Override
    public String copyMaterial(MaterialCopyMoveDTO dto) {
        // Copies the selected items and their subtrees under the destination as new rows. If the
        // destination folder is shared, its contents, the copies included, are then set to SHARE
        // so that they match their parent.
        log.info("copyMaterial : [{}]", dto);
        //copy move check
        copyOrMoveCheck(dto);
        //find dest dir
        Material destMaterial = materialMapper.load(dto.getDestId());
        String destFileCode = dto.getDestId() == -1 ? ROOT_DIR_CODE : destMaterial.getFileCode();
        List<Integer> materialIds = dto.getMaterialIds();
        List<Material> materials = materialMapper.getMaterialListByIdList(materialIds);
        //get current user
        User currUser = userSessionUtils.getCurrUser();
        Integer currUserUserId = currUser.getUserId();
        copyMaterialWithChildTo(materials, destFileCode, dto.getDirType(), currUserUserId);
        // Only a real destination folder can be shared; the root (-1) loads no row, so the update
        // is skipped.
        if (destMaterial != null && MaterialShareStatus.SHARE == destMaterial.getProperty()) {
            materialMapper.updateDirShareStatus(destMaterial.getFileCode(), currUserUserId, dto.getDirType(), MaterialShareStatus.SHARE);
        }
        String copyNames = materials.stream().map(Material::getFileName).collect(Collectors.joining(","));
        return copyNames;
    }

    /**
     * move material to target dir code
     *
     * @param materials     copy file list
     * @param targetDirCode target dir code
     */
    private synchronized void moveMaterialWithChildTo(List<Material> materials, String targetDirCode, Integer dirType, Integer currUserId) {
        // Folders are handled first so that each one's children can still be found by its old code
        // before the row is updated. Each folder gets a new code under the target, the target's
        // dirType and a unique name, and its subtree is then moved recursively with the new code
        // as the target.
        List<Material> dirMaterials = materials.stream().filter(material -> MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());
        //先处理文件夹，再处理文件
        for (Material dir : dirMaterials) {
            //获取全部子文件夹，子文件，dirMaterialList才是我们实际想复制的
            List<Material> dirMaterialList = materialMapper.getDirMaterialList(dir.getFileCode(), currUserId, dirType);
            //input current target dirCode return a available dir code
            String newFileCode = generateDirCode(targetDirCode, currUserId, dirType);
            // Set only after the children were fetched with the old code above; the update below
            // saves the new code.
            dir.setFileCode(newFileCode);
            dir.setDirType(dirType);
            dir.setDirCode(targetDirCode);
            generateFileNameIfExist(dir);
            materialMapper.update(dir);
            copyMaterialTags(Arrays.asList(dir));
            if (CollUtil.isNotEmpty(dirMaterialList)) {
                moveMaterialWithChildTo(dirMaterialList, newFileCode, dirType, currUserId);
            }
        }
        //delete copied dir list
        materials.removeAll(dirMaterials);
        //insert file into new dir
        if (CollUtil.isNotEmpty(materials)) {
            // Removing the folders changes the caller's list in place, so callers that read it
            // afterwards see only the files. Files get a fresh UUID code and their new parent, are
            // deduplicated and updated, and their labels are inserted for their ids.
            materials.forEach(material -> {
                material.setFileCode(generateFileCode());
                material.setDirType(dirType);
                material.setDirCode(targetDirCode);
                generateFileNameIfExist(material);
            });
            //update database move materials and copy the tags
            materials.forEach(material -> {
                materialMapper.update(material);
            });
            copyMaterialTags(materials);
        }
    }

    /**
     * copy move check , target folder is exist、level check、count check、
     *
     * @param dto op info
     */
    private void copyOrMoveCheck(MaterialCopyMoveDTO dto) {
        //find dest dir
        Material destMaterial;
        // A destId of -1 is the root and needs no row; any other destination must exist. The
        // returned list is compared with the requested ids, so a missing item fails the whole
        // request.
        Integer destId = dto.getDestId();
        destMaterial = materialMapper.load(destId);
        //check root directory or user shared directory exist
        //destId = -1 root directory
        if (null == destMaterial && destId != -1) {
            log.error(" dest material is null :[{}] ", destId);
            throw new BusinessRuntimeException(10009, i18NService.getMessage("material.folder.not.exist"));
        }
        String destFileCode = "";
        if (destId == -1) {
            destFileCode = ROOT_DIR_CODE;
        } else if (null != destMaterial) {
            destFileCode = destMaterial.getFileCode();
        }
        List<Integer> materialIds = dto.getMaterialIds();
        //check sub file exist
        List<Material> materials = materialMapper.getMaterialListByIdList(materialIds);
        if (materialIds.size() > materials.size()) {
            log.error(" material not exist ,  materialIds size [{}],materials size [{}]", materialIds.size(), materials.size());
            throw new BusinessRuntimeException(10009, i18NService.getMessage("material.file.not.exist"));
        }
        User currUser = userSessionUtils.getCurrUser();
        Integer currUserUserId = currUser.getUserId();
        //directory check
        List<Material> dirMaterials = materials.stream().filter(material -> MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());
        Long dirCount = materialMapper.countDirByDirCode(destFileCode, currUserUserId, dto.getDirType());
        // The folders being copied or moved count against the destination's folder limit. The
        // error reports the limit, the slots left (limit minus existing) and how many were
        // selected.
        if (dirCount + dirMaterials.size() > materialDirCount) {
            log.error(" Material folder :[{}] count :[{}] error,max is [{}] ", destFileCode, dirCount, materialDirCount);
            throw new BusinessRuntimeException(200013, buildMaterialFolderCountErrorInfo(materialDirCount, (int) (materialDirCount - dirCount), dirMaterials.size()));
        }
        for (Material dirMaterial : dirMaterials) {
            //check if target folder is sub folder of the folder to be copy
            String dirMaterialFileCode = dirMaterial.getFileCode();
            // Rejects a destination equal to or inside a selected folder. For example, moving
            // 001002 into 001002 or into 001002004 fails, because each starts with 001002.
            if (destFileCode.length() >= dirMaterialFileCode.length() && destFileCode.startsWith(dirMaterialFileCode)) {
                log.error(" can not copy/move folder :[{}] to sub folder :[{}]", dirMaterial.getFileCode() + dirMaterial.getFileName(), destFileCode);
                throw new BusinessRuntimeException(200016, i18NService.getMessage("material.folder.copy_move.error"));
            }
            //deep level check
            String maxDeepLengthFolderFileCode;
            Material maxDeepLengthFolder = materialMapper.getMaxDeepLengthFolder(dirMaterialFileCode, currUserUserId, dto.getDirType());
            if (maxDeepLengthFolder != null) {
                maxDeepLengthFolderFileCode = maxDeepLengthFolder.getFileCode();
            } else {
                maxDeepLengthFolderFileCode = dirMaterialFileCode;
            }
            // Depth after the operation is the subtree height plus the destination level. For
            // example, folder 001002 whose deepest descendant is 001002003004 has height 2; into
            // destination 001005 (level 2) that gives 4, which a limit of 4 rejects.
            int levelSub = getFolderLevel(maxDeepLengthFolderFileCode) - getFolderLevel(dirMaterialFileCode);
            Integer currLevel = getFolderLevel(destFileCode);
            int totalLevel = levelSub + currLevel;
            if (totalLevel >= materialDirLevel) {
                log.error(" totalLevel :[{}] is error,max is :[{}]", totalLevel, materialDirLevel);
                throw new BusinessRuntimeException(200014, buildMaterialFolderLevelErrorInfo(materialDirLevel));
            }
        }
    }

    /**
     * copy material to target dir code select materials contain sub items and sub item's sub items
     *
     * @param materials     copy file list
     * @param targetDirCode target dir code
     */
    private synchronized void copyMaterialWithChildTo(List<Material> materials, String targetDirCode, Integer dirType, Integer currUserId) {
        // Same walk as moveMaterialWithChildTo, but each folder becomes a new row: the id is
        // cleared, and the code, parent, dirType, date and name are set afresh. Children are
        // fetched from the source code before the insert and then copied under the new code.
        List<Material> dirMaterials = materials.stream().filter(material -> MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());
        //先处理文件夹，再处理文件
        for (Material dir : dirMaterials) {
            //获取全部子文件夹，子文件，dirMaterialList才是我们实际想复制的
            List<Material> dirMaterialList = materialMapper.getDirMaterialList(dir.getFileCode(), currUserId, dirType);
            //input current target dirCode return a available dir code
            String newFileCode = generateDirCode(targetDirCode, currUserId, dirType);
            // Clearing the id makes insert create a new row. copyMaterialTags then takes whatever
            // id the object holds after the insert.
            dir.setId(null);
            dir.setFileCode(newFileCode);
            dir.setDirType(dirType);
            dir.setDirCode(targetDirCode);
            dir.setCreateDate(new Date());
            generateFileNameIfExist(dir);
            materialMapper.insert(dir);
            copyMaterialTags(Arrays.asList(dir));
            if (CollUtil.isNotEmpty(dirMaterialList)) {
                copyMaterialWithChildTo(dirMaterialList, newFileCode, dirType, currUserId);
            }
        }
        //delete copied dir list
        materials.removeAll(dirMaterials);
        //insert file into new dir
        if (CollUtil.isNotEmpty(materials)) {
            materials.forEach(material -> {
                material.setId(null);
                material.setFileCode(generateFileCode());
                material.setDirType(dirType);
                material.setDirCode(targetDirCode);
                material.setCreateDate(new Date());
                generateFileNameIfExist(material);
            });
            //insert copied materials and copy the tags
            materialMapper.batchInsert(materials);
            // Files are inserted in one batch after each got a new UUID code and a unique name.
            // Their labels are then copied to the ids the objects hold after the insert.
            copyMaterialTags(materials);
        }
    }

    /**
     * 批量复制素材的格式标签
     *
     * @param materials 素材数据列表
     */
    private void copyMaterialTags(List<Material> materials) {
        // Inserts the label held by each material as a new label row: the id is cleared and the
        // label is bound to the material's current id. Materials without a label are skipped, and
        // nothing is written when no labels remain.
        if (CollUtil.isNotEmpty(materials)) {
            List<Material> collect = materials.stream().filter(material -> material.getMaterialLabel() != null).collect(Collectors.toList());
            collect.forEach(material -> {
                MaterialLabel materialLabel = material.getMaterialLabel();
                if (materialLabel != null) {
                    materialLabel.setMaterialId(material.getId());
                    materialLabel.setId(null);
                }
            });
            List<MaterialLabel> labels = collect.stream().map(Material::getMaterialLabel).filter(label -> label != null).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(labels)) {
                materialMapper.batchInsertTags(labels);
            }
        }
    }

    @Override
    public synchronized String setMaterialTag(MaterialTagsDTO tagsDTO) {
        // Replaces the tags of every listed material with the same tag values. Synchronized on
        // this instance so that concurrent calls don't interleave the delete and the insert.
        // Returns the material names joined by commas.
        log.info("setMaterialTag :[{}]", tagsDTO);
        List<Integer> ids = tagsDTO.getIds();
        List<Material> list = materialMapper.getMaterialListByIdList(ids);
        if (CollUtil.isEmpty(list) || list.size() < ids.size()) {
            log.error(" some material is not exist ");
            throw new BusinessRuntimeException(200015, i18NService.getMessage("material.file.not.exist"));
        }
        //delete exist tags
        materialMapper.deleteTagsByMaterialIds(ids);
        //generate new tags
        List<MaterialLabel> labels = ids.stream().map(id -> {
            MaterialLabel label = new MaterialLabel();
            BeanUtil.copyProperties(tagsDTO, label);
            label.setMaterialId(id);
            return label;
        }).collect(Collectors.toList());
        //batch insert
        materialMapper.batchInsertTags(labels);
        String materialNames = list.stream().map(Material::getFileName).collect(Collectors.joining(","));
        return materialNames;
    }

    @Override
    public Material getMaterialInfo(Integer id) {
        log.info("getMaterialInfo :[{}]", id);
        Material material = materialMapper.loadWithTag(id);
        if (material == null) {
            log.error("material is not exist : [{}]", id);
            throw new BusinessRuntimeException(200015, i18NService.getMessage("material.file.not.exist"));
        }
        return material;
    }

    @Override
    public String deleteMaterials(List<Integer> ids) {
        //查询待删除的素材
        List<Material> materials = materialMapper.getMaterialListByIdList(ids);
        // Every id must resolve, or nothing is deleted. The checks that follow run in order
        // (author, program use, template use, use inside folders) and each one throws before any
        // row is removed.
        if (CollUtil.isEmpty(materials) || materials.size() < ids.size()) {
            log.error("material is not exist : [{}]", ids);
            throw new BusinessRuntimeException(200015, i18NService.getMessage("material.file.not.exist"));
        } else {
            //只能删除自己作者的素材
            User currUser = userSessionUtils.getCurrUser();
            Integer currUserUserId = currUser.getUserId();
            // Only the author may delete, and one foreign item in the selection rejects the whole
            // request.
            Boolean isAllMatch = materials.stream().map(Material::getAuthor).allMatch(author -> author.equals(currUserUserId));
            if (!isAllMatch) {
                log.error(" currUser :[{}] is not the author ,cannot delete", currUser.getUserName() + currUser.getUserId());
                throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.not.permission"));
            }

            //如果素材已引用到节目中，则不能删除
            List<ProgramMaterialRelation> programMaterialRelationList = materialMapper.getProgramMaterialRelationByIds(ids);
            if (CollectionUtils.isNotEmpty(programMaterialRelationList)) {
                log.error("Material has related to Program , cannot delete : [{}]", programMaterialRelationList);
                throw new BusinessRuntimeException(200028, i18NService.getMessage("material.ref.by.program"));
            }

            //如果素材在模版中有引用，则不能删除
            int templateMaterialRelations = materialMapper.getTemplateMaterialRelationByIds(ids);
            if (templateMaterialRelations > 0) {
                log.error("Material has related to Program , cannot delete : [{}]", programMaterialRelationList);
                throw new BusinessRuntimeException(200028, i18NService.getMessage("material.ref.by.template"));
            }
            //如果文件夹内有素材被节目等引用，则不能删除
            List<Material> subDirMaterial = new ArrayList<>();
            // Each selected folder's contents are loaded by its code for the current user. If any
            // of them is used by a program the whole delete is refused; otherwise they are added
            // to the list that gets deleted.
            List<Material> dirMaterials = materials.stream().filter(material -> MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(dirMaterials)) {
                dirMaterials.forEach(dir -> {
                    List<Material> materialListLikeDirCode = materialMapper.getMaterialListLikeDirCode(dir.getFileCode(), currUserUserId.toString(), dir.getDirType());
                    if (CollectionUtils.isNotEmpty(materialListLikeDirCode)) {
                        //如果素材在文件夹中有节目引用，则不能删除
                        List<Integer> dirMaterialIds = materialListLikeDirCode.stream().map(Material::getId).collect(Collectors.toList());
                        List<ProgramMaterialRelation> dirMaterialRelationList = materialMapper.getProgramMaterialRelationByIds(dirMaterialIds);
                        if (CollectionUtils.isNotEmpty(dirMaterialRelationList)) {
                            log.error("Material in directory has related to Program , cannot delete : [{}]", dirMaterialRelationList);
                            throw new BusinessRuntimeException(200028, i18NService.getMessage("material.ref.by.program"));
                        }
                        subDirMaterial.addAll(materialListLikeDirCode);
                    }
                });
                materials.addAll(subDirMaterial);
            }
            //删除数据库素材数据
            List<Integer> deleteIds = materials.stream().map(Material::getId).collect(Collectors.toList());
            // Rows and tags are removed before the file-reference count below, so that the count
            // no longer sees the rows just deleted.
            materialMapper.deleteByIds(deleteIds);
            //删除标签数据
            materialMapper.deleteTagsByMaterialIds(deleteIds);

            //删除文件服务器上不再被引用的文件
            List<Material> fileMaterials = materials.stream().filter(material -> !MaterialTypeEnum.DIR.getType().equals(material.getFileType())).collect(Collectors.toList());
            // A folder has no file. A file is removed from the server only when no remaining row
            // references its path, which is the URL without the access prefix, so copies that
            // share one stored file keep it.
            List<Material> deleteMaterials = fileMaterials.stream().filter(material -> 0 == materialMapper.getNumLikePath(material.getFileUrl().substring(fileAccessUrl.length()))).collect(Collectors.toList());
            List<String> remoteUrls = deleteMaterials.stream().filter(material -> StrUtil.isNotBlank(material.getFileUrl())).map(Material::getFileUrl).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(remoteUrls)) {
                List<String> remoteUrlList = remoteUrls.stream().map(url -> {
                    // Turns a stored URL into a delete URL: the regex removes the scheme, host and
                    // following slashes, the rest is joined to the server base from getDeletePath,
                    // and any query string such as the mp4 type parameter is cut off.
                    String remoteUrl = String.join("/", getDeletePath(), url.replaceFirst("^[^/]*//[^/]*/+", ""));
                    String[] remoteUrlArray = remoteUrl.split("\\?");
                    remoteUrl = remoteUrlArray[0];
                    return remoteUrl;
                }).collect(Collectors.toList());

                MaterialDeleteTask remoteTask = new MaterialDeleteTask(restTemplate, remoteUrlList, true);
                MaterialScheduledThreadPool.getInstance().getScheduledExecutorService().schedule(remoteTask, 0, TimeUnit.SECONDS);
            }

            //删除本地文件
            List<String> localUrlList = deleteMaterials.stream().filter(material -> StrUtil.isNotBlank(material.getPic1())).map(Material::getPic1).filter(url -> !MaterialUtil.MUSIC_IMAGE_PATH.equals(url) && !MaterialUtil.PDF_IMAGE_PATH.equals(url)).distinct().collect(Collectors.toList());
            // Deletes local thumbnails of the removed files under the web root. The shared music
            // and document icons are excluded because other materials point to them too.
            if (CollUtil.isNotEmpty(localUrlList)) {
                localUrlList.stream().forEach(url -> {
                    String localUrl = MaterialUtil.getWebRootPath() + url;
                    FileUtil.del(new File(localUrl));
                    log.info("临时文件删除成功:[{}]", localUrl);
                });
            }
            String materialNames = materials.stream().map(Material::getFileName).collect(Collectors.joining(","));
            return materialNames;
        }
    }

    @Override
    public TreeNode getMaterialTree(String fileName, Integer dirType) {
        // Builds the folder tree for the picker. A synthetic root with id -1 and code 001 carries
        // the localized name for the media type, the folders are attached by matching dirCode to
        // the parent code, and the tree is optionally filtered by name.
        User currUser = userSessionUtils.getCurrUser();
        List<Material> dirTreeList = materialMapper.getDirTree(ROOT_DIR_CODE, currUser.getUserId(), dirType);
        TreeNode root = ZtreeUtil.getRootNode();
        root.setId(String.valueOf(-1));
        root.setCode(ROOT_DIR_CODE);
        root.setIconSkin("F");
        root.setChecked(true);
        root.setVisible(true);
        root.setName(getRootDirName(dirType));
        root.setPinYinCapital("ROOT");
        root = getMaterialTreeNode(root, dirTreeList);
        if (StrUtil.isNotEmpty(fileName)) {
            //filter by tree node name
            ZtreeUtil.filterTreeDataByQueryParam(root, fileName, true);
        }
        return root;
    }

    @Override
    public Material merge(MergeFileParam param) {
        //chunk文件合并只支持视频素材处理
        if (!MaterialTypeEnum.VIDEO.getType().equals(param.getDirType())) {
            log.error("part is only support video material,this type :[{}] is error", param.getDirType());
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        // taskId and name become paths under the temp folder, so both are checked with
        // FilePathCheckUtil first and rejected when isBlackPath matches.
        String taskId = FilePathCheckUtil.verifyNonNullString(param.getTaskId());
        String name = FilePathCheckUtil.verifyNonNullString(param.getName());
        if (FilePathCheckUtil.isBlackPath(taskId) || FilePathCheckUtil.isBlackPath(name)) {
            log.error("black url list match,this url : [{}] or [{}] is error", taskId, name);
            throw new BusinessRuntimeException(200306, i18NService.getMessage("file.path.black.error"));
        }
        // Parts written by part() live in a folder named after the taskId; it must exist and be a
        // directory.
        String tempFilePath = MaterialUtil.getTempFolderPath() + File.separator + taskId;
        File parentFile = new File(tempFilePath);
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            log.error(" part file is not exist or file error");
            throw new BusinessRuntimeException(10009, i18NService.getMessage("material.file.not.exist"));
        }
        //合并过程
        String mergeFilePath = MaterialUtil.getTempFolderPath() + File.separator + name;
        File destFile = new File(mergeFilePath);
        try {
            //生成新文件
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            if (Objects.nonNull(parentFile.listFiles())) {
                //循环分片文件，按照索引顺序合并
                for (int i = 0; i < parentFile.listFiles().length; i++) {
                    // Parts are appended in index order, from taskId_0.part up to one less than
                    // the number of entries in the folder. The indexes must therefore be
                    // contiguous from 0; a missing index fails with an I/O error, which deletes
                    // the merged file.
                    File partFile = new File(tempFilePath, taskId + "_" + i + PART_FILE_SUFFIX);
                    try (FileOutputStream fos = new FileOutputStream(destFile, true)) {
                        FileUtils.copyFile(partFile, fos);
                    }
                }
            }
            //删除临时文件夹
            FileUtils.deleteDirectory(parentFile);
        } catch (IOException e) {
            log.error("文件合并处理异常", e);
            FileUtils.deleteQuietly(destFile);
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        }
        //素材空间不足，直接返回异常
        checkRemoteSpace(destFile.length());
        //视频处理逻辑
        String localImagePath = MaterialUtil.getFileLocalImageFolder();
        // Metadata and the thumbnail come from the merged file. param.getName() serves as the temp
        // name, so the thumbnail name is derived from the user's file name.
        String ffmpegPath = MaterialUtil.getFfmpegPath();
        //获取素材类型
        MaterialType materialType = materialTypeMapper.getMaterialTypeByType(param.getDirType());
        // The merged file's length replaces a size check before the server upload, and the remote
        // space check above used the same length.
        Material material = handleVideoMaterial(mergeFilePath, materialType, ffmpegPath, localImagePath, param.getName());
        //获取当前用户信息
        User currUser = userSessionUtils.getCurrUser();
        material.setDirCode(param.getDirCode());
        //生成素材编码
        material.setFileCode(generateFileCode());
        material.setFileName(param.getName());
        material.setAuthor(currUser.getUserId());
        material.setAuthorName(currUser.getUserName());
        material.setFileType(materialType.getTypeCode());
        material.setDirType(param.getDirType());
        material.setFileSize(destFile.length());
        material.setProperty(getDirProperty(param.getDirCode(), currUser.getUserId(), param.getDirType()));
        material.setCreateDate(new Date());
        generateFileNameIfExist(material);

        // The client IP comes from the injected request. The row is not inserted here: the
        // material, the merged file path and the mapper go to a VideoUploadTask on the video pool,
        // and the caller gets the material before that task runs.
        String ip = IPUtils.getRemoteIpAddr(request);
        //处理上传
        VideoUploadTask task = new VideoUploadTask(param, material, materialMapper, mergeFilePath, restTemplate, fileUploadUrl, ip);
        videoScheduledThreadPool.addTask(task);
        return material;
    }

    @Override
    public boolean part(MultipartFileParam param, MultipartFile file) {
        log.info("getWebRootPath :[{}]", MaterialUtil.getWebRootPath());
        // taskId names the part folder and is checked with isBlackPath; the chunk index only
        // becomes part of the file name.
        String taskId = FilePathCheckUtil.verifyNonNullString(param.getTaskId());
        String chunk = FilePathCheckUtil.verifyNonNullString(String.valueOf(param.getChunk()));
        if (FilePathCheckUtil.isBlackPath(taskId)) {
            log.error("black url list match,this url : [{}] is error", taskId);
            throw new BusinessRuntimeException(200306, i18NService.getMessage("file.path.black.error"));
        }
        String tempFilePath = MaterialUtil.getTempFolderPath() + File.separator + taskId;
        File parentFile = new File(tempFilePath);
        // The folder is created before the space check, because checkLocalSpace reads free space
        // from this folder and would read 0 if it didn't exist.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // Part names follow taskId_<chunk>.part, the pattern merge() reads back by index.
        File tempFile = new File(tempFilePath, taskId + "_" + chunk + PART_FILE_SUFFIX);
        checkLocalSpace(file.getSize(), tempFile);
        try {
            log.info("write chunk file :[{}] to :[{}]", chunk, tempFilePath);
            FileUtils.copyInputStreamToFile(file.getInputStream(), tempFile);
            return true;
        } catch (IOException e) {
            log.error("保存上传临时文件异常", e);
            log.error(" write file to :[{}] error ", tempFilePath);
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        }
    }

    /**
     * get root dir name : media name
     *
     * @return dir name
     */
    private String getRootDirName(Integer dirType) {
        // Localized root name per media type. An unknown code throws; enum values other than the
        // four media types fall to the picture menu name.
        String name;
        MaterialTypeEnum typeEnum = MaterialTypeEnum.getByCode(dirType);
        if (typeEnum == null) {
            throw new BusinessRuntimeException(10002, i18NService.getMessage("validate.params.invalid"));
        }
        switch (typeEnum) {
            case VIDEO:
                name = i18NService.getMessage("material.video.menu");
                break;
            case AUDIO:
                name = i18NService.getMessage("material.audio.menu");
                break;
            case DOC:
                name = i18NService.getMessage("material.pdf.menu");
                break;
            case PICTURE:
                name = i18NService.getMessage("material.pic.menu");
                break;
            default:
                name = i18NService.getMessage("material.pic.menu");
        }
        return name;
    }

    /**
     * 递归，获取素材树结构
     *
     * @param root      根节点
     * @param materials 所有文件夹节点
     * @return 根节点
     */
    private TreeNode getMaterialTreeNode(TreeNode root, List<Material> materials) {
        // Recursively attaches every folder whose dirCode equals the node's code, then descends
        // into it. The whole list is scanned at each node, and a parent must be attached before
        // its children can be found.
        if (CollUtil.isNotEmpty(materials)) {
            for (Material material : materials) {
                if (StrUtil.equals(root.getCode(), material.getDirCode())) {
                    TreeNode node = material.convertTreeNode(root.getId());
                    root.addChild(node);
                    getMaterialTreeNode(node, materials);
                }
            }
        }
        return root;
    }

    private String buildMaterialFolderCountErrorInfo(Integer maxCount, Integer leftCount, Integer selectedCount) {
        // Fills the localized message with three values: the folder limit, the slots left and the
        // number of folders selected.
        return String.format(i18NService.getMessage("material.folder.copymove.count.error"), maxCount, leftCount, selectedCount);
    }

    private String buildMaterialFolderLevelErrorInfo(Integer maxLevel) {
        return String.format(i18NService.getMessage("material.folder.copymove.level.error"), maxLevel);
    }

    private String getDeletePath() {
        // Removing UPLOAD_PATH from the upload URL gives the server base, so an upload URL of the
        // form base/sysupload/stream gives base.
        return fileUploadUrl.replace(UPLOAD_PATH, "");
    }

    private String getSpacePath() {
        // The same upload URL with UPLOAD_PATH replaced gives base/getSpace, the endpoint
        // checkRemoteSpace reads freeSpace from.
        return fileUploadUrl.replace(UPLOAD_PATH, SPACE_PATH);
    }

    @Override
    public List<String> getProgramNameByMaterialId(Integer materialId) {
        // No rows give a new empty list, never null. Otherwise each row's programName value is
        // returned, in the order the mapper gives.
        List<Map<String, Object>> mapList = materialMapper.getProgramNameByMaterialId(materialId);
        if (mapList == null || mapList.size() == 0) {
            return new ArrayList<>();
        }
        List<String> programNameList = mapList.stream().map(y -> (String) y.get("programName")).collect(Collectors.toList());
        return programNameList;
    }

    @Override
    public MaterialUseSpaceDTO getMaterialUseSpace() {
        // Usage totals come straight from the mapper query, with no user filter applied in this
        // method.
        return materialMapper.getMaterialUseSpace();
    }
}
