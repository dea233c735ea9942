/*
 * Serializable group that holds a list of ZBOrgVo entries under one group id and name.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of zhuanban entries sharing one groupId.
 */
public class VirtualOrgVo implements Serializable {

    private long groupId;
    private String groupName;
    /**
     * Public and never filled in here, so it stays null until some caller sets it.
     */
    public String shortPinyin;
    /**
     * Starts as an empty list, so callers can add entries without a null check. The field is
     * public and can be replaced.
     */
    public ArrayList<ZBOrgVo> zbOrgVos = new ArrayList<>();

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
