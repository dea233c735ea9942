/*
 * Binds ActivityDetailActivity's twelve view fields to views found by id under a root view, and
 * clears them again on unbind. The ids come from two R classes, and every one must resolve in the
 * inflated layout.
 */
package com.belrebex.qoffice.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw when an id is absent or the view has another type;
    // the quoted field name identifies the field in that error.
    target.moreFi = Utils.findRequiredViewAsType(source, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
    target.bottomTopLine = Utils.findRequiredView(source, R.id.bottom_top_line, "field 'bottomTopLine'");
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.registerVerticalLine = Utils.findRequiredView(source, R.id.register_vertical_line, "field 'registerVerticalLine'");
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.smallSignTv = Utils.findRequiredViewAsType(source, R.id.small_sign_tv, "field 'smallSignTv'", TextView.class);
    target.bigSignTv = Utils.findRequiredViewAsType(source, R.id.big_sign_tv, "field 'bigSignTv'", TextView.class);
    target.laterSignTv = Utils.findRequiredViewAsType(source, R.id.later_sign_tv, "field 'laterSignTv'", TextView.class);
    target.signDialogRootLayout = Utils.findRequiredViewAsType(source, R.id.sign_dialog_root_layout, "field 'signDialogRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbind; any later use
    // of them in the activity will meet null.
    target.moreFi = null;
    target.recyclerView = null;
    target.bottomTopLine = null;
    target.commentTv = null;
    target.registerVerticalLine = null;
    target.registerTv = null;
    target.bottomLayout = null;
    target.bottomContainerLayout = null;
    target.smallSignTv = null;
    target.bigSignTv = null;
    target.laterSignTv = null;
    target.signDialogRootLayout = null;
  }
}
