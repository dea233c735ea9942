/*
 * Shows the member organizations of one virtual organization, which start passes in as an extra.
 * After the views are bound, getOtherOrg copies that organization's zbOrgVos into mList, the list
 * given to the OtherOrg adapter, and notifies the adapter. Each row opens that organization's
 * structure page. When a group chat is found for the organization, the row also offers a chat
 * shortcut; otherwise it shows a more icon.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟组织二级页面
 */
public class DeliberationCoordinationOrgStructSecondActivity extends MBaseActivity {

    private TextView mTitleTopBar;
    private FontIcon mImgSearch;

    private RecyclerView mRecyclerView;
    private OtherOrg mAdapter;

    private VirtualOrgVo virtualOrgVo;

    /**
     * Given to OtherOrg at construction; getOtherOrg refills this same instance and then notifies
     * the adapter instead of creating a new list.
     */
    private ArrayList<ZBOrgVo> mList = new ArrayList<>();

    /**
     * Org ids of the rows in mList, rebuilt in the same order each time getOtherOrg runs.
     */
    private List<Long> orgIds = new ArrayList<>();

    /**
     * The key "virtualOrgVo" must match the one initParams reads back with getSerializableExtra.
     */
    public static void start(Context context,VirtualOrgVo virtualOrgVo) {
        Intent intent = new Intent(context,DeliberationCoordinationOrgStructSecondActivity.class);
        intent.putExtra("virtualOrgVo",virtualOrgVo);
        context.startActivity(intent);
    }

    /*********************************activity生命周期相关***************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_org);
        init();
    }

    /**
     * Order matters: initData reads virtualOrgVo set by initParams and the views found by
     * initView.
     */
    private void init() {
        initParams();
        initView();
        initData();
    }

    private void initParams() {
        virtualOrgVo = (VirtualOrgVo) getIntent().getSerializableExtra("virtualOrgVo");
    }

    private void initView() {
        initBack();
        mTitleTopBar = findViewById(R.id.title_top_bar);
        // The list and search views resolve through another module's R class and the title through
        // this app's, so all three ids must be present in activity_second_org.
        mRecyclerView = findViewById(com.belrebex.hwm.R.id.recycler_view);
        mImgSearch = findViewById(com.belrebex.hwm.R.id.img_search);
    }

    private void initData() {
        mImgSearch.setVisibility(View.GONE);
        mTitleTopBar.setText(virtualOrgVo.getGroupName());
        mAdapter = new OtherOrg(DeliberationCoordinationOrgStructSecondActivity.this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(DeliberationCoordinationOrgStructSecondActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before any data is loaded, so getOtherOrg only has to notify it.
        getOtherOrg();
    }

    /**
     * 初始化公司其他组织
     */
    private void getOtherOrg() {

        // Without a user id from AccountManager the method returns before touching mList, so the
        // page keeps whatever rows it already showed.
        String userId = AccountManager.getInstance().getUserId();
        if(userId == null || userId.isEmpty()){
            return;
        }

        // Both lists are cleared first, so a repeated call does not duplicate rows. If
        // virtualOrgVo is null or has no zbOrgVos, the page ends up empty. Example: three zbOrgVos
        // give three rows and three entries in orgIds, in the same order.
        mList.clear();
        orgIds.clear();
        if (virtualOrgVo != null && CollectionsUtil.isNotEmpty(virtualOrgVo.zbOrgVos)){
            mList.addAll(virtualOrgVo.zbOrgVos);
            for (ZBOrgVo vo :
                    mList) {
                orgIds.add(vo.getOrgId());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row adapter for select_second_department_item. Each ZBOrgVo shows its name and opens its
     * structure page on tap. The right side shows either a chat shortcut or a more icon.
     */
    class OtherOrg extends CommonAdapter<ZBOrgVo> {

        /**
         * Kept from construction to open the chat screen from a row.
         */
        private Context context;
        private TextView mTitleTv;
        private FontIcon mMoreIcon;
        private LinearLayout mChatLin;
        private ImageView mChat;

        public OtherOrg(Context context, List<ZBOrgVo> list) {
            super(context, R.layout.select_second_department_item, list);
            this.context = context;
        }

        /**
         * Runs for each bound row; the view fields are overwritten on every call and refer only to
         * the row being bound at that moment.
         */
        @Override
        protected void convert(ViewHolder holder, final ZBOrgVo baasOrgVo) {
            mTitleTv = holder.getView(com.belrebex.mail.R.id.title_tv);
            mMoreIcon = holder.getView(com.belrebex.hwm.R.id.more_icon);
            mChatLin = holder.getView(R.id.chat_lin);
            mChat = holder.getView(R.id.chat_view);


            mTitleTv.setText(baasOrgVo.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Passes the row's group id, its org id, 0L as the third id, its name and
                        // the code 4.
                        OrgStructActivity.start(DeliberationCoordinationOrgStructSecondActivity.this,
                                baasOrgVo.getGroupId(), baasOrgVo.getOrgId(), 0L, baasOrgVo.getName(),
                                4);
                    }
            });
            // Looks up a group for this org id with 0L as the second key; a non-null result is the
            // group whose cid the chat shortcut opens.
            final GroupVo groupVo = ServiceManager.getInstance()
                    .getGroupManager()
                    .isExists(baasOrgVo.getOrgId(), 0L);
            // Both branches set both views because RecyclerView reuses row views, and a recycled
            // row must not keep the previous row's visibility.
            if (groupVo != null) {
                mChatLin.setVisibility(View.VISIBLE);
                mMoreIcon.setVisibility(View.GONE);


                // Butterknife's DebouncingOnClickListener filters rapid repeat taps, so a quick
                // double tap does not open two chat screens.
                mChat.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Records the click event before opening ChatDetailActivity with the group
                        // cid as a string, the code 2 and false.
                        DataClick.onEvent(EventConstant.contacts_department_group_click);
                        ChatDetailActivity.startActivity(context, String.valueOf(groupVo.cid), 2,false);
                    }
                });
            } else {
                mChatLin.setVisibility(View.GONE);
                mMoreIcon.setVisibility(View.VISIBLE);
            }
        }
    }

}
