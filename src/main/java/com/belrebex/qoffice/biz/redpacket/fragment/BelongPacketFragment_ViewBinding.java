/*
 * Connects BelongPacketFragment to its layout when ButterKnife.bind runs. The constructor looks up
 * each annotated view and stores it in the fragment's fields, then wires the members row and the
 * save button to selectPerson and save through debouncing click listeners. unbind undoes this,
 * clearing the fields and listeners before handing over to the base binding.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class BelongPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {
  private BelongPacketFragment target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View selectPersonView;

  private View saveView;

  @UiThread
  public BelongPacketFragment_ViewBinding(final BelongPacketFragment target, View source) {
    // The base binding runs first, before any of this fragment's own views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    // The members row is looked up once and serves both as the membersLayout field and as the
    // click target for selectPerson.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.members_layout, "field 'membersLayout' and method 'selectPerson'");
    target.membersLayout = Utils.castView(view, com.belrebex.uban.R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    selectPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPerson();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    BelongPacketFragment target = this.target;
    // A second unbind fails fast here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;

    selectPersonView.setOnClickListener(null);
    selectPersonView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
