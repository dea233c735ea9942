/*
 * Connects AnnounceSettingActivity to its layout. The constructor fills eleven view fields from a
 * root view and routes clicks on four views to the activity: add_member_fi goes to selectPerson(),
 * button1 and button2 both go to preview(), and button3 goes to publish(). unbind() clears the
 * eleven fields and removes the four listeners. A second call throws, because the target is
 * cleared on the first one.
 */
package com.belrebex.qoffice.biz.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds AnnounceSettingActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class AnnounceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; finding it null is how a repeated unbind is detected.
   */
  private AnnounceSettingActivity target;

  /**
   * These four are kept only so unbind can remove their listeners. Apart from add_member_fi, the
   * activity holds no field for them.
   */
  private View viewButton1;
  private View viewButton2;
  private View viewAddMemberFi;
  private View viewButton3;

  @UiThread
  public AnnounceSettingActivity_ViewBinding(AnnounceSettingActivity target) {
    // Lookups start at the window's decor view, so this constructor works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceSettingActivity_ViewBinding(final AnnounceSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type, and the quoted text names the field in that error.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverImage'", SimpleDraweeView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.write_announce_title, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.write_announce_content, "field 'mContentView'", TextView.class);
    // The message and watermark switches are bound as SwitchButton, so the layout must use that
    // widget for both ids.
    target.mMsgSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn_msg_alert, "field 'mMsgSwitch'", SwitchButton.class);
    target.mWaterSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn_water, "field 'mWaterSwitch'", SwitchButton.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    // Three fixed avatar slots are bound one by one. How many are shown is up to the activity, not
    // this binding.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    // add_member_fi is both the addMemberFi field and a click source. The view is found once, cast
    // for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_member_fi, "field 'addMemberFi' and method 'selectPerson'");
    target.addMemberFi = Utils.castView(view, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    viewAddMemberFi = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a quick double tap calls selectPerson once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPerson();
      }
    });
    target.membersLayout = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    // button1 and button2 lead to the same preview(), so either one opens the same preview.
    view = Utils.findRequiredView(source, R.id.button1, "method 'preview'");
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'preview'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    // button3 publishes. Like the preview buttons, it has no field on the activity and is
    // reachable only through this listener.
    view = Utils.findRequiredView(source, R.id.button3, "method 'publish'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceSettingActivity target = this.target;
    // Guards against a second unbind. target is nulled right after, so the check holds the next
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's view fields read as null, so any use of them after
    // unbind needs its own null check.
    target.mCoverImage = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mMsgSwitch = null;
    target.mWaterSwitch = null;
    target.membersCountTv = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.addMemberFi = null;
    target.membersLayout = null;

    // Each listener is removed before its view reference is dropped, so later clicks on these
    // views no longer reach the released activity.
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewAddMemberFi.setOnClickListener(null);
    viewAddMemberFi = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
  }
}
