/*
 * Renders one member row per list entry, each with an avatar, a name, a visible checkbox and an
 * optional letter section header. The header and checkbox state are worked out per position: the
 * PinyinLetterIndex decides whether row i starts a section, and selectList decides whether the
 * checkbox is ticked.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

import java.util.List;

public class AllMemberAdapter extends MyBaseAdapter<PinyinMemberAble> {

    private List<PinyinMemberAble> selectList;
    private PinyinLetterIndex shortNameIndexer;
    private int mCount;

    public AllMemberAdapter(Context context, List<PinyinMemberAble> list, List<PinyinMemberAble> selectList, PinyinLetterIndex shortNameIndexer, int count) {
        super(context, list);
        this.selectList = selectList;
        this.shortNameIndexer = shortNameIndexer;
        mCount = count;
    }


    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        // Rows are recycled, so every branch below sets visibility and checked state explicitly;
        // otherwise a reused row would keep the previous member's header or tick.
        if (contentView == null) {
            contentView = View.inflate(mContext, R.layout.phone_list_item, null);
        }
        PinyinMemberAble memberAble = mList.get(i);
        TextView tvTitle = ViewHolder.get(contentView, com.belrebex.hwm.R.id.tv_title);
        TextView tvSubTitle = ViewHolder.get(contentView, com.belrebex.hwm.R.id.tv_sub_title);
        AvatarImageView imgAvatar = ViewHolder.get(contentView, com.belrebex.hwm.R.id.img_avatar);
        CheckBox checkBox = ViewHolder.get(contentView, com.belrebex.hwm.R.id.check_box);

        View sectionLayout = ViewHolder.get(contentView, com.belrebex.hwm.R.id.section_layout);
        TextView sectionTv = ViewHolder.get(contentView, com.belrebex.hwm.R.id.contacts_list_item_section_tv);

        // A negative section means position i does not start a letter group. With no indexer,
        // every row falls into that case and the header stays hidden. A non-negative value is
        // passed to getSessionAlpha to get the header text.
        int section = -1;
        if (shortNameIndexer != null) {
            section = shortNameIndexer.getAlphaSession(i);
        }
        if (section >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            sectionTv.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }

        imgAvatar.setAvatar(memberAble.getName(), memberAble.getUid());
        tvTitle.setText(memberAble.getName());

        tvSubTitle.setVisibility(View.GONE);

        checkBox.setVisibility(View.VISIBLE);

        // A row is ticked only if selectList contains this member by equals; a null or empty
        // selectList leaves every box unticked.
        if(CollectionsUtil.isNotEmpty(selectList)){
            if(selectList.contains(memberAble)){
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }else {
            checkBox.setChecked(false);
        }


        return contentView;
    }

}
