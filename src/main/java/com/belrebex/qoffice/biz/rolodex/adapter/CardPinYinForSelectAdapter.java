/*
 * Sorts cards into pinyin-initial sections for a picking screen. Items may be plain card records
 * or search-result wrappers around one; both are sectioned by the initial pinyin of the card's
 * name, and the original object is kept as the row item. prepareList rebuilds the section keys,
 * per-section item lists, section start rows and key-to-row index, which getItem, the
 * SectionIndexer methods and getPinnedHeaderState all read. getView marks rows whose card id is in
 * the caller's selected list, shows name, organisation, title and date, and passes row clicks to
 * the selection action before redrawing. Callers that replace the data should use
 * setmRolodexInfoList, which rebuilds and notifies.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.qoffice.biz.rolodex.fragment.RolodexSelectFragment;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序的列表
 */
@SuppressWarnings("rawtypes")
public class CardPinYinForSelectAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter
        , AbsListView.OnScrollListener, SectionIndexer {

    /**
     * Section keys in sorted order after prepareList; "#" collects names whose pinyin does not
     * start with an ASCII letter.
     */
    private List<String> mSections = new ArrayList<String>();
    /**
     * A raw list lets one section hold RolodexInfo and ViewItem objects side by side; its entries
     * are the original list elements, not the unwrapped records.
     */
    private Map<String, List> mMap = new HashMap<String, List>();
    /**
     * Starting row of each section, parallel to mSections and strictly ascending.
     */
    private List<Integer> mPositions = new ArrayList<Integer>();
    private Map<String, Integer> mIndexer = new HashMap<String, Integer>();
    private List mRolodexInfoList;
    private Context mContext;// 上下文

    private static final String FORMAT = "^[a-zA-Z].*$";
    /**
     * Card ids shown as selected; null means no row is highlighted. Because the field holds the
     * caller's list, changes made to that list show up on the next redraw.
     */
    private List<String> selectedList;
    private RolodexSelectFragment.SearchSelectAction searchSelectAction;


    @SuppressWarnings("unchecked")
    public CardPinYinForSelectAdapter(Context context, List<RolodexInfo> rolodexInfoList, RolodexSelectFragment.SearchSelectAction searchSelectAction, boolean custWeiying) {
        super();
        this.mRolodexInfoList = rolodexInfoList;
        this.mContext = context;
        this.searchSelectAction = searchSelectAction;
        prepareList();
    }

    public void setSelectedList(List<String> list) {
        selectedList = list;
    }

    /**
     * Returns the live map, which prepareList clears and refills in place, so a reference kept by
     * a caller stays current after a rebuild; getmSections works the same way.
     */
    public Map<String, Integer> getIndexer() {
        return mIndexer;
    }

    public List<String> getmSections() {
        return mSections;
    }

    public void prepareList() {

        mIndexer.clear();
        mMap.clear();
        mSections.clear();
        mPositions.clear();
        // ViewItem elements are unwrapped only to read the name. Any other element type ends
        // prepareList at once, leaving the structures filled only up to that point, unsorted and
        // with no section start rows.
        for (Object rolodexInfo1 : mRolodexInfoList) {
            RolodexInfo rolodexInfo = null;
            if (rolodexInfo1 instanceof RolodexInfo) {
                rolodexInfo = (RolodexInfo) rolodexInfo1;
            } else if (rolodexInfo1 instanceof ViewItem) {
                rolodexInfo = ((ViewItem) rolodexInfo1).searchRolodexInfo.getRolodexInfo();
            } else {
                return;
            }
            String name = rolodexInfo.getName();
            String name_pinyin;
            try {
                // No pinyin cache is used here, so each rebuild converts every name again; any
                // conversion failure sends the item to "#".
                name_pinyin = PinyinSearchUtil.getPinYingFirst(name);
            } catch (Exception e) {
                name_pinyin = "#";
            }

            if (name_pinyin.matches(FORMAT)) {
                if (mSections.contains(name_pinyin)) {
                    mMap.get(name_pinyin).add(rolodexInfo1);
                } else {
                    mSections.add(name_pinyin);
                    List list = new ArrayList();
                    list.add(rolodexInfo1);
                    mMap.put(name_pinyin, list);
                }
            } else {
                if (mSections.contains("#")) {
                    mMap.get("#").add(rolodexInfo1);
                } else {
                    mSections.add("#");
                    List list = new ArrayList();
                    list.add(rolodexInfo1);
                    mMap.put("#", list);
                }
            }
        }

        // Sorting puts "#" before ASCII letters and uppercase keys before lowercase ones; the
        // start rows then add up the section sizes, so sizes 2, 3 and 1 give 0, 2 and 5.
        Collections.sort(mSections);
        int position = 0;
        for (int i = 0; i < mSections.size(); i++) {
            mIndexer.put(mSections.get(i), position);// 存入map中，key为首字母字符串，value为首字母在listview中位置
            mPositions.add(position);
            position += mMap.get(mSections.get(i)).size();// 计算下一个首字母在listview的位置
        }
    }

    public void setmRolodexInfoList(List rolodexInfoList) {
        this.mRolodexInfoList = rolodexInfoList;
        prepareList();
        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds and notifies in exactly the same way as the one-argument overload.
     */
    public void setmRolodexInfoList(List rolodexInfoList, String searchKey) {
        this.mRolodexInfoList = rolodexInfoList;
        prepareList();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // In a fully built list every element belongs to exactly one section, so this count
        // matches the sum of the section sizes.
        return mRolodexInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        try {
            int section = getSectionForPosition(position);
            // The row's section is found first and then its offset within it: with starts 0, 2 and
            // 5, row 4 is section 1, offset 2. Row -1 or a row past the end gives section -1, the
            // lookup throws, and null is returned.
            return mMap.get(mSections.get(section)).get(position - getPositionForSection(section));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.card_list_item, null);
        }

        Object object = getItem(arg0);
        if (object == null) {
            return convertView;
        }

        RolodexInfo rolodexInfo = null;

        // Both element types resolve to a RolodexInfo; a null result leaves the recycled row as it
        // is.
        if (object instanceof RolodexInfo) {
            rolodexInfo = (RolodexInfo) object;
        } else if (object instanceof ViewItem) {
            rolodexInfo = ((ViewItem) object).searchRolodexInfo.getRolodexInfo();
        }

        if (rolodexInfo == null) {
            return convertView;
        }

        if (rolodexInfo == null) {
            return convertView;
        }

        // Rows are recycled, so the texts and the background are reset below on every bind.
        RelativeLayout rolodex_content = (RelativeLayout) convertView.findViewById(R.id.rolodex_content);

        TextView name = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.name);
        TextView post = (TextView) convertView.findViewById(R.id.post);
        TextView orgName = (TextView) convertView.findViewById(R.id.orgname);
        TextView phone = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.time);

        name.setText("");
        post.setText("");
        orgName.setText("");
        phone.setText("");


        String jsonValue = rolodexInfo.getContent();
        String timeStr = rolodexInfo.getCreateDate();
        // Only the first ten characters of a longer creation date are shown, in the text view
        // bound to the time id.
        if (timeStr != null && timeStr.length() > 10) {
            timeStr = timeStr.substring(0, 10);
        }

        // Selection is matched by card id, so the highlight follows the card rather than the row
        // position; rows that are not selected get the normal background back.
        if (null != selectedList && selectedList.contains(rolodexInfo.getCardId())) {
            rolodex_content.setBackgroundResource(R.drawable.rolodex_mainadapter_p);
        } else {
            rolodex_content.setBackgroundResource(R.drawable.rolodex_item);
        }

        phone.setText(timeStr);


        if (!StringUtils.isNull(jsonValue)) {
            try {
                //姓名
                name.setText(RolodexUtils.getKey(jsonValue, "name"));
                //电话
                List<RolodexItemVo> listPhones = RolodexUtils.getListRolodexItemVo(jsonValue, "phone");
                // The first phone entry is written onto the record itself, changing the model
                // object that this row shares.
                if (listPhones != null && listPhones.size() > 0) {
                    String phone_firstNum = listPhones.get(0).getValue();
                    rolodexInfo.setPhoneNum(phone_firstNum);
                }
                //公司
                List<RolodexItemVo> listCompany = RolodexUtils.getListRolodexItemVo(jsonValue, "company");
                if (listCompany != null && listCompany.size() > 0) {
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
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // The anonymous listener needs an effectively final reference to the record.
        final RolodexInfo finalRolodexInfo = rolodexInfo;
        // ButterKnife's debouncing listener ignores clicks that follow too closely on one another.
        // After the selection action runs, the adapter notifies so that every visible row re-reads
        // selectedList and updates its background.
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                searchSelectAction.onClick(finalRolodexInfo, finalRolodexInfo.getCardId());
                CardPinYinForSelectAdapter.this.notifyDataSetChanged();
            }
        });


        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to reposition; any exception during that update
        // is swallowed.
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
        // With starts 0, 2 and 5, row 5 is found at index 2, while row 3 gives -3 and -(-3) - 2 =
        // 1.
        int index = Arrays.binarySearch(mPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    // 0: header hidden, 1: header visible, 2: header pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        // Returns 2 on the last row of a section that has a following section: with starts 0, 2
        // and 5, row 4 sees next start 5 and 4 == 5 - 1. Row 5 sits in the last section, whose
        // successor start is -1, so it returns 1.
        int sec = getSectionForPosition(position);
        int secPos = getPositionForSection(sec + 1);
        if (secPos != -1 && position == secPos - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // getItem returns null for an out-of-range row, so neither type check matches and nothing
        // is read.
        Object object = getItem(position);
        RolodexInfo rolodexInfo = null;
        if (object instanceof RolodexInfo) {
            rolodexInfo = (RolodexInfo) object;
        } else if (object instanceof ViewItem) {
            rolodexInfo = ((ViewItem) object).searchRolodexInfo.getRolodexInfo();
        }
        if (rolodexInfo != null) {
            String name = rolodexInfo.getName();
            String name_pinyin;
            try {
                name_pinyin = PinyinSearchUtil.getPinYingFirst(name);
            } catch (Exception e) {
                name_pinyin = "#";
            }
            if (name_pinyin.matches(FORMAT)) {

            } else {

            }
        }
    }

}
