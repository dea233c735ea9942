/*
 * Binds BookMeetingActivity's view fields to views found under a root view. Clicks on the publish
 * button, the start-time row and the members layout are routed to the activity's onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that root.
 * unbind clears every bound field and detaches the three click listeners, and it may run only once
 * per binding.
 */
package com.belrebex.hwm.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;

public class BookMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value marks this binding as already cleared.
   */
  private BookMeetingActivity target;

  /**
   * Holds the publish view so unbind can remove its click listener.
   */
  private View view2131429313;

  /**
   * Holds the members layout so unbind can remove its click listener.
   */
  private View view2131429119;

  /**
   * Holds the start-time row, which has no field on the activity, so its listener can still be
   * removed.
   */
  private View view2131429066;

  @UiThread
  public BookMeetingActivity_ViewBinding(BookMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMeetingActivity_ViewBinding(final BookMeetingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id produces an error that
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onClick'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    view2131429313 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
    target.selectPersonTitleTv = Utils.findRequiredViewAsType(source, R.id.select_person_title_tv, "field 'selectPersonTitleTv'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'onClick'");
    target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    view2131429119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // Only a listener is bound here; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view2131429066 = view;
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
    BookMeetingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer points at the activity.
    this.target = null;

    target.publishTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.inputLayout = null;
    target.tvStartTime = null;
    target.etDuration = null;
    target.selectPersonTitleTv = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;
    target.scrollView = null;

    // The anonymous listeners capture the activity, so they are removed to let the views stop
    // referencing it.
    view2131429313.setOnClickListener(null);
    view2131429313 = null;
    view2131429119.setOnClickListener(null);
    view2131429119 = null;
    view2131429066.setOnClickListener(null);
    view2131429066 = null;
  }
}
