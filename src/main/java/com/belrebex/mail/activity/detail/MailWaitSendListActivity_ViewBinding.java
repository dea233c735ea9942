/*
 * Binds MailWaitSendListActivity's views by resource ID and wires the new-email button to
 * goSendEmail; unbind reverses both. Each lookup goes through ButterKnife's required-view helpers,
 * which fail with the given field description when the ID is missing from the layout.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailWaitSendListActivity_ViewBinding implements Unbinder {
  private MailWaitSendListActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target field is cleared.
   */
  private View actionNewEmailView;

  @UiThread
  public MailWaitSendListActivity_ViewBinding(MailWaitSendListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailWaitSendListActivity_ViewBinding(final MailWaitSendListActivity target, View source) {
    this.target = target;

    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTextView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.action_new_email, "field 'actionNewEmail' and method 'goSendEmail'");
    target.actionNewEmail = view;
    actionNewEmailView = view;
    // The debouncing listener filters rapid repeat taps before it calls goSendEmail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSendEmail();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noFileLayout = Utils.findRequiredView(source, R.id.no_file, "field 'noFileLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MailWaitSendListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_list = null;
    target.tipLayout = null;
    target.tipTextView = null;
    target.title = null;
    target.actionNewEmail = null;
    target.progressBar = null;
    target.noFileLayout = null;

    // Removes the listener so the button no longer refers back to the activity.
    actionNewEmailView.setOnClickListener(null);
    actionNewEmailView = null;
  }
}
