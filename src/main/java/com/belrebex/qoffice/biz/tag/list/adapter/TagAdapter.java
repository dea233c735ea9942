/*
 * Shows a tag group list with one fixed add row on top: position 0 is always the header, and every
 * later position maps to list index position minus one. Clicking the header opens the add-or-edit
 * tag screen, while clicks and long clicks on a tag row go to the MoreAction callback supplied by
 * the caller. The adapter keeps the caller's list reference as given, so changes to that list show
 * after a refresh.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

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

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private static final int TYPE_HEADER = 0;

    private static final int TYPE_NORMAL = 1;

    private List<TagGroupVO> mList;

    private MoreAction mAction;

    /**
     * action may be null; both row listeners check it before calling.
     */
    public TagAdapter(Context context, List<TagGroupVO> list, MoreAction action) {
        mContext = context;
        mList = list;
        mAction = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_add_tag_header, parent, false));
        }

        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            // Shifted by one for the header; with three tags the count is 4 and position 2 binds
            // mList.get(1).
            TagGroupVO tagGroupVO = mList.get(position - 1);
            ((NormalViewHolder) holder).bindValue(tagGroupVO);
        } else {
            ((AddViewHolder) holder).itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AddOrEditTagActivity.startActivity(mContext, null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the add header always shows.
        if (CollectionsUtil.isEmpty(mList)) {
            return 1;
        } else {
            return mList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Inner rather than static so its listeners can reach the adapter's mAction.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.check_box)
        CheckBox checkBox;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.show_detail_layout)
        LinearLayout showDetailLayout;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Backgrounds are set once at creation; bindValue only changes content and listeners.
            showDetailLayout.setBackground(null);
            itemView.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click);
        }

        private void bindValue(TagGroupVO tagGroupVO) {
            checkBox.setVisibility(View.GONE);
            itemView.setTag(tagGroupVO);
            nameTv.setText(tagGroupVO.getTagName());
            int count = 0;
            // Count falls back to 0 when the tag has no users.
            if (CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                count = tagGroupVO.getTagUsers().size();
            }
            countTv.setText(String.valueOf(count));
            checkBox.setVisibility(View.GONE);
            // Listeners capture this row's tag group and are replaced on each bind, so a reused
            // holder never reports a stale group.
            itemView.setOnClickListener(v -> {
                if (mAction != null) {
                    mAction.onItemClickListener(tagGroupVO);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mAction != null) {
                    mAction.onItemLongClickListener(tagGroupVO);
                }
                // Returning true consumes the long press so it isn't also handled as a click.
                return true;
            });
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(com.belrebex.hwm.R.id.add_layout)
        LinearLayout addLayout;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface MoreAction {
        void onItemClickListener(TagGroupVO tagGroupVO);

        void onItemLongClickListener(TagGroupVO tagGroupVO);
    }
}
