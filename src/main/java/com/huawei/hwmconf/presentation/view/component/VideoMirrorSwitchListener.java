/*
 * Forwards changes of the video-mirror switch to the owning ConfSetting's Listener and then
 * records a tracking event for it. buildVideoMirrorMenu attaches it for every role except
 * audience, after the switch takes the stored mirror preference. Each change is wrapped as an
 * AspectJ join point and a closure for UiHook.aroundSwitchClickPoint, and
 * onCheckedChanged_aroundBody0 does both steps.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class VideoMirrorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static part shared by all instances.
     */
    private static JoinPoint.StaticPart checkedChangeJoinPoint;

    final ConfSetting setting;

    final ConfSettingSwitch menuSwitch;

    static {
        initJoinPoints();
    }

    // Prepares the join point that UiHook wraps around onCheckedChanged
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfSetting.java", VideoMirrorSwitchListener.class);
        checkedChangeJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCheckedChanged",
                "com.huawei.hwmconf.presentation.view.component.VideoMirrorSwitchListener",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 557);
    }

    VideoMirrorSwitchListener(ConfSetting setting, ConfSettingSwitch menuSwitch) {
        this.setting = setting;
        this.menuSwitch = menuSwitch;
    }

    static final void onCheckedChanged_aroundBody0(VideoMirrorSwitchListener listener, CompoundButton buttonView,
        boolean isChecked, JoinPoint joinPoint) {
        // The Listener runs first; setting.mListener is not null-checked.
        listener.setting.mListener.onSwitchCheckedChanged(listener.menuSwitch, isChecked);
        // Tracking follows the Listener call, so an exception thrown by the Listener skips it.
        listener.setting.videoMirrorTrack(isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkedChangeJoinPoint, this, this, buttonView,
                Conversions.booleanObject(isChecked));
            UiHook hook = UiHook.aspectOf();
            // Slots follow onCheckedChanged_aroundBody0's parameter order.
            Object[] state = {this, buttonView, Conversions.booleanObject(isChecked), joinPoint};
            hook.aroundSwitchClickPoint(new VideoMirrorSwitchListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable untouched.
        throw (T) thrown;
    }
}
