/*
 * Shows each selected department as a text row with its name. The list is held by reference and
 * its size is read on every getItemCount call, so the owner must notify the adapter after changing
 * it.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectedBranchAdapter extends RecyclerView.Adapter<BranchViewHolder> {

    private Context mContext;

    private List<IBranchVo> mList;

    public SelectedBranchAdapter(Context context, List<IBranchVo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.select_branch_text_item, parent, false);
        BranchViewHolder holder = new BranchViewHolder(view);
        // The holder's text view is looked up once here by the user_avatar id from another R class
        // and reused on every bind.
        holder.textView = view.findViewById(com.belrebex.hwm.R.id.user_avatar);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        IBranchVo branchVo = mList.get(position);
        // A null entry skips binding. Otherwise the name is set and full opacity is restored on
        // every bind.
        if (branchVo != null) {
            holder.textView.setText(branchVo.getName());
            holder.textView.setAlpha(1.0f);
        }
    }

}
