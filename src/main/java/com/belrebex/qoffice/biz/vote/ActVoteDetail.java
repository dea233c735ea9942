/*
 * Shows one vote's detail. It loads the vote by id from the vote manager and fills a list with a
 * header, option rows from the adapter and a footer with a cast button. It also offers share,
 * copy, export and delete through a top-right menu. voteVo holds the latest loaded vote, and
 * optionMap holds the selection the adapter reports; casting sends that selection to castVote.
 * getVoteDetail is the shared reload path, used at start, after a cast, on cast errors, on an
 * expired vote and on returned activity results; its finish flag decides whether a failed load
 * closes the screen. Deleting a vote and some cast errors notify other screens by posting
 * EventVote on EventBus.
 */
package com.belrebex.qoffice.biz.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.vote.adapter.VoteDetailAdapter;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.view.DetailFooterView;
import com.belrebex.qoffice.biz.vote.view.DetailHeaderView;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActVoteDetail extends MBaseActivity
        implements VoteDetailAdapter.MoreAction, View.OnClickListener {

    /**
     * VOTEID names the vote id both in the launch intent and in the result sent back when a failed
     * load closes the screen; RECODE carries that failure's error code.
     */
    public static final String VOTEID = "voteId";
    public static final String RECODE = "code";

    /**
     * A screen launched with this request code that returns RESULT_OK makes onActivityResult
     * reload the vote in place.
     */
    public static final int REFRESH_VOTE = 10002;

    public static final String FROM_TYPE_REFRESH = "Refresh";

    /**
     * onCreate reads this id back with -1 as the default when the extra is missing.
     */
    public static void startActivity(Context context, long voteId) {
        Intent intent = new Intent(context, ActVoteDetail.class);
        intent.putExtra(VOTEID, voteId);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btnRight)
    View btnRight;

    @BindView(com.belrebex.uban.R.id.vote_lsit)
    ListView vote_lsit;

    /**
     * Set from the intent in onCreate and replaced by the id of a vote returned under request
     * 1000; every manager call on this screen that takes an id uses it, except deletion, which
     * uses voteVo's own id.
     */
    long voteId;

    private IVoteManager mIVoteManager;

    /**
     * Null until the first load succeeds and replaced on every later success; del and
     * showPopWindow check for null, while share, sendDelEvent and the cast handler read it
     * directly.
     */
    VoteVo voteVo;

    /**
     * Keys are the selected option indexes, as last reported by the adapter through
     * onCheckBoxChanged; only the keys are sent when casting, and the map starts out empty.
     */
    private Map<Integer, String> optionMap = new HashMap<>();

    DetailHeaderView mHeaderView;
    DetailFooterView mFooterView;
    VoteDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and list id come from a different R class than the strings and title id, so
        // both resource sets must contain them.
        setContentView(com.belrebex.uban.R.layout.activity_vote_detail);
        ButterKnife.bind(this);
        initBack();
        title.setText(R.string.vote_detail);

        mIVoteManager = ServiceManager.getInstance().getVoteManager();

        voteId = getIntent().getLongExtra(VOTEID, -1);

        mHeaderView = new DetailHeaderView(this);
        mFooterView = new DetailFooterView(this);
        mAdapter = new VoteDetailAdapter(this, this);
        // Header and footer are added before the adapter is set, so they wrap the option rows in
        // the list.
        vote_lsit.addHeaderView(mHeaderView);
        vote_lsit.addFooterView(mFooterView);
        vote_lsit.setAdapter(mAdapter);
        // The first load hides the list until data arrives and closes the screen if it fails.
        getVoteDetail(true, true);
    }

    /**
     * Reloads the vote and pushes it into the adapter, header and footer. With isShowList true,
     * the list is hidden while loading and shown again on success; with false, the old content
     * stays visible. The progress dialog opens here and is hidden either in onNext or inside the
     * error callback. With finish true, a failure closes the screen one second later with
     * RESULT_OK, the vote id and the error code.
     */
    private void getVoteDetail(boolean isShowList, final boolean finish) {
        if (isShowList) {
            vote_lsit.setVisibility(View.GONE);
        }
        showProgressDialog(getString(R.string.vote_being_processed));
        //获取投票详情
        mIVoteManager
                .getVoteDetail(voteId)
                .compose(TransformUtils.schedule())
                .subscribe(
                        new DisposableObserver<VoteVo>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // ErrorCodeUtil turns the error into a code and message, so the
                                // dialog is hidden and the toast shown only from inside this
                                // callback.
                                ErrorCodeUtil.handleVote(e, (retCode, error) -> {
                                    hideProgressDialog();
                                    toast(error);

                                    if (finish) {
                                        // The one-second delay lets the error toast appear before
                                        // the result is set and the screen closes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent();
                                                intent.putExtra(VOTEID, voteId);
                                                intent.putExtra(RECODE, retCode);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }, 1000);
                                    }
                                });
                            }

                            @Override
                            public void onNext(VoteVo voteVo) {
                                ActVoteDetail.this.voteVo = voteVo;
                                mAdapter.setData(voteVo);
                                mHeaderView.setData(voteVo);
                                // Each successful load gives the footer a new MyCast built from
                                // the loaded vote's id, replacing the previous cast handler.
                                mFooterView.setData(voteVo, new MyCast(voteVo.getVoteId()));
                                hideProgressDialog();
                                // The menu button becomes visible once a vote has loaded.
                                btnRight.setVisibility(View.VISIBLE);
                                if (isShowList) {
                                    vote_lsit.setVisibility(View.VISIBLE);
                                }
                            }
                        });
    }

    @OnClick(R.id.btnRight)
    void showWindow(View view) {
        showPopWindow(view);
    }

    /**
     * Posts an EventVote of type 4 carrying this vote's id. It runs both after a successful delete
     * and when a cast fails with code 601, and it reads voteVo, so it needs a loaded vote.
     */
    private void sendDelEvent() {
        EventVote eventVote = new EventVote();
        eventVote.type = 4;
        eventVote.voteId = voteVo.voteId;
        EventBus.getDefault().post(eventVote);
    }

    private void afterVoteCast() {
        toast(R.string.vote_success);
        // After a successful cast, the vote reloads without hiding the list and without closing on
        // error, so the refreshed vote replaces the shown one in place.
        getVoteDetail(false, false);
    }

    /**
     * Copies the selected indexes out of optionMap's key set. Their order follows HashMap
     * iteration, not the order of selection, and the list is empty when nothing is selected.
     */
    private ArrayList<Integer> getOptionStr() {
        ArrayList<Integer> options = new ArrayList<>();
        for (Integer index : optionMap.keySet()) {
            options.add(index);
        }
        return options;
    }

    /**
     * Click handler for the footer's cast button, built for one vote id. It first checks the
     * vote's end time: if the vote has ended, it toasts and reloads with finish set, so a failing
     * load then closes the screen. Otherwise it sends the selected indexes to castVote.
     */
    class MyCast implements View.OnClickListener {

        private long voteId;

        public MyCast(long voteId) {
            this.voteId = voteId;
        }

        @Override
        public void onClick(View v) {
            // endTime is compared with System.currentTimeMillis, so both are milliseconds since
            // the epoch.
            if (System.currentTimeMillis() > voteVo.endTime) {
                ToastUtil.show(ActVoteDetail.this, R.string.vote_time_outdate);
                getVoteDetail(false, true);
                return;
            }
            mIVoteManager.castVote(voteId, getOptionStr())
                    .compose(TransformUtils.completablesSchedule())
                    .subscribe(
                            new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    afterVoteCast();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Every error is toasted, but only an AceException's code
                                    // picks a follow-up step; any other error leaves the screen as
                                    // it is.
                                    toast(e.getMessage());
                                    if (e instanceof AceException) {
                                        AceException exception = (AceException) e;
                                        int errorCode = exception.getCode();
                                        switch (errorCode) {
                                            // Code 603 reloads in place and posts an EventVote of
                                            // type 3, which carries no vote id.
                                            case 603:
                                                getVoteDetail(false, false);
                                                EventVote eventVote = new EventVote();
                                                eventVote.type = 3;
                                                EventBus.getDefault().post(eventVote);
                                                break;
                                            // Code 601 posts the same event as a delete and closes
                                            // the screen.
                                            case 601:
                                                sendDelEvent();
                                                finish();
                                                break;
                                            default:
                                                getVoteDetail(false, false);
                                                break;
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * 多选字数统计情况
     */
    @Override
    public void onCheckBoxChanged(Map<Integer, String> optionMap) {
        // Keeps the adapter's map itself as optionMap, then enables the cast button only when the
        // selection reaches minSelectCount. For example, with minSelectCount 2, one pick disables
        // the button and two picks enable it.
        this.optionMap = optionMap;
        if (optionMap.size() < voteVo.minSelectCount) {
            mFooterView.setCanClick(false);
        } else {
            mFooterView.setCanClick(true);
        }
    }

    /**
     * 多选超出限制文案提示
     */
    @Override
    public void onCantSelect(int maxSelectCount) {
        // The limit passed in by the adapter is formatted into the warning text.
        toast(getString(R.string.vote_options_max_size, maxSelectCount));
    }

    @Override
    public void onClickImg(int position, VoteOption op) {
        // Opens the image viewer over all of the adapter's options, starting at the clicked
        // position.
        ShowImageActivity.startActivityForVote(ActVoteDetail.this, mAdapter.getVoteOption(), position);
    }

    /**
     * 创建popwindow
     */
    private void showPopWindow(View view) {
        // Share and copy are always offered; export is added only when the loaded vote's creator
        // id equals the logged-in user's id; delete comes last. Because export may be absent, the
        // positions shift, so the click handler matches items by their text rather than by index.
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        list.add(new TopRightPopupView.MenuIcon("", getString(R.string.vote_share)));
        list.add(new TopRightPopupView.MenuIcon("", getString(R.string.vote_copy)));
        if (voteVo != null && voteVo.getUserId().equals(AccountManager.getInstance().getUserId())) {
            //创建者显示导出
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.vote_export)));
        }
        list.add(new TopRightPopupView.MenuIcon("", getString(R.string.vote_delete)));
        final TopRightPopupView popupView = new TopRightPopupView(this, list);
        popupView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        popupView.hidePopWindow();
                        // Each clicked item's tag is read as its index into list, which gives back
                        // that item's text.
                        int position = (int) v.getTag();
                        String text = list.get(position).text;
                        if (text.equals(getString(R.string.vote_share))) {
                            share();
                        } else if (text.equals(getString(R.string.vote_copy))) {
                            DataClick.onEvent(EventConstant.vote_details_copy_click);
                            queryMember();
                        } else if (text.equals(getString(R.string.vote_export))) {
                            DataClick.onEvent(EventConstant.vote_details_derive_click);
                            exportVoteInfo();
                        } else if (text.equals(getString(R.string.vote_delete))) {
                            DataClick.onEvent(EventConstant.vote_details_delete_click);
                            del();
                        }
                    }
                });
        popupView.showPopWindow(view, this);
    }

    /**
     * Builds a forward message of type 6 with the vote subject as content, plus a vote card
     * holding the id as text, the end time both raw and formatted to seconds, and the creator's
     * name. It then opens chat selection so the user can send it.
     */
    private void share() {
        ForwardMessageVo messageVo = new ForwardMessageVo();
        messageVo.setContent(voteVo.getSubject());
        messageVo.setType(6);

        ImVoteVo vo = new ImVoteVo();
        vo.setVoteId(voteVo.voteId + "");
        vo.setTimestamp(voteVo.endTime);
        vo.setTime(TimeUtils.formatToSecond2(voteVo.endTime));
        vo.setSendName(voteVo.userName);

        messageVo.setVote(vo);
        SelectChatActivity.startActivity(this, messageVo, false);
    }

    /**
     * Requests an export file for the vote and opens the download screen with the file's URL, name
     * and size; errors only show a toast.
     */
    private void exportVoteInfo() {
        showProgressDialog();
        mIVoteManager
                .exportVoteInfo(voteId)
                .compose(TransformUtils.schedule())
                .subscribe(
                        new DisposableObserver<VoteFileVo>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                ErrorCodeUtil.handleVote(e, (code, errorMsg) -> toast(errorMsg));
                            }

                            @Override
                            public void onNext(VoteFileVo vo) {
                                hideProgressDialog();
                                String excelUrl = vo.getExcelUrl();
                                String excelName = vo.getExcelName();
                                long size = vo.getExcelSize();
                                DownloadFileActivity.start(ActVoteDetail.this, excelUrl, excelName, size, true);
                            }
                        });
    }

    /**
     * Copy flow: fetches the vote's members, stores them on voteVo as its attenders and opens the
     * create screen prefilled with voteVo. If the fetch fails, the create screen still opens,
     * using whatever attenders voteVo already holds.
     */
    private void queryMember() {
        showProgressDialog();
        mIVoteManager
                .getVoteMemberDetail(voteId, -1)
                .compose(TransformUtils.schedule())
                .subscribe(
                        new DisposableObserver<List<VoteUser>>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleVote(e, (errorCode, errorMsg) -> {
                                    hideProgressDialog();
                                    toast(errorMsg);
                                    ActCreateNewVote.startActivity(
                                            ActVoteDetail.this, voteVo);
                                });
                            }

                            @Override
                            public void onNext(List<VoteUser> users) {
                                hideProgressDialog();
                                // This changes the shared voteVo itself, so later menu actions on
                                // this screen see the fetched attenders.
                                voteVo.setAttenders(new ArrayList<>(users));
                                ActCreateNewVote.startActivity(
                                        ActVoteDetail.this, voteVo);
                            }
                        });
    }

    /**
     * Does nothing until a vote has loaded. The vote's isSelf flag is passed to deleteVote
     * together with its id. On success it toasts, posts the delete event and closes; on failure it
     * only toasts and stays open.
     */
    private void del() {
        if (voteVo == null) {
            return;
        }
        showProgressDialog(getString(R.string.vote_being_processed));

        mIVoteManager
                .deleteVote(voteVo.isSelf(), voteVo.voteId)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(
                        new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                hideProgressDialog();
                                toast(R.string.vote_delete_success);
                                sendDelEvent();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                toast(R.string.vote_delete_fail);
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (data != null && data.hasExtra("mvote")) {
                        VoteVo vo = (VoteVo) IntentWrapper.getExtra(data, "mvote");
                        if (vo != null) {
                            voteId = vo.getVoteId();
                            getVoteDetail(true, true);
                        }
                    }
                    break;
                case REFRESH_VOTE:
                    getVoteDetail(false, true);
                    break;
            }
        }
    }
}
