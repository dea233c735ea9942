/*
 * Shows each visit address in a row built in code: the address text fills the width, followed by
 * edit and delete labels. The two labels pass the row's VisitAddress to the context when that
 * context implements MoreAction. Otherwise taps do nothing. The adapter never changes the list
 * itself.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.protocol.visitsrvstruct.VisitAddress;

import java.util.List;

/**
 * The visit addresses, each with edit and delete; the host (a MoreAction) does the work.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

    /**
     * Implemented by the hosting context. Each callback receives the address of the tapped row.
     */
    public interface MoreAction {
        void onDelete(VisitAddress address);

        void onEdit(VisitAddress address);
    }

    private final Context mContext;
    /**
     * The caller's list itself is held and read on every bind and count. After changing it, the
     * caller must notify the adapter.
     */
    private final List<VisitAddress> mList;
    private final MoreAction mMoreAction;

    public AddressAdapter(Context context, List<VisitAddress> list) {
        mContext = context;
        mList = list;
        // The listener is taken from the context rather than passed separately. When the context
        // does not implement MoreAction, the value is null and edit and delete taps are ignored.
        mMoreAction = context instanceof MoreAction ? (MoreAction) context : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels. For example, density 2.0 gives 24 px, and the cast drops any
        // fraction.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView address = new TextView(mContext);
        TextView edit = new TextView(mContext);
        edit.setText("编辑");
        edit.setPadding(padding, 0, padding, 0);
        TextView delete = new TextView(mContext);
        delete.setText("删除");
        // Width 0 with weight 1 lets the address take all space left after the edit and delete
        // labels.
        row.addView(address, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(edit);
        row.addView(delete);
        return new Holder(row, address, edit, delete);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Listeners are set again on every bind, so a recycled holder acts on the address now
        // shown, not on an earlier one.
        final VisitAddress address = mList.get(position);
        holder.address.setText(address.getAddress());
        holder.edit.setOnClickListener(v -> {
            if (mMoreAction != null) {
                mMoreAction.onEdit(address);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (mMoreAction != null) {
                mMoreAction.onDelete(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the three text views so binding does not have to look them up.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView address;
        final TextView edit;
        final TextView delete;

        Holder(android.view.View itemView, TextView address, TextView edit, TextView delete) {
            super(itemView);
            this.address = address;
            this.edit = edit;
            this.delete = delete;
        }
    }
}
