/*
 * Manages program templates for the current Shiro user: creation, update and delete limited to the
 * creator, paged listing with localized names, sharing, and JSON import and export. On add, the
 * template JSON is parsed once to set the single-page flag and once into a ProgramParamDTO. Each
 * page and dialog thumbnail is moved out of that DTO into its own thumbnail row under a generated
 * id. The main base64 thumbnail is written locally and uploaded to the file server before the
 * insert, and the id produced by the insert then links the thumbnail rows and material relations
 * to the template. The class-level transaction rolls back on any Exception, so a failure after the
 * insert also undoes the insert when the method is called through the Spring proxy.
 */
package com.talberel.program.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3OrderByField;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.ShiroUtils;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.program.constant.TemplateNameEnum;
import com.talberel.program.dao.ProgramThumbnailDao;
import com.talberel.program.dto.ProgramThumbnailDTO;
import com.talberel.program.dto.TemplateListDTO;
import com.talberel.program.dto.TemplateShareDTO;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.entity.Template;
import com.talberel.program.entity.TemplateMaterialRelation;
import com.talberel.program.entity.TemplateType;
import com.talberel.program.enumModel.EnumProgramTemplateType;
import com.talberel.program.exporting.TemplateJsonExport;
import com.talberel.program.importing.TemplateJsonImport;
import com.talberel.program.mapper.TemplateMapper;
import com.talberel.program.mapper.TemplateMaterialRelationMapper;
import com.talberel.program.mapper.TemplateTypeMapper;
import com.talberel.program.service.TemplateManagerService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.constant.Constants;
import com.talberel.wbs.enumConstant.EnumI18nConstants;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.exception.ValidatorException;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Extends PageBaseService, whose pageHelper call sets up the pagination that pageList relies on.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class TemplateManagerServiceImpl extends PageBaseService<TemplateMapper>
        implements TemplateManagerService {
    private static final Logger log = LoggerFactory.getLogger(TemplateManagerServiceImpl.class);

    public static org.slf4j.Logger logger = LoggerFactory.getLogger(TemplateManagerServiceImpl.class);

    @Resource
    TemplateMapper mapper;

    @Autowired
    public I18NService i18NService;

    @Resource
    TemplateTypeMapper templateTypeMapper;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Autowired
    TemplateJsonExport jsonExport;

    @Autowired
    TemplateJsonImport jsonImport;

    @Resource
    TemplateMaterialRelationMapper templateMaterialRelationMapper;

    @Autowired
    private ProgramThumbnailDao programThumbnailDao;

    /**
     * Export limit factor: it is multiplied by Constants.DIV_NUM in validateMaterialSize to get
     * the largest total material size allowed for one export.
     */
    @Value("${template.export.size}")
    private int exportSize;

    /**
     * Base URL of the file server; add appends "/" and the generated image name to it to form the
     * upload target.
     */
    @Value("${file.server.path}")
    private String fileUploadUrl;

    /**
     * Access URL passed to Https2HttpUtil when pageList rewrites stored thumbnail paths.
     */
    @Value("${file.access.url}")
    private String fileAccessUrl;

    @Resource
    MaterialMapper materialMapper;

    /**
     * 本地缩略图前缀
     */
    private static final String PUFFIX_STATIC = "./static";

    @Override
    public void add(Template entity) {
        // 获取当前用户 对缺失的字段值进行赋值
        User user = ShiroUtils.getCurrentUser();
        Integer userId = user.getId();
        // The creator is stored as the string form of the user id, and update, delete and batch
        // delete compare against that exact string.
        entity.setCreatePersion(userId + "");
        // 进行校验
        validate(entity, userId);
        // The creation time is always set here, so any date supplied by the caller is overwritten.
        entity.setCreateDate(DateUtils.getCurrDatetimeStr());
        // Stores the upper-cased initials of the template name as derived by PinYin4jUtils.
        entity.setPinYinCapital(PinYin4jUtils.getHeadByString(entity.getTemplateName(), true).toUpperCase());
        entity.setIsShared("0");
        String templateJson = entity.getTemplateJson();
        // Removes every newline, carriage return and space, including spaces inside string values,
        // but only for this lookup parse; the stored JSON is rebuilt from the DTO below.
        templateJson = templateJson.replace("\n", "").replace("\r", "").replace(" ", "");
        Map<String, Object> map = JSON.parseObject(templateJson, Map.class);
        boolean isMaterial = (Boolean) map.get("isMaterial");
        List<Map<String, Object>> pages = (List<Map<String, Object>>) map.get("pages");
        // The flag is "1" only when "pages" has exactly one entry; a missing list, an empty list
        // or several pages all give "0".
        if (pages != null && pages.size() == 1) {
            entity.setIsSinglePage("1");
        } else {
            entity.setIsSinglePage("0");
        }

        // Parses the unstripped JSON, so string values keep their spaces in what is finally
        // stored.
        ProgramParamDTO programParamDTO = JSON.parseObject(entity.getTemplateJson(), ProgramParamDTO.class);
        // This call also changes programParamDTO: each page and dialog gets a thumbnailId and
        // loses its thumbnailPath.
        List<ProgramThumbnailDTO> thumbnailDTOList = saveProgramThumbnail(programParamDTO);
        // Re-serializing stores thumbnail ids in the template JSON in place of the per-page image
        // data.
        entity.setTemplateJson(JSON.toJSONString(programParamDTO));

        //保存模板缩略图
        String fileLocalImageFolder = MaterialUtil.getThumPathImageFolder();
        // Keeps the caller's base64 thumbnail so it can be restored on the entity after the
        // insert.
        String thumbnailPath = entity.getThumbnailPath();
        // 将缩略图保存在本地
        String fileName = String.valueOf(System.nanoTime());
        // The returned image name is used both for the local file path and for the upload path.
        String imageName = MaterialUtil.convertBase64ToImage(entity.getThumbnailPath(), fileLocalImageFolder + File.separator + fileName, fileName);
        String filePath = fileLocalImageFolder + File.separator + imageName;
        String uploadPath = this.fileUploadUrl + "/" + imageName;
        String returnPath = MaterialUtil.uploadToServer(uploadPath, filePath);
        log.info("文件服务返回缩略图地址:[{}]", returnPath);
        // If the upload returns an empty path, the entity keeps the original base64 value and that
        // value is inserted.
        if (StringUtils.isNotEmpty(returnPath)) {
            entity.setThumbnailPath(returnPath);
        }

        // The insert must fill in the entity id, because the thumbnail rows and the material
        // relations below read it.
        mapper.insert(entity);

        // Gives the caller back its own thumbnail value; the inserted row keeps the uploaded path.
        entity.setThumbnailPath(thumbnailPath);
        // Narrows the Long key to Integer, the type used by the thumbnail and relation tables.
        Integer templateId = entity.getId().intValue();

        List<ProgramThumbnail> thumbnailList = Lists.newArrayList();
        for (ProgramThumbnailDTO thumbnailDTO : thumbnailDTOList) {
            ProgramThumbnail programThumbnail = new ProgramThumbnail();
            BeanUtils.copyProperties(thumbnailDTO, programThumbnail);
            programThumbnail.setProgramId(templateId);
            programThumbnail.setProgramType(EnumProgramTemplateType.TEMPLATE.getCode());
            programThumbnail.setCreateUserId(user.getUserId());
            programThumbnail.setCreateUserName(user.getUserName());
            thumbnailList.add(programThumbnail);
        }

        // Clears any thumbnail rows already stored for this id and template type before the batch
        // insert, so rows are not duplicated.
        programThumbnailDao.deleteByProgramId(templateId, EnumProgramTemplateType.TEMPLATE.getCode());
        programThumbnailDao.insertBatch(thumbnailList);

        //保存物料与模板关系
        List<TemplateMaterialRelation> tempMaterRel = getTempMaterRel(entity);
        saveTemplateMaterial(tempMaterRel);
    }

    /**
     * Builds one thumbnail DTO for each page and then for each dialog, in that order, and mutates
     * every entry on the way.
     */
    private List<ProgramThumbnailDTO> saveProgramThumbnail(ProgramParamDTO programParamDTO) {
        List<ProgramThumbnailDTO> thumbnailDTOList = Lists.newArrayList();
        programParamDTO.getPages().stream().forEach(templateDTO -> {
            thumbnailDTOList.add(buildThumbnailDTO(templateDTO));
        });
        programParamDTO.getDialogs().stream().forEach(templateDTO -> {
            thumbnailDTOList.add(buildThumbnailDTO(templateDTO));
        });
        return thumbnailDTOList;
    }

    /**
     * The generated id is written both to the template entry and to the thumbnail DTO, which ties
     * the stored JSON to the thumbnail row. Clearing the entry's path keeps the image data out of
     * the serialized template.
     */
    private ProgramThumbnailDTO buildThumbnailDTO(ProgramTemplateDTO templateDTO) {
        String thumbnailId = SequenceUtils.getSeqID(EnumBusinessScene.PROGRAM_THUMBNAIL.getCode());
        templateDTO.setThumbnailId(thumbnailId);

        ProgramThumbnailDTO thumbnailDTO = new ProgramThumbnailDTO();
        thumbnailDTO.setThumbnailId(thumbnailId);
        thumbnailDTO.setThumbnailPath(templateDTO.getThumbnailPath());
        templateDTO.setThumbnailPath(null);
        return thumbnailDTO;
    }

    /**
     * Returns an empty list when "isMaterial" is false. Otherwise it gathers relations from pages
     * first and then from dialogs, and skips any side that yields null or nothing.
     */
    private List<TemplateMaterialRelation> getTempMaterRel(Template entity) {
        List<TemplateMaterialRelation> result = new ArrayList<>();
        String templateJson = entity.getTemplateJson();
        templateJson = templateJson.replace("\n", "").replace("\r", "").replace(" ", "");
        Map<String, Object> map = JSON.parseObject(templateJson, Map.class);
        boolean material = (boolean) map.get("isMaterial");
        List<Map<String, Object>> pages = (List<Map<String, Object>>) map.get("pages");
        List<Map<String, Object>> dialogs = (List<Map<String, Object>>) map.get("dialogs");
        if (material) {
            List<TemplateMaterialRelation> pageRelations = parsePages(pages, entity);
            if (pageRelations != null && pageRelations.size() != 0) {
                result.addAll(pageRelations);
            }
            List<TemplateMaterialRelation> dialogRelations = parsePages(dialogs, entity);
            if (dialogRelations != null && dialogRelations.size() != 0) {
                result.addAll(dialogRelations);
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty list. Otherwise it walks page, then layout part, then both
     * the part's "materials" and its event's "materials", adding one relation for each material
     * map that has an id. The relations are gathered through the captured result list, and the
     * rebuilt lists are put back under the same keys.
     */
    private List<TemplateMaterialRelation> parsePages(List<Map<String, Object>> pages, Template entity) {
        if (pages == null || pages.size() == 0)
            return null;
        List<TemplateMaterialRelation> result = new ArrayList<>();
        // The outer collected list is discarded; collect is there only to force the lambda to run
        // over every page.
        pages.stream().map(page -> {
            List<Map<String, Object>> layout = (List<Map<String, Object>>) page.get("layout");
            if (layout != null && layout.size() != 0) {
                List<Map<String, Object>> parts = layout.stream().map(part -> {
                    List<Map<String, Object>> materials = (List<Map<String, Object>>) part.get("materials");
                    if (materials != null && materials.size() != 0) {
                        List<Map<String, Object>> partMaterials = materials.stream().map(material -> {
                            TemplateMaterialRelation tempMaterRel = getTempMaterRel(material, entity);
                            if (tempMaterRel != null) result.add(tempMaterRel);
                            return material;
                        }).collect(Collectors.toList());
                        part.put("materials", partMaterials);
                    }
                    Map<String, Object> event = (Map<String, Object>) part.get("event");
                    if (event != null && event.size() != 0) {
                        List<Map<String, Object>> materialsList = (List<Map<String, Object>>) event.get("materials");
                        if (materialsList != null && materialsList.size() != 0) {
                            List<Map<String, Object>> eventMaterials = materialsList.stream()
                                    .map(eventMaterial -> {
                                        TemplateMaterialRelation tempMaterRel = getTempMaterRel(eventMaterial, entity);
                                        if (tempMaterRel != null) result.add(tempMaterRel);
                                        return eventMaterial;
                                    })
                                    .collect(Collectors.toList());
                            event.put("materials", eventMaterials);
                        }
                        part.put("", event);

                    }
                    return part;
                }).collect(Collectors.toList());
                page.put("layout", parts);
            }
            return page;
        }).collect(Collectors.toList());
        return result;
    }

    /**
     * Each relation gets a fresh sequence id and the current user as creator. A null "id" returns
     * null, and any exception (for example "id" not being an Integer) is printed and also returns
     * null, so that material is skipped and the other relations are still built.
     */
    private TemplateMaterialRelation getTempMaterRel(Map<String, Object> map, Template entity) {
        try {
            TemplateMaterialRelation relation = new TemplateMaterialRelation();
            Integer materialId = (Integer) map.get("id");
            if (materialId == null)
                return null;
            relation.setMaterialId(materialId);
            relation.setTemplateId(entity.getId().intValue());
            User currentUser = ShiroUtils.getCurrentUser();
            relation.setCreateUserId(currentUser.getUserId());
            relation.setCreateUserName(currentUser.getUserName());
            relation.setRelationId(SequenceUtils.getSeqID());
            return relation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing for null or empty input, so templates without materials do not issue a batch
     * insert.
     */
    private void saveTemplateMaterial(List<TemplateMaterialRelation> relations) {
        if (relations == null || relations.size() == 0) return;
        templateMaterialRelationMapper.insertBatch(relations);
    }

    /**
     * Template names must be unique per creator; a match under the same user id string fails with
     * code 10008.
     */
    public void validate(Template entity, Integer userId) {
        String templateName = entity.getTemplateName();
        int count = mapper.getCountByNameAndUser(templateName, userId + "", null);
        if (count > 0) {
            throw new BusinessRuntimeException(10008, i18NService.getMessage("template.name.repeat"));
        }
    }

    /**
     * Both a missing template and a template owned by another user give the same no-access error
     * (10006). The entity is then written as given, by primary key.
     */
    @Override
    public void update(Template entity) {
        Template template = mapper.selectByPrimaryKey(entity.getId());
        Integer userId = ShiroUtils.getCurrentUser().getId();
        if (template == null || !(userId + "").equals(template.getCreatePersion())) {
            throw new BusinessRuntimeException(10006, i18NService.getMessage("user.no.access"));
        }
        mapper.updateByPrimaryKey(entity);
    }

    /**
     * Only the creator may delete; any other user gets error 10006. Only the template row is
     * deleted here.
     */
    @Override
    public void delete(Long id) {
        Template template = mapper.selectByPrimaryKey(id);
        String createPersion = template.getCreatePersion();
        Integer userId = ShiroUtils.getCurrentUser().getId();
        if ((userId + "").equals(createPersion)) {
            mapper.deleteByPrimaryKey(id);
        } else {
            throw new BusinessRuntimeException(10006, i18NService.getMessage("user.no.access"));
        }
    }

    /**
     * A null id gives error 10002 and an unknown id gives 10009. templateType is filled with the
     * localized text of the template's name key.
     */
    @Override
    public Template selectEntityById(Long id) {
        if (id == null) {
            throw new BusinessRuntimeException(10002, i18NService.getMessage("template.id.not.null"));
        }
        Template template = mapper.selectByPrimaryKey(id);
        if (template == null) {
            throw new BusinessRuntimeException(10009, i18NService.getMessage("template.no.exist"));
        }
        //根据key设置templateType
        template.setTemplateType(i18NService.getMessage(template.getNameI18nKey()));
        return template;
    }

    @Override
    public MyPageInfo<Template> pageList(TemplateListDTO pageQueryDTO) {
        // 我的模板则加入createPersion参数
        String isMyTemplate = pageQueryDTO.getIsMyTemplate();
        // "1" limits the query to templates created by the current user; any other value leaves
        // the creator filter as the caller sent it.
        if ("1".equals(isMyTemplate)) {
            Integer id = ShiroUtils.getCurrentUser().getId();
            pageQueryDTO.setCreatePersion(id + "");
        }
        PageInfo<Template> pageInfo = null;
        // 设置排序
        E3Selector selector = new E3Selector();
        String column = pageQueryDTO.getColumn();
        String order = pageQueryDTO.getOrder();
        // Sorting is added only when both column and order are non-empty; otherwise the mapper's
        // default order applies.
        if (StringUtils.isNotEmpty(column) && StringUtils.isNotEmpty(order)) {
            selector.addOrderByField(new E3OrderByField(column, order));
        }
        // Must run just before findList so that the paging applies to that query.
        pageHelper(pageQueryDTO.getPageNum(), pageQueryDTO.getPageSize(), selector);
        List<Template> list = mapper.findList(pageQueryDTO);
        if (CollectionUtils.isNotEmpty(list)) {
            for (Template template : list) {
                if (StringUtils.isNotEmpty(template.getNameI18nKey()))
                    template.setTemplateType(i18NService.getMessage(template.getNameI18nKey()));
                // 缩略图处理
                String thumbnailPath = template.getThumbnailPath();
                // Paths starting with "./static" are left as they are; every other non-empty path
                // is rewritten against the access URL.
                if (StringUtils.isNotEmpty(thumbnailPath)
                        && !thumbnailPath.startsWith(PUFFIX_STATIC)) {
                    template.setThumbnailPath(Https2HttpUtil.resouceHttp2https(thumbnailPath, this.fileAccessUrl));
                }
                // 判断是否是系统内置模板
                TemplateNameEnum enumByName = TemplateNameEnum.getEnumByName(template.getTemplateName());
                if(null != enumByName){
                    String i18Key = enumByName.getI18Key();
                    template.setTemplateName(i18NService.getMessage(i18Key));
                }
            }
        }
        pageInfo = new PageInfo<>(list);
        return new MyPageInfo<>(pageInfo);
    }


    /**
     * Reports failures through the ResultMessage instead of throwing. The order is: empty ids, no
     * matching rows, then any template not owned by the caller.
     */
    @Override
    public ResultMessage<String> batchUpdateShare(TemplateShareDTO templateShareDTO) {
        List<Long> ids = templateShareDTO.getIds();
        // 判空
        if (CollectionUtils.isEmpty(ids)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("template.id.not.null"));
        }
        List<Template> templateList = mapper.findListByIds(ids);
        // 如果未找到对应记录数据 则报错
        if (CollectionUtils.isEmpty(templateList)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("template.no.exist"));
        }
        // 校验权限 如果不是自己创建的模板 则无权修改是否共享
        User user = ShiroUtils.getCurrentUser();
        // Ownership is compared against user.getUserId() here, ignoring case, whereas the other
        // checks use getId().
        String userId = String.valueOf(user.getUserId());

        // Only the name of the first template the caller does not own is put into the failure
        // message.
        List<Template> noTemplateList = templateList.stream()
                .filter(template -> !template.getCreatePersion().equalsIgnoreCase(userId)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(noTemplateList)) {
            String templateName = noTemplateList.stream()
                    .map(Template::getTemplateName).findFirst().get();
            String result = String.join(" ", templateName,
                    i18NService.getMessage(EnumI18nConstants.TEMPLATE_NO_PREMISSION.getCode()));
            return ResultMessage.createFailedResult(result);
        }
        // 可以进行修改
        List<String> templateNameList = templateList.stream()
                .map(Template::getTemplateName).collect(Collectors.toList());
        // The update is issued only after every template has passed the ownership check.
        mapper.updateShared(templateShareDTO);
        String param = i18NService.getMessage("main.params");
        // Builds the message from the localized "main.params" label, a colon and the comma-joined
        // names; for templates A and B it reads label:A,B.
        String result = String.join(":", param,
                Joiner.on(",").join(templateNameList));
        return ResultMessage.createSuccessResult(result);
    }

    /**
     * The map step sets each type's name in place from its i18n key, so the list returned by
     * selectAll is returned with localized names.
     */
    @Override
    public List<TemplateType> getTemplateTypes() {
        List<TemplateType> types = templateTypeMapper.selectAll();
        //设置国际化
        types.stream().map(x -> {
            String nameI18nKey = x.getNameI18nKey();
            String message = i18NService.getMessage(nameI18nKey);
            x.setName(message);
            return x;
        }).collect(Collectors.toList());
        return types;
    }

    /**
     * Validation runs before any delete, so a missing id or a template owned by someone else stops
     * the call before rows are removed. The thumbnail rows are then deleted one id at a time.
     */
    @Override
    public String batchDeleteTemplate(List<Long> ids) {
        // 获取模板信息
        String templateNames = getOptionTemplate(ids);
        // 删除模板
        mapper.batchDeleteTemplate(ids);
        // 删除关联表
        materialMapper.deleteTemMaterialRelByIds(ids);
        ids.stream().forEach(id -> {
            Integer templateId = id.intValue();
            programThumbnailDao.deleteByProgramId(templateId, EnumProgramTemplateType.TEMPLATE.getCode());
        });
        return templateNames;
    }

    /**
     * Fails with 10009 when the rows found differ in number from the ids given (for example 3 ids
     * and 2 rows), and with 200304 for the first template not owned by the caller. It returns the
     * fixed Chinese label followed by the comma-joined names.
     */
    private String getOptionTemplate(List<Long> ids) {
        List<Template> listByIds = mapper.findListByIds(ids);
        if ((listByIds != null && ids.size() != listByIds.size())
                || (listByIds == null)) {
            throw new BusinessRuntimeException(10009, i18NService.getMessage("template.no.exist"));
        }
        List<String> collect = listByIds.stream().map(x -> {
            String createPersion = x.getCreatePersion();
            Integer id = ShiroUtils.getCurrentUser().getId();
            if (!(id + "").equals(createPersion))
                throw new BusinessRuntimeException(200304, i18NService.getMessage("user.no.access"));
            return x.getTemplateName();
        }).collect(Collectors.toList());
        return "主要参数：" + String.join(",", collect);
    }

    /**
     * Checks the material size limit, asks jsonExport to build a file, and streams it as an
     * attachment in 8192-byte chunks. reset() clears earlier headers before the download headers
     * are set. Stream errors are logged and not rethrown. The generated file is deleted afterwards
     * whether or not streaming succeeded.
     */
    @Override
    public void doExport(List<Long> ids, HttpServletResponse response) {
        validateMaterialSize(ids);
        String path = jsonExport.create(ids);
        File file = new File(path);
        try (
                FileInputStream inputStream = new FileInputStream(file);
                ServletOutputStream outputStream = response.getOutputStream();
        ) {
            // URL-encodes the file name as UTF-8 so that it can be placed in the
            // Content-disposition header.
            String name = URLEncoder.encode(file.getName(), "UTF-8");
            response.reset();
            response.setContentType("application/octet-stream");
            response.setHeader("Content-disposition", "attachment;filename=" + name);
            //返回信息流
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            while ((bytesRead = inputStream.read(buffer, 0, 8192)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("模板导出出现错误", e);
        }
        file.delete();
    }

    /**
     * A null total (no relations for these templates) passes. Otherwise the total must not exceed
     * exportSize * Constants.DIV_NUM, so a total equal to that product passes and one unit more
     * throws 200305.
     */
    private void validateMaterialSize(List<Long> ids) {
        Long materialSize = templateMaterialRelationMapper.getMaterialSizeByTempIds(ids);
        int limit = exportSize * Constants.DIV_NUM;
        if (materialSize != null) {
            if (limit < materialSize) {
                throw new BusinessRuntimeException(200305, i18NService.getMessage("material.pass.limit"));
            }
        }
    }

    /**
     * A ValidatorException from the importer is rethrown unchanged so its own message reaches the
     * caller; any other failure is logged and wrapped as 30014.
     */
    @Override
    public void doImport(MultipartFile file) {
        try (
                InputStream inputStream = file.getInputStream()
        ) {
            jsonImport.importing(inputStream);
        } catch (ValidatorException e) {
            throw e;
        } catch (Exception e) {
            logger.error("模板导入出现错误", e);
            e.printStackTrace();
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        }
    }

    @Override
    public ProgramThumbnail selectByProgramThumbnailId(String thumbnailId) {
        return programThumbnailDao.selectByPrimaryKey(thumbnailId);
    }

    /**
     * Uses the TEMPLATE program type, matching the rows that add writes.
     */
    @Override
    public List<ProgramThumbnail> selectByTemplateId(Integer templateId) {
        return programThumbnailDao.selectByProgramId(templateId, EnumProgramTemplateType.TEMPLATE.getCode());
    }

}
