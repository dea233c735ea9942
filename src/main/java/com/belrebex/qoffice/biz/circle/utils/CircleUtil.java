/*
 * Gathers static helpers for the work circle: a process-wide admin flag, checks against the
 * logged-in user taken from AccountManager, and small formatters over feed data. The admin flag is
 * plain static state. It reads false until setIsManager is called in this process.
 */
package com.belrebex.qoffice.biz.circle.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

/**
 * 工作圈工具
 */
public class CircleUtil {

    /**
     * 当前用户是否工作圈管理员, 工作圈主页检查后保存
     */
    private static boolean isManager;

    public static boolean isManager() {
        return isManager;
    }

    public static void setIsManager(boolean manager) {
        isManager = manager;
    }

    /**
     * 是否当前用户
     */
    public static boolean isMy(String userId) {
        // A null userId matches only when the account also has no user id, because
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(AccountManager.getInstance().getUserId(), userId);
    }

    public static SimpleUser getMySimpleUser() {
        return new SimpleUser(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName());
    }

    /**
     * 已加载的最后一条评论, 没有时为null
     */
    public static CommentVO getLastComment(FeedVO vo) {
        List<CommentVO> comments = vo.getCommentList();
        if (CollectionsUtil.isEmpty(comments)) {
            return null;
        }
        // Returns the element at the highest index. vo itself must not be null; only its comment
        // list may be missing or empty.
        return comments.get(comments.size() - 1);
    }

    /**
     * 点赞人的名字, 以逗号隔开
     */
    public static CharSequence getLikeUsersName(List<SimpleUser> likeUsers) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (likeUsers == null) {
            return builder;
        }
        for (SimpleUser user : likeUsers) {
            // A separator is added only once the builder already holds text. A null name appends
            // nothing, so with [null, B] the result is B with no comma. With [A, null, C] the
            // result is A，，C, with two commas in a row.
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(user.getName() == null ? "" : user.getName());
        }
        return builder;
    }
}
