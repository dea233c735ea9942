/*
 * Hosts an H5 page in a ProxyWebview and connects it to native screens and services. Each URL the
 * page navigates to passes through handlerUrl: the "native" scheme is either handled inline (share
 * info, menu, help icon, locate, work-union bar) or dispatched to mSchemaController, and any other
 * scheme goes to overrideUrlLoading. An asynchronous bridge call parks a CallbackHandler in
 * mMethodMap under its method name. onActivityResult or an EventBus onEvent later looks that name
 * up and passes the handler the native result. Subclasses supply the web view, cookie injection
 * and clearing, back handling and file-chooser delivery, while the static mStack tracks every
 * instance between onCreate and onDestroy.
 */
package com.belrebex.core.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.share.WeixinManager;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.ScreenCaptureUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.CallbackHandler;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.ResponeUtil;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.eventbus.EventQrcodeSuccess;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.invoice.InvoiceListActivity;
import com.belrebex.qoffice.biz.invoice.SelectInvoiceActivity;
import com.belrebex.qoffice.biz.invoice.data.InvoiceManager;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventWeixinAuth;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an activity-result listener and as the click listener for the title bar views.
 * getUrl, and through it setTitle, the share helpers and collect, dereference mProxyWebview
 * without a null check, so they need initWebView to have run first.
 */
public abstract class RootWebViewFragment extends BaseFragment implements AppBaseActivity.OnActivityResultListener, View.OnClickListener {

    /**
     * Request codes run consecutively from 113 to 153 and must stay distinct, because
     * onActivityResult switches on them. Most codes that carry data are paired with exactly one
     * bridge method name in mMethodMap.
     */
    public static final int REQUEST_CODE_SMS = 113;
    public static final int REQUEST_CODE_PICTURE_NEW = 114;
    public static final int REQUEST_CODE_OPEN_CAPTURE = 115;
    public static final int REQUEST_CODE_PEOPLE_NEW = 116;
    public static final int REQUEST_CODE_ADD_ADMIN = 117;
    public static final int REQUEST_CODE_SCHEDULE = 118;
    public static final int REQUEST_CODE_DEPARTMENT = 119;
    public static final int REQUEST_CODE_ADD_IBEACON = 120;
    public static final int REQUEST_CODE_IBEACON_DETAIL = 121;

    public static final int UPLOAD_FILE_REQUEST_CODE = 122;
    public static final int VIDEO_REQUEST_CODE = 123;
    public static final int AUDIO_REQUEST_CODE = 124;
    public static final int REQUEST_CODE_SELECTFILE_PICTURE = 125;
    public static final int REQUEST_CODE_SELECTFILE_FILE = 126;
    public static final int REQUEST_CODE_SELECTFILE_DISK = 127;
    /**
     * FILECHOOSER_RESULTCODE, CAMERACHOOSER_RESULTCODE and REQUEST_CODE_CAPTURE_VIDEO are handled
     * before the RESULT_OK check in onActivityResult, so the page's file input gets an answer even
     * on cancel.
     */
    public static final int FILECHOOSER_RESULTCODE = 128;
    public static final int REQUEST_CODE_PICK_AREA = 129;
    public static final int REQUEST_CODE_PICK_INDUSTRY = 130;
    public static final int CAMERACHOOSER_RESULTCODE = 131;
    public static final int REQUEST_CODE_QRCODE = 132;
    public static final int REQUEST_CODE_INVOICE = 133;
    public static final int REQUEST_CODE_AUTOGRAPH = 134;
    public static final int REQUEST_CODE_OPEN_CAPTURE2 = 135;
    public static final int REQUEST_CODE_SELECT_CASCADE = 136;
    public static final int REQUEST_CODE_SELECT_ALL_USER = 137;
    public static final int REQUEST_CODE_ADD_COMMENT = 138;
    public static final int REQUEST_CODE_SINGLE_REDPACKET = 139;
    public static final int REQUEST_CODE_SELECT_USER_BRANCH = 140;
    public static final int REQUEST_CODE_CREATE_CALENDAR = 141;
    public static final int REQUEST_CODE_CREATE_REMIND = 142;
    public static final int REQUEST_CODE_CREATE_MATTER = 143;
    public static final int REQUEST_CODE_CREATE_MEET = 144;
    public static final int REQUEST_CODE_DOCUMENT_MARK = 145;
    public static final int REQUEST_CODE_APP_SHARE = 146;
    public static final int REQUEST_CODE_VERIFY_CERT = 147;
    public static final int REQUEST_CODE_UPLOAD_DISK = 148;
    public static final int REQUEST_CODE_DOCUMENT_ANNOTATE = 149;
    public static final int REQUEST_CODE_CAPTURE_VIDEO = 150;
    //选择地址
    public static final int REQUEST_CODE_SELECT_ADDRESS = 151;
    public static final int REQUEST_CODE_RECORD_VIDEO = 152;
    public static final int REQUEST_CODE_YONGZHONG_OFFICE = 153;

    /**
     * JSON keys read by the setshareinfo bridge call. The same strings are the meta tag names that
     * extractAllText looks for.
     */
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_IMAGE = "share_image";

    /**
     * Shared by all instances. onCreate pushes each fragment and onDestroy removes it, so peek()
     * gives the most recently created fragment that is still alive.
     */
    public static Stack<RootWebViewFragment> mStack = new Stack<>();
    protected ProgressBar mLoadingProgress;
    protected ProxyWebview mProxyWebview;

    /**
     * Set after the first location event with error code 12 and never reset, so the location
     * settings dialog appears at most once per fragment instance.
     */
    private boolean isShowDialog;

    protected UnionView mUnionView = null;
    /**
     * Pending async bridge callbacks, keyed by bridge method name. A second call of the same
     * method before the first is answered replaces the earlier handler. Most consumers remove the
     * entry when they answer, and onDestroy clears the whole map.
     */
    protected Map<String, CallbackHandler> mMethodMap = new HashMap<>();

    /**
     * Set by showSelectDialog just before the camera starts and read back for
     * CAMERACHOOSER_RESULTCODE, because that result's intent is not used.
     */
    protected Uri fileUri;//拍照保存的url

    //是否显示顶部导航栏，默认显示
    protected boolean isShowTopBar = true;
    //是否能分享，默认显示分享
    protected boolean isShareEnable = true;
    /**
     * When set, collect() deletes the collection entry with this id instead of adding one. It is
     * also passed to the popup menu each time the menu opens.
     */
    protected String uniqueId;
    /**
     * handlerUrl dereferences it for every native method that is not handled inline.
     */
    protected SchemaController mSchemaController;

    /**
     * Turned on by init for native URLs or by setCookieEnable. It gates insertCookie and the
     * clearCookie call in onDestroy, and it is saved in onSaveInstanceState so it survives
     * recreation.
     */
    protected boolean isCookieEnable;

    /**
     * Filled either by the setshareinfo bridge call or by extractAllText from the page's meta
     * tags. shareFriend and getLinkVo use them only when all three are non-empty, while
     * shareWeixin falls back field by field.
     */
    protected String mShareTitle;
    protected String mShareContent;
    protected String mShareImage;

    //h5页面标题
    protected String mTitle;

    /**
     * The URL from the fragment arguments. getUrl returns it while the web view reports no URL of
     * its own.
     */
    protected String mUrl;

    /**
     * Set when a bridge payload carries refresh=1. onResume reloads once and clears the flag, so
     * coming back from a screen opened by that call refreshes this page.
     */
    private boolean needRefresh;
    protected String appId;
    protected boolean isWaterMark;

    protected View mNoNetView;
    protected View myView;
    protected TextView mBackView;
    protected TextView mHelpView;
    protected View mRightView;
    protected TextView mRightIconView;
    protected TextView mCloseView;
    protected View mTitleLayout;
    protected TextView mTitleView;
    protected View mRightDot;
    protected View mGifLayout;
    protected SimpleDraweeView mGifView;

