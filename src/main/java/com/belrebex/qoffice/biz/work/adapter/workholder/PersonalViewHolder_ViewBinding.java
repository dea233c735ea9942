/*
 * Wires a PersonalViewHolder to its layout through ButterKnife. The constructor looks up
 * twenty-three views in the given source view by resource id and stores each one in the matching
 * holder field, and unbind later sets all of them back to null. Between the two calls the binder
 * keeps the holder in target, and a null target is what marks the binding as cleared. Each lookup
 * is checked, so a missing id or a view of another class fails when binding happens rather than at
 * first use.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PersonalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PersonalViewHolder target;

  /**
   * Must run on the UI thread, and every lookup searches the source tree, so the source must
   * already be inflated with all the listed ids present.
   */
  @UiThread
  public PersonalViewHolder_ViewBinding(PersonalViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in ButterKnife's error message when the id is
    // absent or the view is not of the given class.
    target.mTvHelloName = Utils.findRequiredViewAsType(source, R.id.tv_hello_name, "field 'mTvHelloName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'mTvParent'", TextView.class);
    target.mTvBacklogCount = Utils.findRequiredViewAsType(source, R.id.tv_backlog_count, "field 'mTvBacklogCount'", TextView.class);
    target.mBtnBacklog = Utils.findRequiredViewAsType(source, R.id.btn_backlog, "field 'mBtnBacklog'", LinearLayout.class);
    target.mTvMyApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count, "field 'mTvMyApplyCount'", TextView.class);
    target.mBtnMyApply = Utils.findRequiredViewAsType(source, R.id.btn_my_apply, "field 'mBtnMyApply'", LinearLayout.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTvHelloName1 = Utils.findRequiredViewAsType(source, R.id.tv_hello_name_1, "field 'mTvHelloName1'", TextView.class);
    target.mTvTeacher1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_1, "field 'mTvTeacher1'", TextView.class);
    target.mTvParent1 = Utils.findRequiredViewAsType(source, R.id.tv_parent_1, "field 'mTvParent1'", TextView.class);
    target.mTvBacklogCount1 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_count_1, "field 'mTvBacklogCount1'", TextView.class);
    // The class here must match the layout: this button and the other button suffixed 1 are
    // RelativeLayouts, while the plain and suffixed 2 buttons are LinearLayouts, so changing only
    // one side breaks the cast.
    target.mBtnBacklog1 = Utils.findRequiredViewAsType(source, R.id.btn_backlog_1, "field 'mBtnBacklog1'", RelativeLayout.class);
    target.mTvBacklogCount2 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_count_2, "field 'mTvBacklogCount2'", TextView.class);
    target.mBtnBacklog2 = Utils.findRequiredViewAsType(source, R.id.btn_backlog_2, "field 'mBtnBacklog2'", LinearLayout.class);
    target.mTvMyApplyCount1 = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count_1, "field 'mTvMyApplyCount1'", TextView.class);
    target.mBtnMyApply1 = Utils.findRequiredViewAsType(source, R.id.btn_my_apply_1, "field 'mBtnMyApply1'", RelativeLayout.class);
    target.mTvMyApplyCount2 = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count_2, "field 'mTvMyApplyCount2'", TextView.class);
    target.mBtnMyApply2 = Utils.findRequiredViewAsType(source, R.id.btn_my_apply_2, "field 'mBtnMyApply2'", LinearLayout.class);
    target.mTvAppManage = Utils.findRequiredViewAsType(source, R.id.tv_app_manage, "field 'mTvAppManage'", TextView.class);
    target.mLlAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'mLlAdmin'", LinearLayout.class);
    target.mTvOrgManage = Utils.findRequiredViewAsType(source, R.id.tv_org_manage, "field 'mTvOrgManage'", TextView.class);
    target.mLlEduContainer = Utils.findRequiredViewAsType(source, R.id.ll_edu_container, "field 'mLlEduContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before resetting the views means a second call
    // sees null and throws instead of touching the holder again.
    PersonalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHelloName = null;
    target.mTvTeacher = null;
    target.mTvParent = null;
    target.mTvBacklogCount = null;
    target.mBtnBacklog = null;
    target.mTvMyApplyCount = null;
    target.mBtnMyApply = null;
    target.mLlNormal = null;
    target.mTvHelloName1 = null;
    target.mTvTeacher1 = null;
    target.mTvParent1 = null;
    target.mTvBacklogCount1 = null;
    target.mBtnBacklog1 = null;
    target.mTvBacklogCount2 = null;
    target.mBtnBacklog2 = null;
    target.mTvMyApplyCount1 = null;
    target.mBtnMyApply1 = null;
    target.mTvMyApplyCount2 = null;
    target.mBtnMyApply2 = null;
    target.mTvAppManage = null;
    target.mLlAdmin = null;
    target.mTvOrgManage = null;
    target.mLlEduContainer = null;
  }
}
