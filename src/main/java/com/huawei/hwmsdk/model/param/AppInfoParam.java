/*
 * Groups the folder and file paths and the app ID for app information, set through chaining
 * setters that return this. Every field is a String that stays null until its setter runs, and
 * nothing here checks that a path exists or is well formed.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "app info param", handed to the native engine.
 */
public class AppInfoParam {
    /**
     * Three folder paths and one file path are stored exactly as given, so trailing separators or
     * relative forms are kept untouched.
     */
    private String ringFolderPath;
    private String logFolderPath;
    private String userDataFolderPath;
    private String appId;
    private String defaultAvatarFilePath;

    public AppInfoParam setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public AppInfoParam setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public AppInfoParam setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public AppInfoParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppInfoParam setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }

    public String getDefaultAvatarFilePath() {
        return defaultAvatarFilePath;
    }
}
