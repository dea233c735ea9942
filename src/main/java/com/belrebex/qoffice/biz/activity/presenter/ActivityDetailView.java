/*
 * Callbacks through which ActivityDetailPresenter passes loaded data and the results of actions to
 * the detail screen. showError and the other shared loading callbacks come from LoadDataView. The
 * comment lists passed here are the presenter's own list, which it keeps changing.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public interface ActivityDetailView extends LoadDataView{

    void onGetActivityVOAndCommentsVoSuccess(ActivityVO activityVO, List<ActivityCommentListVo> mCommentListVos, boolean end);
    void showCommentList(List<ActivityCommentListVo> activityCommentListVoList, boolean scroll2Bottom, boolean end );
    void deleteCommentSuccess(int position);
    /**
     * Receives the two values of the sign-in response unchanged.
     */
    void onSignMeetingInviteSuccess(int registerNum, long signTime);
    void onGetDetailSuccess(ActivityVO activityVO);
    void onCancelSuccess();
    void onDeleteSuccess();
    /**
     * fileSize has already been cut from the Double that the export request returns.
     */
    void onExportSuccess(String fileUrl, String fileName, long fileSize);
    void onRegisterOrNotSuccess(boolean registerOrNot);
    void onOpenSignModelSuccess();
    void onDetailNotExist();

    void onGetAllInformMembers(List<String> titleList, List<List<MemberAble>> listData, int currentIdx);
}
