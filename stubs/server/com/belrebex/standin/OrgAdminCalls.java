// Stand-in for the app's servers (AACE), not available here: the org admin service's changes - an admin
// added to the org's admins (workbench.json's "admins", which ClientOrgAdmin.getOrgAdminInfo lists) with
// the roles the app sent, and a role taken from the admins named (one left with no role is no admin).
package com.belrebex.standin;

import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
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
}
