/*
 * Binds ShortcutViewHolder's WorkShortcutGroupView field from the row inflated for group types 2
 * and 6, and clears the field on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.WorkShortcutGroupView;
import com.belrebex.uban.R;

public class ManagerWorkAdapter$ShortcutViewHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.ShortcutViewHolder target;

  @UiThread
  public ManagerWorkAdapter$ShortcutViewHolder_ViewBinding(ManagerWorkAdapter.ShortcutViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts, so a layout without
    // work_shortcut_group_view, or with another class under that id, fails when the holder is
    // created.
    target.workShortcutGroupView = Utils.findRequiredViewAsType(source, R.id.work_shortcut_group_view, "field 'workShortcutGroupView'", WorkShortcutGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerWorkAdapter.ShortcutViewHolder target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes unbind single-use.
    this.target = null;

    target.workShortcutGroupView = null;
  }
}
