/*
 * Holds one member of a team reminder: identity, status, reminder and delete flags, a reply with
 * its time, and a mail-binding flag. getPinyin builds the pinyin of the name lazily and setName
 * drops it. Equality and hashing rest on uid alone, so lists and sets treat two objects with the
 * same uid as one member.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;

/**
 * 团队提醒的成员
 */
public class TeamRemindMemberVo implements PinyinMemberAble {

    private String uid;
    private String name;
    private int status;
    private boolean isRemind;
    private boolean isDelete;
    private String reply;
    private long gmtReply;
    private boolean isBindingMail;
    private String pinyin;

    public TeamRemindMemberVo() {
    }

    public TeamRemindMemberVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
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
        // Clears the cached pinyin so the next getPinyin rebuilds it from the new name instead of
        // returning the old one.
        this.pinyin = null;
    }

    @Override
    public String getPinyin() {
        // An empty result from PinyinSearchUtil is not kept as cached, so it is computed again on
        // the next call.
        if (TextUtils.isEmpty(pinyin) && !TextUtils.isEmpty(name)) {
            pinyin = PinyinSearchUtil.getPinyin(name);
        }
        return pinyin == null ? "" : pinyin;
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

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getGmtReply() {
        return gmtReply;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public boolean isBindingMail() {
        return isBindingMail;
    }

    public void setBindingMail(boolean bindingMail) {
        isBindingMail = bindingMail;
    }

    /**
     * 按 uid 判断是否同一成员
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamRemindMemberVo)) {
            return false;
        }
        // TextUtils.equals treats two null uids as equal, which matches hashCode giving 0 for a
        // null uid.
        return TextUtils.equals(uid, ((TeamRemindMemberVo) obj).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
