/*
 * Shows selectable text tags in a FlowLayout, in one of two modes. With the default exclusive
 * index of -1 it is single-select; with a non-negative index it is multi-select, and that index
 * acts as an exclusive choice. setData copies the list, sets selectIndex, and buildView creates
 * one TextView per item, highlighting the one at selectIndex. Each tag is either a default-styled
 * view or the tv_item view from a custom layout. Taps go to clickText, which updates highlights
 * through setTextSelect and, in multi-select mode, selectMap. It then notifies OnItemClickListener
 * or OnMultiItemClickListener. getSelectItem reads selectIndex, while getSelectList reads
 * selectMap in list order.
 */
package com.belrebex.core.widget.tagview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLayoutSingleTagView<T extends TagViewData> extends FlowLayout {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnMultiItemClickListener mOnMultiItemClickListener;
    private CallbackT<TwoContainer<TextView, Boolean>> selectCallback;
    /**
     * Defaults to 0, so the first tag is highlighted when data arrives through setData(list).
     */
    private int selectIndex = 0;
    private int w;
    /**
     * 3dp in pixels, used as the top and bottom padding of default tags.
     */
    private int h;
    private Resources resources;
    /**
     * -1 selects single-select handling in clickText. Any index >= 0 switches to multi-select, and
     * that index must be a valid position in the list.
     */
    private int mExclusiveIndex = -1;

    /**
     * Multi-select state keyed by list position. It is cleared on every rebuild.
     */
    private Map<Integer, T> selectMap = new HashMap<>();
    private List<TextView> mTextViewList;

    /**
     * -1 builds default TextViews. Otherwise this is a layout resource whose tv_item TextView
     * becomes the tag.
     */
    private int itemLayoutId = -1;


    public interface OnItemClickListener {
        void onItemClick(int index);
    }
    public interface OnMultiItemClickListener {
        void onItemAdd(int index);
        void onItemRemove(int index);
    }


    public FlowLayoutSingleTagView(Context context) {
        this(context, null);
    }

    public FlowLayoutSingleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutSingleTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        w = CommonUtils.dip2px(mContext, 6);
        h = CommonUtils.dip2px(mContext, 3);
        resources = mContext.getResources();
        mTextViewList = new ArrayList<>();
    }

    public void setExclusiveIndex(int index) {
        mExclusiveIndex = index;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListener listener) {
        mOnMultiItemClickListener = listener;
    }

    public void setData(List<T> languageList) {
        setData(languageList, 0);
    }

    /**
     * selectIndex is updated before the views are built, so the highlight drawn follows
     * selectTabPosition.
     */
    public void setData(List<T> languageList, int selectTabPosition) {
        mList.clear();
        if (CollectionsUtil.isNotEmpty(languageList)) {
            mList.addAll(languageList);
        }

        selectIndex = selectTabPosition;

        buildView();
    }


    /**
     * The layout and callback are stored before delegating so that buildView uses them. This
     * overload always starts with index 0 highlighted.
     */
    public void setData(List<T> list, int itemLayoutId, CallbackT<TwoContainer<TextView,Boolean>> selectCallback){
        this.itemLayoutId = itemLayoutId;
        this.selectCallback = selectCallback;
        setData(list);
    }


    public List<T> getDataList() {
        return mList;
    }

    /**
     * The index is removed from selectMap first, so clickText treats it as unselected and selects
     * it rather than toggling it off. In single-select mode this also fires onItemClick.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        if(mTextViewList.size() > selectIndex){
            selectMap.remove(selectIndex);
            clickText(selectIndex,mTextViewList.get(selectIndex));
        }
    }

    private void buildView() {
        removeAllViews();
        mTextViewList.clear();
        selectMap.clear();
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }
        int padding = CommonUtils.dip2px(mContext, 10);
        int minW = CommonUtils.dip2px(mContext, 60);
        int minH = CommonUtils.dip2px(mContext, 36);

        for (int i = 0; i < mList.size(); i++) {
            TextView tagTextView;
            // A default tag uses 14sp centered text, 10dp side padding and 10dp right and bottom
            // margins, with a minimum size of 60x36dp.
            if(itemLayoutId == -1) {//默认标签
                tagTextView = new TextView(mContext);
                tagTextView.setId(R.id.add_room_tag_view_name);
                tagTextView.setGravity(Gravity.CENTER);
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tagTextView.setPadding(padding, h, padding, h);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, padding, CommonUtils.dp2px(mContext,10));
                tagTextView.setLayoutParams(params);
                tagTextView.setMinWidth(minW);
                tagTextView.setMinHeight(minH);
            }else{
                View contentView = LayoutInflater.from(mContext).inflate(itemLayoutId, this, false);
                tagTextView = (TextView) contentView.findViewById(com.belrebex.uban.R.id.tv_item);
                // Android refuses to add a view that already has a parent, so tv_item is detached.
                // The rest of the inflated layout is dropped.
                if (tagTextView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tagTextView.getParent()).removeView(tagTextView);
                }
            }
            tagTextView.setText(mList.get(i).getName());
            // The initial highlight follows selectIndex even in multi-select mode, where selectMap
            // starts empty.
            setTextSelect(tagTextView, selectIndex == i);
            final int index = i;
            final TextView tempView = tagTextView;
            tagTextView.setOnClickListener(v -> clickText(index, tempView));
            this.addView(tagTextView);
            mTextViewList.add(tagTextView);

        }
    }

    private void clickText(int index, TextView tagTextView) {
        if (mExclusiveIndex >= 0) {
            // Tapping the exclusive tag makes it the only selection and unhighlights all others.
            // It reports onItemAdd even if it was already selected.
            if (mExclusiveIndex == index) {
                selectMap.clear();
                selectMap.put(mExclusiveIndex, mList.get(mExclusiveIndex));
                for(TextView textView : mTextViewList){
                    setTextSelect(textView,false);
                }
                setTextSelect(tagTextView, true);
                if (mOnMultiItemClickListener != null) {
                    mOnMultiItemClickListener.onItemAdd(index);
                }
            } else {
                boolean select = isSelect(index);
                setTextSelect(tagTextView, !select);
                // Deselecting the last chosen item selects the exclusive one again. For example,
                // with exclusive 0, tapping 2 twice leaves the map as {0}. Only onItemRemove(2) is
                // reported, with no onItemAdd for 0.
                if (select) {
                    selectMap.remove(index);
                    if (CollectionsUtil.isEmpty(selectMap)) {
                        setTextSelect(mTextViewList.get(mExclusiveIndex), true);
                        selectMap.put(mExclusiveIndex, mList.get(mExclusiveIndex));
                    }
                    if (mOnMultiItemClickListener != null) {
                        mOnMultiItemClickListener.onItemRemove(index);
                    }
                } else {
                    // Choosing any other item drops the exclusive one. For example, a map of {0}
                    // becomes {3} after tapping 3.
                    selectMap.remove(mExclusiveIndex);
                    setTextSelect(mTextViewList.get(mExclusiveIndex), false);
                    selectMap.put(index, mList.get(index));
                    if (mOnMultiItemClickListener != null) {
                        mOnMultiItemClickListener.onItemAdd(index);
                    }
                }

            }
        } else {
            // Single-select never writes selectMap, so getSelectList stays empty in this mode.
            selectIndex = index;
            for(TextView textView : mTextViewList){
                setTextSelect(textView,false);
            }
            setTextSelect(tagTextView, true);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(index);
            }
        }
    }

    private boolean isSelect(int index) {
        return selectMap.get(index) != null;
    }

    /**
     * When a callback is set, styling is left entirely to it, and setSelected is not called on the
     * view.
     */
    private void setTextSelect(TextView textView, boolean selected) {
        if(selectCallback != null){
            selectCallback.call(TwoContainer.zip(textView,selected));
        }else {
            textView.setSelected(selected);
            if (selected) {
                textView.setTextColor(resources.getColor(R.color.c_brand));
                textView.setBackgroundResource(com.belrebex.uban.R.drawable.brand_border_round3);
            } else {
                textView.setTextColor(resources.getColor(com.belrebex.push.R.color.c_dark));
                textView.setBackgroundResource(com.belrebex.uban.R.drawable.gray1_solid_round3);
            }
        }
    }




    /**
     * Single-select result. ArrayList.get throws if the list is empty or selectIndex is out of
     * range.
     */
    public T getSelectItem() {
        return mList.get(selectIndex);
    }

    public List<T> getSelectList() {
        List<T> list = new ArrayList<>();
        // Walking the positions in order makes the result follow list order, whatever order items
        // entered the HashMap.
        for (int i = 0; i < mList.size(); i++) {
            if (selectMap.get(i) != null) {
                list.add(selectMap.get(i));
            }
        }
        return list;
    }

}
