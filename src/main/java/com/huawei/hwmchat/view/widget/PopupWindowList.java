/*
 * A text menu anchored on a view. Callers set the anchor, items, width, modality, click handler
 * and top limit, then call show. show builds a new list and popup each time, placed above the
 * anchor when there is room below the top limit and below it otherwise. hide closes the popup.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚定在某个控件上的文字菜单（如消息长按的“复制”）：优先显示在控件上方，
 * 上方空间被导航栏挡住时显示在下方
 */
public class PopupWindowList {
    private final Context context;

    /**
     * Top screen limit in pixels. If placing the popup above the anchor would cross this line, the
     * popup opens below the anchor.
     */
    private int nativeBarHeight;

    private View anchorView;

    private int popupWindowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    private List<String> itemData = new ArrayList<>();

    /**
     * Passed to PopupWindow as its focusable flag.
     */
    private boolean modal;

    private AdapterView.OnItemClickListener onItemClickListener;

    private PopupWindow popupWindow;

    private ListView listView;

    public PopupWindowList(Context context) {
        this.context = context;
    }

    public void setNativeBarHeight(int nativeBarHeight) {
        this.nativeBarHeight = nativeBarHeight;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setPopupWindowWidth(int popupWindowWidth) {
        this.popupWindowWidth = popupWindowWidth;
    }

    public void setItemData(List<String> itemData) {
        this.itemData = itemData;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Also updates a list that is already showing, so the handler can change while the menu is
        // open.
        if (listView != null) {
            listView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void show() {
        // Without an anchor or items nothing is shown, and a popup that is already open stays
        // open.
        if (anchorView == null || itemData == null || itemData.isEmpty()) {
            return;
        }
        // Closes any popup still open, so only one exists per instance.
        hide();
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, itemData));
        listView.setOnItemClickListener(onItemClickListener);
        popupWindow = new PopupWindow(listView, popupWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, modal);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF4C4C4C));
        popupWindow.setOutsideTouchable(true);

        listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Estimated height is the list's unconstrained measured height times the item count; a
        // measured 120 px with 2 items gives 240 px.
        int popupHeight = listView.getMeasuredHeight() * itemData.size();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // location[1] is the anchor's top on screen. With top 300, height 240 and limit 80, 60 <
        // 80, so the menu drops below the anchor. With top 500 it is shifted up by the anchor
        // height plus 240, so it sits above.
        if (location[1] - popupHeight < nativeBarHeight) {
            popupWindow.showAsDropDown(anchorView);
        } else {
            popupWindow.showAsDropDown(anchorView, 0, -anchorView.getHeight() - popupHeight);
        }
    }

    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Clearing the list as well keeps setOnItemClickListener from touching a dismissed list.
        listView = null;
    }
}
