/*
 * Connects the views of InputActivity's layout to its fields and routes clicks to it, using
 * ButterKnife. The constructor looks up each view by id under a root view and stores five of them
 * on the activity. It gives six clickable views a debouncing listener, and every listener calls
 * the same onViewClicked method. unbind reverses all of this, and it can run only once per
 * binding.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSizeSelectView;
import com.belrebex.uban.R;

public class InputActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null, and a second unbind checks
   * it to detect the repeat call.
   */
  private InputActivity target;

  /**
   * These six fields keep the clickable views so that unbind can detach their listeners later,
   * including views the activity itself never stores.
   */
  private View rlInputContainerView;

  private View btnCancelView;

  private View btnConfirmView;

  private View rlContainerView;

  private View llColorSelectView;

  private View llSizeContainerView;

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or has the wrong type, and the quoted text
    // names the field that failed.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_input_container, "field 'mRlInputContainer' and method 'onViewClicked'");
    target.mRlInputContainer = view;
    rlInputContainerView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the pending one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners calls this one method with the clicked view, so onViewClicked
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    target.mSizeSelectView = Utils.findRequiredViewAsType(source, R.id.size_select_view, "field 'mSizeSelectView'", MarkSizeSelectView.class);
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the com.belrebex.hwm R class rather than the app's own R, so that
    // module's layout resources must contain it.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_container, "method 'onViewClicked'");
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
    llColorSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_size_container, "method 'onViewClicked'");
    llSizeContainerView = view;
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
    InputActivity target = this.target;
    // The check runs before anything else is cleared, so a repeat call fails without touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mRlInputContainer = null;
    target.mColorSelectView = null;
    target.mSizeSelectView = null;
    target.mCsvSelectColor = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    rlInputContainerView.setOnClickListener(null);
    rlInputContainerView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    llColorSelectView.setOnClickListener(null);
    llColorSelectView = null;
    llSizeContainerView.setOnClickListener(null);
    llSizeContainerView = null;
  }
}
