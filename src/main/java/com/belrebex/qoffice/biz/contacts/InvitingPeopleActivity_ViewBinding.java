/*
 * Connects InvitingPeopleActivity's annotated fields to views found in the layout. It routes
 * clicks on the submit button and both selector layouts to onViewClicked, which switches on the
 * clicked view's id. The one-argument constructor searches the window's decor view, so it works
 * only once the content view exists. A missing id throws with the description passed to that
 * lookup. unbind releases everything once and throws if it is called again.
 */
package com.belrebex.qoffice.biz.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class InvitingPeopleActivity_ViewBinding implements Unbinder {
  private InvitingPeopleActivity target;

  private View submitBtnView;

  private View selectPhoneLayoutView;

  private View selectDeptLayoutView;

  @UiThread
  public InvitingPeopleActivity_ViewBinding(InvitingPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingPeopleActivity_ViewBinding(final InvitingPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.deptTv = Utils.findRequiredViewAsType(source, R.id.select_dept_tv, "field 'deptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // The field gets the view cast to TextView, while the listener and unbind use the uncast
    // reference.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    // The debouncing listener ignores clicks until the previous one has been handled, so a rapid
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selector layouts have no fields; they are looked up only to attach listeners, and their
    // references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.select_phone_layout, "method 'onViewClicked'");
    selectPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dept_layout, "method 'onViewClicked'");
    selectDeptLayoutView = view;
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
    InvitingPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.remarksEt = null;
    target.titleEt = null;
    target.deptTv = null;
    target.submitBtn = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    selectPhoneLayoutView.setOnClickListener(null);
    selectPhoneLayoutView = null;
    selectDeptLayoutView.setOnClickListener(null);
    selectDeptLayoutView = null;
  }
}
