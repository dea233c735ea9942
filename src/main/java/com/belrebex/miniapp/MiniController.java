/*
 * Serves the native side of a JavaScript bridge for mini-app pages: each ActionAnnotation method
 * takes a callback id and a JSON argument string, does its work through Android and app services,
 * and replies to the page through ResponeUtil under that id. Synchronous actions return their
 * answer, reply at once, or only act. Many asynchronous ones open another screen and return a
 * CallbackHandler that turns the later result into the reply. Actions share the host activity in
 * mContext and the WebView in mWebview, and recycle clears both. The audio fields carry timing
 * from startRecord through pauseRecord, resumeRecord and stopRecord, and audioPlayPath links
 * playAudio to the later playback calls.
 */
package com.belrebex.miniapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.model.MiniResponse;
import com.belrebex.core.common.jsbridge.model.TextParentVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;
import com.belrebex.minisinglesdk.utils.ClickUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.app.AppCompatActivity;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.LocationManager;
import com.belrebex.core.common.jsbridge.model.ImgParentModel;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.homepage.fragment.PortalMiniFragment;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.file.model.FileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.io.File;
import java.util.ArrayList;
import android.content.Intent;
import android.provider.Settings;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.timepicker.DateAndCustomDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.jsbridge.model.BaseInfo;
import com.belrebex.core.common.jsbridge.model.BranchSchema;
import com.belrebex.core.common.jsbridge.model.LoginUserInfo;
import com.belrebex.core.common.jsbridge.model.OrgInfo;
import com.belrebex.core.common.jsbridge.model.UserSchema;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.core.widget.dialog.PickerDialog;
import com.belrebex.core.widget.dialog.SelectDialog;
import com.belrebex.qoffice.biz.camera.CameraMarkUtils;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TreeMap;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.AdapterView;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.SimpleSubscriber;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.StringThreePickerDialog;
import com.belrebex.base.core.widget.timepicker.StringTwoPickerDialog;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.minisinglesdk.myminipopfunction.picselect.MultiPictureMiniSelectorActivity;
import com.belrebex.qoffice.biz.autograph.MarkUtils;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.PdfPageData;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.widget.CascadeActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import de.greenrobot.event.EventBus;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.miniapp.model.ScreenShotParams;
import com.belrebex.miniapp.model.ScrollEvent;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.videoplayer.FullPlayActivity;
import com.belrebex.qoffice.file.DownloadFileCallback;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.IBinder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.minisinglesdk.api.model.ResultCardBean;
import com.belrebex.minisinglesdk.model.MiniCardsBean;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.router.service.VcService;
import io.reactivex.observers.DisposableObserver;
import java.util.Iterator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.bluetooth.BlueToothManager;
import com.belrebex.base.core.bluetooth.BlueToothUtils;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleJsResultInfo;
import com.belrebex.base.core.bluetooth.ble.bean.BleToothScanResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.service.BlueToothManagerClient;
import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.minisinglesdk.model.MiniCardPopBean;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.MiniCardPopWindow;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.personalnote.PersonNoteManage;
import com.belrebex.qoffice.biz.homepage.model.HomeSearchResultVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import java.util.Date;
import org.greenrobot.greendao.query.QueryBuilder;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.callback.CharacterListerImp;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.miniapp.model.PreViewCardBean;
import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.qoffice.biz.im.MessageBoxBaasActivity;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;
import com.belrebex.qoffice.biz.setting.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.FeedbackActivity;
import com.belrebex.qoffice.biz.setting.activity.SafeSettingActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.router.model.MyHostInfoVo;
import java.net.HttpURLConnection;
import okhttp3.ResponseBody;

/**
 * Bridge actions exposed to mini-app JavaScript: version, system info, navigation,
 * HTTP requests and dialogs.
 */
public class MiniController extends BaseController {

    /**
     * Media type for request bodies that are not form-encoded. A content-type header supplied by
     * the page is held back in requestTokenResut and not sent, so non-form data always goes out as
     * application/json with a UTF-8 charset, whatever the page asked for.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * URL last passed to playAudio. pauseAudio, resumeAudio and stopAudio act on this value, so
     * they address only the most recent playback and not any earlier one still running.
     */
    private String audioPlayPath;
    /**
     * Path returned by AudioManagers.record when startRecord begins a recording; stopRecord
     * reports it as filePath. It keeps the previous recording's path until a new recording starts,
     * and stays null if no recording has ever started.
     */
    private String audioRecordPath;
    /**
     * Milliseconds recorded so far, summed over every pause and resume segment. startRecord and
     * cancelRecord reset it to 0, pauseRecord and stopRecord add the running segment, and
     * stopRecord reports it as duration.
     */
    private long audioRecordTime;
    /**
     * Wall-clock start of the current recording segment. startRecord, resumeRecord and
     * cancelRecord set it, and the segment length added to audioRecordTime is the current time
     * minus this value.
     */
    private long audioStartTime;
    /**
     * True between pauseRecord and resumeRecord. stopRecord reads it so that a segment pauseRecord
     * already counted is not added a second time when recording stops while paused.
     */
    private boolean audioPaused;
    /**
     * Shared OkHttp client for the request action; each page request is enqueued on it, so replies
     * arrive on OkHttp's callback threads rather than the main thread.
     */
    private OkHttpClient mClient = OkHttpUtil.getSimpleClient();
    /**
     * Owning fragment. Its concrete type decides several behaviours: PortalMiniFragment gets its
     * own loading indicator and default screenshot cropping, and MainMiniFragment makes the app id
     * resolve to 20000.
     */
    private MiniWebviewFragment mFragment;
    /**
     * Host activity, taken from the fragment at construction. clearContext sets it to null, which
     * is why several asynchronous callbacks test it for null before touching the activity.
     */
    Activity mContext;

    /**
     * WebView the replies are delivered to; recycle sets it to null, and getlocation's handler
     * checks for that before replying.
     */
    WebView mWebview;

    /**
     * Reads the activity from the fragment, so the fragment must already be attached when the
     * controller is built; the same activity goes to the base class and into mContext.
     */
    public MiniController(MiniWebviewFragment mFragment, WebView webview) {
        super(mFragment.getActivity(), webview);
        this.mFragment = mFragment;
        this.mContext = mFragment.getActivity();
        mWebview = webview;
    }

    /**
     * Sets the appId field inherited from BaseController. The private getAppId in this class does
     * not read that field and derives the id from the activity or fragment instead.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Releases both the activity and the WebView; clearContext runs first, then mWebview is
     * dropped. After this, any action that uses either field no longer works.
     */
    @Override
    public void recycle() {
        clearContext();
        mWebview = null;
    }

    /**
     * Clears only the activity reference; mWebview stays set until recycle, so replies can still
     * reach the page.
     */
    @Override
    public void clearContext() {
        mContext = null;
    }

    /**
     * Synchronous action: the returned string is the reply itself, {"version":"1.3.8"}. The
     * arguments are not read.
     */
    @ActionAnnotation(isAsyn = false)
    public String getversion(String callbackId, String args) {
        Map<String, String> ret = new HashMap<>();
        ret.put("version", "1.3.8");
        return CommonUtils.toJson(ret);
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String checkmethod(String callbackId, String params) {
        // Tells the page which bridge actions exist. For {"method":["toast","Foo",null]}, each
        // entry is lowercased and looked up in the inherited actions map, so if only toast is
        // registered the reply is [true,false,false]; JSON null entries map to false.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject js = new JSONObject(params);
                JSONArray method = js.optJSONArray("method");
                if (method != null && method.length() > 0) {
                    JSONArray ret = new JSONArray();
                    for (int i = 0; i < method.length(); i++) {
                        // A JSON null element comes back from JSONArray.get as JSONObject.NULL,
                        // whose text is "null", so the string comparison is what catches it; a
                        // literal string "null" is treated the same way.
                        if (method.get(i) == null || method.get(i).toString().equals("null"))
                            ret.put(false);
                        else {
                            String obj = (String) method.get(i);
                            // Names are lowercased before the lookup, so "Toast" and "toast" give
                            // the same answer.
                            ret.put(actions.get(obj.toLowerCase()) != null);
                        }
                    }
                    return ret.toString();
                }
            } catch (JSONException e) {
            }
        }
        // Empty params, a missing or empty method array, or JSON that fails to parse all return an
        // empty string rather than an array.
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String getSystemInfo(String callbackId, String args) {
        // Builds a flat JSON object of device and view metrics. Screen size comes from the default
        // display, while window size comes from the WebView's current layout size, which is 0 for
        // both until the WebView has been laid out.
        JSONObject js = new JSONObject();
        try {
            js.put("brand", Build.BRAND);
            js.put("model", Build.MODEL);
            // density is the display scale factor, for example 3.0 on a 480 dpi screen, and is
            // reported unchanged as pixelRatio.
            float density = mContext.getResources().getDisplayMetrics().density;
            js.put("pixelRatio", density);
            Point point = new Point();
            // Display.getSize fills point with the display size in pixels; point.x and point.y
            // become screenWidth and screenHeight.
            mContext.getWindowManager().getDefaultDisplay().getSize(point);
            js.put("screenWidth", point.x);
            js.put("screenHeight", point.y);
            js.put("windowWidth", mWebview.getWidth());
            js.put("windowHeight", mWebview.getHeight());
            js.put("system", Build.VERSION.RELEASE);
            js.put("platform", "android");
            // The id field comes from CommonUtils.getImei for this activity.
            js.put("id", CommonUtils.getImei(mContext));
            return js.toString();
        } catch (Exception e) {
        }
        // Any exception, such as mContext or mWebview already cleared by recycle, ends in an empty
        // string instead of partial JSON.
        return "";
    }

    /**
     * 打开小程序内的页面
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void openurl(String callbackId, String args) {
        // A second call within ClickUtils' double-click window is dropped, so a quick double tap
        // opens only one page.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                // Absolute URLs starting with http (which covers https) or file are refused with
                // code 403; only relative paths within the mini app are opened here. openExternal
                // is the action for web URLs.
                if (url.startsWith("http") || url.startsWith("file")) {
                    ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
                } else {
                    // Inside a MiniAppActivity the page is pushed as a new fragment in the same
                    // activity; from any other host a MiniAppActivity is launched for the app
                    // instead.
                    if (mContext instanceof MiniAppActivity) {
                        MiniAppActivity activity = (MiniAppActivity) mContext;
                        String title = json.optString("navibar");
                        String barColor = json.optString("navibarColor");
                        int naviStyle = json.optInt("naviStyle");
                        // A non-empty navibarColor replaces the title with "h5", whatever navibar
                        // held.
                        if (!TextUtils.isEmpty(barColor)) {
                            title = "h5";
                        }
                        // The relative url is resolved against the URL of the WebView that made
                        // the call, then shown in a new fragment added to the activity.
                        MiniWebviewFragment fragment = MiniWebviewFragment.newInstance(CommonUtils.getAbsoluteURL(mWebview.getUrl(), url), title, barColor, activity);
                        activity.add(fragment, true);
                    } else {
                        // A missing or zero appid takes the else branch, which opens the app with
                        // id 20000 instead.
                        int appId = json.optInt("appid");
                        FunctionEntity function = null;
                        if (appId != 0) {
                            // The function record is looked up for the current organisation; if
                            // none exists, nothing is opened and no reply is sent.
                            function = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(appId, AccountManager.getInstance().getCurrentOrgId());
                            if (function != null) {
                                FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(function);
                                MiniAppActivity.startActivity(mContext, appId, function.getAppName(), function.getIconUrl(), detail.getSmallApp(), url, false);
                            }
                        } else {
                            function = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(20000L, AccountManager.getInstance().getCurrentOrgId());
                            if (function != null) {
                                FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(function);
                                // The md5 stored under main_mini_app_md5 overrides the file md5 of
                                // the function record before launch; the literal is used only when
                                // no value has been stored.
                                String mainMiniMd5 = SharePrefsManager.getCommonInstance().getString("main_mini_app_md5", "450c72bbf81e40cd89f8bb67c0e24865");
                                detail.getSmallApp().setFileMd5(mainMiniMd5);
                                MiniAppActivity.startActivity(mContext, 20000, function.getAppName(), function.getIconUrl(), detail.getSmallApp(), url, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * hwsso凭证
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void gethwssostring(String callbackId, String args) {
        // Replies with {"encryptedString": token}, the token built for the current organisation
        // with empty app arguments; the args string is not read.
        Map<String, String> params = new HashMap<>();
        params.put("encryptedString", AccountManager.getInstance().getJsonToken("", 0L, 0L, AccountManager.getInstance().getCurrentOrgId(), null));
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(params));
    }

    /**
     * 新打开一个webview
     */
    @ActionAnnotation(isAsyn = false)
    public void openExternal(String callbackId, String args) {
        try {
            // Unlike openurl, only http and https URLs are accepted; anything else, including an
            // empty or missing url, gets code 403.
            JSONObject json = new JSONObject(args);
            String url = json.optString("url");
            // 是否隐藏导航栏
            boolean navibar = json.optBoolean("hideNavibar");
            // 导航栏颜色
            String bgColor = json.optString("navibarColor");
            // 开启水印
            boolean watermark = json.optBoolean("watermark");
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    // Options are added to the URL as query parameters through addHttpParameter,
                    // in the order watermark, navicolor, navibar; the opened web view reads them
                    // from the URL.
                    if (watermark) {
                        url = CommonUtils.addHttpParameter(url, "watermark", "1");
                    }
                    if (!TextUtils.isEmpty(bgColor)) {
                        url = CommonUtils.addHttpParameter(url, "navicolor", bgColor);
                    }
                    if (navibar) {
                        url = CommonUtils.addHttpParameter(url, "navibar", "hide");
                    }
                    CommonWebViewActivity.startActivity(mContext, url);
                } else {
                    ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
                }
            } else {
                ResponeUtil.callAppJs(mWebview, 403, callbackId, "");
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        // Builds a TLS socket factory with the platform's default key and trust managers and a
        // fresh SecureRandom. Any failure leaves the factory null, which is what the method
        // returns.
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }


