/*
 * Reads the collection id and admin flag from the Intent, requests the detail once and fills the
 * page in the callback; only then, and only for an admin, is the undone-department fragment added,
 * so nothing extra shows before the data.
 */
package com.belrebex.qoffice.biz.issue.collect.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDetail;
import com.belrebex.qoffice.biz.issue.collect.fragment.CollectUnDoneFragment;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.uban.R;

/**
 * 议题收集详情: 会议名称, 时间, 召集人, 备注; 管理员还能看到未申报的部门并提醒
 */
public class IssueCollectDetailActivity extends AppBaseActivity<Presenter> {

    public static void startActivity(Context context, long topicCollectId, boolean isAdmin) {
        Intent intent = new Intent(context, IssueCollectDetailActivity.class);
        intent.putExtra("topicCollectId", topicCollectId);
        intent.putExtra("isAdmin", isAdmin);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_collect_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setTitle(R.string.issue_collect_detail);
        long topicCollectId = getIntent().getLongExtra("topicCollectId", 0);
        // Defaults to false, so a caller that omits the flag gets the non-admin view without the
        // fragment.
        boolean isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicCollectDetail(topicCollectId), result -> {
            // The title and time ids come from another module's R class, so those ids must be
            // present in this layout; an empty or null remark shows placeholder text instead of a
            // blank line.
            TopicCollectDetail detail = result.first;
            ((TextView) findViewById(com.belrebex.hwm.R.id.tv_title)).setText(detail.getMeetingTitle());
            ((TextView) findViewById(com.belrebex.hwm.R.id.tv_time)).setText(IssueUtils.getTime(detail.getMeetingTime()));
            ((TextView) findViewById(R.id.tv_convener)).setText(IssueUtils.getUserName(detail.getConvener()));
            ((TextView) findViewById(R.id.tv_remark)).setText(TextUtils.isEmpty(detail.getRemark()) ? "无" : detail.getRemark());
            if (isAdmin) {
                // commitAllowingStateLoss lets the fragment be added even if the response arrives
                // after the activity saved its state, at the cost of that change possibly being
                // lost on restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, CollectUnDoneFragment.newInstance(topicCollectId, detail.getUndoneDepts()))
                        .commitAllowingStateLoss();
            }
        });
    }
}
