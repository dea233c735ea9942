/*
 * Forwards changes of the allow-sharing switch to the owning ConfSetting's Listener. ConfSetting
 * adds this row only for a host or co-host and starts the switch at the inverse of ConfUIConfig's
 * share-locked flag, so checked means sharing is allowed. Every change is wrapped as an AspectJ
 * join point and a closure for UiHook.aroundSwitchClickPoint; onCheckedChanged_aroundBody0 holds
 * the forwarding.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AllowSharingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static part built in the static block and reused by every call.
     */
    private static JoinPoint.StaticPart checkedChangeJoinPoint;

    final ConfSetting setting;

    final ConfSettingSwitch menuSwitch;

    static {
        initJoinPoints();
    }

    // Prepares the join point that UiHook wraps around onCheckedChanged
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfSetting.java", AllowSharingSwitchListener.class);
        checkedChangeJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCheckedChanged",
                "com.huawei.hwmconf.presentation.view.component.AllowSharingSwitchListener",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 199);
    }

    AllowSharingSwitchListener(ConfSetting setting, ConfSettingSwitch menuSwitch) {
        this.setting = setting;
        this.menuSwitch = menuSwitch;
    }

    static final void onCheckedChanged_aroundBody0(AllowSharingSwitchListener listener, CompoundButton buttonView,
        boolean isChecked, JoinPoint joinPoint) {
        // Sends menuSwitch and the new state; setting.mListener is not null-checked and must be
        // set first.
        listener.setting.mListener.onSwitchCheckedChanged(listener.menuSwitch, isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkedChangeJoinPoint, this, this, buttonView,
                Conversions.booleanObject(isChecked));
            UiHook hook = UiHook.aspectOf();
            // Same order as the parameters of onCheckedChanged_aroundBody0.
            Object[] state = {this, buttonView, Conversions.booleanObject(isChecked), joinPoint};
            hook.aroundSwitchClickPoint(new AllowSharingSwitchListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // rethrow never returns; the cast is erased, so any throwable passes out unchanged.
        throw (T) thrown;
    }
}
