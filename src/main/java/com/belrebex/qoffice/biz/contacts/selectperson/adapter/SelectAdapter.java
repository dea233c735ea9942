/*
 * RecyclerView adapter that draws a mixed list of SelectVO rows. For each position,
 * getItemViewType reads the item's own view-type code. onCreateViewHolder inflates the layout and
 * holder for that code, and onBindViewHolder passes the item to that holder's bindValue. The
 * company, branch, user, group, navigation, all-check and tag holders each get the same list,
 * context, fragment VO, rule VO, callback and presenter. Because of this they share the adapter's
 * data and the caller's selection state.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.AllCheckViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.BranchViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.CompanyViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.GroupViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.MoreViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.NavigationViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.NoSearchResultViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.SubTitleViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.TagViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.TitleViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.UserViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.presenter.SelectCommonPresenter;
import com.belrebex.uban.R;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is the caller's own object, kept by reference. Positions index straight into it,
     * and holders read the same list, so changes made by the caller appear here.
     */
    private List<SelectVO> mList;
    private Context mContext;
    private SelectFragmentVO mSelectFragmentVO;
    private SelectRuleVO mSelectRuleVO;
    private SelectCallback mCallback;
    private SelectCommonPresenter mPresenter;


    /**
     * The arguments are only stored. Every holder created later gets these same objects.
     */
    public SelectAdapter(Context context, List<SelectVO> list, SelectFragmentVO selectFragmentVO,
                         SelectRuleVO selectRuleVO, SelectCallback callback, SelectCommonPresenter presenter) {
        mContext = context;
        mList = list;
        mSelectFragmentVO = selectFragmentVO;
        mSelectRuleVO = selectRuleVO;
        mCallback = callback;
        mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // Codes map to rows as follows: 1 title, 2 sub-title, 3 company, 4 branch, 5 user, 6
        // group, 7 navigation, 8 all-check, 9 tag, 10 more, 11 no search result. The code comes
        // from SelectVO.getViewType.
        switch (viewType) {
            case 1 :
                // Title and sub-title holders get only their view, so they can draw only from the
                // item passed to bindValue.
                return new TitleViewHolder(inflater.inflate(R.layout.select_title_item, parent, false));
            case 2 :
                return new SubTitleViewHolder(inflater.inflate(R.layout.select_sub_title_item, parent, false));
            case 3 :
                view = inflater.inflate(R.layout.select_company_item_new, parent, false);
                return new CompanyViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 4 :
                view = inflater.inflate(R.layout.select_branch_item_new, parent, false);
                return new BranchViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 5 :
                view = inflater.inflate(R.layout.select_user_item_new, parent, false);
                return new UserViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 6 :
                view = inflater.inflate(R.layout.select_group_item_new, parent, false);
                return new GroupViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 7 :
                view = inflater.inflate(R.layout.select_navigation_item_new, parent, false);
                return new NavigationViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 8 :
                view = inflater.inflate(R.layout.select_all_check_item_new, parent, false);
                return new AllCheckViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 9 :
                view = inflater.inflate(R.layout.select_tag_item_new, parent, false);
                return new TagViewHolder(view, mContext, mList, mSelectFragmentVO, mSelectRuleVO, mCallback, mPresenter);
            case 10 :
                // The "more" and no-result layouts come from a different resource package than the
                // other rows.
                view = inflater.inflate(com.belrebex.hwm.R.layout.more_item, parent, false);
                // This holder gets only the fragment VO and callback, not the list, rule VO or
                // presenter.
                return new MoreViewHolder(view, mSelectFragmentVO, mCallback);
            case 11 :
                return new NoSearchResultViewHolder(inflater.inflate(com.belrebex.hwm.R.layout.search_no_result, parent, false));

        }

        // Any code outside 1 to 11 reaches this null return, so getViewType must return only those
        // codes.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The position must be valid for mList as it is now, so the caller must tell the adapter
        // about list changes before the next bind.
        SelectVO selectVO = mList.get(position);

        // Binding is chosen by the holder's class rather than by the view-type code. A holder of
        // none of these classes is left unbound.
        if (holder instanceof CompanyViewHolder) {
            ((CompanyViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof BranchViewHolder) {
            ((BranchViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof SubTitleViewHolder) {
            ((SubTitleViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof NavigationViewHolder) {
            ((NavigationViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof AllCheckViewHolder) {
            ((AllCheckViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bindValue(selectVO);
        } else if (holder instanceof NoSearchResultViewHolder) {
            ((NoSearchResultViewHolder) holder).bindValue(selectVO);
        }
    }

    @Override
    public int getItemCount() {
        // Only here is mList checked through CollectionsUtil.isEmpty; getItemViewType and
        // onBindViewHolder index into it directly.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The row type is decided by the item itself. For example, an item whose getViewType
        // returns 5 is drawn as a user row.
        return mList.get(position).getViewType();
    }


}
