/*
 * Lists users with an avatar and a name. The subtitle is always hidden. The divider line is hidden
 * only on the row whose user is the last element of the list.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectAllMemberAdapter extends CommonAdapter<UserVo> {

    public SelectAllMemberAdapter(Context context, List<UserVo> datas) {
        super(context, R.layout.simple_list_item_4, datas);
    }

    @Override
    public int getItemCount() {
        // Counts a null data list as empty instead of failing.
        if (null != mDatas) {
            return mDatas.size();
        } else {
            return 0;
        }

    }

    @Override
    protected void convert(ViewHolder holder, UserVo contactsVo) {
        TextView title = (TextView) holder.getView(com.belrebex.hwm.R.id.tv_title);
        TextView sub_title = (TextView) holder.getView(com.belrebex.hwm.R.id.tv_sub_title);
        sub_title.setVisibility(View.GONE);
        AvatarImageView imgHead = (AvatarImageView) holder.getView(com.belrebex.hwm.R.id.img_avatar);

        // The check compares object identity with the last element. If the same UserVo instance
        // also appears earlier in the list, that row loses its divider too. Both branches set the
        // visibility because recycled rows keep the previous state.
        if (contactsVo == mDatas.get(getItemCount() - 1)) {
            holder.getView(com.belrebex.hwm.R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(com.belrebex.hwm.R.id.line).setVisibility(View.VISIBLE);
        }
        title.setText(contactsVo.name);
        // uid is converted to a string because setAvatar takes a string identifier here.
        imgHead.setAvatar(contactsVo.name, String.valueOf(contactsVo.uid));
    }


}
