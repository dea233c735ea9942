// Stand-in for the app's servers (AACE), not available here: more work bench apps as their services keep
// them - the impression labels given to a user (apps4.json), each with who gave it and when; the task
// forces (专班) a user belongs to, one entry for each org working in one, and a task force's groups and
// leaders; the traffic bonuses sent, each
// given a new id.
package com.belrebex.standin;

import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

    // ------------------------------------------------------------------ impression labels (UserLabelSrv)

    /** (org, user) -> the labels given to that user, each with how many gave it; status 1 (labels on). */
    static void UserLabelSrv_getOrgUserLabels(Call c) throws IOException {
        ArrayList<ExLabel> out = new ArrayList<ExLabel>();
        for (JsonElement e : data().getAsJsonArray("labels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("target").getAsString().equals(c.<String>arg(1))) {
                ExLabel ex = new ExLabel();
                Label label = new Label();
                label.setName(l.get("label").getAsString());
                ex.setLabel(label);
                ex.setCount(l.getAsJsonArray("users").size());
                out.add(ex);
            }
        }
        c.reply[0] = out;
        c.reply[1] = 1;
    }

    /** (org, label) -> who gave the user that label, and when. */
    @SuppressWarnings("unchecked")
    static void UserLabelSrv_getLabelUsers(Call c) throws IOException {
        for (JsonElement e : data().getAsJsonArray("labels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("target").getAsString().equals(String.valueOf(c.uid()))
                    && l.get("label").getAsString().equals(c.<String>arg(1))) {
                c.reply[0] = (List<LabelUser>) Wire.fromJson(l.get("users"), c.types[0]);
            }
        }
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
