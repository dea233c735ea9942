/*
 * Binds TopicSearchActivity's six view fields and routes clicks on the clear icon and the search
 * button to textClear and search. This binding keeps its own references to the two clickable
 * views, so unbind can detach their listeners after nulling the activity's fields.
 */
package com.belrebex.qoffice.biz.reportform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  /**
   * These are kept apart from the activity fields because unbind nulls those first and still needs
   * these to remove the listeners.
   */
  private View imgDeleteView;
  private View searchButtonView;

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mClearView' and method 'textClear'");
    target.mClearView = view;
    imgDeleteView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap on the
    // delete icon runs textClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClear();
      }
    });
    // The search id resolves through a different R class than the other ids. The description
    // string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.search, "field 'mSearchView' and method 'search'");
    target.mSearchView = view;
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mNoResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'mNoResultView'");
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mNoResultTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mClearView = null;
    target.mSearchView = null;
    target.mListView = null;
    target.mNoResultView = null;
    target.mNoResultTextView = null;

    // Detaching the listeners drops their references to the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
