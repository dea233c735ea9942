// Stand-in for the app's servers (AACE), not available here: the work circle's posts that the app
// publishes (WorkCircle.addTalk) - each kept with an id and its time, listed before the seed's posts
// in the circle's feed (AppsThreeCalls), read back by its id and on its author's own page; a post
// deleted (WorkCircle.delTalk) is left out of the feed and its id handed back as deleted.
package com.belrebex.standin;

import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class CircleCalls {

    private static final List<WorkCircleContent> POSTED = new ArrayList<WorkCircleContent>();
    /** the ids of the posts deleted */
    static final List<Long> DELETED = new CopyOnWriteArrayList<Long>();
    private static final Type FEEDS = new TypeToken<ArrayList<WorkCircleInfo>>() {
    }.getType();

    private CircleCalls() {
    }

    /** addTalk(orgId, content, atUserIds): kept with a new id, its author and time, the id back. */
    static void WorkCircle_addTalk(Call c) {
        WorkCircleContent post = Wire.fill(c.<WorkCircleContent>arg(1));
        String uid = String.valueOf(c.uid());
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
                out.add(0, info);
            }
        }
        return out;
    }

    /** getOrgTalkData(orgId, talkId, pageNum, pageSize): that post with its likes and comments. */
    static void WorkCircle_getOrgTalkData(Call c) throws IOException {
        for (WorkCircleInfo f : AppsThreeCalls.feeds(c, FEEDS)) {
            if (f.getContent().getId() == c.<Long>arg(1)) {
                c.reply[0] = f;
                return;
            }
        }
        c.ret = 1026; // the post is gone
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
}
