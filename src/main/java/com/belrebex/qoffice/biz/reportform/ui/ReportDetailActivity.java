/*
 * Shows one report's detail and its comment thread. onCreate reads the title, org and id extras
 * and asks the presenter for the detail. showDetail builds the list adapter from the chart values,
 * keeps the table rows for the original-form screen, then starts the first comment load. Comment
 * results come back through showComment, which sets allCount and the badge shown by
 * setCommentCount. Adding a comment runs through AddCommentActivity, then onActivityResult, the
 * presenter, and addSuccess, which reloads the thread. Deleting runs from the adapter's
 * deleteComment callback to the presenter and back to deleteSuccess.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.layoutmanager.FastScrollLinearLayoutManager;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.CommentOpt;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.reportform.adapter.ReportDetailAdapter;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDetailPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDetailView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends SwipeBackActivity<ReportDetailPresenter> implements ReportDetailView, CommentOpt {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mListView;
    @BindView(R.id.fi_comment)
    FontIcon mFiComment;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.aiv_header)
    AvatarImageView mAvatarImageView;
    private ReportDetailAdapter mAdapter;
    /**
     * Table rows from the detail result; they are handed to OriginalFormActivity through its
     * static field and stay null until showDetail runs.
     */
    private List<List<String>> mTableData;

    /**
     * The report id from the intent as a string, used for every comment load, add and delete call.
     */
    private String bid;
    /**
     * Taken from the intent, or the current account's org when the extra is absent; passed to both
     * the detail request and addComment.
     */
    private long orgId;
    public static final int REQUEST_ADD_COMMENT = 1001;
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ORG_ID = "org_id";
    public static final String EXTRA_ID = "id";

    /**
     * Sends no org extra, so onCreate falls back to the current account's org.
     */
    public static void startActivity(Context context, String title, long id) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * Sends no title, so the title comes from the layout or from the third value given to
     * showDetail.
     */
    public static void startActivity(Context context, long bid, long orgId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        intent.putExtra(EXTRA_ID, bid);
        context.startActivity(intent);
    }

    /**
     * Draft handed to AddCommentActivity and replaced by the copy it returns; mToUserName and
     * mToUserId hold the reply target set by addComment(String, String). addSuccess resets all
     * three.
     */
    private CommentObject mCommentObject = new CommentObject();
    private String mToUserName = "";
    private String mToUserId = "";

    @Override
    public ReportDetailPresenter createPresenter() {
        return new ReportDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Only a non-empty title overrides the layout's text.
        if (!TextUtils.isEmpty(title))
            mTvTitle.setText(title);

        // -1 marks a missing extra. For example, a launch through startActivity(context, title,
        // id) gets the current org here.
        orgId = getIntent().getLongExtra(EXTRA_ORG_ID, -1);
        if (orgId == -1) {
            orgId = AccountManager.getInstance().getCurrentOrgId();
        }
        // A missing id reads as 0; bid is its decimal text, so 42 becomes "42".
        long id = getIntent().getLongExtra(EXTRA_ID, 0);
        bid = id + "";

        mAvatarImageView.setRadius(CommonUtils.dp2px(17));
        mAvatarImageView.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());

        getPresenter().getReportDetail(id, orgId);

    }

    private LinearLayoutManager mLayoutManager;


    @Override
    public int provideLayout() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void showDetail(Triplet<List<List<String>>, List<ChartValue>, String> data) {

        // The adapter starts with no comments; showComment later fills them in through
        // dataChanged.
        mAdapter = new ReportDetailAdapter(new ArrayList<>(), data.getSecond(), this, this);

        mTableData = data.getFirst();
        // A non-empty third value replaces the title set in onCreate.
        if (!TextUtils.isEmpty(data.getThird())) {
            mTvTitle.setText(data.getThird());
        }
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);

        // Comments are first requested here, after mAdapter exists, with no scroll on this first
        // load.
        getPresenter().loadComment(bid, false);

    }

    @Override
    public void showComment(List<CommentInfo> commentInfos, boolean scroll) {
        // The full list size becomes the count. For example, 3 comments give the badge text "3".
        allCount = commentInfos.size();
        setCommentCount(allCount);
        mAdapter.dataChanged(commentInfos, allCount);

        if (scroll) {
            // Scrolling to the last adapter position brings the newest entries into view after an
            // add.
            mListView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void deleteSuccess(int position, CommentInfo commentInfo) {
        mAdapter.deleteComment(commentInfo, position);
        // The pre-decrement passes the new count, so deleting the only comment passes 0 and hides
        // the badge.
        setCommentCount(--allCount);
    }

    /**
     * Shared by showComment, deleteSuccess and setPosition; it is kept in step with the list by
     * those updates.
     */
    private int allCount;

    private void setCommentCount(int allCount) {
        // A count of zero or less hides the badge and shows the gray plain icon.
        if (allCount <= 0) {
            mTvCount.setVisibility(View.GONE);
            mFiComment.setText(com.belrebex.hwm.R.string.icon_font_pinglun);
            mFiComment.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray5));
        } else {
            // The count is capped at "99+": 150 shows "99+", 7 shows "7".
            String countStr = allCount > 99 ? "99+" : allCount + "";
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(countStr);
            mFiComment.setText(com.belrebex.hwm.R.string.icon_font_pinglun_mian);
            mFiComment.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_a_orange));
        }
    }

    @Override
    public void addSuccess() {
        // Clears the draft and the reply target so the next comment starts empty. The reload
        // passes true so the new comment scrolls into view.
        mCommentObject = new CommentObject();
        mToUserName = "";
        mToUserId = "";
        getPresenter().loadComment(bid, true);
    }


    @OnClick(R.id.right_tv)
    void originalForm(View view) {
        // The table is passed through a static field before the screen starts; it is null if
        // showDetail has not run yet.
        OriginalFormActivity.sTableData = mTableData;
        OriginalFormActivity.startActivity(this, mTvTitle.getText().toString());
    }

    @OnClick(R.id.tv_comment_publish)
    public void addComment(View view) {
        AddCommentActivity.startActivity(this, mCommentObject, REQUEST_ADD_COMMENT);
    }


    @OnClick(R.id.fi_comment)
    public void setPosition() {
        // With no comments there is nothing to scroll to, so the editor opens directly.
        if (allCount == 0) {
            AddCommentActivity.startActivity(this, mCommentObject, REQUEST_ADD_COMMENT);
        } else {
            int lastPosition = mLayoutManager.findLastVisibleItemPosition();
            // The view type at the last visible position decides which way to jump.
            int type = mAdapter.getItemViewType(lastPosition);

            // Toggle between the comment section and the top of the list
            int position;
            // Any type other than 9998 or 9997 jumps to the adapter's comment position; those two
            // jump back to position 0.
            if (type != 9998 && type != 9997) {
                position = mAdapter.getCommentPosition();
            } else {
                position = 0;
            }

            mListView.smoothScrollToPosition(position);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves mCommentObject untouched.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {

            case REQUEST_ADD_COMMENT:
                // The returned draft replaces the old one, so text that is not sent is kept for
                // the next time the editor opens.
                mCommentObject = (CommentObject) data.getSerializableExtra("commentObject");
                if (mCommentObject.isSendComment()) {
                    CommentInfo info = CommentMapper.INSTANCE.convertToCommon(mCommentObject, mToUserName, mToUserId);
                    // The info carries the reply target stored by addComment(String, String);
                    // success comes back through addSuccess.
                    getPresenter().addComment(bid, 12, orgId, info);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Adapter callback for replying: it stores the target, sets the placeholder from the reply
     * string, and opens the editor with the current draft.
     */
    @Override
    public void addComment(String toUserName, String toUserId) {

        mToUserName = toUserName;
        mToUserId = toUserId;
        mCommentObject.setPlaceholder(getString(R.string.comment_replay_user, mToUserName));
        AddCommentActivity.startActivity(this, mCommentObject, REQUEST_ADD_COMMENT);
    }

    @Override
    public void deleteComment(CommentInfo articleInfo, int pos) {
        // The presenter hands pos back to deleteSuccess, which removes that row and lowers the
        // count.
        getPresenter().deleteComment(bid, articleInfo, pos);
    }
}
