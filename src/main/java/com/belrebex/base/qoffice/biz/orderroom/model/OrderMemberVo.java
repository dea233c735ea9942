/*
 * Holds one member of a room booking with the member's refusal flag, refusal time and reason. It
 * derives a pinyin form of the name on first request, for sorting and searching.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;

/**
 * 会议室预订成员, 可拒绝参加
 */
public class OrderMemberVo implements PinyinMemberAble {

    private String uid;
    private String name;
    private boolean isRefuse;
    private long refuseTime;
    private String reason;
    private String pinyin;

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPinyin() {
        // Pinyin is computed once from a non-empty name and then kept. With no name, the empty
        // string comes back instead of null.
        if (TextUtils.isEmpty(pinyin) && !TextUtils.isEmpty(name)) {
            pinyin = PinyinSearchUtil.getPinyin(name);
        }
        return pinyin == null ? "" : pinyin;
    }

    public boolean getIsRefuse() {
        return isRefuse;
    }

    public long getRefuseTime() {
        return refuseTime;
    }

    public String getReason() {
        return reason;
    }
}
