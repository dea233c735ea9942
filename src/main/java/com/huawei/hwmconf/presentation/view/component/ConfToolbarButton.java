package com.huawei.hwmconf.presentation.view.component;

public class ConfToolbarButton {
    private int visibility;

    private Object layoutParams;

    private boolean focusable;

    private int id;

    private int imageResource;

    private int text;

    private boolean enabled;

    private String imageContentDescription;

    private int numberView;

    private com.huawei.hwmconf.presentation.view.component.MenuButtonClickListener onClickListener;

    private String badgeViewText;

    private int badgeViewVisibility;

    private boolean clickable;

    private int textColor;

    public ConfToolbarButton(Object obj) {
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setLayoutParams(Object layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setText(int text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showRedPoint(boolean value) {
    }

    public void setImageContentDescription(String imageContentDescription) {
        this.imageContentDescription = imageContentDescription;
    }

    public void setNumberView(int numberView) {
        this.numberView = numberView;
    }

    public void setOnClickListener(com.huawei.hwmconf.presentation.view.component.MenuButtonClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setBadgeViewText(String badgeViewText) {
        this.badgeViewText = badgeViewText;
    }

    public void setBadgeViewVisibility(int badgeViewVisibility) {
        this.badgeViewVisibility = badgeViewVisibility;
    }

    public void addOnLayoutChangeListener(Object obj) {
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
