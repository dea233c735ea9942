/*
 * Forwards changes of the picture-in-picture switch to the owning ConfSetting's Listener.
 * buildPipMenu attaches it only when the row is shown, that is for audience while another party
 * shares, or otherwise with more than one video attendee or a video call, after the switch takes
 * ConfUIConfig's PiP flag. Changes go through an AspectJ join point and
 * UiHook.aroundSwitchClickPoint.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PipSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One static part for the class, made when it loads.
     */
    private static JoinPoint.StaticPart checkedChangeJoinPoint;

    final ConfSetting setting;

    final ConfSettingSwitch menuSwitch;

    static {
        initJoinPoints();
    }

    // Prepares the join point that UiHook wraps around onCheckedChanged
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfSetting.java", PipSwitchListener.class);
        checkedChangeJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCheckedChanged",
                "com.huawei.hwmconf.presentation.view.component.PipSwitchListener",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 590);
    }

    PipSwitchListener(ConfSetting setting, ConfSettingSwitch menuSwitch) {
        this.setting = setting;
        this.menuSwitch = menuSwitch;
    }

    static final void onCheckedChanged_aroundBody0(PipSwitchListener listener, CompoundButton buttonView,
        boolean isChecked, JoinPoint joinPoint) {
        // Sends menuSwitch and the new state; setting.mListener must be set first.
        listener.setting.mListener.onSwitchCheckedChanged(listener.menuSwitch, isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkedChangeJoinPoint, this, this, buttonView,
                Conversions.booleanObject(isChecked));
            UiHook hook = UiHook.aspectOf();
            // Order matches onCheckedChanged_aroundBody0.
            Object[] state = {this, buttonView, Conversions.booleanObject(isChecked), joinPoint};
            hook.aroundSwitchClickPoint(new PipSwitchListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}
