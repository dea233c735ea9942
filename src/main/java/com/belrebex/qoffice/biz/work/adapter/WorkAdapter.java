/*
 * Builds the work home screen as a RecyclerView of mixed card rows, one row per WorkListData
 * entry. Each entry's getType() value is its view type: onCreateViewHolder maps it to a holder
 * class and layout, and onBindViewHolder picks the bind call by holder class, casting the entry's
 * data to what that holder expects. Some holders also get the hosting Activity, the status view,
 * the WorkAction or the adapter itself. The whole list can be swapped with update(), while
 * recommendation data arrives separately through setRecommendData(), which refreshes one row.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.work.WorkAction;
import com.belrebex.qoffice.biz.work.adapter.workholder.BannerViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.EnterpriseViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.FiveViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.FourViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppBannerHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.GridAppHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryTempHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.PersonalViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.PlaceHolderWhiteHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.Placeholder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneGroupHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneHeaderHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SceneSettingHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SearchViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SettingViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ShortcutViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.SixViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.ThreeViewHolder;
import com.belrebex.qoffice.biz.work.adapter.workholder.TwoViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.uban.R;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter {

    /**
     * Passed only to SearchViewHolder.
     */
    private View mStatusView;
    private Activity mContext;
    private List<WorkListData> mWorkListData;
    /**
     * Null until setRecommendData is called; IndustryTempHolder receives whatever value is current
     * when it binds, null included.
     */
    private List<RecommendData> mRecommendData;
    /**
     * Handed to ThreeViewHolder, FiveViewHolder and IndustryViewHolder.
     */
    private WorkAction mWorkAction;

    /**
     * The list is kept by reference, not copied, and may be null, which getItemCount treats as
     * empty.
     */
    public WorkAdapter(Activity context, List<WorkListData> workListData, View statusView, WorkAction workAction) {
        mContext = context;
        mWorkListData = workListData;
        this.mStatusView = statusView;
        this.mWorkAction = workAction;
    }

    /**
     * Replaces the whole list and rebinds all rows without saying which ones changed.
     */
    public void update(List<WorkListData> workListData) {
        this.mWorkListData = workListData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch returns, so the chain of separate ifs acts like else-if. Types 13, 15 and
        // any value outside 1 to 23 reach the final else and get the white placeholder, the same
        // as type 14; for example type 13 gives a PlaceHolderWhiteHolder.
        if (viewType == 1) {
            return new PersonalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_personal, parent, false), mContext);
        } if (viewType == 2) {
            return new SearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_search, parent, false), mContext, mStatusView);
        } if (viewType == 3) {
            // EnterpriseViewHolder, ShortcutViewHolder, GridAppHolder and IndustryViewHolder
            // receive this adapter itself.
            return new EnterpriseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_enterprise_custom, parent, false), mContext, this);
        } if (viewType == 4) {
            return new ShortcutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_shortcut, parent, false), mContext,this);
        } if (viewType == 5) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_banner_view, parent, false), mContext);
        } if (viewType == 6) {
            return new SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_setting, parent, false));
        } if (viewType == 7) {
            return new TwoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_two, parent, false), mContext);
        } if (viewType == 8) {
            return new ThreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_three, parent, false), mContext,mWorkAction);
        } if (viewType == 9) {
            return new FourViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_four, parent, false), mContext);
        } if (viewType == 10) {
            return new FiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_five, parent, false), mContext, mWorkAction);
        } if (viewType == 11) {
            return new SixViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_six, parent, false), mContext);
        } if (viewType == 12) {
            return new Placeholder(LayoutInflater.from(mContext).inflate(R.layout.item_work_placeholder, parent, false), mContext);
        } if (viewType == 14) {
            return new PlaceHolderWhiteHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_placeholder_white, parent, false));
        } if (viewType == 16) {
            return new GridAppHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_grid_app, parent, false), mContext, this);
        } if (viewType == 17) {
            return new IndustryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_industry, parent, false), mContext, this, mWorkAction);
        } if (viewType == 18) {
            return new IndustryTempHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_industry_template, parent, false), mContext);
        } if (viewType == 19) {
            return new SceneSettingHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_scene_setting, parent, false), mContext);
        } if (viewType == 20) {
            // Type 20 uses an anonymous holder for the grey placeholder layout; it has no bind
            // step, so the layout shows as inflated.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_placeholder_gray, parent, false)) {};
        } if (viewType == 21) {
            return new SceneGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_group, parent, false), mContext);
        }  if (viewType == 22) {
            return new SceneHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_header, parent, false), mContext);
        }  if (viewType == 23) {
            return new GridAppBannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_app_banner, parent, false), mContext);
        } else {
            return new PlaceHolderWhiteHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_placeholder_white, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are tested in this order and the first match wins. Each cast assumes the entry's
        // data fits the view type that created the holder, otherwise a ClassCastException is
        // thrown. A holder matching no test, such as the anonymous type-20 holder, is left
        // unbound.
        final WorkListData workListData = mWorkListData.get(position);
        if (holder instanceof PersonalViewHolder) {
            ((PersonalViewHolder) holder).bind((WorkPersonal) workListData.getData());
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).bind();
        } else if (holder instanceof EnterpriseViewHolder) {
            ((EnterpriseViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof ShortcutViewHolder) {
            ((ShortcutViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof TwoViewHolder) {
            ((TwoViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof ThreeViewHolder) {
            ((ThreeViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof FourViewHolder) {
            ((FourViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof FiveViewHolder) {
            ((FiveViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof SixViewHolder) {
            ((SixViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof Placeholder) {
            ((Placeholder) holder).bind();
        } else if (holder instanceof GridAppHolder) {
            ((GridAppHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof IndustryViewHolder) {
            ((IndustryViewHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof IndustryTempHolder) {
            ((IndustryTempHolder) holder).bind((HomeCardVo) workListData.getData(), mRecommendData);
        } else if (holder instanceof SceneGroupHolder) {
            ((SceneGroupHolder) holder).bind((HomeCardVo) workListData.getData());
        } else if (holder instanceof GridAppBannerHolder) {
            ((GridAppBannerHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so no position is requested from a null list.
        return mWorkListData == null ? 0 : mWorkListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type number is the view type, so it must be a value onCreateViewHolder
        // handles to get a dedicated holder.
        return mWorkListData.get(position).getType();
    }

    /**
     * Stores the recommendation list and rebinds only the given position, which should be the row
     * shown by an IndustryTempHolder, since only that bind reads mRecommendData. Other such rows
     * keep older data until they are rebound.
     */
    public void setRecommendData(List<RecommendData> recommendDatas, int position) {
        this.mRecommendData = recommendDatas;
        notifyItemChanged(position);

    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions. RecyclerView uses them only when stable ids are enabled, and
        // then a row's id changes whenever its position does.
        return position;
    }
}
