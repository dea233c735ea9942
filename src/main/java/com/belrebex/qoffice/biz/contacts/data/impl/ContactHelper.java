package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.google.common.base.Joiner;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the contacts version maps (org id to version) of the logged-in user, cached in memory and
 * saved in the user's preferences, and builds the search text of a user.
 */
public enum ContactHelper {
    INSTANCE;

    private static final String ORG_VER_MAP = "orgvermap";
    private static final String USER_VER_MAP = "uservermap";
    private static final String DIRECT_VER_MAP = "directvermap";

    private final Map<String, TreeMap<Long, Long>> mVerMaps = new HashMap<>();

    public static ContactHelper instance() {
        return INSTANCE;
    }

    /**
     * The saved map under key; an empty map when none is saved. Callers change a copy and save it
     * back with setVerMap.
     */
    public synchronized TreeMap<Long, Long> getVerMap(String key) {
        TreeMap<Long, Long> map = mVerMaps.get(key);
        if (map == null) {
            Type type = new TypeToken<TreeMap<Long, Long>>() {
            }.getType();
            map = SharePrefsManager.getInstance().getMap(key, type);
            if (map == null) {
                map = new TreeMap<>();
            }
            mVerMaps.put(key, map);
        }
        return new TreeMap<>(map);
    }

    public synchronized void setVerMap(String key, TreeMap<Long, Long> map) {
        TreeMap<Long, Long> value = map == null ? new TreeMap<Long, Long>() : new TreeMap<>(map);
        mVerMaps.put(key, value);
        SharePrefsManager.getInstance().setMap(key, value);
    }

    public TreeMap<Long, Long> getOrgVerMap() {
        return getVerMap(ORG_VER_MAP);
    }

    public void updateOrgVerMap(TreeMap<Long, Long> orgVerMap) {
        setVerMap(ORG_VER_MAP, orgVerMap);
    }

    public TreeMap<Long, Long> getUserVerMap() {
        return getVerMap(USER_VER_MAP);
    }

    public void setUserVerMap(TreeMap<Long, Long> userVerMap) {
        setVerMap(USER_VER_MAP, userVerMap);
    }

    public TreeMap<Long, Long> getDirectVerMap() {
        return getVerMap(DIRECT_VER_MAP);
    }

    public void setDirectVerMap(TreeMap<Long, Long> directVerMap) {
        setVerMap(DIRECT_VER_MAP, directVerMap);
    }

    /**
     * Drops the cached maps, so the next user reads its own.
     */
    public synchronized void recycle() {
        mVerMaps.clear();
    }

    /**
     * The text a user is found by: name, pinyin, initials, phones, email and title joined by "|".
     */
    public String getContent(User user) {
        return Joiner.on("|").useForNull("").join(user.getName(), user.getPinyin(), user.getShortPinyin(),
                user.getMobile(), user.getShortNum(), user.getShortNum2(), user.getWorkPhone(),
                user.getWorkPhone2(), user.getEmail(), user.getTitle());
    }
}
