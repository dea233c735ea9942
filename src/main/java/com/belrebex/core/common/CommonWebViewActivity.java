/*
 * Shows a web page in a fragment whose class is picked by a stored browser setting and the URL's
 * options. Each static starter builds its intent with createIntentByUrl and adds extras. onCreate
 * reads those extras, lets query parameters in the URL override or add options, and configures the
 * fragment before and after adding it. The activity shares EventBus traffic with online-edit
 * screens: a back press with no page history either finishes or sends an EventForSecond leave
 * request, which returns to onEventMainThread. onDestroy posts EventForControl(5) unless the leave
 * was user-driven, then posts any event named by finishOperation.
 */
package com.belrebex.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.core.eventbus.EventForControl;
import com.belrebex.core.eventbus.EventForSecond;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.eventbus.OnlineEditInterface;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.biz.castscreen.CastScreenHelper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import de.greenrobot.event.EventBus;

/**
 * 展示web的页面
 */
@RouterUri(path = "/app/commonWebViewActivity")
public class CommonWebViewActivity extends ScreenShotActivity implements OnlineEditInterface {
    /**
     * Assigned by getWebViewFragment in onCreate. It is later read by onBackPressed,
     * onActivityResult and the cast-screen URL callback.
     */
    private RootWebViewFragment mWebviewFragment;
    //结束时通知台账数据变更
    public static final String NOTIFY_WORK_ANNO = "notifyworkanno";
    //在线编辑：成员方
    public static final int BIZ_CODE_ONLINE_EDIT_BY_MEMBER = 1;
    //在线编辑：主持方
    public static final int BIZ_CODE_ONLINE_EDIT_BY_HOST = 2;
    //结束时发送刷新事件
    public static final String FINISH_REFRESH = "refresh";

    /**
     * Read from the bizCode extra; 0 by default. The value 1 selects the member text and 2 the
     * host text, and either one turns a back press into a leave request.
     */
    private int bizCode;
    /**
     * Becomes true only on a user-driven leave; while it stays false, onDestroy posts
     * EventForControl(5).
     */
    private boolean finishByUser = false;
    /**
     * Only NOTIFY_WORK_ANNO and FINISH_REFRESH cause an event in onDestroy; other values are
     * ignored.
     */
    private String finishOperation;

    /**
     * Created once by setCastScreenFloatView and destroyed in onDestroy.
     */
    private CastScreenHelper castScreenHelper;

