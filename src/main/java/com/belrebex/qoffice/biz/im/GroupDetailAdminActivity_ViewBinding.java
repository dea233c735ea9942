/*
 * Binds the admin activity's fields to views found by id in a source view. It also wires four rows
 * to the activity's onViewClicked through debouncing click listeners. The views that carry
 * listeners are kept in fields so unbind can detach them later. unbind clears every bound field
 * and may run only once.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class GroupDetailAdminActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GroupDetailAdminActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields serve the
   * same purpose.
   */
  private View view2131299968;

  private View view2131300821;

  private View view2131300136;

  private View view2131299213;

  @UiThread
  public GroupDetailAdminActivity_ViewBinding(GroupDetailAdminActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailAdminActivity_ViewBinding(final GroupDetailAdminActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from the layout or the view is not of the given class.
    // The string names the field in that error.
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.msg_shadow, "field 'mShadowView'", SwitchButton.class);
    target.mOnlyAdminManageBt = Utils.findRequiredViewAsType(source, R.id.only_admin_manager, "field 'mOnlyAdminManageBt'", SwitchButton.class);
    target.mJoinAuth = Utils.findRequiredViewAsType(source, R.id.enter_auth, "field 'mJoinAuth'", SwitchButton.class);
    target.mBida = Utils.findRequiredViewAsType(source, R.id.msg_bida, "field 'mBida'", SwitchButton.class);
    target.mAtView = Utils.findRequiredViewAsType(source, R.id.at_buttom, "field 'mAtView'", SwitchButton.class);
    target.atTextView = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'atTextView'", TextView.class);
    target.unreadBox = Utils.findRequiredViewAsType(source, R.id.unread_box, "field 'unreadBox'", SwitchButton.class);
    target.unreadLayout = Utils.findRequiredViewAsType(source, R.id.unread_layout, "field 'unreadLayout'", RelativeLayout.class);
    target.onlyShowNickBox = Utils.findRequiredViewAsType(source, R.id.only_show_nick_box, "field 'onlyShowNickBox'", SwitchButton.class);
    target.inviteUnactiveDesc = Utils.findRequiredViewAsType(source, R.id.invite_unactive_desc, "field 'inviteUnactiveDesc'", TextView.class);
    target.inviteStatus = Utils.findRequiredViewAsType(source, R.id.invite_status, "field 'inviteStatus'", TextView.class);
    // For ids that are both fields and click targets, the view is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout' and method 'onViewClicked'");
    target.inviteLayout = Utils.castView(view, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    view2131299213 = view;
    // The debouncing listener drops clicks that arrive in quick succession. It forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteArrow = Utils.findRequiredViewAsType(source, R.id.invite_arrow, "field 'inviteArrow'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.set_nick_layout, "field 'setNickLayout' and method 'onViewClicked'");
    target.setNickLayout = view;
    view2131300821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows get a listener only, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.no_speak_layout, "method 'onViewClicked'");
    view2131299968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_move_layout, "method 'onViewClicked'");
    view2131300136 = view;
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
    GroupDetailAdminActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShadowView = null;
    target.mOnlyAdminManageBt = null;
    target.mJoinAuth = null;
    target.mBida = null;
    target.mAtView = null;
    target.atTextView = null;
    target.unreadBox = null;
    target.unreadLayout = null;
    target.onlyShowNickBox = null;
    target.inviteUnactiveDesc = null;
    target.inviteStatus = null;
    target.inviteLayout = null;
    target.inviteArrow = null;
    target.setNickLayout = null;

    // Detaches the listeners so the views no longer reference the activity through the anonymous
    // listener objects.
    view2131299968.setOnClickListener(null);
    view2131299968 = null;
    view2131300821.setOnClickListener(null);
    view2131300821 = null;
    view2131300136.setOnClickListener(null);
    view2131300136 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
  }
}
