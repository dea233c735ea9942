/*
 * Holds the settings for one hybrid container page: the request URL, smart-program identifiers,
 * title and bar colours, display flags, login and service fields, a JavaScript interface object
 * and extra parameters. Being Serializable, it travels as the "config_model" Intent extra from
 * GalaxyHybridManager to the container activity. Several setters ignore empty strings, so those
 * fields keep their last non-empty value.
 */
package com.huawei.hwmclink.webview.model;

import com.huawei.hwmfoundation.base.BaseModel;
import com.huawei.hwmfoundation.utils.StringUtil;

import java.io.Serializable;
import java.util.Map;

public class GHConfigModel extends BaseModel implements Serializable {
    /**
     * String keys named after the fields below; nothing in this class reads them.
     */
    public static final String REQUEST_URL = "requestUrl";

    public static final String REQUEST_ID = "requestId";

    public static final String SMART_PROGRAM_ID = "smartProgramID";

    public static final String SMART_PROGRAM_VERSION = "smartProgramVersion";

    public static final String SMART_PROGRAM_PATH = "smartProgramPath";

    public static final String SMART_PROGRAM_SIGH = "smartProgramSign";

    public static final String PAGE_TITLE = "pageTitle";

    public static final String TITLE_COLOR = "titleColor";

    public static final String NAVIGATOR_COLOR = "navigatorColor";

    public static final String SHOW_TITLE = "showTitle";

    public static final String NEED_LOGIN = "needLogin";

    public static final String SERVICE_TYPE = "serviceType";

    public static final String SMART_PROGRAM_TITLE = "smartProgramTitle";

    public static final String COMPANY = "company";

    public static final String LEVEL = "level";

    /**
     * Fixed, so instances serialized into an Intent still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -4653710992873120889L;

    /**
     * Defaults to the blank page. Because setRequestURL ignores empty input, this field only
     * becomes null or empty through the one-argument constructor.
     */
    private String requestURL = "about:blank";

    /**
     * Only set here and read by toString.
     */
    private int requestId;

    private String smartProgramID;

    private String smartProgramVersion;

    private String smartProgramPath;

    private String smartProgramSign;

    private String pageTitle;

    private String titleColor;

    private String navigatorColor;

    /**
     * By default the title, status bar and progress bar are shown, the web view is not on top and
     * screenshots are not prevented.
     */
    private boolean isShowTitle = true;

    private boolean isWebViewTop = false;

    private boolean isShowStatusBar = true;

    private boolean isShowProgressBar = true;

    private boolean isPreventScreenShot = false;

    private String needLogin;

    private String serviceType;

    private String smartProgramTitle;

    private String company;

    private String level;

    /**
     * This is a plain field of a Serializable class, so putting the model in an Intent needs it to
     * be null or Serializable, or serialization fails.
     */
    private Object javascriptInterface;

    /**
     * The same rule holds for this map: it must be a Serializable implementation such as HashMap,
     * or null.
     */
    private Map<String, String> params;

    public GHConfigModel() {

    }

    /**
     * Bypasses the empty check in setRequestURL, so null or "" is stored as given.
     */
    public GHConfigModel(String requestURL) {
        this.requestURL = requestURL;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public void setRequestURL(String requestURL) {
        // An empty value keeps the current URL, e.g. setRequestURL("") right after construction
        // leaves "about:blank".
        if (StringUtil.isEmpty(requestURL)) {
            return;
        }
        this.requestURL = requestURL;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getSmartProgramID() {
        return smartProgramID;
    }

    public void setSmartProgramID(String smartProgramID) {
        // As with the URL, an empty ID is ignored, so once set it cannot be cleared here.
        // WebLoaderControl.onDestroy keeps the WebView whenever this is non-empty.
        if (StringUtil.isEmpty(smartProgramID)) {
            return;
        }
        this.smartProgramID = smartProgramID;
    }

    public String getSmartProgramVersion() {
        return smartProgramVersion;
    }

    public void setSmartProgramVersion(String smartProgramVersion) {
        this.smartProgramVersion = smartProgramVersion;
    }

    public String getSmartProgramPath() {
        return smartProgramPath;
    }

    public void setSmartProgramPath(String smartProgramPath) {
        this.smartProgramPath = smartProgramPath;
    }

    public String getSmartProgramSign() {
        return smartProgramSign;
    }

    public void setSmartProgramSign(String smartProgramSign) {
        this.smartProgramSign = smartProgramSign;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        // Empty titles and colours here and below are likewise ignored, keeping any earlier value.
        if (StringUtil.isEmpty(pageTitle)) {
            return;
        }
        this.pageTitle = pageTitle;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        if (StringUtil.isEmpty(titleColor)) {
            return;
        }
        this.titleColor = titleColor;
    }

    public String getNavigatorColor() {
        return navigatorColor;
    }

    public void setNavigatorColor(String navigatorColor) {
        if (StringUtil.isEmpty(navigatorColor)) {
            return;
        }
        this.navigatorColor = navigatorColor;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isShowStatusBar() {
        return isShowStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSmartProgramTitle() {
        return smartProgramTitle;
    }

    public void setSmartProgramTitle(String smartProgramTitle) {
        this.smartProgramTitle = smartProgramTitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Declared beside its accessors rather than with the other fields; defaults to false.
     */
    private boolean isLauncher = false;

    public boolean isLauncher() {
        return isLauncher;
    }

    public void setLauncher(boolean launcher) {
        isLauncher = launcher;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    public boolean isPreventScreenShot() {
        return isPreventScreenShot;
    }

    public void setPreventScreenShot(boolean screenShot) {
        isPreventScreenShot = screenShot;
    }

    @Override
    public String toString() {
        return "GHConfigModel{" + "requestURL='" + requestURL + '\'' + ", requestId='" + requestId + '\''
            + ", smartProgramID='" + smartProgramID + '\'' + ", smartProgramVersion='" + smartProgramVersion + '\''
            + ", smartProgramPath='" + smartProgramPath + '\'' + ", smartProgramSign='" + smartProgramSign + '\''
            + ", pageTitle='" + pageTitle + '\'' + ", titleColor='" + titleColor + '\'' + ", navigatorColor='"
            + navigatorColor + '\'' + ", isShowTitle=" + isShowTitle + ", isShowStatusBar=" + isShowStatusBar
            + ", isShowProgressBar=" + isShowProgressBar + ", needLogin='" + needLogin + '\'' + ", serviceType='"
            + serviceType + '\'' + ", company='" + company + '\'' + ", level='" + level + '\'' + '}';
    }

    public void setJavascriptInterface(Object object) {
        // Only stored here; this model does not attach it to any WebView itself.
        this.javascriptInterface = object;
    }

    public Object getJavascriptInterface() {
        return this.javascriptInterface;
    }

    public void setIsWebViewTop(boolean isWebViewTop) {
        this.isWebViewTop = isWebViewTop;
    }

    public boolean isWebViewTop() {
        return isWebViewTop;
    }
}
