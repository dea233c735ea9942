/*
 * Lazily creates one process-wide instance that opens a single private SharedPreferences file on
 * first use, then reads and writes typed values through it. Objects are stored as JSON strings via
 * Jsons and read back with a Type supplied by the caller.
 */
package com.belrebex.component.util.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Jsons;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Preferences shared by all accounts of the device, opened on first access.
 */
public class CommonSharePrefsManager {

    private static final String SP_NAME = "youban_common";
    private static CommonSharePrefsManager sInstance;
    private SharedPreferences mManager;

    private CommonSharePrefsManager() {
    }

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized CommonSharePrefsManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommonSharePrefsManager();
        }
        return sInstance;
    }

    /**
     * Not synchronized; concurrent first calls may each fetch the preferences, and the platform
     * returns the same object for the same name.
     */
    private SharedPreferences prefs() {
        if (mManager == null) {
            mManager = ApplicationContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mManager;
    }

    /**
     * Each call returns a new editor, so several puts must share one editor to be written
     * together.
     */
    public SharedPreferences.Editor editor() {
        return prefs().edit();
    }

    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes asynchronously and returns at once; putString uses commit, which blocks
        // until the value is on disk.
        editor().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        editor().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // The single-argument getters default to false, null, 0 and 0L when the key is absent.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    /** Stores an object as JSON; null removes the key. */
    public void setBean(String key, Object obj) {
        if (obj == null) {
            // Removal uses apply while storing uses commit, so a removal can return before it is
            // on disk.
            editor().remove(key).apply();
        } else {
            editor().putString(key, Jsons.toJson(obj)).commit();
        }
    }

    public <T> T getBean(String key, Type typeOfT) {
        String result = prefs().getString(key, null);
        // A missing or empty string gives null; malformed JSON is passed to Gson, which throws.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return Jsons.fromJson(result, typeOfT);
    }
}
