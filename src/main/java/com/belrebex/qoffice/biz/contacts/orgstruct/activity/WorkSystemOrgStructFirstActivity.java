/*
 * Shows the first-level list of work systems. startActivity launches it with no extras. initData
 * titles the page, hides the search icon and binds the work-system list cached in AccountManager
 * to the inherited recycler view through an OrgStructAdapter.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.adapter.OrgStructAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 工作体系一级页面
 */
public class WorkSystemOrgStructFirstActivity extends BaseOrgStructFirstActivity{

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WorkSystemOrgStructFirstActivity.class));
    }



    /*********************************activity生命周期相关***************************************/


    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.contacts_tab_work_system));
        imgSearch.setVisibility(View.GONE);
        // The list is taken as a raw ArrayList and handed to the adapter with code 8; the sibling
        // first-level pages use 6 and 7.
        ArrayList workSystemList = AccountManager.getInstance().getWorkSystemList();
        mOrgStructAdapter = new OrgStructAdapter<>(getBaseContext(), 8, workSystemList);
        rvActivityBaseOrgstructFirst.setAdapter(mOrgStructAdapter);
    }
}
