/*
 * Handles the cancel button of the model download progress dialog. A click is wrapped in an
 * AspectJ join point and passed to the UiHook aspect, whose around advice leads to
 * onClick_aroundBody0. That body detaches the download progress listener, dismisses the dialog and
 * reports success to the caller's callback. Cancelling therefore lets the pre-meeting flow
 * continue just as a finished download does.
 */
package com.huawei.hwmconf.presentation.util;

import android.view.View;

import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmcommonui.ui.popup.dialog.progressbar.ProgressBarDialog;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModelDownloadCancelListener implements View.OnClickListener {
    /**
     * Built once when the class loads, and reused by each click to create its join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    final PreMeetingCheck preMeetingCheck;

    final IHwmCallback hwmCallback;

    final ProgressBarDialog pbDialog;

    ModelDownloadCancelListener(PreMeetingCheck preMeetingCheck, ProgressBarDialog progressBarDialog, IHwmCallback iHwmCallback) {
        this.preMeetingCheck = preMeetingCheck;
        this.pbDialog = progressBarDialog;
        this.hwmCallback = iHwmCallback;
    }

    /**
     * The progress listener is detached first so that later download callbacks cannot reach this
     * dialog or report success a second time. A null callback is skipped.
     */
    static final void onClick_aroundBody0(ModelDownloadCancelListener listener, View view, JoinPoint joinPoint) {
        DynamicModelManager.getInstance().setOnDownloadProgressChangedListener(null);
        listener.pbDialog.dismiss();
        HCLog.i(PreMeetingCheck.TAG, "<DynamicModel> user cancel model downloading");
        IHwmCallback iHwmCallback = listener.hwmCallback;
        if (iHwmCallback != null) {
            iHwmCallback.onSuccess(null);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("PreMeetingCheck.java", ModelDownloadCancelListener.class);
        // Records the onClick signature as a static join point for the UiHook aspect.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.util.ModelDownloadCancelListener", "android.view.View", "v", "", "void"), 314);
    }

    // the click is routed through the UiHook aspect, which runs onClick_aroundBody0
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            UiHook aspectOf = UiHook.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.aroundJoinClickPoint(new ModelDownloadCancelListener$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged. The unchecked generic cast lets onClick rethrow
     * checked exceptions without declaring or wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
