/*
 * Binds group members to list rows that each carry a button labelled with the center_setting
 * string instead of a check box. Rows use the same member layout with an optional letter header,
 * and the subtitle and check box are always hidden. The button holds its member as a tag, so the
 * listener from setOnclickListener can tell which row was pressed. Type 7 also highlights the
 * search key in the name and shows the divider.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.letter.MemberLetterIndex;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectMemberNickAdapter extends MyBaseAdapter<GroupMemberVo> {

    private int mType;

    private View.OnClickListener mOnclickListener;
    private MemberLetterIndex shortNameIndexer;
    private String key;
    private long groupId;

    public SelectMemberNickAdapter(Context context, List<GroupMemberVo> mList, MemberLetterIndex shortNameIndexer, int type, long groupId) {
        super(context, mList);
        this.shortNameIndexer = shortNameIndexer;
        mType = type;
        this.groupId = groupId;
    }

    public void setOnclickListener(View.OnClickListener onclickListener) {
        mOnclickListener = onclickListener;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.phone_list_item, null);
        }
        final GroupMemberVo contact = mList.get(position);
        TextView tvTitle = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView departTV = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_sub_title);
        AvatarImageView avatar = ViewHolder.get(convertView, com.belrebex.hwm.R.id.img_avatar);
        CheckBox checkBox = ViewHolder.get(convertView, com.belrebex.hwm.R.id.check_box);
        View mSectionLayout = ViewHolder.get(convertView, com.belrebex.hwm.R.id.section_layout);
        TextView mSectionTextView = ViewHolder.get(convertView, com.belrebex.hwm.R.id.contacts_list_item_section_tv);
        // A null indexer yields -1, so no header is shown.
        int section = shortNameIndexer != null ? shortNameIndexer
                .getAlphaSession(position) : -1;
        if (section >= 0) {
            mSectionLayout.setVisibility(View.VISIBLE);
            mSectionTextView.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            mSectionLayout.setVisibility(View.GONE);
        }

        departTV.setVisibility(View.GONE);
        avatar.setAvatar(contact.name, contact.uid);

        // The plain name is set first, and type 7 then replaces it with the highlighted form.
        tvTitle.setText(contact.name);

        if (mType == 7) {
            AppCommonUtils.showHighlightText(tvTitle, contact.name, key);
            View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
            line.setVisibility(View.VISIBLE);
        }

        // The button is set up in full on every bind: made visible, given the center_setting text
        // and button type 2, then built.
        CustomizedButton statusView = ViewHolder.get(convertView, R.id.status);
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(mContext.getString(com.belrebex.hwm.R.string.center_setting));
        statusView.setBtnType(2);
        statusView.build();

        // The tag is set even when no listener exists, so it always matches the member now in this
        // row.
        statusView.setTag(contact);
        if (mOnclickListener != null) {
            statusView.setOnClickListener(mOnclickListener);
        }

        // No selection is offered here, so every row hides its check box.
        checkBox.setVisibility(View.GONE);
        return convertView;
    }

}
