// Stand-in for the app's servers (AACE), not available here: the activities' service as it keeps the
// activities that the app creates - each gets an id, is listed before the org's (ActivitySrv.getActivity in
// WorkAppsCalls) with its theme, sponsor, registration deadline and its status as of then (from that deadline and
// its end time), and read back by its id as created (ActivitySrv.getActivityInfo in WorkAppsCalls); cancelled (status 2) or deleted (gone from the list) by
// its id; its sign-in opened (a code kept) or closed by its id. Comments are kept per activity id (listed
// newest first, deleted by the two ids), sign-ins (with the activity's code only) per user and activity id; an activity's people (its
// informed users, for the org's one in apps1.json its "activityMembers") come back with whether each
// signed up (WorkAppsCalls' sign-ups, the seed's among them, with their time) and signed in; those who signed up counted (registerCount).
// An edit's new people checked for those signed up it would drop (checkModifyMembers); the people exported as a CSV file (exportActivity).
package com.belrebex.standin;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;

import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.InformedDepartment;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class ActivityCalls {

    private static final List<ActivityInfo> CREATED = new ArrayList<ActivityInfo>();
    /** activity id -> the org it was created in */
    private static final Map<Long, Long> ORGS = new ConcurrentHashMap<Long, Long>();
    /** the ids given here (activities from 900, comments from 5000) */
    private static final AtomicLong IDS = new AtomicLong();
    /** the comments made: {activity id, comment}, oldest first */
    private static final List<Object[]> COMMENTS = new ArrayList<Object[]>();
    /** "uid/activity id" -> when that user signed in */
    private static final Map<String, Long> SIGNED = new ConcurrentHashMap<String, Long>();
    /** the service's code for a sign-in code that is not the activity's */
    private static final int SIGN_INVALID = 415;
    private static final Type MEMBERS = new TypeToken<ArrayList<ActivityMember>>() {
    }.getType();

    private ActivityCalls() {
    }

    /** createActivity(orgId, appType, info): kept with a new id, its time of creation and its people (the users it informs), the id back. */
    static void ActivitySrv_createActivity(Call c) {
        ActivityInfo a = c.arg(2);
        synchronized (CREATED) {
            a.setActivityId(900 + IDS.getAndIncrement());
            a.setCreateTime(System.currentTimeMillis());
            a.setStatus(0);
            a.setTotalInformedUsers(a.getInformedUsers());
            CREATED.add(a);
        }
        ORGS.put(a.getActivityId(), c.<Long>arg(0));
        c.reply[0] = a.getActivityId();
    }

    /** cancelActivity(id): the activity created here shown cancelled (status 2) from then on. */
    static void ActivitySrv_cancelActivity(Call c) {
        ActivityInfo a = kept(c.<Long>arg(0));
        if (a != null) {
            a.setStatus(2);
        }
    }

    /** modifyActivity(id, info, inform): the activity created here read back as changed, its id, creation, status and org kept; 1003 for any other. */
    static void ActivitySrv_modifyActivity(Call c) {
        ActivityInfo a = c.arg(1);
        synchronized (CREATED) {
            ActivityInfo old = kept(c.<Long>arg(0));
            if (old == null) {
                c.ret = 1003;
                return;
            }
            a.setActivityId(old.getActivityId());
            a.setCreateTime(old.getCreateTime());
            a.setStatus(old.getStatus());
            a.setTotalInformedUsers(a.getInformedUsers());
            CREATED.set(CREATED.indexOf(old), a);
        }
    }

    /**
     * checkModifyMembers(id, departments, users): the people signed up who are told of the activity now and would not be
     * by the departments and users sent (the edit's new lists), whom the edit would drop.
     */
    static void ActivitySrv_checkModifyMembers(Call c) throws IOException {
        List<String> kept = new ArrayList<String>();
        for (ActivityMember m : c.<List<ActivityMember>>arg(2)) {
            kept.add(m.getUid());
        }
        List<ActivityMember> dropped = new ArrayList<ActivityMember>();
        for (ActivityMember m : people(c, c.<Long>arg(0))) {
            boolean inDept = false;
            JsonObject user = c.server.user("uid", m.getUid());
            for (InformedDepartment d : c.<List<InformedDepartment>>arg(1)) {
                inDept |= SeedCalls.departmentIds(user).contains(String.valueOf(d.getDepartmentId()));
            }
            if (m.getIsRegistered() && informs(c.<Long>arg(0), m.getUid()) && !kept.contains(m.getUid()) && !inDept) {
                dropped.add(m);
            }
        }
        c.reply[0] = dropped;
    }

    /** exportActivity(id): its people as a CSV file on the file server (who signed up and in, and when): its address, name and size; 1003 for no such activity. */
    static void ActivitySrv_exportActivity(Call c) throws IOException {
        ActivityInfo a = null;
        for (ActivityInfo x : all()) {
            a = x.getActivityId() == c.<Long>arg(0) ? x : a;
        }
        if (a == null) {
            c.ret = 1003;
            return;
        }
        StringBuilder csv = new StringBuilder("姓名,报名,报名时间,签到,签到时间\n");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (ActivityMember m : people(c, a.getActivityId())) {
            csv.append(m.getUserName()).append(',').append(m.getIsRegistered() ? "已报名" : "未报名").append(',')
                    .append(m.getIsRegistered() ? f.format(new java.util.Date(m.getRegTime())) : "").append(',')
                    .append(m.getIsSignIn() ? "已签到" : "未签到").append(',')
                    .append(m.getIsSignIn() ? f.format(new java.util.Date(m.getSignTime())) : "").append('\n');
        }
        byte[] bytes = csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        FileServer.EXPORTS.put("/activityexport/" + a.getActivityId() + ".csv", bytes);
        c.reply[0] = c.fileUrl("activityexport/" + a.getActivityId() + ".csv");
        c.reply[1] = a.getTheme() + ".csv";
        c.reply[2] = (double) bytes.length;
    }

    /** deleteActivity(id): the activity created here no longer listed nor read back. */
    static void ActivitySrv_deleteActivity(Call c) {
        synchronized (CREATED) {
            CREATED.remove(kept(c.<Long>arg(0)));
        }
    }

    /** InitiateSignIn(id): sign-in open (signStatus 1) with a code, kept and sent back. */
    static void ActivitySrv_InitiateSignIn(Call c) {
        String code = "sign" + c.<Long>arg(0) + "-" + System.currentTimeMillis();
        ActivityInfo a = kept(c.<Long>arg(0));
        if (a != null) {
            a.setSignStatus(1);
            a.setQRCode(code);
        }
        c.reply[0] = code;
    }

    /** closeSignIn(id): sign-in closed (signStatus 2). */
    static void ActivitySrv_closeSignIn(Call c) {
        ActivityInfo a = kept(c.<Long>arg(0));
        if (a != null) {
            a.setSignStatus(2);
        }
    }

    /** signInActivity(id, code, mobile): with the activity's own code (its QR's), the user of the connection signed in (the first time kept), that time back; another code refused (415). */
    static void ActivitySrv_signInActivity(Call c) throws IOException {
        ActivityInfo a = null;
        for (ActivityInfo x : all()) {
            a = x.getActivityId() == c.<Long>arg(0) ? x : a;
        }
        if (a == null || a.getQRCode() == null || !a.getQRCode().equals(c.arg(1))) {
            c.fail(SIGN_INVALID, -1, null);
            return;
        }
        String key = c.uid() + "/" + c.<Long>arg(0);
        SIGNED.putIfAbsent(key, System.currentTimeMillis());
        c.reply[0] = SIGNED.get(key);
    }

    /** Whether that user signed in to that activity. */
    static boolean signed(String uid, long id) {
        return SIGNED.containsKey(uid + "/" + id);
    }

    /** How many signed in to that activity. */
    static int signCount(long id) {
        int n = 0;
        for (String k : SIGNED.keySet()) {
            n += k.endsWith("/" + id) ? 1 : 0;
        }
        return n;
    }

    /** How many of that activity's people signed up. */
    static int registerCount(Call c, long id) throws IOException {
        int n = 0;
        for (ActivityMember m : people(c, id)) {
            n += m.getIsRegistered() ? 1 : 0;
        }
        return n;
    }

    /** getActivityInformedUsers(id): the activity's people, each with their sign-up and sign-in. */
    static void ActivitySrv_getActivityInformedUsers(Call c) throws IOException {
        c.reply[0] = people(c, c.<Long>arg(0));
    }

    /** getSignedUsers(id): the activity's people who signed in, then those who did not. */
    static void ActivitySrv_getSignedUsers(Call c) throws IOException {
        List<ActivityMember> signed = new ArrayList<ActivityMember>();
        List<ActivityMember> unsigned = new ArrayList<ActivityMember>();
        for (ActivityMember m : people(c, c.<Long>arg(0))) {
            (m.getIsSignIn() ? signed : unsigned).add(m);
        }
        c.reply[0] = signed;
        c.reply[1] = unsigned;
    }

    /** The informed users of an activity created here, else the org's from apps1.json. */
    @SuppressWarnings("unchecked")
    static List<ActivityMember> informed(long id) throws IOException {
        ActivityInfo a = kept(id);
        return a == null
                ? (List<ActivityMember>) Wire.fromJson(WorkAppsCalls.data().get("activityMembers"), MEMBERS)
                : a.getTotalInformedUsers() != null && !a.getTotalInformedUsers().isEmpty() ? a.getTotalInformedUsers() : a.getInformedUsers();
    }

    /** Whether the activity tells that user of it. */
    static boolean informs(long id, String uid) throws IOException {
        List<ActivityMember> listed = informed(id);
        for (ActivityMember m : listed == null ? new ArrayList<ActivityMember>() : listed) {
            if (uid.equals(m.getUid())) {
                return true;
            }
        }
        return false;
    }

    /** The informed users of an activity, and anyone who signed up or in besides. */
    private static List<ActivityMember> people(Call c, long id) throws IOException {
        List<ActivityMember> out = new ArrayList<ActivityMember>();
        List<ActivityMember> listed = informed(id);
        List<String> uids = new ArrayList<String>();
        for (ActivityMember m : listed == null ? new ArrayList<ActivityMember>() : listed) {
            uids.add(m.getUid());
        }
        for (String k : WorkAppsCalls.registered()) {
            if (k.endsWith("/" + id) && !uids.contains(k.substring(0, k.indexOf('/')))) {
                uids.add(k.substring(0, k.indexOf('/')));
            }
        }
        for (String k : SIGNED.keySet()) {
            if (k.endsWith("/" + id) && !uids.contains(k.substring(0, k.indexOf('/')))) {
                uids.add(k.substring(0, k.indexOf('/')));
            }
        }
        for (int i = 0; i < uids.size(); i++) {
            ActivityMember seen = listed != null && i < listed.size() ? listed.get(i) : null;
            ActivityMember m = Wire.fill(new ActivityMember());
            m.setUid(uids.get(i));
            m.setUserName(seen != null && seen.getUserName() != null ? seen.getUserName() : c.server.userName(uids.get(i)));
            boolean registered = WorkAppsCalls.registered().contains(uids.get(i) + "/" + id);
            m.setIsRegistered(registered);
            m.setRegTime(registered ? WorkAppsCalls.regTime(uids.get(i) + "/" + id) : -1);
            m.setIsSignIn(SIGNED.containsKey(uids.get(i) + "/" + id));
            m.setSignTime(m.getIsSignIn() ? SIGNED.get(uids.get(i) + "/" + id) : -1);
            out.add(m);
        }
        return out;
    }

    /** createActivityComment(id, comment): kept under the activity with a new id (and its time), the id back. */
    static void ActivitySrv_createActivityComment(Call c) {
        ActivityComment comment = c.arg(1);
        synchronized (COMMENTS) {
            comment.setCommentId(5000 + IDS.getAndIncrement());
            if (comment.getCommentTime() <= 0) {
                comment.setCommentTime(System.currentTimeMillis());
            }
            COMMENTS.add(new Object[]{c.<Long>arg(0), comment});
        }
        c.reply[0] = comment.getCommentId();
    }

    /** getActivityComments(id, afterId, count, order): that activity's comments, newest first, after afterId (0: from the newest); whether that was all. */
    static void ActivitySrv_getActivityComments(Call c) {
        List<ActivityComment> all = comments(c.<Long>arg(0));
        List<ActivityComment> page = new ArrayList<ActivityComment>();
        long after = c.<Long>arg(1);
        int count = c.<Integer>arg(2);
        boolean more = false;
        for (ActivityComment a : all) {
            if (after == 0 || a.getCommentId() < after) {
                if (page.size() == count) {
                    more = true;
                    break;
                }
                page.add(a);
            }
        }
        c.reply[0] = page;
        c.reply[1] = !more;
    }

    /** deleteActivityComment(id, commentId): that comment no longer read back. */
    static void ActivitySrv_deleteActivityComment(Call c) {
        synchronized (COMMENTS) {
            for (Iterator<Object[]> i = COMMENTS.iterator(); i.hasNext(); ) {
                Object[] e = i.next();
                if (e[0].equals(c.<Long>arg(0)) && ((ActivityComment) e[1]).getCommentId() == c.<Long>arg(1)) {
                    i.remove();
                }
            }
        }
    }

    /** That activity's comments kept here, newest first. */
    static List<ActivityComment> comments(long id) {
        List<ActivityComment> out = new ArrayList<ActivityComment>();
        synchronized (COMMENTS) {
            for (Object[] e : COMMENTS) {
                if (((Long) e[0]) == id) {
                    out.add(0, (ActivityComment) e[1]);
                }
            }
        }
        return out;
    }

    /** The activity of that id created here (and not deleted), or null. */
    private static ActivityInfo kept(long id) {
        synchronized (CREATED) {
            for (ActivityInfo a : CREATED) {
                if (a.getActivityId() == id) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The org's activities: those created here, newest first, then the one of apps1.json (its details' activityInfo); each with its status as of now. */
    static List<ActivityInfo> all() throws IOException {
        List<ActivityInfo> out = new ArrayList<ActivityInfo>();
        synchronized (CREATED) {
            for (ActivityInfo a : CREATED) {
                out.add(0, now(a));
            }
        }
        out.add(now(((ActivityDetail) Wire.fromJson(WorkAppsCalls.data().get("activityDetail"), ActivityDetail.class)).getActivityInfo()));
        return out;
    }

    /** The activity with its status as of now: cancelled (2) stays so; else over (3, its end time past), else its sign-up closed (1, its deadline past), else open to sign-up (0). */
    static ActivityInfo now(ActivityInfo a) {
        long t = System.currentTimeMillis();
        if (a.getStatus() != 2) {
            a.setStatus(a.getEndTime() > 0 && a.getEndTime() < t ? 3 : a.getRegDeadline() < t ? 1 : 0);
        }
        return a;
    }

    /** That activity as the list shows it. */
    static ActivityBriefInfo brief(ActivityInfo a) {
        ActivityBriefInfo b = Wire.fill(new ActivityBriefInfo());
        b.setActivityId(a.getActivityId());
        b.setSponsor(a.getSponsor());
        b.setTheme(a.getTheme());
        b.setStatus(a.getStatus());
        b.setUplimitCount(a.getUplimitCount());
        b.setRegDeadline(a.getRegDeadline());
        return b;
    }

    /** The details of the activity of that id created here; null if none. */
    static ActivityDetail detail(long id) {
        synchronized (CREATED) {
            for (ActivityInfo a : CREATED) {
                if (a.getActivityId() == id) {
                    ActivityDetail d = Wire.fill(new ActivityDetail());
                    d.setActivityInfo(Wire.fill(a));
                    d.setOrgId(ORGS.get(id));
                    d.setTotalUsersCount(a.getTotalInformedUsers().size());
                    return d;
                }
            }
        }
        return null;
    }
}
