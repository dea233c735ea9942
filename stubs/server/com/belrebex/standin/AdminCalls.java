// Stand-in for the app's servers (AACE), not available here: the org admin's calls. A member added or
// edited (EntSrv.saveUser) goes into the seed's people and their department's group, and their department is pushed
// to the admin (Contacts.notifyOrgUsers, as the contacts download does); a member's detail from the seed, with whether they
// may log in (their account enabled, BaasAccount.getEnableStatusUidList); the departments whose members'
// phones are hidden, the org's short name and logo and its contacts' watermark kept as set; the org's extra
// fields (EntSrv.saveOrgExtra, 4 its industry) kept by org, the industry read back with its name from the seed's list.
package com.belrebex.standin;

import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgCustomName;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.entsrv.OrgLogo;
import com.belrebex.protocol.entsrv.UserQuery;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

final class AdminCalls {

    private AdminCalls() {
    }

    private static JsonObject person(Call c, long uid) {
        for (JsonElement u : c.server.seed.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsLong() == uid) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the seed person may log in: their account enabled, unless an admin switched it off. */
    private static boolean mayLogIn(JsonObject p) {
        return !p.has("isAllowLogin") || p.get("isAllowLogin").getAsBoolean();
    }

    /**
     * Each record a member in one department: without a uid, the account its mobile left the people with (a move sends
     * delUserInfo first), else a new uid; the departments counted; those touched pushed.
     */
    synchronized static void EntSrv_saveUser(Call c) {
        List<ClientUser> users = c.arg(0);
        JsonArray people = c.server.seed.getAsJsonArray("users");
        long next = 20001;
        for (JsonElement u : people) {
            next = Math.max(next, u.getAsJsonObject().get("uid").getAsLong() + 1);
        }
        Set<Long> depts = new LinkedHashSet<Long>();
        for (ClientUser u : users) {
            JsonObject p = u.getUid() == null || u.getUid().isEmpty() ? AdminUserCalls.LEFT.remove(u.getMobile()) : person(c, Long.parseLong(u.getUid()));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("uid", next++);
                p.addProperty("isActive", false);
                people.add(p);
            } else if (person(c, p.get("uid").getAsLong()) == null) {
                people.add(p);
            } else {
                depts.add(p.get("departmentId").getAsLong());
            }
            p.addProperty("name", u.getUserName());
            p.addProperty("mobile", u.getMobile());
            p.addProperty("title", u.getTitle());
            p.addProperty("email", u.getEmail());
            p.addProperty("sequence", u.getSequence());
            p.addProperty("isAllowLogin", u.getIsallowlogin());
            p.addProperty("departmentId", u.getDeptId());
            p.addProperty("departmentIds", String.valueOf(u.getDeptId()));
            u.setUid(p.get("uid").getAsString());
            depts.add(u.getDeptId());
        }
        c.reply[2] = new ArrayList<ClientUser>(users);
        ContactsExtCalls.countPeople(c.server);
        for (long dept : depts) {
            GroupCalls.departmentMembers(c.server, dept);
        }
        GroupCalls.departmentMembers(c.server, 0);
        long org = users.isEmpty() ? 0 : users.get(0).getOrgId();
        long version = c.server.seed.getAsJsonObject("org").get("userVersion").getAsLong();
        JsonArray pushed = new JsonArray();
        for (long dept : depts) {
            JsonObject d = new JsonObject();
            d.addProperty("id", dept);
            d.addProperty("version", version);
            JsonArray members = new JsonArray();
            for (JsonElement u : people) {
                if (u.getAsJsonObject().get("departmentId").getAsLong() == dept) {
                    members.add(u);
                }
            }
            d.add("users", members);
            pushed.add(d);
        }
        final long uid = c.uid();
        final Object data = Wire.fromJson(pushed,
                Server.pushTarget("Contacts", "notifyOrgUsers", 3).getGenericParameterTypes()[2]);
        final Server server = c.server;
        c.after = () -> server.pushValues(uid, "Contacts", "notifyOrgUsers", org, version, data);
    }

    /** getEnableStatusUidList(uids) -> those asked whose account is enabled: the seed's people who may log in. */
    static void BaasAccount_getEnableStatusUidList(Call c) {
        ArrayList<Long> enabled = new ArrayList<Long>();
        for (Long uid : c.<List<Long>>arg(0)) {
            JsonObject p = person(c, uid);
            if (p != null && mayLogIn(p)) {
                enabled.add(uid);
            }
        }
        c.reply[0] = enabled;
    }

