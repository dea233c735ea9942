/*
 * Shows a list-style popup built from a PopupDialogStyle and a list of PopWindowItem entries. init
 * picks a portrait or landscape layout and feeds the items to a RecyclerView through
 * PopupDialogListAdapter. It also adds the profile row, title, footer and extra top or bottom
 * views that the style requests. Window gravity and size are applied once in onCreate, while show
 * and dismiss run fade and slide animations chosen by the current gravity. Taps on list items or
 * the profile row close the dialog and forward the item and its index to the
 * PopupDialogItemCallBack.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.adapter.PopupDialogListAdapter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.MaxHeightRecyclerView;
import com.huawei.hwmcommonui.ui.view.PopupDialogContainerView;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

public class PopupDialog extends ShowInterceptDialog implements PopupDialogListAdapter.Listener {
    /**
     * Defaults to bottom placement; only BOTTOM and RIGHT get slide animations in show and
     * dismiss, other values get only the background fade.
     */
    private int mGravity = Gravity.BOTTOM;
    private View mPopupDialogLayout;
    private View mPopupDialogEmptyLayout;
    private RecyclerView mPopupDialogRecyclerView;
    private FrameLayout mPopupDialogContainerView;
    private TextView footText;
    private TextView titleText;
    private View titleLayout;
    private View proFileView;
    private TextView proFileTextView;
    private ImageView proFileIcon;
    private View proFileViewForward;
    private View proFileDivider;
    private View topView;
    private View bottomView;
    private PopupDialogListAdapter popupDialogListAdapter;
    private PopupDialogItemCallBack popupDialogItemCallBack;
    private Animation showAnimation;
    private Animation hideAnimation;
    private Animation hideAnimationRight;
    private Animation showAnimationRight;
    private Animation showBgAnimation;
    private Animation hideBgAnimation;
    private ViewGroup mPopupDialogContainerLayout;
    // -3 means not set: the size then follows the gravity
    private int mWindowWidth = -3;
    private int mWindowHeight = -3;
    /**
     * Copied from the style in init and pushed to the container view on every touch event.
     */
    private boolean enableDispatchEvent = true;
    /**
     * When true, init makes both mask layouts visible; when false they keep the visibility the XML
     * gives them.
     */
    private boolean showMask = false;

    public PopupDialog(@NonNull Context context, int themeResId, List<PopWindowItem> childList,
            PopupDialogStyle popupDialogStyle) {
        super(context, themeResId);
        init(context, childList, popupDialogStyle);

    }

    public PopupDialog(@NonNull Context context, List<PopWindowItem> childList, PopupDialogStyle popupDialogStyle) {
        super(context);
        init(context, childList, popupDialogStyle);
    }

    protected PopupDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener,
            List<PopWindowItem> childList, PopupDialogStyle popupDialogStyle) {
        super(context, cancelable, cancelListener);
        init(context, childList, popupDialogStyle);
    }

    /**
     * The style is read only here and not kept. Its width and height go straight into the size
     * fields, so the gravity-based sizes in configWindowLayoutParams apply only when the style
     * carries -3. A style left at WRAP_CONTENT (-2) therefore fixes both dimensions to
     * WRAP_CONTENT.
     */
    private void init(Context mContext, List<PopWindowItem> childList, PopupDialogStyle popupDialogStyle) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        this.enableDispatchEvent = popupDialogStyle.isEnableTouchEvent();
        this.showMask = popupDialogStyle.isShowMask();
        initAnimation(mContext);
        setWindowWidth(popupDialogStyle.getmWidth());
        setWindowHeight(popupDialogStyle.getmHeight());
        View contentView = mInflater.inflate(R.layout.hwmconf_layout_dialog_default, null, false);
        //横屏情况下重写contentView
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = mInflater.inflate(R.layout.hwmconf_layout_dialog_default_landspace, null, false);
        }

        // Both layout variants must define every id looked up below, or the calls that follow
        // throw a NullPointerException.
        mPopupDialogLayout = contentView.findViewById(R.id.hwmconf_dialog_layout);
        mPopupDialogEmptyLayout = contentView.findViewById(R.id.hwmconf_dialog_empty_layout);

        if (showMask) {
            mPopupDialogLayout.setVisibility(View.VISIBLE);
            mPopupDialogEmptyLayout.setVisibility(View.VISIBLE);
        }
        // A tap on the root layout closes through this class's dismiss, so the hide animations
        // play.
        contentView.findViewById(R.id.hwmconf_dialog_root_layout).setOnClickListener(v -> {
            PopupDialog.this.dismiss();
        });

        mPopupDialogContainerLayout = (ViewGroup) contentView.findViewById(R.id.popupdialog_container_layout);

        mPopupDialogRecyclerView = (RecyclerView) contentView.findViewById(R.id.hwmconf_popupdialog_recyclerview);

        if (mPopupDialogRecyclerView instanceof MaxHeightRecyclerView) {
            //MAX高度设置，高度超过指定值时child item滚动显示
            int maxHeight = (LayoutUtil.getScreenHeight(mContext) / 3 * 2 - DensityUtil.dp2px(130));
            ((MaxHeightRecyclerView) mPopupDialogRecyclerView).setMaxHeight(maxHeight);
        }

        // Uses a vertical linear list; any child attach listeners left on the view are removed
        // before the adapter is set.
        mPopupDialogRecyclerView.setHasFixedSize(true);
        mPopupDialogRecyclerView.clearOnChildAttachStateChangeListeners();
        mPopupDialogRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPopupDialogContainerView = (FrameLayout) contentView.findViewById(R.id.popupdialog_main_container);
        titleLayout = contentView.findViewById(R.id.popupdialog_title);
        titleText = (TextView) contentView.findViewById(R.id.popupdialog_title_text);

        proFileView = contentView.findViewById(R.id.hwmconf_popupdialog_profile_layout);
        proFileViewForward = contentView.findViewById(R.id.hwmconf_popupdialog_profile_forward);
        proFileTextView = (TextView) contentView.findViewById(R.id.hwmconf_popupdialog_profile_name_text);
        proFileIcon = (ImageView) contentView.findViewById(R.id.hwmconf_popupdialog_profile_icon);
        proFileDivider = contentView.findViewById(R.id.popupdialog_title_div);

        footText = (TextView) contentView.findViewById(R.id.popupdialog_foot_text);
        footText.setOnClickListener(v -> dismiss());

        // Inflated against the container only for its layout params and not attached;
        // addHeadOrRootView adds them only when the style asks.
        topView = mInflater.inflate(R.layout.hwmconf_popupdialog_top, mPopupDialogContainerLayout, false);
        bottomView = mInflater.inflate(R.layout.hwmconf_popupdialog_bottom, mPopupDialogContainerLayout, false);
        // Needs every view field found above, so it must stay after those lookups.
        initChildList(childList, mContext, popupDialogStyle);
        // A value of 0 keeps the layout's own background.
        if (popupDialogStyle.getBackgroundRes() != 0) {
            mPopupDialogContainerLayout.setBackgroundResource(popupDialogStyle.getBackgroundRes());
        }
        //点击外部区域dialog消失
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the immersive and fullscreen settings are re-applied each time
        // the dialog is shown again.
        if (getWindow() == null) {
            return;
        }
        //沉浸式全屏显示
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        //适配刘海屏手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, lets the window extend into the display cutout on the short edges
            // instead of being letterboxed below it.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // On every touch event, the slide listener and the touch flag are set again on the
        // container before normal dispatch. A slide gesture then closes the dialog through the
        // animated dismiss.
        if (mPopupDialogContainerView instanceof PopupDialogContainerView) {
            ((PopupDialogContainerView) mPopupDialogContainerView).setmSetOnSlideListener(this::dismiss);
            ((PopupDialogContainerView) mPopupDialogContainerView).setEnableTouchEvent(enableDispatchEvent);
        }

        return super.dispatchTouchEvent(ev);
    }

    private void initChildList(List<PopWindowItem> children, final Context mContext, PopupDialogStyle popupDialogStyle) {
        // A null list becomes an empty one, so the adapter always receives a list.
        if (children == null) {
            children = new ArrayList<>();
        }

        // A profile item forces hasTitleLayout to false on the caller's style object, which
        // addTitleAndFoot reads below; the profile row shows the title text instead. The profile
        // item is reported with index 0.
        if (popupDialogStyle.getProfileItem() != null) {
            popupDialogStyle.setHasTitleLayout(false);
            initUserProfile(popupDialogStyle.getProfileItem(), popupDialogStyle, 0);
        }

        // The adapter reports clicks back to this dialog's onItemClicked.
        popupDialogListAdapter = new PopupDialogListAdapter(this);
        popupDialogListAdapter.setItemList(children);
        popupDialogListAdapter.setMessageNumber(popupDialogStyle.getMessageNum());
        mPopupDialogRecyclerView.setAdapter(popupDialogListAdapter);
        popupDialogListAdapter.notifyDataSetChanged();
        //初始化头部和尾部视图
        addHeadOrRootView(popupDialogStyle);
        //设置标题和底部文字
        addTitleAndFoot(popupDialogStyle);
    }

    private void initUserProfile(final PopWindowItem userItem, PopupDialogStyle popupDialogStyle, int itemIndex) {
        // A disabled item gets no click handler, and its forward arrow keeps the layout's
        // visibility; the row is still shown.
        if (userItem.isEnable()) {
            proFileView.setOnClickListener(v -> {
                // With no callback set, a tap on the profile row does nothing, not even dismiss.
                if (popupDialogItemCallBack != null) {
                    dismiss();
                    popupDialogItemCallBack.onItemClicked(userItem, itemIndex);
                }
            });
            proFileViewForward.setVisibility(View.VISIBLE);
        }

        proFileView.setEnabled(userItem.isEnable());
        proFileView.setVisibility(View.VISIBLE);
        // A drawable takes precedence over the image resource id.
        if (userItem.getUserProfileDrawable() != null) {
            proFileIcon.setImageDrawable(userItem.getUserProfileDrawable());
        } else {
            proFileIcon.setImageResource(userItem.getItemImageRes());
        }

        proFileTextView.setText(popupDialogStyle.getTitleTextStr());
        proFileDivider.setVisibility(View.VISIBLE);

    }

    /**
     * 添加自定义头部和尾部视图
     *
     * @param popupDialogStyle PopupDialogStyle
     */
    private void addHeadOrRootView(PopupDialogStyle popupDialogStyle) {
        if (popupDialogStyle.isHasHeadLayout()) {
            // Index 0 puts the top view before every existing child; the bottom view is appended
            // after all of them.
            mPopupDialogContainerLayout.addView(topView, 0);
        }
        if (popupDialogStyle.isHasRootLayout()) {
            mPopupDialogContainerLayout.addView(bottomView);
        }
    }

    private void addTitleAndFoot(PopupDialogStyle popupDialogStyle) {
        titleLayout.setBackgroundResource(R.color.hwmconf_tab_bg);
        // Visibility follows the style flags, and an empty string keeps whatever text the layout
        // defines.
        titleText.setVisibility(popupDialogStyle.isHasTitleLayout() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(popupDialogStyle.getTitleTextStr())) {
            titleText.setText(popupDialogStyle.getTitleTextStr());
        }

        footText.setVisibility(popupDialogStyle.isHasFootLayout() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(popupDialogStyle.getFootTextStr())) {
            footText.setText(popupDialogStyle.getFootTextStr());
        }
    }

    /**
     * 设置消息数量
     *
     * @param msgNum 消息数量
     */
    void setMessageNum(int msgNum) {
        // Passes the new count to the adapter, which handles the list update.
        if (popupDialogListAdapter != null) {
            popupDialogListAdapter.updateMessageNum(msgNum);
        }
    }

    /**
     * Takes effect on the window only if set before the first show, because configWindow runs once
     * in onCreate. show and dismiss read it on every call to choose their animations.
     */
    void setWindowGravity(int gravity) {
        this.mGravity = gravity;
    }

    private void setWindowWidth(int width) {
        this.mWindowWidth = width;
    }

    private void setWindowHeight(int height) {
        this.mWindowHeight = height;
    }

    private void configWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = mGravity;
        configWindowLayoutParams(window, params);
    }

    private void configWindowLayoutParams(Window window, WindowManager.LayoutParams params) {
        params.gravity = mGravity;
        // The switch matches the whole gravity value, so combined values such as TOP | END fall to
        // the default. For RIGHT with unset sizes, the window is WRAP_CONTENT wide and
        // MATCH_PARENT high.
        switch (mGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                params.width = getWidthParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = getHeightParams(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                params.width = getWidthParams(ViewGroup.LayoutParams.MATCH_PARENT);
                params.height = getHeightParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                params.width = getWidthParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = getHeightParams(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        window.setAttributes(params);
    }

    private int getWidthParams(int defaultWidth) {
        // -3 is the "not set" marker, so the gravity-based default is used only then.
        return mWindowWidth != -3 ? mWindowWidth : defaultWidth;
    }

    private int getHeightParams(int defaultHeight) {
        return mWindowHeight != -3 ? mWindowHeight : defaultHeight;
    }

    void setItemCallBack(PopupDialogItemCallBack CallBack) {
        this.popupDialogItemCallBack = CallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window gravity and size are applied after the Dialog has created its content, on the
        // first show.
        configWindow();
    }

    private void initAnimation(Context mContext) {
        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_enter_bottom);
        // fillAfter keeps each animation's last frame applied after it ends. The same six
        // animations are reused for every show and dismiss.
        showAnimation.setFillAfter(true);

        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_exit_bottom);
        hideAnimation.setFillAfter(true);

        showAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_enter_right);
        showAnimationRight.setFillAfter(true);

        hideAnimationRight = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_exit_right);
        hideAnimationRight.setFillAfter(true);

        showBgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_enter_alpha);
        showBgAnimation.setFillAfter(true);

        hideBgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hwmconf_exit_alpha);
        hideBgAnimation.setFillAfter(true);
    }

    @Override
    public void show() {
        // Animations start before the window is shown, so they run from its first frame.
        if (mPopupDialogLayout != null) {
            mPopupDialogLayout.startAnimation(showBgAnimation);
        }

        if (mPopupDialogContainerView != null) {
            if (mGravity == Gravity.BOTTOM) {
                mPopupDialogContainerView.startAnimation(showAnimation);
            } else if (mGravity == Gravity.RIGHT) {
                mPopupDialogContainerView.startAnimation(showAnimationRight);
            }
        }

        super.show();
    }

    @Override
    public void dismiss() {
        if (mPopupDialogLayout != null) {
            mPopupDialogLayout.startAnimation(hideBgAnimation);
        }

        if (mPopupDialogContainerView != null) {
            if (mGravity == Gravity.BOTTOM) {
                mPopupDialogContainerView.startAnimation(hideAnimation);
            } else if (mGravity == Gravity.RIGHT) {
                mPopupDialogContainerView.startAnimation(hideAnimationRight);
            }
        }

        // Every close path ends here: root tap, footer, slide gesture, profile row and list item.
        // super.dismiss runs right after the animations start, without waiting for them.
        super.dismiss();
    }

    @Override
    public void onItemClicked(PopWindowItem popWindowItem, int index) {
        // The dialog closes before the callback runs, and it closes even when no callback is set.
        dismiss();
        if (popupDialogItemCallBack != null) {
            popupDialogItemCallBack.onItemClicked(popWindowItem, index);
        }
    }


}
