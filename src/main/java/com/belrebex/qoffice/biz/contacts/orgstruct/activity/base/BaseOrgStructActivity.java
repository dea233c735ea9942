/*
 * Abstract base for second-level org-structure screens. onCreate reads the int "id" extra into
 * orgStructId and the "code" extra into lgCode, finds the title, container and search icon, then
 * calls the subclass's initData. Subclasses fill orgIds there, and a tap on the search icon hands
 * that list to SearchActivity.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrgStructActivity extends SwipeBackActivity {

    /**
     * Intent keys; subclasses' start methods must put their extras under these names.
     */
    protected static final String code = "code";
    protected static final String id = "id";

    protected List<Long> orgIds = new ArrayList<>();

    protected int orgStructId;
    protected String lgCode;

    protected LinearLayout lyActivityBaseOrgstruct;
    protected TextView tvTitle;
    protected View imgSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在super.onCreate方法之前调用
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_orgstruct);
        init();
    }

    private void init() {
        initParams();
        initView();
        initData();
    }

    private void initParams() {
        // -1 when the extra is missing; lgCode is null then.
        orgStructId = getIntent().getIntExtra(id, -1);
        lgCode = getIntent().getStringExtra(code);
    }


    private void initView() {
        initBack();
        tvTitle = (TextView) findViewById(R.id.title);
        lyActivityBaseOrgstruct = (LinearLayout) findViewById(R.id.ly_activity_base_orgstruct);
        imgSearch = findViewById(R.id.img_search);
        // Search clicks arrive in onClick below, which dispatches on the view id.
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
            // orgIds is read at tap time, so it holds whatever initData last stored, or nothing if
            // no ids were collected.
            SearchActivity.startActivity(this, true, 1, "", orgIds, 0);
        }
    }
}
