/*
 * Lists IUserVo entries as selectable member rows, each with an avatar, a name, a checkbox and an
 * optional status. Selections arrive as lists instead of maps. getView fills each row through the
 * list-based AppCommonUtils.setCheckbox and through setSelectEnable, and draws status only while
 * isShowStatus is true.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectMemberReceiverAdapter extends MyBaseAdapter<IUserVo> {

    /**
     * Only the references are kept; setCheckbox reads both lists on every bind.
     */
    private List<IUserVo> selectedList;
    private List<IUserVo> defaultSelectedList;
    private int mode;
    /**
     * Public and also settable through setIsShowStatus; read on each bind.
     */
    public boolean isShowStatus = true;
    private int type;
    private int selectMeType;

    public SelectMemberReceiverAdapter(Context mContext, List<IUserVo> mList, List<IUserVo> selectedList,
                                       List<IUserVo> defaultSelectedList, int mode, int type, int selectMeType) {
        super(mContext, mList);
        this.selectedList = selectedList;
        this.defaultSelectedList = defaultSelectedList;
        this.mode = mode;
        this.type = type;
        this.selectMeType = selectMeType;
    }

    public void setIsShowStatus(boolean isShowStatus) {
        this.isShowStatus = isShowStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.select_member_item, null);
        }
        // Unlike SelectMemberAdapter, an empty name is passed to setAvatar as it is, with no
        // placeholder.
        IUserVo userVo = mList.get(position);
        AvatarImageView avatarImageView = ViewHolder.get(convertView, R.id.select_member_item_avatar);
        TextView userNameTv = ViewHolder.get(convertView, R.id.select_member_item_name);
        TextView userStatusTv = ViewHolder.get(convertView, com.belrebex.mail.R.id.member_status);
        avatarImageView.setAvatar(userVo.getName(), userVo.getUid());
        CheckBox cb = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);
        AppCommonUtils.setCheckbox(cb, userVo, selectedList, defaultSelectedList, mode, type);
        AppCommonUtils.setSelectEnable(cb, avatarImageView, userNameTv, userVo, type, selectMeType);
        // When false, the status view is left as the row last had it.
        if (isShowStatus) {
            AppCommonUtils.setUserStatusForList(avatarImageView, userStatusTv, userVo);
        }
        return convertView;
    }
}
