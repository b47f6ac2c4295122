/*
 * Carries face-attribute tag values together with the list of material ids and the file category
 * code they apply to, as a request body described for the API documentation. Each field is read
 * and written through its plain getter and setter. equals, hashCode and toString all go through
 * those getters, so they see the same eight fields in the same declaration order. The Bean
 * Validation constraints on ids and dirType take effect only when a validator is asked to check
 * the object.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * @Description: 素材标签dto
 */
@ApiModel(value = "素材标签dto")
public class MaterialTagsDTO {

    /**
     * Held as a String rather than a number, so any text, including an empty one, is stored as
     * given; nothing in this class parses or checks it.
     */
    @ApiModelProperty(value = "年龄段:分割", example = "2")
    private String age;

    @ApiModelProperty(value = "0:女;1:男", example = "0")
    private Integer sex;

    @ApiModelProperty(value = "表情")
    private String expression;

    @ApiModelProperty(value = "眼镜")
    private Integer eyeglass;

    /**
     * mask and beard are plain Integers with no range constraint, so null and codes other than
     * those in the annotation pass through unchanged.
     */
    @ApiModelProperty(value = "口罩[1:有;0无;2未知;3:未识别]", example = "1")
    private Integer mask;

    @ApiModelProperty(value = "胡子[1:有;0无;2未知;3:未识别]", example = "1")
    private Integer beard;

    @ApiModelProperty(value = "素材id字符串，逗号分割", required = true, example = "1,2")
    @Size(min = 1)
    private List<Integer> ids;

    @ApiModelProperty(value = "文件大类类型 1 video 2 audio 3 pic 6 pdf ", example = "1")
    @Min(1)
    private Integer dirType;

    public String getAge() {
        return age;
    }

    public Integer getSex() {
        return sex;
    }

    public String getExpression() {
        return expression;
    }

    public Integer getEyeglass() {
        return eyeglass;
    }

    public Integer getMask() {
        return mask;
    }

    public Integer getBeard() {
        return beard;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in its equals and hashCode results.
     */
    public List<Integer> getIds() {
        return ids;
    }

    public Integer getDirType() {
        return dirType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setEyeglass(Integer eyeglass) {
        this.eyeglass = eyeglass;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public void setBeard(Integer beard) {
        this.beard = beard;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setDirType(Integer dirType) {
        this.dirType = dirType;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference; two
     * nulls count as equal, and ids uses List.equals, so [1, 2] and [2, 1] differ. Calling
     * canEqual on the other object lets a subclass that overrides canEqual refuse equality with a
     * plain MaterialTagsDTO, which keeps the relation symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialTagsDTO)) return false;
        final MaterialTagsDTO other = (MaterialTagsDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$age = this.getAge();
        final Object other$age = other.getAge();
        if (this$age == null ? other$age != null : !this$age.equals(other$age)) return false;
        final Object this$sex = this.getSex();
        final Object other$sex = other.getSex();
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
        final Object this$expression = this.getExpression();
        final Object other$expression = other.getExpression();
        if (this$expression == null ? other$expression != null : !this$expression.equals(other$expression))
            return false;
        final Object this$eyeglass = this.getEyeglass();
        final Object other$eyeglass = other.getEyeglass();
        if (this$eyeglass == null ? other$eyeglass != null : !this$eyeglass.equals(other$eyeglass)) return false;
        final Object this$mask = this.getMask();
        final Object other$mask = other.getMask();
        if (this$mask == null ? other$mask != null : !this$mask.equals(other$mask)) return false;
        final Object this$beard = this.getBeard();
        final Object other$beard = other.getBeard();
        if (this$beard == null ? other$beard != null : !this$beard.equals(other$beard)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        final Object this$dirType = this.getDirType();
        final Object other$dirType = other.getDirType();
        if (this$dirType == null ? other$dirType != null : !this$dirType.equals(other$dirType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MaterialTagsDTO;
    }

    /**
     * Starts from 1 and, for each field, multiplies by 59 and adds that field's hash, or 43 when
     * it is null; with every field null the first step gives 1 * 59 + 43 = 102 and the second 102
     * * 59 + 43 = 6061. The int arithmetic wraps on overflow, and equal objects still get equal
     * hashes because they go through the same steps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $age = this.getAge();
        result = result * PRIME + ($age == null ? 43 : $age.hashCode());
        final Object $sex = this.getSex();
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        final Object $expression = this.getExpression();
        result = result * PRIME + ($expression == null ? 43 : $expression.hashCode());
        final Object $eyeglass = this.getEyeglass();
        result = result * PRIME + ($eyeglass == null ? 43 : $eyeglass.hashCode());
        final Object $mask = this.getMask();
        result = result * PRIME + ($mask == null ? 43 : $mask.hashCode());
        final Object $beard = this.getBeard();
        result = result * PRIME + ($beard == null ? 43 : $beard.hashCode());
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $dirType = this.getDirType();
        result = result * PRIME + ($dirType == null ? 43 : $dirType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MaterialTagsDTO(age=" + this.getAge() + ", sex=" + this.getSex() + ", expression=" + this.getExpression() + ", eyeglass=" + this.getEyeglass() + ", mask=" + this.getMask() + ", beard=" + this.getBeard() + ", ids=" + this.getIds() + ", dirType=" + this.getDirType() + ")";
    }
}
