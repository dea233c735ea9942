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

public class SchemaController extends BaseController {
    Activity mContext;
    ProxyWebview mWebview;
    private long audioStartTime;
    private long audioRecordTime;
    private String audioRecordPath;
    private String audioPlayPath;

    public SchemaController(Activity context, ProxyWebview webview) {
        mContext = context;
        mWebview = webview;
    }

    @ActionAnnotation(isAsyn = false)
    public String getversion(final String callbackId, final String args) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("version", "1.3.8");
        return CommonUtils.toJson(param);
    }

    @ActionAnnotation(isAsyn = false)
    public String getidentification(final String callbackId, final String args) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", CommonUtils.getImei(mContext));
        return CommonUtils.toJson(param);
    }

    @ActionAnnotation(isAsyn = false)
    public String getallmethod(final String callbackId, final String args) {
        List<String> list = new ArrayList<String>();
        Iterator<String> it = actions.keySet().iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return CommonUtils.toJson(list);
    }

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasCallLogPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtils.hasPermission(Manifest.permission.READ_CALL_LOG);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasCallLogPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtils.hasPermission(Manifest.permission.READ_CALL_LOG);

            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setConfirmListener(() -> {
                if (hasCallLogPermission) {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setIsRequestPermission(true);
                    }
                    RxPermissions rxPermissions = new RxPermissions(mContext);
                    rxPermissions.request(Manifest.permission.READ_CALL_LOG).subscribe(isOK -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }
                        if (isOK) {
                            if (!Settings.canDrawOverlays(mContext)) {
                                AppCommonUtils.startOverlay(mContext);
                            }
                        } else {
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
                    AppCommonUtils.startOverlay(mContext);
                }
            });
            dialog.setTitle(mContext.getString(R.string.setting_call_h), mContext.getString(R.string.set_alert_permission));
            dialog.setConfirmText(mContext.getString(R.string.go_to_setting));
            dialog.show();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public int checkmethod(final String callbackId, final String args) {
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject param = new JSONObject(args);
                String action = param.optString("method");
                if (!TextUtils.isEmpty(action)) {
                    MethodDescription description = actions.get(action);
                    if (description != null) {
                        return 1;
                    }
                }
            } catch (JSONException e) {
            }
        }
        return 0;
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler getlocation(final String callbackId, final String args) {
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

        LocationManager locationM = new LocationManager(category, accuracy, timeout, location);
        locationM.startGetLocation(mContext);
        return new CallbackHandler<EventLocation>() {
            @Override
            public void onCallback(EventLocation obj) {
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
        try {
            JSONObject params = new JSONObject(args);
            String apkDownloadUrl = params.optString("apkDownloadUrl");
            String packageName = params.optString("packageName");
            if(TextUtils.isEmpty(packageName)){
                return;
            }
            if(!CommonUtils.isInstall(packageName)){
                if(!TextUtils.isEmpty(apkDownloadUrl)){
                    String[] fileDir = apkDownloadUrl.split("/");
                    String fileName = "";
                    if (fileDir.length > 0) {
                        try {
                            fileName = URLDecoder.decode(fileDir[fileDir.length - 1], "UTF-8");
                        } catch (Exception e) {
                        }
                    }
                    int find = fileName.indexOf("?");
                    if (find > 0) {
                        fileName = fileName.substring(0, find);
                    }
                    if (fileName.contains(".") && fileName.length() > 0) {
                        int times = fileName.lastIndexOf(".");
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
            if (tokenType == 4) {
                String  token = AccountManager.getInstance().getJsonToken("", 0L, 0L,AccountManager.getInstance().getCurrentOrgId(), null);
                url = CommonUtils.addHttpParameter(scheme, "token", token);
            }
            Uri uri = Uri.parse(url);
            intent.setData(uri);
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
        if(!TextUtils.isEmpty(args)){
            try {
                JSONObject params = new JSONObject(args);
                String mUrl = params.getString("url");
                String appId = params.optString("appid");
                int tokenType = params.optInt("tokenType");
                long scopeId =  params.optLong("scopeId");
                Integer isCookie = params.optInt("cookie");

                boolean hasCookie = false;
                if (isCookie != null && isCookie == 1) {
                    hasCookie = true;
                }
                String param = params.optString("param");
                String closeRefresh = params.optInt("closerefresh") == 1 ? "refresh" : callbackId;
                int noDefaultMenu = params.optInt("noDefaultMenu");
                long orgId = params.optLong("orgid");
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
        if (ClickUtils.isFastDoubleClick()) return;
        try {
            JSONObject params = new JSONObject(args);
            String appid = params.optString("appid");
            AppCommonUtils.startNative(mContext, appid, null, null, null, 0L);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void openapp(String callbackId, String args) {
        try {
            JSONObject params = new JSONObject(args);
            int appId = params.optInt("appid");
            String navibar = params.optString("navibar");
            String navibarC = params.optString("navibarColor");
            String parm = params.optString("param");
            boolean disableCache = params.optBoolean("disableCache", false);
            boolean isShowHome = params.optBoolean("isShowHome", true);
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
        String eid = null;
        String gid = null;
        try {
            CalendarVo vo = new CalendarVo();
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

            CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, vo, 141);
        } catch (Exception e) {
        }

        String finalEid = eid;
        String finalGid = gid;
        return aVoid -> {
            ResponeUtil.callJsNew(mWebview, callbackId, "{}");
            if (finalEid != null && finalGid != null) {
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
                if (!TextUtils.isEmpty(type) && type.equals("approve")) {
                    String url = params.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", url);
                        vo.setFromSource(3);
                        vo.setExtra(CommonUtils.toJson(map));
                    }
                }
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
            if (finalEid != null && finalGid != null) {
                boolean save = DataClick.onEvent(Event.getTaskEvent(finalEid, finalGid));
                if (!save) {
                    DataClick.upload();
                }
            }
        };
    }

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

}
