/*
 * Waiting-room screen: a WebView that shows a page whose URL comes from the presenter, plus a
 * half-time container, both inside a root view that is reused. The presenter is created in
 * newInstance, or lazily in onCreateView, and receives the onCreate, onCreateView and onDestroy
 * calls. It drives the screen through loadWaitingRoomPage and the two visibility setters. A tap on
 * the main container, or a short tap on the WebView, asks the presenter to show or hide the
 * toolbar. onDestroy removes and destroys the WebView and drops the root, so a later onCreateView
 * inflates everything again.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.presenter.WaitingRoomPresenter;
import com.huawei.hwmconf.presentation.view.WaitingRoomView;
import com.huawei.hwmconf.presentation.view.component.DiagnosableWebViewClient;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

/**
 * 等候中界面
 */
public class WaitingRoomFragment extends BaseFragment implements WaitingRoomView, View.OnClickListener {

    private static final String TAG = WaitingRoomFragment.class.getSimpleName();
    private WaitingRoomPresenter mWaitingRoomPresenter;
    private FrameLayout mWaitingRoomContainer;
    private View mMainContainer;

    /**
     * Cached root view; while it is non-null, onCreateView returns it without inflating or
     * building a new WebView.
     */
    private View mParent;
    private WebView mWaitingRoomPage;

    /**
     * The presenter is attached right away so that onCreate can forward to it.
     */
    public static WaitingRoomFragment newInstance() {
        WaitingRoomFragment waitingRoomFragment = new WaitingRoomFragment();
        waitingRoomFragment.setPresenter();
        return waitingRoomFragment;
    }

    private RelativeLayout mHalfTimeContainer;

    public WaitingRoomFragment() {
        HCLog.i(TAG, " new WaitingRoomFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onCreate(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView start ");
        setIsPositionChanged(-1);
        // Views are built only on the first call, or after onDestroy has cleared mParent.
        if (mParent == null) {
            mParent = inflater.inflate(R.layout.hwmconf_fragment_waiting_room_layout, container, false);
            mWaitingRoomContainer = mParent.findViewById(R.id.waiting_room_container);
            mMainContainer = mParent.findViewById(R.id.main_container);
            mMainContainer.setOnClickListener(this);
            mWaitingRoomPage = initWebView();
            mWaitingRoomPage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The touch listener returns false, so the WebView still receives every event for
            // scrolling and links.
            mWaitingRoomPage.setOnTouchListener(mTouchListener);
            mWaitingRoomContainer.addView(mWaitingRoomPage);
            mWaitingRoomPage.setVisibility(View.VISIBLE);
            mHalfTimeContainer = mParent.findViewById(R.id.half_time_container);
        }
        // The rotation is only logged here.
        int rotation = LayoutUtil.getRotation(getActivity());
        HCLog.i(TAG, "rotation: " + rotation);

        // The presenter can be null after clearData, or when the framework recreates the fragment
        // through the no-arg constructor instead of newInstance.
        if (mWaitingRoomPresenter == null) {
            setPresenter();
        }
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onCreateView();
        }
        return mParent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onDestroy();
        }
        // The WebView is removed from its container before stopLoading and destroy. mParent is
        // cleared only in this branch, so the next onCreateView rebuilds the whole view tree.
        if (mWaitingRoomPage != null) {
            if (mWaitingRoomContainer != null) {
                mWaitingRoomContainer.removeView(mWaitingRoomPage);
            }
            mWaitingRoomPage.stopLoading();
            mWaitingRoomPage.destroy();
            mWaitingRoomPage = null;
            mParent = null;
        }
    }

    @Override
    public void restoreView() {
        HCLog.d(TAG, " restoreView do nothing ");
    }

    /**
     * Replaces any existing presenter with a new one bound to this view.
     */
    public void setPresenter() {
        mWaitingRoomPresenter = new WaitingRoomPresenter(this);
    }

    @Override
    public void startMultiStreamScanRequest() {
        HCLog.d(TAG, " startMultiStreamScanRequest do nothing ");
    }

    /**
     * Drops the presenter; lifecycle calls and taps skip it until onCreateView creates a new one.
     */
    public void clearData() {
        mWaitingRoomPresenter = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_container) {
            if(mWaitingRoomPresenter != null) {
                mWaitingRoomPresenter.showOrHideToolbar();
            }
        }
    }

    private WebView initWebView() {
        // Built with the application context instead of the activity. File and content access are
        // off, JavaScript and DOM storage are on, and nothing is cached.
        WebView webView = new WebView(Utils.getApp());
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        // The mixed-content setting exists only from API 21, so on older devices it is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.hwmconf_color_normal_two));
        // When a page finishes loading, the client makes the WebView visible.
        DiagnosableWebViewClient client = new DiagnosableWebViewClient();
        client.setListener(new DiagnosableWebViewClient.Listener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                HCLog.i(TAG, " onPageFinished ");
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(client);
        return webView;
    }

    /**
     * Tells a tap from a drag by how far the finger moved between down and up. For example, down
     * at (100,200) and up at (105,209) gives dx 5 and dy 9, both under 10, so it counts as a tap.
     * Up at (100,215) gives dy 15, so it does not.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        /**
         * 点击手指松下位移的最小值
         */
        private static final float CLICK_DRAG_TOLERANCE = 10;
        private float downRawX, downRawY;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();

                    float upDX = upRawX - downRawX;
                    float upDY = upRawY - downRawY;
                    if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // 单击行为
                        if(mWaitingRoomPresenter != null) {
                            mWaitingRoomPresenter.showOrHideToolbar();
                        }
                    }
                    break;
                default:
                    break;
            }
            // The event is never consumed, so this listener does not block the WebView's own
            // handling.
            return false;
        }
    };

    @Override
    public void loadWaitingRoomPage(String url) {
        // Does nothing once onDestroy has destroyed the WebView.
        if (mWaitingRoomPage != null) {
            mWaitingRoomPage.loadUrl(url);
        }
    }

    @Override
    public void setWaitingRoomPageVisibility(int visibility) {
        // Does nothing before the views are built; the same holds for setHalfTimePageVisibility
        // below.
        if (mWaitingRoomContainer != null) {
            mWaitingRoomContainer.setVisibility(visibility);
        }
    }

    @Override
    public void setHalfTimePageVisibility(int visibility) {
        if (mHalfTimeContainer != null) {
            mHalfTimeContainer.setVisibility(visibility);
        }
    }
}
