/*
 * Shows meeting attendees in a vertical RecyclerView backed by MeetStatusAdapter. The adapter is
 * created in onCreateView over mMemberList, which refresh later clears and refills before
 * notifying the adapter. Calls made before the view exists behave differently: refresh still fills
 * the list so the adapter starts with that data, while setCreatorUid is dropped.
 */
package com.belrebex.base.qoffice.biz.orderroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.R;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.qoffice.biz.orderroom.adapter.MeetStatusAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

public class MeetSignStatusFragment extends BaseFragment {
    /**
     * Cleared and refilled in place by refresh instead of being replaced, and handed to the
     * adapter when the view is created.
     */
    private List<MemberAble> mMemberList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private MeetStatusAdapter mAdapter;

    public static MeetSignStatusFragment newInstance() {
        Bundle args = new Bundle();
        MeetSignStatusFragment fragment = new MeetSignStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container does not supply layout parameters for the
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_meet_status, null);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.all_group_member_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MeetStatusAdapter(getActivity(), mMemberList);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    public void refresh(List<MemberAble> attenders) {
        mMemberList.clear();
        // When attenders counts as empty, the list simply stays cleared and the display becomes
        // empty after the notify.
        if (!CollectionsUtil.isEmpty(attenders)) {
            mMemberList.addAll(attenders);
        }
        // The adapter is null until onCreateView runs; data added before that is already in the
        // list when the adapter is built from it.
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored when called before onCreateView, since there is no adapter yet to hold the uid.
     */
    public void setCreatorUid(String creatorUid) {
        if (null != mAdapter) {
            mAdapter.setCreatorUid(creatorUid);
        }
    }
}
