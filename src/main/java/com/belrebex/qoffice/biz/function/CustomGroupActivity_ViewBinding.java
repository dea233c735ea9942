/*
 * Connects CustomGroupActivity to its layout. The constructor looks up the list, tab container and
 * tab layout by id, assigns them to the activity's fields, and routes clicks on the settings view
 * to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.uban.R;

public class CustomGroupActivity_ViewBinding implements Unbinder {
  private CustomGroupActivity target;

  private View view2131297968;

  @UiThread
  public CustomGroupActivity_ViewBinding(CustomGroupActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomGroupActivity_ViewBinding(final CustomGroupActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with the quoted field name in the error message.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvFunction'", RecyclerView.class);
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fi_setting, "method 'onViewClicked'");
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomGroupActivity target = this.target;
    // target is nulled on the first call, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunction = null;
    target.tabView = null;
    target.tabLayout = null;

    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
