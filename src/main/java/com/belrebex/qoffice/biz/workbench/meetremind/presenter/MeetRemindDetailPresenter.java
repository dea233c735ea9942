/*
 * Every server call here is added to mSubscription, passes through a TransformUtils scheduling
 * transformer and reports its outcome to the view. run wraps the Completable actions with
 * showLoading, hideLoading and handleError. Comments are fetched in pages keyed by comment id.
 * mComments changes only in keepComments and deleteComment, and keepComments hands the view a
 * copy. Errors from the detail and action calls go through handleError, which turns code 1003 into
 * onDetailNotExist. The comment and sign calls map their errors through ErrorCodeUtil directly.
 * onDestroy has to be called when the screen goes away so that pending calls are dropped.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.data.impl.MeetRemindManagerImpl;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a meeting invite with its comments and runs the actions of the detail screen. The
 * comments are kept here, newest page first; a later page is appended below.
 */
public class MeetRemindDetailPresenter implements MeetRemindDetailContract.Presenter {
    /**
     * Page size for loadComments; getDetailAndSign uses the page size the caller passes instead.
     */
    private static final int PAGE_SIZE = 20;
    /** Server code of a meeting invite that no longer exists. */
    private static final int CODE_NOT_EXIST = 1003;

    private final MeetRemindDetailContract.View mView;
    private final MeetRemindManager mManager;
    private final CompositeDisposable mSubscription = new CompositeDisposable();
    private final List<MeetCommentListVo> mComments = new ArrayList<>();

    public MeetRemindDetailPresenter(MeetRemindDetailContract.View view) {
        this.mView = view;
        this.mManager = MeetRemindManagerImpl.getInstance();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending call so that no callback reaches the view after destroy,
        // and the container can still take new subscriptions.
        mSubscription.clear();
    }

