/*
 * Binds the back button, title and recycler view of CollectionsListActivity's layout to its fields
 * and forwards back-button clicks to its no-argument onClick. unbind clears those fields and the
 * listener. The one-argument constructor searches the activity window's decor view. The lookups
 * fail when a required view is missing or has the wrong type.
 */
package com.belrebex.qoffice.biz.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

public class CollectionsListActivity_ViewBinding implements Unbinder {
  private CollectionsListActivity target;

  private View view2131296612;

  @UiThread
  public CollectionsListActivity_ViewBinding(CollectionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionsListActivity_ViewBinding(final CollectionsListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backFi field and the click binding, so the description names both
    // for any failure message.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    // Kept so unbind can detach the listener from the view.
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsListActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous class that still references the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
