/*
 * Lists requests to join groups in a RecyclerView. Each row shows the applicant's name and avatar,
 * the group, the inviter and an action button whose look follows the request status. The row and
 * the button share one click listener and carry the adapter position as their tag, so the listener
 * can read the tag to find the JoinGroupEntity. The signed-in user id is read once at construction
 * and compared with a group's creator when a pending request is bound.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class GroupEnterInfoListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list, kept by reference. getItemCount treats null as empty.
     */
    private List<JoinGroupEntity> value;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;
    private String mUid;

    public GroupEnterInfoListAdapter(Context context, List<JoinGroupEntity> value, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.context = context;
        this.value = value;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;

        mUid = AccountManager.getInstance().getUserId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater applies no layout parameters from the row's
        // root.
        View view = LayoutInflater.from(context).inflate(R.layout.new_friend_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            JoinGroupEntity joinGroupEntity = value.get(position);
            // A null entry is skipped, leaving a reused row showing whatever it last held.
            if (joinGroupEntity != null) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The row and the button get the same listener, told apart by the clicked view,
                // with the position in the tag.
                viewHolder.mItem.setTag(position);
                viewHolder.mItem.setOnClickListener(onClickListener);
                viewHolder.mName.setText(joinGroupEntity.getName());
                viewHolder.mGroupname.setText(AppCommonUtils.getJoinGroupName(context, joinGroupEntity.getGroupName()));
                viewHolder.mInviteName.setText(AppCommonUtils.getJoinGroupPersonName(context, joinGroupEntity.getSrcName()));
                viewHolder.mHead.setAvatar(joinGroupEntity.getName(), joinGroupEntity.getUid());
                viewHolder.mBt.setTag(position);
                viewHolder.mBt.setOnClickListener(onClickListener);
                // The button is shown and given a new selector on every bind, because a reused row
                // may have had it hidden or its background replaced by a solid color below.
                viewHolder.mBt.setVisibility(View.VISIBLE);
                StateListDrawable stateListDrawable = BackgroundDrawableUtils.getRectangleBtnSelector(context, 5, -1, -1, -1,
                        com.belrebex.hwm.R.color.c_brand,
                        -1,
                        com.belrebex.hwm.R.color.btn_unable,
                        -1);
                viewHolder.mBt.setBackgroundDrawable(stateListDrawable);
                // Status 1 shows a disabled "agreed" button, and status 0 an enabled "agree"
                // button. For any other status the button is hidden.
                if (joinGroupEntity.getStatus() == 1) {
                    viewHolder.mBt.setTextColor(context.getResources().getColor(com.belrebex.hwm.R.color.s_text_sub_main_color));
                    viewHolder.mBt.setText(context.getString(com.belrebex.hwm.R.string.agreeed));
                    viewHolder.mBt.setEnabled(false);

                } else if (joinGroupEntity.getStatus() == 0) {
                    GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(joinGroupEntity.getGroupId());
                    // When the group is known locally and the user is not its creator, the button
                    // gets a flat unable color but stays enabled. An unknown group keeps the
                    // selector.
                    if (groupVo != null && !mUid.equals(groupVo.createId)) {
                        viewHolder.mBt.setBackgroundColor(context.getResources().getColor(com.belrebex.hwm.R.color.btn_unable));
                    }
                    viewHolder.mBt.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_white));
                    viewHolder.mBt.setText(context.getString(com.belrebex.hwm.R.string.agree));
                    viewHolder.mBt.setEnabled(true);
                } else {
                    viewHolder.mBt.setEnabled(false);
                    viewHolder.mBt.setVisibility(View.GONE);
                }
                // Long clicks land on the row, whose tag already holds the position.
                viewHolder.mItem.setOnLongClickListener(onLongClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (value != null) {
            return value.size();
        } else {
            return 0;
        }
    }

    /**
     * Row holder. Its name shadows RecyclerView.ViewHolder, which is why onBindViewHolder checks
     * the type before casting.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        View mItem;
        AvatarImageView mHead;
        TextView mBt;
        TextView mName;
        TextView mInviteName;
        TextView mGroupname;

        public ViewHolder(View view) {
            super(view);
            mItem = view.findViewById(com.belrebex.hwm.R.id.item);
            mHead = (AvatarImageView) view.findViewById(R.id.img_head);
            mBt = (TextView) view.findViewById(R.id.btn_status);
            mName = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_name);
            mInviteName = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_company);
            mGroupname = (TextView) view.findViewById(R.id.tv_source);


        }
    }

}
