/*
 * View contract for the add-comment screen, adding nothing to LoadDataView.
 */
package com.belrebex.qoffice.biz.comment.activity;

import com.belrebex.base.core.LoadDataView;

public interface AddCommentView extends LoadDataView {

}
