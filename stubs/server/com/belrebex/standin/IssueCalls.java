// Stand-in for the app's servers (AACE), not available here: the meeting-topic (issues) service - the
// collections of issues the app creates, kept with an id beside the seed's (apps3.json, answered alike), listed to their
// maker, convener and the people of the departments asked, by the user's state in each (an issue declared
// or not), and read back by id, the departments done (an issue declared for them) counted, and as the meeting
// to apply issues to (with the issues declared into it); the issues the app declares, kept under ids of their
// own with their org, maker, department, title, urgency, reporter, collection and status (1, declared),
// edited by their maker (modMeetingTopic), listed newest first (getMeetingTopicList: to their maker, and in the topic admins' lists, types 1 and 11,
// to those of roles 11 or 1; by keyword; getMeetingTopicListByStatus: the org's of a status, for an application)
// and read back by id (getMeetingTopicDetail, also the seed application's issues); the collections to manage
// (getMeetingTopicCollectMgrList) and the right to apply issues to a meeting, a topic admin's (11); the
// applications of issues (apps3.json's and those made, createMeetingTopicApply) listed
// to their maker and, for review, to the approvers (1), reviewed once (doWorkFlow: its issues passed, or it rejected, and the
// reviewer's comment kept) and read back so, or withdrawn by their maker while waiting (repealWorkFlow: status 3); the
// topic roles of a user (roles: the org's admins' from WorkbenchCalls and apps1.json, the others a declarer's, with
// those of the types they are kept under); each org's urgencies (the seed's issuePriorities, then as added, renamed and deleted);
// the topic admins (type 1) and approvers (type 2) each org set, kept apart by type; a collection's departments
// not done read with their people, and a prompt to declare (sendMeetingTopicCollectPrompt) sent to the people of
// the departments picked as a reminder from the work bench's box (MeetingCalls.warn).
package com.belrebex.standin;

