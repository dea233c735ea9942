/*
 * Connects BookRoomDialog's annotated view fields to the views in its content layout and releases
 * them again. The one-argument constructor searches the dialog window's decor view, so it only
 * finds the views after setContentView. Each lookup is required and fails if an id is missing or
 * the view has the wrong type. unbind clears every field and may be called only once.
 */
package com.belrebex.qoffice.biz.meetingroom.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class BookRoomDialog_ViewBinding implements Unbinder {
  private BookRoomDialog target;

  @UiThread
  public BookRoomDialog_ViewBinding(BookRoomDialog target) {
    // The decor view holds the content layout, so the ids are only found once that layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoomDialog_ViewBinding(BookRoomDialog target, View source) {
    this.target = target;

    // dialogBg and the two line views are plain View fields and need no type check; the others are
    // checked against their declared class.
    target.dialogBg = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg'");
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", FontIcon.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'knowTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.line1View = Utils.findRequiredView(source, com.belrebex.uban.R.id.line1_view, "field 'line1View'");
    target.line2View = Utils.findRequiredView(source, com.belrebex.uban.R.id.line2_view, "field 'line2View'");
    target.cancelTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRoomDialog target = this.target;
    // A second unbind throws IllegalStateException because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the dialog object is still
    // referenced.
    target.dialogBg = null;
    target.avatarView = null;
    target.nameTv = null;
    target.departmentTv = null;
    target.timeTv = null;
    target.reasonTv = null;
    target.knowTv = null;
    target.contactTv = null;
    target.reasonLayout = null;
    target.line1View = null;
    target.line2View = null;
    target.cancelTv = null;
  }
}
