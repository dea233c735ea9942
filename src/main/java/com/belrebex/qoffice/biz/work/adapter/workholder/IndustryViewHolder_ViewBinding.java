/*
 * Connects the seven views of an industry card to IndustryViewHolder's fields, which the holder's
 * constructor needs before it sets up the grid, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.hwm.R;

public class IndustryViewHolder_ViewBinding implements Unbinder {
    private IndustryViewHolder target;

    @UiThread
    public IndustryViewHolder_ViewBinding(IndustryViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws with the field name in the message; ids
        // come from two R classes, so each must exist in the merged resources.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlExpand = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_expand, "field 'mLlExpand'", LinearLayout.class);
        target.mFiExpand = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_expand, "field 'mFiExpand'", FontIcon.class);
        target.mTvExpand = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_expand, "field 'mTvExpand'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTipsView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tips_view, "field 'mTipsView'", TipsView.class);
        // The divider is a plain View, so only its presence is checked, not its type.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryViewHolder target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mLlExpand = null;
        target.mFiExpand = null;
        target.mTvExpand = null;
        target.mRvList = null;
        target.mTipsView = null;
        target.mViewDivider = null;
    }
}
