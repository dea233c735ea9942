/*
 * Builds a login result record from a list of objects, each with a "strkey" and a "strvalue",
 * found under "_sysconfiglist" in a TupResult's parameters or passed in directly. The TupResult
 * overload checks that the list exists and is non-empty, then hands it to the JSONArray overload.
 * That overload walks each entry and routes recognized keys into fields. Most keys must carry the
 * caller's prefix, while "userUuid" is matched bare. A prefixed login-status entry is not stored
 * on the model but pushed into LoginStatusCache. fetchUuidFromJson scans the same list for the
 * uuid alone, and fields the list never feeds keep their defaults until a setter changes them.
 */
package com.huawei.hwmbiz.login.model;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.LoginConfServerType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoModel {
    static final String TAG = LoginInfoModel.class.getSimpleName();

    private String token = "";
    private String userUuid = "";
    private boolean isCallEnable = false;
    private String serverUri = "";
    private int serverPort = 0;
    private String pushUrl = "";
    private String sipNumber = "";
    private boolean isBindPhone = false;
    /**
     * No initializer, so this stays null until setDisplayName, unlike the string fields that start
     * empty.
     */
    private String displayName;
    private LoginConfServerType confServerType = LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU;
    private boolean isFreeUserTV = false;

    /**
     * The throws clause never fires for parse errors, which are caught and logged here. The caller
     * then gets a model holding whatever entries were mapped before the failure; for example, a
     * non-numeric port stops the loop at that entry but keeps earlier values.
     */
    public static LoginInfoModel newInstance(String prefix, JSONArray jsonArray)
            throws JSONException {

        LoginInfoModel loginInfoModel = new LoginInfoModel();
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                setLoginInfoValue(prefix, jsonArray, loginInfoModel);
            }
        } catch (NumberFormatException e) {
            HCLog.e(TAG, "parse failed NumberFormatException : " + e.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "JSONException : " + e.toString());
        }

        return loginInfoModel;
    }

    private static void setLoginInfoValue(String prefix, JSONArray jsonArray, LoginInfoModel loginInfoModel)
            throws JSONException {

        // Entries are applied in array order, so a key that appears twice ends with its last
        // value.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Entries missing either key, or holding JSON null for one, are skipped instead of
            // failing. An element that is not an object makes getJSONObject throw and ends the
            // loop.
            if (isJsonHasKeyAndValue(object)) {
                String key = object.getString("strkey");
                String value = object.getString("strvalue");
                mapValueToField(prefix, loginInfoModel, key, value);
            }
        }
    }

    /**
     * Each check is a separate if, so every key is compared against all patterns and unrecognized
     * keys fall through untouched. With prefix "x", key "x_serverPort" and value "8443" set
     * serverPort to 8443, while a bare "serverPort" is ignored.
     */
    private static void mapValueToField(String prefix, LoginInfoModel loginInfoModel, String key, String value) {
        if (key.equals(prefix + "_loginStatus")) {
            // Writes shared static state, not the model, so parsing has a side effect beyond the
            // returned object. A non-integer value throws NumberFormatException and aborts the
            // rest of the parse.
            LoginStatusCache.setLoginStatus(Integer.parseInt(value));
        }
        if (key.equals("userUuid")) {
            loginInfoModel.userUuid = value;
        }
        if (key.equals(prefix + "_isCallEnable")) {
            // Boolean.parseBoolean yields true only for "true" in any case, and any other text
            // gives false.
            loginInfoModel.isCallEnable = Boolean.parseBoolean(value);
        }
        if (key.equals(prefix + "_serverUri")) {
            loginInfoModel.serverUri = value;
        }
        if (key.equals(prefix + "_serverPort")) {
            loginInfoModel.serverPort = Integer.parseInt(value);
        }
        if (key.equals(prefix + "_pushUrl")) {
            loginInfoModel.pushUrl = value;
        }
        if (key.equals(prefix + "_isBindPhone")) {
            loginInfoModel.isBindPhone = Boolean.parseBoolean(value);
        }
    }

    private static boolean isJsonHasKeyAndValue(JSONObject object) {
        return object != null && object.has("strkey") && !object.isNull("strkey")
                && object.has("strvalue") && !object.isNull("strvalue");
    }

    /**
     * Never returns null: a missing, null or empty list, or a non-array value that makes
     * getJSONArray throw, all yield a default model.
     */
    public static LoginInfoModel newInstance(String prefix, TupResult tupResult) {
        try {
            if (tupResult != null
                    && tupResult.getParam() != null
                    && !tupResult.getParam().isNull("_sysconfiglist")
                    && tupResult.getParam().getJSONArray("_sysconfiglist") != null
                    && tupResult.getParam().getJSONArray("_sysconfiglist").length() > 0) {

                return newInstance(prefix, tupResult.getParam().getJSONArray("_sysconfiglist"));
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "LoginSetting newInstance " + e.toString());
        }
        return new LoginInfoModel();
    }

    /**
     * 从TupResult 字符串中取出用户的UUid
     */
    public static String fetchUuidFromJson(TupResult tupResult) {
        // Returns null when the list is absent, empty or unreadable, but an empty string when the
        // list has no usable "userUuid" entry, so callers see two different "not found" values.
        try {
            if (tupResult != null
                    && tupResult.getParam() != null
                    && !tupResult.getParam().isNull("_sysconfiglist")
                    && tupResult.getParam().getJSONArray("_sysconfiglist") != null
                    && tupResult.getParam().getJSONArray("_sysconfiglist").length() > 0) {

                return getUuid(tupResult.getParam().getJSONArray("_sysconfiglist"));
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "LoginSetting newInstance " + e.toString());
        }
        return null;
    }

    /**
     * Stops at the first "userUuid" match, whereas the model parse keeps the last one when the key
     * repeats.
     */
    private static String getUuid(JSONArray jsonArray) throws JSONException {
        String userUuid = "";
        if (jsonArray == null || jsonArray.length() <= 0) {
            return userUuid;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            if (isJsonHasKeyAndValue(object)) {
                String key = object.getString("strkey");
                String value = object.getString("strvalue");
                if ("userUuid".equals(key)) {
                    userUuid = value;
                    break;
                }
            }
        }
        return userUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public boolean isCallEnable() {
        return isCallEnable;
    }

    public void setCallEnable(boolean callEnable) {
        isCallEnable = callEnable;
    }

    public String getServerUri() {
        return serverUri;
    }

    public void setServerUri(String serverUri) {
        this.serverUri = serverUri;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LoginConfServerType getConfServerType() {
        return confServerType;
    }

    public void setConfServerType(LoginConfServerType confServerType) {
        this.confServerType = confServerType;
        // Logs every change of server type, including repeats of the same value.
        HCLog.i(TAG, "setConfServerType type: " + this.confServerType);
    }

    public boolean isFreeUserTV() {
        return isFreeUserTV;
    }

    public void setFreeUserTV(boolean freeUserTV) {
        this.isFreeUserTV = freeUserTV;
    }

    public enum LoginStatus {
        UN_LOGIN, LOGIN_ING, LOGIN_SUCCESS, LOGOUT_ING
    }
}
