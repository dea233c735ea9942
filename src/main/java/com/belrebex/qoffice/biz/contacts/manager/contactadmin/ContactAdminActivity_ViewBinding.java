/*
 * Wires ContactAdminActivity's views to its fields and sends clicks on three of them to the
 * activity's single onClick method, using ButterKnife's lookup helpers. The constructor fills the
 * fields and attaches the listeners, and unbind undoes each of those assignments, so the two form
 * a one-shot bind and release pair.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class ContactAdminActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private ContactAdminActivity target;

  /**
   * Each of these three view fields keeps a clicked view, so that unbind can detach its listener
   * after the activity's own fields are nulled.
   */
  private View view2131296612;

  private View view2131296716;

  private View view2131296794;

  @UiThread
  public ContactAdminActivity_ViewBinding(ContactAdminActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAdminActivity_ViewBinding(final ContactAdminActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A required lookup fails with an exception naming the field when the id is absent, so a field
    // is not left silently null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    view2131296612 = view;
    // DebouncingOnClickListener guards against rapid repeated clicks. The activity tells the three
    // buttons apart by the view passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend, "field 'btRecommend' and method 'onClick'");
    target.btRecommend = Utils.castView(view, R.id.bt_recommend, "field 'btRecommend'", TextView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdminActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.back = null;
    target.btRecommend = null;
    target.currentTv = null;
    target.tipTv = null;
    target.mTitle = null;
    target.btnService = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
