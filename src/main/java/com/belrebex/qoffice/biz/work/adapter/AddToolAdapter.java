/*
 * Shows the user's chosen Shortcut list as draggable tiles and forwards their taps to one listener
 * supplied by the caller. The adapter holds the caller's list by reference, so moves from
 * onItemMove and removals from onItemDismiss change that same list. bindValue tags each clickable
 * view with the bound Shortcut, which lets the listener find the tapped item through
 * view.getTag().
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperViewHolder;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.List;

public class AddToolAdapter extends RecyclerView.Adapter
        implements ItemTouchHelperAdapter {
    private Context mContext;
    /**
     * Shared with the constructor's caller and changed in place by drag moves and dismissals.
     */
    private List<Shortcut> mList;
    /**
     * Receives taps on the whole tile, the status icon and its container alike. When it is null,
     * the taps are ignored.
     */
    private View.OnClickListener deleteClickListener;

    public AddToolAdapter(Context context, List<Shortcut> list, View.OnClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.deleteClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new NormalViewHolder(inflater.inflate(R.layout.item_common_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalViewHolder) holder).bindValue(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The list is reordered before notifyItemMoved, so positions that RecyclerView binds
        // afterwards match the data. Returning true reports the move as accepted.
        CollectionsUtil.move(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before notifyItemRemoved, so getItemCount already reports the new
        // size when RecyclerView reacts.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(com.belrebex.hwm.R.id.bg_layout)
        RelativeLayout bgLayout;
        @BindView(com.belrebex.hwm.R.id.icon_view)
        SimpleDraweeView iconView;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_fi)
        FontIconWidget statusFi;
        @BindView(R.id.rl_status)
        View mRlStatus;

        private NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The three listeners are identical. DebouncingOnClickListener drops rapid repeated
            // clicks, so a quick double tap reaches deleteClickListener only once.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (deleteClickListener != null) {
                        deleteClickListener.onClick(v);
                    }
                }
            });
            statusFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (deleteClickListener != null) {
                        deleteClickListener.onClick(v);
                    }
                }
            });
            mRlStatus.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (deleteClickListener != null) {
                        deleteClickListener.onClick(v);
                    }
                }
            });
        }

        private void bindValue(Shortcut vo) {
            // The same Shortcut is set as the tag on every clickable view, because the listener
            // only receives the clicked view and has to find the item from that view's tag.
            itemView.setTag(vo);
            statusFi.setTag(vo);
            mRlStatus.setTag(vo);

            // Any exception from setting the icon is swallowed, so a bad icon value still leaves
            // the name and status bound.
            try {
                iconView.setImageURI(vo.getIcon());
            } catch (Exception ignored) {

            }
            nameTv.setText(vo.getName());
            // The status icon is always shown with the same glyph and the c_caution background,
            // whatever the Shortcut holds.
            statusFi.setVisibility(View.VISIBLE);
            statusFi.setText(com.belrebex.hwm.R.string.icon_font_suoxiao);
            statusFi.setBackColor(mContext.getResources().getColor(com.belrebex.mail.R.color.c_caution));
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

}
