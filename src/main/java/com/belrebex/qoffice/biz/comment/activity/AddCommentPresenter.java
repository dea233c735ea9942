/*
 * Add-comment presenter; adds nothing to CommentBasePresenter, bound to AddCommentView.
 */
package com.belrebex.qoffice.biz.comment.activity;

import com.belrebex.qoffice.biz.comment.CommentBasePresenter;

public class AddCommentPresenter extends CommentBasePresenter<AddCommentView> {

}
