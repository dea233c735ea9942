/*
 * Lists UserVo entries as selectable member rows, each with an avatar, a name, a checkbox and an
 * optional status. getView fills a new or recycled row. It hands the check state to
 * AppCommonUtils.setCheckbox along with the selected and default-selected maps, mode and type. It
 * hands the enabled state to setSelectEnable along with type and selectMeType. isShowStatus
 * decides whether the status view is filled.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class SelectMemberAdapter extends MyBaseAdapter<UserVo> {

    /**
     * Maps keyed by String, passed unchanged to setCheckbox on each bind.
     */
    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;
    private int mode;
    /**
     * Public and also settable through setIsShowStatus; it takes effect on the next bind.
     */
    public boolean isShowStatus = true;
    private int type;
    private int selectMeType;

    public SelectMemberAdapter(Context mContext, List<UserVo> mList, Map<String, IUserVo> selectedMap,
                               Map<String, IUserVo> defaultSelectedMap, int mode, int type, int selectMeType) {
        super(mContext, mList);
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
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
        IUserVo userVo = mList.get(position);
        // The placeholder is written into the item itself, so it stays in mList and later binds
        // see the filled-in name.
        if (TextUtils.isEmpty(userVo.getName())) {
            userVo.setName(mContext.getString(R.string.contacts_unknown_user));
        }
        AvatarImageView avatarImageView = ViewHolder.get(convertView, R.id.select_member_item_avatar);
        TextView userNameTv = ViewHolder.get(convertView, R.id.select_member_item_name);
        TextView userStatusTv = ViewHolder.get(convertView, com.belrebex.mail.R.id.member_status);
        avatarImageView.setAvatar(userVo.getName(), userVo.getUid());
        CheckBox cb = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);
        AppCommonUtils.setCheckbox(cb, userVo, selectedMap, defaultSelectedMap, mode, type);
        // The list holds UserVo, and the selectable and status helpers are called with that
        // concrete type.
        UserVo userVo2 = (UserVo) userVo;
        AppCommonUtils.setSelectEnable(cb, avatarImageView, userNameTv, userVo2, type, selectMeType);

        // When false, the status view is not touched on this bind.
        if (isShowStatus) {
            AppCommonUtils.setUserStatusForList(avatarImageView, userStatusTv, userVo2);
        }

        return convertView;
    }
}
