/*
 * Butter Knife binding for LockActivity: the constructor looks up each view by id in the source
 * view and stores it in the activity's fields, and unbind reverses that. The switch-login,
 * fingerprint-image and more-login views send clicks to target.onViewClicked, which receives the
 * clicked view to tell them apart. Views with listeners are kept in fields so unbind can detach
 * them.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.hwm.R;

/**
 * Binds LockActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  private View viewImgFingerprint;
  private View viewMoreLogin;
  private View viewSwitchLogin;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted field text in its message, when the id is
    // missing or the view has another type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleTopBar.class);
    target.lockPattern = Utils.findRequiredViewAsType(source, R.id.lock_pattern, "field 'lockPattern'", LockPatternView.class);
    target.handlockTitle = Utils.findRequiredViewAsType(source, R.id.handlock_title, "field 'handlockTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_login, "field 'switchLogin' and method 'onViewClicked'");
    target.switchLogin = Utils.castView(view, R.id.switch_login, "field 'switchLogin'", TextView.class);
    viewSwitchLogin = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operation = Utils.findRequiredView(source, R.id.operation, "field 'operation'");
    target.rlLockFingerprint = Utils.findRequiredViewAsType(source, R.id.rl_fingerprint, "field 'rlLockFingerprint'", RelativeLayout.class);
    // The fingerprint image only gets a click handler; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.img_fingerprint, "method 'onViewClicked'");
    viewImgFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_login, "method 'onViewClicked'");
    viewMoreLogin = view;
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
    LockActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.lockPattern = null;
    target.handlockTitle = null;
    target.switchLogin = null;
    target.operation = null;
    target.rlLockFingerprint = null;

    // Detaching the listeners stops these views from referring to this binding and the activity
    // after unbind.
    viewImgFingerprint.setOnClickListener(null);
    viewImgFingerprint = null;
    viewMoreLogin.setOnClickListener(null);
    viewMoreLogin = null;
    viewSwitchLogin.setOnClickListener(null);
    viewSwitchLogin = null;
  }
}
