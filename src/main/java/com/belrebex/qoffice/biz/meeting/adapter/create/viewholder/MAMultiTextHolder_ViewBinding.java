/*
 * Extends the text-base binding with the name TextView. The base constructor binds the inherited
 * fields first, then mTvName is looked up.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MAMultiTextHolder_ViewBinding extends MATextBaseHolder_ViewBinding {
  private MAMultiTextHolder target;

  @UiThread
  public MAMultiTextHolder_ViewBinding(MAMultiTextHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MAMultiTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;

    // The holder's own field is cleared before super.unbind, which clears the inherited ones.
    // Calling unbind a second time throws.
    super.unbind();
  }
}
