// Stand-in for the app's servers (AACE and the file server), not available here: the me tab's calls. The
// user's sex and birthday kept on the seed person; the upgrade check answering the newest release
// published on the file server (an apk put at release/<appId>/<version>.apk) above the version asked
// about, with that version's guide images (put at release/<appId>/<version>/guide/); the start screen's
// adverts an org published there (advert/<orgId>/<name>.json, each a SplashScreenDTO); the web login by QR code (a scanned token gets a confirm token, whose confirmation logs the web
// in and tells the user's app through WebStatus.notifyWebStatus, as does the phone's confirmWebLogin; getNotify
// answers "not logged in" until then, setNotify and kickOut change it); a
// user's other orgs (seed.json's otherOrgs, by members) beside the seed's org, whose settings hide the phones of the departments last set;
// a team (an uncertified org) dissolved only by its admin with their password (cancelTeam), else refused with why;
// 意见反馈's problem types (seed.json's feedbackTypes) and a feedback sent, kept when of a listed type and not empty.
package com.belrebex.standin;

import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.protocol.lzfeedback.ProblemFeedBack;
import com.belrebex.protocol.splashscreen.ClientReq;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MeCalls {

    /** web login token (the QR code's) -> the confirm token handed to the app that scanned it */
    private static final Map<String, String> SCANNED = new ConcurrentHashMap<String, String>();
    /** uid -> whether the phone still alerts while that user's web is logged in; a uid is here while the web is */
    private static final Map<Long, Boolean> WEB = new ConcurrentHashMap<Long, Boolean>();

    private MeCalls() {
    }

    /** The problem types a feedback is filed under: the platform's table, seed.json's feedbackTypes. */
    static void LzFeedback_listProblemTypes(Call c) {
        c.reply[0] = Wire.fromJson(c.server.seed.get("feedbackTypes"), c.types[0]);
    }

    /** addFeedback(feedback): kept when filed under a listed type and saying something; else refused with why, not kept. */
    static void LzFeedback_addFeedback(Call c) {
        ProblemFeedBack f = c.arg(0);
        boolean listed = false;
        for (JsonElement t : c.server.seed.getAsJsonArray("feedbackTypes")) {
            listed |= t.getAsJsonObject().get("id").getAsInt() == f.getProblemType();
        }
        if (!listed || f.getProblemDesc() == null || f.getProblemDesc().trim().isEmpty()) {
            c.fail(400, 0, listed ? "请填写问题描述" : "请选择问题类型");
            synchronized (c.server.kept) {
                byte[] mine = Wire.packStruct(f);
                c.server.kept.get(ProblemFeedBack.class.getName()).removeIf(b -> Arrays.equals(b, mine));
            }
        }
    }

    static void UserProficeCenter_setSex(Call c) {
        c.server.user("uid", String.valueOf(c.uid())).addProperty("sex", c.<Integer>arg(0));
    }

    static void UserProficeCenter_setBirthday(Call c) {
        c.server.user("uid", String.valueOf(c.uid())).addProperty("birthday", c.<Long>arg(0));
    }

    static void UserProficeCenter_getBirthdayAndSex(Call c) {
        JsonObject u = c.server.user("uid", String.valueOf(c.uid()));
        c.reply[0] = u.has("birthday") ? u.get("birthday").getAsLong() : 0L;
        c.reply[1] = u.has("sex") ? u.get("sex").getAsInt() : 0;
    }

    static void UserProficeCenter_setHeight(Call c) {
        c.server.user("uid", String.valueOf(c.uid())).addProperty("height", c.<Long>arg(0));
    }

    static void UserProficeCenter_setWeight(Call c) {
        c.server.user("uid", String.valueOf(c.uid())).addProperty("weight", c.<Long>arg(0));
    }

    /** getSexAndHW() -> the sex, height and weight as last set. */
    static void UserProficeCenter_getSexAndHW(Call c) {
        JsonObject u = c.server.user("uid", String.valueOf(c.uid()));
        c.reply[0] = u.has("sex") ? u.get("sex").getAsInt() : 0;
        c.reply[1] = u.has("height") ? u.get("height").getAsLong() : 0L;
        c.reply[2] = u.has("weight") ? u.get("weight").getAsLong() : 0L;
    }

    /** The newest release above the asked version, with its address and MD5 (none: no address). */
    static void BaasAppUpgrade_checkVersion(Call c) throws Exception {
        String prefix = "/release/" + c.arg(0) + "/";
        String best = c.arg(2);
        String path = null;
        for (String key : c.server.files.stored.keySet()) {
            if (key.startsWith(prefix) && key.endsWith(".apk")) {
                String version = key.substring(prefix.length(), key.length() - 4);
                if (newer(version, best)) {
                    best = version;
                    path = key;
                }
            }
        }
        if (path == null) {
            // no newer release: no address, the guide images of the version asked if it has some
            ArrayList<String> guide = guide(c, prefix + best + "/guide/");
            if (!guide.isEmpty()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("appVersion", best);
                c.reply[0] = Wire.fromJson(detail, c.types[0]);
                ((UpgradeVerDetail) c.reply[0]).setGuiImages(guide);
            }
            return;
        }
        byte[] apk = (byte[]) c.server.files.stored.get(path)[1];
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        JsonObject detail = new JsonObject();
        detail.addProperty("appVersion", best);
        detail.addProperty("updateMode", 1);
        detail.addProperty("changeLog", "新版本 " + best);
        detail.addProperty("downloadUrl", c.fileUrl(path.substring(1)));
        detail.addProperty("pkgMd5", md5);
        c.reply[0] = Wire.fromJson(detail, c.types[0]);
        ((UpgradeVerDetail) c.reply[0]).setGuiImages(guide(c, prefix + best + "/guide/"));
    }

    /** The addresses of the images put under that folder, in the order of their names. */
    private static ArrayList<String> guide(Call c, String folder) {
        ArrayList<String> out = new ArrayList<String>();
        for (String key : new java.util.TreeSet<String>(c.server.files.stored.keySet())) {
            if (key.startsWith(folder)) {
                out.add(c.fileUrl(key.substring(1)));
            }
        }
        return out;
    }

    /** getConfig(req): the adverts the org asked published (advert/<orgId>/*.json), in the order of their names. */
    static void SplashScreen_getConfig(Call c) {
        String folder = "/advert/" + c.<ClientReq>arg(0).getOrgId() + "/";
        List<Object> adverts = c.reply(0);
        for (String key : new java.util.TreeSet<String>(c.server.files.stored.keySet())) {
            if (key.startsWith(folder) && key.endsWith(".json")) {
                String json = new String((byte[]) c.server.files.stored.get(key)[1], java.nio.charset.StandardCharsets.UTF_8);
                adverts.add(Wire.fromJson(new com.google.gson.JsonParser().parse(json), Wire.arg(c.types[0], 0)));
            }
        }
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    static void IMLogin_scanTwoDimensionCode(Call c) {
        String confirm = "ct-" + Long.toHexString(c.server.random.nextLong());
        SCANNED.put(c.<String>arg(0), confirm);
        c.reply[0] = confirm;
    }

    /** The scanned code confirmed with its confirm token: the web logs in and the user's app hears it. */
    static void IMLogin_twoDimensionCodeConfirm(Call c) {
        String confirm = SCANNED.remove(c.<String>arg(0));
        if (confirm == null || !confirm.equals(c.arg(1))) {
            c.fail(1, -1, null);
            return;
        }
        final long uid = c.uid();
        final Server server = c.server;
        WEB.put(uid, true);
        c.after = () -> server.pushValues(uid, "WebStatus", "notifyWebStatus", true, true);
    }

    /** The phone's answer to a web login waiting for it: confirmed, the web logs in and the app hears it. */
    static void WebStatus_confirmWebLogin(Call c) {
        if (Boolean.TRUE.equals(c.arg(1))) {
            final long uid = c.uid();
            final Server server = c.server;
            WEB.put(uid, true);
            c.after = () -> server.pushValues(uid, "WebStatus", "notifyWebStatus", true, true);
        }
    }

    /** getNotify: a code (not logged in) until the user's web login is confirmed; then 0 with the alerts' setting. */
    static void WebStatus_getNotify(Call c) {
        Boolean notify = WEB.get(c.uid());
        if (notify == null) {
            c.fail(1, -1, null);
        } else {
            c.reply[0] = notify;
        }
    }

    static void WebStatus_setNotify(Call c) {
        WEB.replace(c.uid(), c.<Boolean>arg(0));
    }

    /** The phone logs the web out. */
    static void WebStatus_kickOut(Call c) {
        WEB.remove(c.uid());
    }

    /** The seed's other orgs (otherOrgs) that this user belongs to besides the seed's org. */
    static List<JsonObject> otherOrgs(Server server, long uid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (server.seed.has("otherOrgs")) {
            for (JsonElement e : server.seed.getAsJsonArray("otherOrgs")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                    if (m.getAsLong() == uid) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    /** The seed's org of that id: one of its other orgs, else the seed's org. */
    static JsonObject org(Server server, long id) {
        if (server.seed.has("otherOrgs")) {
            for (JsonElement e : server.seed.getAsJsonArray("otherOrgs")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return server.seed.getAsJsonObject("org");
    }

    /** The user's other orgs have news too (their versions), beside the seed's org (its people's version), whose settings hide the phones of the departments last set. */
    @SuppressWarnings("unchecked")
    static void Contacts_checkNew(Call c) {
        JsonObject own = new JsonObject();
        own.addProperty("orgId", c.server.seed.getAsJsonObject("org").get("id").getAsLong());
        own.add("hideMobileDepts", c.server.seed.get("hiddenPhoneDepts"));
        ((Map<Long, Object>) c.reply[3]).put(own.get("orgId").getAsLong(), Wire.fromJson(own, Wire.arg(c.types[3], 1)));
        ((Map<Long, Object>) c.reply[1]).put(own.get("orgId").getAsLong(), c.server.seed.getAsJsonObject("org").get("userVersion").getAsLong());
        for (JsonObject o : otherOrgs(c.server, c.uid())) {
            long id = o.get("id").getAsLong();
            ((Map<Long, Object>) c.reply[0]).put(id, 1);
            ((Map<Long, Object>) c.reply[1]).put(id, 1L);
            ((Map<Long, Object>) c.reply[2]).put(id, 1L);
            JsonObject conf = new JsonObject();
            conf.addProperty("orgId", id);
            ((Map<Long, Object>) c.reply[3]).put(id, Wire.fromJson(conf, Wire.arg(c.types[3], 1)));
        }
    }

    /**
     * cancelTeam(org, MD5 of the password): only a team (an uncertified org) is dissolved, by its admin with their
     * password; else refused with why. The seed's orgs are certified and no team is made here.
     */
    static void TeamOrgSrv_cancelTeam(Call c) {
        long id = c.<Long>arg(0);
        JsonObject org = org(c.server, id);
        JsonObject u = c.server.user("uid", String.valueOf(c.uid()));
        if (org.get("id").getAsLong() != id || org.get("isAuth").getAsBoolean()) {
            c.ret = 1;
            c.reply[0] = "该单位不是团队，不能解散";
        } else if (!org.has("admin") || org.get("admin").getAsLong() != c.uid()) {
            c.ret = 1;
            c.reply[0] = "只有团队的管理员可以解散团队";
        } else if (!String.format("%032x", new BigInteger(1, md5(u.get("password").getAsString()))).equals(c.arg(1))) {
            c.ret = 1;
            c.reply[0] = "密码错误";
        } else {
            c.server.seed.getAsJsonArray("otherOrgs").remove(org);
        }
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The other orgs of the uid asked (the seed's org comes from seed.json's replies). */
    @SuppressWarnings("unchecked")
    static void BaasOrgCache_GetOrgMapByUid(Call c) {
        for (JsonObject o : otherOrgs(c.server, c.<Long>arg(0))) {
            JsonObject org = new JsonObject();
            org.addProperty("orgName", o.get("name").getAsString());
            org.addProperty("groupId", 0);
            org.addProperty("orgId", o.get("id").getAsLong());
            ((Map<Long, Object>) c.reply[0]).put(o.get("id").getAsLong(), Wire.fromJson(org, Wire.arg(c.types[0], 1)));
        }
    }
}
