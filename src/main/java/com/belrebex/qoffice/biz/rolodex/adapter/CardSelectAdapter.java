/*
 * Drives a selectable, date-grouped list of business cards: the constructor sorts the given list
 * newest first and computes where each date section starts, getView binds each row through
 * SelectviewHolder, and the pinned-header methods map rows to sections using those start indices.
 * Selection lives in one shared list that setSelect, setAllSelect and row binding create on first
 * use, and every selection change calls setbuttom to update the host activity's action bar before
 * refreshing the list. sortPostion must run again whenever the card list changes, or section
 * lookups use stale indices.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.uban.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardSelectAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * Held by reference and sorted in place by sortPostion, so the caller's list is reordered too.
     */
    private List<RolodexInfo> mRolodexInfoList;
    /**
     * Stays null until a selection method or row binding creates it; getmSelectInfo can therefore
     * return null.
     */
    private List<RolodexInfo> mSelectInfo;
    private Activity mContext;
    /**
     * Ascending start index of each date section in mRolodexInfoList, rebuilt by sortPostion and
     * searched by getSectionForPosition.
     */
    private List<Integer> mPositions = new ArrayList<Integer>();

    public CardSelectAdapter(
            Activity mContext, List<RolodexInfo> mRolodexInfoList) {
        this.mRolodexInfoList = mRolodexInfoList;
        this.mContext = mContext;
        // Sorting here ensures mPositions is filled before the list asks for any row or header
        // state.
        sortPostion();
    }

    /**
     * Sorts cards by creation date, newest first, then records the first index of each run of
     * cards sharing the same first ten characters of their date string.
     */
    public void sortPostion() {
        Collections.sort(mRolodexInfoList,
                new Comparator<RolodexInfo>() {
                    @Override
                    public int compare(RolodexInfo object1, RolodexInfo object2) {
                        Collator collator = Collator.getInstance();
                        String time1 = object1.getCreateDate();
                        String time2 = object2.getCreateDate();
                        // Arguments are swapped (time2 before time1) so the comparison yields
                        // descending order; Collator compares the strings by locale rules rather
                        // than raw char codes.
                        return collator.compare(time2, time1);
                    }
                });
        mPositions.clear();
        String preStr = "";
        for (int i = 0; i < mRolodexInfoList.size(); i++) {
            // Requires every createDate to be non-null and at least ten characters; otherwise
            // substring throws and the sort pass fails.
            String nowStr = mRolodexInfoList.get(i).getCreateDate().substring(0, 10);
            // Example: prefixes A, A, B, B, C give mPositions [0, 2, 4]. The empty starting preStr
            // makes index 0 always a section start when the list is non-empty.
            if (!preStr.equals(nowStr)) {
                mPositions.add(i);
                preStr = nowStr;
            }

        }
    }

    /**
     * Returns the live selection list, not a copy, and null if nothing has created it yet.
     */
    public List<RolodexInfo> getmSelectInfo() {
        return mSelectInfo;
    }

    /**
     * Toggles between all and none: with every card selected it clears the selection, otherwise it
     * selects every card.
     */
    public void setAllSelect() {
        if (mSelectInfo == null) {
            mSelectInfo = new ArrayList<>();
        }
        // Compares only counts, so 5 selected out of 5 clears the selection, while 3 out of 5
        // replaces it with all 5.
        if (mSelectInfo.size() == mRolodexInfoList.size()) {
            mSelectInfo.clear();
        } else {
            mSelectInfo.clear();
            mSelectInfo.addAll(mRolodexInfoList);
        }
        setbuttom();
        notifyDataSetChanged();
    }

    /**
     * Looks up the select-all, save, group and delete views in the host activity on every call, so
     * that activity's layout must contain all four ids.
     */
    public void setbuttom() {
        if (mSelectInfo != null
                && mSelectInfo.size() == mRolodexInfoList.size()) {
            ((TextView) mContext.findViewById(R.id.select_all_text))
                    .setText(R.string.rolodex_unselect_all);
        } else {
            ((TextView) mContext.findViewById(R.id.select_all_text))
                    .setText(R.string.rolodex_select_all);
        }

        // With no selection the three action buttons are disabled and grayed; otherwise they are
        // enabled, with delete drawn in the caution color.
        if (mSelectInfo == null || mSelectInfo.size() == 0) {
            ((TextView) mContext.findViewById(R.id.save_text)).setEnabled(false);
            ((TextView) mContext.findViewById(R.id.select_group)).setEnabled(false);
            ((TextView) mContext.findViewById(R.id.delete_text)).setEnabled(false);

            ((TextView) mContext.findViewById(R.id.save_text)).setTextColor(mContext
                    .getResources().getColor(R.color.c_gray2));
            ((TextView) mContext.findViewById(R.id.select_group)).setTextColor(mContext
                    .getResources().getColor(R.color.c_gray2));
            ((TextView) mContext.findViewById(R.id.delete_text)).setTextColor(mContext
                    .getResources().getColor(R.color.c_gray2));
        } else {
            ((TextView) mContext.findViewById(R.id.save_text)).setEnabled(true);
            ((TextView) mContext.findViewById(R.id.select_group)).setEnabled(true);
            ((TextView) mContext.findViewById(R.id.delete_text)).setEnabled(true);
            ((TextView) mContext.findViewById(R.id.save_text)).setTextColor(mContext
                    .getResources().getColor(R.color.c_dark));
            ((TextView) mContext.findViewById(R.id.select_group)).setTextColor(mContext
                    .getResources().getColor(R.color.c_dark));
            ((TextView) mContext.findViewById(R.id.delete_text)).setTextColor(mContext
                    .getResources().getColor(R.color.c_caution));
        }
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
    }

    @Override
    public int getCount() {
        return mRolodexInfoList.size();
    }

    @Override
    public RolodexInfo getItem(int position) {
        return mRolodexInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectviewHolder selectviewHolder;
        // Inflates and attaches a holder only for a new row; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.card_list_item_select,
                    null);
            selectviewHolder = new SelectviewHolder(convertView);
            convertView.setTag(selectviewHolder);
        } else {
            selectviewHolder = (SelectviewHolder) convertView.getTag();
        }
        // Every field is rebound here because a recycled row still shows the previous card's text
        // and state.
        selectviewHolder.setdata(position);
        return convertView;
    }

    /**
     * Caches one row's child views and fills them from the card at a given position, including its
     * selected look.
     */
    class SelectviewHolder {
        ImageView select_id;
        TextView post;
        TextView name;
        TextView orgname;
        View orgTypeIcon;
        View cloudLayout;
        View itemView;

        public SelectviewHolder(View convertView) {
            this.itemView = convertView;
            select_id = (ImageView) convertView.findViewById(R.id.select_id);
            name = (TextView) convertView.findViewById(R.id.name);
            post = (TextView) convertView.findViewById(R.id.post);
            orgname = (TextView) convertView.findViewById(R.id.orgname);
            orgTypeIcon = convertView.findViewById(R.id.org_type_icon);
            cloudLayout = convertView.findViewById(R.id.cloud_layout);
        }

        /**
         * Parses the card's stored content for name, first phone, organization and title, then
         * falls back to a failure label and applies the selection styling.
         */
        public void setdata(int position) {
            RolodexInfo mRolodexInfo = getItem(position);

            // Texts are cleared first because the later length checks treat any leftover text from
            // a recycled row as already filled.
            name.setText("");
            post.setText("");
            orgname.setText("");
            String companytypes = "company";
            String phone = "phone";
            String name_info = "name";
            String company = "org";
            String post_test = "title";
            String content = mRolodexInfo.getContent();
            int cardType = mRolodexInfo.getCardType();
            // Any non-zero card type shows the organization-type icon; 0 hides it.
            if (cardType != 0) {
                orgTypeIcon.setVisibility(View.VISIBLE);
            } else {
                orgTypeIcon.setVisibility(View.GONE);
            }

            // The cloud marker is shown only when the card's type is exactly 1.
            if (mRolodexInfo.getType() == 1) {
                cloudLayout.setVisibility(View.VISIBLE);
            } else {
                cloudLayout.setVisibility(View.GONE);
            }

            // Parsing is skipped for null or empty content, leaving all three texts empty so the
            // failure label applies below.
            if (!StringUtils.isNull(content)) {
                try {
                    name.setText(RolodexUtils.formatString(RolodexUtils.getKey(
                            content, name_info)));
                    List<RolodexItemVo> phoneMap = RolodexUtils.getListRolodexItemVo(
                            content, phone);
                    if (phoneMap != null && phoneMap.size() > 0) {
                        // Writes the first parsed phone value back onto the card object itself, so
                        // binding a row also updates the model.
                        mRolodexInfo.setPhoneNum(phoneMap.get(0).getValue());
                    }

                    List<RolodexItemVo> companyList = RolodexUtils.getListRolodexItemVo(
                            content, companytypes);

                    if (companyList != null && companyList.size() > 0) {
                        // The first entry keyed "org" fills the organization and the first keyed
                        // "title" fills the post; later duplicates are ignored because the field
                        // is no longer empty.
                        for (int i = 0; i < companyList.size(); i++) {
                            String key = companyList.get(i).getKey();
                            String value = companyList.get(i).getValue();
                            if (key.equals(company)
                                    && orgname.getText().length() == 0) {
                                orgname.setText(value);
                            }

                            if (key.equals(post_test)
                                    && post.getText().length() == 0) {
                                post.setText(value);
                            }

                            // Stops scanning as soon as both fields hold text.
                            if (orgname.getText().length() > 0
                                    && post.getText().length() > 0) {
                                break;
                            }
                        }

                        orgname.setVisibility(orgname.getText().length() > 0 ? View.VISIBLE : View.GONE);
                        post.setVisibility(post.getText().length() > 0 ? View.VISIBLE : View.GONE);

                    } else {
                        orgname.setVisibility(View.GONE);
                        post.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parsing exception is only logged; fields set before the failure keep their
                    // values.
                    e.printStackTrace();
                }
            }

            // When nothing could be shown, the name row displays the recognition-failed message
            // instead of staying blank.
            if (name.getText().length() == 0
                    && orgname.getText().length() == 0
                    && post.getText().length() == 0) {
                name.setText(R.string.rolodex_recognize_failed);
            }

            if (mSelectInfo == null) {
                mSelectInfo = new ArrayList<RolodexInfo>();
            }
            // Membership uses List.contains, so it depends on RolodexInfo's equals.
            if (mSelectInfo.contains(mRolodexInfo)) {
                select_id.setBackgroundResource(R.drawable.contacts_select);
                itemView.setBackgroundResource(R.color.c_gray1);
            } else {
                select_id.setBackgroundResource(R.drawable.contacts_unselect);
                itemView.setBackgroundResource(R.color.c_white);
            }

        }

    }

    /**
     * Toggles the card at the given position in or out of the selection, refreshes the action
     * buttons and rows, and returns that card.
     */
    public RolodexInfo setSelect(int posotion) {

        RolodexInfo mRolodexInfo = getItem(posotion);
        if (mSelectInfo == null) {
            mSelectInfo = new ArrayList<RolodexInfo>();
        }
        if (mSelectInfo.contains(mRolodexInfo)) {
            mSelectInfo.remove(mRolodexInfo);
        } else {
            mSelectInfo.add(mRolodexInfo);
        }
        setbuttom();
        notifyDataSetChanged();
        return mRolodexInfo;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // 0: header hidden, 1: header visible, 2: header pushed up by the next section
        if (position < 0 || position >= getCount()) {
            return 0;
        }

        // Example with mPositions [0, 3, 7]: position 6 lies in section 1, the next section starts
        // at 7, so 6 is its last row and state 2 is returned.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // Object[] binarySearch works because the Integer elements compare naturally. A miss
        // returns -(insertion point) - 1, so -index - 2 gives the section before the insertion
        // point: position 5 gives -3, then 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    public int getPositionForSection(int section) {
        // Returns -1 for a section past the last one, which getPinnedHeaderState reads as having
        // no next section.
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }

        return mPositions.get(section);
    }

}
