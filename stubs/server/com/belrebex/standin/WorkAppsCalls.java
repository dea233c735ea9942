// Stand-in for the app's servers (AACE and the file server), not available here: the work bench apps'
// calls that need more than the plain answer (apps1.json): each user's backlog and its actions (also as the
// to-do center's count and top, TodoCenterProvider, the user's id as its project, found by a word in the search's 待办,
// TodoSearchServiceProvider, and by org as the 待办 app's
// number, WorkNum.getNums, with the 任务 app's: the user's tasks in progress), the activities,
// the meeting-topic roles, the visitors' settings, the users signed up for an activity
// (apps1.json's sign-ups to its activity, then those kept since).
package com.belrebex.standin;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;
import com.belrebex.protocol.search.TodoSearchContent;
import com.belrebex.protocol.search.TodoSearchResponse;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class WorkAppsCalls {

    private static JsonObject data;
    /** the business ids of the backlog items acted on */
    private static final Set<String> DONE = new HashSet<String>();
    /** "uid/activityId" of the users signed up for an activity (apps1.json's to its activity at first) -> when they signed up */
    private static final Map<String, Long> REGISTERED = new ConcurrentHashMap<String, Long>();

    private WorkAppsCalls() {
    }

    static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("apps1.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
            for (JsonElement m : data.getAsJsonArray("activityMembers")) {
                if (m.getAsJsonObject().has("isRegistered") && m.getAsJsonObject().get("isRegistered").getAsBoolean()) {
                    REGISTERED.put(m.getAsJsonObject().get("uid").getAsString() + "/"
                            + data.getAsJsonObject("activityDetail").getAsJsonObject("activityInfo").get("activityId").getAsLong(),
                            m.getAsJsonObject().get("regTime").getAsLong());
                }
            }
        }
        return data;
    }

    /** The user's own backlog items of the orgs asked for, not yet acted on. */
    @SuppressWarnings("unchecked")
    static void WorkNum_getBacklogInfo(Call c) throws IOException {
        List<BacklogInfo> items = (List<BacklogInfo>) Wire.fromJson(data().get("backlog"), c.types[0]);
        synchronized (DONE) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (DONE.contains(items.get(i).getBusinessId()) || !c.<List<Long>>arg(0).contains(items.get(i).getOrgId())
                        || data().getAsJsonArray("backlog").get(i).getAsJsonObject().get("uid").getAsLong() != c.uid()) {
                    items.remove(i);
                }
            }
        }
        c.reply[0] = items;
    }

    /** The user's backlog items of every org not yet acted on, as apps1.json has them. */
    private static List<JsonObject> left(Call c) throws IOException {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("backlog")) {
            synchronized (DONE) {
                if (!DONE.contains(e.getAsJsonObject().get("businessId").getAsString())
                        && e.getAsJsonObject().get("uid").getAsLong() == c.uid()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** count(projectId): the number of the user's backlog items left. */
    static void TodoCenterProvider_count(Call c) throws IOException {
        ((TodoEntryCounter) c.reply[0]).setTodoCnt(left(c).size());
    }

    /** top(projectId, limit): the user's first backlog items left, each opening its page. */
    @SuppressWarnings("unchecked")
    static void TodoCenterProvider_top(Call c) throws IOException {
        List<AceTodoTaskDto> out = (List<AceTodoTaskDto>) c.reply[0];
        for (JsonObject e : left(c)) {
            if (out.size() >= c.<Integer>arg(1)) {
                break;
            }
            AceTodoTaskDto t = Wire.fill(new AceTodoTaskDto());
            t.setTitle(e.get("title").getAsString());
            t.setSummary(e.get("name").getAsString());
            t.setSponsorTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(e.get("time").getAsLong())));
            t.setDetailUrl(e.get("openUrl").getAsString());
            out.add(t);
        }
    }

    /**
     * todoSearchStation(user, keyWord, start, count): the search's 待办: the user's backlog items left whose title or
     * business holds the word, page start (from 0) of count, each opening its page.
     */
    static void TodoSearchServiceProvider_todoSearchStation(Call c) throws IOException {
        String key = c.<String>arg(1) == null ? "" : c.<String>arg(1);
        List<TodoSearchContent> found = new ArrayList<TodoSearchContent>();
        for (JsonObject e : left(c)) {
            if (e.get("title").getAsString().contains(key) || e.get("name").getAsString().contains(key)) {
                TodoSearchContent t = Wire.fill(new TodoSearchContent());
                t.setTitle(e.get("title").getAsString());
                t.setSponsorTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(e.get("time").getAsLong())));
                t.setDetailUrl(e.get("openUrl").getAsString());
                found.add(t);
            }
        }
        int count = Math.max(1, c.<Integer>arg(3)), from = Math.max(0, c.<Integer>arg(2)) * count;
        TodoSearchResponse r = (TodoSearchResponse) c.reply[0];
        r.setSearchContents(new ArrayList<TodoSearchContent>(found.subList(Math.min(from, found.size()), Math.min(from + count, found.size()))));
    }

    /** Each org of the request with the number of the user's items left. */
    @SuppressWarnings("unchecked")
    static void WorkNum_getBacklogNum(Call c) throws IOException {
        Map<Long, Integer> nums = (Map<Long, Integer>) c.reply[0];
        for (Long org : c.<List<Long>>arg(0)) {
            nums.put(org, 0);
        }
        for (JsonElement e : data().getAsJsonArray("backlog")) {
            Long org = e.getAsJsonObject().get("orgId").getAsLong();
            synchronized (DONE) {
                if (nums.containsKey(org) && !DONE.contains(e.getAsJsonObject().get("businessId").getAsString())
                        && e.getAsJsonObject().get("uid").getAsLong() == c.uid()) {
                    nums.put(org, nums.get(org) + 1);
                }
            }
        }
    }

    /**
     * getNums(appIds, orgId): the numbers of the marked apps asked for, by app id: the 待办 app's (90103) the
     * user's backlog items of that org left; the 任务 app's (50551813) the user's tasks in progress.
     */
    @SuppressWarnings("unchecked")
    static void WorkNum_getNums(Call c) throws IOException {
        Map<Integer, Integer> nums = (Map<Integer, Integer>) c.reply[0];
        for (Integer app : c.<List<Integer>>arg(0)) {
            if (app == 90103) {
                nums.put(app, (int) left(c).stream().filter(e -> e.get("orgId").getAsLong() == c.<Long>arg(1)).count());
            } else if (app == 50551813) {
                nums.put(app, TaskCalls.outlines(c.uid(), 0).size());
            }
        }
    }

    /**
     * processBacklog(type, orgId, businessId, businessStr, buttonCode): the item is done; an approval
     * (type 42) that asks for a signature is refused without the signature's address.
     */
    static void WorkNum_processBacklog(Call c) {
        if (c.<Integer>arg(0) == 42 && !String.valueOf(c.<String>arg(3)).contains("approve_sign_url")) {
            c.ret = 1;
            return;
        }
        synchronized (DONE) {
            DONE.add(c.<String>arg(2));
        }
    }

    /** The visitors' settings, with the addresses, purposes and devices added since. */
    static void VisitSrv_getVisitConf(Call c) throws IOException {
        VisitConf conf = (VisitConf) Wire.fromJson(data().get("visitConf"), c.types[0]);
        conf.setAddressList(AppsThreeCalls.addresses(c));
        VisitorCalls.purposes(c, conf.getPurposeList());
        if (VisitorCalls.verifyMode != null) {
            conf.setVisitVerifyMode(VisitorCalls.verifyMode);
            conf.setNeedIdentifyCard(VisitorCalls.verifyMode == 2);
        }
        for (byte[] b : c.server.kept(VisitEquInfo.class.getName())) {
            conf.getEquinfoList().add(Wire.unpackStruct(b, VisitEquInfo.class));
        }
        conf.setNeedApprove(VisitorCalls.needApprove);
        VisitorCalls.receptionists(c, conf);
        c.reply[0] = conf;
    }

    /**
     * getActivity(orgId, shown, count, roles, begin, end, statuses, types, order) as the list sends it: the org's
     * activities (ActivityCalls: those created since, then apps1.json's) of a role asked (0 the user's own, 1 those
     * telling the user, 8 those the user signed up for; -1 any), beginning on the days from begin to end (-1 no
     * limit), of a status and a type asked (-1 any), by deadline for order 1; each with its sign-ups counted; a page
     * of count after the ones shown, and whether it was the last.
     */
    static void ActivitySrv_getActivity(Call c) throws IOException {
        String me = String.valueOf(c.uid());
        List<Integer> roles = c.arg(3);
        long begin = c.<Long>arg(4);
        long end = c.<Long>arg(5);
        List<ActivityBriefInfo> activities = new ArrayList<ActivityBriefInfo>();
        for (ActivityInfo a : ActivityCalls.all()) {
            boolean role = roles.contains(-1) || roles.contains(0) && me.equals(a.getSponsor().getUid())
                    || roles.contains(1) && ActivityCalls.informs(a.getActivityId(), me)
                    || roles.contains(8) && registered().contains(me + "/" + a.getActivityId());
            if (role && (begin == -1 || a.getBegTime() >= begin) && (end == -1 || a.getBegTime() < end + 86_400_000L)
                    && (c.<List<Integer>>arg(6).contains(-1) || c.<List<Integer>>arg(6).contains(a.getStatus()))
                    && (c.<List<Long>>arg(7).contains(-1L) || c.<List<Long>>arg(7).contains(a.getTypeId()))) {
                ActivityBriefInfo b = ActivityCalls.brief(a);
                b.setRegisterCount(ActivityCalls.registerCount(c, a.getActivityId()));
                activities.add(b);
            }
        }
        if (c.<Long>arg(8) == 1) {
            activities.sort(Comparator.comparingLong(ActivityBriefInfo::getRegDeadline));
        }
        int from = (int) Math.min(activities.size(), c.<Long>arg(1));
        int to = Math.min(activities.size(), from + c.<Integer>arg(2));
        c.reply[0] = to == activities.size();
        c.reply[1] = new ArrayList<ActivityBriefInfo>(activities.subList(from, to));
    }

    /** The activity's details (one created since, else the org's in apps1.json with its people as informed users) and status as of now (ActivityCalls.now), the user's sign-up and sign-in, its sign-ups, sign-ins and comments counted, as kept (ActivityCalls). */
    static void ActivitySrv_getActivityInfo(Call c) throws IOException {
        ActivityDetail detail = ActivityCalls.detail(c.<Long>arg(0));
        if (detail == null) {
            detail = (ActivityDetail) Wire.fromJson(data().get("activityDetail"), c.types[0]);
            detail.getActivityInfo().setTotalInformedUsers(new ArrayList<>(ActivityCalls.informed(c.<Long>arg(0))));
        }
        ActivityCalls.now(detail.getActivityInfo());
        detail.getUserInfo().setIsRegistered(registered().contains(c.uid() + "/" + c.<Long>arg(0)));
        detail.getUserInfo().setIsSignIn(ActivityCalls.signed(String.valueOf(c.uid()), c.<Long>arg(0)));
        detail.setRegisterCount(ActivityCalls.registerCount(c, c.<Long>arg(0)));
        detail.setSignCount(ActivityCalls.signCount(c.<Long>arg(0)));
        detail.getActivityInfo().setCommentCount(ActivityCalls.comments(c.<Long>arg(0)).size());
        c.reply[0] = detail;
    }

    /** "uid/activity id" of each sign-up. */
    static Set<String> registered() throws IOException {
        data();
        return REGISTERED.keySet();
    }

    /** When that sign-up ("uid/activity id") was made. */
    static long regTime(String key) {
        return REGISTERED.getOrDefault(key, -1L);
    }

    /** registerActivity(activityId, register): the user signed up (then, kept) or not. */
    static void ActivitySrv_registerActivity(Call c) throws IOException {
        if (c.<Boolean>arg(1)) {
            data();
            REGISTERED.putIfAbsent(c.uid() + "/" + c.<Long>arg(0), System.currentTimeMillis());
        } else {
            registered().remove(c.uid() + "/" + c.<Long>arg(0));
        }
    }

    /** getMeetingTopicUserTypes(orgId): the user's topic roles (IssueCalls.roles). */
    static void MeetingTopic_getMeetingTopicUserTypes(Call c) throws IOException {
        c.reply[0] = IssueCalls.roles(c, c.<Long>arg(0));
    }
}
