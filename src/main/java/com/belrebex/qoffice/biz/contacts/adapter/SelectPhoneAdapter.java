/*
 * Lists contacts as rows with an optional section header, a name, a subtitle of email or mobile,
 * an avatar and a checkbox. The caller-supplied UserLetterIndex maps each position to a section: a
 * non-negative result shows the header with that section's letter. Check and enabled states are
 * delegated to AppCommonUtils with the selected and default-selected maps, mode, type and
 * selectMeType.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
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

public class SelectPhoneAdapter extends MyBaseAdapter<UserVo> {

    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;
    /**
     * Gives the section for each position and the letter shown for each section.
     */
    private UserLetterIndex shortNameIndexer;
    private int mode;
    private int type;
    private int selectMeType;

    public SelectPhoneAdapter(Context mContext, List<UserVo> mList, Map<String, IUserVo> selectedMap,
                              Map<String, IUserVo> defaultSelectedMap, int mode, int type, UserLetterIndex shortNameIndexer, int selectMeType) {
        super(mContext, mList);
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        this.shortNameIndexer = shortNameIndexer;
        this.mode = mode;
        this.type = type;
        this.selectMeType = selectMeType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);
        }
        UserVo userVo = mList.get(position);
        TextView title = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView subTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        AvatarImageView avatar = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_avatar);
        CheckBox checkBox = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);

        // 条目分类title
        View sectionLayout = ViewHolder.get(convertView, com.belrebex.hwm.R.id.section_layout);
        TextView section = ViewHolder.get(convertView, com.belrebex.hwm.R.id.contacts_list_item_section_tv);
        // A negative section hides the header. Both outcomes set visibility so a recycled row does
        // not keep a header it should not have.
        int session = shortNameIndexer.getAlphaSession(position);
        if (session >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            section.setText(shortNameIndexer.getSessionAlpha(session));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }
        title.setText(userVo.name);
        // The type decides the subtitle: email when isSelectEmail accepts it, mobile otherwise.
        if (AppCommonUtils.isSelectEmail(type)) {
            subTitle.setText(userVo.email);
        } else {
            subTitle.setText(userVo.mobile);
        }
        // Any from_org marker is removed from the name only for the avatar; the title keeps the
        // full name. Rows here pass no uid to the avatar.
        if (userVo.name.contains(mContext.getString(com.belrebex.hwm.R.string.from_org))) {
            avatar.setAvatar(userVo.name.replace(mContext.getString(com.belrebex.hwm.R.string.from_org), ""), null);
        } else {
            avatar.setAvatar(userVo.name, null);
        }
        // Check state comes from both selection maps along with mode and type.
        AppCommonUtils.setCheckbox(checkBox, mList.get(position), selectedMap, defaultSelectedMap, mode, type);
        // Enabled state also uses selectMeType and may change the avatar and title appearance.
        AppCommonUtils.setSelectEnable(checkBox, avatar, title, mList.get(position), type, selectMeType);
        return convertView;
    }
}
