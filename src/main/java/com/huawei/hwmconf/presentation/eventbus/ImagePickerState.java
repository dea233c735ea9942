/*
 * Carries one flag, set by the constructor and only read afterwards, telling whether the image
 * picker is being entered.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class ImagePickerState {
    private boolean enterImagePicker;

    public ImagePickerState(boolean value) {
        this.enterImagePicker = value;
    }

    public boolean isEnterImagePicker() {
        return enterImagePicker;
    }

}
