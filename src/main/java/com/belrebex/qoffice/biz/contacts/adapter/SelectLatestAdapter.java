/*
 * Shows groups of recent receivers in a RecyclerView, one row per inner list of UserVo. When the
 * outer list is null or empty it shows a single empty-state row instead. getItemCount and
 * getItemViewType agree on this: with no data the count is 1 and the type is EMPTY_TYPE, so the
 * empty holder is built and filled with its title, subtitle and image. Normal rows show the joined
 * names and the member count, and hand the caller's listener the position as a tag.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public class SelectLatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int EMPTY_TYPE = 0;
    private final static int NORMAL_TYPE = 1;

    private Context mContext;
    private View.OnClickListener mOnClickListener;
    /**
     * Each inner list is one row; its members are joined into that row's name text.
     */
    private List<List<UserVo>> mList;

    public SelectLatestAdapter(Context context, List<List<UserVo>> list, View.OnClickListener onClickListener) {
        mContext = context;
        mList = list;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether any data exists, never on the position, so the two
        // kinds never appear together.
        if (mList == null || mList.size() == 0) {
            return EMPTY_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than EMPTY_TYPE gets the normal row layout.
        if (viewType != EMPTY_TYPE) {
            return new NormalViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.latest_receiver_item, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.mygroup_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the branch by holder class rather than by position, matching the holder that
        // onCreateViewHolder built for the type.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.commonEmptyView.setTitle(R.string.latest_receiver_empty);
            emptyViewHolder.commonEmptyView.setSubTitle(R.string.latest_receiver_empty_desc);
            emptyViewHolder.commonEmptyView.setImageRes(R.drawable.empty_zujsr);
        } else {
            List<UserVo> cacheList = mList.get(position);
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            if (cacheList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (UserVo userVo : cacheList) {
                    // The separator is appended after every name, and the trailing one is cut
                    // below. For example, names A and B build "A、B、", and dropping the last
                    // character leaves "A、B".
                    stringBuilder.append(userVo.name).append("、");
                }
                String userNames = stringBuilder.substring(0, stringBuilder.length() - 1);
                normalViewHolder.name.setText(userNames);
            } else {
                // An empty group shows a blank name and a count of "0".
                normalViewHolder.name.setText("");
            }
            normalViewHolder.count.setText(String.valueOf(cacheList.size()));
            normalViewHolder.itemView.setOnClickListener(mOnClickListener);
            // The shared click listener recovers the group's index from this tag.
            normalViewHolder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        int size = mList == null ? 0 : mList.size();
        // Returns 1 when there is no data, so the empty-state row has a slot.
        if (size <= 0) {
            return 1;
        } else {
            return size;
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_item_name)
        TextView name;
        @BindView(R.id.group_item_count)
        TextView count;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emptyview)
        StandardEmptyView commonEmptyView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
