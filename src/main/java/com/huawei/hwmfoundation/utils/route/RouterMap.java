/*
 * Maps route URLs to full page class names, held in the static map shared by every RouterMap
 * instance. init must run first: when PackageUtil.isNewVersion reports a new version, it builds
 * the map by reflection through bind and saves it as JSON with saveHashMapData, and otherwise it
 * reloads that JSON with getHashMapData. getActivityPackageName then matches a URL against the
 * keys by prefix in either direction. On large screens it can redirect a matching key to a variant
 * whose "cloudlink" prefix is replaced by "cloudlinkBoard". The application context kept by init
 * is used only for that screen-size check.
 */
package com.huawei.hwmfoundation.utils.route;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PackageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouterMap {

    private static final String TAG = "RouterMap";

    static final String ROOT_PACKAGE = "com.huawei.cloudlink.router.routermap";

    static final String ROUTER_MAP_KEY = "ROUTER_MAP_KEY";

    /**
     * 缓存
     */
    static Map<String, String> map = new HashMap<>();

    private Context mContext;

    /**
     * The holder class creates the singleton on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        public static RouterMap instance = new RouterMap();
    }


    public static RouterMap getInstance() {
        return RouterMap.Holder.instance;
    }


    /**
     * 获取页面的全路径名
     */
    public String getActivityPackageName(String url) {
        // The map is null when bind failed during init.
        if (map == null) {
            return null;
        }

        if (TextUtils.isEmpty(url)) {
            HCLog.e(TAG, "getActivityPackageName error. url is empty");
            return null;
        }

        // HashMap iteration order is unspecified, so when several keys match, the entry returned
        // is the first one reached, not the closest match.
        for (String urlFromMap : map.keySet()) {
            HCLog.i(TAG, "urlFromMap:" + urlFromMap);
            String newUrl = "";
            if (!TextUtils.isEmpty(urlFromMap) && urlFromMap.contains("hasBoardPage")) {
                int separator = urlFromMap.indexOf("hasBoardPage") - 1;
                char separatorChar = urlFromMap.charAt(separator);
                // Cuts at the '?' or '&' before the marker, so for "x/ab&hasBoardPage" the result
                // is "x/ab", the part before '&'.
                if (separatorChar == '?' || separatorChar == '&') {
                    newUrl = urlFromMap.substring(0, separator);
                }
                HCLog.i(TAG, "newUrl:" + newUrl);
            }

            // A marked key is matched by its part before the marker, so the marker suffix never
            // blocks a match.
            if (isUrlMatched(url, TextUtils.isEmpty(newUrl) ? urlFromMap : newUrl)) {
                if (!TextUtils.isEmpty(newUrl)) {
                    if (LayoutUtil.isLargeScreen(mContext) && newUrl.startsWith("cloudlink")) {
                        HCLog.i(TAG, "redirect to board page");
                        newUrl = newUrl.replace("cloudlink", "cloudlinkBoard");
                        return map.get(newUrl);
                    } else {
                        return map.get(urlFromMap);
                    }
                } else {
                    return map.get(urlFromMap);
                }
            }
        }
        return null;
    }

    private boolean isUrlMatched(String url, String subUrl) {
        return subUrl.startsWith(url) || url.startsWith(subUrl);
    }

    public void init(Application application) {
        mContext = application;
        if (PackageUtil.isNewVersion(application)) {
            HCLog.i(TAG, "init router from dex");
            map = bind(application);
            // An empty or failed scan is not saved and the version is not marked as updated, so
            // the next start scans again.
            if (map != null && !map.isEmpty()) {
                saveHashMapData(application, map);
                PackageUtil.updateVersion(application);
            }
        } else {
            HCLog.i(TAG, "init router from shareprefrence");
            map = getHashMapData(application);
        }

        // Every entry is logged so the loaded route table can be checked at startup.
        if (map != null) {
            for (String key : map.keySet()) {
                Foundation.getJavaLoggerHandler().i(TAG, "key : " + key + "; value: " + map.get(key));
            }
        }
    }

    /**
     * 通过反射调用各路由表类的bind方法，合并得到完整的路由表
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> bind(Application application) {
        // Each class name found by ClassUtils is loaded and instantiated with its no-argument
        // constructor, and its public bind method is called. Only HashMap results are merged, and
        // a later class overwrites an earlier one on a duplicate key. Any listed exception aborts
        // the whole scan and returns null, discarding entries already merged.
        try {
            HashMap<String, String> completeMap = new HashMap<>();
            for (String className : ClassUtils.getFileNameByPackageName(application)) {
                Class<?> clazz = Class.forName(className);
                Method routerBindMethod = clazz.getMethod("bind");
                Object object = routerBindMethod.invoke(clazz.newInstance());
                if (object instanceof HashMap) {
                    completeMap.putAll((HashMap<String, String>) object);
                }
            }
            return completeMap;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException | IOException | InterruptedException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Foundation.getJavaLoggerHandler().i(TAG, " bind failed: " + e.toString());
        }
        return null;
    }


    /**
     * Stores all entries as one JSON object inside a one-element array, under ROUTER_MAP_KEY in
     * the "SP_VERSION" preferences. An entry that put rejects is logged and left out.
     */
    private void saveHashMapData(Context context, Map<String, String> map) {
        JSONArray array = new JSONArray();
        Set<Map.Entry<String, String>> set = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        JSONObject jsonObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                HCLog.e(TAG, "putHashMapData failed : " + e.toString());
            }
        }
        array.put(jsonObject);
        PreferenceUtils.save("SP_VERSION", ROUTER_MAP_KEY, array.toString(), context);
    }


    /**
     * Reads back what saveHashMapData wrote, walking every object in the array. When parsing
     * fails, the error is logged and the entries gathered so far are returned, which may be an
     * empty map, never null.
     */
    private Map<String, String> getHashMapData(Context context) {
        Map<String, String> map = new HashMap<>();
        String dataStrings = PreferenceUtils.read("SP_VERSION", ROUTER_MAP_KEY, "", context);
        try {
            JSONArray array = new JSONArray(dataStrings);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                JSONArray jsonKeyArray = jsonObject.names();
                if (jsonKeyArray != null) {
                    for (int j = 0; j < jsonKeyArray.length(); j++) {
                        String name = jsonKeyArray.getString(j);
                        // getString also returns non-string values converted to text, so the map
                        // values stay strings.
                        String value = jsonObject.getString(name);
                        map.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "getHashMapData failed : " + e.toString());
        }

        return map;
    }

}
