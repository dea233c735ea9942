/*
 * Drives a report detail screen: getReportDetail fetches the table and chart data, and the three
 * comment methods load, delete and add comments through CommentApiWrapper. Each result goes to the
 * matching ReportDetailView callback, and every error is turned into a message by
 * ErrorCodeUtil.handleCommon and shown with showError.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.CommentApiWrapper;
import com.belrebex.qoffice.biz.comment.CommentBasePresenter;
import com.belrebex.qoffice.biz.reportform.data.ReportManager;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;

import java.util.List;

public class ReportDetailPresenter extends CommentBasePresenter<ReportDetailView> {

    private ReportManager mManager;

    public ReportDetailPresenter() {
        mManager = ReportManagerImp.getInstance();
    }

    public void getReportDetail(long reportId,long dataID) {
        // The triplet holds the raw table rows, the chart series and the title, in the shape that
        // ReportMapper.aceToVo(ReportDetailMap) produces.
        subscribe(mManager.getReportDetail(reportId,dataID), new Callback<Triplet<List<List<String>>, List<ChartValue>, String>>() {
            @Override
            public void processData(Triplet<List<List<String>>, List<ChartValue>, String> data) {
                getView().showDetail(data);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }

    public void loadComment(String dataId, boolean isAdd) {
        // Uses the fixed type 12, the same value deleteComment passes, while addComment takes its
        // type from the caller.
        int type = 12;
        subscribe(CommentApiWrapper.getInstance().getComments(dataId, type, true), new Callback<List<CommentInfo>>() {
            @Override
            public void processData(List<CommentInfo> infos) {
                // isAdd plays no part in the request and is only echoed back to the view with the
                // results.
                getView().showComment(infos, isAdd);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        },false);
    }

    public void deleteComment(String dataId, CommentInfo commentInfo, int positon) {
        int type = 12;
        subscribe(CommentApiWrapper.getInstance().delComment(dataId, type, commentInfo.getCommentId()), new Callback<Integer>() {
            @Override
            public void processData(Integer c) {
                // Reports the caller's position and CommentInfo rather than anything from the
                // response, whose Integer value is ignored.
                getView().deleteSuccess(positon, commentInfo);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }

    public void addComment(String id, int type, long replyId, final CommentInfo newComment) {
        // Loading is shown before the request and hidden in both the success and the error branch,
        // so the indicator clears either way; the returned CommentInfo is not passed on.
        getView().showLoading();
        subscribe(CommentApiWrapper.getInstance().addComment(id, type, replyId, newComment), new Callback<CommentInfo>() {
            @Override
            public void processData(CommentInfo commentInfo) {
                getView().hideLoading();
                getView().addSuccess();
            }

            @Override
            public void processError(Throwable e) {
                getView().hideLoading();
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        }, false);
    }
}
