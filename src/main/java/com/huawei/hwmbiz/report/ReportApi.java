/*
 * Contract for submitting a report as one reactive call. It takes a ReportDTO with the conference,
 * description, reporter and violator, a list of image file paths and a compress flag, and answers
 * with a Boolean.
 */
package com.huawei.hwmbiz.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.google.gson.GsonBuilder;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.eventbus.ReportProgressState;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.SDKException;
import com.huawei.hwmbiz.report.ReportApi;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmsdk.enums.SDKERR;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;
import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_FormParam;
import rxhttp.wrapper.exception.HttpStatusCodeException;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface ReportApi extends UnClearableApi {
    /**
     * ReportDTO has no setters for reportType, reporterInfo or violatorInfo, so a DTO filled only
     * through its setters carries just confId and description.
     */
    Observable<Boolean> submitReport(ReportDTO reportDTO, List<String> imagePathList, boolean compress);
}
