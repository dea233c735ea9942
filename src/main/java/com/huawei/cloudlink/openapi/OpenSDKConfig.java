/*
 * A mutable holder that the host fills before handing it to the meeting SDK. It carries the
 * Application, an app id and a tenant id, a server address and port, many optional handlers and
 * strategies, and ten on/off switches. Every setter stores its value and returns this, so calls
 * chain, as in new OpenSDKConfig(app).setAppId(id).setNeedFeedback(false). Getters return the
 * stored value unchanged, and null for any handler never set. clone gives a shallow copy for
 * callers that want their own instance.
 */
package com.huawei.cloudlink.openapi;

import android.app.Application;
import com.huawei.cloudlink.openapi.dependency.ICloseCameraStrategy;
import com.huawei.cloudlink.openapi.dependency.IConfLinkHandle;
import com.huawei.cloudlink.openapi.dependency.IInMeetingChatStrategy;
import com.huawei.cloudlink.openapi.dependency.INotifyHandler;
import com.huawei.cloudlink.openapi.dependency.IPushApi;
import com.huawei.cloudlink.openapi.dependency.IPushExternalVideoFrameStrategy;
import com.huawei.cloudlink.openapi.dependency.IServerCaHandle;
import com.huawei.cloudlink.openapi.dependency.ISiteTypeStrategy;
import com.huawei.cloudlink.openapi.dependency.account.IAccountEventHandle;
import com.huawei.cloudlink.openapi.dependency.account.IAccountLockedHandle;
import com.huawei.cloudlink.openapi.dependency.account.IAccountOrPasswordErrorHandle;
import com.huawei.cloudlink.openapi.dependency.account.ITokenInvalidHandle;
import com.huawei.cloudlink.openapi.dependency.kickout.IKickOutHandle;
import com.huawei.hwmbiz.BizNotificationHandler;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IConfRouteDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IDeviceStrategyWhenConfAccept;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IIncomingHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IRecallDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfTitleBarPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IAudienceMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IParticipantMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ToolBarMenuProxy;
import com.huawei.hwmconf.presentation.dependency.share.IShareHandle;
import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;

/**
 * What the host app hands the meeting SDK at init: its app id and the handlers and strategies that
 * change how the meeting screens behave. Fields marked with HookUtField are reported to user
 * tracking when set.
 */
public class OpenSDKConfig implements Cloneable {
    /**
     * Final and set only by the constructor, so it never changes after creation; a clone keeps the
     * same Application object.
     */
    private final Application application;

    /**
     * Package-private with no setter in this class, so only code in the same package assigns it;
     * until then it is empty.
     */
    String serverAddress = "";

    /**
     * Stored as text and read through getServerPortIntValue, which turns this default into 443;
     * text that is not a number reads as 0.
     */
    String serverPort = "443";

    /**
     * Null until setAppId runs; the setter stores the value as given, so an empty or null id is
     * kept just the same.
     */
    @HookUtField(name = "appId")
    private String appId;

    /**
     * Independent of appId: either one can be set, read or left null without affecting the other.
     */
    @HookUtField(name = "tenantId")
    private String tenantId;

    /**
     * Holds where the native side's logs go; DefaultLoggerHandle2 in this codebase implements
     * ILoggerHandle and points at a log folder under the app's external files.
     */
    @HookUtField(name = "loggerHandle")
    private ILoggerHandle loggerHandle;

    /**
     * Set separately from loggerHandle, so a host can supply one logger without the other; an
     * unset logger is null.
     */
    @HookUtField(name = "javaLoggerHandler")
    private IJavaLoggerHandler javaLoggerHandler;

    /**
     * Null unless the host supplies a crash report handle through setCrashReportHandle.
     */
    @HookUtField(name = "crashReportHandle")
    private ICrashReportHandle crashReportHandle;

    /**
     * The four account handles that follow sit in separate fields, each with its own setter, so
     * supplying one leaves the others null until they are set too.
     */
    @HookUtField(name = "accountEventHandle")
    private IAccountEventHandle accountEventHandle;

