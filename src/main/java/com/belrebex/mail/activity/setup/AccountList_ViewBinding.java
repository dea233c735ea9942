/*
 * Connects AccountList to its layout for ButterKnife. It looks up the list, the help icon and the
 * refresh layout by id and stores them in the activity's fields. It also wires debounced click
 * listeners on the help icon and the settings action to goHelpWeb and setting. The single-argument
 * constructor searches the activity's decor view, and unbind clears the fields and listeners and
 * may run only once.
 */
package com.belrebex.mail.activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class AccountList_ViewBinding implements Unbinder {
  private AccountList target;

  private View helpIvView;

  private View settingView;

  @UiThread
  public AccountList_ViewBinding(AccountList target) {
    // Passes the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountList_ViewBinding(final AccountList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout.
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIv' and method 'goHelpWeb'");
    target.helpIv = view;
    // Kept separately so unbind can detach the listener after the target's field is cleared.
    helpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelpWeb();
      }
    });
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountList target = this.target;
    // A second call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;
    target.helpIv = null;
    target.refreshableView = null;

    helpIvView.setOnClickListener(null);
    helpIvView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
