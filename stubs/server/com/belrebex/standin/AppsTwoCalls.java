// Stand-in for the app's servers (AACE), not available here: work bench apps as their services keep
// them - wage slips and the wage password (with its SMS check code), invoice titles (each its code from its data), the screens online
// for cast screen and each user's collections; the data they start from is apps2.json.
package com.belrebex.standin;

import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AppsTwoCalls {

    private static JsonObject data;

    private AppsTwoCalls() {
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("apps2.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    private static final int MAX_PASSWORD_TRIES = 5;

    /** uid -> wage password; none yet: the user has still to set the first one */
    private static final Map<Long, String> wagePasswords = new ConcurrentHashMap<Long, String>();
    /** uid -> wrong wage passwords in a row */
    private static final Map<Long, Integer> wageTries = new ConcurrentHashMap<Long, Integer>();
    /** uid -> the last wage check code sent */
    private static final Map<Long, String> wageCodes = new ConcurrentHashMap<Long, String>();
    /** uid -> wage slip id -> read; the slips are the seed's, each of one person in one org */
    private static final Map<Long, Map<Long, Boolean>> wageRead = new ConcurrentHashMap<Long, Map<Long, Boolean>>();
    /** uid -> deleted wage slip ids */
    private static final Map<Long, List<Long>> wageDeleted = new ConcurrentHashMap<Long, List<Long>>();
    /** title id -> [org id, uid of its maker, the title] */
    private static final Map<Long, Object[]> titles = new LinkedHashMap<Long, Object[]>();
    private static long lastTitleId;
    /** uid -> its collections, newest last */
    private static final Map<Long, List<CollectInfo>> collections = new ConcurrentHashMap<Long, List<CollectInfo>>();

    // ------------------------------------------------------------------ wage (SalaryNote, VerificationCode)

    /** Whether the seed's slip is the asker's in the org the app names first. */
    private static boolean mine(Call c, JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        return o.get("uid").getAsLong() == c.uid() && o.get("orgId").getAsLong() == c.<Long>arg(0);
    }

    private static List<SalaryListCo> slips(Call c) throws IOException {
        List<SalaryListCo> out = new ArrayList<SalaryListCo>();
        for (JsonElement e : data().getAsJsonArray("wages")) {
            SalaryListCo s = (SalaryListCo) Wire.fromJson(e, SalaryListCo.class);
            if (!mine(c, e) || wageDeleted.containsKey(c.uid()) && wageDeleted.get(c.uid()).contains(s.getId())) {
                continue;
            }
            Boolean read = wageRead.containsKey(c.uid()) ? wageRead.get(c.uid()).get(s.getId()) : null;
            s.setIsRead(read != null && read);
            out.add(s);
        }
        return out;
    }

    static void SalaryNote_list(Call c) throws IOException {
        c.reply[0] = new ArrayList<SalaryListCo>(slips(c));
    }

    /** (orgId, slip id, mark read) -> the asker's slip with its amounts; a slip not there fails. */
    static void SalaryNote_getDetail(Call c) throws IOException {
        long id = c.<Long>arg(1);
        for (JsonElement e : data().getAsJsonArray("wages")) {
            SalaryDetailCo d = (SalaryDetailCo) Wire.fromJson(e, SalaryDetailCo.class);
            if (e.getAsJsonObject().get("id").getAsLong() == id && mine(c, e) && !(wageDeleted.containsKey(c.uid())
                    && wageDeleted.get(c.uid()).contains(id))) {
                if (Boolean.TRUE.equals(c.<Boolean>arg(2))) {
                    wageRead.computeIfAbsent(c.uid(), k -> new ConcurrentHashMap<Long, Boolean>()).put(id, true);
                }
                c.reply[0] = d;
                return;
            }
        }
        c.fail(404, -1, null);
    }

    static void SalaryNote_delSalaryRecord(Call c) {
        wageDeleted.computeIfAbsent(c.uid(), k -> Collections.synchronizedList(new ArrayList<Long>())).add(c.<Long>arg(1));
    }

    static void VerificationCode_checkUserFirstLogin(Call c) {
        c.reply[0] = !wagePasswords.containsKey(c.<Long>arg(0));
    }

    /** A check code to the user's phone, made as the login's are. */
    static void VerificationCode_SendVerificationCode(Call c) {
        long uid = c.<Long>arg(0);
        for (JsonElement e : c.server.seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                wageCodes.put(uid, LoginCalls.code(c.server, e.getAsJsonObject().get("mobile").getAsString()));
                return;
            }
        }
        c.fail(404, -1, null);
    }

    static void VerificationCode_verifyCode(Call c) {
        c.reply[0] = c.<String>arg(2) != null && c.<String>arg(2).equals(wageCodes.get(c.<Long>arg(0)));
    }

    static void VerificationCode_setPassword(Call c) {
        wagePasswords.put(c.<Long>arg(1), c.<String>arg(2));
        wageTries.remove(c.<Long>arg(1));
    }

    /** (my uid, target uid, password) -> tries so far, the most tries, right. */
    static void VerificationCode_verifyPassword(Call c) {
        long uid = c.<Long>arg(1);
        boolean right = c.<String>arg(2) != null && c.<String>arg(2).equals(wagePasswords.get(uid));
        int tries = right ? 0 : (wageTries.containsKey(uid) ? wageTries.get(uid) : 0) + 1;
        wageTries.put(uid, tries);
        c.reply[0] = tries;
        c.reply[1] = MAX_PASSWORD_TRIES;
        c.reply[2] = right && tries <= MAX_PASSWORD_TRIES;
    }

    // ------------------------------------------------------------------ invoice titles (InvoiceTitle)

    /** A title's code (its card's QR code): the title's data, a line each. */
    private static String rqCode(InvoiceTitleInfo t) {
        StringBuilder b = new StringBuilder();
        String[][] lines = {{"名称", t.getOrgName()}, {"税号", t.getTaxNumber()}, {"地址", t.getAddress()},
                {"电话", t.getMobile()}, {"开户银行", t.getBankName()}, {"银行账号", t.getBankAccount()}};
        for (String[] line : lines) {
            if (line[1] != null && !line[1].isEmpty()) {
                b.append(b.length() == 0 ? "" : "\n").append(line[0]).append('：').append(line[1]);
            }
        }
        return b.toString();
    }

    /** (orgId, title) -> the new title's id; the title gets its code. */
    static void InvoiceTitle_addInvoiceTitle(Call c) {
        InvoiceTitleInfo t = c.arg(1);
        t.setRqCode(rqCode(t));
        synchronized (titles) {
            t.setTitleId(++lastTitleId);
            titles.put(t.getTitleId(), new Object[]{c.<Long>arg(0), c.uid(), t});
        }
        c.reply[0] = t.getTitleId();
    }

    static void InvoiceTitle_editInvoiceTitle(Call c) {
        InvoiceTitleInfo t = c.arg(1);
        synchronized (titles) {
            Object[] old = titles.get(t.getTitleId());
            if (old == null) {
                c.fail(404, -1, null);
                return;
            }
            t.setRqCode(rqCode(t));
            old[2] = t;
        }
        c.reply[0] = t.getRqCode();
    }

    static void InvoiceTitle_deleteInvoiceTitle(Call c) {
        synchronized (titles) {
            titles.remove(c.<Long>arg(1));
        }
    }

    /** The org's shared titles and the caller's own personal ones. */
    static void InvoiceTitle_getInvoiceTitleList(Call c) {
        ArrayList<InvoiceTitleInfo> out = new ArrayList<InvoiceTitleInfo>();
        synchronized (titles) {
            for (Object[] t : titles.values()) {
                InvoiceTitleInfo info = (InvoiceTitleInfo) t[2];
                if (((Long) t[0]) == c.<Long>arg(0).longValue() && (!info.getIsPersonal() || ((Long) t[1]) == c.uid())) {
                    out.add(info);
                }
            }
        }
        c.reply[0] = out;
    }

    // ------------------------------------------------------------------ cast screen (JiltScreenDevice)

    /** The screens of the user's org that are on (the seed's). */
    static void JiltScreenDevice_getUserDeviceOnline(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().get("screens"), c.types[0]);
    }

    // ------------------------------------------------------------------ collections (Collect)

    /** The user's collections, at first those apps2.json names for the user. */
    private static List<CollectInfo> collectionsOf(Call c) throws IOException {
        List<CollectInfo> l = collections.get(c.uid());
        if (l == null) {
            l = Collections.synchronizedList(new ArrayList<CollectInfo>());
            for (JsonElement e : data().getAsJsonArray("collections")) {
                if (e.getAsJsonObject().get("owner").getAsLong() == c.uid()) {
                    l.add((CollectInfo) Wire.fromJson(e, CollectInfo.class));
                }
            }
            collections.put(c.uid(), l);
        }
        return l;
    }

    private static void collect(Call c, CollectInfo info) throws IOException {
        if (info.getCollectTime() == 0) {
            info.setCollectTime(System.currentTimeMillis());
        }
        List<CollectInfo> l = collectionsOf(c);
        synchronized (l) {
            for (int i = l.size() - 1; i >= 0; i--) {
                if (l.get(i).getUniqueId().equals(info.getUniqueId())) {
                    l.remove(i);
                }
            }
            l.add(info);
        }
    }

    static void Collect_addInfo(Call c) throws IOException {
        collect(c, c.<CollectInfo>arg(0));
    }

    static void Collect_addInfos(Call c) throws IOException {
        for (CollectInfo info : c.<List<CollectInfo>>arg(0)) {
            collect(c, info);
        }
    }

    static void Collect_delInfo(Call c) throws IOException {
        List<CollectInfo> l = collectionsOf(c);
        synchronized (l) {
            for (int i = l.size() - 1; i >= 0; i--) {
                if (l.get(i).getUniqueId().equals(c.<String>arg(0))) {
                    l.remove(i);
                }
            }
        }
    }

    static void Collect_clearAllInfo(Call c) throws IOException {
        collectionsOf(c).clear();
    }

    /** (before this collect time, 0 for the newest; at most this many) -> newest first, and whether more are older. */
    static void Collect_getData(Call c) throws IOException {
        long before = c.<Long>arg(0) == null ? 0 : c.<Long>arg(0);
        long count = c.<Long>arg(1) == null ? 20 : c.<Long>arg(1);
        List<CollectInfo> l = new ArrayList<CollectInfo>(collectionsOf(c));
        Collections.reverse(l);
        ArrayList<CollectInfo> out = new ArrayList<CollectInfo>();
        boolean more = false;
        for (CollectInfo info : l) {
            if (before > 0 && info.getCollectTime() >= before) {
                continue;
            }
            if (out.size() == count) {
                more = true;
                break;
            }
            out.add(info);
        }
        c.reply[0] = out;
        c.reply[1] = more;
    }
}
