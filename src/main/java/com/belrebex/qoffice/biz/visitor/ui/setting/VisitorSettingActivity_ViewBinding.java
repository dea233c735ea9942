/*
 * Connects VisitorSettingActivity's six row fields to their views under a given root view. Taps on
 * five of those rows are routed to onViewClicked; need_approved_item gets only its field. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener.
 * Binding must run after the layout is set. unbind clears the fields and listeners once and throws
 * if it is called again.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.uban.R;

public class VisitorSettingActivity_ViewBinding implements Unbinder {
  private VisitorSettingActivity target;

  /**
   * Each of the five View fields holds one clickable row; they are set in the constructor so that
   * unbind can remove their listeners.
   */
  private View view2131296394;

  private View view2131299085;

  private View view2131300274;

  private View view2131298192;

  private View view2131300320;

  @UiThread
  public VisitorSettingActivity_ViewBinding(VisitorSettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorSettingActivity_ViewBinding(VisitorSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is not in the
    // layout, and castView does the same when the view is not an ItemMenuView.
    view = Utils.findRequiredView(source, R.id.reception_item, "field 'receptionItem' and method 'onViewClicked'");
    target.receptionItem = Utils.castView(view, R.id.reception_item, "field 'receptionItem'", ItemMenuView.class);
    view2131300320 = view;
    // Debounced, so a quick second tap is dropped instead of opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_item, "field 'addressItem' and method 'onViewClicked'");
    target.addressItem = Utils.castView(view, R.id.address_item, "field 'addressItem'", ItemMenuView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purpose_item, "field 'purposeItem' and method 'onViewClicked'");
    target.purposeItem = Utils.castView(view, R.id.purpose_item, "field 'purposeItem'", ItemMenuView.class);
    view2131300274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here: the activity reacts to this row only through the switch listener it
    // sets in initView.
    target.needApprovedItem = Utils.findRequiredViewAsType(source, R.id.need_approved_item, "field 'needApprovedItem'", ItemMenuView.class);
    view = Utils.findRequiredView(source, R.id.id_card_item, "field 'idCardItem' and method 'onViewClicked'");
    target.idCardItem = Utils.castView(view, R.id.id_card_item, "field 'idCardItem'", ItemMenuView.class);
    view2131299085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hardware_access, "field 'hardwareAccess' and method 'onViewClicked'");
    target.hardwareAccess = Utils.castView(view, R.id.hardware_access, "field 'hardwareAccess'", ItemMenuView.class);
    view2131298192 = view;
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
    // Nulling target first makes a second call throw instead of clearing everything twice.
    VisitorSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's row fields are null, so unbind must come after the last use of any
    // row.
    target.receptionItem = null;
    target.addressItem = null;
    target.purposeItem = null;
    target.needApprovedItem = null;
    target.idCardItem = null;
    target.hardwareAccess = null;

    // Removing each listener stops later taps from reaching the unbound activity.
    view2131300320.setOnClickListener(null);
    view2131300320 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131300274.setOnClickListener(null);
    view2131300274 = null;
    view2131299085.setOnClickListener(null);
    view2131299085 = null;
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
  }
}
