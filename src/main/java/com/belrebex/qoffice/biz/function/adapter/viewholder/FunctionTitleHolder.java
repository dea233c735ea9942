/*
 * Holds a section title row. Its bind writes the group name and decides whether the edit button is
 * shown and clickable. The button appears only for common-function groups, and only when the
 * owning FunctionTitleAdapter did not ask to hide it. Taps on it go to FunctionEditClickListener,
 * which reads mContext from this holder.
 */
package com.belrebex.qoffice.biz.function.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.uban.R;

public class FunctionTitleHolder extends RecyclerView.ViewHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    private boolean mHideEdit;
    /**
     * Package-private so that FunctionEditClickListener can open its dialog and activity with this
     * context.
     */
    Context mContext;

    public FunctionTitleHolder(Context context, View itemView, boolean hideEdit) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.mHideEdit = hideEdit;
    }

    public void bind(FunctionGroup functionGroup) {
        mTvTitle.setText(functionGroup.getGroupName());
        // type 1 is the group that offers the edit menu
        if (functionGroup.getType() == FunctionGroup.TYPE_COMMON && !mHideEdit) {
            mLlEdit.setVisibility(View.VISIBLE);
            mLlEdit.setOnClickListener(new FunctionEditClickListener(this));
        } else {
            // A recycled holder may still be VISIBLE from an earlier group, so the hidden case has
            // to be set explicitly.
            mLlEdit.setVisibility(View.GONE);
        }
    }

}
