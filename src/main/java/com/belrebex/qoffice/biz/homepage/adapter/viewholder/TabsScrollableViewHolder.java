package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.view.View;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;

/**
 * Tab card that always scrolls; it toggles the whole expand area rather than just the icon.
 */
public class TabsScrollableViewHolder extends TabsBaseViewHolder {
    public TabsScrollableViewHolder(BaseFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void setExpandView() {
        if (mComponent.isTabsEditable()) {
            expandLayout.setVisibility(View.VISIBLE);
            viewShader.setVisibility(View.VISIBLE);
        } else {
            // Within 42 dp of the screen width the tabs may be cut off, so the expand area is
            // shown.
            if (tabLayout.getMeasuredWidth() < CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(42)) {
                expandLayout.setVisibility(View.GONE);
                viewShader.setVisibility(View.GONE);
            } else {
                expandLayout.setVisibility(View.VISIBLE);
                viewShader.setVisibility(View.VISIBLE);
            }
        }
    }
}
