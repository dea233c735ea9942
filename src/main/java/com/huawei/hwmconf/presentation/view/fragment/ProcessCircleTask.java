/*
 * One-shot timer task that, when it fires on the timer thread, posts to the main thread a call
 * that sets the fragment's progress circle to the stored flag.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.hwmfoundation.HwmContext;

import java.util.TimerTask;

class ProcessCircleTask extends TimerTask {
    final DataFragment fragment;

    final boolean isProcess;

    ProcessCircleTask(DataFragment fragment, boolean isProcess) {
        this.fragment = fragment;
        this.isProcess = isProcess;
    }

    @Override
    public void run() {
        HwmContext.getInstance().runOnMainThread(() -> fragment.setProcessCircleImg(isProcess));
    }
}
