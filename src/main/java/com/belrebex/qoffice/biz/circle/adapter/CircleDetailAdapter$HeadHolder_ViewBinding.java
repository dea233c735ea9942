/*
 * Wires the twenty view fields of the post header row. The constructor finds each view by resource
 * id in the inflated row and stores it on the holder, and unbind nulls the same fields and drops
 * the holder reference. The constructor must be given the inflated header layout, because every
 * lookup is required and a missing id fails at once with a message naming the field. The fields
 * assigned here have to stay in step with the @BindView declarations in the header holder.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.uban.R;

public class CircleDetailAdapter$HeadHolder_ViewBinding implements Unbinder {
  private CircleDetailAdapter.HeadHolder target;

  @UiThread
  public CircleDetailAdapter$HeadHolder_ViewBinding(CircleDetailAdapter.HeadHolder target,
      View source) {
    this.target = target;

    // Ids such as tv_name, tv_content and tv_time also appear in the comment row binding. Each
    // binding searches only the source row it is handed, so the shared names do not clash.
    target.mAviHeader = Utils.findRequiredViewAsType(source, R.id.avi_header, "field 'mAviHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mNgvImg = Utils.findRequiredViewAsType(source, R.id.ngv_img, "field 'mNgvImg'", NineGridView.class);
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mTvExtra'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mFiLike = Utils.findRequiredViewAsType(source, R.id.fi_like, "field 'mFiLike'", FontIcon.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mLlLikeAvatarContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_avatar_container, "field 'mLlLikeAvatarContainer'", LinearLayout.class);
    target.mLlLikeContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_container, "field 'mLlLikeContainer'", LinearLayout.class);
    // The divider is stored as a plain View, so this lookup skips the type cast that the other
    // fields get.
    target.mDividerComment = Utils.findRequiredView(source, R.id.divider_comment, "field 'mDividerComment'");
    target.mLlCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'mLlCommentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailAdapter.HeadHolder target = this.target;
    // A second unbind throws, because the cleared target is the only record that binding already
    // happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Afterwards every view reference on the
    // holder is null, so no code may touch them until the holder is bound again.
    target.mAviHeader = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mTvTitle = null;
    target.mLlTitle = null;
    target.mTvContent = null;
    target.mTvExpand = null;
    target.mNgvImg = null;
    target.mTvExtra = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mFiLike = null;
    target.mTvLikeCount = null;
    target.mFiComment = null;
    target.mTvCommentCount = null;
    target.mLlBottomContainer = null;
    target.mLlLikeAvatarContainer = null;
    target.mLlLikeContainer = null;
    target.mDividerComment = null;
    target.mLlCommentContainer = null;
  }
}