import com.belrebex.protocol.meetingtopicstruct.MeetingApproveUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicFilter;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicForApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicStatusFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyOperInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyStepInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDept;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForMeetingInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectMgrBasicInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class IssueCalls {

    /** doWorkFlow's operType of a rejection (驳回), and the application's status it leaves */
    private static final int REJECT = 2;
    private static final int REJECTED = 4;
    /** an application's status once its maker withdrew it (撤回) */
    private static final int WITHDRAWN = 3;

    /** collection id -> the collection as the app created it, with its time */
    private static final Map<Long, TopicCollectCreateInfo> COLLECTS = new LinkedHashMap<Long, TopicCollectCreateInfo>();
    private static final Map<Long, Long> COLLECT_TIMES = new ConcurrentHashMap<Long, Long>();
    /** "collectionId/uid" of each person who declared an issue in a collection */
    private static final Set<String> DECLARED = ConcurrentHashMap.newKeySet();
    /** issue id -> the issue as declared */
    private static final Map<Long, MeetingTopicDetail> TOPICS = new LinkedHashMap<Long, MeetingTopicDetail>();
    /** application id -> the application as it stands (the seed's until reviewed) */
    private static final Map<Long, TopicApplyDetail> APPLIES = new LinkedHashMap<Long, TopicApplyDetail>();

    /** org id -> its urgencies, in the order added */
    private static final Map<Long, List<MeetingTopicPriorityInfo>> PRIORITIES = new ConcurrentHashMap<Long, List<MeetingTopicPriorityInfo>>();
    /** "orgId/type" -> the topic admins (1) or approvers (2) last set */
    private static final Map<String, List<MeetingTopicCommonUser>> APPLY_USERS = new ConcurrentHashMap<String, List<MeetingTopicCommonUser>>();

    private IssueCalls() {
    }

    /** The org's urgencies: the seed's (apps3.json issuePriorities) until changed. */
    @SuppressWarnings("unchecked")
    private static List<MeetingTopicPriorityInfo> priorities(long orgId) throws IOException {
        synchronized (PRIORITIES) {
            List<MeetingTopicPriorityInfo> list = PRIORITIES.get(orgId);
            if (list == null) {
                list = (List<MeetingTopicPriorityInfo>) Wire.fromJson(AppsThreeCalls.data().get("issuePriorities"),
                        new com.google.gson.reflect.TypeToken<ArrayList<MeetingTopicPriorityInfo>>() { }.getType());
                PRIORITIES.put(orgId, list);
            }
            return list;
        }
    }

    /** getMeetingTopicPriorityList(orgId): the org's urgencies as they stand. */
    static void MeetingTopic_getMeetingTopicPriorityList(Call c) throws IOException {
        synchronized (PRIORITIES) {
            c.reply[0] = new ArrayList<MeetingTopicPriorityInfo>(priorities(c.<Long>arg(0)));
        }
    }

    /** addMeetingTopicPriority(orgId, info): the urgency added to the org's under a new id (after the largest), the id back. */
    static void MeetingTopic_addMeetingTopicPriority(Call c) throws IOException {
        MeetingTopicPriorityInfo info = Wire.fill(c.<MeetingTopicPriorityInfo>arg(1));
        synchronized (PRIORITIES) {
            List<MeetingTopicPriorityInfo> list = priorities(c.<Long>arg(0));
            long id = 0;
            for (MeetingTopicPriorityInfo p : list) {
                id = Math.max(id, p.getId());
            }
            info.setId(id + 1);
            list.add(info);
            c.reply[0] = info.getId();
        }
    }

    /** modMeetingTopicPriority(orgId, info): the org's urgency of the info's id renamed. */
    static void MeetingTopic_modMeetingTopicPriority(Call c) throws IOException {
        MeetingTopicPriorityInfo info = Wire.fill(c.<MeetingTopicPriorityInfo>arg(1));
        synchronized (PRIORITIES) {
            for (MeetingTopicPriorityInfo p : priorities(c.<Long>arg(0))) {
                if (p.getId() == info.getId()) {
                    p.setName(info.getName());
                    return;
                }
            }
        }
        c.fail(1, 0, "紧急程度不存在");
    }

    /** delMeetingTopicPriority(orgId, id): that urgency taken out of the org's. */
    static void MeetingTopic_delMeetingTopicPriority(Call c) throws IOException {
        synchronized (PRIORITIES) {
            if (!priorities(c.<Long>arg(0)).removeIf(p -> p.getId() == c.<Long>arg(1))) {
                c.fail(1, 0, "紧急程度不存在");
            }
        }
    }

    /** setMeetingTopicApplyUsers(orgId, type, users): the org's users of that type, as picked. */
    static void MeetingTopic_setMeetingTopicApplyUsers(Call c) {
        List<MeetingTopicCommonUser> users = c.arg(2);
        APPLY_USERS.put(c.<Long>arg(0) + "/" + c.<Integer>arg(1),
                new ArrayList<MeetingTopicCommonUser>(users == null ? new ArrayList<MeetingTopicCommonUser>() : users));
    }

    /** getMeetingTopicApplyUsers(orgId, type): the org's users of that type last set, none before. */
    static void MeetingTopic_getMeetingTopicApplyUsers(Call c) {
        List<MeetingTopicCommonUser> users = APPLY_USERS.get(c.<Long>arg(0) + "/" + c.<Integer>arg(1));
        c.reply[0] = new ArrayList<MeetingTopicCommonUser>(users == null ? new ArrayList<MeetingTopicCommonUser>() : users);
    }

    /**
     * The user's topic roles in the org: the org's admins' (apps1.json topicRoles), the others a declarer's (12);
     * with a topic admin's (11) where kept as one (type 1), an approver's (1) where kept as one (type 2).
     */
    @SuppressWarnings("unchecked")
    static ArrayList<Integer> roles(Call c, long orgId) throws IOException {
        ArrayList<Integer> roles = WorkbenchCalls.admin(orgId, c.uid())
                ? (ArrayList<Integer>) Wire.fromJson(WorkAppsCalls.data().get("topicRoles"),
                        new com.google.gson.reflect.TypeToken<ArrayList<Integer>>() { }.getType())
                : new ArrayList<Integer>(Collections.singletonList(12));
        for (int[] kept : new int[][] {{1, 11}, {2, 1}}) {
            List<MeetingTopicCommonUser> users = APPLY_USERS.get(orgId + "/" + kept[0]);
            for (MeetingTopicCommonUser u : users == null ? new ArrayList<MeetingTopicCommonUser>() : users) {
                if (String.valueOf(c.uid()).equals(u.getUid()) && !roles.contains(kept[1])) {
                    roles.add(kept[1]);
                }
            }
        }
        return roles;
    }

    /** The people of a department, from the seed's (their departmentIds, or a registered one's departmentId). */
    private static List<MeetingTopicCommonUser> people(Call c, long deptId) {
        List<MeetingTopicCommonUser> out = new ArrayList<MeetingTopicCommonUser>();
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (SeedCalls.departmentIds(u).contains(String.valueOf(deptId))) {
                MeetingTopicCommonUser one = Wire.fill(new MeetingTopicCommonUser());
                one.setUid(u.get("uid").getAsString());
                one.setName(u.get("name").getAsString());
                out.add(one);
            }
        }
        return out;
    }

    /**
     * sendMeetingTopicCollectPrompt(collectId, departmentIds) as the app sends it (the departments picked): each
     * person of those departments reminded, from the work bench's box, to declare in that collection.
     */
    static void MeetingTopic_sendMeetingTopicCollectPrompt(Call c) throws IOException {
        TopicCollectCreateInfo info;
        synchronized (COLLECTS) {
            info = collects().get(c.<Long>arg(0));
        }
        if (info == null) {
            c.fail(1, 0, "议题收集不存在");
            return;
        }
        List<String> to = new ArrayList<String>();
        List<Long> depts = c.arg(1);
        for (Long dept : depts == null ? new ArrayList<Long>() : depts) {
            for (MeetingTopicCommonUser u : people(c, dept)) {
                to.add(u.getUid());
            }
        }
        MeetingCalls.warn(c, info.getMeetingTitle() + "：请尽快申报议题", to);
    }

    /** The collections: the seed's (apps3.json) with their times, then those made. */
    private static Map<Long, TopicCollectCreateInfo> collects() throws IOException {
        synchronized (COLLECTS) {
            if (COLLECTS.isEmpty()) {
                for (JsonElement e : AppsThreeCalls.data().getAsJsonArray("issueCollects")) {
                    long id = e.getAsJsonObject().get("topicCollectId").getAsLong();
                    COLLECTS.put(id, (TopicCollectCreateInfo) Wire.fromJson(e, TopicCollectCreateInfo.class));
                    COLLECT_TIMES.put(id, e.getAsJsonObject().get("createTime").getAsLong());
                }
            }
            return COLLECTS;
        }
    }

    /** createMeetingTopicCollect(orgId, info): kept under a new id (from 6101 after the seed's one), the id back. */
    static void MeetingTopic_createMeetingTopicCollect(Call c) throws IOException {
        TopicCollectCreateInfo info = Wire.fill(c.<TopicCollectCreateInfo>arg(1));
        long id;
        synchronized (COLLECTS) {
            id = 6100 + collects().size();
            COLLECTS.put(id, info);
        }
        COLLECT_TIMES.put(id, System.currentTimeMillis());
        c.reply[0] = id;
    }

    /** createMeetingTopic(orgId, info): the issue kept under a new id (declared, status 1), the user has declared in that collection; the id back. */
    static void MeetingTopic_createMeetingTopic(Call c) {
        MeetingTopicCreateInfo info = Wire.fill(c.<MeetingTopicCreateInfo>arg(1));
        MeetingTopicDetail t = Wire.fill(new MeetingTopicDetail());
        t.setOrgId(c.<Long>arg(0));
        t.setCreateTime(System.currentTimeMillis());
        t.setTopicStatus(1);
        t.setTopicCollectId(info.getTopicCollectId());
        t.setCreator(info.getCreator());
        t.setCreatorDept(info.getCreatorDept());
        t.setTopicTitle(info.getTopicTitle());
        t.setTopicPriority(info.getTopicPriority());
        t.setReporter(info.getReporter());
        t.setAttachments(info.getAttachments());
        synchronized (TOPICS) {
            t.setMeetingTopicId(6601 + TOPICS.size());
            TOPICS.put(t.getMeetingTopicId(), t);
        }
        DECLARED.add(info.getTopicCollectId() + "/" + c.uid());
        c.reply[0] = t.getMeetingTopicId();
    }

    /** modMeetingTopic(topicId, info): an issue edited from its detail (编辑) by its maker kept with the title, urgency, reporter, department and attachments sent. */
    static void MeetingTopic_modMeetingTopic(Call c) {
        MeetingTopicCreateInfo info = Wire.fill(c.<MeetingTopicCreateInfo>arg(1));
        synchronized (TOPICS) {
            MeetingTopicDetail t = TOPICS.get(c.<Long>arg(0));
            if (t == null) {
                c.fail(1, 0, "议题不存在");
                return;
            }
            if (!String.valueOf(c.uid()).equals(t.getCreator().getUid())) {
                c.fail(1, 0, "只有议题的创建人可以编辑");
                return;
            }
            t.setTopicTitle(info.getTopicTitle());
            t.setTopicPriority(info.getTopicPriority());
            t.setReporter(info.getReporter());
            t.setCreatorDept(info.getCreatorDept());
            t.setAttachments(info.getAttachments());
        }
    }

    /**
     * getMeetingTopicList(orgId, filter, cursor, count): the org's issues newest first, after the cursor
     * (the id last given; 0 from the newest) - the user's own, and every one in the lists of the topic
     * admins (types 1, 11) or a search (no type) to the topic admins and approvers; those of the keyword and states
     * asked; the cursor for the next page first.
     */
    @SuppressWarnings("unchecked")
    static void MeetingTopic_getMeetingTopicList(Call c) throws IOException {
        long orgId = c.<Long>arg(0);
        MeetingTopicFilter filter = Wire.fill(c.<MeetingTopicFilter>arg(1));
        long cursor = c.<Long>arg(2);
        int count = c.<Integer>arg(3);
        String me = String.valueOf(c.uid());
        List<Integer> types = filter.getListTypes();
        boolean all = (types.isEmpty() || types.contains(1) || types.contains(11)) && !Collections.disjoint(roles(c, orgId), Arrays.asList(1, 11));
        List<MeetingTopicBasicInfo> out = (List<MeetingTopicBasicInfo>) c.reply[1];
        out.clear();
        List<MeetingTopicDetail> topics;
        synchronized (TOPICS) {
            topics = new ArrayList<MeetingTopicDetail>(TOPICS.values());
        }
        long next = 0;
        for (int i = topics.size() - 1; i >= 0 && out.size() < count; i--) {
            MeetingTopicDetail t = topics.get(i);
            if (t.getOrgId() != orgId || (cursor != 0 && t.getMeetingTopicId() >= cursor)
                    || !(all || me.equals(t.getCreator().getUid()))
                    || !t.getTopicTitle().contains(filter.getKeyword())
                    || !filter.getTopicStatusList().isEmpty() && !filter.getTopicStatusList().contains(t.getTopicStatus())) {
                continue;
            }
            MeetingTopicBasicInfo b = Wire.fill(new MeetingTopicBasicInfo());
            b.setMeetingTopicId(t.getMeetingTopicId());
            b.setTopicStatus(t.getTopicStatus());
            b.setCreateTime(t.getCreateTime());
            b.setCreator(t.getCreator());
            b.setCreatorDept(t.getCreatorDept());
            b.setTopicTitle(t.getTopicTitle());
            b.setReporter(t.getReporter());
            out.add(b);
            next = t.getMeetingTopicId();
        }
        c.reply[0] = next;
    }

    /**
     * getMeetingTopicListByStatus(orgId, filter, page, count): the org's issues of the status asked, of the
     * keyword, in the order declared, a page of them; the total first.
     */
    @SuppressWarnings("unchecked")
    static void MeetingTopic_getMeetingTopicListByStatus(Call c) {
        MeetingTopicStatusFilter filter = Wire.fill(c.<MeetingTopicStatusFilter>arg(1));
        List<MeetingTopicDetail> all = new ArrayList<MeetingTopicDetail>();
        synchronized (TOPICS) {
            for (MeetingTopicDetail t : TOPICS.values()) {
                if (t.getOrgId() == c.<Long>arg(0) && t.getTopicStatus() == filter.getTopicStatus()
                        && t.getTopicTitle().contains(filter.getKeyword())) {
                    all.add(t);
                }
            }
        }
        int page = (int) Math.max(1, c.<Long>arg(2));
        int count = c.<Integer>arg(3);
        c.reply[0] = (long) all.size();
        ((List<Object>) c.reply[1]).addAll(all.subList(Math.min(all.size(), (page - 1) * count), Math.min(all.size(), page * count)));
    }

    /** checkMeetingTopicApplyUser(orgId, type): whether the user holds that topic role (11: applies issues to meetings). */
    static void MeetingTopic_checkMeetingTopicApplyUser(Call c) throws IOException {
        c.reply[0] = roles(c, c.<Long>arg(0)).contains(c.<Integer>arg(1));
    }

    /** getMeetingTopicDetail(topicId): an issue declared here, or one of the seed application's, as it stands. */
    static void MeetingTopic_getMeetingTopicDetail(Call c) throws IOException {
        long id = c.<Long>arg(0);
        synchronized (TOPICS) {
            if (TOPICS.containsKey(id)) {
                c.reply[0] = TOPICS.get(id);
                return;
            }
        }
        synchronized (APPLIES) {
            for (TopicApplyDetail d : applies().values()) {
                for (MeetingTopicDetail t : d.getTopicInfos()) {
                    if (t.getMeetingTopicId() == id) {
                        c.reply[0] = Wire.fill(t);
                        return;
                    }
                }
            }
        }
        c.fail(1, 1, "议题不存在");
    }

    /** Whether the user may see a collection made here: its maker, its convener, or one of a department asked. */
    private static boolean openTo(TopicCollectCreateInfo info, Call c) {
        String me = String.valueOf(c.uid());
        if (me.equals(info.getCreator().getUid()) || me.equals(info.getConvener().getUid())) {
            return true;
        }
        JsonObject user = c.server.user("uid", me);
        if (user == null || !user.has("departmentIds")) {
            return false;
        }
        List<String> mine = Arrays.asList(user.get("departmentIds").getAsString().split(","));
        for (MeetingTopicCommonDept d : info.getCollectDepts()) {
            if (mine.contains(String.valueOf(d.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The collections open to the user, the ones made newest first, then the seed's; each with the user's
     * state in it (12 declared, 11 not yet), only those of the states the filter asks for.
     */
    @SuppressWarnings("unchecked")
    static void MeetingTopic_getMeetingTopicCollectList(Call c) throws IOException {
        List<TopicCollectBasicInfo> all = new ArrayList<TopicCollectBasicInfo>();
        synchronized (COLLECTS) {
            for (Map.Entry<Long, TopicCollectCreateInfo> e : collects().entrySet()) {
                TopicCollectCreateInfo info = e.getValue();
                if (openTo(info, c)) {
                    TopicCollectBasicInfo b = Wire.fill(new TopicCollectBasicInfo());
                    b.setTopicCollectId(e.getKey());
                    b.setCreateTime(COLLECT_TIMES.get(e.getKey()));
                    b.setCreator(info.getCreator());
                    b.setMeetingTitle(info.getMeetingTitle());
                    b.setMeetingTime(info.getMeetingTime());
                    b.setConvener(info.getConvener());
                    all.add(0, b);
                }
            }
        }
        List<Integer> states = c.<TopicCollectFilter>arg(1).getCollectStatusList();
        List<TopicCollectBasicInfo> out = (List<TopicCollectBasicInfo>) c.reply[1];
        for (TopicCollectBasicInfo b : all) {
            b.setCollectStatus(DECLARED.contains(b.getTopicCollectId() + "/" + c.uid()) ? 12 : 11);
            if (states == null || states.isEmpty() || states.contains(b.getCollectStatus())) {
                out.add(b);
            }
        }
    }

    /**
     * The collections to manage: the ones made, newest first, then the seed's, all collecting (1), only those of
     * the states the filter asks for; each with the number of its departments done (an issue declared for them).
     */
    @SuppressWarnings("unchecked")
    static void MeetingTopic_getMeetingTopicCollectMgrList(Call c) throws IOException {
        List<Integer> states = c.<TopicCollectFilter>arg(1).getCollectStatusList();
        if (states != null && !states.isEmpty() && !states.contains(1)) {
            return;
        }
        List<TopicCollectMgrBasicInfo> out = (List<TopicCollectMgrBasicInfo>) c.reply[1];
        synchronized (COLLECTS) {
            for (Map.Entry<Long, TopicCollectCreateInfo> e : collects().entrySet()) {
                TopicCollectMgrBasicInfo b = Wire.fill(new TopicCollectMgrBasicInfo());
                b.setTopicCollectId(e.getKey());
                b.setCreateTime(COLLECT_TIMES.get(e.getKey()));
                b.setCreator(e.getValue().getCreator());
                b.setMeetingTitle(e.getValue().getMeetingTitle());
                b.setMeetingTime(e.getValue().getMeetingTime());
                b.setConvener(e.getValue().getConvener());
                b.setCollectDepts(e.getValue().getCollectDepts());
                out.add(0, b);
            }
        }
        for (TopicCollectMgrBasicInfo b : out) {
            b.setCollectStatus(1);
            for (MeetingTopicCommonDept dept : b.getCollectDepts()) {
                b.setDoneDeptNum(b.getDoneDeptNum() + (done(b.getTopicCollectId(), dept.getId()) ? 1 : 0));
            }
        }
    }

    /** Whether an issue has been declared into the collection for that department. */
    private static boolean done(long collectId, long deptId) {
        synchronized (TOPICS) {
            for (MeetingTopicDetail t : TOPICS.values()) {
                if (t.getTopicCollectId() == collectId && t.getCreatorDept().getId() == deptId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** getMeetingTopicCollectDetail(collectId): that collection (one made or the seed's), the departments asked done (an issue declared for them) or not yet. */
    static void MeetingTopic_getMeetingTopicCollectDetail(Call c) throws IOException {
        long id = c.<Long>arg(0);
        TopicCollectDetail d = Wire.fill(new TopicCollectDetail());
        d.setTopicCollectId(id);
        TopicCollectCreateInfo info;
        synchronized (COLLECTS) {
            info = collects().get(id);
        }
        if (info != null) {
            d.setCreateTime(COLLECT_TIMES.get(id));
            d.setCreator(info.getCreator());
            d.setMeetingTitle(info.getMeetingTitle());
            d.setMeetingTime(info.getMeetingTime());
            d.setConvener(info.getConvener());
            d.setRemark(info.getRemark());
            for (MeetingTopicCommonDept dept : info.getCollectDepts()) {
                TopicCollectDept one = Wire.fill(new TopicCollectDept());
                one.setDeptId(dept.getId());
                one.setDeptName(dept.getName());
                one.getUsers().addAll(people(c, dept.getId()));
                (done(id, dept.getId()) ? d.getDoneDepts() : d.getUndoneDepts()).add(one);
            }
            c.reply[0] = d;
            return;
        }
        c.fail(1, 1, "议题收集不存在");
    }

    /**
     * getMeetingTopicCollectForMeeting(collectId): that collection's meeting (one made or the seed's), its
     * title, time, maker and convener, with the issues declared into it.
     */
    static void MeetingTopic_getMeetingTopicCollectForMeeting(Call c) throws IOException {
        long id = c.<Long>arg(0);
        TopicCollectForMeetingInfo m = null;
        synchronized (COLLECTS) {
            TopicCollectCreateInfo info = collects().get(id);
            if (info != null) {
                m = Wire.fill(new TopicCollectForMeetingInfo());
                m.setTopicCollectId(id);
                m.setMeetingTitle(info.getMeetingTitle());
                m.setMeetingTime(info.getMeetingTime());
                m.setCreator(info.getCreator());
                m.setConvener(info.getConvener());
            }
        }
        if (m == null) {
            c.fail(1, 1, "议题收集不存在");
            return;
        }
        synchronized (TOPICS) {
            for (MeetingTopicDetail t : TOPICS.values()) {
                if (t.getTopicCollectId() == id) {
                    m.getTopicInfos().add(t);
                }
            }
        }
        c.reply[0] = m;
    }

    /** The applications: the seed's (apps3.json) as it stands. */
    private static Map<Long, TopicApplyDetail> applies() throws IOException {
        synchronized (APPLIES) {
            if (APPLIES.isEmpty()) {
                TopicApplyDetail seed = (TopicApplyDetail) Wire.fromJson(AppsThreeCalls.data().get("issueApplyDetail"), TopicApplyDetail.class);
                APPLIES.put(seed.getTopicApplyId(), seed);
            }
            return APPLIES;
        }
    }

    /**
     * createMeetingTopicApply(orgId, info): the application kept under a new id with its maker, meeting,
     * convener, remark and issues, waiting for review (status 1); the id back.
     */
    static void MeetingTopic_createMeetingTopicApply(Call c) throws IOException {
        TopicApplyCreateInfo info = Wire.fill(c.<TopicApplyCreateInfo>arg(1));
        TopicApplyDetail d = Wire.fill(new TopicApplyDetail());
        d.setOrgId(c.<Long>arg(0));
        d.setCreateTime(System.currentTimeMillis());
        d.setCreator(info.getCreator());
        d.setMeetingTitle(info.getMeetingTitle());
        d.setMeetingTime(info.getMeetingTime());
        d.setConvener(info.getConvener());
        d.setRemark(info.getRemark());
        d.setTopicInfos(info.getTopicInfos());
        d.setApproveStatus(1);
        synchronized (APPLIES) {
            d.setTopicApplyId(6801 + applies().size());
            APPLIES.put(d.getTopicApplyId(), d);
        }
        c.reply[0] = d.getTopicApplyId();
    }

    /**
     * getMeetingTopicApplyList(orgId, filter, page, count): the user's own applications (list type 1) or,
     * for the approvers (1), all to review (type 2), of the states the filter asks for; the total first.
     */
    @SuppressWarnings("unchecked")
    static void MeetingTopic_getMeetingTopicApplyList(Call c) throws IOException {
        TopicApplyFilter filter = c.arg(1);
        String me = String.valueOf(c.uid());
        boolean reviewer = roles(c, c.<Long>arg(0)).contains(1);
        List<TopicApplyBasicInfo> all = new ArrayList<TopicApplyBasicInfo>();
        synchronized (APPLIES) {
            for (TopicApplyDetail d : applies().values()) {
                boolean mine = me.equals(d.getCreator().getUid());
                if (filter.getListType() == 1 ? !mine : !reviewer) {
                    continue;
                }
                List<Integer> states = filter.getApproveStatusList();
                if (states != null && !states.isEmpty() && !states.contains(d.getApproveStatus())) {
                    continue;
                }
                TopicApplyBasicInfo b = Wire.fill(new TopicApplyBasicInfo());
                b.setTopicApplyId(d.getTopicApplyId());
                b.setCreateTime(d.getCreateTime());
                b.setMeetingTitle(d.getMeetingTitle());
                b.setMeetingTime(d.getMeetingTime());
                b.setApproveStatus(d.getApproveStatus());
                for (MeetingTopicDetail t : d.getTopicInfos()) {
                    MeetingTopicForApplyBasicInfo i = Wire.fill(new MeetingTopicForApplyBasicInfo());
                    i.setMeetingTopicId(t.getMeetingTopicId());
                    i.setTopicTitle(t.getTopicTitle());
                    b.getTopicInfos().add(i);
                    if (t.getTopicStatus() == 20) {
                        b.getPassTopicInfos().add(i);
                    }
                }
                all.add(b);
            }
        }
        int page = (int) Math.max(1, c.<Long>arg(2));
        int count = c.<Integer>arg(3);
        c.reply[0] = (long) all.size();
        ((List<Object>) c.reply[1]).addAll(all.subList(Math.min(all.size(), (page - 1) * count), Math.min(all.size(), page * count)));
    }

    /** getMeetingTopicApplyDetail(applyId): that application as it stands. */
    static void MeetingTopic_getMeetingTopicApplyDetail(Call c) throws IOException {
        synchronized (APPLIES) {
            TopicApplyDetail d = applies().get(c.<Long>arg(0));
            if (d == null) {
                c.fail(1, 1, "议题申请不存在");
                return;
            }
            c.reply[0] = d;
        }
    }

    /**
     * doWorkFlow(applyId, operInfo) as the app sends it: the application passed (status 2), the issues
     * named passed (status 20), or rejected (operType 2: status 4, no issue passed); the reviewer's step
     * kept with the comment.
     */
    static void MeetingTopic_doWorkFlow(Call c) throws IOException {
        TopicApplyOperInfo op = Wire.fill(c.<TopicApplyOperInfo>arg(1));
        synchronized (APPLIES) {
            TopicApplyDetail d = applies().get(c.<Long>arg(0));
            if (d == null) {
                c.fail(1, 0, "议题申请不存在");
                return;
            }
            d.setApproveStatus(op.getOperType() == REJECT ? REJECTED : 2);
            for (MeetingTopicDetail t : d.getTopicInfos()) {
                if (op.getOperType() != REJECT && op.getPassTopicIds().contains(t.getMeetingTopicId())) {
                    t.setTopicStatus(20);
                }
            }
            TopicApplyStepInfo step = Wire.fill(new TopicApplyStepInfo());
            step.setUserType(1);
            MeetingApproveUser reviewer = Wire.fill(new MeetingApproveUser());
            reviewer.setUid(String.valueOf(c.uid()));
            reviewer.setName(c.server.userName(String.valueOf(c.uid())));
            step.setOperApprover(reviewer);
            step.setOperInfo(op);
            step.setOperTime(System.currentTimeMillis());
            d.getApplyStepInfos().add(step);
        }
    }

    /** repealWorkFlow(applyId, reason): the maker's application still waiting for review withdrawn (status 3). */
    static void MeetingTopic_repealWorkFlow(Call c) throws IOException {
        synchronized (APPLIES) {
            TopicApplyDetail d = applies().get(c.<Long>arg(0));
            if (d == null || !String.valueOf(c.uid()).equals(d.getCreator().getUid())) {
                c.fail(1, 0, "议题申请不存在");
            } else if (d.getApproveStatus() != 1) {
                c.fail(1, 0, "议题申请已处理");
            } else {
                d.setApproveStatus(WITHDRAWN);
            }
        }
    }
}
