/*
 * Binds cloud contacts to list rows. A row can show an alphabet section header, a search term
 * highlighted in the name, and a check box in selection mode. getView inflates a row once and
 * caches its views in a ViewHolder stored as the view tag. It then rebinds every field on each
 * call, so a recycled row never keeps a previous item's state. The setters only change fields that
 * getView reads and do not refresh the list, so their effect appears when rows are next bound.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.CloudContactsIndex;
import com.belrebex.uban.R;

import java.util.List;

public class CloudContactListAdapter extends MyBaseAdapter<CloudContactVo> {

  /**
   * For each position, tells whether the row starts a section and what that section's letter is.
   */
  private CloudContactsIndex shortNameIndexer;
  private boolean isShowIndex = true;
  private String searchKey = "";
  /**
   * The constructor keeps a reference to the caller's list, so contacts the caller adds or removes
   * show up the next time a row is bound.
   */
  private List<CloudContactVo> selectCloudContactList;
  private boolean isSelectedType;// 是否是选择页面，默认不是

  public CloudContactListAdapter(Context context, List<CloudContactVo> list,
                                 List<CloudContactVo> selectCloudContactList,
                                 CloudContactsIndex shortNameIndexer) {
    super(context, list);
    this.shortNameIndexer = shortNameIndexer;
    this.selectCloudContactList = selectCloudContactList;
  }

  public boolean getSelectedType() {
    return isSelectedType;
  }

  public void setSelectedType(boolean isSelectedType) {
    this.isSelectedType = isSelectedType;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    CloudContactVo item = (CloudContactVo) getItem(position);
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_list_item, null);
      convertView.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click);
      holder.nameTV = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.tv_title);
      holder.titleTV =(TextView)convertView.findViewById(com.belrebex.hwm.R.id.tv_sub_title);
      holder.avatarImg = (AvatarImageView) convertView.findViewById(com.belrebex.hwm.R.id.img_avatar);
      holder.sectionLayout = convertView.findViewById(com.belrebex.hwm.R.id.section_layout);
      holder.sectionTV = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.contacts_list_item_section_tv);
      holder.checkBox = (CheckBox) convertView.findViewById(com.belrebex.hwm.R.id.check_box);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Each branch sets the header's visibility, because a recycled row may still show the header
    // of the item it held before.
    if (isShowIndex) {
      // A non-negative result is a section index, and its letter is read with getSessionAlpha. A
      // negative result hides the header.
      int sessionPosition = shortNameIndexer.getAlphaSession(position);
      if (sessionPosition >= 0) {
        holder.sectionLayout.setVisibility(View.VISIBLE);
        holder.sectionTV.setText(shortNameIndexer.getSessionAlpha(sessionPosition));
      } else {
        holder.sectionLayout.setVisibility(View.GONE);
      }
    } else {
      holder.sectionLayout.setVisibility(View.GONE);
    }

    AppCommonUtils.showHighlightText(holder.nameTV,item.username,searchKey);
    // The subtitle is cleared when no phone exists, so a recycled row does not keep the
    // previous item's number.
    if(item.phonesary!=null && item.phonesary.size()>0) {
      // Only the first number is shown, even when a contact has several.
      holder.titleTV.setText(item.phonesary.get(0));
    } else {
      holder.titleTV.setText("");
    }
    holder.avatarImg.setAvatar(item.username, null);
    if (isSelectedType) {
      holder.checkBox.setVisibility(View.VISIBLE);
      // List.contains checks membership, so it follows CloudContactVo's equals. The box is set on
      // every bind because recycled rows carry the state of their earlier item.
      holder.checkBox.setChecked(selectCloudContactList.contains(item));
    } else {
      holder.checkBox.setVisibility(View.GONE);
    }

    return convertView;
  }

  public void setShowIndex(boolean showIndex) {
    isShowIndex = showIndex;
  }

  public void setSearchKey(String searchKey) {
    this.searchKey = searchKey;
  }

  static class ViewHolder {
    AvatarImageView avatarImg;
    TextView nameTV;
    TextView titleTV;
    CheckBox checkBox;
    TextView sectionTV;
    View sectionLayout;
  }
}
