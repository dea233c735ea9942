/*
 * Lists report records for one department, day and report type in a paging list. newInstance
 * stores the three keys in the arguments, and onCreateView reads them and asks FormListPresenter
 * for the first page with lastId 0. Each page comes back through showReportListData, which builds
 * the adapter on the first page and appends to it on later ones. That method also records the last
 * row's id as the cursor for onLoadMore and stops paging once the rows collected reach the
 * reported total. A date change event resets the cursor and the adapter, then reloads from the
 * first page.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventFormDateChanged;
import com.belrebex.qoffice.biz.reportform.adapter.FormListAdapter;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDataVo;
import com.belrebex.qoffice.biz.reportform.presenter.FormListPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.FormListView;
import com.belrebex.uban.R;

import java.util.List;

public class FormListFragment extends MBaseFragment implements FormListView ,
        AutoLoadRecyclerView.LoadMoreListener{

    private static final String DEPT_ID = "dept_id";
    private static final String DATE = "date";
    private static final String TYPE_ID = "type_id";

    @BindView(R.id.rv_list)
    AutoLoadRecyclerView   mListView;
    @BindView(R.id.sev_empty)
    View                   mEmptyView;
    private FormListAdapter  mAdapter;
    private FormListPresenter mPresenter;
    private long deptId;
    private long date;
    private int typeId;
    /**
     * The id of the last loaded row, sent to the presenter as the paging cursor; 0 asks for the
     * first page.
     */
    private long lastId = 0;
    /**
     * Every row loaded so far; its size is compared with the reported total to decide whether more
     * pages exist.
     */
    private List<ReportDataVo> mReportDataVos;


    public static FormListFragment newInstance(long deptId, long date, int typeId) {
        FormListFragment fragment = new FormListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DEPT_ID, deptId);
        bundle.putLong(DATE, date);
        bundle.putInt(TYPE_ID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_list, container, false);
        ButterKnife.bind(this, view);
        mPresenter = new FormListPresenter();
        mPresenter.attachView(this);
        // Without arguments, the three keys keep their default value of 0.
        if (getArguments() != null) {
            deptId = getArguments().getLong(DEPT_ID);
            date = getArguments().getLong(DATE);
            typeId = getArguments().getInt(TYPE_ID);
        }
        // A null adapter makes the next reply build a fresh list instead of appending to an old
        // one.
        mAdapter = null;
        lastId = 0;
        mPresenter.loadFormList(deptId, date, typeId, lastId);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showReportListData(ReportDataListVo reportDataListVo) {
        // A reported total of 0 shows the empty view in place of the list.
        if (reportDataListVo.getListCount() == 0) {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // On the first page, the reply's list becomes mReportDataVos and is also handed to the
            // adapter.
            if (mAdapter == null) {
                mReportDataVos = reportDataListVo.getReportDataVos();
                mAdapter = new FormListAdapter(reportDataListVo.getReportDataVos(), getContext());
                mListView.setLayoutManager(new LinearLayoutManager(getContext()));
                mListView.setAdapter(mAdapter);
            }
            else {
                // Later pages are added both to mReportDataVos and to the adapter.
                mReportDataVos.addAll(reportDataListVo.getReportDataVos());
                mAdapter.appendData(reportDataListVo.getReportDataVos());
            }
            // For example, a total of 25 with pages of 10 keeps paging after 10 and after 20 rows,
            // then stops at 25.
            if (mReportDataVos.size() >= reportDataListVo.getListCount()) {
                mListView.setHasMore(false);
            }
            int size = mReportDataVos.size();
            if (size > 0) {
                // The cursor for the next page is the id of the last row held.
                lastId = mReportDataVos.get(size - 1).getId();
            }
        }
        // This runs on every reply, empty or not, so the list can ask for the next page again.
        mListView.setLoading(false);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadFormList(deptId, date, typeId, lastId);
    }

    /**
     * A new date sets the cursor to 0, drops the adapter and turns paging back on, then requests
     * the first page for that date.
     */
    public void onEventMainThread(EventFormDateChanged formDateChanged) {
        lastId = 0;
        date = formDateChanged.getDate();
        mAdapter = null;
        mListView.setHasMore(true);
        mPresenter.loadFormList(deptId, date, typeId, lastId);
    }
}
