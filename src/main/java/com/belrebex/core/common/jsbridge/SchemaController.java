/*
 * Maps action names called from a web page onto native Android work: opening screens, showing
 * dialogs, uploading and downloading files, recording audio and reading account, network and
 * permission state. Each public method marked with ActionAnnotation takes a callback id and a JSON
 * argument string. Some actions return a String straight back. Others reply later through
 * ResponeUtil.callJsNew or callAppJs, or return a CallbackHandler whose onCallback sends the reply
 * when it is invoked with a result. Every action shares the host Activity and ProxyWebview given
 * to the constructor, and the audio fields carry recording and playback state across the record
 * and play actions. Most actions catch their own parse errors, so bad input usually means no reply
 * at all.
 */
package com.belrebex.core.common.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.LocationManager;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.utils.ClickUtils;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.document.DocumentAssistantActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.setting.activity.FeedbackActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.uban.Constants;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;
import com.google.gson.Gson;
import com.belrebex.base.core.share.TencentManager;
import com.belrebex.base.core.share.WeixinManager;
import com.belrebex.base.core.widget.dialog.ShareDialog;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import java.io.File;
import java.net.URLEncoder;
import java.util.UUID;
import android.media.ExifInterface;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.timepicker.DateAndCustomDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.widget.dialog.MultiSelectListDialog;
import com.belrebex.core.widget.dialog.PickerDialog;
import com.belrebex.core.widget.dialog.SelectDialog;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import java.util.Calendar;
import java.util.Collections;
import java.util.TreeMap;
import android.util.Base64;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.StringThreePickerDialog;
import com.belrebex.base.core.widget.timepicker.StringTwoPickerDialog;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.BaseWebviewFragment;
import com.belrebex.core.common.RootWebViewFragment;
import com.belrebex.core.common.jsbridge.model.CompanyVo;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.camera.CameraMarkUtils;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.widget.CascadeActivity;
import de.greenrobot.event.EventBus;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.qoffice.biz.activity.ActivityDetailActivity;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.contacts.InviteActivity;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.OutsideActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.redpacket.PacketRecordsActivity;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.workbench.holiday.HolidayDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetingListActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.newremind.NewRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import io.reactivex.observers.DisposableObserver;
import java.util.LinkedHashMap;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.qoffice.biz.autograph.AutographActivity;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.open.ui.PickAreaActivity;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.qoffice.biz.redpacket.SendSinglePacketActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.video.ui.CameraActivity;
import com.belrebex.qoffice.file.model.FileInfo;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.IAudioListener;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.autograph.MarkUtils;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.PdfPageData;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.login.DataTranslateActivity;
import com.belrebex.qoffice.biz.login.InputPhoneActivity;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.videoplayer.FullPlayActivity;
import com.belrebex.qoffice.biz.work.ManagerWorkActivity;
import com.belrebex.qoffice.biz.work.MoreToolsActivity;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.MailManagerService;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.widget.LinearLayout;
import com.belrebex.base.core.Callback;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.common.jsbridge.model.BaseInfo;
import com.belrebex.core.common.jsbridge.model.LoginUserInfo;
import com.belrebex.core.common.jsbridge.model.OrgInfo;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventToEditPortal;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.miniapp.MiniAppActivity;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity;
import com.belrebex.qoffice.biz.im.MessageBoxBaasActivity;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.open.team.data.OpenTeamManager;
import com.belrebex.qoffice.biz.open.team.data.TeamApiWrapper;
import com.belrebex.qoffice.biz.report.ScanCodeActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;
import com.belrebex.qoffice.biz.setting.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.SafeSettingActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.router.service.ShengWangService;

public class SchemaController extends BaseController {
    /**
     * Host activity used to launch every screen, build every dialog and read resources. close and
     * the team-dissolve flow finish it, and several handlers cast it to AppBaseActivity to show or
     * hide a progress dialog.
     */
    Activity mContext;
    /**
     * Page that receives the replies. getlocation's handler checks it for null before replying,
     * and the other call sites use it as given.
     */
    ProxyWebview mWebview;
    /**
     * Wall-clock milliseconds at which recording last started or resumed. pauseRecord and
     * stopRecord add the time since this mark to audioRecordTime.
     */
    private long audioStartTime;
    /**
     * Recorded milliseconds so far. For example, start at 0, pause at 4000, resume at 10000 and
     * stop at 13000 give 4000 + 3000 = 7000. onCompletion overwrites it with the recorder's own
     * duration.
     */
    private long audioRecordTime;
    /**
     * Output path of the current recording. It is set from the value record() returns, replaced by
     * the path onCompletion reports, and read by stopRecord for its reply.
     */
    private String audioRecordPath;
    /**
     * Url of the last playAudio call. pauseAudio, resumeAudio and stopAudio act on this value, so
     * they affect only the most recently started playback.
     */
    private String audioPlayPath;

    /**
     * Stores the host and the page without checking them. Most actions dereference mContext
     * directly, so both are expected to stay valid for the controller's lifetime.
     */
    public SchemaController(Activity context, ProxyWebview webview) {
        mContext = context;
        mWebview = webview;
    }

