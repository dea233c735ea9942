/*
 * Connects each view field of TaskListAdapter.MyViewHolder to a view inside the row's root view,
 * and clears those fields again on unbind. The constructor fills all fields in one pass from the
 * source view. unbind sets the same fields to null and can run only once per binding. The resource
 * ids come from two R classes, so the task_list_item layout must define ids from both of them.
 */
package com.belrebex.qoffice.biz.task.tasklist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class TaskListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings have already been
   * cleared.
   */
  private TaskListAdapter.MyViewHolder target;

  @UiThread
  public TaskListAdapter$MyViewHolder_ViewBinding(TaskListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The id for check_icon comes from the uban R class, while the id for tv_content below comes
    // from the hwm R class. Both must resolve inside the same inflated row.
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", FontIcon.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    // headerLayout is bound as a plain View, so no cast is checked for it.
    target.headerLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.header_layout, "field 'headerLayout'");
    target.promoteTv = Utils.findRequiredViewAsType(source, R.id.promote_tv, "field 'promoteTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.childSizeTv = Utils.findRequiredViewAsType(source, R.id.child_size_tv, "field 'childSizeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.msgIcon = Utils.findRequiredViewAsType(source, R.id.msg_icon, "field 'msgIcon'", TextView.class);
    target.msgRedCricle = Utils.findRequiredViewAsType(source, R.id.msg_red_cricle, "field 'msgRedCricle'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'moreText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.commentCountLayout = Utils.findRequiredViewAsType(source, R.id.comment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
    target.childSizeLayout = Utils.findRequiredViewAsType(source, R.id.child_size_layout, "field 'childSizeLayout'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.loadMore = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.load_more, "field 'loadMore'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progressBar, "field 'loadProgressBar'", ProgressBar.class);
  }

  /**
   * Drops every view reference held by the holder so the row's views are no longer reachable
   * through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.MyViewHolder target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.checkIcon = null;
    target.tvContent = null;
    target.ivStar = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.headerLayout = null;
    target.promoteTv = null;
    target.progressTv = null;
    target.childSizeTv = null;
    target.dateTv = null;
    target.msgIcon = null;
    target.msgRedCricle = null;
    target.moreText = null;
    target.progressBar = null;
    target.commentCountLayout = null;
    target.childSizeLayout = null;
    target.progressLayout = null;
    target.itemLayout = null;
    target.loadMore = null;
    target.rootLayout = null;
    target.loadProgressBar = null;
  }
}
