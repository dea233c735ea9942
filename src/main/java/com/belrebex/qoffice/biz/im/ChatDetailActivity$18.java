package com.belrebex.qoffice.biz.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.tbruyelle.rxpermissions2.RxPermissions;

class ChatDetailActivity$18 extends DebouncingOnClickListener {
    final ChatDetailActivity outer;

    ChatDetailActivity$18(ChatDetailActivity activity) {
        this.outer = activity;
    }

    /**
     * Sets the permission-request flag before the system prompt appears and clears it once a
     * result arrives, whether granted or denied. The activity can then tell a permission dialog
     * apart from other focus changes.
     */
    public void doClick(View view) {
        this.outer.setIsRequestPermission(true);
        (new RxPermissions(this.outer)).request(new String[]{"android.permission.RECORD_AUDIO"}).subscribe((granted) -> {
            this.outer.setIsRequestPermission(false);
            // On a denial nothing changes, so voice mode keeps its current value and the input
            // mode stays as it was.
            if (granted.booleanValue()) {
                DataClick.onEvent(EventConstant.voiceselect_click);
                // Toggles between voice and text input. Entering voice hides the soft keyboard,
                // and leaving voice shows the keyboard through the panel switcher so the panel and
                // keyboard do not overlap.
                this.outer.mVoiceMode = !this.outer.mVoiceMode;
                if (this.outer.mVoiceMode) {
                    this.outer.showAudio();
                    KeyboardUtil.hideKeyboard(this.outer.mTextView);
                } else {
                    this.outer.hideVoice();
                    KPSwitchConflictUtil.showKeyboard(this.outer.mPanelLy, this.outer.mTextView);
                    this.outer.inputMode();
                }

            }
        });
    }
}
