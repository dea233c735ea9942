/*
 * Connects FilterWordsAdminActivity to its layout. The constructor finds the word list and count
 * views under the given root and stores them in the activity's fields. It then attaches debounced
 * click listeners to the add and back views, which call addWord and clickBack. unbind reverses all
 * of this and may run only once.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FilterWordsAdminActivity_ViewBinding implements Unbinder {
  private FilterWordsAdminActivity target;

  private View view2131296370;

  private View view2131296612;

  @UiThread
  public FilterWordsAdminActivity_ViewBinding(FilterWordsAdminActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterWordsAdminActivity_ViewBinding(final FilterWordsAdminActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an exception naming the field or method when an id
    // is absent or has the wrong type.
    target.mWordList = Utils.findRequiredViewAsType(source, R.id.word_list, "field 'mWordList'", RecyclerView.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.add_layout, "method 'addWord'");
    // The clicked view is kept so unbind can remove its listener later.
    view2131296370 = view;
    // Debounced, so rapid repeat taps do not each open an add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWord();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'clickBack'");
    view2131296612 = view;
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
    FilterWordsAdminActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordList = null;
    target.mTvWordCount = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
