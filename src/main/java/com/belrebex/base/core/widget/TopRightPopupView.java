/*
 * Shows a popup menu whose rows are built from a list of MenuIcon entries, each with an optional
 * icon-font glyph or avatar and a text label. Each show method returns early on an empty list,
 * otherwise calls initPopWindow to rebuild the rows and size a new PopupWindow, then displays it.
 * Every row hands its click to the one shared listener and carries its index as the view tag, so
 * the listener can tell rows apart. The selected index is kept in mSelectedPosition: initPopWindow
 * applies it on each build, and setSelected recolours rows that are already built.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;

import java.util.List;

public class TopRightPopupView {
    private Context mContext;
    private List<MenuIcon> mMenuList;
    private PopupWindow mPopupWindow;
    private View.OnClickListener onClickListener;
    PopupWindow.OnDismissListener onDismissListener;
    private LinearLayout mLlContainer;
    /**
     * -1 means no row is highlighted; initPopWindow compares each row index against this value.
     */
    private int mSelectedPosition = -1;

    public void setOnClickListener(View.OnClickListener listener){
        this.onClickListener = listener;
    }

    public TopRightPopupView(Context context, List<MenuIcon> menuList){
        this.mContext = context;
        this.mMenuList = menuList;
    }

    public TopRightPopupView(Context context, List<MenuIcon> menuList, View.OnClickListener onClickListener){
        this.mContext = context;
        this.mMenuList = menuList;
        this.onClickListener = onClickListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
        this.onDismissListener = dismissListener;
    }

    /**
     * Negative positions are ignored. If the rows already exist and the position is within the row
     * count, all rows are recoloured now; otherwise the value is only stored and takes effect on
     * the next build. Rows that are not selected get the default grey and dark pair here, not
     * their MenuIcon.color.
     */
    public void setSelected(int position){
        if(position >= 0) {
            mSelectedPosition = position;
            if(menuView != null && mLlContainer.getChildCount() > 0 && position < mLlContainer.getChildCount()) {
                for (int i = 0; i < mLlContainer.getChildCount(); i++) {
                    View view = mLlContainer.getChildAt(i);
                    TextView text_icon = (TextView) view.findViewById(R.id.popupview_icon);
                    TextView text_content = (TextView) view.findViewById(R.id.popupview_content);
                    if (i == mSelectedPosition) {
                        text_icon.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                        text_content.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                    } else {
                        text_icon.setTextColor(mContext.getResources().getColor(R.color.c_gray5));
                        text_content.setTextColor(mContext.getResources().getColor(R.color.c_dark));
                    }
                }
            }
        }
    }

    public void setmMenuList(List<MenuIcon> mMenuList) {
        this.mMenuList = mMenuList;
    }

    /**
     * One menu row. The constructor that is used decides which of icon glyph, avatar name and
     * custom colour are set.
     */
    public static class MenuIcon {
        public MenuIcon() {
        }

        public MenuIcon(String text) {
            this.text = text;
        }

        public MenuIcon(String iconfont, String text) {
            this.iconfont = iconfont;
            this.text = text;
        }

        public MenuIcon(String iconfont, String text, String name) {
            this.iconfont = iconfont;
            this.text = text;
            this.name = name;
        }

        public MenuIcon(String iconfont, String text, int color) {
            this.iconfont = iconfont;
            this.text = text;
            this.color = color;
        }

        public String iconfont;
        public String text;
        public String name;
        /**
         * 0 means no custom colour, so initPopWindow falls back to the default colours; fully
         * transparent black cannot be chosen.
         */
        @ColorInt
        public int color;

        /**
         * Equality and hashCode use only text, so two entries with the same label but different
         * icons or colours are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MenuIcon menuIcon = (MenuIcon) o;

            return text != null ? text.equals(menuIcon.text) : menuIcon.text == null;

        }

        @Override
        public int hashCode() {
            return text != null ? text.hashCode() : 0;
        }
    }

    /**
     * Inflated once on the first build and reused afterwards; only its rows are rebuilt.
     */
    private ViewGroup menuView;

    private void initPopWindow() {
        if (menuView == null) {
            menuView = (ViewGroup) LayoutInflater.from(mContext ).inflate(R.layout.top_right_pop_layout, null);
            mLlContainer = (LinearLayout) menuView.findViewById(R.id.ll_container);
        }
        // Rows are cleared first because every show call rebuilds them from the current mMenuList.
        mLlContainer.removeAllViews();
        // Minimum popup width is 130dp; rows can only widen it.
        int popWidth = CommonUtils.dip2px(mContext,130);
        if (CollectionsUtil.isNotEmpty(mMenuList)) {

            for (int i = 0; i < mMenuList.size(); i++) {
                MenuIcon menuIcon = mMenuList.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.top_right_pop_item, null);
                // The divider sits above each row, so the first row hides it.
                if (i == 0) {
                    view.findViewById(R.id.divide).setVisibility(View.GONE);
                }
                TextView text_icon = (TextView) view.findViewById(R.id.popupview_icon);
                TextView text_content = (TextView) view.findViewById(R.id.popupview_content);
                AvatarImageView avatarImageView = (AvatarImageView) view.findViewById(R.id.popupview_avatar);

                // Colour priority is selection highlight, then a non-zero MenuIcon.color, then the
                // default pair.
                if (i == mSelectedPosition) {
                    text_icon.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                    text_content.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                } else if(menuIcon.color != 0){
                    text_icon.setTextColor(menuIcon.color);
                    text_content.setTextColor(menuIcon.color);
                }else {
                    text_icon.setTextColor(mContext.getResources().getColor(R.color.c_gray5));
                    text_content.setTextColor(mContext.getResources().getColor(R.color.c_dark));
                }

                if (TextUtils.isEmpty(menuIcon.iconfont)) {
                    text_icon.setVisibility(View.GONE);
                } else {
                    text_icon.setText(menuIcon.iconfont);
                }

                // A non-empty name switches the row to a square avatar built from name and
                // iconfont, and the glyph is hidden.
                if(!TextUtils.isEmpty(menuIcon.name)){
                    avatarImageView.setVisibility(View.VISIBLE);
                    avatarImageView.setRadius(0);
                    text_icon.setVisibility(View.GONE);
                    avatarImageView.setAvatar(menuIcon.name,menuIcon.iconfont);
                }


                text_content.setText(menuIcon.text);

                // Estimated row width is the label width plus 95dp when an icon string is set, or
                // 60dp when not. For example, at 2 px per dp a 80px label with an icon gives 80 +
                // 190 = 270px, which beats the 260px minimum.
                int width = CommonUtils.getTextWidth(text_content, menuIcon.text);
                if (!TextUtils.isEmpty(menuIcon.iconfont)) {
                    width += CommonUtils.dip2px(mContext,95);
                }else {
                    width += CommonUtils.dip2px(mContext,60);
                }

                if (width > popWidth){
                    popWidth = width;
                }
                // The measured width is a second check, so the popup is never narrower than what
                // the row layout actually needs.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (view.getMeasuredWidth() > popWidth) {
                    popWidth = view.getMeasuredWidth();
                }
                // The row index in the tag is what the shared click listener reads to know which
                // entry was tapped.
                view.setTag(i);
                view.setOnClickListener(onClickListener);
                mLlContainer.addView(view);
            }

        }

        ViewGroup.LayoutParams layoutParams = mLlContainer.getLayoutParams();
        layoutParams.width = popWidth;

        // A new PopupWindow is made on each build; the dismiss listener is attached only if one
        // was set beforehand.
        mPopupWindow = new PopupWindow(menuView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(menuView);
        if (onDismissListener != null){
            mPopupWindow.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Derives the offset from the screen width minus the parent's and anchor's x positions. For
     * example, with a 1080px screen, the parent at x 0 and the anchor at x 960, xOffset is 120;
     * the vertical offset is fixed at 8dp.
     */
    public void showPopWindow(View anchor, AppBaseActivity act) {
        float x = anchor.getX();
        View parent = (View) anchor.getParent();
        float x2 = parent.getX();

        showPopWindow(anchor, (int)(mContext.getResources().getDisplayMetrics().widthPixels - x2 - x), CommonUtils.dip2px(mContext,8),act);
    }

    /**
     * Opens the popup above the anchor with the right edges lined up.
     */
    public void showAsDropUp(View anchor, AppBaseActivity act){
        if(CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();
        mPopupWindow.getContentView().measure(makeDropDownMeasureSpec(mPopupWindow.getWidth()),
                makeDropDownMeasureSpec(mPopupWindow.getHeight()));

        // Moving up by the content height plus the anchor height puts the popup above the anchor;
        // moving left by the content width minus the anchor width lines up the right edges. For
        // example, 300x200 content and a 100x50 anchor give offsetX -200 and offsetY -250.
        int offsetY = -(mPopupWindow.getContentView().getMeasuredHeight() + anchor.getHeight());
        int offsetX = -(mPopupWindow.getContentView().getMeasuredWidth() - anchor.getWidth());

        // The window is shown while not focusable, the activity's fullScreenImmersive is called,
        // and only then is focus turned back on with an update; the later methods follow the same
        // order.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        mPopupWindow.update();

        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, offsetX, offsetY, Gravity.START);

        act.fullScreenImmersive();
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    public void showPopWindow(View anchor, int xOffset, int yOffset, AppBaseActivity act) {
        if(CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();

        // Both offsets are negated, so positive values shift the popup left and up from its normal
        // place below the anchor.
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, -xOffset, -yOffset, Gravity.NO_GRAVITY);
        act.fullScreenImmersive();
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    /**
     * Same build and focus order as the drop-down variants, but places the popup at absolute
     * window coordinates with the given gravity.
     */
    public void showAtLocation(View anchor, int gravity, int x, int y, AppBaseActivity act) {
        if(CollectionsUtil.isEmpty(mMenuList)) {
            return;
        }
        initPopWindow();
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.update();
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
        act.fullScreenImmersive();
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    /**
     * A WRAP_CONTENT size is turned into an UNSPECIFIED spec; any other value becomes an EXACTLY
     * spec of that size. Here the width is the fixed popWidth and the height is WRAP_CONTENT.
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

    /**
     * Only the window from the most recent build is dismissed, and only if it is showing.
     */
    public void hidePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns false before the first show, because until then no window exists.
     */
    public boolean isShowing(){
        if(mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }else{
            return false;
        }
    }
}
