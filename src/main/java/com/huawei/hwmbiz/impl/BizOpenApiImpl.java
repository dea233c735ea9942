/*
 * Adapts app-level conference parameters to the native SDK and back. Each asynchronous method
 * builds the SDK request, calls the conference manager and maps its SdkCallback onto the caller's
 * HwmCallback, rebuilding success values as app models. Every SDK failure goes through
 * notifyFailed, and a null callback is tolerated everywhere. getConfList instead returns on the
 * calling thread. uploadSelfAvatar bypasses the SDK: it waits for the contact server's connection
 * data and posts over RxHttp. The only state is the lazily created singleton.
 */
package com.huawei.hwmbiz.impl;

import android.app.Application;

import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParamEx;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.RxHttp;

/**
 * The business open API: booking, editing, cancelling and listing conferences through the SDK's
 * conference manager. Failures reach the caller as the SDKERR value and its description.
 */
public class BizOpenApiImpl {
    private static final String TAG = "BizOpenApiImpl";

    private static BizOpenApiImpl instance;

    /**
     * The application argument is not used; the first call creates the instance and later calls
     * return that same instance.
     */
    public static synchronized BizOpenApiImpl getInstance(Application application) {
        if (instance == null) {
            instance = new BizOpenApiImpl();
        }
        return instance;
    }

    public void bookConf(BookConfParam param, final HwmCallback<ConfInfo> callback) {
        ConfCommonParam confCommonParam = new ConfCommonParam();
        // The app's conference type id is mapped to an SDK media type through
        // ConfMediaType.enumOf.
        confCommonParam.setConfMediaType(ConfMediaType.enumOf(param.getConfType().getId()));
        confCommonParam.setSubject(param.getConfSubject());
        confCommonParam.setIsSendEmail(param.isMailOn());
        confCommonParam.setIsSendSms(param.isSmsOn());
        List<AttendeeBaseInfo> attendees = AttendeeModel.transform(param.getAttendees());
        // If AttendeeModel.transform returns null, the count falls to 0 while the null list itself
        // is still passed on.
        confCommonParam.setNumOfAttendee(attendees == null ? 0 : attendees.size());
        confCommonParam.setAttendees(attendees);
        confCommonParam.setTimezone(Timezone.enumOf(param.getTimeZone()));
        // The prompt language follows the app language by prefix after lowercasing: "zh-CN" or
        // "ZH_TW" picks Chinese, and any other language, such as "en" or "fr", falls back to
        // English.
        if (LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")) {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        confCommonParam.setRecordMode(param.isRecordOn() ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE);
        // The SDK flag is the inverse: needing a password means guests cannot join without one.
        confCommonParam.setIsGuestJoinConfWithoutPwd(!param.isNeedConfPwd());
        confCommonParam.setConfAllowJoinUser(ConfAllowJoinUserType.enumOf(param.getJoinConfRestrictionType().getCallTypeCode()));
        com.huawei.hwmsdk.model.param.BookConfParam sdkParam = new com.huawei.hwmsdk.model.param.BookConfParam()
                .setConfCommonParam(confCommonParam)
                .setStartTime(param.getStartTime())
                .setConfLen(param.getDuration());
        NativeSDK.getConfMgrApi().bookConf(sdkParam, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                HCLog.i(TAG, "bookConf success");
                ConfInfo confInfo = new ConfInfo();
                // The SDK result supplies only the id, so the subject is copied from the request;
                // a null result gives an empty id rather than a failure.
                confInfo.setConfId(result == null ? "" : result.getConfId());
                confInfo.setConfSubject(param.getConfSubject());
                if (callback != null) {
                    callback.onSuccess(confInfo);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    public void editConf(EditConfParam param, final HwmCallback<Integer> callback) {
        NativeSDK.getConfMgrApi().modifyConf(EditConfParamEx.transform(new EditConfParamEx(param)), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    // The SDK returns nothing on success, so 0 is reported as the result.
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    public void cancelConf(String confId, final HwmCallback<Integer> callback) {
        NativeSDK.getConfMgrApi().cancelConf(new CancelConfParam().setConfId(confId), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    /**
     * The engine's list of the user's conferences, read synchronously; never null.
     */
    public List<ConfBaseInfo> getConfList() {
        List<ConfBaseInfo> confList = new ArrayList<>();
        List<ConfListItem> items = NativeSDK.getConfMgrApi().getConfListInfo();
        if (items == null) {
            return confList;
        }
        for (ConfListItem item : items) {
            ConfBaseInfo info = new ConfBaseInfo();
            info.setConfId(item.getConfId());
            info.setConfSubject(item.getConfSubject());
            info.setStartTime(item.getStartTime());
            info.setEndTime(item.getEndTime());
            info.setScheduserName(item.getScheduserName());
            // The boolean webinar flag is passed as 1 or 0 because ConfBaseInfo's setter takes an
            // int.
            info.setIsWebinar(item.getIsWebinar() ? 1 : 0);
            confList.add(info);
        }
        return confList;
    }

    public void getConfDetail(String confId, final HwmCallback<ConfDetailModel> callback) {
        NativeSDK.getConfMgrApi().queryConfInfo(confId, new SdkCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail result) {
                // The transform runs even when there is no callback; a null model is reported as
                // SDKERR_UNKOWN instead of passing null to onSuccess.
                ConfDetailModel model = ConfDetailModel.transform(result);
                if (callback == null) {
                    return;
                }
                if (model == null) {
                    callback.onFailed(SDKERR.SDKERR_UNKOWN.getValue(), SDKERR.SDKERR_UNKOWN.getDescription());
                } else {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                notifyFailed(callback, retCode);
            }
        });
    }

    /**
     * Uploads the picture at path as the user's own avatar to the contact server (the server its
     * avatars are downloaded from); a missing file fails at once.
     */
    public void uploadSelfAvatar(String path, HwmCallback<Void> callback) {
        if (!FileUtil.isFileExist(path)) {
            HCLog.e(TAG, "uploadSelfAvatar no file");
            notifyFailed(callback, SDKERR.SDKERR_UNKOWN);
            return;
        }
        ContactRequestDepency.waitContactRequestDepency(Utils.getApp()).take(1).flatMap(depency ->
            RxHttp.postForm(String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/%s/avatar",
                depency.getHost(), depency.getPort(), depency.getUuid()))
                .addHeader("X-Access-Token", depency.getToken())
                .add("file", new File(path))
                .setMultiForm()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .asUpload(progress -> { }))
            .subscribe(result -> {
                // No observeOn is applied, so this handler and the error handler run on whichever
                // thread emits.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }, e -> {
                // Any failure, whether from waiting for the connection data or from the request,
                // is logged and reported as SDKERR_UNKOWN, so the caller never sees the HTTP
                // status.
                HCLog.e(TAG, "uploadSelfAvatar " + e);
                notifyFailed(callback, SDKERR.SDKERR_UNKOWN);
            });
    }

    private static void notifyFailed(HwmCallback<?> callback, SDKERR retCode) {
        HCLog.e(TAG, "failed: " + retCode);
        if (callback != null) {
            // A null code maps to SDKERR_UNKOWN's value with an empty description, so onFailed
            // always receives a number.
            callback.onFailed(retCode == null ? SDKERR.SDKERR_UNKOWN.getValue() : retCode.getValue(),
                    retCode == null ? "" : retCode.getDescription());
        }
    }
}
