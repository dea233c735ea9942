/*
 * Keeps process-wide, replaceable strategy objects that the conference screens consult for
 * sharing, routing, menus, dialogs, notifications, avatars and contact profiles. Each strategy
 * lives in a static field with a setter, and most getters lazily install a built-in default under
 * the class lock. Share text flows from the default share handle into buildContent, which turns
 * the UTC start and end times into one local time line. That line then goes to
 * getShareContentByShareType, which picks a localized template by share type, media server type,
 * password presence and site region. The default dialog handle funnels its overloads into a few
 * private builders, and the routing helpers finish the meeting screen and either toast an exit
 * message or open a contact detail page.
 */
package com.huawei.hwmconf.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckboxDialogBuilder;
import com.huawei.hwmcommonui.utils.NotifyUtil;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IBaseDailogHandle;
import com.huawei.hwmconf.presentation.dependency.IConfRouteDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IDeviceStrategyWhenConfAccept;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingTitleBarMenu;
import com.huawei.hwmconf.presentation.dependency.IIncomingHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationChanelStrategy;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IPlatformHandle;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IRecallDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IThemeHandle;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IUserProfileHandle;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfTitleBarPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.DefaultConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IAudienceMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IParticipantMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.audience.AudienceMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.participant.ParticipantMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ToolBarMenuProxy;
import com.huawei.hwmconf.presentation.dependency.share.IShareHandle;
import com.huawei.hwmconf.presentation.dependency.share.model.AddressInviteModel;
import com.huawei.hwmconf.presentation.dependency.share.model.CopyShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.EmailShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.dependency.share.model.SmsShareModel;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.HiCarLeaveOrEndConfState;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.TimeZoneUtil;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.ShowHideFloatWindowHandle;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.mapp.hcmobileframework.eventbus.SnoResponseEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field and method here is static, so the object returned by getInstance carries no state of
 * its own; behaviour changes only through the static setters.
 */
public class ConfUI {

    private static final String TAG = ConfUI.class.getSimpleName();

    /**
     * Extra key under which a CorporateContactInfoModel is handed to the contact detail route;
     * loadUserInfo and goRouterContactDetail must both use this same key.
     */
    private static final String CONTACT_DETAIL_EXTRA_KEY = "contactDetail";

    /**
     * Fallback dial-in number used in the share text whenever ConfUIConfig has no outgoing show
     * number configured.
     */
    private static final String DIAL_CONF = "000-00000000";

    /**
     * Strategy slots shared by the whole process. For the slots whose getter builds a default,
     * setting null makes the next get rebuild that default.
     */
    private static IShareHandle iShareHandle;
    private static IConfRouteDifferenceHandle iConfRouteDifferenceHandle;
    private static IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle;
    private static IInMeetingDifferenceHandle inMeetingDifferenceHandle;
    private static IIncomingHandle inComingHandle;
    private static IAddAttendeesHandle addAttendees;
    private static IHideExternalLabelHandle hideExternalLabelHandle;
    private static INotificationStrategy notificationStrategy;
    private static IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;
    private static IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept;
    private static IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;
    private static IConfMenuHandle confMenuHandle;
    private static IRecallDifferenceHandle recallDifferenceHandle;
    private static IPlatformHandle iPlatformHandle;
    private static IConfTitleBarPopwindowHandle confTitlePopwindowHandle;
    private static IQueryContactInfoStrategy queryContactInfoStrategy;
    private static IUserProfileHandle userProfileHandle;
    private static IThemeHandle iThemeHandle;
    private static IBaseDailogHandle iBaseDailogHandle;

    // 工具栏菜单
    private static ToolBarMenuProxy toolBarMenuProxy = new ToolBarMenuProxy();

    // 参会者菜单
    private static IParticipantMenuStrategy participantMenuStrategy;

    // 观众菜单
    private static IAudienceMenuStrategy audienceMenuStrategy;

    /**
     * Supplies the notification channel id and display name; getNotificationChanelStrategy
     * installs a default when unset.
     */
    private static INotificationChanelStrategy notificationChanelStrategy;

    // menu点击事件
    private static OnMenuItemClickListener onMenuItemClickListener;

    // 是否隐藏已离会的与会者
    private static boolean hideAttendeeHasLeftConf = false;

    // 是否支持二维码分享的方式
    private static boolean supportQrShare;

    // 是否支持与会者邀请
    private static boolean supportParticipantInvite;

    /**
     * Has no default, so getWatermarkHandle returns null until a handle is set and callers must
     * check for that.
     */
    private static IWatermarkHandle watermarkHandle;

    /**
     * Like the watermark handle, this has no default and stays null until setInMeetingTitleBarMenu
     * is called.
     */
    private static IInMeetingTitleBarMenu inMeetingTitleBarMenu;

    public static IInMeetingTitleBarMenu getInMeetingTitleBarMenu() {
        return inMeetingTitleBarMenu;
    }

    public static void setInMeetingTitleBarMenu(
        IInMeetingTitleBarMenu inMeetingTitleBarMenu) {
        ConfUI.inMeetingTitleBarMenu = inMeetingTitleBarMenu;
    }

    /**
     * Declared volatile so that a thread which reads a non-null reference also sees a fully
     * constructed object.
     */
    private volatile static ConfUI mInstance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static synchronized ConfUI getInstance() {
        if (mInstance == null) {
            synchronized (ConfUI.class) {
                if (mInstance == null) {
                    mInstance = new ConfUI();
                }
            }
        }
        return mInstance;
    }