    /**
     * Synchronous: returns {"version":"1.3.8"} as a fixed value and ignores callbackId and args.
     */
    @ActionAnnotation(isAsyn = false)
    public String getversion(final String callbackId, final String args) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("version", "1.3.8");
        return CommonUtils.toJson(param);
    }

    /**
     * Synchronous: returns {"id": ...} holding the device identifier from CommonUtils.getImei,
     * read fresh on each call. args is ignored.
     */
    @ActionAnnotation(isAsyn = false)
    public String getidentification(final String callbackId, final String args) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", CommonUtils.getImei(mContext));
        return CommonUtils.toJson(param);
    }

    /**
     * Synchronous: returns a JSON array of every key in the actions map inherited from
     * BaseController, in that map's iteration order, so the page can see which names this bridge
     * accepts.
     */
    @ActionAnnotation(isAsyn = false)
    public String getallmethod(final String callbackId, final String args) {
        List<String> list = new ArrayList<String>();
        Iterator<String> it = actions.keySet().iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return CommonUtils.toJson(list);
    }

    /**
     * Opens the document assistant. listtype 1 passes the NEWCREATE source, and any other
     * listtype, or empty args, passes SCHEMACONTROLLER. Non-empty args that fail to parse open
     * nothing, because the catch is reached before any start call.
     */
    @ActionAnnotation(isAsyn = false)
    public void opendocumentassistant(final String callbackId, final String args) {
        if(!TextUtils.isEmpty(args)){
            try {
                JSONObject param = new JSONObject(args);
                int listType = param.optInt("listtype");
                if(listType == 1){
                    DocumentAssistantActivity.startActivity(mContext, "NEWCREATE");
                }else{
                    DocumentAssistantActivity.startActivity(mContext, "SCHEMACONTROLLER");
                }
            } catch (Exception e) {
            }
        }else{
            DocumentAssistantActivity.startActivity(mContext, "SCHEMACONTROLLER");
        }
    }

    /**
     * 是否拥有通话记录和浮窗权限
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = false)
    public String hascallpermision(final String callbackId, final String args) {
        // Before Android M there is no runtime overlay permission to check, so "true" is returned
        // straight away. The answer is the text "true" or "false", not a JSON boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when READ_CALL_LOG is not granted and the device runs Android P or later. Below
            // P it stays false, so only the overlay check decides the answer.
            boolean hasCallLogPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtils.hasPermission(Manifest.permission.READ_CALL_LOG);
            // A missing overlay grant alone, or a missing call log grant on P or later, gives
            // "false". Only when both are satisfied does the method return "true".
            if (!Settings.canDrawOverlays(mContext) || hasCallLogPermission) {
                return "false";
            }
            return "true";
        }
        return "true";
    }

    /**
     * 申请通话记录和浮窗权限权限
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = false)
    public void requestcallpermision(final String callbackId, final String args) {
        // Below Android M nothing happens and no dialog appears. The page gets no reply in any
        // branch, because this action returns void and never calls back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same test as in hascallpermision: true means the call log permission still has to be
            // requested, which can only happen on Android P or later.
            boolean hasCallLogPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtils.hasPermission(Manifest.permission.READ_CALL_LOG);

            CommonDialog dialog = new CommonDialog(mContext);
            // On confirm, a missing call log permission is requested first and the overlay
            // settings follow. Otherwise the overlay settings page opens at once.
            dialog.setConfirmListener(() -> {
                if (hasCallLogPermission) {
                    // setIsRequestPermission(true) here is paired with false as soon as the
                    // permission result arrives, whether it was granted or not. Hosts that are not
                    // AppBaseActivity skip both calls.
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setIsRequestPermission(true);
                    }
                    RxPermissions rxPermissions = new RxPermissions(mContext);
                    rxPermissions.request(Manifest.permission.READ_CALL_LOG).subscribe(isOK -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }
                        if (isOK) {
                            // The overlay settings page opens only when drawing over other apps
                            // isn't already allowed, so a user who granted both sees no second
                            // screen.
                            if (!Settings.canDrawOverlays(mContext)) {
                                AppCommonUtils.startOverlay(mContext);
                            }
                        } else {
                            // A denied call log request goes to handleNoPermision with a reason
                            // text. Confirming that prompt still leads to the overlay page when
                            // needed, and cancelling does nothing further.
                            AppCommonUtils.handleNoPermision(mContext, "开启通话记录权限才能正常使用来电识别", new IPermissionBack() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    if (!Settings.canDrawOverlays(mContext)) {
                                        AppCommonUtils.startOverlay(mContext);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // In this branch the call log check passed, so only the overlay page is
                    // opened. It opens without checking canDrawOverlays first.
                    AppCommonUtils.startOverlay(mContext);
                }
            });
            dialog.setTitle(mContext.getString(R.string.setting_call_h), mContext.getString(R.string.set_alert_permission));
            dialog.setConfirmText(mContext.getString(R.string.go_to_setting));
            dialog.show();
        }
    }

    /**
     * Synchronous: returns 1 when args names a registered action under "method", otherwise 0.
     * Empty args, bad JSON and an empty name all give 0.
     */
    @ActionAnnotation(isAsyn = false)
    public int checkmethod(final String callbackId, final String args) {
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject param = new JSONObject(args);
                String action = param.optString("method");
                if (!TextUtils.isEmpty(action)) {
                    // The name is lowercased before the lookup, so "OpenUrl" and "openurl" search
                    // for the same key.
                    MethodDescription description = actions.get(action.toLowerCase());
                    if (description != null) {
                        return 1;
                    }
                }
            } catch (JSONException e) {
            }
        }
        return 0;
    }

    /**
     * Starts a location request at once and returns a handler that serialises the EventLocation it
     * receives and sends it to the page.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler getlocation(final String callbackId, final String args) {
        // These defaults apply only when args is empty. Once args parses, each missing key reads
        // as 0 from optInt and replaces its default, so {"category":1} gives timeout 0 and
        // accuracy 0.
        int category = 0;
        int timeout = 10;
        int accuracy = 100;
        int location = 0;
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject param = new JSONObject(args);
                category = param.optInt("category");
                timeout = param.optInt("timeout");
                accuracy = param.optInt("accuracy");
                int sdk = param.optInt("sdk");
                location = param.optInt("location");
            } catch (JSONException e) {
            }
        }

        // The category, accuracy, timeout and location values go to LocationManager in that order.
        // The request begins here, before the handler is even returned.
        LocationManager locationM = new LocationManager(category, accuracy, timeout, location);
        locationM.startGetLocation(mContext);
        return new CallbackHandler<EventLocation>() {
            @Override
            public void onCallback(EventLocation obj) {
                // If the page is gone when the location arrives, the result is dropped without a
                // reply.
                if (mWebview != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(obj));
                }

            }

        };
    }

    /**
     * 打开地图
     */
    @ActionAnnotation(isAsyn = false)
    public void openmap(String callbackId, String args) {
        // Missing lat or lng read as NaN from optDouble and are passed on unchanged. A missing
        // name or address becomes "". Empty args opens nothing.
        if(!TextUtils.isEmpty(args)){
            try {
                JSONObject params = new JSONObject(args);
                double lat = params.optDouble("lat");
                double lng = params.optDouble("lng");
                String name = params.optString("name");
                String address = params.optString("address");
                PositionLookActivity.startActivity(mContext, name, address, lat, lng);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 调起第三方app
     */
    @ActionAnnotation(isAsyn = false)
    public void openthirdapp(String callbackId, String args) {
        // Throwable is caught, so a null or malformed args, or any launch failure, ends the action
        // silently with no reply.
        try {
            JSONObject params = new JSONObject(args);
            String apkDownloadUrl = params.optString("apkDownloadUrl");
            String packageName = params.optString("packageName");
            // Without a package name nothing happens, even if a scheme or download url is
            // supplied.
            if(TextUtils.isEmpty(packageName)){
                return;
            }
            // When the package isn't installed, the only possible outcome is an APK download. The
            // scheme is not opened in this case, and the method returns here.
            if(!CommonUtils.isInstall(packageName)){
                if(!TextUtils.isEmpty(apkDownloadUrl)){
                    // The file name is the last path segment, URL-decoded, with any query cut off.
                    // For example, a last segment "my%20app.apk?t=1" becomes "my app.apk". A
                    // decode failure leaves fileName as "", so nothing downloads.
                    String[] fileDir = apkDownloadUrl.split("/");
                    String fileName = "";
                    if (fileDir.length > 0) {
                        try {
                            fileName = URLDecoder.decode(fileDir[fileDir.length - 1], "UTF-8");
                        } catch (Exception e) {
                        }
                    }
                    // The test is find > 0, not >= 0, so a name that starts with "?" keeps its
                    // query text.
                    int find = fileName.indexOf("?");
                    if (find > 0) {
                        fileName = fileName.substring(0, find);
                    }
                    if (fileName.contains(".") && fileName.length() > 0) {
                        int times = fileName.lastIndexOf(".");
                        // The suffix must be exactly "apk" in lower case. "APP.APK" is not
                        // downloaded. A name with no dot, or with a dot only at position 0, is
                        // skipped.
                        if (times > 0) {
                            String suffix = fileName.substring(times + 1, fileName.length());
                            if ("apk".equals(suffix)) {
                                DownloadFileActivity.startForUrl(mContext, apkDownloadUrl, fileName, 0L);
                            }
                        }
                    }
                }
                return;
            }
            String scheme = params.optString("scheme");
            int tokenType = params.optInt("tokenType");
            if(TextUtils.isEmpty(scheme)){
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = scheme;
            // tokenType 4 appends a token parameter built for the current organisation and pins
            // the intent to packageName. Other types open the scheme unchanged and let the system
            // choose the handler.
            if (tokenType == 4) {
                String  token = AccountManager.getInstance().getJsonToken("", 0L, 0L,AccountManager.getInstance().getCurrentOrgId(), null);
                url = CommonUtils.addHttpParameter(scheme, "token", token);
                intent.setPackage(packageName);
            }
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            // If no activity handles the uri, startActivity throws ActivityNotFoundException, and
            // the outer catch absorbs it.
            mContext.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * 打开网页：有appid时按应用打开，否则用内置浏览器打开
     * <p>
     * args
     * {"url":"", "param":"", "cookie":""}
     */
    @ActionAnnotation(isAsyn = false)
    public void openurl(String callbackId, String args) {
        // Empty args does nothing. A parse failure anywhere in the block is caught below, so no
        // page opens.
        if(!TextUtils.isEmpty(args)){
            try {
                JSONObject params = new JSONObject(args);
                // getString makes url required. Without it a JSONException is thrown and the whole
                // action is skipped.
                String mUrl = params.getString("url");
                String appId = params.optString("appid");
                int tokenType = params.optInt("tokenType");
                long scopeId =  params.optLong("scopeId");
                Integer isCookie = params.optInt("cookie");

                boolean hasCookie = false;
                // Only a cookie value of 1 enables cookies. Any other number, or a missing key
                // read as 0, leaves them off.
                if (isCookie != null && isCookie == 1) {
                    hasCookie = true;
                }
                String param = params.optString("param");
                // closerefresh 1 passes the text "refresh" to the web view screen. Any other value
                // passes this call's callbackId in its place.
                String closeRefresh = params.optInt("closerefresh") == 1 ? "refresh" : callbackId;
                int noDefaultMenu = params.optInt("noDefaultMenu");
                long orgId = params.optLong("orgid");
                // param is appended to the url, and an orgid inside it overrides the top-level
                // orgid. For example, param "orgid=12&x=1" gives orgId 12. A non-numeric orgid
                // there throws inside the inner try, so the earlier orgId stays.
                if (!TextUtils.isEmpty(param)) {
                    mUrl = CommonUtils.addHttpParameter(mUrl, "", param);
                    try {
                        Map<String, String> paramsMap = CommonUtils.paramsToMap(param);
                        if (paramsMap != null) {
                            String id = paramsMap.get("orgid");
                            if (!TextUtils.isEmpty(id)) {
                                orgId = Long.valueOf(id);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // With an appid the page opens as an app through startHtml, and orgid goes in
                // feedMap only when it is positive. Without an appid it opens in
                // CommonWebViewActivity, where noDefaultMenu 1 turns the default menu off.
                if (!TextUtils.isEmpty(appId)) {
                    Map<String, String> feedMap = null;
                    if (orgId > 0) {
                        feedMap = new HashMap<>();
                        feedMap.put("orgid", String.valueOf(orgId));
                    }
                    AppCommonUtils.startHtml(mContext, "", tokenType, appId, 1, Constants.APP_TYPE, scopeId, mUrl, "", feedMap, hasCookie, null);
                } else {
                    CommonWebViewActivity.startActivity(mContext, mUrl, hasCookie, noDefaultMenu != 1, orgId,closeRefresh);
                }
            } catch (JSONException e) {

            }
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void opennative(String callbackId, String args) {
        // A second call soon after the first is dropped by ClickUtils before args is even parsed.
        if (ClickUtils.isFastDoubleClick()) return;
        try {
            JSONObject params = new JSONObject(args);
            String appid = params.optString("appid");
            // Only appid is forwarded. An empty appid is still passed through, and the remaining
            // arguments are fixed nulls and 0.
            AppCommonUtils.startNative(mContext, appid, null, null, null, 0L);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openapp(String callbackId, String args) {
        // Null or malformed args throw inside the try and are swallowed, so no app opens. A
        // missing appid reads as 0.
        try {
            JSONObject params = new JSONObject(args);
            int appId = params.optInt("appid");
            String navibar = params.optString("navibar");
            String navibarC = params.optString("navibarColor");
            String parm = params.optString("param");
            boolean disableCache = params.optBoolean("disableCache", false);
            boolean isShowHome = params.optBoolean("isShowHome", true);
            // Builds a query from navibar, navibarColor and param in that order, joined with "&"
            // and skipping empty parts. For example, navibar "0" and param "a=1" give
            // "navibar=0&a=1".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(navibar)) {
                sb.append("navibar=").append(navibar);
            }
            if (!TextUtils.isEmpty(navibarC)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append("navibarColor=").append(navibarC);
            }
            if (!TextUtils.isEmpty(parm)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(parm);
            }
            String relativeUrl = params.optString("relativeUrl");
            // A relativeUrl, or disableCache true, routes to startMiniApp with those extras and
            // isShowHome. Otherwise startApp receives only the id and the query string.
            if (!TextUtils.isEmpty(relativeUrl) || disableCache) {
                AppCommonUtils.startMiniApp(mContext, appId, sb.toString(), relativeUrl, disableCache, isShowHome);
            } else {
                AppCommonUtils.startApp(mContext, appId, sb.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开快捷功能设置
     */
    @ActionAnnotation(isAsyn = false)
    public void openshortcut(String callbackId, String args) {
        // Empty args does nothing. Missing appid and action become "", and a missing orgid becomes
        // 0. All three are passed to openShortcut unchanged.
        if(!TextUtils.isEmpty(args)){
            try {
                JSONObject params = new JSONObject(args);
                String appId = params.optString("appid");
                String from = params.optString("action");
                long orgId  = params.optLong("orgid");
                AppCommonUtils.openShortcut(mContext, appId, from, orgId);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 获取密文
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = true)
    public void gethwssostring(String callbackId, String args) {
        // Marked asynchronous, but it replies immediately with {"encryptedString": token}. The
        // token is built for the current organisation with empty and zero defaults for the other
        // inputs.
        Map<String, String> map = new HashMap<>();
        String  token = AccountManager.getInstance().getJsonToken("", 0L, 0L,AccountManager.getInstance().getCurrentOrgId(), null);
        map.put("encryptedString", token);
        ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(map));
    }

    /**
     * 创建会议
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createmeeting(String callbackId, String args) {
        // The returned handler answers "{}" whenever it is invoked. args is ignored and 144 is
        // passed with the context.
        CreateMeetActivity.startActivity(mContext, 144);
        return aVoid -> ResponeUtil.callJsNew(mWebview, callbackId, "{}");
    }

    /**
     * 创建日程
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createcalendar(String callbackId, String args) {
        // eid and gid are kept outside the try so the returned handler can record an analytics
        // event after the editor reports back.
        String eid = null;
        String gid = null;
        try {
            CalendarVo vo = new CalendarVo();
            // Empty args opens the editor with a blank CalendarVo. Missing numeric fields become 0
            // and wholeDay becomes false.
            if (!TextUtils.isEmpty(args)) {
                JSONObject params = new JSONObject(args);
                String content = params.optString("content");
                String desc = params.optString("desc");
                boolean wholeDay = params.optBoolean("wholeDay");
                long beginTime = params.optLong("beginTime");
                long endTime = params.optLong("endTime");
                eid = params.optString("eid");
                gid = params.optString("gid");
                JSONArray users = params.optJSONArray("users");

                // users is parsed into TeamRemindMemberVo members only when it is present as a
                // JSON array. Otherwise the members are left unset.
                if (users != null) {
                    vo.setMembers(CommonUtils.parseJson(users.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
                vo.setContent(content);
                vo.setDesc(desc);
                vo.setIsWholeDay(wholeDay);
                vo.setBeginTime(beginTime);
                vo.setEndTime(endTime);
            }

            // Any failure before this line skips the editor, yet the handler below is still
            // returned and will answer "{}" if invoked.
            CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, vo, 141);
        } catch (Exception e) {
        }

        String finalEid = eid;
        String finalGid = gid;
        // The handler replies "{}" first, then records a task event only when both eid and gid are
        // non-empty. If DataClick.onEvent returns false, DataClick.upload() runs at once.
        return aVoid -> {
            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            if (!TextUtils.isEmpty(finalEid) && !TextUtils.isEmpty(finalGid)) {
                boolean save = DataClick.onEvent(Event.getTaskEvent(finalEid, finalGid));
                if (!save) {
                    DataClick.upload();
                }
            }
        };

    }

    /**
     * 创建提醒
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> createremind(String callbackId, String args) {
        // A positive time sets it as the send time and turns timed sending on. 0 or a missing
        // value turns timed sending off.
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(args)) {
                JSONObject params = new JSONObject(args);
                String content = params.optString("content");
                long time = params.optLong("time");
                if (time > 0) {
                    vo.setSendTime(time);
                    vo.setIsTimingSend(true);
                } else {
                    vo.setIsTimingSend(false);
                }
                // extra and users are copied only when they are present as an object and an array.
                // fromSource is set to 4 for every reminder built from non-empty args.
                JSONObject extraO = params.optJSONObject("extra");
                if (extraO != null) {
                    vo.setExtra(extraO.toString());
                }
                JSONArray users = params.optJSONArray("users");
                if (users != null) {
                    vo.setMembers(CommonUtils.parseJson(users.toString(), new TypeToken<List<TeamRemindMemberVo>>() {
                    }));
                }
                vo.setContent(content);
                vo.setFromSource(4);
            }
            // Only JSONException is caught here. When it is thrown the editor doesn't open, but
            // the returned handler still answers "{}".
            CreateOrEditTeamRemindActivity.startCreateActivityForResult(mContext, vo, 142);
        } catch (JSONException e) {
        }
        return aVoid -> ResponeUtil.callJsNew(mWebview, callbackId, "{}");
    }

    /**
     * 创建事项(个人任务)
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> creatematter(String callbackId, String args) {
        // Builds a personal task, optionally assigned to one member and linked to an approval url.
        // It returns a handler that replies "{}" and records the eid/gid event the same way
        // createcalendar does.
        String eid = null;
        String gid = null;
        try {
            TeamRemindVo vo = new TeamRemindVo();
            if (!TextUtils.isEmpty(args)) {
                JSONObject params = new JSONObject(args);
                String uid = params.optString("uid");
                String userName = params.optString("name");
                String content = params.optString("content");
                String type = params.optString("type");
                // Only type "approve" with a non-empty url sets fromSource 3 and an extra of
                // {"url": ...}. Other types leave both unset.
                if (!TextUtils.isEmpty(type) && type.equals("approve")) {
                    String url = params.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", url);
                        vo.setFromSource(3);
                        vo.setExtra(CommonUtils.toJson(map));
                    }
                }
                // A member is added only when uid and name are both present. One without the other
                // adds nobody.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(userName)) {
                    List<TeamRemindMemberVo> remindMem = new ArrayList<>();
                    TeamRemindMemberVo remindMember = new TeamRemindMemberVo(uid, userName);
                    remindMem.add(remindMember);
                    vo.setMembers(remindMem);
                }
                vo.setContent(content);
                eid = params.optString("eid");
                gid = params.optString("gid");
            }
            CreateOrEditNewRemindActivity.startCreateActivityForResult(mContext, vo, 143);
        } catch (Exception e) {
        }

        String finalEid = eid;
        String finalGid = gid;
        return aVoid -> {
            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            if (!TextUtils.isEmpty(finalEid) && !TextUtils.isEmpty(finalGid)) {
                boolean save = DataClick.onEvent(Event.getTaskEvent(finalEid, finalGid));
                if (!save) {
                    DataClick.upload();
                }
            }
        };
    }

    /**
     * Admin status 2 or 3 opens RoomManagerActivity. Any other status opens
     * RoomAdminManagerActivity, including the status returned for a missing orgid read as 0.
     */
    @ActionAnnotation(isAsyn = false)
    public void managemeetingroom(final String callbackId, final String args) {
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject params = new JSONObject(args);
                long orgId = params.optLong("orgid");
                //根据会议室管理权限打开对应页面
                int roomAdminStatus = RoomUtils.getRoomAdminStatus(orgId);
                if (roomAdminStatus == 2 || roomAdminStatus == 3) {
                    RoomManagerActivity.start(mContext, orgId);
                } else {
                    RoomAdminManagerActivity.startActivity(mContext, orgId);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 跳转到问题反馈
     *
     * @param callbackId
     * @param args
     */
    @ActionAnnotation(isAsyn = false)
    public void feedback(String callbackId, String args) {
        FeedbackActivity.startActivity(mContext);
    }



    @ActionAnnotation(isAsyn = false)
    public void collection(String callbackId, String args) {
        CollectionsListActivity.startActivity(mContext);
    }

    /**
     * 停留或者其他埋点
     *
     * @param json 参数
     *             <p/>
     *             参数
     *             eventId pageType 事件 id
     *             param / 参数
     *             moduleId 模块 id
     *             belrebexId belrebex id
     */
    @ActionAnnotation(isAsyn = false)
    public void pagestat(String callbackId, String json) {

        // Records a page event only when both numeric ids are positive. For example, moduleId 3
        // and id 7 build Event(eventId, "3", "7"), and param, when present, fills the fourth
        // field.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventId = jsonObject.optString("eventId");
            String param = jsonObject.optString("param");
            int belrebexId = jsonObject.optInt("belrebexId");
            int moduleId = jsonObject.optInt("moduleId");
            if (belrebexId > 0 && moduleId > 0) {
                Event event = new Event(eventId, "" + moduleId, "" + belrebexId);
                if (!TextUtils.isEmpty(param)) {
                    event.setFourth(param);
                }
                DataClick.onEvent(event, 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享
     *
     * @param json 参数
     *             <p/>
     *             参数
     *             type 类型
     *             contentType 默认为link
     *             title 标题
     *             desc 描述
     *             link 链接
     *             pic 图片链接
     *             action cardAction
     *             eid  chat
     *             gid  chat
     */
    @ActionAnnotation(isAsyn = false)
    public void outershare(String callbackId, String json) {
        // type selects the channel. 1 and 2 go through WeixinManager with the flag false and true,
        // 3 forwards inside the app, and 4 goes through TencentManager. Any other type does
        // nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getInt makes type required. Without it the JSONException is swallowed and
                // nothing is shared.
                int type = jsonObject.getInt("type");
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String link = jsonObject.optString("link");
                String pic = jsonObject.optString("pic");
                String action = jsonObject.optString("action");
                int contentType = jsonObject.optInt("contentType");

                String eid = jsonObject.optString("eid");
                String gid = jsonObject.optString("gid");

                // An empty link falls back to the page's current url, so a share with no link
                // still points at the calling page.
                if (TextUtils.isEmpty(link) && mWebview != null) {
                    link = mWebview.getUrl();
                }

                switch (type) {
                    case 1:
                        // For type 1 only contentType 0, a link card, and 1, a base64 image in
                        // pic, do anything. Types 2 and 4 treat any non-zero contentType as an
                        // image.
                        if (contentType == 0) {
                            WeixinManager.getInstance().shareWeixinByUrl(mContext, false, title, desc, pic, link);
                        } else if (contentType == 1) {
                            WeixinManager.getInstance().shareImage(mContext, false, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                    case 2:
                        if (contentType == 0) {
                            WeixinManager.getInstance().shareWeixinByUrl(mContext, true, title, desc, pic, link);
                        } else {
                            WeixinManager.getInstance().shareImage(mContext, true, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                    case 3:
                        if (contentType == 0) {
                            // A link card is forwarded as message type 10, with an AssistantVo
                            // carrying link, desc, pic and action. eid and gid preselect a chat
                            // only when both are set.
                            ForwardMessageVo vo = new ForwardMessageVo();
                            vo.setType(10);
                            vo.setContent(title);

                            AssistantVo assistantVo = new AssistantVo();
                            assistantVo.setUrl(link);
                            assistantVo.setContent(desc);
                            assistantVo.setImage(pic);
                            assistantVo.setAction(action);

                            vo.setAssistant(assistantVo);

                            if (TextUtils.isEmpty(eid) || TextUtils.isEmpty(gid)) {
                                SelectChatActivity.startActivity(mContext, vo, true);
                            } else {
                                SelectChatActivity.startActivity(mContext, vo, true, eid, gid);
                            }
                        } else if (contentType == 1) {
                            // The image is decoded from base64 and written as a quality-100 file
                            // with a random UUID name in the image cache, then forwarded as
                            // message type 2. If the write fails, the picture keeps its size but
                            // gets no path.
                            Bitmap bitmap = ImageUtils.base642Bitmap(pic);
                            PictureVo pictureVo = new PictureVo();
                            pictureVo.setWidth(bitmap.getWidth());
                            pictureVo.setHeight(bitmap.getHeight());

                            File file = new File(FileUtils.getImageCachePath(mContext), UUID.randomUUID() + ".jpg");
                            if (ImageUtils.writeBitmap(file.getAbsolutePath(), bitmap, 100)) {
                                pictureVo.setPath(file.getAbsolutePath());
                            }

                            ForwardMessageVo vo = new ForwardMessageVo();
                            vo.setPicture(pictureVo);
                            vo.setType(2);
                            SelectChatActivity.startActivity(mContext, vo);
                        }
                        break;
                    case 4:
                        if (contentType == 0) {
                            TencentManager.getInstance().shareToQQ(mContext, title, desc, pic, link);
                        } else {
                            TencentManager.getInstance().shareImage(mContext, ImageUtils.base642Bitmap(pic));
                        }
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 转发
     * params desc 内容
     *        filter 为 unactived 时选择未激活人员
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> msgshare(final String callbackId, String json) {

        // The desc text is captured here so the returned handler can send it once people are
        // picked.
        String handlerContent = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            handlerContent = jsonObject.optString("desc");

            String filter = jsonObject.optString("filter");

            // filter "unactived" launches the picker with 520 and 65 in place of 512 and 69. The
            // other arguments are the same for both.
            if ("unactived".equals(filter)) {
                SelectPersonActivity.startCommonActivityForResult(mContext, 520, 50, 0, 65, 113);
            } else {
                SelectPersonActivity.startCommonActivityForResult(mContext, 512, 50, 0, 69, 113);
            }

        } catch (Exception e) {

        }

        final String content = handlerContent;

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> list) {
                // The picked users and the desc text go to Phonesendmessage. Nothing is sent back
                // to the page.
                AppCommonUtils.Phonesendmessage(mContext, list, content);
            }
        };
    }

    /**
     * 获取组织列表
     */
    @ActionAnnotation(isAsyn = false)
    public String getorglist(String callbackId, String json) {
        // Synchronous: orgId 0 or missing lists every organisation. A non-zero orgId keeps only
        // that organisation and stops the loop at its match.
        long orgId = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            orgId = jsonObject.optLong("orgId");
        } catch (Exception e) {

        }

        try {
            List<OrgAndBranchVO> list = ServiceManager.getInstance().getContactManager().getOrgStruct();

            List<HashMap<String, Object>> descriptionList = new ArrayList<>();
            // The current user's records across organisations are indexed by orgId, so each
            // organisation entry can report the name the user has there.
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(AccountManager.getInstance().getUserId()));
            Map<Long, UserVo> m0 = new HashMap<Long, UserVo>();
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    m0.put(vo.orgId, vo);
                }
            }

            if (list != null && list.size() > 0) {
                for (OrgAndBranchVO vo : list) {
                    if (vo.organizationVo != null && (orgId == 0 || orgId == vo.organizationVo.getId())) {
                        Map<String, Object> m = new HashMap<String, Object>();
                        m.put("orgId", String.valueOf(vo.organizationVo.getId()));
                        // Organisation, first department and user names are URL-encoded as UTF-8,
                        // so a space becomes "+". Names inside the departments list are left
                        // unencoded.
                        m.put("orgName", URLEncoder.encode(vo.organizationVo.getName(),"UTF-8"));

                        if (vo.branchVos != null && vo.branchVos.size() > 0) {
                            List<HashMap<String, Object>> infos = new ArrayList<HashMap<String, Object>>();
                            // deptName is the first branch's name, and departments lists every
                            // branch as id and name. An organisation without branches gets
                            // deptName "" and no departments key.
                            m.put("deptName", URLEncoder.encode(vo.branchVos.get(0).getName(),"UTF-8"));

                            for (IBranchVo branch : vo.branchVos) {
                                Map<String, Object> childGroupNodes = new HashMap<String, Object>();
                                childGroupNodes.put("id", branch.getDepartmentId());
                                childGroupNodes.put("name", branch.getName());
                                infos.add((HashMap<String, Object>) childGroupNodes);
                            }
                            m.put("departments", infos);
                        } else {
                            m.put("deptName", "");
                        }

                        UserVo userVo = m0.get(vo.organizationVo.getId());
                        if (userVo != null) {
                            m.put("userName", URLEncoder.encode(userVo.name,"UTF-8"));
                        }
                        descriptionList.add((HashMap<String, Object>) m);

                        if (orgId != 0 && orgId == vo.organizationVo.getId()) break;
                    }
                }
            }


            // An empty result returns the two-character text "" in quotes, a JSON empty string.
            // Any exception returns null instead.
            if (descriptionList.size() > 0) {
                return CommonUtils.toJson(descriptionList);
            } else {
                return getSingleString("");
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Shows a one-button dialog with title and msg and never replies. A bad json shows nothing.
     */
    @ActionAnnotation(isAsyn = false)
    public void alert(String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");

            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(title, msg);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Replies with the JSON string "ok" or "cancel", depending on the button pressed.
     */
    @ActionAnnotation(isAsyn = true)
    public void confirm(final String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String ok = jsonObject.optString("ok");
            String cancel = jsonObject.optString("cancel");
            int noCancel = jsonObject.optInt("nocancel");

            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                }
            });

            // nocancel 1 removes the cancel choice, so "ok" becomes the only reply the page can
            // receive.
            if (noCancel == 1) {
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

            // Back presses and outside taps can't close the dialog, so it ends only through one of
            // its buttons.
            dialog.setCancelable(false);
            dialog.setBgClickAble(false);

            dialog.setTitle(title, msg);
            // An empty ok or cancel text keeps the dialog's own default labels.
            if (!TextUtils.isEmpty(ok)) {
                dialog.setConfirmText(ok);
            }

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sends the typed text as a JSON string on confirm. No cancel listener is set, so cancelling
     * leaves the callback unanswered.
     */
    @ActionAnnotation(isAsyn = true)
    public void prompt(final String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null);
            final EditText dialogEditTextContent = (EditText) view.findViewById(R.id.editText);
            dialogEditTextContent.setHint(placeholder);

            // textLength 0 or missing leaves input unlimited. For example, 20 caps the field at 20
            // characters.
            if (textLength > 0) {
                dialogEditTextContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textLength) });
            }

            CommonDialog dialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    // The text is read at confirm time. After the reply goes out, the soft
                    // keyboard for the dialog's view is hidden.
                    String content = dialogEditTextContent.getText().toString();
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(content));
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });

            dialog.setTitle(title, msg);

            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * params title msg placeholder textLength confirmText cancelText
     */
    @ActionAnnotation(isAsyn = true)
    public void multilineprompt(final String callbackId, String json) {
        // Same flow as prompt, but with a multi-line layout and caller-supplied button labels.
        // Empty label texts are passed to the dialog as they are.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");
            String msg = jsonObject.optString("msg");
            String placeholder = jsonObject.optString("placeholder");
            int textLength = jsonObject.optInt("textLength");
            String confirmText = jsonObject.optString("confirmText");
            String cancelText = jsonObject.optString("cancelText");


            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mutil_line_edit_text, null);
            final EditText dialogEditTextContent = (EditText) view.findViewById(R.id.editText);
            dialogEditTextContent.setHint(placeholder);

            if (textLength > 0) {
                dialogEditTextContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(textLength) });
            }

            CommonDialog dialog = new CommonDialog(mContext, () -> {
                String content = dialogEditTextContent.getText().toString();
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(content));
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            });

            dialog.setTitle(title, msg);
            dialog.setConfirmText(confirmText);
            dialog.setCancelText(cancelText);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * A time of 1000 ms or more shows a long toast, and anything less shows a short one. For
     * example, 800 gives a short toast. Both appear centred, and no reply is sent.
     */
    @ActionAnnotation(isAsyn = false)
    public void toast(String callbackId, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            int time = jsonObject.optInt("time");
            String msg = jsonObject.optString("msg");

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
     * Replies with the tapped item as JSON. Closing the sheet without a tap sends nothing.
     */
    @ActionAnnotation(isAsyn = false)
    public void actionsheet(final String callbackId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("title");

            JSONArray listArray = jsonObject.optJSONArray("list");

            Gson gson = new Gson();
            // A missing list makes listArray null, and toString then throws, so the stack trace is
            // printed and no sheet appears.
            final List<TextVo> list = gson.fromJson(listArray.toString(), new TypeToken<List<TextVo>>(){}.getType());

            final ListDialog listDialog = new ListDialog(mContext, title, list);
            listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    listDialog.dismiss();
                    TextVo textVo = list.get(position);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(textVo));
                }
            });

            listDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies with the Boolean from AutoSignManager.checkChecat, passed as an object rather than
     * pre-built JSON text.
     */
    @ActionAnnotation(isAsyn = false)
    public void checkMalware(String callbackId, String json) {
        ResponeUtil.callJsNew(mWebview, callbackId, Boolean.valueOf(AutoSignManager.getInstance().checkChecat()));
    }

    /**
     * 打开云盘
     * @param callbackId
     * @param json
     * dirid 当前目录 Id 可能不传
     * shareid 分享 Id 可能不传
     * orgid 组织 Id
     * sharetype 分享类型，为 4 时打开共享文件列表，可能不传
     */
    @ActionAnnotation(isAsyn = false)
    public void opendisk(String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                long dirid = jsonObject.optLong("dirid");
                long shareid = jsonObject.optLong("shareid");
                long orgid = jsonObject.optLong("orgid");
                int sharetype = jsonObject.optInt("sharetype");

                if (sharetype == 4) {
                    ShareFileListActivity.start(mContext, orgid);
                } else {
                    // Other share types open FileListActivity. dirid and shareid read as 0 when
                    // they are missing.
                    FileListActivity.start(mContext, "", orgid, dirid, shareid, sharetype);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows an intro dialog with an image, a title and description lines. When link is non-empty,
     * the learn-more click opens it in CommonWebViewActivity.
     */
    @ActionAnnotation(isAsyn = false)
    public void modal(String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.optString("title");
                String msg = jsonObject.optString("msg");
                String link = jsonObject.optString("link");
                String img = jsonObject.optString("img");

                FuncIntroDialogV2 v2 = new FuncIntroDialogV2(mContext, new FuncIntroDialogV2.LearnMoreListener() {
                    @Override
                    public void onCkicked(View v) {
                        CommonWebViewActivity.startActivity(mContext, link);
                    }
                });

                v2.setImageUrl(img);
                v2.setIntroTitle(title);
                // msg is split on newlines, one description line per part. For example, "a\nb"
                // gives two lines.
                v2.setIntroDescs(msg.split("\\n"));
                // Style 1 is used without a link and style 2 with one.
                if (TextUtils.isEmpty(link)) {
                    v2.setButtonStyle(1);
                } else {
                    v2.setButtonStyle(2);
                }

                v2.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The reply goes out before the share runs: "ok" for any item tapped, "cancel" when the
     * dialog's cancel is used.
     */
    @ActionAnnotation(isAsyn = true)
    public void share(final String callbackId, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                final String title = jsonObject.optString("title");
                final String desc = jsonObject.optString("desc");
                final String link = jsonObject.optString("link");
                final String pic = jsonObject.optString("pic");

                new ShareDialog(mContext, new ShareDialog.OnItemClick() {
                    @Override
                    public void onItemCancel() {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("cancel"));
                    }

                    @Override
                    public void onItemClick(ShareDialog.ShareItem item) {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("ok"));
                        // Items are matched by their string resource id. share_wechat passes true
                        // and share_moment passes false as the first flag to shareWeixinByUrl.
                        switch (item.name) {
                            case R.string.share_wechat:
                                WeixinManager.getInstance().shareWeixinByUrl(mContext, true, title, desc, pic, link);
                                break;
                            case R.string.share_moment:
                                WeixinManager.getInstance().shareWeixinByUrl(mContext, false, title, desc, pic, link);
                                break;
                            case R.string.contacts_tab:
                                // Unlike outershare, this card carries no action and offers no
                                // preselected chat.
                                ForwardMessageVo vo = new ForwardMessageVo();
                                vo.setType(10);
                                vo.setContent(title);

                                AssistantVo assistantVo = new AssistantVo();
                                assistantVo.setUrl(link);
                                assistantVo.setContent(desc);
                                assistantVo.setImage(pic);

                                vo.setAssistant(assistantVo);

                                SelectChatActivity.startActivity(mContext, vo, true);
                                break;
                            case R.string.setting_share_QQ:
                                TencentManager.getInstance().shareToQQ(mContext, title, desc, pic, link);
                                break;
                            case R.string.share_copy:
                                // Copy and open-in-browser use the page's current url, not the
                                // link argument.
                                CommandUtils.copyText(mWebview.getUrl());
                                ToastUtil.show(mContext, R.string.copy_success);
                                break;
                            case R.string.share_browser:
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mWebview.getUrl()));
                                mContext.startActivity(intent);
                                break;

                        }
                    }
                }).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the camera or the picture picker, then hands back a handler that turns the returned
     * paths into local ids for the page. Every branch uses request code 114, so the result is
     * routed back here whichever source was chosen.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> selectpic(String callbackId, String data) {
        Uri capturedUri = null;
        int max = 0;
        int selectType = 0;
        boolean exif = false;
        boolean origin = false;
        int need_exif = 0;
        int need_origin = 0;
        // With empty data nothing is launched, but a handler is still returned with max 0 and both
        // flags off.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                max = jsonObject.optInt("max");
                selectType = jsonObject.optInt("selectType");
                need_exif = jsonObject.optInt("needExif");
                need_origin = jsonObject.optInt("needOrigin");
                // selectType 1 is the camera, 2 is the picker with its extra flag false, and any
                // other value is the plain picker limited to max.
                if (selectType == 1) {
                    // The capture file is created in the image cache before the camera opens. Its
                    // uri is kept so the handler can report that file.
                    File takePhotoFile = FileUtils.newImageCacheFile(mContext);
                    capturedUri = CameraUtils.openCapture(mContext, takePhotoFile.getPath(), 114);
                } else if (selectType == 2) {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max, false);
                } else {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max);
                }
            } catch (Exception e) {

            }
        }
        // Copied into final locals so the anonymous handler below can capture them.
        final Uri f_capturedUri = capturedUri;

        // Any positive value turns a flag on, so 1 and 5 both mean true and 0 or a missing key
        // means false.
        exif = need_exif > 0 ? true : false;
        origin = need_origin > 0 ? true : false;

        final boolean f_exif = exif;
        final boolean f_origin = origin;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] paths) {
                // When a photo was captured, its own path replaces whatever paths the result
                // delivered, so the camera flow always reports exactly one file.
                if (f_capturedUri != null) {
                    paths = new String[]{f_capturedUri.getPath()};
                }
                // A null or empty result sends nothing back to the page.
                if (paths != null && paths.length > 0) {
                    ExifInterface[] exifs = null;
                    if (f_exif) {
                        // This array matches paths index by index. An entry stays null when that
                        // file's EXIF can't be read, so one bad file doesn't stop the others.
                        exifs = new ExifInterface[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            try {
                                exifs[i] = new ExifInterface(paths[i]);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // f_origin and the EXIF array travel with the paths. The array stays null when
                    // needExif was off.
                    AppCommonUtils.handleImageFromWeb(paths, f_origin, exifs, new ApiCallback<List<String>>() {
                        @Override
                        public void onDataReceived(List<String> result) {
                            // The page gets {"localIds":[...]} only for a non-empty result. Errors
                            // and an empty list leave the callback unanswered.
                            if (result != null && result.size() > 0) {
                                Map<String, Object> map = new HashMap<>(1);
                                map.put("localIds", result);
                                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(map));
                            }
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onProgress(Object obj, int progress) {

                        }
                    });
                }
            }
        };

    }


    /**
     * Launches the organisation member picker with departments and users already chosen, under
     * request code 137. The handler always answers, with "[]" when nothing was picked.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectalluser(String callbackId, String data) {


        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                // A missing count reads as 0 and is passed to the picker unchanged.
                long orgId = joson.optLong("orgid");
                int count = joson.optInt("count");
                ArrayList<Long> branchs = new ArrayList<>();
                ArrayList<UserVo> users = new ArrayList<>();
                JSONArray temps = joson.optJSONArray("department");
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        // optLong yields 0 for an entry that isn't a number, so such an entry
                        // becomes branch id 0 and isn't skipped.
                        branchs.add(temps.optLong(i));
                    }
                }
                temps = joson.optJSONArray("user");
                if (temps != null && temps.length() > 0) {
                    // users are parsed into UserVo and handed over as already chosen. A null or
                    // empty parse result adds nobody.
                    ArrayList<UserVo> tempUsers = CommonUtils.parseJson(temps.toString(), new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (tempUsers != null && tempUsers.size() > 0) {
                        users.addAll(tempUsers);
                    }
                }
                SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId, branchs, users, count, 137);
            } catch (Exception e) {

            }
        }


        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> result) {
                if (result != null && result.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * Picks users and departments together under request code 140.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<TwoContainer<List<UserVo>, List<BranchVo>>> selectuserandbranch(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                long orgId = joson.optLong("orgid");
                // Only orgid is read from data. The other selector arguments are fixed, and
                // nothing opens for empty data.
                SelectPersonNewActivity.startActivity(mContext, 1, orgId, false, 140);
            } catch (Exception e) {

            }
        }
        return container -> {
            List<UserVo> users = container.getFirst();
            List<BranchVo> branchs = container.getSecond();
            // "[]" is sent only when both lists are empty. If either one has items, the reply is
            // an object holding both lists, and one of them may be null.
            if (!CollectionsUtil.isNotEmpty(users) && !CollectionsUtil.isNotEmpty(branchs)) {
                ResponeUtil.callJsNew(mWebview, callbackId, "[]");
            } else {
                // A TreeMap sorts its keys, so "branchList" is written before "userList".
                Map<String, Object> dataMap = new TreeMap<>();
                dataMap.put("userList", users);
                dataMap.put("branchList", branchs);
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(dataMap));
            }
        };
    }

    /**
     * Opens a member selector for one organisation under request code 116. The receiver screen is
     * used when already-selected users are supplied, otherwise the plain person screen.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectmembers(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int selectMeType = joson.optInt("selectMeType");
                long orgId = joson.optLong("orgid");
                String orgName = joson.optString("orgName");
                // Also treats the literal text "null" as missing, because a JSON null read through
                // optString comes back as that text.
                if (TextUtils.isEmpty(orgName) || TextUtils.equals(orgName, "null")) {
                    orgName = AccountManager.getInstance().getCurrentOrgName();
                }
                int count = joson.optInt("count");
                String selectPersons = joson.optString("selected");
                int selectRangeType = joson.optInt("type");
                JSONArray temps = joson.optJSONArray("department");
                ArrayList<Long> branchs = new ArrayList<>();
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        branchs.add(temps.optLong(i));
                    }
                }
                // Bits of excludedtype are translated one by one into the selector's own flag
                // values below.
                int excludedType = joson.optInt("excludedtype");//需要排除掉的类型
                // zbUid and zbId go to whichever selector opens, and both are 0 when missing.
                long zbUid = joson.optLong("zbUid");
                long zbId = joson.optLong("zbId");

                // With no exclusions the selector gets 1. Only the bits tested below are carried
                // over, and any other bit is ignored.
                int originType = 1;
                if (excludedType != 0) {


                    // Bit 0x0001 sets originType to 0x0011 outright; the later bits add to it with
                    // OR. Example: excludedtype 0x0003 gives 0x0011 | 0x0008 = 0x0019. Without bit
                    // 0x0001 the base 1 is kept, so 0x0002 alone gives 0x0009.
                    if ((excludedType & 0x0001) == 1) {
                        originType = 0x0010 | 0x0001;
                    }

                    if ((excludedType & 0x0002) == 0x0002) {
                        originType |= 0x0008;
                    }

                    if ((excludedType & 0x0004) == 0x0004) {
                        originType |= 0x0002;
                    }

                    if ((excludedType & 0x0008) == 0x0008) {
                        originType |= 0x0004;
                    }

                    if ((excludedType & 0x0010) == 0x0010) {
                        originType |= 0x0020;
                    }

                    if ((excludedType & 0x0020) == 0x0020) {
                        originType |= 0x0040;
                    }

                    if ((excludedType & 0x0100) == 0x0100) {
                        originType |= 0x0100;
                    }
                }


                ArrayList<UserVo> users = null;
                boolean useSelect = false;
                // Preselected users are only passed when count isn't 1. In single-selection mode
                // the "selected" list is never parsed.
                if (!TextUtils.isEmpty(selectPersons) && count != 1) {
                    users = CommonUtils.parseJson(selectPersons, new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (users != null && users.size() > 0) {
                        useSelect = true;
                        // This applies the same self-exclusion bit used for originType above.
                        if ((excludedType & 0x0001) == 1) {
                            //排除自己时，已选人员都标记isLogin
                            for (UserVo userVo : users) {
                                userVo.isLogin = true;
                            }
                        }
                        SelectReceiverActivity.startOrgBranchActivityForResult(mContext, orgId,
                                orgName, branchs, originType,
                                count, selectMeType, selectRangeType, users, 116, zbUid, zbId);

                    }
                }

                // This also covers a "selected" list that parsed to null or empty, so a screen is
                // always launched once the JSON parses.
                if (!useSelect) {
                    SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId,
                            orgName, branchs, originType, count, selectMeType, selectRangeType, null, 116, zbUid, zbId);
                }

            } catch (Exception e) {

            }
        }

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> result) {
                if (result != null && result.size() > 0) {
                    // Missing department names are filled from the local contact database only for
                    // 100 results or fewer. This caps the per-user lookups, so larger results are
                    // returned as they are.
                    if (result.size() <= 100) {
                        for (UserVo userVo : result) {
                            // A departmentId of 0 or less is never looked up.
                            if (TextUtils.isEmpty(userVo.departName) && userVo.departmentId > 0) {
                                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, userVo.departmentId);
                                if (branchVo != null) {
                                    userVo.departName = branchVo.name;
                                }
                            }

                        }
                    }
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }

    /**
     * Synchronous call: returns the admins of orgId as JSON, or "" when orgId is missing or 0, or
     * when that organisation has no admins.
     */
    @ActionAnnotation(isAsyn = false)
    public String getorgadminlist(String callbackId, String data) {

        long orgId = 0;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                orgId = joson.optLong("orgId");
            } catch (Exception e) {

            }
        }
        if (orgId != 0) {
            Map<String, List<AdminInfo>> adminsMap = AccountManager.getInstance().getAdminMap();
            if (adminsMap != null && adminsMap.size() > 0) {
                // The admin map is keyed by the organisation id written as a decimal string.
                List<AdminInfo> list = adminsMap.get(String.valueOf(orgId));
                if (list != null && list.size() > 0) {
                    return CommonUtils.toJson(list);
                }
            }
        }

        return "";
    }

    /**
     * Opens the department selector under request code 119, with one of four launch forms
     * depending on whether limiting departments and preselected departments were given.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<BranchVo>> selectdepartments(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                long orgId = joson.optLong("orgid");
                int count = joson.optInt("count");
                // optString returns the array's JSON text, which Jsons then parses into BranchVo
                // objects.
                String selectBranchs = joson.optString("selected");

                ArrayList<Long> branchs = new ArrayList<>();
                JSONArray temps = joson.optJSONArray("department");
                if (temps != null && temps.length() > 0) {
                    for (int i = 0; i < temps.length(); i++) {
                        branchs.add(temps.optLong(i));
                    }
                }

                ArrayList<BranchVo> selectedBranchs = null;
                if (!TextUtils.isEmpty(selectBranchs)) {
                    selectedBranchs = (ArrayList<BranchVo>) Jsons.fromJson(selectBranchs, new TypeToken<ArrayList<BranchVo>>() {
                    }.getType());
                }
                ArrayList<IBranchVo> tempList = null;
                // The selected branches are copied into an IBranchVo list so they can be passed
                // where that interface type is expected.
                if (selectedBranchs != null) {
                    tempList = new ArrayList<>();
                    for (BranchVo branchVo : selectedBranchs) {
                        tempList.add(branchVo);
                    }
                }
                // Four cases: limit plus preselection, limit only, preselection only, or neither.
                if (CollectionsUtil.isNotEmpty(branchs)) {
                    if (CollectionsUtil.isNotEmpty(selectedBranchs)) {
                        SelectDepartActivity.startActivity(mContext, orgId, branchs, tempList, count, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, branchs, false, count, 119);
                    }


                } else {
                    if (CollectionsUtil.isNotEmpty(selectedBranchs)) {
                        SelectDepartActivity.startActivity(mContext, orgId, tempList, count, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, count, 119);
                    }
                }
            } catch (Exception e) {

            }
        }


        return new CallbackHandler<List<BranchVo>>() {
            @Override
            public void onCallback(List<BranchVo> result) {
                if (result != null && result.size() > 0) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJsonExpose(result));
                } else {
                    ResponeUtil.callJsNew(mWebview, callbackId, "[]");
                }
            }
        };
    }


    @ActionAnnotation(isAsyn = true)
    public void selectdate(String callbackId, String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int type = joson.optInt("type");
                // defaultValue is in epoch milliseconds. A value of 0 or less starts the picker at
                // the current time.
                long pickerTime = joson.optLong("defaultValue");
                String mainColor = joson.optString("mainColor");
                Calendar calendar = Calendar.getInstance();
                if (pickerTime > 0) {
                    calendar.setTimeInMillis(pickerTime);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                // Type 2 adds a custom column. The reply is the date as year-month-day, a space,
                // and then the custom item.
                if (type == 2) {
                    JSONArray customDatas = joson.optJSONArray("customData");
                    // customData is required here; if it is absent the exception is swallowed and
                    // no dialog appears.
                    List<String> customList = CommonUtils.parseJson(customDatas.toString(), new TypeToken<ArrayList<String>>() {
                    });
                    String customValue = joson.optString("defaultCustomValue");
                    DateAndCustomDialog dateAndCustomDialog = new DateAndCustomDialog(mContext, calendar, customList, customValue, (date, customData) -> {

                        String timestr = TimeUtils.formateTimeYY_MM_DD(date);

                        String finalstr = timestr + " " + customData;

                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(finalstr));
                    }
                    );
                    dateAndCustomDialog.show();
                    // The colour is set after show(), and the same order is kept for the other
                    // dialogs below.
                    dateAndCustomDialog.setMainColor(mainColor);
                } else {
                    // Any type other than 2 uses format as the picker pattern. The reply is the
                    // picker's formatted string wrapped as a JSON string.
                    String pattern = joson.optString("format");
                    TimePickerDialog dialog = new TimePickerDialog(mContext, pattern, selectTime -> {
                        ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(selectTime));
                    }, calendar);
                    dialog.setStyle(1);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                }
            } catch (Exception e) {

            }
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void picker(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                int type = joson.optInt("type");
                String title = joson.optString("title");
                // "list" is required; if it is absent, toString throws and no dialog is shown.
                JSONArray customDatas = joson.optJSONArray("list");
                String selectedValue = joson.optString("defaultValue");
                String selectData = null;
                String mainColor = joson.optString("mainColor");
                List<TextVo> list = new Gson().fromJson(customDatas.toString(), new TypeToken<List<TextVo>>() {
                }.getType());
                List<String> realList = new ArrayList<>();
                for (TextVo textVo : list) {
                    realList.add(textVo.getText());
                    // The default is matched by value but preselected by text. If several items
                    // share that value, the last one wins.
                    if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(textVo.getValue())) {
                        selectData = textVo.getText();
                    }
                }
                // type 0 uses PickerDialog. Any other type uses SelectDialog, where the found
                // default is preselected through selectList.
                if (type == 0) {
                    PickerDialog pickerDialog = new PickerDialog(mContext, realList, selectedName -> {
                        if (selectedName != null) {
                            // The choice is mapped back by display text, so items with the same
                            // text always resolve to the first of them.
                            int indexOf = realList.indexOf(selectedName);
                            TextVo realTextVo = list.get(indexOf);
                            ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(realTextVo));
                        }
                    });
                    pickerDialog.setTitle(title);
                    pickerDialog.show();
                    pickerDialog.setMainColor(mainColor);
                    if (!TextUtils.isEmpty(selectData)) {
                        pickerDialog.setSelected(selectData);
                    }
                } else {
                    List<String> selectList = new ArrayList<>();
                    if (!TextUtils.isEmpty(selectData)) {
                        selectList.add(selectData);
                    }
                    // The 0 argument requests single selection, and multipicker passes 1. Only the
                    // first returned name is used.
                    SelectDialog selectDialog = new SelectDialog(mContext, title, realList, selectList, 0, result -> {
                        if (CollectionsUtil.isNotEmpty(result)) {
                            String selectedName = result.get(0);
                            int indexOf = realList.indexOf(selectedName);
                            TextVo realTextVo = list.get(indexOf);
                            ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(realTextVo));
                        }
                    });
                    selectDialog.show();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Multiple choice over text/value items. Both "list" and "defaultValue" must be present
     * arrays, or no dialog appears.
     */
    @ActionAnnotation(isAsyn = true)
    public void multipicker(String callbackId, String data) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject joson = new JSONObject(data);
                String title = joson.optString("title");
                JSONArray customDatas = joson.optJSONArray("list");
                JSONArray selectedValue = joson.optJSONArray("defaultValue");
                List<TextVo> list = CommonUtils.parseJson(customDatas.toString(), new TypeToken<List<TextVo>>() {
                });
                List<String> valueList = CommonUtils.parseJson(selectedValue.toString(), new TypeToken<List<String>>() {
                });
                List<String> realList = new ArrayList<>();
                List<String> selectList = new ArrayList<>();
                for (TextVo textVo : list) {
                    realList.add(textVo.getText());
                    // Items are preselected when their value appears in defaultValue. The reply
                    // lists the chosen items in the order the dialog returns them.
                    if (CollectionsUtil.isNotEmpty(valueList) && valueList.contains(textVo.getValue())) {
                        selectList.add(textVo.getText());
                    }
                }
                SelectDialog selectDialog = new SelectDialog(mContext, title, realList, selectList, 1, result -> {
                    // An empty choice sends no reply at all, unlike the member pickers, which
                    // answer "[]".
                    if (CollectionsUtil.isNotEmpty(result)) {
                        List<TextVo> resultList = new ArrayList<>();
                        for (String selectValue : result) {
                            // Each chosen text maps back by indexOf, so duplicate texts resolve to
                            // the first matching item, as in picker.
                            int indexOf = realList.indexOf(selectValue);
                            TextVo realTextVo = list.get(indexOf);
                            resultList.add(realTextVo);
                        }
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(resultList));
                    }
                });
                selectDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Multiple choice over plain strings. The reply is the confirmed list as a JSON array, and
     * cancelling sends nothing.
     */
    @ActionAnnotation(isAsyn = true)
    public void multiselect(String callbackId, String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // Both data and selected must be arrays. A missing one makes toString throw, and
                // no dialog opens.
                JSONArray options = json.optJSONArray("data");
                JSONArray selectedValues = json.optJSONArray("selected");
                List<String> optionList = CommonUtils.parseJson(options.toString(), new TypeToken<List<String>>() {
                });
                List<String> selectList = CommonUtils.parseJson(selectedValues.toString(), new TypeToken<List<String>>() {
                });
                MultiSelectListDialog multiSelectListDialog = new MultiSelectListDialog(mContext, optionList, selectList, new MultiSelectListDialog.OnClickListener() {
                    @Override
                    public void onConfirm(List<String> selectList) {
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(selectList));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                multiSelectListDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Packs the given strings, in order, into a JSON array and sends it to the page. No arguments
     * give "[]".
     */
    private void selectResponse(String callbackId, String... data) {
        List<String> reponese = new ArrayList<>();
        Collections.addAll(reponese, data);
        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(reponese));
    }

    /**
     * 打开自定义数据选择框
     *
     * params示例:
     * {
     * "dialogTitle": "标题",
     * "level": 1, //级数
     * "datatype": 0, //data数据格式 0表示data传入的是一维数组 1表示传入的是二维数组
     * "mainColor": "#ff0000", //主题颜色
     * "selected": ["1"], //[第1级选中的值,第2级选中的值,第3级选中的值]
     * "data": [ //一维数组
     * {"key":"1","value":"北京"},
     * {"key":"2","value":"上海"}
     * ],
     * "idata": [ //二维数组，每一级一个字符串列表
     * ["北京", "上海"],
     * [...]
     * ]
     * }
     */
    @ActionAnnotation(isAsyn = true)
    public void customdataselect(final String callbackId, String params) {
        // Empty params means no dialog opens and the callback is never answered. A JSON parse
        // failure is caught below with the same outcome.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                final String dialogTitle = obj.optString("dialogTitle");
                int level = obj.optInt("level");
                int datatype = obj.optInt("datatype");
                String mainColor = obj.optString("mainColor");
                // "selected" is optional. Missing entries leave the matching id as "", so for
                // example ["1"] gives leftId "1" and empty center and right ids.
                JSONArray left = obj.optJSONArray("selected");
                String leftId = "";
                String centerId = "";
                String rightId = "";
                if (left != null) {

                    List<String> selectedArray = CommonUtils.parseJson(left.toString(), new TypeToken<List<String>>() {
                    });
                    if (selectedArray != null && selectedArray.size() >= 1) {
                        leftId = selectedArray.get(0);
                    } else {
                        leftId = "";
                    }

                    if (selectedArray != null && selectedArray.size() >= 2) {
                        centerId = selectedArray.get(1);
                    } else {
                        centerId = "";
                    }

                    if (selectedArray != null && selectedArray.size() >= 3) {
                        rightId = selectedArray.get(2);
                    } else {
                        rightId = "";
                    }
                }

                // Any datatype other than 0 is read as the two-dimensional "idata" form, not only
                // the value 1.
                if (datatype == 0) {
                    JSONArray array = obj.optJSONArray("data");
                    // A missing "data" array makes optJSONArray return null, and toString then
                    // throws. The catch below swallows it, so no dialog is shown.
                    List<CascadeVo> data = CommonUtils.parseJson(array.toString(), new TypeToken<List<CascadeVo>>() {
                    });
                    // Only levels 1 to 3 open a dialog. Any other level, including a missing one
                    // that reads as 0, does nothing and gives no callback.
                    switch (level) {
                        case 1:
                            StringPickerDialog dialog1 = new StringPickerDialog(mContext, CascadeVo.transformCascadeText(data),
                                    leftId, result -> selectResponse(callbackId, result));
                            // Title and main color are set after show(), here and in every case
                            // below.
                            dialog1.show();

                            dialog1.setTitle(dialogTitle);
                            dialog1.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog dialog2 = new StringTwoPickerDialog(mContext, data,
                                    leftId, centerId, (result1, result2) -> selectResponse(callbackId, result1, result2));
                            dialog2.show();
                            dialog2.setTitle(dialogTitle);
                            dialog2.setMainColor(mainColor);

                            break;
                        case 3:
                            StringThreePickerDialog dialog3 = new StringThreePickerDialog(mContext,
                                    data, leftId, centerId, rightId, (result1, result2, result3) -> selectResponse(callbackId, result1, result2,
                                    result3));
                            dialog3.show();
                            dialog3.setTitle(dialogTitle);
                            dialog3.setMainColor(mainColor);
                            break;
                    }

                } else {
                    JSONArray idata = obj.optJSONArray("idata");
                    // A missing "idata" throws the same way as a missing "data". Missing inner
                    // lists become empty lists, so a level-3 dialog given two lists gets an empty
                    // third column.
                    List<List<String>> array = CommonUtils.parseJson(idata.toString(), new TypeToken<List<List<String>>>() {
                    });

                    // data1 to data3 are the columns for levels 1 to 3. For example, idata
                    // [["a","b"],["c"]] gives data1 [a,b], data2 [c] and data3 [].
                    List<String> data1 = array != null && array.size() >= 1 ? array.get(0) : new ArrayList<>();

                    List<String> data2 = array != null && array.size() >= 2 ? array.get(1) : new ArrayList<>();

                    List<String> data3 = array != null && array.size() >= 3 ? array.get(2) : new ArrayList<>();

                    switch (level) {
                        case 1:
                            StringPickerDialog dialog1 = new StringPickerDialog(mContext, data1, leftId,
                                    result -> selectResponse(callbackId, result));
                            dialog1.show();

                            dialog1.setTitle(dialogTitle);
                            dialog1.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog dialog2 = new StringTwoPickerDialog(mContext, data1, data2,
                                    leftId, centerId, (result1, result2) -> selectResponse(callbackId, result1, result2));
                            dialog2.show();
                            dialog2.setTitle(dialogTitle);
                            dialog2.setMainColor(mainColor);

                            break;
                        case 3:
                            StringThreePickerDialog dialog3 = new StringThreePickerDialog(mContext,
                                    data1, data2, data3, leftId, centerId, rightId, (result1, result2, result3) -> selectResponse(callbackId, result1, result2,
                                    result3));
                            dialog3.show();
                            dialog3.setTitle(dialogTitle);
                            dialog3.setMainColor(mainColor);
                            break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The return value works with launching CascadeActivity with request code 136. The selected
     * list is sent to the page as JSON once that screen returns. If params is empty or fails to
     * parse, null is returned and no callback is registered.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                JSONArray array1 = obj.optJSONArray("selected");
                // selected is optional, and null is passed to CascadeActivity when it is absent.
                List<String> selectedArray = null;
                if (array1 != null) {
                    selectedArray = CommonUtils.parseJson(array1.toString(), new TypeToken<List<String>>() {
                    });
                }
                JSONArray array = obj.optJSONArray("data");
                // "data" is required. Without it the toString call throws, nothing opens, and the
                // method returns null.
                List<CascadeVo> data = CommonUtils.parseJson(array.toString(), new TypeToken<List<CascadeVo>>() {
                });
                CascadeActivity.startActivity(mContext,data, selectedArray, 136);

                return list ->
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(list));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * This is a synchronous action and never answers callbackId. All parse errors are swallowed
     * silently.
     */
    @ActionAnnotation(isAsyn = false)
    public void chat(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                int type = obj.optInt("type");
                String id = obj.optString("id");
                String name = obj.optString("name");
                int isBida = obj.optInt("isBida");
                JSONObject iMessage = obj.optJSONObject("message");

                // With no id, the person picker opens instead of a chat, using request code 1393.
                // The type, name and message fields are ignored in that case.
                if (TextUtils.isEmpty(id)) {
                    SelectPersonActivity.startCommonActivity(mContext,
                            8, 1, 1000, 2,
                            1393);
                    return;
                }

                // 3：服务号会话
                if (type == 3) {
                    // Type 3 looks the service account up locally first. Only on a miss is it
                    // fetched, and then the chat opens from that fetch's callback.
                    final OpenAccountVo vo = ServiceManager.getInstance().getOpenAccountManager()
                            .getDetail(id);
                    if (vo == null) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(id);
                        ServiceManager.getInstance().getOpenAccountManager().getServiceAccount
                                (list, new ApiCallback<List<OpenAccountVo>>() {

                            @Override
                            public void onDataReceived(List<OpenAccountVo> openAccountVos) {
                                // An empty reply or an exception means no chat opens and nothing
                                // is reported.
                                if (openAccountVos != null && openAccountVos.size() > 0) {
                                    OpenAccountVo accountVo = openAccountVos.get(0);
                                    ChatDetailActivity.startActivity(mContext, id,
                                            name, type, accountVo);
                                }
                            }

                            @Override
                            public void onException(int errorType, String errorMsg) {
                            }

                            @Override
                            public void onProgress(Object obj, int progress) {
                            }
                        });
                    } else {
                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, vo);
                    }

                } else {
                    // This id always opens the announcement screen, whatever message or isBida
                    // values are passed. Its check comes before the other non-service branches.
                    if ("10108".equals(id)) {
                        AnnouncementActivity.startActivity(mContext);
                    } else if (iMessage != null) {
                        // A message object opens the chat with a ForwardMessageVo built from the
                        // message's type, content and extra.
                        int itype = iMessage.optInt("type");
                        String content = iMessage.optString("content");
                        JSONObject extraJS = iMessage.optJSONObject("extra");

                        ForwardMessageVo vo = new ForwardMessageVo();
                        // A missing "extra" object is passed on as "", never null.
                        vo.initExtra(itype, content, extraJS != null ? extraJS.toString() : "", false);

                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, vo, true);
                    } else if (isBida == 1) {
                        // isBida 1 opens the chat through startActivityForBida, with eid and gid
                        // read from the top level of params.
                        String eid = obj.optString("eid");
                        String gid = obj.optString("gid");
                        ChatDetailActivity.startActivityForBida(mContext, id,
                                name, type, false, true, eid, gid);
                    } else {
                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The params only preselect a row by org name. If params is empty or cannot be parsed, the
     * list still opens if reached, with no selection. If the user has no orgs, no dialog opens and
     * the callback is never answered.
     */
    @ActionAnnotation(isAsyn = true)
    public void selectcorp(final String callbackId, String params) {

        try {
            CompanyVo check = null;
            if (!TextUtils.isEmpty(params)) {
                Gson gson = new Gson();
                // params are read straight into CompanyVo. Only its orgName is used, to mark the
                // current row.
                check = gson.fromJson(params, CompanyVo.class);
            }
            List<OrganizationVo> list = ServiceManager.getInstance().getContactManager()
                    .getMyOrg();
            if (list != null && list.size() > 0) {
                // companyList and nameList are filled in the same order. That lets the clicked
                // position index straight into companyList.
                final List<CompanyVo> companyList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                for (OrganizationVo orgVo : list) {
                    CompanyVo vo = new CompanyVo();
                    vo.setOrgId(orgVo.id);
                    vo.setOrgName(orgVo.name);
                    companyList.add(vo);
                    nameList.add(orgVo.name);
                }

                final ListDialog listDialog = new ListDialog(mContext, nameList);
                if (check != null) {
                    listDialog.setCurrentString(check.getOrgName());
                }
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        listDialog.dismiss();
                        CompanyVo vo = companyList.get(position);
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(vo));
                    }
                });
                listDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开拍照
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo(final String callbackId, String params) {
        Uri uri = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                WaterInfo water = Jsons.fromJson(params, WaterInfo.class);

                // The watermark capture is used only when the watermark list is non-empty. Both
                // capture paths share request code 115, so one result handler serves both.
                if (water != null && water.getList() != null && water.getList().size() > 0) {
                    //带水印
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, water, FileUtil.newCameraPath(), 115);
                }
            } catch (Exception e) {
                //解析失败则走不带水印的拍照
            }
        }

        if (uri == null) {
            File file = FileUtils.newImageCacheFile(mContext);
            // This is the fallback when there are no params, when they fail to parse, when the
            // list is empty, or when the watermark capture returned a null uri.
            uri = CameraUtils.openCapture(mContext, file.getPath(), 115);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                if (finalUri != null) {
                    // The compression and file read run inside the callback itself, on whatever
                    // thread delivers it. photo2 moves this work to a background task.
                    CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                    // The thumbnail file written by compressAndRotateToBitmapThumbFile is what
                    // gets encoded, not the original capture.
                    PictureVo vo = PictureUtil.compressAndRotateToBitmapThumbFile(mContext,
                            finalUri);
                    if (vo != null) {
                        File file = new File(vo.getPath());
                        String path = file.getAbsolutePath();
                        byte[] b = FileUtils.getFileBytes(path);
                        if (b != null) {
                            // NO_WRAP keeps the base64 on one line, so no line breaks end up
                            // inside the JSON string sent to the page.
                            String base64Str = Base64.encodeToString(b, Base64.NO_WRAP);
                            ResponeUtil.callJsNew(mWebview, callbackId,
                                    getSingleString(base64Str));
                        }
                    }
                }
            }
        };
    }

    /**
     * This works like photo but uses request code 135. It uploads the compressed file and returns
     * its URL as {"url": ...}, not base64.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo2(final String callbackId, String params) {
        Uri uri = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                WaterInfo water = Jsons.fromJson(params, WaterInfo.class);

                if (water != null && water.getList() != null && water.getList().size() > 0) {
                    //带水印
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, water, FileUtil.newCameraPath(), 135);
                }
            } catch (Exception e) {
                //解析失败则走不带水印的拍照
            }
        }

        if (uri == null) {
            File file = FileUtils.newImageCacheFile(mContext);
            uri = CameraUtils.openCapture(mContext, file.getPath(), 135);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                if (finalUri != null) {
                    // The progress dialog appears only for an AppBaseActivity host, and every
                    // later hide repeats that check.
                    if (null != mContext && mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showProgressDialog("正在上传...");
                    }
                    // Compression runs in the background. The upload is then started from the main
                    // thread.
                    AsyncTask.start(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                            final PictureVo vo = PictureUtil.compressAndRotateToBitmapThumbFile(
                                    mContext,
                                    finalUri);
                            // If compression fails, the progress dialog shown above is
                            // hidden and the page gets no reply.
                            if (vo != null) {
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The upload starts on the main thread. Success hides the
                                        // dialog and replies with the url. An exception only hides
                                        // the dialog, and this class sends no reply.
                                        ServiceManager.getInstance().getFileManager().upload(
                                                vo.getPath(), false, new DefaultCallback<String>(mContext) {

                                            @Override
                                            public void onException(int errorType, String errorMsg) {
                                                super.onException(errorType, errorMsg);
                                                if (null != mContext && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                            }

                                            @Override
                                            protected void onDataSuccess(String res) {
                                                if (null != mContext && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                                // TreeMap keeps the keys in a fixed order in the
                                                // JSON. With only "url" it gives the same output as
                                                // any map.
                                                Map<String, String> tmpMap = new TreeMap<>();
                                                tmpMap.put("url", res);
                                                ResponeUtil.callJsNew(mWebview, callbackId,
                                                        Jsons.toJson(tmpMap));

                                            }

                                            @Override
                                            public void onProgress(Object obj, int progress) {
                                            }
                                        });
                                    }
                                });
                            } else {
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != mContext && mContext instanceof AppBaseActivity) {
                                            ((AppBaseActivity) mContext).hideProgressDialog();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * 调用js函数
     */
    @ActionAnnotation(isAsyn = false)
    public void calljs(String callbackId, String json) {
        // Despite the name, this sends the json to a function on this same webview.
        ResponeUtil.callParentJs(mWebview, callbackId, json);
    }

    /**
     * 调用上一级页面的js函数
     */
    @ActionAnnotation(isAsyn = false)
    public void callparentjs(String callbackId, String json) {

        // The current page is the top of the fragment stack. Index size-2 is the page below it, so
        // a single page means nothing is sent.
        int size = BaseWebviewFragment.mStack.size();
        if (size > 1) {
            RootWebViewFragment rootFragment = RootWebViewFragment.mStack.get(size - 2);
            if (rootFragment != null) {
                ResponeUtil.callParentJs(rootFragment.getProxyWebview(), callbackId, json);
            }
        }
    }

    /**
     * 通知工作台数据变更
     */
    @ActionAnnotation(isAsyn = false)
    public void callclientupdate(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            int icontype = obj.optInt("iconId");
            long corpId = obj.optLong("orgId");
            // Missing fields become 0. Listeners receive an event with iconId 0 or orgId 0 rather
            // than an error.
            EventBus.getDefault().post(new EventWorkDataChanged(icontype, corpId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void previewimages(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            int currentIndex = obj.optInt("position");
            JSONArray urls = obj.optJSONArray("urls");
            ArrayList<PictureVo> selectImgs = new ArrayList<>();
            // A missing "urls" array throws on length() and is swallowed, so no preview opens.
            // Each url is used as both the local path and the remote url.
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.getString(i);
                PictureVo vo = new PictureVo();
                vo.setPath(url);
                vo.setUrl(url);
                selectImgs.add(vo);
            }
            // An out-of-range position falls back to the first image. For example, position 5 with
            // 3 urls shows image 0.
            if (currentIndex < 0 || currentIndex >= selectImgs.size()) {
                currentIndex = 0;
            }
            ShowImageActivity.startActivity(mContext, selectImgs, currentIndex, false, true);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void sendmsg(String callbackId, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int type = obj.optInt("type");
            String info = obj.optString("message");
            String extdata = obj.optString("extdata");

            ForwardMessageVo vo = new ForwardMessageVo();
            // extdata is passed as a string unchanged, whereas chat serialises an extra object.
            vo.initExtra(type, info, extdata, false);

            String cid = obj.optString("cid");
            int cidType = obj.optInt("cidType");
            String name = obj.optString("name");
            // With a valid target conversation the chat opens directly. Otherwise the user picks a
            // chat from a list.
            if (!TextUtils.isEmpty(cid) && cidType > 0) {
                ChatDetailActivity.startActivity(mContext, cid, name, cidType, vo, false);
            } else {
                SelectChatActivity.startActivity(mContext, vo, true);
            }
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> schedule(final String callbackId, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String title = obj.optString("content");
            long time = obj.optLong("time");
            int remindtype = obj.optInt("remindtype");
            TeamRemindVo vo = new TeamRemindVo();
            vo.setContent(title);
            vo.setRemindType(remindtype);
            vo.setRemindTime(time);
            // The editor opens with request code 118. The returned handler reports {"built":1}
            // only when the result is true. A null or false result reports {"built":0}.
            CreateOrEditNewRemindActivity.startCreateActivityFromH5(mContext, vo, 118);

        } catch (Exception e) {
        }
        // The handler is returned even when parsing failed and no editor was launched.
        return built -> {
            if (built == null || !built) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":0}");
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":1}");
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void pedometer(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            String pageIndex = obj.optString("pageIndex");
            long dateTime = obj.optLong("leaderboardTimestamp");
            // fromUid defaults to "" explicitly, and pageIndex also reads "" when it is absent.
            String fromUid = obj.optString("fromUid", "");
            // A missing or zero timestamp means now, so it is routed to the main page.
            if (dateTime == 0) {
                dateTime = System.currentTimeMillis();
            }
            long todayTimestamp = TimeUtils.getToday();
            // Any time from the start of today onward, including future times, goes to the main
            // page. Only earlier dates go to the rank page.
            if (dateTime >= todayTimestamp) {
                //只有今天的走main页面
                new DefaultUriRequest(mContext, "/pedometer/main")
                        .putExtra("pageIndex", pageIndex)
                        .putExtra("fromUid", fromUid)
                        .start();
            } else {
                //非今天的走排行页面
                new DefaultUriRequest(mContext, "/pedometer/singleRank")
                        .putExtra("rankDate", dateTime)
                        .putExtra("pageIndex", pageIndex)
                        .putExtra("fromUid", fromUid)
                        .start();
            }

        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void workingtrack(String callbackId, String param) {
        try {
            // A null or malformed param skips navigation entirely.
            JSONObject obj = new JSONObject(param);
            //type: 0跳转到轨迹记录页面，1跳转到记录详情页面，其他跳转到轨迹页面
            int type = obj.optInt("type");
            if (type == 0) {
                TrailRecordActivity.startActivity(mContext);
            } else if (type == 1) {
                long contailId = obj.optLong("contailId");
                RecordDetailActivity.startActivity(mContext, contailId, 0);
            } else {
                TrailActivity.startActivity(mContext);
            }

        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> gettdcode(final String callbackId, String param) {
        // The handler ignores its result and answers the empty JSON string "" in quotes.
        QrcodeActivity.startActivity(mContext);
        return new CallbackHandler<Boolean>() {
            @Override
            public void onCallback(Boolean response) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(""));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> camerascan(final String callbackId, String param) {
        // The scan text is wrapped in quotes unchanged. A null response becomes the text null in
        // quotes.
        QrcodeActivity.startActivity(mContext, 132);
        return new CallbackHandler<String>() {
            @Override
            public void onCallback(String response) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(response));
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void activeall(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // orgId 0 invites into the current organisation and ignores deptIds. Otherwise a
            // non-empty deptIds narrows the invite.
            long orgId = obj.optLong("orgId");
            JSONArray array = obj.optJSONArray("deptIds");
            if (orgId != 0) {
                if (array != null && array.length() > 0) {
                    long[] deptIds = new long[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // getLong throws on a non-numeric entry, which aborts the whole action.
                        long deptId = array.getLong(i);
                        deptIds[i] = deptId;
                    }
                    InviteActivity.startActivity(mContext, orgId, deptIds);
                } else {
                    InviteActivity.startActivity(mContext, orgId);
                }
            } else {
                InviteActivity.startActivity(mContext, AccountManager.getInstance().getCurrentOrgId());
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void addadmin(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgId = obj.optLong("orgId");
            int type = obj.optInt("type");
            if (orgId != 0) {
                // type 2 picks role 15 and anything else picks 14. A zero orgId opens nothing.
                int role = 14;
                if (type == 2) {
                    role = 15;
                }
                SelectPersonActivity.startOrgActivityForResult(mContext, orgId, role, 114, 1, 1, 117);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openschedulemeetinglist(String callbackId, String param) {
        try {
            long starttime = 0;
            long endtime = 0;
            int creatBytype = 0;
            // Empty param opens the list with start time, end time and creator type all 0.
            if (!TextUtils.isEmpty(param)){
                JSONObject obj = new JSONObject(param);
                starttime = obj.optLong("starttime");
                endtime = obj.optLong("endtime");
                creatBytype = obj.optInt("creatBytype");
            }
            MeetingListActivity.startActivity(mContext, starttime, endtime, creatBytype);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openotherpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            //type列表有 10表示跳转个人日历页面，13跳转到视频会议
            int type = obj.optInt("type");
            long id = obj.optLong("id");
            JSONObject paramObj = obj.optJSONObject("param");
            int subType = obj.optInt("subType",0);
            // Unlisted types do nothing. Every listed case uses id except 100, 101 and 102.
            switch (type){
                case 1:
                    mContext.startActivity(MemoDetailActivity.getCallingIntent(mContext,id));
                    break;
                case 2:
                    TeamRemindDetailActivity.startActivity(mContext,id);
                    break;
                case 3:
                    int sigh = 0;
                    // sigh comes from the nested param object and defaults to 0.
                    if (paramObj!=null)
                        sigh = paramObj.optInt("sigh");
                    // subType 0 opens the reminder detail with sigh, and 2 opens the meeting
                    // detail. Any other subType under type 3 opens nothing.
                    if (subType==0){
                        MeetRemindDetailActivity.startActivityForSigh(mContext, id, sigh);
                    } else if (subType==2){
                        MeetDetailActivity.startActivity(mContext,id);
                    }
                    break;
                case 5:
                    NewRemindDetailActivity.startActivity(mContext,id);
                    break;
                case 6:
                    HolidayDetailActivity.startActivity(mContext,id);
                    break;
                case 7:
                    TeamScheduleDetailActivity.startActivity(mContext, id,0);
                    break;
                case 10:
                    CalendarDetailActivity.startActivity(mContext, id);
                    break;
                case 13:
                    Bundle bundle = new Bundle();
                    bundle.putLong("videoMeetingId", id);
                    new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity").putExtras(bundle).start();
                    break;
                case 100:
                    PacketRecordsActivity.startActivity(mContext);
                    break;
                case 101:
                    PacketRecordsActivity.startActivity(mContext,1);
                    break;
                case 102:
                    CollectionsListActivity.startActivity(mContext);
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openvideomeeting(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // The id goes into the videoMeetingId extra of a router request, the same request as
            // openotherpage type 13.
            long id = obj.optLong("id");
            Bundle bundle = new Bundle();
            bundle.putLong("videoMeetingId", id);
            new DefaultUriRequest(mContext, "/shengwang/VideoMeetDetailActivity").putExtras(bundle).start();
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openactivity(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long id = obj.optLong("id");
            ActivityDetailActivity.startActivity(mContext, id);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iswifi(String callbackId, String param) {
        int type = NetworkUtils.searchCommuType(ApplicationContext.getInstance());
        // Only a type of 1 answers "1". Every other value answers "0".
        if (type == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openwifisettings(String callbackId, String param) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iswifienabled(String callbackId, String param) {
        boolean isOpen = NetworkUtils.isWiFiEnable(mContext);
        if (isOpen) {
            return "1";
        } else {
            return "0";
        }
    }

    @ActionAnnotation(isAsyn = false)
    public String iscoverremind(String callbackId, String param) {
        // An unset signSave preference counts as true, so it answers "1".
        boolean cover = SharePrefsManager.getInstance().getBoolean("signSave", true);
        if (cover) {
            return "1";
        }
        return "0";
    }

    @ActionAnnotation(isAsyn = false)
    public void openrecommandmanager(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            long departid = obj.optLong("departid");
            // A positive departid opens the department form, and otherwise the organisation form
            // opens. Both require a positive orgid.
            if (departid > 0) {
                if (orgid > 0) {
                    ApplyAdminActivity.startActivity(mContext, orgid, departid);
                }
            } else {
                if (orgid > 0) {
                    ApplyAdminActivity.startActivity(mContext, orgid);
                }
            }

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void opencontractmanager(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            long departid = obj.optLong("departid");
            JSONArray jsonArray = obj.optJSONArray("message");
            // message entries build an ordered title-to-content map, and a repeated title keeps
            // its last content. An entry without content makes getString throw, which ends the
            // action.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        map.put(jsonObject.optString("title"), jsonObject.getString("content"));
                    }
                }
            }


            if (departid > 0) {
                if (orgid > 0) {
                    // At department level, an empty admin list or an error opens
                    // ApplyAdminActivity for that department.
                    ServiceManager.getInstance().getContactManager().getDeptAdminsByDeptId(orgid, departid, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onNext(List<UserVo> list) {
                            if (list != null && list.size() > 0) {
                                if (map.size() > 0) {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list, map);
                                } else {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list);
                                }
                            } else {
                                ApplyAdminActivity.startActivity(mContext, orgid, departid);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApplyAdminActivity.startActivity(mContext, orgid, departid);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

            } else {
                if (orgid > 0) {
                    // At organisation level, an empty admin list or an error shows the no_admin
                    // toast instead.
                    ServiceManager.getInstance().getContactManager().getOrgAdminsByOrgId(orgid, 10).subscribe(new DisposableObserver<List<UserVo>>() {
                        @Override
                        public void onNext(List<UserVo> list) {
                            if (!CollectionsUtil.isEmpty(list)) {
                                if (map.size() > 0) {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list, map);
                                } else {
                                    ContactAdminActivity.startActivity(mContext, orgid, departid, list);
                                }
                            } else {
                                ToastUtil.show(mContext, R.string.no_admin);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(mContext, R.string.no_admin);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        } catch (JSONException e) {

        }
    }
    @ActionAnnotation(isAsyn = false)
    public void opencontact(String callbackId, String param) {
        OutsideActivity.startActivity(mContext, 0);
    }

    @ActionAnnotation(isAsyn = false)
    public void openworkbench(String callbackId, String param) {
        OutsideActivity.startActivity(mContext, 1);
    }
    @ActionAnnotation(isAsyn = false)
    public void close(String callbackId, String param) {
        // Finishes the host activity, which also ends the page. No reply is sent.
        if (mContext != null) {
            mContext.finish();
        }
    }




    @ActionAnnotation(isAsyn = false)
    public void closesignalert(String callbackId, String param) {
        // Stores signAlert as false. Nothing here reads it back.
        SharePrefsManager.getInstance().putBoolean("signAlert", false);
    }

    @ActionAnnotation(isAsyn = false)
    public void workbench(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            int type = obj.optInt("type");
            // The type is stored under workbench_calendar_type before MainActivity starts with the
            // same type.
            SharePrefsManager.getInstance().putInt("workbench_calendar_type", type);
            if (mContext != null) {
                MainActivity.startActivity(mContext, type);
            }
        } catch (JSONException e) {
        }
    }
    @ActionAnnotation(isAsyn = false)
    public void launchchat(String callbackId, String param) {
        if (mContext != null) {
            SelectPersonActivity.startChatActivity(mContext, 8, 1000, 1393);
        }
    }

    //跳转至红包页面
    @ActionAnnotation(isAsyn = false)
    public void launchbonus(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            int single = obj.optInt("single");
            int total = obj.optInt("total");
            // trafficId is read with optInt, so it is limited to the int range before it widens to
            // long.
            long trafficId = obj.optInt("trafficId");
            // departments is required. When it is missing, getJSONArray throws and no screen
            // opens.
            JSONArray departments = obj.getJSONArray("departments");

            ArrayList<Long> depts = new ArrayList<>();
            if (departments != null && departments.length() > 0) {
                for (int i = 0; i < departments.length(); i++) {
                    long deptId = departments.getLong(i);
                    // Zero ids are dropped, so [0, 5] gives [5].
                    if (deptId != 0) {
                        depts.add(deptId);
                    }
                }
            }
            SendBonusActivity.startActivity(mContext, total,single,trafficId, depts);
        } catch (JSONException e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public void availablewifilist(final String callbackId, String param) {
        NetworkUtils.getWifiList(mContext).subscribe((listOptional) -> {
            if (listOptional.isPresent()) {
                List<ScanResult> list = listOptional.get();
                List<WifiInfoVo> wifiInfoVoList = new ArrayList<>();
                for (ScanResult info : list) {
                    // A null SSID or BSSID becomes "". An absent list answers "{}" instead of an
                    // array.
                    String ssid = info.SSID == null ? "" : info.SSID;
                    String mac = info.BSSID == null ? "" : info.BSSID;
                    WifiInfoVo wifiInfoVo = new WifiInfoVo(ssid, mac);
                    wifiInfoVoList.add(wifiInfoVo);
                }
                String result = CommonUtils.toJson(wifiInfoVoList);
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    public void currentwifi(final String callbackId, String param) {
        NetworkUtils.getConnectionInfo(mContext, true).subscribe((wifiInfoOptional) -> {
            if (wifiInfoOptional.isPresent()) {
                WifiInfo wifiInfo = wifiInfoOptional.get();
                // SSID and BSSID are passed from WifiInfo unchanged, without the null guards used
                // for the scan list.
                WifiInfoVo wifiInfoVo = new WifiInfoVo(wifiInfo.getSSID(),wifiInfo.getBSSID());
                String result = CommonUtils.toJson(wifiInfoVo);
                ResponeUtil.callJsNew(mWebview, callbackId, result);
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            }
        });
    }

    // 修改orgName
    @ActionAnnotation(isAsyn = false)
    public void updateorgname(final String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            // orgName is required, and a missing one skips the update. A missing orgid reads as 0
            // and is still passed.
            String orgName = obj.getString("orgName");

            ServiceManager.getInstance().getContactManager().updataOrgName(orgid, orgName);

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void persondetail(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String myuid = obj.optString("uid");
            String name = obj.optString("name");
            if (!TextUtils.isEmpty(myuid)) {
                PersonDetailActivity.startActivity(mContext, name, myuid, "", SourceEnum.SOURCE_CONTACTS);
            }

        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void updateuserinfo(final String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // The same JSON is read twice. Gson fills User from it, and orgid and newDeptId are
            // read from it directly.
            User user = Jsons.fromJson(param, User.class);
            long orgid = obj.optLong("orgid");
            long newDeptId = obj.optLong("newDeptId");

            DatabaseManager.getInstance().getContactManager().updateUserInfo(orgid, newDeptId, user);
            // The event is posted only after updateUserInfo returns.
            EventUserInfoChange event=new EventUserInfoChange();
            EventBus.getDefault().post(event);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void edituserdetail(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String myuid = obj.optString("uid");
            obj.optLong("name");
            long orgid = obj.optLong("orgid");
            // uid may be "" and is passed to EditUserActivity as it is.
            EditUserActivity.startActivity(mContext, orgid, myuid);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getmeetingpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);

            long orgid = obj.optLong("orgid");
            String orgname = obj.optString("orgname");

            // For an organisation the user doesn't belong to, a toast naming orgname appears
            // instead of the room screen.
            if (!OrgHelper.getInstance().getOrgIds().contains(orgid)) {
                showDialog(orgname);
            } else {
                RoomIndexActivity.start(mContext, orgid);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getbookingpage(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            long orgid = obj.optLong("orgid");
            String orgname = obj.optString("orgname");

            if (!OrgHelper.getInstance().getOrgIds().contains(orgid)) {
                showDialog(orgname);
            } else {
                // The trailing 1 is the only difference from getmeetingpage.
                RoomIndexActivity.start(mContext, orgid, 1);
            }
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void msgreddot(String callbackId, String param) {
        try {
            JSONObject obj = new JSONObject(param);

            long orgid = obj.optLong("orgId");
            String appid = obj.optString("appId");
            // unreadCount is required. Without it, no dot changes.
            int unreadCount = obj.getInt("unreadCount");

            ServiceManager.getInstance().getAppCenterManager().setAppDotVisibility(appid, orgid, unreadCount, true);
        } catch (JSONException e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void meetingadminpage(String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final long orgId = obj.optLong("orgid");
            final String orgName = obj.optString("orgname");
                // Same membership check as getmeetingpage, followed by the room admin screen.
                if (!OrgHelper.getInstance().getOrgIds().contains(orgId)) {
                    showDialog(orgName);
                } else {
                    RoomAdminManagerActivity.startActivity(mContext, orgId);
                }
        } catch (JSONException e) {

        }

    }

    /**
     * Shows a toast, not a dialog, with orgName filled into the tip.
     */
    private void showDialog(String orgName) {
        ToastUtil.show(mContext, mContext.getString(com.belrebex.uban.R.string.meeting_room_change_org_tip, orgName));
    }

    @ActionAnnotation(isAsyn = false)
    public void openpdf(String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final String url = obj.optString("url");
            final String name = obj.optString("name");
            DownloadFileActivity.startForUrl(mContext, url, name, 0, true);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> openfile(final String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final int hidebar = obj.optInt("hidebar");
            // The same params are parsed into FileInfo. The handler replies with whatever map it
            // receives, even if nothing opened.
            FileInfo fileInfo = CommonUtils.parseJson(parmas, FileInfo.class);
            if (fileInfo != null) {
                DiskVo diskVo = new DiskVo();
                diskVo.setFileName(fileInfo.getFileName());
                diskVo.setUserId(fileInfo.getUserId());
                diskVo.setDownloadUrl(fileInfo.getUrl());
                // nid is preferred as the file id, and fileId is used when nid is empty.
                if (!TextUtils.isEmpty(fileInfo.getNid())) {
                    diskVo.setFileId(fileInfo.getNid());
                } else {
                    diskVo.setFileId(fileInfo.getFileId());
                }
                diskVo.setFileSize(fileInfo.getFileSize());
                diskVo.setMd5(fileInfo.getMd5());
                diskVo.setCode(fileInfo.getCode());
                diskVo.setType(fileInfo.getType());
                if(!TextUtils.isEmpty(fileInfo.getOrgId())){
                    diskVo.setOrgId(fileInfo.getOrgId());
                }
                // Any positive hidebar becomes true. 153 is passed alongside it.
                DownloadFileActivity.start(mContext, diskVo, hidebar > 0, 153);
            }
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Long> opensingleredpacket(final String callbackId, String parmas) {
        String uid = "";
        String name = "";
        try {
            JSONObject obj = new JSONObject(parmas);
            uid = obj.optString("uid");
            name = obj.optString("name");
            String desc = obj.optString("desc");
            SendSinglePacketActivity.startActivity(mContext, uid, name, desc, 139);
        } catch (JSONException e) {

        }
        final String finalUid = uid;
        final String finalName = name;
        // The handler opens the packet chat with the uid and name captured earlier and result as
        // the last argument. It sends nothing to the page.
        return new CallbackHandler<Long>() {
            @Override
            public void onCallback(Long result) {
                ChatDetailActivity.startPacketActivity(mContext, finalUid, finalName, 1, result);
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<SelectFileModel> selectfile(final String callbackId, String parmas) {
        List<String> listStr = new ArrayList<>();
        // count starts at 9, but parsed params without a count set it to 0.
        int count = 9;
        try {
            JSONObject jsonObj = new JSONObject(parmas);
            count = jsonObj.optInt("count");
            // type is a bit mask: 1 photo, 2 cloud disk, 4 local file
            int tempType = jsonObj.optInt("type");
            if ((tempType & 1) == 1) {
                listStr.add(mContext.getString(R.string.mail_att_photo));
            }
            // The disk option also needs app "1" from the app center, as well as bit 2.
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("1") && (tempType & 2) == 2) {
                listStr.add(mContext.getString(R.string.my_disk1));
            }
            if ((tempType & 4) == 4) {
                listStr.add(mContext.getString(R.string.single_file));
            }
        } catch (Exception e) {

        }
        // No options open nothing. One option opens directly. Several options show a chooser list.
        if (listStr.size() > 0) {
            if (listStr.size() == 1) {
                handleSelect(listStr.get(0), count);
            } else {
                final String strings[] = new String[listStr.size()];
                for (int i = 0; i < listStr.size(); i++) {
                    strings[i] = listStr.get(i);
                }
                final int tempCount = count;
                final ListDialog listDialog = new ListDialog(mContext, strings);
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        handleSelect(strings[position], tempCount);
                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }

        }
        return new CallbackHandler<SelectFileModel>() {
            @Override
            public void onCallback(final SelectFileModel result) {
                // A disk pick replies at once with a one-item FileInfo list. Local files (type 2)
                // and pictures (type 1) are uploaded first, under a progress dialog.
                if (result.diskVo != null) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileSize(result.diskVo.getFileSize());
                    fileInfo.setFileName(result.diskVo.getFileName());
                    fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(result.diskVo.getFileName()));
                    fileInfo.setNid(result.diskVo.getFileId());
                    fileInfo.setOrgId(result.diskVo.getOrgId());
                    fileInfo.setUserId(result.diskVo.getUserId());
                    fileInfo.setMd5(result.diskVo.getMd5());
                    fileInfo.setCode(result.diskVo.getCode());
                    fileInfo.setType(result.diskVo.getType());
                    List<FileInfo> list = new ArrayList<>();
                    list.add(fileInfo);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(list));
                } else {
                    if (result.type == 2) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        handleSelectFile(result.path, null, callbackId);
                    } else if (result.type == 1) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        AppCommonUtils.handleImage(result.path, true, new BizCallBack<String[]>() {
                            @Override
                            public void call(String[] strings) {
                                // names holds one saved name per processed image, matched to
                                // strings by index, and is used as the display names for the
                                // upload.
                                String[] names = new String[strings.length];
                                for (int i = 0; i < strings.length; i++) {
                                    names[i] = FileUtils.saveFileForImage(mContext, result.path, i);
                                }
                                if (names != null && names.length > 0) {
                                    handleSelectFile(strings, names, callbackId);
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Matches by the displayed label, so these labels must equal the ones selectfile adds.
     */
    private void handleSelect(String str, int count) {
        if (str.equals(mContext.getString(R.string.mail_att_photo))) {
            MultiPictureSelectorActivity.startActivity(mContext, 0, 125, count);
        } else if (str.equals(mContext.getString(R.string.my_disk1))) {
            // The disk picker opens only after firstasyncsuccess is set. Before that, a toast
            // appears instead.
            if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                DiskSelectDirOrFileActivity.start(mContext, 127);
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.disk_is_preparing));
            }
        } else if (str.equals(mContext.getString(R.string.single_file))) {
            DiskUploadSelectActivity.startActivityResult(mContext, count, 126);
        }
    }

    /**
     * Uploads to the sfs/upload/file endpoint under Constants.URL_FILE.
     */
    final void handleSelectFile(String[] files, String[] names, final String callbackId) {
        String url = Constants.URL_FILE + "sfs/upload/file";
        upload(url, files, names, callbackId);
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> savefile(final String callbackId, String parmas) {
        // An empty url replies with local file info. Otherwise the picked files are uploaded to
        // url with headers.
        String url = "";
        Map<String, String> headers = null;
        try {
            JSONObject obj = new JSONObject(parmas);
            url = obj.optString("url");
            JSONObject objHeaders = obj.optJSONObject("headers");
            if (objHeaders != null) {
                headers = CommonUtils.parseJson(objHeaders.toString(), new TypeToken<Map<String, String>>() {
                });
            }
            DiskUploadSelectActivity.startActivityResult(mContext, 0, 122);
        } catch (Exception e) {

        }
        final String finalUrl = url;
        final Map finalHeaders = headers;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] result) {
                if (result != null && result.length > 0) {
                    if (TextUtils.isEmpty(finalUrl)) {
                        List<FileInfo> fileInfoList = new ArrayList<FileInfo>();
                        for (String file : result) {
                            FileInfo fileInfo = getFileInfo(file);
                            fileInfoList.add(fileInfo);
                        }
                        // The list is passed as an Object, not as pre-built JSON text.
                        ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfoList);
                    } else {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        uploadChoose(finalHeaders, finalUrl, result, null, callbackId);
                    }
                }
            }
        };
    }

    /**
     * Starts one upload per path on a background task, waits until every request ends, then
     * replies once on the main thread.
     */
    private void uploadChoose(final Map<String, String> headers, final String url, final String[] paths, final String[] realName, final String callbackId) {
        AsyncTask.build(new Runnable() {
            @Override
            public void run() {
                // One count per path. Each upload counts down on success or error, so for example
                // 3 paths need 3 callbacks before await returns.
                CountDownLatch latch = new CountDownLatch(paths.length);
                // A concurrent map, because upload callbacks fill it while this task is still
                // running.
                Map<String, FileInfo> fileInfoMap = new ConcurrentHashMap<>();
                int num = 0;
                for (String path : paths) {
                    // When given, realName lines up with paths by index and supplies the display
                    // name and extension.
                    if (realName != null) {
                        FileInfo fileInfo = new FileInfo();
                        File file = new File(path);
                        fileInfo.setFileSize(file.length());
                        fileInfo.setFileName(new File(realName[num]).getName());
                        fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(realName[num]));
                        fileInfoMap.put(path, fileInfo);
                    } else {
                        FileInfo fileInfo = getFileInfo(path);
                        fileInfoMap.put(path, fileInfo);
                    }
                    num++;
                    ServiceManager.getInstance().getFileManager().uploadFileFullRes(headers, url, path, true, new ApiCallback<String>() {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            latch.countDown();
                        }

                        @Override
                        public void onDataReceived(String s) {
                            FileInfo fileInfo = FileInfo.parseJsonObject(s);
                            FileInfo fileInfo1 = fileInfoMap.get(path);
                            // The server reply is merged into the entry prepared for that path.
                            // Failed uploads keep only the local size, name and type.
                            fileInfo1.parseFile(fileInfo);
                            latch.countDown();
                        }

                        @Override
                        public void onProgress(Object msgType, int percent) {
                        }
                    });
                }
                try {
                    // await blocks this background task, not the UI thread.
                    latch.await();
                    List<FileInfo> fileInfos = new ArrayList<>();
                    // Entries are collected in paths order, and a repeated path yields the same
                    // FileInfo twice.
                    for (String path : paths) {
                        if (fileInfoMap.get(path) != null) {
                            fileInfos.add(fileInfoMap.get(path));
                        }
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (mContext instanceof AppBaseActivity) {
                                ((AppBaseActivity) mContext).hideProgressDialog();
                            }
                            ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfos);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }

    /**
     * Same flow as uploadChoose, but without headers and through uploadFile.
     */
    private void upload(final String url, final String[] paths, final String[] realName, final String callbackId) {
        AsyncTask.build(new Runnable() {
            @Override
            public void run() {
                CountDownLatch latch = new CountDownLatch(paths.length);
                Map<String, FileInfo> fileInfoMap = new ConcurrentHashMap<>();
                int num = 0;
                for (String path : paths) {
                    if (realName != null) {
                        FileInfo fileInfo = new FileInfo();
                        File file = new File(path);
                        fileInfo.setFileSize(file.length());
                        fileInfo.setFileName(new File(realName[num]).getName());
                        fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(realName[num]));
                        fileInfoMap.put(path, fileInfo);
                    } else {
                        FileInfo fileInfo = getFileInfo(path);
                        fileInfoMap.put(path, fileInfo);
                    }
                    num++;
                    ServiceManager.getInstance().getFileManager().uploadFile(url, path, true, new ApiCallback<String>() {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            latch.countDown();
                        }

                        @Override
                        public void onDataReceived(String s) {
                            FileInfo fileInfo = FileInfo.parseJsonObject(s);
                            FileInfo fileInfo1 = fileInfoMap.get(path);
                            fileInfo1.parseFile(fileInfo);
                            latch.countDown();
                        }

                        @Override
                        public void onProgress(Object msgType, int percent) {
                        }
                    });
                }
                try {
                    latch.await();
                    List<FileInfo> fileInfos = new ArrayList<>();
                    for (String path : paths) {
                        if (fileInfoMap.get(path) != null) {
                            fileInfos.add(fileInfoMap.get(path));
                        }
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (mContext instanceof AppBaseActivity) {
                                ((AppBaseActivity) mContext).hideProgressDialog();
                            }
                            ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfos);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> chooseCloudDriverFile(final String callbackId, String params) {
        // Replies with the picked DiskFileInfoVo as JSON, using the same 127 that handleSelect
        // passes for its disk option.
        DiskSelectDirOrFileActivity.start(mContext, 127);
        return new CallbackHandler<DiskFileInfoVo>() {
            @Override
            public void onCallback(DiskFileInfoVo result) {
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public void uploadfile(final String callbackId, String model) {
        try {
            JSONObject jsonObject = new JSONObject(model);
            // headers and data stay empty maps unless the matching objects are present.
            Map<String, String> headers = new HashMap<>();
            Map<String, String> data = new HashMap<>();
            String url = jsonObject.optString("url");
            String filePath = jsonObject.optString("filePath");
            String name = jsonObject.optString("name");
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                data = Jsons.fromJson(dataObj.toString(), type);
            }
            JSONObject headObj = jsonObject.optJSONObject("headers");
            if (headObj != null) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                headers = Jsons.fromJson(headObj.toString(), type);
            }
            // A missing url, filePath or name reaches uploadSingleFile as "".
            uploadSingleFile(callbackId, url, headers, data, filePath, name);
        } catch (Exception e) {
        }
    }

    private void uploadSingleFile(final String callbackId, String url, Map<String, String> headers,
                                  Map<String, String> data, String filePath, String name) {
        // The FileInfo is filled from the local file before upload and sent in every reply that
        // carries it, with data set to the body or the error text.
        final FileInfo info = new FileInfo();
        File file = new File(filePath);
        info.setPath(filePath);
        info.setFileSize(file.length());
        info.setFileName(file.getName());
        info.setFileType(com.belrebex.minisinglesdk.utils.FileUtils.getExtensionName(filePath));
        info.setType(0);
        ServiceManager.getInstance().getFileManager().uploadUrlFile(headers, data, name, url, filePath, new ApiCallback<Response>() {
            @Override
            public void onException(int errorCode, String errorMsg) {
                // No reply is sent once the host is null or destroyed.
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed()) {
                    return;
                }
                info.setData(errorMsg);
                // Errors reply with code -1 and the FileInfo as payload.
                ResponeUtil.callAppJs(mWebview, -1, callbackId, Jsons.toJson(info));
            }

            @Override
            public void onDataReceived(Response response) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed()) {
                    return;
                }
                // A null response replies with code -1 and the bare failure text, not a FileInfo.
                if (response == null) {
                    ResponeUtil.callAppJs(mWebview, -1, callbackId, "上传失败");
                    return;
                }
                String date = null;
                // Bodies are read only for 200, 400, 401 and 500. For example, a 404 closes its
                // body and replies with the failure text, still tagged with 404.
                if (response.code() == 200 || response.code() == 400 || response.code() == 401|| response.code() == 500) {
                    ResponseBody body = response.body();
                    try {
                        date = new String(body.bytes(), "utf-8");
                    } catch (IOException e) {
                        date = null;
                    }
                    if (BuildConfig.DEBUG) {
                        LogUtils.log(date);
                    }
                } else if (response.body() != null) {
                    response.body().close();
                }
                // An empty or unreadable body also becomes the failure text.
                if (TextUtils.isEmpty(date)) {
                    date = "上传失败";
                }
                info.setData(date);
                ResponeUtil.callAppJs(mWebview, response.code(), callbackId, Jsons.toJson(info));
            }

            @Override
            public void onProgress(Object o, int i) {

            }
        });

    }

    @ActionAnnotation(isAsyn = false)
    public void openCloudDriverFile(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // fileInfo is JSON text nested inside params and parsed again. If that parse yields
            // null, the field access throws and nothing opens.
            String str = jsonObject.optString("fileInfo");
            DiskFileInfoVo fileInfo = CommonUtils.parseJson(str, DiskFileInfoVo.class);
            DownloadFileActivity.start(mContext, fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo, 500);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> uploadFileToCloudDriver(final String callbackId, String params) {
        String filePath = "";
        String fileName = "";
        // One callback serves both paths and replies {"state": ..., "file": ...}.
        final CallbackT<TwoContainer<Boolean,DiskFileInfoVo>> callbackT = new CallbackT<TwoContainer<Boolean, DiskFileInfoVo>>() {
            @Override
            public void call(TwoContainer<Boolean, DiskFileInfoVo> container) {
                Map<String, Object> result = new HashMap<>();
                result.put("state", container.getFirst());
                result.put("file", container.getSecond());
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
            }
        };
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean chooseUploadPath = jsonObject.optBoolean("chooseUploadPath");
            filePath = jsonObject.optString("filePath");
            fileName = jsonObject.optString("fileName");
            // true lets the user pick a folder first, and the handler then uploads there.
            // Otherwise the file uploads at once to the current organisation with fixed 1, 0, 0
            // arguments.
            if (chooseUploadPath) {
                DiskSelectDirOrFileActivity.startSave(mContext, 148);
            }else{
                DownloadManager.getInstance().upload(AccountManager.getInstance().getCurrentOrgId(),1,0,0,fileName,filePath,callbackT);
            }

        } catch (Exception e) {

        }
        final String finalFileNam = fileName;
        final String finalFilePath = filePath;
        return new CallbackHandler<DiskFileInfoVo>() {
            @Override
            public void onCallback(final DiskFileInfoVo result) {
                // The picked folder's org, share type, share id and dir id decide where the file
                // goes.
                DownloadManager.getInstance().upload(result.orgId, result.shareType, result.shareId, result.dirId, finalFileNam, finalFilePath, callbackT);
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> videoRecord(final String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String url = obj.optString("url");
            // url is passed to the camera screen. A null result sends nothing.
            CameraActivity.startActivity(mContext, url, 123);
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, Object>>() {
            @Override
            public void onCallback(Map<String, Object> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }

            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> audioRecord(final String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String url = obj.optString("url");
            // url is passed to the recording screen. A null result sends nothing.
            RecordingActivity.startActivity(mContext, url, 124);
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, Object>>() {

            @Override
            public void onCallback(Map<String, Object> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }

            }
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> autograph(final String callbackId, String params) {
        // A null signature result sends nothing.
        AutographActivity.startActivity(mContext, 134);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectcity(final String callbackId, String params) {
        // A null city result sends nothing.
        PickAreaActivity.startActivity(mContext, 129);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectindustry(final String callbackId, String params) {
        // A null industry result sends nothing.
        PickIndustryActivity.startActivity(mContext, 130);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void onCallback(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void dissolveteam(final String callbackId, String params) {
        try {
            JSONObject jobj = new JSONObject(params);
            String orgId = jobj.optString("orgid");
            // orgid is read as text and parsed. A missing or non-numeric value throws, and no
            // dialog appears.
            showCancelTeamDialog(callbackId, Long.valueOf(orgId));
        } catch (Exception e) {
        }
    }

    // 创建团队
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void createteam(String callbackId, String para) {
        CreateTeamActivity.startActivity(mContext);
    }

    // 查看公用工具集
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void opencommontools(String callbackId, String para) {
        MoreToolsActivity.startActivity(mContext);
    }

    // 进入工作应用管理
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void manageworkapp(String callbackId, String para) {
        ManagerWorkActivity.startActivity(mContext, 0);
    }

    // 通讯录管理
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void opencontactmanager(String callbackId, String para) {

        // Uses the current organisation's id and name and ignores para.
        AccountManager mgr = AccountManager.getInstance();
        AdminMainActivity.startActivity(mContext, mgr.getCurrentOrgId(), mgr.getCurrentOrgName());
    }

    // 添加同事
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void openinvite(String callbackId, String para) {
        InviteAllActivity.startActivity(mContext);
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void revisephonenumber(String callbackId, String para) {
        try {
            JSONObject jsonObject = new JSONObject(para);
            final String newmobile = jsonObject.optString("newmobile");
            final String oldmobile = jsonObject.optString("oldmobile");
            String messageTips = jsonObject.optString("messageTips");

            // A match with the logged-in phone opens the data transfer screen. Any other number
            // opens phone input with oldmobile and 8.
            if (oldmobile.equals(AccountManager.getInstance().getPhone())) {
                DataTranslateActivity.startAcitivity(mContext, messageTips, oldmobile, newmobile);
            } else {
                InputPhoneActivity.startActivity(mContext, oldmobile, 8);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void switchfullautosign(String callbackId, String para) {
        try {
            JSONObject jsonObject = new JSONObject(para);
            boolean isOpen = jsonObject.optBoolean("isopen");
            LogUtil.print("AutoSignManager", "!!!! switchfullautosign isOpen ： " + isOpen);
            // Turning on stores orgid and, when it is non-zero, fetches duty days for it. Turning
            // off cancels the alarm and stores 0.
            if (isOpen) {
                long orgId = jsonObject.optLong("orgid", 0);
                SharePrefsManager.getInstance().putLong("back_auto_sign_org_id", orgId);
                if (orgId != 0) {
                    AutoSignManager.getInstance().getDaysUserDuty(orgId).compose(TransformUtils.completableTaskSchedule()).subscribe();
                }
            } else {
                AutoSignManager.getInstance().cancelAlarm();
                SharePrefsManager.getInstance().putLong("back_auto_sign_org_id", 0);
            }
        } catch (JSONException e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> addibeacon(String methodName, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId");

            //跳转到添加ibeacon
            new DefaultUriRequest(mContext, "/ibeacon/add").start();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // methodName serves as the callback id, and the reply is "{}" whatever the result is.
        return result -> {

            ResponeUtil.callJsNew(mWebview, methodName, "{}");
        };
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> ibeacondetail(String methodName, String args) {


        try {
            JSONObject jsonObject = new JSONObject(args);
            long id = jsonObject.optLong("id");
            long orgId = jsonObject.optLong("orgId");

            //跳转到ibeacon详情
            new DefaultUriRequest(mContext, "/ibeacon/detail").start();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // methodName serves as the callback id, and the reply is "{}" whatever the result is.
        return result -> {

            ResponeUtil.callJsNew(mWebview, methodName, "{}");
        };
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> commenttool(String methodName, String args) {


        CommentObject objJson = Jsons.fromJson(args, CommentObject.class);
        AddCommentActivity.startActivity(mContext, objJson, 138);

        return response -> {
            // shouldEscapes is static state on ResponeUtil. It is set false before this reply and
            // not restored here.
            ResponeUtil.shouldEscapes = false;
            ResponeUtil.callJsNew(mWebview, methodName, response);
        };

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void updatecardcenter(String methodName, String args) {
        EventBus.getDefault().post(new EventUpdateWork());
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DocumentMarkCallback> documentmark(String methodName, String args) {

        NewDocumentMark documentMark = Jsons.fromJson(args, NewDocumentMark.class);
        LogUtil.d("tag", "#### scheme documentmark:" + args);
        // The handler sends whatever DocumentMarkCallback it receives, serialised by Jsons.
        NativeMarkActivity.startActivity(mContext, documentMark);
        return result -> {
            LogUtil.d("tag", "#### result:" + result);
            String data = Jsons.toJson(result);
            ResponeUtil.callJsNew(mWebview, methodName, data);
        };

    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void clearmarkdata(String methodName, String args) {
        LogUtil.d("tag", "#### scheme clearmarkdata:");
    }

    @ActionAnnotation(isAsyn = false)
    public void openofficial(String methodName, String args) {
        try {
            LogUtil.d("tag", "#### scheme openofficial:" + args);
            JSONObject jsonObject = new JSONObject(args);
            // targetPage is 1-based, and every pdfium call uses targetPage - 1.
            final String url = jsonObject.optString("url");
            final int targetPage = jsonObject.optInt("targetPage");
            final PdfiumCore pdfiumCore = new PdfiumCore(mContext);

            // The PDF downloads first and is rendered in the subscriber. Errors from either step
            // are only printed.
            MarkUtils.downloadFile(url, mContext).compose(TransformUtils.schedule()).subscribe(pdfFilePath -> {
                PdfDocument pdfDocument;
                pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY));
                int pageTotal;
                Bitmap pdfBitmap;
                try {
                    pdfiumCore.openPage(pdfDocument, targetPage - 1);

                    int pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, targetPage - 1);
                    int pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, targetPage - 1);

                    pageTotal = pdfiumCore.getPageCount(pdfDocument);
                    int iw = CommonUtils.getScreenWidth(mContext);
                    int ih = CommonUtils.getScreenHeight(mContext);
                    // The smaller ratio keeps the page on screen. A 1080x1920 screen and a 612x792
                    // page give min(1.765, 2.424) = 1.765, so the bitmap is 1080x1397.
                    float n = (float) iw / (float) pageWidth;
                    float f = (float) ih / (float) pageHeight;
                    if (n <= f) {
                        f = n;
                    }
                    int w = (int) (pdfiumCore.getPageWidthPoint(pdfDocument, targetPage - 1) * f);
                    int h = (int) (pdfiumCore.getPageHeightPoint(pdfDocument, targetPage - 1) * f);
                    // RGB_565 uses two bytes per pixel and has no alpha channel.
                    pdfBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

                    pdfiumCore.renderPageBitmap(pdfDocument, pdfBitmap, targetPage - 1,
                            0, 0, w, h, true);
                } finally {
                    // Closing in finally releases the native document even if rendering throws.
                    pdfiumCore.closeDocument(pdfDocument); // important!
                }


                PdfPageData pdfPageData = new PdfPageData();
                // The page is sent as base64 together with the target page, total pages and url.
                String imgData = ImageUtils.bitmapToBase64(pdfBitmap);
                pdfPageData.setImgData(imgData);
                pdfPageData.setTargetPage(targetPage);
                pdfPageData.setTotalPage(pageTotal);
                pdfPageData.setUrl(url);
                String backJson = Jsons.toJson(pdfPageData);
                ResponeUtil.callJsNew(mWebview, methodName, backJson);
            }, Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void callclientupdatecard(String methodName, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int cardType = jsonObject.optInt("cardType");
            // A missing cardType posts an event with 0.
            EventBus.getDefault().post(new EventUpdateCardData(cardType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void horizontalScreen(String methodName, String args) {

        // Any orientation other than landscape becomes landscape, and landscape becomes portrait.
        if (mContext.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getAppInfo(String methodName, String args) {

        // Every value is fixed except name, which comes from app_name.
        Map<String, String> map = new HashMap<>();
        map.put("version", "1.3.8");
        map.put("name", mContext.getResources().getString(R.string.app_name));
        map.put("language", "zh-CN");
        map.put("fontSize", "default");
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getAppVersion(String methodName, String args) {

        Map<String, String> map = new HashMap<>();
        map.put("version", "1.3.8");
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getUserInfo(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String uid = jsonObject.optString("uid");
            String orgId = jsonObject.optString("orgId");

            // uid and orgId are parsed as longs. Any failure, including no user found, answers
            // "{}".
            UserVo userVo = DatabaseManager.getInstance().getContactManager().queryFirstUser(Long.valueOf(orgId), Long.valueOf(uid));
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("userName", userVo.getName());
            map.put("mobile", userVo.getMobile());
            ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
        } catch (Exception e) {
            ResponeUtil.callJsNew(mWebview, methodName, "{}");
        }
    }


    /**
     * Records audio with settings taken from args and replies through callAppJs when the recording
     * completes or fails. The controller's audio fields track elapsed time for pauseRecord,
     * resumeRecord and stopRecord.
     */
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void startRecord(String methodName, String args) {

        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // On Android M or later without RECORD_AUDIO, the page is told at once with code -1
            // and permission is requested. This branch doesn't start recording.
            ResponeUtil.callAppJs(mWebview, -1, methodName, getSingleString("没有录音权限"));
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(true);
            }
            //没有权限
            new RxPermissions(mContext)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }

                    });
        } else {

            // Permission is already held, or the device is older than M. The request still runs,
            // and recording starts in its subscriber only when granted is true.
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(true);
            }
            new RxPermissions(mContext)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }
                        if (granted) {
                            // These defaults apply only if args fails to parse. Parsed args with a
                            // missing key give 0 or "" instead.
                            int sampleRate = 16000;
                            int duration = 60000;
                            String format = "pcm";
                            String encodeBitRate = "16bit";
                            int numberOfChannels = 1;

                            try {
                                JSONObject jsonObject = new JSONObject(args);
                                duration = jsonObject.optInt("duration");
                                sampleRate = jsonObject.optInt("sampleRate");
                                format = jsonObject.optString("format");
                                encodeBitRate = jsonObject.optString("encodeBitRate");
                                numberOfChannels = jsonObject.optInt("numberOfChannels");
                            } catch (Exception e) {
                            }

                            // The profile's audio fields are overwritten below: "wav" maps to
                            // DEFAULT, "mp3" to MPEG_4, and any other format to AMR_NB.
                            CamcorderProfile profile = CamcorderProfile.get(0);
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
                            // Timing restarts here. audioRecordPath gets the path that record()
                            // returns, and the completion path replaces it later.
                            audioRecordTime = 0;
                            audioStartTime = System.currentTimeMillis();
                            audioRecordPath = AudioManagers.getInstance().record(new IAudioListener() {
                                @Override
                                public void onRecording(String path, long duration, double voiceValue) {
                                }

                                @Override
                                public void onCompletion(String path, long duration) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("errMsg", "recorder:complete");
                                    map.put("duration", duration);
                                    map.put("filePath", path);
                                    audioRecordTime = duration;
                                    audioRecordPath = path;
                                    // Completion replies with code 90, carrying duration and path.
                                    ResponeUtil.callAppJs(mWebview, 90, methodName, CommonUtils.toJson(map));
                                }

                                @Override
                                public void onTimeOut() {
                                }

                                @Override
                                public void onVoiceValue(double value) {
                                }

                                @Override
                                public void onFailue(int errCode) {
                                    // Failures reply with the recorder's error code and a
                                    // localised message.
                                    ResponeUtil.callAppJs(mWebview, errCode, methodName, getSingleString(mContext.getResources().getString(R.string.start_record_fail_tip)));
                                }
                            });
                        }
                    });

        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void pauseRecord(String methodName, String args) {
        try {
            // Adds the time since the last start or resume. For example, a start at 1000 and a
            // pause at 5000 add 4000.
            audioRecordTime += (System.currentTimeMillis() - audioStartTime);
            AudioManagers.getInstance().pauseRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void resumeRecord(String methodName, String args) {

        try {
            // Resets the start mark so the paused gap isn't counted.
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().resumeRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void cancelRecord(String methodName, String args) {
        try {
            // Clears the count. audioRecordPath keeps its earlier value.
            audioRecordTime = 0;
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().cancelRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void stopRecord(String methodName, String args) {

        try {
            // Adds the last running stretch before stopping.
            audioRecordTime += (System.currentTimeMillis() - audioStartTime);
            AudioManagers.getInstance().stopRecord();
        } catch (Exception e) {
        }
        // The reply goes out even if stopping threw, carrying the total and the last path.
        Map<String, Object> map = new HashMap<>();
        map.put("duration", audioRecordTime);
        map.put("filePath", audioRecordPath);
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void playAudio(String methodName, String args) {

        try {
            JSONObject object = new JSONObject(args);
            // The url is remembered so that pauseAudio, resumeAudio and stopAudio act on it.
            audioPlayPath = object.optString("url");
            AudioManagers.getInstance().play(audioPlayPath, null);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void playMedia(String methodName, String args) {

        try {
            JSONObject object = new JSONObject(args);
            String url = object.optString("url");
            String name = object.optString("title");
            FullPlayActivity.startActivity(mContext, url, name);
        } catch (Exception e) {
        }

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void pauseAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().pause(audioPlayPath);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void resumeAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().resume(audioPlayPath);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void stopAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().stop(audioPlayPath);
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void makePhoneCall(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String dialNumber = jsonObject.optString("dialNumber");
            AppCommonUtils.doPhoneCall(mContext, dialNumber, true);
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void writeMail(String methodName, String args) {

        // Fields missing from args stay empty. A bad args still opens the composer with empty
        // values.
        List<String> to = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        List<String> bcc = new ArrayList<>();
        String subject = "";
        String content = "";
        List<MailAttachVo> attachments = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(args);
            JSONArray toArray = jsonObject.optJSONArray("to");
            if (toArray != null) {
                to = CommonUtils.parseJson(toArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            JSONArray ccArray = jsonObject.optJSONArray("cc");
            if (ccArray != null) {
                cc = CommonUtils.parseJson(ccArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            JSONArray bccArray = jsonObject.optJSONArray("bcc");
            if (bccArray != null) {
                bcc = CommonUtils.parseJson(bccArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            subject = jsonObject.optString("subject");
            content = jsonObject.optString("content");
            JSONArray attachmentData = jsonObject.optJSONArray("attachment");
            if (attachmentData != null) {
                attachments = CommonUtils.parseJson(attachmentData.toString(), new TypeToken<ArrayList<MailAttachVo>>() {
                });
            }
        } catch (Exception e) {
        }

        // The service is looked up by the key "mail". If none is registered, nothing happens.
        MailManagerService mMailManageService = Router.getService(MailManagerService.class, "mail");
        if (mMailManageService != null) {
            mMailManageService.writeMail(mContext, to, cc, bcc, subject, content, attachments);
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void log(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String con = jsonObject.optString("content");
            String type = jsonObject.optString("type");
            // Types other than "e", "w" and "d", including a missing type, log at info level.
            switch (type) {
                case "e":
                    LogUtil.e("mini_app", con);
                    break;
                case "w":
                    LogUtil.w("mini_app", con);
                    break;
                case "d":
                    LogUtil.d("mini_app", con);
                    break;
                default:
                    LogUtil.i("mini_app", con);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void openpending(String methodName, String args) {

        BacklogListActivity.startActivity(mContext, 1001);
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void logToServer(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String mid = jsonObject.optString("mid");
            String hid = jsonObject.optString("eid");
            String value = jsonObject.optString("gid");
            // mid and eid fill the second and third event fields, gid fills the fourth, and the
            // first stays "".
            Event event = new Event("", mid, hid);
            event.setFourth(value);
            DataClick.onEvent(event);
        } catch (Exception e) {
        }
    }


    /**
     * First step of dissolving a team. Confirming dismisses this dialog and opens the password
     * step.
     */
    private void showCancelTeamDialog(String methodName, long orgId) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setConfirmListener(() -> {
            showConfirmCancelDialog(methodName, orgId);
            dialog.dismiss();
        });
        dialog.setDismissDisable(true);
        dialog.setTitle(mContext.getString(R.string.cancel_team_dialog_title), mContext.getString(R.string.cancel_team_dialog_content));
        dialog.show();
    }

    @ActionAnnotation(isAsyn = false)
    public void openmeetingdetail(String cbId, String args) {
        String meetingId = "";
        try {
            JSONObject obj = new JSONObject(args);
            // id goes into the confId extra of a router request.
            meetingId = obj.optString("id");
            Bundle bundle = new Bundle();
            bundle.putString("confId", meetingId);
            new DefaultUriRequest(mContext, "/hwm/detail").putExtras(bundle).start();
        } catch (JSONException e) {

        }
    }


    //取消团队
    private void showConfirmCancelDialog(final String cbid, final long orgId) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_edittext_layout, null);
        EditText editText = (EditText) linearLayout.findViewById(R.id.editText);
        // Masks the input as a password.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setConfirmListener(()->{
            String content = editText.getText().toString();
            // Empty input does nothing on confirm.
            if (!android.text.TextUtils.isEmpty(content)) {
                // The password is sent as its MD5 hash.
                new OpenTeamManager(TeamApiWrapper.getInstance()).cancelTeam(orgId, Md5Util.getStringMD5(content)).compose(TransformUtils.schedule()).subscribe(aLong -> {
                    // On success: a toast, the "{}" reply, a refreshed organisation list posted to
                    // listeners, the dialog closed, and the host finished unless it is already
                    // finishing.
                    ToastUtil.show(mContext, mContext.getString(R.string.cancel_team_success));
                    ResponeUtil.callJsNew(mWebview, cbid, "{}");
                    EventOrgLoaded eventOrgLoaded = new EventOrgLoaded();
                    eventOrgLoaded.orgList = ServiceManager.getInstance().getContactManager().getOrgStruct();
                    EventBus.getDefault().post(eventOrgLoaded);
                    dialog.dismiss();
                    if (mContext instanceof Activity) {
                        if (!mContext.isFinishing())
                            mContext.finish();
                    }
                }, throwable -> ErrorCodeUtil.handleCommon(throwable, (code, error) -> {
                    // On failure the error text is shown, and the reply is "{}", the same as on
                    // success.
                    ToastUtil.show(mContext, error);
                    ResponeUtil.callJsNew(mWebview, cbid, "{}");
                }));
            }
        });

        dialog.setDismissDisable(true);
        dialog.setTitle("", mContext.getString(R.string.cancel_team_confirm_content));
        editText.setHint(R.string.cancel_team_confirm_hint);
        dialog.setView(linearLayout);
        dialog.show();
    }


    private FileInfo getFileInfo(String localFilePath) {
        // A missing file gives size 0, because File.length returns 0 for a file that doesn't
        // exist.
        FileInfo fileInfo = new FileInfo();
        File file = new File(localFilePath);
        fileInfo.setFileSize(file.length());
        fileInfo.setFileName(file.getName());
        fileInfo.setFileType(FileUtils.getExtensionName(localFilePath));
        return fileInfo;
    }


    private static String getSingleString(String s) {
        // Wraps s in quotes so the page receives a JSON string. For example, ok becomes "ok", and
        // null becomes "null" in quotes.
        return "\"" + s + "\"";
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // Both paths are canonicalised, which resolves ".." and symlinks, then compared by
            // prefix. The trailing separator stops a sibling such as Download2 from counting as
            // inside Download. An IOException counts as outside.
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void downloadFile(String callId, String params) {
        // Storage permission is requested before params is read. The flag is cleared in the
        // subscriber.
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        new RxPermissions(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((granted)->{
                            if (mContext instanceof AppBaseActivity) {
                                ((AppBaseActivity) mContext).setIsRequestPermission(false);
                            }
                            if (!TextUtils.isEmpty(params)) {
                                try {
                                    JSONObject object = new JSONObject(params);
                                    final String url = object.optString("url");
                                    String path = object.optString("filePath");
                                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
                                        String realPath = "";
                                        // filePath is joined to the public Downloads directory,
                                        // with or without a leading separator. For example,
                                        // "docs/a.pdf" becomes Downloads/docs/a.pdf.
                                        if (path.startsWith(File.separator)) {
                                            realPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + path;
                                        } else {
                                            realPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + path;
                                        }
                                        // A path that resolves outside Downloads, such as
                                        // "../a.pdf", ends the action with no reply.
                                        if (!isInsideDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new File(realPath))) {
                                            return;
                                        }
                                        final String finalPath = realPath;
                                        JSONObject headerObj = object.optJSONObject("headers");
                                        Map<String, String> headers = null;
                                        if (headerObj != null) {
                                            headers = CommonUtils.parseJson(headerObj.toString(), new TypeToken<HashMap<String, String>>() {
                                            });
                                        }
                                        ServiceManager.getInstance().getFileManager().download(headers, url, finalPath, new ApiCallback<String>() {
                                            @Override
                                            public void onDataReceived(String data) {
                                                Handlers.postMain(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Map<String, String> result = new HashMap<>();
                                                        result.put("localPath", "file://" + finalPath);
                                                        ResponeUtil.callJsNew(mWebview, callId, Jsons.toJson(result));
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onProgress(Object data, int progress) {

                                            }

                                            @Override
                                            public void onException(int errno, String message) {
                                                Handlers.postMain(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Map<String, String> result = new HashMap<>();
                                                        // Failure replies with the code as text and the
                                                        // message. Both replies are posted to the main
                                                        // thread.
                                                        result.put("code", errno + "");
                                                        result.put("message", message);
                                                        ResponeUtil.callJsNew(mWebview, callId, Jsons.toJson(result));
                                                    }
                                                });
                                            }
                                        });
                                    }
                                } catch (JSONException e) {

                                }
                            }
                }
                );

    }

    @ActionAnnotation(isAsyn = false)
    public void showexceptiontip(String callId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("msg");
            // Only a MiniAppActivity host shows the message.
            if (mContext instanceof MiniAppActivity) {
                ((MiniAppActivity) mContext).showError(msg);
            }
        } catch (Exception e) {
            ;
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void opensearch(String callId, String params) {
        SearchActivity.startActivity(mContext);
    }

    @ActionAnnotation(isAsyn = true)
    public void uploadimg(final String cbid, final String params) {
        try {
            JSONObject data = new JSONObject(params);
            String base64Str = data.optString("base64");
            if (!TextUtils.isEmpty(base64Str)) {
                // The base64 image is decoded, rewritten as a quality-100 cache image and
                // uploaded. The reply is the url as a JSON string. A failed write sends nothing.
                byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                final File cacheImageFile = FileUtils.newImageCacheFile(mContext);
                if (ImageUtils.writeBitmap(cacheImageFile.getPath(), bitmap, 100)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // The upload starts from the main thread.
                            ServiceManager.getInstance().getFileManager().upload(cacheImageFile.getPath(), false, new DefaultCallback<String>(mContext) {

                                @Override
                                public void onException(final int errno, final String message) {
                                    super.onException(errno, message);
                                    if (mContext != null && mContext instanceof AppBaseActivity) {
                                        ((AppBaseActivity) mContext).hideProgressDialog();
                                    }

                                }

                                @Override
                                protected void onDataSuccess(String url) {
                                    if (mContext != null && mContext instanceof AppBaseActivity) {
                                        ((AppBaseActivity) mContext).hideProgressDialog();
                                    }
                                    ResponeUtil.callJsNew(mWebview, cbid, getSingleString(url));
                                }

                                @Override
                                public void onProgress(Object p, int percent) {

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
    public void shareimg( final String cbid ,final String params){
        ((AppBaseActivity)mContext).showProgressDialog("正在压缩图片");
        // Decoding and writing run in the background, and UI work is posted to the main thread.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject data = new JSONObject(params);
                    String base64Str = data.optString("base64");
                    if (!TextUtils.isEmpty(base64Str)) {
                        byte[] bytes= Base64.decode(base64Str, Base64.DEFAULT);
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        final File cacheImageFile = FileUtils.newImageCacheFile(mContext);
                        if(ImageUtils.writeBitmap(cacheImageFile.getPath(),bitmap,100)){
                            Handlers.postMain(new Runnable() {
                                public void run() {
                                    ((AppBaseActivity)mContext).hideProgressDialog();
                                    ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                                    PictureVo pictureVo = new PictureVo();
                                    pictureVo.setWidth(bitmap.getWidth());
                                    pictureVo.setHeight(bitmap.getHeight());
                                    // The written file is forwarded as an original picture in a
                                    // type 2 message.
                                    pictureVo.setIsOrigin(true);
                                    pictureVo.setOriginPath(cacheImageFile.getAbsolutePath());
                                    forwardMessageVo.setPicture(pictureVo);
                                    forwardMessageVo.setType(2);
                                    SelectChatActivity.startActivity(mContext,forwardMessageVo);
                                }
                            });
                        }else {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ((AppBaseActivity)mContext).hideProgressDialog();
                                    ToastUtil.show(mContext,"图片处理失败");
                                }
                            });

                        }
                    } else {
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ((AppBaseActivity)mContext).hideProgressDialog();
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ((AppBaseActivity)mContext).hideProgressDialog();
                        }
                    });
                    ToastUtil.show(mContext,"图片处理失败");
                }
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    public void getpendingtasknum(final String cbid, final String params) {
        WorkManagerImp.getInstance().getBacklogNum()
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // The count is passed as an Integer. An error replies through callAppJs
                        // with code 100 and an empty body.
                        ResponeUtil.callJsNew(mWebview, cbid, integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponeUtil.callAppJs(mWebview, 100, cbid, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @ActionAnnotation(isAsyn = false)
    public void openportal(String cbid, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject dataObj = new JSONObject(params);
                // portalId and appName are required. splash is optional and stays null when it is
                // absent.
                long portalId = dataObj.getLong("portalId");
                String portalName = dataObj.getString("appName");
                String img = null;
                try {
                    img = dataObj.getString("splash");
                } catch (Exception e) {

                }
                HomePortalActivity.startActivity(mContext, portalId, portalName, img);
            } catch (JSONException e) {

            }

        }
    }

    @ActionAnnotation(isAsyn = false)
    public void joinVideoMeeting(String cbid, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject dataObj = new JSONObject(params);
                // id and code are required. If the service isn't found, nothing happens.
                long miid = dataObj.getLong("id");
                String code = dataObj.getString("code");
                ShengWangService service = Router.getService(ShengWangService.class, "shengwang");
                if (service != null) {
                    service.joinMeetByCode(mContext, miid, code);
                }
            } catch (JSONException e) {

            }
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void reporthelper(String cbid, String params) {
        String reportId = "";
        try {
            JSONObject dataObj = new JSONObject(params);
            reportId = dataObj.optString("uid");
        } catch (Exception e) {

        }
        // The scan screen opens even when params is bad, with an empty id.
        ScanCodeActivity.start(mContext, reportId);
    }

    @ActionAnnotation(isAsyn = false)
    public void openCard(String cbid, String params) {
        try {
            JSONObject dataObj = new JSONObject(params);
            // appid is read first, and appId is used when appid is 0 or missing.
            int appid = dataObj.optInt("appid");
            if (appid == 0) {
                appid = dataObj.optInt("appId");
            }

            SmallAppEntity entity = DatabaseManager.getInstance().getDbSmallAppManager().getSmallAppById(appid);
            // If the app isn't in the local database, a toast appears instead.
            if (entity != null) {
                SmallAppInfo smallApp = FunctionMapper.INSTANCE.dbToVo(entity);
                AppCommonUtils.startMiniAppCard(mContext, smallApp);
            } else {
                ToastUtil.show(mContext, "卡片不存在或暂无权限");
            }
        } catch (Exception e) {

        }

    }


    @ActionAnnotation(isAsyn = false)
    public void getLoginUserInfo(final String cbid, final String params) {
        // The reply comes after checkLogin, so a logged-out user is sent to login first.
        checkLogin(()->{
            LoginUserInfo info = new LoginUserInfo();
            AccountManager accountManager = AccountManager.getInstance();
            info.setMobile(accountManager.getPhone());
            info.setName(accountManager.getName());
            info.setUid(accountManager.getUserId());
            ResponeUtil.callJsNew(mWebview, cbid, Jsons.toJson(info));
        });
    }

    private void checkLogin(Callback callback) {
        // Runs callback at once when logged in. Otherwise it hands callback to LoginActivity.
        boolean login = AccountManager.getInstance().isLogin();
        if (login) {
            callback.call();
        } else {
            LoginActivity.startActivity(mContext,()->{
                callback.call();
            });
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getCurrentOrgInfo(final String cbid, final String params) {
        OrgInfo info = new OrgInfo();
        AccountManager accountManager = AccountManager.getInstance();
        // orgId is sent as a string.
        info.setOrgId(accountManager.getCurrentOrgId() + "");
        info.setOrgName(accountManager.getCurrentOrgName());
        ResponeUtil.callJsNew(mWebview, cbid, Jsons.toJson(info));
    }

    @ActionAnnotation(isAsyn = false)
    public void getBaseInfo(final String cbid, final String params) {
        BaseInfo baseInfo = new BaseInfo();
        AccountManager accountManager = AccountManager.getInstance();
        baseInfo.setMobile(accountManager.getPhone());
        baseInfo.setOrgId(accountManager.getCurrentOrgId() + "");
        baseInfo.setOrgName(accountManager.getCurrentOrgName());
        baseInfo.setUserId(accountManager.getUserId());
        // The same now value feeds both timeStamp and the token.
        long now = AccountManager.getInstance().getNowTime();
        baseInfo.setTimeStamp(String.valueOf(now));
        baseInfo.setToken(accountManager.getHttpToken(now));
        baseInfo.setUsername(accountManager.getName());
        baseInfo.setAppversion("Android_1.3.8");
        ResponeUtil.callJsNew(mWebview, cbid, Jsons.toJson(baseInfo));
    }

    @ActionAnnotation(isAsyn = false)
    public void locate(String callId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void menu(String callId, String params) {
    }


    @ActionAnnotation(isAsyn = false)
    public void opensetting(String callId, String params) {
        SettingActivity.startActivity(mContext);
    }

    @ActionAnnotation(isAsyn = false)
    public void opensafesetting(String callId, String params) {
        SafeSettingActivity.start(mContext);
    }

    @ActionAnnotation(isAsyn = false)
    public void openfeedback(String callId, String params) {
        int appId = 10007;
        try {
            JSONObject dataObj = new JSONObject(params);
            appId = dataObj.optInt("appId", appId);
        } catch (Exception e) {

        }
        AppCommonUtils.startApp(mContext, appId);
    }

    @ActionAnnotation(isAsyn = false)
    public void openmessagebox(String callId, String params) {
        MessageBoxBaasActivity.startActivity(mContext);
    }

    @ActionAnnotation(isAsyn = false)
    public void setshareinfo(String callId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void islogin(String callId, String params) {
        Map<String, Object> resultMap = new HashMap<>();
        boolean isLogin = AccountManager.getInstance().isLogin();
        // isLogin is sent as a JSON boolean.
        resultMap.put("isLogin", isLogin);
        ResponeUtil.callJsNew(mWebview, callId, CommonUtils.toJson(resultMap));
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<PositionVo> selectaddress( final String cbid, String params) {
        PositionSendActivity.startActivityForResult(mContext, 151);
        CallbackHandler<PositionVo> callback =
                (vo)->{
                    // A null position replies "[]".
                    if (vo != null) {
                        ResponeUtil.callJsNew(mWebview, cbid, CommonUtils.toJsonExpose(vo));
                    } else {
                        ResponeUtil.callJsNew(mWebview, cbid, "[]");
                    }
                };
        return callback;
    }

    @ActionAnnotation(isAsyn = false)
    public void checkifhaslocationauthority(String callId, String params) {
        Map<String, Object> resultMap = new HashMap<>();
        // True only when both coarse and fine location permissions are granted.
        boolean locationEnabled = (CommonUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                && CommonUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        resultMap.put("LocationServicesEnabled", locationEnabled);
        ResponeUtil.callJsNew(mWebview, callId, CommonUtils.toJson(resultMap));
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<VedioVo> recordvideo(final String cbid, String params) {
        int time = 0;
        try {
            JSONObject data = new JSONObject(params);
            time = data.optInt("time");
        } catch (Exception e) {

        }
        // Cancelling replies with code "404" and a message. A null result replies "[]".
        VedioActivity.startFrontActivity(mContext, time, 152, new Callback() {
            @Override
            public void call() {
                Map<String, String> result = new HashMap<>();
                result.put("code", "404");
                result.put("message", "用户取消录制");
                ResponeUtil.callJsNew(mWebview, cbid, Jsons.toJson(result));
            }
        });
        CallbackHandler<VedioVo> callback =
                (vo)->{
                    if (vo != null) {
                        ResponeUtil.callJsNew(mWebview, cbid, CommonUtils.toJsonExpose(vo));
                    } else {
                        ResponeUtil.callJsNew(mWebview, cbid, "[]");
                    }
                };
        return callback;
    }

    @ActionAnnotation(isAsyn = false)
    public void openvoicesearch(String callId, String params) {
        VoiceSearchActivity.startActivity(mContext);
    }


    @ActionAnnotation(isAsyn = false)
    public void addhelpicon(String callId, String params) {

    }

    @ActionAnnotation(isAsyn = false)
    public void editportal(String callId, String params) {
        EventToEditPortal eventToEditPortal = new EventToEditPortal();
        EventBus.getDefault().post(eventToEditPortal);

    }

    @ActionAnnotation(isAsyn = false)
    public void dp2px(String cbId, String params) {
        Map<String, String> pixResult = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            int dp = jsonObject.optInt("dp");
            // Replies {"px": "..."} with the value as text. A parse failure replies "{}".
            String pix = "" + CommonUtils.dp2px(dp);
            pixResult.put("px", pix);
        } catch (Exception e) {
        }
        ResponeUtil.callJsNew(mWebview, cbId, Jsons.toJson(pixResult));
    }
}
