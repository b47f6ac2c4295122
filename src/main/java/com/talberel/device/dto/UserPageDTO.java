/*
 * Carries the optional filters of a paged user query on top of the paging request inherited from
 * PageQueryDTO: user id, department code and id, login name, online status, keyword, initial
 * letters, a set of user ids and a status. Every filter is a nullable wrapper or reference, so an
 * unset filter is null rather than zero. Callers fill it through the setters. equals, hashCode and
 * toString all read the nine fields of this class through the getters, and none of them consult
 * state inherited from PageQueryDTO.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 分页查询用户
 */
public class UserPageDTO extends PageQueryDTO {
    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户id", name = "userId", required = false, example = "1")
    private Integer userId;

    /**
     * 组织编码
     */
    @ApiModelProperty(value = "组织编码", name = "departmentCode", required = false, example = "001")
    private String departmentCode;

    /**
     * 组织ID
     */
    @ApiModelProperty(value = "组织id", name = "departmentId", required = false, example = "1")
    private Long departmentId;

    /**
     * 登陆名称
     */
    @ApiModelProperty(value = "登陆名称", name = "loginName", required = false, example = "system")
    private String loginName;

    /**
     * 是否在线
     */
    @ApiModelProperty(value = "是否在线", name = "onlineStatus", required = false, example = "0")
    private Integer onlineStatus;

    /**
     *查询关键字
     */
    @ApiModelProperty(value = "搜索关键字", name = "searchKey", required = false, example = "zzl")
    private String searchKey;

    /**
     * 首字母查询
     */
    @ApiModelProperty(value = "首字母查询", name = "pinYinCapital", required = false, example = "zz")
    private String pinYinCapital;

    /**
     * 查询范围多个用户id
     */
    private List<Integer> userIds;

    /**
     * 状态
     */
    private Integer stat;

    public Integer getUserId() {
        return userId;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public String getLoginName() {
        return loginName;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getPinYinCapital() {
        return pinYinCapital;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object's
     * equals and hashCode results.
     */
    public List<Integer> getUserIds() {
        return userIds;
    }

    public Integer getStat() {
        return stat;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setPinYinCapital(String pinYinCapital) {
        this.pinYinCapital = pinYinCapital;
    }

    /**
     * Keeps the caller's list reference. A null list and an empty list count as different values:
     * for hashCode, null contributes 43 while an empty list hashes to 1.
     */
    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public void setStat(Integer stat) {
        this.stat = stat;
    }

    /**
     * Two instances are equal only when each of the nine fields matches by null-safe equals. The
     * identity check short-circuits, and any argument that is not a UserPageDTO, null included,
     * fails the instanceof test.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPageDTO)) return false;
        final UserPageDTO other = (UserPageDTO) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // stays unequal to a plain UserPageDTO from both sides and the relation stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        // Both null counts as a match and exactly one null as a mismatch; otherwise the field's
        // own equals decides. The same pattern repeats for each later field.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$departmentCode = this.getDepartmentCode();
        final Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode))
            return false;
        final Object this$departmentId = this.getDepartmentId();
        final Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId))
            return false;
        final Object this$loginName = this.getLoginName();
        final Object other$loginName = other.getLoginName();
        if (this$loginName == null ? other$loginName != null : !this$loginName.equals(other$loginName)) return false;
        final Object this$onlineStatus = this.getOnlineStatus();
        final Object other$onlineStatus = other.getOnlineStatus();
        if (this$onlineStatus == null ? other$onlineStatus != null : !this$onlineStatus.equals(other$onlineStatus))
            return false;
        final Object this$searchKey = this.getSearchKey();
        final Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) return false;
        final Object this$pinYinCapital = this.getPinYinCapital();
        final Object other$pinYinCapital = other.getPinYinCapital();
        if (this$pinYinCapital == null ? other$pinYinCapital != null : !this$pinYinCapital.equals(other$pinYinCapital))
            return false;
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        // List equality is element-wise and ordered, so ids [1, 2] against [2, 1] make the objects
        // unequal.
        if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) return false;
        final Object this$stat = this.getStat();
        final Object other$stat = other.getStat();
        if (this$stat == null ? other$stat != null : !this$stat.equals(other$stat)) return false;
        return true;
    }

    /**
     * Hook used by equals; a subclass that adds its own state can override it to reject
     * comparisons with this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UserPageDTO;
    }

    /**
     * Folds the same nine fields that equals compares, so equal objects always get equal hashes.
     * The running value is multiplied by 59, and the field's hash, or 43 for null, is added. With
     * every field null the value is 102 after the first field and 1244954382 after the fifth. The
     * sixth multiplication passes the int range and wraps around under ordinary Java int
     * arithmetic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $departmentCode = this.getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        final Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        final Object $loginName = this.getLoginName();
        result = result * PRIME + ($loginName == null ? 43 : $loginName.hashCode());
        final Object $onlineStatus = this.getOnlineStatus();
        result = result * PRIME + ($onlineStatus == null ? 43 : $onlineStatus.hashCode());
        final Object $searchKey = this.getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        final Object $pinYinCapital = this.getPinYinCapital();
        result = result * PRIME + ($pinYinCapital == null ? 43 : $pinYinCapital.hashCode());
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        final Object $stat = this.getStat();
        result = result * PRIME + ($stat == null ? 43 : $stat.hashCode());
        return result;
    }

    /**
     * Builds a one-line dump of all nine fields in declaration order. Null fields print as the
     * word null, and userIds prints through the list's own toString.
     */
    public String toString() {
        return "UserPageDTO(userId=" + this.getUserId() + ", departmentCode=" + this.getDepartmentCode() + ", departmentId=" + this.getDepartmentId() + ", loginName=" + this.getLoginName() + ", onlineStatus=" + this.getOnlineStatus() + ", searchKey=" + this.getSearchKey() + ", pinYinCapital=" + this.getPinYinCapital() + ", userIds=" + this.getUserIds() + ", stat=" + this.getStat() + ")";
    }
}
