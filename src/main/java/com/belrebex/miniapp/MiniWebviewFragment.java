/*
 * Hosts a mini-app web page in a fragment and connects it to native features. Page requests arrive
 * as URLs in handlerUrl: two native commands are handled here and everything else goes to the base
 * class. Results from native screens come back to onActivityResult by request code. There, the
 * matching bridge callback is removed from mMethodMap under a lower-case method name and given the
 * result. EventBus events for location, network changes, string page events and Bluetooth
 * notifications are pushed to the page, or to callbacks read (not removed) from the same map.
 * These events arrive only between the register call in onCreate and the unregister call in
 * onDestroy.
 */
package com.belrebex.miniapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.bluetooth.BlueToothUtils;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleDeviceResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleJsResultInfo;
import com.belrebex.base.core.bluetooth.ble.bean.BlueConnectBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;
import com.belrebex.base.core.bluetooth.ble.callback.BaseNotifyListenerImp;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.JsapiAuthHelper;
import com.belrebex.core.common.jsbridge.ResponeUtil;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.common.jsbridge.model.WifiInfoVo;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.eventbus.EventNetworkChanged;
import com.belrebex.core.utils.JZUtils;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.uban.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also implements AppBaseActivity.OnActivityResultListener, so file-input results
 * and bridge results share the one onActivityResult below.
 */
@SuppressLint("NewApi")
public class MiniWebviewFragment extends BaseMiniWebviewFragment implements AppBaseActivity.OnActivityResultListener {
    /**
     * Target of the camera capture started in showSelectDialog. It is read back when request code
     * 131 returns RESULT_OK; if it is still null, the page's file input gets a null result.
     */
    protected Uri fileUri;
    /**
     * Work union bar looked up in onCreateView. The showworkunionbar page command shows or hides
     * it, and onResume reloads it.
     */
    protected UnionView mUnionView;
    protected CompositeDisposable mCompositeSubscription;
    /**
     * Full-screen custom view that currently replaces the WebView. Non-null means full-screen mode
     * is active, and a second onShowCustomView request is refused.
     */
    protected View myView;
    /**
     * Callback received with the custom view. onHideCustomView calls it once, then clears it.
     */
    protected WebChromeClient.CustomViewCallback myCallback;
    /**
     * Set after the first location event with errorCode 12. Nothing here clears it, so the
     * location-settings dialog is offered at most once per fragment instance.
     */
    private boolean isShowDialog;

    //工作圈栏状态
    private boolean needLoadUnion;
    /**
     * Arguments of the last showworkunionbar request. While needLoadUnion is true, onResume
     * repeats the same requestWorkUnion call with these values.
     */
    private long unionOrgId;
    private int unionType;
    private String unionId;

    /**
     * The overloads fill in defaults and funnel into the seven-argument version. For example,
     * newInstance(url, iface) becomes ("", "", "", naviStyle 0, isShowMenu true).
     */
    public static MiniWebviewFragment newInstance(String url, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", "", "", miniAppInterface);
    }

    public static MiniWebviewFragment newInstance(String url, int naviStyle, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", "", "", naviStyle, miniAppInterface);
    }

    public static MiniWebviewFragment newInstance(String url, int naviStyle, boolean isShowMenu, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", "", "", naviStyle, isShowMenu, miniAppInterface);
    }

    public static MiniWebviewFragment newInstance(String url, String wording, String goback, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", wording, goback, miniAppInterface);
    }

    public static MiniWebviewFragment newInstance(String url, String wording, String goback, String viewInfo, MiniAppInterface miniAppInterface) {
        return newInstance(url, wording, goback, viewInfo, 0, miniAppInterface);
    }

    public static MiniWebviewFragment newInstance(String url, String wording, String goback, String viewInfo, int naviStyle, MiniAppInterface miniAppInterface) {
        return newInstance(url, wording, goback, viewInfo, naviStyle, true, miniAppInterface);
    }

