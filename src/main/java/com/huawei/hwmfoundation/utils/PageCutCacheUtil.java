/*
 * In-memory cache of JSON arrays keyed by string, held in one shared instance from getInstance.
 * Callers store a whole list with writeAll, or build one item by item with write, where index 0
 * starts the list over, then fetch it with read.
 */
package com.huawei.hwmfoundation.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageCutCacheUtil {

    private Map<String, JSONArray> cacheData;
    private static volatile PageCutCacheUtil instance;

    private PageCutCacheUtil() {
        cacheData = new HashMap<>();
    }

    public static synchronized PageCutCacheUtil getInstance() {
        if (instance == null) {
            synchronized (PageCutCacheUtil.class) {
                if (instance == null) {
                    instance = new PageCutCacheUtil();
                }
            }
        }
        return instance;
    }

    // 全部数据写入
    public void writeAll(String key, JSONArray btnList) {
        // Clearing first means an empty key or a null list leaves no entry at all.
        clear(key);
        if (!TextUtils.isEmpty(key) && btnList != null) {
            cacheData.put(key, btnList);
        }
    }

    // 分页写入
    public void write(String key, JSONObject btnNode, int index) {
        // Only index 0 resets the list; any other index appends, whatever its value.
        if (index == 0) {
            clear(key);
        }
        JSONArray jsonArray = cacheData.get(key);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        jsonArray.put(btnNode);
        cacheData.put(key, jsonArray);
    }

    public JSONArray read(String key) {
        return cacheData.get(key);
    }

    public void clear(String key) {
        cacheData.remove(key);
    }
}
