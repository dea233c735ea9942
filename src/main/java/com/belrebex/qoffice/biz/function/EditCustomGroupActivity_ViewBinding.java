/*
 * Wires EditCustomGroupActivity to its layout: the constructor looks up four views by id and
 * stores them in the activity's fields, then attaches a click handler to the right_tv view that
 * calls complete. unbind undoes this in reverse and may run only once.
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
import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

/**
 * Binds EditCustomGroupActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class EditCustomGroupActivity_ViewBinding implements Unbinder {
  private EditCustomGroupActivity target;

  private View viewRightTv;

  @UiThread
  public EditCustomGroupActivity_ViewBinding(EditCustomGroupActivity target) {
    // Uses the window's decor view as the search root, so all four ids must be found somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomGroupActivity_ViewBinding(final EditCustomGroupActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from the com.belrebex.hwm resource class, not the app's R; a missing required
    // view throws, and the quoted text names the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mRvCommonTools = Utils.findRequiredViewAsType(source, R.id.rv_common_tools, "field 'mRvCommonTools'", MaxHeightRecyclerView.class);
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    // The text names the method the view feeds, for the error raised if right_tv is missing.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'complete'");
    // Kept so unbind can detach the listener later.
    viewRightTv = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap calls complete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCustomGroupActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity from here on.
    this.target = null;

    target.tabLayout = null;
    target.mRvCommonTools = null;
    target.tabView = null;
    target.mRvTools = null;

    // Detaching the listener drops the view's reference, through the anonymous class, to the
    // activity.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
