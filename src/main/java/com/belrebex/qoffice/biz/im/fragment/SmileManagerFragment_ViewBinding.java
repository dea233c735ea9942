/*
 * Connects SmileManagerFragment to its layout: the constructor assigns the two section layouts and
 * two header texts by id and routes clicks on the smile_custom view to onViewClicked through a
 * debouncing listener, and unbind undoes all of it.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SmileManagerFragment_ViewBinding implements Unbinder {
  private SmileManagerFragment target;

  private View smileCustomView;

  @UiThread
  public SmileManagerFragment_ViewBinding(final SmileManagerFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, so the layout
    // must contain all four.
    target.addedLayout = Utils.findRequiredViewAsType(source, R.id.added_layout, "field 'addedLayout'", LinearLayout.class);
    target.unaddedLayout = Utils.findRequiredViewAsType(source, R.id.unadded_layout, "field 'unaddedLayout'", LinearLayout.class);
    target.addedText = Utils.findRequiredViewAsType(source, R.id.added_text, "field 'addedText'", TextView.class);
    target.unaddedText = Utils.findRequiredViewAsType(source, R.id.unadded_text, "field 'unaddedText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.smile_custom, "method 'onViewClicked'");
    smileCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmileManagerFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call; the
    // listener is also removed so the view no longer calls into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addedLayout = null;
    target.unaddedLayout = null;
    target.addedText = null;
    target.unaddedText = null;

    smileCustomView.setOnClickListener(null);
    smileCustomView = null;
  }
}
