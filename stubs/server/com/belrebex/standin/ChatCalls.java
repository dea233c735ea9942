// Stand-in for the app's servers (AACE and the file server), not available here: messages and groups.
// A message sent gets a unique id and the time, and is pushed (notifyMsg) to the other members'
// connections; it is kept as the chat's history (OfflineMsg.getSingleMsg, GroupChat.getMsgByDesc);
// a single chat's message not pushed is delivered at its receiver's login (OfflineMsg.getSingleUnreadMsg),
// a group's at its member's (GroupChat.getUnreadMsgCount); groups keep their name, members, notice and
// members' nicks in memory, and tell their members of members added or removed; a message asking to be
// read (回执, 必达, or the group's 已读未读反馈) counts its readers' acknowledgements (ackReadMsg), its sender told
// of each; a member gagged in a group (群内禁言) is refused its messages there.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.OptBatchGroupMsg;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class ChatCalls {

    private ChatCalls() {
    }

    static final AtomicLong MSG_IDS = new AtomicLong(System.currentTimeMillis());
    static final AtomicLong GROUP_IDS = new AtomicLong(3001);
    /** gid -> name, member uids, creator, type, org, members joined by the admin only[, department of an org's group] */
    static final Map<Long, Object[]> GROUPS = new ConcurrentHashMap<Long, Object[]>();
    /** the single chats' messages as sent, oldest first: from uid, to uid, record */
    static final List<Object[]> SINGLE = new CopyOnWriteArrayList<Object[]>();
    /** the ids of the single chats' messages not delivered to their receiver (pushed or answered) */
    static final Set<Long> UNDELIVERED = ConcurrentHashMap.newKeySet();
    /** notices pushed while their receiver was away (a friend request, a read receipt), no chat's history: to uid, record */
    static final List<Object[]> NOTICES = new CopyOnWriteArrayList<Object[]>();

    /** sendMsg(uid, type, data, flag, extFlag, extData) -> msgId, msgTime; the peer gets notifyMsg. */
    static void SingleChat_sendMsg(Call c) {
        long id = MSG_IDS.incrementAndGet();
        long now = System.currentTimeMillis();
        c.reply[0] = id;
        c.reply[1] = now;
        String to = c.arg(0);
        int type = c.<Integer>arg(1) == null ? 0 : c.<Integer>arg(1);
        boolean flag = Boolean.TRUE.equals(c.arg(3));
        boolean extFlag = Boolean.TRUE.equals(c.arg(4));
        kept(String.valueOf(c.uid()), to, id, type, c.<byte[]>arg(2), now, flag, extFlag);
        try {
            // an acknowledgement (type 2) is passed on without an id, so that it is not acknowledged again
            if (!c.server.pushValues(Long.parseLong(to), "SingleChat", "notifyMsg",
                    String.valueOf(c.uid()), type, c.arg(2), flag, type == 2 ? 0L : id, now, extFlag)) {
                UNDELIVERED.add(id);
            }
        } catch (NumberFormatException e) {
            Server.log("SingleChat.sendMsg to " + to + ": no such user");
        }
    }

    /** ackReadMsg(acks): the caller read those messages; one asking to be read is marked so (feedBackStatus 2) and its sender told (type 2, AckMessage status 2; held for his next login when he is away). */
    static void SingleChat_ackReadMsg(Call c) {
        List<AckSingleMsg> acks = c.arg(0);
        for (AckSingleMsg ack : acks == null ? new ArrayList<AckSingleMsg>() : acks) {
            for (Object[] m : SINGLE) {
                OfflineMsgRecord r = (OfflineMsgRecord) m[2];
                if (r.getMsgId() == ack.getMsgId() && m[1].equals(String.valueOf(c.uid())) && (r.getNeedFeedBack() || r.getIsBida())
                        && r.getFeedBackStatus() != 2) {
                    r.setFeedBackStatus((byte) 2);
                    AckMessage read = Wire.fill(new AckMessage());
                    read.setMsgId(r.getMsgId());
                    read.setStatus(2);
                    read.setUserId(String.valueOf(c.uid()));
                    if (!c.server.pushValues(Long.parseLong((String) m[0]), "SingleChat", "notifyMsg", String.valueOf(c.uid()), 2,
                            PackData.struct2String(read), false, 0L, System.currentTimeMillis(), false)) {
                        // its sender away: given at his next login (OfflineMsg.getSingleUnreadMsg)
                        OfflineMsgRecord record = Wire.fill(new OfflineMsgRecord());
                        record.setMsgId(MSG_IDS.incrementAndGet());
                        record.setFromUserId(String.valueOf(c.uid()));
                        record.setMsgType((short) 2);
                        record.setMessage(PackData.struct2String(read));
                        record.setSendTime(System.currentTimeMillis());
                        NOTICES.add(new Object[]{m[0], record});
                    }
                }
            }
        }
    }

    /** A single chat's message, kept as that chat's history. */
    static void kept(String from, String to, long id, int type, byte[] message, long time, boolean flag, boolean extFlag) {
        OfflineMsgRecord record = Wire.fill(new OfflineMsgRecord());
        record.setMsgId(id);
        record.setFromUserId(from);
        record.setMsgType((short) type);
        record.setMessage(message);
        record.setSendTime(time);
        record.setNeedFeedBack(flag);
        record.setIsBida(extFlag);
        SINGLE.add(new Object[]{from, to, record});
    }

    /** createGroup(name, users, typeId, pids, office) -> gid, create time, absent uids */
    static void GroupChat_createGroup(Call c) {
        long gid = GROUP_IDS.getAndIncrement();
        LinkedHashSet<String> members = new LinkedHashSet<String>();
        members.add(String.valueOf(c.uid()));
        addUsers(members, c.arg(1));
        GROUPS.put(gid, new Object[]{c.arg(0) == null ? "" : c.arg(0), members, String.valueOf(c.uid()), c.arg(2), c.arg(4), false});
        c.reply[0] = gid;
        c.reply[1] = String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** gid -> member uid -> the nick the member gave themself there */
    static final Map<Long, Map<String, String>> NICKS = new ConcurrentHashMap<Long, Map<String, String>>();
    /** gid -> the group's notice */
    static final Map<Long, String> GROUP_NOTICES = new ConcurrentHashMap<Long, String>();
    /** uid -> gid -> the group messages not pushed to that member (logged out), oldest first */
    static final Map<String, Map<Long, List<GroupMsgInfo>>> GROUP_UNDELIVERED = new ConcurrentHashMap<String, Map<Long, List<GroupMsgInfo>>>();

    /** addMembers(gid, users, absents) -> absent uids; every member (the added ones too) is told (type 64); 入群验证's applications aside (GroupCalls.applied); a group not held refused (601). */
    static void GroupChat_addMembers(Call c) {
        Object[] g = group(c);
        List<GroupUser> users = c.arg(1);
        if (g == null) {
            c.ret = 601; // no such group
        } else if (users != null && !GroupCalls.applied(c, g, users)) {
            addUsers(members(g), users);
            AddGroupMemberMsg msg = Wire.fill(new AddGroupMemberMsg());
            msg.setUserId(String.valueOf(c.uid()));
            msg.setUserName(c.server.userName(String.valueOf(c.uid())));
            msg.setMemberList(new ArrayList<GroupUser>(users));
            msg.setGroupName((String) g[0]);
            msg.setCreatorId((String) g[2]);
            msg.setIsActivate(true);
            tell(c, c.<Long>arg(0), g, 64, PackData.struct2String(msg), members(g));
        }
    }

    static void GroupChat_kickoutMember(Call c) {
        Object[] g = group(c);
        if (g != null) {
            members(g).remove(c.<String>arg(1));
        }
    }

    /** kickoutMembers(gid, uids): the members left and those removed are told (type 79). */
    static void GroupChat_kickoutMembers(Call c) {
        Object[] g = group(c);
        List<String> pids = c.arg(1);
        if (g != null && pids != null) {
            LinkedHashSet<String> told = new LinkedHashSet<String>(members(g));
            members(g).removeAll(pids);
            OptBatchGroupMsg msg = Wire.fill(new OptBatchGroupMsg());
            msg.setOptId(String.valueOf(c.uid()));
            msg.setOptName(c.server.userName(String.valueOf(c.uid())));
            ArrayList<GroupUser> removed = new ArrayList<GroupUser>();
            for (String uid : pids) {
                GroupUser u = Wire.fill(new GroupUser());
                u.setUserId(uid);
                u.setUserName(c.server.userName(uid));
                removed.add(u);
            }
            msg.setMemberList(removed);
            tell(c, c.<Long>arg(0), g, 79, PackData.struct2String(msg), told);
        }
    }

    /** modifyNick(gid, nick): the caller's name in that group, as getGroupMembersBatch answers it; an empty one drops it. */
    static void GroupChat_modifyNick(Call c) {
        Object[] g = group(c);
        if (g != null) {
            Map<String, String> nicks = NICKS.computeIfAbsent(c.<Long>arg(0), k -> new ConcurrentHashMap<String, String>());
            String nick = c.arg(1);
            if (nick == null || nick.isEmpty()) {
                nicks.remove(String.valueOf(c.uid()));
            } else {
                nicks.put(String.valueOf(c.uid()), nick);
            }
        }
    }

    /** modifyGroupNotice(gid, content): kept, given with the group (getJoinedGroups, getGroupInfo); empty clears it. */
    static void GroupChat_modifyGroupNotice(Call c) {
        Object[] g = group(c);
        if (g != null) {
            GROUP_NOTICES.put(c.<Long>arg(0), c.arg(1) == null ? "" : c.<String>arg(1));
        }
    }

    /**
     * getUnreadMsgCount() -> counts, latest messages: per group of the caller, the messages not pushed to them
     * (they were logged out) and the last of them; each given once. The read receipts held for them are pushed after.
     */
    static void GroupChat_getUnreadMsgCount(Call c) {
        Map<Long, List<GroupMsgInfo>> mine = GROUP_UNDELIVERED.remove(String.valueOf(c.uid()));
        List<Object[]> receipts = RECEIPTS.remove(String.valueOf(c.uid()));
        if (receipts != null) {
            c.after = () -> receipts.forEach(r -> notify(c.server, (Long) r[0], String.valueOf(c.uid()), (GroupMsgInfo) r[1]));
        }
        ArrayList<GroupUnreadCount> counts = new ArrayList<GroupUnreadCount>();
        TreeMap<Long, GroupMsgInfo> last = new TreeMap<Long, GroupMsgInfo>();
        for (Map.Entry<Long, List<GroupMsgInfo>> e : mine == null ? new ArrayList<Map.Entry<Long, List<GroupMsgInfo>>>() : mine.entrySet()) {
            GroupUnreadCount count = Wire.fill(new GroupUnreadCount());
            count.setGroupId(e.getKey());
            count.setUnreadCount(e.getValue().size());
            counts.add(count);
            last.put(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        }
        c.reply[0] = counts;
        c.reply[1] = last;
    }

    /** A group's notification (an ImMessage of that type, sent as the caller) kept as its history and pushed to those told. */
    static void tell(Call c, long gid, Object[] g, int type, byte[] body, Set<String> to) {
        ImMessage im = new ImMessage();
        im.setType(type);
        im.setUserName(c.server.userName(String.valueOf(c.uid())));
        im.setMessage(body);
        long now = System.currentTimeMillis();
        GroupMsgInfo info = groupInfo(MSG_IDS.incrementAndGet(), String.valueOf(c.uid()), 1, PackData.struct2String(im), now);
        GroupSyncCalls.kept(gid, info);
        for (String uid : to) {
            push(c, gid, uid, info);
        }
    }

    /** A group message pushed to a member (notifyMsg); kept for their next login when they are not connected. */
    static void push(Call c, long gid, String uid, GroupMsgInfo info) {
        if (!notify(c.server, gid, uid, info)) {
            GROUP_UNDELIVERED.computeIfAbsent(uid, k -> new ConcurrentHashMap<Long, List<GroupMsgInfo>>())
                    .computeIfAbsent(gid, k -> new CopyOnWriteArrayList<GroupMsgInfo>()).add(info);
        }
    }

    /** A group's record pushed to a member (notifyMsg); whether it reached a connection of theirs. */
    static boolean notify(Server s, long gid, String uid, GroupMsgInfo info) {
        return s.pushValues(Long.parseLong(uid), "GroupChat", "notifyMsg", info.getMsgId(), String.valueOf(gid),
                (int) (info.getSendTime() / 1000), PackData.struct2String(info), false, info.getSendTime(), info.getSendTime(), false);
    }

    static void GroupChat_quitGroup(Call c) {
        Object[] g = group(c);
        if (g != null) {
            members(g).remove(String.valueOf(c.uid()));
        }
    }

    static void GroupChat_destroyGroup(Call c) {
        GROUPS.remove(c.<Long>arg(0));
    }

    static void GroupChat_modifyGroupName(Call c) {
        Object[] g = group(c);
        if (g != null) {
            g[0] = c.arg(1);
        }
    }

    /** getGroupInfo(gid, version) -> base, final, users, absents */
    static void GroupChat_getGroupInfo(Call c) {
        Object[] g = group(c);
        if (g == null) {
            return;
        }
        GroupRenewInfo base = c.reply(0);
        base.setGroupName((String) g[0]);
        base.setCreatorId((String) g[2]);
        base.setOrgId(g[4] == null ? 0 : (Long) g[4]);
        base.setType(g[3] == null ? 0 : (Integer) g[3]);
        base.setJoinOnlyAdmin((Boolean) g[5]);
        base.setBackMask(GroupCalls.MASKED.contains(c.<Long>arg(0)));
        base.setGroupNotice(GROUP_NOTICES.getOrDefault(c.<Long>arg(0), ""));
        base.setAutoFeedback(FEEDBACK.contains(c.<Long>arg(0)));
        base.setJoinAuth(GroupCalls.setting(c.<Long>arg(0), "joinAuth"));
        base.setCanSendBida(GroupCalls.setting(c.<Long>arg(0), "canSendBida"));
        base.setCanUseAt(GroupCalls.setting(c.<Long>arg(0), "canUseAt"));
        base.setFirstShowNick(GroupCalls.setting(c.<Long>arg(0), "firstShowNick"));
        c.reply[1] = true;
        c.reply[2] = users(c, c.<Long>arg(0), g);
    }

    static ArrayList<GroupUser> users(Call c, long gid, Object[] g) {
        return users(c, gid, members(g));
    }

    /** Those users as the group names them. */
    static ArrayList<GroupUser> users(Call c, long gid, Set<String> uids) {
        ArrayList<GroupUser> users = new ArrayList<GroupUser>();
        Map<String, String> nicks = NICKS.get(gid);
        for (String uid : uids) {
            GroupUser u = Wire.fill(new GroupUser());
            u.setUserId(uid);
            u.setUserName(nicks != null && nicks.containsKey(uid) ? nicks.get(uid) : c.server.userName(uid));
            u.setIsActivate(true);
            u.setIsGag(GroupCalls.GAGGED.contains(gid + "/" + uid));
            users.add(u);
        }
        return users;
    }

    /**
     * getSingleMsg(cid, before, count, offline) -> records, more: the chat of the caller and cid as sent,
     * newest first, those before the given id when one is given; those the caller deleted or cleared left out.
     */
    static void OfflineMsg_getSingleMsg(Call c) {
        String me = String.valueOf(c.uid());
        String cid = c.arg(0);
        long before = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        int count = c.<Integer>arg(2) == null ? 20 : c.<Integer>arg(2);
        ArrayList<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        boolean more = false;
        for (int i = SINGLE.size() - 1; i >= 0; i--) {
            Object[] m = SINGLE.get(i);
            OfflineMsgRecord r = (OfflineMsgRecord) m[2];
            boolean ours = me.equals(m[0]) && m[1].equals(cid) || me.equals(m[1]) && m[0].equals(cid);
            if (ours && (before == 0 || r.getMsgId() < before) && !OfflineMsgCalls.gone(me, r.getMsgId())) {
                if (out.size() == count) {
                    more = true;
                    break;
                }
                out.add(r);
            }
        }
        c.reply[0] = out;
        c.reply[1] = more;
    }

    /** getSingleUnreadMsg() -> records: the single chats' messages and notices to the caller not delivered to them yet, each once. */
    static void OfflineMsg_getSingleUnreadMsg(Call c) {
        String me = String.valueOf(c.uid());
        ArrayList<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        for (Object[] m : SINGLE) {
            OfflineMsgRecord r = (OfflineMsgRecord) m[2];
            if (me.equals(m[1]) && UNDELIVERED.remove(r.getMsgId())) {
                out.add(r);
            }
        }
        for (Object[] n : NOTICES) {
            if (me.equals(n[0]) && NOTICES.remove(n)) {
                out.add((OfflineMsgRecord) n[1]);
            }
        }
        c.reply[0] = out;
    }

    /** sendMsg(gid, type, msg, clearUnread, force) -> msgId, time, unread count; the other members get notifyMsg; refused to a member gagged there (612). */
    static void GroupChat_sendMsg(Call c) {
        long gid = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        if (GroupCalls.GAGGED.contains(gid + "/" + c.uid())) {
            c.ret = 612; // OPERATION_NO_AUTHORITY
            return;
        }
        long id = MSG_IDS.incrementAndGet();
        long now = System.currentTimeMillis();
        c.reply[0] = id;
        c.reply[1] = now;
        Object[] g = GROUPS.get(gid);
        if (g == null) {
            Server.log("GroupChat.sendMsg to " + gid + ": no such group here");
            return;
        }
        GroupMsgInfo info = groupInfo(id, String.valueOf(c.uid()), c.<Integer>arg(1), c.<byte[]>arg(2), now);
        // the sender's 回执 / 必达 as sent (isNeedBack, isBida), or the group's 已读未读反馈: the other members read it
        info.setIsBida(Boolean.TRUE.equals(c.arg(4)));
        info.setNeedFeedBack(Boolean.TRUE.equals(c.arg(3)) || info.getIsBida() || FEEDBACK.contains(gid));
        if (info.getNeedFeedBack()) {
            LinkedHashSet<String> to = new LinkedHashSet<String>(members(g));
            to.remove(String.valueOf(c.uid()));
            info.setUnreadCount(to.size());
            READERS.put(id, ConcurrentHashMap.newKeySet());
            SENT_TO.put(id, to);
            c.reply[2] = info.getUnreadCount();
        }
        GroupSyncCalls.kept(gid, info);
        for (String uid : members(g)) {
            if (!uid.equals(String.valueOf(c.uid()))) {
                push(c, gid, uid, info);
            }
        }
    }

    /** the groups whose messages their members acknowledge as read (modifyGroupFeedback) */
    static final Set<Long> FEEDBACK = ConcurrentHashMap.newKeySet();
    /** msgId -> the members who read that group message (ackReadMsg), for those that ask for it */
    static final Map<Long, Set<String>> READERS = new ConcurrentHashMap<Long, Set<String>>();
    /** msgId -> the members a group message asking to be read was sent to (the other members then) */
    static final Map<Long, Set<String>> SENT_TO = new ConcurrentHashMap<Long, Set<String>>();
    /** uid -> gid and receipt of the reads of his group messages not pushed to him (logged out), pushed at his next login */
    static final Map<String, List<Object[]>> RECEIPTS = new ConcurrentHashMap<String, List<Object[]>>();

    /** modifyGroupFeedback(gid, forbid): kept, given with the group (autoFeedback); its messages sent after ask to be read. */
    static void GroupChat_modifyGroupFeedback(Call c) {
        if (group(c) == null) {
            c.ret = 1;
        } else if (Boolean.TRUE.equals(c.arg(1))) {
            FEEDBACK.remove(c.<Long>arg(0));
        } else {
            FEEDBACK.add(c.<Long>arg(0));
        }
    }

    /**
     * ackReadMsg(acks) -> failed ids (no such message): each member it was sent to counted once as a reader of a group
     * message asking to be read, whose unread count falls; its sender is told (receipt).
     */
    @SuppressWarnings("unchecked")
    static void GroupChat_ackReadMsg(Call c) {
        List<AckGroupMsg> acks = c.arg(0);
        c.reply[0] = new ArrayList<Long>();
        for (AckGroupMsg ack : acks == null ? new ArrayList<AckGroupMsg>() : acks) {
            Set<String> readers = READERS.get(ack.getMsgId());
            GroupMsgInfo info = GroupSyncCalls.message(ack.getGroupId(), ack.getMsgId());
            if (info == null) {
                ((List<Long>) c.reply[0]).add(ack.getMsgId());
            } else if (readers != null && SENT_TO.get(info.getMsgId()).contains(String.valueOf(c.uid())) && readers.add(String.valueOf(c.uid()))) {
                info.setUnreadCount(Math.max(0, info.getUnreadCount() - 1));
                receipt(c, ack.getGroupId(), info);
            }
        }
    }

    /**
     * A group message's sender told of a read (notifyMsg of type 2: AckMessage status 2, its unread count now); kept for
     * his next login when he is not connected.
     */
    static void receipt(Call c, long gid, GroupMsgInfo read) {
        AckMessage ack = Wire.fill(new AckMessage());
        ack.setMsgId(read.getMsgId());
        ack.setStatus(2);
        ack.setUserId(String.valueOf(c.uid()));
        ack.setCount(read.getUnreadCount());
        GroupMsgInfo info = groupInfo(MSG_IDS.incrementAndGet(), String.valueOf(c.uid()), 2, PackData.struct2String(ack), System.currentTimeMillis());
        if (!notify(c.server, gid, read.getFromUserId(), info)) {
            RECEIPTS.computeIfAbsent(read.getFromUserId(), k -> new CopyOnWriteArrayList<Object[]>()).add(new Object[]{gid, info});
        }
    }

    /** getGroupMsgUnreadInfo(gid, msgId) -> read, unread, final, support: the members it was sent to, as they acknowledged it. */
    @SuppressWarnings("unchecked")
    static void GroupChat_getGroupMsgUnreadInfo(Call c) {
        Object[] g = group(c);
        GroupMsgInfo info = g == null ? null : GroupSyncCalls.message(c.<Long>arg(0), c.<Long>arg(1));
        Set<String> readers = info == null ? null : READERS.get(info.getMsgId());
        c.reply[0] = new ArrayList<GroupUser>();
        c.reply[1] = new ArrayList<GroupUser>();
        if (readers == null) {
            c.reply[3] = false;
            return;
        }
        for (GroupUser u : users(c, c.<Long>arg(0), SENT_TO.get(info.getMsgId()))) {
            ((List<GroupUser>) c.reply[readers.contains(u.getUserId()) ? 0 : 1]).add(u);
        }
        c.reply[2] = true;
        c.reply[3] = true;
    }

    /** A group message as the group keeps it and pushes it: its type (1 a message), sender and message. */
    static byte[] groupRecord(long id, String from, int type, byte[] message, long time) {
        return PackData.struct2String(groupInfo(id, from, type, message, time));
    }

    static GroupMsgInfo groupInfo(long id, String from, int type, byte[] message, long time) {
        GroupMsgInfo info = Wire.fill(new GroupMsgInfo());
        info.setMsgId(id);
        info.setFromUserId(from);
        info.setMsgType((short) type);
        info.setMessage(message);
        info.setSendTime(time);
        return info;
    }

    static Object[] group(Call c) {
        return c.<Long>arg(0) == null ? null : GROUPS.get(c.<Long>arg(0));
    }

    @SuppressWarnings("unchecked")
    static LinkedHashSet<String> members(Object[] g) {
        return (LinkedHashSet<String>) g[1];
    }

    private static void addUsers(LinkedHashSet<String> members, List<GroupUser> users) {
        if (users != null) {
            for (GroupUser u : users) {
                members.add(u.getUserId());
            }
        }
    }
}
