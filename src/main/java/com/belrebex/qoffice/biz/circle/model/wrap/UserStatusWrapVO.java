/*
 * Holds a user's two circle flags, admin and gag, both fixed at construction. isCanUse reports the
 * inverse of the gag flag.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

/**
 * 用户在工作圈中的状态: 是否管理员, 是否被禁言
 */
public class UserStatusWrapVO {

    private boolean isAdmin;
    private boolean gag;

    public UserStatusWrapVO(boolean isAdmin, boolean gag) {
        this.isAdmin = isAdmin;
        this.gag = gag;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * 被禁言的用户不能使用工作圈
     */
    public boolean isCanUse() {
        return !gag;
    }
}
