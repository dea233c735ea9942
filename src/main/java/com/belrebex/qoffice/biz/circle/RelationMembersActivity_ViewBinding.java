/*
 * Binds RelationMembersActivity's recycler view field to the view with id rv_list, and nulls that
 * field again on unbind. The lookup uses the decor view unless a root view is given.
 */
package com.belrebex.qoffice.biz.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class RelationMembersActivity_ViewBinding implements Unbinder {
  private RelationMembersActivity target;

  @UiThread
  public RelationMembersActivity_ViewBinding(RelationMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationMembersActivity_ViewBinding(RelationMembersActivity target, View source) {
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationMembersActivity target = this.target;
    // The target is set to null on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
