/*
 * Wires SearchBaseActivity's annotated fields and click handlers to views found under a root view,
 * using ButterKnife Utils lookups that fail when a required view is missing or has the wrong type.
 * The constructor fills every field and installs debouncing listeners for the search bar
 * (clickSearch) and the back button (onBack). It keeps those two views so that unbind can detach
 * their listeners. unbind nulls each bound field and may run only once per binding object.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SearchBaseActivity_ViewBinding implements Unbinder {
  private SearchBaseActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View searchLayoutView;

  private View backView;

  @UiThread
  public SearchBaseActivity_ViewBinding(SearchBaseActivity target) {
    // Uses the activity's whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBaseActivity_ViewBinding(final SearchBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is absent or the view is not of
    // the requested class.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchTextView'", EditText.class);
    target.mSearchCloseView = Utils.findRequiredView(source, R.id.img_delete, "field 'mSearchCloseView'");
    target.mSearchView = Utils.findRequiredView(source, com.belrebex.uban.R.id.search, "field 'mSearchView'");
    target.mSearchLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.et_search_layout, "field 'mSearchLayout'");
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mCompleteView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.btn_confirm, "field 'mCompleteView'", TextView.class);
    target.mBottomView = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_bottom_layout, "field 'mBottomView'");
    target.mShowTextView = Utils.findRequiredView(source, com.belrebex.uban.R.id.choose_contact, "field 'mShowTextView'");
    // Click targets are found the same way, with a description naming the handler method instead
    // of a field.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'clickSearch'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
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
    SearchBaseActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mTitleView = null;
    target.mSearchTextView = null;
    target.mSearchCloseView = null;
    target.mSearchView = null;
    target.mSearchLayout = null;
    target.noResultView = null;
    target.noResultTV = null;
    target.mSelectRecyclerView = null;
    target.mCompleteView = null;
    target.mBottomView = null;
    target.mShowTextView = null;

    // Listeners are detached before the references are dropped so that the views no longer call
    // back into the activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
