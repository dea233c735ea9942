// Stand-in for the app's servers (AACE and the file server), not available here: the work bench apps'
// calls that need more than the plain answer (apps1.json): each user's backlog and its actions, the activities,
// the meeting-topic roles, the visitors' settings and the work circle's news, the users signed up for an activity.
package com.belrebex.standin;

import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class WorkAppsCalls {

    private static JsonObject data;
    /** the business ids of the backlog items acted on */
    private static final Set<String> DONE = new HashSet<String>();
    /** "uid/activityId" of the users signed up for an activity */
    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    private WorkAppsCalls() {
    }

    static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("apps1.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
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
        for (byte[] b : c.server.kept(VisitAddress.class.getName())) {
            conf.getAddressList().add(Wire.unpackStruct(b, VisitAddress.class));
        }
        for (byte[] b : c.server.kept(VisitPurpose.class.getName())) {
            conf.getPurposeList().add(Wire.unpackStruct(b, VisitPurpose.class));
        }
        for (byte[] b : c.server.kept(VisitEquInfo.class.getName())) {
            conf.getEquinfoList().add(Wire.unpackStruct(b, VisitEquInfo.class));
        }
        conf.setNeedApprove(VisitorCalls.needApprove);
        c.reply[0] = conf;
    }

    /** Asked only once a notifyMsg push told of news: one new message, from 李四. */
    static void WorkCircle_checkOrgUserNewMsg(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().getAsJsonArray("circleNewMsg").get(0), c.types[0]);
        c.reply[1] = Wire.fromJson(data().getAsJsonArray("circleNewMsg").get(1), c.types[1]);
    }

    /** The org's activities: the ones created since (ActivityCalls), then the ones in apps1.json, each with its sign-ups counted, the list complete. */
    @SuppressWarnings("unchecked")
    static void ActivitySrv_getActivity(Call c) throws IOException {
        c.reply[0] = true;
        List<ActivityBriefInfo> activities = (List<ActivityBriefInfo>) Wire.fromJson(data().get("activities"), c.types[1]);
        activities.addAll(0, ActivityCalls.created());
        for (ActivityBriefInfo a : activities) {
            a.setRegisterCount(ActivityCalls.registerCount(c, a.getActivityId()));
        }
        c.reply[1] = activities;
    }

    /** The activity's details (one created since, else the org's in apps1.json), the user's sign-up and sign-in, its sign-ups, sign-ins and comments counted, as kept (ActivityCalls). */
    static void ActivitySrv_getActivityInfo(Call c) throws IOException {
        ActivityDetail detail = ActivityCalls.detail(c.<Long>arg(0));
        if (detail == null) {
            detail = (ActivityDetail) Wire.fromJson(data().get("activityDetail"), c.types[0]);
        }
        detail.getUserInfo().setIsRegistered(REGISTERED.contains(c.uid() + "/" + c.<Long>arg(0)));
        detail.getUserInfo().setIsSignIn(ActivityCalls.signed(String.valueOf(c.uid()), c.<Long>arg(0)));
        detail.setRegisterCount(ActivityCalls.registerCount(c, c.<Long>arg(0)));
        detail.setSignCount(ActivityCalls.signCount(c.<Long>arg(0)));
        detail.getActivityInfo().setCommentCount(ActivityCalls.comments(c.<Long>arg(0)).size());
        c.reply[0] = detail;
    }

    /** "uid/activity id" of each sign-up. */
    static Set<String> registered() {
        return REGISTERED;
    }

    /** registerActivity(activityId, register): the user signed up or not. */
    static void ActivitySrv_registerActivity(Call c) {
        if (c.<Boolean>arg(1)) {
            REGISTERED.add(c.uid() + "/" + c.<Long>arg(0));
        } else {
            REGISTERED.remove(c.uid() + "/" + c.<Long>arg(0));
        }
    }

    /** getMeetingTopicUserTypes(orgId): the org's admins' topic roles (apps1.json); the other members declare issues (12). */
    static void MeetingTopic_getMeetingTopicUserTypes(Call c) throws IOException {
        c.reply[0] = WorkbenchCalls.admin(c.<Long>arg(0), c.uid()) ? Wire.fromJson(data().get("topicRoles"), c.types[0])
                : new ArrayList<Integer>(Collections.singletonList(12));
    }
}
