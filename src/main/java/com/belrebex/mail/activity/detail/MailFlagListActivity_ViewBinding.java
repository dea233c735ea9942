/*
 * Binds the views of the flagged-mail list screen into MailFlagListActivity's fields and connects
 * the new-email button to goSendEmail. It also keeps a reference to that button so unbind can
 * remove the listener after the activity's fields have been nulled. Unbinding more than once
 * throws.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailFlagListActivity_ViewBinding implements Unbinder {
  private MailFlagListActivity target;

  /**
   * Kept separately from target.actionNewEmail so unbind can still reach the button after clearing
   * the activity's fields.
   */
  private View actionNewEmailView;

  @UiThread
  public MailFlagListActivity_ViewBinding(MailFlagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailFlagListActivity_ViewBinding(final MailFlagListActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The error text names both the field and the click method, because this one id serves both.
    view = Utils.findRequiredView(source, R.id.action_new_email, "field 'actionNewEmail' and method 'goSendEmail'");
    target.actionNewEmail = view;
    actionNewEmailView = view;
    // The debouncing listener ignores clicks that follow each other in quick succession, so one
    // tap opens the write screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSendEmail();
      }
    });
    target.noFileLayout = Utils.findRequiredViewAsType(source, R.id.no_file, "field 'noFileLayout'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LinearLayout.class);
    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailFlagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.title = null;
    target.actionNewEmail = null;
    target.noFileLayout = null;
    target.loadingLayout = null;
    target.msg_list = null;

    // Removing the listener drops the anonymous class that holds the activity, so the button no
    // longer keeps the activity alive.
    actionNewEmailView.setOnClickListener(null);
    actionNewEmailView = null;
  }
}
