/*
 * Shows tag groups in a RecyclerView, one select_tag_item row each, checking a row when its
 * group's id is in the selection set passed in. Clicks on a row or its checkbox go to the
 * MoreAction callback, and the adapter itself never changes the set. The mode given to the
 * constructor only decides whether checkboxes are shown.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.tag.AddOrEditTagActivity;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Set;

public class TagReceiverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagGroupVO> mList;
    private Context mContext;
    /**
     * Stored by reference, so changes the caller makes to the set show up on the next bind.
     */
    private Set<Long> selectedTagIdSet;
    private MoreAction mAction;
    private int mMode;

    public TagReceiverAdapter(Context context, List<TagGroupVO> list, Set<Long> set, int mode, MoreAction action) {
        this.mContext = context;
        this.mList = list;
        this.selectedTagIdSet = set;
        this.mAction = action;
        this.mMode = mode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bindValue(mList.get(position));
        } else {
            ((AddViewHolder) holder).itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    AddOrEditTagActivity.startActivity(mContext, null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.check_box)
        CheckBox checkBox;

        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.count_tv)
        TextView countTv;

        @BindView(R.id.show_detail_layout)
        LinearLayout showDetailLayout;

        @BindView(R.id.item_layout)
        View itemLayout;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Removes any click listener and background showDetailLayout has, so that part of the
            // row has no background of its own.
            showDetailLayout.setOnClickListener(null);
            showDetailLayout.setBackground(null);
        }


        private void bindValue(TagGroupVO tagGroupVO) {
            // Built on each bind and capturing this group, so a reused holder always reports the
            // group it was last bound to.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAction) {
                        mAction.onClickTag(tagGroupVO);
                    }
                }
            };

            itemLayout.setOnClickListener(listener);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mAction) {
                        mAction.onClickCheckBox(tagGroupVO);
                    }
                }
            });

            // The group is kept as itemView's tag so it can be read back from the row.
            itemView.setTag(tagGroupVO);

            // A selected group is checked and its row click removed, so only the checkbox reacts;
            // an unselected one is unchecked and gets the row listener. Both branches set both
            // states because holders are reused: a holder last showing a selected group, rebound
            // to an unselected one, must be unchecked and take row taps again.
            if (CollectionsUtil.isNotEmpty(selectedTagIdSet) && selectedTagIdSet.contains(tagGroupVO.getBId())) {
                checkBox.setChecked(true);
                itemLayout.setOnClickListener(null);
            } else {
                checkBox.setChecked(false);
                itemLayout.setOnClickListener(listener);
            }
            nameTv.setText(tagGroupVO.getTagName());
            // A null or empty user list shows 0.
            int count = CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers()) ? tagGroupVO.getTagUsers().size() : 0;
            countTv.setText(String.valueOf(count));
            // Mode 1 hides the checkbox with GONE; any other mode shows it.
            if (mMode == 1) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
        }

    }


    static class AddViewHolder extends RecyclerView.ViewHolder {

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Receives taps: onClickCheckBox from the checkbox, onClickTag from the row body of an
     * unselected group.
     */
    public interface MoreAction {

        void onClickCheckBox(TagGroupVO tagGroupVO);

        void onClickTag(TagGroupVO tagGroupVO);


    }
}
