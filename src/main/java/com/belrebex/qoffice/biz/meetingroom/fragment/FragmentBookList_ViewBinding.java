/*
 * Connects FragmentBookList's view fields and click handlers to the views of an inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and keeps the title button and back views so unbind can detach their listeners.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class FragmentBookList_ViewBinding implements Unbinder {
  private FragmentBookList target;

  private View titleBtnView;

  private View backView;

  @UiThread
  public FragmentBookList_ViewBinding(final FragmentBookList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_btn, "field 'titleBtn' and method 'onViewClicked'");
    target.titleBtn = Utils.castView(view, R.id.title_btn, "field 'titleBtn'", TextView.class);
    titleBtnView = view;
    // Debounced listeners forward taps to onViewClicked and onBack on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookList target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.titleBtn = null;
    target.emptyView = null;

    // Removing the listeners stops these views from holding the fragment through their click
    // handlers.
    titleBtnView.setOnClickListener(null);
    titleBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
