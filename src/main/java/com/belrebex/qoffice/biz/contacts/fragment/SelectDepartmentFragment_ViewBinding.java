/*
 * Binds a SelectDepartmentFragment's check-all box, the layout around it and its list view from an
 * inflated root view. Debounced clicks on the check box go to the fragment's checkAll method, and
 * unbind releases all of these references exactly once.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SelectDepartmentFragment_ViewBinding implements Unbinder {
  private SelectDepartmentFragment target;

  /**
   * Held apart from target.allCheckBox so that unbind can still detach the click listener after
   * the fragment's fields have been nulled.
   */
  private View checkAllView;

  @UiThread
  public SelectDepartmentFragment_ViewBinding(final SelectDepartmentFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both the allCheckBox field and the click source, so it is looked up once
    // and reused. If the view is missing, findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'allCheckBox' and method 'checkAll'");
    target.allCheckBox = Utils.castView(view, R.id.check_box, "field 'allCheckBox'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    target.checkboxLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.checkbox_layout, "field 'checkboxLayout'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepartmentFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCheckBox = null;
    target.checkboxLayout = null;
    target.mListView = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
  }
}
