/*
 * Connects NewSinFragment's rootView and water fields to views in the given source view: the
 * constructor finds each required view by id and type and assigns it to the fragment. unbind
 * clears both fields and drops the target.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ChatBgView;
import com.belrebex.uban.R;

public class NewSinFragment_ViewBinding implements Unbinder {

    private NewSinFragment target;

    @UiThread
    public NewSinFragment_ViewBinding(NewSinFragment target, View source) {
        this.target = target;

        target.rootView = Utils
                .findRequiredViewAsType(source, R.id.root_view, "field 'rootView'",
                        LinearLayout.class);
        target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'",
                ChatBgView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSinFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.water = null;
    }
}
