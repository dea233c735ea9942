/*
 * Forwards navigation bar clicks to the owning BaseActivity. Back clicks go through UiHook's click
 * advice to onBackClick_aroundBody0, which hides the keyboard and then calls onBackClicked. Sure
 * clicks call onSureClicked directly, without the hook.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import com.huawei.hwmcommonui.ui.popup.navigation.NavigationCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseActivityNavigationCallback implements NavigationCallback {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The activity that built this callback; it receives every click forwarded here.
     */
    final BaseActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseActivity.java", BaseActivityNavigationCallback.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackClick", "com.huawei.hwmcommonui.ui.view.activity.BaseActivityNavigationCallback", "", "", "", "void"), 96);
    }

    BaseActivityNavigationCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        try {
            // Any Throwable from the advice is rethrown unchanged through rethrow.
            UiHook.aspectOf().aroundJoinClickPoint(new BaseActivityNavigationCallback$AjcClosure1(new Object[]{this, Factory.makeJP(ajc$tjp_0, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Invoked by the UiHook closure wrapped around onBackClick
    static final void onBackClick_aroundBody0(BaseActivityNavigationCallback callback, JoinPoint thisJoinPoint) {
        callback.activity.hideSoftInput();
        callback.activity.onBackClicked();
    }

    @Override
    public void onSureClick() {
        // Sure clicks skip the hook and do not hide the keyboard.
        activity.onSureClicked();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
