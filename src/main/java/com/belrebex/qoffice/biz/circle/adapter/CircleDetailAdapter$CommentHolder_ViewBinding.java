/*
 * Fills the six view fields of a comment row holder by finding each view by resource id in the
 * inflated row, and clears them again when unbound. Each lookup uses the required variant, so a
 * layout that lacks one of these ids fails at construction with an error naming the field, instead
 * of leaving that field null.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class CircleDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CircleDetailAdapter.CommentHolder target;

  @UiThread
  public CircleDetailAdapter$CommentHolder_ViewBinding(CircleDetailAdapter.CommentHolder target,
      View source) {
    this.target = target;

    target.mFiCommentIcon = Utils.findRequiredViewAsType(source, R.id.fi_comment_icon, "field 'mFiCommentIcon'", FontIcon.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailAdapter.CommentHolder target = this.target;
    // Unbinding works only once. The null target marks a binding that is already cleared, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder release its row views even while the holder object itself
    // is still referenced.
    target.mFiCommentIcon = null;
    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mRlRoot = null;
  }
}
