/*
 * Wires WebLoginoutDialog to its layout: it fills the two view fields and attaches debounced click
 * listeners that forward to the four handler methods. The notify_layout view is both the
 * mNotifyView field and the click target for setNotify. Each clicked view is kept in a field so
 * unbind can later remove its listener and release the dialog.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WebLoginoutDialog_ViewBinding implements Unbinder {
  private WebLoginoutDialog target;

  private View view2131300001;

  private View view2131298001;

  private View view2131296612;

  private View view2131299646;

  @UiThread
  public WebLoginoutDialog_ViewBinding(WebLoginoutDialog target) {
    // The decor view is the search root, so this constructor only works after the dialog's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLoginoutDialog_ViewBinding(final WebLoginoutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.notify_layout, "field 'mNotifyView' and method 'setNotify'");
    target.mNotifyView = Utils.castView(view, R.id.notify_layout, "field 'mNotifyView'", TextView.class);
    view2131300001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotify();
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.image, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.file_layout, "method 'transfile'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfile();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'back'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'logout'");
    view2131299646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLoginoutDialog target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyView = null;
    target.mImageView = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    view2131300001.setOnClickListener(null);
    view2131300001 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131299646.setOnClickListener(null);
    view2131299646 = null;
  }
}
