/*
 * Shows mixed search results from a ViewItem list and hides the soft keyboard when the user drags
 * the list. The owner calls setData with the results and the key, then calls notifyChange to show
 * the list, a highlighted no-result hint, or nothing when the key is empty. searchList is a single
 * list object given to the adapter, so setData refills it in place. A touch listener records
 * whether a finger is down, and the scroll listener reads that flag so that only touch-driven
 * scrolling closes the keyboard.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SearchMultiAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchMultiFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnEventCallback,SelectPersonActivity.OnSelectListener {

    /**
     * Shared with the adapter; only cleared and refilled, never replaced.
     */
    private List<ViewItem> searchList = new ArrayList<>();
    private ListView mSearchListView;
    private SearchMultiAdapter mSearchAdapter;

    private Map<Long, IBranchVo> selectBranchMap;
    private Map<Long, IUserVo> selectedUserMap;
    private String mKey;

    /**
     * True from ACTION_DOWN until ACTION_UP on the list.
     */
    private boolean isTouch;
    private View noResultView;
    private TextView noResultTV;

    public static SearchMultiFragment getInstance() {
        return new SearchMultiFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_search, container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        noResultView = view.findViewById(com.belrebex.hwm.R.id.no_result_view);
        noResultTV = (TextView)view.findViewById(com.belrebex.hwm.R.id.tv_no_result);
        mSearchListView = (ListView) view.findViewById(R.id.search_listview);
        // The adapter gets this fragment as its OnEventCallback, along with the key and maps as
        // they are when the view is created.
        mSearchAdapter = new SearchMultiAdapter(getActivity(), mKey, searchList, selectedUserMap, selectBranchMap,this);
        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setOnItemClickListener(this);
        mSearchListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks also fire on layout and data changes; checking isTouch keeps
                // those from closing the keyboard. The host activity must be an AppBaseActivity,
                // or the cast fails.
                if (isTouch) {
                    ((AppBaseActivity) getActivity()).hideKeyBoard();
                }
            }
        });
        mSearchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouch = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouch = false;
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // handles taps.
                return false;
            }
        });
        // Applies the empty or filled state once the views exist, since setData may have run
        // before onCreateView.
        notifyChange();
    }

    public void notifyChange() {
        // Before initView these are null, so an early call does nothing; the data stored by
        // setData is shown when initView runs later.
        if (noResultView == null || mSearchListView == null) {
            return;
        }
        if (searchList.size() == 0) {
            // An empty key means there is nothing to report, so neither the hint nor the list is
            // shown; for example, key "" with no results leaves a blank area.
            if(!TextUtils.isEmpty(mKey)){
                noResultView.setVisibility(View.VISIBLE);
                int color = getResources().getColor(com.belrebex.hwm.R.color.c_brand);
                String result = getString(com.belrebex.hwm.R.string.no_result_hint, mKey);
                SpannableString highlightString = new SpannableString(result);
                // Colours from index 4 for the key's length; for key "li", characters 4 and 5 get
                // the brand colour, which lines up only if the hint text puts the key at index 4.
                highlightString.setSpan(new ForegroundColorSpan(color), 4, mKey.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultTV.setText(highlightString);
            } else {
                noResultView.setVisibility(View.GONE);
            }
            mSearchListView.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            mSearchListView.setVisibility(View.VISIBLE);
        }
        // The adapter is refreshed in both branches, so an empty result also clears old rows.
        if (mSearchAdapter != null) {
            mSearchAdapter.setKey(mKey);
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does not touch the views; call notifyChange afterwards to show the new results. A null or
     * empty list leaves the results empty.
     */
    public void setData(List<ViewItem> searchList, String key) {
        mKey = key;
        this.searchList.clear();
        if(searchList != null && searchList.size() > 0){
            this.searchList.addAll(searchList);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = mSearchAdapter.getItem(position);
        // The instanceof check comes before the cast, so rows of any other class are ignored.
        if (item instanceof ViewItem) {
            ViewItem viewItem = (ViewItem) mSearchAdapter.getItem(position);
            switch (viewItem.type) {
                case 1:
                    UserVo personVo = viewItem.userVo;
                    break;
                case 15:
                    ViewItem tribItemVO = (ViewItem) item;
                    EventSelectPerson eventSelectPerson = new EventSelectPerson();
                    eventSelectPerson.groupId = tribItemVO.tribItemVO.cid;
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        if(mSearchAdapter != null){
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCallback(EventSelectPerson event) {

    }
}
