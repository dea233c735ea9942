/*
 * Shows a two-level industry picker and returns the chosen industry to the calling activity. On
 * create it sets up one list and asks the presenter to load the top-level industries, which arrive
 * through showIndustry. The shared type field decides whether the adapter shows parents or the
 * sub-industries of the tapped parent, so each change of type is followed by notifyDataSetChanged.
 * Picking a sub-industry sets a result and finishes.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.teamsrv.Industry;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.uban.R;

import java.util.HashMap;
import java.util.List;

public class PickIndustryActivity extends SwipeBackActivity<PickIndustryPresenter> implements PickIndustryView {

    public static final String SELECTED_INDUSTRY = "selectIndustry";
    public static final String H5_SELECTED_INDUSTRY = "h5selectIndustry";
    @BindView(R.id.rv_industry)
    RecyclerView mRecyclerView;

    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Read by both the activity and its adapter: TYPE_PARENT lists mPIndustries and TYPE_CHILD
     * lists mSubs.
     */
    private int type = TYPE_PARENT;

    private List<PIndustry> mPIndustries;
    private List<Industry> mSubs;
    private IndustryAdapter mIndustryAdapter;


    /**
     * The caller gets the pick in onActivityResult under the same requestCode, with RESULT_OK.
     */
    public static void startActivity(Activity mActivity, int requestCode){
        Intent intent = new Intent(mActivity, PickIndustryActivity.class);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public PickIndustryPresenter createPresenter() {
        return new PickIndustryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIndustryAdapter = new IndustryAdapter();
        mRecyclerView.setAdapter(mIndustryAdapter);
        // The adapter is attached before loading starts, so showIndustry always finds
        // mIndustryAdapter set.
        getPresenter().loadIndustry();
    }

    /**
     * Builds both result extras from a "name,id" string: for example "Retail,12" yields text
     * "Retail" and value "12"; without a comma, text and value stay empty and only the plain extra
     * carries the string.
     */
    private void selectedIndustry(String industry) {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_INDUSTRY, industry);
        HashMap industryMap = new HashMap();
        String name = "";
        String value = "";
        String[] industryArr = industry.split(",");
        if(industryArr.length > 1) {
            name = industryArr[0];
            value = industryArr[1];
        }
        industryMap.put("text", name);
        industryMap.put("value", value);
        intent.putExtra(H5_SELECTED_INDUSTRY, industryMap);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void onBack(View view) {
        // At the child level, back returns to the parent list instead of closing the screen.
        if(type == TYPE_PARENT) {
            finish();
        }else {
            type = TYPE_PARENT;
            mIndustryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIndustry(List<PIndustry> data) {
        // Resets to the parent level, so new data is shown from the top even if a sub list was
        // open.
        type = TYPE_PARENT;
        mPIndustries = data;
        mIndustryAdapter.notifyDataSetChanged();
    }


    class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.IndustryHolder> {

        @Override
        public IndustryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IndustryHolder(LayoutInflater.from(PickIndustryActivity.this).inflate(R.layout.item_industry, parent, false));
        }

        @Override
        public void onBindViewHolder(IndustryHolder holder, int position) {
            // Branches on type rather than viewType: one item layout serves both levels, and the
            // whole list is redrawn whenever the level changes.
            if(type == TYPE_PARENT) {
                PIndustry pIndustry = mPIndustries.get(position);
                holder.txtName.setText(pIndustry.getName());
                // A new listener is set on every bind, because a recycled holder may now show
                // another row or level.
                holder.container.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        mSubs = pIndustry.getSubIndustry();
                        type = TYPE_CHILD;
                        mIndustryAdapter.notifyDataSetChanged();
                    }
                });
            }else {
                final Industry industry = mSubs.get(position);
                holder.txtName.setText(industry.getName());
                holder.container.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Passes "name,id", which selectedIndustry splits back into text and
                        // value.
                        selectedIndustry(industry.getName() + "," + industry.getId());
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Null lists count as empty, so the list can draw before loading finishes.
            if(type == TYPE_PARENT) {
                return mPIndustries != null ? mPIndustries.size() : 0;
            }else {
                return mSubs != null ? mSubs.size() : 0;
            }
        }

        class IndustryHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_name)
            TextView txtName;
            @BindView(com.belrebex.hwm.R.id.ll_container)
            View container;

            public IndustryHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
