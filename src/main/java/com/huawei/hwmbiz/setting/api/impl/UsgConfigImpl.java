/*
 * Turns a flat JSON map of server-pushed settings into locally cached configuration, and exposes
 * typed readers and writers over that configuration. dealWithUsgConfig rewrites each pair as a
 * {strkey, strvalue} item and queues AI model downloads from the raw map. It then hands the items
 * to dealWithConfigItem, which routes camera and microphone keys to the public database and
 * allow-listed keys to USGConfigCache. The experience conference entry is split, its password
 * encrypted, and the result appended as one extra item. Getters read USGConfigCache or
 * PrivateConfigCache, several picking a Chinese or other-language key, and every cache call goes
 * through the static Application field set by the constructor.
 */
package com.huawei.hwmbiz.setting.api.impl;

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
import com.huawei.hwmlogger.HCLog;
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

public class UsgConfigImpl implements UsgConfigApi {
    private static final String TAG = UsgConfigImpl.class.getSimpleName();

    /**
     * Static but assigned through the instance constructor, so the Application of the most
     * recently built instance serves every instance, and it stays null until one has been
     * constructed.
     */
    private static Application mApplication = null;

    public UsgConfigImpl(Application application){
        this.mApplication = application;
    }

    /**
     * Delegates creation to ApiFactory with this class and the Application; instances obtained
     * here share the static field above.
     */
    public static UsgConfigApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(UsgConfigImpl.class, application, false);
    }

    @Override
    public Observable<Boolean> dealWithUsgConfig(JSONObject data) {
        HCLog.i(TAG, "dealWithUsgConfig, data length=" + data.length());
        // Nothing runs until subscription; each key is read with getString, so a pushed map
        // {"Device.UICfg.A":"1"} becomes the array [{"strkey":"Device.UICfg.A","strvalue":"1"}].
        return Observable.create(emitter -> {
            try {
                JSONArray array = new JSONArray();
                Iterator<String> it = data.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = data.getString(key);
                    JSONObject item = new JSONObject();
                    item.put("strkey", key);
                    item.put("strvalue", value);
                    array.put(item);
                }

                // Model download info is read from the raw map before any filtering, so its keys
                // do not have to pass checkIsKeyValid.
                dealWithDynamicModelInfo(data);

                // The item pipeline runs on the foundation's sub-thread scheduler; its values and
                // errors are relayed to the outer emitter, and errors are also logged.
                dealWithConfigItem(array)
                        .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .subscribe(emitter::onNext, throwable -> {
                            emitter.onError(throwable);
                            HCLog.e(TAG, "dealWithUsgConfig , error=" + throwable.toString());
                        });
            } catch (JSONException e) {
                HCLog.e(TAG, "dealWithServerConfig failed, error=" + e);
                emitter.onError(new IllegalArgumentException("dealWithServerConfig failed, error=" + e));
            }
        });
    }

    /**
     * Allow-list for the USG cache: any key under the Device.UICfg or Device.NetworkCfg prefixes
     * passes, and a key outside both prefixes passes only if it equals one of the listed item keys
     * exactly.
     */
    private boolean checkIsKeyValid(String key){
        boolean isValid = key.startsWith("Device.UICfg") ||
                key.startsWith("Device.NetworkCfg") ||
                UsgConfigItem.START_SHARE_BFCP.getKey().equals(key) ||
                UsgConfigItem.IS_ENABLE_EXPERIENCE_CONF.getKey().equals(key) ||
                UsgConfigItem.EXPERIENCE_CONF_ID.getKey().equals(key) ||
                UsgConfigItem.SCREAM_DETECTION.getKey().equals(key) ||
                UsgConfigItem.EXPERIENCE_CONF_IIMES.getKey().equals(key) ||
                UsgConfigItem.IS_ENABLE_HISTORY_CONF_LIST.getKey().equals(key) ||
                UsgConfigItem.ACTIVATION_APPLY_ADDRESS.getKey().equals(key) ||
                UsgConfigItem.IS_LOCK_SHARE_ALLOWED.getKey().equals(key) ||
                UsgConfigItem.IM_LIMIT_TEXT.getKey().equals(key) ||
                UsgConfigItem.FEEDBACK_TO_OPS_ADDRESS.getKey().equals(key);

        return isValid;
    }

    /**
     * Emits a JSON string with cipher, salt, confid and useriv, or an empty string when the object
     * is empty, has no strvalue, or the value does not split into exactly two parts with a
     * non-empty second part.
     */
    private Observable<String> dealExperienceConfIdValue(JSONObject exConfIdObj) {
        return Observable.create(emitter -> {

            // Both early exits emit an empty string so the caller still stores an (empty)
            // experience conference info item.
            if (exConfIdObj.length() <= 0) {
                HCLog.i(TAG, "[" + "dealExperienceConfIdValue" + "] " + "length = 0;");
                emitter.onNext("");
                return;
            } else if (exConfIdObj.length() > 0 && !exConfIdObj.has("strvalue")) {
                HCLog.i(TAG, "[" + "dealExperienceConfIdValue" + "] " + "empty strvalue");
                emitter.onNext("");
                return;
            }

            // strvalue 格式为 保留会议id字段*会议密码（明文）
            String expConfValue = exConfIdObj.getString("strvalue");
            if (expConfValue.length() > 0) {
                // The character class makes the asterisk literal; "123*abc" gives ["123","abc"]
                // and encrypts "abc" with confid "123", while "123*" gives one part because split
                // drops trailing empty strings, and "1*2*3" gives three, so both fall through to
                // the empty result.
                String[] separate = expConfValue.split("[*]");
                if (separate != null && separate.length == 2 && separate[1].length() > 0) {
                    // Encryption completes asynchronously and its result or error is forwarded to
                    // this emitter; the return keeps the empty-string fallback below from also
                    // being emitted.
                    KmcManager.getInstance(mApplication)
                            .encryptPassword(separate[1])
                            .map(password -> {
                                JSONObject json = new JSONObject();
                                json.put("cipher", password.getCiperPassword());
                                json.put("salt", password.getRandom());
                                json.put("confid", separate[0]);
                                json.put("useriv", password.getIV());
                                return json.toString();
                            }).subscribe(emitter::onNext, emitter::onError);
                    return ;
                }
            }
            emitter.onNext("");
        });
    }

    /**
     * Rejects a null array with an error; items lacking strkey or strvalue, or holding JSON null
     * there, are skipped silently.
     */
    public Observable<Boolean> dealWithConfigItem(JSONArray configItems) {
        return Observable.create(emitter -> {
            if (configItems == null) {
                emitter.onError(new IllegalArgumentException("dealWithConfigItem param is null or length is 0 "));
                return;
            }
        JSONArray configArray = new JSONArray();
        JSONObject expConfIdObj = new JSONObject();
        // getJSONObject throws if an element is not an object; thrown inside Observable.create,
        // that exception reaches subscribers as onError.
        for (int i = 0; i < configItems.length(); i++) {
            JSONObject usgConfig = configItems.getJSONObject(i);
            if (usgConfig == null || !usgConfig.has("strkey") ||
                    usgConfig.isNull("strkey")
                    || !usgConfig.has("strvalue") || usgConfig.isNull("strvalue")) {
                continue;
            }
            String key = usgConfig.getString("strkey");
            String value = usgConfig.getString("strvalue");
            // Runs for every well-formed item before routing, so the upload flag is applied
            // whether or not the key is later stored.
            checkUploadKeyLog(key, value);
            // If several experience conference entries arrive, the last one wins because the
            // variable is overwritten.
            if (key.equals("Device.UICfg.Conf.ExperienceConferenceID")) {
                // the experience conference id is encrypted and stored separately below
                expConfIdObj = usgConfig;
            } else if (key.equals(UsgConfigItem.IS_CAMERA_ALLOWED.getKey()) ||
                    key.equals(UsgConfigItem.IS_MICROPHONE_ALLOWED.getKey())) {
                // Camera and microphone permissions go to the public database instead of the USG
                // array; saveSysConfig reports failure as false, so this fire-and-forget
                // subscription sees no error.
                saveSysConfig(key, value).subscribe();
            } else if (checkIsKeyValid(key)) {
                configArray.put(usgConfig);
            }
        }
        // expConfIdObj starts as an empty object and is only replaced by non-null items, so this
        // branch runs on every call; without an experience entry the appended info is an empty
        // string.
        if (expConfIdObj != null) {
            dealExperienceConfIdValue(expConfIdObj)
                    .map(res -> {
                        // Unlike the other entries, this item is keyed directly by the
                        // EXPERIENCE_CONF_INFO key rather than written as a strkey/strvalue pair.
                        configArray.put(new JSONObject().put(UsgConfigItem.EXPERIENCE_CONF_INFO.getKey(), res));
                        return configArray;
                    })
                    .flatMap(jsonArray -> setUSGConfigArray(configArray))
                    .subscribe(emitter::onNext, emitter::onError);
        }
        });
    }

    /**
     * The native flag is true only when the value is "1" and the user is an auto-collect-log user;
     * "1" with a false check sets false.
     */
    private void checkUploadKeyLog(String key, String value) {
        if (key.equals(UsgConfigItem.IS_UPLOAD_CONF_KEY_LOG.getKey())) {
            HWMBizSdk.getPublicConfigApi()
                    .isAutoCollectLogUser()
                    .subscribe(res -> PrivateNativeSDK.getPrivateConfMgrApi().setUploadKeyLog(value.equals("1") && res),
                            e->HCLog.e(TAG, e.toString()));
        }
    }

    @Override
    public Observable<Boolean> setUSGConfigArray(JSONArray configArray) {
        return USGConfigCache.getInstance(mApplication).setUSGConfigArray(configArray);
    }

    /**
     * Only runs when dynamic resource download is enabled and the native layer reports AI
     * capability; otherwise nothing is queued and the model total is left untouched.
     */
    private void dealWithDynamicModelInfo(JSONObject data) {
        if (!HWMBizSdk.getBizSdkConfig().isResourceDynamicDownload()) {
            HCLog.i(TAG, "isResourceDynamicDownload = false, so return. ");
            return;
        }
        AICapability aiCapability = PrivateNativeSDK.getPrivateDeviceMgrApi().getAICapability();
        if( aiCapability == null ) {
            HCLog.e(TAG, "dealWithDynamicModelInfo aiCapability == null");
            return;
        }

        int downloadingCount = 0;
        // Only VIRTUAL_BACKGROUND and SUPER_RESOLUTION are considered, each gated by its device
        // capability; every other enum value is skipped.
        for (USGDynamicModelEnum models : USGDynamicModelEnum.values()) {
            if (models == USGDynamicModelEnum.VIRTUAL_BACKGROUND) {
                if (!aiCapability.getSupportBackgroundProcess()) {
                    HCLog.i(TAG, "Continue because current device doesn't support " + models.getName());
                    continue;
                }
            } else if (models == USGDynamicModelEnum.SUPER_RESOLUTION) {
                if (!aiCapability.getSupportSuperResolution()) {
                    HCLog.i(TAG, "Continue because current device doesn't support " + models.getName());
                    continue;
                }
            } else {
                HCLog.i(TAG, "Continue because current device doesn't support " + models.getName());
                continue;
            }
            DynamicModelInfo dynamicModelInfo = new DynamicModelInfo();
            dynamicModelInfo.setModelName(models.getName());
            // Keys follow
            // Device.UICfg.Resource.Model.<name>.URL/Version/ClientMinVersion/Signature; optString
            // yields an empty string for a missing key.
            dynamicModelInfo.setUrl(data.optString("Device.UICfg.Resource.Model." + models.getName() + ".URL"));
            dynamicModelInfo.setModelVersion(data.optString("Device.UICfg.Resource.Model." + models.getName() + ".Version"));
            dynamicModelInfo.setClientMinVersion(data.optString("Device.UICfg.Resource.Model." + models.getName() + ".ClientMinVersion"));
            dynamicModelInfo.setModelSHA256(data.optString("Device.UICfg.Resource.Model." + models.getName() + ".Signature"));
            // A model without a URL is not queued and not counted.
            if (TextUtils.isEmpty(dynamicModelInfo.getUrl())) {
                continue;
            }
            downloadingCount++;
            DynamicModelManager.getInstance().addDynamicModelInfo(dynamicModelInfo);
        }
        // The total equals the models queued in this pass, possibly 0; e.g. a device supporting
        // only background processing with its URL present gives 1.
        DynamicModelManager.getInstance().setTotalModels(downloadingCount);
    }

    @Override
    public Observable<String> getChineseHelpUrl() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.CHINESE_HELP_URL.getKey());
    }

    @Override
    public Observable<String> getOtherLanguageHelpUrl() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.OTHER_LANGUAGES_HELP_URL.getKey());
    }

    @Override
    public Observable<Integer> getMediaTraceLogUpload() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_COLLECT_MEDIA_LOG.getKey());
    }

    @Override
    public Observable<String> getOutgoingShowNumber() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.OUT_GOING_SHOWNUMBER.getKey());
    }

    @Override
    public Observable<String> getActivationApplyAddr() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.ACTIVATION_APPLY_ADDRESS.getKey());
    }

    @Override
    public Observable<Integer> isLockShareAllowed() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_LOCK_SHARE_ALLOWED.getKey());
    }

    @Override
    public Observable<String> getInternetServer() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.INTERNET_SERVER_ADDRESS.getKey());
    }

    @Override
    public Observable<String> getMiddleServer() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.MIDDLE_SERVER_ADDRESS.getKey());
    }

    @Override
    public Observable<String> getCastHelpDetailUrl() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.CAST_HELP_DETAIL_URL.getKey());
    }

    @Override
    public Observable<Integer> getImTextLimit() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IM_LIMIT_TEXT.getKey());
    }

    @Override
    public Observable<String> getOpsAddress() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FEEDBACK_TO_OPS_ADDRESS.getKey());
    }

    @Override
    public Observable<String> getFreePersonConfResources() {
        // Lowercasing before the prefix test makes any Chinese variant, such as "zh-CN" or
        // "ZH_TW", pick the CN key; every other language picks the EN key.
        if (LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh")) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_PERSON_CONF_RESOURCE_CN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_PERSON_CONF_RESOURCE_EN.getKey());
        }
    }

    @Override
    public Observable<String> getFreeEnterpriseConfResources() {
        if (LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh")) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_ENTERPRISE_CONF_RESOURCE_CN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_ENTERPRISE_CONF_RESOURCE_EN.getKey());
        }
    }

    @Override
    public Observable<String> getFreePersonSingleConfDuration() {
        if (LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh")) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_PERSON_SINGLE_CONF_DURATION_CN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_PERSON_SINGLE_CONF_DURATION_EN.getKey());
        }
    }

    @Override
    public Observable<String> getFreeEnterpriseSingleConfDuration() {
        if (LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh")) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_ENTERPRISE_SINGLE_CONF_DURATION_CN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.FREE_ENTERPRISE_SINGLE_CONF_DURATION_EN.getKey());
        }
    }

    @Override
    public Observable<String> getPriceAddress(Context context) {
        // Compares the selected tag with "zh-CN" and "en-US"; only an exact "en-US" match reads
        // the EN address, and any other tag falls back to the CN one.
        if (LanguageUtil.getSelectedLanguage(context).equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag())) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.PRICE_ADDRESS_CN.getKey());
        } else if (LanguageUtil.getSelectedLanguage(context).equals(Locale.US.toLanguageTag())) {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.PRICE_ADDRESS_EN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.PRICE_ADDRESS_CN.getKey());
        }
    }

    @Override
    public Observable<List<String>> getEnterpriseManagementItems() {
        // Both keys are chosen once when the method is called; zip pairs the first value of each
        // read into a two-element list in the order first, second.
        return Observable.zip(
                USGConfigCache.getInstance(mApplication).getStringValue(LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh") ? UsgConfigItem.ENTERPRISE_MANAGEMENT_FIRST_ITEM_CN.getKey() : UsgConfigItem.ENTERPRISE_MANAGEMENT_FIRST_ITEM_EN.getKey()),
                USGConfigCache.getInstance(mApplication).getStringValue(LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh") ? UsgConfigItem.ENTERPRISE_MANAGEMENT_SECOND_ITEM_CN.getKey() : UsgConfigItem.ENTERPRISE_MANAGEMENT_SECOND_ITEM_EN.getKey()),
                (first, second) -> {
                    List<String> strings = new ArrayList<>();
                    strings.add(first);
                    strings.add(second);
                    return strings;
                }
        );
    }

    @Override
    public Observable<List<String>> getImprovedMeetingExperienceItems() {
        // Same pattern with three reads, giving a list in the order first, second, third.
        return Observable.zip(
                USGConfigCache.getInstance(mApplication).getStringValue(LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh") ? UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_FIRST_ITEM_CN.getKey() : UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_FIRST_ITEM_EN.getKey()),
                USGConfigCache.getInstance(mApplication).getStringValue(LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh") ? UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_SECOND_ITEM_CN.getKey() : UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_SECOND_ITEM_EN.getKey()),
                USGConfigCache.getInstance(mApplication).getStringValue(LanguageUtil.getLanguage(mApplication).toLowerCase().startsWith("zh") ? UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_THIRD_ITEM_CN.getKey() : UsgConfigItem.IMPROVED_MEETING_EXPERIENCE_THIRD_ITEM_EN.getKey()),
                (first, second, third) -> {
                    List<String> strings = new ArrayList<>();
                    strings.add(first);
                    strings.add(second);
                    strings.add(third);
                    return strings;
                }
        );
    }

    @Override
    public Observable<String> getActivationAddress(ActivationDeviceType activationDeviceType) {
        // The edition saved in the "mjet_preferences" store decides the region: a value equal to
        // the HEC_CN site description or the literal "China" selects CN addresses, and anything
        // else, including the empty default, selects international ones.
        String preAppEdition = PreferenceUtils.read("mjet_preferences", "app_edition", "", mApplication);
        if (preAppEdition.equals(SiteType.SITE_TYPE_HEC_CN.getDescription()) || preAppEdition.equals("China")) {
            // Only the IDEAHUB device type reads the IDEAHUB key; every other type, null included,
            // reads the smart rooms key.
            return USGConfigCache.getInstance(mApplication).getStringValue(activationDeviceType == ActivationDeviceType.IDEAHUB ? UsgConfigItem.IDEAHUB_ACTIVATION_ADDRESS_CN.getKey() : UsgConfigItem.SMARTROOMS_ACTIVATION_ADDRESS_CN.getKey());
        } else {
            return USGConfigCache.getInstance(mApplication).getStringValue(activationDeviceType == ActivationDeviceType.IDEAHUB ? UsgConfigItem.IDEAHUB_ACTIVATION_ADDRESS_INT.getKey() : UsgConfigItem.SMARTROOMS_ACTIVATION_ADDRESS_INT.getKey());
        }
    }

    @Override
    public Observable<String> getActivationSwitch() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.IDEAHUB_ACTIVATION_SWITCH.getKey());
    }

    @Override
    public Observable<String> getSmartCustomerServiceAddress() {
        return USGConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.SMART_CUSTOMER_SERVICE.getKey());
    }

    /**
     * The database write starts only when the returned stream is subscribed, and a failed write is
     * emitted as false instead of an error.
     */
    private Observable<Boolean> saveSysConfig(String key, String value) {
        return Observable.create(emitter ->
                PublicDB.getInstance(mApplication)
                        .addSysConfig(key, value)
                        .subscribe(tupResult -> {
                    HCLog.d(TAG, "addSysConfig succeed.");
                    emitter.onNext(true);
                }, throwable -> {
                    HCLog.e(TAG, "addSysConfig failed.");
                    emitter.onNext(false);
                }));
    }

    @Override
    public Observable<Boolean> isUploadConfKeyLog() {
        // Maps the stored integer to a boolean, where only 1 counts as true.
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_UPLOAD_CONF_KEY_LOG.getKey())
                .flatMap(integer -> Observable.just(integer == 1));
    }

    @Override
    public Observable<String> getSensitiveWordConfig() {
        return PrivateConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.SENSITIVE_WORD_LIST.getKey());
    }

    @Override
    public Observable<Boolean> setSensitiveWordConfig(String sensitieWordList) {
        return PrivateConfigCache.getInstance(mApplication).setStringValue(UsgConfigItem.SENSITIVE_WORD_LIST.getKey(), sensitieWordList);
    }

    @Deprecated
    @Override
    public Observable<Integer> getIsMicrophoneAllowed() {
        return PrivateConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_MICROPHONE_ALLOWED.getKey());
    }

    @Deprecated
    @Override
    public Observable<Integer> getIsCameraAllowed() {
        return PrivateConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_CAMERA_ALLOWED.getKey());
    }

    @Deprecated
    @Override
    public Observable<Boolean> getCameraSwitch() {
        // Starts from false, lets the server value set it when it is 1 or 0, then lets the local
        // value override when it is 1 or 0; config 1 with local 2 gives true, and 5 with 5 stays
        // false.
        return Observable.create(subscriber -> Observable.zip(PrivateConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_CAMERA_ALLOWED.getKey()),
                PrivateConfigCache.getInstance(mApplication).getIntValue(DBConfigItem.IS_TURN_ON_CAMERA.getKey()),
                (config, local) -> {
                    boolean isAllowed = false;
                    if (config == 1) {
                        isAllowed = true;
                    } else if (config == 0){
                        isAllowed = false;
                    }
                    if (local == 1) {
                        isAllowed = true;
                    } else if (local == 0){
                        isAllowed = false;
                    }
                    return isAllowed;
                })
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete));
    }

    @Deprecated
    @Override
    public Observable<Boolean> getMicSwitch() {
        return Observable.create(subscriber -> Observable.zip(PrivateConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.IS_MICROPHONE_ALLOWED.getKey()),
                PrivateConfigCache.getInstance(mApplication).getIntValue(DBConfigItem.IS_TURN_ON_MIC.getKey()),
                (config, local) -> {
                    // Same override order as the camera switch but starting from true, so config 5
                    // with local 5 yields true while local 0 always yields false.
                    boolean isAllowed = true;
                    if (config == 1) {
                        isAllowed = true;
                    } else if (config == 0){
                        isAllowed = false;
                    }
                    if (local == 1) {
                        isAllowed = true;
                    } else if (local == 0){
                        isAllowed = false;
                    }
                    return isAllowed;
                })
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete));
    }

    @Override
    public Observable<String> getPstnNumber() {
        return PrivateConfigCache.getInstance(mApplication).getStringValue(UsgConfigItem.PSTN_NUMBER.getKey());
    }

    @Override
    public Observable<Boolean> setPstnNumber(String number) {
        return PrivateConfigCache.getInstance(mApplication).setStringValue(UsgConfigItem.PSTN_NUMBER.getKey(), number);
    }

    @Override
    public Observable<Integer> getInactiveWebinarMaximumAttendees() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.MAXIMUM_NUMBER_OF_ATTENDEES_IN_THE_MEETING.getKey());
    }

    @Override
    public Observable<Integer> getInactiveWebinarMaximumAudiences() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.MAXIMUM_NUMBER_OF_AUDIENCES_IN_THE_MEETING.getKey());
    }

    @Override
    public Observable<Integer> getInactiveConfMaxDuration() {
        return USGConfigCache.getInstance(mApplication).getIntValue(UsgConfigItem.MAXIMUM_DURATION_OF_A_INACTIVE_RESOURCES_CONFERENCE.getKey());
    }
}
