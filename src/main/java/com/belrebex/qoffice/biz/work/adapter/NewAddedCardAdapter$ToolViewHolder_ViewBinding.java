/*
 * Connects a NewAddedCardAdapter.ToolViewHolder to the views in its item layout and later detaches
 * them. The constructor looks up four required views in the source view and writes them into the
 * holder's fields. unbind() clears those fields and the stored target, and can succeed only once
 * per binding.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class NewAddedCardAdapter$ToolViewHolder_ViewBinding implements Unbinder {
  private NewAddedCardAdapter.ToolViewHolder target;

  @UiThread
  public NewAddedCardAdapter$ToolViewHolder_ViewBinding(NewAddedCardAdapter.ToolViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type, so the layout must contain all four views.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dragFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.drag_fi, "field 'dragFi'", FontIcon.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddedCardAdapter.ToolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteIv = null;
    target.titleTv = null;
    target.dragFi = null;
    target.mLlContainer = null;
  }
}