    /**
     * Header name compared, after lowercasing, with each page-supplied header key in
     * requestTokenResut.
     */
    public static final String CONTENT_TYPE = "content-type";
    /**
     * A content type containing this text switches the request body to form encoding; the check is
     * a case-insensitive contains, so a value with a charset suffix still matches.
     */
    public static final String CONTENT_TYPE_FORM_DATA = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * 发起网络请求
     *     url（String 必填 请求地址）
     *     data（String 选填 请求参数，GET 请求不带请求体）
     *     headers（Json 选填，默认是 content-type:"application/json"）
     *     withCredentials（boolean 选填 是否在 header 中带上 cookie 和 accessToken）
     *     method（String 选填 默认为 GET）
     *     isRelative（boolean 选填 true 时 url 为相对路径）
     *     回调 Json：headers、status、statusText、body
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void request(final String callbackId, final String args) {
        try {
            // When withCredentials is true, the request waits for GetTokenHelper to deliver an
            // access token and continues from OnSuccess; otherwise it is sent at once with an
            // empty token.
            JSONObject json = new JSONObject(args);
            final boolean withCredentials = json.optBoolean("withCredentials");
            if (withCredentials) {
                GetTokenHelper.getAccessToken(mContext, new OnTokenCallBack() {
                    @Override
                    public void OnSuccess(String token) {
                        requestTokenResut(token, callbackId, args);
                    }
                });
            } else {
                requestTokenResut("", callbackId, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestTokenResut(String token, final String callbackId, final String args) {
        LogUtil.d("tag", "@@@@ request args:" + args);
        String url = "";
        try {
            // Builds the OkHttp request from the page's JSON and enqueues it. The reply carries
            // headers, status, status text and body for any HTTP status; transport failures reply
            // with an error message instead.
            JSONObject json = new JSONObject(args);
            Request.Builder builder = new Request.Builder();
            url = json.optString("url");
            final boolean isRelative = json.optBoolean("isRelative");
            if (isRelative) {
                String baseUrl = Constants.URL_FILE;
                if (baseUrl.endsWith("/")) {
                    baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                }
                url = baseUrl + url;
            }
            builder.url(url);
            String contentType = CONTENT_TYPE_JSON;
            String headers = json.optString("headers");
            // headers is a JSON object string parsed to a map. The content-type key, in any case,
            // is held back to pick the body encoding and not sent; other pairs with non-null key
            // and value are added as request headers.
            if (!TextUtils.isEmpty(headers)) {
                java.lang.reflect.Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> mapHeader = Jsons.fromJson(headers, type);
                Set<Map.Entry<String, String>> entrys = mapHeader.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    if (entry.getKey().toLowerCase().equals(CONTENT_TYPE)) {
                        contentType = entry.getValue();
                    } else {
                        if (entry.getKey() != null && entry.getValue() != null) {
                            builder.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            boolean withCredentials = json.optBoolean("withCredentials");
            // With credentials, a cookie for this url and the stored access token are added after
            // the page's headers. addHeader appends, so a page header of the same name is sent
            // alongside rather than replaced.
            if (withCredentials) {
                String cookie = MiniAppUtils.getMiniCookie(url, mContext);
                String accessToken = MiniSharePrefsManager.getInstance().getFloatString("access_token");
                builder.addHeader("cookie", cookie);
                builder.addHeader("accessToken", accessToken);
            }
            RequestBody body;
            String data = json.optString("data");
            if (!TextUtils.isEmpty(data)) {
                // Form data is split on & and then on =, keeping only pairs that split into
                // exactly two parts: "a=1&b=&c=2=3" yields only a=1, because "b=" splits into one
                // part and "c=2=3" into three.
                if (contentType.toLowerCase(Locale.US).contains(CONTENT_TYPE_FORM_DATA)) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    String[] pairList = data.split("&");
                    for (String pair : pairList) {
                        String[] kv = pair.split("=");
                        if (kv.length == 2) {
                            formBuilder.add(kv[0], kv[1]);
                        }
                    }
                    body = formBuilder.build();
                } else {
                    body = RequestBody.create(JSON, data);
                }
            } else {
                // Without data an empty body is built, since OkHttp requires a body for methods
                // such as POST.
                body = RequestBody.create(null, new byte[0]);
            }
            // Method defaults to GET and is uppercased, so "post" works. A GET is sent without a
            // body because OkHttp rejects a body on GET.
            String requestMethod = json.optString("method").toUpperCase(Locale.US);
            if (TextUtils.isEmpty(requestMethod)) {
                requestMethod = "GET";
            }
            builder.method(requestMethod, requestMethod.equals("GET") ? null : body);
            Request request = builder.build();
            final String tmp = url;
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On transport failure the exception message, or 请求失败 when it is empty, is
                    // passed through addResponseColon and sent under callbackId.
                    ResponeUtil.callJsNew(mWebview, callbackId, MiniAppUtils.addResponseColon(TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage()));
                    LogUtil.d("tag", "@@@@ request failure url:" + tmp + " onFailure:" + CommonUtils.getStackTrace(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // shouldEscapes is a static flag of ResponeUtil, so this assignment is shared
                    // by every user of that class, not just this reply.
                    ResponeUtil.shouldEscapes = false;
                    // Every HTTP status, including 4xx and 5xx, arrives here, and ok is set to
                    // true regardless; the page must read status to tell success from failure.
                    // string() reads the whole body into memory and closes it.
                    String respBody = response.body().string();
                    MiniResponse mRes = new MiniResponse();
                    // Headers are sent twice: as one raw string and as a map from
                    // StringUtils.toMap.
                    mRes.setHeaders(response.headers().toString());
                    mRes.setHeadersMap(StringUtils.toMap(response.headers()));
                    mRes.setOk(true);
                    mRes.setBody(respBody);
                    mRes.setStatus(response.code());
                    mRes.setStatusText(response.message());
                    LogUtil.d("tag", "@@@@ request success url:" + tmp + " response:" + mRes);
                    ResponeUtil.callJsNewEvaluate(mWebview, callbackId, Jsons.toJson(mRes));
                }
            });
        } catch (Exception e) {
            // Errors while building the request, such as a URL that Request.Builder rejects, reply
            // with "request exception".
            e.printStackTrace();
            ResponeUtil.callJsNew(mWebview, callbackId, MiniAppUtils.addResponseColon("request exception"));
            LogUtil.d("tag", "@@@@ request url:" + url + " onFailure:" + CommonUtils.getStackTrace(e));
        }
    }

    /**
     * 获取是否为wifi状态
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public String iswifi(String callbackId, String args) {
        // Returns "1" only when searchCommuType reports 1; any other network type, or no network,
        // gives "0".
        if (NetworkUtils.searchCommuType(ApplicationContext.getInstance()) == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * 小程序返回
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void navigateBack(String callbackId, String args) {
        try {
            // delta defaults to 1 when args are empty or the key is missing.
            int delta = 1;
            if (!TextUtils.isEmpty(args)) {
                JSONObject json = new JSONObject(args);
                delta = json.optInt("delta", 1);
            }
            // Pops delta fragments from the shared MiniStackManager stack but never the last one:
            // with 3 pages and delta 5, two are removed and the root page stays. A delta of 0 or
            // less removes nothing.
            Stack<BaseMiniWebviewFragment> stack = MiniStackManager.mCurrentStack;
            if (delta > 0) {
                while (delta > 0 && stack.size() > 1) {
                    BaseMiniWebviewFragment fragment = stack.pop();
                    ((MiniAppInterface) mContext).remove(fragment);
                    delta--;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开原生应用
     */
    @ActionAnnotation(isAsyn = false)
    public void opennative(String callbackId, String args) {
        // Same double-tap guard as openurl.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            String appid = json.optString("appid");
            // Only appid is read; every other startNative argument is fixed.
            AppCommonUtils.startNative(mContext, appid, null, null, null, 0L);
        } catch (Exception e) {

        }

    }

    /**
     * 打开应用或小程序
     */
    @ActionAnnotation(isAsyn = false)
    public void openapp(String callbackId, String args) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(args);
            // appId takes precedence; the lowercase appid is read only when appId is missing or 0.
            int appId = json.optInt("appId");
            if (appId == 0) {
                appId = json.optInt("appid");
            }
            String navibar = json.optString("navibar");
            String navibarColor = json.optString("navibarColor");
            String param = json.optString("param");
            boolean disableCache = json.optBoolean("disableCache", false);
            boolean isShowHome = json.optBoolean("isShowHome", true);
            // Joins the options into a query-like string: navibar "1", navibarColor "#fff" and
            // param "a=2" give navibar=1&navibarColor=#fff&a=2. param is appended as given, and &
            // separators are added only between present parts.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(navibar)) {
                sb.append("navibar=");
                sb.append(navibar);
            }

            if (!TextUtils.isEmpty(navibarColor)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append("navibarColor=");
                sb.append(navibarColor);
            }

            if (!TextUtils.isEmpty(param)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(param);
            }
            String relativeUrl = json.optString("relativeUrl");
            // A relative url or disableCache routes through startMiniApp with every option;
            // otherwise startApp receives just the id and the built string, and isShowHome is not
            // passed on.
            if (!TextUtils.isEmpty(relativeUrl) || disableCache) {
                AppCommonUtils.startMiniApp(mContext, appId, sb.toString(), relativeUrl, disableCache, isShowHome);
            } else {
                AppCommonUtils.startApp(mContext, appId, sb.toString());
            }

        } catch (Exception e) {

        }
    }

    /**
     * 系统提示框
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void alert(String callbackId, String args) {
        try {
            // Shows a dialog without a cancel button and sends no reply, so the page gets no
            // callback when it is closed.
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(title, msg);
            dialog.setNoCancel();
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 系统选择框
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String args) {
        try {
            // Replies "ok" on confirm and "cancel" on cancel. With nocancel set to 1 there is no
            // cancel listener, so only "ok" can come back; custom button texts apply only when
            // non-empty.
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            String ok = json.optString("ok");
            String cancel = json.optString("cancel");
            int isNoCancel = json.optInt("nocancel");
            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });
            if (isNoCancel == 1) {
                dialog.setNoCancel();
            } else {
                dialog.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }
                });
                if (!TextUtils.isEmpty(cancel)) {
                    dialog.setCancelText(cancel);
                }
            }

            // Back presses and outside taps do not close the dialog, so one of its buttons must
            // answer.
            dialog.setCancelable(false);
            dialog.setBgClickAble(false);
            dialog.setTitle(title, msg);
            if (!TextUtils.isEmpty(ok)) {
                dialog.setConfirmText(ok);
            }
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Wraps text in double quotes to form a JSON string literal, with no escaping of its own;
     * getStorage escapes inner quotes itself before calling this.
     */
    private static String getSingleString(String trim) {
        return "\"" + trim + "\"";
    }

    /**
     * 输入提示框
     */
    @Override
    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String args) {
        try {
            // On confirm, the entered text goes back as a quoted string and the keyboard is
            // hidden. No cancel listener is set, so closing the dialog any other way sends
            // nothing.
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");
            String msg = json.optString("msg");
            String placeholder = json.optString("placeholder");
            int textLength = json.optInt("textLength");
            String defaultValue = json.optString("defaultValue");
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null);
            final EditText text = view.findViewById(R.id.editText);
            text.setText(defaultValue);
            text.setHint(placeholder);

            // textLength above 0 caps the number of characters that can be typed; 0 or missing
            // leaves input unlimited.
            if (textLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter((textLength))};
                text.setFilters(filters);
            }

            CommonDialog dialog = new CommonDialog(mContext, () -> {
                String trim=text.getText().toString();
                ResponeUtil.callJsNew(mWebview, callbackId,getSingleString(trim));
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            });

