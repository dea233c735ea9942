/*
 * Looks up twelve views of LoginForMailActivity in a root view and stores each one in the matching
 * activity field. It then attaches one debouncing click listener to eight views, which routes each
 * click to the activity's onClick. unbind clears the fields and removes the listeners. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.belrebex.mail.activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.mail.R;

/**
 * Connects LoginForMailActivity's fields and its click handler to the views in its layout.
 */
public class LoginForMailActivity_ViewBinding implements Unbinder {
  private LoginForMailActivity target;

  /**
   * Kept so unbind can detach the listener from the same views it was set on. These include back
   * and help_iv, which have no field.
   */
  private View[] clickViews;

  @UiThread
  public LoginForMailActivity_ViewBinding(LoginForMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForMailActivity_ViewBinding(final LoginForMailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if the id is missing from the layout or the view has
    // another type. A layout change that breaks a binding therefore shows up at bind time.
    target.bindCb = Utils.findRequiredViewAsType(source, R.id.bind_cb, "field 'bindCb'", CheckBox.class);
    target.orgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    target.bindLayout = Utils.findRequiredViewAsType(source, R.id.bind_layout, "field 'bindLayout'", LinearLayout.class);
    target.bind_iv = Utils.findRequiredViewAsType(source, R.id.bind_iv, "field 'bind_iv'", ImageView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.ib_submit, "field 'loginBtn'", CustomizedButton.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.title_top_bar, "field 'titleTopBar'", TitleTopBar.class);
    target.dropList = Utils.findRequiredViewAsType(source, R.id.drop_list, "field 'dropList'", ListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    target.clearPasswordBtn = Utils.findRequiredViewAsType(source, R.id.clear_password_btn, "field 'clearPasswordBtn'", ImageView.class);
    // The order only pairs each id with its slot in clickViews. Six of these ids also fill a field
    // above, while back and help_iv are bound for clicks alone.
    int[] ids = {R.id.bind_iv, R.id.clear_btn, R.id.ib_submit, R.id.bind_cb, R.id.org_name_tv, R.id.back, R.id.clear_password_btn, R.id.help_iv};
    clickViews = new View[ids.length];
    // One listener serves all eight views, so onClick must tell them apart by the view it is
    // given. DebouncingOnClickListener ignores a click that comes right after another.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForMailActivity target = this.target;
    // A second unbind throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindCb = null;
    target.orgNameTv = null;
    target.bindLayout = null;
    target.bind_iv = null;
    target.loginBtn = null;
    target.passwordEt = null;
    target.usernameEt = null;
    target.titleTopBar = null;
    target.dropList = null;
    target.rootLayout = null;
    target.clearBtn = null;
    target.clearPasswordBtn = null;

    // The listeners are removed so the views stop calling the activity after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
