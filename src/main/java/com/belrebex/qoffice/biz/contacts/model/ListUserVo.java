/*
 * Row model for a user list carrying uid, name and whether a delete control is shown; two rows are
 * equal when their uids are equal, including when both are null.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

public class ListUserVo {
    private String uid;
    private String name;
    private boolean isShowDelete;

    public ListUserVo() {
    }

    public ListUserVo(AdminInfo info) {
        this.uid = info.getUid();
        this.name = info.getUserName();
        // Deletable when roles are null or empty, or contain neither 0 nor 5: roles [3] give true,
        // [0, 3] give false.
        this.isShowDelete = CollectionsUtil.isEmpty(info.getRoles()) || !(info.getRoles().contains(0) || info.getRoles().contains(5));
    }

    public ListUserVo(MemberVo memberVo) {
        this.uid = memberVo.getUid();
        this.name = memberVo.getName();
        // The row whose uid matches the user id from AccountManager is not deletable; uid must be
        // non-null here.
        this.isShowDelete = !this.uid.equals(AccountManager.getInstance().getUserId());
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListUserVo that = (ListUserVo) o;

        return uid != null ? uid.equals(that.uid) : that.uid == null;
    }

    @Override
    public int hashCode() {
        // Hashes uid to agree with equals, using 0 for null.
        return uid != null ? uid.hashCode() : 0;
    }
}
