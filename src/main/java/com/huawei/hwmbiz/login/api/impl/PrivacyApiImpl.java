/*
 * Manages the user's consent to the privacy statement and stores its state in the
 * "mjet_preferences" store. getLatestVersion and getTVLatestHtmlPath fetch the latest version from
 * the server and save it as privacy_not_sign_version. sign() copies that value into
 * privacy_version, and isSignLatest() compares the two. uploadSignVersion() sends the decision to
 * the server once, using PRIVACY_IS_UPLOAD to skip repeats. The URL getters return the statement
 * links cached by getLatestVersion, chosen by the language fixed at construction. getDevicePrivacy
 * fetches device statement URLs separately and stores nothing.
 */
package com.huawei.hwmbiz.login.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.DevicePrivacyModel;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.login.model.PrivacyModel;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.Base64Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_NoBodyParam;

public class PrivacyApiImpl implements PrivacyApi {

    private static final String TAG = "PrivacyApiImpl";

    private static final String TV_PRIVACY_FILE_NAME = "privacy_statement.html";

    private static final String TV_AGREEMENT_FILE_NAME = "user_agreement.html";

    private Application mApplication;

    /**
     * Only a cache of the last value read from privacy_not_sign_version, which is reread from
     * preferences before each use.
     */
    private String notSignPrivacyVersion;

    /**
     * Used as both the X-Request-ID header and the deviceId sent with a signature.
     */
    private String androidId;

    private boolean isChinese;

    private PrivacyModel.LanguageType language;

    private String tvPrivacySavedDirPath;

    private String tvAgreementSavedDirPath;

