/*
 * Describes changes to one conversation identified by cid; each boolean marks one kind of change,
 * and all of them start false.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.List;

public class EventConversationChange {

    public String cid;
    public boolean isModifyName;
    public boolean isModifyNotice;
    public boolean isModifyGag;
    public boolean isModifyType;
    public boolean isModifyCreator;
    public boolean isDetroy;
    public boolean isQuit;
    public boolean isOnluShowNick;
    public boolean isBackMask;
    public boolean isSetRemind;
    public boolean isJuhe;
    public boolean isCreateGroup;
    public boolean isAutoFeedback;
    public boolean backgrougChange;
    public boolean modifyGroupSetting;
    /**
     * Both member lists stay null unless the sender assigns them, so a receiver must check for
     * null before iterating.
     */
    public List<GroupMemberVo> addMemberList;
    public List<String> kickoutMemberIdList;

    public EventConversationChange(String cid) {
        this.cid = cid;
    }
}
