/*
 * Displays a list of SearchHistoryVO entries as member cells, each with an avatar, a shortened
 * name and a hidden delete icon. getView reuses the recycled cell when one is passed in and reads
 * each child view through ViewHolder.get. Each entry is read through the MemberAble interface.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.SearchHistoryVO;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.List;

public class MembersAdapter extends MyBaseAdapter<SearchHistoryVO> {

    public MembersAdapter(Context context, List<SearchHistoryVO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when the list supplies no recycled view. Otherwise the existing
        // cell is rebound, so every child view must be reset on each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.member_item, null);
        }
        // Entries are stored as SearchHistoryVO but only their MemberAble name and uid are used.
        MemberAble member = mList.get(position);
        AvatarImageView imageView = ViewHolder.get(convertView, R.id.group_member_avatar);
        imageView.setAvatar(member.getName(), member.getUid());
        TextView textView = ViewHolder.get(convertView, R.id.group_member_name);
        String name = member.getName();
        // Names longer than four characters are cut and get a smaller font. For example,
        // "Alexander" shows as "Alex…" at size 10, while "Anna" stays whole at size 12. An empty
        // or null name takes the size-12 branch.
        if (!TextUtils.isEmpty(member.getName()) && member.getName().length() > 4) {
            name = name.substring(0, 4) + "…";
            textView.setTextSize(10);
        } else {
            // The size is set in both branches because a recycled cell may still carry size 10
            // from a long name.
            textView.setTextSize(12);
        }
        textView.setText(name);
        ImageView deleteIv = ViewHolder.get(convertView, R.id.group_member_delete);
        // This list never offers removal, so the delete icon is hidden on every bind.
        deleteIv.setVisibility(View.GONE);

        return convertView;
    }
}
