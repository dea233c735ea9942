/*
 * Fills a HeaderHolder's view fields with children of a source view, routes their clicks, and
 * undoes that wiring on request. The constructor finds each required child by id, casts it to the
 * field's type and stores it on the target. Ten of those children also get a debouncing click
 * listener: nine forward to target.onClick, and the remind-time row forwards to
 * onSelectRemindTime. The clickable views are also kept in this object's own fields, so unbind can
 * later detach their listeners. A binding can be unbound only once; unbind clears every bound
 * field on the target, removes the listeners and drops its own references.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.R;

public class HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HeaderHolder target;

  /**
   * Each of these keeps a view that was given a click listener, so unbind can remove the listener
   * even after the target's fields are cleared.
   */
  private View btnSwitchClickView;
  private View checkboxClickView;
  private View progressClickView;
  private View remindTimeClickView;
  private View deadlineClickView;
  private View chargerClickView;
  private View membersClickView;
  private View starClickView;
  private View noneDeadlineClickView;
  private View notifierClickView;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if an id is
   * missing from source, or the view found is not of the expected class, the Utils helpers throw
   * IllegalStateException naming the field from the description string. The layout and
   * HeaderHolder must therefore stay in step.
   */
  @UiThread
  public HeaderHolder_ViewBinding(final HeaderHolder target, View source) {
    this.target = target;

    // Reused for each clickable child: it holds the found view while that view is cast onto the
    // target, cached here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", FontIcon.class);
    btnSwitchClickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap runs the handler once; the tapped view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast and no listener, so any view type at this id satisfies it.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_detail_container, "field 'llContainer'");
    // This id comes from the com.belrebex.hwm.R resource class rather than the app's own R, so the
    // layout must use that id for this view.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.checkbox, "field 'mCheckbox' and method 'onClick'");
    target.mCheckbox = Utils.castView(view, com.belrebex.hwm.R.id.checkbox, "field 'mCheckbox'", FontIcon.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that need no
    // click listener.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'mContentEdit'", EditText.class);
    target.mTxtCreatorPrompt = Utils.findRequiredViewAsType(source, R.id.txt_creator_prompt, "field 'mTxtCreatorPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onClick'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    progressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mSdvCharge = Utils.findRequiredViewAsType(source, R.id.sdv_charge, "field 'mSdvCharge'", AvatarImageView.class);
    target.mSdvMember1 = Utils.findRequiredViewAsType(source, R.id.sdv_member_1, "field 'mSdvMember1'", AvatarImageView.class);
    target.mSdvMember2 = Utils.findRequiredViewAsType(source, R.id.sdv_member_2, "field 'mSdvMember2'", AvatarImageView.class);
    target.mSdvMember3 = Utils.findRequiredViewAsType(source, R.id.sdv_member_3, "field 'mSdvMember3'", AvatarImageView.class);
    target.mTxtMembers = Utils.findRequiredViewAsType(source, R.id.txt_members, "field 'mTxtMembers'", TextView.class);
    target.mFiStar = Utils.findRequiredViewAsType(source, R.id.fi_star, "field 'mFiStar'", FontIcon.class);
    target.mLlSubTaskList = Utils.findRequiredViewAsType(source, R.id.ll_sub_task_list, "field 'mLlSubTaskList'", LinearLayout.class);
    target.mLlRemindTime = Utils.findRequiredViewAsType(source, R.id.ll_remind_time, "field 'mLlRemindTime'", LinearLayout.class);
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    // Unlike the other clickable rows, this one calls onSelectRemindTime, so remind-time tap
    // handling lives there and not in onClick.
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'mRlRemindTime' and method 'onSelectRemindTime'");
    target.mRlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'mRlRemindTime'", RelativeLayout.class);
    remindTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRemindTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deadline, "field 'llDeadline' and method 'onClick'");
    target.llDeadline = Utils.castView(view, R.id.ll_deadline, "field 'llDeadline'", LinearLayout.class);
    deadlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charger, "field 'llCharger' and method 'onClick'");
    target.llCharger = Utils.castView(view, R.id.ll_charger, "field 'llCharger'", LinearLayout.class);
    chargerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_members, "field 'llMembers' and method 'onClick'");
    target.llMembers = Utils.castView(view, R.id.ll_members, "field 'llMembers'", LinearLayout.class);
    membersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'llStar' and method 'onClick'");
    target.llStar = Utils.castView(view, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    starClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtParentTask = Utils.findRequiredViewAsType(source, R.id.tv_parent_task, "field 'txtParentTask'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.llSubTaskDivider = Utils.findRequiredViewAsType(source, R.id.ll_sub_task_divider, "field 'llSubTaskDivider'", LinearLayout.class);
    // Stored as a plain View with no cast, yet still clickable through onClick.
    view = Utils.findRequiredView(source, R.id.icon_none_deadline, "field 'mNoneDeadline' and method 'onClick'");
    target.mNoneDeadline = view;
    noneDeadlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up but given no listener; like llContainer, it stays an untyped View.
    target.mArrowDeadline = Utils.findRequiredView(source, R.id.icon_arrow_deadline, "field 'mArrowDeadline'");
    view = Utils.findRequiredView(source, R.id.smv_notifier, "field 'mSmvNotifier' and method 'onClick'");
    // SelectMemberView is cast to its own class and gets the shared onClick handler like the plain
    // layout rows.
    target.mSmvNotifier = Utils.castView(view, R.id.smv_notifier, "field 'mSmvNotifier'", SelectMemberView.class);
    notifierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the holder from keeping views of a discarded layout alive;
    // code that uses the holder after this will see nulls.
    target.btnSwitch = null;
    target.llContainer = null;
    target.mCheckbox = null;
    target.mContentEdit = null;
    target.mTxtCreatorPrompt = null;
    target.llProgress = null;
    target.mTxtProgress = null;
    target.mTxtEndTime = null;
    target.mSdvCharge = null;
    target.mSdvMember1 = null;
    target.mSdvMember2 = null;
    target.mSdvMember3 = null;
    target.mTxtMembers = null;
    target.mFiStar = null;
    target.mLlSubTaskList = null;
    target.mLlRemindTime = null;
    target.mTvRemindTime = null;
    target.mRlRemindTime = null;
    target.llDeadline = null;
    target.llCharger = null;
    target.llMembers = null;
    target.llStar = null;
    target.txtParentTask = null;
    target.mTextCount = null;
    target.llSubTaskDivider = null;
    target.mNoneDeadline = null;
    target.mArrowDeadline = null;
    target.mSmvNotifier = null;

    // Each listener is removed before its cached view is dropped. Each anonymous listener holds
    // the target, so while it stays attached, the target remains reachable from the view for as
    // long as that view lives.
    btnSwitchClickView.setOnClickListener(null);
    btnSwitchClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    progressClickView.setOnClickListener(null);
    progressClickView = null;
    remindTimeClickView.setOnClickListener(null);
    remindTimeClickView = null;
    deadlineClickView.setOnClickListener(null);
    deadlineClickView = null;
    chargerClickView.setOnClickListener(null);
    chargerClickView = null;
    membersClickView.setOnClickListener(null);
    membersClickView = null;
    starClickView.setOnClickListener(null);
    starClickView = null;
    noneDeadlineClickView.setOnClickListener(null);
    noneDeadlineClickView = null;
    notifierClickView.setOnClickListener(null);
    notifierClickView = null;
  }
}
