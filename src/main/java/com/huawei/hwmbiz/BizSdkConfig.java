/*
 * A plain holder of feature flags, hooks and handlers that is passed to HWMBizSdk.init and then
 * read back through HWMBizSdk.getBizSdkConfig. Each setter stores its value and returns the same
 * object, so a host can chain calls such as new
 * BizSdkConfig().setNeedFeedback(true).setPushApi(api). Nothing is checked: flags default to false
 * and handlers stay null until set, so every reader has to allow for null.
 */
package com.huawei.hwmbiz;

import com.huawei.cloudlink.openapi.dependency.IConfLinkHandle;
import com.huawei.cloudlink.openapi.dependency.IInMeetingChatStrategy;
import com.huawei.cloudlink.openapi.dependency.INotifyHandler;
import com.huawei.cloudlink.openapi.dependency.IPushApi;
import com.huawei.cloudlink.openapi.dependency.IPushExternalVideoFrameStrategy;
import com.huawei.hwmfoundation.hook.ApiHookListener;
import com.huawei.hwmfoundation.hook.UiHookListener;

/**
 * Settings and handlers the business layer is started with; each setter returns this.
 */
public class BizSdkConfig {
    /**
     * The three need flags read as false for any caller until they are set.
     */
    private boolean needScreenShare;

    private boolean needFeedback;

    private boolean needConfChat;

    /**
     * HWMBizSdk.init passes this to UiHookDispatcher, so it should be set before init is called.
     */
    private UiHookListener uiHookListener;

    private ApiHookListener apiHookListener;

    /**
     * Login.getPushApi reads it through HWMBizSdk and returns null when no config was given or
     * this was never set.
     */
    private IPushApi pushApi;

    /**
     * BizConfMrgListener forwards conference list changes here; with no handler set, those changes
     * are dropped.
     */
    private BizNotificationHandler bizNotificationHandler;

    private boolean reloginWhileLaunchInConfMain;

    private IInMeetingChatStrategy inMeetingChatStrategy;

    private IPushExternalVideoFrameStrategy pushExternalFrameStrategy;

    /**
     * Stored as given; no format is checked.
     */
    private String uiSDKVersion;

    private boolean resourceDynamicDownload;

    private IConfLinkHandle confLinkHandle;

    private INotifyHandler clmNotifyHandler;

    public boolean isNeedScreenShare() {
        return needScreenShare;
    }

    /**
     * Like every setter here, it overwrites any earlier value and returns this for chaining.
     */
    public BizSdkConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public BizSdkConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public boolean isNeedConfChat() {
        return needConfChat;
    }

    public BizSdkConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public UiHookListener getUiHookListener() {
        return uiHookListener;
    }

    public BizSdkConfig setUiHookListener(UiHookListener uiHookListener) {
        this.uiHookListener = uiHookListener;
        return this;
    }

    public ApiHookListener getApiHookListener() {
        return apiHookListener;
    }

    public BizSdkConfig setApiHookListener(ApiHookListener apiHookListener) {
        this.apiHookListener = apiHookListener;
        return this;
    }

    public IPushApi getPushApi() {
        return pushApi;
    }

    public BizSdkConfig setPushApi(IPushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    public BizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    /**
     * Replacing the handler after init takes effect at once, because the listener reads it from
     * the config on each change.
     */
    public BizSdkConfig setBizNotificationHandler(BizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }

    public boolean isReloginWhileLaunchInConfMain() {
        return reloginWhileLaunchInConfMain;
    }

    public BizSdkConfig setReloginWhileLaunchInConfMain(boolean reloginWhileLaunchInConfMain) {
        this.reloginWhileLaunchInConfMain = reloginWhileLaunchInConfMain;
        return this;
    }

    public IInMeetingChatStrategy getInMeetingChatStrategy() {
        return inMeetingChatStrategy;
    }

    public BizSdkConfig setInMeetingChatStrategy(IInMeetingChatStrategy inMeetingChatStrategy) {
        this.inMeetingChatStrategy = inMeetingChatStrategy;
        return this;
    }

    public IPushExternalVideoFrameStrategy getPushExternalFrameStrategy() {
        return pushExternalFrameStrategy;
    }

    public BizSdkConfig setPushExternalFrameStrategy(IPushExternalVideoFrameStrategy pushExternalFrameStrategy) {
        this.pushExternalFrameStrategy = pushExternalFrameStrategy;
        return this;
    }

    public String getUiSDKVersion() {
        return uiSDKVersion;
    }

    public BizSdkConfig setUiSDKVersion(String uiSDKVersion) {
        this.uiSDKVersion = uiSDKVersion;
        return this;
    }

    public boolean isResourceDynamicDownload() {
        return resourceDynamicDownload;
    }

    public BizSdkConfig setResourceDynamicDownload(boolean resourceDynamicDownload) {
        this.resourceDynamicDownload = resourceDynamicDownload;
        return this;
    }

    public IConfLinkHandle getConfLinkHandle() {
        return confLinkHandle;
    }

    public BizSdkConfig setConfLinkHandle(IConfLinkHandle confLinkHandle) {
        this.confLinkHandle = confLinkHandle;
        return this;
    }

    public INotifyHandler getClmNotifyHandler() {
        return clmNotifyHandler;
    }

    /**
     * Like the other setters it accepts null, which clears the handler.
     */
    public BizSdkConfig setClmNotifyHandler(INotifyHandler clmNotifyHandler) {
        this.clmNotifyHandler = clmNotifyHandler;
        return this;
    }
}
