/*
 * Holds the filters for a paged play query, on top of the paging fields inherited from
 * PageQueryDTO: a group id, a search key, a play type, a creator id, and four lists of integer
 * codes whose meanings the Swagger descriptions give. Callers fill it through the setters. The
 * getters return the stored references, so a list set here and later changed elsewhere shows the
 * change here too. equals, hashCode and toString read the same eight fields through the getters in
 * the same order, so objects that are equal also hash alike.
 */
package com.talberel.play.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("APP播放查询DTO")
public class AppPlayProgramPageQueryDTO extends PageQueryDTO {

    @ApiModelProperty(value = "播放分组编号",example="10000")
    private Long groupId;

    @ApiModelProperty(value = "搜索关键字",example="00000")
    private String searchKey;

    /**
     * hidden = true only removes playType from the Swagger model; the field is still stored,
     * compared, hashed and printed like the others.
     */
    @ApiModelProperty(value = "播放类型[1：播放计划，2：插播消息]", hidden = true,example="1")
    private Integer playType;

    /**
     * Each list filter holds codes from the set in its description, for example [1, 2] for both
     * play modes. A null list and an empty list are different values here: equals treats null
     * against non-null as unequal, and hashCode gives 43 for null but 1 for an empty list.
     */
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]",example="[1, 2]")
    private List<Integer> playModelList;

    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布,3：已驳回,4：已召回，5：已下线]",example="[1, 2]")
    private List<Integer> statusList;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",example="[1, 2]")
    private List<Integer> programTypeList;

    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]",example="[4, 5]")
    private List<Integer> timeTypeList;

    /**
     * Hidden from the Swagger model like playType, but still one of the eight fields that equals,
     * hashCode and toString cover.
     */
    @ApiModelProperty(value = "用户编号", hidden = true,example="100000")
    private Integer createUserId;

    public Long getGroupId() {
        return groupId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public Integer getPlayType() {
        return playType;
    }

    public List<Integer> getPlayModelList() {
        return playModelList;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public List<Integer> getProgramTypeList() {
        return programTypeList;
    }

    public List<Integer> getTimeTypeList() {
        return timeTypeList;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setPlayType(Integer playType) {
        this.playType = playType;
    }

    public void setPlayModelList(List<Integer> playModelList) {
        this.playModelList = playModelList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public void setProgramTypeList(List<Integer> programTypeList) {
        this.programTypeList = programTypeList;
    }

    public void setTimeTypeList(List<Integer> timeTypeList) {
        this.timeTypeList = timeTypeList;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Two objects are equal only when all eight fields match. Two nulls count as a match; a null
     * against a non-null does not. Lists are compared with List.equals, element by element and in
     * order, so [1, 2] and [2, 1] differ. Paging fields inherited from PageQueryDTO take no part
     * in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppPlayProgramPageQueryDTO)) return false;
        final AppPlayProgramPageQueryDTO other = (AppPlayProgramPageQueryDTO) o;
        // The other object's canEqual is consulted so that a subclass that narrows canEqual can
        // refuse to equal a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$searchKey = this.getSearchKey();
        final Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) return false;
        final Object this$playType = this.getPlayType();
        final Object other$playType = other.getPlayType();
        if (this$playType == null ? other$playType != null : !this$playType.equals(other$playType)) return false;
        final Object this$playModelList = this.getPlayModelList();
        final Object other$playModelList = other.getPlayModelList();
        if (this$playModelList == null ? other$playModelList != null : !this$playModelList.equals(other$playModelList))
            return false;
        final Object this$statusList = this.getStatusList();
        final Object other$statusList = other.getStatusList();
        if (this$statusList == null ? other$statusList != null : !this$statusList.equals(other$statusList))
            return false;
        final Object this$programTypeList = this.getProgramTypeList();
        final Object other$programTypeList = other.getProgramTypeList();
        if (this$programTypeList == null ? other$programTypeList != null : !this$programTypeList.equals(other$programTypeList))
            return false;
        final Object this$timeTypeList = this.getTimeTypeList();
        final Object other$timeTypeList = other.getTimeTypeList();
        if (this$timeTypeList == null ? other$timeTypeList != null : !this$timeTypeList.equals(other$timeTypeList))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        return true;
    }

    /**
     * Returns true for this class and for any subclass that does not override it. A subclass that
     * adds fields needs its own equals and canEqual so that the symmetry check in equals still
     * holds.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AppPlayProgramPageQueryDTO;
    }

    /**
     * Folds each field into result as result * 59 + fieldHash, with 43 standing in for a null
     * field. With every field null, the first step gives 1 * 59 + 43 = 102 and the second gives
     * 102 * 59 + 43 = 6061. Later steps wrap silently on int overflow, which is harmless for
     * hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $searchKey = this.getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        final Object $playType = this.getPlayType();
        result = result * PRIME + ($playType == null ? 43 : $playType.hashCode());
        final Object $playModelList = this.getPlayModelList();
        result = result * PRIME + ($playModelList == null ? 43 : $playModelList.hashCode());
        final Object $statusList = this.getStatusList();
        result = result * PRIME + ($statusList == null ? 43 : $statusList.hashCode());
        final Object $programTypeList = this.getProgramTypeList();
        result = result * PRIME + ($programTypeList == null ? 43 : $programTypeList.hashCode());
        final Object $timeTypeList = this.getTimeTypeList();
        result = result * PRIME + ($timeTypeList == null ? 43 : $timeTypeList.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        return result;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as "null" and lists print
     * through their own toString, for example statusList=[1, 2].
     */
    public String toString() {
        return "AppPlayProgramPageQueryDTO(groupId=" + this.getGroupId() + ", searchKey=" + this.getSearchKey() + ", playType=" + this.getPlayType() + ", playModelList=" + this.getPlayModelList() + ", statusList=" + this.getStatusList() + ", programTypeList=" + this.getProgramTypeList() + ", timeTypeList=" + this.getTimeTypeList() + ", createUserId=" + this.getCreateUserId() + ")";
    }
}
