/*
 * Lazily created singleton that routes string storage to SharedPreferences files named from the
 * ids given to setOrgIdAndMiniAppId. Each method picks the global file (app and user) or the org
 * file through its isGlobal flag. That call must come before any read or write, and each later
 * call redirects all following access.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrebex.component.ApplicationContext;

import java.util.Map;

/**
 * 小程序存储: 按用户和小程序分开保存, 非全局数据再按公司分开
 */
public class MiniSharePrefsManager {

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile MiniSharePrefsManager sInstance;

    private String mOrgName = "";
    private String mGlobalName = "";

    private MiniSharePrefsManager() {
    }

    public static MiniSharePrefsManager getInstance() {
        if (sInstance == null) {
            synchronized (MiniSharePrefsManager.class) {
                if (sInstance == null) {
                    sInstance = new MiniSharePrefsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 切换当前公司、小程序和用户, 之后的读写使用对应的存储文件
     */
    public void setOrgIdAndMiniAppId(long orgId, int appId, String userId) {
        // For example, orgId 7, appId 3 and userId "u1" give "mini_storage_3_u1" and
        // "mini_storage_7_3_u1".
        mGlobalName = "mini_storage_" + appId + "_" + userId;
        mOrgName = "mini_storage_" + orgId + "_" + appId + "_" + userId;
    }

    private SharedPreferences prefs(boolean isGlobal) {
        return ApplicationContext.getInstance().getSharedPreferences(isGlobal ? mGlobalName : mOrgName,
                Context.MODE_PRIVATE);
    }

    public void setString(String key, String value, boolean isGlobal) {
        // apply writes to disk in the background, while getString sees the new value at once.
        prefs(isGlobal).edit().putString(key, value).apply();
    }

    /**
     * 不存在时返回空串
     */
    public String getString(String key, boolean isGlobal) {
        return prefs(isGlobal).getString(key, "");
    }

    public void removeString(String key, boolean isGlobal) {
        prefs(isGlobal).edit().remove(key).apply();
    }

    public Map<String, ?> getAll(boolean isGlobal) {
        return prefs(isGlobal).getAll();
    }

    public void clearAll(boolean isGlobal) {
        prefs(isGlobal).edit().clear().apply();
    }
}
