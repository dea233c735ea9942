/*
 * Shows department search results in a list and reports a tapped department on the default
 * EventBus. The owner calls setData with the matching branches, the search key and a mode, then
 * calls notifyChange to switch between the list and a no-result hint. onCreateView also calls
 * notifyChange once the views are bound, so data set before the view exists is shown then.
 * mBranchVoList is a single list object handed to the adapter at creation, so later setData calls
 * refill it in place and the adapter shows the new rows on the next notify.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SearchDepartmentAdapter;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchDepartmentFragment extends BaseFragment implements SelectPersonActivity.OnSelectListener, AdapterView.OnItemClickListener {

    /**
     * Never reassigned, only cleared and refilled, because the adapter keeps this same list
     * object.
     */
    private List<IBranchVo> mBranchVoList = new ArrayList<>();
    private SearchDepartmentAdapter mAdapter;
    @BindView(R.id.search_listview)
    ListView mListView;
    @BindView(com.belrebex.hwm.R.id.no_result_view)
    View noResultView;

    private int mMode;

    private List<IBranchVo> mSelectedList;
    private String mKey;
    private Unbinder unbind;

    @BindView(com.belrebex.hwm.R.id.tv_no_result)
    TextView noResultTV;

    public static SearchDepartmentFragment newInstance() {
        return new SearchDepartmentFragment();
    }

    /**
     * Copies the branches instead of keeping the caller's list. A null list leaves the results
     * empty, and a null key keeps the previous key.
     */
    public void setData(List<IBranchVo> selectedList, List<IBranchVo> branchVoList, String key, int mode) {
        mSelectedList = selectedList;
        mBranchVoList.clear();
        if (branchVoList != null) {
            mBranchVoList.addAll(branchVoList);
        }
        if (key != null) {
            mKey = key;
        }
        mMode = mode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_search, null);
        unbind = ButterKnife.bind(this, v);
        // The adapter receives whatever selected list, key and mode setData stored before the view
        // was created.
        mAdapter = new SearchDepartmentAdapter(getActivity(), mBranchVoList, mSelectedList, mKey, mMode);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        notifyChange();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbind != null) {
            unbind.unbind();
        }
    }

    public void notifyChange() {
        // The views are null before onCreateView and again after unbind in onDestroyView, so a
        // call at those times does nothing.
        if (noResultView == null || mListView == null) {
            return;
        }
        if (mBranchVoList.size() == 0) {
            noResultView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            int color = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
            String result = getString(com.belrebex.hwm.R.string.no_result_hint, mKey);
            SpannableString highlightString = new SpannableString(result);
            // The span starts at index 4 and runs for the key's length, so it colours the key only
            // if no_result_hint puts the key after exactly four characters; for key "abc" it
            // colours characters 4 to 6.
            highlightString.setSpan(new ForegroundColorSpan(color), 4, mKey.length() + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noResultTV.setText(highlightString);
        } else {
            noResultView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                // The key is pushed again because setData may have changed it after the adapter
                // was built.
                mAdapter.setKey(mKey);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws the rows without re-checking for an empty result, so selection changes show while
     * the result list stays the same.
     */
    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the current results produce no event.
        if (position < 0 || position >= mBranchVoList.size()) {
            return;
        }
        // Only the tapped branch and isNext false are set on the event; any subscriber on the
        // default bus receives it.
        EventSelectBranch eventSelectBranch = new EventSelectBranch();
        eventSelectBranch.branchVo = mBranchVoList.get(position);
        eventSelectBranch.isNext = false;
        EventBus.getDefault().post(eventSelectBranch);
    }
}
