/*
 * Shows the organization's gagged users (WQGagUserInfo) in a list and lets an admin pick more
 * people through the person picker. On create it clears the static uidList, sets up the adapter
 * and asks the presenter to load the list. onNewIntent triggers the same reload. showForbidList
 * and delOrgUserGag keep datas, the adapter and uidList in step, so uidList always mirrors the
 * uids on screen.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.adapter.ForbidUserAdapter;
import com.belrebex.qoffice.biz.circle.presenter.ForbidAdminView;
import com.belrebex.qoffice.biz.circle.presenter.ForbidTalkAdminPresenter;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ForbidMainActivity extends AppBaseActivity<ForbidTalkAdminPresenter> implements ForbidAdminView{

    @BindView(R.id.rv_forbid_users)
    RecyclerView mRvForbidUsers;

    ForbidUserAdapter mAdapter;
    List<WQGagUserInfo> datas=new ArrayList<>();

    /**
     * Static, so one list is shared across instances and outlives the activity. onCreate clears
     * it, so a new screen starts empty until the load returns.
     */
    public static List<String> uidList=new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ForbidMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ForbidTalkAdminPresenter createPresenter() {
        return new ForbidTalkAdminPresenter();
    }

    @OnClick(com.belrebex.hwm.R.id.add_layout)
    public void addUser() {
        // Opens the person picker for the current organization. The numeric arguments are passed
        // as they stand.
        SelectPersonActivity.startCommonActivity(this, AccountManager.getInstance().getCurrentOrgId(),
                17, 1, 1,
                0, 1);
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void clickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbid_main);
        ButterKnife.bind(this);
        uidList.clear();
        mRvForbidUsers.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ForbidUserAdapter(this, R.layout.item_forbid_user, datas);
        mRvForbidUsers.setAdapter(mAdapter);
        getPresenter().loadForbidUsers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A newly delivered intent is not read; the list is simply reloaded from the presenter.
        getPresenter().loadForbidUsers();
    }

    @Override
    public void showForbidList(List<WQGagUserInfo> list) {
        datas=list;
        mAdapter.setData(datas);
        // Rebuilds the uids from the loaded list, so each reload in onNewIntent replaces them.
        uidList.clear();
        for (WQGagUserInfo info:list){
            uidList.add(info.getUid());
        }
    }

    @Override
    public void delOrgUserGag(WQGagUserInfo user) {
        // Relies on WQGagUserInfo equality to find the entry to drop.
        datas.remove(user);
        mAdapter.setData(datas);
        // remove(Object) takes the uid string itself, not an index, and drops its first
        // occurrence.
        uidList.remove(user.getUid());
    }

    @Override
    public void addOrgUserGag(WQGagUserInfo user) {

    }
}
