package com.belrebex.qoffice.biz.im.file.model;

import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;

/**
 * A file or folder of a group space, with its upload state. The file fields (id, dirId, name,
 * status, ...) are those of BaseFileInfo, so group files go through the same readers and lists as
 * cloud-disk files; it is passed in intents as Serializable.
 */
public class GroupSpaceFileVo extends BaseFileInfo {
    public long groupId;
    public String groupToken;
    public boolean sendMsg;

    public GroupSpaceFileVo() {
    }

    public long getGroupId() {
        return groupId;
    }
}
