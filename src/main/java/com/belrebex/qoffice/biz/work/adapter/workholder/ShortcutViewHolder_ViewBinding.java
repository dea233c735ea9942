/*
 * Binds the title and edit views of a ShortcutViewHolder on top of the parent binding, and on
 * unbind clears them before letting the parent clear its own fields.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ShortcutViewHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
  private ShortcutViewHolder target;

  @UiThread
  public ShortcutViewHolder_ViewBinding(ShortcutViewHolder target, View source) {
    // The parent binding receives the same holder and view first.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShortcutViewHolder target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlEdit = null;

    super.unbind();
  }
}
