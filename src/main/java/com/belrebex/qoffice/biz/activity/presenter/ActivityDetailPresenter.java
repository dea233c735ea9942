/*
 * Runs the activity detail screen. It loads the activity together with the first page of comments
 * and keeps a paged comment list that ends in a footer marker. It also sends sign-in,
 * registration, cancel, delete, export and open-sign requests through the ActivityManagerImpl
 * singleton. Each request goes through subscribe, and its Callback passes the result to
 * ActivityDetailView. The initial load and loadComments share mCommentListVos and the
 * mLastCommentId cursor, and the view is always given that same list instance. attachView installs
 * the errorHandler that reports failures to the view.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import android.text.TextUtils;

import com.annimon.stream.function.Consumer;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityDetailPresenter extends BaseRxPresenter<ActivityDetailView> {

    /**
     * Number of comments asked for in each loadComments call.
     */
    private static final int EACH_LOAD_COMMENT_SIZE = 20;

    /**
     * Changed in place and handed to the view on each load, so the view and the presenter share
     * one list.
     */
    private List<ActivityCommentListVo> mCommentListVos = new ArrayList<>();
    /**
     * Cursor for the next comment page. It starts at 0 and is replaced by the lastCommentId of
     * each response.
     */
    private long mLastCommentId = 0;
    /**
     * Kept so the footer can be removed before new comments are added, which keeps it as the last
     * item.
     */
    private ActivityCommentListVo mFootListVo;

    @Override
    public void attachView(ActivityDetailView view) {
        super.attachView(view);
        errorHandler = ErrorCodeUtil.commonHandler()
                .addTransform(ErrorCodeUtil::handleActivity)
                .addHandler((code, msg) -> {
                    // A 403 also tells the view that the activity does not exist, and then the
                    // message is shown as in every other case.
                    if (code == 403) {
                        getView().onDetailNotExist();
                    }
                    getView().showError(msg);
                    return true;
                });
    }

    /**
     * Loads the activity and its comments first. If qrCodeData is empty, nothing else happens. If
     * it is not empty, the code signs in only when it equals the loaded activity's QRCode; on a
     * mismatch or a missing activity it shows the invalid-sign error and does not sign.
     */
    public void getDetailAndSign(long activityId, int signStatus, final String qrCodeData) {

        getMeetInviteVoAndCommentsVo(activityId, signStatus, meetingInviteVo -> {

            if (!TextUtils.isEmpty(qrCodeData)) {
                if (meetingInviteVo == null || !StringUtils.equals(meetingInviteVo.getQRCode(), qrCodeData)) {
                    getView().showError(ApplicationContext.getInstance().getString(R.string.activity_error_sign_invalid));
                    return;
                }

                signMeetingInvite(meetingInviteVo);
            }
        });
    }

    private void getMeetInviteVoAndCommentsVo(long activityId, int signStatus, Consumer<ActivityVO> listener) {
        subscribe(ActivityManagerImpl.getInstance().getMeetInviteVoAndCommentsVo(activityId, signStatus),
                new BaseRxPresenter.Callback<TwoContainer<ActivityVO, ActivityCommentsVO>>() {
                    @Override
                    public void processData(TwoContainer<ActivityVO, ActivityCommentsVO> data) {
                        ActivityCommentsVO activityCommentsVo = data.getSecond();
                        mLastCommentId = activityCommentsVo.getLastCommentId();
                        appendOrReplaceData(activityCommentsVo.getComments(), activityCommentsVo.isEnd(), activityCommentsVo.isAppend());
                        // The view is updated before the listener runs, so a sign-in started by
                        // the listener comes after the detail is shown.
                        getView().onGetActivityVOAndCommentsVoSuccess(data.getFirst(), mCommentListVos, activityCommentsVo.isEnd());

                        if (listener != null) {
                            listener.accept(data.getFirst());
                        }
                    }
                });
    }

    /**
     * Removes the old footer, clears the list unless append is set, adds each comment as a type-1
     * item and adds a new footer when the page is not the last. For example, [c1, c2, footer] plus
     * an appended page [c3, c4] with end false becomes [c1, c2, c3, c4, footer]. A null
     * commentList keeps the existing items.
     */
    private void appendOrReplaceData(List<ActivityComment> commentList, boolean end, boolean append) {
        if (mFootListVo != null) {
            mCommentListVos.remove(mFootListVo);
        }

        if (commentList != null) {
            if (!append && mCommentListVos.size() > 0) {
                mCommentListVos.clear();
            }

            // type 1: comment item
            for (ActivityComment comment : commentList) {
                mCommentListVos.add(new ActivityCommentListVo(1, comment));
            }
        }

        // type 2: footer shown while more comments can be loaded
        if (!end) {
            mFootListVo = new ActivityCommentListVo(2);
            mCommentListVos.add(mFootListVo);
        }
    }

    public void signMeetingInvite(final ActivityVO activityVO) {
        // Sends the activity's own QRCode rather than the scanned value; the scanned value was
        // already matched against it in getDetailAndSign.
        subscribe(ActivityManagerImpl.getInstance().signInActivity(activityVO.getActivityId(), activityVO.getQRCode()),
                new Callback<TwoContainer<Integer, Long>>() {
                    @Override
                    public void processData(TwoContainer<Integer, Long> pageData) {
                        // After a successful sign-in, updates the local object so the sign checks
                        // and the count stay correct without a reload: for example, a signCount of
                        // 4 becomes 5.
                        activityVO.setSign(true);
                        activityVO.setSignCount(activityVO.getSignCount() + 1);
                        getView().onSignMeetingInviteSuccess(pageData.getFirst(), pageData.getSecond());
                    }
                }, false);
    }

    public void getDetail(long id) {
        subscribe(ActivityManagerImpl.getInstance().getActivityInfo(id), new Callback<ActivityVO>() {
            @Override
            public void processData(ActivityVO activityVO) {
                getView().onGetDetailSuccess(activityVO);
            }
        });
    }

    /**
     * Passing -1 continues from the stored cursor, and any other value replaces it. For example,
     * after a first page that returned lastCommentId 57, loadComments(id, -1, false) asks for 20
     * comments from 57.
     */
    public void loadComments(long activityId, long lastCommentId, boolean scroll2Bottom) {
        if (lastCommentId != -1) {
            mLastCommentId = lastCommentId;
        }
        subscribe(ActivityManagerImpl.getInstance().getActivityComments(activityId, mLastCommentId, EACH_LOAD_COMMENT_SIZE),
                new Callback<ActivityCommentsVO>() {
                    @Override
                    public void processData(ActivityCommentsVO commentsVo) {
                        mLastCommentId = commentsVo.getLastCommentId();
                        appendOrReplaceData(commentsVo.getComments(), commentsVo.isEnd(), commentsVo.isAppend());
                        getView().showCommentList(mCommentListVos, scroll2Bottom, commentsVo.isEnd());
                    }
                }, false);
    }

    public void deleteComment(long activityId, final long commentId, final int position) {
        subscribe(ActivityManagerImpl.getInstance().deleteActivityComment(activityId, commentId), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                // Only tells the view which position to remove; mCommentListVos is not changed
                // here.
                getView().deleteCommentSuccess(position);
            }
        });
    }

    public void cancel(final ActivityVO activityVO) {
        subscribe(ActivityManagerImpl.getInstance().cancelActivity(activityVO), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onCancelSuccess();
            }
        });
    }

    public void delete(final ActivityVO activityVO) {
        subscribe(ActivityManagerImpl.getInstance().deleteActivity(activityVO.getActivityId()), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onDeleteSuccess();
            }
        });
    }

    public void export(final ActivityVO activityVO) {
        subscribe(ActivityManagerImpl.getInstance().exportActivity(activityVO.getActivityId()), new Callback<ThreeContainer<String, String, Double>>() {
            @Override
            public void processData(ThreeContainer<String, String, Double> pageData) {
                // The file size arrives as a Double and is cut to a long, so 1234.9 becomes 1234.
                getView().onExportSuccess(pageData.getFirst(), pageData.getSecond(), pageData.getThird().longValue());
            }
        });
    }

    public void registerOrNot(final ActivityVO activityVO, final boolean registerOrNot) {
        subscribe(ActivityManagerImpl.getInstance().registerActivity(activityVO, registerOrNot), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onRegisterOrNotSuccess(registerOrNot);
            }
        });
    }

    public void openSignModel(ActivityVO activityVO) {
        subscribe(ActivityManagerImpl.getInstance().openSign(activityVO), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onOpenSignModelSuccess();
            }
        });
    }

    /**
     * Sorts the informed members into three tabs: all, registered and unregistered, with a title
     * for each that shows its count. titleList is filled inside map, before the callback reads it.
     * With an empty or null result, the three lists are empty and every count is 0.
     */
    public void getAllInformMembers(ActivityVO vo, final int currentIdx) {
        final List<String> titleList = new ArrayList<>();

        subscribe(ActivityManagerImpl.getInstance().getActivityInformedUsers(vo.getActivityId())
                .map(list -> {

                    List<MemberAble> allMembers = new ArrayList<>();
                    List<MemberAble> regMember = new ArrayList<>();
                    List<MemberAble> unRegMember = new ArrayList<>();

                    if (CollectionsUtil.isNotEmpty(list)) {
                        allMembers.addAll(list);

                        for (ActivityMemberVo member : list) {
                            if (member.getIsRegistered()) {
                                // A separate object is built for the registered tab, so it can
                                // show the registration time while the original in the all tab
                                // shows neither time.
                                ActivityMemberVo regMemberAble = new ActivityMemberVo(member);
                                regMemberAble.setShowRegTime(true);
                                regMemberAble.setShowSignTime(false);
                                regMember.add(regMemberAble);
                            } else {
                                unRegMember.add(member);
                            }
                            // Clears both time flags on the original, which appears in the all tab
                            // and, when unregistered, in the unregistered tab.
                            member.setShowSignTime(false);
                            member.setShowRegTime(false);
                        }
                    }

                    // Compares o2 before o1, so the most recent registration comes first; for
                    // example, regTimes 100 and 300 are ordered 300, 100.
                    Collections.sort(regMember, (o1, o2) -> Long.compare(((ActivityMemberVo) o2).getRegTime(), ((ActivityMemberVo) o1).getRegTime()));

                    titleList.add(ApplicationContext.getInstance().getString(R.string.receive_all_member_num, allMembers.size()));
                    titleList.add(ApplicationContext.getInstance().getString(R.string.receive_reg_member_num, regMember.size()));
                    titleList.add(ApplicationContext.getInstance().getString(R.string.receive_un_reg_member_num, unRegMember.size()));

                    List<List<MemberAble>> listData = new ArrayList<>();

                    listData.add(allMembers);
                    listData.add(regMember);
                    listData.add(unRegMember);

                    return listData;
                }), new Callback<List<List<MemberAble>>>() {
            @Override
            public void processData(List<List<MemberAble>> listData) {
                getView().onGetAllInformMembers(titleList, listData, currentIdx);
            }
        });
    }

    public void getSignMembers(final ActivityVO vo) {
        subscribe(ActivityManagerImpl.getInstance().getSignedUsers(vo.getActivityId()), new Callback<TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>>>() {
            @Override
            public void processData(TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>> pageData) {
                getView().onOpenSignModelSuccess();
            }
        });
    }

    public void hideBigSign(final ActivityVO activityVO) {
    }
}
