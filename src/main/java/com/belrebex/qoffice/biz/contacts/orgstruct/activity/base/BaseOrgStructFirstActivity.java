/*
 * Abstract base for first-level org-structure lists. onCreate reads the "contactTypeId" int extra,
 * sets up a vertical RecyclerView, the title and the search icon, then calls the subclass's
 * initData to fill them. Tapping search opens SearchActivity with the current orgIds. Tapping back
 * calls onBackPressed or finish depending on CommonUtils.isHunan().
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.adapter.OrgStructAdapter;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrgStructFirstActivity extends SwipeBackActivity {

    /**
     * This key differs from BaseOrgStructActivity's "id" key, so code that launches a first-level
     * screen must use this one.
     */
    protected static final String id = "contactTypeId";
    protected static final String code = "code";

    protected List<Long> orgIds = new ArrayList<>();
    protected int contactTypeId;

    protected RecyclerView rvActivityBaseOrgstructFirst;
    protected TextView tvTitle;
    protected View imgSearch;

    protected OrgStructAdapter mOrgStructAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在super.onCreate方法之前调用
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_orgstruct_first);
        init();
    }

    private void init() {
        initParams();
        initView();
        initData();
    }

    private void initParams() {
        // -1 when the extra is absent.
        contactTypeId = getIntent().getIntExtra(id, -1);
    }


    private void initView() {
        initBack();
        tvTitle = (TextView) findViewById(R.id.title);
        rvActivityBaseOrgstructFirst = (RecyclerView)findViewById(R.id.rv_activity_base_orgstruct_first);
        // Without a layout manager the RecyclerView lays out no items.
        rvActivityBaseOrgstructFirst.setLayoutManager(new LinearLayoutManager(this));
        imgSearch = findViewById(R.id.img_search);
        // Both back and search clicks land in onClick, which branches on the view id.
        imgSearch.setOnClickListener(this);
    }

    public abstract void initData();

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            if (CommonUtils.isHunan()) {
                onBackPressed();
            } else {
                finish();
            }
        } else if (i == R.id.img_search) {
            SearchActivity.startActivity(this, true, 1, "", orgIds, 0);
        }
    }

}