    /**
     * Empty wording, goback or viewInfo values are left out of the bundle rather than stored as
     * empty strings, so readers of "event", "navibar" and "navibarColor" see them as absent.
     * naviStyle and isShowMenu are always stored. The MiniAppInterface is set on the instance, not
     * in the arguments bundle.
     */
    public static MiniWebviewFragment newInstance(String url, String wording, String goback, String viewInfo, int naviStyle, boolean isShowMenu, MiniAppInterface miniAppInterface) {

        MiniWebviewFragment fragment = new MiniWebviewFragment();
        Bundle args = new Bundle();

        args.putString("url", url);
        if (!TextUtils.isEmpty(wording))
            args.putString("event", wording);
        if (!TextUtils.isEmpty(goback))
            args.putString("navibar", goback);
        if (!TextUtils.isEmpty(viewInfo))
            args.putString("navibarColor", viewInfo);
        args.putInt("naviStyle", naviStyle);
        args.putBoolean("isShowMenu", isShowMenu);
        fragment.setArguments(args);
        fragment.setMiniAppInterface(miniAppInterface);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mUnionView is looked up in the view returned by the base class. onResume and handlerUrl
        // both call it, so the layout from provideLayout needs a uv_widget.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnionView = (UnionView) view.findViewById(R.id.uv_widget);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with unregister in onDestroy. The onEvent and onEventMainThread
        // methods below are the subscribers, found by EventBus's method-name convention.
        EventBus.getDefault().register(this);
        Log.d("tag", "@@@@ MiniWebviewFragment onCreate url:" + mUrl);
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_mini_webview11;
    }


