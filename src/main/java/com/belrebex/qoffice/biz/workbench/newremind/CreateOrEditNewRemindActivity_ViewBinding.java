/*
 * Looks up each view of the create-or-edit remind screen in a root view and stores it in the
 * activity's fields, after the base upload-attachment binding has done the same for its own
 * fields. The activity is held in target until unbind, which nulls every field set here and then
 * hands off to the base class, so the activity drops its view references.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

public class CreateOrEditNewRemindActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CreateOrEditNewRemindActivity target;

  @UiThread
  public CreateOrEditNewRemindActivity_ViewBinding(CreateOrEditNewRemindActivity target) {
    // With only the activity given, the root searched is the window's decor view, so every id must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditNewRemindActivity_ViewBinding(CreateOrEditNewRemindActivity target,
      View source) {
    // The base binding runs first, on the same source view, filling its attachment-related fields
    // before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given class, so a layout change that drops or retypes one of these views
    // breaks the screen at bind time.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Most ids come from the com.belrebex.uban resource class, while back and title come from the
    // app's own R.
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_layout, "field 'remindTimeLayout'", CommonItemView.class);
    target.remindTypeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_type_layout, "field 'remindTypeLayout'", NotifyWayItemView.class);
    target.hideTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.hide_tv, "field 'hideTv'", TextView.class);
    target.repeatLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.repeat_layout, "field 'repeatLayout'", CommonItemView.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_layout, "field 'membersLayout'", SelectMemberView.class);
    target.showMoreLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.memberTagTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateOrEditNewRemindActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.remindTimeLayout = null;
    target.remindTypeLayout = null;
    target.hideTv = null;
    target.repeatLayout = null;
    target.membersLayout = null;
    target.showMoreLayout = null;
    target.scrollView = null;
    target.memberTagTv = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
