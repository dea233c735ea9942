// Stand-in for the app's servers (AACE), not available here: the org admin service's changes - an admin
// added to the org's admins (workbench.json's "admins", which ClientOrgAdmin.getOrgAdminInfo lists) with
// the roles the app sent, and a role taken from the admins named (one left with no role is no admin); an
// application or recommendation to be the org's admin or a department's head (OrgAdminApplyCenter), or of a person
// to join the org (OrgJoinApply.recommend), kept and told to the org's admins by a message from the work bench's
// box (10107); one for a person already the org's admin, or already asked for the same place, dismissed.
package com.belrebex.standin;

import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.protocol.orgjoinapply.JoinOrgApplyInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;
import java.util.List;

final class OrgAdminCalls {

    private OrgAdminCalls() {
    }

    static void ClientOrgAdmin_addOrgAdmin(Call c) throws IOException {
        long orgId = c.arg(0);
        AdminCacheInfo admin = c.arg(1);
        synchronized (WorkbenchCalls.class) {
            JsonObject all = WorkbenchCalls.admins();
            if (!all.has(String.valueOf(orgId))) {
                all.add(String.valueOf(orgId), new JsonArray());
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", admin.getUid());
            o.addProperty("username", admin.getUsername());
            o.addProperty("mobile", admin.getMobile());
            JsonArray roles = new JsonArray();
            for (Integer role : admin.getRoles()) {
                roles.add(new JsonPrimitive(role));
            }
            o.addProperty("role", admin.getRoles().isEmpty() ? 0 : admin.getRoles().get(0));
            o.add("roles", roles);
            all.getAsJsonArray(String.valueOf(orgId)).add(o);
        }
    }

    static void ClientOrgAdmin_delOrgAdminRole(Call c) throws IOException {
        long orgId = c.arg(0);
        List<String> uids = c.arg(1);
        int role = c.arg(2);
        synchronized (WorkbenchCalls.class) {
            JsonArray admins = WorkbenchCalls.admins().getAsJsonArray(String.valueOf(orgId));
            if (admins == null) {
                return;
            }
            for (Iterator<JsonElement> i = admins.iterator(); i.hasNext(); ) {
                JsonObject o = i.next().getAsJsonObject();
                if (uids.contains(o.get("uid").getAsString())) {
                    o.getAsJsonArray("roles").remove(new JsonPrimitive(role));
                    if (o.getAsJsonArray("roles").size() == 0) {
                        i.remove();
                    }
                }
            }
        }
    }

    /** the applications and recommendations kept: org/department (0 the org's admin)/the person's mobile */
    private static final Set<String> APPLIED = ConcurrentHashMap.newKeySet();

    /**
     * The application of who for the org's admin (dept 0) or the department's head kept and told to the org's admins,
     * answering whether it was dismissed (who already its admin or asked for the same place).
     */
    private static boolean applied(Call c, long orgId, long deptId, String uid, OAApplyUserInfo who, String text) throws IOException {
        if (deptId == 0 && uid != null && WorkbenchCalls.admin(orgId, Long.parseLong(uid))
                || !APPLIED.add(orgId + "/" + deptId + "/" + who.getMobile())) {
            return true;
        }
        tellAdmins(c, orgId, text);
        return false;
    }

    private static void tellAdmins(Call c, long orgId, String text) throws IOException {
        List<String> admins = new ArrayList<String>();
        synchronized (WorkbenchCalls.class) {
            JsonArray all = WorkbenchCalls.admins().getAsJsonArray(String.valueOf(orgId));
            for (int i = 0; all != null && i < all.size(); i++) {
                admins.add(all.get(i).getAsJsonObject().get("uid").getAsString());
            }
        }
        MeetingCalls.warn(c, text, admins);
    }

    /** The name of the org's department of that id, as seed.json gives it ("" none). */
    private static String department(Call c, long deptId) {
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == deptId) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** apply(orgId, reason, applicant) -> dismissed */
    static void OrgAdminApplyCenter_apply(Call c) throws IOException {
        OAApplyUserInfo who = c.arg(2);
        c.reply[0] = applied(c, c.arg(0), 0, String.valueOf(c.uid()), who,
                who.getName() + "申请成为单位管理员：" + c.arg(1));
    }

    /** applyDepartHead(orgId, reason, applicant, deptId) -> dismissed */
    static void OrgAdminApplyCenter_applyDepartHead(Call c) throws IOException {
        OAApplyUserInfo who = c.arg(2);
        c.reply[0] = applied(c, c.arg(0), c.arg(3), null, who,
                who.getName() + "申请成为" + department(c, c.arg(3)) + "部门管理员：" + c.arg(1));
    }

    /** recommond(uid, the person, orgId, reason, recommender) -> dismissed */
    static void OrgAdminApplyCenter_recommond(Call c) throws IOException {
        OAApplyUserInfo who = c.arg(1);
        c.reply[0] = applied(c, c.arg(2), 0, c.arg(0), who,
                c.<OAApplyUserInfo>arg(4).getName() + "推荐" + who.getName() + "成为单位管理员：" + c.arg(3));
    }

    /** recommondDepartHead(uid, the person, orgId, reason, recommender, deptId) -> dismissed */
    static void OrgAdminApplyCenter_recommondDepartHead(Call c) throws IOException {
        OAApplyUserInfo who = c.arg(1);
        c.reply[0] = applied(c, c.arg(2), c.arg(5), null, who, c.<OAApplyUserInfo>arg(4).getName() + "推荐"
                + who.getName() + "成为" + department(c, c.arg(5)) + "部门管理员：" + c.arg(3));
    }

    /** recommend(orgId, the person with their recommender): told to the org's admins. */
    static void OrgJoinApply_recommend(Call c) throws IOException {
        JoinOrgApplyInfo who = c.arg(1);
        tellAdmins(c, c.arg(0), who.getRecommendName() + "推荐" + who.getName() + "（" + who.getMobile() + "）加入"
                + (who.getDeptName() == null ? "" : who.getDeptName()) + "：" + (who.getDesc() == null ? "" : who.getDesc()));
    }
}
