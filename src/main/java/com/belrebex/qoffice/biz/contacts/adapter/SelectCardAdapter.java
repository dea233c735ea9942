/*
 * Shows an alphabetical list of contacts with letter section headers and a checkbox on each row
 * for picking people. Each bind asks the UserLetterIndex whether the row starts a letter section,
 * then picks a subtitle from the organisation name, email or mobile. It hands the checkbox's
 * checked and enabled state to AppCommonUtils, using the two maps with the mode, type and
 * selectMeType given at construction.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.letter.UserLetterIndex;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class SelectCardAdapter extends MyBaseAdapter<UserVo> {

    /**
     * Both maps are keyed by string and passed unchanged to AppCommonUtils.setCheckbox, which
     * decides the checked state from them.
     */
    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;
    private int mode;
    private int type;
    private int selectMeType;

    /**
     * Queried with the row position, so it has to be built over the same order as mList.
     */
    private UserLetterIndex shortNameIndexer;

    public SelectCardAdapter(Context context, List<UserVo> list, Map<String, IUserVo> selectedMap, Map<String, IUserVo>
            defaultSelectedMap, int mode, int type, UserLetterIndex indexer, int selectMeType) {
        super(context, list);
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        this.mode = mode;
        this.type = type;
        this.selectMeType = selectMeType;
        this.shortNameIndexer = indexer;
    }

    @Override
    public int getCount() {
        // mList is read without a null check, so the adapter needs a non-null list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one layout is used, so any recycled view can be rebound as is.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);
        UserVo userInfo = mList.get(position);
        TextView tvTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView tvPinyinTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        AvatarImageView imgAvatar = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_avatar);
        CheckBox checkBox = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);

        View sectionLayout = ViewHolder.get(convertView, com.belrebex.hwm.R.id.section_layout);
        TextView sectionTextView = ViewHolder.get(convertView, com.belrebex.hwm.R.id.contacts_list_item_section_tv);
        // A non-negative result is the section index of a row that opens a new letter group, and
        // its letter is shown as the header; a negative result hides the header.
        int indexMap = shortNameIndexer.getAlphaSession(position);
        if (indexMap >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            sectionTextView.setText(shortNameIndexer.getSessionAlpha(indexMap));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }
        // When the organisation name is empty, the subtitle falls back to the email for an
        // email-selection type and to the mobile number otherwise.
        String postion = userInfo.orgName;
        if (TextUtils.isEmpty(postion)) {
            if (AppCommonUtils.isSelectEmail(type)) {
                postion = userInfo.getEmail();
            } else {
                postion = userInfo.getMobile();
            }
        }
        tvPinyinTitle.setText(postion);

        imgAvatar.setAvatarUrl(userInfo.getName(), (userInfo.remark));
        // The row supplies only its views; AppCommonUtils decides both the checked state and
        // whether the row can be chosen.
        AppCommonUtils.setCheckbox(checkBox, userInfo, selectedMap, defaultSelectedMap, mode, type);
        AppCommonUtils.setSelectEnable(checkBox, imgAvatar, tvTitle, userInfo, type, selectMeType);
        return convertView;
    }
}
