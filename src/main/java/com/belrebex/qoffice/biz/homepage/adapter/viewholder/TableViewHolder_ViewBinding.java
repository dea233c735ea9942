/*
 * Looks up the required SmartTable by id for TableViewHolder, failing if it is missing or of
 * another type; unbind clears that reference again.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.belrebex.uban.R;

public class TableViewHolder_ViewBinding implements Unbinder {
  private TableViewHolder target;

  @UiThread
  public TableViewHolder_ViewBinding(TableViewHolder target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'table'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind fail at the check above.
    this.target = null;

    target.table = null;
  }
}
