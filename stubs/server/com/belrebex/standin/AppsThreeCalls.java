// Stand-in for the app's servers (AACE), not available here: more work bench apps as their services keep
// them - the work circle's posts (apps3.json, then the ones made since: CircleCalls) with the likes and
// comments given since (the user's new messages among them counted in getOrgUpdate); the seed's vote (answered
// by VoteCalls); the user's own departments in the seed (the seed's urgencies, collection and application of issues answered by IssueCalls);
// the visitors' addresses and devices added (kept as VisitAddress and VisitEquInfo, which the visitors'
// settings read back); the impression labels the user was given and who gave each; the kinds of
// activities the user may start (the org's, for the activities' filter).
package com.belrebex.standin;

import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleStructEnum;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AppsThreeCalls {

    private static JsonObject data;
    /** post id -> its likes */
    private static final Map<Long, List<WorkCircleThumbup>> likes = new ConcurrentHashMap<Long, List<WorkCircleThumbup>>();
    /** post id -> its comments */
    private static final Map<Long, List<WorkCircleComment>> comments = new ConcurrentHashMap<Long, List<WorkCircleComment>>();

    private AppsThreeCalls() {
    }

    static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("apps3.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    /** The circle's posts (the ones made since first), each with its likes and comments so far, as the user sees them. */
    @SuppressWarnings("unchecked")
    static List<WorkCircleInfo> feeds(Call c, java.lang.reflect.Type type) throws IOException {
        List<WorkCircleInfo> feeds = (List<WorkCircleInfo>) Wire.fromJson(data().get("circleFeeds"), type);
        feeds.addAll(0, CircleCalls.posted());
        feeds.removeIf(f -> CircleCalls.DELETED.contains(f.getContent().getId()));
        String me = String.valueOf(c.uid());
        for (WorkCircleInfo f : feeds) {
            long id = f.getContent().getId();
            List<WorkCircleThumbup> l = likes.computeIfAbsent(id, k -> new ArrayList<WorkCircleThumbup>());
            List<WorkCircleComment> cs = comments.computeIfAbsent(id, k -> new ArrayList<WorkCircleComment>());
            synchronized (l) {
                f.setThumbups(new ArrayList<WorkCircleThumbup>(l));
                f.setThumbupNum(l.size());
                for (WorkCircleThumbup t : l) {
                    f.setSelfThumbup(f.getSelfThumbup() || me.equals(t.getUid()));
                }
            }
            synchronized (cs) {
                f.setComments(new ArrayList<WorkCircleComment>(cs));
                f.setCommentNum(cs.size());
            }
        }
        return feeds;
    }

    /** getOrgUpdate(orgId, version, count): every post again, the ones deleted, the version now, the user's new messages' count and newest. */
    static void WorkCircle_getOrgUpdate(Call c) throws IOException {
        c.reply[0] = System.currentTimeMillis();
        c.reply[1] = new ArrayList<Long>(CircleCalls.DELETED);
        c.reply[2] = feeds(c, c.types[2]);
        CircleCalls.unread(c, 3);
    }

    static void WorkCircle_getOrg(Call c) throws IOException {
        c.reply[0] = false;
        c.reply[1] = feeds(c, c.types[1]);
    }

    /** setTalkThumbup(orgId, talkId, set, name): the user's like given or taken back; a like given told to the post's author. */
    static void WorkCircle_setTalkThumbup(Call c) throws IOException {
        List<WorkCircleThumbup> l = likes.computeIfAbsent(c.<Long>arg(1), k -> new ArrayList<WorkCircleThumbup>());
        String uid = String.valueOf(c.uid());
        synchronized (l) {
            l.removeIf(t -> uid.equals(t.getUid()));
            if (c.<Boolean>arg(2)) {
                WorkCircleThumbup t = Wire.fill(new WorkCircleThumbup());
                t.setUid(uid);
                t.setName(c.server.userName(uid));
                t.setTime(System.currentTimeMillis());
                l.add(t);
            }
        }
        if (c.<Boolean>arg(2)) {
            CircleCalls.tell(c, c.<Long>arg(1), WorkCircleStructEnum.WORK_CNMT_THUMBUP);
        }
    }

    /** addTalkComment(orgId, talkId, content, replyToName, name, replyToId) as the app sends it: the comment's index back, the post's author told; refused holding a sensitive word. */
    static void WorkCircle_addTalkComment(Call c) throws IOException {
        if (CircleAdminCalls.forbidden(c, c.<String>arg(2))) {
            c.ret = WorkCircleStructEnum.WORK_CER_WORD_SHIELD;
            return;
        }
        List<WorkCircleComment> cs = comments.computeIfAbsent(c.<Long>arg(1), k -> new ArrayList<WorkCircleComment>());
        WorkCircleComment comment = Wire.fill(new WorkCircleComment());
        String uid = String.valueOf(c.uid());
        comment.setUid(uid);
        comment.setName(c.server.userName(uid));
        comment.setText(c.<String>arg(2));
        comment.setDestName(c.<String>arg(3));
        comment.setDestUid(c.<String>arg(5));
        comment.setTime(System.currentTimeMillis());
        synchronized (cs) {
            comment.setIndex(cs.size() + 1);
            cs.add(comment);
        }
        c.reply[0] = comment.getIndex();
        CircleCalls.tell(c, c.<Long>arg(1), WorkCircleStructEnum.WORK_CNMT_COMMENT);
    }

    /** delTalkComment(orgId, talkId, commentId): that comment taken off the post. */
    static void WorkCircle_delTalkComment(Call c) {
        List<WorkCircleComment> cs = comments.computeIfAbsent(c.<Long>arg(1), k -> new ArrayList<WorkCircleComment>());
        synchronized (cs) {
            cs.removeIf(comment -> comment.getIndex() == c.<Integer>arg(2));
        }
    }

    /** getUserDepts(orgId, type): the user's own departments, from the seed's people. */
    static void MeetingTopic_getUserDepts(Call c) {
        JsonObject user = c.server.user("uid", String.valueOf(c.uid()));
        List<String> mine = SeedCalls.departmentIds(user);
        JsonArray depts = new JsonArray();
        for (JsonElement d : c.server.seed.getAsJsonArray("departments")) {
            if (mine.contains(d.getAsJsonObject().get("id").getAsString())) {
                depts.add(d);
            }
        }
        c.reply[0] = Wire.fromJson(depts, c.types[0]);
    }

    /** addVisitAddress(orgId, address): kept as a VisitAddress with a new id, the id back. */
    static void VisitSrv_addVisitAddress(Call c) {
        VisitAddress a = Wire.fill(new VisitAddress());
        long id = 100;
        for (byte[] b : c.server.kept(VisitAddress.class.getName())) {
            id = Math.max(id, Wire.unpackStruct(b, VisitAddress.class).getAddressId());
        }
        a.setAddressId(id + 1);
        a.setAddress(c.<String>arg(1));
        c.server.keep(a);
        c.reply[0] = a.getAddressId();
    }

    /** The settings' own addresses (getVisitConf's) that were edited or deleted since: no longer listed as they were. */
    private static final List<Long> CHANGED_ADDRESSES = new java.util.concurrent.CopyOnWriteArrayList<Long>();

    /** The org's visit addresses: the settings' own not changed since, then those added or edited. */
    static ArrayList<VisitAddress> addresses(Call c) throws IOException {
        ArrayList<VisitAddress> out = new ArrayList<VisitAddress>();
        for (VisitAddress a : ((VisitConf) Wire.fromJson(WorkAppsCalls.data().get("visitConf"), VisitConf.class)).getAddressList()) {
            if (!CHANGED_ADDRESSES.contains(a.getAddressId())) {
                out.add(a);
            }
        }
        for (byte[] b : c.server.kept(VisitAddress.class.getName())) {
            out.add(Wire.unpackStruct(b, VisitAddress.class));
        }
        return out;
    }

    static void VisitSrv_getVisitAddressList(Call c) throws IOException {
        c.reply[0] = addresses(c);
    }

    /** editVisitAddress(orgId, id, address): the address under that id replaced. */
    static void VisitSrv_editVisitAddress(Call c) {
        VisitSrv_delVisitAddress(c);
        VisitAddress a = Wire.fill(new VisitAddress());
        a.setAddressId(c.<Long>arg(1));
        a.setAddress(c.<String>arg(2));
        c.server.keep(a);
    }

    /** delVisitAddress(orgId, id): the address under that id no longer listed. */
    static void VisitSrv_delVisitAddress(Call c) {
        CHANGED_ADDRESSES.add(c.<Long>arg(1));
        synchronized (c.server.kept) {
            List<byte[]> kept = c.server.kept.get(VisitAddress.class.getName());
            if (kept != null) {
                kept.removeIf(b -> Wire.unpackStruct(b, VisitAddress.class).getAddressId() == c.<Long>arg(1));
            }
        }
    }

    static void VisitSrv_getVisitEquTypeInfoList(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("visitEquTypes"), c.types[0]);
    }

    /** addVisitEquInfo(orgId, name, code, type): kept as a VisitEquInfo with a new id, the id back. */
    static void VisitSrv_addVisitEquInfo(Call c) throws IOException {
        VisitEquInfo e = Wire.fill(new VisitEquInfo());
        e.setNEquId(200 + c.server.kept(VisitEquInfo.class.getName()).size());
        e.setStrEquName(c.<String>arg(1));
        e.setStrEquSn(c.<String>arg(2));
        // type 1, the default, is left out of the request
        e.setNEquType(c.arg(3) == null ? 1 : c.<Integer>arg(3));
        for (JsonElement t : data().getAsJsonArray("visitEquTypes")) {
            if (t.getAsJsonObject().get("nEquType").getAsInt() == e.getNEquType()) {
                e.setStrEquType(t.getAsJsonObject().get("strEquType").getAsString());
            }
        }
        c.server.keep(e);
        c.reply[0] = e.getNEquId();
    }

    static void UserLabelSrv_getOrgUserLabels(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("labels"), c.types[0]);
    }

    /** getLabelUsers(orgId, label): who gave that label. */
    static void UserLabelSrv_getLabelUsers(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().getAsJsonObject("labelUsers").get(c.<String>arg(1)), c.types[0]);
    }

    /** getSponsorActivityType(uid, orgId): the kinds of activities the user may start. */
    static void ActivityQuery_getSponsorActivityType(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("activityTypes"), c.types[0]);
    }

    /** getOrgActivityType(orgId): the org's kinds of activities (the same), for the activities' filter. */
    static void ActivityQuery_getOrgActivityType(Call c) throws IOException {
        ActivityQuery_getSponsorActivityType(c);
    }
}
