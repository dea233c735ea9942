package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

/**
 * Tab card whose strip fills the width when there are at most three shown tabs and scrolls when
 * there are more.
 */
public class TabsFiexedViewHolder extends TabsBaseViewHolder {
    public TabsFiexedViewHolder(BaseFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void initView(int selectIndex, List<ConfigVo.TabVo> selectTabs, List<ConfigVo.TabVo> unselectTabs, boolean showEdit) {
        super.initView(selectIndex, selectTabs, unselectTabs, showEdit);
        // Up to three tabs are spread evenly over the full width with no expand control.
        if (selectTabs.size() <= 3) {
            expandLayout.setVisibility(View.GONE);
            viewShader.setVisibility(View.GONE);
            tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setBackgroundResource(R.color.c_gray1);
        } else {
            tabLayout.setBackgroundResource(com.belrebex.push.R.color.c_white);
            tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.requestLayout();
        // Adds a second bold listener on top of the base class one; both set the same state, so
        // the result does not change.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setTextBold(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setTextBold(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setExpandView() {
        // The expand control is hidden whenever there are three or fewer tabs, whatever the edit
        // mode.
        if (selectList.size() > 3) {
            if (mComponent.isTabsEditable()) {
                expandLayout.setVisibility(View.VISIBLE);
                viewShader.setVisibility(View.VISIBLE);
            } else {
                if (tabLayout.getMeasuredWidth() < CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(42)) {
                    expandLayout.setVisibility(View.GONE);
                    viewShader.setVisibility(View.GONE);
                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                    viewShader.setVisibility(View.VISIBLE);
                }
            }
        } else {
            expandLayout.setVisibility(View.GONE);
            viewShader.setVisibility(View.GONE);
        }
    }
}
