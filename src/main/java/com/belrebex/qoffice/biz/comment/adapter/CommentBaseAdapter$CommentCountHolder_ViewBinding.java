/*
 * Binds the count holder's text view from its item layout and clears that reference on unbind.
 * Unbinding twice throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CommentBaseAdapter$CommentCountHolder_ViewBinding implements Unbinder {
  private CommentBaseAdapter.CommentCountHolder target;

  @UiThread
  public CommentBaseAdapter$CommentCountHolder_ViewBinding(
      CommentBaseAdapter.CommentCountHolder target, View source) {
    this.target = target;

    // Throws if tv_count is missing from the item view or is not a TextView.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBaseAdapter.CommentCountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
  }
}
