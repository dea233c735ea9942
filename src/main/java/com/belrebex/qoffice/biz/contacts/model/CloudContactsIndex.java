/*
 * Applies the same letter-heading scheme to cloud contacts through their public sortkey and
 * username fields. sort() trims each sortkey to one uppercase character and orders the list by it.
 * getFirstName returns that character as a row's heading, or "#" when the character is numeric.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.widget.letter.LetterIndex;

import java.util.Collections;
import java.util.List;

public class CloudContactsIndex extends LetterIndex<CloudContactVo> {

  public CloudContactsIndex(List<CloudContactVo> contactList) {
    super(contactList);
  }

  @Override
  protected String getFirstName(int position) {

    String firstName = "";
    // Out-of-range positions and contacts without a key get an empty heading.
    if (mContactList != null && mContactList.size() > position && mContactList.get(position).sortkey != null) {
      String sortKey = mContactList.get(position).sortkey;
      if (!TextUtils.isEmpty(sortKey)) {
        try {
          firstName = sortKey.toUpperCase().substring(0, 1);
          // 为什么会出现一些数字，预留备查
          if (CommonUtils.isNumeric(firstName)) {
            // Example: sortkey "wang" gives "W"; a sortkey starting with a digit gives "#".
            firstName = "#";
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return firstName;
  }

  @Override
  public void sort() {
    List<CloudContactVo> contactsList = mContactList;
    for (CloudContactVo contacts : contactsList) {
      String pyn = contacts.sortkey;
      try {
        if(TextUtils.isEmpty(pyn)){
          // A failed pinyin lookup falls back to "#", which sorts ahead of every letter under
          // String.compareTo.
          pyn = PinyinSearchUtil.getPinYingFirst(contacts.username);
        }
      } catch (Exception e) {
        pyn = "#";
      }
      if (pyn.length() > 0) {
        pyn = pyn.substring(0, 1);
      }
      contacts.sortkey = pyn.toUpperCase();
    }
    Collections.sort(contactsList, (lhs, rhs) -> lhs.sortkey.compareTo(rhs.sortkey));
  }
}
