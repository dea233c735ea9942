/*
 * Looks up the activity's title view in a root view and stores it in the activity's title field,
 * then clears that field again on unbind. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

/**
 * Binds MailSelectMemberActivity's views by id.
 */
public class MailSelectMemberActivity_ViewBinding implements Unbinder {
  private MailSelectMemberActivity target;

  @UiThread
  public MailSelectMemberActivity_ViewBinding(MailSelectMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailSelectMemberActivity_ViewBinding(MailSelectMemberActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailSelectMemberActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
