/*
 * Puts SecurityChatDetailActivity's list view into its mListView field and clears the field on
 * unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds SecurityChatDetailActivity's views by id.
 */
public class SecurityChatDetailActivity_ViewBinding implements Unbinder {
  private SecurityChatDetailActivity target;

  @UiThread
  public SecurityChatDetailActivity_ViewBinding(SecurityChatDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityChatDetailActivity_ViewBinding(SecurityChatDetailActivity target, View source) {
    this.target = target;

    // An absent listview id, or a view that is not a ListView, throws here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityChatDetailActivity target = this.target;
    // Once cleared, a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
