/*
 * Feeds a grid of members, with each cell showing an avatar and a name; the signed-in user is
 * shown with the "me" string instead. The adapter keeps its own list, which callers replace
 * through notifyDataSetChanged(List). Cells are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;
import java.util.List;

public class MemberGridAdapter extends BaseAdapter {

    class ViewHolder{
        AvatarImageView memberAvatarView;
        TextView memberNameTv;
    }

    private Context context;
    /**
     * Always non-null; it is only cleared and refilled, never reassigned.
     */
    private ArrayList<MemberVo> memberVos = new ArrayList<>();

    public MemberGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return memberVos == null ? 0 : memberVos.size();
    }

    @Override
    public MemberVo getItem(int position) {
        // Returns null past the end rather than throwing; a negative position still throws from
        // get.
        return position < memberVos.size() ? memberVos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder holder;
        if(converView == null){
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied.
            converView = LayoutInflater.from(context).inflate(R.layout.item_grid_view_member, null);
            holder = new ViewHolder();
            holder.memberAvatarView = (AvatarImageView) converView.findViewById(R.id.member_avatar_view);
            holder.memberNameTv = (TextView) converView.findViewById(R.id.member_name_tv);
            converView.setTag(holder);
        }else {
            holder = (ViewHolder) converView.getTag();
        }
        MemberVo vo = memberVos.get(position);
        if (AccountManager.getInstance().getUserId().equals(vo.getUid())) {
            holder.memberNameTv.setText(R.string.me);
        }else {
            holder.memberNameTv.setText(vo.getName());
        }
        // The avatar uses the real name even for the current user; only the label text switches to
        // "me".
        holder.memberAvatarView.setAvatar(vo.getName(), vo.getUid());

        return converView;
    }

    /**
     * Copies members into the adapter's own list, so later edits to the caller's list stay
     * invisible until this is called again. A null or empty list clears the grid.
     */
    public void notifyDataSetChanged(List<MemberVo> members) {
        memberVos.clear();
        if (!CollectionsUtil.isEmpty(members)) {
            memberVos.addAll(members);
        }
        notifyDataSetChanged();
    }


}
