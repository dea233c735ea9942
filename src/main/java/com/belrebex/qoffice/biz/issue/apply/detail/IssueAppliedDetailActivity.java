/*
 * Shows one topic application. onCreate reads the id from the "topicApplyId" extra and requests
 * the detail through the meeting-topic API wrapper. When the callback delivers the detail, it
 * fills the header text views and builds two tabs. Topics are split by status into a passed list
 * and a list of all others, and each list gets its own fragment, with its count in the tab title.
 * All view updates happen inside the callback, so the views keep their layout defaults until the
 * request returns.
 */
package com.belrebex.qoffice.biz.issue.apply.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyStepInfo;
import com.belrebex.qoffice.biz.issue.apply.fragment.ApplyNotPassedFragment;
import com.belrebex.qoffice.biz.issue.apply.fragment.ApplyPassedFragment;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.qoffice.widget.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueAppliedDetailActivity extends AppBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(com.belrebex.uban.R.id.tv_time)
    TextView tvTime;
    @BindView(com.belrebex.uban.R.id.tv_convener)
    TextView tvConvener;
    @BindView(com.belrebex.uban.R.id.tv_secretary)
    TextView tvSecretary;
    @BindView(com.belrebex.uban.R.id.tv_remark)
    TextView tvRemark;
    @BindView(com.belrebex.uban.R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.belrebex.uban.R.id.vp_container)
    ViewPager vpContainer;

    /**
     * Null until the callback's processData runs.
     */
    private TopicApplyDetail mApplyDetail;

    public static void startActivity(Context context, long applyId) {
        Intent intent = new Intent(context, IssueAppliedDetailActivity.class);
        intent.putExtra("topicApplyId", applyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // A missing extra yields id 0, which is still sent in the request.
        long applyId = getIntent().getLongExtra("topicApplyId", 0);
        // The result is a pair whose first element is the detail; the second element is not read
        // here.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicApplyDetail(applyId), new BaseRxPresenter.Callback<Pair<TopicApplyDetail, MutableString>>() {
            @Override
            public void processData(Pair<TopicApplyDetail, MutableString> applyDetailPair) {
                mApplyDetail = applyDetailPair.first;

                tvName.setText(mApplyDetail.getMeetingTitle());
                tvTime.setText(IssueUtils.getTime(mApplyDetail.getMeetingTime()));

                MeetingTopicCommonUser user = mApplyDetail.getConvener();
                // The placeholders differ per field: a missing convener or blank name shows "-", a
                // missing creator shows an empty string, and a blank remark shows "无".
                tvConvener.setText(user == null || TextUtils.isEmpty(user.getName()) ? "-" : user.getName());
                tvSecretary.setText(mApplyDetail.getCreator() == null ? ""
                        : mApplyDetail.getCreator().getName());
                tvRemark.setText(TextUtils.isEmpty(mApplyDetail.getRemark()) ? "无" : mApplyDetail.getRemark());

                ArrayList<TopicApplyStepInfo> applyStepInfos = mApplyDetail.getApplyStepInfos();
                // Opinion starts at the placeholder and is replaced by the comment of the first
                // step whose user type is 1. The break stops later matching steps from overriding
                // it; if no step matches, the placeholder stays.
                tvOpinion.setText("无");
                for (TopicApplyStepInfo applyStepInfo : applyStepInfos) {
                    // 获取核准人的评价
                    if (applyStepInfo.getUserType() == 1) {
                        tvOpinion.setText(applyStepInfo.getOperInfo().getComment());
                        break;
                    }
                }
                ArrayList<MeetingTopicDetail> topicDetails = mApplyDetail.getTopicInfos();

                List<MeetingTopicDetail> passedList = new ArrayList<>();
                List<MeetingTopicDetail> notPassedList = new ArrayList<>();
                // Only status 20 counts as passed; every other status goes into the not-passed
                // list.
                for (MeetingTopicDetail detail : topicDetails) {
                    if (detail.getTopicStatus() == 20) {
                        passedList.add(detail);
                    } else {
                        notPassedList.add(detail);
                    }
                }

                int size1 = passedList.size();
                int size2 = notPassedList.size();
                // The counts become part of the titles: for example, 3 passed and 2 other topics
                // give "已通过 3" and "未通过 2".
                String title1 = "已通过 " + size1;
                String title2 = "未通过 " + size2;
                List<String> titleList = new ArrayList<>();
                titleList.add(title1);
                titleList.add(title2);

                // Only the passed fragment also receives the meeting time and title.
                ApplyPassedFragment passedFragment = ApplyPassedFragment.newInstance(passedList, mApplyDetail.getMeetingTime(), mApplyDetail.getMeetingTitle());
                ApplyNotPassedFragment notPassedFragment = ApplyNotPassedFragment.newInstance(notPassedList);
                List<Fragment> fragmentList = new ArrayList<>();
                // Fragment order must match the title order above, passed first.
                fragmentList.add(passedFragment);
                fragmentList.add(notPassedFragment);

                tabLayout.setupWithViewPager(vpContainer);
                TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragmentList);
                vpContainer.setAdapter(adapter);
            }
        });
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_issue_applied_detail;
    }
}