    /**
     * Starters that leave out the flags get onCreate's defaults: cookies off and sharing on.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = createIntentByUrl(context, url);
        context.startActivity(intent);
    }

    /**
     * The invoice value reaches the fragment through setInvoice; it defaults to 0 when absent.
     */
    public static void startInvoiceActivity(Context context, String url, int invoice) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("invoice", invoice);
        context.startActivity(intent);
    }

    /**
     * Passes uniqueId on to the fragment, and the result comes back to the caller under
     * requestCode.
     */
    public static void startActivityFromCollection(Activity context, String url, String uniqueId, int requestCode) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("uniqueId", uniqueId);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context, String url, boolean isCookie) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", isCookie);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, boolean isCookie, boolean isShare) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", isCookie);
        intent.putExtra("isShare", isShare);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, boolean isCookie, boolean isShare, long orgId, String finishAction) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", isCookie);
        intent.putExtra("isShare", isShare);
        intent.putExtra("orgId", orgId);
        intent.putExtra("finishOperation", finishAction);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * A non-empty token here takes precedence over one generated from tokenType=4, and isPost is
     * passed along with it to setWebToken.
     */
    public static void startTokenActivity(Context context, String url, String token, boolean isPost, String appId, long orgId, String finishOperation, boolean isCookie) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("token", token);
        intent.putExtra("isCookie", isCookie);
        intent.putExtra("isShare", false);
        intent.putExtra("isPost", isPost);
        intent.putExtra("appId", appId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("finishOperation", finishOperation);
        context.startActivity(intent);
    }


    /**
     * Organisation-scoped starters force cookies on and sharing off.
     */
    public static void startActivity(Context context, String url, long orgId) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, long orgId, String finishOperation) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("orgId", orgId);
        intent.putExtra("finishOperation", finishOperation);
        context.startActivity(intent);
    }

    /**
     * Carries an appId, which is handed to the fragment through setAppId.
     */
    public static void startAppActivity(Context context, String url, String appId) {
        Intent intent = createIntentByUrl(context, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, String url, long orgId, int requestCode) {
        Intent intent = createIntentByUrl(activity, url);
        intent.putExtra("isCookie", true);
        intent.putExtra("isShare", false);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the url extra; every starter adds its own options to this intent.
     */
    private static Intent createIntentByUrl(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any early return; onDestroy unregisters, and it still runs when the
        // activity finishes because the url is empty.
        EventBus.getDefault().register(this);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        String url = "";
        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            bizCode = intent.getIntExtra("bizCode", 0);
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        url = IpReplaceUtils.replaceUrls(url);
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "http://" + url;
        }
        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        // Sharing defaults to on and cookies to off when the extras are absent.
        boolean isShare = getIntent().getBooleanExtra("isShare", true);
        boolean isH5Navibar = false;
        int height = 0;
        boolean showNavibar = true;
        String color = "";
        boolean isWatermark = false;
        int sm_loading = 0;
        String token = "";
        Uri uri = Uri.parse(url);
        if (null != uri) {
            // share=false or share=true overrides the extra; any other value leaves it unchanged.
            String shared = uri.getQueryParameter("share");
            if (!TextUtils.isEmpty(shared)) {
                if ("false".equals(shared)) {
                    isShare = false;
                } else if ("true".equals(shared)) {
                    isShare = true;
                }
            }
            // cookieEnable can only switch cookies on, never off.
            String cookieEnable = uri.getQueryParameter("cookieEnable");
            if (!TextUtils.isEmpty(cookieEnable)) {
                if ("true".equals(cookieEnable)) {
                    isCookie = true;
                }
            }
            // navibar=h5 selects the no-title fragment, and navibar=hide hides the top bar.
            String navibar = uri.getQueryParameter("navibar");
            if (!TextUtils.isEmpty(navibar)) {
                if ("h5".equals(navibar)) {
                    isH5Navibar = true;
                }
                if ("hide".equals(navibar)) {
                    showNavibar = false;
                }
            }
            // A height that does not parse as an integer is ignored and stays 0. The value is used
            // only as the title height of the no-title fragment.
            String height1 = uri.getQueryParameter("height");
            if (!TextUtils.isEmpty(height1)) {
                try {
                    height = Integer.valueOf(height1);
                } catch (Exception e) {
                }
            }
            // navicolor is given without its '#': navicolor=ff0000 becomes the title colour
            // "#ff0000".
            color = uri.getQueryParameter("navicolor");
            String watermark = uri.getQueryParameter("watermark");

            if (!TextUtils.isEmpty(watermark)) {
                // Only the exact value "1" turns the watermark on.
                if ("1".equals(watermark)) {
                    isWatermark = true;
                }
            }
            String tokenType = uri.getQueryParameter("tokenType");
            if (!TextUtils.isEmpty(tokenType)) {
                // tokenType=4 builds a JSON token for the current organisation; a token passed as
                // an extra still wins below.
                if ("4".equals(tokenType)) {
                    token = AccountManager.getInstance().getJsonToken("", 0L, 0L, AccountManager.getInstance().getCurrentOrgId(), null);
                }
            }
            String sm_loading_str = uri.getQueryParameter("sm_loading");

            // Values other than "1" or "2" leave the loading style at 0.
            if (!TextUtils.isEmpty(sm_loading_str)) {
                if ("1".equals(sm_loading_str)) {
                    sm_loading = 1;
                } else if ("2".equals(sm_loading_str)) {
                    sm_loading = 2;
                }
            }
        }
        // A native URL forces cookies on, whatever the extras and query parameters said.
        if (AppCommonUtils.isNativeUrl(url)) {
            //原生url由客户端cookie鉴权
            isCookie = true;
        }
        setContentView(R.layout.common_webview_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This must run before the setters below, since they all dereference mWebviewFragment.
        getWebViewFragment(isH5Navibar, url, height);

        if (!TextUtils.isEmpty(color)) {
            mWebviewFragment.setTitleColor("#" + color);
        }
        mWebviewFragment.setWaterMark(isWatermark);
        mWebviewFragment.setShowTopBar(showNavibar);
        mWebviewFragment.setGif(sm_loading);
        mWebviewFragment.setInvoice(getIntent().getIntExtra("invoice", 0));
        // The fragment is added with the options set so far; title, organisation, cookie, share,
        // appId and token are set on the same instance right after the commit.
        fragmentTransaction.add(R.id.common_webview_fragment, mWebviewFragment);
        fragmentTransaction.commit();

        if (!TextUtils.isEmpty(title)) {//标题
            mWebviewFragment.setTitle(title);
        }
        String uniqueId = getIntent().getStringExtra("uniqueId");
        mWebviewFragment.setUniqueId(uniqueId);
        long orgId = getIntent().getLongExtra("orgId", 0L);
        mWebviewFragment.setOrgId(orgId);
        mWebviewFragment.setCookieEnable(isCookie);
        mWebviewFragment.setShareEnable(isShare);
        mWebviewFragment.setAppId(getIntent().getStringExtra("appId"));

        String webToken = getIntent().getStringExtra("token");
        // Precedence for the token: the token extra first, then the token built from tokenType=4,
        // otherwise empty.
        if (TextUtils.isEmpty(webToken)) {
            webToken = token;
        }
        boolean isPost = getIntent().getBooleanExtra("isPost", false);
        mWebviewFragment.setWebToken(webToken,isPost);

        finishOperation = getIntent().getStringExtra("finishOperation");

        // Starts the cast-screen entrance once the fragment exists, so the resource callback can
        // return its URL.
        setCastScreenFloatView();

        // With simple class name S and URL U, the dot becomes APP#PAGE#ENTER#S#U; the upper-case
        // PAGE is kept because replace is case-sensitive.
        AnalyticsManager.getInstance().sendAnalyticsDot("APP#PAGE#ENTER#page#url".replace("page", getSimpleClassName()).replace("url", url));
    }

    private void setCastScreenFloatView() {
        // Only one helper is made. Its callback supplies the fragment's current URL, or null when
        // there is no fragment.
        if (null == castScreenHelper) {
            castScreenHelper = new CastScreenHelper(this);
            castScreenHelper.setResourceCallback(() -> {
                if (null == mWebviewFragment) {
                    return null;
                } else {
                    return mWebviewFragment.getUrl();
                }
            });
            castScreenHelper.showFloatEntrance(2);
        }
    }


    /**
     * Two flags choose among four fragment classes. The set_browser preference, true by default,
     * picks the X5 variants, and isNewFeature, set from navibar=h5, picks the no-title ones.
     */
    private void getWebViewFragment(boolean isNewFeature, String url, int titleHeight) {
        boolean useX5 = SharePrefsManager.getCommonInstance().getBoolean("set_browser", true);

        if (isNewFeature) {
            if (useX5) {
                mWebviewFragment = NotitleWebViewX5Fragment.newInstance(url);
            } else {
                mWebviewFragment = NoTitleWebviewFragment.newInstance(url);
            }
            // Title height is applied only to the no-title fragments, so the height parameter does
            // nothing for the common ones.
            if (mWebviewFragment instanceof NotitleWebViewX5Fragment) {
                ((NotitleWebViewX5Fragment) mWebviewFragment).setTitleHeight(titleHeight);
            } else {
                ((NoTitleWebviewFragment) mWebviewFragment).setTitleHeight(titleHeight);
            }

        } else {
            if (useX5) {
                mWebviewFragment = CommonWebViewX5Fragment.newInstance(url);
            } else {
                mWebviewFragment = CommonWebviewFragment.newInstance(url);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 4999, 4998 and 4997 are consumed here; every other result is forwarded to
        // the fragment.
        switch (requestCode) {
            case 4999:
                break;
            case 4998:
                break;
            case 4997:
                break;
            default:
                invokeOnActivityResult(mWebviewFragment, requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Only events aimed at this activity and of type 1 are acted on; the others are ignored.
     */
    public void onEventMainThread(EventForSecond eventForSecond) {
        if (!eventForSecond.isTarget(this)) {
            return;
        }
        if (eventForSecond.type == 1) {
            // With a leave dialog, confirming posts EventForControl(5) and marks the finish as
            // user-driven, but does not call finish here. Without a dialog, the activity finishes
            // directly.
            if (eventForSecond.showLeaveDialog) {
                String quitInfo;
                // The host sees the text for ending the session and everyone else the text for
                // quitting it.
                if (bizCode == BIZ_CODE_ONLINE_EDIT_BY_HOST) {
                    quitInfo = getString(R.string.end_online_edit);
                } else {
                    quitInfo = getString(R.string.quit_online_edit);
                }

                ShowDialogUtil.showDialog(this, quitInfo, () -> {
                    finishByUser = true;
                    EventBus.getDefault().post(new EventForControl(5));
                });
            } else {
                finishByUser = true;
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Any finish not marked as user-driven, including a plain back press or finishing on an
        // empty url, posts EventForControl(5).
        if (!finishByUser) {
            EventBus.getDefault().post(new EventForControl(5));
        }
        if (null != castScreenHelper) {
            castScreenHelper.destroy();
        }
        super.onDestroy();

        // The completion event is posted after super.onDestroy and after this activity has
        // unregistered, so it does not receive the event itself.
        if (!TextUtils.isEmpty(finishOperation)) {
            switch (finishOperation) {
                case NOTIFY_WORK_ANNO:
                    EventBus.getDefault().post(new EventWorkDataChanged(38));
                    break;
                case FINISH_REFRESH:
                    EventBus.getDefault().post(new EventRefresh());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment's back() consumes the press while it returns true. In an online-edit
        // session, the leave request is aimed at OnlineEditInterface, which this class implements,
        // so it returns to onEventMainThread.
        if (!mWebviewFragment.back()) {
            if (bizCode == BIZ_CODE_ONLINE_EDIT_BY_MEMBER || bizCode == BIZ_CODE_ONLINE_EDIT_BY_HOST) {
                EventBus.getDefault().post(new EventForSecond(1, new Class[]{OnlineEditInterface.class}));
            } else {
                finish();
            }
        }
    }

}
