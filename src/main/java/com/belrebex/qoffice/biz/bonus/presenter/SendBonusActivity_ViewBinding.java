/*
 * Connects SendBonusActivity's annotated fields to views found under a root view, and wires click
 * listeners that forward to the activity's handler methods. The constructor looks up every
 * required view, casts it to the field's type and stores it on the activity. For the six clickable
 * views it also keeps its own reference, so that unbind can later detach the listener. unbind may
 * run only once; after it, every view field on the activity is null.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SendBonusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null first in unbind, so a second unbind call fails.
   */
  private SendBonusActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; there is one field
   * per click handler.
   */
  private View view2131296612;

  private View view2131300469;

  private View view2131300474;

  private View view2131296792;

  private View view2131301701;

  private View view2131296797;

  @UiThread
  public SendBonusActivity_ViewBinding(SendBonusActivity target) {
    // Binding to an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBonusActivity_ViewBinding(final SendBonusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackFi' and method 'onBack'");
    // castView fails with the same description when the found view is not a FontIcon.
    target.mBackFi = Utils.castView(view, R.id.back, "field 'mBackFi'", FontIcon.class);
    view2131296612 = view;
    // DebouncingOnClickListener instances share one enabled flag, so a second tap on any bound
    // view that arrives before the main thread resets the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Views that have no click handler are found and cast in a single step with
    // findRequiredViewAsType.
    target.mTvPerBonusAmount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_per_bonus_amount, "field 'mTvPerBonusAmount'", TextView.class);
    target.mImgAttender1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.img_attender1, "field 'mImgAttender1'", AvatarImageView.class);
    target.mImgAttender2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.img_attender2, "field 'mImgAttender2'", AvatarImageView.class);
    target.mImgAttender3 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.img_attender3, "field 'mImgAttender3'", AvatarImageView.class);
    target.mTvEllipsis = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_ellipsis, "field 'mTvEllipsis'", TextView.class);
    target.mTvAttenderCount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_attender_count, "field 'mTvAttenderCount'", TextView.class);
    // Tapping the member row runs selectMember, which opens one of the receiver pickers.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_attend_member, "field 'mRlAttendMember' and method 'selectMember'");
    target.mRlAttendMember = Utils.castView(view, com.belrebex.uban.R.id.rl_attend_member, "field 'mRlAttendMember'", RelativeLayout.class);
    view2131300469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMember();
      }
    });
    target.mTvBless = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_bless, "field 'mTvBless'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_bless, "field 'mRlBless' and method 'selectBless'");
    target.mRlBless = Utils.castView(view, com.belrebex.uban.R.id.rl_bless, "field 'mRlBless'", RelativeLayout.class);
    view2131300474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBless();
      }
    });
    target.mTvTotalBonusAmount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_total_bonus_amount, "field 'mTvTotalBonusAmount'", TextView.class);
    // The send button forwards to sendBonus, which still checks for an empty receiver list itself.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_send_bonus, "field 'mBtnSendBonus' and method 'sendBonus'");
    target.mBtnSendBonus = Utils.castView(view, com.belrebex.uban.R.id.btn_send_bonus, "field 'mBtnSendBonus'", Button.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBonus();
      }
    });
    target.mTvUnvalidHint = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_unvalid_hint, "field 'mTvUnvalidHint'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_unvalid_link, "field 'mTvUnvalidLink' and method 'toUnvalidUsersView'");
    target.mTvUnvalidLink = Utils.castView(view, com.belrebex.uban.R.id.tv_unvalid_link, "field 'mTvUnvalidLink'", TextView.class);
    view2131301701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUnvalidUsersView();
      }
    });
    target.mLlUnvalidUsers = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_unvalid_users, "field 'mLlUnvalidUsers'", LinearLayout.class);
    target.mLlSendBonus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_send_bonus, "field 'mLlSendBonus'", LinearLayout.class);
    target.mTvBonusAmount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_bonus_amount, "field 'mTvBonusAmount'", TextView.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
    // btn_show_detail has no field on the activity, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_show_detail, "method 'showDetail'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBonusActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so the activity no longer references its views after
    // teardown.
    target.mBackFi = null;
    target.mTvPerBonusAmount = null;
    target.mImgAttender1 = null;
    target.mImgAttender2 = null;
    target.mImgAttender3 = null;
    target.mTvEllipsis = null;
    target.mTvAttenderCount = null;
    target.mRlAttendMember = null;
    target.mTvBless = null;
    target.mRlBless = null;
    target.mTvTotalBonusAmount = null;
    target.mBtnSendBonus = null;
    target.mTvUnvalidHint = null;
    target.mTvUnvalidLink = null;
    target.mLlUnvalidUsers = null;
    target.mLlSendBonus = null;
    target.mTvBonusAmount = null;
    target.mLlSuccess = null;

    // Each listener holds the activity as its target, so it is detached before the view reference
    // is dropped.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300469.setOnClickListener(null);
    view2131300469 = null;
    view2131300474.setOnClickListener(null);
    view2131300474 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131301701.setOnClickListener(null);
    view2131301701 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
