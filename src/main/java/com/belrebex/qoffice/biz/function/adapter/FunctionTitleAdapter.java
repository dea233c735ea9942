/*
 * Supplies a single title row for one FunctionGroup as a section of a vlayout DelegateAdapter. The
 * row is laid out by the LayoutHelper given at construction. Through FunctionTitleHolder, the row
 * shows the group name and an edit menu button, which the hideEdit flag can suppress.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belrebex.qoffice.biz.function.adapter.viewholder.FunctionTitleHolder;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.uban.R;

public class FunctionTitleAdapter extends DelegateAdapter.Adapter<FunctionTitleHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private FunctionGroup mFunctionGroup;
    private boolean mHideEdit;

    public FunctionTitleAdapter(Context context, LayoutHelper layoutHelper, FunctionGroup functionGroup) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mFunctionGroup = functionGroup;
        setHasStableIds(true);
    }

    /**
     * Delegates to the three-argument constructor, which leaves hideEdit false, and then overrides
     * it.
     */
    public FunctionTitleAdapter(Context context, LayoutHelper layoutHelper, FunctionGroup functionGroup, boolean hideEdit) {
        this(context,layoutHelper,functionGroup);
        this.mHideEdit = hideEdit;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public FunctionTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder receives the hide flag when it is created and keeps it for all later binds.
        return new FunctionTitleHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_function_title, parent, false),mHideEdit);
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionTitleHolder holder, int position) {
        holder.bind(mFunctionGroup);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 keeps title rows apart from FunctionSubTitleAdapter rows, which use type 1.
        return 0;
    }
}
