/*
 * Shows scene cards in a RecyclerView where the user can tap a card to toggle whether it is shown
 * and drag a handle to reorder it. The adapter keeps the caller's list without copying it. Toggles
 * are written into each HomeCardVo and reorders are swaps in that list, so the caller sees both
 * afterwards. Pressing the handle passes the holder to the OnStartDragListener, and the drag
 * helper behind it then reports each move through onItemMove.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.OnStartDragListener;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.uban.R;

import java.util.Collections;
import java.util.List;

public class WorkSceneAdapter extends RecyclerView.Adapter<WorkSceneAdapter.SceneHolder> implements
        ItemTouchHelperAdapter {

    private Context mContext;
    /**
     * This is the caller's own list object; onItemMove reorders it in place.
     */
    private List<HomeCardVo> mSceneCards;
    private OnStartDragListener mStartDragListener;

    public WorkSceneAdapter(Context context, List<HomeCardVo> cards, OnStartDragListener listener) {
        this.mContext = context;
        this.mSceneCards = cards;
        this.mStartDragListener = listener;
    }

    @Override
    public SceneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SceneHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_work_scene, parent, false));
    }

    @Override
    public void onBindViewHolder(SceneHolder holder, int position) {
        holder.bind(mSceneCards.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to index into it.
        return mSceneCards == null ? 0 : mSceneCards.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entries are swapped in the shared list first, then the view is told about the move
        // so the rows animate to match. Returning true reports the move as accepted.
        Collections.swap(mSceneCards, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    class SceneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_bg)
        SimpleDraweeView mSdvBg;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.fi_select)
        FontIcon mFiSelect;
        @BindView(com.belrebex.hwm.R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.fi_drag)
        FontIcon mFiDrag;

        public SceneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HomeCardVo vo) {

            CommonUtils.setImgUrl(mSdvBg, vo.getIcon());
            mTvName.setText(vo.getName());
            bindSelected(vo.getIsShow() == 1);
            // Both listeners are replaced on every bind, so they act on the card now in this
            // recycled holder. The toggle turns 1 into 2 and any other value into 1: 2 becomes 1
            // and 0 becomes 1. It then redraws the icon.
            mRlRoot.setOnClickListener(v -> {
                if (vo.getIsShow() == 1) {
                    vo.setIsShow(2);
                } else {
                    vo.setIsShow(1);
                }
                bindSelected(vo.getIsShow() == 1);
            });
            mFiDrag.setOnTouchListener((v, event) -> {
                if (mStartDragListener != null
                        && MotionEventCompat.getActionMasked(event)
                        == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.onStartDrag(SceneHolder.this);
                }
                // Returning false leaves the touch unconsumed. Only ACTION_DOWN starts a drag;
                // move and up events pass through untouched.
                return false;
            });
        }

        /**
         * isShow equal to 1 shows the first icon string and any other value shows the second.
         */
        private void bindSelected(boolean isSelected){
            if (isSelected){
                mFiSelect.setText(com.belrebex.hwm.R.string.icon_font_xuanzhong1);
            }else {
                mFiSelect.setText(com.belrebex.hwm.R.string.icon_font_masheng90);
            }
        }
    }
}
