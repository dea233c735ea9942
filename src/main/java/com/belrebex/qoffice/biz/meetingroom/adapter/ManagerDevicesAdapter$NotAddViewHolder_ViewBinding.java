/*
 * Looks up the name, edit, delete and divider views of a device row, stores them on
 * NotAddViewHolder, and nulls them on unbind. The holder's constructor attaches its click
 * listeners right after this lookup, so those fields must already be set.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ManagerDevicesAdapter$NotAddViewHolder_ViewBinding implements Unbinder {
  private ManagerDevicesAdapter.NotAddViewHolder target;

  @UiThread
  public ManagerDevicesAdapter$NotAddViewHolder_ViewBinding(ManagerDevicesAdapter.NotAddViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.delete_tv, "field 'deleteTv'", TextView.class);
    // The divider is fetched as a plain View because bindValue only toggles its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDevicesAdapter.NotAddViewHolder target = this.target;
    // unbind works only once; target is nulled, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.lineView = null;
  }
}
