/*
 * Loads one topic application by id, lists its topics as a multiple-choice list with all of them
 * ticked, and sends the reviewer's comment with either a pass carrying the ticked topic ids or a
 * rejection. On success it posts an EventUpdateApply with the position it was opened for, then
 * closes.
 */
package com.belrebex.qoffice.biz.issue.apply.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventUpdateApply;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyOperInfo;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 议题上会核准: 勾选通过的议题, 填写意见, 通过 (操作类型 1) 或驳回 (操作类型 2)
 */
public class IssueReviewActivity extends AppBaseActivity<Presenter> {

    private static final int OPER_PASS = 1;
    private static final int OPER_REJECT = 2;

    private long mApplyId;
    /**
     * Row position of the application in the screen that opened this one, only echoed back in the
     * update event; -1 when the extra is absent.
     */
    private int mPosition;
    private final List<MeetingTopicDetail> mTopics = new ArrayList<>();
    private ListView mListView;

    public static void startActivity(Context context, long topicApplyId, int position) {
        Intent intent = new Intent(context, IssueReviewActivity.class);
        intent.putExtra("topicApplyId", topicApplyId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setTitle(R.string.issue_review_title);
        mApplyId = getIntent().getLongExtra("topicApplyId", 0);
        mPosition = getIntent().getIntExtra("position", -1);
        mListView = findViewById(R.id.remind_list);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit(OPER_PASS));
        findViewById(R.id.refuse_tv).setOnClickListener(v -> submit(OPER_REJECT));
        // mTopics is filled only in this callback, so a pass tapped before it arrives sends an
        // empty id list.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicApplyDetail(mApplyId), result -> {
            List<String> titles = new ArrayList<>();
            if (result.first.getTopicInfos() != null) {
                mTopics.addAll(result.first.getTopicInfos());
            }
            for (MeetingTopicDetail topic : mTopics) {
                titles.add(topic.getTopicTitle());
            }
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
            // All rows start ticked, so by default a pass approves every topic; the reviewer
            // unticks the ones to leave out.
            for (int i = 0; i < titles.size(); i++) {
                mListView.setItemChecked(i, true);
            }
        });
    }

    private void submit(int operType) {
        TopicApplyOperInfo info = new TopicApplyOperInfo();
        info.setOperType(operType);
        info.setComment(((EditText) findViewById(R.id.edt_remark)).getText().toString());
        ArrayList<Long> passIds = new ArrayList<>();
        // Ticked positions are matched to mTopics by index, which holds because the adapter's
        // titles were built from mTopics in the same order; a rejection leaves the list empty.
        if (operType == OPER_PASS) {
            for (int i = 0; i < mTopics.size(); i++) {
                if (mListView.isItemChecked(i)) {
                    passIds.add(mTopics.get(i).getMeetingTopicId());
                }
            }
        }
        // Set for both operation types, so the request always carries a list, never null.
        info.setPassTopicIds(passIds);
        addApi(MeetingTopicApiWrapper.getInstance().doWorkFlow(mApplyId, info), msg -> {
            ToastUtil.show(this, "操作成功");
            // The second argument is 1 for both pass and reject; listeners receive mPosition
            // unchanged.
            EventBus.getDefault().post(new EventUpdateApply(mPosition, 1));
            finish();
        });
    }
}