    @HookUtField(name = "accountLockedHandle")
    private IAccountLockedHandle accountLockedHandle;

    @HookUtField(name = "accountOrPasswordErrorHandle")
    private IAccountOrPasswordErrorHandle accountOrPasswordErrorHandle;

    @HookUtField(name = "tokenInvalidHandle")
    private ITokenInvalidHandle tokenInvalidHandle;

    /**
     * Stored on its own like the account handles, and null when the host never sets it.
     */
    @HookUtField(name = "kickOutHandle")
    private IKickOutHandle kickOutHandle;

    /**
     * Distinct from notifyHandler below: the two are separate fields with separate setters, so
     * setting one never fills the other.
     */
    @HookUtField(name = "bizNotificationHandler")
    private BizNotificationHandler bizNotificationHandler;

    @HookUtField(name = "notifyHandler")
    private INotifyHandler notifyHandler;

    /**
     * Null unless setPushApi has been called with a value.
     */
    @HookUtField(name = "pushApi")
    private IPushApi pushApi;

    @HookUtField(name = "serverCaHandle")
    private IServerCaHandle serverCaHandle;

    /**
     * The strategies and handlers from here down are all optional references; each getter returns
     * the object last passed to its setter, or null.
     */
    @HookUtField(name = "siteTypeStrategy")
    private ISiteTypeStrategy siteTypeStrategy;

    /**
     * Null until setConfLinkHandle runs; no default handle is created here.
     */
    @HookUtField(name = "confLinkHandle")
    private IConfLinkHandle confLinkHandle;

    /**
     * Stored apart from the needConfChat switch; this class does not tie the two together, so
     * setting one leaves the other as it was.
     */
    @HookUtField(name = "inMeetingChatStrategy")
    private IInMeetingChatStrategy inMeetingChatStrategy;

    @HookUtField(name = "pushExternalVideoFrameStrategy")
    private IPushExternalVideoFrameStrategy pushExternalVideoFrameStrategy;

    @HookUtField(name = "closeCameraStrategy")
    private ICloseCameraStrategy closeCameraStrategy;

    @HookUtField(name = "toolBarMenuProxy")
    private ToolBarMenuProxy toolBarMenuProxy;

    @HookUtField(name = "confTitlePopwindowHandle")
    private IConfTitleBarPopwindowHandle confTitlePopwindowHandle;

    @HookUtField(name = "confMenuHandle")
    private IConfMenuHandle confMenuHandle;

    /**
     * Kept apart from the needScreenShare switch; either can be set without the other, and neither
     * setter changes the other field.
     */
    @HookUtField(name = "shareHandle")
    private IShareHandle shareHandle;

    /**
     * The menu click listener is separate from confMenuHandle and the two menu strategies below,
     * each set through its own setter.
     */
    @HookUtField(name = "onMenuItemClickListener")
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * The route, in-meeting, recall and anonymous-join difference handles are four separate
     * fields; none is derived from another or filled by another's setter.
     */
    @HookUtField(name = "confRouteDifferenceHandle")
    private IConfRouteDifferenceHandle confRouteDifferenceHandle;

    /**
     * Separate from the supportParticipantInvite switch; this class sets neither from the other.
     */
    @HookUtField(name = "addAttendeesHandle")
    private IAddAttendeesHandle addAttendeesHandle;

    @HookUtField(name = "inMeetingDifferenceHandle")
    private IInMeetingDifferenceHandle inMeetingDifferenceHandle;

    @HookUtField(name = "inComingHandle")
    private IIncomingHandle inComingHandle;

    @HookUtField(name = "hideExternalLabelHandle")
    private IHideExternalLabelHandle hideExternalLabelHandle;

    @HookUtField(name = "watermarkHandle")
    private IWatermarkHandle watermarkHandle;

    @HookUtField(name = "recallDifferenceHandle")
    private IRecallDifferenceHandle recallDifferenceHandle;

    @HookUtField(name = "anonymousJoinConfDifferenceHandle")
    private IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle;

    /**
     * The two strategies here are separate fields, so a host can set either alone and the other
     * stays null.
     */
    @HookUtField(name = "deviceStrategyWhenConfAccept")
    private IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept;

