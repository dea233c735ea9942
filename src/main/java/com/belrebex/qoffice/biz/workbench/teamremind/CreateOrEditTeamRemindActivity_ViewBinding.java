/*
 * Binds the team remind edit screen's views by id onto the activity's fields. Clicks on eight of
 * these views all go to the activity's single onClick(View), which must tell them apart by the
 * view it receives. The base-class constructor runs first and binds the attachment part of the
 * screen. On unbind, this class clears its own fields and listeners and then calls super.unbind so
 * the base can release its views. Each clickable view is also kept in a private field, because its
 * listener has to be removed on unbind after the activity's field has been nulled.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds CreateOrEditTeamRemindActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class CreateOrEditTeamRemindActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * Non-null while bound. Unbind sets it to null, and a second unbind then throws.
   */
  private CreateOrEditTeamRemindActivity target;

  /**
   * Clickable views, each set in the constructor together with its listener and used only to
   * remove that listener on unbind.
   */
  private View viewTeamAppRemindTv;
  private View viewMemberTagTv;
  private View viewBack;
  private View viewRightTv;
  private View viewMembersLayout;
  private View viewTeamPhoneRemindTv;
  private View viewSendTimeLayout;
  private View viewTeamMsgRemindTv;

  @UiThread
  public CreateOrEditTeamRemindActivity_ViewBinding(CreateOrEditTeamRemindActivity target) {
    // Roots every lookup at the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditTeamRemindActivity_ViewBinding(final CreateOrEditTeamRemindActivity target, View source) {
    // Must run first: the base binding finds its own views in the same source before this class
    // binds the rest.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in the message. castView throws if the view found is of another type.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted after the
    // previous accepted click, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method with the clicked view, so the activity has to
        // branch on that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in one step, which throws if the view is missing
    // or of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    // The members row and the member tag text are bound separately, each with its own listener,
    // and both lead to onClick.
    view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'onClick'");
    target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    viewMembersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tag_tv, "field 'memberTagTv' and method 'onClick'");
    target.memberTagTv = Utils.castView(view, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    viewMemberTagTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    // The app, message and phone remind options are three separate clickable views, each with its
    // own listener instance.
    view = Utils.findRequiredView(source, R.id.team_app_remind_tv, "field 'teamAppRemindTv' and method 'onClick'");
    target.teamAppRemindTv = Utils.castView(view, R.id.team_app_remind_tv, "field 'teamAppRemindTv'", TextView.class);
    viewTeamAppRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_msg_remind_tv, "field 'teamMsgRemindTv' and method 'onClick'");
    target.teamMsgRemindTv = Utils.castView(view, R.id.team_msg_remind_tv, "field 'teamMsgRemindTv'", TextView.class);
    viewTeamMsgRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_phone_remind_tv, "field 'teamPhoneRemindTv' and method 'onClick'");
    target.teamPhoneRemindTv = Utils.castView(view, R.id.team_phone_remind_tv, "field 'teamPhoneRemindTv'", TextView.class);
    viewTeamPhoneRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The timing switch gets no click listener here; among the timing views, only the send time
    // row does.
    target.timingSendSbtn = Utils.findRequiredViewAsType(source, R.id.timing_send_sbtn, "field 'timingSendSbtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.send_time_layout, "field 'sendTimeLayout' and method 'onClick'");
    target.sendTimeLayout = Utils.castView(view, R.id.send_time_layout, "field 'sendTimeLayout'", RelativeLayout.class);
    viewSendTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.sendTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.send_time_arrow_iv, "field 'sendTimeArrowIv'", FontIcon.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", LinearLayout.class);
    target.fromLayout = Utils.findRequiredViewAsType(source, R.id.from_layout, "field 'fromLayout'", RelativeLayout.class);
    target.fromIconView = Utils.findRequiredViewAsType(source, R.id.from_icon_view, "field 'fromIconView'", SimpleDraweeView.class);
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    // fromContentTv is cast to FontIcon, not TextView, so the view with this id in the layout must
    // be of that type.
    target.fromContentTv = Utils.findRequiredViewAsType(source, R.id.from_content_tv, "field 'fromContentTv'", FontIcon.class);
    target.timingSendLayout = Utils.findRequiredViewAsType(source, R.id.timing_send_layout, "field 'timingSendLayout'", RelativeLayout.class);
    target.teamPartLayout = Utils.findRequiredViewAsType(source, R.id.team_part_layout, "field 'teamPartLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrEditTeamRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.rightTv = null;
    target.backFi = null;
    target.titleTv = null;
    target.scrollView = null;
    target.recordView = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.membersLayout = null;
    target.memberTagTv = null;
    target.addMemberFi = null;
    target.membersCountTv = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.teamAppRemindTv = null;
    target.teamMsgRemindTv = null;
    target.teamPhoneRemindTv = null;
    target.timingSendSbtn = null;
    target.sendTimeLayout = null;
    target.sendTimeTv = null;
    target.sendTimeArrowIv = null;
    target.textInputLayout = null;
    target.fromLayout = null;
    target.fromIconView = null;
    target.fromTitleTv = null;
    target.fromContentTv = null;
    target.timingSendLayout = null;
    target.teamPartLayout = null;

    // Listeners are removed through the stored views, since the activity's fields were just
    // nulled. This drops each listener's reference to the activity.
    viewTeamAppRemindTv.setOnClickListener(null);
    viewTeamAppRemindTv = null;
    viewMemberTagTv.setOnClickListener(null);
    viewMemberTagTv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewMembersLayout.setOnClickListener(null);
    viewMembersLayout = null;
    viewTeamPhoneRemindTv.setOnClickListener(null);
    viewTeamPhoneRemindTv = null;
    viewSendTimeLayout.setOnClickListener(null);
    viewSendTimeLayout = null;
    viewTeamMsgRemindTv.setOnClickListener(null);
    viewTeamMsgRemindTv = null;

    // Called last, so the base binding releases the attachment views after this class is done with
    // its own.
    super.unbind();
  }
}
