/*
 * Manages programs for the current Shiro user: creating, updating, copying, moving, deleting,
 * paging and reading thumbnails. Create, update and copy share one pipeline. The JSON program
 * content is parsed into a ProgramParamDTO and its total material size is checked. Each page and
 * dialog thumbnail path is moved into a separate thumbnail row keyed by a fresh id. The program
 * row is written, and then its thumbnail rows and program-material relation rows are rebuilt.
 * Thumbnail reads go through a Redis key "PROGRAM_THUMBNAIL:<id>", which update evicts.
 */
package com.talberel.program.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3OrderByField;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.ShiroUtils;
import com.talberel.material.entity.Material;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.program.bo.AppProgramInfoBO;
import com.talberel.program.bo.ProgramThumbnailBO;
import com.talberel.program.constant.Constant;
import com.talberel.program.dao.ProgramMaterialRelationDao;
import com.talberel.program.dao.ProgramThumbnailDao;
import com.talberel.program.dto.ProgramDTO;
import com.talberel.program.dto.ProgramListDTO;
import com.talberel.program.dto.ProgramThumbnailDTO;
import com.talberel.program.entity.Program;
import com.talberel.program.entity.ProgramMaterialRelation;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.enumModel.EnumProgramTemplateType;
import com.talberel.program.mapper.ProgramMapper;
import com.talberel.program.service.ProgramMaterialService;
import com.talberel.program.service.ProgramService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.constant.Constants;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Rolls back database writes for checked exceptions as well as runtime ones, so a failure in a
 * later step undoes the program insert or update.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class ProgramServiceImpl extends PageBaseService<ProgramMapper> implements ProgramService {

    private static final Logger log = LoggerFactory.getLogger(ProgramServiceImpl.class);
    public static Logger logger = LoggerFactory.getLogger(ProgramServiceImpl.class);
 @Resource
 ProgramMapper mapper;
 @Autowired
 public I18NService i18NService;

 @Autowired
 ProgramMaterialRelationDao programMaterialRelationDao;

 @Autowired
 private ProgramThumbnailDao programThumbnailDao;
 @Autowired
 private ProgramMaterialService programMaterialService;

 @Autowired
 private RedisUtil redisUtil;
 @Autowired
 private MaterialMapper materialMapper;

 /**
  * Base URL that selectProgramByPlayId prefixes to each uploaded thumbnail file name.
  */
 @Value("${file.server.path}")
 private String fileUploadUrl;

 /**
  * Size limit that checkProgramMaterial compares against the summed material size after dividing
  * it by Constants.DIV_NUM.
  */
 @Value("${program.material.totalSize}")
 private Long programTotal;

 /**
  * 新增节目
  */
 @Override
 public ResultMessage<Long> add(ProgramDTO entity) {

  // Runs first, so a duplicate name throws before any content is parsed or stored.
  validate(entity);

  ProgramParamDTO programParamDTO = JSON.parseObject(entity.getProgramContent(), ProgramParamDTO.class);

  // Throws when the materials exceed the limit, before the thumbnail step changes programParamDTO.
  checkProgramMaterial(programParamDTO);

  // Changes programParamDTO as a side effect: every page and dialog gets a new thumbnailId and its
  // thumbnailPath is set to null.
  List<ProgramThumbnailDTO> thumbnailDTOList =  saveProgramThumbnail(programParamDTO);

  // Re-serialises after the thumbnail step, so the stored content keeps only thumbnail ids and the
  // paths live in the thumbnail rows.
  entity.setProgramContent(JSON.toJSONString(programParamDTO));

  //设置创建人
  User user = ShiroUtils.getCurrentUser();
  Integer createUseId = user.getId();
  // The creator id comes from getId() and is widened from Integer to Long for the program row.
  entity.setCreatePersonId(createUseId.longValue());
  //设置时间
  entity.setCreateDate(DateUtils.getCurrDatetimeStr());
  entity.setUpdateDate(DateUtils.getCurrDatetimeStr());
  //设置节目大写拼音用于排序
  entity.setPinyinCapital(PinYin4jUtils.getHeadByString(entity.getProgramName(),true).toUpperCase());
  //插入节目数据
  mapper.insert(entity);

  //插入关联缩略图信息
  insertThumbnails(thumbnailDTOList, entity.getId().intValue(), createUseId, user.getUserName());

  //保存节目素材关系信息
  saveMaterial(programParamDTO, entity.getId().intValue());
  return ResultMessage.createSuccessResult(entity.getId());
 }

    /**
     * Sums material sizes keyed by material id, so a material used on several pages counts once.
     * Example: id 5 with size 3000000 on two pages and id 7 with size 1000000 give the map
     * {5:3000000, 7:1000000}. The sum is 4000000, which is then divided by Constants.DIV_NUM to
     * two decimals. An empty map gives 0.
     */
    private void checkProgramMaterial(ProgramParamDTO programParamDTO){
        Map<Integer, Long> materialIds = new HashMap<>();
        Double sumSize = null;

        sumProgramMaterialTotalsize(programParamDTO, materialIds);
        List<Long> totalSize =  materialIds.entrySet().stream().map( entry -> entry.getValue()).collect(Collectors.toList());
        if ( CollUtil.isNotEmpty(totalSize) ) {
            // get() has a value here because the list was checked to be non-empty.
            Long sum = ( totalSize.stream().reduce(Long::sum)).get();
            //节目大小单位M
            BigDecimal div = NumberUtil.div(sum, Constants.DIV_NUM, 2);
            //获取素材大小M
            sumSize = div.doubleValue();
        } else {
            sumSize = new BigDecimal(0).doubleValue();
        }
        logger.info("program material totalSize:[{}MB] ", sumSize);
        // Throws business code 2000308 with a localized message, which rolls back the transaction.
        if (sumSize > programTotal) {
            logger.info("program material totalSize exceeded the limit");
            throw new BusinessRuntimeException(2000308, i18NService.getMessage("program.material.totalSize"));
        }
    }


    /*
    计算节目素材总大小
     */
    public void sumProgramMaterialTotalsize(ProgramParamDTO programParamDTO, Map<Integer, Long> materialIds) {

        Stream.concat(programParamDTO.getPages().stream(), programParamDTO.getDialogs().stream()).forEach(programTemplateDTO -> {
            programTemplateDTO.getLayout().stream().forEach(programLayoutDTO -> {
                programLayoutDTO.getMaterials().forEach(o -> {
                    JSONObject jsonObject = JSONUtil.parseObj(o);
                    String rawType = jsonObject.getStr("type");
                    // Uppercases the JSON "type" to match a Constant.Type constant name; a value
                    // that matches no constant makes Enum.valueOf throw IllegalArgumentException.
                    Constant.Type type =  Enum.valueOf(Constant.Type.class,rawType.toUpperCase());
                    String typeName = type.getType();
                    if(StringUtils.isNotBlank(typeName)){
                        ProgramMaterialDTO material = JSONUtil.toBean(jsonObject,ProgramMaterialDTO.class);
                        if( Constant.Type.PICTURE.getType().equals(typeName) || Constant.Type.VIDEO.getType().equals(typeName) || Constant.Type.PDF.getType().equals(typeName)){

                            Long size = material.getSize();
                            log.info("file type:[{}] and size: [{}]",typeName, size);

                            materialIds.put(material.getId(),size);

                        } else if (Constant.Type.MUSIC.getType().equals(typeName)){
                            // For music the stored record is loaded by id, and its fileSize is
                            // used in place of any size in the JSON.
                            Material storedMaterial = materialMapper.loadWithTag(material.getId());
                            Long fileSize = storedMaterial.getFileSize();
                            log.info("file type:[{}] and size: [{}]",typeName, fileSize);

                            materialIds.put(material.getId(),fileSize);

                        }
                    }

                });

            });
        });

    }

    /**
     * 修改节目
     * @param entity
     */
    @Override
 public ResultMessage<Long> update(ProgramDTO entity) {

  // Update reports a missing id or a missing program as a failed result rather than throwing.
  Long programId = entity.getId();
  if (!Optional.ofNullable(programId).isPresent()){
    return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
  }
  Program program = mapper.selectByPrimaryKey(programId);
  if(!Optional.ofNullable(program).isPresent()){
   return ResultMessage.createFailedResult(i18NService.getMessage("program.not.exist"));
  }

  // Name check for update; validate passes this entity's id to validateName along with the name
  // and user.
  validate(entity);

  ProgramParamDTO programParamDTO = JSON.parseObject(entity.getProgramContent(), ProgramParamDTO.class);

  checkProgramMaterial(programParamDTO);

  List<ProgramThumbnailDTO> thumbnailDTOList =  saveProgramThumbnail(programParamDTO);
  entity.setProgramContent(JSON.toJSONString(programParamDTO));
  entity.setUpdateDate(DateUtils.getCurrDatetimeStr());
  //设置节目大写拼音用于排序
  entity.setPinyinCapital(PinYin4jUtils.getHeadByString(entity.getProgramName(),true).toUpperCase());

  // Writes the whole entity by primary key before the child rows are rebuilt.
  mapper.updateByPrimaryKey(entity);

  //设置创建人
  User user = ShiroUtils.getCurrentUser();

  // Deletes every old thumbnail row, because saveProgramThumbnail has issued new ids and the old
  // rows would no longer match the content.
  programThumbnailDao.deleteByProgramId(programId.intValue(),EnumProgramTemplateType.PROGRAM.getCode());
  //插入关联缩略图信息
  insertThumbnails(thumbnailDTOList, programId.intValue(), user.getUserId(), user.getUserName());

  //删除redis缓存
  String programThumbnailKey = String.join(":", "PROGRAM_THUMBNAIL", String.valueOf(programId));
  // Evicts the cached thumbnail path so the next selectThumbnailByProgramId reloads it from the
  // database.
  redisUtil.del(programThumbnailKey);

  //保存节目素材关系信息
  saveMaterial(programParamDTO, entity.getId().intValue());
  return ResultMessage.createSuccessResult(entity.getId());
 }

 /**
  * 插入节目的缩略图记录
  */
 private void insertThumbnails(List<ProgramThumbnailDTO> thumbnailDTOList, Integer programId, Integer createUserId, String createUserName) {
  // Builds one thumbnail row per DTO. copyProperties takes the thumbnailId and thumbnailPath, and
  // the program id, type PROGRAM and creator are set on top.
  List<ProgramThumbnail> thumbnailList = Lists.newArrayList();
  for (ProgramThumbnailDTO thumbnailDTO : thumbnailDTOList){
   ProgramThumbnail programThumbnail = new ProgramThumbnail();
   BeanUtils.copyProperties(thumbnailDTO,programThumbnail);
   programThumbnail.setProgramId(programId);
   programThumbnail.setProgramType(EnumProgramTemplateType.PROGRAM.getCode());
   programThumbnail.setCreateUserId(createUserId);
   programThumbnail.setCreateUserName(createUserName);
   thumbnailList.add(programThumbnail);
  }
  programThumbnailDao.insertBatch(thumbnailList);
 }

 /**
  * 保存节目素材关系信息
  * @param programParamDTO
  * @param programId
  */
 private void saveMaterial(ProgramParamDTO programParamDTO, Integer programId) {
  //删除节目和素材关系信息
  programMaterialRelationDao.deleteByProgramId(programId);

  // Collects material ids from pages and dialogs after the old relations are deleted, so the
  // relation rows are fully rebuilt on each save.
  List<ProgramTemplateDTO> templateDTOList = Lists.newArrayList();
  templateDTOList.addAll(programParamDTO.getPages());
  templateDTOList.addAll(programParamDTO.getDialogs());

  // A set, so a material used in several layouts gets one relation row.
  Set<Integer> materialIdList = Sets.newHashSet();
  for (ProgramTemplateDTO templateDTO : templateDTOList){
   for (ProgramLayoutDTO layoutDTO : templateDTO.getLayout()){
    //跳过监视窗口数据
    if(Constant.Type.MONITOR.getType().equals(layoutDTO.getType())){
     continue;
    }
    ResultMessage<List<Integer>> resultMessage = programMaterialService.getMaterialIdList(layoutDTO);
    // A failed result from getMaterialIdList adds no ids and does not stop the save.
    if (resultMessage.isSuccess()){
     materialIdList.addAll(resultMessage.getRetMsg());
    }
   }

  }

  //添加节目和素材关系
  List<ProgramMaterialRelation> relationList = new ArrayList<>();

  User currentUser = ShiroUtils.getCurrentUser();

  for (Integer materialId : materialIdList){
   ProgramMaterialRelation relation = new ProgramMaterialRelation();
   relation.setMaterialId(materialId);
   relation.setProgramId(programId);
   relation.setCreateUserId(currentUser.getUserId());
   relation.setCreateUserName(currentUser.getUserName());
   // The relation id joins a sequence id, the program id and the material id; for program 42 and
   // material 7 it is the sequence id followed by "42" and "7".
   relation.setRelationId(String.join("", SequenceUtils.getSeqID(),
           String.valueOf(programId), String.valueOf(materialId)));
   relationList.add(relation);
  }

  // Skips the batch insert when no materials were found.
  if (CollectionUtils.isNotEmpty(relationList)){
   programMaterialRelationDao.batchInsert(relationList);
  }
 }

 /**
  * 保存节目缩略图数据信息
  * @param programParamDTO
  * @return
  */
 private List<ProgramThumbnailDTO> saveProgramThumbnail(ProgramParamDTO programParamDTO) {

  // Returns one DTO per page and then one per dialog, in content order, while changing each
  // template in place through buildThumbnailDTO.
  List<ProgramThumbnailDTO> thumbnailDTOList = Lists.newArrayList();
  programParamDTO.getPages().stream().forEach(templateDTO -> {
   thumbnailDTOList.add(buildThumbnailDTO(templateDTO));
  });

  programParamDTO.getDialogs().stream().forEach(templateDTO -> {
   thumbnailDTOList.add(buildThumbnailDTO(templateDTO));
  });

  return thumbnailDTOList;
 }

 private ProgramThumbnailDTO buildThumbnailDTO(ProgramTemplateDTO templateDTO) {

  // Issues a new thumbnail id and writes it into the template, so the content links to the row
  // built from thumbnailDTO.
  String thumbnailId = SequenceUtils.getSeqID(
          EnumBusinessScene.PROGRAM_THUMBNAIL.getCode());
  templateDTO.setThumbnailId(thumbnailId);

  ProgramThumbnailDTO thumbnailDTO = new ProgramThumbnailDTO();
  thumbnailDTO.setThumbnailId(thumbnailId);
  thumbnailDTO.setThumbnailPath(templateDTO.getThumbnailPath());

  //将节目中不需要入库的缩略图路径数据置为null
  templateDTO.setThumbnailPath(null);

  return thumbnailDTO;
 }

 /**
  * 查看详情
  *
  * @param id
  */
 @Override
 public Program view(Long id) {
  // Returns null when the id is unknown; otherwise it fills resolute as "X x Y" without spaces, so
  // x=1920 and y=1080 give "1920x1080".
  Program program = mapper.selectByPrimaryKey(id);
  if(program!=null){
   program.setResolute(String.join("x",String.valueOf(program.getX()),String.valueOf(program.getY())));
  }
  return program;
 }

 private void validate(ProgramDTO entity) {
  // The current user's id is passed to validateName with the name and entity id; a count above
  // zero throws code 10008.
  Integer userId = ShiroUtils.getCurrentUser().getId();
  if (mapper.validateName(entity.getProgramName(),userId, entity.getId()) > 0) {
    throw new BusinessRuntimeException(10008, i18NService.getMessage("program.name.repeat"));
  }
 }

 /**
  * 删除节目
  * @param id
  */
 @Override
 public void delete(Long id) {
  // Deletes the program row, then its material relations and its PROGRAM thumbnail rows, using the
  // id narrowed to Integer.
  mapper.deleteByPrimaryKey(id);
  Integer programId = id.intValue();
  //删除节目素材关系信息
  programMaterialRelationDao.deleteByProgramId(programId);
  //删除节目缩略图信息
  programThumbnailDao.deleteByProgramId(programId,EnumProgramTemplateType.PROGRAM.getCode());
 }

 @Override
 public MyPageInfo<Program> pageList(ProgramListDTO programListDTO) {
  // Pages program ids first and then loads full rows for just those ids, keeping the page order.
  E3Selector selector = new E3Selector();

  String column = programListDTO.getColumn();
  String order = programListDTO.getOrder();
  // Adds ordering only when both column and order are non-blank.
  if (StringUtils.isNotBlank(column) && StringUtils.isNotBlank(order)) {
    selector.addOrderByField(new E3OrderByField(column, order));
  }

  //按创建人查询
  Integer id = ShiroUtils.getCurrentUser().getId();
  // Overwrites any creator filter in the request with the current user, so a user pages only their
  // own programs.
  programListDTO.setCreatePersonId(id.longValue());

  // Paging and ordering are set just before the id query, and the PageInfo built from that id list
  // supplies the total and page counts.
  pageHelper(programListDTO.getPageNum(),programListDTO.getPageSize(),selector);
  List<Long> programIdList = mapper.selectProgramByPage(programListDTO);
  PageInfo<Long> pageInfo = new PageInfo<>(programIdList);
  // 查询详细数据
  List<Program> programList = Lists.newArrayList();
  if (CollectionUtils.isNotEmpty(programIdList)){
   List<Program> list = mapper.findList(programIdList);
   for (Program program : list){
    program.setResolute(String.join("x",String.valueOf(program.getX()),String.valueOf(program.getY())));
   }
   // 查询数据列表转为map
   Map<Long,Program> programMap = list.stream().collect(
           Collectors.toMap(Program::getId, program->program));
   // 设置返回数据为排序结果
   for (Long programId : programIdList){
    // An id with no row from findList adds null at that position.
    programList.add(programMap.get(programId));
   }
  }
  return new MyPageInfo<>(
          pageInfo.getTotal(),
          pageInfo.getNextPage(),
          pageInfo.getPages(),
          pageInfo.getPageSize(),
          programList);
 }

 /**
  * 批量删除节目
  * @param ids
  */
 @Override
 public String batchDelete(List<Long> ids) {
  // Collects names before deleting, since the rows are gone afterwards; it throws 10009 when any
  // id has no program.
  String programNames = getOptrionObjectNames(ids);
  mapper.batchDelete(ids);
  // Each id's relations and thumbnails are removed one program at a time after the batch delete of
  // the program rows.
  ids.stream().forEach(id -> {
   Integer programId = id.intValue();
   //删除节目素材关系信息
   programMaterialRelationDao.deleteByProgramId(programId);
   //删除节目缩略图信息
   programThumbnailDao.deleteByProgramId(programId,EnumProgramTemplateType.PROGRAM.getCode());
  });

  return programNames;
 }

 /**
  * 批量移动
  * @param ids
  * @param groupId
  */
 @Override
 public String batchMove(List<Long> ids, Long groupId) {
  List<Program> listByIds = mapper.findListByIds(ids);
  // Throws 10009 when the lookup returns null or a different number of rows than ids were given.
  if ((listByIds != null && ids.size()!=listByIds.size()) || listByIds == null){
   throw new BusinessRuntimeException(10009, i18NService.getMessage("program.not.exist"));
  }
  Integer id = ShiroUtils.getCurrentUser().getId();
  List<String> collect = listByIds.stream().map(x -> x.getProgramName()).collect(Collectors.toList());
  // Builds the result text as the localized label, a colon and the comma-joined names of the moved
  // programs.
  String programNames = i18NService.getMessage("program.name") + ":" + String.join(",", collect);
  mapper.batchMove(ids,groupId);
  return programNames;
 }

 /**
  * 批量拷贝
  * @param ids
  * @param groupId
  */
 @Override
 public String batchCopy(List<Long> ids, Long groupId) {
  // Copies each listed program into groupId as a new program with a suffixed name, fresh thumbnail
  // ids and rebuilt material relations, after checking that every id exists.
  List<Program> listByIds = mapper.findListByIds(ids);
  if ((listByIds != null && ids.size()!=listByIds.size()) || listByIds == null){
   throw new BusinessRuntimeException(10009, i18NService.getMessage("program.not.exist"));
  }
  Integer id = ShiroUtils.getCurrentUser().getId();
  List<String> collect = listByIds.stream().map(program -> {
   program.setResolute(String.join("x",String.valueOf(program.getX()),String.valueOf(program.getY())));
   program.setGroupId(groupId.intValue());
   ProgramDTO entity=new ProgramDTO();
   BeanUtil.copyProperties(program,entity);
   // The copy keeps the source creation time formatted as "yyyy-MM-dd HH:mm:ss" and gets the
   // current time as its update time.
   entity.setCreateDate(DateUtils.date2String(program.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
   entity.setUpdateDate(DateUtils.getCurrDatetimeStr());
   String programName = entity.getProgramName();
   List<Program> programList = mapper.findListByName(programName);
   // Naming: with exactly one match the copy is named "<name>_1". Otherwise it takes the largest
   // number after the last underscore among the matches plus one, where a missing or non-numeric
   // suffix counts as 0. Example: "Ad", "Ad_1" and "Ad_3" give suffixes 0, 1 and 3, so the copy is
   // named "Ad_4".
   if (programList != null){
    if (programList.size() == 1){
     entity.setProgramName(entity.getProgramName()+"_1");
    }else {
     List<Integer> nameSuffixes = programList.stream().map(x -> {
      String existingName = x.getProgramName();
      int index = existingName.lastIndexOf("_");
      if (index == -1) {
       return 0;
      }
      String indexStr = existingName.substring(index + 1);
      try {
       return Integer.parseInt(indexStr);
      } catch (NumberFormatException e) {
       return 0;
      }
     }).collect(Collectors.toList());
     Collections.sort(nameSuffixes);
     Integer index =  nameSuffixes.get(nameSuffixes.size()-1)+1;
     entity.setProgramName(entity.getProgramName()+"_"+index);
    }
   }
   ProgramParamDTO programParamDTO = JSON.parseObject(entity.getProgramContent(), ProgramParamDTO.class);
   // Puts the source program's thumbnail paths back into its templates by thumbnail id, so
   // saveProgramThumbnail can move them into new rows under fresh ids.
   Map<String, String> thumbnailPathMap = new HashMap<>();
   for (ProgramThumbnail thumbnail : programThumbnailDao.selectByProgramId(program.getId().intValue(), EnumProgramTemplateType.PROGRAM.getCode())) {
    thumbnailPathMap.put(thumbnail.getThumbnailId(), thumbnail.getThumbnailPath());
   }
   List<ProgramTemplateDTO> templateDTOList = Lists.newArrayList();
   templateDTOList.addAll(programParamDTO.getPages());
   templateDTOList.addAll(programParamDTO.getDialogs());
   for (ProgramTemplateDTO templateDTO : templateDTOList) {
    templateDTO.setThumbnailPath(thumbnailPathMap.get(templateDTO.getThumbnailId()));
   }
   List<ProgramThumbnailDTO> thumbnailDTOList = saveProgramThumbnail(programParamDTO);
   entity.setProgramContent(JSON.toJSONString(programParamDTO));
   // The insert gives the copy its own id, which the thumbnail and relation steps then use.
   mapper.insert(entity);
   User user = ShiroUtils.getCurrentUser();
   //插入关联缩略图信息
   insertThumbnails(thumbnailDTOList, entity.getId().intValue(), user.getId(), user.getUserName());
   //保存节目素材关系信息
   saveMaterial(programParamDTO, entity.getId().intValue());
   // The name collected for the result is the source program's name, not the suffixed copy name.
   return program.getProgramName();
  }).collect(Collectors.toList());
  return i18NService.getMessage("program.name") + ":" + String.join(",", collect);
 }

 /**
  * 通过节目ID列表查询节目信息
  * @param programIdList
  * @return
  */
 @Override
 public List<Program> selectByProgramIdList(List<Long> programIdList) {

  // Fills resolute as "XxY" on each row found; an empty or null result is returned as it is.
  List<Program> programList = mapper.findListByIds(programIdList);
  if (CollectionUtils.isNotEmpty(programList)){
   for (Program program : programList) {
    program.setResolute(String.join("x",String.valueOf(program.getX()),String.valueOf(program.getY())));
   }
  }
  return programList;

 }

 /**
  * 通过缩略图ID获得缩略图数据
  * @param thumbnailId
  * @return
  */
 @Override
 public ProgramThumbnail selectByProgramThumbnailId(String thumbnailId) {

  return programThumbnailDao.selectByPrimaryKey(thumbnailId);
 }

 /**
  * 通过节目ID获取节目缩略图数据
  * @param programId
  * @return
  */
 @Override
 public List<ProgramThumbnail> selectByProgramId(Integer programId) {

  return programThumbnailDao.selectByProgramId(programId,EnumProgramTemplateType.PROGRAM.getCode());
 }

 /**
  * 通过节目ID获得节目缩略图
  * @param programId
  * @return
  */
 @Override
 public ProgramThumbnailBO selectThumbnailByProgramId(Integer programId) {

  // Cache-aside read: a Redis hit returns the cached value as a string; otherwise the program row
  // is read and its path cached under the same key with expiry 300. An unknown program leaves the
  // path null and caches nothing.
  ProgramThumbnailBO thumbnailBO = new ProgramThumbnailBO();
  thumbnailBO.setProgramId(programId);
  // 先从redis缓存中获取数据
  String programThumbnailKey = String.join(":", "PROGRAM_THUMBNAIL", String.valueOf(programId));
  if (redisUtil.hasKey(programThumbnailKey)) {
   Object thumbnailObj = redisUtil.get(programThumbnailKey);
   thumbnailBO.setThumbnailPath(String.valueOf(thumbnailObj));

  } else {
   Program program = mapper.selectByPrimaryKey(programId.longValue());
   if (program != null){
    thumbnailBO.setThumbnailPath(program.getThumbnailPath());
    //将数据放入redis缓存
    redisUtil.set(programThumbnailKey, program.getThumbnailPath(), 300L);
   }
  }
  return thumbnailBO;
 }

 /**
  * 通过节目id列表查询节目缩略图
  * @param programIdList
  * @return
  */
 @Override
 public ResultMessage<List<ProgramThumbnailBO>> selectThumbnailByProgramIdList(List<Long> programIdList) {
  // An empty or null id list returns a failed result before any query.
  if (CollectionUtils.isEmpty(programIdList)){
   return ResultMessage.createFailedResult(i18NService.getMessage("program.not.exist"));
  }
  // Loads all programs in one query; Redis is still checked per id first, and the map is used only
  // on a cache miss.
  List<Program> programList = mapper.findListByIds(programIdList);
  Map<Long,Program> programMap = programList.stream().collect(Collectors.toMap(Program::getId, program -> program));

  List<ProgramThumbnailBO> thumbnailBOList = Lists.newArrayList();
  for (Long programId : programIdList){
   ProgramThumbnailBO thumbnailBO = new ProgramThumbnailBO();
   thumbnailBO.setProgramId(programId.intValue());
   // 先从redis缓存中获取数据
   String programThumbnailKey = String.join(":", "PROGRAM_THUMBNAIL", String.valueOf(programId));
   if (redisUtil.hasKey(programThumbnailKey)) {
    Object thumbnailObj = redisUtil.get(programThumbnailKey);
    thumbnailBO.setThumbnailPath(String.valueOf(thumbnailObj));

   } else {
    // An id with no program still adds a BO with a null path, so the output has one entry per
    // input id in input order.
    Program program = programMap.get(programId);
    if (program != null){
     thumbnailBO.setThumbnailPath(program.getThumbnailPath());
     //将数据放入redis缓存
     redisUtil.set(programThumbnailKey, program.getThumbnailPath(), 300L);
    }
   }
   thumbnailBOList.add(thumbnailBO);
  }

  return ResultMessage.createSuccessResult(thumbnailBOList);
 }

 /**
  * 通过计划ID获取节目信息，并将缩略图上传到文件服务
  * @param playId
  * @return
  */
 @Override
 public List<AppProgramInfoBO> selectProgramByPlayId(String playId) {

  // Each stored thumbnail value is handed to convertBase64ToImage, which writes an image into the
  // local thumbnail folder. The file name is the current System.nanoTime() value. The file is then
  // uploaded to fileUploadUrl + "/" + image name.
  List<AppProgramInfoBO> appProgramInfoList = mapper.findListByPlayId(playId);
  if (CollectionUtils.isNotEmpty(appProgramInfoList)) {
      appProgramInfoList.stream().forEach(appProgramInfoBO -> {
          String thumbnailPath = appProgramInfoBO.getThumbnailPath();
          String fileLocalImageFolder = MaterialUtil.getThumPathImageFolder();

          String fileName = String.valueOf(System.nanoTime());
          String ImageName = MaterialUtil.convertBase64ToImage(thumbnailPath, fileLocalImageFolder + File.separator + fileName, fileName);
          String filePath = fileLocalImageFolder + File.separator + ImageName;
          String uploadPath = fileUploadUrl + "/" + ImageName;

          String returnPath = MaterialUtil.uploadToServer(uploadPath, filePath);
          log.info("文件服务返回缩略图地址:[{}]", returnPath);
          // The returned address replaces thumbnailPath only when it is non-empty; otherwise the
          // value read from the database is kept.
          if (StringUtils.isNotEmpty(returnPath)) {
              appProgramInfoBO.setThumbnailPath(returnPath);
          }
      });
  }

  return appProgramInfoList;
 }

 /**
  * Gives batchDelete its result text, "<localized label>:name1,name2". It throws 10009 when the
  * lookup is null or finds fewer or more rows than ids.
  */
 private String getOptrionObjectNames(List<Long> ids) {
  List<Program> listByIds = mapper.findListByIds(ids);
  if ((listByIds != null && ids.size()!=listByIds.size()) || listByIds == null){
   throw new BusinessRuntimeException(10009, i18NService.getMessage("program.not.exist"));
  }
  List<String> collect = listByIds.stream().map(x -> x.getProgramName()).collect(Collectors.toList());
  return i18NService.getMessage("program.name") + ":" + String.join(",", collect);
 }
}