    /**
     * The default share handle builds one content string and wraps it in the share models offered
     * to the user. The list order is SMS (China site only), email, copy, then address invite when
     * its conditions hold. For example, a China-site SHARE_IN_CONF request yields [sms, email,
     * copy].
     */
    public static synchronized IShareHandle getShareHandle() {
        if (iShareHandle == null) {
            iShareHandle = (context, info, ste) -> {
                // The text is built once and given to the SMS, email and copy models, so all three
                // carry identical content; only email also gets a title.
                String content = buildContent(info, ste);
                SmsShareModel smsModel = new SmsShareModel();
                smsModel.setContent(content);

                EmailShareModel emailShareModel = new EmailShareModel();
                emailShareModel.setContent(content);
                emailShareModel.setTitle(Utils.getResContext().getString(R.string.hwmconf_email_share_title));

                CopyShareModel copyShareModel = new CopyShareModel();
                copyShareModel.setContent(content);

                // A raw List lets share models of different classes sit together; callers read
                // them back in insertion order.
                List list = new ArrayList<>();

                // 短信分享限制只有中国站才有
                if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                    list.add(smsModel);
                }

                list.add(emailShareModel);
                list.add(copyShareModel);

                // 地址邀请只对非公有注册企业开放
                LoginPrivateStateInfo loginPrivateStateInfo =
                        PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo();
                // Address invite is added only for SHARE_IN_ADDRESS_INVITE, only when the private
                // login state is available, and only when the corp type is not public register. A
                // null login state therefore drops this option silently.
                if (ste == ShareTypeEnum.SHARE_IN_ADDRESS_INVITE && loginPrivateStateInfo != null &&
                        loginPrivateStateInfo.getCorpType() != LoginCorpType.LOGIN_CORP_TYPE_PUBLIC_REGISTER) {
                    AddressInviteModel addressInviteModel = new AddressInviteModel();
                    list.add(addressInviteModel);
                }
                return list;
            };
        }
        return iShareHandle;
    }

    public static synchronized void setShareHandle(IShareHandle iShareHandle) {
        ConfUI.iShareHandle = iShareHandle;
    }

    /**
     * 构造分享内容.
     */
    public static String buildContent(ConfInfo info, ShareTypeEnum ste) {
        // Conference times are stored in GMT; both ends are moved into the device's default zone
        // as "yyyy-MM-dd HH:mm" before any part is extracted.
        String confStartTime = BaseDateUtil.transTimeZone(info.getConfStartTime(), TimeZone.getTimeZone("GMT+00:00"),
                TimeZone.getDefault(), "yyyy-MM-dd HH:mm");
        String confEndTime = BaseDateUtil.transTimeZone(info.getConfEndTime(), TimeZone.getTimeZone("GMT+00:00"),
                TimeZone.getDefault(), "yyyy-MM-dd HH:mm");

        // The device's default zone position drives the zone description appended to the time
        // line, so the label matches the zone the times were converted into.
        int defaultTimeZonePos = TimeZoneUtil.getInstance().getDefaultTimeZonePos();

        // Splits the local start into a date part and an HH:mm part; from the end only the HH:mm
        // part is kept, unless the end falls on a later day.
        String startDate = BaseDateUtil.formatTime(confStartTime, "yyyy-MM-dd",
                "yyyy-MM-dd");
        String startTime = BaseDateUtil.formatTime(confStartTime, "yyyy-MM-dd HH:mm",
                "HH:mm");
        String endTime = BaseDateUtil.formatTime(confEndTime, "yyyy-MM-dd HH:mm",
                "HH:mm");

        // The end date is inserted only when getPlusDays reports at least one day between start
        // and end. For example, a meeting from 23:00 on D1 to 01:00 on D2 gets "D2 " before the
        // end time, while 09:00 to 10:30 on the same day gets nothing.
        String days = (BaseDateUtil.getPlusDays(confStartTime, confEndTime) > 0) ? BaseDateUtil.formatTime(confEndTime,
                "yyyy-MM-dd", "yyyy-MM-dd") + " " : "";

        // Example result for a same-day meeting: "D1 09:00 - 10:30  " followed by the zone
        // description, with two spaces before the zone and a single space elsewhere.
        String timeInfo = startDate + " " + startTime + " - " + days + endTime + "  "
                + TimeZoneUtil.getInstance().getTimeZoneDesByPos(defaultTimeZonePos);

        // The sharer's name is looked up only for joins that are not anonymous; for anonymous
        // joins, or when the cache has no MyInfoModel, it stays null.
        String myName = null;
        if (!ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            HCLog.i(TAG, "[getShareContentByShareType] get my info start.");
            // Reads the cached personal info synchronously on the calling thread.
            MyInfoModel myInfoModel = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
            if (myInfoModel != null) {
                myName = myInfoModel.getName();
            } else {
                HCLog.i(TAG, "failed to get MyInfoModel in MyInfoCache");
            }
        }

        // Wrapped in an array because getShareContentByShareType takes the name as strArs[0]; only
        // the pre-meeting templates read it.
        String[] names = {
                myName
        };

        return getShareContentByShareType(info, ste, timeInfo, names);
    }

    /**
     * Picks the link for a WeChat share: the audience join URI for the two webinar-audience share
     * types, the guest URI for every other type. A null conference info logs an error and returns
     * an empty string.
     */
    public static String getWeChatShareUrlByShareType(ConfInfo curConfInfo, ShareTypeEnum shareType) {
        if (curConfInfo == null) {
            HCLog.e(TAG, " getWeChatShareUrlByShareType curConfInfo is null ");
            return "";
        }

        String guesturl = curConfInfo.getConfGuestUri();
        String aurl = curConfInfo.getAudienceJoinUri();
        if (shareType != ShareTypeEnum.SHARE_IN_PREPARE_WEBINAR_AUDIENCE
                && shareType != ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE) {
            return guesturl;
        }
        return aurl;
    }
    /**
     * 根据不同的分享类型构造分享文本内容.
     */
    public static String getShareContentByShareType(ConfInfo info, ShareTypeEnum ste, String timeInfo,
                                                    String[] strArs) {

        // The content stays "" for any share type the switch below does not handle, so callers can
        // receive empty text.
        String shareContent = "";
        String confId = "";

        // 会议ID使用绑定的vmr的confID
        if (TextUtils.isEmpty(info.getVmrConferenceId())) {
            confId = info.getConfId();
        } else {
            confId = info.getVmrConferenceId();
        }

        // Uses the configured outgoing number when it is non-empty, otherwise DIAL_CONF; only the
        // non-RTC, China-site templates put it into the text.
        String outGoingShowNumber = TextUtils.isEmpty(ConfUIConfig.getInstance().getOutGoingShowNumber()) ?
                DIAL_CONF : ConfUIConfig.getInstance().getOutGoingShowNumber();
        // In-meeting types get subject, link and IDs. Pre-meeting types additionally lead with the
        // sharer name and the time line. Webinar audience types use the audience URI and password
        // in place of the guest ones.
        switch (ste) {
            case SHARE_IN_CONF:
            case SHARE_IN_ADDRESS_INVITE:
                // Address invite reuses exactly the in-meeting text, so any template change for
                // SHARE_IN_CONF also changes the invite text.
                shareContent = getShareContentInConf(info, confId, outGoingShowNumber);
                break;

            case SHARE_IN_WEBINAR_GUEST:
                // Argument order must match the template: subject, guest URI, formatted conference
                // ID, then the guest password formatted with the same ID formatter.
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_webinar_guest),
                        info.getConfSubject(),
                        info.getConfGuestUri(),
                        StringUtil.formatConfId(confId),
                        StringUtil.formatConfId(info.getConfPwd()));
                break;

            case SHARE_IN_WEBINAR_AUDIENCE:
                // Same layout as the guest case, but the audience join URI and audience password
                // replace the guest URI and conference password.
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_webinar_audience),
                        info.getConfSubject(),
                        info.getAudienceJoinUri(),
                        StringUtil.formatConfId(confId),
                        StringUtil.formatConfId(info.getAudienceJoinPwd()));
                break;

            case SHARE_PREPARE_CONF:
                // Regular meetings before they start branch further on media type, password and
                // site in getShareContentPrepareConf.
                shareContent = getShareContentPrepareConf(info, confId, outGoingShowNumber, timeInfo, strArs);
                break;

            case SHARE_IN_PREPARE_WEBINAR_GUEST:
                // Pre-meeting webinar templates take the sharer name first and then the subject,
                // time line, link, ID and password, in that order.
                shareContent =
                        String.format(
                                Utils.getResContext()
                                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_webinar_guest),
                                strArs[0],
                                info.getConfSubject(), timeInfo, info.getConfGuestUri(),
                                StringUtil.formatConfId(confId),
                                StringUtil.formatConfId(info.getConfPwd()));
                break;

            case SHARE_IN_PREPARE_WEBINAR_AUDIENCE:
                shareContent =
                        String.format(
                                Utils.getResContext()
                                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_webinar_audience),
                                strArs[0],
                                info.getConfSubject(), timeInfo, info.getAudienceJoinUri(),
                                StringUtil.formatConfId(confId),
                                StringUtil.formatConfId(info.getAudienceJoinPwd()));
                break;

            default:
                break;
        }

        return shareContent;
    }

    /**
     * Chooses among six pre-meeting templates: RTC media gets one template with and one without
     * password, and other media split additionally on China site versus international. Every
     * variant starts with the sharer name, the subject and the time line, so strArs must hold at
     * least one element.
     */
    private static String getShareContentPrepareConf(ConfInfo info, String confId, String outGoingShowNumber,
                                                     String timeInfo, String[] strArs) {
        String shareContent;
        // RTC meetings never include dial-in details; only the link, the formatted ID and, when
        // present, the password are filled in.
        if (info.getMediaServerType() == MediaServerType.AV_TYPE_RTC) {
            if (TextUtils.isEmpty(info.getConfPwd())) {
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_rtc_no_pwd_content),
                        strArs[0],
                        info.getConfSubject(), timeInfo, info.getConfGuestUri(), StringUtil.formatConfId(confId));
            } else {
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_rtc_with_pwd_content),
                        strArs[0],
                        info.getConfSubject(), timeInfo, info.getConfGuestUri(),
                        StringUtil.formatConfId(confId),
                        StringUtil.formatConfId(info.getConfPwd()));
            }
        } else {
            if (TextUtils.isEmpty(info.getConfPwd())) {
                // China-site text appends the dial-in number and the raw, unformatted conference
                // ID after the formatted one, so the template expects two extra arguments.
                if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_no_pwd_content),
                            strArs[0],
                            info.getConfSubject(), timeInfo, info.getConfGuestUri(),
                            StringUtil.formatConfId(confId),
                            outGoingShowNumber, confId);
                } else {
                    // International text omits the dial-in part and ends after the formatted
                    // conference ID.
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_no_pwd_content_international),
                            strArs[0], info.getConfSubject(), timeInfo,
                            info.getConfGuestUri(), StringUtil.formatConfId(confId));
                }
            } else {
                if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                    // With a password on the China site the template receives both the formatted
                    // and the raw password, the raw one following the raw ID for the dial-in
                    // section.
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_with_pwd_content),
                            strArs[0],
                            info.getConfSubject(), timeInfo, info.getConfGuestUri(), StringUtil.formatConfId(confId),
                            StringUtil.formatConfId(info.getConfPwd()),
                            outGoingShowNumber,
                            confId, info.getConfPwd());
                } else {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_prepare_conf_with_pwd_content_international),
                            strArs[0],
                            info.getConfSubject(), timeInfo, info.getConfGuestUri(), StringUtil.formatConfId(confId),
                            StringUtil.formatConfId(info.getConfPwd()));
                }
            }
        }

        return shareContent;
    }

    /**
     * In-meeting counterpart of getShareContentPrepareConf with the same six-way branching, but
     * without the sharer name and time line, so the argument lists start at the subject.
     */
    private static String getShareContentInConf(ConfInfo info, String confId, String outGoingShowNumber) {
        String shareContent;
        // RTC media again skips dial-in details regardless of site.
        if (info.getMediaServerType() == MediaServerType.AV_TYPE_RTC) {
            if (TextUtils.isEmpty(info.getConfPwd())) {
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_rtc_no_pwd_content),
                        info.getConfSubject(), info.getConfGuestUri(),
                        StringUtil.formatConfId(confId));
            } else {
                shareContent = String.format(
                        Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_rtc_with_pwd_content),
                        info.getConfSubject(), info.getConfGuestUri(),
                        StringUtil.formatConfId(confId),
                        StringUtil.formatConfId(info.getConfPwd()));
            }
        } else {
            if (TextUtils.isEmpty(info.getConfPwd())) {
                // The China-site branch adds the dial-in number and raw ID; the international
                // branch below stops after the formatted ID.
                if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_no_pwd_content),
                            info.getConfSubject(), info.getConfGuestUri(),
                            StringUtil.formatConfId(confId),
                            outGoingShowNumber, confId);
                } else {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_no_pwd_content_international),
                            info.getConfSubject(), info.getConfGuestUri(),
                            StringUtil.formatConfId(confId));
                }
            } else {
                if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_with_pwd_content),
                            info.getConfSubject(), info.getConfGuestUri(), StringUtil.formatConfId(confId),
                            StringUtil.formatConfId(info.getConfPwd()),
                            outGoingShowNumber,
                            confId, info.getConfPwd());
                } else {
                    shareContent = String.format(
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_share_info_in_conf_with_pwd_content_international),
                            info.getConfSubject(), info.getConfGuestUri(), StringUtil.formatConfId(confId),
                            StringUtil.formatConfId(info.getConfPwd()));
                }
            }
        }

        return shareContent;
    }

    /**
     * Builds a ShowHideFloatWindowHandle and runs its init, which sets up the floating-window
     * show/hide behaviour.
     */
    public static void initShowHideFloatWindowHandle() {
        ShowHideFloatWindowHandle floatWindowHandle = new ShowHideFloatWindowHandle();
        floatWindowHandle.init();
    }

    public static void releaseShowHideFloatWindowHandle() {
        ShowHideFloatWindowHandle floatWindowHandle = new ShowHideFloatWindowHandle();
        floatWindowHandle.release();
    }

    /**
     * The default handle opens the native add-contact page and returns the selection through a
     * one-shot EventBus subscriber keyed by a request number. The selection leaves and comes back
     * through the shared AddAttendeeData holder.
     */
    public static synchronized IAddAttendeesHandle getAddAttendees() {
        if (addAttendees == null) {
            addAttendees = new IAddAttendeesHandle() {
                /**
                 * 跳转native添加参会人
                 *
                 * @param addAttendeeConfId 为空时跳转参数带上isConfAddContact=true
                 * @param isSchedule        是否为日程场景
                 */
                @Override
                public void doAddAttendees(Activity activity, List<AttendeeModel> attendeeModels,
                                           String addAttendeeConfId,  boolean isSchedule,
                                           HwmCallback<List<AttendeeModel>> callback) {
                    // The request number is put in the URL as requestId and must come back in
                    // SnoResponseEvent for the result to be accepted.
                    int sno = Sno.buildSno();
                    // Anonymous subscriber delivered on the main thread. Because it is sticky, the
                    // latest sticky SnoResponseEvent posted before registration is also delivered
                    // as soon as it registers.
                    Object object = new Object() {
                        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
                        public void subscriberSnoEvent(SnoResponseEvent event) {
                            // A matching number unregisters the subscriber and reports the models
                            // now held by AddAttendeeData. A different number reports failure with
                            // code 0 and an empty message, and the subscriber stays registered.
                            if (sno == event.getSno()) {
                                EventBus.getDefault().unregister(this);
                                List<AttendeeModel> attendeeModelResult =
                                        AddAttendeeData.getAttendeeModels();
                                callback.onSuccess(attendeeModelResult);
                            } else {
                                callback.onFailed(0, "");
                            }
                        }
                    };
                    // Registration happens before the page is opened, so a response posted by that
                    // page cannot arrive before the subscriber exists.
                    EventBus.getDefault().register(object);
                    // Seeds the shared holder with the current attendees so the add-contact page
                    // can start from them; the same holder is read back on success.
                    AddAttendeeData.setAttendeeModels(attendeeModels);

                    // An empty conference ID adds isConfAddContact=true. In both cases the ID
                    // itself is never put in the URL; it only decides whether that flag is
                    // present.
                    if (TextUtils.isEmpty(addAttendeeConfId)) {
                        Router.openUrl("cloudlink://hwmeeting/AddContactActivity?" +
                                String.format("requestId=%s&isSchedule=%s&isConfAddContact=true", sno, isSchedule));
                    } else {
                        Router.openUrl("cloudlink://hwmeeting/AddContactActivity?" +
                                String.format("requestId=%s&isSchedule=%s", sno, isSchedule));
                    }
                }

                // No-op in the default handle; results arrive through the EventBus subscriber
                // rather than through intents.
                @Override
                public void dealContactSelect(Intent data) {

                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }
            };
        }
        return addAttendees;
    }

    public static synchronized void setAddAttendees(IAddAttendeesHandle addAttendees) {
        ConfUI.addAttendees = addAttendees;
    }


    public static synchronized void setConfRouteDifferenceHandle(IConfRouteDifferenceHandle iConfRouteDifferenceHandle) {
        ConfUI.iConfRouteDifferenceHandle = iConfRouteDifferenceHandle;
    }

    /**
     * Default for anonymous joins: auto registration disabled and no phone verification required.
     */
    public static synchronized IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        if (anonymousJoinConfDifferenceHandle == null) {
            anonymousJoinConfDifferenceHandle = new IAnonymousJoinConfDifferenceHandle() {
                @Override
                public AutoRegisterMode getAutoRegisterMode() {
                    return AutoRegisterMode.STATE_DISABLED;
                }

                @Override
                public boolean isNeedPhoneVerfication() {
                    return false;
                }
            };
        }
        return anonymousJoinConfDifferenceHandle;
    }

    public static synchronized void setAnonymousJoinConfDifferenceHandle(
        IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle) {
        ConfUI.anonymousJoinConfDifferenceHandle = anonymousJoinConfDifferenceHandle;
    }

    public static IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public static void setWatermarkHandle(IWatermarkHandle watermarkHandle) {
        ConfUI.watermarkHandle = watermarkHandle;
    }

    /**
     * Default routing: leaving or ending a conference goes through
     * handleGoRouteAfterConfEndedOrLeaveConf, and ending a call only finishes the screen. The
     * back-to-video and screen-share callbacks do nothing.
     */
    public static synchronized IConfRouteDifferenceHandle getConfDifferenceHandle() {
        if (iConfRouteDifferenceHandle == null) {
            iConfRouteDifferenceHandle = new IConfRouteDifferenceHandle() {
                @Override
                public void goRouteAfterConfEndedOrLeaveConf(InMeetingView activity, int reason,
                                                             String message) {
                    HCLog.i(TAG, " goRouteOtherActivity: " + ConfRouter.getJoinConfType() + " result: "
                            + reason);
                    handleGoRouteAfterConfEndedOrLeaveConf(activity, reason, message);
                }

                @Override
                public void goRouteAfterCallEnded(InMeetingView activity, int reason) {
                    // A null view is ignored, so this callback may run after the screen is already
                    // gone.
                    if (activity != null) {
                        activity.justFinish();
                    }
                }

                @Override
                public void doBackToVideo() {
                }

                @Override
                public void startScreenShareReturnMainView(InMeetingView activity) {
                }
            };
        }
        return iConfRouteDifferenceHandle;
    }

    /**
     * Finishes the meeting screen, clears the join type and then decides whether to toast. The
     * passed message is used only when reason is 0. A non-zero reason replaces it with the message
     * from ErrorMessageFactory, falling back to the generic exit string when that is empty.
     */
    private static void handleGoRouteAfterConfEndedOrLeaveConf(InMeetingView activity, int reason, String message) {
        if (activity == null) {
            return;
        }

        // HiCar screens also post HiCarLeaveOrEndConfState so that their subscribers learn the
        // meeting is over.
        if (activity instanceof HiCarInMeetingActivity) {
            HCLog.i(TAG, "post HiCarLeaveOrEndConfState");
            EventBus.getDefault().post(new HiCarLeaveOrEndConfState());
        }

        // The screen is finished before any toast, and the join type is reset to "", so later
        // buildContent calls no longer treat the session as an anonymous join.
        activity.justFinish();
        ConfRouter.setJoinConfType("");
        String confMsg = message;

        // Example: reason 0 with an empty message shows the hwmconf_exit string.
        if (TextUtils.isEmpty(confMsg)) {
            confMsg = Utils.getResContext().getString(R.string.hwmconf_exit);
        }

        if (reason != 0) {
            // For these four reasons nothing is shown at all; the method returns after the screen
            // has already been finished.
            if (reason == SDKERR.CMS_PARTICIPANT_CONF_IS_LOCKED.getValue() ||
                    reason == SDKERR.CMS_CONF_LINK_LOGIN_LOCKED.getValue() ||
                    reason == SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED.getValue() ||
                    reason == SDKERR.SDK_CALL_REASON_CODE_487_REQ_TEMINATED.getValue()) {
                return;
            }
            // Any other non-zero reason is mapped through SDKERR.enumOf, so the caller's message
            // text is discarded in this case.
            confMsg = ErrorMessageFactory.createErrorMsg(SDKERR.enumOf(reason));
            if (TextUtils.isEmpty(confMsg)) {
                confMsg = Utils.getResContext().getString(R.string.hwmconf_exit);
            }
        }

        // No toast for reason 487 or for the conference-end reject code, nor when the
        // remove-attendees flag in ConfUIConfig is set. Otherwise the message shows centred for
        // 2000 ms.
        if (reason != 487 && reason != SDKERR.SDK_CONFCTRL_CONF_END_REJECT_CONF.getValue()) {
            if (!ConfUIConfig.getInstance().isRemoveAttendeesShow()) {
                activity.showToast(confMsg, 2000, Gravity.CENTER);
            }
        }
    }

    /**
     * Default in-meeting behaviour: first use is on, nearly all hooks are no-ops, and contact
     * lookup by number goes straight to the business SDK.
     */
    public static synchronized IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        if (inMeetingDifferenceHandle == null) {
            inMeetingDifferenceHandle = new IInMeetingDifferenceHandle() {

                @Override
                public boolean defaultFirstUse() {
                    return true;
                }

                @Override
                public void beforeTransToConf(List<HwmAttendeeInfo> hwmAttendeeInfoList, HwmCallback<String> callback) {
                    // Succeeds at once with an empty string, so a caller waiting on this callback
                    // continues to the conference transfer without any extra step.
                    callback.onSuccess("");
                }

                @Override
                public void doLeaveFromAnonymouse() {
                }

                @Override
                public void dealAnonymouseErrorInfo(boolean isoAnonymous) {

                }

                @Override
                public void setCurrentCallState(Boolean state) {
                }

                @Override
                public void prepareForConf(Bundle confInfo, Intent confIntent) {

                }

                @Override
                public void prepareForCall(Activity activity) {

                }

                @Override
                public Observable<CorporateContactInfoModel> queryUserDetailByNumber(String phoneNumber) {
                    // Returns the SDK's Observable unchanged; threading and error handling are
                    // left to the subscriber.
                    return HWMBizSdk.getCorporateContactInfoApi().queryUserDetailByNumber(phoneNumber);
                }

                @Override
                public void beforeIncomingCall(String attendeeName, Boolean isSiteCall) {

                }

                @Override
                public void afterCallEnded(CallInfo callInfo) {
                }
            };
        }
        return inMeetingDifferenceHandle;
    }

    public static synchronized void setInMeetingDifferenceHandle(IInMeetingDifferenceHandle inMeetingDifferenceHandle) {
        ConfUI.inMeetingDifferenceHandle = inMeetingDifferenceHandle;
    }

    /**
     * Default answer type is HWM_IMCOMING_NORMAL for both conference and point-to-point incoming
     * events.
     */
    public static synchronized IIncomingHandle getInComingHandle() {
        if (inComingHandle == null) {
            inComingHandle = new IIncomingHandle() {
                @Override
                public HWMIncomingAnswerType answerTypeOnConfIncoming() {
                    return HWMIncomingAnswerType.HWM_IMCOMING_NORMAL;
                }

                @Override
                public HWMIncomingAnswerType answerTypeOnCallIncoming() {
                    return HWMIncomingAnswerType.HWM_IMCOMING_NORMAL;
                }
            };
        }
        return inComingHandle;
    }

    public static synchronized void setInComingHandle(IIncomingHandle inComingHandle) {
        ConfUI.inComingHandle = inComingHandle;
    }


    /**
     * Default returns false from onHideExternalLabelEvent.
     */
    public static synchronized IHideExternalLabelHandle getHideExternalLabelHandle() {
        if (hideExternalLabelHandle == null) {
            hideExternalLabelHandle = new IHideExternalLabelHandle() {
                @Override
                public boolean onHideExternalLabelEvent() {
                    return false;
                }
            };
        }
        return hideExternalLabelHandle;
    }

    public static synchronized void setHideExternalLabelHandle(IHideExternalLabelHandle hideExternalLabelHandle) {
        ConfUI.hideExternalLabelHandle = hideExternalLabelHandle;
    }

    public static synchronized INotificationStrategy getNotificationStrategy() {
        if (notificationStrategy == null) {
            notificationStrategy = new INotificationStrategy() {
                @Override
                public int resSmallIcon() {
                    return -1;
                }
            };
        }
        return notificationStrategy;
    }

    public static synchronized void setNotificationStrategy(INotificationStrategy notificationStrategy) {
        ConfUI.notificationStrategy = notificationStrategy;
    }

    /**
     * Default never asks for the quick feedback dialog.
     */
    public static synchronized IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        if (quickFeedbackDialogStrategy == null) {
            quickFeedbackDialogStrategy = new IQuickFeedbackDialogStrategy() {
                @Override
                public boolean isShowQuickFeedbackDialog() {
                    return false;
                }
            };
        }
        return quickFeedbackDialogStrategy;
    }

    public static synchronized void setQuickFeedbackDialogStrategy(IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy) {
        ConfUI.quickFeedbackDialogStrategy = quickFeedbackDialogStrategy;
    }

    /**
     * Falls back to DefaultConfMenuHandle when no menu handle is set.
     */
    public static synchronized IConfMenuHandle getConfMenuHandle() {
        if (confMenuHandle == null) {
            confMenuHandle = new DefaultConfMenuHandle();
        }
        return confMenuHandle;
    }

    public static synchronized void setConfMenuHandle(IConfMenuHandle confMenuHandle) {
        ConfUI.confMenuHandle = confMenuHandle;
    }

    public static synchronized IRecallDifferenceHandle getRecallDifferenceHandle() {
        if (recallDifferenceHandle == null) {
            recallDifferenceHandle = () -> {
                // Only a top activity that is an InMeetingView is finished; any other screen on
                // top is left alone.
                Activity topActivity = HCActivityManager.getInstance().getCurrentActivity();
                if (topActivity instanceof InMeetingView) {
                    topActivity.finish();
                }
            };
        }
        return recallDifferenceHandle;
    }

    public static synchronized void setRecallDifferenceHandle(IRecallDifferenceHandle recallDifferenceHandle) {
        ConfUI.recallDifferenceHandle = recallDifferenceHandle;
    }

    public static synchronized void setPlatformHandle(IPlatformHandle iPlatformHandle) {
        ConfUI.iPlatformHandle = iPlatformHandle;
    }

    public static synchronized IPlatformHandle getiPlatformHandle() {
        if (iPlatformHandle == null) {
            // 默认平台类型为2
            iPlatformHandle = () -> 2;
        }
        return iPlatformHandle;
    }

    public static IConfTitleBarPopwindowHandle getConfTitlePopwindowHandle() {
        return confTitlePopwindowHandle;
    }

    public static void setConfTitlePopwindowHandle(IConfTitleBarPopwindowHandle confTitlePopwindowHandle) {
        ConfUI.confTitlePopwindowHandle = confTitlePopwindowHandle;
    }

    /**
     * Default avatar lookup. An empty account ID or an empty cached path yields the bundled
     * default head portrait. Otherwise the file at the path is decoded, and a file that cannot be
     * decoded yields null rather than the default picture.
     */
    public static synchronized IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        if (queryContactInfoStrategy == null) {
            queryContactInfoStrategy = (non0AccountId, view, headImageView) -> {
                if (TextUtils.isEmpty(non0AccountId)) {
                    HCLog.i(TAG, "get avatar account is empty.");
                    // 账号为空，展现默认头像
                    return BitmapFactory.decodeResource(Utils.getApp().getResources(),
                            com.huawei.hwmmobileconfui.R.drawable.hwmconf_default_headportrait);
                }
                String avatarPath = null;
                try {
                    // blockingFirst blocks the calling thread until the first path is emitted. An
                    // Observable that completes without a value throws NoSuchElementException,
                    // which is caught and leaves avatarPath null.
                    avatarPath = HeadPortraitInfoImpl.getInstance(Utils.getApp())
                            .getAvatarPath(non0AccountId).blockingFirst();
                } catch (NoSuchElementException e) {
                    HCLog.e(TAG, e.toString());
                }

                if (StringUtil.isEmpty(avatarPath)) {
                    HCLog.i(TAG, "get avatar path is null.");
                    return BitmapFactory.decodeResource(Utils.getApp().getResources(),
                            com.huawei.hwmmobileconfui.R.drawable.hwmconf_default_headportrait);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
                if (bitmap == null) {
                    HCLog.i(TAG, "get avatar bitmap is null.");
                }
                return bitmap;
            };
        }
        return queryContactInfoStrategy;
    }

    public static synchronized void setQueryContactInfoStrategy(IQueryContactInfoStrategy queryContactInfoStrategy) {
        ConfUI.queryContactInfoStrategy = queryContactInfoStrategy;
    }

    /**
     * The default profile handle opens the contact detail page for the tapped attendee via
     * loadUserInfo.
     */
    public static synchronized IUserProfileHandle getUserProfileHandle() {
        if (userProfileHandle == null) {
            userProfileHandle = attendeeInfo -> {
                loadUserInfo(attendeeInfo);
            };
        }

        return userProfileHandle;
    }

    /**
     * Opens the contact detail page. Anonymous users, and attendees without an account ID, get a
     * minimal model with only name and number. Others get the downloaded full contact, and a
     * download error falls back to the minimal model.
     */
    private static void loadUserInfo(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            HCLog.e(TAG, "loadUserInfo return attendeeInfo is null");
            return;
        }

        Uri uri = Uri.parse(
                "cloudlink://hwmeeting/ContactDetailActivity")
                .buildUpon()
                .build();
        HCLog.i(TAG, "goRouteUserProfile: " + uri.getEncodedPath());

        // When the local user joined anonymously, no download is attempted, even if the attendee
        // has an account ID.
        if (NativeSDK.getConfStateApi().getSelfIsAnonymous()) {
            goRouterContactDetail(uri, attendeeInfo);
        } else {
            if (TextUtils.isEmpty(attendeeInfo.getAccountId())) {
                goRouterContactDetail(uri, attendeeInfo);
                return;
            }
            // The download result is observed on the Android main thread so the route can be
            // opened from the callback.
            CorporateContactInfoImpl
                    .getInstance(Utils.getApp())
                    .downloadUserDetail(attendeeInfo.getAccountId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        // Department codes are cleared before routing, matching the minimal model
                        // built in goRouterContactDetail.
                        user.setDeptCodes(null);
                        Router.openUrlWithParam(uri.toString(), CONTACT_DETAIL_EXTRA_KEY, user);
                    }, throwable -> goRouterContactDetail(uri, attendeeInfo));
        }
    }

    /**
     * Builds a model holding only name, bound number and null department codes and routes to the
     * detail page with it. A null uri or attendee only logs an error.
     */
    private static void goRouterContactDetail(Uri uri, AttendeeInfo attendeeInfo) {
        if (uri != null && attendeeInfo != null) {
            CorporateContactInfoModel temp = new CorporateContactInfoModel();
            temp.setName(attendeeInfo.getName());
            temp.setBindNum(attendeeInfo.getNumber());
            temp.setDeptCodes(null);
            Router.openUrlWithParam(uri.toString(), CONTACT_DETAIL_EXTRA_KEY, temp);
        } else {
            HCLog.e(TAG, "goRouterContactDetail return uri or attendeeInfo is null");
        }
    }

    public static synchronized void setUserProfileHandle(IUserProfileHandle userProfileHandle) {
        ConfUI.userProfileHandle = userProfileHandle;
    }

    /**
     * Default theme handle leaves the font of the given TextView unchanged.
     */
    public static synchronized IThemeHandle getiThmeHandle() {
        if (iThemeHandle == null) {
            iThemeHandle = new IThemeHandle() {
                @Override
                public void setThemeFont(TextView view) {
                }
            };
        }
        return iThemeHandle;
    }

    public static synchronized void setiThemeHandle(IThemeHandle iThemeHandle) {
        ConfUI.iThemeHandle = iThemeHandle;
    }

    /**
     * Default dialog handle. Every confirmAlertDialog overload ends in showAlertDialog, filling in
     * the default confirm text, cancelable true and centred message gravity where the caller omits
     * them. Prompt, two-button and checkbox dialogs go to their private builders.
     */
    public static synchronized IBaseDailogHandle getiBaseDailogHandle() {
        if (iBaseDailogHandle == null) {
            iBaseDailogHandle = new IBaseDailogHandle() {
                @Override
                public Dialog confirmAlertDialog(String message, boolean cancelable,
                                                 OnDialogButtonClick confirmListener, Context context) {
                    // This overload is the only shortcut that forwards the caller's cancelable
                    // flag together with the default confirm text.
                    return showAlertDialog(message,
                            Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_dialog_confirm_btn_str),
                            cancelable, Gravity.CENTER, confirmListener, context);
                }

                @Override
                public Dialog confirmAlertDialog(String message, String confirmStr, boolean cancelable, int gravity,
                                                 OnDialogButtonClick confirmListener, Context context) {
                    return showAlertDialog(message, confirmStr, cancelable, gravity, confirmListener, context);
                }

                @Override
                public Dialog confirmAlertDialog(String message, OnDialogButtonClick confirmListener,
                                                 Context context) {
                    return showAlertDialog(message,
                            Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_dialog_confirm_btn_str),
                            true, Gravity.CENTER, confirmListener, context);
                }

                @Override
                public Dialog confirmAlertDialog(String message, int gravity, OnDialogButtonClick confirmListener,
                                                 Context context) {
                    return showAlertDialog(message,
                            Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_dialog_confirm_btn_str),
                            true, gravity, confirmListener, context);
                }

                @Override
                public Dialog confirmAlertDialog(String message, String confirmStr, int gravity,
                                                 OnDialogButtonClick confirmListener, Context context) {
                    return showAlertDialog(message, confirmStr, true, gravity, confirmListener, context);
                }

                @Override
                public Dialog promptDialog(String title, String message, String confirmStr,
                                           OnDialogButtonClick confirmListener, Context context) {
                    return getPromptDialog(title, message, confirmStr, confirmListener, context);
                }

                @Override
                public Dialog twoButtonAlertDialog(String title, String message, String cancelStr,
                                                   OnDialogButtonClick cancelListener, String sureStr,
                                                   OnDialogButtonClick sureListener,
                                                   Context context) {
                    // The context is cast to Activity, so passing a non-Activity context raises
                    // ClassCastException here.
                    return getTwoButtonAlertDialog(title, message, cancelStr, cancelListener, sureStr, sureListener,
                            (Activity) context);
                }

                @Override
                public Dialog showCheckBoxDialog(String title, String message, String checkBoxDesc,
                                                 int checkBoxDescTextColor, boolean checked,
                                                 OnDialogButtonClick cancelListener,
                                                 OnDialogButtonClick sureListener, Context context) {
                    return getCheckBoxDialog(title, message, checkBoxDesc, checkBoxDescTextColor, checked,
                            cancelListener, sureListener, context);
                }

                @Override
                public Dialog showCheckBoxDialog(String title, String message, String checkBoxDesc,
                                                 int checkBoxDescTextColor, boolean checked, int cancelTextStyle,
                                                 int sureTextStyle, OnDialogButtonClick cancelListener,
                                                 OnDialogButtonClick sureListener, Context context) {
                    // Packs the ten arguments into CheckBoxDialogParam so the builder can also
                    // apply the cancel and confirm text style ids.
                    CheckBoxDialogParam dialogParam = new CheckBoxDialogParam();
                    dialogParam.title = title;
                    dialogParam.message = message;
                    dialogParam.checkboxDesc = checkBoxDesc;
                    dialogParam.checkDescColor = checkBoxDescTextColor;
                    dialogParam.isChecked = checked;
                    dialogParam.cancelId = cancelTextStyle;
                    dialogParam.sureId = sureTextStyle;
                    dialogParam.cancelListener = cancelListener;
                    dialogParam.sureListener = sureListener;
                    dialogParam.context = context;
                    return getCheckBoxDialog(dialogParam);
                }
            };
        }
        return iBaseDailogHandle;
    }

    /**
     * Argument bundle for the checkbox dialog variant that carries text style ids;
     * getCheckBoxDialog may replace its cancelListener with a default.
     */
    static class CheckBoxDialogParam {
        String title;
        String message;
        String checkboxDesc;
        int checkDescColor;
        boolean isChecked;
        int cancelId;
        int sureId;
        OnDialogButtonClick cancelListener;
        OnDialogButtonClick sureListener;
        Context context;

        /**
         * Private, yet still usable by the enclosing class, so only ConfUI code can create these
         * bundles.
         */
        private CheckBoxDialogParam() {
        }
    }

    public static synchronized void setiBaseDailogHandle(IBaseDailogHandle baseDailogDelegate) {
        ConfUI.iBaseDailogHandle = baseDailogDelegate;
    }

    /**
     * Shows a checkbox dialog with a cancel button in the grey transparent style plus cancelId,
     * and a confirm button with style -1 plus sureId.
     */
    private static Dialog getCheckBoxDialog(CheckBoxDialogParam dialogParam) {
        CheckboxDialogBuilder builder = new CheckboxDialogBuilder(dialogParam.context, dialogParam.isChecked);
        // A missing cancel listener is replaced by one that just dismisses the dialog, so the
        // cancel button always closes it.
        if (dialogParam.cancelListener == null) {
            dialogParam.cancelListener = new OnDialogButtonClick() {
                @Override
                public void onClick(Dialog dialog, Button which, int gravity) {
                    dialog.dismiss();
                }
            };
        }
        builder.setTitle(dialogParam.title)
                .setCheckboxText(dialogParam.checkboxDesc)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                        com.huawei.hwmmobileconfui.R.style.hwmconf_ClBtnTransBgGrayTxt, dialogParam.cancelId,
                        dialogParam.cancelListener)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                        -1, dialogParam.sureId, dialogParam.sureListener);
        // The message and checkbox colour are applied after show, through the builder of the
        // dialog already on screen; an empty message leaves the message area unset.
        Dialog dialog = builder.show();
        if (!TextUtils.isEmpty(dialogParam.message)) {
            builder.setMessage(dialogParam.message);
        }
        // -1 means keep the builder's default checkbox text colour.
        if (dialogParam.checkDescColor != -1) {
            builder.setCheckboxTextColor(dialogParam.checkDescColor);
        }
        return dialog;
    }

    /**
     * Same flow as the parameter-object variant, but the buttons get no extra text style ids.
     */
    private static Dialog getCheckBoxDialog(String title, String message, String checkBoxDesc,
                                            int checkBoxDescTextColor, boolean checked, OnDialogButtonClick cancelListener,
                                            OnDialogButtonClick sureListener, Context context) {
        CheckboxDialogBuilder builder = new CheckboxDialogBuilder(context, checked);
        if (cancelListener == null) {
            cancelListener = new OnDialogButtonClick() {
                @Override
                public void onClick(Dialog dialog, Button which, int gravity) {
                    dialog.dismiss();
                }
            };
        }

        builder.setTitle(title)
                .setCheckboxText(checkBoxDesc)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                        com.huawei.hwmmobileconfui.R.style.hwmconf_ClBtnTransBgGrayTxt, cancelListener)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                        sureListener);
        Dialog dialog = builder.show();
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (checkBoxDescTextColor != -1) {
            builder.setCheckboxTextColor(checkBoxDescTextColor);
        }
        return dialog;
    }

    /**
     * Shows a single-button prompt with title and 14-size message that the user can cancel by back
     * press or outside touch. A missing listener becomes a plain dismiss.
     */
    private static Dialog getPromptDialog(String title, String message, String confirmStr,
                                          OnDialogButtonClick confirmListener, Context context) {
        if (confirmListener == null) {
            confirmListener = new OnDialogButtonClick() {
                @Override
                public void onClick(Dialog dialog, Button which, int gravity) {
                    dialog.dismiss();
                }
            };
        }

        // Requires the context to be an Activity; a null or finishing activity returns null
        // instead of a dialog, so callers must handle null.
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setMessageSize(14)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitlePosition(Gravity.CENTER)
                .addAction(confirmStr, confirmListener)
                .show();
        return dialog;
    }

    /**
     * Two-button alert: an empty cancel text falls back to the default cancel string, and a
     * missing cancel listener dismisses. A finishing activity returns null.
     */
    private static Dialog getTwoButtonAlertDialog(String title, String message, String cancelStr,
                                                  OnDialogButtonClick cancelListener, String sureStr,
                                                  OnDialogButtonClick sureListener, Activity activity) {
        if (activity.isFinishing()) {
            return null;
        }
        if (TextUtils.isEmpty(cancelStr)) {
            cancelStr = Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str);
        }
        if (cancelListener == null) {
            cancelListener = new OnDialogButtonClick() {
                @Override
                public void onClick(Dialog dialog, Button which, int gravity) {
                    dialog.dismiss();
                }
            };
        }
        BaseDialogBuilder builder = new BaseDialogBuilder(activity);
        // Message size 14 is applied only when there is a title; without one the builder's default
        // size is kept.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setMessageSize(14);
        }
        builder.setMessage(message)
                .addAction(cancelStr, com.huawei.hwmmobileconfui.R.style.hwmconf_ClBtnTransBgGrayTxt, cancelListener)
                .addAction(sureStr, sureListener);
        return builder.show();
    }

    /**
     * Single-button alert whose cancelability follows the caller but which ignores outside
     * touches. The message is aligned with the given gravity and the title always centred.
     */
    private static Dialog showAlertDialog(String message, String confirmStr, boolean cancelable, int gravity,
                                          OnDialogButtonClick confirmListener, Context context) {
        if (confirmListener == null) {
            confirmListener = new OnDialogButtonClick() {
                @Override
                public void onClick(Dialog dialog, Button which, int gravity) {
                    dialog.dismiss();
                }
            };
        }

        // The cast assumes an Activity context; a finishing activity returns null and no dialog is
        // built.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return null;
        }

        Dialog dialog = new BaseDialogBuilder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(false)
                .setTitlePosition(Gravity.CENTER)
                .setMessagePosition(gravity)
                .addAction(confirmStr, confirmListener)
                .show();
        return dialog;
    }

    /**
     * Fills all five toolbar slots of the shared proxy at once; any argument may be null and is
     * passed to the proxy as given.
     */
    public static void setToolbarMenuHandle(IToolbarMenuStrategy callAudioToolbarHandle,
                                            IToolbarMenuStrategy callVideoToolbarHandle,
                                            IToolbarMenuStrategy confAudioToolbarHandle,
                                            IToolbarMenuStrategy confVideoToolbarHandle,
                                            IToolbarMenuStrategy confWebinarToolbarHandle) {
        toolBarMenuProxy.setCallAudioToolbarHandle(callAudioToolbarHandle);
        toolBarMenuProxy.setCallVideoToolbarHandle(callVideoToolbarHandle);
        toolBarMenuProxy.setConfAudioToolbarHandle(confAudioToolbarHandle);
        toolBarMenuProxy.setConfVideoToolbarHandle(confVideoToolbarHandle);
        toolBarMenuProxy.setConfWebinarToolbarHandle(confWebinarToolbarHandle);
    }

    public static void setCallAudioToolbarHandle(IToolbarMenuStrategy iToolbarHandle) {
        toolBarMenuProxy.setCallAudioToolbarHandle(iToolbarHandle);
    }

    public static void setCallVideoToolbarHandle(IToolbarMenuStrategy iToolbarHandle) {
        toolBarMenuProxy.setCallVideoToolbarHandle(iToolbarHandle);
    }

    public static void setConfAudioToolbarHandle(IToolbarMenuStrategy iToolbarHandle) {
        toolBarMenuProxy.setConfAudioToolbarHandle(iToolbarHandle);
    }

    public static void setConfVideoToolbarHandle(IToolbarMenuStrategy iToolbarHandle) {
        toolBarMenuProxy.setConfVideoToolbarHandle(iToolbarHandle);
    }

    /**
     * The proxy is created once when the class loads, so this never returns null.
     */
    public static ToolBarMenuProxy getToolBarMenuProxy() {
        return toolBarMenuProxy;
    }

    /**
     * Falls back to the built-in ParticipantMenuHandle when no participant menu strategy is set.
     */
    public static synchronized IParticipantMenuStrategy getParticipantMenuStrategy() {
        if (participantMenuStrategy == null) {
            participantMenuStrategy = new ParticipantMenuHandle();
        }
        return participantMenuStrategy;
    }

    public static synchronized void setParticipantMenuStrategy(IParticipantMenuStrategy participantMenuStrategy) {
        ConfUI.participantMenuStrategy = participantMenuStrategy;
    }

    /**
     * Falls back to the built-in AudienceMenuStrategy when no audience menu strategy is set.
     */
    public static synchronized IAudienceMenuStrategy getAudienceMenuStrategy() {
        if (audienceMenuStrategy == null) {
            audienceMenuStrategy = new AudienceMenuStrategy();
        }
        return audienceMenuStrategy;
    }

    public static synchronized void setAudienceMenuStrategy(IAudienceMenuStrategy audienceMenuStrategy) {
        ConfUI.audienceMenuStrategy = audienceMenuStrategy;
    }

    /**
     * No default: returns null until a listener is set.
     */
    public static OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public static void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        ConfUI.onMenuItemClickListener = listener;
    }

    /**
     * No default: stays null until a device strategy is set, so callers must handle null.
     */
    public static IDeviceStrategyWhenConfAccept getDeviceStrategyWhenConfAccept() {
        return deviceStrategyWhenConfAccept;
    }

    public static void setDeviceStrategyWhenConfAccept(IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept) {
        ConfUI.deviceStrategyWhenConfAccept = deviceStrategyWhenConfAccept;
    }

    /**
     * No default: stays null until set, like the device strategy above.
     */
    public static IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public static void setUiStrategyWhenConfIncoming(IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming) {
        ConfUI.uiStrategyWhenConfIncoming = uiStrategyWhenConfIncoming;
    }

    /**
     * Default channel uses NotifyUtil's channel id and a localized conference channel name read
     * from resources on every call.
     */
    public static synchronized INotificationChanelStrategy getNotificationChanelStrategy() {
        if (notificationChanelStrategy == null) {
            notificationChanelStrategy = new INotificationChanelStrategy() {
                @Override
                public String buildChannelId() {
                    return NotifyUtil.cloudlinkChannelId;
                }

                @Override
                public String buildChannelName() {
                    return Utils.getResContext().getString(R.string.hwmconf_notification_channel_conf);
                }
            };
        }
        return notificationChanelStrategy;
    }

    public static synchronized void setNotificationChanelStrategy(INotificationChanelStrategy notificationChanelStrategy) {
        ConfUI.notificationChanelStrategy = notificationChanelStrategy;
    }

    /**
     * False unless set.
     */
    public static boolean isHideAttendeeHasLeftConf() {
        return hideAttendeeHasLeftConf;
    }

    public static void setHideAttendeeHasLeftConf(boolean hideAttendeeHasLeftConf) {
        ConfUI.hideAttendeeHasLeftConf = hideAttendeeHasLeftConf;
    }

    /**
     * False unless set, since the field takes the Java default.
     */
    public static boolean isSupportQrShare() {
        return supportQrShare;
    }

    public static void setSupportQrShare(boolean supportQrShare) {
        ConfUI.supportQrShare = supportQrShare;
    }

    /**
     * False unless set, since the field takes the Java default.
     */
    public static boolean isSupportParticipantInvite() {
        return supportParticipantInvite;
    }

    public static void setSupportParticipantInvite(boolean supportParticipantInvite) {
        ConfUI.supportParticipantInvite = supportParticipantInvite;
    }
}
