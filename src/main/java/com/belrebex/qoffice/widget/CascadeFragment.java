/*
 * Shows one cascade level as a vertical RecyclerView list. newInstance packs the option list, the
 * chosen title, the level index and the Operation callback into the arguments bundle through
 * IntentWrapper. onCreate reads them back, and onCreateView hands them to a CascadeAdapter. This
 * works because the fragment lifecycle runs onCreate before onCreateView.
 */
package com.belrebex.qoffice.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;

import java.util.List;

public class CascadeFragment extends BaseFragment {
    private int page;

    private List<CascadeVo> mCascadeVoList;
    private String selected;
    private CascadeAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private CascadeActivity.Operation operation;


    /**
     * selected is null for a level that has no pick yet.
     */
    public static CascadeFragment newInstance(List<CascadeVo> list, String selected, int page, CascadeActivity.Operation operation) {
        CascadeFragment fragment = new CascadeFragment();
        Bundle bundle = new Bundle();
        IntentWrapper.putExtra(bundle, "list", list);
        IntentWrapper.putExtra(bundle, "selected", selected);
        bundle.putInt("page", page);
        // The callback travels in the same bundle through IntentWrapper, and onCreate reads it
        // back as an Operation.
        IntentWrapper.putExtra(bundle, "operation", operation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCascadeVoList = (List<CascadeVo>) IntentWrapper.getExtra(getArguments(), "list");
        selected = (String) IntentWrapper.getExtra(getArguments(), "selected");
        operation = (CascadeActivity.Operation) IntentWrapper.getExtra(getArguments(), "operation");
        // Bundle.getInt yields 0 when the key is absent.
        page = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are not applied against a
        // parent.
        View view = inflater.inflate(R.layout.fragment_meet_status, null);
        mRecyclerView = view.findViewById(R.id.all_group_member_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CascadeAdapter(getActivity(), mCascadeVoList,  selected, page, operation);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }
}
