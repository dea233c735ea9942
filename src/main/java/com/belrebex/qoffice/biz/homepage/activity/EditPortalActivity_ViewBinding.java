/*
 * Assigns EditPortalActivity's view fields from views found by id under a source view. It wires
 * the clicks of right_tv and tv_reset to the single onViewClicked method, which receives the
 * clicked view. Those two views are kept so unbind can clear their listeners. unbind also nulls
 * the activity's fields and may run only once. The title field is looked up with an id from a
 * different R class than the other views.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds EditPortalActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class EditPortalActivity_ViewBinding implements Unbinder {
  private EditPortalActivity target;

  private View viewRightTv;
  private View viewTvReset;

  @UiThread
  public EditPortalActivity_ViewBinding(EditPortalActivity target) {
    // The one-argument constructor searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPortalActivity_ViewBinding(final EditPortalActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once when an id is missing or the view has another type, with
    // the quoted field or method named in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.showRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_list, "field 'showRecyclerView'", RecyclerView.class);
    target.hideRecyclerView = Utils.findRequiredViewAsType(source, R.id.hide_list, "field 'hideRecyclerView'", RecyclerView.class);
    target.portalItem = Utils.findRequiredViewAsType(source, R.id.portal_item, "field 'portalItem'", RelativeLayout.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    viewRightTv = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPortalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.showRecyclerView = null;
    target.hideRecyclerView = null;
    target.portalItem = null;
    target.ivSwitch = null;

    // Clearing the listeners drops the listeners' references to the activity along with the stored
    // views.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
