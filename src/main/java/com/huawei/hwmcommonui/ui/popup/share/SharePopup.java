/*
 * Full-screen bottom-sheet popup that lays out share targets in rows of four and animates them in
 * and out. addItems wraps each IShareModel in a ShareItem whose listener runs the optional hook,
 * the model's share action and then dismiss. loadItems turns the shareItems list into rows inside
 * shareBottomLayout. show sizes the window from real display metrics minus any navigation bar, and
 * the overridden showAtLocation starts the enter animations. dismiss works in two passes: the
 * first plays the exit animations, and their end listener sets isHideAnimationEnd and calls
 * dismiss again to close the window.
 */
package com.huawei.hwmcommonui.ui.popup.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

public class SharePopup extends PopupWindow {
    private static final String TAG = SharePopup.class.getSimpleName();

    /**
     * Must be an Activity for show and updateLocation to do anything; it is also the context
     * passed to each model's handleShareAction.
     */
    private Context mContext;

    /**
     * Filled by addItems and read in order by loadItems, four entries per row.
     */
    private List<ShareItem> shareItems = new ArrayList<>();

    private LinearLayout shareContainerLayout; //布局外框

    private LinearLayout shareBottomLayout; //中间链接框

    private Animation showAnimation; // popupwindow显示，中间启动动画
    private Animation hideAnimation; // popuwindow消失，中间消失动画
    private Animation showBgAnimation; // popuwindow显示，背景显示动画
    private Animation hideBgAnimation; // popuwindow消失，背景消失动画
    /**
     * Set only by the exit animation's end listener, so the next dismiss call closes the window
     * instead of replaying the animation; it is reset right after closing.
     */
    private boolean isHideAnimationEnd = false;

    /**
     * Optional; when set, it runs before the share action of whichever item was tapped.
     */
    private SharePopupItemClickHook sharePopupItemClickHook;

    /**
     * Package-private, so instances are created only from inside this package.
     */
    SharePopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setSharePopupItemClickHook(SharePopupItemClickHook sharePopupItemClickHook) {
        this.sharePopupItemClickHook = sharePopupItemClickHook;
    }

    private void init() {
        View sharePopup = LayoutInflater.from(mContext).inflate(R.layout.hwmconf_comui_popupwindow_share, null);

        shareContainerLayout = (LinearLayout) sharePopup.findViewById(R.id.fragment_share_container);
        shareBottomLayout = (LinearLayout) sharePopup.findViewById(R.id.share_bottom_layout);
        // This empty child is added only so that configuration changes reaching the popup's view
        // tree can be turned into updateLocation calls.
        LinearLayout configLayout = new ConfigurationChangedLayout(mContext);
        shareBottomLayout.addView(configLayout);

        // 取消分享按钮
        TextView cancelBtn = (TextView) sharePopup.findViewById(R.id.hwmconf_common_meeting_link_share_cancel);
        // Both the cancel button and the gray area outside the sheet go through the animated
        // dismiss, not straight to the window close.
        cancelBtn.setOnClickListener(view -> dismiss());
        LinearLayout shareGrayArea = (LinearLayout) sharePopup.findViewById(R.id.share_gray_area);
        shareGrayArea.setOnClickListener(view -> dismiss());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the window can take the full real display size that show computes.
        setClippingEnabled(false);
        // A non-null background together with outside touch and focus lets outside taps and the
        // back key close the popup through the overridden dismiss.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(sharePopup);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loadItems();
        isHideAnimationEnd = false;
        initAnimation(mContext);
    }

    @Override
    public void dismiss() {
        // 消失前播放dismiss动画，等动画结束后，回调再调用super.dismiss()
        if (isHideAnimationEnd) {
            super.dismiss();
            // Reset so that the next show followed by dismiss plays the exit animation again.
            isHideAnimationEnd = false;
        } else {
            dismissAnimation();
        }
    }

