/*
 * Renders a strip of news category chips with the selected index highlighted in the brand colour.
 * setSelectIndex stores the index and redraws every row. Each bind rebuilds the chip's layout
 * params, so that the first and last chips get wider outer margins.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class NewsSortAdapter extends CommonAdapter<ConfigVo.NewsDsBean> {

    /**
     * Defaults to 0, so the first category is highlighted before any selection is made.
     */
    private int selectIndex;

    public NewsSortAdapter(Context context, int layoutId, List<ConfigVo.NewsDsBean> datas) {
        super(context, layoutId, datas);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ConfigVo.NewsDsBean newsDsBean) {

    }

    @Override
    public void convert(ViewHolder holder, ConfigVo.NewsDsBean newsDsBean, int position) {

        TextView textView = holder.getView(R.id.tv_title);
        //计算布局参数
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(26));
        // Every chip is 26dp tall with 10dp top and bottom margins. The left margin is 15dp for
        // the first chip and 10dp otherwise, and only the last chip gets a 15dp right margin.
        if (position == 0) {
            params.setMargins(CommonUtils.dp2px(15), CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10));
        } else if (position == mDatas.size() - 1) {
            params.setMargins(CommonUtils.dp2px(10), CommonUtils.dp2px(10), CommonUtils.dp2px(15), CommonUtils.dp2px(10));
        } else {
            params.setMargins(CommonUtils.dp2px(10), CommonUtils.dp2px(10), 0, CommonUtils.dp2px(10));
        }
        textView.setLayoutParams(params);

        textView.setText(newsDsBean.getCategoryName());
        // Selection is matched by position; an index outside the list highlights nothing.
        if (position == selectIndex) {
            // The selected chip gets a background built from 2dp and the brand colour with white
            // text; every other chip uses c_gray1 and c_gray4 instead.
            textView.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(2), AppCommonUtils.getBrandColor(mContext)));
            textView.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_white));
        } else {
            textView.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(2), mContext.getResources().getColor(R.color.c_gray1)));
            textView.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }
    }
}
