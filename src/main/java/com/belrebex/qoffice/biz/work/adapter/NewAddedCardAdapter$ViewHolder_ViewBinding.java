/*
 * Binds the three views of a NewAddedCardAdapter.ViewHolder: the constructor resolves the delete
 * icon, title text and drag handle from the item view into the holder's fields, and unbind() nulls
 * them again.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class NewAddedCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewAddedCardAdapter.ViewHolder target;

  @UiThread
  public NewAddedCardAdapter$ViewHolder_ViewBinding(NewAddedCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dragFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.drag_fi, "field 'dragFi'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddedCardAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding is cleared at most
    // once; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteIv = null;
    target.titleTv = null;
    target.dragFi = null;
  }
}
