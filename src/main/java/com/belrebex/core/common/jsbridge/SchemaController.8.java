package com.belrebex.core.common.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Callback;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.model.BaseInfo;
import com.belrebex.core.common.jsbridge.model.LoginUserInfo;
import com.belrebex.core.common.jsbridge.model.OrgInfo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventToEditPortal;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.MiniAppActivity;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity;
import com.belrebex.qoffice.biz.im.MessageBoxBaasActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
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
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.router.service.ShengWangService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaController extends BaseController {

    Activity mContext;
    ProxyWebview mWebview;

    @ActionAnnotation(isAsyn = false)
    public void openmeetingdetail(String cbId, String args) {
        String meetingId = "";
        try {
            JSONObject obj = new JSONObject(args);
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
        editText.setInputType(129);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setConfirmListener(()->{
            String content = editText.getText().toString();
            if (!android.text.TextUtils.isEmpty(content)) {
                new OpenTeamManager(TeamApiWrapper.getInstance()).cancelTeam(orgId, Md5Util.getStringMD5(content)).compose(TransformUtils.schedule()).subscribe(aLong -> {
                    ToastUtil.show(mContext, mContext.getString(R.string.cancel_team_success));
                    ResponeUtil.callJsNew(mWebview, cbid, "{}");
                    EventOrgLoaded eventOrgLoaded = new EventOrgLoaded();
                    eventOrgLoaded.orgList = ServiceManager.getInstance().getContactManager().getOrgStruct();
                    EventBus.getDefault().post(eventOrgLoaded);
                    dialog.dismiss();
                    if (mContext instanceof Activity) {
                        if (!((Activity) mContext).isFinishing())
                            ((Activity) mContext).finish();
                    }
                }, throwable -> ErrorCodeUtil.handleCommon(throwable, (code, error) -> {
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
        FileInfo fileInfo = new FileInfo();
        File file = new File(localFilePath);
        fileInfo.setFileSize(file.length());
        fileInfo.setFileName(file.getName());
        fileInfo.setFileType(FileUtils.getExtensionName(localFilePath));
        return fileInfo;
    }


    private static String getSingleString(String s) {
        return "\"" + s + "\"";
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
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
                                        if (path.startsWith(File.separator)) {
                                            realPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + path;
                                        } else {
                                            realPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + path;
                                        }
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
                byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                final File cacheImageFile = FileUtils.newImageCacheFile(mContext);
                if (ImageUtils.writeBitmap(cacheImageFile.getPath(), bitmap, 100)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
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
                    }
                }catch (Exception e){
                    e.printStackTrace();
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
                long miid = dataObj.getLong("id");
                String code = dataObj.getString("code");
                ShengWangService service = (ShengWangService) Router.getService(ShengWangService.class, "shengwang");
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
        ScanCodeActivity.start(mContext, reportId);
    }

    @ActionAnnotation(isAsyn = false)
    public void openCard(String cbid, String params) {
        try {
            JSONObject dataObj = new JSONObject(params);
            int appid = dataObj.optInt("appid");
            if (appid == 0) {
                appid = dataObj.optInt("appId");
            }

            SmallAppEntity entity = DatabaseManager.getInstance().getDbSmallAppManager().getSmallAppById(appid);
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
        resultMap.put("isLogin", isLogin);
        ResponeUtil.callJsNew(mWebview, callId, CommonUtils.toJson(resultMap));
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<PositionVo> selectaddress( final String cbid, String params) {
        PositionSendActivity.startActivityForResult(mContext, 151);
        CallbackHandler<PositionVo> callback =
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
    public void checkifhaslocationauthority(String callId, String params) {
        Map<String, Object> resultMap = new HashMap<>();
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
            String pix = "" + CommonUtils.dp2px(dp);
            pixResult.put("px", pix);
        } catch (Exception e) {
        }
        ResponeUtil.callJsNew(mWebview, cbId, Jsons.toJson(pixResult));
    }

}
