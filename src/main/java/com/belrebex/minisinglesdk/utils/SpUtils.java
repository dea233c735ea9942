/*
 * Persists mini-app state through MiniSharePrefsManager, converting maps, lists and beans to and
 * from JSON with Jsons. Two ordered maps of PopFragmentDataBean keyed by id are kept: the floating
 * mini apps and the currently open ones. Each change loads the whole map, edits it and writes it
 * back, so every call re-reads storage, and a stored empty string reads back as an empty map.
 * Other methods store per-mini-app values under a fixed prefix joined to the name or app id. Each
 * key is read back with the same accessor family (Float, plain or First) it was written with.
 */
package com.belrebex.minisinglesdk.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.model.MenuBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PerformBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpUtils {

    /**
     * Adds or replaces the entry for Id. An existing Id keeps its place in the LinkedHashMap's
     * order; a new one goes to the end.
     */
    public static void putFloatMiniApp(String Id, PopFragmentDataBean bean) {
        LinkedHashMap<String, PopFragmentDataBean> datas = loadFloatMiniApp();
        datas.put(Id, bean);
        String str = Jsons.toJson(datas);
        MiniSharePrefsManager.getInstance().setFloatString("float_mini_app", str);
    }

    /**
     * Rewrites the store even when Id is absent; a null Id matches no key.
     */
    public static void removeFloatMiniApp(String Id) {
        LinkedHashMap<String, PopFragmentDataBean> datas = loadFloatMiniApp();
        Iterator<Map.Entry<String, PopFragmentDataBean>> it = datas.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PopFragmentDataBean> item = it.next();
            if (item.getKey().equals(Id)) {
                it.remove();
            }
        }
        String str = Jsons.toJson(datas);
        MiniSharePrefsManager.getInstance().setFloatString("float_mini_app", str);
    }

    /**
     * An absent value, an empty string and a null parse result all give a new empty map, so
     * callers can change the result without null checks. Changes are kept only if written back by
     * a put or remove method.
     */
    public static LinkedHashMap<String, PopFragmentDataBean> loadFloatMiniApp() {
        String json = MiniSharePrefsManager.getInstance().getFloatString("float_mini_app");
        if (!TextUtils.isEmpty(json)) {
            LinkedHashMap<String, PopFragmentDataBean> datas = Jsons.fromJson(
                    json, new TypeToken<LinkedHashMap<String, PopFragmentDataBean>>() {
                    }.getType());
            if (datas != null) {
                return datas;
            }
        }
        return new LinkedHashMap<>();
    }


    /**
     * An empty string here makes loadFloatMiniApp return an empty map.
     */
    public static void ClearFloatView() {
        MiniSharePrefsManager.getInstance().setFloatString("float_mini_app", "");
    }

    /**
     * Linear scan of the keys; an empty map returns false at once.
     */
    public static boolean hasAddFloat(String miniName) {
        LinkedHashMap<String, PopFragmentDataBean> datas = loadFloatMiniApp();
        boolean has = false;
        if (datas.size() == 0) {
            return false;
        } else {
            Iterator<String> iterator = datas.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals(miniName)) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    public static boolean hasFloatData() {
        LinkedHashMap<String, PopFragmentDataBean> datas = loadFloatMiniApp();
        return datas.size() > 0;
    }

    /**
     * True only with exactly five entries: 4 or 6 both give false.
     */
    public static boolean hasMaxData() {
        LinkedHashMap<String, PopFragmentDataBean> datas = loadFloatMiniApp();
        return datas.size() == 5;
    }

    /**
     * Same read-modify-write as putFloatMiniApp, but on current_open_mini_app, which is
     * independent of float_mini_app.
     */
    public static void addCurrentOpenFloat(String Id, PopFragmentDataBean bean) {
        LinkedHashMap<String, PopFragmentDataBean> datas = getCurrentOpenFloat();
        datas.put(Id, bean);
        String str = Jsons.toJson(datas);
        MiniSharePrefsManager.getInstance().setFloatString("current_open_mini_app", str);
    }

    public static void removeCurrentOpenFloat(String Id) {
        LinkedHashMap<String, PopFragmentDataBean> datas = getCurrentOpenFloat();
        Iterator<Map.Entry<String, PopFragmentDataBean>> it = datas.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, PopFragmentDataBean> item = it.next();
            if (item.getKey().equals(Id)) {
                it.remove();
            }
        }
        String str = Jsons.toJson(datas);
        MiniSharePrefsManager.getInstance().setFloatString("current_open_mini_app", str);
    }

    public static LinkedHashMap<String, PopFragmentDataBean> getCurrentOpenFloat() {
        String json = MiniSharePrefsManager.getInstance().getFloatString("current_open_mini_app");
        if (!TextUtils.isEmpty(json)) {
            LinkedHashMap<String, PopFragmentDataBean> datas = Jsons.fromJson(
                    json, new TypeToken<LinkedHashMap<String, PopFragmentDataBean>>() {
                    }.getType());
            if (datas != null) {
                return datas;
            }
        }
        return new LinkedHashMap<>();
    }

    public static boolean hasCurrentOpenFloatData() {
        LinkedHashMap<String, PopFragmentDataBean> datas = getCurrentOpenFloat();
        return datas.size() > 0;
    }


    /**
     * The key is the prefix joined to the name, e.g. "iconTime" + "demo". The "" + time
     * concatenation stores a null time as the text "null".
     */
    public static void putIconTime(String miniName, String time) {
        MiniSharePrefsManager.getInstance().setString("iconTime" + miniName, "" + time);
    }

    public static String getIconTime(String miniName) {
        return MiniSharePrefsManager.getInstance().getString("iconTime" + miniName);
    }

    /**
     * Stored as JSON under whiteScreenTime plus the name. getStartMiniTime reads the same key back
     * into a PerformBean.
     */
    public static void putStartMiniTime(String miniName, PerformBean time) {
        String json = Jsons.toJson(time);
        MiniSharePrefsManager.getInstance().setString("whiteScreenTime" + miniName, json);
    }

    public static PerformBean getStartMiniTime(String miniName) {
        PerformBean bean = Jsons.fromJson(MiniSharePrefsManager.getInstance()
                .getString("whiteScreenTime" + miniName), PerformBean.class);
        return bean;
    }

    /**
     * Same layout under the avaliableTime prefix, so the two timings of one mini app never
     * overwrite each other.
     */
    public static void putAvaliableTime(String miniName, PerformBean time) {
        String json = Jsons.toJson(time);
        MiniSharePrefsManager.getInstance().setString("avaliableTime" + miniName, json);
    }

    public static PerformBean getAvaliableTime(String miniName) {
        PerformBean bean = Jsons.fromJson(MiniSharePrefsManager.getInstance()
                .getString("avaliableTime" + miniName), PerformBean.class);
        return bean;
    }


    /**
     * Merges datas into the stored map instead of replacing it: stored {a=1, b=2} plus {b=3, c=4}
     * is saved as {a=1, b=3, c=4}. An empty datas rewrites the stored map unchanged, and datas
     * must not be null. The result is written with Jsons.toMapJson.
     */
    public static void putMiniAppSource(String miniName, Map<String, String> datas) {
        LinkedHashMap<String, String> beans = loadSourceMini(miniName);
        if (datas.size() > 0) {
            Iterator iterator = datas.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = (Map.Entry<String, String>) iterator.next();
                beans.put(item.getKey(), item.getValue());
            }
        }
        String json = Jsons.toMapJson(beans);
        MiniSharePrefsManager.getInstance().setString("css_mini_app" + miniName, json);
    }

    /**
     * An absent value, an empty string or a null parse result gives a new empty map.
     */
    public static LinkedHashMap<String, String> loadSourceMini(String miniName) {
        String json = MiniSharePrefsManager.getInstance().getString("css_mini_app" + miniName);
        if (!TextUtils.isEmpty(json)) {
            LinkedHashMap<String, String> datas = Jsons.fromJson(
                    json, new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
            if (datas != null) {
                return datas;
            }
        }
        return new LinkedHashMap<>();
    }


    /**
     * Same merge rule as putMiniAppSource, under the online_source_mini_app prefix, so local and
     * online resource maps stay apart.
     */
    public static void putMiniAppOnlineSource(String miniName, LinkedHashMap<String, String> datas) {
        LinkedHashMap<String, String> beans = getMiniAppOnlineSource(miniName);
        if (datas.size() > 0) {
            Iterator iterator = datas.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = (Map.Entry<String, String>) iterator.next();
                beans.put(item.getKey(), item.getValue());
            }
        }
        String json = Jsons.toMapJson(beans);
        MiniSharePrefsManager.getInstance().setString("online_source_mini_app" + miniName, json);
    }

    public static LinkedHashMap<String, String> getMiniAppOnlineSource(String miniName) {
        String json = MiniSharePrefsManager.getInstance().getString("online_source_mini_app" + miniName);
        if (!TextUtils.isEmpty(json)) {
            LinkedHashMap<String, String> datas = Jsons.fromJson(
                    json, new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
            if (datas != null) {
                return datas;
            }
        }
        return new LinkedHashMap<>();
    }

    /**
     * Written with the Float int accessor; getCurrentshowFloatSize reads the same key.
     */
    public static void putCurrentshowFloatSize(int index) {
        MiniSharePrefsManager.getInstance().setFloatInt("current_size", index);
    }

    public static int getCurrentshowFloatSize() {
        return MiniSharePrefsManager.getInstance().getFloatInt("current_size");
    }

    public static void putAddDeskNotifiClose(boolean close) {
        MiniSharePrefsManager.getInstance().setFloatBoolean("add_desk_notify", close);
    }

    public static boolean getAddDeskNotifiClose() {
        return MiniSharePrefsManager.getInstance().getFloatBoolean("add_desk_notify");
    }

    /**
     * Kept through the First accessors, unlike the other settings here.
     */
    public static void putSelectUrl(int select) {
        MiniSharePrefsManager.getInstance().setFirstInt("host_mini_url", select);
    }

    public static int getSelectUrl() {
        return MiniSharePrefsManager.getInstance().getFirstInt("host_mini_url");
    }

    /**
     * Keyed by info.getAppId(), so info must not be null; getCurrentSmallInfo looks it up by the
     * same id.
     */
    public static void putCurrentSmallInfo(SmallAppInfo info) {
        MiniSharePrefsManager.getInstance().setFloatString("current_version_appInfo_" + info.getAppId(), Jsons.toJson(info));
    }

    /**
     * Returns null when nothing is stored for appId.
     */
    public static SmallAppInfo getCurrentSmallInfo(int appId) {
        String info = MiniSharePrefsManager.getInstance().getFloatString("current_version_appInfo_" + appId);
        if (!TextUtils.isEmpty(info)) {
            return Jsons.fromJson(info, SmallAppInfo.class);
        }
        return null;
    }

    /**
     * Logs the list's JSON, then saves it under disable_menu_ plus appId.
     */
    public static void putDisableMenu(int appId, ArrayList<MenuBean> name) {
        Log.e("menu", Jsons.toJson(name));
        MiniSharePrefsManager.getInstance().setFloatString("disable_menu_" + appId, Jsons.toJson(name));
    }

    /**
     * Returns an empty list when nothing is stored; otherwise the parsed list replaces it.
     */
    public static ArrayList<MenuBean> getDisableMenu(int appId) {
        ArrayList<MenuBean> menuTexts = new ArrayList<>();
        String menus = MiniSharePrefsManager.getInstance().getFloatString("disable_menu_" + appId);
        if (!TextUtils.isEmpty(menus)) {
            menuTexts = Jsons.fromJson(menus, new TypeToken<ArrayList<MenuBean>>() {
            }.getType());
        }
        return menuTexts;
    }

    /**
     * Clears the token text and resets its stored time to 0 together.
     */
    public static void clearToken() {
        MiniSharePrefsManager.getInstance().setFloatString("access_token", "");
        MiniSharePrefsManager.getInstance().setFloatLong("access_token_time", 0);
    }
}
