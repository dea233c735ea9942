/*
 * Keeps SharedPreferences handles for four separate preference files behind a lazily built
 * singleton: a per-id file for general strings, a per-app log-time file, a fixed float-settings
 * file and a fixed URL file. Each getter or setter first calls its check method, which opens the
 * file on first use. The two set...Id methods change the per-id file names and null the cached
 * handle, so the next access opens the new file. Every write uses apply, and every handle comes
 * from MiniSdk.getContext(), which must be available before any access.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrebex.minisinglesdk.config.MiniSdk;

import java.util.Map;

/**
 * SharedPreferences管理类
 */
public class MiniSharePrefsManager {
    /**
     * volatile, so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile MiniSharePrefsManager singleton = null;
    private SharedPreferences mManager;
    private SharedPreferences mFloatManager;
    private SharedPreferences mLogManager;
    private SharedPreferences mURlManager;

    private String SP_NAME = "";
    private String SP_LOG_NAME = "";
    private String SP_FLOAT_NAME = "my_custom_float";
    private String SP_URL="my_url";

    private MiniSharePrefsManager() {
    }

    /**
     * 单例模式
     *
     * @return 返回单例
     */
    public static MiniSharePrefsManager getInstance() {
        if (singleton == null) {
            synchronized (MiniSharePrefsManager.class) {
                if (singleton == null) {
                    singleton = new MiniSharePrefsManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Switches the general file to custom_<id>; for example, 42 gives custom_42. The handle is
     * dropped only when the name actually changes, so repeated calls with the same id keep the
     * open handle.
     */
    public void setOrgIdAndMiniAppId(int orgId) {
        String sp_name = "custom_" + orgId;
        if (!sp_name.equals(SP_NAME)) {
            SP_NAME = sp_name;
            mManager = null;
        }
    }

    /**
     * Same pattern for the log-time file, named mini_log_time_<appId>.
     */
    public void setLogTimeMiniAppId(int appId) {
        String sp_log_name = "mini_log_time_" + appId;
        if (!sp_log_name.equals(SP_LOG_NAME)) {
            SP_LOG_NAME = sp_log_name;
            mLogManager = null;
        }
    }

    /**
     * 日志和缓存分离
     */
    private void checkLog() {
        if (null == mLogManager) {
            // The file name is whatever was last set.
            mLogManager = MiniSdk.getContext().getSharedPreferences(SP_LOG_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * 默认的情况插入一个公司号和私有空间,插入的一般为用户信息的存储
     */
    private void check() {
        // Opens the file chosen by the last setOrgIdAndMiniAppId call.
        if (null == mManager) {
            mManager = MiniSdk.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    private void checkFloat() {
        if (null == mFloatManager) {
            mFloatManager = MiniSdk.getContext().getSharedPreferences(SP_FLOAT_NAME, Context.MODE_PRIVATE);
        }
    }

    private void checkUrl(){
        if(null==mURlManager){
            mURlManager= MiniSdk.getContext().getSharedPreferences(SP_URL,Context.MODE_PRIVATE);
        }
    }

    public String getString(String key) {
        check();
        // A missing key reads as an empty string here; the numeric getters below default to 0 and
        // the boolean getter to false.
        return mManager.getString(key, "");
    }

    public void setString(String key, String value) {
        check();
        // apply updates the in-memory values at once and writes to disk asynchronously, so a read
        // right after already sees the new value.
        mManager.edit().putString(key, value).apply();
    }

    public long getLogTimeLong(String key) {
        checkLog();
        return mLogManager.getLong(key, 0);
    }

    public void setLogTimeLong(String key, long value) {
        checkLog();
        mLogManager.edit().putLong(key, value).apply();
    }

    public String getFloatString(String key) {
        checkFloat();
        return mFloatManager.getString(key, "");
    }

    public void setFloatString(String key, String value) {
        checkFloat();
        mFloatManager.edit().putString(key, value).apply();
    }

    public int getFloatInt(String key) {
        checkFloat();
        return mFloatManager.getInt(key, 0);
    }

    public void setFloatBoolean(String key, boolean value) {
        checkFloat();
        mFloatManager.edit().putBoolean(key, value).apply();
    }

    public boolean getFloatBoolean(String key) {
        checkFloat();
        return mFloatManager.getBoolean(key, false);
    }

    public void setFloatInt(String key, int value) {
        checkFloat();
        mFloatManager.edit().putInt(key, value).apply();
    }

    public void setFloatLong(String key, long value) {
        checkFloat();
        mFloatManager.edit().putLong(key, value).apply();
    }

    public long getFloatLong(String key) {
        checkFloat();
        return mFloatManager.getLong(key, 0);
    }

    /**
     * setFirstInt and getFirstInt use the fixed my_url file, not the per-id one.
     */
    public  void setFirstInt(String key,int value){
        checkUrl();
        mURlManager.edit().putInt(key, value).apply();
    }

    public int getFirstInt(String key) {
        checkUrl();
        return mURlManager.getInt(key, 0);
    }

    public void removeString(String key) {
        check();
        mManager.edit().remove(key).apply();
    }

    public void clearAll() {
        check();
        // Clears only the current per-id file; the float, log-time and URL files are untouched.
        mManager.edit().clear().apply();
    }

    public void clearFloatAll() {
        checkFloat();
        mFloatManager.edit().clear().apply();
    }


    public void clearLogTimeAll() {
        checkLog();
        mLogManager.edit().clear().apply();
    }
    public Map<String, ?> getAll() {
        check();
        // Returns the entries of the current per-id file only.
        return mManager.getAll();
    }
}
