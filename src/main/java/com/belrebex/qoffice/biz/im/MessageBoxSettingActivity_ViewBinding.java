/*
 * Looks up MessageBoxSettingActivity's recycler view by id, stores it in the activity's field, and
 * nulls the field again on unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds MessageBoxSettingActivity's views by id.
 */
public class MessageBoxSettingActivity_ViewBinding implements Unbinder {
  private MessageBoxSettingActivity target;

  @UiThread
  public MessageBoxSettingActivity_ViewBinding(MessageBoxSettingActivity target) {
    // Searching the decor view requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageBoxSettingActivity_ViewBinding(MessageBoxSettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a RecyclerView; the quoted text names the field in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBoxSettingActivity target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
