/*
 * Binds AddTaskActivity's view fields and click handlers. The constructor looks up each required
 * view under the source view and casts it when the field is narrower than View. It stores the view
 * into the activity and wraps each clickable view in a DebouncingOnClickListener that forwards to
 * an activity method. Views with listeners are also kept in this object's own fields so that
 * unbind can detach them. unbind clears every bound activity field and listener and may run only
 * once.
 */
package com.belrebex.qoffice.biz.task.addtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how unbind detects a second call.
   */
  private AddTaskActivity target;

  private View iconStarView;
  private View rlRemindTimeView;
  private View noneDeadlineView;
  private View smvNotifierView;
  private View finishView;
  private View backView;
  private View rlContentView;
  private View rlHeadUserView;
  private View rlAttendMemberView;
  private View rlDeadlineView;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, before the view is stored in its own field.
    View view;
    // Fails with an IllegalStateException naming the field when the id is absent or the view has a
    // different type.
    target.mTvParentTask = Utils.findRequiredViewAsType(source, R.id.tv_parent_task, "field 'mTvParentTask'", TextView.class);
    target.mEditTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'mEditTask'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mImgHeadUser = Utils.findRequiredViewAsType(source, R.id.img_head_user, "field 'mImgHeadUser'", AvatarImageView.class);
    target.mImgAttender1 = Utils.findRequiredViewAsType(source, R.id.img_attender1, "field 'mImgAttender1'", AvatarImageView.class);
    target.mImgAttender2 = Utils.findRequiredViewAsType(source, R.id.img_attender2, "field 'mImgAttender2'", AvatarImageView.class);
    target.mImgAttender3 = Utils.findRequiredViewAsType(source, R.id.img_attender3, "field 'mImgAttender3'", AvatarImageView.class);
    target.mTvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'mTvEllipsis'", TextView.class);
    target.mTvAttenderCount = Utils.findRequiredViewAsType(source, R.id.tv_attender_count, "field 'mTvAttenderCount'", TextView.class);
    target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
    // The description names both the field and the handler because this one view fills a field and
    // also takes clicks.
    view = Utils.findRequiredView(source, R.id.icon_star, "field 'mIconStar' and method 'onClickStar'");
    target.mIconStar = Utils.castView(view, R.id.icon_star, "field 'mIconStar'", FontIcon.class);
    iconStarView = view;
    // The debouncing listener ignores a click that follows too closely after one already handled,
    // so a quick double tap runs onClickStar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStar();
      }
    });
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    // This id and the back and rl_content ids come from com.belrebex.hwm.R rather than the app R,
    // so they live in a layout provided by that module.
    target.tittleTV = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'tittleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'mRlRemindTime' and method 'onSelectRemindTime'");
    target.mRlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'mRlRemindTime'", RelativeLayout.class);
    rlRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRemindTime();
      }
    });
    // The view with id icon_arrow_layout is bound as mNoneDeadline, kept as a plain View with no
    // cast; tapping it calls onClearDeadline.
    view = Utils.findRequiredView(source, R.id.icon_arrow_layout, "field 'mNoneDeadline' and method 'onClearDeadline'");
    target.mNoneDeadline = view;
    noneDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearDeadline();
      }
    });
    // Bound only as a field, with no click handler.
    target.mArrowDeadline = Utils.findRequiredView(source, R.id.icon_arrow_deadline, "field 'mArrowDeadline'");
    view = Utils.findRequiredView(source, R.id.smv_notifier, "field 'mSmvNotifier' and method 'onSelectNotifier'");
    target.mSmvNotifier = Utils.castView(view, R.id.smv_notifier, "field 'mSmvNotifier'", SelectMemberView.class);
    smvNotifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNotifier();
      }
    });
    // tv_finish has no field on the activity, so finishView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Tapping the content area from the hwm module runs handleKeyBoard.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_content, "method 'handleKeyBoard'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleKeyBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_user, "method 'onSelectHead'");
    rlHeadUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attend_member, "method 'onSelectAttenders'");
    rlAttendMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAttenders();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onSelectDeadline'");
    rlDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDeadline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskActivity target = this.target;
    // A second unbind call fails here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a partly completed unbind counts as done.
    this.target = null;

    target.mTvParentTask = null;
    target.mEditTask = null;
    target.mTextCount = null;
    target.mImgHeadUser = null;
    target.mImgAttender1 = null;
    target.mImgAttender2 = null;
    target.mImgAttender3 = null;
    target.mTvEllipsis = null;
    target.mTvAttenderCount = null;
    target.mTvDeadline = null;
    target.mIconStar = null;
    target.mTvRemindTime = null;
    target.tittleTV = null;
    target.mRlRemindTime = null;
    target.mNoneDeadline = null;
    target.mArrowDeadline = null;
    target.mSmvNotifier = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references from the views.
    iconStarView.setOnClickListener(null);
    iconStarView = null;
    rlRemindTimeView.setOnClickListener(null);
    rlRemindTimeView = null;
    noneDeadlineView.setOnClickListener(null);
    noneDeadlineView = null;
    smvNotifierView.setOnClickListener(null);
    smvNotifierView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    rlHeadUserView.setOnClickListener(null);
    rlHeadUserView = null;
    rlAttendMemberView.setOnClickListener(null);
    rlAttendMemberView = null;
    rlDeadlineView.setOnClickListener(null);
    rlDeadlineView = null;
  }
}
