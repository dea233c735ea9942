/*
 * Connects AutoSignDialog's annotated fields and click handlers. The constructor finds the tip
 * text and icon in the source view, then wires the container to goDetail and the root to backClick
 * through debounced listeners. The one-argument form uses the dialog window's decor view, so it
 * must run after the content view is set. unbind undoes all of this and works only once.
 */
package com.belrebex.core.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class AutoSignDialog_ViewBinding implements Unbinder {
  private AutoSignDialog target;

  /**
   * Held so unbind can remove the goDetail listener; view7f0910a9 does the same for backClick.
   */
  private View view7f090c84;

  private View view7f0910a9;

  @UiThread
  public AutoSignDialog_ViewBinding(AutoSignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSignDialog_ViewBinding(final AutoSignDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type, naming the field in the
    // message.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mFiIcon = Utils.findRequiredViewAsType(source, R.id.fi_icon, "field 'mFiIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'goDetail'");
    view7f090c84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'backClick'");
    view7f0910a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSignDialog target = this.target;
    // A null target means unbind already ran. Because target is cleared on the first call, any
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mFiIcon = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the dialog.
    view7f090c84.setOnClickListener(null);
    view7f090c84 = null;
    view7f0910a9.setOnClickListener(null);
    view7f0910a9 = null;
  }
}
