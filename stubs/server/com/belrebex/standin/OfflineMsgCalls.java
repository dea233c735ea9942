// Stand-in for the app's servers (AACE and the file server), not available here: each user's own view of the kept
// messages (OfflineMsg). Messages a user deleted and chats a user cleared leave that user's history (getSingleMsg,
// getSingleMsgByType) and are told to their next logins (checkDelData); a deleted chat's or read chat's messages not
// delivered yet are not given at login; a chat's top and a person's mask kept per user; the names of single chats;
// the system chat's history (OnlineSrv.getSingleMsg).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class OfflineMsgCalls {

    private OfflineMsgCalls() {
    }

    /** uid -> the ids of the messages that user deleted or cleared */
    static final Map<String, Set<Long>> GONE = new ConcurrentHashMap<String, Set<Long>>();
    /** uid -> the deletions and clearings that user made, oldest first; the version is how many */
    static final Map<String, List<DelMessage>> DELETES = new ConcurrentHashMap<String, List<DelMessage>>();
    /** uid -> the chats (a person's uid, a group's id) that user put on top */
    static final Map<String, Set<String>> TOPS = new ConcurrentHashMap<String, Set<String>>();
    /** uid -> the people that user masked */
    static final Map<String, Set<String>> MASKED = new ConcurrentHashMap<String, Set<String>>();

    /** uid -> gid -> the last message of the group that user cleared */
    static final Map<String, Map<Long, Long>> CLEARED = new ConcurrentHashMap<String, Map<Long, Long>>();

    /** Whether that user deleted the group's message or cleared the group up to it (for the group's history). */
    static boolean gone(String uid, long gid, long msgId) {
        Map<Long, Long> cleared = CLEARED.get(uid);
        return gone(uid, msgId) || cleared != null && cleared.containsKey(gid) && msgId <= cleared.get(gid);
    }

    /** Whether that user deleted or cleared the message. */
    static boolean gone(String uid, long msgId) {
        Set<Long> gone = GONE.get(uid);
        return gone != null && gone.contains(msgId);
    }

    private static Set<Long> gone(Call c) {
        return GONE.computeIfAbsent(String.valueOf(c.uid()), k -> ConcurrentHashMap.newKeySet());
    }

    /** A deletion or clearing, kept for the caller's next logins. */
    private static void told(Call c, String chat, long gid, List<Long> ids, boolean clear) {
        DelMessage d = Wire.fill(new DelMessage());
        d.setChatUid(chat == null ? "" : chat);
        d.setGroupId(gid);
        d.setMsgIds(new ArrayList<Long>(ids));
        d.setIsClear(clear);
        DELETES.computeIfAbsent(String.valueOf(c.uid()), k -> new CopyOnWriteArrayList<DelMessage>()).add(d);
    }

    /** The messages of the caller's chat with that person, as sent: newest first. */
    private static List<OfflineMsgRecord> chat(Call c, String cid) {
        String me = String.valueOf(c.uid());
        List<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        for (int i = ChatCalls.SINGLE.size() - 1; i >= 0; i--) {
            Object[] m = ChatCalls.SINGLE.get(i);
            if (me.equals(m[0]) && m[1].equals(cid) || me.equals(m[1]) && m[0].equals(cid)) {
                out.add((OfflineMsgRecord) m[2]);
            }
        }
        return out;
    }

    /** delSingleMsg(cid, uid, ids): gone from the caller's chat. */
    static void OfflineMsg_delSingleMsg(Call c) {
        List<Long> ids = c.arg(2) == null ? new ArrayList<Long>() : c.<List<Long>>arg(2);
        gone(c).addAll(ids);
        told(c, c.arg(0), 0, ids, false);
    }

    /** clearSingleMsg(cid, uid, last id): the caller's chat up to that message (all of it with 0) gone. */
    static void OfflineMsg_clearSingleMsg(Call c) {
        long last = c.<Long>arg(2) == null ? 0 : c.<Long>arg(2);
        List<Long> ids = new ArrayList<Long>();
        for (OfflineMsgRecord r : chat(c, c.arg(0))) {
            if (last == 0 || r.getMsgId() <= last) {
                ids.add(r.getMsgId());
            }
        }
        gone(c).addAll(ids);
        told(c, c.arg(0), 0, ids, true);
    }

    /** delGroupMsg(gid, uid, ids): gone for the caller. */
    static void OfflineMsg_delGroupMsg(Call c) {
        List<Long> ids = c.arg(2) == null ? new ArrayList<Long>() : c.<List<Long>>arg(2);
        gone(c).addAll(ids);
        told(c, null, c.<Long>arg(0), ids, false);
    }

    /** clearGroupMsg(gid, uid, last id): the group's messages up to that one (with 0, up to its newest) gone for the caller. */
    static void OfflineMsg_clearGroupMsg(Call c) {
        long last = c.<Long>arg(2) == null ? 0 : c.<Long>arg(2);
        List<GroupMsgInfo> history = GroupSyncCalls.HISTORY.get(c.<Long>arg(0));
        long newest = history == null || history.isEmpty() ? 0 : history.get(history.size() - 1).getMsgId();
        CLEARED.computeIfAbsent(String.valueOf(c.uid()), k -> new ConcurrentHashMap<Long, Long>())
                .put(c.<Long>arg(0), last == 0 ? newest : last);
        told(c, null, c.<Long>arg(0), new ArrayList<Long>(), true);
    }

    /** checkDelData(version) -> version, deletions: those the caller made after that version. */
    static void OfflineMsg_checkDelData(Call c) {
        List<DelMessage> all = DELETES.getOrDefault(String.valueOf(c.uid()), new ArrayList<DelMessage>());
        long from = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        c.reply[0] = (long) all.size();
        c.reply[1] = new ArrayList<DelMessage>(all.subList((int) Math.min(Math.max(from, 0), all.size()), all.size()));
    }

    /** delSingleChat(cid): that person's messages not delivered to the caller are not given at login. */
    static void OfflineMsg_delSingleChat(Call c) {
        delivered(c, c.arg(0), 0);
    }

    /** delGroupChat(gid): the group's messages not delivered to the caller are not given at login. */
    static void OfflineMsg_delGroupChat(Call c) {
        Map<Long, ?> mine = ChatCalls.GROUP_UNDELIVERED.get(String.valueOf(c.uid()));
        if (mine != null && c.arg(0) != null) {
            mine.remove(c.<Long>arg(0));
        }
    }

    /** SingleChat.clearUnreadMsgCount(cid, last id): that person's messages up to it (all with 0) read, not given at login. */
    static void SingleChat_clearUnreadMsgCount(Call c) {
        delivered(c, c.arg(0), c.<Long>arg(1) == null ? 0 : c.<Long>arg(1));
    }

    private static void delivered(Call c, String cid, long last) {
        for (OfflineMsgRecord r : chat(c, cid)) {
            if (cid != null && cid.equals(r.getFromUserId()) && (last == 0 || r.getMsgId() <= last)) {
                ChatCalls.UNDELIVERED.remove(r.getMsgId());
            }
        }
    }

    /**
     * getSingleMsgByType(cid, before, 1, type, count) -> records, more: the caller's messages of the chat of that kind
     * (a picture 2, a file 5), newest first, those before the given id when one is given.
     */
    static void OfflineMsg_getSingleMsgByType(Call c) {
        long before = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        int type = c.<Integer>arg(3) == null ? 0 : c.<Integer>arg(3);
        int count = c.<Integer>arg(4) == null || c.<Integer>arg(4) <= 0 ? 20 : c.<Integer>arg(4);
        ArrayList<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        boolean more = false;
        for (OfflineMsgRecord r : chat(c, c.arg(0))) {
            ImMessage im = new ImMessage();
            if ((before == 0 || r.getMsgId() < before) && !gone(String.valueOf(c.uid()), r.getMsgId())
                    && r.getMsgType() == 1 && PackData.string2Struct(r.getMessage(), im) && im.getType() == type) {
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

    /** getSingleChatName(ids) -> names: each person's name. */
    static void OfflineMsg_getSingleChatName(Call c) {
        TreeMap<String, String> names = new TreeMap<String, String>();
        for (String id : c.arg(0) == null ? new ArrayList<String>() : c.<List<String>>arg(0)) {
            names.put(id, c.server.userName(id));
        }
        c.reply[0] = names;
    }

    /** setSingleTop(cid, uid, top) / setGroupTop(gid, uid, top): kept for the caller. */
    static void OfflineMsg_setSingleTop(Call c) {
        top(c, c.arg(0), Boolean.TRUE.equals(c.arg(2)));
    }

    static void OfflineMsg_setGroupTop(Call c) {
        top(c, String.valueOf(c.<Long>arg(0)), Boolean.TRUE.equals(c.arg(2)));
    }

    private static void top(Call c, String chat, boolean top) {
        Set<String> tops = TOPS.computeIfAbsent(String.valueOf(c.uid()), k -> ConcurrentHashMap.newKeySet());
        if (top) {
            tops.add(chat);
        } else {
            tops.remove(chat);
        }
    }

    /** setUserMask(uid, mask): kept for the caller; getUserMask(uid) -> the caller's mask, no company's. */
    static void OfflineMsg_setUserMask(Call c) {
        Set<String> masked = MASKED.computeIfAbsent(String.valueOf(c.uid()), k -> ConcurrentHashMap.newKeySet());
        if (Boolean.TRUE.equals(c.arg(1))) {
            masked.add(c.<String>arg(0));
        } else {
            masked.remove(c.<String>arg(0));
        }
    }

    static void OfflineMsg_getUserMask(Call c) {
        c.reply[0] = MASKED.getOrDefault(String.valueOf(c.uid()), ConcurrentHashMap.newKeySet()).contains(c.<String>arg(0));
        c.reply[1] = false;
    }

    /** getOfflineMsgCount() -> count: the customer service's (10002) messages not delivered to the caller yet. */
    static void OfflineMsg_getOfflineMsgCount(Call c) {
        int count = 0;
        for (OfflineMsgRecord r : chat(c, "10002")) {
            count += "10002".equals(r.getFromUserId()) && ChatCalls.UNDELIVERED.contains(r.getMsgId()) ? 1 : 0;
        }
        c.reply[0] = count;
    }

    /** OnlineSrv.getSingleMsg(before, count) -> records, more: the caller's chat with the system (10003), newest first. */
    static void OnlineSrv_getSingleMsg(Call c) {
        long before = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        int count = c.<Integer>arg(1) == null || c.<Integer>arg(1) <= 0 ? 20 : c.<Integer>arg(1);
        ArrayList<OfflineMsgRecord> out = new ArrayList<OfflineMsgRecord>();
        boolean more = false;
        for (OfflineMsgRecord r : chat(c, "10003")) {
            if ((before == 0 || r.getMsgId() < before) && !gone(String.valueOf(c.uid()), r.getMsgId())) {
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
}
