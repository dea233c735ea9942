/*
 * Carries the listener, the clicked view and the join point in its state array. When the UiHook
 * around-advice proceeds, run unpacks them by position (0, 1, 2) and calls onClick_aroundBody0, so
 * the cancel handling runs inside the advice. The order of the array built in
 * ModelDownloadCancelListener.onClick must match these indices.
 */
package com.huawei.hwmconf.presentation.util;

import android.view.View;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmcommonui.ui.popup.dialog.progressbar.ProgressBarDialog;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class ModelDownloadCancelListener$AjcClosure1 extends AroundClosure {
    public ModelDownloadCancelListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModelDownloadCancelListener.onClick_aroundBody0((ModelDownloadCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
