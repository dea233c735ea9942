/*
 * Binds the views of the calendar create/edit screen to fields of the activity, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root
 * and passes it to the two-argument one. That constructor first lets the superclass bind its own
 * views, then looks up each id below, casts the view and stores it on the activity. unbind nulls
 * the same fields and then calls the superclass. The bindings can be cleared only once: a second
 * unbind throws.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;

public class CreateOrEditCalendarActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * Held until unbind; setting it to null there is how a repeated unbind is detected.
   */
  private CreateOrEditCalendarActivity target;

  @UiThread
  public CreateOrEditCalendarActivity_ViewBinding(CreateOrEditCalendarActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditCalendarActivity_ViewBinding(CreateOrEditCalendarActivity target, View source) {
    // The superclass binds first, so the views it owns are already set on the target before these
    // lookups run.
    super(target, source);

    this.target = target;

    // Ids come from two resource classes, R and com.belrebex.uban.R; each field must be looked up
    // in the class that really declares it, or the required lookup throws.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    // The description string is used only in the exception message when the view is missing or has
    // another type than the class given.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_input_layout, "field 'textInputLayout'", LinearLayout.class);
    target.startAndEndTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.start_and_end_time_layout, "field 'startAndEndTimeLayout'", StartAndEndTimeLayout.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_layout, "field 'remindLayout'", CommonItemView.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.notify_layout, "field 'notifyLayout'", NotifyWayItemView.class);
    target.hideTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.hide_tv, "field 'hideTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_layout, "field 'locationLayout'", CommonItemView.class);
    target.selectMemberView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
    target.descEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_et, "field 'descEt'", SmileEditText.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.wholeDaySbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.whole_day_sbtn, "field 'wholeDaySbtn'", SwitchButton.class);
    target.memberTagTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    target.wayPayDescTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.way_pay_desc_tv, "field 'wayPayDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once and the rest of the method still
    // reaches the activity.
    CreateOrEditCalendarActivity target = this.target;
    // A second call finds null here and fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null rather than a view
    // from the old layout.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.textInputLayout = null;
    target.startAndEndTimeLayout = null;
    target.remindLayout = null;
    target.notifyLayout = null;
    target.hideTv = null;
    target.locationLayout = null;
    target.selectMemberView = null;
    target.descEt = null;
    target.moreLayout = null;
    target.scrollView = null;
    target.wholeDaySbtn = null;
    target.memberTagTv = null;
    target.wayPayDescTv = null;

    // The superclass is released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