    /**
     * When positive, injectJs fills the page's invoice form.
     */
    protected int invoice;
    protected int gif;
    protected long orgId;
    protected String menuUrl;
    protected String mTitleColor;
    protected String mWebToken;
    /**
     * Text of the last QR code found by requestScreenShot. It is read when the user picks the QR
     * item in the image dialog.
     */
    private String mQrStr;

    protected boolean isPost;

    protected List<WebMenu> mMenuList;

    protected WebPopupWindow popupWindow;


    /**
     * Work-union bar parameters saved from the showworkunionbar call. onResume requests the bar
     * again with them while needLoadUnion is true.
     */
    private String unionId;
    private int unionType;
    private long unionOrgId;
    private boolean needLoadUnion;


    /**
     * Chooses between an in-app download and a system viewer. For URLs starting with http, the
     * last path segment is URL-decoded and cut at any query. If its extension is in
     * FILE_INDEX_TYPE_ALL or is apk, the user confirms and DownloadFileActivity fetches the file.
     * Every other case starts an ACTION_VIEW intent instead.
     */
    protected void startDownload(String url, String contentDisposition) {
        if (url.startsWith("http")) {//如果带有域名
            String fileName = "";
            String[] urls = url.split("/");
            if (urls.length > 0) {
                String tempName = urls[urls.length - 1];
                try {
                    // A decode failure, such as a malformed percent escape, leaves the name empty.
                    // An empty name has no dot, so it falls through to the system viewer.
                    fileName = URLDecoder.decode(tempName, "UTF-8");
                } catch (Exception e) {
                    fileName = "";
                }
            }

            /**
             * 去掉url中文件名之后的所有参数，例如：
             * http://xxxx/xxx.xls?from=singlemessage&isappinstalled=0，这里面fileName获取到的是xxx.xls?from=singlemessage&isappinstalled=0，需要去掉？之后的内容
             */
            int index = fileName.indexOf("?");
            if (index > 0) {
                fileName = fileName.substring(0, index);
            }

            final String shootFileName = fileName;

            if (shootFileName.contains(".") && shootFileName.length() > 0) {
                int pointIndex = shootFileName.lastIndexOf(".");

                // pointIndex > 0 excludes names whose only dot is the first character, such as
                // .hidden, so those also go to the viewer.
                if (pointIndex > 0) {
                    String exName = shootFileName.substring(pointIndex + 1, shootFileName.length());
                    //满足条件表示这是一个要下载的文件
                    if (FileIconHelper.FILE_INDEX_TYPE_ALL.contains(exName) || "apk".equals(exName)) {
                        DialogUtils.showSimpleDialog(getActivity(), "是否确定下载该文件？", getString(R.string.operation_download), new CommonDialog.onConfirmListener() {
                            @Override
                            public void onConfirm() {
                                DownloadFileActivity.startForUrl(getActivity(),
                                        url, shootFileName, 0);
                            }
                        });
                        // Returns right after showing the dialog, so the viewer intent below is
                        // not started whether the user confirms or cancels.
                        return;
                    }
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // contentDisposition must be non-null here. Only values starting with video or audio set
        // the MIME type on the intent; anything else sets just the data URI.
        if (contentDisposition.startsWith("video") || contentDisposition.startsWith("audio")) {
            intent.setDataAndType(Uri.parse(url), contentDisposition);
        } else {
            intent.setData(Uri.parse(url));
        }
        try {
            // The intent is started only when CommonUtils.hasIntentHandler returns true.
            // Otherwise, or if starting throws, the method does nothing and the user sees no
            // message.
            if (CommonUtils.hasIntentHandler(getActivity(), intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    protected boolean handlerUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String schema = uri.getScheme();
            // Only the exact lowercase scheme native matches, because Uri.getScheme returns the
            // scheme as written.
            if ("native".equals(schema)) {
                String callback = null;
                String method = uri.getHost();
                String json = null;
                callback = uri.getQueryParameter("callback");
                json = uri.getQueryParameter("data");
                if (!TextUtils.isEmpty(method)) {
                    // The five inline methods run before callback and json get their empty-string
                    // defaults, so they see json as null when the data parameter is absent. Only
                    // the menu branch checks for that explicitly.
                    if (method.equals("setshareinfo")) {
                        try {
                            // optString turns missing keys into empty strings. The share helpers
                            // then fall back to the page title or URL.
                            JSONObject jsonObject = new JSONObject(json);
                            mShareTitle = jsonObject.optString(SHARE_TITLE);
                            mShareContent = jsonObject.optString(SHARE_CONTENT);
                            mShareImage = jsonObject.optString(SHARE_IMAGE);
                        } catch (Exception e) {
                        }
                        return true;
                    } else if (method.equals("menu")) {
                        if (TextUtils.isEmpty(json)) {
                            return true;
                        }
                        try {
                            // The TypeToken captures the generic List<WebMenu> type, so the JSON
                            // array is parsed into WebMenu objects before it reaches the initMenu
                            // hook.
                            List<WebMenu> menuList = CommonUtils.parseJson(json, new TypeToken<List<WebMenu>>() {
                            });
                            initMenu(menuList);
                        } catch (Exception e) {
                        }
                        return true;
                    } else if (method.equals("addhelpicon")) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String url1 = jsonObject.optString("url");
                            if (!TextUtils.isEmpty(url1)) {
                                initHelp(url1);
                            }
                        } catch (Exception e) {
                        }
                        return true;
                    } else if (method.equals("locate")) {
                        try {
                            JSONObject json1 = new JSONObject(json);
                            String name = json1.optString("name");
                            if (TextUtils.isEmpty(name)) {
                                reload();
                                return true;
                            }
                            loadUrl(name);
                            return true;
                        } catch (JSONException e2) {
                            return true;
                        }
                    } else if (method.equals("showworkunionbar")) {
                        // hide=1 hides the bar and stops onResume from requesting it again. Any
                        // other value stores orgId, businessType and businessId, then requests the
                        // bar now and on every later resume. Both branches dereference mUnionView.
                        try {
                            JSONObject json2 = new JSONObject(json);
                            int hidden = json2.optInt("hide", 0);//1表示隐藏工作联盟 0表示显示
                            if (hidden == 1) {
                                mUnionView.hidden();
                                needLoadUnion = false;
                            } else {
                                unionOrgId = json2.optLong("orgId");
                                unionType = json2.optInt("businessType");
                                unionId = json2.optString("businessId");
                                needLoadUnion = true;
                                mUnionView.requestWorkUnion(getActivity(), mCompositeSubscription, unionOrgId, unionType, unionId);
                            }
                        } catch (JSONException e2) {
                        }
                        return true;
                    }
                    // From here on, callback and json are never null, so the controller and
                    // ResponeUtil receive empty strings instead.
                    if (callback == null) {
                        callback = "";
                    }
                    if (json == null) {
                        json = "";

                    }
                    // A method the controller does not know is still consumed: the dispatch is
                    // skipped and true is returned below.
                    if (mSchemaController.contains(method)) {
                        int needCloseCurrentPage = 0;
                        // Two generic flags are read from any JSON payload before dispatch.
                        // refresh=1 marks this page to reload on its next onResume, and
                        // needCloseCurrentPage=1 finishes the activity after the call. Example:
                        // data={"refresh":1} on a call that opens another screen makes this page
                        // reload when the user returns.
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject json2 = new JSONObject(json);
                                int refresh = json2.optInt("refresh", 0);
                                if (refresh == 1) {
                                    needRefresh = true;
                                }
                                needCloseCurrentPage = json2.optInt("needCloseCurrentPage");
                            } catch (JSONException e2) {
                            }
                        }
                        // An async method returns a CallbackHandler, which is parked under the
                        // method name and answered later by onActivityResult or an EventBus event;
                        // any other return value is not stored. A sync method answers the JS
                        // callback at once with its return value.
                        if (mSchemaController.isAsync(method)) {
                            Object handler = mSchemaController.onSchemaCall(callback, method, json);
                            if (handler instanceof CallbackHandler) {
                                mMethodMap.put(method, (CallbackHandler) handler);
                            }
                        } else {
                            Object object = mSchemaController.onSchemaCall(callback, method, json);
                            ResponeUtil.callJsNew(mProxyWebview, callback, object);
                        }
                        // Runs after the dispatch, so a sync call's JS callback is sent first. A
                        // handler just parked by an async call is dropped when onDestroy clears
                        // mMethodMap.
                        if (needCloseCurrentPage == 1) {
                            getActivity().finish();
                        }
                    }
                    return true;
                }
                // A native URL with an empty host is swallowed without any action.
                return true;
            } else {
                return overrideUrlLoading(url);
            }
        } catch (Exception e) {
            // Reached when the native branch throws something it does not catch locally, such as a
            // dereference of a null mSchemaController or mUnionView. The same URL is then handled
            // as a non-native one.
            return overrideUrlLoading(url);
        }

    }

    /**
     * A pending refresh from needRefresh is done once. The work-union bar is requested again on
     * every resume until the page hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            reload();
            needRefresh = false;
        }
        if(needLoadUnion==true){
            mUnionView.requestWorkUnion(getActivity(), mCompositeSubscription, unionOrgId, unionType, unionId);
        }
    }

    /**
     * Returns false so the web view loads the URL itself: no scheme, or any scheme starting with
     * http, which covers https. Returns true once any other scheme has been handed to the system.
     * tel links dial a number, intent: URLs are parsed into an Intent, and everything else is sent
     * out as ACTION_VIEW.
     */
    protected boolean overrideUrlLoading(String url) {

        try {
            // 处理其他schema
            Uri uri = Uri.parse(url);
            String schema = uri.getScheme();

            if (TextUtils.isEmpty(schema)) {
                return false;
            }
            if (schema.startsWith("http")) {
                return false;
            }
            // 调用系统接口
            try {
                if ("tel".equals(schema) || schema.startsWith("tel")) {
                    String phoneNo = uri.getHost();
                    if (!TextUtils.isEmpty(phoneNo)) {
                        AppCommonUtils.doPhoneCall(getActivity(), phoneNo, true);
                    } else {
                        int index = url.indexOf(":");
                        if (index > 0) {
                            phoneNo = url.substring(index + 1, url.length());
                            if (!TextUtils.isEmpty(phoneNo)) {
                                AppCommonUtils.doPhoneCall(getActivity(), phoneNo, true);
                            }
                        }
                    }
                } else if ("intent".equals(schema)) {
                    // Intent.parseUri builds the intent from the intent: URL. Adding
                    // CATEGORY_BROWSABLE and clearing the component and selector limits the match
                    // to activities that declare the browsable category.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        getActivity().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);

                    getActivity().startActivity(intent);
                }
            } catch (Throwable e) {
            }
            // Reached even when starting the activity failed, so the web view never tries to load
            // a non-http scheme itself.
            return true;
        } catch (Exception e) {
            // 错误的url
        }
        // Reached only when parsing the URL throws, for example on null; the web view then handles
        // the URL as usual.
        return false;
    }

    //根据子类不同，将web容器初始化方法统一一下
    public void init() {
        // Must run after the views are bound, because mRightView is dereferenced for file: URLs.
        // Without a url argument the hosting activity is finished and nothing else happens. Native
        // URLs turn cookies on before initWebView runs, so an insertCookie call during setup
        // already sees isCookieEnable as true.
        String url = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        if (TextUtils.isEmpty(url)) {
            getActivity().finish();
            return;
        }
        //本地文件不显示右上角按钮
        if (url.startsWith("file")) {
            mRightView.setVisibility(View.GONE);
        }
        mUrl = url;
        if (AppCommonUtils.isNativeUrl(url)) {
            isCookieEnable = true;
        }
        try {
            // Exceptions from the subclass's web view setup are swallowed, so init itself does not
            // throw from this step.
            initWebView(url);
        } catch (Exception e) {

        }
        // set once the web view is made: setTitle reads the page's address from it
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
    }

    //设置是否显示顶部导航栏
    public void setShowTopBar(boolean showTopBar) {
        isShowTopBar = showTopBar;
    }

    /**
     * Accepts any string Color.parseColor understands, such as #1E90FF or red. The value is parsed
     * later by setTitleColor(View) and setNoTitleColor, where a string that fails to parse leaves
     * the default colors.
     */
    public void setTitleColor(String color) {
        mTitleColor = color;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }

    public void setTitle(String title) {
        mTitle = title;
        if(mTitleView!=null) {
            if (!getUrl().contains(mTitle)) {
                mTitleView.setText(title);
            }
        }
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    protected void setGifView(){

    }


    public void setCookieEnable(boolean cookieEnable) {
        isCookieEnable = cookieEnable;
    }

    public void setShareEnable(boolean shareEnable) {
        isShareEnable = shareEnable;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The token and isPost are stored together. Neither is read elsewhere in this class.
     */
    public void setWebToken(String token, boolean isPost) {
        mWebToken = token;
        this.isPost = isPost;
    }

    /**
     * Registers with EventBus, then pushes onto mStack. onDestroy undoes both, so a fragment stays
     * in the static stack and keeps receiving events until it is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mStack.add(this);
    }

    /**
     * Only isCookieEnable is saved. Share info and the pending handlers in mMethodMap are not
     * carried across recreation by this class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("cookieEnable", isCookieEnable);
        }
    }

    /**
     * Restores the flag saved above. getBoolean returns false when the key is absent.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            isCookieEnable = savedInstanceState.getBoolean("cookieEnable");
        }
    }


    /**
     * Called by init with the non-empty argument URL, after isCookieEnable has been decided.
     */
    abstract public void initWebView(String url);

    /**
     * Called from onDestroy only when cookies were enabled, an activity is still attached and no
     * other instance remains on mStack.
     */
    abstract void clearCookie();

    /**
     * Fills the page's invoice form when invoice > 0. A cached InvoiceListActivity.mCurrentInvoice
     * is used directly. Otherwise the org's invoice titles are fetched: exactly one is filled in
     * at once, and several open SelectInvoiceActivity, whose choice returns through
     * REQUEST_CODE_INVOICE. An empty list or an error does nothing.
     */
    protected void injectJs() {
        if (invoice > 0) {
            if (InvoiceListActivity.mCurrentInvoice != null) {
                setInvoice(InvoiceListActivity.mCurrentInvoice);
            } else {
                mCompositeSubscription.add(InvoiceManager.getInstance().getInvoiceTitleList(AccountManager.getInstance().getCurrentOrgId()).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<List<InvoiceVo>>() {
                    @Override
                    public void onNext(List<InvoiceVo> invoiceVos) {
                        if (invoiceVos != null && invoiceVos.size() > 0) {
                            if (invoiceVos.size() == 1) {
                                setInvoice(invoiceVos.get(0));
                            } else {
                                SelectInvoiceActivity.startActivity(getActivity(), (ArrayList) invoiceVos, REQUEST_CODE_INVOICE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }
    }

    /**
     * Does nothing before the web view exists. Calls that arrive early, for example from
     * EventRefresh, are dropped rather than queued.
     */
    public void loadUrl(String url) {
        if (mProxyWebview != null) {
            mProxyWebview.loadUrl(url);
        }
    }

    /**
     * Answers a pending gettdcode call with true only when the event reports success. A failure
     * event leaves the handler in place for a later success.
     */
    public void onEvent(EventQrcodeSuccess event) {
        if (event.isSuccess) {
            CallbackHandler handler = mMethodMap.get("gettdcode");
            if (handler != null) {
                handler.onCallback(true);
                mMethodMap.remove("gettdcode");
            }
        }

    }

    /**
     * Passes the event's payInfo to a pending apppay call and removes the call. With no pending
     * call the event is ignored.
     */
    public void onEvent(EventWeixinAuth event) {
        CallbackHandler handler = mMethodMap.get("apppay");
        if (handler != null) {
            handler.onCallback(event.payInfo);
            mMethodMap.remove("apppay");
        }
    }

    /**
     * There are three outcomes. Error code 12 opens a non-cancelable dialog that leads to the
     * system location settings. A latitude or longitude of exactly 0 shows errorInfo as a toast
     * when there is one. Any other event goes to the pending getlocation handler, which is not
     * removed, so later fixes keep reaching it.
     */
    public void onEvent(EventLocation event) {
        if (event.errorCode == 12) {
            if (!isShowDialog) {
                CommonDialog dialog = new CommonDialog(getActivity(), new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                        }
                    }
                });

                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.open_location_permission));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            // Set outside the inner check, so every later code-12 event is ignored, even after the
            // dialog has been dismissed.
            isShowDialog = true;
        } else if (event.lat == 0 || event.lng == 0) {
            if(!TextUtils.isEmpty(event.errorInfo)){
                ToastUtil.show(getActivity(),event.errorInfo);
            }
        } else {
            CallbackHandler handler = mMethodMap.get("getlocation");
            if (handler != null) {
                handler.onCallback(event);
            }
        }

    }
    /**
     * Each registered instance handles this event by acting on mStack.peek(), the most recently
     * created live fragment, rather than on itself. A non-empty url is loaded there; otherwise
     * that page reloads.
     */
    public void onEvent(EventRefresh event) {
        if (!mStack.isEmpty()) {
            RootWebViewFragment fragment = mStack.peek();
            if(!TextUtils.isEmpty(event.url)){
                fragment.loadUrl(event.url);
            }else {
                fragment.reload();
            }
        }
    }

    /**
     * Tapping the title layout calls this to jump back to the top of the page.
     */
    public void scrollToHead() {
        if (mProxyWebview != null) {
            mProxyWebview.scrollTo(0, 0);
        }
    }

    public void reload() {
        if (mProxyWebview != null) {
            mProxyWebview.reload();
        }
    }

    public ProxyWebview getProxyWebview() {
        return mProxyWebview;
    }

    /**
     * Receives the file-chooser answer: a Uri for the chosen, captured or compressed file, or null
     * on cancel or when nothing came back. onActivityResult answers it for each of the three
     * chooser request codes, including on cancel.
     */
    abstract public void inputReceive(Uri data);

    /**
     * Works in two stages. The three chooser codes are answered first, whatever the result code.
     * For every other code a non-OK result returns early, leaving any parked handler unanswered
     * until a later call of the same method replaces it. The switch then removes the handler
     * stored under the bridge method name tied to the code and passes it a result built from the
     * intent extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to fileUri, so the result intent is not read. The photo is compressed
        // by handSelectChoose before delivery.
        if (requestCode == CAMERACHOOSER_RESULTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (fileUri != null) {
                    handSelectChoose(fileUri);
                } else {
                    inputReceive(null);
                }
            } else {
                inputReceive(null);
            }
            return;
        } else if (requestCode == REQUEST_CODE_CAPTURE_VIDEO) {
            // The recorder returns its file path in the vediopath extra.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("vediopath");
                inputReceive(Uri.fromFile(new File(path)));
            } else {
                inputReceive(null);
            }
            return;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    inputReceive(uri);
                } else {
                    inputReceive(null);
                }
            } else {
                inputReceive(null);
            }

            return;
        } else if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Capture screens report only completion, so the handler receives null as its result.
            case REQUEST_CODE_OPEN_CAPTURE: {
                CallbackHandler handler = mMethodMap.remove("photo");
                if (handler != null) {
                    handler.onCallback(null);
                }
                break;
            }
            case REQUEST_CODE_OPEN_CAPTURE2: {
                CallbackHandler handler = mMethodMap.remove("photo2");
                if (handler != null) {
                    handler.onCallback(null);
                }
                break;
            }
            // bitmapUrls stays null when no intent came back, and the handler receives null then.
            case REQUEST_CODE_PICTURE_NEW: {
                String[] bitmapUrls = null;
                if (data != null) {
                    bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                }
                CallbackHandler handler = mMethodMap.remove("selectpic");
                if (handler != null) {
                    handler.onCallback(bitmapUrls);
                }
                break;
            }
            // The user list is delivered after a 300 ms delay while a progress dialog is shown.
            // This code hides the dialog only when no msgshare handler is waiting; when one is
            // waiting, this code leaves the dialog up.
            case REQUEST_CODE_SMS: {
                showProgressDialog(getString(R.string.start_message));
                Handlers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List userList = (List) IntentWrapper.getExtra(data, "userList");
                        CallbackHandler handler = mMethodMap.remove("msgshare");
                        if (handler != null) {
                            handler.onCallback(userList);
                        } else {
                            hideProgressDialog();
                        }
                    }
                }, 300);

                break;
            }
            // Adding an admin only reloads the page; no bridge handler is answered.
            case REQUEST_CODE_ADD_ADMIN: {
                mProxyWebview.reload();
                break;
            }
            // Three selectors share one result shape. The userList extra is copied into a new
            // list, so the handler receives an empty list rather than null when nothing was
            // chosen. The request code picks which bridge method is answered.
            case REQUEST_CODE_DEPARTMENT:
            case REQUEST_CODE_PEOPLE_NEW:
            case REQUEST_CODE_SELECT_ALL_USER: {
                List userList = new ArrayList<>();
                List list = (List) IntentWrapper.getExtra(data, "userList");
                if (list != null && list.size() > 0) {
                    userList.addAll(list);
                }
                CallbackHandler handler;
                if (requestCode == REQUEST_CODE_PEOPLE_NEW) {

                    handler = mMethodMap.remove("selectmembers");
                } else if (requestCode == REQUEST_CODE_SELECT_ALL_USER) {
                    handler = mMethodMap.remove("selectalluser");
                } else {
                    handler = mMethodMap.remove("selectdepartments");
                }
                if (handler != null) {
                    handler.onCallback(userList);
                }
                break;
            }
            // data is dereferenced directly here and in the later cases that read extras, so those
            // screens must return a result intent along with RESULT_OK.
            case REQUEST_CODE_SCHEDULE: {
                CallbackHandler handler = mMethodMap.remove("schedule");
                if (handler != null) {
                    handler.onCallback(data.getBooleanExtra("isComplete", false));
                }
                break;
            }
            case REQUEST_CODE_ADD_IBEACON: {
                CallbackHandler handler = mMethodMap.remove("addibeacon");
                if (handler != null) {
                    handler.onCallback(null);
                }
                break;
            }
            case REQUEST_CODE_IBEACON_DETAIL: {
                CallbackHandler handler = mMethodMap.remove("ibeacondetail");
                if (handler != null) {
                    handler.onCallback(null);
                }
                break;
            }
            case UPLOAD_FILE_REQUEST_CODE: {
                String[] paths = data.getStringArrayExtra("paths");
                CallbackHandler handler = mMethodMap.remove("savefile");
                if (handler != null) {
                    handler.onCallback(paths);
                }
                break;
            }
            case VIDEO_REQUEST_CODE: {
                Map<String, String> params = (Map<String, String>) data.getSerializableExtra("video_result");

                CallbackHandler handler = mMethodMap.remove("videoRecord");
                if (handler != null) {
                    handler.onCallback(params);
                }
                break;
            }
            case AUDIO_REQUEST_CODE: {
                Map<String, String> params = (Map<String, String>) data.getSerializableExtra("audio_result");

                CallbackHandler handler = mMethodMap.remove("audioRecord");
                if (handler != null) {
                    handler.onCallback(params);
                }
                break;
            }
            // All three selectfile cases answer the same handler. Type 1 marks picture paths, type
            // 2 marks file paths, and the disk case fills diskVo instead of path.
            case REQUEST_CODE_SELECTFILE_PICTURE: {
                SelectFileModel selectFileModel = new SelectFileModel();
                selectFileModel.path = data.getStringArrayExtra("bitmapUrls");
                selectFileModel.type = 1;
                CallbackHandler handler = mMethodMap.remove("selectfile");
                if (handler != null) {
                    handler.onCallback(selectFileModel);
                }
                break;
            }
            case REQUEST_CODE_SELECTFILE_FILE: {
                SelectFileModel selectFileModel = new SelectFileModel();
                selectFileModel.path = data.getStringArrayExtra("paths");
                selectFileModel.type = 2;
                CallbackHandler handler = mMethodMap.remove("selectfile");
                if (handler != null) {
                    handler.onCallback(selectFileModel);
                }
                break;
            }
            // A disk pick can answer two bridge methods at once. selectfile gets a SelectFileModel
            // whose diskVo is renamed to the content extra. chooseCloudDriverFile gets the
            // diskFileInfoVo extra, but only when both that extra and its handler exist.
            case REQUEST_CODE_SELECTFILE_DISK: {
                SelectFileModel selectFileModel = new SelectFileModel();
                selectFileModel.diskVo = data.getParcelableExtra("info");
                String content = data.getStringExtra("content");
                if (selectFileModel.diskVo != null) {
                    selectFileModel.diskVo.setFileName(content);
                }
                CallbackHandler handler = mMethodMap.remove("selectfile");
                if (handler != null) {
                    handler.onCallback(selectFileModel);
                }
                DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                CallbackHandler chooseCloudDriverFileHandler = mMethodMap.remove("chooseCloudDriverFile");
                if (chooseCloudDriverFileHandler != null && diskFileInfoVo != null) {
                    chooseCloudDriverFileHandler.onCallback(diskFileInfoVo);
                }
                break;
            }
            case REQUEST_CODE_PICK_AREA: {
                Map<String, String> params = (Map<String, String>) data.getSerializableExtra("h5AreaInfo");

                CallbackHandler handler = mMethodMap.remove("selectcity");
                if (handler != null) {
                    handler.onCallback(params);
                }
                break;

            }
            case REQUEST_CODE_PICK_INDUSTRY: {
                Map<String, String> params = (Map<String, String>) data.getSerializableExtra("h5selectIndustry");

                CallbackHandler handler = mMethodMap.remove("selectindustry");
                if (handler != null) {
                    handler.onCallback(params);
                }
                break;

            }
            case REQUEST_CODE_QRCODE: {
                CallbackHandler handler = mMethodMap.remove("camerascan");
                if (handler != null) {
                    handler.onCallback(data.getStringExtra("data"));
                }
                break;

            }
            // Completes the multi-title path of injectJs by writing the chosen invoice into the
            // page form. No bridge handler is involved.
            case REQUEST_CODE_INVOICE: {
                InvoiceVo invoiceVo = data.getParcelableExtra("paramInvoice");
                if (invoiceVo != null) {
                    setInvoice(invoiceVo);
                }
                break;
            }
            case REQUEST_CODE_AUTOGRAPH: {
                Map<String, String> params = (Map<String, String>) data.getSerializableExtra("autographResult");
                CallbackHandler handler = mMethodMap.remove("autograph");
                if (handler != null) {
                    handler.onCallback(params);
                }
                break;
            }
            case REQUEST_CODE_SELECT_CASCADE: {
                List cascadeSelected = (List) IntentWrapper.getExtra(data, "cascadeSelected");
                CallbackHandler handler = mMethodMap.remove("cascadedataselect");
                if (handler != null) {
                    handler.onCallback(cascadeSelected);
                }
                break;
            }
            //添加评论回调
            case REQUEST_CODE_ADD_COMMENT: {
                // The comment object is sent as a JSON string. If either it or the handler is
                // missing, the handler is still removed and never answered.
                CallbackHandler handler = mMethodMap.remove("commenttool");
                CommentObject manager = (CommentObject) data.getSerializableExtra("commentObject");

                if (manager != null && handler != null) {
                    handler.onCallback(Jsons.toJson(manager));
                }
                break;
            }
            case REQUEST_CODE_SINGLE_REDPACKET: {
                long packetId = data.getLongExtra("packetId", 0);
                CallbackHandler handler = mMethodMap.remove("opensingleredpacket");
                if (handler != null) {
                    handler.onCallback(packetId);
                }
                break;
            }
            // Both lists are passed to the handler as one value built by TwoContainer.zip.
            case REQUEST_CODE_SELECT_USER_BRANCH: {
                List list = (List) IntentWrapper.getExtra(data, "userList");
                List branchList = (List) IntentWrapper.getExtra(data, "branchList");
                CallbackHandler handler = mMethodMap.remove("selectuserandbranch");
                if (handler != null) {
                    handler.onCallback(TwoContainer.zip(list, branchList));
                }
                break;
            }
            case REQUEST_CODE_CREATE_CALENDAR: {
                CallbackHandler handler = mMethodMap.remove("createcalendar");
                ScheduleModel schedule = data.getParcelableExtra("schedule");
                if (handler != null) {
                    handler.onCallback(schedule);
                }
                break;
            }
            case REQUEST_CODE_CREATE_REMIND: {
                CallbackHandler handler = mMethodMap.remove("createremind");
                ScheduleModel schedule = (ScheduleModel) data.getParcelableExtra("schedule");
                if (handler != null) {
                    handler.onCallback(schedule);
                }
                break;
            }
            case REQUEST_CODE_CREATE_MATTER: {
                CallbackHandler handler = mMethodMap.remove("creatematter");
                ScheduleModel schedule = data.getParcelableExtra("schedule");
                if (handler != null) {
                    handler.onCallback(schedule);
                }
                break;
            }
            case REQUEST_CODE_CREATE_MEET: {
                CallbackHandler handler = mMethodMap.remove("createmeeting");
                ScheduleModel schedule = data.getParcelableExtra("schedule");
                if (handler != null) {
                    handler.onCallback(schedule);
                }
                break;
            }
            // The marked image travels through the static NativeMarkActivity.sCallbackBitmap
            // rather than the intent. It is Base64-encoded, attached to the callback and then
            // cleared, so a later result cannot pick up the same bitmap.
            case REQUEST_CODE_DOCUMENT_MARK: {
                CallbackHandler handler = mMethodMap.remove("documentmark");
                if (handler != null) {
                    DocumentMarkCallback callback = (DocumentMarkCallback) data.getSerializableExtra("documentMark");
                    if (NativeMarkActivity.sCallbackBitmap != null) {
                        callback.setImgData(ImageUtils.bitmapToBase64(NativeMarkActivity.sCallbackBitmap));
                        NativeMarkActivity.sCallbackBitmap = null;
                    }
                    handler.onCallback(callback);
                }
                break;
            }
            case REQUEST_CODE_APP_SHARE: {
                CallbackHandler handler = mMethodMap.remove("outershare");
                if (handler != null) {
                    handler.onCallback(null);
                }
                break;
            }
            case REQUEST_CODE_VERIFY_CERT: {
                CallbackHandler handler = mMethodMap.remove("verifymobilecert");
                if (handler != null) {
                    handler.onCallback(data.getBooleanExtra("verifymobilecert", false));
                }
                break;
            }
            //选择地址
            case REQUEST_CODE_SELECT_ADDRESS: {
                // Missing coordinates default to 0 and missing strings to null in the PositionVo.
                CallbackHandler handler = mMethodMap.remove("selectaddress");
                if (handler != null) {
                    PositionVo vo = new PositionVo();
                    vo.setLatitude(data.getDoubleExtra("latitude", 0));
                    vo.setLongitude(data.getDoubleExtra("longitude", 0));
                    vo.setAddress(data.getStringExtra("address"));
                    vo.setTitle(data.getStringExtra("title"));
                    vo.setPath(data.getStringExtra("path"));
                    handler.onCallback(vo);
                }
                break;
            }
            // The VedioVo is assembled from separate extras, and absent numeric extras default to
            // 0.
            case REQUEST_CODE_RECORD_VIDEO: {
                CallbackHandler handler = mMethodMap.remove("recordvideo");
                if (handler != null) {
                    VedioVo vedioVo = new VedioVo();
                    vedioVo.setPicturePath(data.getStringExtra("picturepath"));
                    vedioVo.setDuration(data.getIntExtra("duration", 0));
                    vedioVo.setWidth(data.getIntExtra("width", 0));
                    vedioVo.setHeight(data.getIntExtra("height", 0));
                    vedioVo.setSize(data.getLongExtra("size", 0));
                    vedioVo.setVedioPath(data.getStringExtra("vediopath"));
                    handler.onCallback(vedioVo);
                }
                break;
            }
            // Answered only when the annotate activity left a bitmap in its static field.
            // Otherwise the handler is removed without a reply.
            case REQUEST_CODE_DOCUMENT_ANNOTATE: {
                CallbackHandler handler = mMethodMap.remove("annotate");
                if (handler != null && NativeAnnotateActivity.sCallbackBitmap != null) {
                    handler.onCallback(ImageUtils.bitmapToBase64(NativeAnnotateActivity.sCallbackBitmap));
                    NativeAnnotateActivity.sCallbackBitmap = null;
                }
                break;
            }
            //上传文件到云盘
            case REQUEST_CODE_UPLOAD_DISK:
                DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                CallbackHandler chooseCloudDriverFileHandler = mMethodMap.remove("uploadFileToCloudDriver");
                if (chooseCloudDriverFileHandler != null && diskFileInfoVo != null) {
                    chooseCloudDriverFileHandler.onCallback(diskFileInfoVo);
                }
                break;
            //打开文件
            case REQUEST_CODE_YONGZHONG_OFFICE:
                // status is sent as a string next to the path. Example: {path=/x/a.docx, status=0}
                // when the status extra is missing.
                CallbackHandler openfileHandler = mMethodMap.remove("openfile");
                if (openfileHandler != null) {
                    String path = data.getStringExtra("path");
                    int status = data.getIntExtra("status", 0);
                    Map<String, String> openfileResult = new HashMap<>();
                    openfileResult.put("path", path);
                    openfileResult.put("status", String.valueOf(status));
                    openfileHandler.onCallback(openfileResult);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Runs ThumbnailUtils.compressAndRotateToBitmapThumbFile on the captured photo with 1800 and
     * 1800 as its size arguments and passes the resulting file on. If that returns null, the
     * original camera Uri is passed instead.
     */
    private void handSelectChoose(Uri uri) {
        File compressFile = ThumbnailUtils.compressAndRotateToBitmapThumbFile(getActivity(), uri, 1800, 1800);

        if (compressFile != null) {
            inputReceive(Uri.fromFile(compressFile));
        } else {
            inputReceive(uri);
        }
    }

    //转义后放入单引号包裹的js字符串中
    private static String escapeJs(String value) {
        // Backslashes must be escaped before quotes. Example: a'b\c becomes a'b\\c and then
        // a\'b\\c. In the reverse order the backslash added before the quote would be doubled, and
        // the quote would end the JS string. A null value becomes the text null inside the quotes.
        if (value == null) {
            return "null";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void setInvoice(InvoiceVo invoiceVo) {
        // Builds one immediately invoked script that writes into fixed element ids. The org name
        // and tax number are always written; the other four fields only when non-empty, so the
        // page keeps its own values for missing ones. The script runs through a javascript: URL on
        // the web view.
        String script = "(function(){document.getElementById(\"tait\").value='" + escapeJs(invoiceVo.getOrgName()) + "';";
        if (!TextUtils.isEmpty(invoiceVo.getAddress())) {
            script += "document.getElementById(\"address\").value='" + escapeJs(invoiceVo.getAddress()) + "';";
        }
        if (!TextUtils.isEmpty(invoiceVo.getBankName())) {
            script += "document.getElementById(\"bank\").value='" + escapeJs(invoiceVo.getBankName()) + "';";
        }
        if (!TextUtils.isEmpty(invoiceVo.getBankAccount())) {
            script += "document.getElementById(\"banknum\").value='" + escapeJs(invoiceVo.getBankAccount()) + "';";
        }
        if (!TextUtils.isEmpty(invoiceVo.getMobile())) {
            script += "document.getElementById(\"telnume\").value='" + escapeJs(invoiceVo.getMobile()) + "';";
        }
        script += "document.getElementById(\"shuihao\").value='" + escapeJs(invoiceVo.getTaxNumber()) + "';})()";
        if (mProxyWebview != null) {
            mProxyWebview.loadUrl("javascript:" + script);
        }
    }

    /**
     * Returns true when the subclass handled the back press. onClick falls back to the activity's
     * onBackPressed when it returns false.
     */
    abstract public boolean back();



    /**
     * Stops overlapping screenshot scans. It is set before the background task starts and cleared
     * when the task ends, whether or not a code was found.
     */
    boolean isQrcode = false;

    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            //share_title share_content share_image
            extractAllText(html);
        }
    }

    /**
     * Receives the domain and the header map built by insertCookie, and is only called when
     * isCookieEnable is true.
     */
    abstract void injectCookie(String url, HashMap<String, String> header);

    /**
     * Drives a simulated progress bar. Any message other than 1 adds 5 every 200 ms up to 90;
     * message 1 jumps to 100. Every message schedules the next tick, and the loop stops only when
     * a tick finds the bar at 100 and hides it. Example: starting from 0, the bar reaches 90 after
     * 18 ticks, about 3.6 s, and waits there until a 1 arrives.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mLoadingProgress.setProgress(100);
                if (mGifLayout != null) {
                    mGifLayout.setVisibility(View.GONE);
                }
            } else {
                int progress = mLoadingProgress.getProgress();
                if (progress == 100) {
                    mLoadingProgress.setVisibility(View.GONE);
                    if (mGifLayout != null) {
                        mGifLayout.setVisibility(View.GONE);
                    }
                    return;
                } else if (progress < 90) {
                    mLoadingProgress.setProgress(mLoadingProgress.getProgress() + 5);
                } else if (progress > 50) {
                    if (mGifLayout != null) {
                        mGifLayout.setVisibility(View.GONE);
                    }
                }
            }
            // onDestroy's removeCallbacksAndMessages ends this loop.
            mHandler.sendEmptyMessageDelayed(0, 200);
        }
    };

    /**
     * Captures the screen on a background thread and scans it for a QR code. When a code is found,
     * its text is kept in mQrStr and, on the main thread, a QR item is added to the image dialog.
     * A second request while a scan is running returns at once.
     */
    public void requestScreenShot() {
        if(isQrcode){
            return;
        }
        isQrcode = true;
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = ScreenCaptureUtil.screenShot(getActivity());
                } catch (Throwable e) {
                }

                if (bitmap != null) {
                    Result qrcode = AppCommonUtils.parseQRcodeBitmap(bitmap);
                    // The bitmap is recycled right after decoding because it is local to this
                    // task.
                    bitmap.recycle();
                    if (qrcode != null && !TextUtils.isEmpty(qrcode.getText())) {
                        mQrStr = qrcode.getText();
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached while the scan ran; without
                                // an activity, getString and the dialog cannot be used.
                                if (getActivity() == null) {
                                    return;
                                }
                                // The QR item is appended to whatever imageList already holds, so
                                // after showImageDialog the same dialog offers both saving and the
                                // QR action.
                                if (imageList == null) {
                                    imageList = new ArrayList<>();
                                }
                                imageList.add(getString(R.string.image_qrcode));

                                showDialog();
                            }
                        });
                    }
                }
                isQrcode = false;
            }
        });
    }


    /**
     * Items for the shared ListDialog. showImageDialog and requestScreenShot build up this list,
     * and it is reset to null when the dialog is dismissed, so each showing starts from a fresh
     * list.
     */
    private List<String> imageList;
    private String imageUrl;
    private boolean isLink;

    /**
     * imageUrl is either a link starting with http or a string with exactly one comma whose second
     * part is Base64 image data, such as data:image/png;base64,<data>. isLink records which kind
     * it is for the save action.
     */
    protected void showImageDialog(String url) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageUrl = url;
        isLink = url != null && url.startsWith("http");
        imageList.add(getString(R.string.save_to_phone));
        showDialog();
    }

    ListDialog listDialog;

    /**
     * The ListDialog is created once and reused; later calls only swap in the current imageList.
     * Actions are matched by their displayed string, so the list items and the comparisons must
     * use the same resources.
     */
    private void showDialog() {
        if (listDialog == null) {
            listDialog = new ListDialog(getActivity(), imageList);
            listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String action = imageList.get(position);
                    if (action.equals(getString(R.string.save_to_phone)) && !TextUtils.isEmpty(imageUrl)) {
                        if (isLink && imageUrl.startsWith("http")) {
                            // A cached copy named by the MD5 of the URL plus .jpg is written to
                            // the gallery directly. Otherwise the image is downloaded into the
                            // same cache folder first.
                            String path = FileUtils.getImageCachePath(getActivity());
                            String name = Md5Util.getStringMD5(imageUrl) + ".jpg";
                            File source = new File(path, name);
                            if (source.exists()) {
                                AppCommonUtils.writeToDisk(getActivity(), source);
                            } else {
                                ServiceManager.getInstance().getFileManager().download(imageUrl, path, new DefaultCallback<String>(getActivity()) {
                                    @Override
                                    protected void onDataSuccess(String data) {
                                        AppCommonUtils.writeToDisk(getActivity(), new File(data));
                                    }
                                });
                            }

                        } else {
                            // Example: data:image/png;base64,<data> splits into two parts, and the
                            // second is decoded and saved on a background thread. A value with no
                            // comma, or with more than one, is ignored.
                            String[] subUrl = imageUrl.split(",");
                            if (subUrl.length == 2) {
                                AsyncTask.start(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveImage(subUrl[1]);
                                    }
                                });
                            }
                        }

                    } else if (action.equals(getString(R.string.image_qrcode)) && !TextUtils.isEmpty(mQrStr)) {
                        QrcodeResult qrcodeResult = new QrcodeResult(getActivity());
                        qrcodeResult.handleResult(mQrStr, false);
                    }
                    // Dismissing resets imageList through the listener below, even when the chosen
                    // action did nothing.
                    listDialog.dismiss();
                }
            });

            listDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    imageList = null;
                }
            });
        } else {
            listDialog.setList(imageList);
        }

        if (!listDialog.isShowing()) {
            listDialog.show();
        }

    }


    /**
     * Hooks that handlerUrl calls with the parsed menu and the help page URL; both are empty here.
     */
    protected void initMenu(List<WebMenu> menuList) {
    }

    protected void initHelp(String url) {
    }

    /**
     * Collects the signed-in account's data into a header map for injectCookie. userId and token
     * are added when non-empty, mobile only for native URLs, and orgId from the fragment or else
     * from getCurrentOrgIdForEDU when non-zero. Timestamp, app, system, device and account fields
     * are added too. The token is requested for the same now value that is sent as timeStamp.
     */
    protected void insertCookie(String domain) {
        if (!isCookieEnable) {
            return;
        }
        HashMap<String, String> header = new HashMap<>();
        //设置cookie的userid参数
        String userId = AccountManager.getInstance().getUserId();

        if (!TextUtils.isEmpty(userId)) {
            header.put("userId", userId);
        }

        //设置cookie的mobile参数
        String mobile = AccountManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(mobile) && AppCommonUtils.isNativeUrl(domain)) {
            header.put("mobile", mobile);
        }

        long now = AccountManager.getInstance().getNowTime();
        //设置cookie的token参数
        String httpToken = AccountManager.getInstance().getHttpToken(now);
        if (!TextUtils.isEmpty(httpToken)) {
            header.put("token", httpToken);
        }
        //设置cookie的orgId参数
        if (orgId != 0) {
            header.put("orgId", String.valueOf(orgId));
        } else {
            // This local shadows the field, which is 0 here; it does not change the field.
            long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
            if (orgId != 0) {
                header.put("orgId", String.valueOf(orgId));
            }
        }

        header.put("timeStamp", String.valueOf(now));

        header.put("appversion", "Android_1.3.8");

        header.put("sysversion", Build.VERSION.RELEASE);

        header.put("orgType", String.valueOf(Constants.APP_TYPE));

        String deviceId = CommonUtils.getImei(getActivity());
        header.put("deviceId", deviceId);

        header.put("account", AccountManager.getInstance().getMainAccount());

        // The display name is URL-encoded as UTF-8 so names with non-ASCII characters can go into
        // a header value. Java requires every runtime to support UTF-8.
        try {
            header.put("username", URLEncoder.encode(AccountManager.getInstance().getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        injectCookie(domain, header);
    }


    /**
     * Prefers the web view's current URL and falls back to the argument URL while nothing has
     * loaded yet.
     */
    public String getUrl() {
        String str = mProxyWebview.getUrl();
        if (TextUtils.isEmpty(str)) {
            str = mUrl;
        }
        return str;
    }

    protected void shareQQ() {
    }

    /**
     * Back defers to back() and leaves through onBackPressed only when back() returns false. A tap
     * on the title scrolls to the top, and a tap on the no-network view reloads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!back()) {
                    getActivity().onBackPressed();
                }
                break;
            case com.belrebex.uban.R.id.common_webview_title_layout:
                scrollToHead();
                break;
            case R.id.close:
                getActivity().finish();
                break;
            case com.belrebex.uban.R.id.webview_no_net:
                reload();
                break;
            case com.belrebex.uban.R.id.common_webview_right:
                showPopWindow();
                break;
        }
    }

    /**
     * Opening the menu hides the red dot. With exactly one custom menu entry, its action runs
     * directly through handlerUrl and no popup appears. Otherwise the popup is built once and
     * given the current menu list on later opens. Built-in items are matched by label, and any
     * other action string is routed through handlerUrl.
     */
    private void showPopWindow() {
        if (mRightDot != null && mRightDot.getVisibility() == View.VISIBLE) {
            mRightDot.setVisibility(View.GONE);
        }
        if (mMenuList != null && mMenuList.size() == 1) {
            handlerUrl(mMenuList.get(0).getAction());
        } else {
            if (popupWindow == null) {
                popupWindow = new WebPopupWindow(getContext(), mMenuList, uniqueId, mUrl, new WebPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickListener(String action) {
                        if (action.equals(getString(R.string.webview_send))) {
                            //弹出消息中转列表
                            shareFriend();
                        } else if (action.equals(getString(R.string.webview_pengyouquan))) {
                            shareWeixin(false);
                        } else if (action.equals(getString(R.string.webview_weixin))) {
                            shareWeixin(true);
                        } else if (action.equals(getString(R.string.webview_collect)) || action.equals(getString(R.string.webview_cancel_collect))) {
                            collect();
                        } else if (action.equals(getString(R.string.webview_open))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
                            startActivity(intent);
                        } else if (action.equals(getString(R.string.webview_copy))) {
                            CommandUtils.copyText(getUrl());
                            ToastUtil.show(getActivity(), R.string.copy_success);
                        } else if (action.equals(getString(R.string.refresh))) {
                            reload();
                        } else if (action.equals(getString(R.string.annotation))) {
                            if (getActivity() instanceof ScreenShotActivity) {
                                ((ScreenShotActivity) getActivity()).capture(false, 0, true);
                            }
                        } else if (action.equals(getString(R.string.webview_qq))) {
                        } else {
                            handlerUrl(action);
                        }
                    }
                });

            } else {
                popupWindow.setMenuList(mMenuList);
            }
            popupWindow.setUniqueId(uniqueId);
            popupWindow.showPopWindow(mRightView);
        }
    }

    /**
     * Toggles the page in the collection by uniqueId. Without an id, the page is added as a link
     * entry whose id is the MD5 of the current URL. With an id, the entry is deleted; on success
     * the activity returns RESULT_OK with that id in the delete extra and closes.
     */
    private void collect() {
        if (TextUtils.isEmpty(uniqueId)) {
            String md5 = Md5Util.getStringMD5(getUrl());
            CollectionVo collectionVo = new CollectionVo();
            collectionVo.setUniqueId(md5);
            collectionVo.setUid(AccountManager.getInstance().getUserId());
            collectionVo.setName(AccountManager.getInstance().getName());
            collectionVo.setCollectTime(AccountManager.getInstance().getNowTime());
            collectionVo.setContentType(10);
            collectionVo.setAssistantVo(getLinkVo());

            mCompositeSubscription.add(ServiceManager.getInstance().getCollectionManager().add(collectionVo).compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.chat_collect_success));
                }

                @Override
                public void onError(Throwable e) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> showToast(msg));
                }
            }));
        } else {
            mCompositeSubscription.add(ServiceManager.getInstance().getCollectionManager().delete(uniqueId).compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.delete_success));
                    Intent intent = new Intent();
                    intent.putExtra("delete", uniqueId);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(getString(R.string.delete_failure));
                }
            }));
        }
    }

    /**
     * The forwarded message uses the share title only when all three share fields are set.
     * Otherwise it uses the page title, or the URL when there is no title.
     */
    protected void shareFriend() {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(10);
        if(TextUtils.isEmpty(mShareTitle)||TextUtils.isEmpty(mShareContent)||TextUtils.isEmpty(mShareImage)){
            String title = mTitle;
            if(TextUtils.isEmpty(title)){
                title = getUrl();
            }
            forwardMessageVo.setContent(title);
        }else{
            forwardMessageVo.setContent(mShareTitle);
        }

        forwardMessageVo.setAssistant(getLinkVo());
        SelectChatActivity.startActivity(getActivity(), forwardMessageVo, true);
    }

    private AssistantVo getLinkVo() {
        AssistantVo sendVo = new AssistantVo();
        sendVo.setUrl(getUrl());
        if(TextUtils.isEmpty(mShareTitle)||TextUtils.isEmpty(mShareContent)||TextUtils.isEmpty(mShareImage)){
            String title = mTitle;
            if(TextUtils.isEmpty(title)){
                title = getUrl();
            }
            sendVo.setTitle(title);
            sendVo.setContent(title);
            sendVo.setImage("res://com.belrebex.baasioc.zhenjiang/2131232470");
        }else{
            sendVo.setContent(mShareContent);
            sendVo.setImage(mShareImage);
            sendVo.setTitle(mShareTitle);
        }
        return sendVo;
    }

    /**
     * Unlike the link card, each field falls back on its own: the title to the page title and the
     * content to the page URL. Without an image URL the share is sent with a null image; otherwise
     * shareWeixinByUrl receives the image URL.
     */
    protected void shareWeixin(boolean shareToSession) {
        String shareTitle = mShareTitle;
        if(TextUtils.isEmpty(shareTitle)){
            shareTitle = mTitle;
        }
        String shareContent = mShareContent;
        if(TextUtils.isEmpty(shareContent)){
            shareContent = mProxyWebview.getUrl();
        }
        if(TextUtils.isEmpty(mShareImage)){
            WeixinManager.getInstance().shareWeixin(getActivity(), shareToSession, shareTitle, shareContent, null, mProxyWebview.getUrl());
        }else{
            WeixinManager.getInstance().shareWeixinByUrl(getActivity(), shareToSession, shareTitle, shareContent, mShareImage, mProxyWebview.getUrl());
        }
    }

    //选择文件：拍照、录像或从系统中选择
    protected void showSelectDialog(String type, boolean needImaegToCamera) {
        if (!TextUtils.isEmpty(type)) {
            if (type.contains("image") && needImaegToCamera) {
                File cameraFile = FileUtils.newImageCacheFile(getActivity());
                // fileUri is stored before the camera returns, so the CAMERACHOOSER_RESULTCODE
                // case can find the photo.
                fileUri = CameraUtils.openCapture(getActivity(), cameraFile.getPath(), CAMERACHOOSER_RESULTCODE);
            } else if (type.contains("video") && needImaegToCamera) {
                VedioActivity.startFrontActivity(getActivity(), 10, REQUEST_CODE_CAPTURE_VIDEO, null);
            } else {
                try {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType(type);
                    startActivityForResult(i, FILECHOOSER_RESULTCODE);
                } catch (Throwable t) {
                }
            }
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                getActivity().startActivityForResult(i, FILECHOOSER_RESULTCODE);
            } catch (Throwable t) {
            }
        }
    }


    /**
     * Resets all three share fields, then fills each from a meta tag named share_title,
     * share_content or share_image. When a tag appears twice, the last one wins. A page without
     * these tags leaves all three empty, which makes the share helpers use the title and URL.
     */
    public String extractAllText(String html) {
        List<Element> metaList;
        StringBuilder sb = new StringBuilder();
        Source source = new Source(html);
        mShareTitle = "";
        mShareContent = "";
        mShareImage = "";
        metaList = source.getAllElements("meta");
        for (Element ele : metaList) {
            String name = ele.getAttributeValue("name");
            if (name != null) {
                if (name.equals("share_title")) {
                    mShareTitle = ele.getAttributeValue("content").toString();
                }
                if (name.equals("share_content")) {
                    mShareContent = ele.getAttributeValue("content").toString();
                }
                if (name.equals("share_image")) {
                    mShareImage = ele.getAttributeValue("content").toString();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Applies mTitleColor to the title bar when it parses. The bar takes the color, its texts turn
     * white, the divider is hidden and CommonUtils.setColor receives the same color. A value that
     * Color.parseColor rejects leaves everything unchanged.
     */
    protected void setTitleColor(View rootView) {
        if(!TextUtils.isEmpty(mTitleColor)){
            int color = -1;
            try {
                color = Color.parseColor(mTitleColor);
            } catch (Exception e) {
            }
            if(color != -1){
                mBackView.setTextColor(Color.WHITE);
                mCloseView.setTextColor(Color.WHITE);
                if(mTitleView != null){
                    mTitleView.setTextColor(Color.WHITE);
                }
                mTitleLayout.setBackgroundColor(color);
                mRightIconView.setTextColor(Color.WHITE);
                if(mHelpView != null){
                    mHelpView.setTextColor(Color.WHITE);
                }
                rootView.findViewById(R.id.divider).setVisibility(View.GONE);
                CommonUtils.setColor(getActivity(),color);
            }
        }
    }

    /**
     * Uses the same parse as above for pages without a title bar; only CommonUtils.setColor
     * receives the color.
     */
    protected void setNoTitleColor(){
        if(!TextUtils.isEmpty(mTitleColor)){
            int color = -1;
            try {
                color = Color.parseColor(mTitleColor);
            } catch (Exception e) {
            }
            if(color != -1){
                CommonUtils.setColor(getActivity(),color);
            }
        }
    }

    /**
     * This fragment leaves mStack before the emptiness check, so cookies are cleared only when the
     * last live instance goes. Stopping the handler ends the progress loop, and clearing
     * mMethodMap drops any callbacks still waiting for results.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (!mStack.isEmpty()) {
            mStack.remove(this);
        }

        if (isCookieEnable && getActivity() != null && mStack.isEmpty()) {
            clearCookie();
        }
        EventBus.getDefault().unregister(this);

        mMethodMap.clear();
    }

    /**
     * Runs on a background thread from the image dialog. It decodes the Base64 data into a bitmap
     * and saves it, posting the failure toast to the main thread.
     */
    public void saveImage(String base64) {
        try {
            Bitmap bitmap = webData2bitmap(base64);
            if (bitmap != null) {
                save2Album(bitmap);
            } else {
                Handlers.postMain(() -> Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            //注意:在子线程中弹吐司必须再主线程中执行
            Handlers.postMain(() -> Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which saveImage catches.
     * decodeByteArray returns null for bytes that are not an image, which saveImage reports as a
     * failure.
     */
    public Bitmap webData2bitmap(String data) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * Writes a JPEG with a random UUID name at quality 100 into the DCIM path. On success it
     * registers the file through CommonUtils.saveToDb before showing the success toast.
     */
    private void save2Album(Bitmap bitmap) {
        try {
            String saveImgDirPath = FileUtil.getDCIMPath();
            String filePath = saveImgDirPath + File.separator + UUID.randomUUID().toString() + ".jpg";
            boolean isSaveSuccess = ImageUtils.writeBitmap(filePath, bitmap, 100);
            if (isSaveSuccess) {
                CommonUtils.saveToDb(getContext(), filePath);
                ToastUtil.show(getActivity(), "保存成功");
            } else {
                ToastUtil.show(getActivity(), "保存失败");
            }
        } catch (Throwable e) {
            ToastUtil.show(getActivity(), "保存失败");
        }
    }

}
