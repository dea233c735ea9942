/*
 * Fluent setters only store settings; nothing is built until showAtLocation or showAsDropDown
 * calls build. build closes any popup this builder still shows, makes fresh content with
 * buildContent, wraps it in a dimming layer when asked, and keeps the new PopupWindow in
 * popupWindow, which isShow and dismissPop then act on. A non-null viewList is used instead of
 * itemList, and the cancel row only closes the window.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.adapter.PopupDialogListAdapter;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.mapp.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows a popup window holding a list of PopWindowItems or of ready-made row views,
 * with an optional head line and cancel row. A tap on a row closes the popup, then reports the row
 * to its callback. With outsideDark the area around the content is dimmed and a tap there closes
 * the popup too.
 */
public class PopupWindowBuilder {
    private final Context context;

    /**
     * Never null, because setItemList turns null into an empty list. The caller's list is kept,
     * not copied, so changes made before show are seen.
     */
    private List<PopWindowItem> itemList = new ArrayList<>();

    /**
     * When non-null, even if empty, these rows replace the item list.
     */
    private List<ViewGroup> viewList;

    private PopupWindowItemCallBack popupWindowItemCallBack;

    private PopupWindowViewCallBack popupWindowViewCallBack;

    /**
     * Passed straight to the PopupWindow; the default sizes the window to its content.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * NO_GRAVITY leaves the content layout's own gravity alone.
     */
    private int mGravity = Gravity.NO_GRAVITY;

    /**
     * Read when the window is built, for outside touch and focus, and again on each tap on the
     * dimming layer.
     */
    private boolean outsideCancel = true;

    private boolean outsideDark;

    private boolean hasHeadLayout;

    private String headStr;

    private boolean hasRootLayout;

    private boolean rightMark;

    private int xLandOff;

    private int xPortOff;

    /**
     * The window from the latest build; each show replaces it.
     */
    private PopupWindow popupWindow;

    public PopupWindowBuilder(Context context) {
        this.context = context;
    }

    public PopupWindowBuilder setItemList(List<PopWindowItem> itemList) {
        this.itemList = itemList == null ? new ArrayList<>() : itemList;
        return this;
    }

    public PopupWindowBuilder setViewList(List<ViewGroup> viewList) {
        this.viewList = viewList;
        return this;
    }

    public PopupWindowBuilder setPopupWindowItemCallBack(PopupWindowItemCallBack popupWindowItemCallBack) {
        this.popupWindowItemCallBack = popupWindowItemCallBack;
        return this;
    }

    public PopupWindowBuilder setPopupWindowViewCallBack(PopupWindowViewCallBack popupWindowViewCallBack) {
        this.popupWindowViewCallBack = popupWindowViewCallBack;
        return this;
    }

