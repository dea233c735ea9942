/*
 * Wires CodeBaseActivity's four view fields to its layout. Each view is looked up by id under a
 * root view and cast, and the lookup throws if the id is missing or the view has a different type.
 * unbind clears the four fields so the activity no longer holds the views, and it may be called
 * only once.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CodeBaseActivity_ViewBinding implements Unbinder {
    private CodeBaseActivity target;

    @UiThread
    public CodeBaseActivity_ViewBinding(CodeBaseActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeBaseActivity_ViewBinding(CodeBaseActivity target, View source) {
        this.target = target;

        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.register_checkcode, "field 'mCodeView'", EditText.class);
        target.mCanNotGetText = Utils.findRequiredViewAsType(source, R.id.can_not_get_text, "field 'mCanNotGetText'", TextView.class);
        target.mCodeMessage = Utils.findRequiredViewAsType(source, R.id.code_message, "field 'mCodeMessage'", TextView.class);
        target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumberView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeBaseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeView = null;
        target.mCanNotGetText = null;
        target.mCodeMessage = null;
        target.mPhoneNumberView = null;
    }
}
