/*
 * Shows feedback problem types as single-choice tags. The entry at selectIndex gets a
 * brand-colored fill, border and text, and all others get a transparent fill with a gray border.
 * Selection is kept by position and starts at -1, meaning nothing is selected. All drawing happens
 * in the three-argument convert.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;

import java.util.List;

public class FeedbackTypeAdapter extends CommonAdapter<ProblemTypeVO> {

    private int     selectIndex;

    public FeedbackTypeAdapter(Context context, int layoutId, List<ProblemTypeVO> datas) {
        super(context, layoutId, datas);
        selectIndex = -1;
        ignoreDebounce = true;
    }

    /**
     * Any index outside the list, such as -1, clears the highlight. The whole list is redrawn
     * because the previously selected row must also lose its style.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ProblemTypeVO problemTypeVO) {

    }

    @Override
    public void convert(ViewHolder holder, ProblemTypeVO t, int position) {
       TextView titleView = (TextView) holder.getView(R.id.tv_title);
       titleView.setText(t.getName());

       if (position == selectIndex) {
           // Both branches use 4dp corners and a 1dp stroke and differ only in colors.
           titleView.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(4), mContext.getResources().getColor(R.color.c_brand_15), CommonUtils.dp2px(1),mContext.getResources().getColor(R.color.c_brand)));
           titleView.setTextColor(mContext.getResources().getColor(R.color.c_brand));
       } else {
           titleView.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(4), mContext.getResources().getColor(R.color.c_transparent), CommonUtils.dp2px(1),mContext.getResources().getColor(R.color.c_gray3)));
           titleView.setTextColor(mContext.getResources().getColor(R.color.c_gray5));
       }
    }
}
