/*
 * Adds avatar and bottom views to a gallery video RelativeLayout and reacts to a new orientation
 * angle.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IGalleryVideoViewStrategy {
    void addAvatarView(android.content.Context context, android.widget.RelativeLayout relativeLayout, int id);

    void addBottomView(android.content.Context context, android.widget.RelativeLayout relativeLayout, int hostTag, int spealerTag, int subTag);

    void onOrientationChange(int angle);
}
