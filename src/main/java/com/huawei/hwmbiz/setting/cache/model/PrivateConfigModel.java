/*
 * Holds a user's private settings as key/value string pairs. They are built from a JSON array of
 * objects with "strkey" and "strvalue" fields, either given directly or taken from the
 * "_userconfiglist" array inside a TupResult's param. Every write goes through setConfigItem,
 * which keeps only keys declared by DBConfigItem or UsgConfigItem. Typed getters start from the
 * enum default for the key and replace it with the stored string when an entry exists; typed
 * setters turn the value into a string first. toJSONArray writes the stored pairs back out in the
 * same field layout.
 */
package com.huawei.hwmbiz.setting.cache.model;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.setting.DBConfigItem;
import com.huawei.hwmbiz.setting.UsgConfigItem;
import com.huawei.hwmbiz.setting.constant.Constants;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConfigModel {
    static final String TAG = "PrivateConfigModel";

    /**
     * A copy-on-write list, so getters can iterate while another thread adds or updates entries.
     * Lookups are linear by key, and setConfigItem keeps at most one entry per key.
     */
    List<PrivateConfigDataModel> list = new CopyOnWriteArrayList<>();

    /**
     * A null or empty array yields an empty model. Entries missing either field, or holding JSON
     * null in one, are skipped. A non-object element makes getJSONObject throw, and the exception
     * reaches the caller.
     */
    public static PrivateConfigModel newInstance(JSONArray configArray,
            Application application) throws JSONException {
        PrivateConfigModel configModel = new PrivateConfigModel();
        if (configArray != null && configArray.length() > 0) {
            for (int i = 0; i < configArray.length(); i++) {
                JSONObject jsonObject = configArray.getJSONObject(i);
                if (jsonObject != null && jsonObject.has("strkey")
                        && !jsonObject.isNull("strkey")
                        && jsonObject.has(Constants.RESULT_STR_VALUE) && !jsonObject.isNull(
                        Constants.RESULT_STR_VALUE)) {
                    // Values go through setConfigItem, so keys unknown to both enums are dropped,
                    // and a repeated key keeps the later value.
                    configModel.setConfigItem(jsonObject.getString("strkey"),
                            jsonObject.getString(Constants.RESULT_STR_VALUE));
                }
            }
        }
        return configModel;
    }

    /**
     * Never returns null and never throws: a null result, a null param or an empty list gives an
     * empty model. With org.json a missing "_userconfiglist" makes getJSONArray throw; that is
     * logged and also ends in an empty model.
     */
    public static PrivateConfigModel newInstance(TupResult result, Application application) {
        try {
            if (result == null || result.getParam() == null
                    || result.getParam()
                    .getJSONArray("_userconfiglist") == null
                    || result.getParam()
                    .getJSONArray("_userconfiglist")
                    .length() <= 0) {
                return new PrivateConfigModel();
            }
            return newInstance(
                    result.getParam().getJSONArray("_userconfiglist"),
                    application);
        } catch (JSONException e) {
            HCLog.e(TAG, "LoginSetting newInstance " + e.toString());
        }
        return new PrivateConfigModel();
    }

    /**
     * Each stored pair becomes {"id": 0, "strkey": key, "strvalue": value} in list order, the same
     * fields newInstance reads. If a put throws, the entries built so far are returned.
     */
    public JSONArray toJSONArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (PrivateConfigDataModel dataModel : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", 0)
                        .put("strkey", dataModel.getKey())
                        .put(Constants.RESULT_STR_VALUE, dataModel.getValue());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[toJSONArray]: " + e.toString());
        }
        return jsonArray;
    }

    /**
     * A null key or value is ignored. An existing key is updated in place. A new key is added only
     * if it matches a DBConfigItem key or, failing that, a UsgConfigItem key; otherwise nothing is
     * stored.
     */
    public void setConfigItem(String key, String value) {
        HCLog.i(TAG, "setConfigItem, key=" + key + ", value=" + StringUtil.formatString(value));
        if (key == null || value == null) {
            return;
        }
        for (PrivateConfigDataModel dataModel : list) {
            if (dataModel.getKey().equals(key)) {
                dataModel.setValue(value);
                return;
            }
        }
        DBConfigItem[] dbItems = DBConfigItem.values();
        for (DBConfigItem dbItem : dbItems) {
            if (dbItem.getKey().equals(key)) {
                PrivateConfigDataModel dataModel = new PrivateConfigDataModel(key, value);
                list.add(dataModel);
                return;
            }
        }
        UsgConfigItem[] usg = UsgConfigItem.values();
        for (UsgConfigItem item : usg) {
            if (item.getKey()
                    .equals(key)) {
                PrivateConfigDataModel dataModel = new PrivateConfigDataModel(key, value);
                list.add(dataModel);
                return;
            }
        }
    }

    /**
     * Looks the key up in both enums. UsgConfigItem is checked second, so if a key appears in
     * both, its default wins. Keys found in neither give false.
     */
    private boolean getDefaultBooleanValue(String key) {
        if (key == null) {
            return false;
        }
        boolean defaultValue = false;
        DBConfigItem[] chatItems = DBConfigItem.values();
        for (DBConfigItem item : chatItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultBoolean();
                break;
            }
        }
        UsgConfigItem[] usgItems = UsgConfigItem.values();
        for (UsgConfigItem item : usgItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultBoolean();
                break;
            }
        }
        return defaultValue;
    }

    /**
     * Same two-enum lookup as getDefaultBooleanValue, with UsgConfigItem checked last; unknown
     * keys give 0.
     */
    private int getDefaultIntValue(String key) {
        if (key == null) {
            return 0;
        }
        int defaultValue = 0;
        DBConfigItem[] chatItems = DBConfigItem.values();
        for (DBConfigItem item : chatItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultInt();
                break;
            }
        }
        UsgConfigItem[] usgItems = UsgConfigItem.values();
        for (UsgConfigItem item : usgItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultInt();
                break;
            }
        }
        return defaultValue;
    }

    /**
     * Same two-enum lookup; unknown keys give an empty string.
     */
    private String getDefaultStringValue(String key) {
        if (key == null) {
            return "";
        }
        String defaultValue = "";
        DBConfigItem[] chatItems = DBConfigItem.values();
        for (DBConfigItem item : chatItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultString();
                break;
            }
        }
        UsgConfigItem[] usgItems = UsgConfigItem.values();
        for (UsgConfigItem item : usgItems) {
            if (item.getKey().equals(key)) {
                defaultValue = item.getDefaultString();
                break;
            }
        }
        return defaultValue;
    }

    /**
     * A stored value wins over the enum default. Boolean.parseBoolean is true only for "true" in
     * any letter case, so a stored "1" reads as false.
     */
    public boolean getBooleanValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        boolean value = getDefaultBooleanValue(key);
        for (PrivateConfigDataModel dataModel : list) {
            if (dataModel.getKey().equals(key)) {
                value = Boolean.parseBoolean(dataModel.getValue());
                break;
            }
        }
        return value;
    }

    /**
     * Stores "true" or "false", which getBooleanValue parses back.
     */
    public void setBooleanValue(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        setConfigItem(key, String.valueOf(value));
    }

    /**
     * Stored text replaces the default only if it parses. For example, with default 5 and stored
     * "abc", parseInt throws before the assignment; the exception is logged and 5 is returned.
     */
    public int getIntValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        int value = getDefaultIntValue(key);
        try {
            for (PrivateConfigDataModel dataModel : list) {
                if (dataModel.getKey().equals(key)) {
                    value = Integer.parseInt(dataModel.getValue());
                    break;
                }
            }
        } catch (NumberFormatException nfe) {
            HCLog.e(TAG, "NumberFormatException " + nfe.toString());
        }
        return value;
    }

    /**
     * Stores decimal text such as "-1", which getIntValue parses back.
     */
    public void setIntValue(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        setConfigItem(key, String.valueOf(value));
    }

    /**
     * A stored value is returned as is, even an empty one; the default is used only when no entry
     * exists for the key.
     */
    public String getStringValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = getDefaultStringValue(key);
        for (PrivateConfigDataModel dataModel : list) {
            if (dataModel.getKey().equals(key)) {
                value = dataModel.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * Passes straight to setConfigItem, which ignores a null key or value and keys unknown to both
     * enums.
     */
    public void setStringValue(String key, String value) {
        setConfigItem(key, value);
    }
}