    @HookUtField(name = "uiStrategyWhenConfIncoming")
    private IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;

    @HookUtField(name = "queryContactInfoStrategy")
    private IQueryContactInfoStrategy queryContactInfoStrategy;

    @HookUtField(name = "notificationStrategy")
    private INotificationStrategy notificationStrategy;

    /**
     * Independent of the needFeedback switch; setting this strategy does not turn feedback on or
     * off.
     */
    @HookUtField(name = "quickFeedbackDialogStrategy")
    private IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;

    /**
     * The participant and audience menu strategies are separate fields, so a host can set one and
     * leave the other null.
     */
    @HookUtField(name = "participantMenuStrategy")
    private IParticipantMenuStrategy participantMenuStrategy;

    @HookUtField(name = "audienceMenuStrategy")
    private IAudienceMenuStrategy audienceMenuStrategy;

    /**
     * The ten switches below keep their initial values until a setter changes them: five start
     * true (conference chat, screen share, feedback, QR share, participant invite) and five start
     * false, this one included.
     */
    @HookUtField(name = "initOnAppStart")
    private boolean initOnAppStart = false;

    /**
     * Starts true, so a host that never calls setNeedConfChat keeps this on; only
     * setNeedConfChat(false) turns it off.
     */
    @HookUtField(name = "needConfChat")
    private boolean needConfChat = true;

    @HookUtField(name = "needScreenShare")
    private boolean needScreenShare = true;

    @HookUtField(name = "needFeedback")
    private boolean needFeedback = true;

    @HookUtField(name = "supportQrShare")
    private boolean supportQrShare = true;

    @HookUtField(name = "supportParticipantInvite")
    private boolean supportParticipantInvite = true;

    /**
     * Starts false; setHideAttendeeHasLeftConf(true) is the only way in this class to turn it on.
     */
    @HookUtField(name = "hideAttendeeHasLeftConf")
    private boolean hideAttendeeHasLeftConf = false;

    @HookUtField(name = "highResolutionFirst")
    private boolean highResolutionFirst = false;

    @HookUtField(name = "reloginWhileLaunchInConfMain")
    private boolean reloginWhileLaunchInConfMain = false;

    @HookUtField(name = "resourceDynamicDownload")
    private boolean resourceDynamicDownload = false;

    /**
     * The Application is the only value needed up front; every other field keeps its initializer,
     * or null for references, until a setter runs.
     */
    public OpenSDKConfig(Application application) {
        this.application = application;
    }

    /**
     * Returns this so calls chain; a later call overwrites an earlier one, so
     * setAppId("a").setAppId("b") leaves "b".
     */
    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Returns null before setAppId has been called.
     */
    public String getAppId() {
        return appId;
    }

    public OpenSDKConfig setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Passing null clears a handle set earlier, because the setter stores whatever it is given
     * without a check.
     */
    public OpenSDKConfig setLoggerHandle(ILoggerHandle loggerHandle) {
        this.loggerHandle = loggerHandle;
        return this;
    }

    public ILoggerHandle getLoggerHandle() {
        return loggerHandle;
    }

    public OpenSDKConfig setJavaLoggerHandler(IJavaLoggerHandler javaLoggerHandler) {
        this.javaLoggerHandler = javaLoggerHandler;
        return this;
    }

    public IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public OpenSDKConfig setCrashReportHandle(ICrashReportHandle crashReportHandle) {
        this.crashReportHandle = crashReportHandle;
        return this;
    }

    public ICrashReportHandle getCrashReportHandle() {
        return crashReportHandle;
    }

    public OpenSDKConfig setAccountEventHandle(IAccountEventHandle accountEventHandle) {
        this.accountEventHandle = accountEventHandle;
        return this;
    }

    public IAccountEventHandle getAccountEventHandle() {
        return accountEventHandle;
    }

    public OpenSDKConfig setAccountLockedHandle(IAccountLockedHandle accountLockedHandle) {
        this.accountLockedHandle = accountLockedHandle;
        return this;
    }

    public IAccountLockedHandle getAccountLockedHandle() {
        return accountLockedHandle;
    }