    /**
     * Each animation keeps its final frame, so the sheet stays off screen and the background stays
     * faded between the end of the exit animation and the actual window close.
     */
    void initAnimation(Context context) {
        showAnimation =
            AnimationUtils
                .loadAnimation(context, R.anim.hwmconf_enter_bottom);
        showAnimation.setFillAfter(true);

        hideAnimation = AnimationUtils
            .loadAnimation(context, R.anim.hwmconf_exit_bottom);
        hideAnimation.setFillAfter(true);

        showBgAnimation =
            AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha);
        showBgAnimation.setFillAfter(true);

        hideBgAnimation =
            AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
        hideBgAnimation.setFillAfter(true);
    }

    private void showAnimation() {
        // The background fades in on the container while the sheet slides up, and both start
        // together.
        shareContainerLayout.startAnimation(showBgAnimation);
        shareBottomLayout.startAnimation(showAnimation);
    }

    private void dismissAnimation() {
        shareContainerLayout.startAnimation(hideBgAnimation);
        shareBottomLayout.startAnimation(hideAnimation);
        // The listener is attached only to the sheet's exit animation, so the window closes when
        // the slide-out ends. It is attached again on each first-pass dismiss, replacing the
        // previous listener.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set before the call so that re-entering dismiss takes the closing
                // branch.
                isHideAnimationEnd = true;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 加载控件
     */

    void loadItems() {
        // Height is changed only beyond one row; with four or fewer items the XML height stays.
        // Example with integer division: 6 items give 6/4*96+176 = 272 dp, and 8 or 9 items give
        // 2*96+176 = 368 dp.
        if (shareItems.size() > 4) {
            LinearLayout.LayoutParams localLayoutParams1 =
                    (LinearLayout.LayoutParams) shareBottomLayout
                            .getLayoutParams();
            //设置内容高度
            int bottomMargin = 176;
            localLayoutParams1.height =
                    (int) LayoutUtil
                            .convertDpToPixel(mContext, shareItems.size() / 4 * 96 + bottomMargin);
            shareBottomLayout.setLayoutParams(localLayoutParams1);
        }

        LinearLayout shareItem = null;

        for (int i = 0; i < shareItems.size(); i++) {
            // A new row starts at every fourth item and is placed at child position i/4 of
            // shareBottomLayout.
            if (i % 4 == 0) {
                shareItem =
                    (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.hwmconf_comui_popupwindow_share_layout,
                            null);
                // Height 0 with weight 1 splits the sheet's height evenly among the rows.
                LinearLayout.LayoutParams localLayoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
                localLayoutParams.weight = 1.0F;
                shareBottomLayout.addView(shareItem, (i / 4), localLayoutParams);
            }
            ShareItem item = shareItems.get(i);
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.hwmconf_comui_popupwindow_share_item, null);
            if (item.getId() != 0) {
                view.setId(item.getId());
            }
            ImageView imageView = view.findViewById(R.id.share_item_image);
            TextView textView = view.findViewById(R.id.share_item_desc);
            imageView.setBackgroundResource(item.getIconRes());
            // The listener goes on the icon view, not on the text view or the cell root.
            imageView.setOnClickListener(item.getListener());
            textView.setText(item.getDesc());
            // Width 0 with weight 1 gives each cell an equal share of the row, a quarter when the
            // row is full.
            LinearLayout.LayoutParams localLayoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            localLayoutParams.weight = 1.0F;
            localLayoutParams.gravity = Gravity.CENTER;
            /*
             * 在addView前，需要判断item.getParent()， 防止重复添加，否则会产生crash IllegalStateException: The
             * specified child already has a parent,
             */
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (shareItem != null) {
                shareItem.addView(view, localLayoutParams);
            }
        }
        // shareItem 不为4的整数倍，控件宽度填充
        if ((shareItems.size() - 1) % 4 != 3) {
            View view = new View(mContext);
            LinearLayout.LayoutParams localLayoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            localLayoutParams.weight = 3 - (shareItems.size() - 1) % 4;
            if (shareItem != null) {
                shareItem.addView(view, localLayoutParams);
            }
        }
    }

    public void show() {
        // Without an Activity there is no content view to anchor to, so the call only logs.
        if (!(mContext instanceof Activity)) {
            HCLog.e(TAG, "show failed. context must instance of Activity");
            return;
        }
        // 计产高度和宽度
        Activity activity = (Activity) mContext;
        View view = activity.findViewById(android.R.id.content);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Real metrics cover the whole display, including the navigation bar area, so the bar's
        // size is taken off below when the bar is shown.
        manager.getDefaultDisplay().getRealMetrics(outMetrics);

        if (LayoutUtil.isNavigationBarShow(mContext)) {
            //底部导航栏显示时,宽,高扣除导航栏高度
            int navigationbarHeight = LayoutUtil.getNavigationBarHeight(mContext);
            int rotation = manager.getDefaultDisplay().getRotation();
            int currentOrientation = activity.getResources().getConfiguration().orientation;
            HCLog.i(TAG, "current Screen orientation: " + currentOrientation + " rotation: " + rotation);
            // Portrait takes the bar off the height and landscape takes it off the width; any
            // other orientation keeps the size already set, from init or from an earlier show.
            switch (currentOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setHeight(outMetrics.heightPixels - navigationbarHeight);
                setWidth(outMetrics.widthPixels);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setHeight(outMetrics.heightPixels);
                setWidth(outMetrics.widthPixels - navigationbarHeight);
                // At ROTATION_270 the popup is anchored TOP|RIGHT, so the width taken off leaves
                // space on the left edge; other landscape rotations fall through to TOP|LEFT.
                if (rotation == Surface.ROTATION_270) {
                    showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
                    return;
                }
                break;
            default:
                HCLog.d(TAG, "setCurrentScreenOrientation, currentOrientation is not ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE");
                break;
            }
        } else {
            setHeight(outMetrics.heightPixels);
            setWidth(outMetrics.widthPixels);
        }
        showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show path, including direct callers of this method, starts the enter animations
        // here before the window appears.
        showAnimation();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 更新当前popupwindow大小
     */
    public void updateLocation() {
        if (!(mContext instanceof Activity)) {
            HCLog.e(TAG, "update failed. context must instance of Activity");
            return;
        }

        Activity activity = (Activity) mContext;
        // Acts only when the system navigation bar background view exists and is visible;
        // otherwise the size stays as it is.
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            //获取可用区域 高度、宽度
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            defaultDisplay.getMetrics(outMetrics);
            //获取屏幕真实 高度、宽度
            DisplayMetrics contentMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(contentMetrics);
            int newHeight = outMetrics.heightPixels;
            // getMetrics gives the usable area and getRealMetrics the full display. When they
            // differ on an axis, the bar view's size is taken off the full size; for example, a
            // real height of 2340, a usable height of 2214 and a 126 px bar give 2214.
            if (outMetrics.heightPixels != contentMetrics.heightPixels) {
                newHeight = contentMetrics.heightPixels - view.getHeight();
            }
            int newWidth = outMetrics.widthPixels;
            if (outMetrics.widthPixels != contentMetrics.widthPixels) {
                newWidth = contentMetrics.widthPixels - view.getWidth();
            }
            update(newWidth, newHeight);
        }
    }

    public void addItems(List<IShareModel> items) {
        for (IShareModel item : items) {
            shareItems.add(new ShareItem(item.getPopupWinItemId(), item.getPopupWinIconRes(),
                    Utils.getResContext().getString(item.getPopupWinItemNameRes()), (view) -> {
                // On click the order is: the hook, then the share action with mContext, then the
                // animated dismiss.
                if (sharePopupItemClickHook != null) {
                    sharePopupItemClickHook.beforeItemClick(item);
                }
                item.handleShareAction(mContext);
                dismiss();
            }));
        }
    }

    /**
     * Helper child whose only job is to react to configuration changes delivered to the popup's
     * view tree.
     */
    private class ConfigurationChangedLayout extends LinearLayout {

        public ConfigurationChangedLayout(Context context) {
            super(context);
        }

        public ConfigurationChangedLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public ConfigurationChangedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public ConfigurationChangedLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            // Resizes only while the popup is showing; the super call runs in every case.
            if (SharePopup.this.isShowing()) {
                SharePopup.this.updateLocation();
            }
            super.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Lets a caller see which model was tapped before its share action runs.
     */
    public interface SharePopupItemClickHook {
        void beforeItemClick(IShareModel shareModel);
    }
}
