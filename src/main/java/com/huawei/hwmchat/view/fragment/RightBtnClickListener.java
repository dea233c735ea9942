/*
 * Forwards taps on ChatFragment's settings button to the host's onSettingImageClicked; the handler
 * is annotated @Throttle and does nothing while no host listener is set.
 */
package com.huawei.hwmchat.view.fragment;

import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.Throttle;

class RightBtnClickListener implements View.OnClickListener {
    final ChatFragment chatFragment;

    RightBtnClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    @Throttle
    public void onClick(View v) {
        if (chatFragment.chatFragmentClickListener != null) {
            chatFragment.chatFragmentClickListener.onSettingImageClicked();
        }
    }
}
