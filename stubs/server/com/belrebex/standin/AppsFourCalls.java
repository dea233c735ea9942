// Stand-in for the app's servers (AACE), not available here: more work bench apps as their services keep
// them (apps4.json) - the task forces (专班) a user belongs to, one entry for each org working in one, and a task force's groups and
// leaders, a person's superiors up the reporting line; the traffic bonuses sent, each
// given a new id, a share for each receiver put into their chat with the sender as a bonus message, checked and taken once.
package com.belrebex.standin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.traffic.GiveDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /** give detail id -> one receiver's share of a give */
    static final Map<Long, GiveDetail> GIVEN = new ConcurrentHashMap<Long, GiveDetail>();

    /**
     * (blessing, amount each, traffic id, receivers' uids) -> the new give's id; each receiver gets a share
     * and, in the chat with the sender, a bonus message (type 28) that names it.
     */
    static void Traffic_sendTraffic(Call c) {
        long id = giveIds.incrementAndGet();
        c.reply[0] = id;
        String from = String.valueOf(c.uid());
        List<String> receivers = c.arg(3);
        for (String to : receivers == null ? new java.util.ArrayList<String>() : receivers) {
            GiveDetail d = new GiveDetail();
            d.setTrafficGiveId(id);
            d.setTrafficGiveDetailId(giveIds.incrementAndGet());
            d.setOrgId(c.server.seed.getAsJsonObject("org").get("id").getAsLong());
            d.setTitle(c.<String>arg(0));
            d.setContent(c.<String>arg(0));
            d.setTrafficCount(c.<Integer>arg(1));
            d.setUid(to);
            GIVEN.put(d.getTrafficGiveDetailId(), d);
            JsonObject bonus = new JsonObject();
            bonus.addProperty("title", d.getTitle());
            bonus.addProperty("giveDetailId", d.getTrafficGiveDetailId());
            bonus.addProperty("trafficCount", d.getTrafficCount());
            ImMessage m = new ImMessage();
            m.setType(28);
            m.setMessage(d.getTitle().getBytes(StandardCharsets.UTF_8));
            m.setExtdata(bonus.toString().getBytes(StandardCharsets.UTF_8));
            m.setUserName(c.server.userName(from));
            long now = System.currentTimeMillis();
            c.server.pushValues(Long.parseLong(to), "SingleChat", "notifyMsg", from, 1, PackData.struct2String(m), false,
                    ChatCalls.MSG_IDS.incrementAndGet(), now, false);
        }
    }

    /** (give detail id) -> that share, as it stands. */
    static void Traffic_checkTrafficExpired(Call c) {
        GiveDetail d = GIVEN.get(c.<Long>arg(0));
        if (d == null) {
            c.ret = 700;
            return;
        }
        c.reply[0] = d;
    }

    /** (give detail id, 1 this month / 2 next / 3 the month after): the share taken once; again, 701. */
    static void Traffic_giveTraffic(Call c) {
        GiveDetail d = GIVEN.get(c.<Long>arg(0));
        synchronized (GIVEN) {
            if (d == null || d.getIsReceive()) {
                c.ret = d == null ? 700 : 701;
                return;
            }
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MONTH, c.<Integer>arg(1) - 1);
            d.setIsReceive(true);
            d.setActivationDate(at.getTimeInMillis());
        }
    }

    /**
     * (org, uid) -> the person, then their superiors up the reporting line (apps4.json's "superiors", each person's
     * direct one), three grades at most, each with their department in the seed's org.
     */
    static void BaasOrgCache_GetUserUpThreeGradeList(Call c) throws IOException {
        JsonObject up = data().getAsJsonObject("superiors");
        JsonArray out = new JsonArray();
        String uid = String.valueOf(c.<Long>arg(1));
        for (int grade = 0; grade < 4 && uid != null && c.server.user("uid", uid) != null; grade++) {
            JsonObject p = c.server.user("uid", uid);
            JsonObject profile = new JsonObject();
            profile.addProperty("uid", p.get("uid").getAsLong());
            profile.addProperty("name", p.get("name").getAsString());
            profile.addProperty("mobile", p.get("mobile").getAsString());
            JsonObject row = new JsonObject();
            row.add("userProfile", profile);
            for (JsonElement d : c.server.seed.getAsJsonArray("departments")) {
                if (d.getAsJsonObject().get("id").equals(p.get("departmentId"))) {
                    row.add("deptName", d.getAsJsonObject().get("name"));
                }
            }
            row.addProperty("postLevel", p.has("title") ? p.get("title").getAsString() : "");
            out.add(row);
            uid = up.has(uid) ? up.get(uid).getAsString() : null;
        }
        c.reply[0] = Wire.fromJson(out, c.types[0]);
    }

    /** (task force, org, department, token) -> the task force's groups and leaders (its top level). */
    static void BaasOrgCache_GetZBDetail(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().getAsJsonObject("zhuanbanDetail").get(String.valueOf(c.<Long>arg(0))), c.types[0]);
    }
}
