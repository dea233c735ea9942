/*
 * Hosts one mini app as a stack of web view fragments. The static starters pack the launch options
 * into an Intent for one of two nested subclasses, and onCreate reads them back. onCreate then
 * resolves the app's SmallAppInfo from the intent in experience mode, from detailBySecret, or from
 * the SpUtils cache when offline, and passes it to initSmallApp. initSmallApp hands the info to
 * MiniAppSingleManager and MiniAppDownloadManager, whose callbacks drive the loading overlay and
 * record the home url and root dir. The SDK calls add and remove through MiniAppInterface to push
 * pages onto the manager's current stack, so the manager must exist before any stack access. Back,
 * close, home, menu and a "mini_action_type" broadcast receiver route user actions to the top page
 * or to pop windows.
 */
package com.belrebex.miniapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.base.core.utils.MiniSharePrefsManager;
import com.belrebex.base.core.widget.BottomSheet;
import com.belrebex.base.core.widget.DotLoadingView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.model.ScreenShotParams;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.BaseSimpleMiniWebviewFragment;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.DetailBySecret;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.coreinterface.MiniAppSingleManager;
import com.belrebex.minisinglesdk.model.WebMenu;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.MiniNewSelfPopWindow;
import com.belrebex.minisinglesdk.myminipopfunction.MiniPopWindow;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ImageUtils;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.NetworkUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.TelephonyUtil;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.qoffice.biz.castscreen.CastScreenHelper;
import com.belrebex.qoffice.biz.castscreen.data.CastScreenMiniAppInfo;
import com.belrebex.qoffice.biz.function.model.SmallAppVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.EventLogout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Base activity for a mini app; the full startActivity overload launches one of the nested
 * subclasses NormalActivity or HWActivity, never this class itself.
 */
public class MiniAppActivity extends ScreenShotActivity implements MiniAppInterface {


    /**
     * Intent extra keys shared by the starters and onCreate. None of the starters in this class
     * set APP_SECRET, and onCreate replaces it with the SmallAppVo's secret whenever a SmallAppVo
     * is passed.
     */
    private static final String APP_ICON = "app_icon";
    private static final String APP_NAME = "app_name";
    private static final String APP_ID = "app_id";
    private static final String APP_SECRET = "app_secret";
    private static final String SMALL_APP = "small_app";
    private static final String EXPERIENCE_SMALL_APP = "experience_small_app";
    private static final String IS_EXPERIENCE = "is_experience";
    private static final String RELATIVE_PATH = "relative_path";
    private static final String IS_SHOW_HOME = "is_show_home";
    private static final String DISABLE_CACHE = "disableCache";
    private static final String PARAM = "param";
    private static final String CESHI_URL = "ceshi_url";
    /**
     * Incremented in onCreate and decremented in onDestroy, so it counts the live instances of
     * both subclasses together.
     */
    public static int sRunningCount = 0;

