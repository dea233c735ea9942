// Stand-in for the app's servers (AACE and the file server), not available here: the friend center. A
// person found by mobile among the seed people; friend requests (seed.json's friendRequests, and those
// the app sends) kept by id, the person asked told by a friend request message (type 90; one away at their next
// login, OfflineMsg.getSingleUnreadMsg) and answered, accepted into friends on both sides (the request still listed), the
// asker then told through FriendCenter.notifyModify; a friend removed from both sides (the other told), a request
// deleted; a seed person's name by uid, whether a mobile is registered. Contacts matching: the address book's mobiles (MD5) uploaded,
// the seed people among them matched.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.component.util.Md5Util;
import com.belrebex.protocol.contactsmatching.MatchingPeople;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FriendCalls {

    /** requests {from, to, source, content} and friendships {a, b} */
    private static JsonArray requests;
    private static final List<String[]> FRIENDS = new ArrayList<String[]>();

    private FriendCalls() {
    }

    private static synchronized JsonArray requests(Call c) {
        if (requests == null) {
            requests = c.server.seed.has("friendRequests") ? c.server.seed.getAsJsonArray("friendRequests").deepCopy()
                    : new JsonArray();
        }
        return requests;
    }

    static void FriendCenter_searchMobile(Call c) {
        JsonObject u = c.server.user("mobile", c.arg(0));
        if (u == null) {
            c.fail(500, -1, null); // not a registered user
            return;
        }
        c.reply[0] = u.get("uid").getAsString();
        c.reply[1] = u.get("name").getAsString();
    }

    synchronized static void FriendCenter_addFriend(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("from", String.valueOf(c.uid()));
        r.addProperty("to", c.<String>arg(0));
        r.addProperty("source", c.<String>arg(4));
        r.addProperty("content", c.<String>arg(5));
        requests(c).add(r);
        // the person asked is told by a friend request message (type 90)
        ImMessage m = new ImMessage();
        m.setType(90);
        m.setMessage(c.<String>arg(5) == null ? new byte[0] : c.<String>arg(5).getBytes(StandardCharsets.UTF_8));
        m.setUserName(c.server.userName(String.valueOf(c.uid())));
        long id = ChatCalls.MSG_IDS.incrementAndGet();
        long now = System.currentTimeMillis();
        if (!c.server.pushValues(Long.parseLong(c.<String>arg(0)), "SingleChat", "notifyMsg", String.valueOf(c.uid()), 1,
                PackData.struct2String(m), false, id, now, false)) {
            // asked while away: given at their next login (OfflineMsg.getSingleUnreadMsg)
            OfflineMsgRecord record = Wire.fill(new OfflineMsgRecord());
            record.setMsgId(id);
            record.setFromUserId(String.valueOf(c.uid()));
            record.setMsgType((short) 1);
            record.setMessage(PackData.struct2String(m));
            record.setSendTime(now);
            ChatCalls.NOTICES.add(new Object[] {c.<String>arg(0), record});
        }
    }

    /** The requests to the asker, each under the asker's uid and name. */
    synchronized static void FriendCenter_getRequestData(Call c) {
        JsonArray data = new JsonArray();
        List<String> names = new ArrayList<String>();
        for (JsonElement e : requests(c)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("to").getAsString().equals(String.valueOf(c.uid()))) {
                JsonObject from = c.server.user("uid", r.get("from").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("uid", r.get("from").getAsString());
                d.addProperty("mobile", from.get("mobile").getAsString());
                d.addProperty("name", from.get("name").getAsString());
                d.addProperty("source", r.get("source").getAsString());
                d.addProperty("content", r.get("content").getAsString());
                data.add(d);
                names.add(from.get("name").getAsString());
            }
        }
        c.reply[0] = Wire.fromJson(data, c.types[0]);
        c.reply[1] = names;
    }

    /** A request to the asker (by the uid of who sent it) accepted: both become friends, the one who asked is told. */
    synchronized static void FriendCenter_acceptFriend(Call c) {
        String me = String.valueOf(c.uid());
        for (int i = 0; i < requests(c).size(); i++) {
            JsonObject r = requests(c).get(i).getAsJsonObject();
            if (r.get("from").getAsString().equals(c.arg(0)) && r.get("to").getAsString().equals(me)
                    && !r.has("accepted")) {
                r.addProperty("accepted", true); // still listed, as accepted
                FRIENDS.add(new String[] {me, r.get("from").getAsString()});
                c.reply[0] = (long) FRIENDS.size();
                long from = Long.parseLong(r.get("from").getAsString());
                Server server = c.server;
                c.after = () -> server.pushValues(from, "FriendCenter", "notifyModify", 1, me);
                return;
            }
        }
        c.fail(501, -1, null); // no such request
    }

    /** The mobiles (MD5) of each user's address book as last uploaded. */
    private static final Map<Long, List<String>> UPLOADED = new ConcurrentHashMap<Long, List<String>>();

    static void ContactsMatching_uploadContacts(Call c) {
        UPLOADED.put(c.uid(), new ArrayList<String>(c.<List<String>>arg(0)));
    }

    /** The seed people among the user's uploaded contacts, by the MD5 of their mobile; all of them activated. */
    static void ContactsMatching_getMatchingPeople(Call c) {
        List<String> uploaded = UPLOADED.get(c.uid());
        ArrayList<MatchingPeople> matched = new ArrayList<MatchingPeople>();
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            String md5 = Md5Util.getStringMD5(e.getAsJsonObject().get("mobile").getAsString());
            if (uploaded != null && uploaded.contains(md5)) {
                MatchingPeople p = new MatchingPeople();
                p.setMobile(md5);
                p.setUid(e.getAsJsonObject().get("uid").getAsString());
                matched.add(p);
            }
        }
        c.reply[0] = 1;
        c.reply[1] = matched;
        c.reply[2] = new ArrayList<MatchingPeople>();
    }

    synchronized static void FriendCenter_getFriendData(Call c) {
        String me = String.valueOf(c.uid());
        JsonArray friends = new JsonArray();
        for (String[] f : FRIENDS) {
            if (f[0].equals(me) || f[1].equals(me)) {
                JsonObject u = c.server.user("uid", f[0].equals(me) ? f[1] : f[0]).deepCopy();
                u.addProperty("sponsor", !f[0].equals(me));
                friends.add(u);
            }
        }
        c.reply[0] = Wire.fromJson(friends, c.types[0]);
    }

    /** A friend taken off both sides (by the other's uid), the other told through notifyModify; none, 501. */
    synchronized static void FriendCenter_removeFriend(Call c) {
        String me = String.valueOf(c.uid());
        for (int i = 0; i < FRIENDS.size(); i++) {
            String[] f = FRIENDS.get(i);
            if ((f[0].equals(me) && f[1].equals(c.arg(0))) || (f[1].equals(me) && f[0].equals(c.arg(0)))) {
                FRIENDS.remove(i);
                c.reply[0] = (long) i + 1;
                long other = Long.parseLong(c.arg(0));
                Server server = c.server;
                c.after = () -> server.pushValues(other, "FriendCenter", "notifyModify", 2, me);
                return;
            }
        }
        c.fail(501, -1, null);
    }

    /** The requests to the asker from the uid sent taken off their list. */
    synchronized static void FriendCenter_delRequestData(Call c) {
        String me = String.valueOf(c.uid());
        for (int i = requests(c).size() - 1; i >= 0; i--) {
            JsonObject r = requests(c).get(i).getAsJsonObject();
            if (r.get("from").getAsString().equals(c.arg(0)) && r.get("to").getAsString().equals(me)) {
                requests(c).remove(i);
            }
        }
    }

    /** A seed person's name by uid (a scanned card); one not known, 500 (not a registered user). */
    static void FriendCenter_getUserName(Call c) {
        JsonObject u = c.server.user("uid", c.arg(0));
        if (u == null) {
            c.fail(500, -1, null);
            return;
        }
        c.reply[0] = u.get("name").getAsString();
    }

    /** Whether a seed person has the mobile sent. */
    static void FriendCenter_isMobileRegister(Call c) {
        c.reply[0] = c.server.user("mobile", c.arg(0)) != null;
    }
}
