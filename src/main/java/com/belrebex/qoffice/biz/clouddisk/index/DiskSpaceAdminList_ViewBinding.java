/*
 * Wires the activity's userList field to the RecyclerView with id user_list and clears it again.
 * By default the lookup runs in the window's decor view.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class DiskSpaceAdminList_ViewBinding implements Unbinder {
  private DiskSpaceAdminList target;

  @UiThread
  public DiskSpaceAdminList_ViewBinding(DiskSpaceAdminList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiskSpaceAdminList_ViewBinding(DiskSpaceAdminList target, View source) {
    this.target = target;

    // Fails at once if no view with this id exists or it is not a RecyclerView; the quoted text
    // names the field in that error.
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskSpaceAdminList target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userList = null;
  }
}
