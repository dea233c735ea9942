/*
 * Adds the tv_name lookup on top of the base text holder's binding. The constructor binds the base
 * fields first through super. unbind clears this class's field and target before handing over to
 * super.unbind, which clears the rest.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSingleTextHolder_ViewBinding extends MDTextBaseHolder_ViewBinding {
  private MDSingleTextHolder target;

  @UiThread
  public MDSingleTextHolder_ViewBinding(MDSingleTextHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MDSingleTextHolder target = this.target;
    // Calling unbind twice throws here, before the super class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;

    super.unbind();
  }
}
