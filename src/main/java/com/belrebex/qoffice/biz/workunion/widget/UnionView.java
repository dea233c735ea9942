package com.belrebex.qoffice.biz.workunion.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CookieUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.ResponeUtil;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.push.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.report.idealrecorder.utils.Log;
import com.belrebex.qoffice.biz.workunion.WorkUnionApiWrapper;
import com.belrebex.uban.Constants;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Floating union bar that can be dragged vertically; tapping it opens a detail panel holding a web
 * page for the current business type and id.
 */
public class UnionView extends RelativeLayout {

    private int colorDark;
    private int colorCaution;

    private View mRlRoot;
    private View mLlUnionContainer;
    private View mLlDetailContainer;
    private FontIcon mFiIcon;
    private TextView mTvDesc;
    private TextView mTvNum;

    private int barLeft;
    private int barRight ;
    /**
     * -1 marks that the bar has never been dragged, so its layout position is left alone when the
     * panel closes.
     */
    private int barTop = -1;
    private int barBottom = -1;
    private float downY ;
    private boolean isDrag = false;
    private View mFiClose;
    private View mViewBg;

    protected SchemaController mSchemaController;
    protected ProxyWebview mProxyWebview;
    private WebView mWebView;
    private int bizType;
    private String bizId;
    /**
     * The first placeholder takes the business type and the second the business id.
     */
    private String unionUrl=Constants.URL_FILE+"api/business-bridge/#/mobile/%s/%s";
    private WebViewClient mWebClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading native-scheme links itself.
            return handlerUrl(url);
        }
    };

    public UnionView(Context context) {
        this(context,null);
    }

    public UnionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        colorDark=getResources().getColor(R.color.c_dark);
        colorCaution=getResources().getColor(com.belrebex.mail.R.color.c_caution);

        inflate(getContext(), com.belrebex.uban.R.layout.layout_union_view,this);

        mRlRoot=findViewById(com.belrebex.hwm.R.id.rl_root);
        mLlUnionContainer=findViewById(com.belrebex.uban.R.id.ll_union_container);
        mLlDetailContainer=findViewById(com.belrebex.uban.R.id.ll_detail_container);
        mFiIcon=findViewById(com.belrebex.hwm.R.id.fi_icon);
        mTvDesc=findViewById(com.belrebex.hwm.R.id.tv_desc);
        mTvNum=findViewById(com.belrebex.hwm.R.id.tv_num);
        mViewBg=findViewById(com.belrebex.uban.R.id.view_bg);
        mFiClose=findViewById(com.belrebex.hwm.R.id.fi_close);

        mLlUnionContainer.setOnClickListener(v -> {
            mLlUnionContainer.setVisibility(GONE);
            mLlDetailContainer.setVisibility(VISIBLE);
            mViewBg.setVisibility(VISIBLE);
        });
        mViewBg.setOnClickListener(v -> {
            mLlUnionContainer.setVisibility(VISIBLE);
            // Posted so the saved drag position is applied after the visibility change causes a
            // new layout, which would otherwise reset the bar to its layout position.
            mLlUnionContainer.post(() -> {
                if (barTop != -1) {
                    mLlUnionContainer.layout(mLlUnionContainer.getLeft(), barTop, mLlUnionContainer.getRight(), barBottom);
                }
            });
            mLlDetailContainer.setVisibility(GONE);
            mViewBg.setVisibility(GONE);
        });
        // The close icon does the same as tapping the background.
        mFiClose.setOnClickListener(v -> {
            mLlUnionContainer.setVisibility(VISIBLE);
            mLlUnionContainer.post(() -> {
                if (barTop != -1) {
                    mLlUnionContainer.layout(mLlUnionContainer.getLeft(), barTop, mLlUnionContainer.getRight(), barBottom);
                }
            });
            mLlDetailContainer.setVisibility(GONE);
            mViewBg.setVisibility(GONE);
        });
        mLlUnionContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        barLeft = mLlUnionContainer.getLeft();
                        barRight = mLlUnionContainer.getRight();
                        barTop = mLlUnionContainer.getTop();
                        barBottom = mLlUnionContainer.getBottom();
                        downY = motionEvent.getY();
                        isDrag=false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dis = motionEvent.getY() - downY;
                        // Moves under 10 px count as part of a tap, so the click listener still
                        // fires.
                        if (Math.abs(dis) < 10) { // 10 是区分点击和拖动的阈值
                            return false;
                        }
                        // A move that would push the bar past the parent's top or bottom is
                        // ignored, keeping it fully inside this view.
                        if (barTop + dis < 0 || barBottom + dis > getHeight()) {
                            return false;
                        }
                        // downY is not reset, so later moves keep measuring from the press point
                        // while barTop keeps adding; dis is relative to the press, not the last
                        // move.
                        barTop = (int) (barTop + dis);
                        barBottom = (int) (barBottom + dis);
                        mLlUnionContainer.layout(barLeft, barTop, barRight, barBottom);
                        isDrag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Consuming the release after a drag keeps the click listener from opening
                        // the panel.
                        if (isDrag){
                            return true;
                        }
                }
                return false;
            }
        });

        // The proxy wraps this web view, and the schema controller is built on the proxy later in
        // requestWorkUnion.
        mWebView = (WebView) findViewById(com.belrebex.uban.R.id.web_view);
        mWebView.setWebViewClient(mWebClient);
        mProxyWebview = new ProxyWebview(mWebView);

        //设置不用系统滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true);
        // The size and path only matter if app cache is switched on; it is off here and pages load
        // without cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCachePath(getContext().getCacheDir().getPath());

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 支持定位
        settings.setGeolocationEnabled(true);

        //在UA后追加标识
        settings.setUserAgentString(settings.getUserAgentString() + " caiyun");

         settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        //隐藏右下角放大按钮
        settings.setDisplayZoomControls(false);

    }

    /**
     * Builds the cookies the page reads to identify the user, then injects them for the given url.
     */
    protected void insertCookie(String url){
        HashMap<String, String> params = new HashMap<>();
        String userId = AccountManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", "" + userId);
        }

        String phone = AccountManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // The phone number is only sent to urls that AppCommonUtils treats as native.
            if (AppCommonUtils.isNativeUrl(url)) {
                params.put("mobile", phone);
            }
        }

        // The same time value is used to create the token and as the timeStamp cookie so the two
        // match.
        long now = AccountManager.getInstance().getNowTime();
        String token = AccountManager.getInstance().getHttpToken(now);
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        long oId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        // An org id of 0 means none is set, so no cookie is added.
        if (oId != 0){
            params.put("orgId", oId+"");
        }

        params.put("timeStamp", now + "");

        params.put("appversion", "Android_1.3.8");
        params.put("sysversion", android.os.Build.VERSION.RELEASE);
        params.put("orgType", "" + Constants.APP_TYPE);
        params.put("deviceId", CommonUtils.getImei(getContext()));
        params.put("account", AccountManager.getInstance().getMainAccount());
        try {
            // The name is URL-encoded so non-ASCII names fit in a cookie value.
            params.put("username", URLEncoder.encode(AccountManager.getInstance().getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        CookieUtil.injectX5Cookie(getContext(), url, params);
    }

    /**
     * Shows the bar only when the server says the user has a union and returns no message; a
     * non-empty message is toasted and the bar stays as it was.
     */
    public void requestWorkUnion(FragmentActivity context, CompositeDisposable cd, Long orgId, Integer bizType, String bizId){
        // Built once on first use, since handlerUrl needs it before any native link can be
        // handled.
        if (mSchemaController==null){
            mSchemaController=new SchemaController(context,mProxyWebview);
        }
        this.bizType=bizType;
        this.bizId=bizId;
        // For example, type 3 and id "abc" fill the template's two placeholders as
        // .../mobile/3/abc.
        String url=String.format(unionUrl,bizType,bizId);
        cd.add(WorkUnionApiWrapper.getInstance().getWorkUnionNum(orgId,bizType,bizId)
                .compose(TransformUtils.taskSchedule())
                .subscribe(result -> {
                    if (result.getFirst().get()){
                        String msg=result.getThird().get();
                        if (TextUtils.isEmpty(msg)){
                            mRlRoot.setVisibility(VISIBLE);
                            int num=result.getSecond().get();
                            // With no unread items the bar is drawn in the dark colour and the
                            // count is hidden; otherwise it uses the caution colour and shows the
                            // count.
                            if (num==0){
                                mFiIcon.setTextColor(colorDark);
                                mTvDesc.setTextColor(colorDark);
                                mTvNum.setVisibility(GONE);
                            }else {
                                mFiIcon.setTextColor(colorCaution);
                                mTvDesc.setTextColor(colorCaution);
                                mTvNum.setVisibility(VISIBLE);
                                mTvNum.setText(num+"");
                            }
                            // Cookies are set before every load or reload so the page sees the
                            // current token.
                            insertCookie(url);
                            Log.d("tag","#### url:"+mWebView.getUrl());
                            // A new url is loaded; a call for the url already open reloads that
                            // page.
                            if (!url.equals(mWebView.getUrl())){
                                mWebView.loadUrl(url);
                            }else {
                                mWebView.reload();
                            }
                        }else {
                            ToastUtil.show(getContext(),msg);
                        }
                    }
                },e -> {
                    //网络请求失败不显示
                }));
    }

    public void hidden(){
        mRlRoot.setVisibility(GONE);
    }

    protected boolean handlerUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            if ("native".equals(uri.getScheme())) {
                String schemeType = uri.getHost();
                String callback = uri.getQueryParameter("callback");
                String data = uri.getQueryParameter("data");
                // A native link without a host is swallowed without calling any handler.
                if (TextUtils.isEmpty(schemeType)) {
                    return true;
                }

                if (callback == null) {
                    callback = "";
                }
                if (data == null) {
                    data = "";
                }

                if (mSchemaController.contains(schemeType)) {
                    // Async handlers answer the page themselves; for sync ones the return value is
                    // sent back to the callback here.
                    if (mSchemaController.isAsync(schemeType)) {
                        mSchemaController.onSchemaCall(callback, schemeType, data);
                    } else {
                        Object o = mSchemaController.onSchemaCall(callback, schemeType, data);
                        ResponeUtil.callJsNew(mProxyWebview, callback, o);
                    }

                }
                return true;
            }
        } catch (Exception ignored) {

        }

        // Parse failures and non-native links fall through to false so the web view loads them
        // normally.
        return false;

    }
}
