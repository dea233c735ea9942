/*
 * Tag group that converts to and from the TagGroupDetail protocol object, mapping each MemberUser
 * to a UserVo by parsed uid and name, and back. Equality and hashing use bId only, and selection
 * reports it as type "tag". clone gives the copy its own member list but shares the UserVo
 * objects.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagGroupVO implements Serializable, Cloneable, Selectable {

    private long bId;
    private String tagName;
    private long createTime;

    private List<UserVo> tagUsers;

    public TagGroupVO() {
    }

    public TagGroupVO(long bId) {
        this.bId = bId;
    }

    public TagGroupVO(TagGroupDetail tagGroupDetail) {
        bId = tagGroupDetail.getBId();
        tagName = tagGroupDetail.getTagName();
        createTime = tagGroupDetail.getCreateTime();
        // A null or empty member list leaves tagUsers null, so getTagUsers can return null.
        if (CollectionsUtil.isNotEmpty(tagGroupDetail.getTagUsers())) {
            tagUsers = new ArrayList<>();
            for (MemberUser user : tagGroupDetail.getTagUsers()) {
                // Each member uid must parse as a long, or Long.valueOf throws
                // NumberFormatException; e.g. "1001" becomes 1001.
                UserVo userVo = new UserVo(Long.valueOf(user.getUid()).longValue(), user.getName());
                tagUsers.add(userVo);
            }
        }
    }

    public TagGroupDetail toAce() {
        TagGroupDetail groupInfo = new TagGroupDetail();
        groupInfo.setBId(bId);
        groupInfo.setTagName(tagName);
        groupInfo.setCreateTime(createTime);
        // With no members, the detail's tag user list is not set at all.
        if (CollectionsUtil.isNotEmpty(tagUsers)) {
            groupInfo.setTagUsers(new ArrayList<>());
            for (UserVo userVo : tagUsers) {
                MemberUser member = new MemberUser();
                member.setUid(String.valueOf(userVo.uid));
                member.setName(userVo.name);
                // Appends through getTagUsers(), relying on it to return the list set above.
                groupInfo.getTagUsers().add(member);
            }
        }
        return groupInfo;
    }

    @Override
    public TagGroupVO clone() {
        TagGroupVO o = null;
        try {
            o = (TagGroupVO) super.clone();
            if (!CollectionsUtil.isEmpty(tagUsers)) {
                // A non-empty list is copied; an empty list stays the same reference from the
                // shallow copy, and so does null.
                o.tagUsers = new ArrayList<>(tagUsers);
            }
        }
        catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public String getSelectId() {
        return String.valueOf(bId);
    }

    @Override
    public String getSelectType() {
        return "tag";
    }

    public long getBId() {
        return bId;
    }

    public void setBId(long bId) {
        this.bId = bId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<UserVo> getTagUsers() {
        return tagUsers;
    }

    public void setTagUsers(List<UserVo> tagUsers) {
        this.tagUsers = tagUsers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagGroupVO groupVO = (TagGroupVO) o;

        return bId == groupVO.bId;

    }

    @Override
    public int hashCode() {
        // Folds the 64 bits into 32 by XOR of the two halves: bId 1 and bId 1L<<32 both hash to 1.
        return (int) (bId ^ (bId >>> 32));
    }
}
