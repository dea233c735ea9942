/*
 * Screen for writing a new day remark for the current team, or editing an existing one, and saving
 * it through the team schedule manager. The mode depends only on whether the intent carries a
 * TeamRemarkVo under ScheduleRemarkDetailActivity.DATA. If it does, the remark is edited and saved
 * with modTeamRemark. If not, a fresh remark is built for the showTime day and sent with
 * addTeamRemark. onCreate fills the text box, and save checks the text, sends the request and on
 * success returns the remark with RESULT_OK. Requests in flight are held in a CompositeDisposable
 * that onDestroy clears.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Writes a remark of the current team for a day, or edits one. A new remark is shown to the whole
 * team. The saved remark is returned under ScheduleRemarkDetailActivity.DATA.
 */
public class CreateScheduleRemarkActivity extends SwipeBackActivity {
    /**
     * Upper limit on the trimmed text, checked in save. For example, 500 characters pass and 501
     * are refused with a toast.
     */
    private static final int MAX_LENGTH = 500;

    private final CompositeDisposable mSubscription = new CompositeDisposable();
    /**
     * The remark being written or edited. In edit mode it is the object read from the intent, so
     * save fills in and returns that same instance.
     */
    private TeamRemarkVo mRemarkVo;
    /**
     * True when the intent carried a remark. It picks modTeamRemark over addTeamRemark and the
     * success text that save shows.
     */
    private boolean mEdit;
    private EditText mContentEt;

    /** Edits the given remark. */
    public static void startActivity(Activity context, TeamRemarkVo vo, int requestCode) {
        Intent intent = new Intent(context, CreateScheduleRemarkActivity.class);
        intent.putExtra(ScheduleRemarkDetailActivity.DATA, vo);
        context.startActivityForResult(intent, requestCode);
    }

    /** Writes a new remark shown on the day of showTime. */
    public static void startActivity(Activity context, long showTime, int requestCode) {
        Intent intent = new Intent(context, CreateScheduleRemarkActivity.class);
        // Only read when no remark is passed. Without this extra, onCreate falls back to the
        // current time.
        intent.putExtra("showTime", showTime);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule_remark);
        // The presence of this extra alone decides edit mode. A remark passed with empty content
        // is still edited, not created.
        mRemarkVo = (TeamRemarkVo) getIntent().getSerializableExtra(ScheduleRemarkDetailActivity.DATA);
        mEdit = mRemarkVo != null;
        if (!mEdit) {
            mRemarkVo = newRemark(getIntent().getLongExtra("showTime", System.currentTimeMillis()));
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.team_schedule_title);
        mContentEt = findViewById(R.id.content_et);
        mContentEt.setText(mRemarkVo.getContent());
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.save);
        rightTv.setOnClickListener(v -> save());
    }

    /**
     * Builds a blank remark owned by the logged-in user for the current team. When WbUtils knows
     * no current team, teamId and leaders stay unset. The leaders list is a new ArrayList copy of
     * the team's members, so later changes to it do not touch the team's own list.
     */
    private TeamRemarkVo newRemark(long showTime) {
        TeamRemarkVo vo = new TeamRemarkVo();
        vo.setShowTime(showTime);
        vo.setCreator(new MemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName()));
        TeamMemberDetailVo team = WbUtils.getCurrentTeamInfo();
        if (team != null) {
            vo.setTeamId(team.getTeamId());
            vo.setLeaders(team.getMembers() == null ? new ArrayList<>() : new ArrayList<>(team.getMembers()));
        }
        // Set on every new remark, whether or not a team was found.
        vo.setAllIn(true);
        return vo;
    }

    private void save() {
        // Trimming first means whitespace-only input counts as empty, and leading or trailing
        // spaces do not count toward MAX_LENGTH.
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.teamremind_remark_content_empty));
            return;
        }
        if (content.length() > MAX_LENGTH) {
            showToast(getString(R.string.teamremind_remark_content_too_long));
            return;
        }
        // The text is stored on mRemarkVo before the request, so after a failed save the object
        // already holds the new text when the user tries again.
        mRemarkVo.setContent(content);
        Completable request = mEdit
                ? ServiceManager.getInstance().getTeamScheduleManager().modTeamRemark(mRemarkVo)
                : ServiceManager.getInstance().getTeamScheduleManager().addTeamRemark(mRemarkVo);
        showLoading();
        // The subscription is added to mSubscription so that onDestroy can dispose it if the
        // screen closes before the server answers.
        mSubscription.add(request.compose(TransformUtils.completablesSchedule())
                .subscribe(() -> {
                    hideLoading();
                    showToast(getString(mEdit ? R.string.edit_successful : R.string.create_successful));
                    Intent data = new Intent();
                    // Callers read the saved remark back under the same DATA key they use to open
                    // the editor.
                    data.putExtra(ScheduleRemarkDetailActivity.DATA, mRemarkVo);
                    setResult(RESULT_OK, data);
                    finish();
                }, e -> {
                    hideLoading();
                    // Only the message from handleTeamSchedule is shown. The screen stays open
                    // with the text intact, so the user can save again.
                    ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> showToast(msg));
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes any pending request, so its callbacks cannot call setResult or finish on
        // an activity that is already destroyed.
        mSubscription.clear();
    }
}
