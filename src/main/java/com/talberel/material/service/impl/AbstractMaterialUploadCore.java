/*
 * Validates an uploaded file against its material type, writes it to a dated folder under the
 * project Resource directory, and hands the saved file to the subclass's handleMaterial for
 * probing. It then completes the returned Material with owner, directory and name fields. Finally
 * it either records the locally served URL, posts the file to the remote file server, or queues it
 * for the upload schedule when its size reaches the configured limit. Once the local write has
 * been attempted, each failure adds the saved path to the Redis set MATERIAL_DELETE_LIST_KEY,
 * which the delete schedule drains. Each concrete subclass bean registers itself with
 * MaterialUploadService at initialization.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.ScheduleService;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.ShiroUtils;
import com.talberel.material.constant.MaterialShareStatus;
import com.talberel.material.constant.MaterialTypeEnum;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.enumModel.EnumFileType;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.material.mapper.MaterialTypeMapper;
import com.talberel.material.service.MaterialUploadCore;
import com.talberel.material.service.MaterialUploadService;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.wbs.constant.Constants;
import com.talberel.wbs.enumConstant.EnumScheduleCode;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.IPUtils;
import com.talberel.wbs.utils.JavaS3Utils;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * Subclasses supply handleMaterial, which returns a partly filled Material that uploadMaterial
 * then completes and stores.
 */
