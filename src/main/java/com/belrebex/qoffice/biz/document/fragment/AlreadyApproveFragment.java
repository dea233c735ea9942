/*
 * Shows a paged list of DocAsstList items that DocumentListPresenter fetches with first argument
 * 4, twenty items per page. onCreateView binds the views, builds the presenter and calls init(),
 * which hands the shared mList to the adapter and installs the load-more callback. Replies arrive
 * in onDocumentList, which appends them, stores the reported total and moves page forward while
 * more items remain. Each time the tab becomes visible after its view exists, setUserVisibleHint
 * resets mList, page and total and reloads page 1.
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

public class AlreadyApproveFragment extends MBaseFragment implements DocumentListContract.MView{
    @BindView(R.id.wait_approve_recyclerView)
    AutoLoadRecyclerView recyclerView;

    private DocumentListPresenter mPresenter;
    private ArrayList<DocAsstList> mList = new ArrayList<>();
    private DocumentListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Next page to request; starts at 1 and is moved forward only by onDocumentList, and only
     * while fewer items are held than total.
     */
    private int page = 1;
    /**
     * Item count reported by the last reply. It is 0 until the first reply arrives, so the
     * load-more check (0 < 0) sends nothing before then.
     */
    private int total = 0;

    /**
     * WaitApproveFragment.backSuccess sets this static flag to true.
     */
    public static boolean refresh;

    public AlreadyApproveFragment() {
    }

    public static AlreadyApproveFragment newInstance() {
        return new AlreadyApproveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_approve, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before init(), which passes it to the adapter and may send the
        // first request.
        mPresenter = new DocumentListPresenter(getActivity(), this);
        init();
        return view;
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DocumentListAdapter(getActivity(), mList, mPresenter);
        recyclerView.setAdapter(adapter);
        // Asks for the next page only while fewer items are loaded than total. For example, with
        // total 45 and 40 loaded it requests page 3; with 40 of 40 loaded it sends nothing.
        recyclerView.setLoadMoreListener(() -> {
            if (mList.size() < total) {
                mPresenter.getDocumentList(4, page, 20);
            }
        });
        // First page request on view creation, only when the tab is already visible; otherwise
        // setUserVisibleHint issues it once the tab is shown.
        if (getUserVisibleHint()) {
            mPresenter.getDocumentList(4, page, 20);
        }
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
    public void sendSuccess(String message) {

    }

    @Override
    public void backSuccess(int position) {

    }

    @Override
    public void onDocumentList(ArrayList<DocAsstList> list, int total) {
        // Replies are appended, not swapped in, so anyone reloading page 1 must first clear mList
        // and reset page, as setUserVisibleHint does. For example, with total 30, page 1 brings 20
        // rows and page becomes 2; page 2 brings 10, and because 30 ≥ 30 loading stops and page
        // stays at 2.
        this.total = total;
        if (CollectionsUtil.isNotEmpty(list)) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (mList.size() >= total) {
            // A reply can arrive after onDestroyView has unbound the view, which leaves this field
            // null.
            if (recyclerView != null) {
                recyclerView.setLoading(false);
            }
        } else {
            page++;
        }

    }

    public static void setRefresh(){
        boolean refresh = AlreadyApproveFragment.refresh;
    }

    /**
     * 初始化加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the list is reset to page 1 and reloaded. This can run
        // before onCreateView; then nothing is sent here and init() loads the first page.
        if(isVisibleToUser && getView() != null){
            Log.i("AlreadyApproveFragment","AlreadyApproveFragment--isVisibleToUser:"+isVisibleToUser);
            // The rows are cleared and the adapter is told before the request, so old rows are not
            // shown while the reload is pending.
            mList.clear();
            adapter.notifyDataSetChanged();
            total = 0;
            page = 1;
            mPresenter.getDocumentList(4, page, 20);
        }
    }
}
