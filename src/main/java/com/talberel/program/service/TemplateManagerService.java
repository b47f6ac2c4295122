/*
 * Declares template management operations: create, update, delete and lookup of one template,
 * paged listing, and share updates. It also covers template types, batch delete, file export and
 * import, and thumbnail lookups by thumbnail id or template id.
 */
package com.talberel.program.service;

import com.talberel.program.dto.TemplateListDTO;
import com.talberel.program.dto.TemplateShareDTO;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.entity.Template;
import com.talberel.program.entity.TemplateType;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface TemplateManagerService {

    void add(Template entity);

    void update(Template entity);

    void delete(Long id);

    Template selectEntityById(Long id);


    MyPageInfo<Template> pageList(TemplateListDTO dto);

    ResultMessage<String> batchUpdateShare(TemplateShareDTO dto);

    List<TemplateType> getTemplateTypes();

    String batchDeleteTemplate(List<Long> ids);

    /**
     * Writes its output to the servlet response and returns nothing, so a caller cannot read an
     * outcome from a return value.
     */
    void doExport(List<Long> ids, HttpServletResponse response);

    /**
     * Returns nothing, so a failed import can only surface to the caller as an exception.
     */
    void doImport(MultipartFile file);

    ProgramThumbnail selectByProgramThumbnailId(String thumbnailId);

    List<ProgramThumbnail> selectByTemplateId(Integer templateId);

}
