/*
 * Finds OriginalFormActivity's seven views by id, stores them in its fields, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, so it suits binding
 * after the content view has been set. unbind throws if the target was already cleared.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.observablescrollview.ObservableHorizontalScrollView;
import com.belrebex.base.core.widget.observablescrollview.ObservableScrollView;
import com.belrebex.uban.R;

public class OriginalFormActivity_ViewBinding implements Unbinder {
  private OriginalFormActivity target;

  @UiThread
  public OriginalFormActivity_ViewBinding(OriginalFormActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalFormActivity_ViewBinding(OriginalFormActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing or the view
    // is of another type.
    target.mOhsContent = Utils.findRequiredViewAsType(source, R.id.ohs_content, "field 'mOhsContent'", ObservableHorizontalScrollView.class);
    target.mOsvContent = Utils.findRequiredViewAsType(source, R.id.osv_content, "field 'mOsvContent'", ObservableScrollView.class);
    target.mOhsHead = Utils.findRequiredViewAsType(source, R.id.ohs_head, "field 'mOhsHead'", ObservableHorizontalScrollView.class);
    target.mOsvColumn = Utils.findRequiredViewAsType(source, R.id.osv_column, "field 'mOsvColumn'", ObservableScrollView.class);
    target.mTvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'mTvAnchor'", TextView.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'mDataContainer'", LinearLayout.class);
    target.mTvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'mTvFormTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, any later unbind throws.
    this.target = null;

    target.mOhsContent = null;
    target.mOsvContent = null;
    target.mOhsHead = null;
    target.mOsvColumn = null;
    target.mTvAnchor = null;
    target.mDataContainer = null;
    target.mTvFormTitle = null;
  }
}
