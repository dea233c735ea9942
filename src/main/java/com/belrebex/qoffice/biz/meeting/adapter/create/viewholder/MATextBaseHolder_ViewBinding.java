/*
 * Fills a MATextBaseHolder's EditText field from its item view with a required ButterKnife lookup,
 * and sets it to null on unbind. After the first unbind the target reference is null, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MATextBaseHolder_ViewBinding implements Unbinder {
  private MATextBaseHolder target;

  @UiThread
  public MATextBaseHolder_ViewBinding(MATextBaseHolder target, View source) {
    this.target = target;

    target.mEdtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'mEdtValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MATextBaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtValue = null;
  }
}
