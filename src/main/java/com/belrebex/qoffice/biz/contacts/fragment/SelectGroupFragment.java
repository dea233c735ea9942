/*
 * Lists the user's groups from the group cache in a RecyclerView, leaving out groups whose
 * isSecurit flag is set and sorting the rest with GroupManager.tribeComparator. Tapping a row
 * reads its position from the row view's tag and sends that group's cid through the inherited
 * callback. setMulti must be called before onCreateView, because init passes isMulti and
 * mSelectedSet to the adapter only once. The cache query runs as an observable whose observer is
 * added to the inherited mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.MyGroupAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupManager;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SelectGroupFragment extends SelectBaseFragment {
    private List<GroupVo> mGroupList = new ArrayList<>();
    private MyGroupAdapter mAdapter;
    private RecyclerView mListView;

    /**
     * Selection state handed to the adapter for multi mode. It is set only through setMulti and
     * stays null otherwise.
     */
    private Set<String> mSelectedSet;
    private boolean isMulti;

    public void setMulti(boolean multi, Set<String> set) {
        this.isMulti = multi;
        this.mSelectedSet = set;
    }

    public static SelectGroupFragment newInstance() {
        SelectGroupFragment fragment = new SelectGroupFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_group, container, false);
        // init must run first so that mAdapter and mListView exist by the time the query's onNext
        // runs.
        init(view);
        initData();

        return view;
    }

    private void initData() {
        mCompositeSubscription.add(ServiceManager.getInstance().getGroupManager()
                .getGroupFromCache()
                .compose(TransformUtils.<List<GroupVo>>schedule())
                .subscribeWith(new DisposableObserver<List<GroupVo>>() {
                    @Override
                    public void onNext(List<GroupVo> list) {
                        // A null list keeps the previous groups, but the adapter below is still
                        // attached.
                        if (list != null) {
                            mGroupList.clear();
                            for (GroupVo group : list) {
                                //去除保密群
                                if (!group.isSecurit()) {
                                    mGroupList.add(group);
                                }
                            }
                            // Sorting happens after filtering, so the positions stored as row tags
                            // index into this filtered, sorted list.
                            Collections.sort(mGroupList, GroupManager.tribeComparator);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The adapter is attached only when data arrives, so the list shows
                        // nothing before the first onNext.
                        mListView.setAdapter(mAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row position comes from the view's tag, cast to Integer. The bounds check drops
            // any position past the end of the current list.
            int position = (Integer) view.getTag();
            if (position >= 0 && position < mGroupList.size()) {
                EventSelectPerson selectPerson = new EventSelectPerson();
                selectPerson.groupId = mGroupList.get(position).cid;
                callback(selectPerson);
            }

        }
    };

    public void init(View view) {
        mListView = (RecyclerView) view.findViewById(android.R.id.list);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between rows that is 1dp thick, converted to pixels by dip2px.
        mListView.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, CommonUtils.dip2px(getActivity(), 1),
                getResources().getColor(com.belrebex.hwm.R.color.c_gray2)));
        mAdapter = new MyGroupAdapter(getActivity(), mGroupList, mItemClickListener);
        mAdapter.setShowNum(false);
        mAdapter.setIsMulti(isMulti, mSelectedSet);

    }

    @Override
    public void onRefresh() {
        // Only redraws the existing rows without querying the cache again. Selection changes show
        // up, but groups added since loading do not.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
