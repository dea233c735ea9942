/*
 * Shows the departments of an org whose members' phone numbers are hidden, and lets an admin
 * replace that set. onCreate loads the current departments for the org id from the intent through
 * AdminManager.getMobileType. The select button opens SelectDepartActivity seeded with them, and
 * onActivityResult saves the returned departments with setMobileType. mDepts is replaced only
 * after a load or save succeeds, so on failure the screen keeps the previous set and toasts the
 * error. The calls run on the io scheduler, report on the main thread, and are added to
 * mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The departments whose members' phone numbers are hidden; choosing departments saves them.
 */
public class HidePhoneActivity extends AppBaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the department selection result.
     */
    private static final int REQUEST_SELECT_DEPT = 10001;

    private final AdminManager mAdminManager = new AdminManager();
    /**
     * Current hidden departments, read by showDepts for display and by selectDepts as the
     * preselection.
     */
    private final ArrayList<IBranchVo> mDepts = new ArrayList<>();
    @BindView(R.id.tv_dept_names)
    TextView mDeptNames;
    private long mOrgId;

    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, HidePhoneActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives org id 0, which is still used for the load and save calls.
        mOrgId = getIntent().getLongExtra("orgId", 0);
        setContentView(R.layout.activity_admin_hide_phone);
        ButterKnife.bind(this);
        initBack();
        mCompositeSubscription.add(mAdminManager.getMobileType(mOrgId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    mDepts.clear();
                    // pair.second carries the department list; null leaves mDepts empty, so the
                    // not-set text shows.
                    if (pair.second != null) {
                        mDepts.addAll(pair.second);
                    }
                    showDepts();
                }, this::onFail));
    }

    @OnClick(R.id.btn_select_dept)
    void selectDepts() {
        SelectDepartActivity.startActivity(this, mOrgId, mDepts, 0, REQUEST_SELECT_DEPT);
    }

    private void showDepts() {
        StringBuilder names = new StringBuilder();
        for (IBranchVo dept : mDepts) {
            // Only BranchVo entries contribute a name; other IBranchVo types are left out of the
            // text.
            if (dept instanceof BranchVo) {
                names.append(((BranchVo) dept).name).append('\n');
            }
        }
        // No names at all means no department, so the not-set string replaces a blank view.
        mDeptNames.setText(names.length() == 0 ? getString(R.string.screens_not_set) : names.toString());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_DEPT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // SelectDepartActivity's choice comes back under the key userList; a null list sends an
        // empty id list.
        List<BranchVo> list = (List<BranchVo>) IntentWrapper.getExtra(data, "userList");
        final ArrayList<Long> ids = new ArrayList<>();
        final ArrayList<IBranchVo> selected = new ArrayList<>();
        if (list != null) {
            for (BranchVo vo : list) {
                ids.add(vo.departmentId);
                selected.add(vo);
            }
        }
        // The new set is shown only after setMobileType completes, so a failure leaves mDepts and
        // the text unchanged.
        mCompositeSubscription.add(mAdminManager.setMobileType(mOrgId, ids)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mDepts.clear();
                    mDepts.addAll(selected);
                    showDepts();
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        // Toasts the message that ErrorCodeUtil.handleCommon supplies; the code is not used.
        ErrorCodeUtil.handleCommon(throwable, (code, msg) -> toast(msg));
    }
}