    public PopupWindowBuilder setmWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public PopupWindowBuilder setmHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * Gravity of the rows inside the popup.
     */
    public PopupWindowBuilder setmGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    public PopupWindowBuilder setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
        return this;
    }

    public PopupWindowBuilder setOutsideDark(boolean outsideDark) {
        this.outsideDark = outsideDark;
        return this;
    }

    public PopupWindowBuilder setHasHeadLayout(boolean hasHeadLayout) {
        this.hasHeadLayout = hasHeadLayout;
        return this;
    }

    public PopupWindowBuilder setHeadStr(String headStr) {
        this.headStr = headStr;
        return this;
    }

    public PopupWindowBuilder setHasRootLayout(boolean hasRootLayout) {
        this.hasRootLayout = hasRootLayout;
        return this;
    }

    /**
     * A drop-down lines up with the anchor's right edge instead of its left edge.
     */
    public PopupWindowBuilder setRightMark(boolean rightMark) {
        this.rightMark = rightMark;
        return this;
    }

    /**
     * The x offset of a drop-down shown without one, in landscape.
     */
    public PopupWindowBuilder setXLandOff(int xLandOff) {
        this.xLandOff = xLandOff;
        return this;
    }

    /**
     * The x offset of a drop-down shown without one, in portrait.
     */
    public PopupWindowBuilder setXPortOff(int xPortOff) {
        this.xPortOff = xPortOff;
        return this;
    }

    public boolean isShow() {
        // False before the first show and after any dismiss.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The same gravity places the content inside the dimming layer and the window on screen.
        PopupWindow window = build(gravity);
        window.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        // Orientation is read at show time: in portrait the x offset is xPortOff, and y is always
        // 0.
        boolean landscape = context.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
        showAsDropDown(anchor, landscape ? xLandOff : xPortOff, 0,
            rightMark ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
    }

    public void showAsDropDown(View anchor, int x, int y, int gravity) {
        // TOP puts the content at the top of the dimming layer, right under the anchor.
        PopupWindow window = build(Gravity.TOP);
        window.showAsDropDown(anchor, x, y, gravity);
    }

    /**
     * The rows (item list or view list) under the head line, closed by the cancel row.
     */
    View buildContent() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (mGravity != Gravity.NO_GRAVITY) {
            content.setGravity(mGravity);
        }
        // 12 dp padding shared by the head line and the cancel row.
        int padding = DensityUtil.dp2px(context, 12.0f);
        if (hasHeadLayout) {
            TextView head = new TextView(context);
            head.setText(headStr);
            head.setGravity(Gravity.CENTER);
            head.setPadding(padding, padding, padding, padding);
            content.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (viewList != null) {
            // Positions reported to the callback are indices in viewList counting from 0; the head
            // line does not shift them.
            for (int i = 0; i < viewList.size(); i++) {
                ViewGroup row = viewList.get(i);
                final int position = i;
                // A view can have only one parent; detaching it first lets the same row views be
                // added again when a later show builds new content.
                if (row.getParent() instanceof ViewGroup) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                row.setOnClickListener(v -> {
                    // Closing before reporting means a callback that shows another popup from this
                    // builder does not have that popup dismissed by this tap.
                    dismissPop();
                    if (popupWindowViewCallBack != null) {
                        // A row without a tag reports an empty string; any other tag is reported
                        // through toString.
                        popupWindowViewCallBack.onItemClicked(v.getTag() == null ? "" : v.getTag().toString(),
                            position);
                    }
                });
                content.addView(row);
            }
        } else {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            // List rows keep the same order: close, then report the item and its position.
            PopupDialogListAdapter adapter = new PopupDialogListAdapter((item, position) -> {
                dismissPop();
                if (popupWindowItemCallBack != null) {
                    popupWindowItemCallBack.onItemClicked(item, position);
                }
            });
            adapter.setItemList(itemList);
            list.setAdapter(adapter);
            content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (hasRootLayout) {
            TextView cancel = new TextView(context);
            cancel.setText(R.string.hwmconf_cancel_text);
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(padding, padding, padding, padding);
            // No callback hears of a cancel.
            cancel.setOnClickListener(v -> dismissPop());
            content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return content;
    }

    private PopupWindow build(int gravity) {
        // So one builder never shows two of its windows at once.
        dismissPop();
        View content = buildContent();
        View root = content;
        if (outsideDark) {
            FrameLayout dark = new FrameLayout(context);
            // Half-transparent black layer filling the window behind the content.
            dark.setBackgroundColor(0x80000000);
            dark.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            // Clickable content consumes taps inside it, so they never reach the layer's listener
            // and close the popup.
            content.setClickable(true);
            dark.setOnClickListener(v -> {
                // Read at tap time, so a change made after show still applies.
                if (outsideCancel) {
                    dismissPop();
                }
            });
            root = dark;
        }
        // Created focusable; focus is then reset from outsideCancel just below.
        popupWindow = new PopupWindow(root, mWidth, mHeight, true);
        popupWindow.setOutsideTouchable(outsideCancel);
        popupWindow.setFocusable(outsideCancel);
        // PopupWindow handles outside touches through its background, so one is set; being
        // transparent it leaves the look to the root view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }
}
