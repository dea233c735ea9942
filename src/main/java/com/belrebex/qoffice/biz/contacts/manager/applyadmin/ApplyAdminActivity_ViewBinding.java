/*
 * Binds the views of an ApplyAdminActivity layout to the activity's fields and routes taps on the
 * help and back buttons to the activity's onClick. The constructor looks up every view, and each
 * required lookup fails if the id is missing or the view has the wrong type. unbind reverses the
 * work: it nulls the fields and detaches both listeners.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.core.widget.RollPagerBtnView;
import com.belrebex.hwm.R;

public class ApplyAdminActivity_ViewBinding implements Unbinder {
  private ApplyAdminActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners; the other views only need
   * their target fields cleared.
   */
  private View view2131296761;

  private View view2131296612;

  @UiThread
  public ApplyAdminActivity_ViewBinding(ApplyAdminActivity target) {
    // With no root given, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAdminActivity_ViewBinding(final ApplyAdminActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_help, "field 'mBtnHelp' and method 'onClick'");
    target.mBtnHelp = Utils.castView(view, com.belrebex.uban.R.id.btn_help, "field 'mBtnHelp'", TextView.class);
    view2131296761 = view;
    // The debouncing listener ignores taps that come in quick succession, so one burst of taps
    // triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnApply = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.btn_apply, "field 'mBtnApply'", CustomizedButton.class);
    target.tvRule = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.mBtRecommend = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.btn_recommend, "field 'mBtRecommend'", CustomizedButton.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.roll_view, "field 'rollPagerView'", RollPagerBtnView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAdminActivity target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mBtnHelp = null;
    target.mBtnApply = null;
    target.tvRule = null;
    target.mBtRecommend = null;
    target.rollPagerView = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