    /** The member asked for, one record (the seed keeps one department a person). */
    static void EntSrv_getUserInfoDetail(Call c) {
        UserQuery q = c.arg(0);
        ArrayList<ClientUser> out = new ArrayList<ClientUser>();
        JsonObject p = person(c, q.getUid());
        if (p != null) {
            ClientUser u = Wire.fill(new ClientUser());
            u.setId(q.getUid());
            u.setUid(p.get("uid").getAsString());
            u.setUserName(p.get("name").getAsString());
            u.setMobile(p.get("mobile").getAsString());
            u.setTitle(p.has("title") ? p.get("title").getAsString() : "");
            u.setEmail(p.has("email") ? p.get("email").getAsString() : "");
            u.setSequence(p.has("sequence") ? p.get("sequence").getAsInt() : 0);
            u.setIsallowlogin(mayLogIn(p));
            u.setOrgId(q.getOrgId());
            long dept = p.get("departmentId").getAsLong();
            u.setDeptId(dept);
            u.setOldDeptId(dept);
            for (JsonElement d : c.server.seed.getAsJsonArray("departments")) {
                if (d.getAsJsonObject().get("id").getAsLong() == dept) {
                    u.setDeptName(d.getAsJsonObject().get("name").getAsString());
                }
            }
            out.add(u);
        }
        c.reply[1] = out;
    }

    static void EntSrv_setMobileType(Call c) {
        List<Long> depts = c.arg(1);
        JsonArray kept = new JsonArray();
        for (Long d : depts) {
            kept.add(d);
        }
        c.server.seed.add("hiddenPhoneDepts", kept);
    }

    static void EntSrv_getMobileType(Call c) {
        MobileType type = c.reply(0);
        ArrayList<Long> depts = new ArrayList<Long>();
        JsonArray kept = c.server.seed.getAsJsonArray("hiddenPhoneDepts");
        if (kept != null) {
            for (JsonElement d : kept) {
                depts.add(d.getAsLong());
            }
        }
        type.setDeptId(depts);
    }

    /** The contacts' watermark switched on (1) or off (0) for the org (its client names them uid, orgId). */
    static void EntSrv_encryptContact(Call c) {
        MeCalls.org(c.server, c.<Long>arg(0)).addProperty("encryptContact", c.<Integer>arg(1));
    }

    /** Whether the org's contacts carry the watermark, as last set (off at first). */
    static void EntSrv_getEncryptContact(Call c) {
        JsonObject org = MeCalls.org(c.server, c.<Long>arg(0));
        c.reply[0] = org.has("encryptContact") ? org.get("encryptContact").getAsInt() : 0;
    }

    /** The short name each org asked last saved (EntSrv.saveOrgCustom, kept by the stand-in), if any. */
    static void Contacts_getOrgsCustomName(Call c) {
        TreeMap<Long, String> names = new TreeMap<Long, String>();
        for (Long id : c.<List<Long>>arg(0)) {
            String name = customName(c.server, id);
            if (name != null) {
                names.put(id, name);
            }
        }
        c.reply[0] = names;
    }

    /** The short name the org last saved (EntSrv.saveOrgCustom keeps each OrgCustomName sent), or null. */
    static String customName(Server server, long orgId) {
        String name = null;
        for (byte[] b : server.kept(OrgCustomName.class.getName())) {
            OrgCustomName custom = Wire.unpackStruct(b, OrgCustomName.class);
            if (custom.getOrgId() == orgId) {
                name = custom.getCustomName();
            }
        }
        return name;
    }

    /** The logo address each org asked last saved (EntSrv.saveOrgLogo, kept by the stand-in), if any. */
    static void EntSrv_getOrgLogo(Call c) {
        TreeMap<Long, String> urls = new TreeMap<Long, String>();
        for (byte[] b : c.server.kept(OrgLogo.class.getName())) {
            OrgLogo logo = Wire.unpackStruct(b, OrgLogo.class);
            if (c.<List<Long>>arg(0).contains(logo.getOrgId())) {
                urls.put(logo.getOrgId(), logo.getLogoAddress());
            }
        }
        c.reply[1] = urls;
    }

    /** saveOrgExtra(orgId, field, value): the org's extra field kept (the admin's 所属行业 is field 4, an industry id). */
    static void EntSrv_saveOrgExtra(Call c) {
        JsonObject org = MeCalls.org(c.server, c.<Long>arg(0));
        if (!org.has("extra")) {
            org.add("extra", new JsonObject());
        }
        org.getAsJsonObject("extra").addProperty(String.valueOf(c.<Integer>arg(1)), c.<String>arg(2));
    }

    /** The org asked's extra data: its industry as last saved, named from the seed's industries (none at first). */
    static void EntSrv_getOrgExtra(Call c) {
        OrgExtraData data = Wire.fill(new OrgExtraData());
        c.reply[0] = data;
        JsonObject extra = MeCalls.org(c.server, c.<Long>arg(0)).getAsJsonObject("extra");
        if (extra == null || !extra.has("4")) {
            return;
        }
        data.setIndustryId(Integer.parseInt(extra.get("4").getAsString()));
        for (JsonElement kind : c.server.seed.getAsJsonObject("replies").getAsJsonArray("TeamOrgSrv.getIndustry").get(0).getAsJsonArray()) {
            for (JsonElement sub : kind.getAsJsonObject().getAsJsonArray("subIndustry")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == data.getIndustryId()) {
                    data.setIndustryName(sub.getAsJsonObject().get("name").getAsString());
                }
            }
        }
    }
}
