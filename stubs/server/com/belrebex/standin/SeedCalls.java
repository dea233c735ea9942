// Stand-in for the app's servers (AACE and the file server), not available here: the seed's org, its
// departments (each with its path from the top) and people (seed.json) as the Contacts service gives them; a user's other org (otherOrgs)
// with its members and no departments; a department's sub-departments and people (BaasOrgCache); the orgs
// that hold a person (getUserOrgs); a search of an org's people by name or phone (WebSearch.searchGroupUserList).
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SeedCalls {

    private SeedCalls() {
    }

    static void Contacts_getOrgInfo(Call c) {
        c.reply[0] = Wire.fromJson(MeCalls.org(c.server, c.<Long>arg(0) == null ? 0 : c.<Long>arg(0)), c.types[0]);
    }

    /** The org's departments, each with its path from the top (parentIds, itself last). */
    static void Contacts_getDepts(Call c) {
        boolean other = MeCalls.org(c.server, c.<Long>arg(1) == null ? 0 : c.<Long>arg(1)) != c.server.seed.get("org");
        JsonArray depts = other ? new JsonArray() : c.server.seed.getAsJsonArray("departments").deepCopy();
        for (JsonElement e : depts) {
            String path = "";
            for (JsonObject d = e.getAsJsonObject(); d != null; d = dept(depts, d.get("parentId").getAsLong())) {
                path = d.get("id").getAsLong() + (path.isEmpty() ? "" : "," + path);
            }
            e.getAsJsonObject().addProperty("parentIds", path);
        }
        c.reply[0] = Wire.fromJson(depts, c.types[0]);
        c.reply[1] = 1L;
    }

    /** The department of that id, null if none. */
    /** The ids of a person's departments: their departmentIds, or a registered one's departmentId; none for no person. */
    static List<String> departmentIds(JsonObject person) {
        JsonElement ids = person == null ? null : person.has("departmentIds") ? person.get("departmentIds") : person.get("departmentId");
        return ids == null ? new ArrayList<String>() : Arrays.asList(ids.getAsString().split(","));
    }

    private static JsonObject dept(JsonArray depts, long id) {
        for (JsonElement e : depts) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The org's people (or one department's), from start, count at most; the last segment says so. */
    static void Contacts_getUsersSegment(Call c) {
        long dept = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        int start = c.<Integer>arg(2) == null ? 0 : c.<Integer>arg(2);
        int count = c.<Integer>arg(3) == null ? 2000 : c.<Integer>arg(3);
        long org = c.server.seed.getAsJsonObject("org").get("id").getAsLong();
        JsonObject other = MeCalls.org(c.server, dept);
        JsonArray users = new JsonArray();
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            if (other != c.server.seed.get("org")) {
                if (other.getAsJsonArray("members").contains(e.getAsJsonObject().get("uid"))) {
                    users.add(e);
                }
            } else if (dept == 0 || dept == org || e.getAsJsonObject().get("departmentId").getAsLong() == dept) {
                users.add(e);
            }
        }
        List<?> all = (List<?>) Wire.fromJson(users, c.types[0]);
        int end = Math.min(all.size(), start + count);
        c.reply[0] = new java.util.ArrayList<Object>(all.subList(Math.min(start, end), end));
        c.reply[1] = end >= all.size();
    }

    /** The org's departments right under the one asked and its people (another org's members at its top). */
    static void BaasOrgCache_GetSubDeptAndUserList(Call c) {
        long dept = c.<Long>arg(1) == null ? 0 : c.<Long>arg(1);
        JsonObject of = MeCalls.org(c.server, c.<Long>arg(0) == null ? 0 : c.<Long>arg(0));
        boolean other = of != c.server.seed.get("org");
        JsonArray depts = new JsonArray(), users = new JsonArray();
        for (JsonElement e : other ? new JsonArray() : c.server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("parentId").getAsLong() == dept) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("orgId", of.get("id").getAsLong());
                depts.add(d);
            }
        }
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (other ? dept == 0 && of.getAsJsonArray("members").contains(u.get("uid"))
                    : u.get("departmentId").getAsLong() == dept) {
                users.add(u);
            }
        }
        c.reply[0] = Wire.fromJson(depts, c.types[0]);
        c.reply[1] = Wire.fromJson(users, c.types[1]);
    }

    /** The people of the org asked (of each org listed, when none is) whose name or phone holds the words, with their department. */
    static void WebSearch_searchGroupUserList(Call c) {
        List<Long> ids = c.<Long>arg(0) == null || c.<Long>arg(0) == 0 ? c.<List<Long>>arg(1) : java.util.Collections.singletonList(c.<Long>arg(0));
        String words = c.<String>arg(2) == null ? "" : c.<String>arg(2).trim();
        JsonArray orgs = new JsonArray();
        for (long id : ids == null ? java.util.Collections.<Long>emptyList() : ids) {
            JsonObject of = MeCalls.org(c.server, id);
            boolean other = of != c.server.seed.get("org");
            JsonArray users = new JsonArray();
            for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if ((!other || of.getAsJsonArray("members").contains(u.get("uid")))
                        && (u.get("name").getAsString().contains(words) || u.get("mobile").getAsString().contains(words))) {
                    JsonObject d = other ? null : dept(c.server.seed.getAsJsonArray("departments"), u.get("departmentId").getAsLong());
                    JsonObject user = new JsonObject();
                    user.add("uid", u.get("uid"));
                    user.add("name", u.get("name"));
                    user.add("mobile", u.get("mobile"));
                    user.addProperty("deptPath", d == null ? "" : d.get("name").getAsString());
                    users.add(user);
                }
            }
            if (users.size() > 0) {
                JsonObject org = new JsonObject();
                org.add("orgId", of.get("id"));
                org.add("orgName", of.get("name"));
                org.add("userList", users);
                orgs.add(org);
            }
        }
        c.reply[0] = Wire.fromJson(orgs, c.types[0]);
    }

    /** The orgs that hold the person asked: the seed's org (its people) and each other org that has them. */
    static void Contacts_getUserOrgs(Call c) {
        String uid = c.arg(0);
        List<JsonObject> orgs = MeCalls.otherOrgs(c.server, Long.parseLong(uid));
        if (c.server.user("uid", uid) != null) {
            orgs.add(0, c.server.seed.getAsJsonObject("org"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : orgs) {
            JsonObject org = new JsonObject();
            org.addProperty("orgId", o.get("id").getAsLong());
            org.addProperty("orgName", o.get("name").getAsString());
            out.add(org);
        }
        c.reply[0] = Wire.fromJson(out, c.types[0]);
    }

    static void Contacts_getOrgActiveUser(Call c) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            ids.add(e.getAsJsonObject().get("uid").getAsString());
        }
        c.reply[0] = Wire.fromJson(ids, c.types[0]);
        c.reply[1] = 1L;
    }
}
