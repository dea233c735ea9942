/*
 * Lists the hidden apps in the same item_function_edit row the other edit lists use, through
 * CommonToolsAdapter.ToolHolder, and passes an app to the EditToolsListener's addFunction when its
 * "+" mark is tapped. The adapter holds the caller's list by reference and never changes it. The
 * screen must move the app out of that list and notify this adapter itself.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrebex.qoffice.biz.function.EditToolsListener;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.uban.R;

import java.util.List;

/**
 * The hidden apps; tapping the mark asks the screen to show the app again.
 */
public class AddCustomAppAdapter extends RecyclerView.Adapter<CommonToolsAdapter.ToolHolder> {
    private Context mContext;
    private List<FunctionDetail> mList;
    private EditToolsListener mListener;
    private boolean mJctStyle;

    public AddCustomAppAdapter(Context context, List<FunctionDetail> list, EditToolsListener listener, boolean jctStyle) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
        this.mJctStyle = jctStyle;
    }

    @NonNull
    @Override
    public CommonToolsAdapter.ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonToolsAdapter.ToolHolder(LayoutInflater.from(mContext).inflate(R.layout.item_function_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonToolsAdapter.ToolHolder holder, int position) {
        FunctionDetail detail = mList.get(position);
        // The listener captures the FunctionDetail bound here instead of the position, so the tap
        // reports the app this row showed when it was bound.
        holder.bind(detail, "+", v -> {
            if (mListener != null) {
                mListener.addFunction(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
