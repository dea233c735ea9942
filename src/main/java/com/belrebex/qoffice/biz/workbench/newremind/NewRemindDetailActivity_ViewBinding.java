/*
 * Binds each annotated view field of NewRemindDetailActivity to the view found by its id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view, and the two-argument form searches any root view it is given. Every lookup is
 * required: a missing id or a view of the wrong type makes the lookup fail with a message that
 * names the field. Binding must happen before the activity touches these fields, and after unbind
 * they are null.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.widget.CommonItemView;

public class NewRemindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private NewRemindDetailActivity target;

  @UiThread
  public NewRemindDetailActivity_ViewBinding(NewRemindDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's inflated
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRemindDetailActivity_ViewBinding(NewRemindDetailActivity target, View source) {
    this.target = target;

    // The ids come from two R classes, and all of them must be present in the inflated layout, or
    // construction fails here.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.moreFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.msgPhoneLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_layout, "field 'memberLayout'", CommonItemView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRemindDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind call fails the check above.
    this.target = null;

    // Nulls each bound field, which releases the views; the activity must not use these fields
    // after unbinding.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.contentTv = null;
    target.ownerNameTv = null;
    target.createTimeTv = null;
    target.remindTimeTv = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.msgPhoneLayout = null;
    target.memberLayout = null;
    target.scrollView = null;
    target.recordView = null;
    target.hostAvatarView = null;
    target.contentAttachLayout = null;
  }
}
