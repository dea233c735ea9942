/*
 * Shows the first-level list of virtual organizations. startActivity launches it with no extras.
 * initData titles the page, hides the search icon and binds the virtual organizations cached in
 * AccountManager to the inherited recycler view through an OrgStructAdapter.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrebex.qoffice.biz.contacts.orgstruct.activity.base.BaseOrgStructFirstActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.adapter.OrgStructAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 虚拟组织一级页面
 */
public class DeliberationCoordinationOrgStructFirstActivity extends BaseOrgStructFirstActivity{

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DeliberationCoordinationOrgStructFirstActivity.class));
    }


    /*********************************activity生命周期相关***************************************/

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.contacts_tab_deliberation_coordination));
        imgSearch.setVisibility(View.GONE);
        ArrayList<VirtualOrgVo> virtualOrgVos = AccountManager.getInstance().getVirtualOrgVos();
        // The adapter gets code 6 along with the list; the work-bar and work-system first-level
        // pages build the same adapter with 7 and 8 and their own cached lists.
        mOrgStructAdapter = new OrgStructAdapter<>(getBaseContext(), 6, virtualOrgVos);
        rvActivityBaseOrgstructFirst.setAdapter(mOrgStructAdapter);
    }
}
