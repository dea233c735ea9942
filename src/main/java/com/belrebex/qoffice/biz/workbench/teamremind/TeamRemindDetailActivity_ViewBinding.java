/*
 * Binds the detail activity's layout views to its fields and wires six of them to the activity's
 * onClick through debounced listeners. The constructor looks up every view under a root view,
 * checking that it exists and has the expected type, and also keeps the six clickable views in
 * private fields. unbind reverses this: it nulls every bound field, removes the six listeners and
 * releases those views. It may run only once per binding.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;

/**
 * Implements ButterKnife's Unbinder so the activity can release its views later.
 */
public class TeamRemindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private TeamRemindDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be present somewhere
   * in the activity's window.
   */
  @UiThread
  public TeamRemindDetailActivity_ViewBinding(TeamRemindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is found under source. A missing id fails with a message built from the description
   * string, and the cast checks the declared type.
   */
  @UiThread
  public TeamRemindDetailActivity_ViewBinding(TeamRemindDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast for the field, and kept uncast
    // for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    // Kept so unbind can detach the listener even after target.backFi is cleared.
    backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then forwards the view to
    // target.onClick, which tells the clicked views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids from com.belrebex.uban.R sit beside ones from this app's own R; both must resolve in the
    // inflated layout.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi' and method 'onClick'");
    target.moreFi = Utils.castView(view, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
    moreView = view;
    // Same pattern as the back button: the click is forwarded to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.futurePublishFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.future_publish_fi, "field 'futurePublishFi'", FontIcon.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    // Bound without a cast, so the field keeps the plain View type.
    target.remindTimeLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_time_layout, "field 'remindTimeLayout'");
    target.remindTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.memberStatueTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_statue_tv, "field 'memberStatueTv'", TextView.class);
    // Clickable member status row; its view is stored so unbind can remove the listener.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.member_status_layout, "field 'memberStatusLayout' and method 'onClick'");
    target.memberStatusLayout = Utils.castView(view, com.belrebex.uban.R.id.member_status_layout, "field 'memberStatusLayout'", RelativeLayout.class);
    memberStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bodyScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.sourceFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.source_fi, "field 'sourceFi'", FontIcon.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.source_tv, "field 'sourceTv'", TextView.class);
    // Source row, also clickable and forwarded to onClick.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.source_layout, "field 'sourceLayout' and method 'onClick'");
    target.sourceLayout = Utils.castView(view, com.belrebex.uban.R.id.source_layout, "field 'sourceLayout'", RelativeLayout.class);
    sourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.mailFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_fi, "field 'mailFi'", FontIcon.class);
    target.mailTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_tv, "field 'mailTv'", TextView.class);
    // Cast to MemberStatusLayout; a layout entry of another class fails the cast check here.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.unread_status_layout, "field 'unreadStatusLayout' and method 'onClick'");
    target.unreadStatusLayout = Utils.castView(view, com.belrebex.uban.R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
    unreadStatusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields like these get no listener and need only nulling in unbind.
    target.msgPhoneLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_layout, "field 'mailLayout'", LinearLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.memberArrowIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_arrow_iv, "field 'memberArrowIv'", FontIcon.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    // SimpleDraweeView is the Fresco library's image view.
    target.fromIconView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.from_icon_view, "field 'fromIconView'", SimpleDraweeView.class);
    target.fromTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.fromContentTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.from_content_tv, "field 'fromContentTv'", TextView.class);
    // Last clickable view; six click targets in total are stored for unbind.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.from_layout, "field 'fromLayout' and method 'onClick'");
    target.fromLayout = Utils.castView(view, com.belrebex.uban.R.id.from_layout, "field 'fromLayout'", RelativeLayout.class);
    fromLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRemindDetailActivity target = this.target;
    // A second call fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    // Nulls each bound field so the activity holds no view references after unbind.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.recordView = null;
    target.contentTv = null;
    target.ownerNameTv = null;
    target.futurePublishFi = null;
    target.publishTimeTv = null;
    target.remindTimeLayout = null;
    target.remindTimeTv = null;
    target.memberStatueTv = null;
    target.memberStatusLayout = null;
    target.bodyScrollView = null;
    target.sourceFi = null;
    target.sourceTv = null;
    target.sourceLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.mailFi = null;
    target.mailTv = null;
    target.unreadStatusLayout = null;
    target.msgPhoneLayout = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.mailLayout = null;
    target.statusIv = null;
    target.memberArrowIv = null;
    target.hostAvatarView = null;
    target.fromIconView = null;
    target.fromTitleTv = null;
    target.fromContentTv = null;
    target.fromLayout = null;
    target.contentAttachLayout = null;

    // Listeners are removed through the stored views, since the target's fields were already
    // nulled above.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    memberStatusLayoutView.setOnClickListener(null);
    memberStatusLayoutView = null;
    sourceLayoutView.setOnClickListener(null);
    sourceLayoutView = null;
    unreadStatusLayoutView.setOnClickListener(null);
    unreadStatusLayoutView = null;
    fromLayoutView.setOnClickListener(null);
    fromLayoutView = null;
  }

  /**
   * Clickable views saved in the constructor for listener removal in unbind; all six are set there
   * and nulled in unbind.
   */
  private View backView;

  private View moreView;

  private View memberStatusLayoutView;

  private View sourceLayoutView;

  private View unreadStatusLayoutView;

  private View fromLayoutView;
}
