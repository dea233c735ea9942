/*
 * Serializable description of one mini app: identity and secret, version and entry url, a nested
 * config, display and subscription flags, and package update details such as md5 and a diff
 * package url. Being Serializable lets MiniAppStartManager put it into a launch intent under the
 * small_app extra, and ConfigBean must be Serializable as well because Java serialization writes
 * it out with the outer object. Most fields are private with getter and setter pairs; the rest are
 * public and used directly, some of them also through accessors.
 */
package com.belrebex.minisinglesdk.api.model;

import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopActionBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SmallAppInfo implements Serializable {

    private int id;
    private int appId;
    private String appSecret;
    private String appName;
    private String version;
    private String iconUrl;
    private String appUrl;
    private ConfigBean config;
    public int naviStyle = 0;//0:传统显示  1：沉浸式  2：沉浸式带显示组件 -1沉浸式无 home homeText home暂时不用

    //以下是个人中心的相关属性
    //应用分类
    public String categoryName;
    //开发者
    private String developerName;
    /**
     * showSubscribed, like subscribed, hasPermission, isShowMenu and categoryName, is public and
     * also has accessors; a direct write and a setter call change the same field.
     */
    public boolean showSubscribed;
    //是否已经关注过了
    public boolean subscribed;
    //SDK跳转小程序时使用，因为小程序和小组件是通用的
    public String relativePath;
    //小程序参数
    public String param;
    //小组件的显示颜色,小组件使用
    public String pluginColor;

    public boolean hasPermission;
    public boolean isShowMenu;
    /**
     * introduce and kefuTel here are separate fields from the ones of the same name in ConfigBean;
     * setting one leaves the other unchanged.
     */
    public String introduce;
    public String kefuTel;
    public boolean isExperience; //现在只添加体验版使用，方便判断
    /**
     * MiniAppStartManager puts its own disableCache argument on the launch intent; it does not
     * read this field to do so.
     */
    public boolean disableCache;
    public boolean cardExperience;

    private String gmtModified;
    //小程序包的md5值，预先获取小程序信息的时候，有返回。此时必须存储，用于第一次安装小程序时校验
    private String md5;
    //是否有差分包的更新
    private boolean diff;
    //上传文件是是否加密，在生成包的时候确定
    private boolean decrypt;
    //差分包下载地址
    private String diffPkgUrl;
    //从常用页进来 cardExperience 会被置为true
    public boolean fromFragment;
    //版本号id
    public String versionId;
    /**
     * Public list with no accessor; it stays null unless deserialization or a caller sets it.
     */
    public ArrayList<String> tags;

    public boolean isShowMenu() {
        return isShowMenu;
    }

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }

    public boolean isShowSubscribed() {
        return showSubscribed;
    }

    public void setShowSubscribed(boolean showSubscribed) {
        this.showSubscribed = showSubscribed;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Returns the categoryName String; the is prefix does not make the result a boolean.
     */
    public String isCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * getDevelopName and setDevelopName reach the same developerName field as getDeveloperName and
     * setDeveloperName, so either pair reads and writes one value.
     */
    public String getDevelopName() {
        return developerName;
    }

    public void setDevelopName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * id and appId are separate ints; MiniAppStartManager reads appId and appSecret, not id, to
     * build launch intents.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * diff and diffPkgUrl are set independently; nothing in this class ties the flag to the url
     * being present.
     */
    public boolean isDiff() {
        return diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public boolean isDecrypt() {
        return decrypt;
    }

    public void setDecrypt(boolean decrypt) {
        this.decrypt = decrypt;
    }

    public String getDiffPkgUrl() {
        return diffPkgUrl;
    }

    public void setDiffPkgUrl(String diffPkgUrl) {
        this.diffPkgUrl = diffPkgUrl;
    }

    /**
     * Per-app configuration nested in SmallAppInfo; it is serialized along with its outer object,
     * including both MiniPopActionBean lists.
     */
    public static class ConfigBean implements Serializable {
        private int actionFlags;
        private String componentSymbol;
        private String introduce;
        private String kefuTel;
        private String adminUrl;
        private String webUrl;
        //弱更新模式:
        // 1：不更新 2：静默更新  3：用户提示，同意后更新  4：检测到有版本更新，不会强制升级，用户主动升级
        private int updateMode;
        //小程序开发菜单popup，平台动态设置
        private ArrayList<MiniPopActionBean> customActionConfigs;
        //小程序开发菜单popup，自动注册(是否支持动态可配置)
        private ArrayList<MiniPopActionBean> systemActionConfigs;

        /**
         * customActionConfigs and systemActionConfigs are kept as separate lists; each getter
         * returns the stored list reference, or null when it was never set.
         */
        public ArrayList<MiniPopActionBean> getCustomActionConfigs() {
            return customActionConfigs;
        }

        public void setCustomActionConfigs(ArrayList<MiniPopActionBean> customActionConfigs) {
            this.customActionConfigs = customActionConfigs;
        }

        public ArrayList<MiniPopActionBean> getSystemActionConfigs() {
            return systemActionConfigs;
        }

        public void setSystemActionConfigs(ArrayList<MiniPopActionBean> systemActionConfigs) {
            this.systemActionConfigs = systemActionConfigs;
        }

        public int getActionFlags() {
            return actionFlags;
        }

        public void setActionFlags(int actionFlags) {
            this.actionFlags = actionFlags;
        }

        public String getComponentSymbol() {
            return componentSymbol;
        }

        public void setComponentSymbol(String componentSymbol) {
            this.componentSymbol = componentSymbol;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getKefuTel() {
            return kefuTel;
        }

        public void setKefuTel(String kefuTel) {
            this.kefuTel = kefuTel;
        }

        /**
         * An unset field reads 0, which lies outside the listed modes 1 to 4.
         */
        public int getUpdateMode() {
            return updateMode;
        }

        public void setUpdateMode(int updateMode) {
            this.updateMode = updateMode;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAdminUrl() {
            return adminUrl;
        }

        public void setAdminUrl(String adminUrl) {
            this.adminUrl = adminUrl;
        }
    }
}