    /**
     * Obtains a singleton object of PrivacyApi.
     *
     * @param application application
     * @return PrivacyApi
     */
    public synchronized static PrivacyApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(PrivacyApiImpl.class, application, true);
    }

    public PrivacyApiImpl(Application application) {
        this.mApplication = application;
        this.androidId = DeviceUtil.getAndroidId(this.mApplication);
        // An exact string match with Locale.SIMPLIFIED_CHINESE ("zh_CN"), so any other locale,
        // including other Chinese variants, selects English. The choice is made once, so a later
        // language change does not affect this instance.
        this.isChinese = LanguageUtil.getSelectedLocale(this.mApplication).toString()
                .equals(Locale.SIMPLIFIED_CHINESE.toString());
        this.language = isChinese ? PrivacyModel.LanguageType.Chinese : PrivacyModel.LanguageType.English;
        // Built from the system language string rather than the selected locale, for example
        // "<external files dir>/privacy/<system language>". Different languages therefore cache
        // their HTML in separate folders.
        tvPrivacySavedDirPath = FileUtil.getExternalFilesDir(mApplication) + File.separator + "privacy" +
                File.separator + LanguageUtil.getSystemLanguageStr(mApplication);
        tvAgreementSavedDirPath = FileUtil.getExternalFilesDir(mApplication) + File.separator + "agreement" +
                File.separator + LanguageUtil.getSystemLanguageStr(mApplication);
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<PrivacyModel> getLatestVersion() {
        // Failures are never sent as onError. Both a null setting and a cache error are emitted as
        // a PrivacyModel built from a message string, and the Observable never completes, so
        // subscribers must tell the two kinds of model apart.
        return Observable.create(emitter -> LoginSettingCache.getInstance(mApplication).getCacheDataAsyncBlock()
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(loginSetting -> {
                    if (loginSetting != null) {
                        // Runs on the sub-thread scheduler chosen by observeOn above.
                        httpGetLatestVersion(emitter, loginSetting);
                    } else {
                        HCLog.i(TAG, "loginSetting is null");
                        emitter.onNext(new PrivacyModel("loginSetting is null"));
                    }
                }, e -> emitter.onNext(new PrivacyModel(e.toString()))));
    }

    @SuppressLint("CheckResult")
    private void httpGetLatestVersion(ObservableEmitter<PrivacyModel> emitter, LoginSetting setting) {
        RxHttp.get(String.format(Locale.ENGLISH,
                "https://%s:%s/v1/usg/acs/privacy/latestversion",
                setting.getServerAddress(),
                setting.getServerPort()))
                .addHeader("X-Request-ID", androidId)
                .add("privacyType", PrivacyType.MOBILE_PRIVACY_STATEMENT.getValue())
                .asString()
                .subscribe(s -> {
                    HCLog.i(TAG, "[httpGetLatestVersion] get response");
                    // A JSON parsing error thrown in this consumer is routed by RxJava to the
                    // error lambda below, so it also arrives as a message-based PrivacyModel.
                    JSONObject jsonObject = new JSONObject(s);
                    PrivacyModel model = new PrivacyModel(jsonObject);
                    // The model is emitted before the preferences are written. Because the saves
                    // are asynchronous, getPrivacyUrl or getServiceUrl may still return older
                    // values right after a subscriber receives it.
                    emitter.onNext(model);
                    PreferenceUtils.asyncSave("mjet_preferences", "service_url_ch", model.getServiceProtocolUrl(), mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences", "service_url_en", model.getServiceProtocolUrlEn(), mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences", "privacy_url_ch", model.getPrivacyFileUrl(), mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences", "privacy_url_en", model.getPrivacyFileUrlEn(), mApplication);
                    // This becomes the version that sign() later marks as signed and that
                    // isSignLatest() compares against.
                    PreferenceUtils.asyncSave("mjet_preferences", "privacy_not_sign_version", model.getVersion(), mApplication);
        }, e -> emitter.onNext(new PrivacyModel(e.toString())));
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<String> uploadSignVersion(String uploadVersion, boolean isSign, final PrivacyType privacyType) {
        // The preferences are read when this method is called, not when the returned Observable is
        // subscribed, so a later change is not seen by an already created Observable.
        String signVersion = PreferenceUtils.read("mjet_preferences", "privacy_version", "", mApplication);
        boolean isUpload = PreferenceUtils.read("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        HCLog.i(TAG, "[uploadSignVersion] signVersion" + signVersion);
        HCLog.i(TAG, "[uploadSignVersion] uploadVersion" + uploadVersion);
        HCLog.i(TAG, "[uploadSignVersion] isUpload:" + isUpload);
        return Observable.create(emitter -> {
            /** 用户之前未查看过也不需要重复上传  **/
            if (TextUtils.isEmpty(signVersion) || isUpload) {
                emitter.onNext("");
                return;
            }
            // The request waits until ContactRequestDepency supplies the host, port and token.
            // Because the port is formatted with %d, getPort() must return an integral value.
            ContactRequestDepency.waitContactRequestDepency(mApplication).observeOn(
                    Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(contactDepency ->
                            RxHttp.postJson(String.format(Locale.ENGLISH,
                                    "https://%s:%d/v1/usg/acs/privacy/sign",
                                    contactDepency.getHost(), contactDepency.getPort()))
                                    .setJsonParams(
                                            new JSONObject()
                                                    .put("deviceId", androidId)
                                                    .put("version", uploadVersion)
                                                    .put("acceptSign", isSign)
                                                    .put("privacyType", privacyType.getValue())
                                                    .toString())
                                    .addHeader("X-Auth-Token", contactDepency.getToken())
                                    .addHeader("X-Request-ID", androidId)
                                    .addHeader("Accept-Language", language.getLanguage())
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("User-Agent", "welink-mobile")
                                    .asString()
                                    .subscribe(result -> {
                                        HCLog.i(TAG, "[uploadSignVersion] succeed.");
                                        // Only a non-null response marks the signature as
                                        // uploaded, so later calls to uploadSignVersion emit ""
                                        // without contacting the server until sign() or
                                        // refuseSign() clears the flag.
                                        if (result != null){
                                            PreferenceUtils.save("mjet_preferences", "PRIVACY_IS_UPLOAD", true, mApplication);
                                        }
                                        Foundation.getUTHandle().addUTUploadPrivacySign(isSign, uploadVersion, language.getLanguage(), "success");
                                        emitter.onNext(result);
                                    }, e -> {
                                        HCLog.i(TAG, "[uploadSignVersion] fail " + e.toString());
                                        Foundation.getUTHandle().addUTUploadPrivacySign(isSign, uploadVersion, language.getLanguage(), "fail");
                                        // Unlike getLatestVersion, failures here and while waiting
                                        // for the dependency end the stream with onError.
                                        emitter.onError(e);
                                    }), emitter::onError);
        });
    }

    @Override
    public void sign(boolean isNeedUpload, final PrivacyType privacyType) {
        HCLog.i(TAG, "" + "sign accept");
        // The latest server version that getLatestVersion or getTVLatestHtmlPath saved becomes the
        // signed version. If neither has run, an empty string is stored, and uploadSignVersion
        // then skips the upload.
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        PreferenceUtils.asyncSave("mjet_preferences", "privacy_version", notSignPrivacyVersion, mApplication);
        PreferenceUtils.asyncSave("mjet_preferences", "privacy_is_sign", true, mApplication);
        // The flag is cleared so that the new decision is sent even if an earlier one was already
        // uploaded.
        PreferenceUtils.asyncSave("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        if (isNeedUpload) {
            uploadSignVersion(notSignPrivacyVersion, true, privacyType).subscribe(
                    s -> HCLog.i(TAG, "[uploadSignVersion] success."),
                    e -> HCLog.e(TAG, "[uploadSignVersion] failed: " + e.toString())
            );
        }else {
            HCLog.i(TAG, "not need Upload");
        }
    }

    @Override
    public void refuseSign(boolean isNeedUpload, final PrivacyType privacyType) {
        HCLog.i(TAG, "sign refuse");
        // The stored signed version and the privacy_is_sign flag are left unchanged, so isSign()
        // and isSignLatest() still reflect any earlier acceptance. The upload still needs a
        // non-empty privacy_version from an earlier sign().
        PreferenceUtils.asyncSave("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        if (isNeedUpload) {
            uploadSignVersion(notSignPrivacyVersion, false, privacyType).subscribe(
                    s -> HCLog.i(TAG, "[uploadSignVersion] success."),
                    e -> HCLog.e(TAG, "[uploadSignVersion] failed: " + e.toString())
            );
        }else {
            HCLog.i(TAG, "not need Upload");
        }
    }



    @Override
    public String getPrivacyUrl(String defaultValue) {
        String key = isChinese ? "privacy_url_ch" : "privacy_url_en";
        String privacyUrl = PreferenceUtils.read("mjet_preferences", key, defaultValue, mApplication);
        // The preference read already falls back to defaultValue when the key is missing. This
        // second check also replaces a stored empty string, so a saved "" yields defaultValue.
        return !StringUtil.isEmpty(privacyUrl) ? privacyUrl : defaultValue;
    }

    @Override
    public String getServiceUrl(String defaultValue) {
        String key = isChinese ? "service_url_ch" : "service_url_en";
        String serviceUrl = PreferenceUtils.read("mjet_preferences", key, defaultValue, mApplication);
        return !StringUtil.isEmpty(serviceUrl) ? serviceUrl : defaultValue;
    }

    @Override
    public boolean isSign() {
        return PreferenceUtils.read("mjet_preferences", "privacy_is_sign", false, mApplication);
    }

    @Override
    public boolean isSignLatest() {
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        String signVersion = PreferenceUtils.read("mjet_preferences", "privacy_version", "", mApplication);
        // Signed only when the stored signed version is non-empty and equals the latest known
        // version. For example, if "2" was signed and the server later reports "3", the method
        // returns false until sign() runs again.
        return !TextUtils.isEmpty(signVersion) && signVersion.equals(notSignPrivacyVersion);
    }


    @Override
    public Observable<DevicePrivacyModel> getDevicePrivacy(ActivationDeviceType deviceType) {
        // Nothing is emitted if the dependency is null. getString throws when a field is missing,
        // and RxJava routes that exception to emitter::onError.
        return Observable.create(emitter -> {
            ContactRequestDepency.waitContactRequestDepency(mApplication).subscribe(contactDepency -> {
                if (null != contactDepency) {
                    RxHttp_NoBodyParam request = RxHttp.get(String.format(Locale.ENGLISH,
                            "https://%s:%s/v1/cts/device/tms/privacystatements/url",
                            contactDepency.getHost(),
                            contactDepency.getPort()))
                            .addHeader("X-Request-ID", androidId)
                            .add("privacy_type",0);
                    // Only SMARTROOMS devices add a platform_type, so every other device type
                    // sends only privacy_type=0.
                    if (deviceType == ActivationDeviceType.SMARTROOMS){
                        request.add("platform_type", "MEETING_PLATFORM");
                    }
                    request.asString().subscribe(response -> {
                        JSONObject jsonObject = new JSONObject(response);
                        String version = jsonObject.getString("version");
                        String urlZh = jsonObject.getString("privacy_statement_zh_url");
                        String urlEn = jsonObject.getString("privacy_statement_en_url");

                        emitter.onNext(new DevicePrivacyModel(version, urlZh, urlEn));
                    }, emitter::onError);
                }
            }, e -> {
                // A failure while waiting for the dependency is logged and forwarded to subscribers.
                HCLog.e(TAG, "waitContactRequestDepency exception");
                emitter.onError(e);
            });
        });
    }

    @Override
    public Observable<String> getTVLatestHtmlPath(final PrivacyType privacyType) {
        HCLog.i(TAG, "[getTVLatestHtmlPath] start. privacyType:" + privacyType);
        return Observable.create(emitter -> {
            // Uses the server from DBConfig rather than from LoginSetting, so this path does not
            // wait for login settings.
            RxHttp.get(String.format(Locale.ENGLISH,
                    "https://%s:%s/v1/usg/acs/privacy/latestcontent",
                    DBConfig.Default.getInstance().getServerAddress(),
                    DBConfig.Default.getInstance().getServerPort()))
                    .add("privacyType", privacyType.getValue())
                    .add("langType", LanguageUtil.getSystemLanguageStr(mApplication))
                    .asString()
                    .subscribe(s -> {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString yields "" for missing fields, so a response without content
                        // still writes an empty file and emits its path.
                        String version = jsonObject.optString("version");
                        String fileData = jsonObject.optString("content");
                        HCLog.i(TAG, "[getTVLatestHtmlPath] get response. version:" + version);

                        // Any type other than TV_PRIVACY_STATEMENT is stored as the user
                        // agreement, so each call overwrites the single cached file for that type
                        // and language.
                        if (privacyType == PrivacyType.TV_PRIVACY_STATEMENT) {
                            // 1.创建路径
                            boolean createDirResult = FileUtil.createOrExistsDir(tvPrivacySavedDirPath);
                            // 2.将Base64编码的文件内容解码后写入文件
                            HCLog.i(TAG, "[getTVLatestHtmlPath] createDirResult:" + createDirResult);
                            FileUtil.writeStringToFile(tvPrivacySavedDirPath, TV_PRIVACY_FILE_NAME, Base64Utils.decodeString(fileData));
                            // 3.返回本地文件路径
                            emitter.onNext(tvPrivacySavedDirPath + File.separator + TV_PRIVACY_FILE_NAME);
                        } else {
                            // 1.创建路径
                            boolean createDirResult = FileUtil.createOrExistsDir(tvAgreementSavedDirPath);
                            // 2.将Base64编码的文件内容解码后写入文件
                            HCLog.i(TAG, "[getTVLatestHtmlPath] createDirResult:" + createDirResult);
                            FileUtil.writeStringToFile(tvAgreementSavedDirPath, TV_AGREEMENT_FILE_NAME, Base64Utils.decodeString(fileData));
                            // 3.返回本地文件路径
                            emitter.onNext(tvAgreementSavedDirPath + File.separator + TV_AGREEMENT_FILE_NAME);
                        }

                        // 4. 将版本号保存为未签署版本
                        PreferenceUtils.asyncSave("mjet_preferences", "privacy_not_sign_version", version, mApplication);
                    }, e -> {
                        HCLog.e(TAG, "[getTVLatestHtmlPath] error:" + e.toString());
                        emitter.onError(e);
                    });
        });
    }

}
