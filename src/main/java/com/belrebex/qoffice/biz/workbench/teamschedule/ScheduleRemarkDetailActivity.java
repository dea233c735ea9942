/*
 * Shows one team schedule remark: its content, the leaders it covers and, for users linked to the
 * remark, a top-right menu to edit or delete it. The remark arrives as a Serializable extra, and
 * initView fills the views and works out the current user's role from the creator, the team's
 * secretaries and the team's members. Choosing edit opens CreateScheduleRemarkActivity; its
 * RESULT_OK returns the updated remark, and initView runs again. Choosing delete goes through the
 * team schedule manager and finishes with RESULT_OK. Back also returns RESULT_OK once an edit has
 * happened, which tells the caller to refresh.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.MemberGridAdapter;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRemarkDetailActivity extends SwipeBackActivity {
    /**
     * One extra key serves both the incoming remark and the updated remark returned by the edit
     * screen.
     */
    public static final String DATA = "TeamRemarkVo";
    @BindView(R.id.back)
    FontIcon back;
    @BindView(com.belrebex.mail.R.id.more)
    FontIcon more;
    @BindView(com.belrebex.uban.R.id.leader_members_tv)
    TextView  leaderMembersTv;
    @BindView(com.belrebex.uban.R.id.leader_members_gridview)
    NoScrollGridView leaderMembersGridview;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private MemberGridAdapter leadersGridAdapter;

    private TeamRemarkVo remarkVo;
    private int role;
    /**
     * Values assigned to role in initView: 1 for the creator, 2 for a secretary, 3 for a member.
     */
    public static final int create = 1;
    public static final int secretary = 2;
    public static final int member = 3;

    /**
     * The popup is built over this same list, so showPopupWindow clears and refills it in place
     * each time.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    private TopRightPopupView popupWindow;

    public static final int REQUEST_CODE_EDIT = 1001;

    /**
     * Set after a successful edit so that back reports RESULT_OK to the caller.
     */
    private boolean isModify = false;

    public static void startActivity(Activity context, TeamRemarkVo vo, int requestCode) {
        Intent intent = new Intent(context, ScheduleRemarkDetailActivity.class);
        // Read back in onCreate with getSerializableExtra under the DATA key.
        intent.putExtra(DATA, vo);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the bound views exist.
        setContentView(com.belrebex.uban.R.layout.activity_schedule_remind_detail);
        ButterKnife.bind(this);
        remarkVo = (TeamRemarkVo) getIntent().getSerializableExtra(DATA);
        initView();
    }
    private void initView(){
        // A new adapter is created on every initView call, including the call after an edit
        // returns.
        leadersGridAdapter = new MemberGridAdapter(this);
        leaderMembersGridview.setAdapter(leadersGridAdapter);

        leaderMembersGridview.setOnItemClickListener((adapterView, view, i, l) -> {
            MemberVo memberVo = leadersGridAdapter.getItem(i);
            if (memberVo != null) {
                PersonDetailActivity.startActivity(this, memberVo.getName(),
                        memberVo.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });
        // When the remark covers everyone, a fixed label replaces the count and the grid is
        // hidden. Otherwise the label shows the number of leaders and the grid lists them.
        if(WbUtils.isAllIn(remarkVo)){
            leaderMembersTv.setText(getString(com.belrebex.uban.R.string.team_schedule_leaders_all));
            leaderMembersGridview.setVisibility(View.GONE);
        }else{
            List<MemberVo> memberList  = remarkVo.getLeaders();
            leaderMembersTv.setText(getString(com.belrebex.uban.R.string.team_schedule_leaders_num, memberList.size()));
            leadersGridAdapter.notifyDataSetChanged(memberList);
            leaderMembersGridview.setVisibility(View.VISIBLE);
        }
        contentTv.setText(remarkVo.getContent());
        // A long press copies the shown content if it is not empty. It returns false, so the event
        // is not consumed.
        contentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               String copyString = contentTv.getText().toString();
                if (!TextUtils.isEmpty(copyString)) {
                    CommandUtils.copyText(copyString);
                    ToastUtil.show(ScheduleRemarkDetailActivity.this, com.belrebex.uban.R.string.copy_remark_content);
                }
                return false;
            }
        });
        // The team details are looked up by the remark's team id and are used only for the
        // secretary and member checks below.
        TeamMemberDetailVo memberDetailVo = WbUtils.getTeamInfo(remarkVo.getTeamId());
        // Holds only the current user's id and is compared against the creator and the team's
        // lists.
        MemberVo myVo = new MemberVo();
        myVo.setUid(AccountManager.getInstance().getUserId());

        // The checks run in order, creator, then secretary, then member, and the first match sets
        // the role. Every match shows the menu; a user who matches none gets no menu.
        if(remarkVo.getCreator().equals(myVo)){
             role = create;
            more.setVisibility(View.VISIBLE);
        }else{
            if(memberDetailVo.getSecretarys().contains(myVo)){
                role = secretary;
                more.setVisibility(View.VISIBLE);
            }else{
                if(memberDetailVo.getMembers().contains(myVo)){
                    role = member;
                    more.setVisibility(View.VISIBLE);
                }else{
                    more.setVisibility(View.GONE);
                }
            }

        }
    }


    public void initPopupWindow() {
        // The popup is created once and then reused. Its listener picks the action by comparing
        // entry text with the same strings added in showPopupWindow.
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, view -> {
                // The clicked view's tag holds the index into popupList.
                int pos = (int) view.getTag();
                String text = popupList.get(pos).text;
                if (text.equals(getString(com.belrebex.uban.R.string.edit_meetinvite))) {
                    CreateScheduleRemarkActivity.startActivity(this,remarkVo, REQUEST_CODE_EDIT);
                } else if (text.equals(getString(R.string.delete))) {
                    showDeleteDialog();
                }

                // The popup closes after any item is chosen, including delete, whose dialog stays
                // open.
                hidePopupWindow();
            });
        }
    }

    private void showDeleteDialog(){
        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        tv.setText(getText(com.belrebex.uban.R.string.dialog_delete_team_remark));
        // The dialog's callback runs delete only when the user confirms.
        CommonDialog comformDialog = new CommonDialog(this, () -> delete());
        comformDialog.setView(tv);
        comformDialog.show();
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * 右上角菜单弹窗
     */
    private void showPopupWindow(View view) {
        // Cleared first so reopening the menu does not add the entries twice.
        popupList.clear();
        popupList.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.uban.R.string.edit_meetinvite)));
        popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        initPopupWindow();
        popupWindow.showPopWindow(view, this);
    }


    /**
     * Tapping more toggles the menu: it closes if showing, otherwise it is filled and shown
     * anchored to the more icon.
     */
    private void showPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(more);
        }


    }

    private void delete(){
        // On completion, the caller receives RESULT_OK and this screen closes. On failure,
        // ErrorCodeUtil supplies the message that is shown as a toast.
        ServiceManager.getInstance().getTeamScheduleManager().delTeamRemark(remarkVo.getRemarkId(), remarkVo.getTeamId())
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorCodeUtil.handleTeamSchedule(throwable, (code, errstr) -> {
                            hideProgressDialog();
                            toast(errstr);
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as an edit result whose data carries the updated remark under
        // DATA.
        if (resultCode == RESULT_OK) {
            //编辑事件回执
            remarkVo = (TeamRemarkVo) data.getSerializableExtra(DATA);
            initView();

            // Remembered so that leaving through back signals a change to the caller.
            isModify = true;
        }
    }

    @Override
    @OnClick({R.id.back, com.belrebex.mail.R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back reports RESULT_OK only after an edit; otherwise the screen just finishes.
                if (isModify) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case com.belrebex.mail.R.id.more:
                showPop();
                break;
            default:
                break;
        }
    }
}
