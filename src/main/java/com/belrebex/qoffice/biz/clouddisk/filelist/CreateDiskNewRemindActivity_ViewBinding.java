/*
 * Binds the views of CreateDiskNewRemindActivity's layout to its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window by passing its decor
 * view as source. The two-argument constructor fills each field from source, casting each view to
 * the field's widget type. No listeners are set here, so the activity wires clicks and text
 * changes itself in initListener after binding.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

public class CreateDiskNewRemindActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private CreateDiskNewRemindActivity target;

  @UiThread
  public CreateDiskNewRemindActivity_ViewBinding(CreateDiskNewRemindActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDiskNewRemindActivity_ViewBinding(CreateDiskNewRemindActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different type. The exception stops binding at the first missing view and leaves the later
    // fields unset.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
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
  @CallSuper
  public void unbind() {
    CreateDiskNewRemindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views. Unlike the fragment bindings,
    // there are no listeners here to remove.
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
  }
}
