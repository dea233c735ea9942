/*
 * Connects the create_item layout of the group list's add row to its holder field and releases it
 * again in unbind, which also drops the holder reference.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MGroupAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private MGroupAdapter.AddViewHolder target;

  @UiThread
  public MGroupAdapter$AddViewHolder_ViewBinding(MGroupAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.createItem = Utils.findRequiredViewAsType(source, R.id.create_item, "field 'createItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MGroupAdapter.AddViewHolder target = this.target;
    // Unbinding twice finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createItem = null;
  }
}
