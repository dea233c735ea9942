/*
 * Stores and reads simple key/value settings in an Android SharedPreferences file chosen per
 * signed-in user, through one lazily created shared instance. Each accessor first calls checkNull,
 * which opens and caches the file on first use and reports true while no user id is known; in that
 * case reads return the caller's default or an empty value and writes are dropped. recycle clears
 * the cache so the next access reopens a file for whoever is then signed in. Objects and maps are
 * kept as JSON strings through Jsons.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.sharedpreferences.CommonSharePrefsManager;

import java.lang.reflect.Type;
import java.util.Map;

public class SharePrefsManager {

    private static final String SP_NAME = "youban";
    /**
     * Set on the first getInstance call and reset to null by recycle, so the next getInstance
     * builds a fresh instance.
     */
    private static SharePrefsManager sInstance = null;
    private static CommonSharePrefsManager sCommonInstance = null;
    /**
     * The user's preferences file, opened lazily by checkNull; it stays null until a user id
     * exists.
     */
    private SharedPreferences mManager;

    private SharePrefsManager() {
    }

    public static SharePrefsManager getInstance() {
        if (sInstance == null) {
            sInstance = new SharePrefsManager();
        }
        return sInstance;
    }

    /**
     * Common store that editor falls back to when no user-specific file can be opened.
     */
    public static CommonSharePrefsManager getCommonInstance() {
        if (sCommonInstance == null) {
            sCommonInstance = CommonSharePrefsManager.getInstance();
        }

        return sCommonInstance;
    }

    public boolean contains(String key) {
        if (checkNull()) {
            return false;
        }
        return mManager.contains(key);
    }

    public void putBoolean(String key, boolean bl) {
        if (checkNull()) {
            return;
        }
        mManager.edit().putBoolean(key, bl).apply();
    }

    public void putString(String key, String str) {
        if (checkNull()) {
            return;
        }
        // Uses commit, so unlike the other put methods the write reaches disk before this returns.
        mManager.edit().putString(key, str).commit();
    }

    public void putInt(String key, int num) {
        if (checkNull()) {
            return;
        }
        mManager.edit().putInt(key, num).apply();
    }

    public void putLong(String key, long num) {
        if (checkNull()) {
            return;
        }
        mManager.edit().putLong(key, num).apply();
    }

    public long getLong(String key) {
        if (checkNull()) {
            return 0L;
        }
        return mManager.getLong(key, 0);
    }

    public long getLong(String key, long def) {
        if (checkNull()) {
            return def;
        }
        return mManager.getLong(key, def);
    }

    public int getInt(String key) {
        if (checkNull()) {
            return 0;
        }
        return mManager.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        if (checkNull()) {
            return def;
        }
        return mManager.getInt(key, def);
    }

    /**
     * With no user id the returned editor writes to the common store instead of a user file, so
     * changes made before a user id exists land there.
     */
    public SharedPreferences.Editor editor() {
        if (checkNull()) {
            return getCommonInstance().editor();
        }
        return mManager.edit();
    }

    public String getString(String key) {
        if (checkNull()) {
            return "";
        }
        return mManager.getString(key, "");
    }

    public String getString(String key, String def) {
        // Opens the store through checkNull() and returns def while no user id is known.
        if (checkNull()) {
            return def;
        }
        return mManager.getString(key, def);
    }

    public boolean getBoolean(String key) {
        if (checkNull()) {
            return false;
        }
        // A missing key yields false directly, without reading a stored value.
        if (!mManager.contains(key)) {
            return false;
        }
        return mManager.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        if (checkNull()) {
            return def;
        }
        if (!mManager.contains(key)) {
            return def;
        }
        return mManager.getBoolean(key, def);
    }

    /**
     * Returns true only when the file is not open yet and no user id is available; otherwise it
     * opens the file once and caches it in mManager. The name is SP_NAME followed by host plus
     * user id, or by the user id alone for an empty or default host: user 42 on host a.example
     * opens youbana.example42, while on the default host it opens youban42.
     */
    public boolean checkNull() {
        if (mManager == null) {
            String userId = AccountUtils.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                return true;
            }
            String host = ConnectHolder.get().getAllotHost();

            // preferences are kept per allot host and user, except for the default host
            if (!TextUtils.isEmpty(host) && !host.equals("allothost.example")) {
                host += userId;
            } else {
                host = userId;
            }

            mManager = ApplicationContext.getInstance().getSharedPreferences(SP_NAME + host,
                    Context.MODE_PRIVATE);
        }
        return false;
    }

    /**
     * Clears the singleton and the cached file, so a later access opens the file for the
     * then-current user; code still holding this instance reopens lazily as well.
     */
    public void recycle() {
        sInstance = null;
        mManager = null;
    }

    public void setBean(String key, Object obj) {
        if (checkNull()) {
            return;
        }
        if (obj == null) {
            // A null object removes the key, so getBean later returns null for it.
            editor().remove(key).apply();
        } else {
            editor().putString(key, Jsons.toJson(obj)).commit();
        }
    }

    public <T> T getBean(String key, Type typeOfT) {
        if (checkNull()) {
            return null;
        }
        // A missing key and an empty string both map to null before any parsing.
        String result = mManager.getString(key, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return Jsons.fromJson(result, typeOfT);
    }

    public void setMap(String key, Map map) {
        if (checkNull()) {
            return;
        }
        if (map == null) {
            editor().remove(key).apply();
        } else {
            editor().putString(key, Jsons.mapToJson(map)).apply();
        }
    }

    public <T> T getMap(String key, Type typeOfT) {
        if (checkNull()) {
            return null;
        }
        String result = mManager.getString(key, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return Jsons.mapFromJson(result, typeOfT);
    }

    public void remove(String key) {
        if (checkNull()) {
            return;
        }
        mManager.edit().remove(key).apply();
    }

    /**
     * Returns the cached file without calling checkNull, so it is null until some other method has
     * opened it.
     */
    public SharedPreferences getmManager() {
        return mManager;
    }

}
