/*
 * Base activity with swipe-back support. It is registered with the default EventBus from creation
 * to destruction and shows short toasts through ToastUtil.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class MBaseActivity extends SwipeBackActivity {
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is undone in onDestroy. Delivered events
        // reach onEvent, which subclasses override.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void toast(String text) {
        showToast(this, text, Toast.LENGTH_SHORT);
    }

    @Override
    public void toast(int resid) {
        showToast(this, getString(resid), Toast.LENGTH_SHORT);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static void showToast(Context context, String text, int duration) {
        ToastUtil.show(context, text, duration);
    }

    /**
     * 在具体Activity中需要定义此方法
     *
     * @param event 任意需要传递的对象
     */
    public void onEvent(Object event) {

    }
}
