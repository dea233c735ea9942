/*
 * Lists the apps in use, each with a "-" mark and draggable. A tap on the mark removes the app
 * from the shared list, animates the row away, then passes the app to the EditToolsListener's
 * removeFunction so the screen can show it among the hidden apps. Drag moves arrive through
 * ItemTouchHelperAdapter and swap entries in that same list. The list belongs to the caller and is
 * changed in place, so the caller sees both removals and the new order. ToolHolder, nested here,
 * binds icon, name and mark for every function adapter.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.qoffice.biz.function.EditToolsListener;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Collections;
import java.util.List;

/**
 * The apps shown on the portal; each can be removed to the hidden list and dragged to reorder.
 */
public class CommonToolsAdapter extends RecyclerView.Adapter<CommonToolsAdapter.ToolHolder> implements ItemTouchHelperAdapter {
    private Context mContext;
    private List<FunctionDetail> mList;
    private EditToolsListener mListener;
    private boolean mJctStyle;
    private String mComponentId;

    public CommonToolsAdapter(Context context, List<FunctionDetail> list, EditToolsListener listener, boolean jctStyle) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
        this.mJctStyle = jctStyle;
    }

    public void setComponentId(String componentId) {
        this.mComponentId = componentId;
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(mContext).inflate(R.layout.item_function_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        FunctionDetail detail = mList.get(position);
        holder.bind(detail, "-", v -> {
            // The index is looked up again instead of using the bind position, because earlier
            // removals shift positions without rebinding this row. An index of -1 means the app is
            // already gone, for example after a second quick tap, and the tap is then ignored.
            int index = mList.indexOf(detail);
            if (index < 0) {
                return;
            }
            mList.remove(index);
            // The row is removed from the list and notified at that same index, so the
            // RecyclerView stays in step and animates only that row out.
            notifyItemRemoved(index);
            if (mListener != null) {
                mListener.removeFunction(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping the two entries leaves every other item in place. The method returns true for
        // every move.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * A dismiss leaves the list unchanged; apps leave it only through the mark's click.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /** Icon, name and the add or remove mark of one app. */
    static class ToolHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView name;
        TextView op;

        ToolHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sdv_icon);
            name = itemView.findViewById(R.id.tv_function_name);
            op = itemView.findViewById(R.id.tv_function_op);
        }

        /**
         * The mark text and its listener are set on every bind, replacing whatever the holder's
         * previous app left behind; a null listener clears it.
         */
        void bind(FunctionDetail detail, String mark, View.OnClickListener opListener) {
            CommonUtils.setImgUrl(icon, detail.getIconUrl());
            name.setText(detail.getAppName());
            op.setText(mark);
            op.setOnClickListener(opListener);
        }
    }
}