            dialog.setTitle(title, msg);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * 提示框
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void toast(String callbackId, String args) {
        try {
            JSONObject json = new JSONObject(args);
            // time is only compared with 1000: 1000 ms or more shows LENGTH_LONG, anything less,
            // including missing, shows LENGTH_SHORT. The value itself is not used as a duration.
            int time = json.optInt("time");
            String msg = json.optString("msg");

            if (time >= 1000) {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 选择操作
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void actionsheet(String callbackId, String args) {
        try {
            // Each tap dismisses the sheet and replies with the chosen item serialised back to
            // JSON; closing without a choice sends nothing.
            JSONObject json = new JSONObject(args);
            String title = json.optString("title");

            JSONArray jsonArray = json.optJSONArray("list");

            Gson gson = new Gson();
            // A missing list leaves jsonArray null, so toString throws; the exception is printed
            // and no sheet appears.
            List<TextParentVo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<TextParentVo>>() {
            }.getType());
            ListDialog listDialog = new ListDialog(mContext, title, list);
            listDialog.setOnItemListener((adapterView, view, i, l) -> {
                listDialog.dismiss();
                // The adapter position indexes the parsed list directly, so the reply is the item
                // at the tapped row.
                TextParentVo vo = list.get(i);
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(vo));
            });
            listDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void modal(final String callbackId, String message) {
        // An empty message returns at once without showing anything.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message);
            String title = json.optString("title");
            final String msg = json.optString("msg");
            final String link = json.optString("link");
            final String img = json.optString("img");
            FuncIntroDialogV2 fidv = new FuncIntroDialogV2(mContext, new FuncIntroDialogV2.LearnMoreListener() {
                @Override
                public void onCkicked(View view) {
                    CommonWebViewActivity.startActivity(mContext, link);
                }
            });
            fidv.setImageUrl(img);
            fidv.setIntroTitle(title);
            // msg is split on newline characters, each line becoming a separate description entry.
            fidv.setIntroDescs(msg.split("\\n"));
            // Button style 1 is used without a link and style 2 with one; the learn-more listener
            // opens link in CommonWebViewActivity.
            if (TextUtils.isEmpty(link)) {
                fidv.setButtonStyle(1);
            } else {
                fidv.setButtonStyle(2);
            }
            fidv.show();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void showLoading(String callbackId, String message) {
        // A PortalMiniFragment shows its own progress indicator; otherwise an AppBaseActivity host
        // shows its mini-app loading view. Other hosts get nothing.
        if (mFragment instanceof PortalMiniFragment) {
            ((PortalMiniFragment) mFragment).showProgress();
        } else if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).showMiniAppLoading(false);
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void hideLoading(String callbackId, String message) {
        // Mirrors showLoading so that each show is closed by the same component that opened it.
        if (mFragment instanceof PortalMiniFragment) {
            ((PortalMiniFragment) mFragment).hideProgress();
        } else if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).hideMiniAppLoading();
        }
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String setStorage(String callbackId, String message) {
        // Stores value under key in the local or global scope chosen by isGlobal, which defaults
        // to false. An empty key is ignored, and the return value is always an empty string.
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            String value = json.optString("value");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                com.belrebex.base.core.utils.MiniSharePrefsManager.getInstance().setString(key, value, isGlobal);
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String removeStorage(String callbackId, String message) {
        // Removes key from the scope chosen by isGlobal; an empty key or a parse error does
        // nothing.
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                com.belrebex.base.core.utils.MiniSharePrefsManager.getInstance().removeString(key, isGlobal);
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String getStorage(String callbackId, String message) {
        // With a key, returns the stored value as a quoted JSON string with inner double quotes
        // escaped, so a stored a"b comes back as "a\"b". Without a key, returns every entry of
        // that scope as a JSON object.
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                return getSingleString(com.belrebex.base.core.utils.MiniSharePrefsManager.getInstance().getString(key, isGlobal).replace("\"", "\\\""));
            } else {
                return Jsons.mapToJson(com.belrebex.base.core.utils.MiniSharePrefsManager.getInstance().getAll(isGlobal));
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String clearStorage(String callbackId, String message) {
        // Empty arguments clear the local scope; isGlobal true clears the global one instead.
        try {
            boolean isGlobal = false;
            if (!TextUtils.isEmpty(message)) {
                JSONObject json = new JSONObject(message);
                isGlobal = json.optBoolean("isGlobal");
            }
            com.belrebex.base.core.utils.MiniSharePrefsManager.getInstance().clearAll(isGlobal);
        } catch (Exception e) {
        }
        return "";
    }

    @ActionAnnotation(isAsyn = false)
    public void previewimages(String callbackId, String message) {
        try {
            // Each url is used as both path and url of its picture. A position outside 0 to size-1
            // falls back to 0, so position 5 with 3 images opens the first.
            JSONObject json = new JSONObject(message);
            int position = json.optInt("position");
            JSONArray imgs = json.optJSONArray("urls");
            ArrayList<PictureVo> pictureVos = new ArrayList<>();
            // A missing urls array makes imgs null and throws here; the exception is swallowed and
            // nothing opens.
            for (int i = 0; i < imgs.length(); i++) {
                String img = imgs.getString(i);
                PictureVo picVo = new PictureVo();
                picVo.setPath(img);
                picVo.setUrl(img);
                pictureVos.add(picVo);
            }
            if (position < 0 || position >= pictureVos.size()) {
                position = 0;
            }
            ShowImageActivity.startActivity(mContext, pictureVos, position, false, true);
        } catch (Exception ignore) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> selectpic(final String callbackId, String message) {
        // selectType 1 opens the camera; 2 opens the picture selector with an extra false flag;
        // any other value opens it plainly. max is passed as the selection limit. With an empty
        // message no screen opens, but a handler is still returned.
        int max = 0;
        int selectType = 0;
        int needExif = 0;
        int needBase64 = 0;
        Uri captureFile = null;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                max = json.optInt("max");
                selectType = json.optInt("selectType");
                needExif = json.optInt("needExif");
                needBase64 = json.optInt("needBase64");
                if (selectType == 1) {
                    File avatarFile = FileUtils.newImageCacheFile(mContext);
                    // The camera writes into a new cache file, and its Uri is kept so the handler
                    // can replace whatever paths come back with this single file.
                    captureFile = CameraUtils.openCapture(mContext, avatarFile.getPath(), 114);
                } else if (selectType == 2) {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max, false);
                } else {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max);
                }
            } catch (Exception e) {
            }
        }
        // needExif counts as on for any value above 0, while needBase64 counts only when it is
        // exactly 1.
        boolean isNeedExif = needExif > 0;
        boolean isBase64 = needBase64 == 1;
        final Uri finalCaptureFile = captureFile;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] paths) {
                if (finalCaptureFile != null) {
                    paths = new String[]{finalCaptureFile.getPath()};
                }
                // A null or empty result sends no reply at all.
                if (paths != null && paths.length > 0) {
                    ExifInterface[] exifInterfaces = null;
                    if (isNeedExif) {
                        exifInterfaces = new ExifInterface[paths.length];
                        // A file that fails EXIF parsing leaves a null slot at its index, keeping
                        // exifInterfaces aligned with paths.
                        for (int i = 0; i < paths.length; i++) {
                            try {
                                exifInterfaces[i] = new ExifInterface(paths[i]);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    if (isBase64) {
                        // With base64 requested, the images and optional EXIF data go to
                        // handleImageFromWeb, and MiniBase64ImagesCallback sends the reply.
                        AppCommonUtils.handleImageFromWeb(paths, exifInterfaces, new MiniBase64ImagesCallback(MiniController.this, callbackId));
                    } else {
                        List<ImgParentModel> imgParentModels = new ArrayList<>();
                        for (String path : paths) {
                            ImgParentModel model = new ImgParentModel();
                            // Without base64, each file is described by name, byte size as a
                            // string and path; a missing file reports size 0 because File.length
                            // returns 0.
                            File file = new File(path);
                            model.setName(file.getName());
                            model.setSize("" + file.length());
                            model.setPath(path);
                            imgParentModels.add(model);
                        }
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(imgParentModels));
                    }

                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler getlocation(final String callbackId, String message) {
        int category = 0;
        int timeout = 10;
        int accuracy = 100;
        int needCancel = 0;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                category = json.optInt("category");
                timeout = json.optInt("timeout");
                accuracy = json.optInt("accuracy");
                json.optInt("sdk");
                needCancel = json.optInt("location");
            } catch (JSONException ignored) {
            }
        }
        // category, accuracy, timeout and the location flag are passed to a new LocationManager,
        // which starts at once; the result reaches the page through the returned handler.
        LocationManager locationManager = new LocationManager(category, accuracy, timeout, needCancel);
        locationManager.startGetLocation(mContext);
        return new CallbackHandler<Object>() {
            @Override
            public void onCallback(Object location) {
                // The location can arrive after recycle, so mWebview is checked before replying.
                if (mWebview != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(location));
                }
            }
        };
    }

    /**
     * @param message 参见文件信息JSON格式
     * @title 打开文件
     */
    @ActionAnnotation(isAsyn = false)
    public void openfile(String callbackId, String message) {
        try {
            // A local path that exists opens the reader directly. Otherwise a DiskVo is built from
            // the remote fields and DownloadFileActivity downloads it; if url, fileId, nid and
            // code are all empty, nothing happens.
            JSONObject object = new JSONObject(message);
            int hideBar = object.optInt("hidebar");
            FileInfo fileInfo = CommonUtils.parseJson(message, FileInfo.class);
            if (fileInfo != null) {
                if (!TextUtils.isEmpty(fileInfo.getPath())) {
                    File file = new File(fileInfo.getPath());
                    if (file.exists()) {
                        DownloadFileActivity.startReader(mContext, fileInfo.getPath(), file.getName(), file.length());
                        return;
                    }
                }
                if (TextUtils.isEmpty(fileInfo.getUrl()) && TextUtils.isEmpty(fileInfo.getFileId()) && TextUtils.isEmpty(fileInfo.getNid()) && TextUtils.isEmpty(fileInfo.getCode())) {
                    return;
                }
                DiskVo diskVo = new DiskVo();
                diskVo.setFileName(fileInfo.getFileName());
                diskVo.setUserId(fileInfo.getUserId());
                diskVo.setDownloadUrl(fileInfo.getUrl());
                // nid takes precedence over fileId when both are set.
                if (!TextUtils.isEmpty(fileInfo.getNid())) {
                    diskVo.setFileId(fileInfo.getNid());
                } else {
                    diskVo.setFileId(fileInfo.getFileId());
                }
                diskVo.setFileSize(fileInfo.getFileSize());
                diskVo.setMd5(fileInfo.getMd5());
                diskVo.setCode(fileInfo.getCode());
                diskVo.setType(fileInfo.getType());
                // orgId is copied only when present, leaving DiskVo's own default otherwise.
                if (!TextUtils.isEmpty(fileInfo.getOrgId())) {
                    diskVo.setOrgId(fileInfo.getOrgId());
                }
                // Any hidebar value above 0 hides the bar.
                DownloadFileActivity.start(mContext, diskVo, hideBar > 0, 153);
            }
        } catch (Exception ignore) {
        }

    }

    @ActionAnnotation(isAsyn = true)
    public void availablewifilist(final String callbackId, String message) {
        // Replies with an array of ssid, bssid and capabilities for each scan result, null SSID or
        // BSSID becoming empty strings. An absent list replies "{}" rather than an empty array.
        NetworkUtils.getWifiList(mContext).subscribe(listOptional -> {
            if (listOptional.isPresent()) {
                List<ScanResult> scanResultList = listOptional.get();
                List<WifiInfoVo> wifiInfoVos = new ArrayList<>();
                for (ScanResult scanResult : scanResultList) {
                    String ssid = scanResult.SSID == null ? "" : scanResult.SSID;
                    String bssid = scanResult.BSSID == null ? "" : scanResult.BSSID;
                    WifiInfoVo wifiInfoVo = new WifiInfoVo(ssid, bssid);
                    wifiInfoVo.setCapabilities(scanResult.capabilities);
                    wifiInfoVos.add(wifiInfoVo);
                }
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(wifiInfoVos));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }

        });

    }

    @ActionAnnotation(isAsyn = true)
    public void currentwifi(final String callbackId, String message) {
        // Replies with ssid, bssid and signal strength in dBm of the connected network, or "{}"
        // when none is reported. WifiInfo.getSSID returns a UTF-8 name wrapped in double quotes,
        // and those quotes are passed on.
        NetworkUtils.getConnectionInfo(mContext, true).subscribe(wifiInfoOptional -> {
            if (wifiInfoOptional.isPresent()) {
                WifiInfo wifiInfo = wifiInfoOptional.get();
                WifiInfoVo wifiInfoVo = new WifiInfoVo(wifiInfo.getSSID(), wifiInfo.getBSSID());
                wifiInfoVo.setSignalStrength(wifiInfo.getRssi());
                String json = CommonUtils.toJson(wifiInfoVo);
                ResponeUtil.callJsNew(mWebview, callbackId, json);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    public void connectwifi(final String callbackId, String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                String ssid = json.optString("ssid");
                String capabilities = json.optString("capabilities");
                String password = json.optString("password");
                // The result goes back as the quoted string "true" or "false", not as a JSON
                // boolean. mContext must be an AppCompatActivity for the cast.
                NetworkUtils.connectWifi((AppCompatActivity) mContext, ssid, capabilities, password).subscribe(aBoolean -> {
                    if (aBoolean) {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("true"));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("false"));
                    }
                });
            } catch (Exception ignore) {
            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<WifiInfoVo> wifistatechange(String callbackId, String message) {
        // Flags the activity as requesting permissions while the location dialog is shown, and
        // clears the flag in the result.
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        final String callId = callbackId;
        // Once location permission is granted, a non-zero cancel stops the wifi-change listening
        // of MiniAppActivity. Denial only shows a toast and sends no reply.
        new RxPermissions(mContext).request("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(aBoolean -> {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setIsRequestPermission(false);
                    }
                    if (aBoolean) {
                        if (!TextUtils.isEmpty(message)) {
                            try {
                                JSONObject json = new JSONObject(message);
                                if (json.optInt("cancel") != 0) {
                                    if (mContext instanceof MiniAppActivity) {
                                        ((MiniAppActivity) mContext).cancelWifiChange();
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, "请在设置中授予权限");
                    }
                });
        // Wi-Fi updates reach the page through this handler under callId; a null update sends
        // "{}".
        return new CallbackHandler<WifiInfoVo>() {
            @Override
            public void onCallback(WifiInfoVo wifiInfoVo) {
                if (wifiInfoVo != null) {
                    ResponeUtil.callJsNew(mWebview, callId, Jsons.toJson(wifiInfoVo));
                } else {
                    ResponeUtil.callJsNew(mWebview, callId, "{}");
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> gettdcode(final String callbackId, String message) {
        // Opens the QR scanner; the scanned text comes back as a quoted string.
        QrcodeActivity.startActivity(mContext);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> camerascan(final String callbackId, String message) {
        // Same as gettdcode but passes 132 to the scanner, and the result is again sent as a
        // quoted string.
        QrcodeActivity.startActivity(mContext, 132);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String result) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public void share(String callbackId, String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                String title = json.optString("title");
                String desc = json.optString("description");
                String icon = json.optString("logo");
                String url = json.optString("relativeUrl");
                int appId;
                // App id resolution: MiniAppActivity's id first, then 20000 for MainMiniFragment,
                // else the fragment's own id; getAppId and getToken follow the same order.
                if (mContext instanceof MiniAppActivity) {
                    appId = ((MiniAppActivity) mContext).getAppId();
                } else if (mFragment instanceof MainMiniFragment) {
                    appId = 20000;
                } else {
                    appId = mFragment.getAppId();
                }
                MiniAppUtils.share(title, desc, icon, appId, url, mContext);
            } catch (Exception ignore) {
            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void sharecard(String callbackId, String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                int appId = json.optInt("appId");
                // The card is looked up in the local small app table by appId; an unknown id shows
                // a toast and shares nothing. The description text is fixed.
                SmallAppEntity entity = DatabaseManager.getInstance().getDbSmallAppManager().getSmallAppById(appId);
                if (entity == null) {
                    ToastUtil.show(mContext, "卡片不存在或暂无权限");
                    return;
                }
                MiniAppUtils.share(entity.getAppName(), "邀请您使用指标卡片功能", entity.getIconUrl(), appId, "", 1, mContext);
            } catch (Exception ignore) {
            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void sharelink(String callbackId, String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                String title = json.optString("title");
                String desc = json.optString("desc");
                String link = json.optString("link");
                String imgUrl = json.optString("pic");
                ForwardMessageVo vo = new ForwardMessageVo();
                // Builds a type 10 forward message whose assistant part carries the link,
                // description and picture; the user then picks the chat to send it to.
                vo.setType(10);
                vo.setContent(title);
                AssistantVo assistantVo = new AssistantVo();
                assistantVo.setUrl(link);
                assistantVo.setContent(desc);
                assistantVo.setImage(imgUrl);
                vo.setAssistant(assistantVo);
                SelectChatActivity.startActivity(mContext, vo, true);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 选择人员
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectmembers(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);

                // Reads the selector options: restriction to departments, maximum count,
                // pre-selected users and user type.
                int selectMeType = jsonObject.optInt("selectMeType");
                long orgId = jsonObject.optLong("orgid");
                String orgName = jsonObject.optString("orgName");
                int selectCount = jsonObject.optInt("count");
                String beforeSelect = jsonObject.optString("selected");
                int userType = jsonObject.optInt("type");
                JSONArray array = jsonObject.optJSONArray("department");
                final ArrayList<Long> departmentList = new ArrayList<Long>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        departmentList.add(array.optLong(i));
                    }
                }

                int excludedType = jsonObject.optInt("excludedtype");
                long zbUid = jsonObject.optLong("zbUid");
                long zbId = jsonObject.optLong("zbId");
                // selectTypeFlag starts at 1, and each excludedtype bit sets a different flag bit:
                // 1→16, 2→8, 4→2, 8→4, 16→32, 32→64, 256→256. For example, excludedtype 5 (1|4)
                // gives 1|16|2 = 19. Other bits are ignored.
                int selectTypeFlag = 1;
                if (excludedType != 0) {
                    if ((excludedType & 1) == 1) {
                        selectTypeFlag |= 16;
                    }
                    if ((excludedType & 2) == 2) {
                        selectTypeFlag |= 8;
                    }
                    if ((excludedType & 4) == 4) {
                        selectTypeFlag |= 2;
                    }
                    if ((excludedType & 8) == 8) {
                        selectTypeFlag |= 4;
                    }
                    if ((excludedType & 16) == 16) {
                        selectTypeFlag |= 32;
                    }
                    if ((excludedType & 32) == 32) {
                        selectTypeFlag |= 64;
                    }
                    if ((excludedType & 256) == 256) {
                        selectTypeFlag |= 256;
                    }
                }

                boolean isOk = false;
                // Pre-selected users are used only when count is not 1; a single-choice picker
                // starts empty through SelectPersonActivity.
                if (!TextUtils.isEmpty(beforeSelect) && selectCount != 1) {
                    ArrayList<UserVo> list = CommonUtils.parseJson(beforeSelect, new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (list != null && list.size() > 0) {
                        if ((excludedType & 1) == 1) {//如果是排除共享，下面的人均为登录用户
                            for (UserVo user : list) {
                                user.isLogin = true;
                            }
                        }
                        // SelectReceiverActivity receives the pre-selected list so it can show the
                        // current choices.
                        SelectReceiverActivity.startOrgBranchActivityForResult(mContext, orgId, orgName, departmentList, selectTypeFlag, selectCount, selectMeType, userType, list, 116, zbUid, zbId);
                        isOk = true;
                    }
                }

                // Also reached when selected parses to an empty list or fails to parse.
                if (!isOk) {
                    SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId, orgName, departmentList, selectTypeFlag, selectCount, selectMeType, userType, null, 116, zbUid, zbId);
                }


            } catch (Exception e) {
            }
        }

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> userVos) {
                if (userVos != null && userVos.size() > 0) {
                    // Missing department names are filled from the local database only when 100
                    // users or fewer are returned; larger results keep whatever departName they
                    // carry.
                    if (userVos.size() <= 100) {
                        for (UserVo userVo : userVos) {
                            if (TextUtils.isEmpty(userVo.departName) && userVo.departmentId > 0) {
                                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, userVo.departmentId);
                                if (branchVo != null) {
                                    userVo.departName = branchVo.name;
                                }
                            }
                        }
                    }
                    List<UserSchema> list = new ArrayList<UserSchema>();
                    for (UserVo userVo : userVos) {
                        // uid and orgId become strings in the schema sent to the page.
                        UserSchema schema = new UserSchema("" + userVo.uid, userVo.name, userVo.mobile, userVo.email, userVo.virtualCellPhone, userVo.virtualCode, "" + userVo.orgId, userVo.orgName, userVo.isLogin, userVo.departmentId, userVo.departName);
                        list.add(schema);
                    }
                    ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(list));
                } else {
                    // An empty or null selection replies with an empty JSON array.
                    ResponeUtil.callJsNew(mWebview, pageId, "[]");
                }
            }
        };
    }

    /**
     * 选择部门
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<BranchVo>> selectdepartments(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);

                // Launch has four variants, depending on whether a department restriction and a
                // pre-selection are present.
                long orgId = jsonObject.optLong("orgid");
                int selectCount = jsonObject.optInt("count");
                String beforeSelect = jsonObject.optString("selected");
                JSONArray array = jsonObject.optJSONArray("department");
                final ArrayList<Long> departmentList = new ArrayList<Long>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        departmentList.add(array.optLong(i));
                    }
                }

                ArrayList<BranchVo> selectList = null;
                if (!TextUtils.isEmpty(beforeSelect)) {
                    selectList = Jsons.fromJson(beforeSelect, new TypeToken<ArrayList<BranchVo>>() {
                    }.getType());
                }

                ArrayList<IBranchVo> selectdepartlists = null;
                if (selectList != null) {

                    // Java generic lists are invariant, so the BranchVo list is copied element by
                    // element into a list typed IBranchVo.
                    selectdepartlists = new ArrayList<>();

                    for (BranchVo branchVo : selectList) {

                        selectdepartlists.add(branchVo);
                    }
                }

                if (CollectionsUtil.isNotEmpty(departmentList)) {
                    if (CollectionsUtil.isNotEmpty(selectList)) {
                        SelectDepartActivity.startActivity(mContext, orgId, departmentList, selectdepartlists, selectCount, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, departmentList, false, selectCount, 119);
                    }
                } else {
                    if (CollectionsUtil.isNotEmpty(selectList)) {
                        SelectDepartActivity.startActivity(mContext, orgId, selectdepartlists, selectCount, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, selectCount, 119);
                    }
                }

            } catch (Exception e) {
            }
        }

        return new CallbackHandler<List<BranchVo>>() {
            @Override
            public void onCallback(List<BranchVo> branchList) {
                if (branchList != null && branchList.size() > 0) {

                    List<BranchSchema> list = new ArrayList<>();
                    for (BranchVo branchVo : branchList) {
                        // Ids are sent as strings in the branch schema.
                        BranchSchema schema = new BranchSchema("" + branchVo.orgId, "" + branchVo.departmentId, branchVo.name, "" + branchVo.parentId);
                        list.add(schema);
                    }
                    ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(list));
                } else {
                    ResponeUtil.callJsNew(mWebview, pageId, "[]");
                }
            }
        };
    }

    /**
     * 日期控件
     */
    @ActionAnnotation(isAsyn = true)
    public void selectdate(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int type = jsonObject.optInt("type"); //选择类型
                long defaultValue = jsonObject.optLong("defaultValue");  //默认时间

                String mainColor = jsonObject.optString("mainColor");

                // defaultValue is in milliseconds; 0 or a negative value starts the picker at the
                // current time.
                Calendar calendar = Calendar.getInstance();
                if (defaultValue > 0) {
                    calendar.setTimeInMillis(defaultValue);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }

                // type 2 shows a date-plus-custom picker whose reply is the formatted date, a
                // space, then the chosen custom item, sent as one quoted string.
                if (type == 2) {
                    // A missing customData makes jsa null and throws; the exception is swallowed
                    // and no dialog opens.
                    JSONArray jsa = jsonObject.optJSONArray("customData");
                    List<String> beanDataList = CommonUtils.parseJson(jsa.toString(), new TypeToken<ArrayList<String>>() {
                    });
                    String defaultCustomValue = jsonObject.optString("defaultCustomValue");
                    DateAndCustomDialog dialog = new DateAndCustomDialog(mContext, calendar, beanDataList, defaultCustomValue, (date, customData) -> {
                        String timeString = TimeUtils.formateTimeYY_MM_DD(date);
                        ResponeUtil.callJsNew(mWebview, pageId, getSingleString(timeString + " " + customData));
                    });
                    dialog.show();
                    dialog.setMainColor(mainColor);
                } else {
                    String format = jsonObject.optString("format");
                    // Other types use TimePickerDialog with the page's format string, and the
                    // selected time string is sent quoted.
                    TimePickerDialog dialog = new TimePickerDialog(mContext, format, new TimePickerDialog.OnTimeMillSelectedListener() {
                        @Override
                        public void onTimeMillSelected(String timeMillString) {
                            // 回调给js
                            ResponeUtil.callJsNew(mWebview, pageId, getSingleString(timeMillString));
                        }
                    }, calendar);
                    dialog.setStyle(1);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * 选择器控件
     */
    @ActionAnnotation(isAsyn = true)
    public void picker(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int type = jsonObject.optInt("type"); //选择类型
                String title = jsonObject.optString("title");  //标题
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                String defaultValue = jsonObject.optString("defaultValue");  //默认值
                String mainColor = jsonObject.optString("mainColor");

                final Gson gson = new Gson();
                Type listType = new TypeToken<List<TextParentVo>>() {
                }.getType();
                // list items are parsed to TextParentVo; their texts are shown, and the item whose
                // value equals defaultValue supplies the preselected text. If two items share that
                // value, the last one wins.
                final List<TextParentVo> dataList = gson.fromJson(jsonArray.toString(), listType);
                List<String> textList = new ArrayList<>();
                String defaultText = null;
                for (int i = 0; i < dataList.size(); i++) {
                    TextParentVo vo = dataList.get(i);
                    textList.add(vo.getText());
                    if (!TextUtils.isEmpty(defaultValue) && defaultValue.equals(vo.getValue())) {
                        defaultText = vo.getText();
                    }
                }
                // type 0 shows a single wheel picker; any other type shows a SelectDialog with at
                // most one preselected entry.
                if (type == 0) {
                    final List<String> finalTextList = textList;
                    PickerDialog dialog = new PickerDialog(mContext, finalTextList, new PickerDialog.OnStrSelected() {
                        @Override
                        public void OnStrSelected(String selectedString) {
                            if (selectedString != null) {
                                // indexOf finds the first item with that text, so duplicate texts
                                // answer with the first item.
                                int selectIndex = finalTextList.indexOf(selectedString);
                                TextParentVo vo = dataList.get(selectIndex);
                                ResponeUtil.callJsNew(mWebview, pageId, CommonUtils.toJson(vo));
                            }
                        }
                    });
                    dialog.setTitle(title);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                    if (!TextUtils.isEmpty(defaultText)) {
                        dialog.setSelected(defaultText);
                    }
                } else {
                    List<String> selectText = new ArrayList<>();
                    if (!TextUtils.isEmpty(defaultText)) {
                        selectText.add(defaultText);
                    }
                    final List<String> finalTextList1 = textList;
                    SelectDialog dialog = new SelectDialog(mContext, title, finalTextList1, selectText, 0, new SelectDialog.OnSelected() {
                        @Override
                        public void OnSelected(List<String> selectedString) {
                            if (CollectionsUtil.isNotEmpty(selectedString)) {
                                // Only the first selected entry is reported, mapped back to its
                                // item by text.
                                int selectIndex = finalTextList1.indexOf(selectedString.get(0));
                                TextParentVo vo = dataList.get(selectIndex);
                                ResponeUtil.callJsNew(mWebview, pageId, CommonUtils.toJson(vo));
                            }
                        }
                    });
                    dialog.show();
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * 获取token
     */
    @ActionAnnotation(isAsyn = false)
    public String getToken(final String pageId, final String params) {
        // Returns the token as a quoted JSON string, built from the resolved app id and
        // Constants.APP_TYPE for the current organisation.
        int miniId = 0;
        if (mContext instanceof MiniAppActivity) {
            MiniAppActivity activity = (MiniAppActivity) mContext;
            miniId = activity.getAppId();
        } else {
            if (mFragment instanceof MainMiniFragment) {
                miniId = 20000;
            } else {
                miniId = mFragment.getAppId();
            }
        }

        String token = AccountManager.getInstance().getJsonToken(miniId + "", Constants.APP_TYPE, 0, AccountManager.getInstance().getCurrentOrgId(), null);
        StringBuilder result = new StringBuilder();
        result.append("\"").append(token).append("\"");
        return result.toString();
    }


    @ActionAnnotation(isAsyn = false)
    public void calljs(final String pageId, final String params) {
        // Passes params unchanged to callParentJs on this WebView under pageId.
        ResponeUtil.callParentJs(mWebview, pageId, params);
    }

    /**
     * Resolves the app id like getToken: MiniAppActivity's id, then 20000 for MainMiniFragment,
     * else the fragment's id.
     */
    private int getAppId() {
        int miniId = 0;
        if (mContext instanceof MiniAppActivity) {
            MiniAppActivity activity = (MiniAppActivity) mContext;
            miniId = activity.getAppId();
        } else {
            if (mFragment instanceof MainMiniFragment) {
                miniId = 20000;
            } else {
                miniId = mFragment.getAppId();
            }
        }
        return miniId;
    }


    /**
     * 获取组织列表
     */
    @ActionAnnotation(isAsyn = false)
    public String getorglist(final String pageId, final String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
        } catch (Exception e) {

        }
        String json = "";
        // 组装数据
        try {
            // Builds one entry per organisation: orgId as a string, URL-encoded orgName, and
            // departments as id and name pairs, or an empty deptName when there are none.
            List<OrgAndBranchVO> orgBranchVos = ServiceManager.getInstance().getContactManager().getOrgStruct();
            List<Map<String, Object>> resultData = new ArrayList<>();
            // The current user's records across organisations are keyed by orgId; a later record
            // for the same organisation replaces an earlier one.
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(AccountManager.getInstance().getUserId()));
            Map<Long, UserVo> userVoMap = new HashMap<>();
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    userVoMap.put(vo.orgId, vo);
                }
            }
            // 按组织填充部门和用户名
            if (orgBranchVos != null && orgBranchVos.size() > 0) {
                for (OrgAndBranchVO vo : orgBranchVos) {
                    if (vo.organizationVo != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orgId", String.valueOf(vo.organizationVo.getId()));
                        map.put("orgName", URLEncoder.encode(vo.organizationVo.getName(), "UTF-8"));
                        if (vo.branchVos != null && vo.branchVos.size() > 0) {
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            for (IBranchVo branchVo : vo.branchVos) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("id", branchVo.getDepartmentId());
                                map1.put("name", branchVo.getName());
                                mapList.add(map1);
                            }
                            map.put("departments", mapList);
                        } else {
                            map.put("deptName", "");
                        }

                        // The user's name in this organisation is URL-encoded and added only when
                        // a record exists.
                        UserVo userVo = userVoMap.get(vo.organizationVo.getId());
                        if (userVo != null) {
                            map.put("userName", URLEncoder.encode(userVo.name, "UTF-8"));
                        }
                        resultData.add(map);
                    }
                }
            }
            // With no organisations the reply is an empty quoted string; any exception returns
            // null.
            if (resultData.size() > 0) {
                json = CommonUtils.toJson(resultData);
            } else {
                json = getSingleString(json);
            }

            return json;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 拍照并上传
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo2(final String pageId, final String input) {

        Uri uri = null;
        // With watermark items, the camera opens through CameraMarkUtils; otherwise, or if that
        // returned null, a plain capture into a new cache file is used.
        if (!TextUtils.isEmpty(input)) {
            try {
                WaterInfo data = Jsons.fromJson(input, WaterInfo.class);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, data, FileUtil.newCameraPath(), 135);
                }
            } catch (Exception e) {
            }
        }

        if (uri == null) {
            File cameraFile = FileUtils.newImageCacheFile(mContext);
            uri = CameraUtils.openCapture(mContext, cameraFile.getPath(), 135);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void param) {
                // After the photo returns, the file is recorded, then compressed and rotated on a
                // worker; the upload starts on the main thread, and success replies {"url": ...}.
                if (finalUri != null) {
                    if (mContext != null && mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showProgressDialog("正在上传...");
                    }
                    AsyncTask.start(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                            final PictureVo picture = PictureUtil.compressAndRotateToBitmapThumbFile(mContext, finalUri);
                            if (picture != null) {
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ServiceManager.getInstance().getFileManager().upload(picture.getPath(), false, new DefaultCallback<String>(mContext) {
                                            @Override
                                            protected void onDataSuccess(String s) {
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                                Map<String, String> map = new TreeMap<String, String>();
                                                map.put("url", s);
                                                ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(map));
                                            }

                                            @Override
                                            public void onException(int errorCode, String errorMsg) {
                                                // On upload failure the progress dialog is hidden
                                                // and no reply is sent.
                                                super.onException(errorCode, errorMsg);
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                            }

                                            @Override
                                            public void onProgress(Object tag, int progress) {

                                            }
                                        });

                                    }
                                });
                            }

                        }
                    });
                }
            }
        };
    }


    @ActionAnnotation(isAsyn = false)
    public void openwifisettings(final String pageId, final String params) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void checkMalware(final String pageId, final String params) {

        // Replies with the string form of checkChecat's result, unquoted.
        String sign = String.valueOf(AutoSignManager.getInstance().checkChecat());
        ResponeUtil.callJsNew(mWebview, pageId, sign);
    }

    @ActionAnnotation(isAsyn = false)
    public void getLoginUserInfo(final String pageId, final String params) {
        // Runs after login: at once when already logged in, otherwise once LoginActivity calls
        // back through checkLogin.
        checkLogin(new com.belrebex.base.core.Callback() {
            @Override
            public void call() {
                LoginUserInfo info = new LoginUserInfo();
                AccountManager accountManager = AccountManager.getInstance();
                info.setMobile(accountManager.getPhone());
                info.setName(accountManager.getName());
                info.setUid(accountManager.getUserId());
                ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
            }
        });

    }

    private void checkLogin(final com.belrebex.base.core.Callback callback) {
        // When not logged in, the callback is handed to LoginActivity and runs when that screen
        // calls back.
        if (AccountManager.getInstance().isLogin()) {
            callback.call();
        } else {
            LoginActivity.startActivity(mContext, () -> callback.call());
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getCurrentOrgInfo(final String pageId, final String params) {
        OrgInfo info = new OrgInfo();
        AccountManager accountManager = AccountManager.getInstance();
        // orgId is sent as a string.
        info.setOrgId(accountManager.getCurrentOrgId() + "");
        info.setOrgName(accountManager.getCurrentOrgName());
        ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
    }

    @ActionAnnotation(isAsyn = false)
    public void getBaseInfo(final String pageId, final String params) {
        BaseInfo info = new BaseInfo();
        AccountManager accountManager = AccountManager.getInstance();
        info.setMobile(accountManager.getPhone());
        info.setOrgId(accountManager.getCurrentOrgId() + "");
        info.setOrgName(accountManager.getCurrentOrgName());
        info.setUserId(accountManager.getUserId());
        // The HTTP token is derived from the same server time that is sent as timeStamp, so the
        // page receives a matching pair.
        long serverTime = AccountManager.getInstance().getNowTime();
        info.setTimeStamp(String.valueOf(serverTime));
        info.setToken(accountManager.getHttpToken(serverTime));
        info.setUsername(accountManager.getName());
        // Uses the same 1.3.8 version as getversion and getAppVersion, prefixed with Android_.
        info.setAppversion("Android_1.3.8");
        ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
    }

    @ActionAnnotation(isAsyn = false)
    public void goBack(final String pageId, final String params) {
        BaseMiniWebviewFragment currentFragment;
        Stack<BaseMiniWebviewFragment> currentStack = MiniStackManager.mCurrentStack;
        // Delegates to the top fragment's own goBack; an empty stack does nothing.
        if (!CollectionsUtil.isEmpty(currentStack)) {
            currentFragment = currentStack.peek();
            currentFragment.goBack();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void callparentjs(final String pageId, final String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String pageId2 = jsonObject.optString("callbackId");
            // JSONObject.get throws when data is missing, so data must be present, though it may
            // be JSON null.
            Object params2 = jsonObject.get("data");

            // The parent is the fragment just below the top of the stack; with a single page
            // nothing is sent. The event is posted to the main thread with code 200 under the
            // page-given callbackId.
            if (MiniStackManager.mCurrentStack.size() > 1) {
                final BaseMiniWebviewFragment fragment = MiniStackManager.mCurrentStack.get(MiniStackManager.mCurrentStack.size() - 2);
                if (fragment != null) {
                    Handlers.postMain(() -> ResponeUtil.callJsOnEvent(fragment.getProxyWebview(), 200, pageId2, params2));
                }
            }
        } catch (Exception e) {
        }
    }//识别的context对象

    @Override
    @ActionAnnotation(isAsyn = false)
    public void close(String id, String args) {
        // Finishes the host activity only while mContext is still set.
        if(mContext != null)
        mContext.finish();
    }

    /**
     * 签署文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DocumentMarkCallback> documentmark(String id, String args) {
        // args are parsed directly into NewDocumentMark; the later result is serialised and sent
        // under id.
        NewDocumentMark mark = Jsons.fromJson(args, NewDocumentMark.class);
        Log.d("tag", "#### scheme documentmark:" + args);
        NativeMarkActivity.startActivity(mContext, mark);
        return result -> {
            Log.d("tag", "#### result:" + result);
            String info = Jsons.toJson(result);
            ResponeUtil.callJsNew(mWebview, id, info);
        };

    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void clearmarkdata(String id, String args) {
        // Only logs the call; nothing is cleared here and no reply is sent.
        Log.d("tag", "#### scheme clearmarkdata:");
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void openofficial(String id, String args) {
        try {
            Log.d("tag", "#### scheme openofficial:" + args);
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int targetPage = jsonObject.optInt("targetPage");

            // Downloads the PDF, renders one page to a bitmap scaled to fit the screen, and
            // replies with the image as base64 together with the page numbers and url.
            PdfiumCore pdfiumCore = new PdfiumCore(mContext);
            MarkUtils.downloadFile(url, mContext)
                    .compose(TransformUtils.schedule())
                    .subscribe(path -> {
                        // targetPage is 1-based while pdfium pages are 0-based, so targetPage 1
                        // renders page 0.
                        final int pageNumber = targetPage - 1;
                        PdfDocument pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
                        try {
                        pdfiumCore.openPage(pdfDocument, pageNumber);
                        int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
                        int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);
                        int total = pdfiumCore.getPageCount(pdfDocument);
                        int screenW = CommonUtils.getScreenWidth(mContext);
                        int screenH = CommonUtils.getScreenHeight(mContext);
                        // The smaller ratio is used so the page fits both ways: a 600x800 point
                        // page on a 1080x1920 screen gives 1.8 and 2.4, so 1.8 is used and the
                        // bitmap is 1080x1440.
                        float rateW = (float) screenW / (float) width;
                        float rateH = (float) screenH / (float) height;
                        if (rateW > rateH) {
                            rateW = rateH;
                        }
                        int bitmapW = (int) (pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber) * rateW);
                        int bitmapH = (int) (pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber) * rateW);
                        Bitmap bitmap = Bitmap.createBitmap(bitmapW, bitmapH,
                                Bitmap.Config.RGB_565);
                        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNumber, 0, 0, bitmapW, bitmapH, true);

                        PdfPageData data = new PdfPageData();
                        data.setImgData(ImageUtils.bitmapToBase64(bitmap));
                        data.setTargetPage(targetPage);
                        data.setTotalPage(total);
                        data.setUrl(url);
                        ResponeUtil.callJsNew(mWebview, id, Jsons.toJson(data));
                        } finally {
                            // The document is closed in finally, so it is released even if
                            // rendering throws.
                            pdfiumCore.closeDocument(pdfDocument);
                        }

                    }, throwable -> {
                        throwable.printStackTrace();
                        // Download or render errors reply with code -1 and empty data.
                        ResponeUtil.callAppJs(mWebview, -1, id, "");
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void callclientupdatecard(String id, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int cardType = jsonObject.optInt("cardType");
            // Posts EventUpdateCardData with the given cardType; no reply is sent.
            EventBus.getDefault().post(new EventUpdateCardData(cardType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(String id, String args) {
        try {

            // With empty args no screen opens and null is returned instead of a handler; a missing
            // data array also ends in null.
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                JSONArray selectedJson = jsonObject.optJSONArray("selected");
                List<String> selectedList = null;
                if (selectedJson != null) {
                    selectedList = CommonUtils.parseJson(selectedJson.toString(), new TypeToken<List<String>>() {
                    });
                }
                JSONArray valueJson = jsonObject.optJSONArray("data");
                List<CascadeVo> dataList = CommonUtils.parseJson(valueJson.toString(), new TypeToken<List<CascadeVo>>() {
                });

                CascadeActivity.startActivity(mContext, dataList, selectedList, 136);
                return result -> {
                    ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(result));
                };
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> savefile(String id, String args) {
        String url = "";
        Map<String, String> headers = new HashMap<>();
        String filekey = "file";//上传文件key
        try {

            JSONObject jsonObject = new JSONObject(args);
            // count defaults to 1 and the part name to "file". upload true with no url targets the
            // file service upload endpoint with the token query appended.
            int max = jsonObject.optInt("count", 1);
            url = jsonObject.optString("url");
            int type = jsonObject.optInt("type");
            boolean upload = jsonObject.optBoolean("upload", false);
            filekey = jsonObject.optString("name", "file");
            if (TextUtils.isEmpty(url) && upload) {
                url = Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken();
            }
            JSONObject headersObj = jsonObject.optJSONObject("headers");
            if (headersObj != null) {
                headers = CommonUtils.parseJson(headersObj.toString(), new TypeToken<Map<String, String>>() {
                });
            }
            // Cookie and access token are added only when the page sent at least one header; with
            // no headers the upload carries none.
            if (CollectionsUtil.isNotEmpty(headers)) {
                String cookie = MiniAppUtils.getMiniCookie(url, mContext);
                headers.put("cookie", cookie);

                headers.put("accessToken", MiniSharePrefsManager.getInstance().getFloatString("access_token"));

            }
            String[] items = new String[]{"相册", "系统文件"};
            switch (type) {

                case 0:
                    items = new String[]{"相册", "系统文件"};
                    break;
                case 1:
                case 2:
                case 3:
                    //目前只支持相册
                    items = new String[]{"相册"};
                    break;
                case 4:
                    items = new String[]{"系统文件"};
                    break;
            }
            // Types 1 to 3 and type 4 show a one-item list whose tap opens the album or file
            // picker; type 0 and any other value keep both choices and branch on the tapped index.
            switch (type) {
                case 1:
                case 2:
                case 3:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MultiPictureMiniSelectorActivity.startActivity(mContext, 0,
                                    122, max);
                        }
                    }).create().show();
                    break;
                case 4:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DiskUploadSelectActivity.startActivityResult(mContext, max,
                                    122);
                        }
                    }).create().show();
                    break;
                default:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    //相册
                                    MultiPictureMiniSelectorActivity.startActivity(mContext, 0,
                                            122, max);
                                    break;

                                case 1:
                                    //系统文件
                                    DiskUploadSelectActivity.startActivityResult(mContext, max,
                                            122);
                                    break;
                            }
                        }
                    }).create().show();
            }
        } catch (Exception ex) {

        }
        String finalUrl = url;
        Map<String, String> finalHeaders = headers;
        String finalFilekey = filekey;
        // Without a url, the selected paths are described locally and returned; with a url, a
        // progress dialog shows and upLoadAllFile posts every file under the part name.
        return paths -> {
            if (paths != null && paths.length > 0) {
                if (TextUtils.isEmpty(finalUrl)) {
                    List<FileInfo> fileInfos = new ArrayList<>();
                    for (String path : paths) {
                        fileInfos.add(getFileInfo(path));
                    }

                    ResponeUtil.callMiniJsNew(mWebview, id, fileInfos);
                } else {
                    if (mContext instanceof AppBaseActivity) {

                        ((AppBaseActivity) mContext).showProgressDialog();
                    }
                    upLoadAllFile(id, finalUrl, finalHeaders, paths, finalFilekey);
                }
            }
        };
    }

    /**
     * 选择文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<SelectFileModel> selectfile(String id, String args) {

        List<String> types = new ArrayList<>();
        int max = 9;
        try {

            // type is a bit mask: 1 album, 2 cloud disk (offered only when app "1" is installed),
            // 4 local files. For example, 5 offers album and files.
            JSONObject jsonObject = new JSONObject(args);
            max = jsonObject.optInt("count");
            int type = jsonObject.optInt("type");
            if ((type & 1) == 1) {
                types.add(mContext.getString(R.string.mail_att_photo));
            }
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")) {
                if ((type & 2) == 2) {
                    types.add(mContext.getString(R.string.my_disk1));
                }
            }
            if ((type & 4) == 4) {
                types.add(mContext.getString(R.string.single_file));
            }

        } catch (Exception e) {

        }
        // An empty choice list, including after a parse error, falls back to local files.
        if (CollectionsUtil.isEmpty(types)) {
            types.add(mContext.getString(R.string.single_file));
        }
        if (types.size() > 0) {
            // A single option opens its picker directly; several show a ListDialog first.
            if (types.size() == 1) {
                handleSelect(types.get(0), max);
            } else {
                String[] array = new String[types.size()];
                for (int i = 0; i < types.size(); i++) {
                    array[i] = types.get(i);
                }
                ListDialog listDialog = new ListDialog(mContext, array);
                int count = max;
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        handleSelect(array[position], count);
                        listDialog.dismiss();
                    }

                });
                listDialog.show();
            }
        }

        return model -> {


            // A diskVo means a cloud disk file, returned as one FileInfo; type 2 describes each
            // path as it is; type 1 compresses the images first through
            // MiniPicturesPickedCallback.
            if (model.diskVo != null) {
                //视为网盘文件
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFileSize(model.diskVo.getFileSize());
                fileInfo.setFileName(model.diskVo.getFileName());
                fileInfo.setPath(model.diskVo.getFilePath());
                fileInfo.setFileType(FileUtils.getExtensionName(model.diskVo.getFileName()));
                fileInfo.setNid(model.diskVo.getFileId());
                fileInfo.setOrgId(model.diskVo.getOrgId());
                fileInfo.setUserId(model.diskVo.getUserId());
                fileInfo.setMd5(model.diskVo.getMd5());
                fileInfo.setCode(model.diskVo.getCode());
                fileInfo.setType(model.diskVo.getType());
                List<FileInfo> fileInfos = new ArrayList<>();
                fileInfos.add(fileInfo);
                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(fileInfos));
            } else if (model.type == 2) {
                //文件需要再次剪切处理
                List<FileInfo> fileInfos = new ArrayList<>();
                for (String path : model.path) {
                    fileInfos.add(getFileInfo(path));
                }
                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(fileInfos));
            } else if (model.type == 1) {
                //图片需要压缩
                AppCommonUtils.handleImage(model.path, true, new MiniPicturesPickedCallback(this, model, id));
            }
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> chooseCloudDriverFile(String id, String args) {

        // Opens the cloud disk selector; the chosen file is sent back serialised as it arrives.
        DiskSelectDirOrFileActivity.start(mContext, 127);

        return vo -> {

            ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(vo));
        };
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void openCloudDriverFile(String id, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            // fileInfo is a JSON string nested inside args and is parsed separately into
            // DiskFileInfoVo.
            String fileInfo = jsonObject.optString("fileInfo");
            DiskFileInfoVo vo = CommonUtils.parseJson(fileInfo, DiskFileInfoVo.class);
            DownloadFileActivity.start(mContext, vo.orgId, vo.shareType, vo.shareId, vo, 500);
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> uploadFileToCloudDriver(String id, String args) {
        String fileName = "";
        String filePath = "";
        // Both upload routes report through t as {"state": success flag, "file": file info}.
        CallbackT<TwoContainer<Boolean, DiskFileInfoVo>> t = new CallbackT<TwoContainer<Boolean, DiskFileInfoVo>>() {
            @Override
            public void call(TwoContainer<Boolean, DiskFileInfoVo> container) {
                HashMap<String,Object> params = new HashMap<>();
                params.put("state",container.getFirst());
                params.put("file",container.getSecond());

                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(params));
            }
        };
        try {
            JSONObject jsonObject = new JSONObject(args);
            boolean chooseUploadPath = jsonObject.optBoolean("chooseUploadPath");

            //可选目前上传路径
            filePath = jsonObject.optString("filePath");
            fileName = jsonObject.optString("fileName");
            // chooseUploadPath true opens a folder chooser, and the upload starts in the returned
            // handler with the chosen folder. Otherwise the upload starts at once with share type
            // 1 and ids 0 for the current organisation.
            if (chooseUploadPath) {

                //文件需要存在
                DiskSelectDirOrFileActivity.startSave(mContext, 148);

            } else {
                //直接上传文件到用户当前目录
                DownloadManager.getInstance().upload(AccountManager.getInstance().getCurrentOrgId(), 1, 0, 0, fileName, filePath, t);

            }
        } catch (Exception ex) {

        }

        String finalFileName = fileName;
        String finalFilePath = filePath;
        return vo -> {
            //文件需要存在
            DownloadManager.getInstance().upload(vo.orgId, vo.shareType, vo.shareId, vo.dirId, finalFileName, finalFilePath, t);
        };
    }

    @Override
    @ActionAnnotation(isAsyn = true)
    public void customdataselect(String id, String args) {

        try {

            if (!TextUtils.isEmpty(args)) {
                // level 1 to 3 chooses a one-, two- or three-wheel picker; any other level shows
                // nothing. datatype 0 uses cascading data, any other datatype uses independent
                // columns from idata.
                JSONObject jsonObject = new JSONObject(args);
                String title = jsonObject.optString("dialogTitle");
                int type = jsonObject.optInt("level");
                int datatype = jsonObject.optInt("datatype");
                String mainColor = jsonObject.optString("mainColor");
                JSONArray selectedJson = jsonObject.optJSONArray("selected");
                String first = "";
                String second = "";
                String third = "";
                if (selectedJson != null) {
                    List<String> selectList = CommonUtils.parseJson(selectedJson.toString(), new TypeToken<List<String>>() {
                    });
                    // selected gives the initial value for each level; missing levels default to
                    // an empty string.
                    first = selectList != null && selectList.size() >= 1 ? selectList.get(0) : "";
                    second = selectList != null && selectList.size() >= 2 ? selectList.get(1) : "";
                    third = selectList != null && selectList.size() >= 3 ? selectList.get(2) : "";
                }
                if (datatype == 0) {
                    JSONArray valueJson = jsonObject.optJSONArray("data");
                    List<CascadeVo> dataList = CommonUtils.parseJson(valueJson.toString(), new TypeToken<List<CascadeVo>>() {
                    });
                    switch (type) {
                        case 1:
                            // A single level flattens the cascade data to its top-level texts.
                            StringPickerDialog pickerDialog = new StringPickerDialog(mContext, CascadeVo.transformCascadeText(dataList), first, value -> selectResponse(id, value));
                            pickerDialog.show();
                            pickerDialog.setTitle(title);
                            pickerDialog.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog stringPickerDialog  = new StringTwoPickerDialog(mContext, dataList, first, second, (value1, value2) -> selectResponse(id, value1, value2));
                            stringPickerDialog.show();
                            stringPickerDialog.setTitle(title);
                            stringPickerDialog.setMainColor(mainColor);
                            break;
                        case 3:
                            StringThreePickerDialog stringThreePickerDialog  = new StringThreePickerDialog(mContext, dataList, first, second, third, (value1, value2, value3) -> selectResponse(id, value1, value2, value3));
                            stringThreePickerDialog.show();
                            stringThreePickerDialog.setTitle(title);
                            stringThreePickerDialog.setMainColor(mainColor);
                            break;
                    }
                } else {
                    JSONArray idataJson = jsonObject.optJSONArray("idata");
                    List<List<String>> dataList = CommonUtils.parseJson(idataJson.toString(), new TypeToken<List<List<String>>>() {
                    });
                    // Missing columns become empty lists so every picker still receives a list.
                    List<String> first_=dataList!=null&&dataList.size()>=1?dataList.get(0):new ArrayList<>();
                    List<String> second_=dataList!=null&&dataList.size()>=2?dataList.get(1):new ArrayList<>();
                    List<String> third_=dataList!=null&&dataList.size()>=3?dataList.get(2):new ArrayList<>();
                    switch (type) {
                        case 1:
                            StringPickerDialog pickerDialog = new StringPickerDialog(mContext, first_, first, value -> selectResponse(id, value));
                            pickerDialog.show();
                            pickerDialog.setTitle(title);
                            pickerDialog.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog stringPickerDialog  = new StringTwoPickerDialog(mContext, first_,second_, first, second, (value1, value2) -> selectResponse(id, value1, value2));
                            stringPickerDialog.show();
                            stringPickerDialog.setTitle(title);
                            stringPickerDialog.setMainColor(mainColor);
                            break;
                        case 3:
                            StringThreePickerDialog stringThreePickerDialog  = new StringThreePickerDialog(mContext, first_,second_,third_, first, second, third, (value1, value2, value3) -> selectResponse(id, value1, value2, value3));
                            stringThreePickerDialog.show();
                            stringThreePickerDialog.setTitle(title);
                            stringThreePickerDialog.setMainColor(mainColor);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取图片的base64
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void getimgbase64(String id, String args) {
        try{
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int width = jsonObject.optInt("width");
            if(!TextUtils.isEmpty(url)){
                // Reads the image from Fresco's cache; a width above 0 scales the bitmap before
                // encoding, and the base64 text is sent quoted.
                ImageUtils.getFrescoCacheBitmap(url, mContext, b -> {

                    String base64 = ImageUtils.bitmapToBase64(width>0?ImageUtils.getScaledBitmap(b,width):b);
                    ResponeUtil.callJsNew(mWebview, id, "\"" + base64 + "\"");
                });

            }
        }catch (Exception ex){

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> annotate(String callback, String params) {
        // Annotation source is tried in order: a base64 image, then a url, then a screenshot of
        // the current screen.
        int showHeaderAndFooter = 1;
        boolean isShareImm = false;
        boolean isShowShare = true;
        try {
            JSONObject param = new JSONObject(params);
            String base64 = param.optString("base64");
            isShareImm = param.optBoolean("upload", false);
            String url = param.optString("url");
            showHeaderAndFooter = param.optInt("showConfirm", 1);
            isShowShare = param.optBoolean("isShowShare", true);

            if (!TextUtils.isEmpty(base64)) {

                // The decoded image must be written to a cache file before annotation starts; if
                // saving fails, flow falls through to the screenshot path below.
                byte[] imageByte = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                File cacheFile = FileUtils.newImageCacheFile(mContext);
                boolean saved = ImageUtils.writeBitmap(cacheFile.getPath(), bitmap, 100);

                if (saved) {
                    // The bitmap is handed to NativeAnnotateActivity through a static field, not
                    // through the intent.
                    NativeAnnotateActivity.sScreenBitmap = bitmap;
                    NativeAnnotateActivity.startActivity(
                            mContext, showHeaderAndFooter, isShowShare);
                    return result -> ResponeUtil.callJsNew(mWebview, callback, getSingleString(result));
                }
            } else if (!TextUtils.isEmpty(url)) {
                // 传url进行标注
                NativeAnnotateActivity.sScreenBitmap = null;
                NativeAnnotateActivity.startActivity(mContext, url, isShareImm, showHeaderAndFooter, isShowShare);
                return result -> ResponeUtil.callJsNew(mWebview, callback, getSingleString(result));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Below Lollipop the decor view is drawn into a bitmap sized to the WebView; from Lollipop
        // on, a ScreenShotActivity host captures instead. Other activity types capture nothing but
        // still get a handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View rootView = mContext.getWindow().getDecorView();
            Bitmap rootShot = Bitmap.createBitmap(mWebview.getWidth(), mWebview.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rootShot);
            rootView.draw(canvas);
            // 将bitmap传过去
            NativeAnnotateActivity.sScreenBitmap = rootShot;
            NativeAnnotateActivity.startActivity(mContext);
        } else {
            if (mContext instanceof ScreenShotActivity) {
                ((ScreenShotActivity) mContext).capture(isShareImm, showHeaderAndFooter, isShowShare);
            }
        }
        return result -> ResponeUtil.callJsNew(mWebview, callback, getSingleString(result));
    }


    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> screenshot(String callback, String params) {
        // Below Lollipop nothing is captured, though a handler is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean autoCrop = false;
            ScreenShotParams screenShotParams = null;
            try {
                JSONObject page = new JSONObject(params);
                // Portal fragments crop by default and post a ScrollEvent with topMargin before
                // capture; other hosts default to no crop.
                if (mFragment instanceof PortalMiniFragment) {
                    autoCrop = page.optBoolean("isCrop", true);
                    int top = page.optInt("topMargin");
                    int appId = mFragment.getAppId();
                    EventBus.getDefault().post(new ScrollEvent(appId, top));
                } else {
                    autoCrop = page.optBoolean("isCrop", false);
                }
                // A region given in dp and converted to px is sent only outside portal fragments
                // and when isHuaWeiMagic is false; otherwise screenShotParams stays null.
                if (!CommonUtils.isHuaWeiMagic(mContext) && !(mFragment instanceof PortalMiniFragment)) {
                    screenShotParams = new ScreenShotParams();
                    screenShotParams.setX(CommonUtils.dp2px(page.optInt("x")));
                    screenShotParams.setY(CommonUtils.dp2px(page.optInt("y")));
                    screenShotParams.setWidth(CommonUtils.dp2px(page.optInt("width")));
                    screenShotParams.setHeight(CommonUtils.dp2px(page.optInt("height")));
                    Log.d("tag", "@@@@ params:"+screenShotParams);
                }
                if (mContext instanceof ScreenShotActivity) {
                    ((ScreenShotActivity) mContext).capture(4998, screenShotParams, autoCrop);
                }
            } catch (Exception e) {
            }
        }
        return result -> {
            // The literal result "error" becomes code 100 with empty data; any other result is
            // sent as a quoted string.
            if ("error".equals(result)) {
                ResponeUtil.callAppJs(mWebview, 100, callback, "");
            } else {
                ResponeUtil.callJsNew(mWebview, callback, getSingleString(result));
            }
        };
    }


    @ActionAnnotation(isAsyn = false)
    @Override
    public void persondetail(String callback, String params) {
        try {
            JSONObject object = new JSONObject(params);
            String uid = object.optString("uid");
            String name = object.optString("name");
            // A uid is required; the name only labels the detail screen.
            if (!TextUtils.isEmpty(uid)) {
                PersonDetailActivity.startActivity(mContext, name, uid, "", SourceEnum.SOURCE_CONTACTS);
            }
        } catch (JSONException e) {
        }

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public String getorgadminlist(String callback, String params) {
        long orgId = 0;
        try {
            JSONObject object = new JSONObject(params);
            orgId = object.optLong("orgId");
        } catch (Exception e) {
        }
        // Admin lists are keyed by orgId as a string. orgId 0, an unknown organisation or an empty
        // list returns an empty string.
        if (orgId != 0) {
            Map<String, List<AdminInfo>> map = AccountManager.getInstance().getAdminMap();
            if (map != null && map.size() > 0) {
                List<AdminInfo> adminInfos = map.get(String.valueOf(orgId));
                if (adminInfos != null && adminInfos.size() > 0) {
                    return CommonUtils.toJson(adminInfos);
                }
            }
        }
        return "";
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void callclientupdate(String callback, String params) {
        try {
            JSONObject object = new JSONObject(params);
            int iconId = object.optInt("iconId");
            long orgId = object.optLong("orgId");
            // Posts EventWorkDataChanged with iconId and orgId; no reply is sent.
            EventBus.getDefault().post(new EventWorkDataChanged(iconId, orgId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void sendmsg(String callback, String params) {
        try {
            JSONObject object = new JSONObject(params);
            int type = object.optInt("type");
            String message = object.optString("message");
            String extdata = object.optString("extdata");
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.initExtra(type, message, extdata, false);
            String cid = object.optString("cid");
            int cidType = object.optInt("cidType");
            String name = object.optString("name");
            // With a cid and a positive cidType, the message opens in that chat; otherwise the
            // user picks a chat.
            if (!TextUtils.isEmpty(cid) && cidType > 0) {
                ChatDetailActivity.startActivity(mContext, cid, name, cidType, forwardMessageVo, false);
            } else {
                SelectChatActivity.startActivity(mContext, forwardMessageVo, true);
            }
        } catch (Exception e) {
        }

    }

    private void selectResponse(String callback, String... params) {
        // Replies with the chosen values as a JSON array, for example ["A","B"] for a two-level
        // pick.
        List<String> paths = new ArrayList<>();
        Collections.addAll(paths, params);
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(paths));
    }

    private void handleSelect(String action, int count) {
        // Matches the option text back to its string resource, so selectfile must build its list
        // from these same resources.
        if (action.equals(mContext.getString(R.string.mail_att_photo))) {
            MultiPictureSelectorActivity.startActivity(mContext, 0, 125,
                    count);
        } else if (action.equals(mContext.getString(R.string.my_disk1))) {
            // The cloud disk opens only after the firstasyncsuccess flag is set; otherwise a toast
            // is shown.
            boolean isHaveSyncedDisk = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
            if (isHaveSyncedDisk) {
                DiskSelectDirOrFileActivity.start(mContext, 127);
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.disk_is_preparing));
            }
        } else if (action.equals(mContext.getString(R.string.single_file))) {
            DiskUploadSelectActivity.startActivityResult(mContext, count, 126);
        }
    }

    private void upload(String action, String[] paths, String[] names, String callback) {
        // Delegates with no extra parameters.
        upload(null, action, paths, names, callback);
    }

    private void upload(Map<String, String> params, String action, String[] paths, String[] names, String callback) {
        // Uploads every path and waits on a latch counted down by success and failure alike, then
        // replies once with the files in their original order. names, when given, supply display
        // names by index; failed files are still listed, without a download id.
        AsyncTask.build(() -> {
            // The latch starts at the number of paths, so an empty array lets await return at once
            // and an empty list is sent.
            CountDownLatch count = new CountDownLatch(paths.length);
            int index = 0;
            Map<String, FileInfo> map = new ConcurrentHashMap<>();
            for (String path : paths) {
                if (names != null) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileSize(new File(path).length());
                    fileInfo.setFileName(new File(names[index]).getName());
                    fileInfo.setFileType(FileUtils.getExtensionName(names[index]));
                    map.put(path, fileInfo);
                } else {
                    map.put(path, getFileInfo(path));
                }

                index++;
                ServiceManager.getInstance().getFileManager().uploadFileFullRes(params, action, path, true, new DownloadFileCallback() {
                    @Override
                    public void downloadStatusChanged(long downloadId, int status, String errMsg) {

                    }

                    @Override
                    public void downloadprogressChanged(long downloadId, int progress) {

                    }

                    @Override
                    public void fileDownloadSuccess(long downloadId, String filePath, String contentType) {
                        FileInfo info = map.get(path);
                        if (info != null) {
                            info.setDownloadId(downloadId);
                        }
                        count.countDown();
                    }

                    @Override
                    public void fileDownloadFailure(long downloadId, long code, String errMsg) {
                        count.countDown();
                    }


                    @Override
                    public void fileDownloadProgress(long downloadId, long allSize, long downSize, boolean isComplete) {

                    }
                });
            }

            try {
                // Waits without a timeout until every upload has reported.
                count.await();
                List<FileInfo> uploads = new ArrayList<>();
                int size = paths.length;
                for (int i = 0; i < size; i++) {
                    String path = paths[i];
                    if (map.get(path) != null) {
                        uploads.add(map.get(path));
                    }
                }
                // The reply is posted to the main thread.
                Handlers.postMain(() -> {
                    ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(uploads));
                });

            } catch (Exception e) {

            }
        }).start();
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void downloadFile(String callback, String params) {
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        // The target lies under the public Downloads folder: filePath is joined there with or
        // without its leading separator, so "docs" and "/docs" both give Downloads/docs.
        new RxPermissions(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(false);
            }
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject page = new JSONObject(params);
                    String url = page.optString("url");
                    String path = page.optString("filePath");
                    String filename = page.optString("fileName");
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
                        String filepath;
                        if (path.startsWith(File.separator)) {
                            filepath = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + path;
                        } else {
                            filepath = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + path;
                        }
                        File downloadDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS);
                        // Both the folder and the folder plus fileName must resolve inside
                        // Downloads, or the call returns without a reply; a filePath such as
                        // "../x" is rejected.
                        if (!isInsideDir(downloadDir, new File(filepath))
                                || (!TextUtils.isEmpty(filename) && !isInsideDir(downloadDir, new File(filepath, filename)))) {
                            return;
                        }

                        JSONObject headers = page.optJSONObject("headers");
                        Map<String, String> header = headers != null ? CommonUtils.parseJson(headers.toString(), new TypeToken<Map<String, String>>() {
                        }) : null;

                        ServiceManager.getInstance().getFileManager().download(header, url, filepath, filename, new DownloadFileCallback() {
                            @Override
                            public void downloadStatusChanged(long downloadId, int status, String errMsg) {

                            }

                            @Override
                            public void downloadprogressChanged(long downloadId, int progress) {

                            }

                            // Only success replies, with status, absolute path and size; failure
                            // sends nothing.
                            @Override
                            public void fileDownloadSuccess(long downloadId, String path, String contentType) {
                                File file = new File(path);
                                Map<String, Object> map = new HashMap<>();
                                map.put("status", "success");
                                map.put("filePath", file.getAbsolutePath());
                                map.put("size", file.length());
                                ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(map));
                            }

                            @Override
                            public void fileDownloadFailure(long downloadId, long code, String errMsg) {

                            }


                            @Override
                            public void fileDownloadProgress(long downloadId, long allSize, long downSize, boolean isComplete) {

                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }
        });

    }

    private static boolean isInsideDir(File base, File target) {
        // Compares canonical paths, which resolve ".." and symbolic links. Appending the separator
        // keeps a sibling such as Download2 from counting as inside Download, and the base itself
        // counts as inside. An IOException counts as outside.
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void horizontalScreen(String callback, String params) {
        // Toggles orientation: landscape switches to portrait, anything else, including
        // unspecified, switches to landscape.
        int screen = mContext.getRequestedOrientation();
        if (screen != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @ActionAnnotation(isAsyn = false)
    @Override
    public void getAppInfo(String callback, String params) {
        // Only the app name is read from resources; version, language and font size are fixed
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("version", "1.3.8");
        map.put("name", mContext.getResources().getString(R.string.app_name));
        map.put("language", "zh-CN");
        map.put("fontSize", "default");
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(map));

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void getAppVersion(String callback, String params) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", "1.3.8");
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(map));
    }


    @ActionAnnotation(isAsyn = false)
    @Override
    public void getUserInfo(String callback, String params) {
        try {
            JSONObject page = new JSONObject(params);
            String uid = page.optString("uid");
            String orgId = page.optString("orgId");
            // uid and orgId are parsed as longs; a non-numeric value or a missing user ends in the
            // catch with no reply.
            UserVo vo = DatabaseManager.getInstance().getContactManager().queryFirstUser(Long.valueOf(orgId), Long.valueOf(uid));
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("name", vo.getName());
            map.put("mobile", vo.getMobile());
            ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(map));
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void startRecord(String callback, String params) {
        // On API 23 and later without permission, the call replies -1 at once and only requests
        // the permission, so the page must call again after it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            ResponeUtil.callAppJs(mWebview, -1, callback, getSingleString("没有录音权限"));
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(true);
            }
            new RxPermissions(mContext).request(Manifest.permission.RECORD_AUDIO).subscribe(b -> {
                if (mContext instanceof AppBaseActivity) {
                    ((AppBaseActivity) mContext).setIsRequestPermission(false);
                }
            });
            return;
        }
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        new RxPermissions(mContext).request(Manifest.permission.RECORD_AUDIO).subscribe(b -> {
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(false);
            }
            if (b) {
                // Defaults are 60 s, 16 kHz, pcm, 16 bit and mono.
                int duration = 60000;
                int sampleRate = 16000;
                String format = "pcm";
                String encodeBitRate = "16bit";
                int numberOfChannels = 1;
                try {
                    JSONObject page = new JSONObject(params);
                    duration = page.optInt("duration", duration);
                    sampleRate = page.optInt("sampleRate", sampleRate);
                    // format and encodeBitRate have no fallbacks, so missing keys give empty
                    // strings, which select AMR_NB and 16.
                    format = page.optString("format");
                    encodeBitRate = page.optString("encodeBitRate");
                    numberOfChannels = page.optInt("numberOfChannels", numberOfChannels);

                } catch (Exception e) {
                }

                // Starts from the low-quality camcorder profile and overrides its audio fields:
                // wav maps to DEFAULT, mp3 to MPEG_4, anything else to AMR_NB.
                CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
                profile.audioSampleRate = sampleRate;
                if (TextUtils.equals("wav", format)) {
                    profile.fileFormat = MediaRecorder.OutputFormat.DEFAULT;
                } else if (TextUtils.equals("mp3", format)) {
                    profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                } else {
                    profile.fileFormat = MediaRecorder.OutputFormat.AMR_NB;
                }
                if (TextUtils.equals("8bit", encodeBitRate)) {
                    profile.audioBitRate = 8;
                } else {
                    profile.audioBitRate = 16;
                }
                profile.audioChannels = numberOfChannels;
                profile.duration = duration;
                AudioManagers.getInstance().setAudioProfile(profile);
                // Timing resets for the new recording: record time 0, segment starting now, not
                // paused.
                audioRecordTime = 0;
                audioStartTime = System.currentTimeMillis();
                audioPaused = false;
                audioRecordPath = AudioManagers.getInstance().record(status -> {
                    // When the recorder reports status -1, the running segment's length is added
                    // to audioRecordTime.
                    if (-1 == status) {
                        audioRecordTime = audioRecordTime + System.currentTimeMillis() - audioStartTime;
                    }
                });

            }
        });
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void pauseRecord(String callback, String params) {
        try {
            // Adds the running segment: started at 1000 ms and paused at 4000 ms adds 3000.
            audioRecordTime = audioRecordTime + System.currentTimeMillis() - audioStartTime;
            audioPaused = true;
            AudioManagers.getInstance().pauseRecord();
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void resumeRecord(String callback, String params) {
        try {
            // Starts a new segment without touching the time already counted.
            audioStartTime = System.currentTimeMillis();
            audioPaused = false;
            AudioManagers.getInstance().resumeRecord();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void cancelRecord(String callback, String params) {
        try {
            // Resets the count so a later stopRecord reports only what is recorded afterwards.
            audioRecordTime = 0;
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().cancelRecord();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void stopRecord(String callback, String params) {
        try {
            // Adds the final segment only if not paused: record 2 s, pause, resume, record 1.5 s,
            // then stop gives 3500 ms.
            if (!audioPaused) {
                audioRecordTime = audioRecordTime + System.currentTimeMillis() - audioStartTime;
            }
            audioPaused = false;
            AudioManagers.getInstance().stopRecord();
        } catch (Exception e) {

        }
        // The reply is sent even if stopping threw, with whatever duration and path were recorded.
        Map<String, Object> result = new HashMap<>();
        result.put("duration", audioRecordTime);
        result.put("filePath", audioRecordPath);
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(result));
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void playAudio(String callback, String params) {
        try {
            JSONObject page = new JSONObject(params);
            // Remembers the url so the pause, resume and stop actions target the same stream.
            audioPlayPath = page.optString("url");
            AudioManagers.getInstance().play(audioPlayPath, null);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void playMedia(String callback, String params) {
        try {
            JSONObject page = new JSONObject(params);
            // Opens a full-screen player with the url and title.
            String url = page.optString("url");
            String name = page.optString("title");
            FullPlayActivity.startActivity(mContext, url, name);
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void pauseAudio(String callback, String params) {
        try {
            AudioManagers.getInstance().pause(audioPlayPath);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void resumeAudio(String callback, String params) {
        try {
            AudioManagers.getInstance().resume(audioPlayPath);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void stopAudio(String callback, String params) {
        try {
            AudioManagers.getInstance().stop(audioPlayPath);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void makePhoneCall(String callback, String params) {
        try {
            JSONObject page = new JSONObject(params);
            // The number is handed to doPhoneCall with the flag true.
            String dialNumber = page.optString("dialNumber");
            AppCommonUtils.doPhoneCall(mContext, dialNumber, true);
        } catch (Exception e) {
        }

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void writeMail(final String callbackId, String params){
        // Fields default to empty lists and strings, so a bad argument still opens the compose
        // screen with whatever was parsed before the error. If Router finds no mail service,
        // nothing happens.
        List<String> tos = new ArrayList<>();
        List<String> ccs = new ArrayList<>();
        List<String> bccs = new ArrayList<>();
        String subject = "";
        String content = "";
        List<MailAttachVo> attachVos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONArray to = jsonObject.optJSONArray("to");
            if (to != null) {
                tos = CommonUtils.parseJson(to.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            JSONArray cc = jsonObject.optJSONArray("cc");
            if (cc != null) {
                ccs = CommonUtils.parseJson(cc.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            JSONArray bcc = jsonObject.optJSONArray("bcc");
            if (bcc != null) {
                bccs = CommonUtils.parseJson(bcc.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            subject = jsonObject.optString("subject");
            content = jsonObject.optString("content");
            JSONArray attachment = jsonObject.optJSONArray("attachment");
            if (attachment != null) {
                attachVos = CommonUtils.parseJson(attachment.toString(), new TypeToken<ArrayList<MailAttachVo>>() {

                });
            }
        } catch (Exception e) {
        }
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.writeMail(mContext, tos, ccs, bccs, subject, content, attachVos);
        }
    }

    /**
     * 日志打印
     */
    @ActionAnnotation(isAsyn = false)
    @Override
    public void log(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("content");
            String type = jsonObject.optString("type");
            // Types e, w and d map to those log levels; anything else, including missing, logs at
            // info under the tag mini_app.
            switch (type) {
                case "e":
                    LogUtil.e("mini_app", msg);
                    break;
                case "w":
                    LogUtil.w("mini_app", msg);
                    break;
                case "d":
                    LogUtil.d("mini_app", msg);
                    break;
                default:
                    LogUtil.i("mini_app", msg);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上报日志到服务端
     */
    @ActionAnnotation(isAsyn = false)
    @Override
    public void logToServer(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String miniappId = jsonObject.optString("mid");
            String miniappEvent = jsonObject.optString("eid");
            String miniappGroup = jsonObject.optString("gid");

            // mid and eid go into the Event constructor after an empty first value, and gid into
            // its fourth field.
            final Event event = new Event("", miniappId, miniappEvent);
            event.setFourth(miniappGroup);
            DataClick.onEvent(event);
        } catch (Exception e) {

        }
    }

    /**
     * 获取文件信息
     */
    final FileInfo getFileInfo(String path) {
        // Describes a local path; a missing file gives size 0 because File.length returns 0.
        FileInfo info = new FileInfo();
        File file = new File(path);
        info.setPath(path);
        info.setFileSize(file.length());
        info.setFileName(file.getName());
        info.setFileType(FileUtils.getExtensionName(path));
        info.setType(0);
        return info;
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void starttrail(final String callbackId, final String params) {
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        new RxPermissions(mContext).request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(granted -> {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setIsRequestPermission(false);
                    }
                    if (granted) {
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            int duration = jsonObject.optInt("duration");
                            // A duration from 0 to 8 is stored under trailclosetype and the trail
                            // service started; other values reply "Invalid duration". Denied
                            // permission sends nothing.
                            if (duration >= 0 && duration <= 8) {
                                SharePrefsManager.getInstance().putInt("trailclosetype", duration);
                                Intent intent = new Intent(mContext, TrailService.class);
                                intent.putExtra("from", "MiniController");
                                mContext.startService(intent);
                                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                            } else {
                                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("Invalid duration"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void stoptrail(final String callbackId, String params) {
        Intent intent = new Intent(mContext, TrailService.class);
        // Binds to the service to call stopTrail, then unbinds and replies "success".
        // BIND_AUTO_CREATE starts the service if it is not running.
        mContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                TrailService.LocalBinder binder = (TrailService.LocalBinder) service;
                TrailService trailService = binder.getService();
                trailService.stopTrail();
                mContext.unbindService(this);

                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("stop failed"));
            }
        }, Context.BIND_AUTO_CREATE);
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> commenttool(final String callbackId, String shareParams) {
        // Unparsable or empty args fall back to a 1000-character limit with no functions.
        CommentObject commentObject = Jsons.fromJson(shareParams, CommentObject.class);
        if (commentObject == null) {
            commentObject = new CommentObject();
            commentObject.setTextLimited(1000);
            commentObject.setFunctions(new ArrayList<>());
        }
        AddCommentActivity.startActivity(mContext, commentObject, 138);
        return data -> {
            // shouldEscapes is cleared first so the comment data is passed on as it is.
            ResponeUtil.shouldEscapes = false;
            ResponeUtil.callJsNew(mWebview, callbackId, data);
        };
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void showexceptiontip(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("msg");
            // Only a MiniAppActivity host shows the error view; other hosts do nothing.
            if (mContext instanceof MiniAppActivity) {
                ((MiniAppActivity) mContext).showError(msg);
            }
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void openpending(final String callbackId, String params) {
        BacklogListActivity.startActivity(mContext, 1001);
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void opensearch(final String callbackId, String params) {
        int tab = 0;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // tab defaults to 0 when it is missing or the argument does not parse.
            tab = jsonObject.optInt("tab");
        } catch (Exception e) {
            e.getMessage();
        }
        SearchActivity.startActivity(mContext, tab);
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void uploadimg(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String base64Code = jsonObject.optString("base64");
            if (!TextUtils.isEmpty(base64Code)) {
                // Decodes the base64 image, writes it at quality 100 to a cache file, then uploads
                // it from the main thread; success replies with the quoted URL.
                byte[] decodedString = Base64.decode(base64Code, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                File file = FileUtils.newImageCacheFile(mContext);
                if (ImageUtils.writeBitmap(file.getPath(), bitmap, 100)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ServiceManager.getInstance().getFileManager().upload(file.getPath(), false,
                                    new DefaultCallback<String>(mContext) {
                                        @Override
                                        public void onException(int code, String s) {
                                            super.onException(code, s);
                                            if (mContext != null && mContext instanceof AppBaseActivity) {
                                                ((AppBaseActivity) mContext).hideProgressDialog();
                                            }
                                        }

                                        @Override
                                        public void onProgress(Object o, int progress) {
                                        }

                                        @Override
                                        protected void onDataSuccess(String s) {
                                            if (mContext != null && mContext instanceof AppBaseActivity) {
                                                ((AppBaseActivity) mContext).hideProgressDialog();
                                            }
                                            ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(s));
                                        }
                                    });
                        }

                    });
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void shareimg(final String callbackId, String params) {
        ((AppBaseActivity) mContext).showProgressDialog("正在压缩图片");
        // mContext must be an AppBaseActivity, because it is cast before any check. Decoding runs
        // on a worker, and the chat picker opens on the main thread with a type 2 original
        // picture.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String base64Code = jsonObject.optString("base64");
                    if (!TextUtils.isEmpty(base64Code)) {
                        byte[] decodedString = Base64.decode(base64Code, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        File file = FileUtils.newImageCacheFile(mContext);
                        if (ImageUtils.writeBitmap(file.getPath(), bitmap, 100)) {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                    final ForwardMessageVo imageMessageVo = new ForwardMessageVo();
                                    PictureVo pictureVo = new PictureVo();
                                    pictureVo.setWidth(bitmap.getWidth());
                                    pictureVo.setHeight(bitmap.getHeight());
                                    pictureVo.setIsOrigin(true);
                                    pictureVo.setOriginPath(file.getAbsolutePath());
                                    imageMessageVo.setPicture(pictureVo);
                                    imageMessageVo.setType(2);
                                    SelectChatActivity.startActivity(mContext, imageMessageVo);

                                }
                            });
                        } else {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                    ToastUtil.show(mContext, "图片处理失败");
                                }
                            });

                        }
                    } else {
                        ((AppBaseActivity) mContext).hideProgressDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((AppBaseActivity) mContext).hideProgressDialog();
                    ToastUtil.show(mContext, "图片处理失败");
                }
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void getpendingtasknum(final String callbackId, String params) {
        // Replies with the backlog count as a bare number; errors give code 100.
        WorkManagerImp.getInstance().getBacklogNum().compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer num) {
                ResponeUtil.callJsNew(mWebview, callbackId, num);
            }

            @Override
            public void onError(Throwable throwable) {

                ResponeUtil.callAppJs(mWebview, 100, callbackId, "");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @ActionAnnotation(isAsyn = false)
    public void openvc(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // The whole params string is passed along with DEVICE_CODE.
            String DEVICE_CODE = jsonObject.optString("DEVICE_CODE");
            VcService service = Router.getService(VcService.class, "vc");
            if (service != null) {
                service.openMonitor(DEVICE_CODE, params);
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void openportal(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // portalId and appName are required, since getLong and getString throw when absent
                // and nothing opens; splash is optional.
                long portalId = jsonObject.getLong("portalId");
                String appName = jsonObject.getString("appName");
                String splash = null;
                try {
                    splash = jsonObject.getString("splash");
                } catch (Exception e) {
                }

                HomePortalActivity.startActivity(mContext, portalId, appName, splash);

            } catch (JSONException e) {

            }
        }
    }


    @ActionAnnotation(isAsyn = true)
    @Override
    public void sourceCheck(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                // ids go to DownloadMiniCardHelper together with the WebView and callback id, so
                // the helper can reply itself.
                MiniCardsBean miniCardBean = Jsons.fromJson(params, MiniCardsBean.class);
                ArrayList<String> ids = miniCardBean.ids;
                ResultCardBean cardBean = new ResultCardBean();
                cardBean.mWebView=mWebview;
                cardBean.callbackId=callbackId;
                DownloadMiniCardHelper.questDownloadCards(mContext, ids,cardBean);
            }
        } catch (Exception e) {
        }

    }

    @ActionAnnotation(isAsyn = false)
    public void createTable(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String sql_CreateTable = "";
                String tableName = jsonObject.optString("tableName");
                JSONArray columnList = jsonObject.getJSONArray("columnList");
                StringBuilder build = new StringBuilder();
                // Table and column names are wrapped in double quotes: tableName t and columns
                // [{column:a,type:TEXT}] give CREATE TABLE IF NOT EXISTS "t" ("a" TEXT);.
                build.append("CREATE TABLE IF NOT EXISTS " + "\"" + tableName + "\"" + " (");
              /*                                     double REAL  浮点值。
                                                    INTEGER  带符号的整型值。
                                                    TEXT  文本字符串，使用数据库编码（UTF-8，UTF-16BE or UTF-16LE）存储。
                                                    BLOB Blob 数据，完全根据输入存储*/
                if (columnList != null && columnList.length() > 0) {
                    // The closing parenthesis is added after the last column, so an empty column
                    // list leaves the statement unclosed and execSQL fails with an error reply.
                    int length = columnList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject opt = columnList.optJSONObject(i);
                        String column = opt.optString("column");
                        String type = opt.optString("type");
                        build.append("\"");
                        build.append(column);
                        build.append("\"");
                        build.append(" ");
                        build.append(type);
                        if (i == length - 1) {
                            build.append(");");
                        } else {
                            build.append(",");
                        }
                    }
                }

                sql_CreateTable = build.toString();
                DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(sql_CreateTable);
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }
        } catch (Exception e) {
            // Errors reply with code -1 and the quoted exception message.
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }

    }


    public void createTable() {
        DbHelper.getInstance().getDaoMaster().getDatabase().execSQL("");
    }

    @ActionAnnotation(isAsyn = false)
    public void select(final String callbackId, String params) {
        try {

            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String condition = jsonObject.optString("condition");
                //condition中的值以?占位,由args作为绑定参数传入,不直接拼进sql语句
                String[] args = Jsons.fromJson(jsonObject.optString("args", "[]"), String[].class);
                // condition follows the table name as written: "WHERE age > ?" with args ["30"]
                // gives SELECT * FROM people WHERE age > ?, with 30 bound.
                String query_sql = "SELECT * FROM ";
                query_sql += tableName;
                if (!TextUtils.isEmpty(condition)) {
                    query_sql += " " + condition;
                }

                Cursor cursor = DbHelper.getInstance().getDaoMaster().getDatabase().rawQuery(query_sql, args);
                if (null != cursor) {
                    List<Map<String, Object>> result = new ArrayList<>();
                    Map<String, Object> map;
                    // An empty result leaves the cursor after the last row, so the page gets an
                    // empty array.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int columnCount = cursor.getColumnCount();
                        map = new HashMap<>();
                        for (int i = 0; i < columnCount; i++) {
                            String columnName = cursor.getColumnName(i);
                            if (columnName != null) {
                                int type = cursor.getType(i);
                                // Column types are kept: integers as longs, floats as doubles,
                                // strings as is, blobs as base64 without line breaks, nulls as
                                // null.
                                switch (type) {
                                    case Cursor.FIELD_TYPE_NULL:
                                        map.put(columnName, null);
                                        break;
                                    case Cursor.FIELD_TYPE_INTEGER:
                                        map.put(columnName, cursor.getLong(i));
                                        break;
                                    case Cursor.FIELD_TYPE_FLOAT:
                                        map.put(columnName, cursor.getDouble(i));
                                        break;
                                    case Cursor.FIELD_TYPE_STRING:
                                        map.put(columnName, cursor.getString(i));
                                        break;
                                    case Cursor.FIELD_TYPE_BLOB:
                                        map.put(columnName, Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        result.add(map);
                        // Stops at the last row without a second isAfterLast check.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                    //回调给js端的是一个json数组
                    ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));

                }
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }


    @ActionAnnotation(isAsyn = false)
    public void update(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String condition = jsonObject.optString("condition");
                //condition中的值以?占位,由args作为绑定参数传入,不直接拼进sql语句
                String[] args = Jsons.fromJson(jsonObject.optString("args", "[]"), String[].class);
                StringBuilder build = new StringBuilder();
                build.append("UPDATE ");
                build.append(tableName);
                // condition carries the SET and WHERE parts, such as "SET n=? WHERE id=?". Without
                // a condition nothing runs and no reply is sent.
                if (!TextUtils.isEmpty(condition)) {
                    build.append(" " + condition);
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString(), args);
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                }
            }
        } catch (Exception e) {

            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));

        }

    }


    @ActionAnnotation(isAsyn = false)
    public void insert(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                JSONArray listData = jsonObject.optJSONArray("list");
                if (listData == null) {
                    return;
                }
                int length = listData.length();
                if (length <= 0) {
                    return;
                }
                // Each list item becomes one INSERT with its keys as columns and one ? per value:
                // {a:1,b:"x"} gives INSERT INTO t(a,b) VALUES (?,?) bound to "1" and "x". Values
                // are bound as strings through optString.
                for (int position = 0; position < length; position++) {
                    String sql_Key = "";
                    String sql_Value = "";
                    List<Object> bindArgs = new ArrayList<>();
                    StringBuilder build = new StringBuilder();
                    build.append("INSERT INTO ");
                    build.append(tableName);
                    JSONObject data = listData.optJSONObject(position);
                    Iterator<String> itr = data.keys();
                    while (itr.hasNext()) {
                        //遍历json对象的key
                        String key = itr.next();
                        //处理为sql语句中的key格式
                        sql_Key += key + ",";
                        String value = data.optString(key);
                        //value作为绑定参数传入,不直接拼进sql语句
                        sql_Value += "?,";
                        bindArgs.add(value);
                    }
                    //剔除最后的一个","号
                    if (sql_Key.endsWith(",")) {
                        sql_Key = sql_Key.substring(0, sql_Key.length() - 1);
                    }
                    if (sql_Value.endsWith(",")) {
                        sql_Value = sql_Value.substring(0, sql_Value.length() - 1);
                    }
                    build.append("(");
                    build.append(sql_Key);
                    build.append(")");
                    build.append(" VALUES ");
                    build.append("(");
                    build.append(sql_Value);
                    build.append(")");
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString(), bindArgs.toArray());
                }
                // One reply follows all rows; a row that fails stops the loop, keeps the earlier
                // rows and sends the error reply.
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void delete(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                StringBuilder build = new StringBuilder();
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String where = jsonObject.optString("where");
                //where中的值以?占位,由args作为绑定参数传入,不直接拼进sql语句
                String[] args = Jsons.fromJson(jsonObject.optString("args", "[]"), String[].class);
                //DELETE FROM table WHERE where
                build.append("DELETE FROM ");
                build.append(tableName);
                // Without where nothing is deleted and no reply is sent.
                if (!TextUtils.isEmpty(where)) {
                    build.append(" WHERE ");
                    build.append(where);
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString(), args);
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                }
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void sourcecheckpreview(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                MiniCardsBean cardsBean = Jsons.fromJson(params, MiniCardsBean.class);
                ResultCardBean cardBean = new ResultCardBean();
                cardBean.mWebView=mWebview;
                cardBean.callbackId=callbackId;
                // The card id is passed with the WebView and callback id so the helper can reply
                // itself.
                DownloadMiniCardHelper.questExperienceloadCards(mContext, cardsBean.id,cardBean);

            }
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void search(String callbackModel, String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                String key = jsonObject.optString("key");
                int count = jsonObject.optInt("count");
                // A missing or zero count defaults to 3. The count is the total number of hits
                // across memos and schedules.
                if (count == 0) {
                    count = 3;
                }
                if (!TextUtils.isEmpty(key)) {
                    final int searchCount = count;
                    // search runs off the calling thread and answers the callback itself
                    AsyncTask.start(() -> {
                        HomeSearchResultVo homeSearchResultVo = new HomeSearchResultVo();
                        int needCount = searchCount;
                        try {
                            List<MemoVO> memoDetailVos = PersonNoteManage.searchNotes(key,needCount);
                            homeSearchResultVo.setMemoResult(memoDetailVos);
                            // Memos fill the quota first and schedules only take what is left. For
                            // example, with count 3 and 2 memo hits, at most 1 schedule is
                            // requested; with 3 memo hits, schedules are not searched and that
                            // field stays unset.
                            needCount -= memoDetailVos.size();
                            if (needCount > 0) {
                                List<WorkbenchDetailVo> workbenchDetailVos = WorkbenchManager.getSearchSchedules(key, needCount, false);
                                homeSearchResultVo.setWorkbenchResult(workbenchDetailVos);
                            }
                        } catch (Exception e){
                        }
                        // An exception keeps whichever results were already set, and the reply is
                        // still sent.
                        ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(homeSearchResultVo));
                    });
                    // The async task sends the reply, so the "{}" fallback below must be skipped
                    // here. It is reached only for an empty argument, an empty key, or unparsable
                    // JSON.
                    return;
                }
            }
        } catch (Exception e) {

        }
        ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
    }



    /**
     * Opens the meeting screen with request code 144. Missing or zero times are passed through as
     * 0. The returned handler answers later with the created item, or "{}" when the result is
     * null.
     */
    public CallbackHandler<ScheduleModel> createmeeting(final String callbackModel, String s) {
        try {
            MeetInviteVo vo = new MeetInviteVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                vo.setBeginTime(jsonObject.optLong("beginTime"));
                vo.setEndTime(jsonObject.optLong("endTime"));

            }
            // Request codes 144, 142, 143 and 141 differ per create screen, so each screen's
            // result can be told apart on return.
            CreateMeetActivity.startActivity1(mContext, vo.getBeginTime(), vo.getEndTime(), vo.getContent(), 144);
        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }


    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> createremind(final String callbackModel, String s) {
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                long time = jsonObject.optLong("time");
                // Only a positive time makes the reminder a timed send. A missing time (0) or a
                // negative time sends without timing.
                if (time > 0) {
                    vo.setSendTime(time);
                    vo.setIsTimingSend(true);
                } else {
                    vo.setIsTimingSend(false);
                }

                JSONObject jsonExtra = jsonObject.optJSONObject("extra");
                if (jsonExtra != null) {
                    vo.setExtra(jsonExtra.toString());
                }

                JSONArray jsonArray = jsonObject.optJSONArray("users");
                if (jsonArray != null) {
                    vo.setMembers(CommonUtils.parseJson(jsonArray.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }

                // Source 4 is set only when an argument was given; an empty argument opens the
                // screen with a blank vo.
                vo.setFromSource(4);
            }
            // Only JSONException is caught here, so any other exception from building the vo or
            // starting the screen propagates to the caller.
            CreateOrEditTeamRemindActivity.startCreateActivityForResult(mContext, vo, 142);

        } catch (JSONException e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> creatematter(final String callbackModel, String s) {// add 事务
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                String uid = jsonObject.optString("uid");
                String name = jsonObject.optString("name");
                String content = jsonObject.optString("content");
                long time = jsonObject.optLong("time");
                // The time is stored as given, with no positivity check, so a missing time becomes
                // 0.
                vo.setRemindTime(time);

                String type = jsonObject.optString("type");

                // Source 3 and the url extra are set only for type "approve" with a non-empty url;
                // otherwise the source is left as the vo's default.
                if (!TextUtils.isEmpty(type) && type.equals("approve")) {
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", url);
                        vo.setFromSource(3);
                        vo.setExtra(CommonUtils.toJson(map));
                    }
                }
                // A single member is added only when both uid and name are present; one without
                // the other adds no member.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {
                    List<TeamRemindMemberVo> memberVos = new ArrayList<>();
                    memberVos.add(new TeamRemindMemberVo(uid, name));
                    vo.setMembers(memberVos);
                }

                vo.setContent(content);
            }

            CreateOrEditNewRemindActivity.startCreateActivityForResult(mContext, vo, 143);

        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<ScheduleModel> createcalendar(final String callbackModel, String s) {
        try {
            CalendarVo vo = new CalendarVo();
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                vo.setContent(jsonObject.optString("content"));
                vo.setDesc(jsonObject.optString("desc"));
                // optBoolean yields false when wholeDay is missing or is not a boolean.
                vo.setIsWholeDay(jsonObject.optBoolean("wholeDay"));

                long bt = jsonObject.optLong("beginTime");
                vo.setBeginTime(bt);
                long end = jsonObject.optLong("endTime");
                vo.setEndTime(end);

                JSONArray jsonArray = jsonObject.optJSONArray("users");
                if (jsonArray != null) {
                    vo.setMembers(CommonUtils.parseJson(jsonArray.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
            }

            CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, vo, 141);
        } catch (Exception e) {

        }
        return (ScheduleModel result) -> {
            if (result != null) {
                ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(result));
            } else {
                ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void openotherpage(String callbackModel, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            int type = jsonObject.optInt("type");
            long id = jsonObject.optLong("id");
            JSONObject jsonParams = jsonObject.optJSONObject("param");

            int subType = jsonObject.optInt("subType", 0);
            // Unlisted types, including 4, 8, 9, 11 and 12, fall to default and open nothing.
            switch (type) {
                case 2:
                    TeamRemindDetailActivity.startActivity(mContext, id);
                    break;
                case 3:
                    // sigh defaults to 0 when param is absent.
                    int sigh = 0;
                    if (jsonParams != null) {
                        sigh = jsonParams.optInt("sigh");
                    }
                    // For type 3, subType 0 (also the default when missing) opens the remind
                    // detail; any other subType opens the meeting detail, which ignores sigh.
                    if (subType == 0) {
                        MeetRemindDetailActivity.startActivityForSigh(mContext, id, sigh);
                    } else {
                        MeetDetailActivity.startActivity(mContext, id);
                    }
                    break;
                case 5:
                    NewRemindDetailActivity.startActivity(mContext, id);
                    break;
                case 6:
                    HolidayDetailActivity.startActivity(mContext, id);
                    break;
                case 7:
                    TeamScheduleDetailActivity.startActivity(mContext, id,0);
                    break;
                case 10:
                    CalendarDetailActivity.startActivity(mContext, id);
                    break;
                case 13:
                    // Type 13 goes through the router by path, passing the id under
                    // "videoMeetingId".
                    Bundle bundle = new Bundle();
                    bundle.putLong("videoMeetingId", id);
                    new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity")
                            .putExtras(bundle)
                            .start();
                    break;
                case 1:
                    // Memo detail is started from its own calling intent instead of a static
                    // starter.
                    mContext.startActivity(MemoDetailActivity.getCallingIntent(mContext, id));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public void queryschedule(String callbackModel, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String beginTime = jsonObject.optString("begintime");
                String endTime = jsonObject.optString("endtime");
                String title = jsonObject.optString("title");
                String owner = jsonObject.optString("owner");
                JSONArray partner = jsonObject.optJSONArray("partner");
                int type = jsonObject.optInt("type");

                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                // A null DAO session sends no reply.
                if (daoSession != null) {
                    QueryBuilder<WorkbenchEntity> query = daoSession.getWorkbenchEntityDao().queryBuilder();
                    long realBeginTime = 0;
                    if (!TextUtils.isEmpty(beginTime)) {
                        try {
                            // Dates are parsed with TimeUtils' day format; a parse failure leaves
                            // the bound at 0.
                            Date date = TimeUtils.sSimpleDateFormatDay.parse(beginTime);
                            realBeginTime = date.getTime();
                        } catch (Throwable throwable) {

                        }
                    }
                    long realEndTime = 0;
                    if (!TextUtils.isEmpty(endTime)) {
                        try {
                            Date date = TimeUtils.sSimpleDateFormatDay.parse(endTime);
                            // include the whole end day
                            realEndTime = date.getTime() + 24 * 60 * 60 * 1000;
                        } catch (Throwable throwable) {

                        }
                    }

                    // A value of 0 means the date was absent or did not parse, and that bound is
                    // then not applied. Both comparisons are strict: a record starting exactly at
                    // midnight of begintime is excluded.
                    if (realBeginTime > 0) {
                        query.where(WorkbenchEntityDao.Properties.StartTime.gt(realBeginTime));
                    }
                    if (realEndTime > 0) {
                        query.where(WorkbenchEntityDao.Properties.EndTime.lt(realEndTime));
                    }
                    // The page's type values are mapped to different stored WorkbenchType values
                    // (1→3, 2→5, 3→2, 4→10). Any other type, including a missing one (0), adds no
                    // type filter.
                    if (type == 1) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(3));
                    } else if (type == 2) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(5));
                    } else if (type == 3) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(2));
                    } else if (type == 4) {
                        query.where(WorkbenchEntityDao.Properties.WorkbenchType.eq(10));
                    }

                    List<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();
                    // Every row matching the database filters is loaded, then title, owner and
                    // partner are applied in memory as substring matches.
                    List<WorkbenchEntity> workbenchEntities = query.build().list();
                    if (workbenchEntities != null && workbenchEntities.size() > 0) {
                        for (WorkbenchEntity workbenchEntity : workbenchEntities) {
                            workbenchDetailVos.add(WorkbenchMapper.INSTANCE.dbToVo(workbenchEntity));
                        }
                    }
                    // With no matching rows the empty list is still serialised, so the page gets
                    // an empty array rather than "{}".
                    if (workbenchDetailVos.size() > 0) {

                        List<WorkbenchDetailVo> results = new ArrayList<>();
                        results.addAll(workbenchDetailVos);

                        for (WorkbenchDetailVo result : workbenchDetailVos) {
                            if (!TextUtils.isEmpty(title) && (TextUtils.isEmpty(result.getTitle()) || !result.getTitle().contains(title))) {
                                // Removal happens on the copy "results" while the loop walks the
                                // untouched original list, so the loop never changes the list it
                                // is walking. A record that fails any filter is dropped once and
                                // skips the remaining checks.
                                results.remove(result);
                                continue;
                            }
                            if (!TextUtils.isEmpty(owner) && (TextUtils.isEmpty(result.getFromUser()) || !result.getFromUser().contains(owner))) {
                                results.remove(result);
                                continue;
                            }
                            // Every non-empty partner entry must appear as a substring of
                            // getTeamJoiners(); one missing entry drops the record. Empty entries
                            // are ignored, so a partner array of only empty strings keeps
                            // everything.
                            if (partner != null && partner.length() > 0) {
                                boolean isContain = true;
                                for (int i = 0; i < partner.length(); i++) {
                                    String temp = partner.getString(i);
                                    if (!TextUtils.isEmpty(temp) && (TextUtils.isEmpty(result.getTeamJoiners()) || !result.getTeamJoiners().contains(temp))) {
                                        isContain = false;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    results.remove(result);
                                }
                            }
                        }
                        ResponeUtil.callJsNew(mWebview, callbackModel, CommonUtils.toJsonExpose(results));
                    } else {
                        ResponeUtil.callJsNew(mWebview, callbackModel, CommonUtils.toJsonExpose(workbenchDetailVos));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getAuthedCardIds(String callbackModel, String params) {
        LogUtil.releasePrint("minisdk===","getAutherCardIds");
        // Replies with the app id of every stored small app, or an empty array when none are
        // stored.
        List<SmallAppEntity> smallAppEntities= DatabaseManager.getInstance().getDbSmallAppManager().queryAll();
        List<Integer> appIds=new ArrayList<>();
        if(!CollectionsUtil.isEmpty(smallAppEntities)){
            for (SmallAppEntity item:smallAppEntities
                 ) {
                appIds.add(item.getAppId());
            }
        }
        ResponeUtil.callJsNew(mWebview, callbackModel, Jsons.toJson(appIds));
        LogUtil.releasePrint("minisdk===","getAutherCardIds_end==="+Jsons.toJson(appIds));
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void showBottomModal(String callbackModel, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonParams = new JSONObject(params);
                String title = jsonParams.optString("title");
                JSONArray items = jsonParams.optJSONArray("items");
                MiniCardPopBean miniCardPopBean = new MiniCardPopBean();
                miniCardPopBean.title = title;
                ArrayList<PopActionBean> actionBeans = new ArrayList<PopActionBean>();
                // Each item must be a JSON object; any other element makes the cast throw, the
                // exception is swallowed, and no popup is shown.
                if (items != null && items.length() > 0) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject datum = (JSONObject) items.get(i);
                        PopActionBean popActionBean = new PopActionBean();
                        popActionBean.label = datum.optString("label");

                        popActionBean.icon = datum.optString("icon");
                        popActionBean.base64 = datum.optString("base64");
                        if (!TextUtils.isEmpty(popActionBean.base64)) {

                        }
                        actionBeans.add(popActionBean);
                    }
                }
                miniCardPopBean.items = actionBeans;

                // The popup lists the items' labels and icons; a tap sends back the item at that
                // index.
                MiniCardPopWindow miniCardPopWindow = MiniCardPopWindow.newInstance(mContext, miniCardPopBean, true);
                miniCardPopWindow.setOnItemClickLister(new MiniCardPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(int index) {
                        try {
                            // The reply is the raw item object at the tapped index, so the page
                            // gets back every field it sent, not only label and icon.
                            ResponeUtil.callJsNew(mWebview, callbackModel, items.getJSONObject(index).toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                // Shown on the activity's decor view; mContext must be an Activity with a window
                // at this point.
                miniCardPopWindow.showAtBottom(mContext.getWindow().getDecorView(), "");
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<Boolean>> openBluetoothAdapter(final String callbackModel, String s) {
        try {
            BlueToothUtils.bleBeforeCheck(mContext, mWebview,callbackModel);
            // mContext is cast to FragmentActivity for every Bluetooth call; another Activity type
            // throws ClassCastException, which each method's catch handles.
            BlueToothManager.openAdapter((FragmentActivity) mContext, true);
            // True is sent with code 200 right after the open request. The returned handler
            // forwards later results with their own code, so the page may get more than one reply
            // on this id.
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<Boolean>> closeBluetoothAdapter(final String callbackModel, String s) {
        try {
            BlueToothManager.closeAdapter((FragmentActivity) mContext, true);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, true);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the reply is "{}" without a status code, unlike the coded error replies
            // of the other Bluetooth actions.
            ResponeUtil.callJsNew(mWebview, callbackModel, "{}");
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };
    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBluetoothAdapterState(final String callbackModel, String s) {
        try {
            // The method is already marked as needing API 18, so this check only matters if it is
            // called below that level; code 10009 is the error code for that case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BleAdapterStateBean results = BlueToothManager.getAdapterState((FragmentActivity) mContext);
                ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(results));
            } else {
                ResponeUtil.callAppJs(mWebview, 10009, callbackModel, "系统版本低于 5.0 不支持 BLE。");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10009, callbackModel, "{}");
        }

    }


    @ActionAnnotation(isAsyn = true)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CallbackHandler<BleJsResultInfo<String>> onadapterstatechange(final String callbackModel, String s) {
        // Registers only a listener: nothing is sent now, and each state change arrives through
        // the returned handler.
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<BleJsResultInfo<String>> startBluetoothDevicesDiscovery(final String callbackModel, String s) {

        try {
            // With params, the scan options come from the page and no immediate reply is sent, so
            // results arrive only through the handler. Without params, default options are used
            // and true is sent at once.
            if (!TextUtils.isEmpty(s)) {
                BleCallBackBean bleCallBackBean = Jsons.fromJson(s, BleCallBackBean.class);
                BlueToothManager.startDevicesDiscovery((FragmentActivity) mContext, bleCallBackBean);

            } else {
                BleCallBackBean bleCallBackBean = new BleCallBackBean();
                BlueToothManager.startDevicesDiscovery((FragmentActivity) mContext, bleCallBackBean);
                ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 10008 is the error code used by the discovery and device queries; the body is "{}".
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }
        return integerBleJsResultInfo -> {
            ResponeUtil.callAppJs(mWebview, integerBleJsResultInfo.code, callbackModel, Jsons.toJson(integerBleJsResultInfo.data));
        };

    }


    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void stopBluetoothDevicesDiscovery(final String callbackModel, String s) {
        try {
            BlueToothManager.stopDevicesDiscovery((FragmentActivity) mContext);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(true));
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }

    @ActionAnnotation(isAsyn = true)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBluetoothDevices(final String callbackModel, String s) {
        try {

            // The reply is sent from the listener when the list is delivered, not when this method
            // returns.
            BlueToothManager.getBluetoothDevices((FragmentActivity) mContext, new BlueToothManagerClient.ScanDeviceLister() {
                @Override
                public void getDeviceList(List<BleToothScanResultBean> mDeviceList) {
                    DeviceslistBean deviceslistBean = new DeviceslistBean();
                    deviceslistBean.devices = mDeviceList;
                    ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(deviceslistBean));
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }

    @ActionAnnotation(isAsyn = false)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getConnectedDevices(final String callbackModel, String s) {
        try {
            DeviceslistBean deviceslistBean = BlueToothManager.getConnectedDevices((FragmentActivity) mContext);
            ResponeUtil.callAppJs(mWebview, 200, callbackModel, Jsons.toJson(deviceslistBean));
        } catch (Exception e) {
            e.printStackTrace();
            ResponeUtil.callAppJs(mWebview, 10008, callbackModel, "{}");
        }

    }


    /**
     * 建立蓝牙低功耗连接, 结果通过返回的回调通知
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> createBLEConnection(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                // Starting the connection sends nothing at once; results come through the handler.
                // Empty params start nothing.
                BlueToothManager.createBLEConnection ( (FragmentActivity) mContext, bean.deviceId );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 断开蓝牙低功耗连接, 未传参数时以空设备id断开
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> closeBLEConnection(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                // Either branch replies true once the close call returns.
                BlueToothManager.closeBLEConnection ( (FragmentActivity) mContext, bean.deviceId );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( Boolean.valueOf ( true ) ) );
            } else {
                BlueToothManager.closeBLEConnection ( (FragmentActivity) mContext, "" );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( Boolean.valueOf ( true ) ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 获取蓝牙设备的服务列表
     */
    @ActionAnnotation ( isAsyn = false )
    @RequiresApi ( api = 21 )
    public void getBLEDeviceServices(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                ArrayList<DeviceServiceBean> services = BlueToothManager.getBLEDeviceServices ( (FragmentActivity) mContext,
                        bean.deviceId );
                // Replies {"services": [...]} with code 200; empty params send nothing.
                HashMap dataMap = new HashMap<> ();
                dataMap.put ( "services", services );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( (Object) dataMap ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
    }

    /**
     * 获取蓝牙设备某个服务的特征值列表
     */
    @ActionAnnotation ( isAsyn = false )
    @RequiresApi ( api = 18 )
    public void getBLEDeviceCharacteristics(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                ArrayList<ServiceCharacteristcsBean> characteristics = BlueToothManager.getBLEDeviceCharacteristics ( (FragmentActivity) mContext,
                        bean.deviceId, bean.serviceId );
                // Replies {"characteristics": [...]} for the given device and service.
                HashMap dataMap = new HashMap<> ();
                dataMap.put ( "characteristics", characteristics );
                Log.e ( "ble", "characteristics=" + Jsons.toJson ( (Object) dataMap ) );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( (Object) dataMap ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
    }

    /**
     * 读取蓝牙特征值
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> readBLECharacteristicValue(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.readBLECharacteristicValue ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicRead(CharacteristicResultBean result, Object o) {
                        super.onCharacteristicRead ( result, o );
                        // Each read result is sent with code 200 under callbackId.
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( result ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 写入蓝牙特征值
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> writeBLECharacteristicValue(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.writeBLECharacteristicValue ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicWrite(boolean success, Object o) {
                        super.onCharacteristicWrite ( success, o );
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId,
                                Jsons.toJson ( Boolean.valueOf ( success ) ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            // On failure the body is empty rather than "{}".
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 监听蓝牙特征值变化, 变化时同时触发 onBLECharacteristicValueChange 事件
     */
    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> notifyBLECharacteristicValueChange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.notifyBLECharacteristicValueChange ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicChanged(CharacteristicResultBean result, Object o) {
                        super.onCharacteristicChanged ( result, o );
                        // Each change replies again on callbackId, so the page receives repeated
                        // replies under one id.
                        ResponeUtil.callJsOnEvent ( mWebview, 200, "onBLECharacteristicValueChange",
                                Jsons.toJson ( result ) );
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( result ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> onblecharacteristicvaluechange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                // Registers with the device and characteristic from bean; changes arrive through
                // the handler.
                BlueToothManager.onblecharacteristicvaluechange ( (FragmentActivity) mContext, bean );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> onbleconnectionstatechange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                // Passes the device id and the connected flag from bean.
                BlueToothManager.onbleconnectionstatechange ( (FragmentActivity) mContext, bean.deviceId, bean.connected );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 返回文件服务地址(去掉结尾的 /)和端口
     */
    @ActionAnnotation ( isAsyn = false )
    public void getappconfig(String callbackId, String params) {
        MyHostInfoVo hostInfo = new MyHostInfoVo ();
        hostInfo.url_host = Constants.URL_FILE;
        hostInfo.allot_port = Constants.ALLOT_PORT;
        if (!TextUtils.isEmpty ( hostInfo.url_host ) && hostInfo.url_host.endsWith ( "/" )) {
            hostInfo.url_host = hostInfo.url_host.substring ( 0, hostInfo.url_host.length () - 1 );
        }
        ResponeUtil.callJsNew ( mWebview, callbackId, Jsons.toJson ( hostInfo ) );
    }

    /**
     * 预览卡片
     */
    @ActionAnnotation ( isAsyn = true )
    public void previewcard(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                PreViewCardBean bean = Jsons.fromJson ( params, PreViewCardBean.class );
                SmallAppInfo info = new SmallAppInfo ();
                // cardId, versionId and componentSymbol are copied into a SmallAppInfo used to
                // open the card.
                info.setAppId ( bean.cardId );
                info.versionId = bean.versionId;
                SmallAppInfo.ConfigBean config = new SmallAppInfo.ConfigBean ();
                config.setComponentSymbol ( bean.componentSymbol );
                info.setConfig ( config );
                AppCommonUtils.startMiniAppCard ( mContext, info );
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上传文件
     *     url  请求url
     *     headers map
     *     filePath 要上传的文件地址
     *     name 文件名
     *     data  Map 请求的附加数据
     */
    @ActionAnnotation ( isAsyn = false )
    public void uploadFile(String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject ( params );
            Map<String, String> header = new HashMap<> ();
            Map<String, String> data = new HashMap<> ();
            String url = obj.optString ( "url" );
            String filePath = obj.optString ( "filePath" );
            String fileName = obj.optString ( "name" );
            // data 非必要 可以没有
            JSONObject object = obj.optJSONObject ( "data" );
            if (object != null) {
                data = Jsons.fromJson ( object.toString (), new TypeToken<Map<String, String>> () {
                }.getType () );
            }
            // header 获取传递上来的头信息
            JSONObject headerObject = obj.optJSONObject ( "headers" );
            if (headerObject != null) {
                header = Jsons.fromJson ( headerObject.toString (), new TypeToken<Map<String, String>> () {}.getType() );
            }

            // data and headers default to empty maps when absent.
            uploadSingleFile ( callbackId, url, header, data, filePath, fileName );
        } catch (Exception e) {
        }
    }


    private void uploadSingleFile(String id, String url, Map<String, String> headers, Map<String, String> data,
                               String filePath, String fileName) {
        // FileInfo describes the local file and carries the server body or error text in its data;
        // the reply code is the HTTP status.
        final FileInfo fileInfo = new FileInfo ();
        File file = new File ( filePath );
        fileInfo.setPath ( filePath );
        fileInfo.setFileSize ( file.length () );
        fileInfo.setFileName ( file.getName () );
        fileInfo.setFileType ( com.belrebex.minisinglesdk.utils.FileUtils.getExtensionName ( filePath ) );
        fileInfo.setType ( 0 );

        ServiceManager.getInstance ().getFileManager ().uploadUrlFile ( headers, data, fileName, url, filePath, new ApiCallback<Response> () {
            @Override
            public void onDataReceived(Response response) {
                // The result is dropped when the activity is gone or destroyed.
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed ()) {
                    return;
                }
                if (response != null) {
                    String bodystr = null;
                    // Bodies are read for 200, 400, 401 and 500; other statuses close the body
                    // unread and report 上传失败 as data.
                    if (response.code ()==HttpURLConnection.HTTP_OK || response.code ()==HttpURLConnection.HTTP_BAD_REQUEST || response.code ()==HttpURLConnection.HTTP_UNAUTHORIZED || response.code ()==HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        ResponseBody body = response.body ();
                        try {
                            bodystr = new String ( body.bytes (), "utf-8" );
                        } catch (IOException e) {
                        }
                        if (BuildConfig.DEBUG) {
                            LogUtils.log ( bodystr );
                        }
                    } else if (response.body () != null) {
                        response.body ().close ();
                    }
                    if (TextUtils.isEmpty ( bodystr )) {
                        bodystr = "上传失败";
                    }
                    fileInfo.setData ( bodystr );
                    ResponeUtil.callAppJs ( mWebview, response.code (), id, Jsons.toJson ( fileInfo ) );
                } else {
                    fileInfo.setData ( "上传失败" );
                    ResponeUtil.callAppJs ( mWebview, -1, id, Jsons.toJson ( fileInfo ) );
                }
            }

            @Override
            public void onException(int i, String s) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed ()) {
                    return;
                }
                fileInfo.setData ( s );
                ResponeUtil.callAppJs ( mWebview, i, id, Jsons.toJson ( fileInfo ) );
            }

            @Override
            public void onProgress(Object o, int i) {

            }
        } );
    }

    /**
     * 打开卡片
     */
    @ActionAnnotation ( isAsyn = false )
    public void openCard(String id, String params) {
        try {
            JSONObject obj = new JSONObject ( params );
            int appId = obj.optInt ( "appId" );
            // appId takes precedence; lowercase appid is read when appId is missing or 0.
            if (appId == 0) {
                appId = obj.optInt ( "appid" );
            }

            SmallAppEntity smallAppById = DatabaseManager.getInstance ()
                    .getDbSmallAppManager ().getSmallAppById(appId);
            if (smallAppById != null) {
                SmallAppInfo info = FunctionMapper.INSTANCE.dbToVo (smallAppById);
                AppCommonUtils.startMiniAppCard (mContext,info );
            } else {
                com.belrebex.minisinglesdk.utils.ToastUtil.show(mContext, "卡片不存在或暂无权限");
            }

        } catch (Exception e) {
        }
    }


    private void upLoadAllFile(String callbackId, String url, Map<String, String> headers, String[] filePaths, String partName) {
        // The progress dialog is hidden unless the activity is finishing; success replies with the
        // FileInfo list, failure with the error code and message.
        MiniAppUtils.uploadAllFile ( headers, url,
                filePaths, null, partName,
                new com.belrebex.minisinglesdk.coreinterface.ApiCallback<List<FileInfo>> () {

                    @Override
                    public void onDataReceived(List<FileInfo> infos) {
                        if (mContext instanceof AppBaseActivity) {
                            if (!((AppBaseActivity) mContext).isFinished ()) {
                                ((AppBaseActivity) mContext).hideProgressDialog ();
                            }
                        }
                        ResponeUtil.callMiniJsNew ( mWebview, callbackId, infos );
                    }

                    @Override
                    public void onProgress(Object o, int i) {

                    }

                    @Override
                    public void onException(int i, String s) {
                        if (mContext instanceof AppBaseActivity) {
                            if (!((AppBaseActivity) mContext).isFinished ()) {
                                ((AppBaseActivity) mContext).hideProgressDialog ();
                            }
                        }
                        ResponeUtil.callAppJs ( mWebview, i, callbackId, s );
                    }
                } );

    }

    /**
     * 无返回参数 跳转到settings页面
     */
    @ActionAnnotation ( isAsyn = false )
    public void opensetting(String id, String params) {
        SettingActivity.startActivity ( mContext);
    }

    /**
     * 无返回参数 跳转到安全设置页面
     */
    @ActionAnnotation ( isAsyn = false )
    public void opensafesetting(String id, String params) {
        SafeSettingActivity.start ( mContext );
    }
    /**
     * 无返回参数 跳转到意见反馈
     */
    @ActionAnnotation ( isAsyn = false )
    public void openfeedback(String id, String params) {
        int appId = 10007;
        try {
            JSONObject obj = new JSONObject ( params );
            appId = obj.optInt ( "appId" );
        } catch (Exception e) {
        }
        // The id read from params is passed to startApp.
        AppCommonUtils.startApp ( mContext, appId);
    }

    /**
     * 无返回参数 跳转到意见反馈
     */
    @ActionAnnotation ( isAsyn = false )
    public void feedback(String id, String params) {
        FeedbackActivity.startActivity( mContext);
    }
    /**
     * 无返回参数 跳转到消息盒子
     */
    @ActionAnnotation ( isAsyn = false )
    public void openmessagebox(String id, String params) {
        MessageBoxBaasActivity.startActivity ( mContext );
    }

    @ActionAnnotation ( isAsyn = false )
    public void islogin(String id, String params) {
        Map dataMap = new HashMap();
        // Replies {"isLogin": true or false} through the core jsbridge ResponeUtil.
        dataMap.put ( "isLogin", AccountManager.getInstance().isLogin());
        com.belrebex.core.common.jsbridge.ResponeUtil.callJsNew ( mWebview, id, CommonUtils.toJson ( dataMap ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<PositionVo> selectaddress(String id, String params) {
        // A null position replies "[]"; otherwise the exposed fields of the position are sent.
        PositionSendActivity.startActivityForResult ( mContext, 151 );
        return positionVo -> {
            if (positionVo != null) {
                ResponeUtil.callMiniJsNew ( mWebview, id, CommonUtils.toJsonExpose ( positionVo ) );
            } else {
                ResponeUtil.callMiniJsNew ( mWebview, id, "[]" );
            }
        };
    }

    /**
     * 检查是否获取定位权限
     */
    @ActionAnnotation ( isAsyn = false )
    public void checkifhaslocationauthority(String id, String params) {

        Map dataMap = new HashMap();
        // Reports true only when both coarse and fine location are granted.
        dataMap.put ( "LocationServicesEnabled", CommonUtils.hasPermission( Manifest.permission.ACCESS_COARSE_LOCATION )
                && CommonUtils.hasPermission(  Manifest.permission.ACCESS_FINE_LOCATION ) );

        ResponeUtil.callJsNew ( mWebview, id, CommonUtils.toJson ( dataMap ) );

    }



    /**
     * 录制视频
     */
    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<VedioVo> recordvideo(String id, String params) {

        int time = 0;
        try {
            JSONObject obj = new JSONObject ( params );
            time = obj.optInt ( "time" );
        } catch (Exception e) {
        }

        // Cancelling replies {"code":"404","message":...} through the callback given to
        // VedioActivity, separately from the handler; a null video replies "[]".
        VedioActivity.startFrontActivity ( mContext, time, 152, new com.belrebex.base.core.Callback () {
            @Override
            public void call() {
                Map<String, String> error = new HashMap<> ();
                error.put ( "code", "404" );
                error.put ( "message", "用户取消录制" );
                ResponeUtil.callJsNew ( mWebview, id, Jsons.toJson ( error ) );
            }
        } );

        return vedioVo -> {
            if (vedioVo != null) {
                ResponeUtil.callMiniJsNew ( mWebview, id, CommonUtils.toJsonExpose ( vedioVo ) );
            } else {
                ResponeUtil.callMiniJsNew ( mWebview, id, "[]" );
            }
        };

    }

    /**
     * 打开语音搜索
     */
    @ActionAnnotation ( isAsyn = false )
    public void openvoicesearch(String id, String params) {
        VoiceSearchActivity.startActivity ( mContext );
    }

    /**
     * 根据dp转像素
     */
    @ActionAnnotation ( isAsyn = false )
    public void dp2px(String id, String params) {
        Map<String,String> data=new HashMap<>();
        try {
            JSONObject obj = new JSONObject ( params );
            int dp = obj.optInt ( "dp" );
            // px is sent as a string; unparsable arguments reply with an empty object.
            data.put ( "px",CommonUtils.dp2px ( dp )+"");
        } catch (Exception e) {
        }

        ResponeUtil.callJsNew ( mWebview, id, Jsons.toJson ( data ) );
    }

    /**
     * Accepted but does nothing and sends no reply.
     */
    @Override
    @ActionAnnotation ( isAsyn = false )
    public void contentLoaded(String id, String params) {
    }

    /**
     * Accepted but does nothing and sends no reply.
     */
    @ActionAnnotation ( isAsyn = false )
    public void getsmallappinfo(String id, String params) {
    }

    /**
     * Accepted but does nothing and sends no reply.
     */
    @Override
    @ActionAnnotation ( isAsyn = false )
    public void locate(String id, String params) {
    }

    /**
     * Accepted but does nothing and sends no reply.
     */
    @ActionAnnotation ( isAsyn = false )
    public void menu(String id, String params) {
    }

    /**
     * Accepted but does nothing and sends no reply.
     */
    @ActionAnnotation ( isAsyn = true )
    public void showworkunionbar(String id, String params) {
    }
}
