/*
 * Binds MultiMsgActivity's recycler view and title text view into its fields from the window or a
 * given root, and nulls both on unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds MultiMsgActivity's views by id.
 */
public class MultiMsgActivity_ViewBinding implements Unbinder {
  private MultiMsgActivity target;

  @UiThread
  public MultiMsgActivity_ViewBinding(MultiMsgActivity target) {
    // The decor view holds these views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiMsgActivity_ViewBinding(MultiMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiMsgActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleView = null;
  }
}
