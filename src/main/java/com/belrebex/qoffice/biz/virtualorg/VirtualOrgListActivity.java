/*
 * Shows a scrollable list of virtual organizations, each followed by its child organizations, for
 * the organization ids passed in the launching intent. initData parses the "orgIds" extra, loads
 * the matching VirtualOrgVo objects through AccountManager and flattens them into VirtualOrgBean
 * rows. initView hands that list to VirtualOrgAdapter. A tapped row opens a screen chosen by its
 * view type, and pull-to-refresh rebuilds the rows from the same extra.
 */
package com.belrebex.qoffice.biz.virtualorg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.contacts.orgstruct.activity.DeliberationCoordinationOrgStructSecondActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.virtualorg.adapter.VirtualOrgAdapter;
import com.belrebex.qoffice.biz.virtualorg.adapter.VirtualOrgBean;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class VirtualOrgListActivity extends SwipeBackActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private List<VirtualOrgBean> list;
    private VirtualOrgAdapter adapter;

    /**
     * The ids travel as strings under the "orgIds" key, which initData reads back, so the key must
     * match on both sides.
     */
    public static void startActivity(Context context, ArrayList<String> list) {

        Intent intent = new Intent(context, VirtualOrgListActivity.class);
        intent.putExtra("orgIds", list);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_virtual_org_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView builds the adapter from list, so list has to be filled first.
        initData();
        initView();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VirtualOrgAdapter(list);
        rv.setAdapter(adapter);
        VirtualOrgListActivity activity = this;
        // The listener reads activity.list at click time, so after a refresh it indexes the new
        // list that replaceData also gave the adapter, and positions stay in step.
        adapter.setOnItemClickListener(position -> {
            VirtualOrgBean bean = activity.list.get(position);
            // Header rows carry only a VirtualOrgVo and child rows only a ZBOrgVo, so each branch
            // checks the field its type fills and ignores the tap if that field is null.
            if (bean.getViewType() == VirtualOrgBean.ViewType.ORG.getValue()) {
                VirtualOrgVo virtualOrgVo = bean.getVirtualOrgVo();
                if (virtualOrgVo == null) {
                    return;
                }
                DeliberationCoordinationOrgStructSecondActivity.start(activity, virtualOrgVo);
            } else if (bean.getViewType() == VirtualOrgBean.ViewType.CHILD.getValue()) {
                ZBOrgVo zbOrgVo = bean.getZbOrgVo();
                if (zbOrgVo == null) {
                    return;
                }
                OrgStructActivity.start(activity, zbOrgVo.getGroupId(), zbOrgVo.getOrgId(), 0L, zbOrgVo.getName(), 4);
            }
        });

        srl.setOnRefreshListener(() -> {
            // refresh runs synchronously and turns the spinner off again before it returns.
            activity.srl.setRefreshing(true);
            activity.refresh();
        });

    }

    private void refresh() {
        initData();
        srl.setRefreshing(false);
        adapter.replaceData(list);
    }

    /**
     * Each "orgIds" entry must parse as a long, or Long.parseLong throws. Example: virtual orgs A
     * with children a1 and a2, and B with none, give rows A, a1, a2, B at positions 0 to 3; an
     * empty lookup gives an empty list.
     */
    private void initData() {
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("orgIds");
        ArrayList<Long> list = new ArrayList<>();
        for (String orgId : stringArrayListExtra) {
            list.add(Long.parseLong(orgId));
        }
        List<VirtualOrgBean> beans = new ArrayList<>();
        ArrayList<VirtualOrgVo> virtualOrgVos = AccountManager.getInstance().getVirtualOrgVos(list);
        if (CollectionsUtil.isNotEmpty(virtualOrgVos)) {
            for (VirtualOrgVo virtualOrgVo : virtualOrgVos) {
                beans.add(new VirtualOrgBean(virtualOrgVo));
                if (CollectionsUtil.isNotEmpty(virtualOrgVo.zbOrgVos)) {
                    for (ZBOrgVo zbOrgVo : virtualOrgVo.zbOrgVos) {
                        beans.add(new VirtualOrgBean(zbOrgVo, virtualOrgVo));
                    }
                }
            }
        }

        this.list = beans;
    }

    private List<OrgAndBranchVO> getChild(int orgId) {
        String userId = AccountManager.getInstance().getUserId();
        return DatabaseManager.getInstance().getContactManager().queryMyOrgStruct(Long.parseLong(userId), orgId, false);
    }

}