    /**
     * Loading overlay; showLoadStatus shows it, while hideLoadStatus, add and remove hide it.
     */
    @BindView(com.belrebex.uban.R.id.ll_load)
    LinearLayout mLlLoad;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.dlv_loading)
    DotLoadingView mDlvLoading;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView mSdvIcon;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_error_desc)
    TextView mTvErrorDesc;
    @BindView(R.id.rl_error)
    View rlError;
    @BindView(R.id.mini_webview_fragment)
    FrameLayout mFlContainer;
    @BindView(R.id.bottom_sheet)
    BottomSheet mBottomSheet;
    @BindView(R.id.fi_back)
    FontIcon fiBack;
    @BindView(R.id.fi_close)
    FontIcon mFiClose;
    @BindView(R.id.fi_menu)
    FontIcon mFiMenu;
    @BindView(R.id.fi_home)
    FontIcon fiHome;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * Container for pop fragments, made visible by setPopFragmentVisible.
     */
    @BindView(R.id.frame_pop)
    FrameLayout framePop;

    /**
     * Toggled together with miniRightMenu by setMiniTitleVisible according to the navigation
     * style.
     */
    @BindView(R.id.rl_mini_title)
    protected RelativeLayout mRlMiniTitle;

    @BindView(R.id.ll_right_new_title)
    protected LinearLayout miniRightMenu;

    /**
     * Created first in onCreate and owns the page stack returned by getCurrentStack; onResume,
     * onPause, closeTrigger and onDestroy create a new one if it is null.
     */
    protected MiniAppSingleManager miniAppSingleManager;
    protected MiniPopWindow popWindow;
    protected MiniNewSelfPopWindow miniNewSelfPopWindow;
    /**
     * The page currently on screen; add, remove and reloadMini reassign it, and most events from
     * menus and broadcasts are sent to it.
     */
    private BaseMiniWebviewFragment mFragment;
    private MyBroadcastReceiver broadcastReceiver;
    /**
     * Written by loadProgress before its appId check, so it holds the last download url reported
     * for any app.
     */
    private String mDownloadUrl;
    /**
     * Set by loadSuccess and returned by getHomeUrl; it stays null until the first successful
     * load.
     */
    private String mHomeUrl;
    private String homeUrl;
    private String url;
    /**
     * Local directory of the unpacked app, set by loadSuccess; getRelativePath strips it from the
     * page url.
     */
    private String mRootDir;
    private int appId;
    private String appSecret;
    private String appName;
    private String appIcon;
    /**
     * Read from the "app_in_desk" extra and copied into the pop window's data bean.
     */
    private boolean isInDesk = false;
    private SmallAppVo mSmallApp;
    /**
     * The resolved app description, whichever source it came from; initPop refuses to open the
     * menu while it is null.
     */
    private SmallAppInfo mExperienceSmallApp;
    /**
     * Copied into the info in initSmallApp; nothing in this class changes it from the empty
     * string.
     */
    private String pluginColor = "";
    protected boolean isExperience = false;
    /**
     * True while the downloader reports progress; menuTrigger blocks the menu while it is set.
     */
    protected boolean isloading = false;
    private String appMd5;
    private String relativePath;
    private String experienceUrl;
    private boolean isShowHome = true;
    private boolean disableCache = false;
    private String param;
    private int updateMode = 0;

    private ScreenShotParams mParams;

    /**
     * Created lazily by setCastScreenFloatView after the first successful load and destroyed in
     * onDestroy.
     */
    private CastScreenHelper castScreenHelper;

    /**
     * 从fragment进入
     */
    protected boolean fromFragment = false;

    /**
     * The short starters delegate to the full overload with defaults: not experience, empty
     * relative path and param, home shown, cache enabled and no test url.
     */
    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small) {
        startActivity(context, appId, appName, appIcon, small, false, "", "");
    }

    public static void startActivityParam(Context context, int appId, String appName, String appIcon, SmallAppVo small, String param) {
        startActivity(context, appId, appName, appIcon, small, false, "", param);
    }

    public static void startActivityParam(Context context, int appId, String appName, String appIcon, SmallAppVo small, String param, boolean isShowHome) {
        startActivity(context, appId, appName, appIcon, small, null, false, "", param, isShowHome, false, "");
    }

    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, String relativePath) {
        startActivity(context, appId, appName, appIcon, small, false, relativePath, "");
    }

    /**
     * Without the home button a relative path is required; if it is empty, a toast is shown and
     * nothing is started.
     */
    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, String relativePath, boolean isShowHome) {
        if (!isShowHome && TextUtils.isEmpty(relativePath)) {
            ToastUtil.show(context, "相对路径不能为空");
            return;
        }
        startActivity(context, appId, appName, appIcon, small, null, false, relativePath, "", isShowHome, false, "");
    }

    /**
     * Passes the SmallAppInfo itself, so onCreate can use it directly instead of querying
     * detailBySecret when isExperience is true.
     */
    public static void startExperienceMiniApp(Context context, SmallAppInfo experienceInfo, SmallAppVo small, boolean isExperience, String param) {
        startActivity(context, experienceInfo.getAppId(), experienceInfo.getAppName(), experienceInfo.getIconUrl(), small, experienceInfo, isExperience, "", param, true, false, "");
    }

    /**
     * The test url is stored under CESHI_URL, and initSmallApp then loads the cached fragment from
     * it instead of downloading the app.
     */
    public static void startCeshiExperienceMiniApp(Context context, SmallAppInfo experienceInfo, SmallAppVo small, boolean isExperience, String ceshiUrl) {
        startActivity(context, experienceInfo.getAppId(), experienceInfo.getAppName(), experienceInfo.getIconUrl(), small, experienceInfo, isExperience, "", "", true, false, ceshiUrl);
    }

    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, boolean isExperience, String relativePath, String param) {
        startActivity(context, appId, appName, appIcon, small, null, isExperience, relativePath, param, true, false, "");
    }


    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, boolean isExperience, String relativePath, String param, boolean isShowHome) {
        startActivity(context, appId, appName, appIcon, small, null, isExperience, relativePath, param, isShowHome, false, "");
    }

    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, boolean isExperience, String relativePath, String param, boolean isShowHome, boolean disableCache) {
        startActivity(context, appId, appName, appIcon, small, null, isExperience, relativePath, param, isShowHome, disableCache, "");
    }

    /**
     * Chooses the subclass by a device check, puts every option into the Intent and starts it. The
     * transition is overridden only when context is an Activity, since overridePendingTransition
     * exists only on Activity.
     */
    public static void startActivity(Context context, int appId, String appName, String appIcon, SmallAppVo small, SmallAppInfo info, boolean isExperience, String relativePath, String param, boolean isShowHome, boolean disableCache, String ceshiUrl) {
        Class<?> clazz = NormalActivity.class;

        if (CommonUtils.isHuaWeiMagic(context)) {
            clazz = HWActivity.class;
        }
        final Intent intent1 = new Intent(context, clazz);
        intent1.putExtra(APP_ID, appId);
        intent1.putExtra(APP_NAME, appName);
        intent1.putExtra(APP_ICON, appIcon);

        intent1.putExtra(SMALL_APP, small);
        intent1.putExtra(EXPERIENCE_SMALL_APP, info);
        intent1.putExtra(IS_EXPERIENCE, isExperience);
        intent1.putExtra(RELATIVE_PATH, relativePath);
        intent1.putExtra(PARAM, param);
        intent1.putExtra(IS_SHOW_HOME, isShowHome);
        intent1.putExtra(DISABLE_CACHE, disableCache);
        intent1.putExtra(CESHI_URL, ceshiUrl);
        context.startActivity(intent1);
        if (context instanceof Activity) {
            // The open animation is used only when home is shown on a device where the check
            // fails; every other case slides in from the left.
            if (isShowHome && !CommonUtils.isHuaWeiMagic(context)) {
                ((Activity) context).overridePendingTransition(R.anim.mini_app_open, 0);
            } else {
                ((Activity) context).overridePendingTransition(R.anim.push_left_in, 0);
            }
        }
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_mini_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before registBroadCast and before any call that reaches
        // getCurrentStack.
        miniAppSingleManager = new MiniAppSingleManager(this);
        miniAppSingleManager.onCreate();
        registBroadCast();
        sRunningCount++;
        Intent intent = getIntent();
        appId = intent.getIntExtra(APP_ID, 0);
        isExperience = getIntent().getBooleanExtra(IS_EXPERIENCE, false);
        appSecret = intent.getStringExtra(APP_SECRET);
        mSmallApp = (SmallAppVo) intent.getSerializableExtra(SMALL_APP);
        // This key is not among the constants; when it is absent, the value defaults to false.
        isInDesk = intent.getBooleanExtra("app_in_desk", false);
        mExperienceSmallApp = (SmallAppInfo) intent.getSerializableExtra(EXPERIENCE_SMALL_APP);
        // A secret carried by the SmallAppVo overrides the APP_SECRET extra.
        if (mSmallApp != null) {
            appSecret = mSmallApp.getSecret();
        }
        appName = intent.getStringExtra(APP_NAME);
        appIcon = intent.getStringExtra(APP_ICON);
        relativePath = intent.getStringExtra(RELATIVE_PATH);
        isShowHome = intent.getBooleanExtra(IS_SHOW_HOME, true);
        disableCache = intent.getBooleanExtra(DISABLE_CACHE, false);
        fromFragment = getIntent().getBooleanExtra("from_fragment", false);
        param = intent.getStringExtra(PARAM);

        // The token is fetched here, and the success callback does nothing with it.
        GetTokenHelper.getAccessToken(this, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String accessToken) {
            }
        });

        // Experience launches that carry their info skip the secret check and the network request
        // entirely.
        if (isExperience && mExperienceSmallApp != null) {
            initSmallApp(mExperienceSmallApp);
        } else {
            // The launch is abandoned only when the secret is empty. A null SmallAppVo whose
            // secret came from the extra still proceeds.
            if (mSmallApp == null || TextUtils.isEmpty(appSecret)) {
                if (TextUtils.isEmpty(appSecret)) {
                    ToastUtil.show(this, R.string.load_mini_app_failed);
                    finish();
                    overridePendingTransition(0, R.anim.mini_app_close);
                    return;
                }
            }

            // Offline, cached info for this appId is used when present. Otherwise the request is
            // still made, and onException tries the cache again.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                boolean result = loadNetErrorCache();
                if (result) return;
            }

            showLoadStatus();
            BelrebexApi.getInstance().detailBySecret(appId + "", appSecret, new DefaultCallback<DetailBySecret>(this) {
                @Override
                protected void onDataSuccess(DetailBySecret data) {
                    // The response can arrive after the activity has finished; the guard keeps it
                    // from touching a dead activity.
                    if (isFinished()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        // Stored before initSmallApp because the downloader started there reads
                        // mExperienceSmallApp.
                        mExperienceSmallApp = data.getData();
                        initSmallApp(data.getData());
                    } else {
                        // Code 500 gets a fixed message, and any other failure shows the server's
                        // message. Both cases end the activity without the close animation.
                        if (data.getCode() == 500) {
                            ToastUtil.show(mContext, "该小程序还未上架，请确认后重试");
                        } else {
                            ToastUtil.show(mContext, data.getMsg());
                        }
                        Log.e("http", "data:" + data.getMsg() + ",code:" + data.getCode() + ",appId:" + appId);
                        finish();
                    }
                }

                @Override
                public void onException(int code, String error) {
                    if (isFinished()) {
                        return;
                    }

                    // A failed request falls back to cached info. Only when no cache exists is the
                    // activity closed with a network toast.
                    boolean result = loadNetErrorCache();
                    if (result) return;

                    ToastUtil.show(mContext, "网络连接失败，请检查");
                    finish();
                }
            });
        }
    }

    /**
     * Builds the cast screen helper once per activity. Its callback reads the launch fields when
     * the helper asks for them and serializes them to JSON with Jsons, so later changes to those
     * fields are included.
     */
    private void setCastScreenFloatView() {
        if (castScreenHelper == null) {
            castScreenHelper = new CastScreenHelper(this);
            castScreenHelper.setResourceCallback(() -> {
                CastScreenMiniAppInfo info = new CastScreenMiniAppInfo();
                info.setAppIcon(appIcon);
                info.setAppId(appId);
                info.setAppName(appName);
                info.setAppSecret(appSecret);
                info.setDisableCache(disableCache);
                info.setExperience(isExperience);
                info.setParam(param);
                info.setRelativePath(relativePath);
                info.setShowHome(isShowHome);
                info.setmSmallApp(mSmallApp);
                info.setmExperienceSmallApp(mExperienceSmallApp);
                return Jsons.toJson(info);
            });
            castScreenHelper.showFloatEntrance(1);
        }
    }

    /**
     * Returns true only when SpUtils has info for appId, after that info has been stored and
     * passed to initSmallApp; callers return immediately on true.
     */
    private boolean loadNetErrorCache() {
        SmallAppInfo info = SpUtils.getCurrentSmallInfo(appId);
        if (info != null) {
            mExperienceSmallApp = info;
            initSmallApp(mExperienceSmallApp);
            return true;
        }
        return false;
    }

    /*
    设置pop数据类
     */
    @Override
    public void setPopDataBean(PopFragmentDataBean dataBean) {
        dataBean.appId = appId;
        if (mExperienceSmallApp != null) {
            dataBean.secret = mExperienceSmallApp.getAppSecret();
            dataBean.appName = mExperienceSmallApp.getAppName();
            dataBean.iconUrl = mExperienceSmallApp.getIconUrl();
            dataBean.appUrl = mExperienceSmallApp.getAppUrl();
            dataBean.gmtModified = mExperienceSmallApp.getGmtModified();
            dataBean.md5 = mExperienceSmallApp.getMd5();
            dataBean.developerName = mExperienceSmallApp.getDevelopName();
            dataBean.config = mExperienceSmallApp.getConfig();
        }
        dataBean.isExperience = isExperience;
        dataBean.deviceId = TelephonyUtil.getUniquePsuedoID();
    }

    /**
     * Requires a non-empty app url and version; otherwise it shows a toast and finishes before
     * touching the manager or the downloader.
     */
    private void initSmallApp(SmallAppInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAppUrl()) || TextUtils.isEmpty(info.getVersion())) {
            ToastUtil.show(this, R.string.load_mini_app_failed);
            finish();
            return;
        }

        if (info != null && !TextUtils.isEmpty(info.getAppUrl())) {
            // The url is rewritten through IpReplaceUtils before the manager or the downloader
            // sees it.
            info.setAppUrl(replaceIp(info.getAppUrl()));
        }

        // Values from the resolved info replace the name, icon and id taken from the intent, while
        // the relative path is read again from the extra.
        appId = info.getAppId();
        relativePath = getIntent().getStringExtra(RELATIVE_PATH);
        appName = info.getAppName();
        appIcon = info.getIconUrl();
        if (mTvAppName != null) {
            mTvAppName.setText(info.getAppName());
        }
        if (mTvTitle != null) {
            mTvTitle.setText(info.getAppName());
        }
        experienceUrl = getIntent().getStringExtra(CESHI_URL);
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            ImageUtils.setImageUrl(this, info.getIconUrl(), mSdvIcon);
        }
        if (miniAppSingleManager == null) {
            miniAppSingleManager = new MiniAppSingleManager(this);
        }
        miniAppSingleManager.setSmallAppInfo(this, info);
        miniAppSingleManager.setIsShowHome(isShowHome);
        // The launch options travel to the SDK on the info object itself.
        info.pluginColor = pluginColor;
        info.relativePath = relativePath;
        info.isExperience = isExperience;
        info.disableCache = disableCache;
        info.param = param;

        Log.e("aaaaaaa", "create,context:" + this);
        // A test url skips the download and loads the cached fragment from that url.
        if (!TextUtils.isEmpty(experienceUrl)) {
            new DownloadMiniAppHelper().loadCacheFragment(this, mExperienceSmallApp, true, experienceUrl);
        } else {
            // The downloader gets mExperienceSmallApp, which every caller in this class has set to
            // the info passed in, so it sees the rewritten url and the options set above.
            MiniAppDownloadManager.updateMiniApp(this, mExperienceSmallApp, new DownloadMiniAppHelper.DownLoadMiniAppCallBack() {
                @Override
                public void loadSuccess(boolean isOrigin, String realUrl, String rootDir) {
                    if (isFinished()) {
                        return;
                    }

                    // Records what getHomeUrl and getRelativePath need, clears isloading so the
                    // menu opens, then shows the cast screen entrance and marks the manager as
                    // loaded.
                    mHomeUrl = realUrl;
                    mRootDir = rootDir;
                    isloading = false;
                    setCastScreenFloatView();
                    if (miniAppSingleManager != null) {
                        miniAppSingleManager.setLoadSuccess(true);
                    }
                }

                @Override
                public void showloadPrepare() {
                    if (isFinished()) return;
                    showLoadStatus();
                }

                @Override
                public void loadProgress(int progress, String downloadUrl, int appId) {
                    // Progress reported for an appId other than this activity's is ignored.
                    mDownloadUrl = downloadUrl;
                    if (isFinished() || MiniAppActivity.this.appId != appId) {
                        return;
                    }
                    isloading = true;
                    mTvProgress.setText(progress + "%");
                }

                @Override
                public void hideLoad() {
                    if (isFinished()) {
                        return;
                    }
                    hideLoadStatus();

                }

                @Override
                public void loadFailed() {
                    if (isFinished()) {
                        return;
                    }
                    com.belrebex.minisinglesdk.utils.ToastUtil.show(MiniAppActivity.this, R.string.load_mini_app_failed);
                    finish();
                    overridePendingTransition(0, R.anim.mini_app_close);
                }

                @Override
                public void unZipFailed() {
                    if (isFinished()) {
                        return;
                    }
                    com.belrebex.minisinglesdk.utils.ToastUtil.show(MiniAppActivity.this, "小程序解压失败");
                    finish();
                    overridePendingTransition(0, R.anim.mini_app_close);
                }

                @Override
                public void netError() {
                    if (isFinished()) {
                        return;
                    }

                    // A network error ends the activity only when the device really has no
                    // network; otherwise the callback does nothing.
                    if (!NetworkUtils.isNetworkAvailable(MiniAppActivity.this)) {
                        com.belrebex.minisinglesdk.utils.ToastUtil.show(MiniAppActivity.this, R.string.net_not_work);
                        finish();
                        overridePendingTransition(0, R.anim.mini_app_close);
                    }
                }

                // Passes the update flag to the manager's cache removal setting, creating the
                // manager if needed.
                @Override
                public void shouldUpdate(boolean update) {
                    if (miniAppSingleManager == null)
                        miniAppSingleManager = new MiniAppSingleManager(MiniAppActivity.this);
                    miniAppSingleManager.setRemoveCache(update);
                }

                @Override
                public void upDataTitle() {
                    if (getWebFragment() != null) {
                        getWebFragment().titleReset();
                    }
                }

                // The toast and the reset of isloading happen before the isFinished check, so the
                // menu is unblocked even if the activity has already finished.
                @Override
                public void downloadFailed(int code, String msg) {
                    ToastUtil.show(MiniAppActivity.this, msg);
                    isloading = false;
                    if (isFinished()) return;
                    hideLoadStatus();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the current org, this appId and the user in shared prefs each time the activity
        // becomes visible.
        MiniSharePrefsManager.getInstance().setOrgIdAndMiniAppId(AccountManager.getInstance().getCurrentOrgId(), appId, AccountManager.getInstance().getUserId());
        if (miniAppSingleManager == null) {
            miniAppSingleManager = new MiniAppSingleManager(this);
        }
        miniAppSingleManager.onResume();
        LogUtils.log("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (miniAppSingleManager == null) {
            miniAppSingleManager = new MiniAppSingleManager(this);
        }
        miniAppSingleManager.onPause();
        // closeTrigger already saved and set menuClose, so the pause that follows finish does not
        // save a second time.
        if (!menuClose) {
            miniAppSingleManager.save();
        }
    }

    @Override
    public void add(Fragment fragment, boolean isPush) {
        Log.d("tag", "@@@@ add MiniWebviewFragment");
        mLlLoad.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        mFlContainer.setVisibility(View.VISIBLE);
        if (mFragment != null) mFragment.onEvent("onPageHide");
        boolean isWebViewFragment = false;
        if (fragment instanceof BaseMiniWebviewFragment) {
            isWebViewFragment = true;
            mFragment = (BaseMiniWebviewFragment) fragment;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A slide animation is used only when pushing over an existing page, so the first page
        // appears without one.
        if (isPush && getCurrentStack().size() > 0) {
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        }

        // A fragment that is already added is not added again; only the stack and the navigator
        // are updated.
        if (!fragment.isAdded()) {
            transaction.add(R.id.mini_webview_fragment, fragment);
            transaction.commitAllowingStateLoss();
        }

        // Fragments that are not web view fragments are added to the container, but they are
        // neither pushed nor made mFragment.
        if (isWebViewFragment) {
            if (isPush) {
                if (getCurrentStack().size() > 0) {
                    // onPageShow is sent only to a page pushed over another one; the first page
                    // pushed does not get it here.
                    mFragment.pushEvent("onPageShow");
                }
                getCurrentStack().push(mFragment);
                Log.d("tag", "@@@@ stack push size:" + getCurrentStack().size());
            }
            mFragment.showNavigator();
        }
    }

    @Override
    public void remove(Fragment fragment) {
        mLlLoad.setVisibility(View.GONE);
        mFlContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        if (fragment instanceof BaseMiniWebviewFragment) {
            ((BaseMiniWebviewFragment) fragment).setCanDestroy(true);
            mFragment = getCurrentStack().peek();
            mFragment.onEvent("onPageShow");
            mFragment.bindTitle();
        }
    }

    /**
     * Message 0 starts the dot animation loop run by mHandler.
     */
    private void showLoadStatus() {
        mLlLoad.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(0);
    }

    private void hideLoadStatus() {
        mLlLoad.setVisibility(View.GONE);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Message 0 advances the dots and posts itself again every 200 ms, and message 1 cancels the
     * pending 0. Because message 0 is removed before it is re-sent, only one loop runs at a time.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // After finish, the loop stops instead of updating views.
            if (isFinished()) {
                mHandler.removeMessages(0);
                return;
            }

            switch (msg.what) {
                case 0:
                    mHandler.removeMessages(0);
                    mDlvLoading.setDarkDotIndex();
                    mHandler.sendEmptyMessageDelayed(0, 200);
                    break;
                case 1:
                    mHandler.removeMessages(0);
                    break;
            }
        }
    };

    @Override
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void showNavigator(int visibility) {
        if (llNavigator != null) {
            llNavigator.setVisibility(visibility);
        }
    }

    @Override
    public int getMiniAppId() {
        return appId;
    }

    @Override
    public void showTitle() {
        mRlTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitle() {
        mRlTitle.setVisibility(View.GONE);
    }


    @Override
    public void clickMenu() {
        menuTrigger();
    }

    @Override
    public void clickClose() {
        closeTrigger();
    }

    @Override
    public void clickHome() {
        reloadMini();
    }

    private boolean menuClose = false;

    /**
     * Saves the manager's state, tells the page onAppClose and sets menuClose so onPause skips its
     * save, then finishes with the close animation.
     */
    private void closeTrigger() {
        downloadHelperCancel();
        if (miniAppSingleManager == null) {
            miniAppSingleManager = new MiniAppSingleManager(this);
        }
        miniAppSingleManager.save();
        if (mFragment != null) {
            mFragment.onEvent("onAppClose");
        }

        menuClose = true;
        finish();
        overridePendingTransition(0, R.anim.mini_app_close);
    }

    private void menuTrigger() {
        // The menu is blocked while the download is reporting progress. isloading is set by
        // loadProgress and cleared on success or failure.
        if (isloading) {
            com.belrebex.minisinglesdk.utils.ToastUtil.show(this, "小程序正在下载中，请稍后再试");
            return;
        }
        initPop();
    }

    /**
     * Experience apps use MiniPopWindow, and others use MiniNewSelfPopWindow. Each window is built
     * once with the bean of the first call and is shown again on later calls.
     */
    private void initPop() {
        if (mExperienceSmallApp == null) {
            ToastUtil.show(this, "网络异常，请检查网络");
            return;
        }
        PopFragmentDataBean dataBean = initPopWindowBean();
        // The action lists are filled only when the app has a config; otherwise the bean keeps its
        // defaults.
        if (mExperienceSmallApp.getConfig() != null) {
            dataBean.systemList = mExperienceSmallApp.getConfig().getSystemActionConfigs();
            dataBean.customList = mExperienceSmallApp.getConfig().getCustomActionConfigs();
        }

        if (isExperience) {
            if (popWindow == null) {
                popWindow = MiniPopWindow.newInstance(this, dataBean, true);
            }
            popWindow.showAtBottom(getWindow().getDecorView(), "");
        } else {
            if (miniNewSelfPopWindow == null) {
                miniNewSelfPopWindow = MiniNewSelfPopWindow.newInstance(this, dataBean, true);
            }
            miniNewSelfPopWindow.showAtBottom(getWindow().getDecorView(), "");
        }
    }

    private PopFragmentDataBean initPopWindowBean() {
        PopFragmentDataBean dataBean = new PopFragmentDataBean();
        dataBean.isInDesk = isInDesk;
        setPopDataBean(dataBean);
        return dataBean;
    }

    @Override
    public void reloadMini() {
        if (appId == 10000) {
            EventBus.getDefault().post("refresh_10000");
            finishActivity();
            return;
        }
        // When started from a fragment, the shared MiniStackManager stack is cleared and the
        // activity finishes.
        if (fromFragment) {
            MiniStackManager.mCurrentStack.clear();
            finish();
            return;
        }
        if (mFragment != null) {
            // The current page is told onAppHome before the stack is trimmed.
            ResponeUtil.callJsOnEvent(mFragment.getProxyWebview(), 200, "onAppHome", "");
        }
        // Pops pages in separate transactions until only the bottom page remains. For example, a
        // stack of 3 takes two pops and two commits, and then the remaining page is refreshed.
        if (getCurrentStack().size() > 1) {
            FragmentManager fm = getSupportFragmentManager();
            while (getCurrentStack().size() > 1) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(getCurrentStack().pop());
                transaction.commitAllowingStateLoss();
            }
        }
        if (getCurrentStack().size() > 0) {
            mFragment = getCurrentStack().peek();
            mFragment.reFresh();
        }
        rlError.setVisibility(View.GONE);
    }

    @OnClick({R.id.fi_back, R.id.fi_close, R.id.fi_menu, R.id.fi_home})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.fi_back:
                onBackPressed();
                break;
            case R.id.fi_close:
                clickClose();
                break;
            case R.id.fi_home:
                clickHome();
                break;
            case R.id.fi_menu:
                clickMenu();
                break;
        }
    }

    private String getRelativePath() {

        if (mFragment == null || mFragment.getProxyWebview() == null || TextUtils.isEmpty(mRootDir)) {
            return "";
        }
        String curUrl = null;
        if (mFragment != null) {
            curUrl = mFragment.getmUrl();
            if (curUrl.contains(mRootDir)) {
                int index = curUrl.indexOf(mRootDir);
                if (index != -1) {
                    curUrl = curUrl.substring(index + mRootDir.length());
                    if (curUrl.startsWith("/")) {
                        curUrl = curUrl.substring(1);
                    }
                    return curUrl;
                }
            }
        }
        return "";
    }

    /**
     * Menu titles are the custom names followed by share and cancel. With 2 custom menus the list
     * has 4 entries: indexes 0 and 1 run custom actions, 2 shares the current page, and 3 does
     * nothing.
     */
    @Override
    public void initMenu(List<WebMenu> menus) {
        final List<String> menuTitles = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(menus)) {
            for (WebMenu menu : menus) {
                menuTitles.add(menu.getName());
            }
        }
        menuTitles.add("分享");
        menuTitles.add("取消");
        mBottomSheet.addMenu(menuTitles, index -> {
            // The number of custom items is taken from menuTitles, which always ends with the
            // share and cancel entries.
            if (index < menuTitles.size() - 2) {
                if (mFragment != null)
                    mFragment.handlerUrl(menus.get(index).getAction());
            } else if (index == menuTitles.size() - 2) {
                String relativePath = getRelativePath();
                MiniAppUtils.share(appName, "邀请您使用" + appName, appIcon, appId, relativePath, param, this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (miniAppSingleManager != null) {
            miniAppSingleManager.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 4999 && requestCode != 4998 && requestCode != 4997) {
                invokeOnActivityResult(mFragment, requestCode, resultCode, data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            NativeAnnotateActivity.sScreenBitmap = null;
            invokeOnActivityResult(mFragment, requestCode, resultCode, data);
        }
    }

    public int getAppId() {
        return appId;
    }

    @Override
    public void onBackPressed() {
        downloadHelperCancel();
        if (miniAppSingleManager != null && miniAppSingleManager.hasAddFragment()) {
            miniAppSingleManager.hidePopFragment(miniAppSingleManager.getCurrentIndex());
            return;
        }
        if (fromFragment) {
            MiniStackManager.mCurrentStack.clear();
            finish();
            return;
        }
        if (mFragment != null) {
            // Pages whose SDK reports loaded get navigateBack; otherwise the web view's own goBack
            // is used.
            mFragment.isSdkLoaded(new BaseSimpleMiniWebviewFragment.SdkLoadedListener() {
                @Override
                public void loadedCallback(boolean isLoaded) {
                    if (isLoaded) {
                        mFragment.navigateBack();
                    } else {
                        mFragment.goBack();
                    }
                }
            });
        } else {
            // With no page at all, the default back closes the activity with the close animation.
            super.onBackPressed();
            overridePendingTransition(0, R.anim.mini_app_close);
        }
        rlError.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        rlError.setVisibility(View.VISIBLE);
        mTvErrorDesc.setText(msg);
        mFlContainer.setVisibility(View.GONE);
        if (miniAppSingleManager != null) {
            miniAppSingleManager.setIsError(true);
        }
    }

    @Override
    public BaseMiniWebviewFragment getWebFragment() {
        return mFragment;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getHomeUrl() {
        return mHomeUrl;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideMiniKeyBoard() {
        hideKeyBoard();
    }

    @Override
    public void setPopFragmentVisible() {
        framePop.setVisibility(View.VISIBLE);
    }

    @Override
    public MiniAppSingleManager getMiniSingleManager() {
        return miniAppSingleManager;
    }

    @Override
    public void pushEvent(String event) {
        mFragment.pushEvent("onPageShow");
    }

    @Override
    public boolean isShowHome() {
        return isShowHome;
    }

    @Override
    public BaseMiniWebviewFragment createHomeUrlFragment(String homeUrl, String wording, String goback, String viewInfo, int naviStyle, MiniAppInterface miniAppInterface) {
        BaseMiniWebviewFragment fragment = MiniWebviewFragment.newInstance(homeUrl, wording, goback, viewInfo, naviStyle, miniAppInterface);
        fragment.setSmallAppInfo(appId, appName, appIcon);
        return fragment;
    }

    @Override
    public BaseMiniWebviewFragment createHomeUrlFragment(String homeUrl, int naviStyle, MiniAppInterface miniAppInterface) {
        BaseMiniWebviewFragment fragment = MiniWebviewFragment.newInstance(homeUrl, naviStyle, miniAppInterface);
        fragment.setSmallAppInfo(appId, appName, appIcon);
        return fragment;
    }

    @Override
    public void showMiniProgressDialog() {
        showLoading();
    }

    @Override
    public void hideMiniProgressDialog() {
        hideLoading();
    }

    @Override
    public Stack<BaseMiniWebviewFragment> getCurrentStack() {
        return miniAppSingleManager.currentStack;
    }

    @Override
    public void setCurrentStack(Stack<BaseMiniWebviewFragment> currentStack) {
        miniAppSingleManager.currentStack = currentStack;
    }

    @Override
    public void setMiniTitleVisible(final int legoType) {
        if (isFinished()) return;

        switch (legoType) {
            case 0:
                mRlMiniTitle.setVisibility(View.VISIBLE);
                miniRightMenu.setVisibility(View.GONE);
                break;

            case 1:
                if (CollectionsUtil.isNotEmpty(MiniStackManager.mCurrentStack) && MiniStackManager.mCurrentStack.size() == 1) {
                    mRlMiniTitle.setVisibility(View.GONE);
                    miniRightMenu.setVisibility(View.VISIBLE);
                } else {
                    mRlMiniTitle.setVisibility(View.GONE);
                    miniRightMenu.setVisibility(View.GONE);
                }
                break;

            case 2:
                mRlMiniTitle.setVisibility(View.GONE);
                miniRightMenu.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private void registBroadCast() {
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mini_action_type");
        // From API 33 the receiver must declare its export state. The flag
        // Context.RECEIVER_NOT_EXPORTED lets only this app's broadcasts reach it; below API 33
        // the manifest's signature permission, which only this app holds, does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Dispatches on the int extra "mini_action_type". A missing value reads as -1 and, like type
     * 4, falls to the default branch, which reads a MiniPopBean from "actionBean".
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int type = bundle.getInt("mini_action_type", -1);
                switch (type) {
                    // Types 0 to 3 open the pop fragment with the same index.
                    case 0:
                        if (miniAppSingleManager != null) {
                            miniAppSingleManager.showPopFragment(0);
                        }
                        break;
                    case 1:
                        if (miniAppSingleManager != null) {
                            miniAppSingleManager.showPopFragment(1);
                        }
                        break;
                    case 2:
                        if (miniAppSingleManager != null) {
                            miniAppSingleManager.showPopFragment(2);
                        }
                        break;
                    case 3:
                        if (miniAppSingleManager != null) {
                            miniAppSingleManager.showPopFragment(3);
                        }
                        break;
                    case 5:
                        boolean isInDesk = bundle.getBoolean("icon_in_desk");
                        // The success toast appears only when icon_in_desk is true on API 28 or
                        // higher.
                        if (isInDesk && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            com.belrebex.minisinglesdk.utils.ToastUtil.show(MiniAppActivity.this, "添加桌面成功");
                        }
                        break;
                    case 6:
                        if (miniAppSingleManager != null) {
                            miniAppSingleManager.showAddInDeskDialog();
                        }
                        break;
                    case 7:
                        reloadMini();
                        break;
                    case 8:
                        String curUrl = getRelativePath();
                        MiniAppUtils.share(appName, "邀请您使用" + appName, appIcon, appId, curUrl, param, MiniAppActivity.this);
                        break;
                    default:
                        MiniPopBean bean = (MiniPopBean) bundle.getSerializable("actionBean");
                        String action = bean.action;
                        if (!TextUtils.isEmpty(action)) {
                            // Actions starting with "native" go to the page unchanged, actions
                            // starting with "http" (https included) are wrapped, and any other
                            // action is ignored.
                            if (action.startsWith("native")) {
                                if (getWebFragment() != null)
                                    getWebFragment().handlerUrl(action);
                            } else if (action.startsWith("http")) {
                                action = "native://openExternal?data={\"url\":\"" + action + "\"}";
                                if (getWebFragment() != null)
                                    getWebFragment().handlerUrl(action);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Only MiniWebviewFragment pages have Wi-Fi state to clear; other pages are left alone.
     */
    public void cancelWifiChange() {
        if (mFragment instanceof MiniWebviewFragment) {
            ((MiniWebviewFragment) mFragment).clearWifistate();
        }
    }

    @Override
    protected void onDestroy() {
        downloadHelperCancel();
        if (miniNewSelfPopWindow != null) {
            miniNewSelfPopWindow = null;
        }
        if (popWindow != null) {
            popWindow = null;
        }
        super.onDestroy();
        sRunningCount--;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        mHandler.removeMessages(0);
        if (miniAppSingleManager == null) {
            miniAppSingleManager = new MiniAppSingleManager(this);
        }

        if (castScreenHelper != null) {
            castScreenHelper.destroy();
        }

        miniAppSingleManager.onDestroy();
    }

    @Override
    public void onEventMainThread(EventLogout event) {
        if (mFragment != null) {
            mFragment.onEvent("onLogout");
        }
        super.onEventMainThread(event);
    }

    private void downloadHelperCancel() {
    }

    /**
     * 替换url中的ip
     * @param url url
     * @return 替换后结果
     */
    private String replaceIp(String url) {
        return IpReplaceUtils.replaceUrls(url);
    }


    /**
     * The two concrete launch targets; startActivity picks HWActivity when the device check in
     * CommonUtils passes, and both only forward onActivityResult.
     */
    public static class NormalActivity extends MiniAppActivity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static class HWActivity extends MiniAppActivity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
