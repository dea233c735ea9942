/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on the back
 * icon and the right-hand text view to the activity's onClick. The two-argument constructor looks
 * up each required view under a root view, casting it where a specific type is declared. It also
 * keeps the two clickable views so unbind can detach their listeners. unbind then clears every
 * field and both listeners, and it works only once per binding.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.biz.workbench.widget.SelectStringView;
import com.belrebex.qoffice.biz.workbench.widget.SelectTimeView;
import com.belrebex.uban.R;

public class CreateTeamScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is what makes a second
   * unbind call fail.
   */
  private CreateTeamScheduleActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener set on it in the constructor.
   */
  private View view2131296612;

  /**
   * Keeps the right_tv view for the same reason, so its listener can be detached in unbind.
   */
  private View view2131300459;

  @UiThread
  public CreateTeamScheduleActivity_ViewBinding(CreateTeamScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set and must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamScheduleActivity_ViewBinding(final CreateTeamScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted field name appears only in that error message.
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_tiem_view, "field 'selectTimeView'", SelectTimeView.class);
    target.memberView = Utils.findRequiredViewAsType(source, R.id.member_view, "field 'memberView'", SelectMemberView.class);
    target.leaderView = Utils.findRequiredViewAsType(source, R.id.leader_view, "field 'leaderView'", SelectMemberView.class);
    // The back id comes from the com.belrebex.hwm R class, while most other ids come from the uban
    // R class.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, com.belrebex.hwm.R.id.back, "field 'backFi'", FontIcon.class);
    view2131296612 = view;
    // The debouncing listener drops a second click that arrives before the first one's debounce
    // resets, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // right_tv shares the same onClick as the back icon, so the activity must tell the two apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'titleTv'", TextView.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, R.id.remind_time_layout, "field 'remindTimeLayout'", RelativeLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", LimitEditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", LimitEditText.class);
    target.remindTypeLayout = Utils.findRequiredViewAsType(source, R.id.remind_type_layout, "field 'remindTypeLayout'", SelectStringView.class);
    target.remindSwitchBtn = Utils.findRequiredViewAsType(source, R.id.remind_switch_btn, "field 'remindSwitchBtn'", SwitchButton.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    // These three are bound as plain View with no cast, so the activity's fields only need to
    // accept a View.
    target.selectDept = Utils.findRequiredView(source, R.id.select_dept, "field 'selectDept'");
    target.deptLayout = Utils.findRequiredView(source, R.id.dept_layout, "field 'deptLayout'");
    target.selectDeptLayout = Utils.findRequiredView(source, R.id.select_dept_layout, "field 'selectDeptLayout'");
    target.showContentSwitchBtn = Utils.findRequiredViewAsType(source, R.id.show_content_switch_btn, "field 'showContentSwitchBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamScheduleActivity target = this.target;
    // A second unbind call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call hits the check above.
    this.target = null;

    // Nulling each field keeps the activity from holding on to the view hierarchy after unbind.
    target.selectTimeView = null;
    target.memberView = null;
    target.leaderView = null;
    target.backFi = null;
    target.rightTv = null;
    target.titleTv = null;
    target.remindTimeTv = null;
    target.remindTimeLayout = null;
    target.addressEt = null;
    target.contentEt = null;
    target.remarkEt = null;
    target.remindTypeLayout = null;
    target.remindSwitchBtn = null;
    target.remindLayout = null;
    target.selectDept = null;
    target.deptLayout = null;
    target.selectDeptLayout = null;
    target.showContentSwitchBtn = null;

    // Removing the listeners drops the anonymous listeners, which capture the target activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
  }
}
