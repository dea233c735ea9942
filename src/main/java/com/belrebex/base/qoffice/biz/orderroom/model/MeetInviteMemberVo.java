/*
 * Holds one meeting invitee: user id, display name, reply status, reply text and reply time,
 * reminder and delete flags, mail binding, and leave approval status and id. Equality and hashing
 * use uid alone, so sets and lookups treat two records with the same uid as one member even when
 * their other fields differ. isRefuse compares status with a refusal code fetched from a routed
 * service. getPinyin converts the name once and caches the result.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.OrderCommonService;

public class MeetInviteMemberVo implements PinyinMemberAble {

    protected String uid;
    protected String name;
    protected int status;
    protected boolean isRemind;
    protected boolean isDelete;


    protected String reply;

    private long gmtReply;
    private boolean isBindingMail; //是否绑定邮箱
    private String pinyin;
    private   int meetLeaveApproveStatus;
    private String approveId;
    public MeetInviteMemberVo() {

    }

    public MeetInviteMemberVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * The refusal code comes from the OrderCommonService registered under "app" and is fetched
     * again on every call rather than kept in a field.
     */
    public boolean isRefuse() {
        OrderCommonService orderCommonService = Router.getService(OrderCommonService.class, "app");
        int personRefuseStatus = orderCommonService.getPersonRefuseStatus();
        return status == personRefuseStatus;
    }


    /**
     * The numeric id is turned into text by concatenation, so id 42 gives uid "42". Members built
     * from a user start with reminders on.
     */
    public MeetInviteMemberVo(IUserVo userVo) {
        this.uid = "" + userVo.getUserId();
        this.name = userVo.getName();
        this.isRemind = true;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }


    /**
     * Only uid counts, and the classes must match exactly, so a subclass instance never equals a
     * base one. Two null uids are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MeetInviteMemberVo that = (MeetInviteMemberVo) obj;
        return uid != null ? uid.equals(that.uid) : that.uid == null;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }


    public boolean isBindingMail() {
        return isBindingMail;
    }

    public void setBindingMail(boolean bindingMail) {
        isBindingMail = bindingMail;
    }

    public long getGmtReply() {
        return gmtReply;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }


    /**
     * The first non-empty conversion is cached and setName does not clear it, so a renamed member
     * keeps the old pinyin until setPinyin replaces it. An empty name yields "" and caches
     * nothing.
     */
    @Override
    public String getPinyin() {
        if (!TextUtils.isEmpty(pinyin)) {
            return pinyin;
        }
        if (!TextUtils.isEmpty(name)) {
            pinyin = PinyinSearchUtil.getPinyin(name);
            return pinyin;
        } else {
            return "";
        }
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

	public int getMeetLeaveApproveStatus() {
		return meetLeaveApproveStatus;
	}

	public void setMeetLeaveApproveStatus(int meetLeaveApproveStatus) {
		this.meetLeaveApproveStatus = meetLeaveApproveStatus;
	}


    public String getApproveId() {
        return approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }
}
