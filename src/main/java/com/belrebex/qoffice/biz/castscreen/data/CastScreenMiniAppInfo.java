/*
 * Mutable holder describing a mini app to cast: its id, secret, name, icon, launch parameter and
 * relative path, two display flags, and two app objects, one of them paired with an experience
 * flag. String getters return "" instead of null, and setters store "" when given a null argument,
 * so the text fields are never null to callers.
 */
package com.belrebex.qoffice.biz.castscreen.data;

import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.qoffice.biz.function.model.SmallAppVo;

public class CastScreenMiniAppInfo {

    private String appSecret;
    private String appName;
    private String appIcon;
    private String param;
    private String relativePath;
    /**
     * Defaults to true, unlike disableCache and isExperience, which start false.
     */
    private boolean isShowHome = true;
    private boolean disableCache = false;
    /**
     * Stays 0 until setAppId is called.
     */
    private int appId;
    private SmallAppVo mSmallApp;

    /**
     * The getter and setter keep the field's m prefix in their names, as do getmSmallApp and
     * setmSmallApp.
     */
    public SmallAppInfo getmExperienceSmallApp() {
        return mExperienceSmallApp;
    }

    public void setmExperienceSmallApp(SmallAppInfo mExperienceSmallApp) {
        this.mExperienceSmallApp = mExperienceSmallApp;
    }

    /**
     * Declared after its accessors; field order does not matter in Java, and the field starts
     * null.
     */
    private SmallAppInfo mExperienceSmallApp;

    public void setmSmallApp(SmallAppVo mSmallApp) {
        this.mSmallApp = mSmallApp;
    }

    public SmallAppVo getmSmallApp() {
        return mSmallApp;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret == null ? "" : appSecret;
    }

    public void setAppSecret(String appSecret) {
        if (appSecret == null){
            this.appSecret = "";
        }else{
            this.appSecret = appSecret;
        }

    }

    public String getAppIcon() {
        return appIcon == null ? "" : appIcon;
    }

    public void setAppIcon(String appIcon) {
        if (appIcon == null){
            this.appIcon = "";
        }else{
            this.appIcon = appIcon;
        }
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public void setAppName(String appName) {
        if (appName == null){
            this.appName = "";
        }else{
            this.appName = appName;
        }

    }

    public String getParam() {
        return param  == null ? "" : param;
    }

    public void setParam(String param) {
        if (param == null){
            this.param = "";
        }else{
            this.param = param;
        }
    }

    public String getRelativePath() {
        return relativePath == null ? "" : relativePath;
    }

    public void setRelativePath(String relativePath) {
        if (relativePath == null){
            this.relativePath = "";
        }else{
            this.relativePath = relativePath;
        }
    }

    public boolean isShowHome() {
        return isShowHome;
    }

    public void setShowHome(boolean showHome) {
        isShowHome = showHome;
    }

    public boolean isDisableCache() {
        return disableCache;
    }

    public void setDisableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    /**
     * Protected rather than private, so subclasses and classes in the same package can read or
     * write it directly without going through setExperience.
     */
    protected boolean isExperience = false;

    public boolean isExperience() {
        return isExperience;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }
}
