/*
 * Collects a popup menu's settings and opens a PopupDialog built from them. Style setters write
 * into one PopupDialogStyle kept for the builder's whole life, while the item list, group ids and
 * callbacks are held as fields. show first marks where item groups start, then creates the dialog,
 * wires the item callback, gravity and dismiss listener, and shows it. dismiss acts on the dialog
 * from the latest show and does nothing before the first show.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.content.Context;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for a PopupDialog menu: the setters collect the style, items and callbacks, show builds
 * the dialog with them and opens it at the given gravity.
 */
public class PopupLayout {
    private final Context context;

    private final int themeResId;

    /**
     * One style object is shared by all setters and passed to every dialog that show creates, so
     * settings carry over from one show to the next.
     */
    private final PopupDialogStyle popupDialogStyle = new PopupDialogStyle();

    private List<PopWindowItem> itemList;

    /**
     * Empty by default, so without setItemGroup every item falls in group 0 and none is marked as
     * starting a group.
     */
    private List<Integer> groupOneIds = new ArrayList<>();

    private List<Integer> groupTwoIds = new ArrayList<>();

    private PopupDialogItemCallBack popupDialogItemCallBack;

    private DismissListener dismissListener;

    /**
     * Set by show; each show replaces it with a new dialog.
     */
    private PopupDialog popupDialog;

    public PopupLayout(Context context, int themeResId, List<PopWindowItem> list) {
        this.context = context;
        this.themeResId = themeResId;
        this.itemList = list;
    }

    public void dismiss() {
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }

    public PopupLayout setPopupDialogItemCallBack(PopupDialogItemCallBack popupDialogItemCallBack) {
        this.popupDialogItemCallBack = popupDialogItemCallBack;
        return this;
    }

    public PopupLayout setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public PopupLayout setShowMask(boolean showMask) {
        popupDialogStyle.setShowMask(showMask);
        return this;
    }

    public PopupLayout setProfileItem(PopWindowItem profileItem) {
        popupDialogStyle.setProfileItem(profileItem);
        return this;
    }

    public PopupLayout setItemGroup(List<Integer> groupOneIds, List<Integer> groupTwoIds) {
        // Either list may be null; markGroupStarts then treats it as holding no ids.
        this.groupOneIds = groupOneIds;
        this.groupTwoIds = groupTwoIds;
        return this;
    }

    public PopupLayout setBackgroundRes(int backgroundRes) {
        popupDialogStyle.setBackgroundRes(backgroundRes);
        return this;
    }

    public PopupLayout setmWidth(int width) {
        popupDialogStyle.setmWidth(width);
        return this;
    }

    /**
     * Returns nothing, so unlike the other setters it cannot sit inside a chain.
     */
    public void setmHeight(int height) {
        popupDialogStyle.setmHeight(height);
    }

    public PopupLayout setItemList(List<PopWindowItem> itemList) {
        this.itemList = itemList;
        return this;
    }

    public PopupLayout setTitleText(String title) {
        popupDialogStyle.setTitleTextStr(title);
        return this;
    }

    public PopupLayout setFootText(String footText) {
        popupDialogStyle.setFootTextStr(footText);
        return this;
    }

    public PopupLayout setHasHeadLayout(boolean hasHeadLayout) {
        popupDialogStyle.setHasHeadLayout(hasHeadLayout);
        return this;
    }

    public PopupLayout setHasTitleLayout(boolean hasTitleLayout) {
        popupDialogStyle.setHasTitleLayout(hasTitleLayout);
        return this;
    }

    public PopupLayout setHasFootLayout(boolean hasFootLayout) {
        popupDialogStyle.setHasFootLayout(hasFootLayout);
        return this;
    }

    public PopupLayout setHasBottomLayout(boolean hasBottomLayout) {
        popupDialogStyle.setHasRootLayout(hasBottomLayout);
        return this;
    }

    public PopupLayout setEnableTouchEvent(boolean enableTouchEvent) {
        popupDialogStyle.setEnableTouchEvent(enableTouchEvent);
        return this;
    }

    public void show(int gravity) {
        // Group flags are written into the items themselves before the dialog is built from them.
        markGroupStarts();
        popupDialog = new PopupDialog(context, themeResId, itemList, popupDialogStyle);
        popupDialog.setItemCallBack(popupDialogItemCallBack);
        popupDialog.setWindowGravity(gravity);
        // The dismissListener field is read when the dialog closes, so a listener set after show
        // still gets the call.
        popupDialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        popupDialog.show();
    }

    /**
     * An item whose group (one, two, or neither) differs from the item before it starts a new
     * group; the first item never does.
     */
    void markGroupStarts() {
        // A null item list leaves nothing to mark.
        if (itemList == null) {
            return;
        }
        // -1 matches no group, but the i > 0 check keeps the first item from being marked anyway.
        int previousGroup = -1;
        for (int i = 0; i < itemList.size(); i++) {
            PopWindowItem item = itemList.get(i);
            // Group one wins when an id is in both lists. Example: items a, b, c, d with group one
            // {a, b} and group two {d} give groups 1, 1, 0, 2, so c and d start new groups.
            int group = groupOneIds != null && groupOneIds.contains(item.getId()) ? 1
                : groupTwoIds != null && groupTwoIds.contains(item.getId()) ? 2 : 0;
            // Written for every item, so flags from an earlier show or grouping are overwritten.
            item.setNewGroup(i > 0 && group != previousGroup);
            previousGroup = group;
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
