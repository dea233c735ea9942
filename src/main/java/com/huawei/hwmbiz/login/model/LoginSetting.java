/*
 * Holds the server, proxy and CA-check settings for login, keeping every value as a string. They
 * come from the same "strkey"/"strvalue" list under "_sysconfiglist" that a TupResult carries. The
 * constructor first reads the CA path and verification flag from Login.getServerCaHandle(). The
 * JSONArray factory then overwrites fields with matching entries, so a listed
 * "isSupportCACertCheck" replaces the handle's flag. The TupResult factory falls back to a bare
 * instance when the list is absent, empty or unreadable. Reads of the server address and port
 * substitute DBConfig.Default values when the stored ones are empty, and the address getter can
 * also choose a site from a saved edition preference or the system locale.
 */
package com.huawei.hwmbiz.login.model;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.setting.SiteType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginSetting {
    static final String TAG = LoginSetting.class.getSimpleName();

    private String serverAddress = "";

    /**
     * Starts at the DBConfig default port, so only a list entry or the setter changes it.
     * getServerPort still falls back to the default if it is later set to empty.
     */
    private String serverPort = DBConfig.Default.getInstance().getServerPort();
    private String isSupportProxy;
    private String proxyAddress = "";
    private String proxyPort = "";
    private String proxyAccount = "";
    private String proxyPassword = "";
    /**
     * The list key that fills this field is spelled the same way, so renaming one without the
     * other breaks the mapping.
     */
    private String prxoyRandom;
    /**
     * This "1" is always overwritten by the constructor from the CA handle's verified state.
     */
    private String isSupportCACertCheck = "1";
    private String caCertPath;
    /**
     * Used only to read the edition preference when the stored server address is empty.
     */
    private Application application;

    private LoginSetting(Application application) {
        this.application = application;
        // A null CA path is stored as an empty string.
        this.caCertPath = Login.getServerCaHandle().getCaPath() == null
            ? "" : Login.getServerCaHandle().getCaPath();
        this.isSupportCACertCheck = Login.getServerCaHandle().isVerified() ? "1" : "0";
    }

    /**
     * Unlike the LoginInfoModel list factory, a JSONException here (for example, from a non-object
     * element) propagates to the caller and no partial result is returned.
     */
    public static LoginSetting newInstance(JSONArray jsonArray, Application application) throws JSONException {
        LoginSetting loginSetting = new LoginSetting(application);
        if (jsonArray != null && jsonArray.length() > 0) {
            setLoginSettingValue(jsonArray, loginSetting);
        }

        return loginSetting;
    }

    private static void setLoginSettingValue(JSONArray jsonArray, LoginSetting loginSetting)
        throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject != null && jsonObject.has("strkey") && !jsonObject.isNull("strkey")
                && jsonObject.has("strvalue") && !jsonObject.isNull("strvalue")) {
                String key = jsonObject.getString("strkey");
                String value = jsonObject.getString("strvalue");
                mapValueToField(loginSetting, key, value);
            }
        }
    }

    private static void mapValueToField(LoginSetting loginSetting, String key, String value) {
        // Keys must match exactly, including case. Unknown keys are ignored, and a repeated key
        // ends with the value of its last entry. List values are stored as given, with no
        // validation.
        switch (key) {
            case "serverAddress":
                loginSetting.serverAddress = value;
                break;
            case "serverPort":
                loginSetting.serverPort = value;
                break;
            case "isSupportCACertCheck":
                loginSetting.isSupportCACertCheck = value;
                break;
            case "isSupportProxy":
                loginSetting.isSupportProxy = value;
                break;
            case "proxyAddress":
                loginSetting.proxyAddress = value;
                break;
            case "proxyPort":
                loginSetting.proxyPort = value;
                break;
            case "proxyAccount":
                loginSetting.proxyAccount = value;
                break;
            case "proxyPassword":
                loginSetting.proxyPassword = value;
                break;
            case "prxoyRandom":
                loginSetting.prxoyRandom = value;
                break;
            default:
                break;
        }
    }

    /**
     * Never returns null: a missing, empty or non-array "_sysconfiglist" yields an instance
     * holding only the constructor's values.
     */
    public static LoginSetting newInstance(TupResult tupResult, Application application) {
        try {
            if (tupResult != null
                    && tupResult.getParam() != null
                    && !tupResult.getParam().isNull("_sysconfiglist")
                    && tupResult.getParam().getJSONArray("_sysconfiglist") != null
                    && tupResult.getParam().getJSONArray("_sysconfiglist").length() > 0) {
                return LoginSetting.newInstance(tupResult.getParam().getJSONArray("_sysconfiglist"), application);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "LoginSetting newInstance " + e.toString());
        }
        return new LoginSetting(application);
    }

    /**
     * Maps either of the two addresses that DBConfig reports as old versions to its current
     * default address, and passes any other address through unchanged.
     */
    private String checkServerAddress(String sourceServerAddress) {
        if (DBConfig.Default.getInstance().getServerAddressOldVersion().equals(sourceServerAddress)
            || DBConfig.Default.getInstance().getServerAddressCloudEcOldVersion().equals(sourceServerAddress)) {
            return DBConfig.Default.getInstance().getServerAddress();
        }

        return sourceServerAddress;
    }

    public static String getChineseSite() {
        return DBConfig.Default.getInstance().getServerAddress();
    }

    public static String getInternationalSite() {
        return DBConfig.Default.getInstance().getServerAddressAP();
    }

    /**
     * With an empty stored address and no saved edition, a locale string equal to
     * Locale.SIMPLIFIED_CHINESE's ("zh_CN") picks the Chinese site and any other locale picks the
     * international one. An edition matching SITE_TYPE_HEC_CN's description or the literal "China"
     * also picks the Chinese site, and every other edition picks the international one. A
     * non-empty stored address goes through checkServerAddress instead.
     */
    public String getServerAddress() {
        if (TextUtils.isEmpty(this.serverAddress)) {
            String versionName = PreferenceUtils.read("mjet_preferences", "app_edition", "", this.application);
            if (StringUtil.isEmpty(versionName)) {
                String currentLocal = LanguageUtil.getSystemLocale(Utils.getResContext()).toString();
                return currentLocal.equals(Locale.SIMPLIFIED_CHINESE.toString()) ? getChineseSite() : getInternationalSite();
            } else if (versionName.equals(SiteType.SITE_TYPE_HEC_CN.getDescription())
                || versionName.equals("China")) {
                return getChineseSite();
            }

            return getInternationalSite();
        }

        return checkServerAddress(this.serverAddress);
    }

    /**
     * An empty or unrecognized flavor returns the raw stored address, which bypasses both the
     * defaults and checkServerAddress and may be empty. "envProduct" and "envTest" return fixed
     * DBConfig addresses regardless of the stored value.
     */
    public String getServerAddress(String flavor) {
        HCLog.i(TAG, "flavor:" + flavor);
        if (TextUtils.isEmpty(flavor)) {
            return this.serverAddress;
        } else if ("envProduct".equals(flavor)) {
            return DBConfig.Default.getInstance().getServerAddress();
        } else if ("envTest".equals(flavor)) {
            return DBConfig.Default.getInstance().getServerAddressUAT();
        }
        return this.serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /**
     * For example, a serverPort set to "" reads back as DBConfig's default port.
     */
    public String getServerPort() {
        if (TextUtils.isEmpty(serverPort)) {
            return DBConfig.Default.getInstance().getServerPort();
        }
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getIsSupportProxy() {
        return isSupportProxy;
    }

    public void setIsSupportProxy(String isSupportProxy) {
        this.isSupportProxy = isSupportProxy;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public void setProxyAddress(String proxyAddress) {
        this.proxyAddress = proxyAddress;
    }


    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyAccount() {
        return proxyAccount;
    }

    public void setProxyAccount(String proxyAccount) {
        this.proxyAccount = proxyAccount;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getPrxoyRandom() {
        return prxoyRandom;
    }

    public void setPrxoyRandom(String prxoyRandom) {
        this.prxoyRandom = prxoyRandom;
    }

    public String getIsSupportCACertCheck() {
        return isSupportCACertCheck;
    }

    public void setIsSupportCACertCheck(String isSupportCACertCheck) {
        this.isSupportCACertCheck = isSupportCACertCheck;
    }

    /**
     * No setter exists, so the path is fixed when the instance is constructed.
     */
    public String getCaCertPath() {
        return caCertPath;
    }
}
