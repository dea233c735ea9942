/*
 * Fills FunctionTitleHolder's title text and edit button fields from the row's view when
 * ButterKnife binds it, and clears them on unbind. mContext and mHideEdit are not touched here.
 */
package com.belrebex.qoffice.biz.function.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class FunctionTitleHolder_ViewBinding implements Unbinder {
  private FunctionTitleHolder target;

  @UiThread
  public FunctionTitleHolder_ViewBinding(FunctionTitleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The edit button id comes from a different R class than the title id, but both must be
    // present in the inflated row or the lookup throws.
    target.mLlEdit = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlEdit = null;
  }
}
