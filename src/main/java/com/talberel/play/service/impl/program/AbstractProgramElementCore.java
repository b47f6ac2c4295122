/*
 * Base for visual material converters used by the mixture component. Each subclass registers
 * itself with PMixtureProgramComponentCoreImpl after injection. convert wraps the subclass's
 * buildElement with fields common to every material: it copies id, name and URL, picks a preview
 * picture from the matching Material, then loads that material with its label through
 * MaterialMapper and copies the label fields.
 */
package com.talberel.play.service.impl.program;

import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialLabel;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.service.ProgramElementCore;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 素材元素转换核心服务层
 * </p>
 */
public abstract class AbstractProgramElementCore implements ProgramElementCore,InitializingBean {

    @Autowired
    private PMixtureProgramComponentCoreImpl mixtureProgramComponentCore;
    @Autowired
    private MaterialMapper materialMapper;

    @Override
    public void afterPropertiesSet() throws Exception {
        mixtureProgramComponentCore.registry(this);
    }

    @Override
    public CommonElementDTO convert(ProgramMaterialDTO materialDTO, Map<Integer, Material> materialMap) {
        // The subclass builds the type-specific part first, so the id, name and src set next
        // overwrite anything buildElement put in those fields.
        CommonElementDTO commonElementDTO = buildElement(materialDTO);
        commonElementDTO.setId(String.valueOf(materialDTO.getId()));
        commonElementDTO.setName(materialDTO.getName());
        commonElementDTO.setSrc(materialDTO.getUrl());
        // The map is keyed by material id. When it has no entry, pic keeps whatever buildElement
        // set and no tag lookup is made.
        Material material = materialMap.get(materialDTO.getId());
        if (null != material){
            // Prefers pic1. A null, empty or whitespace-only pic1 falls back to the material URL,
            // the same value already used as src.
            if (StringUtils.isNotBlank(material.getPic1())) {
                commonElementDTO.setPic(material.getPic1());
            }else{
                commonElementDTO.setPic(materialDTO.getUrl());
            }
        }
        //设置标签
        Material materialTag = null;
        if (material != null){
            materialTag = materialMapper.loadWithTag(material.getId());
        }
        MaterialLabel materialLabel = null;
        if (materialTag != null) {
            materialLabel = materialTag.getMaterialLabel();
        }
        if (materialLabel != null) {
            //年龄
            commonElementDTO.setAge(materialLabel.getAge());
            //胡须
            commonElementDTO.setBeard(materialLabel.getBeard());
            //表情
            commonElementDTO.setExpression(materialLabel.getExpression());
            //眼镜
            commonElementDTO.setEyeglass(materialLabel.getEyeglass());
            //口罩
            commonElementDTO.setMask(materialLabel.getMask());
        }
        return commonElementDTO;
    }

    public abstract CommonElementDTO buildElement(ProgramMaterialDTO materialDTO);
}
