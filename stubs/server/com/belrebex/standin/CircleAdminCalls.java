// Stand-in for the app's servers (AACE), not available here: the work circle's admin settings of an org as its
// admin sets them (WorkCircleAdminManager, CircleApiWrapper) - the sensitive words, the members gagged (until a
// time, or for ever at -1) and the members and departments restricted - read back as kept; a member's status
// and gag check answered from them, a gagged member's post refused (WORK_CER_USER_GAG), and a post or comment
// holding one of the org's words refused (WORK_CER_WORD_SHIELD).
package com.belrebex.standin;

import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CircleAdminCalls {

    /** What one org's admins set. */
    private static final class Org {
        final List<String> words = new ArrayList<String>();
        final List<WQGagUserInfo> gags = new ArrayList<WQGagUserInfo>();
        final List<String> shieldUsers = new ArrayList<String>();
        final List<Long> shieldDepts = new ArrayList<Long>();
    }

    private static final Map<Long, Org> ORGS = new ConcurrentHashMap<Long, Org>();

    private CircleAdminCalls() {
    }

    private static Org org(Call c) {
        return ORGS.computeIfAbsent(c.<Long>arg(0), k -> new Org());
    }

    /** getOrgSensitive(orgId): the words, the last added first. */
    static void WorkCircle_getOrgSensitive(Call c) {
        Org o = org(c);
        synchronized (o) {
            c.reply[0] = new ArrayList<String>(o.words);
        }
    }

    /** addOrgSensitive(orgId, words): each new one kept first. */
    static void WorkCircle_addOrgSensitive(Call c) {
        Org o = org(c);
        synchronized (o) {
            for (String w : c.<List<String>>arg(1)) {
                if (!o.words.contains(w)) {
                    o.words.add(0, w);
                }
            }
        }
    }

    /** delOrgSensitive(orgId, word): that word taken off. */
    static void WorkCircle_delOrgSensitive(Call c) {
        Org o = org(c);
        synchronized (o) {
            o.words.remove(c.<String>arg(1));
        }
    }

    /** getOrgGagList(orgId): the members gagged, the last set first. */
    static void WorkCircle_getOrgGagList(Call c) {
        Org o = org(c);
        synchronized (o) {
            c.reply[0] = new ArrayList<WQGagUserInfo>(o.gags);
        }
    }

    /** setOrgUserGag(orgId, uid, reason, endTime): that member gagged until then (his earlier gag replaced). */
    static void WorkCircle_setOrgUserGag(Call c) {
        WQGagUserInfo gag = Wire.fill(new WQGagUserInfo());
        gag.setUid(c.<String>arg(1));
        gag.setName(c.server.userName(gag.getUid()));
        gag.setDesc(c.<String>arg(2));
        gag.setEndTime(c.<Long>arg(3));
        Org o = org(c);
        synchronized (o) {
            o.gags.removeIf(g -> g.getUid().equals(gag.getUid()));
            o.gags.add(0, gag);
        }
    }

    /** delOrgUserGag(orgId, uid): that member's gag lifted. */
    static void WorkCircle_delOrgUserGag(Call c) {
        Org o = org(c);
        synchronized (o) {
            o.gags.removeIf(g -> g.getUid().equals(c.<String>arg(1)));
        }
    }

    /** getOrgShieldList(orgId): the members and the departments restricted, with their names. */
    static void WorkCircle_getOrgShieldList(Call c) {
        List<WQShieldUserInfo> users = new ArrayList<WQShieldUserInfo>();
        List<WQShieldDeptInfo> depts = new ArrayList<WQShieldDeptInfo>();
        Org o = org(c);
        synchronized (o) {
            for (String uid : o.shieldUsers) {
                WQShieldUserInfo u = Wire.fill(new WQShieldUserInfo());
                u.setUid(uid);
                u.setName(c.server.userName(uid));
                users.add(u);
            }
            for (long id : o.shieldDepts) {
                WQShieldDeptInfo d = Wire.fill(new WQShieldDeptInfo());
                d.setDeptId(id);
                d.setName(deptName(c, id));
                depts.add(d);
            }
        }
        c.reply[0] = users;
        c.reply[1] = depts;
    }

    /** setOrgShield(orgId, deptIds, userIds) as the app sends it: the whole restricted lists, replaced. */
    static void WorkCircle_setOrgShield(Call c) {
        Org o = org(c);
        synchronized (o) {
            o.shieldDepts.clear();
            o.shieldDepts.addAll(c.<List<Long>>arg(1));
            o.shieldUsers.clear();
            o.shieldUsers.addAll(c.<List<String>>arg(2));
        }
    }

    /**
     * getOrgUserStatus(orgId): whether the user is gagged now, then whether the circle is closed to him, which the
     * app reads as its gag (CircleApiWrapper): gagged, or restricted himself or by his department.
     */
    static void WorkCircle_getOrgUserStatus(Call c) {
        boolean gagged = gagged(c, String.valueOf(c.uid()));
        c.reply[0] = gagged;
        c.reply[1] = gagged || shielded(c, String.valueOf(c.uid()));
    }

    /** checkOrgUserGag(orgId): whether the user is gagged now. */
    static void WorkCircle_checkOrgUserGag(Call c) {
        c.reply[0] = gagged(c, String.valueOf(c.uid()));
    }

    /** Whether that member has a gag in force: for ever (-1) or until a time to come. */
    static boolean gagged(Call c, String uid) {
        Org o = org(c);
        synchronized (o) {
            for (WQGagUserInfo g : o.gags) {
                if (g.getUid().equals(uid) && (g.getEndTime() == -1 || g.getEndTime() > System.currentTimeMillis())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether that text holds one of the org's sensitive words. */
    static boolean forbidden(Call c, String text) {
        Org o = org(c);
        synchronized (o) {
            for (String w : o.words) {
                if (text != null && text.contains(w)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shielded(Call c, String uid) {
        Org o = org(c);
        synchronized (o) {
            if (o.shieldUsers.contains(uid)) {
                return true;
            }
            for (String id : SeedCalls.departmentIds(c.server.user("uid", uid))) {
                if (o.shieldDepts.contains(Long.parseLong(id.trim()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String deptName(Call c, long id) {
        for (JsonElement e : c.server.seed.getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return String.valueOf(id);
    }
}
