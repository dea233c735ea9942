/*
 * Shows a list of areas in a RecyclerView and turns a tap on a row into one of two listener calls.
 * An area that has districts asks the listener to show the next level, passing the current list
 * together with the districts and the area name. An area without districts reports its name and
 * code as the selection. setAreaModels swaps the whole list and redraws every row.
 */
package com.belrebex.qoffice.biz.open.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.open.model.AreaModel;
import com.belrebex.uban.R;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

    private List<AreaModel> mAreaModels;
    private Context mContext;
    private OnSelectedListener mListener;

    public AreaAdapter(List<AreaModel> areaModels,Context context) {
        mAreaModels = areaModels;
        mContext = context;

    }

    @Override
    public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaHolder(LayoutInflater.from(mContext).inflate(R.layout.item_area,parent,false));
    }

    @Override
    public void onBindViewHolder(AreaHolder holder, int position) {
        // Each bind creates a fresh click listener that captures this row's model, so a recycled
        // holder reports the area it currently shows.
        final AreaModel areaModel = mAreaModels.get(position);

        holder.txtAreaName.setText(areaModel.getName());

        holder.container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener is read at click time, so setListener may be called after rows are
                // bound; while none is set, taps are ignored.
                if(mListener==null){
                    return;
                }
                if(!CollectionsUtil.isEmpty(areaModel.getDistricts())){
                    mListener.showNext(mAreaModels,areaModel.getDistricts(),areaModel.getName());
                }else {
                    // A leaf is reported as its name and code joined by a comma; for example, name
                    // "West" with code 1201 gives "West,1201".
                    mListener.selected(areaModel.getName()+","+areaModel.getCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mAreaModels==null ?0:mAreaModels.size();
    }

    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public void setAreaModels(List<AreaModel> areaModels) {
        mAreaModels = areaModels;
        // The list reference is stored as given, and notifyDataSetChanged rebinds all visible rows
        // from it.
        notifyDataSetChanged();
    }

    class AreaHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_area_name)
        TextView txtAreaName;
        @BindView(com.belrebex.hwm.R.id.rl_container)
        View container;

        AreaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnSelectedListener{
        void showNext(List<AreaModel> lastAreaModels,List<AreaModel> areaModels,String name);
        void selected(String name);
    }
}
