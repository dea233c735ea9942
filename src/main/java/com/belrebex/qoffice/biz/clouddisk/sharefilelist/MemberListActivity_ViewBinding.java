/*
 * Connects MemberListActivity's add, delete, list, top bar and empty-view fields to views found by
 * id. Clicks on the add, delete and back views go to onViewClicked, onDelClicked and
 * onBackClicked. DebouncingOnClickListener ignores a click that closely follows another, so a
 * quick double tap runs the handler once. The three clicked views are kept in fields so that
 * unbind can remove their listeners after it nulls the activity's fields.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  private View addBtnView;
  private View delBtnView;
  private View backView;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from two R classes, and each must exist in the inflated layout, or the lookup
    // throws with the given field description.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each listener captures the final target, so it calls the activity that was bound here.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
    target.delBtn = Utils.castView(view, com.belrebex.uban.R.id.del_btn, "field 'delBtn'", TextView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.top_bar_layout, "field 'titleTopBar'", TitleTopBar.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
    // The back view is not stored on the activity; it only receives a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.delBtn = null;
    target.listView = null;
    target.titleTopBar = null;
    target.emptyview = null;

    // Removing the listeners drops the references they hold to the activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
