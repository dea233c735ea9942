/*
 * Makes a read-only section of a vlayout DelegateAdapter: one group's apps, laid out by the given
 * LayoutHelper. Tapping any row opens its app through AppCommonUtils.startApp. It shares
 * ToolHolder and the edit row layout with the edit adapters but shows no mark, so only the whole
 * row reacts.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.uban.R;

import java.util.List;

/**
 * One group's apps as a grid section; tapping an app opens it.
 */
public class FunctionListAdapter extends DelegateAdapter.Adapter<CommonToolsAdapter.ToolHolder> {
    private Context mContext;
    private List<FunctionDetail> mList;
    private LayoutHelper mLayoutHelper;

    public FunctionListAdapter(Context context, List<FunctionDetail> list, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public CommonToolsAdapter.ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonToolsAdapter.ToolHolder(LayoutInflater.from(mContext).inflate(R.layout.item_function_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonToolsAdapter.ToolHolder holder, int position) {
        FunctionDetail detail = mList.get(position);
        // An empty mark and a null listener clear any text or handler the holder kept from an
        // earlier bind.
        holder.bind(detail, "", null);
        holder.itemView.setOnClickListener(v -> AppCommonUtils.startApp(mContext, detail));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2, the same fixed type FunctionAddAdapter gives its app rows.
        return 2;
    }
}
