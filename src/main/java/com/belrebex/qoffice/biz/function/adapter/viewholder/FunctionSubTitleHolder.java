/*
 * Holds the sub-title row views and fills the group name text from a FunctionGroup.
 * FunctionSubTitleAdapter creates and binds it.
 */
package com.belrebex.qoffice.biz.function.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;

public class FunctionSubTitleHolder extends RecyclerView.ViewHolder {

    @BindView(com.belrebex.uban.R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.ll_root)
    LinearLayout mLlroot;

    public FunctionSubTitleHolder(Context context,View itemView) {
        super(itemView);
        // Fills both fields through FunctionSubTitleHolder_ViewBinding, which throws if either id
        // is missing from itemView.
        ButterKnife.bind(this, itemView);
    }

    public void bind(FunctionGroup functionGroup) {
        mTvGroupName.setText(functionGroup.getGroupName());
    }

}
