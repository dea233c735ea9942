// Stand-in for the app's servers (AACE and the file server), not available here: the contacts download
// as the Contacts service does it, the people of the departments asked for pushed to the asker
// (notifyOrgUsers) once needOrgDepartments is answered: the seed org's departments, or a user's other
// org (otherOrgs) with its members at its top and no departments.
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ContactsCalls {

    private ContactsCalls() {
    }

    /** The org's version back; then each department asked for (none named: all, and the org's top) with its people. */
    static void Contacts_needOrgDepartments(Call c) {
        long org = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        List<Long> asked = c.arg(2);
        JsonObject of = MeCalls.org(c.server, org);
        boolean other = of != c.server.seed.get("org");
        long version = of.get("userVersion").getAsLong();
        c.reply[0] = version;
        JsonArray depts = new JsonArray();
        JsonArray all = other ? new JsonArray() : c.server.seed.getAsJsonArray("departments").deepCopy();
        JsonObject top = new JsonObject();
        top.addProperty("id", 0);
        top.addProperty("version", version);
        all.add(top);
        for (JsonElement e : all) {
            JsonObject d = e.getAsJsonObject();
            long id = d.get("id").getAsLong();
            if (asked != null && !asked.isEmpty() && !asked.contains(id)) {
                continue;
            }
            JsonObject pushed = new JsonObject();
            pushed.addProperty("id", id);
            pushed.addProperty("version", d.get("version").getAsLong());
            JsonArray users = new JsonArray();
            for (JsonElement u : c.server.seed.getAsJsonArray("users")) {
                if (other && of.getAsJsonArray("members").contains(u.getAsJsonObject().get("uid"))) {
                    // a member of the other org, at its top
                    JsonObject member = u.getAsJsonObject().deepCopy();
                    member.addProperty("departmentId", 0);
                    member.addProperty("departmentIds", "");
                    users.add(member);
                } else if (!other && u.getAsJsonObject().get("departmentId").getAsLong() == id) {
                    users.add(u);
                }
            }
            pushed.add("users", users);
            depts.add(pushed);
        }
        final long uid = c.uid();
        final Object users = Wire.fromJson(depts,
                Server.pushTarget("Contacts", "notifyOrgUsers", 3).getGenericParameterTypes()[2]);
        final Server server = c.server;
        c.after = () -> server.pushValues(uid, "Contacts", "notifyOrgUsers", org, version, users);
    }
}
