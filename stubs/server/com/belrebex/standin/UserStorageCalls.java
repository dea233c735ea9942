// Stand-in for the app's servers (AACE), not available here: the user storage center. Each user's 特别关注
// people (added one or many, removed by uid) kept under a version that grows with each change and listed with it
// (the main screen reads them at login); the recent receivers (the people of the reminders the user made, each
// reminder's under its id, the newest id the version); the org a user picked at the first login; each user's
// personal setting (whether their org is shown) as last set, read by uid or by many uids.
package com.belrebex.standin;

import com.belrebex.protocol.userstoragecenter.PersonalSetting;
import com.belrebex.protocol.userstoragecenter.StorageUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class UserStorageCalls {

    /** each user's 特别关注 people (uid to name) and the version of that list */
    private static final Map<Long, Map<String, String>> ATTENTION = new ConcurrentHashMap<>();
    private static final Map<Long, Long> VERSIONS = new ConcurrentHashMap<>();
    /** the org each user picked */
    private static final Map<Long, Long> ORGS = new ConcurrentHashMap<>();

    private UserStorageCalls() {
    }

    private static Map<String, String> attention(Call c) {
        return ATTENTION.computeIfAbsent(c.uid(), k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static long changed(Call c) {
        return VERSIONS.merge(c.uid(), 1L, Long::sum);
    }

    /** The people added (uid to name): kept, the new version back; succ true (the app takes false as over the limit). */
    private static synchronized void attend(Call c, Map<String, String> people) {
        attention(c).putAll(people);
        c.reply[0] = true;
        c.reply[1] = changed(c);
    }

    static void UserStorageCenter_addUserAttention(Call c) {
        attend(c, Collections.singletonMap(c.<String>arg(0), c.<String>arg(1) == null ? "" : c.<String>arg(1)));
    }

    static void UserStorageCenter_addUserAttentionBatch(Call c) {
        attend(c, c.<Map<String, String>>arg(0));
    }

    /** One taken off by uid, the new version back. */
    synchronized static void UserStorageCenter_delUserAttention(Call c) {
        attention(c).remove(c.<String>arg(0));
        c.reply[0] = changed(c);
    }

    /** The version and the people kept (the app replaces its list when the version differs from the one it sent). */
    static void UserStorageCenter_getUserAttention(Call c) {
        ArrayList<StorageUser> users = new ArrayList<>();
        synchronized (attention(c)) {
            for (Map.Entry<String, String> p : attention(c).entrySet()) {
                StorageUser u = new StorageUser();
                u.setUid(p.getKey());
                u.setName(p.getValue().isEmpty() ? c.server.userName(p.getKey()) : p.getValue());
                users.add(u);
            }
        }
        c.reply[0] = VERSIONS.getOrDefault(c.uid(), 0L);
        c.reply[1] = users;
    }

    /** The recent receivers, when there are newer than the version sent (startId), with the newest as the version. */
    static void UserStorageCenter_getRecentContacts(Call c) {
        TreeMap<Long, ArrayList<StorageUser>> sent = RemindCalls.receivers(c);
        long since = c.arg(2) == null ? 0 : c.<Long>arg(2);
        long last = sent.isEmpty() ? 0 : sent.lastKey();
        c.reply[0] = last > since ? sent : new TreeMap<Long, ArrayList<StorageUser>>();
        c.reply[1] = Math.max(last, since);
    }

    static void UserStorageCenter_setUidOrg(Call c) {
        ORGS.put(c.uid(), c.<Long>arg(0));
    }

    /** each user's personal setting as last set, with its version */
    private static final Map<String, PersonalSetting> SETTINGS = new ConcurrentHashMap<>();
    private static final Map<String, Long> SETTING_VERSIONS = new ConcurrentHashMap<>();

    static void UserStorageCenter_setPersonalSetting(Call c) {
        SETTINGS.put(String.valueOf(c.uid()), c.<PersonalSetting>arg(0));
        c.reply[0] = SETTING_VERSIONS.merge(String.valueOf(c.uid()), 1L, Long::sum);
    }

    /** The setting of the uid asked (0, the asker's own) as last set, with its version; none set, the default. */
    static void UserStorageCenter_getPersonalSetting(Call c) {
        String uid = c.arg(0) == null || c.<Long>arg(0) == 0 ? String.valueOf(c.uid()) : String.valueOf(c.<Long>arg(0));
        if (SETTINGS.containsKey(uid)) {
            c.reply[0] = SETTINGS.get(uid);
            c.reply[1] = SETTING_VERSIONS.get(uid);
        }
    }

    /** The settings of the uids asked that have set one. */
    static void UserStorageCenter_getPersonalSettingBatch(Call c) {
        TreeMap<String, PersonalSetting> set = new TreeMap<>();
        for (String uid : c.<List<String>>arg(0)) {
            if (SETTINGS.containsKey(uid)) {
                set.put(uid, SETTINGS.get(uid));
            }
        }
        c.reply[0] = set;
    }
}
