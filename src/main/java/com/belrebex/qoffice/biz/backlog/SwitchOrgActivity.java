/*
 * Lists organizations with their pending counts, as passed in by the caller, and marks the current
 * selection. Tapping one returns its id as "selectedOrgId" with RESULT_OK. Start it through
 * startActivity so the ORG_NUMS and SELECTED_ORG extras exist; the count map must be present,
 * since onCreate copies it without a null check.
 */
package com.belrebex.qoffice.biz.backlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.backlog.adapter.SwitchOrgAdapter;
import com.belrebex.uban.R;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 多组织切换页面
 */
public class SwitchOrgActivity extends SwipeBackActivity implements SwitchOrgAdapter.SelectOrgItr {

    public static final String SELECTED_ORG = "selectedOrg";
    public static final String ORG_NUMS = "orgNums";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * The TreeMap travels as a Serializable extra; the caller receives the choice in
     * onActivityResult under its own request code.
     */
    public static void startActivity (Activity activity, TreeMap<Long, Integer> orgNums, long selectedOrgId, int requestCode) {
        Intent intent = new Intent(activity, SwitchOrgActivity.class);
        intent.putExtra(ORG_NUMS, orgNums);
        intent.putExtra(SELECTED_ORG, selectedOrgId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_switch_org;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        // A TreeMap is sent; after crossing the intent it may come back as another Map type, so it
        // is copied into the HashMap the adapter takes.
        HashMap<Long, Integer> orgs = new HashMap<>((java.util.Map<Long, Integer>) getIntent().getSerializableExtra(ORG_NUMS));
        // Falls back to 0 if no selection was sent.
        long selectedOrg = getIntent().getLongExtra(SELECTED_ORG, 0);
        SwitchOrgAdapter adapter = new SwitchOrgAdapter(orgs, selectedOrg, this, this);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    @Override
    public void selectOrg(long orgId) {
        Intent intent = new Intent();
        intent.putExtra("selectedOrgId", orgId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