    public OpenSDKConfig setAccountOrPasswordErrorHandle(IAccountOrPasswordErrorHandle accountOrPasswordErrorHandle) {
        this.accountOrPasswordErrorHandle = accountOrPasswordErrorHandle;
        return this;
    }

    public IAccountOrPasswordErrorHandle getAccountOrPasswordErrorHandle() {
        return accountOrPasswordErrorHandle;
    }

    public OpenSDKConfig setTokenInvalidHandle(ITokenInvalidHandle tokenInvalidHandle) {
        this.tokenInvalidHandle = tokenInvalidHandle;
        return this;
    }

    public ITokenInvalidHandle getTokenInvalidHandle() {
        return tokenInvalidHandle;
    }

    public OpenSDKConfig setKickOutHandle(IKickOutHandle kickOutHandle) {
        this.kickOutHandle = kickOutHandle;
        return this;
    }

    public IKickOutHandle getKickOutHandle() {
        return kickOutHandle;
    }

    public OpenSDKConfig setBizNotificationHandler(BizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }

    public BizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public OpenSDKConfig setNotifyHandler(INotifyHandler notifyHandler) {
        this.notifyHandler = notifyHandler;
        return this;
    }

    public INotifyHandler getNotifyHandler() {
        return notifyHandler;
    }

    public OpenSDKConfig setPushApi(IPushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    /**
     * Returns null when no push API was set; callers cannot tell "never set" from "set to null".
     */
    public IPushApi getPushApi() {
        return pushApi;
    }

    public OpenSDKConfig setServerCaHandle(IServerCaHandle serverCaHandle) {
        this.serverCaHandle = serverCaHandle;
        return this;
    }

    public IServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    public OpenSDKConfig setSiteTypeStrategy(ISiteTypeStrategy siteTypeStrategy) {
        this.siteTypeStrategy = siteTypeStrategy;
        return this;
    }

    public ISiteTypeStrategy getSiteTypeStrategy() {
        return siteTypeStrategy;
    }

    public OpenSDKConfig setConfLinkHandle(IConfLinkHandle confLinkHandle) {
        this.confLinkHandle = confLinkHandle;
        return this;
    }

    public IConfLinkHandle getConfLinkHandle() {
        return confLinkHandle;
    }

    public OpenSDKConfig setInMeetingChatStrategy(IInMeetingChatStrategy inMeetingChatStrategy) {
        this.inMeetingChatStrategy = inMeetingChatStrategy;
        return this;
    }

    public IInMeetingChatStrategy getInMeetingChatStrategy() {
        return inMeetingChatStrategy;
    }

    public OpenSDKConfig setPushExternalVideoFrameStrategy(IPushExternalVideoFrameStrategy pushExternalVideoFrameStrategy) {
        this.pushExternalVideoFrameStrategy = pushExternalVideoFrameStrategy;
        return this;
    }

    public IPushExternalVideoFrameStrategy getPushExternalVideoFrameStrategy() {
        return pushExternalVideoFrameStrategy;
    }

    public OpenSDKConfig setCloseCameraStrategy(ICloseCameraStrategy closeCameraStrategy) {
        this.closeCameraStrategy = closeCameraStrategy;
        return this;
    }

    public ICloseCameraStrategy getCloseCameraStrategy() {
        return closeCameraStrategy;
    }

    public OpenSDKConfig setToolBarMenuProxy(ToolBarMenuProxy toolBarMenuProxy) {
        this.toolBarMenuProxy = toolBarMenuProxy;
        return this;
    }

    public ToolBarMenuProxy getToolBarMenuProxy() {
        return toolBarMenuProxy;
    }

    public OpenSDKConfig setConfTitlePopwindowHandle(IConfTitleBarPopwindowHandle confTitlePopwindowHandle) {
        this.confTitlePopwindowHandle = confTitlePopwindowHandle;
        return this;
    }

    public IConfTitleBarPopwindowHandle getConfTitlePopwindowHandle() {
        return confTitlePopwindowHandle;
    }

    public OpenSDKConfig setConfMenuHandle(IConfMenuHandle confMenuHandle) {
        this.confMenuHandle = confMenuHandle;
        return this;
    }

    public IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public OpenSDKConfig setShareHandle(IShareHandle shareHandle) {
        this.shareHandle = shareHandle;
        return this;
    }

    public IShareHandle getShareHandle() {
        return shareHandle;
    }

    public OpenSDKConfig setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        return this;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public OpenSDKConfig setConfRouteDifferenceHandle(IConfRouteDifferenceHandle confRouteDifferenceHandle) {
        this.confRouteDifferenceHandle = confRouteDifferenceHandle;
        return this;
    }

    public IConfRouteDifferenceHandle getConfRouteDifferenceHandle() {
        return confRouteDifferenceHandle;
    }

    public OpenSDKConfig setAddAttendeesHandle(IAddAttendeesHandle addAttendeesHandle) {
        this.addAttendeesHandle = addAttendeesHandle;
        return this;
    }

    public IAddAttendeesHandle getAddAttendeesHandle() {
        return addAttendeesHandle;
    }

    public OpenSDKConfig setInMeetingDifferenceHandle(IInMeetingDifferenceHandle inMeetingDifferenceHandle) {
        this.inMeetingDifferenceHandle = inMeetingDifferenceHandle;
        return this;
    }

    public IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        return inMeetingDifferenceHandle;
    }

