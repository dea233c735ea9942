/*
 * Builds and shows a top-right popup menu for a web page and reports the tapped item to a
 * caller-supplied listener as a string. The menu view is rebuilt from scratch on every
 * showPopWindow and setMenuList call, so it always reflects the current menu list and uniqueId.
 * With no page-supplied menu it offers a fixed set: forward (logged-in users only), annotation,
 * collect or cancel-collect, and refresh. For those it reports the tapped label text; for a
 * page-supplied menu it lists each item's name and reports that item's action. Showing casts the
 * context to AppBaseActivity, so the window must be created with such an activity.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class WebPopupWindow {

    /**
     * 是否是原生的URL
     */
    private boolean isNativeUrl = false;


    private Context mContext;
    private List<WebMenu> mMenuList;
    /**
     * Null until the first rebuild and replaced by each later one, so hidePopWindow and isShowing
     * only see the most recent instance.
     */
    private TopRightPopupView mPopupWindow;
    //popup收藏的id
    private String uniqueId;
    //收藏地址
    private String url;

    private OnItemClickListener onItemClickListener;

    /**
     * Only stores the inputs; no view is built until setMenuList or showPopWindow runs.
     */
    public WebPopupWindow(Context context, List<WebMenu> list, String uniqueId, String url, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mMenuList = list;
        this.uniqueId = uniqueId;
        this.onItemClickListener = onItemClickListener;
        this.url = url;
        this.isNativeUrl = AppCommonUtils.isNativeUrl(url);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Turns mMenuList, or the default entries when it is empty, into MenuIcon rows, creates the
     * popup view and applies the selected index.
     */
    private void initPopWindow() {

        List<TopRightPopupView.MenuIcon> menuIcons = new ArrayList<>();
        // -1 means nothing is highlighted. It stays -1 for the default menu and when no item name
        // equals uniqueId.
        int selectIndex = -1;

        // A null or empty list falls back to the default menu. That menu has 4 entries when logged
        // in and 3 otherwise, so positions shift with login state.
        if (mMenuList == null || mMenuList.size() == 0) {
            if (AccountManager.getInstance().isLogin()) {
                TopRightPopupView.MenuIcon forwardMenu = new TopRightPopupView.MenuIcon(mContext.getString(R.string.icon_font_wo2), mContext.getString(R.string.webview_send));
                menuIcons.add(forwardMenu);
            }

            TopRightPopupView.MenuIcon annotationMenu = new TopRightPopupView.MenuIcon(mContext.getString(R.string.icon_font_shoudongshuru), mContext.getString(R.string.annotation));
            menuIcons.add(annotationMenu);
            TopRightPopupView.MenuIcon collectMenu = null;
            // The same icon is used either way; only the label flips between cancel-collect and
            // collect, depending on whether uniqueId is set.
            if (!TextUtils.isEmpty(uniqueId)) {
                collectMenu = new TopRightPopupView.MenuIcon(mContext.getString(R.string.icon_font_shoucang), mContext.getString(R.string.webview_cancel_collect));
            } else {
                collectMenu = new TopRightPopupView.MenuIcon(mContext.getString(R.string.icon_font_shoucang), mContext.getString(R.string.webview_collect));
            }

            menuIcons.add(collectMenu);

            TopRightPopupView.MenuIcon refreshMenu = new TopRightPopupView.MenuIcon(mContext.getString(R.string.icon_font_shuaxin), mContext.getString(R.string.refresh));
            menuIcons.add(refreshMenu);

        } else {
            // Rows are added in list order, so row i matches mMenuList.get(i), which the click
            // handler relies on. These rows carry only text, with no icon font.
            for (int i = 0, size = mMenuList.size(); i < size; i++) {
                WebMenu webMenu = mMenuList.get(i);
                TopRightPopupView.MenuIcon menuIcon = new TopRightPopupView.MenuIcon();
                menuIcon.text = webMenu.getName();
                menuIcons.add(menuIcon);
                // If several names equal uniqueId, the last one wins. For names [A, B, A] and
                // uniqueId "A", selectIndex ends at 2.
                if (!TextUtils.isEmpty(uniqueId) && webMenu.getName().equals(uniqueId)) {
                    selectIndex = i;
                }
            }
        }


        mPopupWindow = new TopRightPopupView(mContext, menuIcons, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is hidden before the listener runs, so a listener that reopens the
                // menu starts from a closed window.
                mPopupWindow.hidePopWindow();
                // The clicked view's tag is unboxed as an int and used as an index into mMenuList
                // or menuIcons.
                int position = (int) v.getTag();
                //这里还要区别跟行为有关的
                if (mMenuList != null && mMenuList.size() > 0) {
                    WebMenu webMenu = mMenuList.get(position);
                    if (!TextUtils.isEmpty(webMenu.getAction())) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickListener(webMenu.getAction());
                        }
                    }
                } else {
                    String button = menuIcons.get(position).text;
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickListener(button);
                    }
                }
            }

        });

        mPopupWindow.setSelected(selectIndex);
    }

    public interface OnItemClickListener {
        void onClickListener(String event);
    }

    /**
     * Replaces the list and rebuilds at once, without showing; an open window from before is not
     * hidden here.
     */
    public void setMenuList(List<WebMenu> menuList) {
        mMenuList = menuList;
        initPopWindow();
    }

    public void showPopWindow(View view) {
        // Rebuilding on each show picks up changes made through setUniqueId or setMenuList since
        // the last show.
        initPopWindow();
        if (mPopupWindow != null) {
            mPopupWindow.showPopWindow(view, (AppBaseActivity)mContext);
        }
    }

    /**
     * Does nothing if the popup was never built or is already hidden.
     */
    public void hidePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.hidePopWindow();
        }
    }

    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }
}
