package com.belrebex.miniapp;
import android.app.Activity;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.MiniSharePrefsManager;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.LocationManager;
import com.belrebex.core.common.jsbridge.model.ImgParentModel;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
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
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniController extends BaseController {

    Activity mContext;
    private MiniWebviewFragment mFragment;
    WebView mWebview;

    @ActionAnnotation(isAsyn = false)
    public void modal(final String callbackId, String message) {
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
            fidv.setIntroDescs(msg.split("\\n"));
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
        if (mFragment instanceof PortalMiniFragment) {
            ((PortalMiniFragment) mFragment).showProgress();
        } else if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).showMiniAppLoading(false);
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void hideLoading(String callbackId, String message) {
        if (mFragment instanceof PortalMiniFragment) {
            ((PortalMiniFragment) mFragment).hideProgress();
        } else if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).hideMiniAppLoading();
        }
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String setStorage(String callbackId, String message) {
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            String value = json.optString("value");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                MiniSharePrefsManager.getInstance().setString(key, value, isGlobal);
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String removeStorage(String callbackId, String message) {
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                MiniSharePrefsManager.getInstance().removeString(key, isGlobal);
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String getStorage(String callbackId, String message) {
        try {
            JSONObject json = new JSONObject(message);
            String key = json.optString("key");
            boolean isGlobal = json.optBoolean("isGlobal");
            if (!TextUtils.isEmpty(key)) {
                return getSingleString(MiniSharePrefsManager.getInstance().getString(key, isGlobal).replace("\"", "\\\""));
            } else {
                return Jsons.mapToJson(MiniSharePrefsManager.getInstance().getAll(isGlobal));
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public String clearStorage(String callbackId, String message) {
        try {
            boolean isGlobal = false;
            if (!TextUtils.isEmpty(message)) {
                JSONObject json = new JSONObject(message);
                isGlobal = json.optBoolean("isGlobal");
            }
            MiniSharePrefsManager.getInstance().clearAll(isGlobal);
        } catch (Exception e) {
        }
        return "";
    }

    @ActionAnnotation(isAsyn = false)
    public void previewimages(String callbackId, String message) {
        try {
            JSONObject json = new JSONObject(message);
            int position = json.optInt("position");
            JSONArray imgs = json.optJSONArray("urls");
            ArrayList<PictureVo> pictureVos = new ArrayList<>();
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
                    captureFile = CameraUtils.openCapture(mContext, avatarFile.getPath(), 114);
                } else if (selectType == 2) {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max, false);
                } else {
                    MultiPictureSelectorActivity.startActivity(mContext, 0, 114, max);
                }
            } catch (Exception e) {
            }
        }
        boolean isNeedExif = needExif > 0;
        boolean isBase64 = needBase64 == 1;
        final Uri finalCaptureFile = captureFile;
        return new CallbackHandler<String[]>() {
            @Override
            public void onCallback(String[] paths) {
                if (finalCaptureFile != null) {
                    paths = new String[]{finalCaptureFile.getPath()};
                }
                if (paths != null && paths.length > 0) {
                    ExifInterface[] exifInterfaces = null;
                    if (isNeedExif) {
                        exifInterfaces = new ExifInterface[paths.length];
                        for (int i = 0; i < paths.length; i++) {
                            try {
                                exifInterfaces[i] = new ExifInterface(paths[i]);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    if (isBase64) {
                        AppCommonUtils.handleImageFromWeb(paths, exifInterfaces, new AppCommonUtils.OnFileHandleCompleteListener() {
                            @Override
                            public void onFileComplete(List<String> files) {
                                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(files));
                            }
                        });
                    } else {
                        List<ImgParentModel> imgParentModels = new ArrayList<>();
                        for (String path : paths) {
                            ImgParentModel model = new ImgParentModel();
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
        LocationManager locationManager = new LocationManager(category, accuracy, timeout, needCancel);
        locationManager.startGetLocation(mContext);
        return new CallbackHandler<Object>() {
            @Override
            public void onCallback(Object location) {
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
                if (!TextUtils.isEmpty(fileInfo.getNid())) {
                    diskVo.setFileId(fileInfo.getNid());
                } else {
                    diskVo.setFileId(fileInfo.getFileId());
                }
                diskVo.setFileSize(fileInfo.getFileSize());
                diskVo.setMd5(fileInfo.getMd5());
                diskVo.setCode(fileInfo.getCode());
                diskVo.setType(fileInfo.getType());
                if (!TextUtils.isEmpty(fileInfo.getOrgId())) {
                    diskVo.setOrgId(fileInfo.getOrgId());
                }
                DownloadFileActivity.start(mContext, diskVo, hideBar > 0, 153);
            }
        } catch (Exception ignore) {
        }

    }

    @ActionAnnotation(isAsyn = true)
    public void availablewifilist(final String callbackId, String message) {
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
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        final String callId = callbackId;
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
}
