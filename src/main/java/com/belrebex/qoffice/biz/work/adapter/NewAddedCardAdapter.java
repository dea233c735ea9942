/*
 * Shows an editable list of WorkCardVo cards in a RecyclerView, where rows can be dragged to
 * reorder and a delete icon can be tapped. getItemViewType sorts each card into one of two holder
 * types that share one item layout. ViewHolder wires drag and delete once in its constructor,
 * while ToolViewHolder hides the drag handle and enables deletion only for data-area cards on each
 * bind. The delete listener receives the delete icon, whose tag holds the card bound to that row.
 * The list given to the constructor is kept by reference, not copied.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.OnStartDragListener;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkCardVo;
import com.belrebex.uban.R;

import java.util.List;

public class NewAddedCardAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * View-type values returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than TYPE_COMMON_TOOL yields a plain ViewHolder.
     */
    public final static int TYPE_COMMON_TOOL = 1;
    public final static int ITEM_NORMAL = 2;

    private Activity mContext;
    private List<WorkCardVo> mList;
    private OnStartDragListener dragStartListener;
    private View.OnClickListener deleteListener;

    public NewAddedCardAdapter(Activity context, List<WorkCardVo> list, OnStartDragListener dragStartListener, View.OnClickListener deleteListener) {
        this.mContext = context;
        this.mList = list;
        this.dragStartListener = dragStartListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, so the holder class alone decides how the row
        // behaves.
        if (viewType == TYPE_COMMON_TOOL) {
            return new ToolViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_setting_header_add_card, parent, false));
        }else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_setting_header_add_card, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindValue(mList.get(position));
        } else if (holder instanceof ToolViewHolder) {
            ((ToolViewHolder) holder).bindValue(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an app card whose group type is TYPE_TOOL or TYPE_EDU gets TYPE_COMMON_TOOL, as
        // does any data-area card; an app card in another group gets ITEM_NORMAL.
        WorkCardVo vo = mList.get(position);

        // Any exception while reading the card, such as getGroup() returning null for an app card,
        // is swallowed and the card falls back to ITEM_NORMAL.
        try {
            if (vo.getCardType() == WorkCardVo.TYPE_APP
                    && (vo.getGroup().getType() == ShortcutGroup.TYPE_TOOL || vo.getGroup().getType() == ShortcutGroup.TYPE_EDU)) {
                return TYPE_COMMON_TOOL;
            }

            if (vo.getCardType() == WorkCardVo.TYPE_DATA_AREA
            ) {
                return TYPE_COMMON_TOOL;
            }
        } catch (Exception e) {
        }

        return ITEM_NORMAL;
    }


    /**
     * Listeners are attached once here and capture no card: the delete listener passes deleteIv,
     * whose tag bindValue rewrites on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drag_fi)
        FontIcon dragFi;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.delete_iv)
        FontIcon deleteIv;

        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            deleteIv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onClick(deleteIv);
                    }
                }
            });

            // A drag starts as soon as the finger touches the handle; returning false leaves the
            // event to the handle's own touch handling.
            dragFi.setOnTouchListener((v, event) -> {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onStartDrag(ViewHolder.this);
                }
                return false;
            });
        }

        private void bindValue(WorkCardVo vo) {
            // Both tags are rewritten on each bind so a recycled row reports its current card.
            itemView.setTag(vo);
            deleteIv.setTag(vo);
            titleTv.setText(vo.getName());
        }
    }

    class ToolViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.drag_fi)
        FontIcon dragFi;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.delete_iv)
        FontIcon deleteIv;
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;

        private ToolViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindValue(WorkCardVo vo) {
            itemView.setTag(vo);
            deleteIv.setTag(vo);
            // The drag handle is hidden, so these rows cannot start a drag from it.
            dragFi.setVisibility(View.GONE);
            titleTv.setText(vo.getName());
            // The cast requires the container's layout params to be RecyclerView.LayoutParams, so
            // the container must sit directly in the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mLlContainer.getLayoutParams();
            // Every branch sets color, enabled state and margin because a recycled holder may
            // still carry the other branch's settings: a data-area card gets a 10 dp bottom margin
            // and an active caution-colored delete icon, any other card 0 dp and a grey disabled
            // icon.
            if (vo.getCardType() == WorkCardVo.TYPE_DATA_AREA) {
                layoutParams.setMargins(0, 0, 0, CommonUtils.dp2px(10));
                //可删除的卡片
                deleteIv.setTextColor(mContext.getResources().getColor(R.color.c_caution));
                deleteIv.setEnabled(true);
                // Setting the listener on each data-area bind replaces the one set before.
                deleteIv.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onClick(deleteIv);
                        }
                    }
                });
            } else {
                deleteIv.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                deleteIv.setEnabled(false);
                layoutParams.setMargins(0, 0, 0,  0);
            }
            mLlContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //移动顺序
        CollectionsUtil.move(mList, fromPosition, toPosition);
        // The list is updated before notifyItemMoved so that later binds read the new order;
        // returning true reports the move as accepted.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
