/*
 * Connects a comment row holder's fields to the views in its inflated row, and clears those fields
 * again when unbound. The constructor looks up ten views by id and casts each to the field's type.
 * `findRequiredViewAsType` fails if a view is missing or has another type, and puts the quoted
 * field name in its message. `unbind` may be called only once; a second call throws because
 * `target` has already been cleared.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.uban.R;

public class TaskDetailListAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; setting it to null in `unbind` is what marks the
   * binding as cleared.
   */
  private TaskDetailListAdapter.CommentViewHolder target;

  @UiThread
  public TaskDetailListAdapter$CommentViewHolder_ViewBinding(TaskDetailListAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.mIvSenderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sender_avatar, "field 'mIvSenderAvatar'", AvatarImageView.class);
    target.mTvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'mTvSenderName'", TextView.class);
    target.mTvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
    target.mTvToUserName = Utils.findRequiredViewAsType(source, R.id.tv_to_user_name, "field 'mTvToUserName'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    target.mFiDelete = Utils.findRequiredViewAsType(source, R.id.fi_delete, "field 'mFiDelete'", FontIcon.class);
    // This id comes from a different resource class than the other views, matching the resource
    // class used in the holder's `@BindView` annotation for the same field.
    target.mTvContent = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlFileContainer = Utils.findRequiredViewAsType(source, R.id.ll_file_container, "field 'mLlFileContainer'", LinearLayout.class);
    target.mFlPicList = Utils.findRequiredViewAsType(source, R.id.fl_pic_list, "field 'mFlPicList'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailListAdapter.CommentViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls `target`, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps them reachable.
    target.mIvSenderAvatar = null;
    target.mTvSenderName = null;
    target.mTvReplay = null;
    target.mTvToUserName = null;
    target.mTvSendTime = null;
    target.mFiComment = null;
    target.mFiDelete = null;
    target.mTvContent = null;
    target.mLlFileContainer = null;
    target.mFlPicList = null;
  }
}
