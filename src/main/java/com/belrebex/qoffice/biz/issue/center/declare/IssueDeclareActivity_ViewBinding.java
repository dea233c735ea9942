/*
 * Connects IssueDeclareActivity to its view tree. The constructor assigns the four required views
 * to the activity's fields, and routes clicks on four other views to onViewClicked through
 * debouncing listeners. It keeps references to those clickable views so unbind can detach them.
 * unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.issue.center.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueDeclareActivity_ViewBinding implements Unbinder {
  private IssueDeclareActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewRlUrgency;
  private View viewRlReporter;
  private View viewRlMaterial;
  private View viewBtnSubmit;

  @UiThread
  public IssueDeclareActivity_ViewBinding(IssueDeclareActivity target) {
    // Uses the window's decor view as the root, so the views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDeclareActivity_ViewBinding(final IssueDeclareActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception instead of leaving a field null when an id is
    // missing or has the wrong type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvUrgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'tvUrgency'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_urgency, "method 'onViewClicked'");
    viewRlUrgency = view;
    // All four click targets share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reporter, "method 'onViewClicked'");
    viewRlReporter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_material, "method 'onViewClicked'");
    viewRlMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    IssueDeclareActivity target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind fails loudly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.edtName = null;
    target.tvUrgency = null;
    target.tvReporter = null;
    target.llAttachment = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewRlUrgency.setOnClickListener(null);
    viewRlUrgency = null;
    viewRlReporter.setOnClickListener(null);
    viewRlReporter = null;
    viewRlMaterial.setOnClickListener(null);
    viewRlMaterial = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
