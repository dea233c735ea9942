// Stand-in for the app's servers (AACE), not available here: more work bench apps as their services keep
// them (apps4.json) - the task forces (专班) a user belongs to, one entry for each org working in one, and a task force's groups and
// leaders; the traffic bonuses sent, each
// given a new id.
package com.belrebex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

final class AppsFourCalls {

    private static JsonObject data;

    private AppsFourCalls() {
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("apps4.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    // ------------------------------------------------------------------ task forces (BaasOrgCache)

    /** (user) -> the orgs of each task force the user belongs to. */
    static void BaasOrgCache_GetZBList(Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("zhuanban")) {
            if (e.getAsJsonObject().get("member").getAsLong() == c.<Long>arg(0)) {
                out.add(e);
            }
        }
        c.reply[0] = Wire.fromJson(out, c.types[0]);
    }

    // ------------------------------------------------------------------ traffic bonuses (Traffic)

    private static final java.util.concurrent.atomic.AtomicLong giveIds = new java.util.concurrent.atomic.AtomicLong(6000);

    /** (blessing, amount each, traffic id, receivers' uids) -> the new give's id. */
    static void Traffic_sendTraffic(Call c) {
        c.reply[0] = giveIds.incrementAndGet();
    }

    /** (task force, org, department, token) -> the task force's groups and leaders (its top level). */
    static void BaasOrgCache_GetZBDetail(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().getAsJsonObject("zhuanbanDetail").get(String.valueOf(c.<Long>arg(0))), c.types[0]);
    }
}
