/*
 * Supplies one section of a vlayout DelegateAdapter page: a single sub-title row that shows the
 * name of one FunctionGroup. The LayoutHelper passed in is handed back unchanged to lay out the
 * section. Every bind shows the same group, because the adapter holds only that one.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belrebex.qoffice.biz.function.adapter.viewholder.FunctionSubTitleHolder;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.uban.R;

public class FunctionSubTitleAdapter extends DelegateAdapter.Adapter<FunctionSubTitleHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private FunctionGroup mFunctionGroup;

    public FunctionSubTitleAdapter(Context context, LayoutHelper layoutHelper, FunctionGroup functionGroup) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mFunctionGroup = functionGroup;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public FunctionSubTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is used to inflate the row and is also handed to the holder.
        return new FunctionSubTitleHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_function_sub_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionSubTitleHolder holder, int position) {
       // The position is ignored; with a single item it can only be 0.
       holder.bind(mFunctionGroup);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 keeps these rows apart from FunctionTitleAdapter rows, which use type 0.
        return 1;
    }
}
