/*
 * Click handler for the voice button, with butterknife's debouncing applied before doClick runs.
 * It asks for microphone permission through RxPermissions and toggles the activity's voice mode
 * only when permission is granted. Entering voice mode shows the audio input and hides the
 * keyboard. Leaving it hides voice, reopens the keyboard against the panel and restores input
 * mode.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.tbruyelle.rxpermissions2.RxPermissions;

class ChatVoiceButtonClickListener extends DebouncingOnClickListener {
    final ChatDetailActivity activity;

    ChatVoiceButtonClickListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    public void doClick(View view) {
        // The activity's request flag is set before asking and cleared in the result callback
        // whether or not permission was granted. A denial leaves mVoiceMode unchanged.
        this.activity.setIsRequestPermission(true);
        (new RxPermissions(this.activity)).request(new String[]{"android.permission.RECORD_AUDIO"}).subscribe((granted) -> {
            this.activity.setIsRequestPermission(false);
            if (granted.booleanValue()) {
                DataClick.onEvent(EventConstant.voiceselect_click);
                this.activity.mVoiceMode = !this.activity.mVoiceMode;
                if (this.activity.mVoiceMode) {
                    this.activity.showAudio();
                    KeyboardUtil.hideKeyboard(this.activity.mTextView);
                } else {
                    this.activity.hideVoice();
                    KPSwitchConflictUtil.showKeyboard(this.activity.mPanelLy, this.activity.mTextView);
                    this.activity.inputMode();
                }

            }
        });
    }
}
