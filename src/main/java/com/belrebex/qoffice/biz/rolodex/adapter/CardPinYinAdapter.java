/*
 * Groups a list of business-card records into sections and serves them to an Android list in
 * section order, with support for jumping to a section. Each section is keyed by the initial
 * pinyin string of a record's name. prepareList turns the current record list into four shared
 * structures: the sorted section keys, a key-to-records map, each section's starting row and a
 * key-to-row index. getItem, getSectionForPosition and getPositionForSection all read those
 * structures, so prepareList must run again whenever the record list changes. getView fills a
 * recycled row from the record's JSON content, and the scroll callback keeps a pinned header in
 * step with the first visible row.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardPinYinAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

    /**
     * Section keys; once prepareList has sorted them, "#" comes ahead of any ASCII letter and
     * uppercase keys come ahead of lowercase ones.
     */
    private List<String> mSections = new ArrayList<String>();
    /**
     * Records of each section, kept in input order; no list is ever empty because a key is only
     * added together with its first record.
     */
    private Map<String, List<RolodexInfo>> mMap = new HashMap<String, List<RolodexInfo>>();
    /**
     * Starting row of each section, parallel to mSections and strictly ascending; for example,
     * sections "#", "A" and "B" holding 2, 3 and 1 records give 0, 2 and 5.
     */
    private List<Integer> mPositions = new ArrayList<Integer>();
    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
    private List<RolodexInfo> mRolodexInfoList;
    private RolodexMainActivity mContext;// 上下文

    /**
     * Accepts strings whose first character is an ASCII letter; any other string is filed under
     * "#".
     */
    private static final String FORMAT = "^[a-zA-Z].*$";


    private View.OnClickListener onClickListene;


    public CardPinYinAdapter(RolodexMainActivity context, List<RolodexInfo> mRolodexInfoList, View.OnClickListener onClickListene) {
        super();
        this.mContext = context;
        this.mRolodexInfoList = mRolodexInfoList;
        this.onClickListene = onClickListene;
        prepareList();
    }

    /**
     * Replaces the list and rebuilds the sections, but does not call notifyDataSetChanged, so the
     * caller has to.
     */
    public void setRolodexList(List<RolodexInfo> infos) {
        this.mRolodexInfoList = infos;
        prepareList();
    }

    public void prepareList() {

        // The activity's name-to-pinyin map acts as a shared cache: names seen before skip the
        // conversion, and new results are written back into it.
        Map<String, String> pinYinMap = mContext.getPinyinMap();

        mIndexer.clear();
        mMap.clear();
        mSections.clear();
        mPositions.clear();
        for (RolodexInfo rolodexInfo : mRolodexInfoList) {
            String name = rolodexInfo.getName();
            String name_pinyin;
            try {
                if (pinYinMap.containsKey(name)) {
                    name_pinyin = pinYinMap.get(name);
                } else {
                    name_pinyin = PinyinSearchUtil.getPinYingFirst(name);
                    pinYinMap.put(name, name_pinyin);
                }
            } catch (Exception e) {
                // A failed conversion is not cached, so the same name is tried again on the next
                // rebuild; "#" never matches FORMAT, so the record lands in the "#" section.
                name_pinyin = "#";
            }

            if (name_pinyin.matches(FORMAT)) {
                // Records with the same key, including those with duplicate names, are appended to
                // one section.
                if (mSections.contains(name_pinyin)) {
                    mMap.get(name_pinyin).add(rolodexInfo);
                } else {
                    mSections.add(name_pinyin);
                    List<RolodexInfo> list = new ArrayList<>();
                    list.add(rolodexInfo);
                    mMap.put(name_pinyin, list);
                }
            } else {
                if (mSections.contains("#")) {
                    mMap.get("#").add(rolodexInfo);
                } else {
                    mSections.add("#");
                    List<RolodexInfo> list = new ArrayList<>();
                    list.add(rolodexInfo);
                    mMap.put("#", list);
                }
            }
        }

        // Sorting happens after grouping, so row order follows the section key first and input
        // order only within a section.
        Collections.sort(mSections);
        int position = 0;
        // Each section starts where the previous one ended; with counts 2, 3 and 1 the starts are
        // 0, 2 and 5.
        for (int i = 0; i < mSections.size(); i++) {
            mIndexer.put(mSections.get(i), position);// 存入map中，key为首字母字符串，value为首字母在listview中位置
            mPositions.add(position);
            position += mMap.get(mSections.get(i)).size();// 计算下一个首字母在listview的位置
        }
    }


    @Override
    public int getCount() {
        // Equals the sum of all section sizes, because every record goes into exactly one section.
        return mRolodexInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RolodexInfo getItem(int position) {
        try {
            // Maps a flat row to its section and then to an offset inside it; with starts 0, 2 and
            // 5, row 3 falls in section 1 at offset 3 - 2 = 1. An out-of-range row yields section
            // -1, the list lookup throws, and null is returned.
            int section = getSectionForPosition(position);
            return mMap.get(mSections.get(section)).get(position - getPositionForSection(section));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        // Rows are recycled, so each field below is reset or set on every call rather than relying
        // on the inflated defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.card_list_item, null);
        }

        RolodexInfo rolodex = getItem(arg0);
        if (rolodex == null) {
            return convertView;
        }

        TextView name = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.name);
        TextView post = (TextView) convertView.findViewById(R.id.post);
        TextView orgName = (TextView) convertView.findViewById(R.id.orgname);
        FontIcon msg = (FontIcon) convertView.findViewById(com.belrebex.hwm.R.id.img_mobile);
        FontIcon phone = (FontIcon) convertView.findViewById(R.id.img_msn);
        View org_type = convertView.findViewById(R.id.org_type_icon);
        View cloud_layout = convertView.findViewById(R.id.cloud_layout);


        name.setText("");
        post.setText("");
        orgName.setText("");


        String jsonValue = rolodex.getContent();

        // CardType 0 hides the org icon and any other value shows it; below, type 1 alone shows
        // the cloud layout.
        if (rolodex.getCardType() == 0) {
            org_type.setVisibility(View.GONE);
        } else {
            org_type.setVisibility(View.VISIBLE);
        }

        if (rolodex.getType() == 1) {
            cloud_layout.setVisibility(View.VISIBLE);
        } else {
            cloud_layout.setVisibility(View.GONE);
        }

        if (!StringUtils.isNull(jsonValue)) {
            try {
                //姓名
                name.setText(RolodexUtils.formatString(RolodexUtils.getKey(jsonValue, "name")));
                //电话
                List<RolodexItemVo> listPhones = RolodexUtils.getListRolodexItemVo(jsonValue, "phone");
                // The first phone entry is stored on the record itself, and the enable check
                // further down reads it from there, so a number stored by an earlier bind still
                // counts.
                if (CollectionsUtil.isNotEmpty(listPhones)) {
                    String phone_firstNum = listPhones.get(0).getValue();
                    rolodex.setPhoneNum(phone_firstNum);
                }
                //公司
                List<RolodexItemVo> listCompany = RolodexUtils.getListRolodexItemVo(jsonValue, "company");
                if (CollectionsUtil.isNotEmpty(listCompany)) {
                    //公司
                    for (int i = 0; i < listCompany.size(); i++) {
                        String type = listCompany.get(i).getKey();
                        String value = listCompany.get(i).getValue();
                        if (type.equals("org") && 0 == orgName.getText().length()) {
                            orgName.setText(value);
                        }
                        if (type.equals("title") && 0 == post.getText().length()) {
                            post.setText(value);
                        }
                        if (orgName.getText().length() > 0 && post.getText().length() > 0) {
                            break;
                        }
                    }
                    orgName.setVisibility(orgName.getText().length() > 0 ? View.VISIBLE : View.GONE);//公司
                    post.setVisibility(post.getText().length() > 0 ? View.VISIBLE : View.GONE);//职务
                } else {
                    orgName.setVisibility(View.GONE);

                    post.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (StringUtils.isNull(rolodex.getPhoneNum())) {
            msg.setEnabled(false);
            phone.setEnabled(false);
        } else {
            msg.setEnabled(true);
            phone.setEnabled(true);
            // Both icons share one click listener; the message icon's tag puts "dialog*" before
            // the number while the phone icon's tag holds the bare number, so the two clicks can
            // be told apart.
            msg.setTag("dialog*" + rolodex.getPhoneNum());
            phone.setTag(rolodex.getPhoneNum());
            msg.setOnClickListener(onClickListene);
            phone.setOnClickListener(onClickListene);
        }

        // When name, organisation and title are all empty, because there is no JSON content or
        // parsing failed, the row shows the recognition-failed text instead of a blank entry.
        if (0 == name.getText().length() && 0 == orgName.getText().length() && 0 == post.getText().length()) {
            name.setText(R.string.rolodex_recognize_failed);
        }


        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to move; any exception from the header update
        // is swallowed so that scrolling carries on.
        if (view instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mPositions.size()) {
            return -1;
        }
        return mPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // mPositions is ascending, so the binary search either finds a section start directly or
        // returns -(insertion point) - 1, and -index - 2 then gives the section before the
        // insertion point; with starts 0, 2 and 5, row 3 gives -3, and -(-3) - 2 = 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }
}
