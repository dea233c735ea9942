/*
 * Holds a click-to-dial setting and converts it to and from the key/value rows of a user-config
 * list. toJSONArray writes one row per field and newInstance matches rows back by key, so both
 * depend on the same three key constants. Missing fields are written as empty strings; unknown or
 * malformed rows are skipped on read.
 */
package com.huawei.hwmbiz.setting.cache.model;

import android.app.Application;

import com.huawei.cloudlink.tup.model.TupResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click-to-dial setting: the call type (0 direct VoIP, otherwise call back), the number to call
 * back and the country. Kept in the user's config table as key/value rows.
 */
public class CtdConfigModel {
    /**
     * These keys are used both when writing rows and when matching them on read; renaming one
     * leaves values saved under the old key unread.
     */
    private static final String KEY_CALL_TYPE = "ctd_call_type";

    private static final String KEY_CALLBACK_NUMBER = "ctd_callback_number";

    private static final String KEY_COUNTRY = "ctd_country";

    private String country;

    private int callType;

    private String callbackNumber;

    public CtdConfigModel() {
    }

    public CtdConfigModel(int callType, String callbackNumber, String country) {
        this.callType = callType;
        this.callbackNumber = callbackNumber;
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getCallbackNumber() {
        return callbackNumber;
    }

    public void setCallbackNumber(String callbackNumber) {
        this.callbackNumber = callbackNumber;
    }

    public JSONArray toJSONArray() throws JSONException {
        // Always three rows in this order. A null callback number or country is written as "", so
        // reading it back gives "" rather than null. Example: callType 1, no number, country "CN"
        // gives ("ctd_call_type","1"), ("ctd_callback_number",""), ("ctd_country","CN").
        return new JSONArray()
            .put(row(KEY_CALL_TYPE, String.valueOf(callType)))
            .put(row(KEY_CALLBACK_NUMBER, callbackNumber == null ? "" : callbackNumber))
            .put(row(KEY_COUNTRY, country == null ? "" : country));
    }

    /**
     * The setting read back from a user-config query; rows it does not know are skipped.
     */
    public static CtdConfigModel newInstance(TupResult userConfigList, Application application) {
        CtdConfigModel model = new CtdConfigModel();
        // A null result, a null param or a missing "_userconfiglist" array all give a model with
        // callType 0 and null number and country.
        JSONArray rows = userConfigList == null || userConfigList.getParam() == null ? null
            : userConfigList.getParam().optJSONArray("_userconfiglist");
        if (rows == null) {
            return model;
        }
        // When two rows carry the same key, the later one wins.
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) {
                continue;
            }
            // optString gives "" when a field is absent, so a row without strkey matches no case,
            // and a row without strvalue sets the field to "".
            String value = row.optString("strvalue");
            switch (row.optString("strkey")) {
                case KEY_CALL_TYPE:
                    try {
                        model.callType = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        // A value that is not an integer, such as "" or "abc", falls back to 0
                        // instead of throwing.
                        model.callType = 0;
                    }
                    break;
                case KEY_CALLBACK_NUMBER:
                    model.callbackNumber = value;
                    break;
                case KEY_COUNTRY:
                    model.country = value;
                    break;
                default:
                    break;
            }
        }
        return model;
    }

    private static JSONObject row(String key, String value) throws JSONException {
        // Every row is written with id 0.
        return new JSONObject().put("id", 0).put("strkey", key).put("strvalue", value);
    }
}
