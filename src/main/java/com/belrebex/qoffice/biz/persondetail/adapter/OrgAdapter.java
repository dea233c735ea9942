/*
 * Binds organisation rows into OrgItemViewHolder from a list handed over at construction. Each
 * holder is told whether its org id equals selectOrgId so it can show the selected state. Every
 * holder receives the ItemOnClick callback passed in, so taps go back to the creator.
 */
package com.belrebex.qoffice.biz.persondetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.persondetail.adapter.vh.OrgItemViewHolder;
import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class OrgAdapter extends RecyclerView.Adapter<OrgItemViewHolder> {

    private Context mContext;

    private ArrayList<PersonOrgInfo> personOrgInfos;

    private long selectOrgId;

    private OrgItemViewHolder.ItemOnClick itemOnClick;

    public OrgAdapter(Context context, long selectOrgId, ArrayList<PersonOrgInfo> personOrgInfos, OrgItemViewHolder.ItemOnClick itemOnClick) {
        this.mContext = context;
        this.personOrgInfos = personOrgInfos;
        this.selectOrgId = selectOrgId;
        this.itemOnClick = itemOnClick;
    }

    @NonNull
    @Override
    public OrgItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflating against parent without attaching gives the row the RecyclerView's layout
       // params.
       return new OrgItemViewHolder(mContext, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_org_item, parent, false), itemOnClick);
    }

    @Override
    public void onBindViewHolder(@NonNull OrgItemViewHolder holder, int position) {
        // Guards a null or empty list, though getItemCount already reports 0 rows then.
        if (personOrgInfos == null || personOrgInfos.isEmpty()){
            return;
        }
        holder.setOrgName(personOrgInfos.get(position));
        // The flag is passed on every bind and is true only for the row matching selectOrgId.
        holder.setView(personOrgInfos.get(position).getOrgId() == selectOrgId);
    }

    @Override
    public int getItemCount() {
        return personOrgInfos==null?0:personOrgInfos.size();
    }
}
