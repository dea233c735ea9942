/*
 * Fills SingleBoxActivity's fields for the back button, title, edit-batch, cancel and delete
 * views. Clicks on back, edit-batch and the message view go to the matching target methods. The
 * three clicked views are kept here so unbind can take their listeners off after the fields are
 * nulled.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds SingleBoxActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class SingleBoxActivity_ViewBinding implements Unbinder {
  private SingleBoxActivity target;

  /**
   * Kept only so unbind can detach their click listeners; the message view has no field in the
   * target.
   */
  private View viewEditbatch;
  private View viewBack;
  private View viewMessageView;

  @UiThread
  public SingleBoxActivity_ViewBinding(SingleBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleBoxActivity_ViewBinding(final SingleBoxActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks its type.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'mBack' and method 'onBackClick'");
    target.mBack = Utils.castView(view, com.belrebex.hwm.R.id.back, "field 'mBack'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further taps, on this or any other such listener, until the
    // main thread has run its posted re-enable, so a fast double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editbatch, "field 'editbatch' and method 'onViewClickedEditbatch'");
    target.editbatch = Utils.castView(view, R.id.editbatch, "field 'editbatch'", LinearLayout.class);
    viewEditbatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEditbatch();
      }
    });
    // Cancel and delete views are bound as fields only; no click listener is set on them here.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", LinearLayout.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_view, "method 'onViewClicked'");
    viewMessageView = view;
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
    SingleBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws before anything is touched.
    this.target = null;

    target.mBack = null;
    target.title = null;
    target.editbatch = null;
    target.cancelView = null;
    target.deleteView = null;

    // Listeners are removed so the views no longer reach the target through the anonymous classes.
    viewEditbatch.setOnClickListener(null);
    viewEditbatch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMessageView.setOnClickListener(null);
    viewMessageView = null;
  }
}
