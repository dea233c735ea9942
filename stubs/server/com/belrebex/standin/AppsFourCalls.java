// Stand-in for the app's servers (AACE), not available here: more work bench apps as their services keep
// them - the impression labels given to a user (apps4.json), each with who gave it and when.
package com.belrebex.standin;

import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;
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
}
