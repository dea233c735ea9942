/*
 * Shows the user's votes as a list: either the ones in progress or, when started with the
 * "isHistor" extra, the history. Votes come from IVoteManager observables into a list that the
 * adapter shares. Pull-to-refresh reloads the whole list. Only the history page loads further
 * pages, when the user scrolls to the bottom, and the canLoad flag keeps those requests one at a
 * time. A long press offers deletion through a dialog. Vote events from the event bus insert,
 * remove or reload entries.
 */
package com.belrebex.qoffice.biz.vote.votelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.vote.adapter.VoteCenterAdapter;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VoteListActivity extends MBaseActivity implements VoteCenterAdapter.MoreAction, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    @BindView(R.id.refreshable_view)
    SwipeRefreshLayout refreshable_view;
    private View mListViewFooter;
    private VoteCenterAdapter mAdapter;
    @BindView(R.id.vote_lsit)
    ListView vote_lsit;
    @BindView(R.id.no_vote_emptyview)
    StandardEmptyView emptyView;
    private IVoteManager mIVoteManager;
    ListDialog dialog;
    private boolean isHistor;
    @BindView(R.id.action_add)
    View actionAdd;
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(R.id.top_bar_layout)
    TitleTopBar topBarLayout;
    @BindView(R.id.see_history_layout)
    View seeHistoryLayout;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(com.belrebex.hwm.R.id.help_iv)
    FontIcon helpIV;

    /**
     * Set to false when a load-more request starts and back to true in onNext or onError. This
     * prevents a second page request while one is pending.
     */
    private boolean canLoad = true;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<VoteVo> list = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VoteListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens a second instance of this screen; onCreate reads the "isHistor" flag back and switches
     * to history mode.
     */
    public static void startHistor(Context context) {
        Intent intent = new Intent(context, VoteListActivity.class);
        intent.putExtra("isHistor", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_center);
        ButterKnife.bind(this);
        isHistor = getIntent().getBooleanExtra("isHistor", false);
        mIVoteManager = ServiceManager.getInstance().getVoteManager();
        refreshable_view.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);
        refreshable_view.setOnRefreshListener(this);

        // The footer is added before setAdapter, which older ListView versions require. It starts
        // hidden and is only shown while a history page is loading.
        mListViewFooter = LayoutInflater.from(this).inflate(com.belrebex.hwm.R.layout.listview_load_more, null, false);
        mAdapter = new VoteCenterAdapter(this, isHistor, list, this);

        mListViewFooter.setVisibility(View.GONE);
        vote_lsit.addFooterView(mListViewFooter);
        vote_lsit.setAdapter(mAdapter);
        vote_lsit.setOnScrollListener(this);
        // History mode hides every entry point for creating a vote and for opening the history
        // again.
        if (isHistor) {
            emptyView.setMainButtonVisibility(View.GONE);
            actionAdd.setVisibility(View.GONE);
            //历史页面不显示查看历史按钮
            seeHistoryLayout.setVisibility(View.GONE);
            title.setText(com.belrebex.hwm.R.string.vote_history);
            topBarLayout.getHelpIv().setVisibility(View.GONE);
        } else {
            title.setText(com.belrebex.hwm.R.string.vote_center);
            topBarLayout.getHelpIv().setVisibility(View.VISIBLE);
        }

        emptyView.setMainButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCreate();
            }
        });

        getVoteList(false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void gofinish() {
        finish();
    }

    @OnClick(R.id.action_add)
    void goCreate() {
        DataClick.onEvent(EventConstant.vote_creat_click);
        ActCreateNewVote.startActivity(this, true);
    }

    @OnClick(com.belrebex.hwm.R.id.help_iv)
    void goHelpWebView() {
        CommonWebViewActivity.startActivity(this, "https://static.example/FAQ/vote.html", getString(com.belrebex.hwm.R.string.title_vote));
    }

    @OnClick(R.id.see_history_layout)
    void seeHistoryLayout() {
        startHistor(this);
    }

    /**
     * On the in-progress page, the whole list is always requested. On the history page, the
     * request starts at offset 0, or at the adapter count when loading more.
     */
    private void getVoteList(boolean isLoadMore, boolean showDialog) {
        if (showDialog) {
            showProgressDialog();
        }
        Observable<List<VoteVo>> observable;
        if (isHistor) {
            int startId = 0;
            if (isLoadMore) {
                // If the adapter already shows 20 votes, startId is 20, so the request continues
                // after the loaded rows.
                startId = mAdapter.getCount();
            }
            observable = mIVoteManager.getVoteListInHistory(startId);
            if (isLoadMore) {
                // The cached history, emitted first, is already shown: only the new page is added.
                observable = observable.skip(1);
            }
        } else {
            observable = mIVoteManager.getVoteListInProgress();
        }
        observable.compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<List<VoteVo>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        canLoad = true;
                        mListViewFooter.setVisibility(View.INVISIBLE);
                        hideProgressDialog();
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(List<VoteVo> voteVos) {
                        // A normal load replaces the list, and a load-more appends to it. This
                        // runs on every emission, not just once per request.
                        if (!isLoadMore) {
                            list.clear();
                        }
                        list.addAll(voteVos);
                        mAdapter.notifyDataSetChanged();
                        // The load-more guard and the footer are reset here and in onError, so a
                        // failed page can be requested again by scrolling.
                        canLoad = true;
                        mListViewFooter.setVisibility(View.GONE);
                        hideProgressDialog();
                        checkEmpty();
                    }
                });
    }

    private void checkEmpty() {
        // When there are no votes, the empty view is shown, and the history shortcut appears only
        // on the in-progress page. As soon as there is any data, both are hidden.
        if (mAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            if (isHistor) {
                seeHistoryLayout.setVisibility(View.GONE);
            } else {
                seeHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            seeHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void showDialog(final VoteVo voteVo) {
        dialog = new ListDialog(this, getResources().getStringArray(com.belrebex.hwm.R.array.long_click_delete), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first dialog entry deletes the vote; tapping any other entry does
                // nothing.
                if (position == 0) {
                    del(voteVo);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void del(final VoteVo voteVo) {
        if (voteVo == null) {
            return;
        }
        showProgressDialog(getString(com.belrebex.hwm.R.string.vote_being_processed));
        // The first argument is true only when the vote's userId equals the signed-in user's id.
        mIVoteManager.deleteVote(voteVo.getUserId().equals(AccountManager.getInstance().getUserId()), voteVo.getVoteId())
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        toast(com.belrebex.hwm.R.string.vote_delete_success);
                        rmData(voteVo.getVoteId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        toast(e.getMessage());
                        // Even on failure, an AceException with code 601 removes the vote from the
                        // list, the same as a successful delete.
                        if (e instanceof AceException && ((AceException) e).getCode() == 601) {
                            rmData(voteVo.getVoteId());
                        }
                    }
                });
    }

    public void rmData(long voteId) {
        // Removes only the first vote with a matching id and then stops. If no vote matches, the
        // list and the empty state stay as they are.
        for (int i = 0; i < list.size(); i++) {
            VoteVo v = list.get(i);
            if (v.getVoteId() == voteId) {
                list.remove(v);
                mAdapter.notifyDataSetChanged();
                checkEmpty();
                break;
            }
        }
    }

    public void addData(VoteVo vo) {
        // New votes go to the top, index 0, rather than being appended.
        list.add(0, vo);
        mAdapter.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped after 400 ms, and the list is then reloaded without the
        // progress dialog.
        refreshable_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshable_view.isRefreshing()) {
                    refreshable_view.setRefreshing(false);
                }
                getVoteList(false, false);
            }
        }, 400);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging is skipped when isHistor is not set.
        if (!isHistor) {
            //进行中的投票一次性加载，不需要分页
            return;
        }
        // 判断是否到底部
        if ((view.getLastVisiblePosition() == view.getCount() - 1)
                && (view.getCount() > 19)
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 防止重复加载
            if (!refreshable_view.isRefreshing() && canLoad) {
                // The flag is cleared before the request so that further idle scroll events cannot
                // start another page. The footer acts as the loading indicator.
                canLoad = false;
                getVoteList(true, false);
                mListViewFooter.setVisibility(View.VISIBLE);
            }
        } else {
            // Any scroll state other than idle at the last row hides the footer. The footer row
            // itself counts toward view.getCount, so the check needs more than 19 rows including
            // the footer.
            mListViewFooter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(VoteVo vo) {
        if (vo != null) {
            ActVoteDetail.startActivity(this, vo.getVoteId());
        }
    }

    @Override
    public void onItemLongClick(final VoteVo vo) {
        if (vo != null) {
            showDialog(vo);
        }
    }

    public void onEventMainThread(EventVote event) {
        // Type 5 inserts event.voteVo, but only on the in-progress page. Type 4 removes the vote
        // with event.voteId. Types 1 and 2 are ignored, and any other type reloads the list with
        // the dialog.
        switch (event.type) {
            case 5:
                if (!isHistor) {
                    //创建投票只有在发起投票页面才显示
                    addData(event.voteVo);
                }
                break;
            case 4:
                if (!CollectionsUtil.isEmpty(list)) {
                    // The loop breaks right after the removal, so the iterator is not advanced
                    // past the changed list.
                    for (VoteVo vo : list) {
                        if (vo.getVoteId() == event.voteId) {
                            list.remove(vo);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                checkEmpty();
                break;
            case 1:
            case 2:
                break;
            default:
                getVoteList(false, true);
                break;
        }
    }

}
