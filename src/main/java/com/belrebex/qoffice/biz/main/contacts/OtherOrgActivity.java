/*
 * Lists the user's organisations other than the current one. One request fetches all organisations
 * of the logged-in user, and the reply fills two parallel collections: mOrgs with the org objects
 * and the ArrayAdapter with their names. Because both get the same entries in the same order, a
 * tapped row's position is also its index in mOrgs, which supplies the id and the name for the org
 * structure screen. A failed request shows its message through showError.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;
import com.belrebex.protocol.contacts.OrgIdName;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisations of the user other than the current one; a tap opens the org structure.
 */
public class OtherOrgActivity extends SwipeBackActivity {

    /**
     * Kept in step with the adapter's names: row i of the list is index i here.
     */
    private final List<OrgIdName> mOrgs = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OtherOrgActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_other_org;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ListView listView = findViewById(R.id.listview);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The list has no header views, so the position maps straight to an index in mOrgs.
            OrgIdName org = mOrgs.get(position);
            OrgStructActivity.startActivity(this, org.getOrgId(), 0, org.getOrgName());
        });
        mCompositeSubscription.add(ContactClientWrapper.getInstance().getUserOrgs(AccountManager.getInstance().getUserId())
                .compose(TransformUtils.<ArrayList<OrgIdName>>schedule())
                .subscribe(list -> {
                    // The current org is read when the reply arrives, not when the request starts.
                    long current = AccountManager.getInstance().getCurrentOrgId();
                    // Both are cleared before filling so that they stay the same length.
                    mOrgs.clear();
                    adapter.clear();
                    for (OrgIdName org : list) {
                        // Only the current org is left out; for example, orgs 3, 5 and 8 with 5
                        // current list 3 and 8.
                        if (org.getOrgId() != current) {
                            mOrgs.add(org);
                            adapter.add(org.getOrgName());
                        }
                    }
                }, throwable -> showError(throwable.getMessage())));
    }
}
