/*
 * Connects AccountSetting to its layout for ButterKnife. The constructor finds the back view, both
 * content containers and the right button by id and stores them in the activity. It then attaches
 * a debounced listener to the right button that calls getConfing. The activity-only constructor
 * searches its window's decor view, and unbind clears every field and the listener.
 */
package com.belrebex.mail.activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class AccountSetting_ViewBinding implements Unbinder {
    private AccountSetting target;

    private View btnRightView;

    @UiThread
    public AccountSetting_ViewBinding(AccountSetting target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSetting_ViewBinding(final AccountSetting target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'getConfing'");
        // The same view is cast to TextView for the field and kept untyped in btnRightView so
        // unbind can remove its listener.
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
        btnRightView = view;
        // Debouncing drops a rapid second tap, so one double tap does not start the check-and-save
        // chain twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getConfing();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSetting target = this.target;
        // Throws on a second call, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tabContent = null;
        target.contentLayout = null;
        target.btnRight = null;

        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
