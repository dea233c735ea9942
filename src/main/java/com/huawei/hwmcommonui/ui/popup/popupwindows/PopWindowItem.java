package com.huawei.hwmcommonui.ui.popup.popupwindows;

public class PopWindowItem {
    private int id;

    private int itemImageRes;

    private String itemCheckedName;

    private String itemUnCheckedName;

    private boolean hasItemIcon;

    private boolean hasRightMark;

    private int itemLayoutRes;

    private String popWindowItemType;

    private int textColor;

    private boolean checked;

    private com.huawei.hwmconf.presentation.dependency.menu.IConfMenu tag;

    private String strData;

    private boolean userProfile;

    private com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable userProfileDrawable;

    private boolean goRouteOtherPage;

    private int lineColor;

    private boolean showRedDot;

    private int checkItemImageRes;

    private boolean hasMessageRemind;

    private boolean hasNewTag;

    private boolean enable;

    private boolean newGroup;

    private String itemName;

    public PopWindowItem(android.content.Context context, String str) {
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

    public com.huawei.hwmconf.presentation.dependency.menu.IConfMenu getTag() {
        return tag;
    }

    public String getStrData() {
        return strData;
    }

    public void setTag(com.huawei.hwmconf.presentation.dependency.menu.IConfMenu tag) {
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

}
