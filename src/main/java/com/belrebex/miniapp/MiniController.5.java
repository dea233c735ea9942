package com.belrebex.miniapp;
import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.model.ScreenShotParams;
import com.belrebex.miniapp.model.ScrollEvent;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.homepage.fragment.PortalMiniFragment;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.videoplayer.FullPlayActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.DownloadFileCallback;
import com.belrebex.qoffice.file.model.FileInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniController extends BaseController {

    Activity mContext;
    WebView mWebview;

    private MiniWebviewFragment mFragment;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> annotate(String callback, String params) {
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

                byte[] imageByte = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                File cacheFile = FileUtils.newImageCacheFile(mContext);
                boolean saved = ImageUtils.writeBitmap(cacheFile.getPath(), bitmap, 100);

                if (saved) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean autoCrop = false;
            ScreenShotParams screenShotParams = null;
            try {
                JSONObject page = new JSONObject(params);
                if (mFragment instanceof PortalMiniFragment) {
                    autoCrop = page.optBoolean("isCrop", true);
                    int top = page.optInt("topMargin");
                    int appId = mFragment.getAppId();
                    EventBus.getDefault().post(new ScrollEvent(appId, top));
                } else {
                    autoCrop = page.optBoolean("isCrop", false);
                }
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
            if (!TextUtils.isEmpty(cid) && cidType > 0) {
                ChatDetailActivity.startActivity(mContext, cid, name, cidType, forwardMessageVo, false);
            } else {
                SelectChatActivity.startActivity(mContext, forwardMessageVo, true);
            }
        } catch (Exception e) {
        }

    }

    private void selectResponse(String callback, String... params) {
        List<String> paths = new ArrayList<>();
        Collections.addAll(paths, params);
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(paths));
    }

    private void handleSelect(String action, int count) {
        if (action.equals(mContext.getString(R.string.mail_att_photo))) {
            MultiPictureSelectorActivity.startActivity(mContext, 0, 125,
                    count);
        } else if (action.equals(mContext.getString(R.string.my_disk1))) {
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
        upload(null, action, paths, names, callback);
    }

    private void upload(Map<String, String> params, String action, String[] paths, String[] names, String callback) {
        AsyncTask.build(() -> {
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
                count.await();
                List<FileInfo> uploads = new ArrayList<>();
                int size = paths.length;
                for (int i = 0; i < size; i++) {
                    String path = paths[i];
                    if (map.get(path) != null) {
                        uploads.add(map.get(path));
                    }
                }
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
            UserVo vo = DatabaseManager.getInstance().getContactManager().queryFirstUser(Long.valueOf(orgId), Long.valueOf(uid));
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("name", vo.getName());
            map.put("mobile", vo.getMobile());
            ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(map));
        } catch (Exception e) {

        }

    }


    private long audioStartTime;
    private long audioRecordTime;
    private String audioRecordPath;

    @ActionAnnotation(isAsyn = true)
    @Override
    public void startRecord(String callback, String params) {
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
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
                int duration = 60000;
                int sampleRate = 16000;
                String format = "pcm";
                String encodeBitRate = "16bit";
                int numberOfChannels = 1;
                try {
                    JSONObject page = new JSONObject(params);
                    duration = page.optInt("duration");
                    sampleRate = page.optInt("sampleRate");
                    format = page.optString("format");
                    encodeBitRate = page.optString("encodeBitRate");
                    numberOfChannels = page.optInt("numberOfChannels");

                } catch (Exception e) {
                }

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
                audioRecordTime = 0;
                audioStartTime = System.currentTimeMillis();
                audioRecordPath = AudioManagers.getInstance().record(status -> {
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
            audioRecordTime = audioRecordTime + System.currentTimeMillis() - audioStartTime;
            AudioManagers.getInstance().pauseRecord();
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void resumeRecord(String callback, String params) {
        try {
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().resumeRecord();
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void cancelRecord(String callback, String params) {
        try {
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
            audioRecordTime = audioRecordTime + System.currentTimeMillis() - audioStartTime;
            AudioManagers.getInstance().stopRecord();
        } catch (Exception e) {

        }
        Map<String, Object> result = new HashMap<>();
        result.put("duration", audioRecordTime);
        result.put("filePath", audioRecordPath);
        ResponeUtil.callJsNew(mWebview, callback, CommonUtils.toJson(result));
    }

    private String audioPlayPath;

    @ActionAnnotation(isAsyn = false)
    @Override
    public void playAudio(String callback, String params) {
        try {
            JSONObject page = new JSONObject(params);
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
            String dialNumber = page.optString("dialNumber");
            AppCommonUtils.doPhoneCall(mContext, dialNumber, true);
        } catch (Exception e) {
        }

    }


}
