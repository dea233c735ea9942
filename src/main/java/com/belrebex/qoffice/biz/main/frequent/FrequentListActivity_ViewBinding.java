/*
 * Connects FrequentListActivity's fields to the views in its layout and sends clicks on the back
 * view to the activity's onClick. The constructor finds each required view in the source view,
 * which defaults to the window's decor view, and assigns it to the activity. unbind clears those
 * fields and the back listener, and may run only once, since target is null afterwards.
 */
package com.belrebex.qoffice.biz.main.frequent;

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

public class FrequentListActivity_ViewBinding implements Unbinder {
  private FrequentListActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public FrequentListActivity_ViewBinding(FrequentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequentListActivity_ViewBinding(final FrequentListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    // Debounced so that rapid repeat taps on back reach onClick only once.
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
    FrequentListActivity target = this.target;
    // A second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addBtn = null;
    target.recyclerList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
