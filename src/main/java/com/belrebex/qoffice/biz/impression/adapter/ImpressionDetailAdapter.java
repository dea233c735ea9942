/*
 * Feeds a RecyclerView that shows one label, or impression, above the people who gave it. Position
 * 0 is always a header row printing the label text as "# text #". Each later position maps to
 * labelUserVos at index position - 1 and shows that person's avatar, name and label time. Tapping
 * the avatar or the name opens PersonDetailActivity for that person in the adapter's org. The list
 * is held by reference, so getItemCount reflects its current size.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

public class ImpressionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;

    private static final int TYPE_ITEM = 1;

    private Context mContext;

    /**
     * The empty initial value is replaced by whatever the constructor receives, including null,
     * which String.format would print as "null".
     */
    private String impressionString = "";

    private List<LabelUserVo> labelUserVos;

    /**
     * Passed unchanged to PersonDetailActivity when a user row is tapped.
     */
    private long orgId;

    public ImpressionDetailAdapter(Context context, long orgId, String impressionString, List<LabelUserVo> labelUserVos) {
        this.mContext = context;
        this.impressionString = impressionString;
        this.labelUserVos = labelUserVos;
        this.orgId = orgId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_impression_detail_header, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_impression_detail_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Branches on the holder class rather than the position; this agrees with getItemViewType
        // because only position 0 yields a HeaderViewHolder.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).impressionTv.setText(String.format("# %s #", impressionString));
        } else {
            // Shifts past the header: position 1 reads element 0, and position 3 reads element 2.
            final LabelUserVo labelUserVo = labelUserVos.get(position - 1);
            // One listener serves both the avatar and the name, and a new one replaces the old one
            // each time a recycled holder is rebound.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonDetailActivity.startActivity(mContext, orgId, labelUserVo.uid, labelUserVo.name, "", SourceEnum.SOURCE_NULL, "");
                }
            };
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.avatarView.setAvatar(labelUserVo.name, labelUserVo.uid);
            holder.avatarView.setOnClickListener(listener);
            holder.nameTv.setText(labelUserVo.name);
            holder.nameTv.setOnClickListener(listener);
            holder.timeTv.setText(TimeUtil2.getDetailDateString(labelUserVo.getLabelTime()));
        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted even with no users: three users give 4 rows, and a null or
        // empty list gives 1, so the user branch of onBindViewHolder is then never reached.
        if (CollectionsUtil.isNotEmpty(labelUserVos)) {
            return labelUserVos.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Views are bound from the com.belrebex.hwm resource ids, while the header binds from
     * com.belrebex.uban ids; the generated binding uses the same ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;

        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;

        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the row view; without it the fields stay null
            // and onBindViewHolder would fail on them.
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.impression_tv)
        TextView impressionTv;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
