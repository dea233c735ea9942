/*
 * Holds one row of a zhuanban list. The type field says which payload (user, branch, group, org or
 * plain title) is meaningful, and isChecked tracks selection. Each constructor fills one payload
 * and sets the matching type constant. The int-only constructor serves rows such as select-all
 * that carry no payload.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

public class ZhuanBanViewItem {


    public UserVo userVo;
    public BranchVo branchVo;
    public ZBOrgVo zbOrgVo;
    public BaasOrgVo baasOrgVo;
    public boolean isChecked;
    public String title;
    /**
     * Defaults to -1, but every constructor assigns a type, so a freshly built item never keeps
     * it.
     */
    public int type = -1;

    public static final int ITEM_BRANCH = 0;
    public static final int ITEM_SELECT_ALL = 1;
    public static final int ITEM_TITLE = 2;
    public static final int ITEM_USER = 3;
    public static final int ITEM_LEADER_INFO = 4;//组织机构中的领导信息
    public static final int ITEM_ZHUANBAN = 5;//转班元素
    public static final int ITEM_ORG = 6;//组织

    public ZhuanBanViewItem(String title) {
        this.title = title;
        type = ITEM_TITLE;
    }

    public ZhuanBanViewItem(int type) {
        this.type = type;
    }

    public ZhuanBanViewItem(ZBOrgVo zbOrgVo) {
        this.zbOrgVo = zbOrgVo;
        type = ITEM_ZHUANBAN;
    }

    public ZhuanBanViewItem(UserVo userVo) {
        this.userVo = userVo;
        type = ITEM_USER;
    }

    /**
     * Lets a user row take a type other than ITEM_USER, for example ITEM_LEADER_INFO.
     */
    public ZhuanBanViewItem(UserVo userVo, int type) {
        this.userVo = userVo;
        this.type = type;
    }

    public ZhuanBanViewItem(BaasOrgVo baasOrgVo) {
        this.baasOrgVo = baasOrgVo;
        type = ITEM_ORG;
    }

    public ZhuanBanViewItem(BranchVo branchVo) {
        this.branchVo = branchVo;
        type = ITEM_BRANCH;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
