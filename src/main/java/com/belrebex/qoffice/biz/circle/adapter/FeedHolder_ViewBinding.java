/*
 * Finds each view of a feed row inside the source view by id and stores it in the matching
 * FeedHolder field, then clears those fields again in unbind. The constructor does every lookup at
 * once, so the holder's fields are usable as soon as it returns. The constructor and unbind cover
 * the same 22 fields, so a field added to one must also be added to the other. Otherwise unbind
 * would leave that view referenced from the holder.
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

public class FeedHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and that null is how a second
   * unbind call is detected.
   */
  private FeedHolder target;

  @UiThread
  public FeedHolder_ViewBinding(FeedHolder target, View source) {
    // The target is kept before the lookups, because unbind later reads it to null the same
    // fields.
    this.target = target;

    // Ids come from two R classes, com.belrebex.uban.R and com.belrebex.hwm.R. Changing which
    // package an id is taken from changes which resource it resolves to.
    target.mAviHeader = Utils.findRequiredViewAsType(source, R.id.avi_header, "field 'mAviHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mNgvImg = Utils.findRequiredViewAsType(source, R.id.ngv_img, "field 'mNgvImg'", NineGridView.class);
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mTvExtra'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mFiLike = Utils.findRequiredViewAsType(source, R.id.fi_like, "field 'mFiLike'", FontIcon.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'mLlCommentContainer'", LinearLayout.class);
    target.mLlLikeContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_container, "field 'mLlLikeContainer'", LinearLayout.class);
    target.mTvLikeName = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'mTvLikeName'", TextView.class);
    // No class is passed here, so the divider is stored as whatever View the id finds, with no
    // type check.
    target.mCommentDivider = Utils.findRequiredView(source, R.id.divider_comment, "field 'mCommentDivider'");
    target.mLlCommentLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_load_more, "field 'mLlCommentLoadMore'", LinearLayout.class);
    target.mLlReplyContainer = Utils.findRequiredViewAsType(source, R.id.ll_reply_container, "field 'mLlReplyContainer'", LinearLayout.class);
    target.mFiRelation = Utils.findRequiredViewAsType(source, R.id.fi_relation, "field 'mFiRelation'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A repeated
    // call then throws instead of nulling fields a second time.
    FeedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the views. Order does not matter, but every field
    // set in the constructor must be listed.
    target.mAviHeader = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mLlTitle = null;
    target.mTvTitle = null;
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
    target.mLlCommentContainer = null;
    target.mLlLikeContainer = null;
    target.mTvLikeName = null;
    target.mCommentDivider = null;
    target.mLlCommentLoadMore = null;
    target.mLlReplyContainer = null;
    target.mFiRelation = null;
  }
}
