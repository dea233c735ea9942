/*
 * ButterKnife binding for MeetSignStatusDialog: the constructors look up the four annotated views
 * in a source view and assign them to the dialog's fields, and unbind clears them. Lookups are
 * required, so a layout missing any of these ids fails at bind time rather than leaving a null
 * field.
 */
package com.belrebex.core.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MeetSignStatusDialog_ViewBinding implements Unbinder {
  private MeetSignStatusDialog target;

  @UiThread
  public MeetSignStatusDialog_ViewBinding(MeetSignStatusDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSignStatusDialog_ViewBinding(MeetSignStatusDialog target, View source) {
    this.target = target;

    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.signTitleTv = Utils.findRequiredViewAsType(source, R.id.sign_title_tv, "field 'signTitleTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'knowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSignStatusDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIv = null;
    target.signTitleTv = null;
    target.signTimeTv = null;
    target.knowTv = null;
  }
}
