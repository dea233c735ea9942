/*
 * Renders the personal header of the work tab: a greeting, backlog and application counts, and
 * teacher or parent labels, in either an admin layout or a normal one. The constructor wires the
 * click targets once, with several buttons sharing one listener. bind(WorkPersonal) chooses the
 * layout and fills its views on each rebind. Role labels come from the account's org-role map for
 * the current education org; in the normal layout, having a role also swaps the plain backlog and
 * apply buttons for the education container.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.ManagerWorkActivity;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class PersonalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_admin)
    LinearLayout mLlAdmin;
    @BindView(R.id.tv_hello_name_1)
    TextView mTvHelloName1;
    @BindView(R.id.tv_backlog_count_1)
    TextView mTvBacklogCount1;
    @BindView(R.id.tv_my_apply_count_1)
    TextView mTvMyApplyCount1;
    @BindView(R.id.tv_teacher_1)
    TextView mTvTeacher1;
    @BindView(R.id.tv_parent_1)
    TextView mTvParent1;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.tv_hello_name)
    TextView mTvHelloName;
    @BindView(R.id.btn_backlog)
    LinearLayout mBtnBacklog;
    @BindView(R.id.btn_my_apply)
    LinearLayout mBtnMyApply;
    @BindView(R.id.tv_backlog_count)
    TextView mTvBacklogCount;
    @BindView(R.id.tv_my_apply_count)
    TextView mTvMyApplyCount;
    @BindView(R.id.btn_backlog_1)
    RelativeLayout mBtnBacklog1;
    @BindView(R.id.btn_my_apply_1)
    RelativeLayout mBtnMyApply1;
    @BindView(R.id.btn_backlog_2)
    LinearLayout mBtnBacklog2;
    @BindView(R.id.tv_backlog_count_2)
    TextView mTvBacklogCount2;
    @BindView(R.id.btn_my_apply_2)
    LinearLayout mBtnMyApply2;
    @BindView(R.id.tv_my_apply_count_2)
    TextView mTvMyApplyCount2;
    @BindView(R.id.tv_app_manage)
    TextView mTvAppManage;
    @BindView(R.id.ll_edu_container)
    LinearLayout mLlEduContainer;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_parent)
    TextView mTvParent;
    @BindView(R.id.tv_org_manage)
    TextView mTvOrgManage;


    private Activity mContext;

    public PersonalViewHolder(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        // 事务 待办事项
        DebouncingOnClickListener listener1 = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BacklogListActivity.startActivity(mContext, 1001);
                DataClick.onEvent(EventConstant.worktab_todo_click);
            }
        };
        mBtnBacklog.setOnClickListener(listener1);
        mBtnBacklog1.setOnClickListener(listener1);
        mBtnBacklog2.setOnClickListener(listener1);

        // 应用管理
        DebouncingOnClickListener listener2 = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ManagerWorkActivity.startActivity(mContext);
                DataClick.onEvent(EventConstant.worktab_app_manage_click);
            }
        };
        mTvAppManage.setOnClickListener(listener2);
        // 我的申请
        DebouncingOnClickListener listener3 = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity.startActivity(mContext, "https://note.api.example/diary/index.html#/tasklist");
            }
        };
        mBtnMyApply.setOnClickListener(listener3);
        mBtnMyApply1.setOnClickListener(listener3);
        mBtnMyApply2.setOnClickListener(listener3);

        // 组织管理
        mTvOrgManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The org id and name are read at click time, so they follow an org switch made
                // after construction.
                AdminMainActivity.startActivity(mContext,
                        AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void bind(WorkPersonal workPersonal) {
        // Only adminType 1 uses the admin layout, and every other value, including 3, takes the
        // normal one; the two layouts are toggled together so exactly one is visible.
        if (workPersonal.getAdminType() == 1) {
            // 管理员
            mLlNormal.setVisibility(View.GONE);
            mLlAdmin.setVisibility(View.VISIBLE);

            // With adminType 1, bindHello always shows the manager welcome.
            bindHello(mTvHelloName1, workPersonal.getAdminType(), workPersonal.getName());
            bindTextCount(workPersonal.getBacklogCount(), mTvBacklogCount1);
            bindTextCount(workPersonal.getApplyCount(), mTvMyApplyCount1);
            bindRole(mTvTeacher1, mTvParent1);
        } else {
            // 普通用户
            mLlNormal.setVisibility(View.VISIBLE);
            mLlAdmin.setVisibility(View.GONE);

            bindHello(mTvHelloName, workPersonal.getAdminType(), workPersonal.getName());
            bindTextCount(workPersonal.getBacklogCount(), mTvBacklogCount);
            bindTextCount(workPersonal.getApplyCount(), mTvMyApplyCount);

            // Counts are also written to the second button set, so those views are filled whether
            // or not the education container is shown.
            bindTextCount(workPersonal.getBacklogCount(), mTvBacklogCount2);
            bindTextCount(workPersonal.getApplyCount(), mTvMyApplyCount2);
            // An education role hides the plain backlog and apply buttons and shows the education
            // container, and no role does the reverse, so a rebound holder never shows both.
            if (bindRole(mTvTeacher, mTvParent)) {
                mBtnBacklog.setVisibility(View.GONE);
                mBtnMyApply.setVisibility(View.GONE);
                mLlEduContainer.setVisibility(View.VISIBLE);
            } else {
                mBtnBacklog.setVisibility(View.VISIBLE);
                mBtnMyApply.setVisibility(View.VISIBLE);
                mLlEduContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only adminType 3 gets the personal hello with the name from CommonUtils.getUserName; any
     * other type gets the manager welcome.
     */
    private void bindHello(TextView tvHelloName, int adminType, String name) {
        if (adminType != 3) {
            tvHelloName.setText(mContext.getString(R.string.circle_manager_welcome));
        } else {
            tvHelloName.setText(mContext.getString(R.string.hello_user, CommonUtils.getUserName(name)));
        }
    }

    /**
     * A count of zero or less hides the badge and leaves its old text; 5 shows "5", and 100 or
     * more shows "99+".
     */
    private void bindTextCount(int count, TextView textView) {
        if (count > 0) {
            textView.setText(count > 99 ? "99+" : "" + count);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both labels first so a rebind starts clean, then looks up the roles for
     * getCurrentOrgIdForEDU in the user's org map. Returns true if role 1 or role 3 is present and
     * shows the matching label for each one. A null map, a missing entry or an empty role list
     * returns false with both labels hidden.
     */
    public boolean bindRole(TextView teacher, TextView parent) {
        teacher.setVisibility(View.GONE);
        parent.setVisibility(View.GONE);

        boolean result = false;
        Map<Long, UserOrgRoleInfo> listMap = AccountManager.getInstance().getUserOrgInfos();
        if (listMap != null) {
            UserOrgRoleInfo roleInfo = listMap.get(AccountManager.getInstance().getCurrentOrgIdForEDU());
            if (roleInfo != null && !CollectionsUtil.isEmpty(roleInfo.getRoles())) {
                List<Integer> roles = roleInfo.getRoles();
                if (roles.contains(1)) {
                    // 老师
                    teacher.setVisibility(View.VISIBLE);
                    result = true;
                }
                if (roles.contains(3)) {
                    // 家长
                    parent.setVisibility(View.VISIBLE);
                    result = true;
                }
            }
        }
        return result;
    }
}
