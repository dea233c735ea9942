/*
 * Popup menu built from a list of MenuIcon entries, each shown as an image and a name. Every show
 * method returns at once on an empty list; otherwise it calls initPopWindow, which refills the
 * reused content view, sizes it to the widest item and creates a fresh PopupWindow. The show
 * method then places that window relative to an anchor view or at a screen position. Item clicks
 * all go to one shared listener, and each item's tag holds its list index. hidePopWindow and
 * isShowing act on the most recently created window.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;

import java.util.List;

/**
 * 右上角弹出框
 */

public class TopRightPopupCustomView {
    private Context mContext;
    private List<MenuIcon> mMenuList;
    private ViewGroup menuView;
    private LinearLayout mLlContainer;
    private View.OnClickListener onClickListener;
    private PopupWindow mPopupWindow;
    /**
     * Package-visible and applied only when a window is created, so it must be set before a show
     * call to take effect.
     */
    PopupWindow.OnDismissListener onDismissListener;

    public TopRightPopupCustomView(Context context, List<MenuIcon> menuList) {
        mContext = context;
        mMenuList = menuList;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public TopRightPopupCustomView(Context context, List<MenuIcon> menuList, View.OnClickListener listener) {
        mContext = context;
        mMenuList = menuList;
        this.onClickListener = listener;
    }

    /**
     * The new list is used from the next show call on; a window that is already open keeps its old
     * items.
     */
    public void setmMenuList(List<MenuIcon> menuList) {
        mMenuList = menuList;
    }

    private void initPopWindow() {
        // The content view is inflated once and reused, so the container is emptied on every
        // rebuild to avoid duplicate items.
        if (menuView == null) {
            //解析弹出框的view
            menuView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.top_right_pop_layout, null);
            mLlContainer = (LinearLayout) menuView.findViewById(R.id.ll_container);
        }
        mLlContainer.removeAllViews();
        // The width starts at a 130 dp minimum and only grows, taking the widest candidate over
        // all items.
        int mMaxWeight = CommonUtils.dip2px(mContext, 130);
        if (CollectionsUtil.isNotEmpty(mMenuList)) {
            for (int i = 0; i < mMenuList.size(); i++) {
                MenuIcon item = mMenuList.get(i);
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.top_right_pop_custom_item, null);
                if (i == 0) {
                    // The first item hides its divider, so dividers appear only between items.
                    itemView.findViewById(R.id.divide).setVisibility(View.GONE);
                }
                TextView tvContent = (TextView) itemView.findViewById(R.id.popupview_content);
                SimpleDraweeView imgAvatar = (SimpleDraweeView) itemView.findViewById(R.id.popupview_avatar);
                tvContent.setText(item.name);
                CommonUtils.setImgUrl(imgAvatar, item.image);
                int width = CommonUtils.getTextWidth(tvContent, item.name);
                // The 70 dp added here leaves room for the avatar and padding. At density 2, a 100
                // px label gives 240 px, which is below the 260 px minimum, so the width stays
                // 260.
                width = width + CommonUtils.dip2px(mContext, 70);
                if (width > mMaxWeight) {
                    mMaxWeight = width;
                }
                // An UNSPECIFIED measure in both directions gives the item's
                // natural size as a second width candidate.
                itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (itemView.getMeasuredWidth() > mMaxWeight) {
                    mMaxWeight = itemView.getMeasuredWidth();
                }
                // The index tag lets the shared click listener tell which item was tapped.
                itemView.setTag(i);
                itemView.setOnClickListener(onClickListener);
                mLlContainer.addView(itemView);
            }
        }

        mLlContainer.getLayoutParams().width = mMaxWeight;
        //新建一个popupwindow
        mPopupWindow = new PopupWindow(menuView, mMaxWeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        //设置popupwindow可以获取焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(menuView);
        if (onDismissListener != null) {
            mPopupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public void showPopWindow(View view, AppBaseActivity activity) {
        float viewX = view.getX();
        View parentView = ((View) view.getParent());
        float parentViewX = parentView.getX();
        // Gives the distance from the anchor's x, offset by its parent's x, to the screen's right
        // edge. For example, a screen 1080 px wide with the parent at 0 and the view at 980 gives
        // 100. The overload negates it, moving the popup 100 px left, and moves it 8 dp up.
        int dis = (int) ((mContext.getResources().getDisplayMetrics().widthPixels - parentViewX) - viewX);
        showPopWindow(view, dis, CommonUtils.dip2px(mContext, 8), activity);

    }

    public void showAsDropUp(View view, AppBaseActivity activity) {
        //若菜单数大于0
        if (CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();
        // The content is measured before it is shown because the offsets below need its size: the
        // fixed width is measured exactly and the wrapped height is unspecified.
        mPopupWindow.getContentView().measure(makeDropDownMeasureSpec(mPopupWindow.getWidth())
                , makeDropDownMeasureSpec(mPopupWindow.getHeight()));
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        // These offsets align the popup's right edge with the anchor's and put its bottom at the
        // anchor's top. For example, content of 260x300 over a 100x50 view gives xoff -160 and
        // yoff -350.
        int xoff = -(mPopupWindow.getContentView().getMeasuredWidth() - view.getWidth());
        int yoff = -(mPopupWindow.getContentView().getMeasuredHeight() + view.getHeight());
        PopupWindowCompat.showAsDropDown(mPopupWindow, view, xoff, yoff, Gravity.START);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    public void showPopWindow(View view, int xoff, int yoff, AppBaseActivity activity) {
        //若菜单数大于0
        if (CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();

        // Focusability is off while the window is shown and turned back on afterwards, with
        // update() applying each change to the window.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        // The offsets are negated, so positive arguments move the popup left and up from the
        // drop-down position.
        PopupWindowCompat.showAsDropDown(mPopupWindow, view, -xoff, -yoff, Gravity.NO_GRAVITY);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    public void showAtLocation(View view, int gravity, int x, int y, AppBaseActivity activity) {
        //若菜单数大于0
        if (CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAtLocation(view, gravity, x, y);
        // Runs after the window is shown and before it becomes focusable again.
        activity.fullScreenImmersive();
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec; any other value is treated as an exact pixel size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void hidePopWindow() {
        // Only the latest window is dismissed, and only if it is still showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    /**
     * Popwindow菜单的单个子项的数据。
     */
    public static class MenuIcon {

        /**
         * Image address handed to CommonUtils.setImgUrl for the item's avatar.
         */
        public String image;

        /**
         * Shown as the item's text and also used to compute the popup width.
         */
        public String name;

        public MenuIcon(String image, String name) {
            this.image = image;
            this.name = name;
        }


    }
}