    @Override
    public void initMyData() {
        super.initMyData();
        if (getArguments() != null) {
            // naviStyle is read again from the arguments after the base setup has run, defaulting
            // to 0 when the key is absent.
            naviStyle = getArguments().getInt("naviStyle", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a page has asked to show the union bar, it is requested again on every resume with
        // the stored orgId, type and id. Hiding it clears needLoadUnion and stops this.
        if (needLoadUnion) {
            mUnionView.requestWorkUnion(getActivity(), mCompositeSubscription, unionOrgId, unionType, unionId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("tag", "#### onEvent:onPageHide url:" + mUrl);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d("tag", "@@@@ MiniWebviewFragment onDestroy url:" + mUrl);
    }

    @Override
    protected BaseController getController() {
        // Each call builds a new controller bound to the current mWebView and to appId as it is at
        // that moment, so setAppId or setSmallAppInfo must run before it to take effect.
        MiniController miniController = new MiniController(this, mWebView);
        miniController.setAppId(appId);
        return miniController;
    }

    /**
     * Wraps delta in a JSON string, for example 2 becomes {"delta":2}, and hands it to the
     * controller with an empty callback id.
     */
    public void navigateBack(int delta) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("delta", delta);
            mMiniController.navigateBack("", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateBack() {
        ResponeUtil.navigateBack(mWebView);
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    @Override
    public void setSmallAppInfo(int appId, String mAppName, String mAppAvatar) {
        this.appId = appId;
        this.appName = mAppName;
        this.appIcon = mAppAvatar;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        // Returns a new client each time, carrying the title, geolocation, file chooser and
        // full-screen overrides below.
        return new MyWebChromeClient();
    }

    class MyWebChromeClient extends BaseMiniWebviewFragment.MyWebChromeClient {
        /**
         * Titles containing "index" or "html" are treated as file names and ignored. For example,
         * "index.html" leaves mTitle unchanged, while "Approval" becomes mTitle and is sent to the
         * host interface. The base method runs in both cases.
         */
        @Override
        public void onReceivedTitle(WebView mWebView, String title) {
            //非H5页面、非index页面设置为标题
            if (!TextUtils.isEmpty(title)
                    && !title.contains("index")
                    && !title.contains("html")) {
                mTitle = title;
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.setTitle(title);
                }
            }
            super.onReceivedTitle(mWebView, title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            DialogUtils.showSimpleDialog(getActivity(),
                    origin + "想要使用您的地理位置", "允许", () -> {
                        if (getActivity() instanceof AppBaseActivity)
                            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(b -> {
                                    if (getActivity() instanceof AppBaseActivity)
                                        ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                                    callback.invoke(origin, b, false);
                                });
                    });
        }

        /**
         * Stores the single-URI upload callback. Any non-empty capture string turns capture on in
         * showSelectDialog.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            mUploadMessage = uploadMsg;
            showSelectDialog(acceptType, !TextUtils.isEmpty(capture));
        }

        //Android 5.0+
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type is used. With no params or no accept types, the type
            // stays empty and capture false, so showSelectDialog opens the generic picker.
            // Returning true marks the chooser as handled; the stored callback is answered from
            // onActivityResult through inputReceive.
            mNewUploadMessage = filePathCallback;
            String acceptType = "";
            boolean capture = false;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
                capture = fileChooserParams.isCaptureEnabled();
            }
            showSelectDialog(acceptType, capture);

            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view at a time: a request while one is shown is dismissed at once
            // through its own callback.
            if (myView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The custom view takes the WebView's place in the same parent, filling it on a black
            // background. The title bar is hidden, and the screen is switched to landscape with
            // the status bar and system UI hidden.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(Color.BLACK);
            parent.addView(view);
            myView = view;
            myCallback = callback;
            mRlTitleOpt.setVisibility(View.GONE);
            JZUtils.hideStatusBar(getContext());
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            JZUtils.hideSystemUI(getContext());
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView. The callback is notified and cleared, the custom view is
            // removed, and the WebView is put back as child index 1 of that parent. The title bar,
            // status bar, system UI and portrait orientation are then restored. When no custom
            // view is shown, nothing happens.
            if (myView != null) {
                if (myCallback != null) {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                parent.addView(mWebView, 1);
                myView = null;
                mRlTitleOpt.setVisibility(View.VISIBLE);
                JZUtils.showStatusBar(getContext());
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                JZUtils.showSystemUI(getContext());
            }
        }
    }

    protected void showSelectDialog(String acceptType, boolean isEnableCapture) {
        if (!TextUtils.isEmpty(acceptType)) {
            if (acceptType.contains("image") && isEnableCapture) {
                File captureFile = FileUtils.newImageCacheFile(getActivity());
                fileUri = CameraUtils.openCapture(getActivity(), captureFile.getPath(), 131);
            } else if (acceptType.contains("video") && isEnableCapture) {
                VedioActivity.startFrontActivity(getActivity(), 10, 150, null);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // CATEGORY_OPENABLE limits the picker to content that can be opened as a
                    // stream. If no app handles the intent, the exception is swallowed.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType(acceptType);
                    startActivityForResult(intent, 10001);
                } catch (Throwable throwable) {
                    // no picker available, ignore
                }
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                getActivity().startActivityForResult(intent, 10001);
            } catch (Throwable throwable) {
                // no picker available, ignore
            }
        }

    }

    @Override
    public boolean handlerUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            if ("native".equals(uri.getScheme())) {
                // Authorization is checked against the page URL mUrl, not the command URL, so a
                // page that is already authorized skips the signature check.
                boolean isAuth = JsapiAuthHelper.getInstance().isAuthUrl(mUrl);
                String host = uri.getHost();
                String callbackid = uri.getQueryParameter("callback");
                String data = uri.getQueryParameter("data");
                if (host.equals("config")) {
                    if (isAuth) {
                        ResponeUtil.callJsNew(mWebView, callbackid, "");
                    } else {
                        // Verifies the signature data asynchronously. The page gets 200 when the
                        // check passes, and -1 when it fails or throws, sent through the SDK's
                        // ResponeUtil with the callback id and empty data.
                        JsapiAuthHelper.getInstance().checkJsapiSignature(data, mUrl)
                                .compose(TransformUtils.schedule())
                                .subscribe(ok -> com.belrebex.minisinglesdk.utils.ResponeUtil.callAppJs(mWebView, ok ? 200 : -1, callbackid, ""),
                                        throwable -> com.belrebex.minisinglesdk.utils.ResponeUtil.callAppJs(mWebView, -1, callbackid, ""));
                    }
                    return true;
                } else if (host.equals("showworkunionbar")) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A hide value of 1 hides the bar and stops reloads on resume. Any other
                        // value, including a missing key (default 0), shows it using orgId,
                        // businessType and businessId. For example,
                        // {"orgId":5,"businessType":2,"businessId":"a1"} loads the bar for org 5.
                        int hide = jsonObject.optInt("hide", 0);
                        if (hide == 1) {
                            mUnionView.hidden();
                            needLoadUnion = false;
                        } else {
                            unionOrgId = jsonObject.optLong("orgId");
                            unionType = jsonObject.optInt("businessType");
                            unionId = jsonObject.optString("businessId");
                            needLoadUnion = true;
                            mUnionView.requestWorkUnion(getActivity(), mCompositeSubscription, unionOrgId, unionType, unionId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Malformed JSON is only logged, yet the command still counts as handled and
                    // is not passed on.
                    return true;
                }
            }
        } catch (Exception e) {
        }


        // The base class sees the URL first. Only if it declines does overrideUrlLoading decide
        // the result.
        if (super.handlerUrl(url)) {
            return true;
        }
        return overrideUrlLoading(url);
    }

    @Override
    public void loadUrl(final String url) {
        loadUrl(url, false);
    }

    @Override
    protected void startDownload(final String url, String mimeType) {
        // For http(s) URLs, the file name is the URL-decoded last path segment, cut at its first
        // '?'. For example, ".../files/report%20v2.pdf?t=1" gives "report v2.pdf" and the
        // extension "pdf". If decoding throws, the name stays empty and the base download runs.
        String fileName = "";
        if (url.startsWith("http")) {
            String[] parts = url.split("/");
            if (parts.length > 0) {
                try {
                    String temp = parts[parts.length - 1];
                    fileName = URLDecoder.decode(temp, "UTF-8");
                } catch (Exception e) {

                }
            }
            // The cut needs j > 0, so a name that starts with '?' is not cut.
            int j = fileName.indexOf("?");
            if (j > 0) {
                fileName = fileName.substring(0, j);
            }
            if (fileName.contains(".") && fileName.length() > 0) {
                String exp = "";
                int i = fileName.lastIndexOf(".");
                // The extension is whatever follows the last dot; a dot at index 0, as in ".pdf",
                // gives no extension. Extensions that FILE_INDEX_TYPE_ALL contains, and "apk", ask
                // the user first and then go to DownloadFileActivity. All other cases fall to the
                // base download.
                if (i > 0) {
                    exp = fileName.substring(i + 1, fileName.length());
                    if (FileIconHelper.FILE_INDEX_TYPE_ALL.contains(exp)
                            || "apk".equals(exp)) {
                        final String name = fileName;
                        DialogUtils.showSimpleDialog(getActivity(), "是否确定下载该文件？", getString(com.belrebex.hwm.R.string.operation_download), new CommonDialog.onConfirmListener() {
                            @Override
                            public void onConfirm() {
                                DownloadFileActivity.startForUrl(getActivity(), url, name, 0L);
                            }
                        });
                        return;
                    }
                }
            }

        }
        super.startDownload(url, mimeType);
    }

    /**
     * Camera result path. The capture is passed to compressAndRotateToBitmapThumbFile with 1800,
     * 1800, and the resulting file is uploaded. If that returns null, the raw capture URI is used
     * instead.
     */
    private void handSelectChoose(Uri uri) {
        File file = ThumbnailUtils.compressAndRotateToBitmapThumbFile(getActivity(), uri, 1800, 1800);
        if (file != null) {
            inputReceive(Uri.fromFile(file));
        } else {
            inputReceive(uri);
        }
    }

    /**
     * The three file-input codes (150, 131, 10001) answer the pending upload with a URI or null
     * whatever the result code. Every other code is handled only on RESULT_OK: the matching bridge
     * callback is removed from mMethodMap and given the returned data. A cancelled result leaves
     * that callback in the map, except for 4998, which replies "error".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String[] paths = null;
        CallbackHandler mHandler = null;
        SelectFileModel fileModel = null;

        if (requestCode == 150) {
            if (resultCode == Activity.RESULT_OK) {
                // The recorder returns its file path in the "vediopath" extra.
                String path = data.getStringExtra("vediopath");
                inputReceive(Uri.fromFile(new File(path)));
            } else {
                inputReceive(null);
            }
        } else if (requestCode == 131) {
            if (resultCode == Activity.RESULT_OK) {
                if (fileUri != null) {
                    handSelectChoose(fileUri);
                } else {
                    inputReceive(null);
                }
            } else {
                inputReceive(null);
            }
        } else if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                // A picker result without a data URI is answered with null.
                Uri uri = data.getData();
                if (uri != null) {
                    inputReceive(uri);
                } else {
                    inputReceive(null);
                }
            } else {
                inputReceive(null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 114:
                    if (data != null) {
                        paths = data.getStringArrayExtra("bitmapUrls");
                    }
                    // Sends the selected image paths, or null when the intent is null, to the
                    // selectpic callback.
                    mHandler = mMethodMap.remove("selectpic");
                    if (mHandler != null) {
                        mHandler.onCallback(paths);
                    }
                    break;
                case 116:
                    // Copies the returned list, so the callback gets an empty list rather than
                    // null when nothing was chosen.
                    List userList = new ArrayList<>();
                    List users = (List) IntentWrapper.getExtra(data, "userList");
                    if (users != null && users.size() > 0) {
                        userList.addAll(users);
                    }
                    if (requestCode == 116) {
                        mHandler = mMethodMap.remove("selectmembers");
                    } else {
                        mHandler = mMethodMap.remove("selectalluser");
                    }
                    if (mHandler != null) {
                        mHandler.onCallback(userList);
                    }
                    break;
                case 119:
                    List deptList = new ArrayList<>();
                    List depts = (List) IntentWrapper.getExtra(data, "userList");
                    if (depts != null && depts.size() > 0) {
                        deptList.addAll(depts);
                    }
                    mHandler = mMethodMap.remove("selectdepartments");
                    if (mHandler != null) {
                        mHandler.onCallback(deptList);
                    }
                    break;
                case 122:
                    // Document paths come under "paths", with "bitmapUrls" as the fallback for
                    // image results.
                    String[] docs = data.getStringArrayExtra("paths");
                    if (docs == null) {
                        docs = data.getStringArrayExtra("bitmapUrls");
                    }
                    mHandler = mMethodMap.remove("savefile");
                    if (mHandler != null) {
                        mHandler.onCallback(docs);
                    }
                    break;
                case 125:
                    // SelectFileModel.type marks the source: 1 for the image paths of request 125,
                    // 2 for the file paths of request 126. Request 127 fills diskVo instead.
                    fileModel = new SelectFileModel();
                    String[] bts = data.getStringArrayExtra("bitmapUrls");
                    fileModel.path = bts;
                    fileModel.type = 1;
                    mHandler = mMethodMap.remove("selectfile");
                    if (mHandler != null) {
                        mHandler.onCallback(fileModel);
                    }
                    break;
                case 126:
                    fileModel = new SelectFileModel();
                    String[] files = data.getStringArrayExtra("paths");
                    fileModel.path = files;
                    fileModel.type = 2;
                    mHandler = mMethodMap.remove("selectfile");
                    if (mHandler != null) {
                        mHandler.onCallback(fileModel);
                    }
                    break;
                case 127:
                    fileModel = new SelectFileModel();
                    // The cloud-disk result serves two APIs. selectfile gets a model whose diskVo
                    // is renamed to the "content" extra. chooseclouddriverfile gets the
                    // serializable diskFileInfoVo, and only when it is present. Both callbacks are
                    // removed from the map, even if only one was called.
                    fileModel.diskVo = (DiskVo) data.getParcelableExtra("info");
                    String from = data.getStringExtra("content");
                    if (fileModel.diskVo != null) {
                        fileModel.diskVo.setFileName(from);
                    }

                    mHandler = mMethodMap.remove("selectfile");
                    if (mHandler != null) {
                        mHandler.onCallback(fileModel);
                    }

                    DiskFileInfoVo fileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    mHandler = mMethodMap.remove("chooseclouddriverfile");
                    if (mHandler != null && fileInfoVo != null) {
                        mHandler.onCallback(fileInfoVo);
                    }
                    break;
                case 132:
                    mHandler = mMethodMap.remove("camerascan");
                    if (mHandler != null) {
                        mHandler.onCallback(data.getStringExtra("data"));
                    }
                    break;
                case 138:
                    mHandler = mMethodMap.remove("commenttool");
                    CommentObject object = (CommentObject) data.getSerializableExtra("commentObject");
                    if (object != null && mHandler != null) {
                        String json = Jsons.toJson(object);
                        mHandler.onCallback(json);
                    }
                    break;
                case 141:
                    mHandler = mMethodMap.remove("createcalendar");
                    // Requests 141 to 144 share one shape: the ScheduleModel parcel under
                    // "schedule" goes to the create callback for that request, and may be null.
                    ScheduleModel model = (ScheduleModel) data.getParcelableExtra("schedule");
                    if (mHandler != null) {
                        mHandler.onCallback(model);
                    }
                    break;
                case 142:
                    mHandler = mMethodMap.remove("createremind");
                    model = (ScheduleModel) data.getParcelableExtra("schedule");
                    if (mHandler != null) {
                        mHandler.onCallback(model);
                    }
                    break;
                case 143:
                    mHandler = mMethodMap.remove("creatematter");
                    model = (ScheduleModel) data.getParcelableExtra("schedule");
                    if (mHandler != null) {
                        mHandler.onCallback(model);
                    }
                    break;
                case 144:
                    mHandler = mMethodMap.remove("createmeeting");
                    model = (ScheduleModel) data.getParcelableExtra("schedule");
                    if (mHandler != null) {
                        mHandler.onCallback(model);
                    }
                    break;
                case 145:
                    mHandler = mMethodMap.remove("documentmark");
                    if (mHandler != null) {
                        DocumentMarkCallback object1 = (DocumentMarkCallback) data.getSerializableExtra("documentMark");
                        // The marked image comes through NativeMarkActivity's static field rather
                        // than the intent. It is Base64-encoded onto the callback object, then the
                        // field is cleared so a later result cannot reuse it.
                        if (NativeMarkActivity.sCallbackBitmap != null) {
                            object1.setImgData(ImageUtils.bitmapToBase64(NativeMarkActivity.sCallbackBitmap));
                            NativeMarkActivity.sCallbackBitmap = null;
                        }
                        mHandler.onCallback(object1);
                    }
                    break;
                case 147:
                    mHandler = mMethodMap.remove("verifymobilecert");
                    if (mHandler != null) {
                        // The verification outcome defaults to false when the extra is missing.
                        mHandler.onCallback(data.getBooleanExtra("verifymobilecert", false));
                    }
                    break;
                case 148:
                    DiskFileInfoVo fileInfoVo2 = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    mHandler = mMethodMap.remove("uploadfiletoclouddriver");
                    if (mHandler != null && fileInfoVo2 != null) {
                        mHandler.onCallback(fileInfoVo2);
                    }
                    break;
                case 149:
                    mHandler = mMethodMap.remove("annotate");
                    if (mHandler != null) {
                        // An uploaded image URL is preferred. Otherwise the static bitmap left by
                        // NativeAnnotateActivity is Base64-encoded and then cleared. With neither,
                        // the removed callback is not called.
                        String url = data.getStringExtra("imgUrl");
                        if (!TextUtils.isEmpty(url)) {
                            mHandler.onCallback(url);
                        } else if (NativeAnnotateActivity.sCallbackBitmap != null) {
                            mHandler.onCallback(ImageUtils.bitmapToBase64(NativeAnnotateActivity.sCallbackBitmap, 0));
                            NativeAnnotateActivity.sCallbackBitmap = null;
                        }
                    }
                    break;
                case 151:
                    mHandler = mMethodMap.remove("selectaddress");
                    if (mHandler != null) {
                        PositionVo po = new PositionVo();
                        // Missing coordinates default to 0, and missing strings are null.
                        po.setLatitude(data.getDoubleExtra("latitude", 0));
                        po.setLongitude(data.getDoubleExtra("longitude", 0));
                        po.setAddress(data.getStringExtra("address"));
                        po.setTitle(data.getStringExtra("title"));
                        po.setPath(data.getStringExtra("path"));
                        mHandler.onCallback(po);
                    }
                    break;
                case 152:
                    mHandler = mMethodMap.remove("recordvideo");
                    if (mHandler != null) {
                        VedioVo vedioVo = new VedioVo();
                        vedioVo.setPicturePath(data.getStringExtra("picturepath"));
                        // Numeric fields default to 0 when their extras are missing.
                        vedioVo.setDuration(data.getIntExtra("duration", 0));
                        vedioVo.setWidth(data.getIntExtra("width", 0));
                        vedioVo.setHeight(data.getIntExtra("height", 0));
                        vedioVo.setSize(data.getLongExtra("size", 0));
                        vedioVo.setVedioPath(data.getStringExtra("vediopath"));
                        mHandler.onCallback(vedioVo);
                    }
                    break;
                case 4998:
                    // The screenshot comes through NativeAnnotateActivity.sScreenBitmap and is
                    // cleared after encoding. A missing bitmap means no reply even on RESULT_OK.
                    mHandler = mMethodMap.remove("screenshot");
                    if (mHandler != null && NativeAnnotateActivity.sScreenBitmap != null) {
                        mHandler.onCallback(ImageUtils.bitmapToBase64(NativeAnnotateActivity.sScreenBitmap, 0));
                        NativeAnnotateActivity.sScreenBitmap = null;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 4998) {
            mHandler = mMethodMap.remove("screenshot");
            if (mHandler != null) {
                mHandler.onCallback("error");
            }
        }
    }

    /**
     * An event with errorCode 12 offers a non-cancelable dialog leading to the system location
     * settings, at most once (see isShowDialog). Other events with both lat and lng non-zero go to
     * getlocation. That callback is read, not removed, so it keeps receiving later fixes.
     * Remaining events show errorInfo as a toast when it is not empty.
     */
    public void onEvent(EventLocation event) {
        if (event.errorCode == 12) {
            if (!isShowDialog) {
                CommonDialog dialog = new CommonDialog(getActivity(), new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // The settings screen is started with request code 0, which
                            // onActivityResult does not match, and a failure to open it is
                            // ignored.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {

                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.setTitle(getString(com.belrebex.hwm.R.string.open_location_permission));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            isShowDialog = true;
        } else {
            if (event.lat != 0 && event.lng != 0) {
                CallbackHandler mHandler = mMethodMap.get("getlocation");
                if (mHandler != null) {
                    mHandler.onCallback(event);
                }
            } else {
                if (!TextUtils.isEmpty(event.errorInfo))
                    ToastUtil.show(getActivity(), event.errorInfo);
            }
        }
    }

    @Override
    public void onEvent(String mStringEvent) {
        Log.d("tag", "#### onEvent:" + mStringEvent + " url:" + mUrl);
        ResponeUtil.callJsOnEvent(mWebView, 200, mStringEvent, "");


        if ("onAppClose".equals(mStringEvent)) {
            isAppClose = true;
        }
    }

    /**
     * EventBus delivers this on the main thread by its naming convention. Only a registered
     * wifistatechange callback gets updates. With Wi-Fi enabled, the connection info is fetched
     * asynchronously and sent as SSID, BSSID and RSSI, and an empty result sends nothing. With
     * Wi-Fi disabled, the callback gets null. The callback stays registered until clearWifistate.
     */
    public void onEventMainThread(EventNetworkChanged c) {
        CallbackHandler mHandler = mMethodMap.get("wifistatechange");
        if (mHandler != null) {
            if (NetworkUtils.isWiFiEnable(getActivity())) {
                NetworkUtils.getConnectionInfo(getActivity(), false)
                        .subscribe((wifiInfo) -> {
                            if (wifiInfo.isPresent()) {
                                WifiInfo wifi = wifiInfo.get();
                                WifiInfoVo vo = new WifiInfoVo(wifi.getSSID(), wifi.getBSSID());
                                vo.setSignalStrength(wifi.getRssi());
                                mHandler.onCallback(vo);
                            }
                        });
            } else {
                mHandler.onCallback(null);
            }
        }
    }

    /**
     * Stops network-change updates to the page by dropping its callback.
     */
    public void clearWifistate() {
        mMethodMap.remove("wifistatechange");
    }

    /**
     * The message is passed with a listener to BlueToothUtils.dealtListener. The overrides below
     * reply through callbacks that are read, not removed, from mMethodMap, so they can answer
     * repeatedly.
     */
    public void onEvent(NotifyMessage message) {
        BlueToothUtils.dealtListener(new BaseNotifyListenerImp() {
            @Override
            public void onMobileBlueEnabled(boolean isTrue) {
                super.onMobileBlueEnabled(isTrue);
                BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                CallbackHandler mHandler = mMethodMap.get("openbluetoothadapter");
                if (mHandler != null) {
                    // Enabled gives code 200 with data true; not enabled gives code 10000 with
                    // data false.
                    if (isTrue) {
                        bleJsResultInfo.code = 200;
                    } else {
                        bleJsResultInfo.code = 10000;
                    }
                    bleJsResultInfo.data = isTrue;
                    mHandler.onCallback(bleJsResultInfo);
                }
            }

            @Override
            public void onMobileBlueDisable(boolean isTrue) {
                super.onMobileBlueDisable(isTrue);
                BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                CallbackHandler mHandler = mMethodMap.get("closebluetoothadapter");
                if (mHandler != null) {
                    // Same shape as the enable case, reported to closebluetoothadapter: true gives
                    // 200, false gives 10000.
                    if (isTrue) {
                        bleJsResultInfo.code = 200;
                    } else {
                        bleJsResultInfo.code = 10000;
                    }
                    bleJsResultInfo.data = isTrue;
                    mHandler.onCallback(bleJsResultInfo);
                }
            }

            @Override
            public void onBlueAdapterState(BleAdapterStateBean bean) {
                super.onBlueAdapterState(bean);
                BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                CallbackHandler mHandler = mMethodMap.get("getbluetoothadapterstate");
                if (mHandler != null) {
                    // A null state bean gives code 10001 with no data.
                    if (bean != null) {
                        bleJsResultInfo.code = 200;
                        bleJsResultInfo.data = bean;
                    } else {
                        bleJsResultInfo.code = 10001;
                    }
                    mHandler.onCallback(bleJsResultInfo);
                }
            }

            @Override
            public void onBlueAdapterStateChange(BleAdapterStateBean bean) {
                super.onBlueAdapterStateChange(bean);
                BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                CallbackHandler mHandler = mMethodMap.get("onadapterstatechange");
                if (mHandler != null) {
                    // State changes use the same 200 / 10001 split, sent to the listener the page
                    // registered under onadapterstatechange.
                    if (bean != null) {
                        bleJsResultInfo.code = 200;
                        bleJsResultInfo.data = bean;
                    } else {
                        bleJsResultInfo.code = 10001;
                    }
                    mHandler.onCallback(bleJsResultInfo);
                }
            }

            @Override
            public void onDeviceScanner(BleDeviceResultBean bean) {
                super.onDeviceScanner(bean);
                // Only scan results with deviceState 0 are used. The device list is pushed to the
                // page as an onDeviceFound event wrapped in a DeviceslistBean, unless isMenu is
                // set.
                if (bean.deviceState == 0) {
                    BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                    bleJsResultInfo.code = 200;
                    bleJsResultInfo.data = bean.deviceList;
                    if (!bean.isMenu) {
                        DeviceslistBean bleDeviceResultBean = new DeviceslistBean();
                        bleDeviceResultBean.devices = bean.deviceList;
                        com.belrebex.minisinglesdk.utils.ResponeUtil.callJsOnEvent(mWebView, 200, "onDeviceFound", Jsons.toJson(bleDeviceResultBean));
                        Log.e("ble", "event_ondevicefound==" + Jsons.toJson(bleDeviceResultBean));
                    }
                }
            }

            @Override
            public void onDeviceConnectState(boolean isConnect, int type, Object obj) {
                super.onDeviceConnectState(isConnect, type, obj);
                BlueConnectBean bleByAddressResult = new BlueConnectBean();
                // obj is cast to String as the device id. Every change is first broadcast to the
                // page as onBLEConnectionsSateChange with deviceId and connected.
                bleByAddressResult.deviceId = (String) obj;
                bleByAddressResult.connected = isConnect;
                com.belrebex.minisinglesdk.utils.ResponeUtil.callJsOnEvent(mWebView, 200, "onBLEConnectionsSateChange", Jsons.toJson(bleByAddressResult));
                Log.e("ble", "event_onBLEConnectionsSateChange==" + Jsons.toJson(bleByAddressResult));
                CallbackHandler mHandler;
                BleJsResultInfo bleJsResultInfo = new BleJsResultInfo();
                // Outcomes with data false: connected with type 1 gives createbleconnection 200;
                // connected with any other type gives createbleconnection 10003; disconnected with
                // type 1 gives createbleconnection 10003. Disconnected with any other type gives
                // closeblueconnection 200 with data true.
                if (isConnect) {
                    if (type == 1) {
                        mHandler = mMethodMap.get("createbleconnection");
                        if (mHandler != null) {
                            bleJsResultInfo.code = 200;
                            bleJsResultInfo.data = false;
                            mHandler.onCallback(bleJsResultInfo);
                        }
                    } else {
                        mHandler = mMethodMap.get("createbleconnection");
                        if (mHandler != null) {
                            bleJsResultInfo.code = 10003;
                            bleJsResultInfo.data = false;
                            mHandler.onCallback(bleJsResultInfo);
                        }
                    }
                } else {
                    if (type == 1) {
                        mHandler = mMethodMap.get("createbleconnection");
                        if (mHandler != null) {
                            bleJsResultInfo.code = 10003;
                            bleJsResultInfo.data = false;
                            mHandler.onCallback(bleJsResultInfo);
                        }
                    } else {
                        mHandler = mMethodMap.get("closeblueconnection");
                        if (mHandler != null) {
                            bleJsResultInfo.code = 200;
                            bleJsResultInfo.data = true;
                            mHandler.onCallback(bleJsResultInfo);
                        }
                    }
                }
            }

        }, message);

    }
}
