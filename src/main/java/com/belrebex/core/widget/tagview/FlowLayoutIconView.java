/*
 * Shows a list of icon-and-text tags inside a FlowLayout. setData copies the given list into
 * mList, leaving it empty for a null or empty list, and then rebuilds every child view. Each item
 * inflates icon_text_flow_item, loads its icon URL into a Fresco SimpleDraweeView and sets its
 * name. When the URL is empty, the icon is hidden instead. Tapping a tag reports its position in
 * mList to the click listener. The listener field is read at click time, so it can be set before
 * or after setData.
 */
package com.belrebex.core.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.qoffice.biz.contacts.model.SearchHistoryVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutIconView<T extends IconTagViewData> extends FlowLayout {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    /**
     * Returns the inherited mLines list itself rather than a copy, so changes made by the caller
     * reach the layout's own list.
     */
    public List<List<View>> getLines() {
        return mLines;
    }

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }


    public FlowLayoutIconView(Context context) {
        this(context, null);
    }

    public FlowLayoutIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    /**
     * Clears mList before copying, so each call replaces the previous tags rather than appending
     * to them.
     */
    public void setData(List<T> languageList) {
        mList.clear();
        if (CollectionsUtil.isNotEmpty(languageList)) {
            mList.addAll(languageList);
        }
        buildView();

    }


    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }


    private void buildView() {
        // Old children are removed first, so an empty list leaves the layout blank.
        removeAllViews();
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            final IconTagViewData item = mList.get(i);
            // Passing this as the parent with attachToRoot false gives the item this layout's
            // layout params, and addView below attaches it once it is filled.
            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.icon_text_flow_item, this, false);
            SimpleDraweeView appIcon = (SimpleDraweeView) contentView.findViewById(R.id.app_icon);
            // Only SearchHistoryVO items with save type 3 get a new hierarchy with 8dp rounded
            // corners. Other items keep the hierarchy from the layout.
            if(item instanceof SearchHistoryVO && ((SearchHistoryVO) item).getSaveType() == 3){
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setCornersRadius(CommonUtils.dp2px(8));
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
                hierarchy.setRoundingParams(roundingParams);
                appIcon.setHierarchy(hierarchy);
            }
            TextView tagTextView = (TextView) contentView.findViewById(R.id.app_text);
            String itemIcon =  item.getIcon();
            String itemText = item.getName();
            if (StringUtils.isEmpty(itemIcon)) {
                appIcon.setVisibility(GONE);
            } else {
                appIcon.setVisibility(VISIBLE);
                appIcon.setImageURI(itemIcon);

            }

            tagTextView.setText(itemText);

            // 设置标记点击事件
            final int index = i;
            contentView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(index);
                }
            });

            this.addView(contentView);

        }
    }

}
