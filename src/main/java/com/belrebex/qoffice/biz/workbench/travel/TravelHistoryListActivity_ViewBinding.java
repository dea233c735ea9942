/*
 * Attaches the activity's recycler view and title bar, found in the window's decor view or in a
 * given root view. Binding fails if either view is missing or has the wrong type. unbind clears
 * both fields and can be called only once.
 */
package com.belrebex.qoffice.biz.workbench.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.hwm.R;

public class TravelHistoryListActivity_ViewBinding implements Unbinder {
  private TravelHistoryListActivity target;

  @UiThread
  public TravelHistoryListActivity_ViewBinding(TravelHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelHistoryListActivity_ViewBinding(TravelHistoryListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are reset makes any second unbind call hit the check above
    // and throw.
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
