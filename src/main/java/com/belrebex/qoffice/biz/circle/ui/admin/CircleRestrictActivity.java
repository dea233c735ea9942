/*
 * Edits the organisation's restriction list of users and departments. onCreate asks the presenter
 * for the current list, and showList turns it into rows and also seeds mUserVoList and
 * mBranchVoList. Picking people or departments, or confirming a row's delete dialog, changes one
 * of those lists and sends both to setOrgShield as the whole new set. updateSuccess then rebuilds
 * the rows from the two lists, departments first, and so these lists are the state every path
 * shares.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.circle.adapter.RestrictAdapter;
import com.belrebex.qoffice.biz.circle.model.RestrictVO;
import com.belrebex.qoffice.biz.circle.presenter.RestrictAdminView;
import com.belrebex.qoffice.biz.circle.presenter.RestrictPresenter;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CircleRestrictActivity extends AppBaseActivity<RestrictPresenter> implements RestrictAdminView {


    @BindView(R.id.rv_restrict)
    RecyclerView mRvRestrict;
    private RestrictAdapter mAdapter;
    private CommonDialog delDialog;
    /**
     * This holds the current selection, which is sent whole on every change; datas only mirrors it
     * for the adapter.
     */
    private ArrayList<IBranchVo> mBranchVoList = new ArrayList<>();
    private ArrayList<UserVo> mUserVoList = new ArrayList<>();
    private List<RestrictVO> datas = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CircleRestrictActivity.class);
        context.startActivity(intent);
    }


    @Override
    public RestrictPresenter createPresenter() {
        return new RestrictPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_restrict);
        ButterKnife.bind(this);
        initBack();
        mRvRestrict.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RestrictAdapter(this, R.layout.item_restrict, datas);
        mRvRestrict.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RestrictVO>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, RestrictVO wordInfo, int position) {
                delDialog = new CommonDialog(CircleRestrictActivity.this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Type 2 marks a department row, and every other type is treated as a
                        // user.
                        if(wordInfo.getType() == 2){
                            // Removal builds a new BranchVo or UserVo and relies on its equality
                            // with the stored one. If nothing matches, the list is unchanged and
                            // the same set is sent again.
                            BranchVo branchVo = new BranchVo(AccountManager.getInstance().getCurrentOrgId(), wordInfo.getDeptId(), wordInfo.getName());
                            mBranchVoList.remove(branchVo);
                        } else{
                            UserVo userVo = new UserVo(Long.valueOf(wordInfo.getUid()), wordInfo.getName());
                            mUserVoList.remove(userVo);
                        }
                        // The rows are not changed here; they only change when the presenter
                        // reports success through updateSuccess.
                        getPresenter().setOrgShield(mUserVoList, mBranchVoList);
                        delDialog.dismiss();
                    }
                });
                delDialog.setTitle(getString(R.string.del_filter_word_hint));
                delDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, RestrictVO o, int position) {
                return false;
            }
        });

        getPresenter().loadList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the selection unchanged.
        if(resultCode == RESULT_OK && data != null) {
            // Code 1000 carries departments and code 1001 carries users; both are read from the
            // same userList extra.
            switch(requestCode) {
                case 1000:
                    List<BranchVo> list = IntentWrapper.getExtra(data, "userList");
                    // The result replaces the selection, so an empty or absent list clears that
                    // kind entirely. For example, all departments are dropped while the users are
                    // sent again unchanged.
                    mBranchVoList.clear();
                    if (!CollectionsUtil.isEmpty(list)) {
                        mBranchVoList.addAll(list);
                    }
                    getPresenter().setOrgShield(mUserVoList, mBranchVoList);
                    break;
                case 1001:
                    List<UserVo> userList = IntentWrapper.getExtra(data, "userList");
                    mUserVoList.clear();
                    if (!CollectionsUtil.isEmpty(userList)) {
                        mUserVoList.addAll(userList);
                    }
                    getPresenter().setOrgShield(mUserVoList, mBranchVoList);
                    break;
            }
        }
    }

    @OnClick(R.id.add_user_layout)
    public void addUsers() {
        // With no users yet, the person picker is opened with null; otherwise the receiver picker
        // is given the current users.
        if(CollectionsUtil.isEmpty(mUserVoList)) {
            SelectPersonActivity.startOrgActivityForResult(this,
                    1,
                    1000,
                    0, AccountManager.getInstance().getCurrentOrgId(),
                    AccountManager.getInstance().getCurrentOrgName(),
                    1,
                    null, 1001);
        } else{
            SelectReceiverActivity.startCommonActivityForResult(this,
                    1,
                    1000,
                    0, AccountManager.getInstance().getCurrentOrgId(),
                    AccountManager.getInstance().getCurrentOrgName(),
                    1,
                    mUserVoList, 1001);
        }
    }

    @OnClick(R.id.add_dept_layout)
    public void addDepts() {
        // The current departments are passed in. onActivityResult reads department results under
        // code 1000, the last value given here.
        SelectDepartActivity.startActivity(this,
                AccountManager.getInstance().getCurrentOrgId(),
                mBranchVoList,
                0,
                1000);
    }

    @Override
    public void showList(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> pair) {
        List<WQShieldUserInfo> users = pair.first;
        List<WQShieldDeptInfo> depts = pair.second;
        List<RestrictVO> tmp = new ArrayList<>();
        if(CollectionsUtil.isNotEmpty(depts)) {
            for(WQShieldDeptInfo dept : depts) {
                RestrictVO restrictVO = new RestrictVO();
                restrictVO.setType(2);
                restrictVO.setDeptId(dept.getDeptId());
                restrictVO.setName(dept.getName());
                tmp.add(restrictVO);

                BranchVo branchVo = new BranchVo(AccountManager.getInstance().getCurrentOrgId(), dept.getDeptId(), dept.getName());
                mBranchVoList.add(branchVo);
            }
        }

        if(CollectionsUtil.isNotEmpty(users)) {
            for (WQShieldUserInfo userInfo : users) {
                RestrictVO restrictVO = new RestrictVO();
                restrictVO.setType(1);
                restrictVO.setUid(userInfo.getUid());
                restrictVO.setName(userInfo.getName());
                tmp.add(restrictVO);

                UserVo userVo = new UserVo(Long.valueOf(userInfo.getUid()), userInfo.getName());
                mUserVoList.add(userVo);
            }
        }

        datas = tmp;
        mAdapter.setData(datas);
    }

    @Override
    public void updateSuccess() {
        List<RestrictVO> tmp = new ArrayList<>();

        if(CollectionsUtil.isNotEmpty(mBranchVoList)) {
            for (IBranchVo branchVo : mBranchVoList) {
                RestrictVO restrictVO = new RestrictVO();
                restrictVO.setType(2);
                restrictVO.setDeptId(branchVo.getDepartmentId());
                restrictVO.setName(branchVo.getName());
                tmp.add(restrictVO);
            }
        }

        if(CollectionsUtil.isNotEmpty(mUserVoList)) {
            for (UserVo userVo : mUserVoList) {
                RestrictVO restrictVO = new RestrictVO();
                restrictVO.setType(1);
                // uids are turned back into strings to match the rows built in showList.
                restrictVO.setUid(String.valueOf(userVo.uid));
                restrictVO.setName(userVo.name);
                tmp.add(restrictVO);
            }
        }

        datas = tmp;
        mAdapter.setData(datas);
    }
}
