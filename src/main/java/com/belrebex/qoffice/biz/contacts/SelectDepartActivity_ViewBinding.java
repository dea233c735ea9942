/*
 * Looks up SelectDepartActivity's views, assigns them to its fields and attaches debounced click
 * listeners to four of them: confirm, clear text, search and back. unbind clears those fields and
 * listeners and may run only once.
 */
package com.belrebex.qoffice.biz.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class SelectDepartActivity_ViewBinding implements Unbinder {
  private SelectDepartActivity target;

  /**
   * The views that have listeners are kept so that unbind can detach them.
   */
  private View mConfirmView;

  private View mClearTextView;

  private View mSearchIconView;

  private View mBackView;

  @UiThread
  public SelectDepartActivity_ViewBinding(SelectDepartActivity target) {
    // Searches the window's decor view, so it must be called after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartActivity_ViewBinding(final SelectDepartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
    mConfirmView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'mTitleView'", TextView.class);
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.et_search, "field 'mSearchTextView'", EditText.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.img_delete, "field 'mSearchCloseView' and method 'onClearText'");
    target.mSearchCloseView = view;
    mClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'onSearch'");
    target.mSearchView = view;
    mSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
    // Back has no field, only a click handler.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBack'");
    mBackView = view;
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
    SelectDepartActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmBtn = null;
    target.mTitleView = null;
    target.mSelectRecyclerView = null;
    target.mSearchTextView = null;
    target.mSearchCloseView = null;
    target.mSearchView = null;
    target.mSearchLayout = null;

    // Removing the listeners drops their references to the activity.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mClearTextView.setOnClickListener(null);
    mClearTextView = null;
    mSearchIconView.setOnClickListener(null);
    mSearchIconView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
