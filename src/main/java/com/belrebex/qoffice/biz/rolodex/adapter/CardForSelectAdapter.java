/*
 * Backs the card picker list: each row shows a card's name, company, title and creation date, with
 * a highlighted background when its id is in the selected list. Items may be plain RolodexInfo or
 * search ViewItem wrappers, so the list is raw and each row is resolved on its own. Row taps go to
 * the SearchSelectAction callback, which updates the selection, and the adapter then redraws
 * itself. It also serves as the scroll listener and pinned-header adapter of a
 * PinnedHeaderListView.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.qoffice.biz.rolodex.fragment.RolodexSelectFragment;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.biz.rolodex.widget.PinnedHeaderListView;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.uban.R;

import java.util.List;

/**
 * 选择名片adapter
 *
 */
public class CardForSelectAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    /**
     * Raw list of RolodexInfo or ViewItem entries; getView reduces both to a RolodexInfo.
     */
    private List mRolodexInfoList;
    private Context mContext;
    private RolodexSelectFragment.SearchSelectAction searchSelectAction;
    /**
     * Shared selected ids, null until setSelectedList is called; while null, no row is
     * highlighted.
     */
    private List<String> selectedList;

    public CardForSelectAdapter(Context context, List<RolodexInfo> list, RolodexSelectFragment.SearchSelectAction searchSelectAction) {
        this.mRolodexInfoList = list;
        this.mContext = context;
        this.searchSelectAction = searchSelectAction;
    }

    public void setmRolodexInfoList(List mRolodexInfoList) {
        this.mRolodexInfoList = mRolodexInfoList;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without redrawing; rows pick it up on the next notifyDataSetChanged.
     */
    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public int getCount() {
        return mRolodexInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRolodexInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


        // Keeps the pinned header in step with the first visible row; any exception it throws is
        // swallowed so scrolling carries on.
        if (view instanceof PinnedHeaderListView) {
            try {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            } catch (Exception e) {

            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder is used: a row is inflated only when none is recycled, and its views are
        // looked up on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.card_list_item, null);
        }
        Object object = getItem(position);
        // A null item, or one of neither supported type, returns the row without binding it.
        if (object == null) {
            return convertView;
        }
        RolodexInfo rolodexInfo = null;
        if (object instanceof RolodexInfo) {
            rolodexInfo = (RolodexInfo) object;
        } else if (object instanceof ViewItem) {
            rolodexInfo = ((ViewItem) object).searchRolodexInfo.getRolodexInfo();
        }
        if (rolodexInfo == null) {
            return convertView;
        }

        final RelativeLayout rolodex_content = (RelativeLayout) convertView.findViewById(R.id.rolodex_content);
        TextView name = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.name);
        TextView post = (TextView) convertView.findViewById(R.id.post);
        TextView orgname = (TextView) convertView.findViewById(R.id.orgname);
        TextView time = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.time);//创建时间
        // Cleared first because a recycled row still carries the previous card's text.
        name.setText("");
        post.setText("");
        orgname.setText("");
        time.setText("");

        String content = rolodexInfo.getContent();
        String createTime = rolodexInfo.getCreateDate();
        // Keeps only the first 10 characters of the creation date, so a 19-character timestamp is
        // cut to its leading 10; null or shorter values pass through unchanged.
        if (createTime != null && createTime.length() > 10) {
            createTime = createTime.substring(0, 10);
        }

        final RolodexInfo finalRolodexInfo = rolodexInfo;
        // Chosen cards get the pressed background, all others the normal item background.
        if (selectedList != null && selectedList.contains(rolodexInfo.getCardId())) {
            rolodex_content.setBackgroundResource(R.drawable.rolodex_mainadapter_p);
        } else {
            rolodex_content.setBackgroundResource(R.drawable.rolodex_item);
        }
        time.setText(createTime);
        if (!StringUtils.isNull(content)) {
            try {
                // Unlike CardAdapter, the name is shown unformatted, and empty company or title
                // lines are not hidden.
                name.setText(RolodexUtils.getKey(content, "name"));
                //电话
                List<RolodexItemVo> phones = RolodexUtils.getListRolodexItemVo(content, "phone");
                if (phones != null && phones.size() > 0) {
                    // Only the first phone entry is stored on the model.
                    rolodexInfo.setPhoneNum(phones.get(0).getValue());
                }
                List<RolodexItemVo> companies = RolodexUtils.getListRolodexItemVo(content, "company");
                if (companies != null && companies.size() > 0) {
                    // The first org and first title entries fill the two lines; the loop ends
                    // early once both are set.
                    for (int i = 0; i < companies.size(); i++) {
                        String companyKey = companies.get(i).getKey();
                        String companyValue = companies.get(i).getValue();
                        if (companyKey.equals("org") && orgname.getText().length() == 0) {
                            orgname.setText(companyValue);
                        }
                        if (companyKey.equals("title") && post.getText().length() == 0) {
                            post.setText(companyValue);
                        }
                        if (orgname.getText().length() > 0 && post.getText().length() > 0) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The callback toggles or returns the card; redrawing afterwards refreshes every row's
        // selection background.
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                searchSelectAction.onClick(finalRolodexInfo, finalRolodexInfo.getCardId());
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    //  固定headerHeight部分，1: 显示，0: 隐藏
    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 1 (header shown) for any position inside the list and 0 otherwise: with 5 items,
        // position 4 gives 1 while -1 and 5 give 0.
        if (position < 0)
            return 0;
        else if (position >= 0 && position < getCount())
            return 1;
        else
            return 0;

    }

    /**
     * Empty, so the header view is left untouched.
     */
    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
    }

}
