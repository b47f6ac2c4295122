/*
 * Query filter for the paged material list, extending the shared paging parameters. Callers set
 * the single filters directly and can collect several directory types into a hidden list. The
 * search key is normalised whenever it is read.
 */
package com.talberel.material.dto;

import cn.hutool.core.util.StrUtil;

import com.talberel.base.dto.PageQueryDTO;
import com.talberel.validation.annotation.StringVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;

@ApiModel("素材列表查询dto")
@Data
public class MaterialQueryDTO extends PageQueryDTO {

    @ApiModelProperty(value = "作者", example = "90684")
    private Integer author;

    @ApiModelProperty(value = "文件夹code", example = "001")
    private String dirCode;

    /**
     * Bean validation accepts only 1 to 8, a wider range than the four types listed in the
     * description.
     */
    @ApiModelProperty(value = "文件大类类型 1 video 2 audio 3 pic 6 pdf ", example = "1")
    @Min(1)
    @Max(8)
    private Integer dirType;

    @ApiModelProperty("搜索关键字")
    @StringVerification
    private String searchKey;

    @ApiModelProperty("是否在共享目录")
    private Boolean isInShare;

    /**
     * Hidden from the API documentation, so it is filled through addDirTypes rather than by
     * clients.
     */
    @ApiModelProperty(hidden = true)
    private List<Integer> dirTypes;

    /**
     * Creates the list on first use and appends without checking, so duplicates are kept.
     */
    public void addDirTypes(Integer dirType) {
        if (dirTypes == null) {
            dirTypes = new ArrayList<>();
        }
        dirTypes.add(dirType);
    }

    /**
     * Lombok does not generate a getter that already exists. A non-blank key such as "abc" comes
     * back as "ABC". Null or blank keys are returned unchanged.
     */
    public String getSearchKey() {
        return StrUtil.isNotBlank(searchKey) ? searchKey.toUpperCase() : searchKey;
    }
}
