/*
 * Contract for sending feedback and logs. Each submit and upload method returns an Observable of
 * Boolean for its outcome, while compressFeedbackFile is the only synchronous call and returns a
 * String. Quick feedback is described by a FeedbackType and the user's text, the same pair that
 * FeedbackModel's quick constructor takes. Fuller feedback passes a whole FeedbackModel, and log
 * uploads pass their files as a list of Strings.
 */
package com.huawei.hwmbiz.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.impl.TupLogin;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.eventbus.FeedbackProgressState;
import com.huawei.hwmbiz.eventbus.FeedbackType;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.feedback.FeedbackApi;
import com.huawei.hwmbiz.feedback.model.FeedbackDTO;
import com.huawei.hwmbiz.feedback.model.FeedbackModel;
import com.huawei.hwmbiz.feedback.model.ImportantLogEnum;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.ShareUtil;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_FormParam;
import rxhttp.wrapper.exception.HttpStatusCodeException;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface FeedbackApi extends UnClearableApi {
    Observable<Boolean> submitQuickFeedback(FeedbackType feedbackSource, String inputContent);

    /**
     * Takes the whole model, with description, images, log flag, keyword, anonymity and phone as
     * FeedbackModel holds them.
     */
    Observable<Boolean> submitForwardlyFeedback(FeedbackModel model);

    /**
     * Names the conference key log and gives its path as two separate strings.
     */
    Observable<Boolean> submitConfKeyLog(String confKeyLogName, String confKeyLogPath);

    Observable<Boolean> submitEmailFeedback(Activity act, String emailAddress);

    /**
     * Synchronous, unlike the other methods; keyword and isAnonymous match the FeedbackModel
     * fields of the same names.
     */
    String compressFeedbackFile(String feedbackFile, String keyword, boolean isAnonymous);

    Observable<Boolean> uploadMediaTraceLog(List<String> files);

    /**
     * Like uploadMediaTraceLog, except that the caller also supplies a zip name.
     */
    Observable<Boolean> uploadCrashLog(List<String> files, String zipName);
}
