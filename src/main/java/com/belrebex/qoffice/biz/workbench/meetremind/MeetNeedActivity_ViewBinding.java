/*
 * Wires MeetNeedActivity's view fields to views found under a root view and later releases them.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * layout has been set. unbind clears the target reference and every bound field, and it may be
 * called only once.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.hwm.R;

public class MeetNeedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MeetNeedActivity target;

  @UiThread
  public MeetNeedActivity_ViewBinding(MeetNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetNeedActivity_ViewBinding(MeetNeedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message. Unqualified R here resolves to com.belrebex.hwm.R, matching the ids
    // the activity uses for back and title.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // The remaining ids come from the uban and mail R classes, mirroring the activity's @BindView
    // annotations.
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.needSbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.need_sbtn, "field 'needSbtn'", SwitchButton.class);
    target.needLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.need_layout, "field 'needLayout'", RelativeLayout.class);
    target.deviceList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.markEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mark_et, "field 'markEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.openNeedLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.open_need_layout, "field 'openNeedLayout'", LinearLayout.class);
    target.approveSbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.approve_sbtn, "field 'approveSbtn'", SwitchButton.class);
    target.approveLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.approve_layout, "field 'approveLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.selectPersonTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_person_title_tv, "field 'selectPersonTitleTv'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.mStaffView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_layout, "field 'mStaffView'", LinearLayout.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.permitSignSbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.permit_sign_sbtn, "field 'permitSignSbtn'", SwitchButton.class);
    target.permitSignLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.permit_sign_layout, "field 'permitSignLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetNeedActivity target = this.target;
    // A second call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding; code that
    // reads these fields afterwards sees null.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.needSbtn = null;
    target.needLayout = null;
    target.deviceList = null;
    target.markEt = null;
    target.textLimitTv = null;
    target.openNeedLayout = null;
    target.approveSbtn = null;
    target.approveLayout = null;
    target.scrollView = null;
    target.selectPersonTitleTv = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.mStaffView = null;
    target.addMemberFi = null;
    target.permitSignSbtn = null;
    target.permitSignLayout = null;
  }
}
