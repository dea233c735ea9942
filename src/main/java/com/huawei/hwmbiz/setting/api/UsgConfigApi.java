/*
 * Reactive contract for the USG configuration. A whole config object or array goes in through
 * dealWithUsgConfig or setUSGConfigArray. Each item is then read by its own getter as an
 * Observable of String, Integer, Boolean or a list of strings. Only the sensitive word config and
 * the PSTN number have setters of their own, and each value reaches subscribers through the
 * Observable rather than as a return value.
 */
package com.huawei.hwmbiz.setting.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.cloudlink.security.impl.KmcManager;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelInfo;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.dynamicmodel.USGDynamicModelEnum;
import com.huawei.hwmbiz.setting.DBConfigItem;
import com.huawei.hwmbiz.setting.SiteType;
import com.huawei.hwmbiz.setting.UsgConfigItem;
import com.huawei.hwmbiz.setting.api.UsgConfigApi;
import com.huawei.hwmbiz.setting.cache.PrivateConfigCache;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.result.AICapability;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface UsgConfigApi extends UnClearableApi {
    /**
     * Takes one JSON object, while setUSGConfigArray takes a JSON array; both report through an
     * Observable of Boolean.
     */
    Observable<Boolean> dealWithUsgConfig(JSONObject data);

    Observable<Boolean> setUSGConfigArray(JSONArray configArray);

    Observable<String> getChineseHelpUrl();

    Observable<String> getOtherLanguageHelpUrl();

    Observable<Integer> getMediaTraceLogUpload();

    Observable<String> getOutgoingShowNumber();

    Observable<String> getActivationApplyAddr();

    Observable<Integer> isLockShareAllowed();

    Observable<String> getInternetServer();

    Observable<String> getMiddleServer();

    Observable<String> getCastHelpDetailUrl();

    Observable<Integer> getImTextLimit();

    Observable<String> getOpsAddress();

    Observable<String> getFreePersonConfResources();

    Observable<String> getFreeEnterpriseConfResources();

    Observable<String> getFreePersonSingleConfDuration();

    Observable<String> getFreeEnterpriseSingleConfDuration();

    /**
     * The only getter that needs a Context; getActivationAddress is the only other getter with a
     * parameter, the device type.
     */
    Observable<String> getPriceAddress(Context context);

    Observable<List<String>> getEnterpriseManagementItems();

    Observable<List<String>> getImprovedMeetingExperienceItems();

    Observable<String> getActivationAddress(ActivationDeviceType activationDeviceType);

    Observable<String> getActivationSwitch();

    Observable<String> getSmartCustomerServiceAddress();

    Observable<Boolean> isUploadConfKeyLog();

    Observable<String> getSensitiveWordConfig();

    /**
     * Takes the word list as one String, the same type getSensitiveWordConfig emits, so a value
     * read there can be passed here unchanged.
     */
    Observable<Boolean> setSensitiveWordConfig(String sensitieWordList);

    /**
     * The microphone and camera allowed values are Integers, while the camera and mic switches
     * below are Booleans; keep the two types apart when mapping them to UI state.
     */
    Observable<Integer> getIsMicrophoneAllowed();

    Observable<Integer> getIsCameraAllowed();

    Observable<Boolean> getCameraSwitch();

    Observable<Boolean> getMicSwitch();

    Observable<String> getPstnNumber();

    Observable<Boolean> setPstnNumber(String number);

    /**
     * Like the two getters after it, this returns an Integer with no range set by this interface.
     */
    Observable<Integer> getInactiveWebinarMaximumAttendees();

    Observable<Integer> getInactiveWebinarMaximumAudiences();

    Observable<Integer> getInactiveConfMaxDuration();
}
