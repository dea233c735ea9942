/*
 * Lists VisitEquInfo entries in a RecyclerView, one row per item showing its name, serial, online
 * state and an edit link. Each holder gets its views bound by ButterKnife when it is created, and
 * bind fills them for the item at each position. Tapping edit places the item in a static field of
 * HardwareEditActivity and then starts that activity.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareEditActivity;
import com.belrebex.uban.R;

import java.util.List;

public class EquInfoAdapter extends RecyclerView.Adapter<EquInfoAdapter.ViewHolder> {

    private Context mContext;
    private List<VisitEquInfo> mEquInfos;

    public EquInfoAdapter(Context mContext, List<VisitEquInfo> equInfos) {
        this.mContext = mContext;
        this.mEquInfos = equInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must lie within the list, which getItemCount guarantees by reporting its
        // size.
        holder.bind(mEquInfos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of failing.
        return mEquInfos == null ? 0 : mEquInfos.size();
    }

    /**
     * The holder is an inner, non-static class so that the edit click can use the adapter's
     * mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_sam)
        TextView mTvSam;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VisitEquInfo item){
            mTvName.setText(item.getStrEquName());
            mTvEdit.setOnClickListener(v -> {
                // The item is stored before the activity starts so the new screen can read it, and
                // the field keeps the last item tapped.
                HardwareEditActivity.sVisitEquInfo = item;
                HardwareEditActivity.startActivity(mContext);
            });
            mTvSam.setText(item.getStrEquSn());
            // Only status 1 shows 在线 (online); every other value, including 0, shows 离线 (offline).
            if (item.getNEquStatus() == 1) {
                mTvStatus.setText("在线");
            }else {
                mTvStatus.setText("离线");
            }
        }
    }
}
