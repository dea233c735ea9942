/*
 * Callbacks that ReportDetailPresenter uses to deliver report detail data, comment lists and the
 * outcome of deleting or adding a comment; loading and error display come from LoadDataView.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;

import java.util.List;

public interface ReportDetailView extends LoadDataView {

    void showDetail(Triplet<List<List<String>>, List<ChartValue>, String> data);

    void deleteSuccess(int position, CommentInfo commentInfo);

    void addSuccess();

    void showComment(List<CommentInfo> data, boolean isAdd);

}
