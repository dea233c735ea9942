/*
 * Lists portal elements for an edit screen in one of two modes chosen at construction. Shown
 * elements get a remove button and a drag handle; hidden elements get an add button and no handle.
 * Add and remove taps are handed to the listener, which decides how the lists change. A drag
 * starts on touch-down of the handle and reorders the backing list through onItemMove, while swipe
 * dismissal does nothing.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.OnStartDragListener;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;

import java.util.Collections;
import java.util.List;

public class EditPortalAdapter extends CommonAdapter<AppPortalElementVo> implements ItemTouchHelperAdapter {

    public static final int TYPE_SHOW = 1;//已显示
    public static final int TYPE_HIDE = 2;//未显示

    public interface EditPortalListener {
        void onAddPortal(AppPortalElementVo portal);

        void onRemovePortal(AppPortalElementVo portal);
    }

    private OnStartDragListener mStartDragListener;
    private EditPortalListener mEditPortalListener;

    /**
     * Mode of this list: TYPE_HIDE gives the add layout, and any other value, not only TYPE_SHOW,
     * gives the remove-and-drag layout.
     */
    private int mType;

    public EditPortalAdapter(Context context, int layoutId,
                             List<AppPortalElementVo> datas, int type, OnStartDragListener startDragListener,
                             EditPortalListener editPortalListener) {
        super(context, layoutId, datas);
        mType = type;
        mStartDragListener = startDragListener;
        mEditPortalListener = editPortalListener;
    }

    @Override
    protected void convert(ViewHolder holder, final AppPortalElementVo element) {

        holder.setText(R.id.tv_title, element.getElementName());
        ImageView ivSwitch = (ImageView) holder.getView(com.belrebex.uban.R.id.iv_switch);
        ImageView ivDrag = (ImageView) holder.getView(com.belrebex.uban.R.id.iv_drag);
        // Hidden elements cannot be reordered, so their drag handle is removed from layout.
        if (mType == TYPE_HIDE) {
            ivSwitch.setImageResource(com.belrebex.uban.R.drawable.edit_add);
            ivSwitch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mEditPortalListener != null) {
                        mEditPortalListener.onAddPortal(element);
                    }
                }
            });
            ivDrag.setVisibility(View.GONE);
        } else {
            ivSwitch.setImageResource(com.belrebex.uban.R.drawable.edit_remove);
            ivSwitch.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mEditPortalListener != null) {
                        mEditPortalListener.onRemovePortal(element);
                    }
                }
            });
            ivDrag.setVisibility(View.VISIBLE);
            // Returning false leaves the touch unconsumed, so the view's own handling still runs
            // after the drag is requested.
            ivDrag.setOnTouchListener((v, event) -> {
                // The drag starts only on ACTION_DOWN; with a null drag listener the handle stays
                // visible but does nothing.
                if (mStartDragListener != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.onStartDrag(holder);
                }
                return false;
            });
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the backing list and reports a move; every move is accepted.
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
