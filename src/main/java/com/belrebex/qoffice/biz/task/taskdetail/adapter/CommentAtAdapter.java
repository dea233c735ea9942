/*
 * Shows task users as rows with an avatar, a name and a check box. The caller passes in a map
 * keyed by user id through setOnCheckChange. getView ticks a row's box when that user's uid is a
 * key in the map. The adapter only reads the map, so the caller must update it and then refresh
 * the list.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class CommentAtAdapter extends MyBaseAdapter<TaskUserVO> {

    private Map<Long, TaskUserVO> mSelectSet;


    public CommentAtAdapter(Context context,
        List<TaskUserVO> list) {
        super(context, list);
    }

    /**
     * Stores the caller's map itself, so later changes appear on the next redraw. It must be set
     * before the first getView call, because getView reads it with no null check.
     */
    public void setOnCheckChange(Map<Long, TaskUserVO> selectSet){
        mSelectSet = selectSet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.select_member_item, null);
        }
        final TaskUserVO vo = mList.get(position);
        CheckBox cb = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);
        // Both branches are needed because a recycled row keeps the check state of the user it
        // last showed.
        if(mSelectSet.containsKey(Long.valueOf(vo.getUid()))){
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        AvatarImageView icon = ViewHolder.get(convertView, R.id.select_member_item_avatar);
        TextView name = ViewHolder.get(convertView, R.id.select_member_item_name);
        icon.setAvatar(vo.getName(), vo.getUid());
        name.setText(vo.getName());

        return convertView;
    }
}
