/*
 * Shows tab names for an edit screen in two modes set at construction: mode 0 is the current tab
 * list, and any other mode is the pool of tabs that can be added. In mode 0 the first fixCount
 * positions are fixed: a tap cannot remove them, drags cannot move them, and while editing they
 * get a distinct colour. Outside edit mode, the tab whose name equals selectName is highlighted,
 * and a tap reports its name through itemClick. setEdit, setFixCount and setSelectName do not
 * redraw, so their changes show on the next bind.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class EditTabsAdapter extends CommonAdapter<ConfigVo.TabVo> implements ItemTouchHelperAdapter {


    public interface EditTabsListener {
        void onAddTab(ConfigVo.TabVo tab);

        void onRemoveTab(ConfigVo.TabVo tab);
    }

    private EditTabsListener mEditTabsListener;

    /**
     * Receives the tapped tab's name, only in mode 0 while not editing.
     */
    private CallbackT<String> itemClick;

    private int mType;
    /**
     * Number of leading tabs that stay fixed; the default of 0 makes every tab removable and
     * movable.
     */
    private int fixCount;
    private boolean isEdit;
    private int selectIndex;
    /**
     * The highlight compares this name with each tab's name, so two tabs sharing a name would both
     * be highlighted.
     */
    private String selectName;

    public EditTabsAdapter(Context context, int layoutId, List<ConfigVo.TabVo> datas, EditTabsListener editTabsListener, int type) {
        super(context, layoutId, datas);
        mEditTabsListener = editTabsListener;
        mType = type;
    }


    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelectName(int selectIndex, String selectName) {
        this.selectIndex = selectIndex;
        this.selectName = selectName;
    }

    public void setFixCount(int count) {
        fixCount = count;
    }

    public void setItemClick(CallbackT<String> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(ViewHolder holder, ConfigVo.TabVo tabVo) {

    }

    @Override
    public void convert(ViewHolder holder, final ConfigVo.TabVo tabVo, final int position) {

        TextView nameTv = holder.getView(R.id.tv_name);
        nameTv.setText(tabVo.getName());

        if (mType == 0) {
            holder.setVisible(com.belrebex.uban.R.id.fi_add, false);
            // The remove icon appears only on non-fixed tabs while editing; with fixCount 2,
            // positions 0 and 1 never show it.
            holder.setVisible(com.belrebex.uban.R.id.fi_remove, isEdit && position >= fixCount);
            //编辑状态或者没有被选中
            if (isEdit || !TextUtils.equals(selectName, tabVo.getName())) {
                // Fixed tabs use a separate colour while editing, which sets them apart from tabs
                // that can be removed.
                if (isEdit && position < fixCount) {
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                } else {
                    nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                }
                nameTv.setBackgroundResource(com.belrebex.uban.R.drawable.gray_solid_round4);
            } else {//选中
                nameTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                nameTv.setBackgroundResource(com.belrebex.uban.R.drawable.gray_solid_brand_corner4);
            }
        } else {
            holder.setVisible(com.belrebex.uban.R.id.fi_add, true);
            holder.setVisible(com.belrebex.uban.R.id.fi_remove, false);
            nameTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            nameTv.setBackgroundResource(com.belrebex.uban.R.drawable.gray_border_round4);
        }

        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mType == 0) {
                    //编辑状态点击是删除
                    if (isEdit) {
                        // Tapping a fixed tab while editing does nothing.
                        if (mEditTabsListener != null && position >= fixCount) {
                            mEditTabsListener.onRemoveTab(tabVo);
                        }
                    } else if (itemClick != null) {
                        itemClick.call(tabVo.getName());
                    }
                } else {
                    // In the add pool, every tap asks the listener to add the tab, regardless of
                    // edit state.
                    if (mEditTabsListener != null) {
                        mEditTabsListener.onAddTab(tabVo);
                    }
                }
            }
        });
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves that start or end inside the fixed region leave the list unchanged: with fixCount
        // 2, moving 3 to 1 does nothing.
        if (fromPosition >= fixCount && toPosition >= fixCount) {
            CollectionsUtil.move(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes at any position, fixed ones included; the fixCount guard covers only taps and
        // moves.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
