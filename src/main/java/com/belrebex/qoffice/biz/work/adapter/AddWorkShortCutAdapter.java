/*
 * Lists Shortcuts as checkable rows and records the user's picks in a list supplied by the caller.
 * setList copies in the items to show. getItemViewType splits them by parentId into top-level rows
 * and child rows, which use different layouts but the same holder. Tapping a row adds or removes
 * its Shortcut in the shared added list, redraws that row's check mark from the list, and then
 * calls SelectAppListener.selectApp.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AddWorkShortCutAdapter extends RecyclerView.Adapter<AddWorkShortCutAdapter.FirstViewHolder> {

    public static final int ITEM_FIRST = 0;
    public static final int ITEM_SECOND = 1;

    private List<Shortcut> mList;
    /**
     * Owned by the caller and changed in place by row taps. It is the only record of which rows
     * are selected.
     */
    private List<Shortcut> mAddedList;
    private Activity mContext;
    private SelectAppListener mListener;

    public AddWorkShortCutAdapter(Activity context, List<Shortcut> addedList, SelectAppListener listener) {
        mList = new ArrayList<>();
        this.mContext = context;
        this.mAddedList = addedList;
        this.mListener = listener;
    }

    public void setList(List<Shortcut> list) {
        mList.clear();
        // The adapter keeps its own list, so later changes to the caller's list show only after
        // another setList call.
        if (!CollectionsUtil.isEmpty(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the layout differs. A Shortcut with parentId 0 gets item_add_work_first and any
        // other value gets item_add_work_second; both bind into FirstViewHolder.
        if(viewType == ITEM_FIRST) {
            return new FirstViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_work_first, parent, false));
        } else {
            return new FirstViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_work_second, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FirstViewHolder holder, int position) {
        holder.bindValue(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionsUtil.isEmpty(mList)?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Shortcut shortcut = mList.get(position);
        if(shortcut.getParentId() == 0) {
            return ITEM_FIRST;
        } else {
            return ITEM_SECOND;
        }
    }


    class FirstViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.belrebex.hwm.R.id.icon_view)
        SimpleDraweeView iconView;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.iv_selected)
        ImageView mIvSelected;
        @BindView(com.belrebex.hwm.R.id.ll_root)
        View mLlRoot;

        private FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The Shortcut comes from the row's tag, which bindValue sets. The click
                    // therefore acts on whichever item was last bound to this recycled view.
                    Shortcut shortcut = (Shortcut) itemView.getTag();
                    // The selected state is read back from the icon's tag string, not from
                    // mAddedList. bindValue keeps the two in step.
                    if(mIvSelected.getTag().equals("selected")) {
                        mAddedList.remove(shortcut);
                    } else {
                        mAddedList.add(shortcut);
                    }
                    // Rebinding only this row refreshes its check icon without notifying the
                    // adapter. The listener is called only after the list has changed.
                    bindValue(shortcut);
                    if(mListener != null) {
                        mListener.selectApp();
                    }

                }
            });
        }

        private void bindValue(Shortcut vo) {
            itemView.setTag(vo);
            try {
                iconView.setImageURI(vo.getIcon());
            } catch (Exception ignored) {

            }

            nameTv.setText(vo.getName());
            // contains relies on Shortcut's equals, so a different instance that equals a picked
            // one also shows as selected. The tag set here is what the click handler checks later.
            if(!CollectionsUtil.isEmpty(mAddedList) && mAddedList.contains(vo)) {
                mIvSelected.setImageResource(com.belrebex.hwm.R.drawable.contacts_select);
                mIvSelected.setTag("selected");
            } else {
                mIvSelected.setImageResource(com.belrebex.hwm.R.drawable.contacts_unselect);
                mIvSelected.setTag("unselected");
            }
        }
    }

    public interface SelectAppListener {
        void selectApp();
    }
}
