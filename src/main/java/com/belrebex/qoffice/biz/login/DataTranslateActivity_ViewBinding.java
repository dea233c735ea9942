/*
 * Connects DataTranslateActivity to its layout. The constructor finds the content and notice text
 * views by id, assigns them to the activity's fields, and routes taps on save_btn to onViewClicked
 * through a listener that drops rapid repeat clicks. unbind reverses this once, clearing both
 * fields and the listener, and throws if it is called again.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class DataTranslateActivity_ViewBinding implements Unbinder {
    private DataTranslateActivity target;

    private View saveBtnView;

    @UiThread
    public DataTranslateActivity_ViewBinding(DataTranslateActivity target) {
        // Uses the window's decor view as the root. Every lookup below throws if its id is absent
        // or the view has a different type.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataTranslateActivity_ViewBinding(final DataTranslateActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.inputPhoneText3 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.input_phone_text3, "field 'inputPhoneText3'", TextView.class);
        saveBtnView = Utils.findRequiredView(source, com.belrebex.uban.R.id.save_btn, "method 'onViewClicked'");
        saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataTranslateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.inputPhoneText3 = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
