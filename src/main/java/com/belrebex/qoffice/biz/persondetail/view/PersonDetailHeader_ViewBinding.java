/*
 * Wires a PersonDetailHeader to its layout: the constructor looks up each required view by id,
 * casts it where a concrete type is needed and stores it in the target's fields. Six clickable
 * views also get a debouncing click listener that forwards to target.onViewClicked, which must
 * sort the clicks out by the view passed in. unbind reverses all of this and may run only once.
 * Ids come from two resource classes, com.belrebex.hwm.R (imported as R) and com.belrebex.uban.R,
 * so each layout id must exist in the class named on its line.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class PersonDetailHeader_ViewBinding implements Unbinder {
  private PersonDetailHeader target;

  /**
   * Each clickable view is kept here as well as on the target, because unbind nulls the target's
   * fields before it detaches listeners and still needs these references.
   */
  private View imgAvatarView;

  private View bidaLayoutView;

  private View callLayoutView;

  private View chatBtnView;

  private View callShortItemView;

  private View securityChatLayoutView;

  /**
   * Searches the target's own view tree, so the target must already hold its inflated child views
   * when this runs.
   */
  @UiThread
  public PersonDetailHeader_ViewBinding(PersonDetailHeader target) {
    this(target, target);
  }

  @UiThread
  public PersonDetailHeader_ViewBinding(final PersonDetailHeader target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails, citing this description, when the id is absent from source.
    // The header therefore cannot be bound to a layout that lacks any of these views.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener calls doClick only when it is not already handling a recent click,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEspecially = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_especially, "field 'tvEspecially'", FontIcon.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_status, "field 'tvStatus'", TipBar.class);
    target.callPhoneBtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.call_btn, "field 'callPhoneBtn'", CustomizedButton.class);
    target.bidaIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.bida_icon, "field 'bidaIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.bida_layout, "field 'bidaLayout' and method 'onViewClicked'");
    // bidaLayout, callLayout, callShortItem and securityChatLayout are stored as plain View, so no
    // cast is checked for them.
    target.bidaLayout = view;
    bidaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.call_icon, "field 'callIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'callLayout' and method 'onViewClicked'");
    target.callLayout = view;
    callLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.chat_btn, "field 'chatBtn' and method 'onViewClicked'");
    target.chatBtn = Utils.castView(view, com.belrebex.uban.R.id.chat_btn, "field 'chatBtn'", CustomizedButton.class);
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.call_short_item, "field 'callShortItem' and method 'onViewClicked'");
    target.callShortItem = view;
    callShortItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.security_chat_layout, "field 'securityChatLayout' and method 'onViewClicked'");
    target.securityChatLayout = view;
    securityChatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.securityChatIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.security_chat_icon, "field 'securityChatIcon'", FontIcon.class);
    target.securityChatTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.security_chat_tv, "field 'securityChatTv'", TextView.class);
    target.callTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.call_tv, "field 'callTv'", TextView.class);
    target.bidaTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.bida_tv, "field 'bidaTv'", TextView.class);
    target.tvFlagDesc = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_flag_desc, "field 'tvFlagDesc'", TextView.class);
    target.flagIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_flag, "field 'flagIcon'", FontIcon.class);
    // flagLayout and phoneLayout are bound without click listeners, so taps on them go only to
    // whatever handlers their children have.
    target.flagLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.flag_layout, "field 'flagLayout'");
    target.phoneLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.phone_layout, "field 'phoneLayout'");
    target.bidaRedRound = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.bida_red_round, "field 'bidaRedRound'", TextView.class);
    target.securityChatRound = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.security_chat_round, "field 'securityChatRound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so it can still clear the fields after this.target is set
    // to null.
    PersonDetailHeader target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvEspecially = null;
    target.tvStatus = null;
    target.callPhoneBtn = null;
    target.bidaIcon = null;
    target.bidaLayout = null;
    target.callIcon = null;
    target.callLayout = null;
    target.chatBtn = null;
    target.callShortItem = null;
    target.securityChatLayout = null;
    target.securityChatIcon = null;
    target.securityChatTv = null;
    target.callTv = null;
    target.bidaTv = null;
    target.tvFlagDesc = null;
    target.flagIcon = null;
    target.flagLayout = null;
    target.phoneLayout = null;
    target.bidaRedRound = null;
    target.securityChatRound = null;

    // Removing the listeners drops each anonymous listener's hold on the target, so the views no
    // longer keep it reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    bidaLayoutView.setOnClickListener(null);
    bidaLayoutView = null;
    callLayoutView.setOnClickListener(null);
    callLayoutView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    callShortItemView.setOnClickListener(null);
    callShortItemView = null;
    securityChatLayoutView.setOnClickListener(null);
    securityChatLayoutView = null;
  }
}