    public OpenSDKConfig setInComingHandle(IIncomingHandle inComingHandle) {
        this.inComingHandle = inComingHandle;
        return this;
    }

    public IIncomingHandle getInComingHandle() {
        return inComingHandle;
    }

    public OpenSDKConfig setHideExternalLabelHandle(IHideExternalLabelHandle hideExternalLabelHandle) {
        this.hideExternalLabelHandle = hideExternalLabelHandle;
        return this;
    }

    public IHideExternalLabelHandle getHideExternalLabelHandle() {
        return hideExternalLabelHandle;
    }

    public OpenSDKConfig setWatermarkHandle(IWatermarkHandle watermarkHandle) {
        this.watermarkHandle = watermarkHandle;
        return this;
    }

    public IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public OpenSDKConfig setRecallDifferenceHandle(IRecallDifferenceHandle recallDifferenceHandle) {
        this.recallDifferenceHandle = recallDifferenceHandle;
        return this;
    }

    public IRecallDifferenceHandle getRecallDifferenceHandle() {
        return recallDifferenceHandle;
    }

    public OpenSDKConfig setAnonymousJoinConfDifferenceHandle(IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle) {
        this.anonymousJoinConfDifferenceHandle = anonymousJoinConfDifferenceHandle;
        return this;
    }

