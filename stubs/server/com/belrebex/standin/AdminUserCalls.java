// Stand-in for the app's servers (AACE and the file server), not available here: the org admin's members
// (EntSrv). The departments a mobile already holds are answered from the seed's people; the members not
// yet active (added by AdminCalls.EntSrv_saveUser) are listed and counted (WorkNum.getNum 44); a member
// removed from their department leaves the seed's people and its group (delUserInfo), their account kept by mobile
// for a department saved for it after (a move), a department without people or
// sub-departments the seed's departments (delClientDept), one with them refused.
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AdminUserCalls {

    /** The accounts of the members taken out of the org's people (delUserInfo), by mobile. */
    static final Map<String, JsonObject> LEFT = new ConcurrentHashMap<String, JsonObject>();

    private AdminUserCalls() {
    }

    /** The departments of the org the mobile is already in (names in the message), none for a new mobile. */
    static void EntSrv_checkUserDept(Call c) {
        JsonArray keys = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("mobile").getAsString().equals(c.arg(1))) {
                JsonObject key = new JsonObject();
                key.addProperty("uid", u.get("uid").getAsString());
                key.addProperty("deptId", u.get("departmentId").getAsLong());
                keys.add(key);
                names.append(names.length() > 0 ? "、" : "").append(department(c, u.get("departmentId").getAsLong()));
            }
        }
        ((com.belrebex.protocol.entsrv.EntAdminResult) c.reply[0]).setMessage(names.toString());
        c.reply[1] = Wire.fromJson(keys, c.types[1]);
    }

    /** The org's members not yet active, from start, count at most. */
    static void EntSrv_listNoActivation(Call c) {
        long org = c.<Long>arg(0);
        int start = c.<Integer>arg(1);
        int count = c.<Integer>arg(2);
        JsonArray waiting = new JsonArray();
        if (org == c.server.seed.getAsJsonObject("org").get("id").getAsLong()) {
            for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("isActive") && !u.get("isActive").getAsBoolean()) {
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", u.get("uid").getAsString());
                    user.addProperty("userName", u.get("name").getAsString());
                    user.addProperty("mobile", u.get("mobile").getAsString());
                    user.addProperty("deptId", u.get("departmentId").getAsLong());
                    user.addProperty("orgId", org);
                    waiting.add(user);
                }
            }
        }
        List<?> all = (List<?>) Wire.fromJson(waiting, c.types[0]);
        c.reply[0] = new ArrayList<Object>(all.subList(Math.min(start, all.size()), Math.min(all.size(), start + count)));
    }

    /** An org's number by its data id: 44 its members not yet active, as listed above; no other number is kept. */
    static void WorkNum_getNum(Call c) {
        int n = 0;
        if (c.<Integer>arg(0) == 44 && c.<Long>arg(1) == c.server.seed.getAsJsonObject("org").get("id").getAsLong()) {
            for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("isActive") && !u.get("isActive").getAsBoolean()) {
                    n++;
                }
            }
        }
        c.reply[0] = n;
    }

    /** delUserInfo(user): the member taken out of the departments named (none named: all), so out of the org's people and counts. */
    synchronized static void EntSrv_delUserInfo(Call c) {
        com.belrebex.protocol.entsrv.ClientUser user = c.arg(0);
        com.belrebex.protocol.entsrv.EntAdminResult res = c.reply(0);
        JsonObject p = c.server.user("uid", user.getUid());
        List<Long> depts = user.getDeptIds();
        if (p == null) {
            res.setSuccess(false);
            res.setMessage("该成员不存在");
            return;
        }
        if (depts == null || depts.isEmpty() || depts.contains(p.get("departmentId").getAsLong())) {
            c.server.seed.getAsJsonArray("users").remove(p);
            LEFT.put(p.get("mobile").getAsString(), p);
            ContactsExtCalls.countPeople(c.server);
            GroupCalls.departmentMembers(c.server, p.get("departmentId").getAsLong());
            GroupCalls.departmentMembers(c.server, 0);
        }
        res.setSuccess(true);
    }

    /** delClientDept(dept): an empty department removed; one with people or sub-departments refused, as the server words it. */
    synchronized static void EntSrv_delClientDept(Call c) {
        long id = c.<com.belrebex.protocol.entsrv.ClientDeptInfo>arg(0).getDeptId();
        com.belrebex.protocol.entsrv.EntAdminResult res = c.reply(0);
        JsonObject dept = null;
        boolean held = false;
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            dept = e.getAsJsonObject().get("id").getAsLong() == id ? e.getAsJsonObject() : dept;
            held |= e.getAsJsonObject().has("parentId") && e.getAsJsonObject().get("parentId").getAsLong() == id;
        }
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            held |= e.getAsJsonObject().get("departmentId").getAsLong() == id;
        }
        res.setSuccess(dept != null && !held);
        if (dept == null) {
            res.setMessage("该部门不存在");
        } else if (held) {
            res.setMessage("请删除内设机构下面的人员及子部门后再删除");
        } else {
            c.server.seed.getAsJsonArray("departments").remove(dept);
        }
    }

    private static String department(Call c, long id) {
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return c.server.seed.getAsJsonObject("org").get("name").getAsString();
    }
}
