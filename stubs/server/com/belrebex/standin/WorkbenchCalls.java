// Stand-in for the app's servers (AACE and the file server), not available here: the org's app groups
// and apps that the work bench lists (the org admin's app to the org's admins only, an app with a range to
// those in it only), and the org's admins (workbench.json), as the app center and the org admin services give them.
package com.belrebex.standin;

import com.belrebex.protocol.baasappclient.BaasAppDetail;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class WorkbenchCalls {

    private static JsonObject data;

    private WorkbenchCalls() {
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("workbench.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    /** The org's admins as workbench.json gives them, by org id. */
    static synchronized JsonObject admins() throws IOException {
        return data().getAsJsonObject("admins");
    }

    /**
     * Whether the user is among the org's admins (as OrgAdminCalls changes them) with one of the roles given, or
     * with any role when none is given.
     */
    static boolean admin(long orgId, long uid, int... roles) throws IOException {
        synchronized (WorkbenchCalls.class) {
            JsonArray admins = admins().getAsJsonArray(String.valueOf(orgId));
            for (int i = 0; admins != null && i < admins.size(); i++) {
                JsonObject a = admins.get(i).getAsJsonObject();
                if (a.get("uid").getAsString().equals(String.valueOf(uid))) {
                    boolean any = roles.length == 0;
                    for (int role : roles) {
                        any |= a.getAsJsonArray("roles").contains(new JsonPrimitive(role));
                    }
                    return any;
                }
            }
        }
        return false;
    }

    /** The admins of the orgs asked for, by org id. */
    @SuppressWarnings("unchecked")
    static void ClientOrgAdmin_getOrgAdminInfo(Call c) throws IOException {
        java.util.Map<Object, Object> all = (java.util.Map<Object, Object>) Wire.fromJson(data().get("admins"), c.types[0]);
        java.util.Map<Object, Object> map = (java.util.Map<Object, Object>) c.reply[0];
        for (Object org : (java.util.List<?>) c.args[0]) {
            if (all.containsKey(org)) {
                map.put(org, all.get(org));
            }
        }
    }

    /**
     * getAllGroupApps(orgId): the org's groups and apps; the org admin's app (opencontactmanager) to its admins (role 5)
     * only; an app with a range (WorkCardCalls.range: type 1 users, 2 departments, 3 both) to those in it only.
     */
    @SuppressWarnings("unchecked")
    static void BaasAppClient_getAllGroupApps(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("groups"), c.types[0]);
        c.reply[1] = Wire.fromJson(data().get("apps"), c.types[1]);
        if (!admin(c.<Long>arg(0), c.uid(), 5)) {
            ((List<BaasAppDetail>) c.reply[1]).removeIf(app -> "native://opencontactmanager".equals(app.getAction()));
        }
        List<String> depts = SeedCalls.departmentIds(c.server.user("uid", String.valueOf(c.uid())));
        for (Iterator<BaasAppDetail> apps = ((List<BaasAppDetail>) c.reply[1]).iterator(); apps.hasNext(); ) {
            VisibleSetting range = WorkCardCalls.range(c.<Long>arg(0), apps.next().getId());
            boolean in = range == null || range.getType() < 1 || range.getType() > 3
                    || range.getUids() != null && range.getUids().contains(String.valueOf(c.uid()));
            for (Long dept : range == null || range.getDeptIds() == null ? new ArrayList<Long>() : range.getDeptIds()) {
                in |= depts.contains(String.valueOf(dept));
            }
            if (!in) {
                apps.remove();
            }
        }
    }
}
