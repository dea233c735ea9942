/*
 * Shows a short chat popup with the sender name, an optional chairman or panelist badge, and the
 * message text. Each accepted message shows the popup and restarts a five-second hide timer, run
 * by one Handler and one shared hideTask. Messages arriving within 200 ms of the previously
 * accepted one are dropped. setBottomChatTipsShow gates whether messages make the popup appear at
 * all. A tap on the popup is forwarded to the Listener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

public class BottomChatTips extends LinearLayout implements View.OnClickListener {

    private static final String TAG = BottomChatTips.class.getSimpleName();

    private RelativeLayout mBottomChatTipsLayout;
    private TextView mBottomChatTipsName;
    private TextView mBottomChatTipsExternal;
    private TextView mBottomChatTipsContent;

    /**
     * Created in each constructor as new Handler(), so it runs hideTask on the Looper of the
     * thread that built the view.
     */
    private Handler mHandler;

    private Listener mTipsListener;

    /**
     * Milliseconds the popup stays visible after the latest accepted message.
     */
    private static final long DELAY_TIME = 5000;

    /**
     * Time of the last accepted message, used by setBottomChatText to throttle bursts.
     */
    private long lastTimeStamp = 0L;

    /**
     * Master switch: while false, messages update the text but never make the popup visible.
     */
    private boolean isShow = false;

    /**
     * One Runnable instance is kept so removeCallbacks can find and cancel the pending hide.
     */
    private Runnable hideTask = () -> setVisibility(GONE);

    public BottomChatTips(@NonNull Context context) {
        super(context);
        mHandler = new Handler();
        init(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler();
        init(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler();
        init(context);
    }

    public BottomChatTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mHandler = new Handler();
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_chat_tips_layout, this, false);
        addView(view);
        mBottomChatTipsLayout = findViewById(R.id.hwmconf_inmeeting_chat_pop);
        mBottomChatTipsName = mBottomChatTipsLayout.findViewById(R.id.conf_chat_tips_name);
        mBottomChatTipsExternal = mBottomChatTipsLayout.findViewById(R.id.conf_chat_tips_external);
        mBottomChatTipsContent = mBottomChatTipsLayout.findViewById(R.id.conf_chat_tips_content);
        mBottomChatTipsLayout.setOnClickListener(this);
    }

    /**
     * Only cancels a pending hide; the popup's visibility is left as it is.
     */
    public void clearSource() {
        mHandler.removeCallbacks(hideTask);
    }

    /**
     * No animation runs here despite the name. Removing the earlier hideTask restarts the timer:
     * messages at 0 s and 3 s keep the popup up until 8 s.
     */
    private void startAnimation() {
        if (!isShow) {
            return;
        }
        mHandler.removeCallbacks(hideTask);
        this.setVisibility(VISIBLE);
        mHandler.postDelayed(hideTask, DELAY_TIME);
    }

    /**
     * Disabling hides the popup at once. Enabling does not show it; the next message will.
     */
    public void setBottomChatTipsShow(boolean isShow) {
        this.isShow = isShow;
        HCLog.i(TAG, "setBottomChatTipsShow " + isShow);
        if (!isShow) {
            this.setVisibility(View.GONE);
        }
    }

    public void setListener(Listener listener) {
        mTipsListener = listener;
    }

    /**
     * The badge is hidden first and shown again only for a chairman or panelist; when both flags
     * are true, the chairman text wins.
     */
    public void setBottomChatText(String name, String content, boolean isChairMan, boolean isPanelist) {
        mBottomChatTipsExternal.setVisibility(View.GONE);
        long timeStamp = System.currentTimeMillis();
        // Throttle: if the last message was at 1000 ms and this one at 1150 ms, the gap of 150 is
        // under 200, so it returns. When the clock reads earlier than lastTimeStamp, the message
        // is accepted and the stamp is reset.
        if (timeStamp - lastTimeStamp < 200L && timeStamp > lastTimeStamp) {
            return;
        }
        lastTimeStamp = timeStamp;

        // Zero means no badge resource was chosen.
        int strRes = 0;
        if (isChairMan) {
            strRes = com.huawei.cloudlink.permission.R.string.hwmconf_is_chairman;
        } else if (isPanelist) {
            strRes = com.huawei.cloudlink.permission.R.string.hwmconf_webinar_panelist;
        }
        if (strRes != 0) {
            mBottomChatTipsExternal.setVisibility(View.VISIBLE);
            mBottomChatTipsExternal.setText(Utils.getResContext().getText(strRes));
        }

        // The name may use 208 dp, minus the badge's current width plus an 8 dp gap when a badge
        // is shown. At density 2 with a 60 px badge: 416 - (60 + 16) = 340 px.
        mBottomChatTipsName.setMaxWidth(DensityUtil.dp2px(208) - ((isChairMan || isPanelist)
            ? mBottomChatTipsExternal.getWidth() + DensityUtil.dp2px(8) : 0));

        if (mBottomChatTipsName != null) {
            mBottomChatTipsName.setText(name);
            TextViewUtil.ellipsizeEmoji(mBottomChatTipsName, name);
        }

        if (mBottomChatTipsContent != null) {
            mBottomChatTipsContent.setText(content);
            TextViewUtil.ellipsizeEmoji(mBottomChatTipsContent, content);
        }

        // Shows the popup and restarts the hide timer only while isShow is true.
        startAnimation();
    }

    /**
     * Moves the popup up while sharing by swapping between two dimension resources for the bottom
     * margin. The cast requires the popup's parent to be a LinearLayout.
     */
    public void updateBottomTipsLayout(boolean isInSharing) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottomChatTipsLayout.getLayoutParams();
        params.bottomMargin = isInSharing ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_58) :
            getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
        mBottomChatTipsLayout.setLayoutParams(params);
    }

    /**
     * Taps are forwarded only when a listener is set and the tapped view is the popup root.
     */
    @Override
    public void onClick(View view) {
        if (mTipsListener == null) {
            return;
        }
        if (view.getId() == R.id.hwmconf_inmeeting_chat_pop) {
            mTipsListener.onClickBottomChatTips();
        }
    }

    public interface Listener {
        void onClickBottomChatTips();
    }
}
