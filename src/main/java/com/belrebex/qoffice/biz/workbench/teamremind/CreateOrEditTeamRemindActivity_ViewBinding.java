package com.belrebex.qoffice.biz.workbench.teamremind;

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
 * Binds the team remind screen's views onto the activity's fields, on top of the attachment
 * bindings of the superclass, and wires its clickable views to onClick.
 */
public class CreateOrEditTeamRemindActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  private CreateOrEditTeamRemindActivity target;

  private View view_team_app_remind_tv;
  private View view_member_tag_tv;
  private View view_back;
  private View view_right_tv;
  private View view_members_layout;
  private View view_team_phone_remind_tv;
  private View view_send_time_layout;
  private View view_team_msg_remind_tv;

  @UiThread
  public CreateOrEditTeamRemindActivity_ViewBinding(CreateOrEditTeamRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditTeamRemindActivity_ViewBinding(final CreateOrEditTeamRemindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    target.memberTagTv = Utils.findRequiredViewAsType(source, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.teamAppRemindTv = Utils.findRequiredViewAsType(source, R.id.team_app_remind_tv, "field 'teamAppRemindTv'", TextView.class);
    target.teamMsgRemindTv = Utils.findRequiredViewAsType(source, R.id.team_msg_remind_tv, "field 'teamMsgRemindTv'", TextView.class);
    target.teamPhoneRemindTv = Utils.findRequiredViewAsType(source, R.id.team_phone_remind_tv, "field 'teamPhoneRemindTv'", TextView.class);
    target.timingSendSbtn = Utils.findRequiredViewAsType(source, R.id.timing_send_sbtn, "field 'timingSendSbtn'", SwitchButton.class);
    target.sendTimeLayout = Utils.findRequiredViewAsType(source, R.id.send_time_layout, "field 'sendTimeLayout'", RelativeLayout.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.sendTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.send_time_arrow_iv, "field 'sendTimeArrowIv'", FontIcon.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", LinearLayout.class);
    target.fromLayout = Utils.findRequiredViewAsType(source, R.id.from_layout, "field 'fromLayout'", RelativeLayout.class);
    target.fromIconView = Utils.findRequiredViewAsType(source, R.id.from_icon_view, "field 'fromIconView'", SimpleDraweeView.class);
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.fromContentTv = Utils.findRequiredViewAsType(source, R.id.from_content_tv, "field 'fromContentTv'", FontIcon.class);
    target.timingSendLayout = Utils.findRequiredViewAsType(source, R.id.timing_send_layout, "field 'timingSendLayout'", RelativeLayout.class);
    target.teamPartLayout = Utils.findRequiredViewAsType(source, R.id.team_part_layout, "field 'teamPartLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.team_app_remind_tv, "method 'onClick'");
    view_team_app_remind_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tag_tv, "method 'onClick'");
    view_member_tag_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view_right_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.members_layout, "method 'onClick'");
    view_members_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_phone_remind_tv, "method 'onClick'");
    view_team_phone_remind_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_time_layout, "method 'onClick'");
    view_send_time_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_msg_remind_tv, "method 'onClick'");
    view_team_msg_remind_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrEditTeamRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    view_team_app_remind_tv.setOnClickListener(null);
    view_team_app_remind_tv = null;
    view_member_tag_tv.setOnClickListener(null);
    view_member_tag_tv = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_right_tv.setOnClickListener(null);
    view_right_tv = null;
    view_members_layout.setOnClickListener(null);
    view_members_layout = null;
    view_team_phone_remind_tv.setOnClickListener(null);
    view_team_phone_remind_tv = null;
    view_send_time_layout.setOnClickListener(null);
    view_send_time_layout = null;
    view_team_msg_remind_tv.setOnClickListener(null);
    view_team_msg_remind_tv = null;

    super.unbind();
  }
}
