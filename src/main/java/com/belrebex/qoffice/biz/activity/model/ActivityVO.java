/*
 * Holds one activity as a Serializable value object, and works out which actions and sign-in
 * prompts the screen may offer. Those answers come from four sources: the integer codes in status,
 * signStatus and role, whether the sponsor's uid matches the logged-in user, and the current
 * user's own userInfo. The location is kept either as a raw string or as an AddressVo. Each of the
 * two setters nulls the other field, so getLocation and getAddressVo read from a single source.
 * Equality and hash depend only on activityId.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityVO implements Serializable {

    public static final int SIGN_TYPE_QR = 0; //"二维码签到";
    public static final int SIGN_TYPE_LOCATION = 1; //"定位签到,可附带二维码";

    private long activityId;
    /**
     * Starts as an empty member so the sponsor checks work before any data is set, but setSponsor
     * may store null, so every reader checks for null.
     */
    private ActivityMemberVo sponsor = new ActivityMemberVo();
    private String theme; // 主题
    private long begTime; // 开始时间
    private long endTime; // 结束时间
    private String location; // 地点
    private AddressVo addressVo;
    private long typeId; // 活动类型
    private String typeName; //活动类型文字描述
    private long regDeadline; // 报名截止时间

    private ArrayList<BranchVo> informedDepartments = new ArrayList<>(); // 被通知的人
    private List<ActivityMemberVo> informedUsers = new ArrayList<>();
    private List<ActivityMemberVo> totalInformedUsers = new ArrayList<>(); // 总计 被通知的人

    // attachments
    private List<AttachmentVO> attachments = new ArrayList<>();
    private long uplimitCount; // 上限人数
    private String content;
    private long createTime;
    private long orgId;

    private long commentCount;
    /**
     * The checks below read 1 as the registration deadline having passed, 2 as cancelled and 3 as
     * invalid; any other value matches none of them.
     */
    private int status; //1、报名时间已到
    /**
     * The checks below read 0 as not yet opened, 1 as opened and 2 as closed.
     */
    private int signStatus; // 1：开启签到

    private String QRCode;
    /**
     * Only 1 makes isInMember true, and hasSigned and hasRegistered read userInfo only in that
     * case.
     */
    private int role; //0所有人，1指定人
    private ActivityMemberVo userInfo; //角色为1时，自己的信息

    private int totalUsersCount;
    private int registerCount;
    private int signCount;
    private int signWay; // 0 二维码签到 1 定位签到,可附带二维码

    /**
     * Two instances with the same activityId are equal even if every other field differs, so a
     * freshly loaded copy can replace or find an older one in a collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityVO that = (ActivityVO) o;

        return activityId == that.activityId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing the high half into the low half. For example,
        // activityId 2^32+5 gives 0x1_00000005 ^ 0x1 = 0x1_00000004, which casts to 4.
        return (int) (activityId ^ (activityId >>> 32));
    }

    public boolean includeMe() {
        // True for the sponsor even when role is not 1, and for any member even if someone else
        // sponsors the activity.
        return belongMe() || isInMember();
    }

    public boolean belongMe() {
        // Compares the logged-in user's id with the sponsor's uid, and returns false when there is
        // no sponsor.
        return sponsor != null && AccountManager.getInstance().getUserId().equals(sponsor.getUid());
    }

    public boolean isInMember() {
        return role == 1;
    }

    public String getSponsorName() {
        return sponsor != null ? sponsor.getName() : null;
    }

    public String getSponsorUid() {
        return sponsor != null ? sponsor.getUid() : null;
    }

    /**
     * The sign prompt needs all six conditions at once: the activity is neither cancelled nor
     * invalid, the user is a member, has registered, sign-in is open and the user has not signed
     * yet. Once setSign(true) runs, it turns off.
     */
    public boolean shouldShowSmallSign() {
        return !isCancel() && !isInvalid() && isInMember() && hasRegistered() && isSignOpened() && !hasSigned();
    }

    public boolean shouldShowBigSign() {
        return false;
    }

    public boolean showCancelOp() {
        return belongMe() && !isCancelOrInvalid();
    }

    public boolean showDeleteOp() {
        return belongMe() && isCancelOrInvalid();
    }

    public boolean showEditOp() {
        // Editing is also blocked once TimeUtil2.isOverdueRealTime reports begTime as passed, even
        // while the activity is still active.
        return belongMe() && !isCancelOrInvalid() && !TimeUtil2.isOverdueRealTime(begTime);
    }

    public boolean showExportOp() {
        // Only the invalid state blocks export, so a cancelled activity can still be exported by
        // its sponsor.
        return belongMe() && !isInvalid();
    }

    public boolean showForwardOp() {
        return true;
    }

    private boolean bigSignDialogShowed;

    public boolean hasSigned() {
        // A non-member always reads as unsigned, whatever userInfo holds.
        return isInMember() && userInfo != null && userInfo.getIsSignIn();
    }

    public void setSign(boolean signed) {
        // With no userInfo the call does nothing, so hasSigned stays false.
        if (userInfo != null) {
            userInfo.setIsSignIn(signed);
        }
    }

    public boolean hasRegistered() {
        return isInMember() && userInfo != null && userInfo.getIsRegistered();
    }

    public void setRegister(boolean register) {
        // With no userInfo the call does nothing, so hasRegistered stays false.
        if (userInfo != null) {
            userInfo.setIsRegistered(register);
        }
    }

    public boolean isSignOpened() {
        return signStatus == 1;
    }

    public boolean isSignClosed() {
        return signStatus == 2;
    }

    public boolean isSignUnOpen() {
        return signStatus == 0;
    }

    public boolean isCancelOrInvalid() {
        return isInvalid() || isCancel();
    }

    public boolean isRegTimeOverdue() {
        return status == 1;
    }

    public boolean isInvalid() {
        return status == 3;
    }

    public boolean isCancel() {
        return status == 2;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public ActivityMemberVo getSponsor() {
        return sponsor;
    }

    public void setSponsor(ActivityMemberVo sponsor) {
        this.sponsor = sponsor;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public long getBegTime() {
        return begTime;
    }

    public void setBegTime(long begTime) {
        this.begTime = begTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        // When an AddressVo is held, it returns that AddressVo as JSON, so the string always
        // reflects the structured address if there is one.
        return addressVo != null ? CommonUtils.toJson(addressVo) : location;
    }

    public void setLocation(String location) {
        // Clears the structured address so that getLocation returns this string and getAddressVo
        // parses it again, instead of reusing an old address.
        addressVo = null;
        this.location = location;
    }

    public AddressVo getAddressVo() {
        if (addressVo != null) {
            return addressVo;
        } else {
            // Parses the location string and caches the result. If the parse gives null, the next
            // call parses again.
            addressVo = CommonUtils.parseJson(location, AddressVo.class);
            return addressVo;
        }
    }

    public void setAddressVo(AddressVo addressVo) {
        // Drops the raw string so that the AddressVo is the only location source.
        location = null;
        this.addressVo = addressVo;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getRegDeadline() {
        return regDeadline;
    }

    public void setRegDeadline(long regDeadline) {
        this.regDeadline = regDeadline;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object.
     */
    public ArrayList<BranchVo> getInformedDepartments() {
        return informedDepartments;
    }

    public void setInformedDepartments(ArrayList<BranchVo> informedDepartments) {
        this.informedDepartments = informedDepartments;
    }

    public List<ActivityMemberVo> getInformedUsers() {
        return informedUsers;
    }

    public void setInformedUsers(List<ActivityMemberVo> informedUsers) {
        this.informedUsers = informedUsers;
    }

    public List<ActivityMemberVo> getTotalInformedUsers() {
        return totalInformedUsers;
    }

    public void setTotalInformedUsers(List<ActivityMemberVo> totalInformedUsers) {
        this.totalInformedUsers = totalInformedUsers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUplimitCount() {
        return uplimitCount;
    }

    public void setUplimitCount(long uplimitCount) {
        this.uplimitCount = uplimitCount;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ActivityMemberVo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ActivityMemberVo userInfo) {
        this.userInfo = userInfo;
    }

    public int getTotalUsersCount() {
        return totalUsersCount;
    }

    public void setTotalUsersCount(int totalUsersCount) {
        this.totalUsersCount = totalUsersCount;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getSignWay() {
        return signWay;
    }

    public void setSignWay(int signWay) {
        this.signWay = signWay;
    }
}
