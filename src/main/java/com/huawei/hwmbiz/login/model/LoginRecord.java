package com.huawei.hwmbiz.login.model;

import com.huawei.cloudlink.tup.model.TupResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One login record of the public database, kept as the JSON the database stores
 * (displayaccount, account, isautologin, refreshToken and the other columns).
 */
public class LoginRecord {
    private static final String KEY_LOGIN_INFO = "_logininfo";

    private JSONObject json;

    private boolean isAutoLogin;

    private String refreshToken;

    private String displayAccount;

    public LoginRecord() {
        this(new JSONObject());
    }

    public LoginRecord(JSONObject json) {
        this.json = json;
        this.isAutoLogin = json.optBoolean("isautologin");
        this.refreshToken = json.optString("refreshToken");
        this.displayAccount = json.optString("displayaccount");
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDisplayAccount() {
        return displayAccount;
    }

    public boolean isIsAutoLogin() {
        return isAutoLogin;
    }

    public JSONObject toJsonObject() throws JSONException {
        return json.put("isautologin", isAutoLogin);
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    /**
     * The records of a login-info query; an empty list when the reply holds none.
     */
    public static List<LoginRecord> newArray(TupResult result) {
        List<LoginRecord> records = new ArrayList<>();
        JSONArray array = result == null || result.getParam() == null ? null
            : result.getParam().optJSONArray(KEY_LOGIN_INFO);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    records.add(new LoginRecord(item));
                }
            }
        }
        return records;
    }

    /**
     * The first record of a login-info query; an empty record when the reply holds none.
     */
    public static LoginRecord newInstance(TupResult result) {
        List<LoginRecord> records = newArray(result);
        return records.isEmpty() ? new LoginRecord() : records.get(0);
    }
}
