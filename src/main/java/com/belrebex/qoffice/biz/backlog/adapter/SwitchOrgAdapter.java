/*
 * Lists the user's organizations, led by an added "all" entry with id 0, each with its pending
 * count and a marker on the selected one. Taps are reported through SelectOrgItr. The constructor
 * builds the list and the count map, and each bind reads both along with the selected id. A tap
 * only passes the row's id to the listener.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.backlog.util.BacklogUtils;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchOrgAdapter extends RecyclerView.Adapter<SwitchOrgAdapter.OrgHolder> {

    private List<OrganizationVo> mOrgs;
    private HashMap<Long, Integer> mOrgNums;
    private Long mSelectedOrg;

    private SelectOrgItr mSelectOrgItr;
    private Context mContext;

    public SwitchOrgAdapter(HashMap<Long, Integer> orgNums, Long selectedOrg, Context context, SelectOrgItr selectOrgItr) {
        // Copied into a new list, so inserting the all entry at index 0 leaves AccountManager's
        // list unchanged.
        mOrgs = new ArrayList<>(AccountManager.getInstance().getMyOrg());
        OrganizationVo vo = new OrganizationVo();
        vo.name = "全部";
        vo.id = 0;
        mOrgs.add(0, vo);
        mContext = context;
        mOrgNums = orgNums;
        // The all entry's count is the sum of every per-organization count, stored under key 0 in
        // the caller's own map, since the map is not copied. For example, {5=3, 7=4} gains 0=7.
        if (mOrgNums != null) {
            int count = 0;
            for (Map.Entry<Long, Integer> entry : mOrgNums.entrySet()) {
                count += entry.getValue();
            }
            mOrgNums.put(0L, count);
        }

        // The adapter never updates this value after construction, so a new selection after a tap
        // has to come from the listener side.
        mSelectedOrg = selectedOrg;
        mSelectOrgItr = selectOrgItr;
    }

    @Override
    public OrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_switch_org, parent, false));
    }

    @Override
    public void onBindViewHolder(OrgHolder holder, int position) {
        holder.bind(mOrgs.get(position));
    }

    @Override
    public int getItemCount() {
        return mOrgs == null ? 0 : mOrgs.size();
    }

    class OrgHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.select_iv)
        FontIcon mSelectIv;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(com.belrebex.hwm.R.id.rl_root)
        View mRlRoot;

        public OrgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(OrganizationVo organizationVo) {
            if (mSelectedOrg == organizationVo.id) {
                mSelectIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned
                // across rows.
                mSelectIv.setVisibility(View.INVISIBLE);
            }

            mTvName.setText(organizationVo.name);
            // A missing map and a missing entry for this id both show as a count of 0.
            int count = mOrgNums == null ? 0 : (mOrgNums.get(organizationVo.id) == null ? 0 : mOrgNums.get(organizationVo.id));
            mTvCount.setText(mContext.getString(R.string.org_number, BacklogUtils.getCount(count)));

            // Replaced on each bind, so a recycled row reports the id of the organization it now
            // shows.
            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mSelectOrgItr != null) {
                        mSelectOrgItr.selectOrg(organizationVo.id);
                    }
                }
            });
        }
    }

    public interface SelectOrgItr {
        void selectOrg(long orgId);
    }
}
