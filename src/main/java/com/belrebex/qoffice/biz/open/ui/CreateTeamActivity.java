/*
 * Collects a team name, an area, an industry and a member list, enables the create button only
 * when all four are filled, and sends them as an OrgTeamInfo to CreateTeamPresenter. Area,
 * industry and members come back from picker activities through onActivityResult, which stores
 * each value and then re-runs checkCreateTeam; typing in the name field re-runs the same check.
 * Area and industry results arrive as "label,value" strings: the label is shown and the value is
 * kept for the request. The presenter answers through showData, where -1 means failure and any
 * other id opens a result web page, closes this screen and posts a CreateTeamEvent.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.CreateTeamEvent;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.TeamMemberInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.TreeMap;

public class CreateTeamActivity extends SwipeBackActivity<CreateTeamPresenter> implements CreateTeamView {
    @BindView(R.id.edt_team_name)
    EditText mEdtTeamName;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.txt_industry)
    TextView mTxtIndustry;
    @BindView(R.id.smv_member)
    SelectMemberView mSelectMemberView;
    @BindView(R.id.btn_create_team)
    Button mBtnCreateTeam;
    /**
     * Hold the value part of the picker results, the second comma field, not the shown label; both
     * stay null until a pick succeeds, which keeps the create button disabled.
     */
    private String mArea, mIndustry;
    /**
     * Request codes that tell onActivityResult which picker returned; the three must stay
     * distinct.
     */
    private final static int REQUEST_PICK_AREA_CODE = 101;
    private final static int REQUEST_PICK_INDUSTRY_CODE = 102;
    private final static int REQUEST_PICK_MEMBER_CODE = 103;


    /**
     * Entry point; when CommonUtils.isCaiyun() is true and the account's isZjMobile() is false it
     * only shows a toast and the screen is not opened.
     */
    public static void startActivity(Context context) {
        if(CommonUtils.isCaiyun() && !AccountManager.getInstance().isZjMobile()){
            ToastUtil.show(context,context.getString(com.belrebex.hwm.R.string.create_team_invalid));
            return;
        }

        Intent intent = new Intent(context, CreateTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        // The views used below are read right after this call, so super.onCreate must already have
        // set up the layout from provideLayout() and bound the @BindView fields.
        super.onCreate(savedInstanceState);
        initBack();
        final CreateTeamActivity activity = this;
        // With nothing selected yet this opens SelectPersonActivity; otherwise it opens
        // SelectReceiverActivity with the current selection passed in. Both report back under
        // REQUEST_PICK_MEMBER_CODE.
        mSelectMemberView.setMyOnClickListener(v -> {
            if (CollectionsUtil.isEmpty(activity.mSelectMemberView.getSelectMember())) {
                SelectPersonActivity.startCommonActivityForResult(activity, 2, 19, 1, 53, REQUEST_PICK_MEMBER_CODE);
            } else {
                SelectReceiverActivity.startCommonActivityForResult(activity, 2, 19, 1, 53, activity.mSelectMemberView.getSelectMember(), REQUEST_PICK_MEMBER_CODE);
            }
        });

        mEdtTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks on every keystroke so the button follows the name field; a name of
                // only spaces counts as empty because checkCreateTeam trims it.
                checkCreateTeam();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The click goes to createTeam, which applies its own member-count check on top of the
        // button state.
        setOnClickListener(mBtnCreateTeam,v->{
            activity.createTeam();
        });
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_create_team;
    }

    @Override
    public CreateTeamPresenter createPresenter() {
        return new CreateTeamPresenter();
    }

    /**
     * Both rows share this handler; the clicked view's id picks which picker starts, each with its
     * own request code.
     */
    @OnClick({R.id.ll_select_area, R.id.ll_select_industry})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                PickAreaActivity.startActivity(this, REQUEST_PICK_AREA_CODE);
                break;
            case R.id.ll_select_industry:
                PickIndustryActivity.startActivity(this, REQUEST_PICK_INDUSTRY_CODE);
                break;
        }
    }

    /**
     * Builds the request from the current screen state. At least two members are required: with
     * one selected, the toast gets 2 - 1 = 1 as its format argument, and nothing is sent.
     */
    private void createTeam() {
        DataClick.onEvent(EventConstant.creatpage_creatbutton_click);
        if (mSelectMemberView.getSelectMember().size() < 2) {
            ToastUtil.show(this,getString(com.belrebex.hwm.R.string.create_member_count_error,2 - mSelectMemberView.getSelectMember().size()));
            return;
        }
        OrgTeamInfo orgTeamInfo = new OrgTeamInfo();
        orgTeamInfo.setCity(mArea);
        orgTeamInfo.setEnterprise(mIndustry);
        orgTeamInfo.setMobile(AccountManager.getInstance().getPhone());
        orgTeamInfo.setTeamName(mEdtTeamName.getText().toString().trim());

        // Members are keyed by mobile in a TreeMap, so entries are ordered by mobile, and two
        // users with the same mobile collapse into one, with the later one kept.
        TreeMap<String, TeamMemberInfo> memberInfoMap = new TreeMap<>();
        for (UserVo info : mSelectMemberView.getSelectMember()) {
            TeamMemberInfo teamMemberInfo = new TeamMemberInfo();
            teamMemberInfo.setMobile(info.mobile);
            teamMemberInfo.setName(info.name);
            memberInfoMap.put(info.mobile, teamMemberInfo);
        }
        orgTeamInfo.setMembers(memberInfoMap);
        // The result comes back asynchronously through showData; the event logged below fires as
        // soon as the request is sent, not on success.
        getPresenter().createTeam(orgTeamInfo);
        DataClick.onEvent(EventConstant.creatpage_teamname_input);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than RESULT_OK, leaves the stored values and the
        // button unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_AREA_CODE:
                    // Expects "label,value": for example, "A,12" shows "A" and stores "12". A
                    // string that splits into any other count keeps the previous area, though the
                    // event is still logged.
                    String[] area = data.getStringExtra(PickAreaActivity.AREA_INFO).split(",");
                    if (area.length == 2) {
                        mArea = area[1];
                        mTxtArea.setText(area[0]);
                    }
                    DataClick.onEvent(EventConstant.creatpage_tameregion_choose);
                    break;
                case REQUEST_PICK_INDUSTRY_CODE:
                    // Same "label,value" format, read from the "selectIndustry" extra.
                    String[] industry = data.getStringExtra("selectIndustry").split(",");
                    if (industry.length == 2) {
                        mIndustry = industry[1];
                        mTxtIndustry.setText(industry[0]);
                    }
                    DataClick.onEvent(EventConstant.creatpage_industry_choose);
                    break;
                case REQUEST_PICK_MEMBER_CODE:
                    // Replaces the whole selection with the returned list rather than merging it
                    // into the current one.
                    ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    mSelectMemberView.setSelectMember(userList);
                    DataClick.onEvent(EventConstant.creatpage_teammembers_add);
                    break;
            }
            // Runs after every successful pick so the button reflects the new state.
            checkCreateTeam();
        }
    }

    /**
     * Enables the button only when area, industry, trimmed name and member list are all non-empty.
     * It does not check the two-member minimum, which createTeam enforces at click time.
     */
    private void checkCreateTeam() {
        String teamName = mEdtTeamName.getText().toString().trim();
        if (TextUtils.isEmpty(mArea) || TextUtils.isEmpty(mIndustry) || TextUtils.isEmpty(teamName) || CollectionsUtil.isEmpty(mSelectMemberView.getSelectMember())) {
            mBtnCreateTeam.setEnabled(false);
        } else {
            mBtnCreateTeam.setEnabled(true);
        }
    }

    @Override
    public void showData(long orgId) {

        // -1 is the failure value the presenter sends for errors. Any other id opens the success
        // page for that org, closes this screen and notifies EventBus subscribers.
        if (orgId != -1) {
            CommonWebViewActivity.startActivity(this,"https://teamadmin.example/htmls/createorg/success.html",orgId);
            finish();
            EventBus.getDefault().post(new CreateTeamEvent());

        } else {
            ToastUtil.show(this, getString(com.belrebex.hwm.R.string.create_team_error));
        }
    }
}