public abstract class AbstractMaterialUploadCore implements MaterialUploadCore, InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(AbstractMaterialUploadCore.class);

    @Autowired
    private MaterialUploadService materialUploadService;

    @Autowired
    private MaterialTypeMapper materialTypeMapper;

    @Resource
    private MaterialMapper materialMapper;

    @Autowired
    private ScheduleService scheduleService;
    @Autowired
    private I18NService i18NService;

    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private RestTemplate restTemplate;

    @Value("${file.server.path}")
    private String fileUploadUrl;

    @Value("${file.access.url}")
    private String fileAccessUrl;
    /**
     * Parsed as a BigDecimal when an upload needs the remote server, so it must be a number; the
     * default is 500.
     */
    @Value("${file.size.limit:500}")
    private String fileSizeLimit;

    /**
     * Used with SPACE_PATH to derive the space query URL by swapping this segment in
     * fileUploadUrl.
     */
    private static final String UPLOAD_PATH = "/sysupload/stream";
    private static final String SPACE_PATH = "/getSpace";

    /**
     * 将当前实现类注册到素材上传服务
     *
     * @throws Exception
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs once all injected fields are set, so materialUploadService is available; every
        // concrete subclass bean passes itself here.
        materialUploadService.registry(this);
    }

    /**
     * @return com.talberel.wbs.http.ResultMessage
     * @Description 上传素材到本地文件服务器
     */
    @Override
    public ResultMessage uploadMaterial(MultipartFile file, String dirCode, String fileName, Integer fileType) {

        //校验素材
        ResultMessage<MaterialType> checkMaterialResult = checkMaterial(file, dirCode, fileName, fileType);
        if (!checkMaterialResult.isSuccess()) {
            return checkMaterialResult;
        }

        MaterialType materialType = checkMaterialResult.getRetMsg();
        // 生成素材存放文件名称
        String uploadFileName = String.join(".", SequenceUtils.getSnowflakeID(), FileUtil.extName(fileName));

        //获取本地文件服务器素材存放路径
        String resourcePath = String.join("/", MaterialUtil.getProjectRootPath(), "Resource");
        // Yields "<root>/Resource/<yyyyMMdd>/<id>.<ext>", a new folder per day.
        String resourceFilePath = String.join("/", resourcePath, DateUtils.getCurrDatetimeStr("yyyyMMdd"), uploadFileName);

        //上传素材到本地服务器
        ResultMessage uploadResult = uploadMaterial(file, fileName, resourceFilePath);
        if (!uploadResult.isSuccess()) {
            // A failed copy may leave a partial file, so the path is queued for the delete
            // schedule.
            redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", resourceFilePath);
            return uploadResult;
        }

        //解析素材并校验素材
        ResultMessage<Material> handleResult = handleMaterial(resourceFilePath, uploadFileName, fileType, materialType);
        log.info("解析素材并校验素材返回结果：{}", JSON.toJSONString(handleResult));
        if (!handleResult.isSuccess()) {
            redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", resourceFilePath);
            return handleResult;
        }

        //构建素材对象
        Material material = handleResult.getRetMsg();
        // buildMaterial sets fileUrl to the local path; each branch below overwrites it with the
        // served URL, except the queued branch.
        buildMaterial(material, dirCode, fileName, resourceFilePath, file.getSize(), fileType, materialType);

        //保存素材到本地文件服务器，判断远程文件服务器和本地是否相同
        if (isLocalFileServer()) {
            // Index 1 is the text after "Resource", i.e. the dated relative path, which is
            // appended to fileAccessUrl.
            String[] filePathArray = resourceFilePath.split("Resource");
            String filePath = String.join("/", fileAccessUrl, filePathArray[1]);
            // For MP4 files whose probe gave a codec in pic3, it is appended with spaces stripped
            // so the query string stays unbroken.
            if (fileName.toLowerCase().endsWith(EnumFileType.MP4.getType()) && material.getPic3() != null) {
                filePath = filePath + "?type=" + material.getPic3().replaceAll(" ", StringUtils.EMPTY);
            }
            material.setFileUrl(filePath);
            // Besides the remote branch below, this is the only place the record is inserted.
            materialMapper.insert(material);
            return ResultMessage.createSuccessResult(material);
        }

        // 如果远程文件服务器不一样，判断文件大小
        BigDecimal fileSize = new BigDecimal(file.getSize());

        // Bytes are divided by Constants.DIV_NUM and rounded half up to two decimals before
        // comparison with fileSizeLimit.
        BigDecimal fileSizeMB = fileSize.divide(new BigDecimal(Constants.DIV_NUM), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal limitSizeMB = new BigDecimal(fileSizeLimit);

        // Strictly below the limit uploads now; equal to or above it goes to the queue.
        if (fileSizeMB.compareTo(limitSizeMB) < 0) {
            String uploadPath = String.join("/", fileUploadUrl, uploadFileName);

            try {
                // sendPost returns the remote file URL; a blank result is treated as failure.
                String filePath = JavaS3Utils.sendPost(uploadPath, new FileInputStream(resourceFilePath));
                log.info("上传素材[{}]到文件服务器返回结果：{}", resourceFilePath, filePath);
                if (StringUtils.isNotBlank(filePath)) {
                    // Checks the possibly renamed material name; renaming keeps the suffix, so the
                    // MP4 test matches the original name.
                    if (material.getFileName().toLowerCase().endsWith(EnumFileType.MP4.getType()) && material.getPic3() != null) {
                        filePath = filePath + "?type=" + material.getPic3().replaceAll(" ", StringUtils.EMPTY);
                    }
                    material.setFileUrl(filePath);
                    materialMapper.insert(material);
                    return ResultMessage.createSuccessResult(material);
                }
            } catch (Exception e) {
                log.error("[{}]上传素材到文件服务器异常", uploadPath, e);
            }
            // Reached both on a blank URL and on an exception, so the local copy is queued for
            // deletion either way.
            redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", resourceFilePath);
            return ResultMessage.createFailedResult(i18NService.getMessage("file.op.error"));
        } else {
            // 超过大小限制的文件缓存后由定时任务上传
            log.info("缓存上传远程服务器素材信息：{}", JSON.toJSONString(material));
            // The queued JSON still carries the local path as fileUrl.
            redisUtil.lLeftPush("MATERIAL_UPLOAD_KEY", JSON.toJSONString(material));
            ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
            // Re-binds the current request attributes as inheritable, so threads created from this
            // thread afterwards can read them.
            RequestContextHolder.setRequestAttributes(servletRequestAttributes, true);

            // Starts the upload schedule at once rather than waiting for its next run.
            scheduleService.executeSchedule(EnumScheduleCode.MATERIAL_UPLOAD_SCHEDULE.getCode());
        }
        // This point is reached only after queuing. No record is inserted on this path, and the
        // result carries no material.
        return ResultMessage.createSuccessResult();
    }

    /**
     * 校验素材
     *
     * @param file
     * @param dirCode
     * @param fileName
     * @param fileType
     * @return
     */
    public ResultMessage<MaterialType> checkMaterial(MultipartFile file, String dirCode, String fileName, Integer fileType) {

        // All types are loaded on each call; the first whose typeCode equals fileType is used, and
        // a null fileType matches none.
        List<MaterialType> materialTypeList = materialTypeMapper.getAllMaterialType();

        MaterialType materialType = materialTypeList.stream()
                .filter(type -> type.getTypeCode().equals(fileType))
                .findFirst()
                .orElse(null);
        if (!Optional.ofNullable(materialType).isPresent()) {
            return ResultMessage.createFailedResult(i18NService.getMessage("material.suffix.not.support"));

        }

        // 判断文件类型
        String extName = FileUtil.extName(fileName);

        // A blank supportFormat accepts any extension; otherwise the comparison ignores case, e.g.
        // "MP4,avi" accepts "clip.Mp4".
        if (StringUtils.isNotBlank(materialType.getSupportFormat())) {
            String[] typeArray = materialType.getSupportFormat().toLowerCase().split(",");
            List<String> typeList = Arrays.asList(typeArray);
            if (!typeList.contains(extName.toLowerCase())) {
                return ResultMessage.createFailedResult(i18NService.getMessage("material.suffix.not.support"));
            }
        }

        //判断文件大小
        Long fileSize = file.getSize();
        log.info("{}--素材文件大小：{}", fileName, fileSize);
        // supportSize is multiplied by 1024 to give bytes, e.g. 2048 allows up to 2,097,152 bytes;
        // empty files are rejected too.
        if (fileSize > materialType.getSupportSize() * 1024L || fileSize <= 0) {
            return ResultMessage.createFailedResult(i18NService.getMessage("material.file.size.error"));
        }

        // 本地服务器检查空间大小
        File projectFolder = new File(MaterialUtil.getProjectRootPath());
        // Free space on the partition holding the project root must exceed the file size strictly.
        if (projectFolder.getFreeSpace() <= fileSize) {
            return ResultMessage.createFailedResult(i18NService.getMessage("insufficient.space"));
        }
        // 远程服务器检查
        ResultMessage checkSpace = checkRemoteSpace(fileSize);
        if (!checkSpace.isSuccess()) {
            return checkSpace;
        }

        return ResultMessage.createSuccessResult(materialType);
    }

    /**
     * @return 远程服务器空间检查
     */
    public ResultMessage checkRemoteSpace(long fileSize) {
        String spaceUrl = fileUploadUrl.replace(UPLOAD_PATH, SPACE_PATH);
        JSONObject forObject = restTemplate.getForObject(spaceUrl, JSONObject.class);
        // A null body or a missing freeSpace key falls through to the insufficient-space failure;
        // exceptions from the request propagate to the caller.
        if (forObject != null && forObject.containsKey("freeSpace")) {
            long freeSpace = forObject.getLongValue("freeSpace");
            // The file must be strictly smaller than the reported free space.
            if (fileSize < freeSpace) {
                return ResultMessage.createSuccessResult();
            }
            log.info("checkRemoteSpace fileSize : [{}],remoteSpace :[{}] error", fileSize, freeSpace);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("insufficient.space"));
    }


    /**
     * @return com.talberel.wbs.http.ResultMessage
     * @Description 保存本地文件到硬盘中
     */
    public ResultMessage uploadMaterial(MultipartFile file, String fileName, String resourceFilePath) {

        log.info("开始保存本地素材文件：{}", fileName);
        long beginTempTime = System.currentTimeMillis();
        try {
            // Commons IO creates the missing dated parent folders; only IOException is turned into
            // a failed result.
            FileUtils.copyInputStreamToFile(file.getInputStream(), new File(resourceFilePath));
        } catch (IOException e) {
            log.error("保存本地素材文件[{}]异常", fileName, e);
            return ResultMessage.createFailedResult(i18NService.getMessage("file.op.error"));
        }
        long endTempTime = System.currentTimeMillis();
        log.info("保存本地素材文件总耗时：{} 毫秒", endTempTime - beginTempTime);
        return ResultMessage.createSuccessResult();
    }


    /**
     * @description 构建素材对象
     */
    public void buildMaterial(Material material, String dirCode, String fileName, String filePath, Long fileSize,
                              Integer fileType, MaterialType materialType) {
        // Needs an authenticated Shiro user, since the author fields are read from it.
        User currUser = ShiroUtils.getCurrentUser();
        material.setDirCode(dirCode);
        material.setFileCode(SequenceUtils.getSnowflakeID(EnumBusinessScene.MATERIAL_FILE.getCode()));
        material.setFileName(fileName);
        material.setAuthor(currUser.getUserId());
        material.setAuthorName(currUser.getUserName());
        // checkMaterial picked the type whose typeCode equals fileType, so fileType and dirType
        // receive the same value.
        material.setFileType(materialType.getTypeCode());
        material.setDirType(fileType);
        material.setFileSize(fileSize);
        // The share property is inherited from the target directory, or UN_SHARE when no directory
        // row matches.
        material.setProperty(getDirProperty(dirCode, currUser.getUserId(), fileType));
        material.setCreateDate(DateUtils.getDate());
        // Must run after dirCode, fileType, dirType and author are set, because the duplicate
        // query reads them.
        generateFileNameIfExist(material);

        // Temporary value; uploadMaterial replaces it with the served URL on the insert branches.
        material.setFileUrl(filePath);
    }

    /**
     * 处理素材信息
     *
     * @param filePath
     * @param fileName
     * @param fileType
     * @param materialType
     * @return
     */
    public abstract ResultMessage<Material> handleMaterial(String filePath, String fileName, Integer fileType, MaterialType materialType);


    /**
     * 判断远程文件服务器和本地服务器IP区别
     *
     * @return
     */
    public boolean isLocalFileServer() {

        String localIP = IPUtils.getLocalIpAddr();

        String[] fileUrlArray = fileUploadUrl.split("\\".concat(":"));
        String remoteIP = fileUrlArray[1].replace("//", StringUtils.EMPTY);

        return localIP.equalsIgnoreCase(remoteIP);
    }

    /**
     * @param fileCode
     * @param author
     * @param dirtype
     * @return Integer
     * @description 获取目录的属性值，目录不存在时为0
     */
    private Integer getDirProperty(String fileCode, Integer author, Integer dirtype) {
        // fileCode here receives the directory code passed by buildMaterial.
        Material dirProperty = getDir(fileCode, author, dirtype);
        return dirProperty !=null ? dirProperty.getProperty():MaterialShareStatus.UN_SHARE;
    }
    /**
     * @param fileCode
     * @param author
     * @param dirtype
     * @return
     * @description 查询目录信息
     */
    private Material getDir(String fileCode, Integer author, Integer dirtype) {
        // Matches the directory row by code, author and type; the mapper returns one Material or
        // null.
        Map<String, Object> params = MapUtil.newHashMap(3);
        params.put("fileCode",fileCode);
        params.put("author",author);
        params.put("dirType",dirtype);
        return materialMapper.getDirProperty(params);
    }

    /**
     * 同名素材自动重命名
     *
     * @param material
     * @return
     * @description 同名素材自动重命名
     */
    private synchronized boolean generateFileNameIfExist(Material material) {

        // 是否重命名
        boolean isExist = false;

        String fileName = material.getFileName();
        String dirCode = material.getDirCode();
        Integer fileType = material.getFileType();
        Integer dirType = material.getDirType();
        String name, suffix;

        // In this case the pinyin initials are not set either.
        if (StrUtil.isEmpty(fileName) || StrUtil.isEmpty(dirCode) || fileType == null) {
            return isExist;
        }
        // 素材名，目录不用切割名称和扩展名
        if (MaterialTypeEnum.DIR.getType().equals(fileType)) {
            name = fileName;
            suffix = StringUtils.EMPTY;
        } else {
            name = fileName.substring(0, fileName.lastIndexOf("."));
            suffix = fileName.substring(fileName.lastIndexOf("."));
        }

        //查询同名素材文件集合
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dirCode", dirCode);
        paramsMap.put("fileType", fileType);
        paramsMap.put("dirType", dirType);
        paramsMap.put("author", material.getAuthor());
        paramsMap.put("fileName", name);
        paramsMap.put("suffix", suffix);
        if (material.getId() != null) {
            paramsMap.put("id", material.getId());
        }
        // 查询同名素材
        List<String> nameList = materialMapper.findSameNameMaterial(paramsMap);
        // Any non-empty result sets isExist, even if generateName returns the name unchanged.
        if (nameList != null && nameList.size() > 0) {
            // 生成不同的素材名称进行名称修改
            fileName = generateName(nameList, fileName, fileType);
            // 改名
            material.setFileName(fileName);
            isExist = true;
        }
        //拼音首字母
        material.setPinyinCapital(PinYin4jUtils.getHeadByString(fileName, true).toUpperCase());

        return isExist;
    }

    /**
     * 生成修改后的素材名称
     *
     * @param nameList
     * @param fileName
     * @return
     */
    private String generateName(List<String> nameList, String fileName, Integer fileType) {
        String name, suffix;
        if (MaterialTypeEnum.DIR.getType().equals(fileType)) {
            name = fileName;
            suffix = StringUtils.EMPTY;
        } else {
            name = fileName.substring(0, fileName.lastIndexOf("."));
            suffix = fileName.substring(fileName.lastIndexOf("."));
        }
        // Appends an increasing counter until the name is free, e.g. with "clip.mp4" and
        // "clip_1.mp4" taken, "clip.mp4" becomes "clip_2.mp4"; a name not in the list is returned
        // unchanged.
        int i = 1;
        while (nameList.contains(fileName)) {
            fileName = name + "_" + i + suffix;
            i++;
        }
        return fileName;
    }
}
