/*
 * Binds CircleMessageActivity's back icon, title and recycler view fields to views found by id,
 * and clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class CircleMessageActivity_ViewBinding implements Unbinder {
  private CircleMessageActivity target;

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second call to unbind hits the
    // check above and throws.
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.recyclerView = null;
  }
}
