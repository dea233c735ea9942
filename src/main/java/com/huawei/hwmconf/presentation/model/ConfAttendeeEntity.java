package com.huawei.hwmconf.presentation.model;

import android.graphics.drawable.Drawable;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;

/**
 * An attendee placed on a gallery video page: the user id and whether it is self.
 */
public class ConfAttendeeEntity {
    private int userId;

    private boolean self;

    public ConfAttendeeEntity() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isSelf() {
        return self;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Weak-signal icon beside a video name: level 0 shows one bar, level 1 two bars, others none.
     */
    public static Drawable getSignalImage(int value) {
        if (value == 0) {
            return Utils.getResContext().getResources().getDrawable(R.drawable.hwmconf_topbar_img_signal_one);
        } else if (value == 1) {
            return Utils.getResContext().getResources().getDrawable(R.drawable.hwmconf_topbar_img_signal_two);
        }
        return null;
    }
}
