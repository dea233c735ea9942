/*
 * A plain holder for one group row, with no checks on any of its fields.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

/**
 * A card group row: id (-1 for "all", 0 for the default group), name and card count.
 */
public class RolodexGroupItem {

    private long groupId;
    private String groupName;
    /**
     * The count is stored as given and is never computed here.
     */
    private int groupCount;

    /**
     * Leaves groupId at 0, the same value the default group uses, until setGroupId is called.
     */
    public RolodexGroupItem() {
    }

    public RolodexGroupItem(long groupId, String groupName, int groupCount) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupCount = groupCount;
    }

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

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
