/*
 * Shows a list of function group names in which the selected row is highlighted, and tapping a row
 * selects it. The adapter shares the caller's list of FunctionGroupNavi objects and keeps the
 * selection in their selected flags. Each row's bind reads that flag to pick the marker, the text
 * colour and the background. A tap runs from the row's click listener to setGroupSelected. That
 * method rewrites the flags, refreshes only the rows whose flag changed, and then reports the
 * position to FunctionNaviClick.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.function.FunctionNaviClick;
import com.belrebex.qoffice.biz.function.model.FunctionGroupNavi;
import com.belrebex.uban.R;

import java.util.List;

public class FunctionNaviAdapter extends RecyclerView.Adapter<FunctionNaviAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Used only to skip repeat selections. It starts at 0 whatever flags the list holds, so a
     * first call for position 0 does nothing and the list's own flags are shown as they are.
     */
    private int mSelectedPosition = 0;
    private FunctionNaviClick mFunctionNaviClick;
    private List<FunctionGroupNavi> mFunctionGroups;

    public FunctionNaviAdapter(List<FunctionGroupNavi> functionGroups, Context context, FunctionNaviClick functionNaviClick) {
        this.mFunctionGroups = functionGroups;
        this.mContext = context;
        mFunctionNaviClick = functionNaviClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_function_navigator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mFunctionGroups.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return mFunctionGroups == null ? 0 : mFunctionGroups.size();
    }

    /**
     * The class is inner, not static, so rows can read the adapter's context and call back into
     * the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        TextView mTvCategory;
        @BindView(R.id.view_selected)
        View mViewSelected;
        @BindView(com.belrebex.hwm.R.id.rl_root)
        RelativeLayout mRlRoot;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FunctionGroupNavi functionGroup) {
            mTvCategory.setText(functionGroup.getName());
            // Both branches set every styled property, because a recycled row may still show
            // another group's state.
            if (functionGroup.isSelected()) {
                mViewSelected.setVisibility(View.VISIBLE);
                mTvCategory.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                mRlRoot.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_f7));
            } else {
                mViewSelected.setVisibility(View.GONE);
                mTvCategory.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray5));
                mRlRoot.setBackgroundColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_white));
            }

            // The position is read at tap time, not at bind time, so it stays correct after items
            // move. A holder that is no longer in the adapter gives -1, which setGroupSelected
            // drops.
            this.mRlRoot.setOnClickListener(v -> getNaviAdapter().setGroupSelected(getAdapterPosition(), true));
        }

        private FunctionNaviAdapter getNaviAdapter() {
            return FunctionNaviAdapter.this;
        }
    }

    public void setGroupSelected(int position, boolean isEmit) {
        // Example: with groups 0 to 3 and row 0 selected, setGroupSelected(2, true) marks row 2,
        // clears row 0, refreshes only those two rows and then calls naviClick(2).
        if (mSelectedPosition == position) {
            return;
        }
        // A negative index, or one at or past the end, is ignored.
        if (mFunctionGroups != null && position >= 0 && position < mFunctionGroups.size()) {
            for (int i = 0; i < mFunctionGroups.size(); i++) {
                if (i == position) {
                    mSelectedPosition = position;
                    mFunctionGroups.get(i).setSelected(true);
                    notifyItemChanged(i);
                } else {
                    FunctionGroupNavi functionGroupNavi = mFunctionGroups.get(i);
                    if (functionGroupNavi.isSelected()){
                        functionGroupNavi.setSelected(false);
                        notifyItemChanged(i);
                    }
                }
            }

            // With isEmit false the highlight moves but no callback fires, so callers can sync the
            // list without a click event.
            if (mFunctionNaviClick != null && isEmit) {
                mFunctionNaviClick.naviClick(position);
            }
        }
    }
}
