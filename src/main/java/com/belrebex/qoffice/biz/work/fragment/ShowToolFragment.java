/*
 * Shows the grouped tool list without edit actions. setData only stores the lists, and updateUI
 * builds the adapter on its first call, then afterwards only pushes allList into it. Both lists
 * start empty, so updateUI works even if setData was never called.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.work.adapter.AllToolGroupAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ShowToolFragment extends BaseFragment {

    @BindView(R.id.recycler2_view)
    RecyclerView recyclerView;

    private AllToolGroupAdapter allAdapter;
    private List<Shortcut> addList;
    private List<HomeCardVo> allList;
    private Unbinder bind;

    public ShowToolFragment(){
        this.allAdapter = null;
        this.addList = new ArrayList<>();
        this.allList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_tool, container, false);
        bind = ButterKnife.bind(this, view);

        // This LinearLayoutManager is the component library's class, not the support library one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        updateUI();

        return view;
    }

    public void updateUI() {
        if (allAdapter == null){
            // Built once from the addList and allList held at that moment, with no click handler;
            // later setData calls reach the adapter only through allList at the next updateUI.
            allAdapter = new AllToolGroupAdapter(getActivity(), 0, addList, allList);
            recyclerView.setAdapter(allAdapter);
        } else {
            allAdapter.setData(allList);
            // The adapter outlives the view, so after the view is recreated the new RecyclerView
            // gets the existing adapter attached again.
            if (recyclerView.getAdapter() != allAdapter) {
                recyclerView.setAdapter(allAdapter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    public void setData(List<Shortcut> addList, List<HomeCardVo> allList) {
        this.addList = addList;
        this.allList = allList;
    }
}