    public IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        return anonymousJoinConfDifferenceHandle;
    }

    public OpenSDKConfig setDeviceStrategyWhenConfAccept(IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept) {
        this.deviceStrategyWhenConfAccept = deviceStrategyWhenConfAccept;
        return this;
    }

    public IDeviceStrategyWhenConfAccept getDeviceStrategyWhenConfAccept() {
        return deviceStrategyWhenConfAccept;
    }

    public OpenSDKConfig setUiStrategyWhenConfIncoming(IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming) {
        this.uiStrategyWhenConfIncoming = uiStrategyWhenConfIncoming;
        return this;
    }

    public IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public OpenSDKConfig setQueryContactInfoStrategy(IQueryContactInfoStrategy queryContactInfoStrategy) {
        this.queryContactInfoStrategy = queryContactInfoStrategy;
        return this;
    }

    public IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        return queryContactInfoStrategy;
    }

    public OpenSDKConfig setNotificationStrategy(INotificationStrategy notificationStrategy) {
        this.notificationStrategy = notificationStrategy;
        return this;
    }

    public INotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    public OpenSDKConfig setQuickFeedbackDialogStrategy(IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy) {
        this.quickFeedbackDialogStrategy = quickFeedbackDialogStrategy;
        return this;
    }

    public IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        return quickFeedbackDialogStrategy;
    }

    public OpenSDKConfig setParticipantMenuStrategy(IParticipantMenuStrategy participantMenuStrategy) {
        this.participantMenuStrategy = participantMenuStrategy;
        return this;
    }

    public IParticipantMenuStrategy getParticipantMenuStrategy() {
        return participantMenuStrategy;
    }

    public OpenSDKConfig setAudienceMenuStrategy(IAudienceMenuStrategy audienceMenuStrategy) {
        this.audienceMenuStrategy = audienceMenuStrategy;
        return this;
    }

    public IAudienceMenuStrategy getAudienceMenuStrategy() {
        return audienceMenuStrategy;
    }

    /**
     * Like the other switch setters, it returns this so several switches can be set in one chain,
     * such as setNeedConfChat(false).setNeedFeedback(false).
     */
    public OpenSDKConfig setInitOnAppStart(boolean initOnAppStart) {
        this.initOnAppStart = initOnAppStart;
        return this;
    }

    /**
     * Returns false unless setInitOnAppStart(true) has run.
     */
    public boolean isInitOnAppStart() {
        return initOnAppStart;
    }

    public OpenSDKConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    /**
     * Returns true unless setNeedConfChat(false) has run.
     */
    public boolean isNeedConfChat() {
        return needConfChat;
    }

    public OpenSDKConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public OpenSDKConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public OpenSDKConfig setSupportQrShare(boolean supportQrShare) {
        this.supportQrShare = supportQrShare;
        return this;
    }

    public boolean isSupportQrShare() {
        return supportQrShare;
    }

    public OpenSDKConfig setSupportParticipantInvite(boolean supportParticipantInvite) {
        this.supportParticipantInvite = supportParticipantInvite;
        return this;
    }

    /**
     * Returns true by default; only an explicit setSupportParticipantInvite(false) changes that.
     */
    public boolean isSupportParticipantInvite() {
        return supportParticipantInvite;
    }

    public OpenSDKConfig setHideAttendeeHasLeftConf(boolean hideAttendeeHasLeftConf) {
        this.hideAttendeeHasLeftConf = hideAttendeeHasLeftConf;
        return this;
    }

    public boolean isHideAttendeeHasLeftConf() {
        return hideAttendeeHasLeftConf;
    }

    public OpenSDKConfig setHighResolutionFirst(boolean highResolutionFirst) {
        this.highResolutionFirst = highResolutionFirst;
        return this;
    }

    public boolean isHighResolutionFirst() {
        return highResolutionFirst;
    }

    public OpenSDKConfig setReloginWhileLaunchInConfMain(boolean reloginWhileLaunchInConfMain) {
        this.reloginWhileLaunchInConfMain = reloginWhileLaunchInConfMain;
        return this;
    }

    public boolean isReloginWhileLaunchInConfMain() {
        return reloginWhileLaunchInConfMain;
    }

    public OpenSDKConfig setResourceDynamicDownload(boolean resourceDynamicDownload) {
        this.resourceDynamicDownload = resourceDynamicDownload;
        return this;
    }

    /**
     * Returns false unless setResourceDynamicDownload(true) has run.
     */
    public boolean isResourceDynamicDownload() {
        return resourceDynamicDownload;
    }

    /**
     * Returns "" unless code in this package has assigned serverAddress, since this class has no
     * setter for it.
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * The port as a number; 0 when it is not one.
     */
    public int getServerPortIntValue() {
        // Integer.parseInt reads the text as a base-10 int: "443" gives 443 and "8080" gives 8080.
        // The empty string, "abc", "443 " with a trailing space, a value above Integer.MAX_VALUE
        // and null all throw NumberFormatException.
        try {
            return Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            // The exception does not reach the caller; 0 is returned instead, so callers must
            // check for 0 to spot a port that could not be read.
            return 0;
        }
    }

    /**
     * Because the class implements Cloneable, Object.clone copies every field as is and does not
     * throw here. The copy is shallow: handler objects and the Application are shared with the
     * original, while a setter called on the copy changes only the copy.
     */
    @Override
    public OpenSDKConfig clone() throws CloneNotSupportedException {
        return (OpenSDKConfig) super.clone();
    }
}
