/*
 * Shows workbench items in a RecyclerView, each row being a scene tile built from the item's main
 * config plus either two or four shortcut tiles built from its ds items. getItemViewType picks the
 * row shape from the number of ds items, onCreateViewHolder inflates the matching layout, and the
 * holder's bind sends each tile through getDsItem and bindItem. bindItem fills icon and title,
 * hides slots that have no entry, and opens the entry's url through CommonRedirectActivity when a
 * tile is tapped.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.uban.R;

import java.util.List;

public class PortalWorkbenchAdapter extends RecyclerView.Adapter {

    /**
     * Because these are final with constant initializers, they can serve as case labels in
     * onCreateViewHolder.
     */
    private final int WORKBENCH_TWO = 1;
    private final int WORKBENCH_FOUR = 2;

    private Context mContext;
    /**
     * Stored as passed in; the adapter only sees changes to this list after the owner notifies it.
     */
    private List<ConfigVo.WorkBenchItem> mDatas;

    public PortalWorkbenchAdapter(Context context, List<ConfigVo.WorkBenchItem> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case WORKBENCH_TWO:
                return new TwoViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.layout_portal_workbench_item2, parent, false)
                );
            case WORKBENCH_FOUR:
                return new FourViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.layout_portal_workbench_item4, parent, false)
                );
            default:
                // Any other view type gets an empty placeholder view, so the method never returns
                // null.
                return new RecyclerView.ViewHolder(new View(mContext)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not view type; a placeholder holder matches neither branch
        // and stays blank.
        if (holder instanceof FourViewHolder) {
            ((FourViewHolder) holder).bind(mDatas.get(position));
        } else if (holder instanceof TwoViewHolder) {
            ((TwoViewHolder) holder).bind(mDatas.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        ConfigVo.WorkBenchItem item = mDatas.get(position);
        // Null or empty ds items, or at most two, give the two-slot row; three or more give the
        // four-slot row. For example, three items give FourViewHolder with the fourth slot hidden.
        if (CollectionsUtil.isNotEmpty(item.getDsItems())) {
            if (item.getDsItems().size() <= 2) {
                return WORKBENCH_TWO;
            }

            return WORKBENCH_FOUR;
        }

        return WORKBENCH_TWO;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return CollectionsUtil.isEmpty(mDatas) ? 0 : mDatas.size();
    }

    public ConfigVo.DsItem getDsItem(ConfigVo.WorkBenchItem workbenchItem, int position) {
        // Returns null when the list is null or empty, or when position is past its end, for
        // example position 2 with two items; bindItem then hides that slot.
        if (!CollectionsUtil.isNotEmpty(workbenchItem.getDsItems()) || workbenchItem.getDsItems().size() <= position) {
            return null;
        }

        return workbenchItem.getDsItems().get(position);
    }

    public void bindItem(final ConfigVo.DsItem dsItem, SimpleDraweeView draweeView, TextView tvName, View clickView) {
        // INVISIBLE rather than GONE keeps the slot's space so the other tiles stay in place; the
        // old image and text remain, just hidden.
        if (dsItem == null) {
            clickView.setVisibility(View.INVISIBLE);
            return;
        }

        // A recycled view hidden for an earlier row must be shown again here.
        clickView.setVisibility(View.VISIBLE);
        CommonUtils.setImgUrl(draweeView, dsItem.getCover());
        tvName.setText(dsItem.getTitle());
        // The listener is replaced on every bind so it opens this entry's url, not one from an
        // earlier row.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.startActivity(mContext, dsItem.getUrl());
            }
        });
    }

    /**
     * Four-slot row: entries 0 to 3 go to slots 1 to 4 in order, and any fifth or later entry is
     * not shown.
     */
    public class FourViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_icon1)
        SimpleDraweeView mSdvIcon1;
        @BindView(R.id.tv_name1)
        TextView mTvName1;
        @BindView(R.id.sdv_icon3)
        SimpleDraweeView mSdvIcon3;
        @BindView(R.id.tv_name3)
        TextView mTvName3;
        @BindView(R.id.sdv_icon2)
        SimpleDraweeView mSdvIcon2;
        @BindView(R.id.tv_name2)
        TextView mTvName2;
        @BindView(R.id.sdv_icon4)
        SimpleDraweeView mSdvIcon4;
        @BindView(R.id.tv_name4)
        TextView mTvName4;
        @BindView(R.id.ll_container1)
        View mLlContainer1;
        @BindView(R.id.ll_container2)
        View mLlContainer2;
        @BindView(R.id.ll_container3)
        View mLlContainer3;
        @BindView(R.id.ll_container4)
        View mLlContainer4;
        @BindView(R.id.sdv_scene)
        SimpleDraweeView mSdvScene;
        @BindView(R.id.tv_scene_name)
        TextView mTvSceneName;
        @BindView(R.id.rl_scene_container)
        View mRlSceneContainer;

        public FourViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; a missing view
            // throws here.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ConfigVo.WorkBenchItem workBenchItem) {
            // The main config goes through the same bindItem path, so a null main config hides the
            // scene container.
            bindItem(workBenchItem.getMainConfig(), mSdvScene, mTvSceneName, mRlSceneContainer);
            bindItem(getDsItem(workBenchItem, 0), mSdvIcon1, mTvName1, mLlContainer1);
            bindItem(getDsItem(workBenchItem, 1), mSdvIcon2, mTvName2, mLlContainer2);
            bindItem(getDsItem(workBenchItem, 2), mSdvIcon3, mTvName3, mLlContainer3);
            bindItem(getDsItem(workBenchItem, 3), mSdvIcon4, mTvName4, mLlContainer4);
        }
    }

    /**
     * Two-slot row: used for zero to two entries, with empty slots hidden.
     */
    public class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_icon1)
        SimpleDraweeView mSdvIcon1;
        @BindView(R.id.tv_name1)
        TextView mTvName1;
        @BindView(R.id.sdv_icon2)
        SimpleDraweeView mSdvIcon2;
        @BindView(R.id.tv_name2)
        TextView mTvName2;
        @BindView(R.id.ll_container1)
        View mLlContainer1;
        @BindView(R.id.ll_container2)
        View mLlContainer2;
        @BindView(R.id.sdv_scene)
        SimpleDraweeView mSdvScene;
        @BindView(R.id.tv_scene_name)
        TextView mTvSceneName;
        @BindView(R.id.rl_scene_container)
        View mRlSceneContainer;

        public TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ConfigVo.WorkBenchItem workBenchItem) {
            bindItem(workBenchItem.getMainConfig(), mSdvScene, mTvSceneName, mRlSceneContainer);
            bindItem(getDsItem(workBenchItem, 0), mSdvIcon1, mTvName1, mLlContainer1);
            bindItem(getDsItem(workBenchItem, 1), mSdvIcon2, mTvName2, mLlContainer2);
        }
    }
}
