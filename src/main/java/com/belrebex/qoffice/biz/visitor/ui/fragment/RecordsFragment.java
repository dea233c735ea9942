/*
 * Builds its view in code: a RecyclerView with a "no records" text laid over it. The fragment
 * feeds one growing list of visit summaries to RecordAdapter. onCreateView loads the first page,
 * and each scroll that reaches the bottom asks for the page after the last loaded id. mLoading and
 * mHasMore ensure that only one request runs at a time and that none is sent after the last page.
 * EventBus events update the status of rows already shown. onDestroyView disposes the running
 * request and unregisters from EventBus.
 */
package com.belrebex.qoffice.biz.visitor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventVisitor;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.adapter.RecordAdapter;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of visit records: type 0 registered by me, 1 received by me, 2 the department's, 3 all.
 * Scrolling to the end loads the next page; a tap opens the visit.
 */
public class RecordsFragment extends Fragment {

    /**
     * List selector passed to the manager. It is 0 when the fragment has no arguments.
     */
    private int mType;
    /**
     * Rows in the order the server returned them. The last row's id is the cursor for the next
     * page. The list is changed in place, and the adapter is notified after each change.
     */
    private final ArrayList<VisitShortDetail> mList = new ArrayList<>();
    private RecordAdapter mAdapter;
    private final VisitorManager mManager = new VisitorManager();
    /**
     * Set to false once the server reports the end. After that, load does nothing.
     */
    private boolean mHasMore = true;
    /**
     * True while a request is in flight. Repeated scroll callbacks at the bottom therefore start
     * only one request.
     */
    private boolean mLoading;
    private Disposable mDisposable;

    /**
     * The type goes into the arguments, which the Fragment keeps when it is recreated.
     */
    public static RecordsFragment newInstance(int type) {
        RecordsFragment fragment = new RecordsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getInt returns 0 when the "type" key is absent.
        mType = getArguments() == null ? 0 : getArguments().getInt("type");
        FrameLayout root = new FrameLayout(getContext());
        RecyclerView recyclerView = new RecyclerView(getContext());
        TextView emptyView = new TextView(getContext());
        emptyView.setText("暂无记录");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(recyclerView);
        // The empty text is added second, so it lies above the list in the FrameLayout.
        root.addView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecordAdapter(getContext(), mList, emptyView);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<VisitShortDetail>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, VisitShortDetail detail, int position) {
                VisitorDetailActivity.start(getContext(), detail.getDid(), "", detail.getVisitType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, VisitShortDetail detail, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down. This
                // fires on every scroll event at the bottom, and load's guards drop the extra
                // calls.
                if (!rv.canScrollVertically(1)) {
                    load();
                }
            }
        });
        // For the first page mList is empty, so lastId is 0.
        load();
        // Events arrive only between here and onDestroyView, while the adapter and its views
        // exist.
        EventBus.getDefault().register(this);
        return root;
    }

    /** A visit changed on its detail screen: its row shows the new status. */
    public void onEventMainThread(EventVisitor event) {
        // The loop does not stop at the first match, so every row with this id is updated.
        for (VisitShortDetail detail : mList) {
            if (detail.getDid() == event.visitDetailId) {
                detail.setVisitType(event.visitType);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void load() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        // For example, with loaded rows whose ids are 12, 9 and 5, the next request sends 5. With
        // no rows it sends 0.
        long lastId = mList.isEmpty() ? 0 : mList.get(mList.size() - 1).getDid();
        // The request runs on the io scheduler, and results arrive on the main thread. mList and
        // the adapter are therefore touched only on the main thread.
        mDisposable = mManager.getVisitShortDetails(mType, 0, 0, lastId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    mLoading = false;
                    mHasMore = !pair.first; // the server tells whether the list ends
                    // A null page adds nothing, but mHasMore and the adapter are still updated.
                    if (pair.second != null) {
                        mList.addAll(pair.second);
                    }
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    // mHasMore is left unchanged on failure, so the next scroll to the bottom
                    // retries the same page.
                    mLoading = false;
                    ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> ToastUtil.show(getContext(), msg));
                });
    }

    @Override
    public void onDestroyView() {
        // The fields persist when only the view is destroyed. Resetting mLoading lets the next
        // onCreateView load again, and it continues after the last id already in mList.
        RxUtils.unsubscribe(mDisposable);
        mLoading = false;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
