/*
 * Binds the check icon and text view of a check-list row holder when the row is created, and
 * releases them on unbind. The constructor looks both views up in the row's view and throws if
 * either is missing or has the wrong type. unbind may run once: a second call throws.
 */
package com.belrebex.qoffice.biz.meeting.multiselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class CheckBoxActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
    private CheckBoxActivity.Adapter.ViewHolder target;

    @UiThread
    public CheckBoxActivity$Adapter$ViewHolder_ViewBinding(CheckBoxActivity.Adapter.ViewHolder target, View source) {
        this.target = target;

        target.fiCheck = Utils.findRequiredViewAsType(source, R.id.fi_check, "field 'fiCheck'", FontIcon.class);
        target.tvContent = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBoxActivity.Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the guard above instead
        // of nulling the fields again.
        this.target = null;

        target.fiCheck = null;
        target.tvContent = null;
    }
}
