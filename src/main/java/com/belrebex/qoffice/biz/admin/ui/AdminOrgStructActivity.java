/*
 * Shows one department of an organisation as a list of its sub-departments and members. An
 * administrator can move down the tree, add people or departments, edit or delete the current
 * department, and search. currentDeptId names the department on screen, and the depts stack holds
 * the ones above it. onDeptClick pushes before moving down; onBackPressed pops to move up and
 * finishes the activity only when the stack is empty. buildView loads a department's items into
 * mListdata, which the adapter shares, and it runs again whenever EventBus reports a department or
 * user change.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 企业通讯录
 */

public class AdminOrgStructActivity extends SwipeBackActivity implements AdminOrgStructAdapter.MoreAction {
    /**
     * Views from the shared com.belrebex.hwm layout resources, bound by ButterKnife in onCreate.
     */
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView listView;
    /**
     * These button ids come from the com.belrebex.uban resources, unlike the three header views
     * above.
     */
    @BindView(R.id.add_user_btn)
    TextView addUserBtn;
    @BindView(R.id.add_dept_btn)
    TextView addDeptBtn;
    @BindView(R.id.del_dept_btn)
    View delDeptBtn;
    /**
     * buildView hides this layout at the top level, deptId 0, and shows it for any real
     * department.
     */
    @BindView(R.id.edit_dept_btn)
    View editDeptLayout;
    LinearLayout editDeptBtn;

    private AdminOrgStructAdapter adapter;
    /**
     * A raw list that mixes plain Object section markers with BranchVo and UserVo entries. The
     * adapter gets this same instance, so the list is cleared and refilled in place, never
     * reassigned.
     */
    private List mListdata = new ArrayList();
    /**
     * -1 when the starting intent carries no orgId.
     */
    private long orgId;
    /**
     * The department on screen. 0 stands for the organisation's top level.
     */
    private long currentDeptId;
    private String orgName;
    /**
     * Departments above the current one, nearest on top. Back navigation pops from here before it
     * finishes the activity.
     */
    private Stack<Long> depts = new Stack<>();

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static void startActivity(Context context, long orgId, long deptId, String orgName) {
        Intent intent = new Intent(context, AdminOrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_org_struct);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it, the onEventMainThread handlers
        // would never be called.
        EventBus.getDefault().register(this);
        depts.clear();
        orgId = getIntent().getLongExtra("orgId", -1);
        // A missing deptId defaults to 0, the top level.
        long deptId = getIntent().getLongExtra("deptId", 0);
        orgName = getIntent().getStringExtra("orgName");
        adapter = new AdminOrgStructAdapter(this, mListdata);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        // The empty branch name makes buildView read the title from the database. currentDeptId is
        // set afterwards, which works because buildView takes the id as a parameter and never
        // reads the field.
        buildView(deptId, "");
        currentDeptId = deptId;
    }

    /**
     * Sets the title and edit controls at once, then loads the items asynchronously. The old rows
     * stay on screen until the query emits.
     */
    private void buildView(long deptId, String branchName) {
        // A non-empty branchName is shown as it is. Otherwise the name is looked up by orgId and
        // deptId, falling back to a generic title when no record exists.
        if (TextUtils.isEmpty(branchName)) {
            BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, deptId);
            if (branchVo != null) {
                title.setText(branchVo.name);
            } else {
                title.setText(getString(R.string.admin_dept_and_member));
            }
        } else {
            title.setText(branchName);
        }

        if (deptId == 0) {
            editDeptLayout.setVisibility(View.GONE);
        } else {
            editDeptLayout.setVisibility(View.VISIBLE);
        }

