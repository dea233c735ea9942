/*
 * Binds a list of organization announcements (OrgAnnouEntity) to RecyclerView rows built from the
 * sign_item layout. Each bind stores the row's entity as the root view's tag and attaches the
 * click and long-click listeners passed in by the owner, so one pair of handlers serves every row
 * and reads the item back from the tag. The read flag picks one of two colour and visibility
 * schemes. Content, attachment count and cover image are shown, hidden or given a default per
 * item.
 */
package com.belrebex.qoffice.biz.announcement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter {

    private Context                 context;
    /**
     * Kept as passed, with no copy made; item count and binding read it live, so an owner that
     * changes the list must notify the adapter.
     */
    private List<OrgAnnouEntity> data;
    /**
     * Shared by every row; handlers tell rows apart through the entity set as the root view's tag
     * in onBindViewHolder.
     */
    private View.OnClickListener     onClickListener;
    private View.OnLongClickListener onLongClickListener;

    public SignAdapter(Context context, List<OrgAnnouEntity> data, View.OnClickListener onClickListener,
                       View.OnLongClickListener onLongClickListener) {
        this.context = context;
        this.data = data;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses this one layout and holder, since getItemViewType is not overridden and
        // viewType is ignored.
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.sign_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Viewholder) {
            Viewholder vh = (Viewholder) holder;
            OrgAnnouEntity item = data.get(position);

            // The tag is how the shared listeners recover which announcement was tapped.
            vh.root.setTag(item);
            vh.root.setOnClickListener(onClickListener);
            vh.root.setOnLongClickListener(onLongClickListener);
            //已读
            if (item.getReadType()) {
                // Both branches set every styled view, so a recycled holder never keeps the
                // previous item's read or unread look; read rows hide the flag, show both
                // background views and grey all text.
                vh.mReadFlagIv.setVisibility(View.GONE);
                vh.attachBg.setVisibility(View.VISIBLE);
                vh.readBg.setVisibility(View.VISIBLE);
                vh.mTitleTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
                vh.mTimeTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
                vh.mNameTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
                vh.mContentTv.setTextColor(context.getResources().getColor(R.color.c_gray3));
                vh.mAttachmentCount.setTextColor(context.getResources().getColor(R.color.c_gray3));
            } else {
                vh.mReadFlagIv.setVisibility(View.VISIBLE);
                vh.readBg.setVisibility(View.GONE);
                vh.attachBg.setVisibility(View.GONE);
                // Unread colours come from the push module's resources, unlike the read branch.
                vh.mTitleTv.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_dark));
                vh.mTimeTv.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                vh.mNameTv.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                vh.mContentTv.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_dark));
                vh.mAttachmentCount.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            }

            vh.mTitleTv.setText(item.getTitle());
            vh.mTimeTv.setText(TimeUtil2.getDateString2(item.getTime()));
            vh.mNameTv.setText(item.getPublishUser());
            // Null or empty content hides the line entirely instead of leaving a blank gap.
            if (TextUtils.isEmpty(item.getContent())) {
                vh.mContentTv.setVisibility(View.GONE);
            } else {
                vh.mContentTv.setVisibility(View.VISIBLE);
                vh.mContentTv.setText(item.getContent());
            }

            // The count arrives as a string. A value that fails to parse leaves count at 0, so for
            // example "abc" hides the attachment row, while "3" shows it.
            if (!TextUtils.isEmpty(item.getCount())) {
                int count = 0;
                try {
                    count = Integer.parseInt(item.getCount());
                } catch (Throwable e) {

                }
                if (count > 0) {
                    vh.mAttachmentCount.setVisibility(View.VISIBLE);
                    vh.mAttachmentIcon.setVisibility(View.VISIBLE);
                    // The raw count string, not the parsed int, is formatted into
                    // anno_attachment_count.
                    vh.mAttachmentCount.setText(context.getString(R.string.anno_attachment_count, item.getCount()));
                } else {
                    vh.mAttachmentCount.setVisibility(View.GONE);
                    vh.mAttachmentIcon.setVisibility(View.GONE);
                }
            } else {
                // A null or empty count hides the icon and the count alike.
                vh.mAttachmentCount.setVisibility(View.GONE);
                vh.mAttachmentIcon.setVisibility(View.GONE);
            }

            // Empty URLs fall back to the bundled ann_bg drawable; otherwise the Fresco view loads
            // the URI. Both cases are set explicitly so recycled rows don't show a stale image.
            if (TextUtils.isEmpty(item.getImageUrl())) {
                vh.mImage.setImageResource(R.drawable.ann_bg);
            } else {
                vh.mImage.setImageURI(item.getImageUrl());
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows instead of failing on size().
        return CollectionsUtil.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Looks up each child view once per inflated row so binding doesn't repeat findViewById.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        View        root;
        View        mReadFlagIv;
        TextView    mTitleTv;
        TextView    mTimeTv;
        TextView    mContentTv;
        TextView    mNameTv;
        View        mAttachmentIcon;
        TextView    mAttachmentCount;
        SimpleDraweeView mImage;
        View        readBg;
        View        attachBg;

        public Viewholder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.item_root);
            mReadFlagIv = itemView.findViewById(R.id.flag);
            mTitleTv = (TextView) itemView.findViewById(R.id.title);
            mTimeTv = (TextView) itemView.findViewById(R.id.time);
            mContentTv = (TextView) itemView.findViewById(R.id.content);
            mNameTv = (TextView) itemView.findViewById(R.id.name);
            mAttachmentIcon = itemView.findViewById(R.id.attachment_icon);
            mAttachmentCount = (TextView)itemView.findViewById(R.id.attachment_count);
            mImage = (SimpleDraweeView) itemView.findViewById(R.id.image);
            readBg = itemView.findViewById(R.id.title_image_pressflag);
            attachBg = itemView.findViewById(R.id.arrow_v);
        }
    }

}
