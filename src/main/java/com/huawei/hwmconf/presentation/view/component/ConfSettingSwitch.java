/*
 * A platform Switch that also serves as an IConfMenu entry. It supplies no image and no checked or
 * unchecked text, returning 0 for each, and exposes only a text resource id that callers store
 * with setTextRes.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

public class ConfSettingSwitch extends Switch implements IConfMenu {

    /**
     * Holds 0 until setTextRes is called; getTextRes returns it unchanged.
     */
    private int textRes;

    public ConfSettingSwitch(Context context) {
        super(context);
    }

    public ConfSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfSettingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getUnCheckedText() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }
}
