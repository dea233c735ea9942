/*
 * Holds the arguments of a ConfTypeSetting click and, when UiHook's around-advice proceeds, calls
 * ConfTypeSetting.onClick_aroundBody0 with them, in the same way as the ConfSetting closure.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class ConfTypeSetting$AjcClosure1 extends AroundClosure {
    public ConfTypeSetting$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must be the ConfTypeSetting, the clicked View and the JoinPoint, in that
        // order. The args passed to run are ignored.
        ConfTypeSetting.onClick_aroundBody0((ConfTypeSetting) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
