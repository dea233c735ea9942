/*
 * Hosts one full-screen fragment chosen by the int "tab" extra: 0, or no extra, shows the contacts
 * tab, and any other value shows the workbench container with its back button enabled. After
 * recreation, the fragment restored by the fragment manager is reused instead of a second one
 * being added. Branch clicks from an org-structure fragment open either a department screen or a
 * person's detail page. Activity results are passed on to the current fragment.
 */
package com.belrebex.qoffice.biz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.orgstruct.BaseOrgStructFtagment;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;

public class OutsideActivity extends SwipeBackActivity implements BaseOrgStructFtagment.OnFragmentInteractionListener {
    /**
     * The fragment in the container, either restored or newly created in onCreate.
     * onActivityResult forwards results to it.
     */
    private Fragment currentFragment;

    public static void startActivity(Context context, int tab) {
        Intent intent = new Intent(context, OutsideActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview_activity);
        // A missing extra falls back to 0, which selects the contacts tab.
        int tab = getIntent().getIntExtra("tab", 0);
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.common_webview_fragment);
            if (currentFragment != null) {
                // A restored workbench fragment has its back flag set again, matching what a newly
                // created one gets below.
                if (currentFragment instanceof SdContainerFragment) {
                    ((SdContainerFragment) currentFragment).setShowBack(true);
                }
                return;
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the value 0 selects contacts. For example, a tab of 1 or 7 both open the workbench
        // container.
        if (tab == 0) {
            currentFragment = ContactsTab.newInstance(true);
        } else {
            currentFragment = SdContainerFragment.newInstance();
            ((SdContainerFragment) currentFragment).setShowBack(true);
        }
        // The fragment is added unless one was already restored after recreation.
        ft.add(R.id.common_webview_fragment, currentFragment);
        ft.commit();
    }

    @Override
    public void onBranchItemClick(BaseOrgStructFtagment fragment, OrgViewItem viewItem) {
        // Type 1 opens that department in the current org's structure screen, and type 2 opens the
        // person's detail page. Any other type is ignored.
        if (viewItem.type == 1) {
            OrgStructActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), viewItem.branchVo.departmentId, viewItem.branchVo.name);
        } else if (viewItem.type == 2) {
            DataClick.onEvent(EventConstant.org_contactdetails_click);

            // uid + "" converts uid to its String form for the detail screen.
            PersonDetailActivity.startActivity(this, viewItem.userVo.orgId, viewItem.userVo.uid + "", viewItem.userVo.name, viewItem.userVo.mobile,
                    SourceEnum.SOURCE_CONTACTS, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            // Results are passed through the inherited invokeOnActivityResult so the hosted
            // fragment receives them.
            invokeOnActivityResult(currentFragment, requestCode, resultCode, data);
        }
    }
}
