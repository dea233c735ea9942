/*
 * Connects the four clickable views of SecretDialog to its methods and later detaches them. The
 * constructor looks up each view in the given source, stores it and installs a debounced listener
 * that calls confirm, confirm1 or close; unbind reverses this.
 */
package com.belrebex.qoffice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SecretDialog_ViewBinding implements Unbinder {
    private SecretDialog target;

    private View view2131300717;
    private View view2131300718;
    private View view2131297088;
    private View view2131297629;

    @UiThread
    public SecretDialog_ViewBinding(SecretDialog target) {
        // With no source given, views are looked up in the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretDialog_ViewBinding(final SecretDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the text names the bound method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.security1, "method 'confirm'");
        view2131300717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.security2, "method 'confirm1'");
        view2131300718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm1();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // The background routes to the same close() as the close button.
        view = Utils.findRequiredView(source, R.id.dialog_bg, "method 'close'");
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to the dialog, and the view fields are
        // then cleared as well.
        view2131300717.setOnClickListener(null);
        view2131300717 = null;
        view2131300718.setOnClickListener(null);
        view2131300718 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
    }
}
