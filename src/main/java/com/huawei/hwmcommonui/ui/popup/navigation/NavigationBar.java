/*
 * Builds a top navigation bar from a layout with a back area, a confirm text, a confirm image and
 * a row of menu icons. createView must run first: it inflates the layout, fills the view fields
 * that the setters and setNavigationCallback use, and keeps the context later used for colors,
 * dimensions and menu icons. The callback receives back clicks directly, while taps on the confirm
 * text and confirm image both go to onSureClick through OnSingleClickListener. setMenuList
 * rebuilds the icon row from a list of NavigationMenu items on each call.
 */
package com.huawei.hwmcommonui.ui.popup.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.OnSingleClickListener;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 导航栏
 */
public class NavigationBar {
    private static final String TAG = NavigationBar.class.getSimpleName();

    private View backView, backImage;
    private TextView backTextView, sureTxtView;
    private LinearLayout sureImgViewContainer;
    private ImageView sureImgView;
    private View mNavigationView;
    /**
     * Taken from the weak reference in createView and held as a normal field from then on.
     */
    private Context mContext;

    public NavigationBar() {
        HCLog.i(TAG, "NavigationBar");
    }

    /**
     * A null callback leaves any earlier listeners in place; the back area uses a plain listener,
     * while both confirm views go through onSingleClick of OnSingleClickListener.
     */
    public void setNavigationCallback(final NavigationCallback mNavigationCallback) {
        if (mNavigationCallback != null) {

            backView.setOnClickListener(v -> mNavigationCallback.onBackClick());

            sureTxtView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    mNavigationCallback.onSureClick();
                }
            });
            sureImgView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    mNavigationCallback.onSureClick();
                }
            });
        }
    }

    /**
     * Setting the text also makes it visible, so no separate visibility call is needed.
     */
    public void setBackTextView(String backText) {
        backTextView.setText(backText);
        backTextView.setVisibility(View.VISIBLE);
    }

    public void setSureTextView(String sureText) {
        sureTxtView.setText(sureText);
        sureTxtView.setVisibility(View.VISIBLE);
    }

    public void setSureTextVisibility(int visibility) {
        if (sureTxtView != null) {
            sureTxtView.setVisibility(visibility);
        }
    }

    /**
     * A resource id of 0 hides the confirm image; any other id becomes its background and shows
     * it.
     */
    public void setSureTextBgImg(int resId) {
        if (resId == 0) {
            sureImgView.setVisibility(View.GONE);
        } else {
            sureImgView.setBackgroundResource(resId);
            sureImgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setTextSize reads the value as a size in sp units.
     */
    public void setSureTextSize(int dimenID) {
        if (sureTxtView != null) {
            sureTxtView.setTextSize(dimenID);
        }
    }

    /**
     * Takes a color value, which goes straight to setTextColor.
     */
    void setSureTextColor(int color) {
        if (sureTxtView != null) {
            sureTxtView.setTextColor(color);
        }
    }

    public void setBackViewVisibility(int visibility) {
        if (backView != null) {
            backView.setVisibility(visibility);
        }
    }

    public TextView getBackTextView() {
        return backTextView;
    }

    /**
     * Returns null when no reference is given. The activity's content view, when the context is an
     * activity, is passed only so the layout root's params are resolved; attachToRoot false leaves
     * the view unattached for the caller to place.
     */
    public View createView(WeakReference<Context> mContextWeakReference) {
        if (mContextWeakReference == null) {
            return null;
        }
        mContext = mContextWeakReference.get();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parentContainer = null;
        if (mContext instanceof Activity) {
            parentContainer = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        View view = inflater.inflate(R.layout.hwmconf_navigation_view_layout, (ViewGroup) parentContainer, false);
        backView = view.findViewById(R.id.navigation_back);
        backImage = view.findViewById(R.id.navigation_back_btn);
        backTextView = (TextView) view.findViewById(R.id.navigatin_back_txt);
        sureTxtView = (TextView) view.findViewById(R.id.navigation_sure_txt);
        sureImgView = view.findViewById(R.id.navigation_sure_img);
        sureImgViewContainer = view.findViewById(R.id.navigation_sure_img_layout);
        mNavigationView = view;
        return view;
    }

    public void setBackImageBackground(Drawable drawable) {
        if (backImage != null) {
            backImage.setBackground(drawable);
        }
    }

    public View getmNavigationView() {
        return mNavigationView;
    }

    public ImageView getSureImgView() {
        return sureImgView;
    }

    /**
     * color is a color resource id resolved through the context kept by createView; nothing
     * happens before createView has run.
     */
    public void setBackgroundColor(int color) {
        if (mNavigationView != null)
            mNavigationView.setBackgroundColor(mContext.getResources().getColor(color));
    }

    /**
     * Moves the confirm image container from the parent's end edge to just before the confirm
     * text, with a right margin of 5 pixels; the cast assumes the container sits in a
     * RelativeLayout.
     */
    void alignSureImgToTextStart() {
        if (sureImgViewContainer != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sureImgViewContainer.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.START_OF, sureTxtView.getId());
            layoutParams.rightMargin = 5;
            sureImgViewContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Needs createView first. Existing icons are always removed, so a null or empty list leaves
     * the row empty.
     */
    public void setMenuList(List<NavigationMenu> menu) {
        if (mNavigationView == null) {
            return;
        }
        LinearLayout menuList = (LinearLayout) mNavigationView.findViewById(R.id.navigation_menu_list);

        menuList.removeAllViews();
        if (menu == null || menu.isEmpty()) {
            return;
        }

        for (final NavigationMenu menuItem : menu) {
            // Each icon gets the menu id as its view id and hands that same id with the view to
            // the item's click listener.
            ImageView child = new ImageView(mContext);
            child.setId(menuItem.getMenuId());
            child.setBackgroundResource(menuItem.getIconResId());
            child.setOnClickListener(v -> {
                menuItem.getClickListener().onClick(v, menuItem.getMenuId());
            });
            child.setScaleType(ImageView.ScaleType.CENTER);
            child.setTag(menuItem.getTag());
            menuList.addView(child);
            // Layout params exist only after addView, so the end margin, taken from a dimension
            // resource, is set after the icon is added; LinearLayout gives its children margin
            // params, which the cast needs.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            layoutParams.setMarginEnd(mContext.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
            child.setLayoutParams(layoutParams);
        }

    }
}
