/*
 * Declares the meeting remind detail screen. The Presenter issues requests against a meeting id or
 * a MeetInviteVo, covering reminders, comments, replies, deletion and sign-in handling. The View
 * receives one callback for each outcome, plus loading and error display from LoadDataView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import java.util.List;

public interface MeetRemindDetailContract {

    interface Presenter extends BasePresenter {
        void onDestroy();

        void getDetail(long meetId);

        /**
         * Takes a type and a number along with the meeting id, so the detail fetch and signing can
         * be requested in one call.
         */
        void getDetailAndSign(long meetId, int type, String num);

        void openRemind(MeetInviteVo meetInviteVo);

        void closeRemind(MeetInviteVo meetInviteVo);

        /**
         * The anchor and the refresh flag let a caller page through comments or reload them.
         * showCommentList and onGetMeetInviteVoAndCommentsVoSuccess each carry a refresh flag back
         * to the view.
         */
        void loadComments(long meetId, long anchor, boolean refresh);

        /**
         * The list position is passed so that deleteCommentSuccess can report which row to remove.
         */
        void deleteComment(long meetId, long commentId, int position);


        void accept(MeetInviteVo meetInviteVo);

        void refuse(MeetInviteVo meetInviteVo, String reason);

        void cancel(MeetInviteVo meetInviteVo, String reason);

        void delete(MeetInviteVo meetInviteVo);

        void openSignModel(MeetInviteVo meetInviteVo);

        void closeSignModel(MeetInviteVo meetInviteVo);

        void hideBigSign(MeetInviteVo meetInviteVo);

        void signMeetingInvite(MeetInviteVo meetInviteVo);

        void updateNOSignCode(MeetInviteVo meetInviteVo);
    }


    interface View extends LoadDataView {

        void onGetMeetInviteVoAndCommentsVoSuccess(MeetInviteVo meetInviteVo, List<MeetCommentListVo> meetCommentListVos, boolean refresh);

        void showCommentList(List<MeetCommentListVo> meetCommentListVos, boolean success, boolean refresh);

        void onGetDetailSuccess(MeetInviteVo meetInviteVo);

        void onDetailNotExist();

        void onAcceptSuccess();

        void onRefuseSuccess();

        void onCancelSuccess();

        void onDeleteSuccess();

        void onOpenRemindSuccess();

        void onCloseRemindSuccess();

        void showToast(int resId);


        void deleteCommentSuccess(int position);


        void addCommentSuccess();

        void onOpenSignModelSuccess();

        void onCloseSignModel();

        void onUpdateSignCode();

        void onSignMeetingInviteSuccess();

        /**
         * Along with the message, tells the view whether a warning should be shown.
         */
        void onSignMeetingInviteFailed(String msg, boolean showWarn);

        @Override
        void showError(String msg);
    }
}
