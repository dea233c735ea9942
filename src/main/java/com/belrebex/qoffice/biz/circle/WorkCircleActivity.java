/*
 * Shows a scrollable feed of work-circle posts and lets the user like, comment on, reply to and
 * delete them. It shows either the whole circle or one person's posts, depending on the "type"
 * extra in the launch intent. The presenter fetches data and calls back into the view methods
 * here, which either rebuild the adapter or append to the shared mFeedVOS list. Feed loading
 * starts only after the manager check succeeds, because its result is passed into every adapter. A
 * bottom comment bar with an emoji pager opens when the adapter asks for a comment, and closes on
 * user scrolling, on a large layout growth, on back, or after a change is shown.
 */
package com.belrebex.qoffice.biz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.annimon.stream.Stream;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.eventbus.EventCircleEdited;
import com.belrebex.core.eventbus.EventWorkCircleNewMsg;
import com.belrebex.core.utils.Once;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.circle.adapter.CircleAdapter;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.presenter.WorkCirclePresenter;
import com.belrebex.qoffice.biz.circle.presenter.WorkCircleView;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.circle.utils.CircleUtil;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.SmallSmilePageAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WorkCircleActivity extends SwipeBackActivity<WorkCirclePresenter> implements WorkCircleView, CircleAdapter.FeedOperation, CircleAdapter.LoadMore {
    /**
     * Both request codes lead to a full refresh in onActivityResult, but only when the result is
     * RESULT_OK.
     */
    public static final int CODE_ADD_CIRCLE = 1001;
    public static final int CODE_NEW_MESSAGE = 1002;

    /**
     * TYPE_MAIN is the default when the "type" extra is absent; TYPE_PERSONAL hides the publish
     * button and loads posts for the uid extra.
     */
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_PERSONAL = 2;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText mEdComment;
    @BindView(R.id.bottomContainer)
    View mBottomContainer;
    @BindView(R.id.srl_circle)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.add_circle)
    FontIcon mFiAddCircle;
    @BindView(R.id.tiv_mask)
    TipsView mTipsView;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTvTitle;
    @BindView(com.belrebex.hwm.R.id.rl_root)
    View mRoot;

    /**
     * Target of the open comment bar, set by addComment and read by sendComment; a null
     * currentToUid selects the empty-comment toast instead of the empty-reply toast.
     */
    private FeedVO currentFeedVO;
    private int currentPosition;
    private String currentToUid;
    private String currentToName;
    /**
     * Set just before the activity's own smoothScrollBy so the scroll listener does not treat that
     * scroll as user input and close the comment bar; cleared once scrolling goes idle.
     */
    private boolean isSysScrolling = false;
    /**
     * Once showNotPermission sets this to false, showPullRefresh stops the spinner but ignores the
     * data.
     */
    private boolean hasPermission = true;
    private boolean isManager;
    private CircleAdapter mAdapter;
    private List<FeedVO> mFeedVOS;
    private String uid;
    //工作圈是在前台运行
    public static boolean isRunning;
    private int type = TYPE_MAIN;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WorkCircleActivity.class);
        context.startActivity(intent);
    }


    /**
     * 进入某个人的工作圈主页
     */
    public static void startActivityByPersonal(Context context, String uid, String name) {
        // Opens the personal mode; "uid" selects whose posts load and "userName" sets the title.
        Intent intent = new Intent(context, WorkCircleActivity.class);
        intent.putExtra("type", TYPE_PERSONAL);
        intent.putExtra("uid", uid);
        intent.putExtra("userName", name);
        context.startActivity(intent);
    }

    @Override
    public WorkCirclePresenter createPresenter() {
        return new WorkCirclePresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_work_circle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        type = getIntent().getIntExtra("type", TYPE_MAIN);
        uid = getIntent().getStringExtra("uid");
        String name = getIntent().getStringExtra("userName");
        LogUtil.e("lw","userName = " + name);
        // The title changes only when a name was passed, so the main mode keeps the layout's
        // title.
        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name + "的主页");
        }
        // All feed loading is started inside this success callback so that isManager is known
        // before any adapter is built; on error only the stack trace is printed and nothing loads.
        mCompositeSubscription.add(mPresenter.isManage().compose(TransformUtils.schedule()).subscribe(result -> {
            isManager = result;
            // Main mode publishes the manager flag through CircleUtil, fetches the user status and
            // refreshes; personal mode loads from feed id 0, meaning the first page.
            if (type == TYPE_MAIN) {
                CircleUtil.setIsManager(isManager);
                getPresenter().getUserStatus();
                getPresenter().pullRefresh(true);
            } else {
                mFiAddCircle.setVisibility(View.GONE);
                getPresenter().loadPersonalFeeds(0, uid, true);
            }

        }, throwable -> {
            throwable.printStackTrace();
        }));
        initBack();
        initEmojiView();
        // If the root's bottom grows by more than 100 px, the input area is treated as closed and
        // the draft is dropped. For example, 1100 to 1800 gives 700. The growth is ignored while
        // the emoji panel is requested, and zero bounds skip the first layout.
        mRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 100 && !showEmoji)) {
                mBottomContainer.setVisibility(View.GONE);
                mEdComment.setText("");
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll the user makes while the bar is open closes the bar, clears
                // the draft and hides the keyboard.
                if (!isSysScrolling && dy != 0 && mBottomContainer.getVisibility() == View.VISIBLE) {
                    mBottomContainer.setVisibility(View.GONE);
                    mEdComment.setText("");
                    CommonUtils.hideSoftKeyBoard(WorkCircleActivity.this, mEdComment);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isSysScrolling) {
                    isSysScrolling = false;
                }
            }
        });
        // In personal mode, dropping the adapter makes showPersonalFeeds build a new list instead
        // of appending to the old one. The old scroll listener is removed first so it is not left
        // attached to the RecyclerView.
        mRefreshLayout.setOnRefreshListener(() -> {
            if (type == TYPE_MAIN) {
                mPresenter.pullRefresh(false);
                DataClick.onEvent(EventConstant.workmate_refresh_click);
            } else {
                if (mAdapter != null) {
                    mRecyclerView.removeOnScrollListener(mAdapter.mScrollListener);
                }
                mAdapter = null;
                mPresenter.loadPersonalFeeds(0, uid, false);
            }
        });
        mRefreshLayout.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);
        // Receives the two onEventMainThread events below; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Shows the intro tips view only on the first run that reaches this key.
        new Once(this).show("firstshowworkcircle", this::showIntro);
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_ADD_CIRCLE:
                case CODE_NEW_MESSAGE:
                    getPresenter().pullRefresh(true);
                    break;
            }
        }
    }

    @Override
    public void delete(long fid, int position) {
        // The feed is deleted only after the user confirms the dialog.
        ShowDialogUtil.showDialog(this, getString(R.string.circle_delete_confirm),
                () -> {
                    getPresenter().deleteFeed(fid, position);
                    if (type == TYPE_MAIN) {
                        DataClick.onEvent(EventConstant.workmate_managedelmoment_click);
                    } else {
                        DataClick.onEvent(EventConstant.hisworkmate_managedelmoment_click);
                    }
                });
    }

    @Override
    public void like(FeedVO feedVO, int position) {
        getPresenter().like(feedVO, position);
        if (type == TYPE_MAIN) {
            DataClick.onEvent(EventConstant.workmate_up_click);
        } else {
            DataClick.onEvent(EventConstant.hisworkmate_up_click);
        }

    }

    @Override
    public void showChanged(int position) {
        // Redraws one row after a like or comment, then closes the comment bar if it is open.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideSoftKeyBoard(this, mEdComment);
        }
    }

    @Override
    public void deleteFeed(int position, long feedId) {
        if (mAdapter != null) {
            // A FeedVO is built from the id and the current org id to identify the feed for the
            // adapter's removal, while the row animation uses position.
            FeedVO feedVO = new FeedVO(feedId, AccountManager.getInstance().getCurrentOrgId());
            mAdapter.deleteFeed(feedVO);
            mAdapter.notifyItemRemoved(position);
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideSoftKeyBoard(this, mEdComment);
        }
    }

    @Override
    public void showPullRefresh(PullRefreshVo refreshVo) {
        // The spinner is stopped before the permission check, so it stops even when the data is
        // ignored.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!hasPermission) {
            return;
        }
        NewMessageVO vo = refreshVo.getNewMessageVO();
        mFeedVOS = refreshVo.getFeedVOS();
        // Every pull refresh replaces both the list and the adapter instead of merging, and it
        // detaches the old adapter's scroll listener so only one stays registered.
        if (mAdapter != null) {
            mRecyclerView.removeOnScrollListener(mAdapter.mScrollListener);
        }
        mAdapter = new CircleAdapter(mFeedVOS, this, vo, isManager, this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mAdapter.mScrollListener);
        mRecyclerView.setAdapter(mAdapter);
        postNewMessageEvent(vo);
    }

    private void postNewMessageEvent(NewMessageVO vo) {
        if (null != vo) {
            vo.getNewMsgCount();
        }
    }


    @BindView(R.id.chv_emoji)
    CommonHintView chvEmoji;
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    /**
     * True while the emoji panel is requested; the layout listener reads it so a layout growth
     * caused by switching to emoji does not close the comment bar.
     */
    private boolean showEmoji;
    private void initEmojiView() {
        // Tapping the text field switches from the emoji panel back to typing; returning false
        // lets the field still handle the touch.
        mEdComment.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showEmoji = false;
                rlSmile.setVisibility(View.GONE);
            }
            return false;
        });
        SmallSmilePageAdapter smallSmilePageAdapter = new SmallSmilePageAdapter(getSupportFragmentManager(), new EmojSmileFragment.OnSmileClick() {
            @Override
            public void onSmileClick(String smileStr) {
                SmileUtils.appendTextToInputText(smileStr, mEdComment);
            }

            @Override
            public void onDeleteClick() {
                // The emoji delete button sends a DEL key-down to the field, so it deletes as a
                // backspace key would.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mEdComment.dispatchKeyEvent(downEvent);
            }
        }, KeyboardUtil.getValidPanelHeight(this));
        chvEmoji.initView(4, 1);
        chvEmoji.setCurrent(0);
        // Keeping as many offscreen pages as there are pages keeps all emoji pages alive while
        // swiping.
        vpEmoji.setOffscreenPageLimit(smallSmilePageAdapter.getCount());
        vpEmoji.setAdapter(smallSmilePageAdapter);
        vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                chvEmoji.setCurrent(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    @Override
    public void showLoadMore(LoadedFeeds loadedFeeds) {
        // The row count is read before appending, and insertion is reported from size - 1. For
        // example, with 11 rows and 10 new feeds the range starting at 10 with count 10 is
        // notified. An empty batch marks the end and redraws that last row instead.
        int size = mAdapter.getItemCount();
        if (CollectionsUtil.isEmpty(loadedFeeds.getFeedVOS())) {
            mAdapter.setEnd(true);
            mAdapter.notifyItemChanged(size - 1);
        } else {
            mFeedVOS.addAll(loadedFeeds.getFeedVOS());
            mAdapter.setEnd(loadedFeeds.isEnd());
            mAdapter.notifyItemRangeInserted(size - 1, loadedFeeds.getFeedVOS().size());
        }
        // The loading flag is cleared in both branches so the next loadMore can fire.
        mAdapter.setLoading(false);
    }

    @Override
    public void showPersonalFeeds(LoadedFeeds loadedFeeds) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null adapter means a first load or a refresh, so a fresh list is built; otherwise the
        // page is appended the same way showLoadMore does.
        if (mAdapter == null) {
            mFeedVOS = loadedFeeds.getFeedVOS();
            mAdapter = new CircleAdapter(mFeedVOS, this, this, this, isManager, uid);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addOnScrollListener(mAdapter.mScrollListener);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            int size = mAdapter.getItemCount();
            if (CollectionsUtil.isEmpty(loadedFeeds.getFeedVOS())) {
                mAdapter.setEnd(true);
                mAdapter.notifyItemChanged(size - 1);
            } else {
                mFeedVOS.addAll(loadedFeeds.getFeedVOS());
                mAdapter.setEnd(loadedFeeds.isEnd());
                mAdapter.notifyItemRangeInserted(size - 1, loadedFeeds.getFeedVOS().size());
            }
            mAdapter.setLoading(false);
        }

    }

    @Override
    public void hideRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshing() {
        // Posted to the view queue so the spinner is set after the layout is ready.
        mRefreshLayout.post(() -> mRefreshLayout.setRefreshing(true));
    }

    @Override
    public void showNotPermission() {
        // Clears the feed, hides the tips and shows a dialog that cannot be cancelled, whose
        // confirm button closes the activity.
        hasPermission = false;
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mTipsView.getVisibility() == View.VISIBLE) {
            mTipsView.setVisibility(View.GONE);
        }
        ShowDialogUtil.showNoCancelDialog(this, getString(R.string.circle_not_permission), this::finish);
    }

    /**
     * pos is the item's screen location and itemH its height. After the delay the list scrolls by
     * pos[1] + itemH - bar top, so the item's bottom meets the bar. For example, 800 + 300 - 700
     * scrolls 400.
     */
    @Override
    public void addComment(FeedVO vo, String toUid, String toName, int position,
                           int[] pos, int itemH, String content) {

        if (!TextUtils.isEmpty(toName)) {
            mEdComment.setHint(getString(R.string.circle_reply_other, toName));
        } else {
            mEdComment.setHint(getString(R.string.circle_comment));
        }
        showEmoji = false;
        rlSmile.setVisibility(View.GONE);
        // A saved draft is restored only when it is non-empty; otherwise the field keeps its
        // current text.
        if(!TextUtils.isEmpty(content)){
            mEdComment.setText(content);
            mEdComment.setSelection(mEdComment.length());
        }
        mBottomContainer.setVisibility(View.VISIBLE);
        mEdComment.requestFocus();
        CommonUtils.showSoftKeyBoard(WorkCircleActivity.this, mEdComment);
        // Deferred 300 ms so the bar's screen position is measured after the bar and keyboard have
        // been laid out; the keyboard request is repeated inside the callback.
        Handlers.postDelayed(() -> {
            CommonUtils.showSoftKeyBoard(WorkCircleActivity.this, mEdComment);
            int[] location = new int[2];
            if (mBottomContainer != null) {
                mBottomContainer.getLocationOnScreen(location);
                isSysScrolling = true;
                mRecyclerView.smoothScrollBy(0, pos[1] + itemH - location[1]);
            }
        }, 300);
        // Stored last, for sendComment to use when the send button is tapped.
        currentFeedVO = vo;
        currentPosition = position;
        currentToUid = toUid;
        currentToName = toName;
    }

    @Override
    public void deleteComment(FeedVO feedVO,int position, int commentP, String content) {

        // Item 0 of the list copies the comment text and item 1 asks to confirm deletion.
        DialogUtils.showListDialog(this, which -> {
            if (which == 0) {
                CommandUtils.copyText(content);
                ToastUtil.show(this,getString(com.belrebex.hwm.R.string.copy_success));
            } else if (which == 1) {
                confirmDeleteComment(feedVO, position, commentP);
            }
        }, Stream.of("复制", "删除").toList());

    }

    public void confirmDeleteComment(FeedVO feedVO, int position, int commentP) {
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            getPresenter().deleteComment(feedVO, position, commentP);
        });
        commonDialog.setTitle(getString(R.string.circle_delete_confirm));
        commonDialog.show();
    }

    @Override
    public void scroll(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void showFeeds(List<FeedVO> feedVOS) {
        if (mAdapter == null) {
            NewMessageVO vo = null;
            mFeedVOS = feedVOS;
            mAdapter = new CircleAdapter(mFeedVOS, this, vo, isManager, this, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addOnScrollListener(mAdapter.mScrollListener);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadMore() {
        // The last loaded feed id is the paging cursor; with an empty list nothing is requested.
        int size = mFeedVOS.size();
        if (type == TYPE_MAIN) {
            if (size > 0) {
                DataClick.onEvent(EventConstant.workmate_getmore_click);
                getPresenter().loadMore(mFeedVOS.get(size - 1).getFeedId());
            }
        } else {
            if (size > 0) {
                getPresenter().loadPersonalFeeds(mFeedVOS.get(size - 1).getFeedId(), uid, false);
            }
        }

    }

    @OnClick(R.id.tv_send)
    void sendComment() {
        // The text is trimmed, so whitespace-only input counts as empty and only shows a toast.
        String content = mEdComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            if (currentToUid == null) {
                ToastUtil.show(this, R.string.comment_empty_tips);
            } else {
                ToastUtil.show(this, R.string.comment_replay_empty_tips);
            }
        } else {
            getPresenter().sendComment(currentFeedVO, content, currentToUid, currentToName, currentPosition);
            if (type == TYPE_MAIN) {
                DataClick.onEvent(EventConstant.workmate_comment_click);
            } else {
                DataClick.onEvent(EventConstant.hisworkmate_comment_click);
            }
        }
    }

    @OnClick(R.id.add_circle)
    void addCircle() {
        // Hides the first-run tips before opening the publish screen; a successful publish returns
        // through CODE_ADD_CIRCLE.
        if (mTipsView.getVisibility() == View.VISIBLE) {
            mTipsView.setVisibility(View.GONE);
        }
        PublishWCActivity.startActivity(this, CODE_ADD_CIRCLE);
    }

    public void onEventMainThread(EventWorkCircleNewMsg eventWorkCircleNewMsg) {
        // The new-message data is passed to the adapter only if the feed has loaded.
        if (mAdapter != null) {
            mAdapter.setNewMessageVO(eventWorkCircleNewMsg.getNewMessageVO());
        }
        postNewMessageEvent(eventWorkCircleNewMsg.getNewMessageVO());
    }

    public void onEventMainThread(EventCircleEdited circleEdited) {
        if(mAdapter != null){
            // Applies an edit or deletion made on another screen to the matching feed in the
            // adapter.
            mAdapter.updateFeedVo(circleEdited.getFeedVO(),circleEdited.isDelete());
       }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the activity leaves the foreground.
        hideKeyBoard();
    }

    public void showIntro() {
        mTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the emoji panel together with the comment bar, and only leaves the
        // activity when the panel is hidden.
        if(rlSmile.isShown()){
            showEmoji = false;
            rlSmile.setVisibility(View.GONE);
            mBottomContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.fi_emoji)
    public void onViewClicked() {
        // Toggles between the emoji panel and the keyboard.
        if (rlSmile.isShown()) {
            showEmoji = false;
            rlSmile.setVisibility(View.GONE);
            CommonUtils.showSoftKeyBoard(WorkCircleActivity.this, mEdComment);
        } else {
            // showEmoji is set before the keyboard hides so the layout listener does not close the
            // bar, and the panel appears 50 ms later.
            showEmoji = true;
            CommonUtils.hideSoftKeyBoard(WorkCircleActivity.this, mEdComment);
            Handlers.postDelayed(() -> {
                rlSmile.setVisibility(View.VISIBLE);
            }, 50);
        }
    }

}
