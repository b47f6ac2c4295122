/*
 * Holds one approval rule as a mutable, serializable bean: its name, the users who may start it,
 * its approval nodes, audit dates, status and type, each with a plain getter and setter. Several
 * facts are stored twice, once as flattened strings or a count and once as lists of DTOs, and
 * nothing in the class keeps the two forms in step. equals, hashCode and toString all read every
 * field through its getter, in declared order. Two rules are therefore equal only when every field
 * matches, lists included, and changing any field through its setter changes the rule's hash.
 */
package com.talberel.approve.entity;

import com.talberel.approve.dto.OneNodeOfRuleDTO;
import com.talberel.approve.dto.OneNodeOfRuleUserDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description:审批规则信息
 */
@ApiModel("审批规则信息")
public class ApprovalRuleInfo implements Serializable {
    /**
     * Boxed Long, so it may be null; equals treats two null ids as matching and hashCode folds a
     * null id in as 43, so the id alone never separates two objects whose id is unset.
     */
    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("规则名称")
    private String approvalProcessName;
    /**
     * Kept apart from startUsers: setting either one leaves the other unchanged, and equals
     * compares both, so two rules with the same startUsers list but different id strings are
     * unequal.
     */
    @ApiModelProperty("发起用户id串")
    private String startUserIds;
    @ApiModelProperty("发起用户名称串 逗号分割")
    private String startUserNames;
    /**
     * A stored count, not computed: the getter returns whatever was last set, which may differ
     * from approvalNodes.size() or stay null while the list is filled.
     */
    @ApiModelProperty("审批节点长度")
    private Integer approvalNodeLength;
    /**
     * Flattened approver ids, held separately from approvalNodes in the same way startUserIds is
     * held apart from startUsers; neither setter updates the other field.
     */
    @ApiModelProperty("审批人用户id串")
    private String approvalUserIds;
    @ApiModelProperty("审批人名称串")
    private String approvalUserNames;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so a caller that changes
     * a returned Date changes this rule too; equals compares dates by their millisecond time.
     */
    @ApiModelProperty("创建日期")
    private Date createDate;
    @ApiModelProperty("更新日期")
    private Date updateDate;
    @ApiModelProperty("创建用户id")
    private Integer createUserId;
    @ApiModelProperty("创建用户名")
    private String createUserName;
    /**
     * Integer code with no range check; setEnableStatus accepts any number or null.
     */
    @ApiModelProperty("状态 1启用 0禁用")
    private Integer enableStatus;
    @ApiModelProperty("描述")
    private String desc;
    @ApiModelProperty("名称拼音首字母")
    private String pinyinCapital;
    @ApiModelProperty("组织编码")
    private String departmentCode;
    /**
     * The field initializer gives every newly constructed object 1; setApprovalType overwrites it
     * with any value, null included, after which the default is gone.
     */
    @ApiModelProperty(value = "支持的审批类型,1：计划审批,2：节目审批,3：素材审批,", name = "approvalType", required = false, example = "1")
    private Integer approvalType = 1;
    /**
     * Stored exactly as passed to setStartUsers, with no copy and no null or size check, so it may
     * be null or empty.
     */
    @ApiModelProperty(value = "发起人账号", required = true)
    private List<OneNodeOfRuleUserDTO> startUsers ;
    /**
     * The node and approver limits in the annotation are only documentation here: setApprovalNodes
     * accepts a list of any length with any repeats, and nothing in this class checks it.
     */
    @ApiModelProperty(value = "审批节点信息,单节点审批人最多3人,最多10个审批节点,每个审批节点的人员不能有重复", required = true)
    private List<OneNodeOfRuleDTO> approvalNodes ;

    public Long getId() {
        return this.id;
    }

    public String getApprovalProcessName() {
        return this.approvalProcessName;
    }

    public String getStartUserIds() {
        return this.startUserIds;
    }

    public String getStartUserNames() {
        return this.startUserNames;
    }

    public Integer getApprovalNodeLength() {
        return this.approvalNodeLength;
    }

    public String getApprovalUserIds() {
        return this.approvalUserIds;
    }

