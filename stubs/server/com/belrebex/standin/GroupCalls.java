// Stand-in for the app's servers (AACE and the file server), not available here: a group's members,
// the user's groups and their settings (a member's mute his own, the members muted in it, its type), on the groups
// that ChatCalls keeps; an org's group (department 0) or a department's, made once by the department group center
// with the people in it, each taking its people in and out as they are added, moved and removed; with
// 入群验证 on, the people a member adds wait as applications for its creator.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.groupstruct.ModifyGroupTypeMsg;
import com.belrebex.protocol.msgstruct.OptMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class GroupCalls {

    private GroupCalls() {
    }

    /** the groups whose chat shows the watermark (modifyGroupBackMask) */
    static final Set<Long> MASKED = ConcurrentHashMap.newKeySet();

    /** uid/gid of the groups their member muted (setGroupMute) */
    static final Set<String> MUTED = ConcurrentHashMap.newKeySet();

    /**
     * DepartmentGroupCenter.createDepartmentGroup(orgId, departmentId) -> members, group id: the group of the org
     * (department 0: all its people, named after it) or of a department (its people, its name), made by the caller;
     * one already made is answered again.
     */
    static void DepartmentGroupCenter_createDepartmentGroup(Call c) {
        long[] made = departmentGroup(c, c.<Long>arg(0), c.<Long>arg(1));
        if (made == null) {
            c.fail(1, -1, null);
            return;
        }
        c.reply[0] = made[0];
        c.reply[1] = made[1];
    }

    /** The group of the org (department 0) or of its department, made by the caller as above: {members, gid}, null for neither. */
    static long[] departmentGroup(Call c, long org, long dept) {
        synchronized (ChatCalls.GROUPS) {
            Long kept = departmentGroupId(org, dept);
            if (kept != null) {
                return new long[]{ChatCalls.members(ChatCalls.GROUPS.get(kept)).size(), kept};
            }
            String name = null;
            if (org == c.server.seed.getAsJsonObject("org").get("id").getAsLong()) {
                name = dept == 0 ? c.server.seed.getAsJsonObject("org").get("name").getAsString() : null;
                for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
                    if (e.getAsJsonObject().get("id").getAsLong() == dept) {
                        name = e.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
            if (name == null) {
                return null;
            }
            LinkedHashSet<String> members = new LinkedHashSet<String>();
            members.add(String.valueOf(c.uid()));
            long gid = ChatCalls.GROUP_IDS.getAndIncrement();
            ChatCalls.GROUPS.put(gid, new Object[]{name, members, String.valueOf(c.uid()), null, org, false, dept});
            DEPARTMENT_GROUPS.put(gid, System.currentTimeMillis());
            departmentMembers(c.server, dept);
            return new long[]{members.size(), gid};
        }
    }

    /** The id of the group kept for the org (department 0) or its department, null for none. */
    static Long departmentGroupId(long org, long dept) {
        for (Map.Entry<Long, Object[]> e : ChatCalls.GROUPS.entrySet()) {
            Object[] g = e.getValue();
            if (g.length > 6 && Long.valueOf(org).equals(g[4]) && (Long) g[6] == dept) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The group of the department (the org's, department 0: all its people), if made: its creator and the seed's people in it now. */
    static void departmentMembers(Server server, long dept) {
        synchronized (ChatCalls.GROUPS) {
            for (Long gid : DEPARTMENT_GROUPS.keySet()) {
                Object[] g = ChatCalls.GROUPS.get(gid);
                if (g != null && (Long) g[6] == dept) {
                    ChatCalls.members(g).retainAll(Collections.singleton(g[2]));
                    for (JsonElement e : server.seed.getAsJsonArray("users")) {
                        JsonObject u = e.getAsJsonObject();
                        if (dept == 0 || SeedCalls.departmentIds(u).contains(String.valueOf(dept))) {
                            ChatCalls.members(g).add(u.get("uid").getAsString());
                        }
                    }
                }
            }
        }
    }

    /** gid -> when the department group center made it: the version getDepartmentGroups answers from */
    static final Map<Long, Long> DEPARTMENT_GROUPS = new ConcurrentHashMap<Long, Long>();

    /** getDepartmentGroups(from, end) -> gids, version: the department groups the caller is in, made after from (up to end, 0 none). */
    static void DepartmentGroupCenter_getDepartmentGroups(Call c) {
        long from = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        long end = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        ArrayList<Long> gids = new ArrayList<Long>();
        long version = from;
        for (Map.Entry<Long, Long> e : DEPARTMENT_GROUPS.entrySet()) {
            Object[] g = ChatCalls.GROUPS.get(e.getKey());
            if (g != null && ChatCalls.members(g).contains(String.valueOf(c.uid())) && e.getValue() > from
                    && (end == 0 || e.getValue() <= end)) {
                gids.add(e.getKey());
                version = Math.max(version, e.getValue());
            }
        }
        c.reply[0] = gids;
        c.reply[1] = version;
    }

    /** delDepartmentGroup(org, department) -> members: 解散群聊, the org's (department 0) or its department's group gone for its members, as destroyGroup's. */
    static void DepartmentGroupCenter_delDepartmentGroup(Call c) {
        synchronized (ChatCalls.GROUPS) {
            for (Map.Entry<Long, Object[]> e : ChatCalls.GROUPS.entrySet()) {
                Object[] g = e.getValue();
                if (DEPARTMENT_GROUPS.containsKey(e.getKey()) && c.<Long>arg(0).equals(g[4]) && c.<Long>arg(1).equals(g[6])) {
                    ChatCalls.GROUPS.remove(e.getKey());
                    DEPARTMENT_GROUPS.remove(e.getKey());
                    c.reply[0] = (long) ChatCalls.members(g).size();
                    return;
                }
            }
        }
        c.ret = 601; // no such group of the org
    }

    /** gid/uid of the members muted in their group (gagGroupMember) */
    static final Set<String> GAGGED = ConcurrentHashMap.newKeySet();

    /** gagGroupMember(gid, uids, on): kept, given with the members (isGag). */
    static void GroupChat_gagGroupMember(Call c) {
        List<String> uids = c.arg(1);
        if (ChatCalls.group(c) == null || uids == null) {
            c.ret = 1;
            return;
        }
        for (String uid : uids) {
            if (Boolean.TRUE.equals(c.arg(2))) {
                GAGGED.add(c.<Long>arg(0) + "/" + uid);
            } else {
                GAGGED.remove(c.<Long>arg(0) + "/" + uid);
            }
        }
    }

    /** checkGroup4Org(gid, oid) -> users: the group's members that the org does not hold. */
    static void GroupChat_checkGroup4Org(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null) {
            c.ret = 1;
            return;
        }
        ArrayList<GroupUser> out = new ArrayList<GroupUser>();
        for (GroupUser u : ChatCalls.users(c, c.<Long>arg(0), g)) {
            if (!inOrg(c.server, u.getUserId(), c.<Long>arg(1) == null ? 0 : c.<Long>arg(1))) {
                out.add(u);
            }
        }
        c.reply[0] = out;
    }

    /** Whether the org holds the person: the seed's org its people, another org its members. */
    static boolean inOrg(Server s, String uid, long org) {
        if (org == s.seed.getAsJsonObject("org").get("id").getAsLong()) {
            return s.user("uid", uid) != null;
        }
        for (JsonObject o : MeCalls.otherOrgs(s, Long.parseLong(uid))) {
            if (o.get("id").getAsLong() == org) {
                return true;
            }
        }
        return false;
    }

    /**
     * modifyGroupType(gid, type, org, uids): the group's type and org kept (5 an org's own group, 0 a normal one),
     * the members named removed; every member, those removed too, is told (type 87).
     */
    static void GroupChat_modifyGroupType(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !String.valueOf(c.uid()).equals(g[2])) {
            c.ret = 1;
            return;
        }
        int type = c.<Integer>arg(1) == null ? 0 : c.<Integer>arg(1);
        long org = c.<Long>arg(2) == null ? 0 : c.<Long>arg(2);
        LinkedHashSet<String> told = new LinkedHashSet<String>(ChatCalls.members(g));
        List<String> removed = c.arg(3);
        if (type == 5 && removed != null) {
            ChatCalls.members(g).removeAll(removed);
        }
        g[3] = type;
        g[4] = type == 5 ? org : null;
        ModifyGroupTypeMsg msg = Wire.fill(new ModifyGroupTypeMsg());
        msg.setType(type);
        msg.setOrgId(org);
        msg.setOrgName(type == 5 ? MeCalls.org(c.server, org).get("name").getAsString() : "");
        msg.setUserId(String.valueOf(c.uid()));
        msg.setUserName(c.server.userName(String.valueOf(c.uid())));
        ChatCalls.tell(c, c.<Long>arg(0), g, 87, PackData.struct2String(msg), told);
    }

    /** getGroupMembersBatch(gid, version, num, type) -> users, final: all of them at once. */
    static void GroupChat_getGroupMembersBatch(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g != null) {
            c.reply[0] = ChatCalls.users(c, c.<Long>arg(0), g);
            c.reply[1] = true;
        }
    }

    /** getJoinedGroups(gid, version, count) -> final, infos, next version: every group the user is in. */
    static void GroupChat_getJoinedGroups(Call c) {
        ArrayList<GroupInfo> infos = new ArrayList<GroupInfo>();
        for (Map.Entry<Long, Object[]> e : ChatCalls.GROUPS.entrySet()) {
            Object[] g = e.getValue();
            if (!ChatCalls.members(g).contains(String.valueOf(c.uid()))) {
                continue;
            }
            GroupInfo info = Wire.fill(new GroupInfo());
            info.setGroupId(e.getKey());
            info.setGroupName((String) g[0]);
            info.setGroupToken("group-" + e.getKey()); // the name of the group's file space
            info.setCreatorId((String) g[2]);
            info.setType(g[3] == null ? 0 : (Integer) g[3]);
            info.setOrgId(g[4] == null ? 0 : (Long) g[4]);
            info.setDepartmentId(g.length > 6 ? (Long) g[6] : 0);
            info.setJoinOnlyAdmin((Boolean) g[5]);
            info.setBackMask(MASKED.contains(e.getKey()));
            info.setIsMute(MUTED.contains(c.uid() + "/" + e.getKey()) ? 1 : 0);
            info.setGroupNotice(ChatCalls.GROUP_NOTICES.getOrDefault(e.getKey(), ""));
            info.setAutoFeedback(ChatCalls.FEEDBACK.contains(e.getKey()));
            info.setJoinAuth(setting(e.getKey(), "joinAuth"));
            info.setCanSendBida(setting(e.getKey(), "canSendBida"));
            info.setCanUseAt(setting(e.getKey(), "canUseAt"));
            info.setFirstShowNick(setting(e.getKey(), "firstShowNick"));
            info.setAvatarUser(ChatCalls.users(c, e.getKey(), g));
            info.setAllMemberCount(ChatCalls.members(g).size());
            infos.add(info);
        }
        c.reply[0] = true;
        c.reply[1] = infos;
        c.reply[2] = System.currentTimeMillis();
    }

    /** getGroupBaseInfo(gid, code, passport, version) -> info: a group's name and members, for one who holds its code (its token) or is in it. */
    static void GroupChat_getGroupBaseInfo(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !("group-" + c.<Long>arg(0)).equals(c.arg(1)) && !ChatCalls.members(g).contains(String.valueOf(c.uid()))) {
            c.ret = g == null ? 601 : 605; // no such group; the code is not the group's
            return;
        }
        GroupInfo info = c.reply(0);
        info.setGroupId(c.<Long>arg(0));
        info.setGroupName((String) g[0]);
        info.setGroupToken("group-" + c.<Long>arg(0));
        info.setCreatorId((String) g[2]);
        info.setType(g[3] == null ? 0 : (Integer) g[3]);
        info.setOrgId(g[4] == null ? 0 : (Long) g[4]);
        info.setAvatarUser(ChatCalls.users(c, c.<Long>arg(0), g));
        info.setAllMemberCount(ChatCalls.members(g).size());
    }

    /** joinGroup(gid, uid, nick, code): the caller, holding the group's code, becomes a member. */
    static void GroupChat_joinGroup(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !("group-" + c.<Long>arg(0)).equals(c.arg(3))) {
            c.ret = g == null ? 601 : 605;
            return;
        }
        ChatCalls.members(g).add(String.valueOf(c.uid()));
    }

    /** setGroupMute(gid, on): kept for the caller, given with his groups (getJoinedGroups isMute). */
    static void GroupChat_setGroupMute(Call c) {
        if (Boolean.TRUE.equals(c.arg(1))) {
            MUTED.add(c.uid() + "/" + c.<Long>arg(0));
        } else {
            MUTED.remove(c.uid() + "/" + c.<Long>arg(0));
        }
    }

    static void GroupChat_modifyGroupJoinOnlyAdmin(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g != null) {
            g[5] = Boolean.TRUE.equals(c.arg(1));
        }
    }

    /** gid/setting -> its value as last set (joinAuth, canSendBida, canUseAt, firstShowNick); one never set reads false */
    static final Map<String, Boolean> SETTINGS = new ConcurrentHashMap<String, Boolean>();

    static boolean setting(long gid, String name) {
        return SETTINGS.getOrDefault(gid + "/" + name, false);
    }

    /** A group setting set by one of its members: kept, given with the group (getJoinedGroups, getGroupInfo). */
    private static void set(Call c, String name, boolean on) {
        if (ChatCalls.group(c) == null) {
            c.ret = 1;
            return;
        }
        SETTINGS.put(c.<Long>arg(0) + "/" + name, on);
    }

    /** modifyGroupJoinAuth(gid, enable): 入群验证. */
    static void GroupChat_modifyGroupJoinAuth(Call c) {
        set(c, "joinAuth", Boolean.TRUE.equals(c.arg(1)));
    }

    /** modifyGroupBida(gid, enable): members may send 必达. */
    static void GroupChat_modifyGroupBida(Call c) {
        set(c, "canSendBida", Boolean.TRUE.equals(c.arg(1)));
    }

    /** modifyGroupAt(gid, onlyAt): 仅群主@所有人, so members may not @ all. */
    static void GroupChat_modifyGroupAt(Call c) {
        set(c, "canUseAt", !Boolean.TRUE.equals(c.arg(1)));
    }

    /** modifyUserShowOrder(gid, show): members shown by their nick first. */
    static void GroupChat_modifyUserShowOrder(Call c) {
        set(c, "firstShowNick", Boolean.TRUE.equals(c.arg(1)));
    }

    /** modifyGroupCreator(gid, uid): its creator hands the group to one of its members, its creator from then on. */
    static void GroupChat_modifyGroupCreator(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !String.valueOf(c.uid()).equals(g[2]) || !ChatCalls.members(g).contains(c.<String>arg(1))) {
            c.ret = 1;
            return;
        }
        g[2] = c.<String>arg(1);
    }

    /** modifyOthrerNick(gid, uid, nick): a member's name in the group set by its creator, as modifyNick keeps one's own. */
    static void GroupChat_modifyOthrerNick(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !String.valueOf(c.uid()).equals(g[2]) || !ChatCalls.members(g).contains(c.<String>arg(1))) {
            c.ret = 1;
            return;
        }
        Map<String, String> nicks = ChatCalls.NICKS.computeIfAbsent(c.<Long>arg(0), k -> new ConcurrentHashMap<String, String>());
        String nick = c.arg(2);
        if (nick == null || nick.isEmpty()) {
            nicks.remove(c.<String>arg(1));
        } else {
            nicks.put(c.<String>arg(1), nick);
        }
    }

    /**
     * modifyGroupBackMask(gid, on): kept, given with the group (getJoinedGroups, getGroupInfo); each member's
     * connection is told as a chat's mask is (SingleChat.notifyMsg type 29: OptMessage type 4, the group, status 1 on).
     */
    static void GroupChat_modifyGroupBackMask(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null) {
            c.ret = 1;
            return;
        }
        boolean on = Boolean.TRUE.equals(c.arg(1));
        if (on) {
            MASKED.add(c.<Long>arg(0));
        } else {
            MASKED.remove(c.<Long>arg(0));
        }
        OptMessage opt = Wire.fill(new OptMessage());
        opt.setType(4);
        opt.setStatus(on ? 1 : 0);
        opt.setGroupId(c.<Long>arg(0));
        for (String uid : ChatCalls.members(g)) {
            c.server.pushValues(Long.parseLong(uid), "SingleChat", "notifyMsg", String.valueOf(c.uid()), 29,
                    PackData.struct2String(opt), false, 0L, System.currentTimeMillis(), false);
        }
    }

    /** getUserGagGroups(gids) -> gids: of the groups asked (all the caller's when none), those whose admin muted the caller. */
    static void GroupChat_getUserGagGroups(Call c) {
        List<Long> asked = c.arg(0);
        ArrayList<Long> out = new ArrayList<Long>();
        for (String gag : GAGGED) {
            long gid = Long.parseLong(gag.substring(0, gag.indexOf('/')));
            if (gag.endsWith("/" + c.uid()) && (asked == null || asked.isEmpty() || asked.contains(gid))) {
                out.add(gid);
            }
        }
        c.reply[0] = out;
    }

    /** uid/gid -> the id of the group's last message the user read on one of his clients */
    static final Map<String, Long> READ = new ConcurrentHashMap<String, Long>();

    /**
     * clearGroupUnreadMsgCount(gid, msgId): the caller read the group up to that message (0: its last); its messages
     * not delivered to him up to it are not given at his login, and his phone is told (SingleChat.notifyMsg type 22,
     * as a chat read elsewhere), once for each new read.
     */
    static void GroupChat_clearGroupUnreadMsgCount(Call c) {
        long gid = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        long last = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        if (last == 0) {
            for (com.belrebex.protocol.groupstruct.GroupMsgInfo info : GroupSyncCalls.HISTORY.getOrDefault(gid, new ArrayList<>())) {
                last = Math.max(last, info.getMsgId());
            }
        }
        Map<Long, List<com.belrebex.protocol.groupstruct.GroupMsgInfo>> mine = ChatCalls.GROUP_UNDELIVERED.get(String.valueOf(c.uid()));
        if (mine != null && mine.containsKey(gid)) {
            final long upTo = last;
            mine.get(gid).removeIf(info -> info.getMsgId() <= upTo);
        }
        Long before = READ.get(c.uid() + "/" + gid);
        if (before == null || last > before) {
            READ.put(c.uid() + "/" + gid, last);
            c.server.pushValues(c.uid(), "SingleChat", "notifyMsg", String.valueOf(gid), 22, new byte[0], false, 0L,
                    System.currentTimeMillis(), false);
        }
    }

    /** gid -> uid of one a member added -> the application waiting for the group's creator (入群验证) */
    static final Map<Long, Map<String, JoinGroupApplyInfo>> APPLIES = new ConcurrentHashMap<Long, Map<String, JoinGroupApplyInfo>>();

    /**
     * addMembers by a member not its creator in a group whose 入群验证 is on: each one not yet in it kept as an
     * application to the creator (checkJoinApply), none added; answered 629 (申请加入群组). False when it does not apply.
     */
    static boolean applied(Call c, Object[] g, List<GroupUser> users) {
        long gid = c.<Long>arg(0);
        if (!setting(gid, "joinAuth") || String.valueOf(c.uid()).equals(g[2])) {
            return false;
        }
        for (GroupUser u : users) {
            if (ChatCalls.members(g).contains(u.getUserId())) {
                continue;
            }
            JoinGroupApplyInfo a = Wire.fill(new JoinGroupApplyInfo());
            a.setGroupId(gid);
            a.setUid(u.getUserId());
            a.setName(c.server.userName(u.getUserId()));
            a.setSrcUid(String.valueOf(c.uid()));
            a.setSrcName(c.server.userName(String.valueOf(c.uid())));
            a.setGroupName((String) g[0]);
            a.setCreateTime(System.currentTimeMillis());
            APPLIES.computeIfAbsent(gid, k -> new LinkedHashMap<String, JoinGroupApplyInfo>()).put(u.getUserId(), a);
        }
        c.ret = 629;
        return true;
    }

    /** checkJoinApply(gid) -> latest time, applications: the group's, to its creator (status 1 once passed). */
    static void GroupChat_checkJoinApply(Call c) {
        Object[] g = ChatCalls.group(c);
        if (g == null || !String.valueOf(c.uid()).equals(g[2])) {
            c.ret = 1;
            return;
        }
        ArrayList<JoinGroupApplyInfo> out = new ArrayList<JoinGroupApplyInfo>(APPLIES.getOrDefault(c.<Long>arg(0), new LinkedHashMap<>()).values());
        long latest = 0;
        for (JoinGroupApplyInfo a : out) {
            latest = Math.max(latest, a.getCreateTime());
        }
        c.reply[0] = latest;
        c.reply[1] = out;
    }

    /** passJoinApply(gid, uid): the group's creator passes an application; the one applied for is a member from then on. */
    static void GroupChat_passJoinApply(Call c) {
        Object[] g = ChatCalls.group(c);
        JoinGroupApplyInfo a = g == null ? null : APPLIES.getOrDefault(c.<Long>arg(0), new LinkedHashMap<>()).get(c.<String>arg(1));
        if (a == null || !String.valueOf(c.uid()).equals(g[2])) {
            c.ret = 1;
            return;
        }
        a.setStatus((short) 1);
        a.setOptTime(System.currentTimeMillis());
        ChatCalls.members(g).add(a.getUid());
        c.reply[0] = a.getOptTime();
    }

    /** delJoinApply(gid, uid): the group's creator deletes an application. */
    static void GroupChat_delJoinApply(Call c) {
        Object[] g = ChatCalls.group(c);
        Map<String, JoinGroupApplyInfo> applies = APPLIES.get(c.<Long>arg(0));
        if (g == null || applies == null || !String.valueOf(c.uid()).equals(g[2]) || applies.remove(c.<String>arg(1)) == null) {
            c.ret = 1;
            return;
        }
        c.reply[0] = System.currentTimeMillis();
    }
}