    private void handleError(Throwable e) {
        mView.hideLoading();
        // A missing invite gets its own view callback instead of an error message.
        if (e instanceof AceException && ((AceException) e).getCode() == CODE_NOT_EXIST) {
            mView.onDetailNotExist();
            return;
        }
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg));
    }

    /**
     * For actions that only succeed or fail. Loading is shown first; on completion it is hidden
     * before onSuccess runs. A failure goes to handleError, which also hides it.
     */
    private void run(Completable completable, Action onSuccess) {
        mView.showLoading();
        mSubscription.add(completable.compose(TransformUtils.completablesSchedule())
                .subscribe(() -> {
                    mView.hideLoading();
                    onSuccess.run();
                }, this::handleError));
    }

    private List<MeetCommentListVo> toListVos(List<MeetingComment> comments) {
        List<MeetCommentListVo> list = new ArrayList<>();
        // A null page yields an empty list; otherwise there is one list item per comment, in the
        // same order.
        if (comments != null) {
            for (MeetingComment comment : comments) {
                list.add(new MeetCommentListVo(comment));
            }
        }
        return list;
    }

    /** Replaces the kept comments for a first page, appends them for a later one. */
    private List<MeetCommentListVo> keepComments(MeetCommentsVo commentsVo, boolean refresh) {
        if (refresh) {
            mComments.clear();
        }
        if (commentsVo != null) {
            mComments.addAll(toListVos(commentsVo.getComments()));
        }
        // Returns a copy, so changes made to the returned list do not reach mComments.
        return new ArrayList<>(mComments);
    }

    @Override
    public void getDetail(long meetId) {
        mView.showLoading();
        mSubscription.add(mManager.getMeetingInviteDetail(meetId)
                .compose(TransformUtils.schedule())
                .subscribe(vo -> {
                    mView.hideLoading();
                    mView.onGetDetailSuccess(vo);
                }, this::handleError));
    }

    /**
     * Loads the invite and its first comment page; with a sign code the user is signed in right
     * after the detail arrives.
     */
    @Override
    public void getDetailAndSign(long meetId, int pageSize, String num) {
        mView.showLoading();
        // One-element array so the lambda can set the flag; it keeps sign-in from running twice if
        // the source emits more than once.
        final boolean[] signed = {false};
        mSubscription.add(mManager.getMeetInviteVoAndCommentsVo(meetId, pageSize)
                .compose(TransformUtils.schedule())
                .subscribe(result -> {
                    mView.hideLoading();
                    MeetInviteVo vo = result.getMeetInviteVo();
                    MeetCommentsVo commentsVo = result.getMeetCommentsVo();
                    // The first page replaces any kept comments; hasMore is false when no comment
                    // page came back.
                    mView.onGetMeetInviteVoAndCommentsVoSuccess(vo, keepComments(commentsVo, true),
                            commentsVo != null && commentsVo.isHasMore());
                    // With a non-empty sign code, the code is stored on the invite and
                    // signMeetingInvite runs, showing its own loading.
                    if (!TextUtils.isEmpty(num) && !signed[0]) {
                        signed[0] = true;
                        vo.setSignCode(num);
                        signMeetingInvite(vo);
                    }
                }, this::handleError));
    }

    @Override
    public void openRemind(MeetInviteVo meetInviteVo) {
        run(mManager.openRemind(meetInviteVo), mView::onOpenRemindSuccess);
    }

    @Override
    public void closeRemind(MeetInviteVo meetInviteVo) {
        run(mManager.closeRemind(meetInviteVo), mView::onCloseRemindSuccess);
    }

    /**
     * anchor is the id of the comment to page from; -1 means below the last kept comment. A
     * refresh starts from the newest comment.
     */
    @Override
    public void loadComments(long meetId, long anchor, boolean refresh) {
        // Trace: refresh gives 0 whatever the anchor. Anchor -1 with kept ids 50, 40, 30 gives 30,
        // or 0 if nothing is kept. Any other anchor is used as given.
        long from = anchor;
        if (refresh) {
            from = 0;
        } else if (anchor == -1) {
            from = mComments.isEmpty() ? 0 : mComments.get(mComments.size() - 1).getComment().getCommentId();
        }
        mSubscription.add(mManager.getMeetComments(meetId, from, PAGE_SIZE)
                .compose(TransformUtils.schedule())
                .subscribe(commentsVo -> mView.showCommentList(keepComments(commentsVo, refresh || !commentsVo.isLoadMore()),
                        refresh, commentsVo.isHasMore()),
                        e -> ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg))));
    }

    @Override
    public void deleteComment(long meetId, long commentId, int position) {
        mSubscription.add(mManager.deleteMeetComment(meetId, commentId)
                .compose(TransformUtils.schedule())
                .subscribe(code -> {
                    // Code 0 means deleted: the first kept comment with that id is removed and the
                    // view gets the adapter position back. Any other code is wrapped in an
                    // AceException so it is mapped to a message like a thrown error.
                    if (code == 0) {
                        for (int i = 0; i < mComments.size(); i++) {
                            if (mComments.get(i).getComment().getCommentId() == commentId) {
                                mComments.remove(i);
                                break;
                            }
                        }
                        mView.deleteCommentSuccess(position);
                    } else {
                        ErrorCodeUtil.handleRemindCode(new AceException(code), (c, msg) -> mView.showError(msg));
                    }
                }, e -> ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg))));
    }

    public void addComment(CommentVO commentVO) {
        mSubscription.add(mManager.addMeetComment(commentVO)
                .compose(TransformUtils.schedule())
                .subscribe(id -> {
                    mView.addCommentSuccess();
                    // After adding, the first page is reloaded with refresh set, so the anchor 0
                    // is ignored; the comment's task id serves as the meeting id.
                    loadComments(commentVO.getTaskId(), 0, true);
                }, e -> ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg))));
    }

    @Override
    public void accept(MeetInviteVo meetInviteVo) {
        run(mManager.acceptMeetingInvite(meetInviteVo), mView::onAcceptSuccess);
    }

    @Override
    public void refuse(MeetInviteVo meetInviteVo, String reason) {
        run(mManager.refuseMeetingInvite(meetInviteVo, reason), mView::onRefuseSuccess);
    }

    @Override
    public void cancel(MeetInviteVo meetInviteVo, String reason) {
        run(mManager.cancelMeetingInvite(meetInviteVo, reason), mView::onCancelSuccess);
    }

    @Override
    public void delete(MeetInviteVo meetInviteVo) {
        // Deletion sends only the meeting id.
        run(mManager.delMeetingInvite(meetInviteVo.getMeetingId()), mView::onDeleteSuccess);
    }

    @Override
    public void openSignModel(MeetInviteVo meetInviteVo) {
        run(mManager.openSignModel(meetInviteVo), mView::onOpenSignModelSuccess);
    }

    @Override
    public void closeSignModel(MeetInviteVo meetInviteVo) {
        run(mManager.closeSignModel(meetInviteVo), mView::onCloseSignModel);
    }

    /** The big sign button was put away; it stays small for this invite. */
    @Override
    public void hideBigSign(MeetInviteVo meetInviteVo) {
        // Only the local flag changes: there is no server call and no view callback.
        meetInviteVo.setBigSignUped(true);
    }

    @Override
    public void signMeetingInvite(MeetInviteVo meetInviteVo) {
        // Not routed through run. A failure goes to onSignMeetingInviteFailed, whose flag is true
        // only for mapped code 1011, and code 1003 is not turned into onDetailNotExist.
        mView.showLoading();
        mSubscription.add(mManager.signMeetingInvite(meetInviteVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> {
                    mView.hideLoading();
                    mView.onSignMeetingInviteSuccess();
                }, e -> {
                    mView.hideLoading();
                    ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.onSignMeetingInviteFailed(msg, code == 1011));
                }));
    }

    @Override
    public void updateNOSignCode(MeetInviteVo meetInviteVo) {
        run(mManager.refreshNoCode(meetInviteVo), mView::onUpdateSignCode);
    }
}
