package com.belrebex.qoffice.biz.main.contacts.model;

import com.belrebex.qoffice.biz.im.model.GroupVo;

/**
 * One row of the group list: a header, an org title with its group count, or a group.
 */
public class GroupItem {
    public int type;
    public int size;
    public GroupVo groupVo;

    public GroupItem(int type) {
        this.type = type;
    }
}
