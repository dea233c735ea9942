/*
 * Makes one section of a vlayout DelegateAdapter: the apps of one group, laid out by the
 * LayoutHelper passed in, each with a "+" mark. A tap on the mark passes that app to the
 * EditToolsListener's addFunction. It reuses CommonToolsAdapter.ToolHolder and the shared edit row
 * layout. The list is held by reference and only read, so the screen changes it and refreshes the
 * section itself.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belrebex.qoffice.biz.function.EditToolsListener;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.uban.R;

import java.util.List;

/**
 * One group's apps in the edit screen; tapping the mark asks the screen to show the app.
 */
public class FunctionAddAdapter extends DelegateAdapter.Adapter<CommonToolsAdapter.ToolHolder> {
    private Context mContext;
    private List<FunctionDetail> mList;
    private LayoutHelper mLayoutHelper;
    private EditToolsListener mListener;
    private boolean mJctStyle;

    public FunctionAddAdapter(Context context, List<FunctionDetail> list, LayoutHelper layoutHelper, EditToolsListener listener, boolean jctStyle) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutHelper = layoutHelper;
        this.mListener = listener;
        this.mJctStyle = jctStyle;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter asks each section for its layout helper. Returning the one given at
        // construction lets the screen choose how each group's block is laid out.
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
        // The bound FunctionDetail is captured instead of the position, so the tap reports the app
        // shown when the row was bound.
        holder.bind(detail, "+", v -> {
            if (mListener != null) {
                mListener.addFunction(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 keeps app rows apart from the title (0) and subtitle (1) rows.
        return 2;
    }
}