    public String getApprovalUserNames() {
        return this.approvalUserNames;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public Integer getCreateUserId() {
        return this.createUserId;
    }

    public String getCreateUserName() {
        return this.createUserName;
    }

    public Integer getEnableStatus() {
        return this.enableStatus;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getPinyinCapital() {
        return this.pinyinCapital;
    }

    public String getDepartmentCode() {
        return this.departmentCode;
    }

    public Integer getApprovalType() {
        return this.approvalType;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements through the result changes
     * this rule and its equals and hashCode results.
     */
    public List<OneNodeOfRuleUserDTO> getStartUsers() {
        return this.startUsers;
    }

    public List<OneNodeOfRuleDTO> getApprovalNodes() {
        return this.approvalNodes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setApprovalProcessName(String approvalProcessName) {
        this.approvalProcessName = approvalProcessName;
    }

    public void setStartUserIds(String startUserIds) {
        this.startUserIds = startUserIds;
    }

    public void setStartUserNames(String startUserNames) {
        this.startUserNames = startUserNames;
    }

    public void setApprovalNodeLength(Integer approvalNodeLength) {
        this.approvalNodeLength = approvalNodeLength;
    }

    public void setApprovalUserIds(String approvalUserIds) {
        this.approvalUserIds = approvalUserIds;
    }

    public void setApprovalUserNames(String approvalUserNames) {
        this.approvalUserNames = approvalUserNames;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPinyinCapital(String pinyinCapital) {
        this.pinyinCapital = pinyinCapital;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setApprovalType(Integer approvalType) {
        this.approvalType = approvalType;
    }

    /**
     * Keeps the caller's list itself; later changes the caller makes to that list show up in this
     * object.
     */
    public void setStartUsers(List<OneNodeOfRuleUserDTO> startUsers) {
        this.startUsers = startUsers;
    }

    public void setApprovalNodes(List<OneNodeOfRuleDTO> approvalNodes) {
        this.approvalNodes = approvalNodes;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so a
     * cheap id mismatch ends the check before the lists are walked.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApprovalRuleInfo)) return false;
        final ApprovalRuleInfo other = (ApprovalRuleInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject plain ApprovalRuleInfo keeps equals symmetric: a.equals(b) and b.equals(a)
        // give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe test repeated for every field below: when this side is null the fields match
        // only if the other side is null too; otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$approvalProcessName = this.getApprovalProcessName();
        final Object other$approvalProcessName = other.getApprovalProcessName();
        if (this$approvalProcessName == null ? other$approvalProcessName != null : !this$approvalProcessName.equals(other$approvalProcessName))
            return false;
        final Object this$startUserIds = this.getStartUserIds();
        final Object other$startUserIds = other.getStartUserIds();
        if (this$startUserIds == null ? other$startUserIds != null : !this$startUserIds.equals(other$startUserIds))
            return false;
        final Object this$startUserNames = this.getStartUserNames();
        final Object other$startUserNames = other.getStartUserNames();
        if (this$startUserNames == null ? other$startUserNames != null : !this$startUserNames.equals(other$startUserNames))
            return false;
        final Object this$approvalNodeLength = this.getApprovalNodeLength();
        final Object other$approvalNodeLength = other.getApprovalNodeLength();
        if (this$approvalNodeLength == null ? other$approvalNodeLength != null : !this$approvalNodeLength.equals(other$approvalNodeLength))
            return false;
        final Object this$approvalUserIds = this.getApprovalUserIds();
        final Object other$approvalUserIds = other.getApprovalUserIds();
        if (this$approvalUserIds == null ? other$approvalUserIds != null : !this$approvalUserIds.equals(other$approvalUserIds))
            return false;
        final Object this$approvalUserNames = this.getApprovalUserNames();
        final Object other$approvalUserNames = other.getApprovalUserNames();
        if (this$approvalUserNames == null ? other$approvalUserNames != null : !this$approvalUserNames.equals(other$approvalUserNames))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$updateDate = this.getUpdateDate();
        final Object other$updateDate = other.getUpdateDate();
        if (this$updateDate == null ? other$updateDate != null : !this$updateDate.equals(other$updateDate))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        final Object this$enableStatus = this.getEnableStatus();
        final Object other$enableStatus = other.getEnableStatus();
        if (this$enableStatus == null ? other$enableStatus != null : !this$enableStatus.equals(other$enableStatus))
            return false;
        final Object this$desc = this.getDesc();
        final Object other$desc = other.getDesc();
        if (this$desc == null ? other$desc != null : !this$desc.equals(other$desc)) return false;
        final Object this$pinyinCapital = this.getPinyinCapital();
        final Object other$pinyinCapital = other.getPinyinCapital();
        if (this$pinyinCapital == null ? other$pinyinCapital != null : !this$pinyinCapital.equals(other$pinyinCapital))
            return false;
        final Object this$departmentCode = this.getDepartmentCode();
        final Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode))
            return false;
        final Object this$approvalType = this.getApprovalType();
        final Object other$approvalType = other.getApprovalType();
        if (this$approvalType == null ? other$approvalType != null : !this$approvalType.equals(other$approvalType))
            return false;
        final Object this$startUsers = this.getStartUsers();
        final Object other$startUsers = other.getStartUsers();
        // Lists compare element by element in order, using each element's equals, so the same
        // start users in a different order make the rules unequal.
        if (this$startUsers == null ? other$startUsers != null : !this$startUsers.equals(other$startUsers))
            return false;
        final Object this$approvalNodes = this.getApprovalNodes();
        final Object other$approvalNodes = other.getApprovalNodes();
        // Node order counts as well: swapping two approval nodes gives an unequal rule.
        if (this$approvalNodes == null ? other$approvalNodes != null : !this$approvalNodes.equals(other$approvalNodes))
            return false;
        // Reached only when all eighteen fields matched.
        return true;
    }

    /**
     * Hook used by equals: returns true for ApprovalRuleInfo and any subclass; a subclass that
     * adds fields can override it so its instances never equal plain ones.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ApprovalRuleInfo;
    }

    /**
     * Folds the same eighteen fields as equals, in the same order, so equal objects always get the
     * same hash. Each step multiplies the running value by 59 and adds the field's hash, or 43 for
     * null, and int overflow simply wraps. Example with only id set to 1L: the first step gives
     * 1*59+1 = 60, then the null name gives 60*59+43 = 3583, and so on. Because every field has a
     * setter, changing one after the object is put in a HashSet or used as a HashMap key leaves it
     * in the wrong bucket.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $approvalProcessName = this.getApprovalProcessName();
        result = result * PRIME + ($approvalProcessName == null ? 43 : $approvalProcessName.hashCode());
        final Object $startUserIds = this.getStartUserIds();
        result = result * PRIME + ($startUserIds == null ? 43 : $startUserIds.hashCode());
        final Object $startUserNames = this.getStartUserNames();
        result = result * PRIME + ($startUserNames == null ? 43 : $startUserNames.hashCode());
        final Object $approvalNodeLength = this.getApprovalNodeLength();
        result = result * PRIME + ($approvalNodeLength == null ? 43 : $approvalNodeLength.hashCode());
        final Object $approvalUserIds = this.getApprovalUserIds();
        result = result * PRIME + ($approvalUserIds == null ? 43 : $approvalUserIds.hashCode());
        final Object $approvalUserNames = this.getApprovalUserNames();
        result = result * PRIME + ($approvalUserNames == null ? 43 : $approvalUserNames.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $updateDate = this.getUpdateDate();
        result = result * PRIME + ($updateDate == null ? 43 : $updateDate.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $enableStatus = this.getEnableStatus();
        result = result * PRIME + ($enableStatus == null ? 43 : $enableStatus.hashCode());
        final Object $desc = this.getDesc();
        result = result * PRIME + ($desc == null ? 43 : $desc.hashCode());
        final Object $pinyinCapital = this.getPinyinCapital();
        result = result * PRIME + ($pinyinCapital == null ? 43 : $pinyinCapital.hashCode());
        final Object $departmentCode = this.getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        final Object $approvalType = this.getApprovalType();
        result = result * PRIME + ($approvalType == null ? 43 : $approvalType.hashCode());
        final Object $startUsers = this.getStartUsers();
        // List.hashCode combines element hashes in order, so reordering startUsers or
        // approvalNodes usually changes the hash as well as equality.
        result = result * PRIME + ($startUsers == null ? 43 : $startUsers.hashCode());
        final Object $approvalNodes = this.getApprovalNodes();
        result = result * PRIME + ($approvalNodes == null ? 43 : $approvalNodes.hashCode());
        return result;
    }

    /**
     * Builds the text from every getter, showing nulls as "null" and lists through their own
     * toString, so the output grows with the size of the user and node lists.
     */
    public String toString() {
        return "ApprovalRuleInfo(id=" + this.getId() + ", approvalProcessName=" + this.getApprovalProcessName() + ", startUserIds=" + this.getStartUserIds() + ", startUserNames=" + this.getStartUserNames() + ", approvalNodeLength=" + this.getApprovalNodeLength() + ", approvalUserIds=" + this.getApprovalUserIds() + ", approvalUserNames=" + this.getApprovalUserNames() + ", createDate=" + this.getCreateDate() + ", updateDate=" + this.getUpdateDate() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", enableStatus=" + this.getEnableStatus() + ", desc=" + this.getDesc() + ", pinyinCapital=" + this.getPinyinCapital() + ", departmentCode=" + this.getDepartmentCode() + ", approvalType=" + this.getApprovalType() + ", startUsers=" + this.getStartUsers() + ", approvalNodes=" + this.getApprovalNodes() + ")";
    }
}
