/*
 * Turns the frequent contacts list into rows of simple_list_item_4, filling the title, subtitle
 * and avatar and passing taps and long presses to the owning screen through MoreAction. The
 * constructor casts its context to MoreAction, so a context that doesn't implement it throws
 * ClassCastException. getItemCount also shows the empty view for an empty list and hides it
 * otherwise.
 */
package com.belrebex.qoffice.biz.main.frequent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.uban.R;

import java.util.List;

public class FrequentContactsAdapter extends CommonAdapter<FrequentUserVo> {

    private MoreAction moreAction;
    private Context mContext;
    private View emptyView;
    public FrequentContactsAdapter(Context context, List<FrequentUserVo> datas, View emptyView) {
        super(context, R.layout.simple_list_item_4, datas);
        this.mContext = context;
        moreAction = (MoreAction) context;
        this.emptyView = emptyView;

    }

    /**
     * List.remove drops the first entry equal to the given contact; an absent contact leaves
     * mDatas unchanged.
     */
    public void delUser(FrequentUserVo FrequentUserVo){
        mDatas.remove(FrequentUserVo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items and leaves the empty view's visibility untouched.
        if(mDatas!=null){
            if(mDatas.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
            return mDatas.size();
        }else{
            return 0;
        }
    }

    @Override
    protected void convert(ViewHolder holder, final FrequentUserVo userVo) {

        final TextView title = holder.getView(com.belrebex.hwm.R.id.tv_title);
        final TextView subTitle = holder.getView(com.belrebex.hwm.R.id.tv_sub_title);
        // Listeners are set again on every bind and capture that row's contact, so a reused row
        // reports the contact it now shows.
        holder.getView(R.id.item_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(moreAction!=null){
                    moreAction.onItemClick(userVo);
                }
            }
        });
        holder.getView(R.id.item_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(moreAction!=null){
                    moreAction.onItemLongclick(userVo);
                }
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            }
        });
        final AvatarImageView avatar = holder.getView(com.belrebex.hwm.R.id.img_avatar);
        int position = R.id.position;
        if(position == getItemCount() - 1){
            holder.getView(com.belrebex.hwm.R.id.line).setVisibility(View.GONE);
        }else{
            holder.getView(com.belrebex.hwm.R.id.line).setVisibility(View.VISIBLE);
        }
        // A blank name is replaced on the contact object itself, so the title and the avatar both
        // use the unknown-user string.
        if (TextUtils.isEmpty(userVo.name)) {
            userVo.name = mContext.getString(R.string.contacts_unknown_user);
        }
        title.setText(userVo.name);
        subTitle.setText(userVo.title);
        avatar.setAvatar(userVo.name, userVo.uid);
    }

    /**
     * Both callbacks receive the contact of the row that was touched.
     */
    public interface MoreAction{
        void onItemClick(FrequentUserVo userVo);
        void onItemLongclick(FrequentUserVo userVo);
    }
}
