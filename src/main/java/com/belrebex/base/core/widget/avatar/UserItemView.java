/*
 * Builds in code a vertical, horizontally centred column: a square avatar above a single-line, 12
 * sp, dark grey name. setValue sets the label text and passes both name and uid to the avatar's
 * setAvatar.
 */
package com.belrebex.base.core.widget.avatar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 头像加姓名的成员项
 */
public class UserItemView extends LinearLayout {

    private final AvatarImageView mAvatarView;
    private final TextView mNameView;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 40 dp times density, truncated; for example, density 2.625 gives 105 pixels.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        mAvatarView = new AvatarImageView(context);
        addView(mAvatarView, new LayoutParams(size, size));
        mNameView = new TextView(context);
        mNameView.setTextSize(12);
        mNameView.setTextColor(Color.DKGRAY);
        mNameView.setSingleLine(true);
        mNameView.setGravity(Gravity.CENTER);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(String name, String uid) {
        mNameView.setText(name);
        mAvatarView.setAvatar(name, uid);
    }
}
