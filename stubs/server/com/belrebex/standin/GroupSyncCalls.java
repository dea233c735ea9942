// Stand-in for the app's servers (AACE and the file server), not available here: groups that the user was
// in before this install (seed.json "groups") join the ones ChatCalls keeps, with the messages written in
// them then (a group's history, GroupChat.getMsgByDesc, with the messages sent to any group since); a
// login hands over the version of the user's groups, which tells the app to fetch them
// (GroupChat.getJoinedGroups).
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class GroupSyncCalls {

    private static boolean seeded;
    /** gid -> the messages of that group (the seed's, then those sent), oldest first */
    static final Map<Long, List<GroupMsgInfo>> HISTORY = new ConcurrentHashMap<Long, List<GroupMsgInfo>>();

    private GroupSyncCalls() {
    }

    /**
     * The version of the user's groups that a login hands over. The stand-in keeps none: it is the time,
     * newer than any the app holds, as getJoinedGroups' next version is.
     */
    static synchronized long groupVersion(Server s) {
        if (!seeded && s.seed.has("groups")) {
            long time = System.currentTimeMillis() - 3600_000L;
            for (JsonElement e : s.seed.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                long gid = g.get("id").getAsLong();
                LinkedHashSet<String> members = new LinkedHashSet<String>();
                for (JsonElement m : g.getAsJsonArray("members")) {
                    members.add(m.getAsString());
                }
                // an ordinary group, as the app makes one: of no org (its org's group is the department group center's)
                ChatCalls.GROUPS.put(gid, new Object[]{g.get("name").getAsString(), members,
                        g.get("creator").getAsString(), null, null, false});
                List<GroupMsgInfo> history = new CopyOnWriteArrayList<GroupMsgInfo>();
                for (JsonElement m : g.has("messages") ? g.getAsJsonArray("messages") : new com.google.gson.JsonArray()) {
                    history.add(message(s, m.getAsJsonObject(), time += 60_000L));
                }
                HISTORY.put(gid, history);
            }
        }
        seeded = true;
        return System.currentTimeMillis();
    }

    /** A text message (type 1) as a member wrote it: the text, and its extra (who it @s) as the app reads it. */
    private static GroupMsgInfo message(Server s, JsonObject m, long time) {
        ImMessage im = new ImMessage();
        im.setType(1);
        im.setUserName(s.userName(m.get("from").getAsString()));
        im.setMessage(m.get("text").getAsString().getBytes());
        if (m.has("extra")) {
            im.setExtdata(m.get("extra").toString().getBytes());
        }
        GroupMsgInfo info = Wire.fill(new GroupMsgInfo());
        info.setMsgId(ChatCalls.MSG_IDS.incrementAndGet());
        info.setFromUserId(m.get("from").getAsString());
        info.setMsgType((short) 1);
        info.setMessage(PackData.struct2String(im));
        info.setSendTime(time);
        return info;
    }

    /** A message sent to a group, kept as its history. */
    static void kept(long gid, GroupMsgInfo info) {
        HISTORY.computeIfAbsent(gid, k -> new CopyOnWriteArrayList<GroupMsgInfo>()).add(info);
    }

    /** The group's kept message of that id, null if none. */
    static GroupMsgInfo message(long gid, long msgId) {
        for (GroupMsgInfo info : HISTORY.getOrDefault(gid, new ArrayList<GroupMsgInfo>())) {
            if (info.getMsgId() == msgId) {
                return info;
            }
        }
        return null;
    }

    /**
     * getMsgByDesc(gid, min, count, type, fid) -> messages, final: a group's history, newest first, at most
     * count of those before min when given; final when no older one is left.
     */
    static void GroupChat_getMsgByDesc(Call c) {
        List<GroupMsgInfo> history = c.<Long>arg(0) == null ? null : HISTORY.get(c.<Long>arg(0));
        long min = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        int count = c.<Integer>arg(2) == null ? 20 : c.<Integer>arg(2);
        ArrayList<GroupMsgInfo> out = new ArrayList<GroupMsgInfo>();
        boolean last = true;
        for (int i = history == null ? -1 : history.size() - 1; i >= 0; i--) {
            GroupMsgInfo info = history.get(i);
            if ((min == 0 || info.getMsgId() < min) && !OfflineMsgCalls.gone(String.valueOf(c.uid()), c.<Long>arg(0), info.getMsgId())) {
                if (out.size() == count) {
                    last = false;
                    break;
                }
                out.add(info);
            }
        }
        c.reply[0] = out;
        c.reply[1] = last;
    }
}
