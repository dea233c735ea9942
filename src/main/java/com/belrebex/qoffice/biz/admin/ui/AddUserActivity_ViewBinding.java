/*
 * Binds an AddUserActivity to its views and click handlers, starting from a root view, and later
 * releases them. The constructor looks up each required view by id. It assigns nine of them to the
 * activity's fields and gives six more a debouncing click listener that calls the activity's
 * onViewClicked or onBack. Those six clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners afterwards. Three ids come from com.belrebex.hwm.R and the
 * rest from com.belrebex.uban.R, so the layout must hold ids from both.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private AddUserActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for their own views.
   */
  private View selectPhoneLayoutView;

  private View selectDeptLayoutView;

  private View llAddDeptView;

  private View llPermissionView;

  private View btSubmitView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the field assignment straight after each lookup is
    // what keeps that view reachable for unbind.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout missing any of these views fails here rather than later with a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.deptTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_dept_tv, "field 'deptTv'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mEtSequence = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_sequence, "field 'mEtSequence'", EditText.class);
    target.etShortNumber = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_short_number, "field 'etShortNumber'", EditText.class);
    target.etVirtualNumber = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_virtual_number, "field 'etVirtualNumber'", EditText.class);
    target.numberLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.number_layout, "field 'numberLayout'");
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_phone_layout, "method 'onViewClicked'");
    selectPhoneLayoutView = view;
    // The debouncing listener collapses rapid repeated taps into a single call, so one fast double
    // tap on this view does not start its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_dept_layout, "method 'onViewClicked'");
    selectDeptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_add_dept, "method 'onViewClicked'");
    llAddDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_permission, "method 'onViewClicked'");
    llPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the five views above, this view calls onBack rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing anything means that a call interrupted partway still counts
    // as done.
    this.target = null;

    target.tvTitle = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.deptTv = null;
    target.llContainer = null;
    target.mEtSequence = null;
    target.etShortNumber = null;
    target.etVirtualNumber = null;
    target.numberLayout = null;

    // The listener is removed before the field is cleared. Each anonymous listener holds the
    // activity, so a view that outlives the binding will not keep the activity alive.
    selectPhoneLayoutView.setOnClickListener(null);
    selectPhoneLayoutView = null;
    selectDeptLayoutView.setOnClickListener(null);
    selectDeptLayoutView = null;
    llAddDeptView.setOnClickListener(null);
    llAddDeptView = null;
    llPermissionView.setOnClickListener(null);
    llPermissionView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
