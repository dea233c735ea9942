/*
 * Shows the first-level list of work-bar lines. startActivity launches it with no extras. initData
 * titles the page, hides the search icon and binds the work-bar list cached in AccountManager to
 * the inherited recycler view through an OrgStructAdapter.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.adapter.OrgStructAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 工作吧一级页面
 */
public class WorkBarOrgStructFirstActivity extends BaseOrgStructFirstActivity{

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WorkBarOrgStructFirstActivity.class));
    }



    /*********************************activity生命周期相关***************************************/


    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.contacts_tab_work_bar));
        imgSearch.setVisibility(View.GONE);
        ArrayList<BaasOrgLineRspDto> workBarList = AccountManager.getInstance().getWorkBarList();
        // The adapter gets code 7 with the list; the sibling first-level pages pass 6 and 8 with
        // their own lists.
        mOrgStructAdapter = new OrgStructAdapter<>(getBaseContext(), 7, workBarList);
        rvActivityBaseOrgstructFirst.setAdapter(mOrgStructAdapter);
    }
}
