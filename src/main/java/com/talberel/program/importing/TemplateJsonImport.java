/*
 * Imports one template from an exported JSON record and its directory of material files into the
 * database. doImport first has parse walk the pages and dialogs, uploading each referenced
 * material once per template through uploadMaterialMap and rewriting its id, name and url in the
 * JSON; uploaded materials are cached per thread in mapThreadLocal. It then renames the template
 * on a name clash, uploads the thumbnail image, inserts the template, copies the referenced page
 * and dialog thumbnails onto the new template, and finally writes one template-material relation
 * per cached material. resolveMaterialFile keeps each material file lookup inside the import
 * directory.
 */
package com.talberel.program.importing;

import com.alibaba.fastjson.JSON;
import com.talberel.base.SystemConfig;
import com.talberel.base.entity.User;
import com.talberel.base.util.ShiroUtils;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.material.entity.Material;
import com.talberel.material.service.MaterialService;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.program.constant.Constant;
import com.talberel.program.dao.ProgramThumbnailDao;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.entity.Template;
import com.talberel.program.entity.TemplateMaterialRelation;
import com.talberel.program.enumModel.EnumProgramTemplateType;
import com.talberel.program.mapper.TemplateMapper;
import com.talberel.program.mapper.TemplateMaterialRelationMapper;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.FileBase64Util;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TemplateJsonImport extends BaseJsonImport<Template>{

    private final static Logger log = LoggerFactory.getLogger(TemplateJsonImport.class);

    @Resource
    TemplateMapper mapper;

    @Autowired
    MaterialService materialService;

    @Resource
    TemplateMaterialRelationMapper templateMaterialRelationMapper;

    @Autowired
    private ProgramThumbnailDao programThumbnailDao;

    @Autowired
    private UserSessionUtils userSessionUtils;

    @Autowired
    private SystemConfig systemConfig;

    @Value("${file.server.path}")
    private String fileUploadUrl;

    private static final String pngStr = ".png";

    /**
     * 模板导入完毕后，开始关联素材，此属性用来计数
     */
    public static volatile AtomicInteger relationSize = new AtomicInteger(0);

    /**
     * Maps "id_name" from the export to the Material uploaded for it during the current thread's
     * import.
     */
    ThreadLocal<Map<String,Material>> mapThreadLocal = new ThreadLocal<>();

    @Override
    Class<Template> getTargetClass() {
        return Template.class;
    }

    /**
     * 解析模板json文件，同步数据库
     * @param targetObj
     * @param dirPath
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    void doImport(Template targetObj,String dirPath) {
        //重置模板主键，更改上传时间
        targetObj.setCreateDate(DateUtils.getCurrDatetimeStr());
        targetObj.setUpdateDate(null);
        targetObj.setIsShared("0");
        // Clearing first means materials cached by an earlier import on the same thread are not
        // related to this template.
        mapThreadLocal.remove();
        // parse must run before the JSON is read into ProgramParamDTO below, because it replaces
        // exported material ids and urls with the uploaded ones.
        String isSinglePage = parse(targetObj,dirPath);
        targetObj.setIsSinglePage(isSinglePage);

        // The session user only scopes the duplicate-name lookup; the creator fields below come
        // from ShiroUtils.
        User currUser = userSessionUtils.getCurrUser();
        Integer userId = currUser.getUserId();

        //查询是否有重名
        List<Template> templates = this.mapper.selectByName(targetObj.getTemplateName(),userId);
        if (templates != null && templates.size() != 0){
            log.info("名称类似模板信息：【{}】", JSON.toJSONString(templates));
            // Clashing names "Menu" and "Menu_2" give index 3, so the import becomes "Menu_3"; the
            // pinyin initials are then recomputed from that new name.
            targetObj.setTemplateName(targetObj.getTemplateName() + "_" +getIndex(templates));
            //重新设置大写简拼
            targetObj.setPinYinCapital(PinYin4jUtils.getHeadByString(targetObj.getTemplateName(), true).toUpperCase());
        }

        //判断缩略图路径是否需要上传到服务器上
        log.info("导入模板json数据：{}", targetObj.getTemplateJson());
        ProgramParamDTO programParamDTO = JSON.parseObject(targetObj.getTemplateJson(), ProgramParamDTO.class);
        //解析给定的数据
        List<String> thumbnailIdList = parseProgramThumbnail(programParamDTO);
        // What is saved is the DTO's serialization, that is whatever ProgramParamDTO keeps of the
        // parsed JSON.
        targetObj.setTemplateJson(JSON.toJSONString(programParamDTO));
        User currentUser = ShiroUtils.getCurrentUser();
        targetObj.setCreatePersion(currentUser.getUserId() + "");
        // The thumbnail file is named from the exported id, so this path has to be built before
        // setId(null) clears it.
        String filePath=dirPath+File.separator+targetObj.getId()+"_"+"thumbnailImg"+pngStr;
        //上传缩略图到服务器，并且获取路径
        String uploadPath=this.fileUploadUrl+"/"+System.nanoTime()+pngStr;
        String thumPath = MaterialUtil.uploadToServer(uploadPath,filePath);
        targetObj.setThumbnailPath(thumPath);
        //自动生成id
        targetObj.setId(null);
        // The code after reads targetObj.getId(), so insert has to write the generated key back
        // into targetObj; a null id would make intValue throw.
        mapper.insert(targetObj);

        //根据模板缩略图数据关联关系
        List<ProgramThumbnail> programThumbnailList = programThumbnailDao.selectByPrimaryKeyList(thumbnailIdList);
        User user = ShiroUtils.getCurrentUser();
        Integer templateId = targetObj.getId().intValue();
        List<ProgramThumbnail> thumbnailList = Lists.newArrayList();
        for (ProgramThumbnail thumbnailDTO:programThumbnailList){
            ProgramThumbnail programThumbnail = new ProgramThumbnail();
            BeanUtils.copyProperties(thumbnailDTO,programThumbnail);
            String thumbnailId = SequenceUtils.getSeqID(EnumBusinessScene.PROGRAM_THUMBNAIL.getCode());
            programThumbnail.setThumbnailId(thumbnailId);
            programThumbnail.setProgramId(templateId);
            programThumbnail.setProgramType(EnumProgramTemplateType.TEMPLATE.getCode());
            programThumbnail.setCreateUserId(user.getUserId());
            programThumbnail.setCreateUserName(user.getUserName());
            thumbnailList.add(programThumbnail);
        }
        //先删除之前的数据
        programThumbnailDao.deleteByProgramId(templateId, EnumProgramTemplateType.TEMPLATE.getCode());
        //再插入新的画面数据
        if (thumbnailList != null && thumbnailList.size() != 0){
            programThumbnailDao.insertBatch(thumbnailList);
        }

        List<TemplateMaterialRelation> relationList = new ArrayList<>();
        // This holds every material uploaded by parse for this template, keyed by original id and
        // name. Each one gets exactly one relation, however often it is referenced.
        Map<String, Material> stringMaterialMap = mapThreadLocal.get();
        // Nothing is related when parse cached no materials, for example when isMaterial was false
        // or every upload failed.
        if (stringMaterialMap != null  && stringMaterialMap.size() != 0){
            Set<Map.Entry<String, Material>> entries = stringMaterialMap.entrySet();
            int totalSize = entries.size();
            // fourRandom holds one entry per material. The loop indexes it with a local
            // counter that starts at 0 and advances once per entry.
            Integer[] fourRandom = SequenceUtils.getFourRandom(totalSize);
            int i = 0;
            for (Map.Entry<String, Material> entry:entries){

                Material value = entry.getValue();
                TemplateMaterialRelation relation = new TemplateMaterialRelation();

                Integer materialId = value.getId();
                relation.setMaterialId(materialId);
                relation.setTemplateId(targetObj.getId().intValue());
                relation.setCreateUserId(currentUser.getUserId());
                relation.setCreateUserName(currentUser.getUserName());
                // The relation id joins the sequence string, the template id and the material id
                // with no separator; templateId 12 and materialId 7 add "127" after the sequence
                // part.
                relation.setRelationId(String.join("",SequenceUtils.getSeqNum(fourRandom[i]),String.valueOf(templateId),String.valueOf(materialId)));
                relationList.add(relation);

                i++;
            }
            // The counter is static, so resetting it here affects every import in the application,
            // not just this one.
            relationSize.set(0);
            if (relationList != null && relationList.size() != 0){
                templateMaterialRelationMapper.insertBatch(relationList);
            }
        }
    }

    /**
     * Returns one more than the largest numeric suffix after the last underscore among the
     * clashing names; names with no underscore or a non-numeric suffix count as 0. For "A", "A_2"
     * and "A_x" the result is 3; for only "A" it is 1.
     */
    private int getIndex(List<Template> templates) {
        int result = 0;
        for (int i = 0; i < templates.size(); i++) {
            String templateName = templates.get(i).getTemplateName();
            int index = templateName.lastIndexOf("_");
            if (index != -1){
                String substring = templateName.substring(index + 1);
                try {
                    int subIndex = Integer.parseInt(substring);
                    result = Math.max(result, subIndex);
                } catch (NumberFormatException e) {
                }
            }
        }
        return result + 1;
    }

    /**
     * 收集页面和窗口的缩略图id
     * @param programParamDTO
     * @return
     */
    private List<String> parseProgramThumbnail(ProgramParamDTO programParamDTO) {
        // Both the pages and dialogs lists must be non-null since stream() is called on each; an
        // entry without a thumbnail id adds null to the result.
        List<String> thumbnailIdList = Lists.newArrayList();
        programParamDTO.getPages().stream().forEach(templateDTO -> thumbnailIdList.add(templateDTO.getThumbnailId()));
        programParamDTO.getDialogs().stream().forEach(templateDTO -> thumbnailIdList.add(templateDTO.getThumbnailId()));
        return thumbnailIdList;
    }

    /**
     * 解析模板json
     * @param targetObj
     * @param dirPath
     * @return
     */
    String parse(Template targetObj, String dirPath) {

        //获取templateJson字段值
        String templateJson = targetObj.getTemplateJson();
        // Line breaks are removed before parsing. Spaces are kept.
        templateJson = templateJson.replace("\n","").replace("\r","");
        log.info("解析素材前模板内容：【{}】",templateJson);
        //解析成Map格式
        Map<String,Object> map = JSON.parseObject(templateJson,Map.class);
        // isMaterial must be present, because unboxing a missing value throws
        // NullPointerException; when it is false the pages and dialogs are only re-serialized.
        boolean material = (boolean)map.get("isMaterial");
        List<Map<String,Object>> pages = (List<Map<String, Object>>) map.get("pages");
        List<Map<String,Object>> dialogs = (List<Map<String, Object>>) map.get("dialogs");
        if (material){
            //isMaterial为true，模板内含有素材
            //解析page层数据
            map.put("pages", parsePages(dirPath,pages));
            //解析窗口层数据
            map.put("dialogs",parsePages(dirPath,dialogs));
        }
        //重新赋值到targetObj上
        targetObj.setTemplateJson(JSON.toJSONString(map));
        log.info("解析素材后模板内容：【{}】",targetObj.getTemplateJson());
        // Only the page count matters here: exactly one page yields "1", while a null list or
        // several pages yield "0".
        if (pages != null && pages.size() == 1){
            return "1";
        }
        return "0";
    }

    /**
     * 解析页数据，对每页json进行解析
     * @param dirPath
     * @param mapList
     * @return
     */
    private List<Map<String, Object>> parsePages(String dirPath, List<Map<String, Object>> mapList) {
        // Null or empty lists and pages without a layout come back unchanged. In each part, both
        // the part's own materials and its event materials pass through uploadMaterialMap; the
        // maps are changed in place and also put back under the same keys.
        if (mapList == null || mapList.size() == 0){
            return mapList;
        }
        return mapList.stream().map(page -> {
            List<Map<String, Object>> layout = (List<Map<String, Object>>) page.get("layout");
            if (layout == null || layout.size() == 0){
                return page;
            }
            List<Map<String, Object>> parts = layout.stream().map(part -> {
                List<Map<String, Object>> materials = (List<Map<String, Object>>) part.get("materials");
                if (materials != null && materials.size() != 0){
                    List<Map<String, Object>> collect = materials.stream()
                            .map(material -> uploadMaterialMap(material, dirPath)).collect(Collectors.toList());
                    part.put("materials", collect);
                }

                Map<String, Object> event = (Map<String, Object>) part.get("event");
                if (event != null && event.size() != 0){
                    List<Map<String, Object>> materialsList = (List<Map<String, Object>>) event.get("materials");
                    if (materialsList != null && materialsList.size() != 0){
                        List<Map<String, Object>> collect = materialsList.stream().map(eventMaterial -> uploadMaterialMap(eventMaterial, dirPath)).collect(Collectors.toList());
                        event.put("materials", collect);
                    }
                    part.put("event", event);
                }
                return part;
            }).collect(Collectors.toList());

            page.put("layout", parts);
            return page;
        }).collect(Collectors.toList());
    }

    /**
     * 上传素材文件，并回填上传后的素材信息
     * @param map
     * @param dirPath
     * @return
     */

    private Map<String,Object> uploadMaterialMap(Map<String,Object> map,String dirPath){

        //拼接素材文件路径; the export writes the name without its spaces
        String fileName = map.get("id") + "_" + String.valueOf(map.get("name")).replace(" ", "");

        // The file name drops spaces from the name but the cache key below keeps them, so id 5
        // named "my pic.png" is read from 5_mypic.png and cached as "5_my pic.png".
        try (InputStream in = new FileInputStream(resolveMaterialFile(dirPath, fileName))){
            //确定素材类型，图片：picture、视频：video、网页：html、流媒体：stream
            String typeName = (String) map.get("type");
            // The type is upper-cased to match the enum, so "video" becomes VIDEO; an unknown type
            // throws IllegalArgumentException, which the catch turns into returning the map
            // unchanged.
            Constant.Type type = Enum.valueOf(Constant.Type.class, typeName.toUpperCase());
            String fileType = type.getFileType();
            // Types whose file type is blank keep their exported values.
            if (StringUtils.isNotBlank(fileType)){

                Map<String, Material> stringMaterialMap = mapThreadLocal.get();
                if (stringMaterialMap == null){
                    stringMaterialMap = new HashMap<>();
                }
                Material uploadedMaterial = stringMaterialMap.get(map.get("id") + "_" + map.get("name"));

                // A material referenced again in the same import reuses the first upload, so only
                // the first reference consumes the opened stream.
                if (uploadedMaterial == null){
                    MockMultipartFile file = new MockMultipartFile((String) map.get("name"), in);
                    uploadedMaterial = materialService.upload(file, Constant.rootDirCode, (String) map.get("name"), Integer.parseInt(fileType));
                    stringMaterialMap.put(map.get("id") + "_" + map.get("name"),uploadedMaterial);
                    mapThreadLocal.set(stringMaterialMap);
                }
                //重新设置id、name、url
                map.put("id",uploadedMaterial.getId());
                map.put("name",uploadedMaterial.getFileName());
                map.put("url",uploadedMaterial.getFileUrl());
                map.put("pic1",uploadedMaterial.getPic1());
                //设置toh5预览的地址
                map.put("previewAddress",Https2HttpUtil.resouceHttp2https(uploadedMaterial.getFileUrl(),systemConfig.getFileAccessPath()));

            }
        } catch (Exception e) {
            // Any failure, such as a missing file, a path outside the directory, a bad type or an
            // upload error, is logged and the material keeps its exported values, so the import
            // carries on.
            e.printStackTrace();
            log.error("上传素材出现错误，{}",e);
        }
        return map;
    }

    /**
     * Handles the typed Material model: the file on disk holds Base64 text that is decoded to
     * bytes before upload, and the type is always PICTURE. It shares mapThreadLocal and its
     * id_name keys with uploadMaterialMap, so a material uploaded by either is reused; unlike
     * uploadMaterialMap it keeps spaces in the file name.
     */
    private com.talberel.program.json.Material uploadMaterial(com.talberel.program.json.Material material,
                                                               String dirPath) {
        //拼接素材文件路径
        String fileName = material.getId() + "_" + material.getName();
        try {
            //确定素材类型，图片：picture、视频：video、网页：html、流媒体：stream
            Constant.Type type = Constant.Type.PICTURE;
            String fileType = type.getFileType();
            if (StringUtils.isNotBlank(fileType)) {

                Map<String, Material> stringMaterialMap = mapThreadLocal.get();
                if (stringMaterialMap == null) {
                    stringMaterialMap = new HashMap<>();
                }
                Material uploadedMaterial = stringMaterialMap
                        .get(material.getId() + "_" + material.getName());

                if (uploadedMaterial == null) {
                    String fileContent = FileUtils.readFileToString(resolveMaterialFile(dirPath, fileName));
                    byte[] bytes = FileBase64Util.base64ToBytes(fileContent);

                    MockMultipartFile file = new MockMultipartFile(material.getName(), bytes);
                    uploadedMaterial = materialService.upload(file, Constant.rootDirCode, material.getName(), Integer.parseInt(fileType));
                    stringMaterialMap.put(material.getId() + "_" + material.getName(), uploadedMaterial);
                    mapThreadLocal.set(stringMaterialMap);
                }
                //重新设置id、name、url
                material.setId(uploadedMaterial.getId());
                material.setUrl(uploadedMaterial.getFileUrl());
                material.setName(uploadedMaterial.getFileName());

            }
        } catch (Exception e) {
            // Failures leave the material with its exported id, url and name.
            e.printStackTrace();
        }
        return material;
    }

    /**
     * dirPath is used as a prefix, not joined with a separator: "/imp/tpl" plus "5_a.png" gives
     * "/imp/tpl5_a.png" checked against base "/imp", while "/imp/" gives "/imp/5_a.png" against
     * "/imp". After canonicalization resolves ".." and links, a file outside base throws
     * IOException; Path.startsWith compares whole name elements, so "/imp2/x" does not count as
     * inside "/imp".
     */
    private File resolveMaterialFile(String dirPath, String fileName) throws IOException {
        File base = dirPath.isEmpty() || dirPath.endsWith("/") || dirPath.endsWith(File.separator)
                ? new File(dirPath).getAbsoluteFile()
                : new File(dirPath).getAbsoluteFile().getParentFile();
        String basePath = base.getCanonicalPath();
        File file = new File(dirPath + fileName).getCanonicalFile();
        if (!file.toPath().startsWith(Paths.get(basePath))) {
            throw new IOException("素材文件路径不在导入目录内：" + fileName);
        }
        return file;
    }
}
