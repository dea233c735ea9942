/*
 * Finds the three child views a MultipleViewHolder uses inside its row view and stores them in the
 * holder's fields, then clears them again on unbind. The lookups run once, in the constructor.
 * unbind may run only once because it nulls the stored holder.
 */
package com.belrebex.core.widget.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SelectDialogAdapter$MultipleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private SelectDialogAdapter.MultipleViewHolder target;

  @UiThread
  public SelectDialogAdapter$MultipleViewHolder_ViewBinding(SelectDialogAdapter.MultipleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id; the quoted field name goes into the exception raised when
    // the view is missing or has the wrong type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialogAdapter.MultipleViewHolder target = this.target;
    // A repeated unbind finds no holder and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.checkFi = null;
    target.lineView = null;
  }
}
