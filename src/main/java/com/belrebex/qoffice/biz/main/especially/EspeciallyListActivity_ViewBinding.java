/*
 * Binds EspeciallyListActivity's four view fields from a root view and attaches a debouncing click
 * listener on back that calls target.onClick. The single-argument constructor uses the activity
 * window's decor view as the root. unbind clears the same fields and the back listener, and may
 * run only once.
 */
package com.belrebex.qoffice.biz.main.especially;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class EspeciallyListActivity_ViewBinding implements Unbinder {
  private EspeciallyListActivity target;

  /**
   * Kept so unbind can detach the click listener from back.
   */
  private View backView;

  @UiThread
  public EspeciallyListActivity_ViewBinding(EspeciallyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EspeciallyListActivity_ViewBinding(final EspeciallyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so rapid repeated
    // taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EspeciallyListActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addBtn = null;
    target.recyclerList = null;
    target.emptyView = null;

    // The anonymous listener holds the target, so removing it drops that reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
