/*
 * Handles document uploads by returning a successful Material whose pic1 is the fixed PDF preview
 * image path; the uploaded file, its name and the types passed in are not read, and the handler is
 * keyed to the DOC material type.
 */
package com.talberel.material.service.impl;

import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialType;
import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.wbs.http.ResultMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PDFMaterialUploadCoreImpl extends AbstractMaterialUploadCore {
    private static final Logger log = LoggerFactory.getLogger(PDFMaterialUploadCoreImpl.class);


    @Override
    public ResultMessage<Material> handleMaterial(String resourceFilePath, String fileName, Integer fileType, MaterialType materialType) {
        Material material = new Material();
        material.setPic1(MaterialUtil.PDF_IMAGE_PATH);
        return ResultMessage.createSuccessResult(material);
    }

    @Override
    public EnumMaterialType getMaterialType() {
        // The DOC type decides which uploads reach this handler.
        return EnumMaterialType.DOC;
    }
}
