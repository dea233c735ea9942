/*
 * Gathers the fields of a new topic-collection request into one TopicCollectCreateInfo and submits
 * it. onCreate stamps the current user as creator. The time picker, the person picker and the
 * department picker each write their part of mCreateInfo as their results come back. createCollect
 * then checks the title and departments, adds the trimmed remark and sends the request. On success
 * it returns RESULT_OK to its caller and closes.
 */
package com.belrebex.qoffice.biz.issue.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IssueCollectAddActivity extends AppBaseActivity {

    public static final int REQUEST_CODE_SPONSOR = 1001;
    public static final int REQUEST_CODE_DEPT = 1002;
    /**
     * Upper bound handed to the department picker for how many departments may be chosen.
     */
    public static final int MAX_DEPT_COUNT = 1000;

    private long mOrgId;
    /**
     * A single draft object, edited in place by every picker callback and sent as a whole on
     * submit.
     */
    private TopicCollectCreateInfo mCreateInfo = new TopicCollectCreateInfo();

    /**
     * Started for a result, so the caller learns of a successful save through reqCode.
     */
    public static void startActivity(Activity context, int reqCode) {
        Intent intent = new Intent(context, IssueCollectAddActivity.class);
        context.startActivityForResult(intent, reqCode);

    }

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_collect_dept)
    TextView tvCollectDept;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_collect_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOrgId = AccountManager.getInstance().getCurrentOrgId();
        MeetingTopicCommonUser creator = new MeetingTopicCommonUser();
        creator.setUid(AccountManager.getInstance().getUserId());
        creator.setName(AccountManager.getInstance().getName());
        mCreateInfo.setCreator(creator);

        initBack();
    }

    @OnClick({R.id.rl_time, R.id.rl_sponsor, R.id.rl_collect_dept, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                selectMeetTime();
                break;
            case R.id.rl_sponsor:
                //选择议题申报的发起人
                SelectPersonActivity.startOrgActivityForResult(this, mOrgId, 1, 1,
                        0, 1, REQUEST_CODE_SPONSOR);
                break;
            case R.id.rl_collect_dept:
                //选择收集的部门
                ArrayList<IBranchVo> branchVos = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(mCreateInfo.getCollectDepts())) {
                    for (MeetingTopicCommonDept dept : mCreateInfo.getCollectDepts()) {
                        BranchVo branchVo = new BranchVo();
                        branchVo.setOrgId(mOrgId);
                        branchVo.setDepartmentId(dept.getId());
                        branchVo.setName(dept.getName());
                        branchVos.add(branchVo);
                    }
                }
                SelectDepartActivity.startActivity(this, mOrgId, branchVos, MAX_DEPT_COUNT, REQUEST_CODE_DEPT);
                break;
            case R.id.btn_submit:
                createCollect();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_SPONSOR:
                // An empty result clears both the label and the convener. Otherwise only the first
                // user is used, and it is copied into the existing convener object.
                ArrayList<UserVo> users = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isEmpty(users)) {
                    tvSponsor.setText("");
                    mCreateInfo.setConvener(new MeetingTopicCommonUser());
                } else {
                    UserVo userVo = users.get(0);
                    tvSponsor.setText(userVo.getName());
                    MeetingTopicCommonUser convener = mCreateInfo.getConvener();
                    convener.setName(userVo.getName());
                    convener.setUid(userVo.getUid());
                }
                break;
            case REQUEST_CODE_DEPT:
                // The department picker returns its choice under the same "userList" key that the
                // person picker uses.
                List<BranchVo> deptList = (List<BranchVo>) IntentWrapper.getExtra(data, "userList");
                if (CollectionsUtil.isEmpty(deptList)) {
                    tvCollectDept.setText("");
                    mCreateInfo.setCollectDepts(new ArrayList<>());
                } else {
                    // Builds a comma-separated label: departments A and B give "A,B,", and the
                    // trailing comma is then removed to yield "A,B".
                    StringBuilder sb = new StringBuilder();
                    ArrayList<MeetingTopicCommonDept> depts = new ArrayList<>();
                    for (BranchVo branchVo : deptList) {
                        sb.append(branchVo.getName()).append(",");

                        MeetingTopicCommonDept dept = new MeetingTopicCommonDept();
                        dept.setName(branchVo.getName());
                        dept.setId(branchVo.getDepartmentId());
                        depts.add(dept);
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    tvCollectDept.setText(sb.toString());
                    // Replaces the previous department list rather than merging with it.
                    mCreateInfo.setCollectDepts(depts);
                }
                break;
        }
    }

    private void selectMeetTime() {
        // Runs when a time is picked. A time already in the past shows a toast and leaves both
        // mCreateInfo and the label unchanged.
        TimePickerDialog pickerDialog = new TimePickerDialog(this, value -> {
            long time = TimeUtils.timeToMinute(value);
            if(TimeUtil2.isOverdueRealTime(time)){
                showToast(getString(com.belrebex.hwm.R.string.begin_time_overdue));
                return;
            }
            mCreateInfo.setMeetingTime(time);
            tvTime.setText(value);
        });
        // A meeting time of 0 means none has been picked yet, so the dialog opens at the default
        // reminder time instead.
        long selectTime = mCreateInfo.getMeetingTime();
        if (selectTime == 0) {
            selectTime = TimeUtils.getDefaultRemindTime();
        }
        pickerDialog.show();
        pickerDialog.setSelectedTime(selectTime);
    }

    private void createCollect() {
        // Only the title and the department list are required here; the time, convener and remark
        // are sent as they stand.
        String name = edtName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtil.show(this, "会议名称不能为空");
            return;
        }
        // The title is stored before the department check, so a failed check still leaves it in
        // mCreateInfo.
        mCreateInfo.setMeetingTitle(name);

        if(CollectionsUtil.isEmpty(mCreateInfo.getCollectDepts())){
            ToastUtil.show(this, "议题收集内设机构不能为空");
            return;
        }
        mCreateInfo.setRemark(edtRemark.getText().toString().trim());

        // On success, RESULT_OK lets a caller such as IssueCollectActivity reload its lists.
        addApi(MeetingTopicApiWrapper.getInstance().createMeetingTopicCollect(mOrgId, mCreateInfo), o->{
            ToastUtil.show(this, "保存成功");
            setResult(RESULT_OK);
            finish();
        });
    }
}
