/*
 * Forwards changes of the beauty switch to the owning ConfSetting's Listener. buildBeautyMenu
 * attaches it on the main thread only after the saved beauty state has arrived and been applied,
 * and never for audience members. A change is wrapped as an AspectJ join point and a closure for
 * UiHook.aroundSwitchClickPoint; onCheckedChanged_aroundBody0 does the forwarding.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BeautySwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Built once at class load and reused for every change.
     */
    private static JoinPoint.StaticPart checkedChangeJoinPoint;

    final ConfSetting setting;

    final ConfSettingSwitch menuSwitch;

    static {
        initJoinPoints();
    }

    // Prepares the join point that UiHook wraps around onCheckedChanged
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfSetting.java", BeautySwitchListener.class);
        checkedChangeJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCheckedChanged",
                "com.huawei.hwmconf.presentation.view.component.BeautySwitchListener",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 535);
    }

    BeautySwitchListener(ConfSetting setting, ConfSettingSwitch menuSwitch) {
        this.setting = setting;
        this.menuSwitch = menuSwitch;
    }

    static final void onCheckedChanged_aroundBody0(BeautySwitchListener listener, CompoundButton buttonView,
        boolean isChecked, JoinPoint joinPoint) {
        // Passes menuSwitch, not buttonView; setting.mListener must be set, as it is not
        // null-checked.
        listener.setting.mListener.onSwitchCheckedChanged(listener.menuSwitch, isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkedChangeJoinPoint, this, this, buttonView,
                Conversions.booleanObject(isChecked));
            UiHook hook = UiHook.aspectOf();
            // Slots follow onCheckedChanged_aroundBody0's parameter order.
            Object[] state = {this, buttonView, Conversions.booleanObject(isChecked), joinPoint};
            hook.aroundSwitchClickPoint(new BeautySwitchListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is erased, the throwable leaves as it came, checked or not.
        throw (T) thrown;
    }
}
