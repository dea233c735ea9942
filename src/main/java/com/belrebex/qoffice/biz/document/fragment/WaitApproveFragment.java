/*
 * Shows a paged list that DocumentListPresenter fetches with first argument 2, twenty per page,
 * and reloads it from page 1 each time the tab becomes visible again. onCreateView requests page 1
 * through init() and then clears isFirstShow, so only later visibility changes cause reloads.
 * onDocumentList appends each reply and moves page forward while fewer items are held than total.
 * backSuccess removes the returned row and raises AlreadyApproveFragment.refresh.
 */
package com.belrebex.qoffice.biz.document.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.qoffice.biz.document.adapter.DocumentListAdapter;
import com.belrebex.qoffice.biz.document.presenter.DocumentListContract;
import com.belrebex.qoffice.biz.document.presenter.DocumentListPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class WaitApproveFragment extends MBaseFragment implements DocumentListContract.MView {
    @BindView(R.id.wait_approve_recyclerView)
    AutoLoadRecyclerView recyclerView;

    private DocumentListPresenter mPresenter;
    private ArrayList<DocAsstList> mList = new ArrayList<>();
    private DocumentListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Stays true until the first onCreateView finishes. While it is true, setUserVisibleHint skips
     * its reload, because init() already requests page 1.
     */
    private boolean isFirstShow =true;

    private int page = 1;
    private int total = 0;

    public static boolean refresh;

    public WaitApproveFragment() {
    }

    public static WaitApproveFragment newInstance() {
        return new WaitApproveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_approve, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new DocumentListPresenter(getActivity(), this);
        init();
        isFirstShow=false;
        return view;
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DocumentListAdapter(getActivity(), mList, mPresenter);
        recyclerView.setAdapter(adapter);
        // Asks for the next page only while fewer items are loaded than the last reported total.
        recyclerView.setLoadMoreListener(() -> {
            if (mList.size() < total) {
                mPresenter.getDocumentList(2, page, 20);
            }
        });
        mPresenter.getDocumentList(2, page, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void backSuccess(int position) {
        toast("退回成功");
        // The row is removed locally rather than reloaded; position must be a valid index in
        // mList.
        mList.remove(position);
        AlreadyApproveFragment.refresh=true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendSuccess(String message) {

    }

    @Override
    public void onDocumentList(ArrayList<DocAsstList> list, int total) {
        // For example, with total 50, replies of 20, 20 and 10 move page to 2 and then to 3. The
        // third reply reaches 50 ≥ 50, so loading stops and page stays at 3.
        this.total = total;
        if (CollectionsUtil.isNotEmpty(list)) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (mList.size() >= total) {
            if (recyclerView != null) {
                recyclerView.setLoading(false);
            }
        } else {
            page++;
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    /**
     * 初始化加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on each later showing of the tab. Clearing the list and resetting total and
        // page must come first, because onDocumentList appends.
        if(isVisibleToUser&&!isFirstShow){
            Log.i("AlreadyApproveFragment","AlreadyApproveFragment--isVisibleToUser:"+isVisibleToUser);
            mList.clear();
            adapter.notifyDataSetChanged();
            total = 0;
            page = 1;
            mPresenter.getDocumentList(2, page, 20);
        }
    }
}
