/*
 * Lists the user's functions vertically. Style type 2 uses the item_function_my2 layout with a
 * PortalDivider given 10 dp and 10 dp; every other style uses item_function_my with 50 dp and 10
 * dp.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalFunctionAdapter;

public class MyAppsViewHolder extends FunctionViewHolder {


    public MyAppsViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initAdapter() {
        // Sets up the layout manager, divider and adapter; mAdapter and mContentList belong to
        // FunctionViewHolder.
        rvFunction.setLayoutManager(new LinearLayoutManager(mContext));
        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getStyleType() == 2) {
            rvFunction.addItemDecoration(new PortalDivider(mContext
                , mContext.getResources().getColor(R.color.c_gray2), CommonUtils.dp2px(10), CommonUtils.dp2px(10)));
            mAdapter = new PortalFunctionAdapter(mContext, com.belrebex.uban.R.layout.item_function_my2, mContentList);
        } else {
            rvFunction.addItemDecoration(new PortalDivider(mContext
                , mContext.getResources().getColor(R.color.c_gray2), CommonUtils.dp2px(50), CommonUtils.dp2px(10)));
            mAdapter = new PortalFunctionAdapter(mContext, com.belrebex.uban.R.layout.item_function_my, mContentList);
        }
    }
}
