/*
 * Extends the base text holder's binding. The parent constructor binds the base fields first, then
 * the name TextView and the required marker are bound, the marker as a plain View.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MASingleTextHolder_ViewBinding extends MATextBaseHolder_ViewBinding {
  private MASingleTextHolder target;

  @UiThread
  public MASingleTextHolder_ViewBinding(MASingleTextHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMust = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_must, "field 'mTvMust'");
  }

  @Override
  public void unbind() {
    MASingleTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMust = null;

    // This class's two fields are cleared first, then the parent's unbind releases the base
    // fields.
    super.unbind();
  }
}
