// Stand-in for the app's servers (AACE), not available here: the work circle's posts that the app
// publishes (WorkCircle.addTalk) - each kept with an id and its time, listed before the seed's posts
// in the circle's feed (AppsThreeCalls), read back by its id (its comments a page at a time) and on its author's own page; a post
// deleted (WorkCircle.delTalk) is left out of the feed and its id handed back as deleted; a gagged member's post
// refused, and one holding a sensitive word (CircleAdminCalls). The people a post reminds (its atUsers) are kept as
// its relation users; the likes and comments others gave on a member's posts are his new messages, newest first,
// unread until he lists them, each told to him when he is online (notifyMsg).
package com.belrebex.standin;

import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleStructEnum;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class CircleCalls {

    private static final List<WorkCircleContent> POSTED = new ArrayList<WorkCircleContent>();
    /** the ids of the posts deleted */
    static final List<Long> DELETED = new CopyOnWriteArrayList<Long>();
    /** uid -> the time he last listed his new messages */
    private static final Map<String, Long> READ = new ConcurrentHashMap<String, Long>();
    private static final Type FEEDS = new TypeToken<ArrayList<WorkCircleInfo>>() {
    }.getType();

    private CircleCalls() {
    }

    /** addTalk(orgId, content, atUserIds): kept with a new id, its author and time, the id back; refused to a gagged member. */
    static void WorkCircle_addTalk(Call c) {
        WorkCircleContent post = Wire.fill(c.<WorkCircleContent>arg(1));
        String uid = String.valueOf(c.uid());
        if (CircleAdminCalls.gagged(c, uid)) {
            c.ret = WorkCircleStructEnum.WORK_CER_USER_GAG;
            return;
        }
        if (CircleAdminCalls.forbidden(c, post.getText())) {
            c.ret = WorkCircleStructEnum.WORK_CER_WORD_SHIELD;
            return;
        }
        post.setUid(uid);
        post.setName(c.server.userName(uid));
        post.setTime(System.currentTimeMillis());
        synchronized (POSTED) {
            post.setId(3100 + POSTED.size());
            POSTED.add(post);
        }
        c.reply[0] = post.getId();
    }

    /** delTalk(orgId, talkId): the post deleted. */
    static void WorkCircle_delTalk(Call c) {
        DELETED.add(c.<Long>arg(1));
    }

    /** The posts made here, newest first. */
    static List<WorkCircleInfo> posted() {
        List<WorkCircleInfo> out = new ArrayList<WorkCircleInfo>();
        synchronized (POSTED) {
            for (WorkCircleContent p : POSTED) {
                WorkCircleInfo info = Wire.fill(new WorkCircleInfo());
                info.setContent(p);
                info.setIsRelation(!reminded(p).isEmpty());
                out.add(0, info);
            }
        }
        return out;
    }

    /** getOrgTalkData(orgId, talkId, pageNum, pageSize): that post with its likes and its first pageNum comments (the detail's first page). */
    static void WorkCircle_getOrgTalkData(Call c) throws IOException {
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, FEEDS)) {
            if (f.getContent().getId() == c.<Long>arg(1)) {
                if (c.<Integer>arg(2) > 0 && f.getComments().size() > c.<Integer>arg(2)) {
                    f.setComments(new ArrayList<WorkCircleComment>(f.getComments().subList(0, c.<Integer>arg(2))));
                }
                c.reply[0] = f;
                return;
            }
        }
        c.ret = 1026; // the post is gone
    }

    /** getOrgTalkComment(orgId, talkId, after, count): the post's comments after the one numbered after (its index), count of them; 1026 for a post gone. */
    static void WorkCircle_getOrgTalkComment(Call c) throws IOException {
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, FEEDS)) {
            if (f.getContent().getId() == c.<Long>arg(1)) {
                List<WorkCircleComment> page = new ArrayList<WorkCircleComment>();
                for (WorkCircleComment comment : f.getComments()) {
                    if (comment.getIndex() > c.<Integer>arg(2) && page.size() < c.<Integer>arg(3)) {
                        page.add(comment);
                    }
                }
                c.reply[0] = page;
                return;
            }
        }
        c.ret = 1026;
    }

    /** getOrgUser(orgId, userId, time, size): that person's posts. */
    static void WorkCircle_getOrgUser(Call c) throws IOException {
        List<WorkCircleInfo> mine = new ArrayList<WorkCircleInfo>();
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, c.types[1])) {
            if (f.getContent().getUid().equals(c.<String>arg(1))) {
                mine.add(f);
            }
        }
        c.reply[0] = false;
        c.reply[1] = mine;
    }

    /** The people a post reminds, uid -> name, from its atUsers as the app sends them (its remind users in JSON). */
    private static TreeMap<String, String> reminded(WorkCircleContent post) {
        TreeMap<String, String> users = new TreeMap<String, String>();
        if (post.getAtUsers() != null && post.getAtUsers().trim().startsWith("[")) {
            for (JsonElement u : new JsonParser().parse(post.getAtUsers()).getAsJsonArray()) {
                users.put(u.getAsJsonObject().get("userId").getAsString(), u.getAsJsonObject().get("name").getAsString());
            }
        }
        return users;
    }

    /** getTalkRelationUsers(orgId, talkId): the people that post reminded. */
    static void WorkCircle_getTalkRelationUsers(Call c) {
        synchronized (POSTED) {
            for (WorkCircleContent p : POSTED) {
                if (p.getId() == c.<Long>arg(1)) {
                    c.reply[0] = reminded(p);
                    return;
                }
            }
        }
        c.ret = WorkCircleStructEnum.WORK_CER_NOT_FIND_TALK;
    }

    /** The likes and comments others gave on the user's posts, newest first; his posts, into mine. */
    private static List<WorkCircleNewMessage> newMessages(Call c, List<WorkCircleContent> mine) throws IOException {
        String me = String.valueOf(c.uid());
        List<WorkCircleNewMessage> out = new ArrayList<WorkCircleNewMessage>();
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, FEEDS)) {
            if (!me.equals(f.getContent().getUid())) {
                continue;
            }
            mine.add(f.getContent());
            for (WorkCircleThumbup t : f.getThumbups()) {
                if (!me.equals(t.getUid())) {
                    out.add(message(WorkCircleStructEnum.WORK_CNMT_THUMBUP, f, t.getUid(), t.getName(), t.getTime(), ""));
                }
            }
            for (WorkCircleComment m : f.getComments()) {
                if (!me.equals(m.getUid())) {
                    out.add(message(WorkCircleStructEnum.WORK_CNMT_COMMENT, f, m.getUid(), m.getName(), m.getTime(), m.getText()));
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    private static WorkCircleNewMessage message(int type, WorkCircleInfo f, String uid, String name, long time, String text) {
        WorkCircleNewMessage m = Wire.fill(new WorkCircleNewMessage());
        m.setType(type);
        m.setExistType(WorkCircleStructEnum.WORK_CNMET_EXIST);
        m.setContentId(f.getContent().getId());
        m.setUid(uid);
        m.setName(name);
        m.setTime(time);
        m.setText(text);
        return m;
    }

    /** checkOrgUserNewMsg(orgId): how many new messages came since the user last listed them, and the newest. */
    static void WorkCircle_checkOrgUserNewMsg(Call c) throws IOException {
        unread(c, 0);
    }

    /** How many new messages came since the user last listed them, and the newest, as the reply's values from at. */
    static void unread(Call c, int at) throws IOException {
        long read = READ.getOrDefault(String.valueOf(c.uid()), 0L);
        List<WorkCircleNewMessage> all = newMessages(c, new ArrayList<WorkCircleContent>());
        int unread = 0;
        for (WorkCircleNewMessage m : all) {
            unread += m.getTime() > read ? 1 : 0;
        }
        c.reply[at] = unread;
        if (unread > 0) {
            c.reply[at + 1] = all.get(0);
        }
    }

    /** A like or comment of type on that post: its author, when another gave it, told (notifyMsg) if he is online. */
    static void tell(Call c, long talkId, int type) throws IOException {
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, FEEDS)) {
            String author = f.getContent().getUid();
            if (f.getContent().getId() == talkId && !author.equals(String.valueOf(c.uid()))) {
                c.server.pushValues(Long.parseLong(author), "WorkCircle", "notifyMsg", c.<Long>arg(0), talkId, type);
            }
        }
    }

    /** getOrgUserNewMsg(orgId): the user's new messages, newest first, with his posts they are on; read from now. */
    static void WorkCircle_getOrgUserNewMsg(Call c) throws IOException {
        READ.put(String.valueOf(c.uid()), System.currentTimeMillis());
        List<WorkCircleContent> mine = new ArrayList<WorkCircleContent>();
        c.reply[0] = newMessages(c, mine);
        c.reply[1] = mine;
    }
}
