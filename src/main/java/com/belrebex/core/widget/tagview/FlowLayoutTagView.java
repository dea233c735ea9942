/*
 * Renders a list of named items as a wrapping row of selectable text chips and keeps track of
 * which are chosen. The selection lives in selectMap, keyed by position in mList. setData,
 * setDataAndSelect and setSelectMap fill mList and selectMap, then buildView throws away and
 * recreates every chip. Each chip's click handler updates selectMap, restyles chips through
 * setTextSelect and reports to the listener. An optional exclusive index marks one chip that
 * cannot be selected together with others, and getData returns the chosen items in list order.
 */
package com.belrebex.core.widget.tagview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.hwm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLayoutTagView<T extends TagViewData> extends FlowLayout {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    /**
     * h is the chip's top and bottom padding, 3dp in pixels; mExclusiveIndex is -1 when no chip is
     * exclusive.
     */
    private int w, h, mExclusiveIndex;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Keys are positions in mList, so this map must be cleared or rebuilt whenever mList changes.
     * A key with a non-null value means that chip is selected.
     */
    private Map<Integer, T> selectMap = new HashMap<>();
    private Resources resources;
    /**
     * Chips are held in the same order as mList, so a position such as mExclusiveIndex indexes
     * both lists.
     */
    private List<TextView> mTextViewList;
    private boolean mEnabled = true;

    public FlowLayoutTagView(Context context) {
        this(context, null);
    }

    public FlowLayoutTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mExclusiveIndex = -1;
        this.mContext = context;
        this.w = CommonUtils.dip2px(mContext, 6);
        this.h = CommonUtils.dip2px(mContext, 3);
        this.resources = mContext.getResources();
        mTextViewList = new ArrayList<>();
    }

    /**
     * Click handlers read this field at click time, so it also applies to chips already built. It
     * does not change the current selection.
     */
    public void setExclusiveIndex(int index) {
        mExclusiveIndex = index;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Items match by name: every item in datas whose name equals a non-empty name in sDatas is
     * selected, including each duplicate. Example: datas [A, B, C] and sDatas [C] give selectMap
     * {2: C}.
     */
    public void setDataAndSelect(List<T> datas, List<T> sDatas) {
        mList.clear();
        if (CollectionsUtil.isNotEmpty(datas)) {
            mList.addAll(datas);
        }
        selectMap.clear();
        if (!CollectionsUtil.isEmpty(sDatas)) {
            for (int i = 0; i < mList.size(); i++) {
                for (T sName : sDatas) {
                    if (!StringUtils.isEmpty(sName.getName()) && sName.getName().equals(mList.get(i).getName())) {
                        selectMap.put(i, mList.get(i));
                    }
                }
            }
        }
        buildView();
    }

    /**
     * 设置键值对数据，处理成item
     *
     * @param datas List
     */
    public void setData(List<T> datas) {
        mList.clear();
        // The old selection is dropped because its positions would point at the new list's items.
        selectMap.clear();
        if (CollectionsUtil.isNotEmpty(datas)) {
            mList.addAll(datas);
        }
        buildView();
    }

    /**
     * 设置默认选中项
     *
     * @param sDatas 默认选中项键值对数组
     */
    public void setSelectMap(List<T> sDatas) {
        // Adds to the existing selection rather than replacing it. Chips are rebuilt only when
        // sDatas has entries.
        if (!CollectionsUtil.isEmpty(sDatas)) {
            for (int i = 0; i < mList.size(); i++) {
                for (T sName : sDatas) {
                    if (sName.getName().equals(mList.get(i).getName())) {
                        selectMap.put(i, mList.get(i));
                    }
                }
            }
            buildView();
        }
    }

    private void buildView() {
        // Every chip's look and handler come only from mList, selectMap and mEnabled at this
        // moment.
        removeAllViews();
        mTextViewList.clear();
        if (!CollectionsUtil.isEmpty(mList)) {
            // 10dp serves as both the chip's side padding and its right margin.
            int hSpisec = CommonUtils.dip2px(mContext, 10);
            int minWidth = CommonUtils.dip2px(mContext, 60);

            for (int i = 0; i < mList.size(); i++) {
                final int position = i;

                final TextView view = new TextView(mContext);
                view.setId(R.id.add_room_tag_view_name);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(14);
                view.setTextColor(resources.getColor(com.belrebex.push.R.color.c_dark));
                view.setPadding(hSpisec, h, hSpisec, h);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, CommonUtils.dip2px(mContext, 5), hSpisec, 0);
                view.setLayoutParams(layoutParams);
                view.setMinWidth(minWidth);
                String name = mList.get(i).getName();
                view.setBackgroundDrawable(BackgroundDrawableUtils.getRectangleBtnSelector(mContext, 3, Color.WHITE, R.color.c_gray1,
                        R.color.c_gray1, R.color.c_gray1, R.color.c_gray1, R.color.c_brand, R.color.c_brand));

                view.setText(name);
                setTextSelect(view, isSelect(position));
                view.setOnClickListener(v -> {
                    // Clicking the exclusive chip always leaves it as the only selection and
                    // reports onItemAdd, even when it was already selected.
                    if (mExclusiveIndex == position) {
                        selectMap.clear();
                        selectMap.put(mExclusiveIndex, mList.get(mExclusiveIndex));

                        for (TextView textView : mTextViewList) {
                            setTextSelect(textView, false);
                        }
                        setTextSelect(view, true);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemAdd(position);
                        }
                    } else {
                        boolean selected = isSelect(position);
                        setTextSelect(view, !selected);
                        if (selected) {
                            selectMap.remove(position);
                            // If the last regular chip is deselected, the exclusive chip is
                            // reselected without a callback. Example: exclusive 0 and selection
                            // {2}; clicking chip 2 leaves {0} and fires onItemRemove(2) only.
                            if (mExclusiveIndex >= 0 && CollectionsUtil.isEmpty(selectMap)) {
                                setTextSelect(mTextViewList.get(mExclusiveIndex), true);
                                selectMap.put(mExclusiveIndex, mList.get(mExclusiveIndex));
                            }
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemRemove(position);
                            }
                        } else {
                            // Picking a regular chip drops the exclusive one from the selection
                            // and from view before adding the new position.
                            selectMap.remove(mExclusiveIndex);
                            if (mExclusiveIndex >= 0) {
                                setTextSelect(mTextViewList.get(mExclusiveIndex), false);
                            }
                            selectMap.put(position, mList.get(position));
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemAdd(position);
                            }
                        }
                    }
                });
                view.setEnabled(mEnabled);
                addView(view);

                mTextViewList.add(view);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the flag is stored and the parent's setEnabled is not called; chips receive it at
        // the next buildView.
        mEnabled = enabled;
    }

    /**
     * The selected state drives the background selector, while the text colour is swapped here by
     * hand.
     */
    private void setTextSelect(TextView view, boolean isSelect) {
        view.setSelected(isSelect);
        if (isSelect) {
            view.setTextColor(resources.getColor(com.belrebex.push.R.color.c_white));
        } else {
            view.setTextColor(resources.getColor(com.belrebex.push.R.color.c_dark));
        }
    }

    private boolean isSelect(int position) {
        return null != selectMap.get(position);
    }

    public List<T> getData() {
        // Scans positions from 0 upward, so the result follows list order, not click order.
        List<T> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (selectMap.get(i) != null) {
                list.add(selectMap.get(i));
            }
        }
        return list;
    }

    /**
     * Both callbacks fire after selectMap is updated, so getData already reflects the change.
     */
    public interface OnItemClickListener {
        void onItemAdd(int position);

        void onItemRemove(int position);
    }
}
