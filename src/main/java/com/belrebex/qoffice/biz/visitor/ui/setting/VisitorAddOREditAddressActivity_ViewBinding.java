/*
 * Binds VisitorAddOREditAddressActivity's save button, title and LimitEditText, and sends save
 * clicks to onViewClicked, which takes no arguments. unbind clears all three fields and the save
 * listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.LimitEditText;
import com.belrebex.uban.R;

public class VisitorAddOREditAddressActivity_ViewBinding implements Unbinder {
  private VisitorAddOREditAddressActivity target;

  /**
   * Keeps the save button view so that unbind can remove its click listener after the activity
   * fields are cleared.
   */
  private View view7f0910ff;

  @UiThread
  public VisitorAddOREditAddressActivity_ViewBinding(VisitorAddOREditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAddOREditAddressActivity_ViewBinding(final VisitorAddOREditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // save_btn is looked up only once. The same view is cast to TextView for the saveBtn field and
    // then given the click listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    view7f0910ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title id comes from com.belrebex.hwm.R while the other ids come from the app's R, so the
    // source hierarchy must contain both.
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAddOREditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw at the check above.
    this.target = null;

    target.saveBtn = null;
    target.titleTv = null;
    target.contentEt = null;

    view7f0910ff.setOnClickListener(null);
    view7f0910ff = null;
  }
}
