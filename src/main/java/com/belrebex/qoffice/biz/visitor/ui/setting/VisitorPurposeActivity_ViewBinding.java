/*
 * Connects a VisitorPurposeActivity to its views. The constructor stores the required list in
 * recyclerView and puts debouncing click listeners on the add layout and the back button, calling
 * addWord and clickBack. unbind clears the field and both listeners, and it can run only once. The
 * one-argument form searches the activity window's decor view.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class VisitorPurposeActivity_ViewBinding implements Unbinder {
  private VisitorPurposeActivity target;

  /**
   * These two views have no activity field. They are held only so that unbind can remove their
   * listeners.
   */
  private View addLayoutView;

  private View backView;

  @UiThread
  public VisitorPurposeActivity_ViewBinding(VisitorPurposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPurposeActivity_ViewBinding(final VisitorPurposeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.word_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A required lookup fails if the layout lacks the id, rather than leaving the view null.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.add_layout, "method 'addWord'");
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWord();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPurposeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
