/*
 * Lets a user file a meeting-topic application for one collection round. It loads the meeting
 * title, time, convener and topic list for the topic id it was given, lets the user edit them, and
 * sends them in one create request. mCreateInfo is the record that onCreate, the time picker, the
 * convener result and submit all write into. mTopicDetails holds the topics shown in
 * llIssueContainer and is copied into the record only at submit. The convener and any added topics
 * come back through onActivityResult under the two request codes.
 */
package com.belrebex.qoffice.biz.issue.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForMeetingInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.issue.collect.select.IssueSelectActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.utils.IssueUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IssueApplyActivity extends AppBaseActivity<Presenter> {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_convener)
    TextView tvConvener;
    @BindView(R.id.ll_issue_container)
    LinearLayout llIssueContainer;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    /**
     * These request codes tell the two result screens apart in onActivityResult.
     */
    public static final int REQUEST_CODE_CONVENER = 1001;
    public static final int REQUEST_CODE_ADD_ISSUE = 1002;

    private long mOrgId;
    private TopicApplyCreateInfo mCreateInfo;
    /**
     * Starts out empty, so the duplicate check and submit still work if the load never answers.
     */
    private ArrayList<MeetingTopicDetail> mTopicDetails = new ArrayList<>();

    /**
     * The topic id is passed as a long extra. onCreate treats a missing or zero id as an error and
     * closes the screen.
     */
    public static void startActivity(Context context, long topicId) {
        Intent intent = new Intent(context, IssueApplyActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }


    @Override
    public int provideLayout() {
        return R.layout.activity_issue_apply;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mOrgId = AccountManager.getInstance().getCurrentOrgId();
        // The creator is set from the signed-in account before anything loads, so it is on the
        // record even if the load fails.
        mCreateInfo = new TopicApplyCreateInfo();
        MeetingTopicCommonUser user = new MeetingTopicCommonUser();
        user.setName(AccountManager.getInstance().getName());
        user.setUid(AccountManager.getInstance().getUserId());
        mCreateInfo.setCreator(user);

        long topicId = getIntent().getLongExtra("topicId", 0);
        // 0 is the default when the extra is absent, so both a missing id and an id of 0 show the
        // error toast and close the screen.
        if (topicId == 0) {
            ToastUtil.show(this, "系统错误，请重试");
            finish();
            return;
        }


        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicCollectForMeeting(topicId), data -> {

            TopicCollectForMeetingInfo meetingInfo = data.first;
            edtName.setText(meetingInfo.getMeetingTitle());
            // A time of 0 means none is set. The label keeps its layout text and the record is
            // left unchanged, so the picker later opens at the default remind time.
            if (meetingInfo.getMeetingTime() != 0) {
                tvTime.setText(TimeUtils.formatToMinute2(meetingInfo.getMeetingTime()));
                mCreateInfo.setMeetingTime(meetingInfo.getMeetingTime());
            }

            // The label falls back to the placeholder when there is no convener or the convener
            // has no name. The convener is copied into the record only when it has a uid, so a
            // name without a uid is shown but not put on the record.
            tvConvener.setText(meetingInfo.getConvener() == null || TextUtils.isEmpty(meetingInfo.getConvener().getName()) ? "请选择" : meetingInfo.getConvener().getName());
            if (meetingInfo.getConvener() != null && !TextUtils.isEmpty(meetingInfo.getConvener().getUid())) {
                MeetingTopicCommonUser commonUser = new MeetingTopicCommonUser();
                commonUser.setName(meetingInfo.getConvener().getName());
                commonUser.setUid(meetingInfo.getConvener().getUid());
                mCreateInfo.setConvener(commonUser);
            }

            mTopicDetails = meetingInfo.getTopicInfos();
            // A null list becomes an empty one, so the duplicate loop and submit need no null
            // checks.
            if (mTopicDetails == null) {
                mTopicDetails = new ArrayList<>();
            }
            addIssueItem(mTopicDetails);
        });


    }


    /**
     * Rebuilds every row from the given list, so it runs after each load and after each add. An
     * empty or null list just leaves the container cleared.
     */
    private void addIssueItem(List<MeetingTopicDetail> issues) {
        llIssueContainer.removeAllViews();
        if (CollectionsUtil.isEmpty(issues)) {
            return;
        }
        for (MeetingTopicDetail issue : issues) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_issue_apply, llIssueContainer, false);
            TextView tvTitle = item.findViewById(com.belrebex.hwm.R.id.tv_title);
            tvTitle.setText(issue.getTopicTitle());
            TextView tvReporter = item.findViewById(R.id.tv_reporter);
            tvReporter.setText(issue.getReporter() == null ? "" : issue.getReporter().getName());
            TextView tvDept = item.findViewById(R.id.tv_dept);
            tvDept.setText(issue.getCreatorDept() == null ? "" : issue.getCreatorDept().getName());
            item.setTag(issue);
            llIssueContainer.addView(item);
            // Delete removes only this row's view and drops its topic from mTopicDetails; the
            // other rows are not rebuilt.
            item.findViewById(R.id.fi_delete).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    //此处可以删除指定的议题
                    llIssueContainer.removeView(item);
                    IssueUtils.deleteTopic(mTopicDetails, issue);
                }
            });

        }
    }

    @OnClick({R.id.ll_add_issue, R.id.btn_submit, R.id.rl_convener, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_issue:
                //添加议题

                IssueSelectActivity.startActivity(this, REQUEST_CODE_ADD_ISSUE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            // Opens the person picker for the current organization. The chosen user comes back
            // under REQUEST_CODE_CONVENER.
            case R.id.rl_convener:
                //选择召集人

                SelectPersonActivity.startOrgActivityForResult(this, mOrgId, 1, 1, 0, 1, REQUEST_CODE_CONVENER);
                break;
            case R.id.rl_time:
                selectMeetTime();
                break;
        }
    }

    /**
     * Only the title is required. An empty remark leaves any remark already on the record, and
     * time and convener are sent as they currently stand.
     */
    private void submit() {
        String title = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, "会议名称不能为空");
            return;
        }
        mCreateInfo.setMeetingTitle(title);
        String remark = edtRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            mCreateInfo.setRemark(remark);
        }
        // A new list is handed over, so later edits to mTopicDetails do not change the list held
        // by the record.
        mCreateInfo.setTopicInfos(new ArrayList<>(mTopicDetails));
        // The screen closes only inside the success callback.
        addApi(MeetingTopicApiWrapper.getInstance().createMeetingTopicApply(mOrgId, mCreateInfo), data -> {
            ToastUtil.show(this, "提交成功");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before data is read, so data is only read when the result
        // is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CONVENER) {

            ArrayList<UserVo> userVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            // An empty pick clears the label and puts a blank convener on the record, not null.
            if (CollectionsUtil.isEmpty(userVos)) {
                tvConvener.setText("");
                mCreateInfo.setConvener(new MeetingTopicCommonUser());
            } else {
                UserVo userVo = userVos.get(0);
                tvConvener.setText(userVo.getName());
                // If the record already has a convener, that object is updated in place.
                MeetingTopicCommonUser commonUser = mCreateInfo.getConvener();
                if (commonUser == null) {
                    commonUser = new MeetingTopicCommonUser();
                    mCreateInfo.setConvener(commonUser);
                }
                commonUser.setName(userVo.getName());
                commonUser.setUid(userVo.getUid());
            }
        } else if (requestCode == REQUEST_CODE_ADD_ISSUE) {

            //过滤重复的(按议题id)
            List<MeetingTopicDetail> extra = (List<MeetingTopicDetail>) IntentWrapper.getExtra(data, "selects");
            if (CollectionsUtil.isNotEmpty(extra)) {

                for (MeetingTopicDetail detail : extra) {
                    // Duplicate check by topic id, as IssueUtils.deleteTopic removes them; topics
                    // already in the list are skipped.
                    boolean shown = false;
                    // Every existing topic is compared, with no early exit. For example, with ids
                    // [5, 7] shown and picks [7, 9], only 9 is appended. A pick repeated within
                    // the same result is also skipped, because earlier picks are already in the
                    // list being checked.
                    for (MeetingTopicDetail topic : mTopicDetails) {
                        shown |= topic.getMeetingTopicId() == detail.getMeetingTopicId();
                    }
                    if (!shown) {
                        mTopicDetails.add(detail);
                    }
                }
                // The rows are rebuilt only when the result carried at least one pick.
                addIssueItem(mTopicDetails);
            }


        }
    }

    /**
     * Opens a time picker set to the record's time, or to the default remind time when that is 0.
     * A time already past is refused with a toast and changes neither the record nor the label.
     */
    private void selectMeetTime() {
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(this, time -> {
            // The chosen text is converted to a minute timestamp. The record stores that number,
            // while the label shows the picker's text.
            long start = TimeUtils.timeToMinute(time);
            if (TimeUtil2.isOverdueRealTime(start)) {
                showToast(getString(com.belrebex.hwm.R.string.begin_time_overdue));
                return;
            }
            mCreateInfo.setMeetingTime(start);
            tvTime.setText(time);
        });

        long startTime = mCreateInfo.getMeetingTime();
        mTimePickerDialog.setSelectedTime(startTime == 0 ? TimeUtils.getDefaultRemindTime() : startTime);
        mTimePickerDialog.show();
    }


}
