// Stand-in for the app's servers (AACE), not available here: the contacts' other calls. A colleague's
// detail (BaasContactExt.getUserDetail) in the org asked, from the seed's people: phone (unless their
// department's phones are hidden) and department there, the work systems and lines they are on (seed.json's orgLines,
// listed by BaasContact.getConnectOrgLines); departments the admin adds (EntSrv.saveDept) go into
// the seed's, each with an id of its own and its group when asked for (judgeExist), each counting its people,
// and are read back by id (getDeptInfoDetail), an org's and a department's details (BaasContactExt.getOrgInfo, getDeptInfo) from the seed; each user's own labels
// (TagGroupSrv) kept with ids of their own, edited and deleted; the activation SMS (ClientSms) sent to the
// org's members not yet active, and a must-reach message's SMS reminder (sendBiDaSms), kept by mobile as the phone would show it; the mail address the user binds
// (Contacts.modifyUserEmail) kept as theirs; each user's remarks on contacts (UserStorageCenter) kept by org;
// a new department's or member's next place (EntSrv.getSequence); the fields hidden of a person (BaasPrivacy) and shown;
// each user's 常用部门 (Contacts.setUserFrequentOrgDepartment) kept by org under a version, given back at login.
package com.belrebex.standin;

import com.belrebex.protocol.baascontactext.DeptBaseInfo;
import com.belrebex.protocol.baascontactext.DeptDTO;
import com.belrebex.protocol.baascontactext.ExtInfoDTO;
import com.belrebex.protocol.baascontactext.OrgDTO;
import com.belrebex.protocol.baascontactext.UserDetailDTO;
import com.belrebex.protocol.baascontactext.VisualMobile;
import com.belrebex.protocol.baascontactext.VisualOrgList;
import com.belrebex.protocol.contacts.UserOrgDepartment;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.Principal;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class ContactsExtCalls {

    /** mobile -> the SMS texts sent to it, in order */
    private static final Map<String, List<String>> SMS = new ConcurrentHashMap<String, List<String>>();
    private static final AtomicLong TAG_IDS = new AtomicLong(7001);
    /** uid -> that person's labels, in the order made */
    private static final Map<Long, List<TagGroupDetail>> TAGS = new ConcurrentHashMap<Long, List<TagGroupDetail>>();
    /** "uid/orgId" -> that user's remarks in that org, by the contact's uid */
    private static final Map<String, TreeMap<String, String>> REMARKS = new ConcurrentHashMap<String, TreeMap<String, String>>();

    private ContactsExtCalls() {
    }

    /** modifyUserEmail(orgId, email): the user's mail address, as their detail shows it. */
    static void Contacts_modifyUserEmail(Call c) {
        JsonObject p = c.server.user("uid", String.valueOf(c.uid()));
        if (p != null) {
            p.addProperty("email", c.<String>arg(1));
        }
    }

    /**
     * getUserDetail(orgId, the asker's uid, uid): the person with that uid as the seed (and the admin's edits) keep
     * them, in the org asked: its name and id, and their departments in it (none in an other org, which has none).
     */
    static void BaasContactExt_getUserDetail(Call c) {
        JsonObject p = c.server.user("uid", String.valueOf(c.<Long>arg(2)));
        if (p == null) {
            return;
        }
        JsonObject org = MeCalls.org(c.server, c.<Long>arg(0));
        UserDetailDTO d = c.reply(0);
        d.setUid(p.get("uid").getAsLong());
        d.setName(p.get("name").getAsString());
        d.setAccount(p.get("mobile").getAsString());
        d.setTitle(p.has("title") ? p.get("title").getAsString() : "");
        d.setEmail(p.has("email") ? p.get("email").getAsString() : "");
        d.setOrgId(org.get("id").getAsLong());
        d.setOrgName(org.get("name").getAsString());
        d.setVisible(true);
        long dept = p.get("departmentId").getAsLong();
        JsonArray hidden = c.server.seed.getAsJsonArray("hiddenPhoneDepts");
        VisualMobile mobile = new VisualMobile();
        mobile.setVisible(hidden == null || !hidden.contains(p.get("departmentId")));
        mobile.setData(p.get("mobile").getAsString());
        d.setMobile(mobile);
        ArrayList<DeptBaseInfo> depts = new ArrayList<DeptBaseInfo>();
        for (JsonElement e : org != c.server.seed.get("org") ? new JsonArray() : c.server.seed.getAsJsonArray("departments")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() == dept) {
                DeptBaseInfo info = new DeptBaseInfo();
                info.setDeptId(dept);
                info.setDeptName(o.get("name").getAsString());
                info.setTitle(d.getTitle());
                info.setSequence(p.has("sequence") ? p.get("sequence").getAsInt() : 0);
                depts.add(info);
            }
        }
        d.setDeptUserList(depts);
        d.setOrgSystemList(lines(c, p.get("uid"), 1));
        d.setOrgLineList(lines(c, p.get("uid"), 0));
        c.reply[1] = (int) org.get("id").getAsLong();
        c.reply[2] = d.getName();
    }

    /** getOrgInfo(the asker's uid, orgId): the org asked (the seed's or another), its name, and its short name as the admin saved it. */
    static void BaasContactExt_getOrgInfo(Call c) {
        JsonObject org = MeCalls.org(c.server, c.<Long>arg(1));
        OrgDTO d = c.reply(2);
        d.setId(org.get("id").getAsLong());
        d.setName(org.get("name").getAsString());
        ArrayList<ExtInfoDTO> ext = new ArrayList<ExtInfoDTO>();
        String custom = AdminCalls.customName(c.server, d.getId());
        if (custom != null) {
            ExtInfoDTO shortName = new ExtInfoDTO();
            shortName.setKey("short_name");
            shortName.setZwKey("单位简称");
            shortName.setValue(custom);
            ext.add(shortName);
        }
        d.setExtInfos(ext);
        c.reply[0] = (int) d.getId();
    }

    /** getDeptInfo(deptId, orgId, root): the seed's department asked, its org and the department (or org) above it; none, 部门不存在. */
    static void BaasContactExt_getDeptInfo(Call c) {
        JsonObject org = MeCalls.org(c.server, c.<Long>arg(1));
        JsonArray depts = org == c.server.seed.get("org") ? c.server.seed.getAsJsonArray("departments") : new JsonArray();
        for (JsonElement e : depts) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() == c.<Long>arg(0)) {
                DeptDTO d = c.reply(2);
                d.setId(o.get("id").getAsLong());
                d.setName(o.get("name").getAsString());
                d.setParentId(o.get("parentId").getAsLong());
                d.setOrgId(org.get("id").getAsLong());
                d.setOrgName(org.get("name").getAsString());
                d.setDepartmentname(org.get("name").getAsString());
                for (JsonElement up : depts) {
                    if (up.getAsJsonObject().get("id").getAsLong() == d.getParentId()) {
                        d.setDepartmentname(up.getAsJsonObject().get("name").getAsString());
                    }
                }
                d.setExtInfos(new ArrayList<ExtInfoDTO>());
                c.reply[0] = (int) d.getId();
                return;
            }
        }
        c.fail(1, -1, "部门不存在");
    }

    /** The names of the seed's work systems (type 1) or work lines (0) the person is on (orgLines). */
    private static VisualOrgList lines(Call c, JsonElement uid, int type) {
        VisualOrgList list = new VisualOrgList();
        list.setVisible(true);
        list.setData(new ArrayList<String>());
        for (JsonElement e : c.server.seed.getAsJsonArray("orgLines")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("lineType").getAsInt() == type && o.getAsJsonArray("members").contains(uid)) {
                list.getData().add(o.get("lineName").getAsString());
            }
        }
        return list;
    }

    /** getConnectOrgLines(asker, uid, type): the work systems (1) or work lines (0) of the seed that the person asked is on, all at once. */
    static void BaasContact_getConnectOrgLines(Call c) {
        orgLines(c, c.<String>arg(1), c.<Integer>arg(2), 1);
        c.reply[0] = true;
    }

    /** getLinesByUid(uid, type): the asker's own work systems (1) or work lines (0), each with its org tree (treeVoList). */
    static void BaasContact_getLinesByUid(Call c) {
        orgLines(c, c.<String>arg(0), c.<Integer>arg(1), 0);
    }

    /** The seed's lines of the type that the person is on, into the reply's list at index r. */
    private static void orgLines(Call c, String uid, int type, int r) {
        JsonElement member = new com.google.gson.JsonPrimitive(Long.parseLong(uid));
        for (JsonElement e : c.server.seed.getAsJsonArray("orgLines")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("lineType").getAsInt() == type && o.getAsJsonArray("members").contains(member)) {
                c.<List<Object>>reply(r).add(Wire.fromJson(o, Wire.arg(c.types[r], 0)));
            }
        }
    }

    /**
     * A department saved: one named by its id changed, else a new one with the next id, its people counted; with
     * judgeExist set, its group made as the department group center makes one.
     */
    synchronized static void EntSrv_saveDept(Call c) {
        ClientDeptInfo info = c.arg(0);
        JsonArray depts = c.server.seed.getAsJsonArray("departments");
        JsonObject dept = null;
        long next = 1;
        for (JsonElement e : depts) {
            JsonObject o = e.getAsJsonObject();
            next = Math.max(next, o.get("id").getAsLong() + 1);
            if (info.getDeptId() != 0 && o.get("id").getAsLong() == info.getDeptId()) {
                dept = o;
            }
        }
        if (dept == null) {
            dept = new JsonObject();
            dept.addProperty("id", next);
            dept.addProperty("version", c.server.seed.getAsJsonObject("org").get("userVersion").getAsLong());
            depts.add(dept);
        }
        dept.addProperty("name", info.getName());
        dept.addProperty("parentId", info.getParentId());
        dept.addProperty("sequence", info.getOrder());
        JsonArray uids = new JsonArray();
        for (Long uid : info.getUids() == null ? new ArrayList<Long>() : info.getUids()) {
            uids.add(uid);
        }
        dept.add("uids", uids);
        countPeople(c.server);
        if (info.getJudgeExist()) {
            GroupCalls.departmentGroup(c, info.getOrgId(), dept.get("id").getAsLong());
        }
        EntAdminResult res = c.reply(0);
        res.setSuccess(true);
        res.setId(dept.get("id").getAsLong());
    }

    /** Each of the seed's departments counts its people (userCounts); one whose count changed takes the org's next version. */
    static void countPeople(Server server) {
        JsonObject org = server.seed.getAsJsonObject("org");
        for (JsonElement e : server.seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            int n = 0;
            for (JsonElement u : server.seed.getAsJsonArray("users")) {
                n += u.getAsJsonObject().get("departmentId").getAsLong() == d.get("id").getAsLong() ? 1 : 0;
            }
            if (n != (d.has("userCounts") ? d.get("userCounts").getAsInt() : 0)) {
                org.addProperty("userVersion", org.get("userVersion").getAsLong() + 1);
                d.addProperty("version", org.get("userVersion").getAsLong());
            }
            d.addProperty("userCounts", n);
        }
    }

    /** getSequence(orgId, id, type): the next place under department id (0 the org's top), after its sub-departments (type 1) or its people (0). */
    static void EntSrv_getSequence(Call c) {
        boolean depts = c.<Integer>arg(2) == 1;
        int last = 0;
        for (JsonElement e : c.server.seed.getAsJsonArray(depts ? "departments" : "users")) {
            JsonObject o = e.getAsJsonObject();
            JsonElement under = o.get(depts ? "parentId" : "departmentId");
            if (under != null && under.getAsLong() == c.<Long>arg(1) && o.has("sequence")) {
                last = Math.max(last, o.get("sequence").getAsInt());
            }
        }
        ((EntAdminResult) c.reply(0)).setSuccess(true);
        c.reply[1] = last + 1;
    }

    /** getUserHideFields(asker, uid): the fields the org's privacy settings hide of that person (their department's phones hidden). */
    static void BaasPrivacy_getUserHideFields(Call c) {
        JsonObject p = c.server.user("uid", String.valueOf(c.<Long>arg(1)));
        JsonArray hidden = c.server.seed.getAsJsonArray("hiddenPhoneDepts");
        if (p != null && hidden != null && hidden.contains(p.get("departmentId"))) {
            c.<List<String>>reply(0).add("hideworkcellphone");
        }
    }

    /** getMapDisplayField(): the card's fields the seed holds, by name, as the card titles them. */
    static void BaasContact_getMapDisplayField(Call c) {
        Map<String, String> fields = c.reply(0);
        fields.put("mobile", "办公电话");
        fields.put("email", "邮箱");
        fields.put("departmentId", "部门信息");
        fields.put("title", "职务");
    }

    /** getDeptInfoDetail(orgId, deptId): the department asked as last saved, with its heads by name and whether its group is kept (judgeExist). */
    static void EntSrv_getDeptInfoDetail(Call c) {
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsLong() == c.<Long>arg(1)) {
                ClientDeptInfo info = new ClientDeptInfo();
                c.reply[1] = info;
                info.setDeptId(o.get("id").getAsLong());
                info.setOrgId(c.<Long>arg(0));
                info.setName(o.get("name").getAsString());
                info.setParentId(o.get("parentId").getAsLong());
                info.setOrder(o.get("sequence").getAsInt());
                ArrayList<Principal> heads = new ArrayList<Principal>();
                for (JsonElement uid : o.has("uids") ? o.getAsJsonArray("uids") : new JsonArray()) {
                    JsonObject p = c.server.user("uid", uid.getAsString());
                    Principal head = new Principal();
                    head.setUid(uid.getAsString());
                    head.setName(p == null ? "" : p.get("name").getAsString());
                    heads.add(head);
                }
                info.setPrincipals(heads);
                info.setJudgeExist(GroupCalls.departmentGroupId(c.<Long>arg(0), c.<Long>arg(1)) != null);
                ((EntAdminResult) c.reply(0)).setSuccess(true);
                return;
            }
        }
        ((EntAdminResult) c.reply(0)).setMessage("部门不存在");
        ((EntAdminResult) c.reply(0)).setSuccess(false);
    }

    private static List<TagGroupDetail> tags(Call c) {
        return TAGS.computeIfAbsent(c.uid(), k -> new CopyOnWriteArrayList<TagGroupDetail>());
    }

    /** addTagGroup(appId, detail): the user's label kept under an id of its own. */
    static void TagGroupSrv_addTagGroup(Call c) {
        TagGroupDetail detail = c.arg(1);
        detail.setBId(TAG_IDS.getAndIncrement());
        tags(c).add(detail);
        c.reply[0] = detail.getBId();
    }

    /** modTagGroup(appId, detail): the user's label with that id as edited. */
    static void TagGroupSrv_modTagGroup(Call c) {
        TagGroupDetail detail = c.arg(1);
        tags(c).replaceAll(t -> t.getBId() == detail.getBId() ? detail : t);
    }

    /** delTagGroup(appId, id) */
    static void TagGroupSrv_delTagGroup(Call c) {
        tags(c).removeIf(t -> t.getBId() == c.<Long>arg(1));
    }

    /** delTagGroups(appId, ids) */
    static void TagGroupSrv_delTagGroups(Call c) {
        tags(c).removeIf(t -> c.<List<Long>>arg(1).contains(t.getBId()));
    }

    /** getTagGroupList(appId): the user's own labels. */
    static void TagGroupSrv_getTagGroupList(Call c) {
        c.reply[0] = new ArrayList<TagGroupDetail>(tags(c));
    }

    /** sendActiveSmsByOrgId(org, app type): each member of the org not yet active is sent the SMS. */
    static void ClientSms_sendActiveSmsByOrgId(Call c) {
        if (c.<Long>arg(0) != c.server.seed.getAsJsonObject("org").get("id").getAsLong()) {
            return;
        }
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("isActive") && !u.get("isActive").getAsBoolean()) {
                sms(c, u.get("mobile").getAsString());
            }
        }
    }

    /** sendActiveSmsByMobile(mobile, org, app type): that member is sent the SMS. */
    static void ClientSms_sendActiveSmsByMobile(Call c) {
        sms(c, c.<String>arg(0));
    }

    private static void sms(Call c, String mobile) {
        String org = c.server.seed.getAsJsonObject("org").get("name").getAsString();
        String text = "【" + org + "】" + c.server.userName(String.valueOf(c.uid())) + "邀请您加入" + org + "，登录即可激活";
        SMS.computeIfAbsent(mobile, k -> new java.util.concurrent.CopyOnWriteArrayList<String>()).add(text);
        Server.log("SMS to " + mobile + ": " + text);
    }

    /**
     * sendBiDaSms(message id, sender, receivers' uids, 1 SMS or 2 a call, content, 1 text or 2 another kind): each
     * receiver reminded on their phone of the must-reach message (the SMS kept as their phone shows it, a call logged);
     * a receiver without a phone refused.
     */
    static void ClientSms_sendBiDaSms(Call c) {
        List<String> mobiles = new ArrayList<String>();
        for (String uid : c.<List<String>>arg(2)) {
            JsonObject p = c.server.user("uid", uid);
            if (p == null || !p.has("mobile")) {
                c.ret = 1;
                return;
            }
            mobiles.add(p.get("mobile").getAsString());
        }
        String text = "【必达】" + c.arg(1) + "给您发来" + (c.<Integer>arg(5) == 1 ? "消息：" + c.arg(4) : "一条语音消息") + "，请及时查看";
        for (String mobile : mobiles) {
            if (c.<Integer>arg(3) == 1) {
                SMS.computeIfAbsent(mobile, k -> new java.util.concurrent.CopyOnWriteArrayList<String>()).add(text);
            }
            Server.log((c.<Integer>arg(3) == 1 ? "SMS to " : "call to ") + mobile + ": " + text);
        }
    }

    /** The SMS texts sent to that mobile, in order (as its phone shows them). */
    static List<String> sms(String mobile) {
        List<String> l = SMS.get(mobile);
        return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
    }

    /** setOrgContactDesc(orgId, the contact's uid, remark): the user's remark kept under that org. */
    static void UserStorageCenter_setOrgContactDesc(Call c) {
        TreeMap<String, String> mine = REMARKS.computeIfAbsent(c.uid() + "/" + c.arg(0), k -> new TreeMap<String, String>());
        synchronized (mine) {
            mine.put(c.<String>arg(1), c.<String>arg(2));
        }
    }

    /** getOrgContactDesc(orgId, version): the user's remarks under that org (none at first). */
    static void UserStorageCenter_getOrgContactDesc(Call c) {
        TreeMap<String, String> mine = REMARKS.getOrDefault(c.uid() + "/" + c.arg(0), new TreeMap<String, String>());
        synchronized (mine) {
            c.reply[0] = new TreeMap<String, String>(mine);
        }
    }

    /** uid -> org -> that user's 常用部门 there, as last set */
    private static final Map<Long, Map<Long, ArrayList<Long>>> FREQUENT = new ConcurrentHashMap<Long, Map<Long, ArrayList<Long>>>();
    /** uid -> the version of that user's 常用部门, moved at each change */
    private static final Map<Long, Long> FREQUENT_VERSIONS = new ConcurrentHashMap<Long, Long>();

    /** setUserFrequentOrgDepartment(org and its departments, old version) -> new version, success: the user's 常用部门 in that org. */
    static void Contacts_setUserFrequentOrgDepartment(Call c) {
        UserOrgDepartment set = c.arg(0);
        if (set == null) {
            c.ret = 1;
            return;
        }
        FREQUENT.computeIfAbsent(c.uid(), k -> new ConcurrentHashMap<Long, ArrayList<Long>>()).put(set.getOrgId(),
                set.getDepartments() == null ? new ArrayList<Long>() : new ArrayList<Long>(set.getDepartments()));
        long version = Math.max(System.currentTimeMillis(), FREQUENT_VERSIONS.getOrDefault(c.uid(), 0L) + 1);
        FREQUENT_VERSIONS.put(c.uid(), version);
        c.reply[0] = version;
        c.reply[1] = true;
    }

    /** checkUserFrequentOrgDepartment(org, 0 all) -> the user's 常用部门 by org, their version (0 before any is set). */
    static void Contacts_checkUserFrequentOrgDepartment(Call c) {
        long org = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        ArrayList<UserOrgDepartment> out = new ArrayList<UserOrgDepartment>();
        for (Map.Entry<Long, ArrayList<Long>> e : FREQUENT.getOrDefault(c.uid(), new ConcurrentHashMap<Long, ArrayList<Long>>()).entrySet()) {
            if (org == 0 || org == e.getKey()) {
                UserOrgDepartment d = Wire.fill(new UserOrgDepartment());
                d.setOrgId(e.getKey());
                d.setDepartments(new ArrayList<Long>(e.getValue()));
                out.add(d);
            }
        }
        c.reply[0] = out;
        c.reply[1] = FREQUENT_VERSIONS.getOrDefault(c.uid(), 0L);
    }
}
