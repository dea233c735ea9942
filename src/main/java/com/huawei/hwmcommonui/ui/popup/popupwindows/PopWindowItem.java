/*
 * Plain mutable holder for one popup row: each field is read and written through its own getter
 * and setter, except itemName, which only the constructor sets. The defaults are an enabled,
 * unchecked item with no icon, marks or tag, and a colour resource as its text colour. Nothing
 * here checks the fields or links them to one another, so whatever reads an item decides what each
 * flag means.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;

import com.mapp.hccommonui.R;

/**
 * One entry of a popup menu or popup list: its name (or checked / unchecked names), icon, marks,
 * colours and a tag the click handler reads back (a menu object or a string key).
 */
public class PopWindowItem {
    /**
     * Caller-chosen number, 0 until set; nothing checks that ids are unique.
     */
    private int id;

    /**
     * Drawable resource id, 0 until setItemImageRes is called.
     */
    private int itemImageRes;

    private String itemCheckedName;

    private String itemUnCheckedName;

    private boolean hasItemIcon;

    private boolean hasRightMark;

    private int itemLayoutRes;

    /**
     * Free-form type string, null until set.
     */
    private String popWindowItemType;

    /**
     * Defaults to a colour resource id, not an ARGB value; setTextColor stores its argument
     * unchanged in place of it.
     */
    private int textColor = R.color.hwmconf_popupwindow_item_text_bg;

    /**
     * Starts false; setChecked stores it and isChecked reads it back, with no other effect inside
     * this class.
     */
    private boolean checked;

    /**
     * Any object; getTag returns it as stored, so the reader casts it back to the type that was
     * set.
     */
    private Object tag;

    /**
     * String payload kept next to the tag, null until setStrData is called.
     */
    private String strData;

    private boolean userProfile;

    /**
     * Set apart from the userProfile flag, which neither creates nor clears it.
     */
    private com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable userProfileDrawable;

    private boolean goRouteOtherPage;

    /**
     * Unlike textColor it has no default, so it stays 0 until setLineColor is called.
     */
    private int lineColor;

    private boolean showRedDot;

    private int checkItemImageRes;

    private boolean hasMessageRemind;

    private boolean hasNewTag;

    /**
     * Items start enabled; only setEnable(false) turns this off.
     */
    private boolean enable = true;

    private boolean newGroup;

    /**
     * Has no setter, so the name is fixed for the item's life.
     */
    private String itemName;

    /**
     * The context argument is not stored; only the name is kept, and it may be null.
     */
    public PopWindowItem(Context context, String itemName) {
        this.itemName = itemName;
    }

    public boolean isHasMessageRemind() {
        return hasMessageRemind;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public boolean isHasNewTag() {
        return hasNewTag;
    }

    public boolean isGoRouteOtherPage() {
        return goRouteOtherPage;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHasRightMark() {
        return hasRightMark;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public boolean isNewGroup() {
        return newGroup;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getItemCheckedName() {
        return itemCheckedName;
    }

    public String getItemUnCheckedName() {
        return itemUnCheckedName;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isHasItemIcon() {
        return hasItemIcon;
    }

    public int getCheckItemImageRes() {
        return checkItemImageRes;
    }

    public int getItemImageRes() {
        return itemImageRes;
    }

    public boolean isEnable() {
        return enable;
    }

    public com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable getUserProfileDrawable() {
        return userProfileDrawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemImageRes(int itemImageRes) {
        this.itemImageRes = itemImageRes;
    }

    public void setItemCheckedName(String itemCheckedName) {
        this.itemCheckedName = itemCheckedName;
    }

    public void setItemUnCheckedName(String itemUnCheckedName) {
        this.itemUnCheckedName = itemUnCheckedName;
    }

    public void setHasItemIcon(boolean hasItemIcon) {
        this.hasItemIcon = hasItemIcon;
    }

    public void setHasRightMark(boolean hasRightMark) {
        this.hasRightMark = hasRightMark;
    }

    public void setItemLayoutRes(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
    }

    public void setPopWindowItemType(String popWindowItemType) {
        this.popWindowItemType = popWindowItemType;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPopWindowItemType() {
        return popWindowItemType;
    }

    public Object getTag() {
        return tag;
    }

    public String getStrData() {
        return strData;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public int getId() {
        return id;
    }

    public void setUserProfile(boolean userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserProfileDrawable(com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable userProfileDrawable) {
        this.userProfileDrawable = userProfileDrawable;
    }

    public void setGoRouteOtherPage(boolean goRouteOtherPage) {
        this.goRouteOtherPage = goRouteOtherPage;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setCheckItemImageRes(int checkItemImageRes) {
        this.checkItemImageRes = checkItemImageRes;
    }

    public void setHasMessageRemind(boolean hasMessageRemind) {
        this.hasMessageRemind = hasMessageRemind;
    }

    public void setHasNewTag(boolean hasNewTag) {
        this.hasNewTag = hasNewTag;
    }

    public boolean isUserProfile() {
        return userProfile;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * True for the first item of a new group, which gets the group divider above it.
     */
    public void setNewGroup(boolean newGroup) {
        this.newGroup = newGroup;
    }

}
