/*
 * Shows a list of departments to pick from, in one of two modes chosen by the select_type extra:
 * the user's own departments or the departments the user administers. Callers start it for a
 * result through one of the two static helpers. onCreate reads the mode and preselected id, builds
 * the adapter over mList, then subscribes to a one-shot Observable from getDeptByType whose list
 * replaces mList's content. In admin mode a single department is returned at once with RESULT_OK
 * and the screen closes without showing the list.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.circle.adapter.SelectMyDepartmentAdapter;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectMyDepartmentActivity extends AppBaseActivity {
    public static final int TYPE_MY_DEPT = 1;
    public static final int TYPE_MY_ADMIN_DEPT = 2;
    private static final String SELECT_TYPE = "select_type";
    @BindView(R.id.back)
    FontIcon         backFi;
    @BindView(R.id.title)
    TextView         titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView     recyclerView;
    /**
     * Shared with the adapter by reference; onNext changes it in place and then notifies, so it
     * must not be swapped for a new list.
     */
    private List<BranchVo> mList = new ArrayList<>();
    private SelectMyDepartmentAdapter adapter;

    /**
     * Own-department mode; departmentId is handed to the adapter unchanged.
     */
    public static void startActivity(Activity activity, long departmentId, int requestCode) {
        Intent intent = new Intent(activity, SelectMyDepartmentActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra(SELECT_TYPE, TYPE_MY_DEPT);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivitySelectAdmin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectMyDepartmentActivity.class);
        // Here -1 is stored as an int extra; getLongExtra in onCreate returns its default of -1
        // for a value that is not a long, so the adapter receives -1 either way.
        intent.putExtra("departmentId", -1);
        intent.putExtra(SELECT_TYPE, TYPE_MY_ADMIN_DEPT);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_select_my_department);
        ButterKnife.bind(this);
        // A missing select_type falls back to own-department mode; any value other than
        // TYPE_MY_DEPT selects the admin title and the admin query.
        final int type = getIntent().getIntExtra(SELECT_TYPE, TYPE_MY_DEPT);
        if (type == TYPE_MY_DEPT) {
            titleTv.setText(com.belrebex.uban.R.string.circle_show_department);
        } else {
            titleTv.setText(com.belrebex.uban.R.string.select_department);
        }
        final long departmentId = getIntent().getLongExtra("departmentId", -1);
        // The adapter is created before any data arrives and sees an empty list until onNext fills
        // it.
        adapter = new SelectMyDepartmentAdapter(this, mList, departmentId);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finish();
            }
        });
        // The subscription is kept in the base activity's mCompositeSubscription. Both sources
        // emit one list and complete, so onNext runs once for each creation of the screen.
        mCompositeSubscription.add(getDeptByType(type).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<List<BranchVo>>() {
            @Override
            public void onNext(List<BranchVo> branchVos) {
                mList.clear();
                if (type == TYPE_MY_DEPT) {
                    // Own-department mode puts a null entry at index 0 ahead of the fetched
                    // departments. For example, two departments give a list of three, so the
                    // adapter has to accept a null item.
                    mList.add(null);
                }
                if (!CollectionsUtil.isEmpty(branchVos)) {
                    mList.addAll(branchVos);
                    // With exactly one administered department there is nothing to choose, so its
                    // id and name go back as the result. notifyDataSetChanged is skipped because
                    // the activity is finishing. With no departments the list is left empty.
                    if (type == TYPE_MY_ADMIN_DEPT && branchVos.size() == 1){
                        BranchVo branchVo = branchVos.get(0);
                        Intent intent = new Intent();
                        intent.putExtra("departmentId", branchVo.departmentId);
                        intent.putExtra("departmentName", branchVo.name);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure mList stays as it was (empty on first load) and only a toast is
                // shown; nothing retries on its own.
                Toast.makeText(SelectMyDepartmentActivity.this, "获取部门失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Only TYPE_MY_DEPT takes the own-department query; every other value goes to the admin query.
     */
    private Observable<List<BranchVo>> getDeptByType(int type) {
        if (type == TYPE_MY_DEPT) {
            return getMyDept();
        }
        return getMyAdminDept();
    }

    /**
     * 查询我的管理部门
     */
    private Observable<List<BranchVo>> getMyAdminDept() {
        // Any exception in the lookup goes to onError and ends in the toast. This includes the
        // call on adminInfo failing if selfIsDeptAdmin returns null.
        return Observable.create(emitter -> {
            try {
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                AdminInfo adminInfo = AccountManager.getInstance().selfIsDeptAdmin(AccountManager.getInstance().getCurrentOrgId());
                List<BranchVo> list = DatabaseManager.getInstance().getContactManager().getDepartments(orgId, adminInfo.getDeptIds());
                emitter.onNext(list);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    private Observable<List<BranchVo>> getMyDept() {
        return Observable.create(emitter -> {
            try {
                List<BranchVo> list = ServiceManager.getInstance().getContactManager().queryMyDepartments(AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountManager.getInstance().getUserId()));
                // A null result becomes an empty list so the observer still receives a list; in
                // this mode the screen then holds only the leading null entry.
                if (list == null) {
                    list = new ArrayList<>();
                }
                emitter.onNext(list);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
