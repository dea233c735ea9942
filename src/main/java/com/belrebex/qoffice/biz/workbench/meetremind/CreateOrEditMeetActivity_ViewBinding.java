/*
 * Binds the meeting create/edit screen's views into CreateOrEditMeetActivity's fields with
 * ButterKnife, after the base attachment binding has bound its own views. It also sends taps on
 * twelve views to the activity's single onClick(View). The constructor looks up each id under one
 * root view and fails fast when a required view is missing or has the wrong class. It keeps every
 * clickable view in a field. unbind may run only once after binding: it clears the activity's
 * fields, detaches the twelve listeners, then calls the base unbind.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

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
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;

public class CreateOrEditMeetActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CreateOrEditMeetActivity target;

  /**
   * Each ...ClickView field holds a view that received a click listener and is kept so unbind can
   * remove that listener; right_tv, input_layout and add_attach_tv have no activity field and are
   * reachable only through these.
   */
  private View backClickView;

  private View contentEtClickView;

  private View remindTimeLayoutClickView;

  private View membersLayoutClickView;

  private View appRemindTvClickView;

  private View msgRemindTvClickView;

  private View phoneRemindTvClickView;

  private View addressLayoutClickView;

  private View memberTagTvClickView;

  private View rightTvClickView;

  private View inputLayoutClickView;

  private View addAttachTvClickView;

  @UiThread
  public CreateOrEditMeetActivity_ViewBinding(CreateOrEditMeetActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditMeetActivity_ViewBinding(final CreateOrEditMeetActivity target, View source) {
    // The base class binds its own views first; this binding then adds the meeting-specific ones
    // to the same target.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, when the
    // id is not in the tree, so a layout without R.id.back fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    // castView checks the found view's class and throws if it is not a FontIcon; the same view
    // object is then kept for the click listener.
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap delivers one
    // onClick; every clickable view forwards to the same target.onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids come from several module R classes (hwm, uban, mail), but all are searched under the
    // same source view, so each must resolve to a view in the inflated layout.
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'recordView'", RecordProgressView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.content_et, "field 'contentEt' and method 'onClick'");
    target.contentEt = Utils.castView(view, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
    contentEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    // Bound as a plain View with no type check, so any view class in the layout is accepted for
    // this id.
    target.remindTimeArrowIv = Utils.findRequiredView(source, R.id.remind_time_arrow_iv, "field 'remindTimeArrowIv'");
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_time_layout, "field 'remindTimeLayout' and method 'onClick'");
    target.remindTimeLayout = Utils.castView(view, com.belrebex.uban.R.id.remind_time_layout, "field 'remindTimeLayout'", RelativeLayout.class);
    remindTimeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three separate required avatar slots: all three must exist in the layout or binding throws.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.members_layout, "field 'membersLayout' and method 'onClick'");
    target.membersLayout = Utils.castView(view, com.belrebex.uban.R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    membersLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_Type, "field 'chooseType'", ChooseType.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.mailSbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_sbtn, "field 'mailSbtn'", SwitchButton.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_layout, "field 'mailLayout'", RelativeLayout.class);
    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    // The app, msg and phone remind text views each get their own listener but share the one
    // onClick handler.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.app_remind_tv, "field 'appRemindTv' and method 'onClick'");
    target.appRemindTv = Utils.castView(view, com.belrebex.uban.R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    appRemindTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv' and method 'onClick'");
    target.msgRemindTv = Utils.castView(view, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    msgRemindTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv' and method 'onClick'");
    target.phoneRemindTv = Utils.castView(view, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    phoneRemindTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, com.belrebex.uban.R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_tv, "field 'addressTv'", TextView.class);
    target.selectPersonTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_person_title_tv, "field 'selectPersonTitleTv'", TextView.class);
    target.recorderView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
    target.needMoreView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.need_more_view, "field 'needMoreView'", CommonItemView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.member_tag_tv, "field 'memberTagTv' and method 'onClick'");
    target.memberTagTv = Utils.castView(view, com.belrebex.uban.R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    memberTagTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_tv, input_layout and add_attach_tv are bound only for clicks; the activity gets no
    // field for them, so onClick can identify their taps only from the view it receives.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "method 'onClick'");
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.input_layout, "method 'onClick'");
    inputLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_attach_tv, "method 'onClick'");
    addAttachTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrEditMeetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared before the field
    // resets so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after unbinding.
    target.backFi = null;
    target.titleTv = null;
    target.recordView = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.remindTimeTv = null;
    target.remindTimeArrowIv = null;
    target.remindTimeLayout = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.membersLayout = null;
    target.chooseType = null;
    target.scrollView = null;
    target.mailSbtn = null;
    target.mailLayout = null;
    target.endTimeTitleTv = null;
    target.startTimeTitleTv = null;
    target.addMemberFi = null;
    target.appRemindTv = null;
    target.msgRemindTv = null;
    target.phoneRemindTv = null;
    target.timeLayout = null;
    target.addressLayout = null;
    target.addressTv = null;
    target.selectPersonTitleTv = null;
    target.recorderView = null;
    target.needMoreView = null;
    target.memberTagTv = null;

    // Listeners are removed from the kept views because each anonymous listener captures target;
    // without this a view would keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    contentEtClickView.setOnClickListener(null);
    contentEtClickView = null;
    remindTimeLayoutClickView.setOnClickListener(null);
    remindTimeLayoutClickView = null;
    membersLayoutClickView.setOnClickListener(null);
    membersLayoutClickView = null;
    appRemindTvClickView.setOnClickListener(null);
    appRemindTvClickView = null;
    msgRemindTvClickView.setOnClickListener(null);
    msgRemindTvClickView = null;
    phoneRemindTvClickView.setOnClickListener(null);
    phoneRemindTvClickView = null;
    addressLayoutClickView.setOnClickListener(null);
    addressLayoutClickView = null;
    memberTagTvClickView.setOnClickListener(null);
    memberTagTvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    inputLayoutClickView.setOnClickListener(null);
    inputLayoutClickView = null;
    addAttachTvClickView.setOnClickListener(null);
    addAttachTvClickView = null;

    // The base unbind runs last and clears the views it bound in its own constructor.
    super.unbind();
  }
}
