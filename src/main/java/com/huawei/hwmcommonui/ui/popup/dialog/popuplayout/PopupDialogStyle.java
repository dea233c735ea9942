/*
 * Holds the options PopupDialog reads once while it is built: optional views, texts, background,
 * window size, touch and mask flags, the message count and a profile row item. PopupDialog does
 * not keep the object. Changes made after construction do not reach an existing dialog, except
 * that the dialog itself clears hasTitleLayout when a profile item is set.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.view.ViewGroup;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

/**
 * Popup dialog create params
 */
public class PopupDialogStyle {
    /**
     * hasHeadLayout and hasRootLayout add the extra top and bottom views; the title and foot flags
     * only toggle visibility of views the layout already has.
     */
    private boolean hasHeadLayout = false;
    private boolean hasRootLayout = false;
    private boolean hasTitleLayout = false;
    private boolean hasFootLayout = false;
    /**
     * Pushed to the dialog's container view on each touch event.
     */
    private boolean enableTouchEvent = true;
    private boolean showMask = false;
    /**
     * Used as the window size. WRAP_CONTENT here overrides the gravity-based sizing, which
     * PopupDialog applies only when the value is -3.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int messageNum = 0;
    /**
     * Empty text keeps whatever text the layout defines for the footer and title.
     */
    private String footTextStr = "";
    private String titleTextStr = "";
    /**
     * 0 keeps the layout's own background.
     */
    private int backgroundRes = 0;
    /**
     * When non-null, PopupDialog shows a profile row built from this item and hides the title
     * text.
     */
    private PopWindowItem profileItem;

    public boolean isHasHeadLayout() {
        return hasHeadLayout;
    }

    public void setHasHeadLayout(boolean hasHeadLayout) {
        this.hasHeadLayout = hasHeadLayout;
    }

    public boolean isHasRootLayout() {
        return hasRootLayout;
    }

    public void setHasRootLayout(boolean hasRootLayout) {
        this.hasRootLayout = hasRootLayout;
    }

    public boolean isHasTitleLayout() {
        return hasTitleLayout;
    }

    public void setHasTitleLayout(boolean hasTitleLayout) {
        this.hasTitleLayout = hasTitleLayout;
    }

    public String getFootTextStr() {
        return footTextStr;
    }

    public void setFootTextStr(String footTextStr) {
        this.footTextStr = footTextStr;
    }

    public void setTitleTextStr(String titleTextStr) {
        this.titleTextStr = titleTextStr;
    }

    public String getTitleTextStr() {
        return titleTextStr;
    }

    public boolean isHasFootLayout() {
        return hasFootLayout;
    }

    public void setHasFootLayout(boolean hasFootLayout) {
        this.hasFootLayout = hasFootLayout;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public boolean isEnableTouchEvent() {
        return enableTouchEvent;
    }

    public void setEnableTouchEvent(boolean enableTouchEvent) {
        this.enableTouchEvent = enableTouchEvent;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public int getmWidth() {
        return mWidth;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public PopWindowItem getProfileItem() {
        return profileItem;
    }

    public void setProfileItem(PopWindowItem profileItem) {
        this.profileItem = profileItem;
    }
}
