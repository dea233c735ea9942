/*
 * Binds and releases the two views an industry row holder uses: the constructor looks up the name
 * label and the clickable container in the row view and stores them on the holder, and unbind
 * clears both so the holder no longer references the row.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PickIndustryActivity$IndustryAdapter$IndustryHolder_ViewBinding implements Unbinder {
  private PickIndustryActivity.IndustryAdapter.IndustryHolder target;

  @UiThread
  public PickIndustryActivity$IndustryAdapter$IndustryHolder_ViewBinding(PickIndustryActivity.IndustryAdapter.IndustryHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.container = Utils.findRequiredView(source, com.belrebex.hwm.R.id.ll_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickIndustryActivity.IndustryAdapter.IndustryHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.container = null;
  }
}
