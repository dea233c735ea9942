/*
 * Shows the pending items for the selected organization, or for all of them, in a list, or an
 * empty view when there are none. Counts and items come from the presenter and return through
 * getBacklogNum and showBacklogInfo. Picking another organization goes through SwitchOrgActivity,
 * whose result changes mSelectedOrgId and sets isResume so the next onResume reloads. When an item
 * action needs a signature, the item, button code and business are kept until AutographActivity
 * returns a URL; that URL is written into the business JSON and the action is sent again. Back
 * always ends with RESULT_OK.
 */
package com.belrebex.qoffice.biz.backlog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.autograph.AutographActivity;
import com.belrebex.qoffice.biz.backlog.adapter.BacklogListAdapter;
import com.belrebex.qoffice.biz.backlog.model.ButtonBusiness;
import com.belrebex.qoffice.biz.backlog.ui.BacklogListPresenter;
import com.belrebex.qoffice.biz.backlog.ui.BacklogListView;
import com.belrebex.qoffice.biz.backlog.util.BacklogUtils;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 待办列表页面
 */
public class BacklogListActivity extends SwipeBackActivity<BacklogListPresenter> implements BacklogListView,
        BacklogListAdapter.BacklogOptListener {

    public static final int REQUEST_CODE = 1001;
    public static final int REQUEST_CODE_AUTOGRAPH = 1002;
    private BacklogListAdapter mAdapter;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.fi_arrow)
    FontIcon mFiSwitch;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.sev_empty)
    StandardEmptyView mEmptyView;

    /**
     * Organization id to pending count, replaced as a whole by getBacklogNum; the
     * all-organizations title sums its values.
     */
    private TreeMap<Long, Integer> mOrgNums = new TreeMap<>();
    /**
     * Passed to the presenter as the filter; when getOrganization finds no organization for it,
     * the title shows the total over mOrgNums.
     */
    private long mSelectedOrgId = 0;
    /**
     * Starts true so the first onResume loads; it is set again after an organization switch or
     * opening a URL, so the next resume reloads once and then clears it.
     */
    private boolean isResume = true;

    /**
     * These three hold the pending signed action between toAutograph and the autograph result.
     * They are saved in onSaveInstanceState because the activity may be recreated while
     * AutographActivity is in front.
     */
    private BacklogInfo mBacklogInfo;
    private String mButtonCode;
    private ButtonBusiness mButtonBusiness;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BacklogListActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BacklogListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public BacklogListPresenter createPresenter() {
        return new BacklogListPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_backlog_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending signed action after recreation; on a fresh start the fields stay
        // null until toAutograph sets them.
        if (savedInstanceState != null) {
            mBacklogInfo = Jsons.fromJson(savedInstanceState.getString("backlogInfo"), BacklogInfo.class);
            mButtonCode = savedInstanceState.getString("buttonCode");
            mButtonBusiness = (ButtonBusiness) savedInstanceState.getSerializable("buttonBusiness");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("backlogInfo", Jsons.toJson(mBacklogInfo));
        outState.putString("buttonCode", mButtonCode);
        outState.putSerializable("buttonBusiness", mButtonBusiness);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        // Counts and the item list are requested together for the current organization.
        getPresenter().getBacklogNum();
        getPresenter().getBacklogInfo(mSelectedOrgId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when flagged, so returning from screens that change nothing does not fetch
        // again.
        if (isResume) {
            loadData();
            isResume = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                long selOrgId = data.getLongExtra("selectedOrgId", 0);
                // Nothing happens when the same organization is picked again. Otherwise the title
                // is updated at once from the counts already held, and the list reloads on the
                // onResume that follows.
                if (mSelectedOrgId != selOrgId) {
                    isResume = true;
                    mSelectedOrgId = selOrgId;
                    showTitle();
                }
            } else if (requestCode == REQUEST_CODE_AUTOGRAPH) {
                // The signature URL from the "url" entry becomes the approve sign URL. The
                // business is serialized back into the item before the same action is sent again.
                // This needs mBacklogInfo and mButtonBusiness, set by toAutograph or restored in
                // onCreate.
                Map hashMap = (Map) data.getSerializableExtra("autographResult");
                mButtonBusiness.setApprove_sign_url((String) hashMap.get("url"));
                mBacklogInfo.setBusinessStr(Jsons.toJson(mButtonBusiness));
                getPresenter().processBacklog(mBacklogInfo.getType(), mBacklogInfo.getBusinessId(), mBacklogInfo.getBusinessStr(), mButtonCode);
            }
        }

    }

    private void initView() {
        // The switch arrow and its click target are only enabled when the account has more than
        // one organization.
        if (AccountManager.getInstance().getMyOrg().size() > 1) {
            mFiSwitch.setVisibility(View.VISIBLE);
            mLlSwitch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    SwitchOrgActivity.startActivity(BacklogListActivity.this, mOrgNums, mSelectedOrgId, REQUEST_CODE);
                }
            });
        }
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void back() {
        // RESULT_OK is set on every exit, including system back through onBackPressed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void getBacklogNum(TreeMap<Long, Integer> nums) {
        // The new counts replace the old map, and the title is redrawn from them for the current
        // selection.
        this.mOrgNums = nums;
        showTitle();
    }

    private void showTitle() {
        OrganizationVo vo = AccountManager.getInstance().getOrganization(mSelectedOrgId);
        if (vo != null) {
            mTitle.setText(vo.name);
            mTvCount.setVisibility(View.VISIBLE);
            // With no count for the selected organization, the count view is shown but keeps its
            // previous text.
            Integer integer = mOrgNums.get(mSelectedOrgId);
            if (integer == null) {
                return;
            }
            mTvCount.setText(getString(R.string.org_number, BacklogUtils.getCount(integer)));
        } else {
            mTitle.setText(getString(R.string.backlog_desc));
            // Totals every organization, e.g. counts {1:3, 2:4} give 7, which
            // BacklogUtils.getCount formats for the title.
            int count = 0;
            for (Map.Entry<Long, Integer> entry : mOrgNums.entrySet()) {
                count += entry.getValue();
            }
            mTvCount.setText(getString(R.string.org_number, BacklogUtils.getCount(count)));
        }
    }

    @Override
    public void showBacklogInfo(List<BacklogInfo> backlogInfos) {
        if (CollectionsUtil.isEmpty(backlogInfos)) {
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // The adapter and layout manager are created on the first non-empty result; later
            // results only swap the data through setData.
            if (mAdapter == null) {
                mAdapter = new BacklogListAdapter(backlogInfos, this, this);
                mRvList.setLayoutManager(new LinearLayoutManager(this));
                mRvList.setAdapter(mAdapter);
            } else {
                mAdapter.setData(backlogInfos);
            }
        }
    }

    @Override
    public void backlogOptSuccess() {
        // A completed action reloads both the counts and the list so the handled item drops out.
        loadData();
    }

    @Override
    public void showLoading() {
        showProgressDialog(false);
    }

    @Override
    public void onClick(int type, String businessId, String businessStr, String buttonCode) {
        getPresenter().processBacklog(type, businessId, businessStr, buttonCode);
    }

    @Override
    public void openUrl(String url) {
        // Flagged so that returning from the web page reloads the list.
        isResume = true;
        CommonWebViewActivity.startActivity(this, url);
    }

    @Override
    public void toAutograph(BacklogInfo backlogInfo, String buttonCode, ButtonBusiness buttonBusiness) {
        // Stored for onActivityResult, which completes the action once the signature URL comes
        // back.
        mBacklogInfo = backlogInfo;
        mButtonCode = buttonCode;
        mButtonBusiness = buttonBusiness;
        AutographActivity.startActivity(this, REQUEST_CODE_AUTOGRAPH);
    }
}
