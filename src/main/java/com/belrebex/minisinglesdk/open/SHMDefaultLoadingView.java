/*
 * Shows a mini-app's icon, name and loading percentage, and animates a dot indicator while
 * loading. startLoading and stopLoading only post messages to a main-looper Handler, which steps
 * the dots every 200 ms until told to stop. The other callbacks write to the inflated views
 * directly.
 */
package com.belrebex.minisinglesdk.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.utils.ImageUtils;
import com.belrebex.minisinglesdk.widget.DotLoadingView;

public class SHMDefaultLoadingView extends FrameLayout implements SHMMiniAppLoadingInterface {

    private TextView mTvProgress;
    private TextView mTvAppName;
    private ImageView mIvIcon;
    private DotLoadingView mDotLoadingView;
    /**
     * Kept so onLoadAppInfo can hand it to ImageUtils when loading the icon.
     */
    private Context mContext;

    public SHMDefaultLoadingView(Context context) {
        super(context);
        this.mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.shm_default_loading_view, this);
        mIvIcon = inflate.findViewById(R.id.sdv_icon);
        mTvAppName = inflate.findViewById(R.id.tv_app_name);
        mDotLoadingView = inflate.findViewById(R.id.dlv_loading);
        mTvProgress = inflate.findViewById(R.id.tv_progress);
    }

    @Override
    public void startLoading() {
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void stopLoading() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadAppInfo(String appName, String appLogoUrl) {
        // With a null or empty URL the icon is left as it was; the name is still set.
        if(!TextUtils.isEmpty(appLogoUrl)){
            ImageUtils.setImageUrl(mContext,appLogoUrl , mIvIcon);
        }
        mTvAppName.setText(appName);
    }

    @Override
    public void onLoadingProgress(int progress) {
        // Touches the view directly, so callers must be on the main thread; for example, a
        // progress of 42 ends the text with 42%.
        mTvProgress.setText("加载中，请耐心等待 " + progress + "%");
    }

    // 0: advance the dot animation and reschedule every 200ms; 1: stop it
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dropping queued ticks first keeps a single pending tick, even if
                    // startLoading is called repeatedly.
                    mHandler.removeMessages(0);
                    if (mDotLoadingView != null) {
                        mDotLoadingView.setDarkDotIndex();
                    }
                    // The tick reposts itself, so the animation runs until a message 1 arrives;
                    // stopLoading must be called or it keeps ticking.
                    mHandler.sendEmptyMessageDelayed(0, 200);
                    break;

                case 1:
                    // Messages run in order on the main thread, so a stop posted after
                    // startLoading leaves no tick queued.
                    mHandler.removeMessages(0);
                    break;
            }
        }
    };
}
