/*
 * Builds a screen for creating a team. onCreate binds the views, creates the presenter and
 * preselects the signed-in user in the member picker. The picker opens a selection screen whose
 * result comes back through onActivityResult and replaces the selection. Tapping the right text
 * view validates the name and members and passes a TeamMemberDetailVo to the presenter. The
 * presenter answers through onCreateTeam, which either lists the members that blocked creation in
 * a dialog or returns RESULT_OK to the caller.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends SwipeBackActivity implements TeamScheduleContract.View {
    /**
     * Created in onCreate with this activity as its view, so the presenter's callbacks land in the
     * TeamScheduleContract.View methods below.
     */
    private TeamSchedulePresenter presenter;
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.team_name)
    EditText teamName;
    @BindView(R.id.add_member_view)
    SelectMemberView addMemberView;
    /**
     * Replaced with a new dialog on each showError(ArrayList) call.
     */
    private CommonDialog mDialog;

    /**
     * Request codes handed to the member picker and matched again in onActivityResult.
     */
    public static final int select_member = 1004;
    public static final int re_select_member = 1005;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateTeamActivity.class);
        context.startActivity(intent);
    }

    /**
     * Callers that need to know whether a team was created should use this variant, because
     * success is reported only through setResult(RESULT_OK).
     */
    public static void startActivityForResult(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CreateTeamActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_create_team);
        ButterKnife.bind(this);
        presenter = new TeamSchedulePresenter(this);
        // initView must run before setSelectMember and setCount so that the picker knows which
        // activity and request codes to use.
        addMemberView.initView(this, select_member, re_select_member);
        // Long.parseLong throws NumberFormatException if the stored user id is not numeric; the
        // catch then leaves the picker without the preset user instead of crashing the screen.
        try {
            ArrayList<UserVo> present = new ArrayList<>();
            UserVo userVo = new UserVo();
            userVo.setUid(Long.parseLong(AccountManager.getInstance().getUserId()));
            userVo.setName(AccountManager.getInstance().getName());
            present.add(userVo);
            addMemberView.setSelectMember(present);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The HUNAN app type gets a limit of 99 and every other app type gets 19.
        if (Constants.APP_TYPE != AppTypeEnum.HUNAN.value()) {
            addMemberView.setCount(19);
        } else {
            addMemberView.setCount(99);
        }
        // swallow the enter key so the team name stays on one line
        teamName.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the key press. IME actions that arrive with a null event
            // return false and keep their default handling.
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. Both request codes replace the whole selection with
        // the returned list rather than merging into it.
        if (resultCode == RESULT_OK) {
            ArrayList<UserVo> selectedList = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            if (requestCode == select_member) {
                addMemberView.setSelectMember(selectedList);
            } else if (requestCode == re_select_member) {
                addMemberView.setSelectMember(selectedList);
            }
        }
    }


    /**
     * Clicks on team_name and add_member_view also reach this method but match neither branch, so
     * they do nothing here.
     */
    @Override
    @OnClick({com.belrebex.hwm.R.id.back, R.id.right_tv, R.id.team_name, R.id.add_member_view})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.belrebex.hwm.R.id.back) {
            this.finish();

        } else if (id == R.id.right_tv) {//创建
            DataClick.onEvent(EventConstant.workbench_assistantview_launchteam_click);
            createTeam();
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: an empty name first, then an
     * empty selection. A request goes to the presenter only when both checks pass.
     */
    private void createTeam() {
        TeamMemberDetailVo vo = new TeamMemberDetailVo();
        String teamNameStr = teamName.getText().toString();
        if (StringUtils.isEmpty(teamNameStr)) {
            ToastUtil.show(this, R.string.teamremind_no_input_name);
            return;
        }
        vo.setTeamName(teamNameStr);
        // The creator is set separately from the members list. Its id comes from String.valueOf on
        // the account's user id.
        vo.setCreator(new MemberVo(String.valueOf(AccountManager.getInstance().getUserId()), AccountManager.getInstance().getName()));
        List<UserVo> selects = addMemberView.getSelectMember();
        ArrayList<MemberVo> memberVos = new ArrayList<>();
        // Each selected user becomes one MemberVo keyed by its uid as a string. For example, two
        // selected users produce a two-element members list.
        if (selects != null && selects.size() > 0) {
            for (UserVo userVo : selects) {
                memberVos.add(new MemberVo(String.valueOf(userVo.uid), userVo.getName()));
            }
            vo.setMembers(memberVos);
            presenter.createTeam(vo);
        } else {
            ToastUtil.show(this, R.string.teamremind_no_select_member);
            return;
        }
    }

    /**
     * Joins the names with the literal separator and puts none after the last one. For example,
     * members X and Y give "X，Y", and an empty list gives an empty name in the message.
     */
    private void showError(ArrayList<MemberVo> errorMembers) {
        CommonDialog.onConfirmListener confirmListener = new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {

            }
        };
        mDialog = new CommonDialog(this, confirmListener);
        String name = "";
        for (int i = 0; i < errorMembers.size(); i++) {
            if (i == errorMembers.size() - 1) {
                name = name + errorMembers.get(i).getName();
            } else {
                name = name + errorMembers.get(i).getName() + "，";
            }
        }
        // The dialog cannot be cancelled, so the user must tap the confirm button to close it.
        mDialog.setNoCancel();
        mDialog.setConfirmText(getString(com.belrebex.hwm.R.string.i_know));
        mDialog.setTitle(getString(R.string.teamremind_create_team_error_title), getString(R.string.teamremind_can_not_create, name));
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * A non-empty list means creation was refused for those members, and the screen stays open. A
     * null or empty list counts as success.
     */
    @Override
    public void onCreateTeam(ArrayList<MemberVo> members) {
        if (members != null && members.size() > 0) {
            showError(members);
        } else {
            // RESULT_OK reaches only callers that used startActivityForResult.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onCreateOrModTeamSchedule(ConflictInfo conflictInfo) {

    }

    @Override
    public void finishActivity() {

    }
}
