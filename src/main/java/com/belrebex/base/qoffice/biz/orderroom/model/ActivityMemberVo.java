/*
 * Member record for an activity. It holds an id, a name, registration and sign-in flags with their
 * times, and flags for showing those times. It implements PinyinMemberAble by working out the
 * name's pinyin the first time it is asked for and caching it until the name changes. There are
 * three constructors: empty, from a user object, and a copy of another member.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.router.model.IUserVo;

/**
 * 活动成员: 报名和签到情况
 */
public class ActivityMemberVo implements PinyinMemberAble {

    private String uid;
    private String name;
    private boolean isRegistered;
    private boolean isSignIn;
    private long regTime;
    private long signTime;
    private boolean showRegTime;
    private boolean showSignTime;
    private String pinyin;

    public ActivityMemberVo() {
    }

    public ActivityMemberVo(IUserVo userVo) {
        // The numeric user id becomes a string through concatenation.
        this.uid = "" + userVo.getUserId();
        this.name = userVo.getName();
    }

    /**
     * Copies every field except the cached pinyin, which the copy rebuilds from the name the first
     * time it is asked for.
     */
    public ActivityMemberVo(ActivityMemberVo other) {
        this.uid = other.uid;
        this.name = other.name;
        this.isRegistered = other.isRegistered;
        this.isSignIn = other.isSignIn;
        this.regTime = other.regTime;
        this.signTime = other.signTime;
        this.showRegTime = other.showRegTime;
        this.showSignTime = other.showSignTime;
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
        // Clears the cached pinyin so the next getPinyin works from the new name.
        this.pinyin = null;
    }

    @Override
    public String getPinyin() {
        // Computes only when nothing is cached and a name exists. An empty or null name yields an
        // empty string, never null, and a result that comes back empty is worked out again on each
        // call.
        if (TextUtils.isEmpty(pinyin) && !TextUtils.isEmpty(name)) {
            pinyin = PinyinSearchUtil.getPinyin(name);
        }
        return pinyin == null ? "" : pinyin;
    }

    public boolean getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public boolean getShowRegTime() {
        return showRegTime;
    }

    public void setShowRegTime(boolean showRegTime) {
        this.showRegTime = showRegTime;
    }

    public boolean getShowSignTime() {
        return showSignTime;
    }

    public void setShowSignTime(boolean showSignTime) {
        this.showSignTime = showSignTime;
    }
}
