/*
 * Displays MemberVo rows, each with an avatar and name, and forwards taps and long presses to a
 * MoreAction listener. The list is held by reference: setData replaces it and rmData changes it,
 * both refreshing every row with notifyDataSetChanged, and getData hands back the same list so
 * callers can edit it before passing it to setData. getItemCount also toggles emptyView, showing
 * it whenever the list is empty.
 */
package com.belrebex.qoffice.biz.main.especially.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class EspeciallyMemberListAdapter extends RecyclerView.Adapter<EspeciallyMemberListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null until setData is called; getItemCount and getData treat that as empty.
     */
    private List<MemberVo> members;
    private MoreAction moreAction;
    /**
     * Must be non-null, since getItemCount sets its visibility on every call.
     */
    private View emptyView;

    public EspeciallyMemberListAdapter(Context context, List<MemberVo> datas, View emptyView, MoreAction moreAction) {
        mContext = context;
        members = datas;
        this.moreAction = moreAction;
        this.emptyView = emptyView;
    }

    public void setData(List<MemberVo> data) {
        members = data;
        notifyDataSetChanged();
    }

    public List<MemberVo> getData() {
        // When members is empty, the caller gets a new list that the adapter does not hold, so
        // changes to it appear only after it is passed back through setData.
        return CollectionsUtil.isEmpty(members) ? new ArrayList<>() : members;
    }

    public void rmData(MemberVo data) {
        // List.remove(Object) drops only the first entry that equals data.
        members.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_list_item_4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberVo memberVo = members.get(position);
        // A null entry leaves the recycled holder showing its previous content and listeners.
        if (memberVo == null) {
            return;
        }
        holder.avatar.setAvatar(memberVo.getName(), memberVo.getUid());
        holder.tvTitle.setText(memberVo.getName());
        // Listeners are set again on every bind because holders are recycled, and each one
        // captures the member at this position; when moreAction is null, none are set.
        if (moreAction != null) {
            holder.item.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    moreAction.onItemClick(memberVo);
                }
            });
            holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    moreAction.onItemLongclick(memberVo);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The visibility of emptyView follows the count each time RecyclerView asks for it.
        if (CollectionsUtil.isEmpty(members)) {
            emptyView.setVisibility(View.VISIBLE);
            return 0;
        }
        emptyView.setVisibility(View.GONE);
        return members.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView tvTitle;
        @BindView(com.belrebex.hwm.R.id.line)
        View line;
        @BindView(R.id.item_layout)
        View item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Implemented by EspeciallyListActivity; onItemLongclick returns nothing, and the adapter
     * consumes the long press itself.
     */
    public interface MoreAction {
        void onItemClick(MemberVo vo);
        void onItemLongclick(MemberVo vo);
    }
}
