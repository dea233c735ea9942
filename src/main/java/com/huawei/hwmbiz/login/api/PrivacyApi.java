/*
 * Contract for privacy statement consent: fetching the latest statement, signing or refusing it,
 * uploading the choice with its version, and reading URLs and sign state. Mobile and TV statements
 * are told apart by PrivacyType, whose values carry the codes 0 and 1.
 */
package com.huawei.hwmbiz.login.api;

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
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.io.File;
import java.util.Locale;
import org.json.JSONObject;
import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_NoBodyParam;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface PrivacyApi extends UnClearableApi {
    /**
     * A PrivacyModel built from an error text has only errorMsg set and its URLs and version left
     * null, so check getErrorMsg before reading them.
     */
    Observable<PrivacyModel> getLatestVersion();

    Observable<String> uploadSignVersion(String uploadVersion, boolean isSign, PrivacyType privacyType);

    /**
     * sign and refuseSign take the same two arguments: a flag for whether to upload the choice,
     * and the statement type.
     */
    void sign(boolean isNeedUpload, PrivacyType privacyType);

    void refuseSign(boolean isNeedUpload, PrivacyType privacyType);

    /**
     * The caller supplies the fallback string; getServiceUrl takes one in the same way.
     */
    String getPrivacyUrl(String defaultValue);

    String getServiceUrl(String defaultValue);

    boolean isSign();

    boolean isSignLatest();

    Observable<DevicePrivacyModel> getDevicePrivacy(ActivationDeviceType deviceType);

    Observable<String> getTVLatestHtmlPath(PrivacyType privacyType);
}
