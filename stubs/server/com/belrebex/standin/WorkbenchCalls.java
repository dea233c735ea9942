// Stand-in for the app's servers (AACE and the file server), not available here: the work bench, its
// apps tab in the seed's menus and the org's app groups and apps (workbench.json), as the portal and
// app center services give them.
package com.belrebex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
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

    /** The tabs of the main menu (groupId 0 asks for them) end with the apps tab. */
    @SuppressWarnings("unchecked")
    static void AppPortalService_menuRecordsByGroupId(Call c) throws IOException {
        List<Object> menus = (List<Object>) c.reply[0];
        if (!menus.isEmpty()) {
            menus.add(Wire.fromJson(data().get("menu"), Wire.arg(c.types[0], 0)));
        }
    }

    static void BaasAppClient_getAllGroupApps(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("groups"), c.types[0]);
        c.reply[1] = Wire.fromJson(data().get("apps"), c.types[1]);
    }
}
