/*
 * Lists documents that DocumentListPresenter fetches with first argument 1, twenty per page, and
 * lets one of them be sent to a chosen person. signPeo stores the document id in the static dId
 * and opens SelectPersonActivity. refresh shows a confirmation dialog and, if the user accepts,
 * passes dId and the given peer to sendDocument. On sendSuccess the list is reset, reloaded from
 * page 1, and WaitApproveFragment.refresh is raised. Paging follows onDocumentList, which appends
 * each page and moves page forward while fewer items are held than total.
 */
package com.belrebex.qoffice.biz.document.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.document.adapter.DocumentListAdapter;
import com.belrebex.qoffice.biz.document.presenter.DocumentListContract;
import com.belrebex.qoffice.biz.document.presenter.DocumentListPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MyCreateFragment extends MBaseFragment implements DocumentListContract.MView {
    @BindView(R.id.wait_approve_recyclerView)
    AutoLoadRecyclerView recyclerView;

    private DocumentListPresenter mPresenter;
    private ArrayList<DocAsstList> mList = new ArrayList<>();
    private DocumentListAdapter adapter;
    /**
     * One cached instance that newInstance returns; onDestroy clears it so the next call builds a
     * new fragment.
     */
    private static MyCreateFragment fragment;
    private Unbinder unbinder;
    private boolean isGetData=false;
    private int page = 1;
    private int total = 0;

    /**
     * Request code for the person picker; signPeo passes the same value as a literal.
     */
    public static final int REQUEST_CODE_SELECT_ATTENDERS = 45520;
    /**
     * Document id picked in signPeo. It is static, so it is shared by all instances and is still
     * there when refresh later sends the document.
     */
    private static Long dId;

    public static boolean refresh;

    public MyCreateFragment() {
    }

    public static MyCreateFragment newInstance(String param1, String param2) {
        if (fragment == null) {
            fragment = new MyCreateFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_create, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new DocumentListPresenter(getActivity(), this);
        init();
        return view;
    }

    private void init() {
        // The cached instance can create its view again with old rows still in mList, so the list
        // and paging are reset before page 1 is requested.
        mList.clear();
        page = 1;
        total = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DocumentListAdapter(getActivity(), mList, mPresenter);
        recyclerView.setAdapter(adapter);
        // Asks for the next page only while fewer items are loaded than the last reported total.
        recyclerView.setLoadMoreListener(() -> {
            if (mList.size() < total) {
                mPresenter.getDocumentList(1, page, 20);
            }
        });
        mPresenter.getDocumentList(1, page, 20);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment=null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static void signPeo(Activity activity, Long id) {
        dId = id;
        // 45520 matches REQUEST_CODE_SELECT_ATTENDERS, so the picker's result comes back to the
        // activity under that code.
        SelectPersonActivity.startCommonActivityForResult(activity, 1, 1, 3, 433, 45520);
    }

    public void refresh(Long peerId, String name, String desc) {

        // Nothing is sent until the user accepts the dialog; desc is the recipient named in the
        // prompt.
        DialogUtils.showSimpleDialog(getActivity(), "您确定要送签给" + desc + "吗？", () -> mPresenter.sendDocument(dId, peerId, name));
    }

    @Override
    public void sendSuccess(String message) {
        toast(message);
        // onDocumentList appends, so the list and paging must be reset here before page 1 is
        // requested again.
        mList.clear();
        page = 1;
        total = 0;
        WaitApproveFragment.refresh=true;
        mPresenter.getDocumentList(1, page, 20);
    }

    @Override
    public void backSuccess(int position) {
        // position must be a valid index in mList; after the removal the whole adapter is
        // refreshed.
        mList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDocumentList(ArrayList<DocAsstList> list, int total) {
        // For example, with total 25, page 1 brings 20 rows and page becomes 2; page 2 brings 5,
        // and because 25 ≥ 25 loading stops and page stays at 2.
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
}
