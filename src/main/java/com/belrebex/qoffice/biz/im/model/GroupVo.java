/*
 * Holds one chat group's settings and member preview, and converts them to and from the database
 * row Group, the network GroupInfo record and the narrower GroupRenewInfo update. Members are
 * stored in the row as a JSON list and rebuilt with a Gson TypeToken. Groups sort by the first
 * character of their name and compare equal by group id. They are also Serializable and act as
 * selectable items whose id is the group id and whose kind is "group".
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupVo implements Comparable<GroupVo>, Serializable,Selectable{

    public long              cid;
    public String            name;
    /**
     * Filled from the network avatar user list or from the JSON stored in the row; setFromDetail
     * does not change it.
     */
    public List<GroupUser>   members;//群成员
    public List<String>      memberNames;
    public String            pinyin;
    public String            chatBackgroud;//群聊天背景图
    public String            groupToken;
    public String            createId;//群主ID
    public int               memberCount;//群人数
    public boolean           isNotification;//是否免打扰
    /**
     * Set from the database or by setFromDetail; setFromNet leaves it as is.
     */
    public long              memberVersion;
    public boolean           isSecurit; //是否定向群组
    public int               type;
    public String            notice;
    public long              orgId;
    public long              departmentId;
    public boolean           backMask;//是否群聊禁止截屏
    public boolean           joinAuth;//是否需要入群审核
    public boolean           joinOnlyAdmin;//成员入群是否需要管理员审核
    /**
     * This flag and canUseAt default to true, so a group built without a database or network
     * source allows both until a source says otherwise.
     */
    public boolean           canSendBida = true;//是否允许成员发必达
    public boolean           canUseAt = true;//是否允许成员@所有人
    public boolean           aotoFeedback;//是否自动反馈
    public boolean           onlyShowNick;//只显示成员昵称


    /**
     * Returns true when the stored flag is set or the type is 1 or 3; for example, a false flag
     * with type 3 still returns true.
     */
    public boolean isSecurit() {
        if (isSecurit) {
            return true;
        } else {
            return type == 1
                    || type == 3;
        }
    }

    public void setFromDb(Group m) {
        this.cid = m.getGroupId();
        this.isNotification = m.getIsNotification();
        this.name = m.getName();
        String urllist = m.getUrlList();
        // An empty or null list string leaves members as it was instead of clearing it.
        if (!TextUtils.isEmpty(urllist)) {
            // The TypeToken keeps the generic element type that erasure would otherwise drop, so
            // the JSON is read back as GroupUser items.
            Type type = new TypeToken<ArrayList<GroupUser>>() {
            }.getType();
            this.members = Jsons.fromJson(urllist, type);
        }
        this.chatBackgroud = m.getChatBackgroud();
        this.groupToken = m.getGroupToken();
        this.memberVersion = m.getMemberVersion();
        this.createId = m.getCreateId();
        this.memberCount = m.getMemberCount();
        this.pinyin = m.getPinyin();
        this.isSecurit = m.getIsSecurit();
        this.type = m.getType();
        this.notice = m.getNotice();
        this.orgId = m.getOrgId();
        this.departmentId = m.getDepartmentId();
        this.backMask = m.getBackMask();
        this.joinAuth = m.getJoinAuth();
        this.joinOnlyAdmin = m.getJoinOnlyAdmin();
        this.canSendBida = m.getCanSendBida();
        this.canUseAt = m.getCanUseAt();
        this.aotoFeedback = m.getAutoFeedback();
        this.onlyShowNick = m.getOnlyShowNick();
    }

    public Group getFromDb() {
        Group m = new Group();
        m.setGroupId(cid);
        m.setIsNotification(isNotification);
        m.setName(name);

        // Members are saved only when the list has entries; otherwise the new row's url list stays
        // unset.
        if (members != null && members.size() > 0) {
            List<GroupUser> userList = new ArrayList<>();
            userList.addAll(members);
            m.setUrlList(Jsons.toJson(userList));
        }

        m.setPinyin(pinyin);
        m.setChatBackgroud(chatBackgroud);
        m.setGroupToken(groupToken);
        m.setCreateId(createId);
        m.setMemberVersion(memberVersion);
        m.setMemberCount(memberCount);
        m.setIsSecurit(isSecurit);
        m.setType(type);
        m.setNotice(notice);
        m.setOrgId(orgId);
        m.setDepartmentId(departmentId);
        m.setBackMask(backMask);
        m.setJoinAuth(joinAuth);
        m.setJoinOnlyAdmin(joinOnlyAdmin);
        m.setCanSendBida(canSendBida);
        m.setCanUseAt(canUseAt);
        m.setAutoFeedback(aotoFeedback);
        m.setOnlyShowNick(onlyShowNick);
        return m;
    }

    /**
     * Overwrites most fields from the full network record but leaves memberVersion untouched.
     */
    public void setFromNet(GroupInfo info) {
        this.chatBackgroud = info.getChatBackgroudAvatar();
        this.createId = info.getCreatorId();
        this.cid = info.getGroupId();
        this.name = info.getGroupName();
        this.groupToken = info.getGroupToken();
        // Only a mute value of exactly 1 sets isNotification.
        this.isNotification = info.getIsMute() == 1;
        this.members = info.getAvatarUser();
        this.memberCount = info.getAllMemberCount();
        // Pinyin is derived from the name here rather than read from the network record.
        this.pinyin = PinyinSearchUtil.getPinyin(name);
        this.isSecurit = info.getIsSecurity();
        this.type = info.getType();
        this.notice = info.getGroupNotice();
        this.orgId = info.getOrgId();
        this.departmentId = info.getDepartmentId();
        this.backMask = info.getBackMask();
        this.joinAuth = info.getJoinAuth();
        this.joinOnlyAdmin = info.getJoinOnlyAdmin();
        this.canSendBida = info.getCanSendBida();
        this.canUseAt = info.getCanUseAt();
        this.aotoFeedback = info.getAutoFeedback();
        this.onlyShowNick = info.getFirstShowNick();
    }

    /**
     * Partial refresh that updates name, pinyin, notice, the group rules, creator, orgId, type and
     * memberVersion. It leaves cid, members, memberCount, mute, background, token, the security
     * flag and departmentId as they were.
     */
    public void setFromDetail(GroupRenewInfo info) {
        this.memberVersion = info.getMemberVersion();
        this.name = info.getGroupName();
        this.pinyin = PinyinSearchUtil.getPinyin(name);
        this.notice = info.getGroupNotice();
        this.backMask = info.getBackMask();
        this.createId = info.getCreatorId();
        this.joinOnlyAdmin = info.getJoinOnlyAdmin();
        this.joinAuth = info.getJoinAuth();
        this.canSendBida = info.getCanSendBida();
        this.canUseAt = info.getCanUseAt();
        this.aotoFeedback = info.getAutoFeedback();
        this.orgId = info.getOrgId();
        this.type = info.getType();
        this.onlyShowNick = info.getFirstShowNick();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GroupVo))
            return false;
        GroupVo tmp = (GroupVo) obj;
        // Two groups match when both ids are 0, or when both share the same nonzero id. For
        // example, 0 and 0 are equal, 5 and 5 are equal, and 0 and 5 are not.
        return 0L == cid&&0L==tmp.cid||0L!=cid&&cid == tmp.cid;

    }

    @Override
    public int compareTo(GroupVo another) {
        // A group with an empty name returns 1, placing it after the other group.
        if (TextUtils.isEmpty(this.name)) {
            return 1;
        }
        if (TextUtils.isEmpty(another.name)) {
            return -1;
        }
        // Only first characters are compared, so "Alpha" and "Apex" give 0. Otherwise the larger
        // character comes first: 'B' against 'A' gives -1, putting "B..." before "A...", so the
        // order runs from high to low character codes.
        if (this.name.charAt(0) == another.name.charAt(0)) {
            return 0;
        } else
            return (this.name.charAt(0) < another.name.charAt(0)) ? 1 : -1;
    }

    /**
     * 是否是部门群
     */
    public boolean isDepartmentGroup() {
        // Types 2 and 4 count as department groups.
        return type == 2 || type == 4;
    }

    /**
     * 是否是本地群
     */
    public boolean isNative() {
        // Type 5 marks a local group.
        return type == 5;
    }

    @Override
    public String getSelectId() {
        // The group id as decimal text; for example, 1024 becomes "1024".
        return String.valueOf(cid);
    }

    @Override
    public String getSelectType() {
        return "group";
    }
}
