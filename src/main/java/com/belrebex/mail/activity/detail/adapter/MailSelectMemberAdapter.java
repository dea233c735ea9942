package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

/**
 * Binds users to selectable member rows with an avatar and name. When the adapter is built with
 * isChecked true, each row shows a checkbox ticked if the user's uid is a key in the map passed to
 * setOnCheckChange; otherwise the checkbox is hidden.
 */
public class MailSelectMemberAdapter extends MyBaseAdapter<IUserVo> {

    private Map<Long, IUserVo> mSelectSet;
    private boolean mIsChecked;

    public MailSelectMemberAdapter(Context context, List<IUserVo> mData, boolean isChecked) {
        super(context, mData);
        this.mIsChecked = isChecked;
    }

    /**
     * With mIsChecked true, this map must be set before the first getView, because getView reads
     * it with no null check. The adapter keeps the caller's map object, so changes made by the
     * caller show on the next redraw.
     */
    public void setOnCheckChange(Map<Long, IUserVo> logo) {
        this.mSelectSet = logo;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.select_member_item_for_mail, null);
        }

        final IUserVo item = mList.get(i);
        CheckBox checkBox = ViewHolder.get(view, R.id.check_box);
        
        if(mIsChecked){
	        checkBox.setVisibility(View.VISIBLE);
	        // The checkbox is always set to true or false here because rows are reused and could
	        // otherwise keep an earlier user's tick.
	        if (mSelectSet.containsKey(item.getUid())) {
	            checkBox.setChecked(true);
	        } else {
	            checkBox.setChecked(false);
	        }
        }else{
        	checkBox.setVisibility(View.GONE);
        }

        AvatarImageView logo = ViewHolder.get(view, R.id.select_member_item_avatar);
        TextView name = ViewHolder.get(view, R.id.select_member_item_name);

        logo.setAvatar(item.getName(), item.getUid());
        name.setText(item.getName());

        return view;
    }
    
}