        // The subscription is added to the inherited mCompositeSubscription.
        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager()
                .queryOrgItems(orgId, deptId)
                .compose(TransformUtils.schedule())
                .subscribe(orgItems -> {
                    // Example: for 2 sub-departments and 3 members, the list becomes a marker, 2
                    // BranchVo, a marker and 3 UserVo, which is 7 entries. An empty group adds
                    // neither its marker nor any rows.
                    mListdata.clear();
                    // a plain Object marks the start of a section in the adapter
                    if (CollectionsUtil.isNotEmpty(orgItems.branchVoList)) {
                        mListdata.add(new Object());
                        mListdata.addAll(orgItems.branchVoList);
                    }

                    if (CollectionsUtil.isNotEmpty(orgItems.userVoList)) {
                        mListdata.add(new Object());
                        mListdata.addAll(orgItems.userVoList);
                    }
                    adapter.notifyDataSetChanged();
                    // The delete button is offered only when the department has neither
                    // sub-departments nor members.
                    if (CollectionsUtil.isEmpty(mListdata)) {
                        delDeptBtn.setVisibility(View.VISIBLE);
                    } else {
                        delDeptBtn.setVisibility(View.GONE);
                    }
                }));
    }

    @OnClick({com.belrebex.hwm.R.id.back, R.id.add_user_btn, R.id.add_dept_btn, com.belrebex.hwm.R.id.img_search, R.id.del_dept_btn, R.id.edit_dept_btn})
    public void onViewClicked(View view) {
        // deptName starts as the organisation name. For any department other than 0 it is replaced
        // by that department's stored name if found, so the add and edit screens get the name of
        // the department they act on.
        String deptName = orgName;
        if (currentDeptId != 0) {
            BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, currentDeptId);
            if (branchVo != null) {
                deptName = branchVo.name;
            }
        }
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
            case R.id.add_user_btn:
                AppCommonUtils.addPeople(this, orgId, currentDeptId, deptName);
                break;
            case R.id.add_dept_btn:
                AddOrEditDeptmentActivity.startActivity(this, orgId, currentDeptId, deptName, false);
                break;
            case R.id.edit_dept_btn:
                AddOrEditDeptmentActivity.startActivity(this, orgId, currentDeptId, deptName, true);
                break;
            case R.id.del_dept_btn:
                showDelDialog(currentDeptId, deptName);
                break;
            case com.belrebex.hwm.R.id.img_search:
                SearchActivity.startForManage(this, 14, Lists.newArrayList(orgId));
                break;
        }
    }

    /**
     * deptId is captured when the dialog is built, so confirming deletes that department even if
     * currentDeptId changes before the tap.
     */
    private void showDelDialog(final long deptId, String deptName) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(() -> {
            DataClick.onEvent(EventConstant.contacts_department_delete_department_confirm_click);
            delDept(deptId);
        });
        dialog.setTitle("", getString(R.string.admin_del_dept_confirm, deptName));
        dialog.setCancelText(getString(com.belrebex.hwm.R.string.cancel));
        dialog.setCancelListener(null);
        dialog.setConfirmText(getString(com.belrebex.hwm.R.string.delete));
        dialog.show();
    }


    /**
     * The delete runs on the io scheduler and reports on the main thread. On success,
     * onBackPressed shows the parent department if the stack has one; otherwise it closes the
     * screen.
     */
    private void delDept(long branchId) {
        new AdminManager().delDept(orgId, branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds this request to the same inherited composite as the list loads.
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onComplete() {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // One specific server message is swapped for the localized
                        // admin_del_dept_error text. Any other message is shown as received.
                        ErrorCodeUtil.handleAdminError(e, (code, msg) -> {
                            if (msg.contains("请删除内设机构下面的人员")) {
                                msg = getString(R.string.admin_del_dept_error);
                            }
                            toast(msg);
                        });
                    }
                });
    }


    /**
     * Pushes the department being left, then shows the child. Example: starting at 0, opening 5
     * and then 9 leaves the stack as [0, 5] with 9 on screen. Back then returns to 5, then to 0,
     * then finishes. The contains check keeps an id from being pushed twice.
     */
    @Override
    public void onDeptClick(BranchVo branchVo) {
        if (!depts.contains(currentDeptId)) {
            depts.push(currentDeptId);
        }
        // The child's name is passed in, so the title needs no database lookup.
        buildView(branchVo.departmentId, branchVo.name);
        currentDeptId = branchVo.departmentId;
    }

    @Override
    public void onEditClick(long uid) {
        // Uses this screen's orgId, while onUserClick takes the organisation from the UserVo. Both
        // pass the uid as a String.
        EditUserActivity.startActivity(this, orgId, String.valueOf(uid));
    }

    @Override
    public void onUserClick(UserVo vo) {
        EditUserActivity.startActivity(this, vo.orgId, String.valueOf(vo.uid));
    }


    /**
     * greenrobot EventBus calls methods with this name on the main thread. Both handlers reload
     * the current department with an empty name, so the title is read again and picks up a rename.
     */
    public void onEventMainThread(EventOnUpdateDeptment event) {
        buildView(currentDeptId, "");
    }

    public void onEventMainThread(EventUserInfoChange event) {
        buildView(currentDeptId, "");
    }

    /**
     * Moves up one level while the stack has entries, and only closes the activity at the top. The
     * parent is shown with an empty name, so its title comes from the database.
     */
    @Override
    public void onBackPressed() {
        if (depts.size() > 0) {
            currentDeptId = depts.pop();
            buildView(currentDeptId, "");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event deliveries that would otherwise run buildView on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
