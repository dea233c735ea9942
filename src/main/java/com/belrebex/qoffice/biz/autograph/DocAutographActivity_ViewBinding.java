/*
 * Wires DocAutographActivity to its layout. The required annotation view, hint and complete button
 * are found under a root view and assigned to the activity. The complete, back and clear views
 * route their clicks through debouncing listeners to the activity's onClick. The clicked views are
 * kept here so that unbind can later detach their listeners and release all references.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.uban.R;

public class DocAutographActivity_ViewBinding implements Unbinder {
  private DocAutographActivity target;

  private View btnCompleteView;

  private View fiBackView;

  private View llClearView;

  @UiThread
  public DocAutographActivity_ViewBinding(DocAutographActivity target) {
    // The root is the window's decor view, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocAutographActivity_ViewBinding(final DocAutographActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the view is missing or is not an AnnotationView.
    target.mAnnotationView = Utils.findRequiredViewAsType(source, R.id.annotation_view, "field 'mAnnotationView'", AnnotationView.class);
    target.mTvAutograph = Utils.findRequiredView(source, R.id.tv_autograph, "field 'mTvAutograph'");
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = view;
    btnCompleteView = view;
    // Debounced so that a burst of taps on complete triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.fi_back, "method 'onClick'");
    fiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocAutographActivity target = this.target;
    // Clearing is allowed once; calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnnotationView = null;
    target.mTvAutograph = null;
    target.mBtnComplete = null;

    // Detaching the listeners and nulling the views stops them from keeping the activity
    // reachable.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    fiBackView.setOnClickListener(null);
    fiBackView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
