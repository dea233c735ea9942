/*
 * Wires VisitorInputCodeActivity's views and click handling. The constructor finds each required
 * view and stores it in the activity's field. For each of the six clickable views it also keeps
 * its own reference and attaches a debouncing listener that passes the tapped view to
 * onViewClicked, whose switch tells the sources apart. unbind clears the activity's fields and
 * then detaches every listener it attached. It uses its own references for this because the
 * activity's fields are already null by then.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class VisitorInputCodeActivity_ViewBinding implements Unbinder {
  private VisitorInputCodeActivity target;

  /**
   * Own reference to the top panel, kept so unbind can remove its click listener.
   */
  private View view2131301313;

  private View view2131300440;

  private View view2131298231;

  private View view2131296690;

  private View view2131300617;

  private View view2131299062;

  @UiThread
  public VisitorInputCodeActivity_ViewBinding(VisitorInputCodeActivity target) {
    // Searches the window's decor view, which holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInputCodeActivity_ViewBinding(final VisitorInputCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputCodeLayout = Utils.findRequiredView(source, R.id.input_code_layout, "field 'inputCodeLayout'");
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.top_layout, "field 'topLayout' and method 'onViewClicked'");
    target.topLayout = view;
    view2131301313 = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_item, "field 'reservationItem' and method 'onViewClicked'");
    target.reservationItem = view;
    view2131300440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.histor_item, "field 'historItem' and method 'onViewClicked'");
    target.historItem = view;
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.bottom_layout, "field 'bottomLayout' and method 'onViewClicked'");
    target.bottomLayout = view;
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_icon, "field 'scanIcon' and method 'onViewClicked'");
    target.scanIcon = view;
    view2131300617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_submit, "field 'ibSubmit' and method 'onViewClicked'");
    // The submit button is found once as a plain View and then cast, so the field and the click
    // listener refer to the same view.
    target.ibSubmit = Utils.castView(view, R.id.ib_submit, "field 'ibSubmit'", CustomizedButton.class);
    view2131299062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootLayout is bound but gets no click listener.
    target.rootLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInputCodeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCodeLayout = null;
    target.topLayout = null;
    target.reservationItem = null;
    target.historItem = null;
    target.bottomLayout = null;
    target.scanIcon = null;
    target.codeEt = null;
    target.ibSubmit = null;
    target.rootLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131301313.setOnClickListener(null);
    view2131301313 = null;
    view2131300440.setOnClickListener(null);
    view2131300440 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131300617.setOnClickListener(null);
    view2131300617 = null;
    view2131299062.setOnClickListener(null);
    view2131299062 = null;
  }
}
