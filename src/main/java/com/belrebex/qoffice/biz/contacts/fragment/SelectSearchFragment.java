/*
 * Shows search results for picking people, groups and other entries, and turns taps on them into
 * EventSelectPerson events passed to callback. A caller fills it with setData, which stores the
 * key, result rows, branch set and search type, and then calls notifyChange, which switches
 * between the result list and a no-result view and refreshes the adapter with the key. A result
 * row stands for a person, a group (type 7) or a "search more" entry, and onItemClick picks the
 * event by row type. The list's touch and scroll listeners share isTouch, so the keyboard is
 * hidden only while a finger is on the list.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.adapter.SelectSearchAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 搜索
 */
public class SelectSearchFragment extends SelectBaseFragment implements
        AdapterView.OnItemClickListener {
    private ListView mSearchListView;
    private SelectSearchAdapter mSearchAdapter;
    /**
     * The same list instance is handed to the adapter in initView; setData clears and refills it
     * instead of reassigning it, so later results always go into that one instance.
     */
    private List<ViewItem> searchList = new ArrayList<>();
    private Set<String> branchSet;
    private boolean isTouch;
    private String mKey;
    private View noResultView;
    private View netSearchView;

    /**
     * Set by setData; notifyChange offers the network search only when it is 0 or 1.
     */
    private int searchType;

    public static SelectSearchFragment getInstance() {
        return new SelectSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.select_search, container, false);
        initView(layout);
        return layout;
    }

    private void initView(View layout) {
        noResultView = layout.findViewById(com.belrebex.hwm.R.id.no_result_view);
        netSearchView = layout.findViewById(com.belrebex.hwm.R.id.net_search_layout);
        mSearchListView = (ListView) layout.findViewById(R.id.search_listview);
        // The adapter gets mKey and branchSet as they are at this moment; mKey is pushed again
        // through setKey in notifyChange, while a branchSet set later by setData is stored only in
        // the field.
        mSearchAdapter = new SelectSearchAdapter(getActivity(), mKey,
                searchList, selectedMap, defaultSelectedMap, mMode, mType, selectMeType, branchSet, callback);
        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setOnItemClickListener(this);
        mSearchListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Hides the keyboard on every scroll callback while isTouch is set, so dragging
                // the list dismisses it, while scroll callbacks after the finger has lifted leave
                // it alone.
                if(isTouch){
                    ((AppBaseActivity)getActivity()).hideKeyBoard();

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
                // Returning false leaves the event to the ListView, so scrolling and item clicks
                // still work; this listener only records whether a finger is down.
                return false;
            }
        });
        // Applies any data given through setData before the view existed, since notifyChange does
        // nothing until these views are found.
        notifyChange(true);
        netSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same searchMoreNetData flag as a type-31 "more" row does through
                // clickMore.
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.searchMoreNetData = true;
                callback(eventSelectPerson);
            }
        });
    }

    public void notifyChange(boolean isAllowNet) {
        // Calls made before onCreateView has found the views return here without effect; initView
        // calls this once the views exist.
        if(noResultView == null || mSearchListView == null) return;
        // Empty results with a key, for example key "abc" and no rows, show the no-result text
        // filled with "abc"; empty results with an empty key hide both the list and the no-result
        // view.
        if (searchList.size() == 0) {
            if (!TextUtils.isEmpty(mKey)) {
                noResultView.setVisibility(View.VISIBLE);
                ((TextView) noResultView.findViewById(com.belrebex.hwm.R.id.tv_no_result)).setText(getString(com.belrebex.hwm.R.string.no_result_hint, mKey));
                // The network-search entry needs all three: search type 0 or 1, the "orgSearch"
                // config switch on, and isAllowNet true; otherwise it is hidden.
                if ((searchType == 0 ||
                        searchType == 1)&& AccountManager.getInstance().configBtnIsOpen("orgSearch") && isAllowNet) {
                    netSearchView.setVisibility(View.VISIBLE);
                } else {
                    netSearchView.setVisibility(View.GONE);
                }
            } else {
                noResultView.setVisibility(View.GONE);
            }
            mSearchListView.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            mSearchListView.setVisibility(View.VISIBLE);
        }
        // Runs whatever the result count, so the adapter always receives the current key and
        // redraws.
        if (mSearchAdapter != null) {
            mSearchAdapter.setKey(mKey);
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加搜索数据
     *
     * @param searchList searchList
     * @param key        key
     */
    public void setData(List<ViewItem> searchList, String key, Set<String> branchSet, int searchType) {
        // Only stores state and touches no views; notifyChange must be called afterwards for the
        // screen to change.
        mKey = key;
        this.searchList.clear();
        this.searchType = searchType;
        if (searchList != null && searchList.size() > 0) {
            // For email selection, each type-18 row gets the first non-empty email among the users
            // queryUsersByUid returns for its uid, written into the row's own userVo; rows with no
            // such user keep their current email.
            if (AppCommonUtils.isSelectEmail(mType)) {
                for (ViewItem searchItem : searchList) {
                    if (searchItem.type == 18) {
                        List<UserVo> vos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(searchItem.userVo.uid);
                        if (vos != null && vos.size() > 0) {
                            for (UserVo vo : vos) {
                                if (!TextUtils.isEmpty(vo.email)) {
                                    searchItem.userVo.email = vo.email;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // A null or empty argument leaves the list empty after the clear above.
            this.searchList.addAll(searchList);
        }
        this.branchSet = branchSet;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Object object = mSearchAdapter.getItem(position);
        // Rows that are not ViewItem are ignored.
        if (object instanceof ViewItem) {
            ViewItem item = (ViewItem) mSearchAdapter.getItem(position);
            // Types 1, 8, 9, 18 and 21 send the row's user, type 7 sends the group's cid as
            // groupId, and the eight "more" types go to clickMore; any other type does nothing.
            switch (item.type) {
                case 1:
                case 8:
                case 9:
                case 18:
                case 21:
                    EventSelectPerson eventSelectPerson = new EventSelectPerson(item.userVo);
                    callback(eventSelectPerson);
                    break;
                case 7:
                    EventSelectPerson eventSelectPerson1 = new EventSelectPerson();
                    eventSelectPerson1.groupId = ((ViewItem) object).tribItemVO.cid;
                    callback(eventSelectPerson1);
                    break;
                case 3:
                case 4:
                case 5:
                case 14:
                case 16:
                case 19:
                case 22:
                case 31:
                    clickMore(item.type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 搜索更多
     */
    private void clickMore(int type) {
        EventSelectPerson person = new EventSelectPerson();
        // Each type that reaches here from onItemClick sets exactly one flag, e.g. type 16 sets
        // searchMoreDept; any other type would send an event with no flag set.
        if (type == 5) {
            person.searchMoreUser = true;
        } else if (type == 4) {
            person.searchMoreMobile = true;
        } else if (type == 14) {
            person.searchMoreRolodex = true;
        } else if (type == 3) {
            person.searchMoreTrib = true;
        } else if (type == 19) {
            person.searchMoreFriend = true;
        } else if (type == 16) {
            person.searchMoreDept = true;
        } else if (type == 22) {
            person.searchMoreShareUser = true;
        } else if (type == 31) {
            person.searchMoreNetData = true;
        }
        callback(person);
    }

    @Override
    public void onRefresh() {
        // Redraws rows only; unlike notifyChange it leaves the list and no-result visibility as
        // they are.
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    public int getSearchType() {
        return searchType;
    }

    public String getKey() {
        return mKey;
    }
}
