/*
 * Lists the meeting-room booking approvals still in progress for the current account's
 * organisation, loaded through RoomManager. onCreate captures the org id and manager, and
 * onCreateView binds the views, wires the adapter to the shared arrayList and starts the first
 * load. getData replaces the list contents on each successful result. Subscriptions go into
 * mCompositeSubscription and are cleared when the view is destroyed, and certain
 * EventWorkDataChanged events trigger a reload.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.HistoryActivity;
import com.belrebex.qoffice.biz.meetingroom.adapter.RoomApproveAdapter;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManagerImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentApproveList extends MBaseFragment {

    @BindView(com.belrebex.uban.R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    private RoomManager manager;
    @BindView(com.belrebex.uban.R.id.title_btn)
    TextView titleBtn;
    private long orgId;
    /**
     * Shared by reference with RoomApproveAdapter and filled in place, never replaced, so the
     * adapter always sees the current data.
     */
    ArrayList arrayList = new ArrayList<BookingApproval>();
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    RoomApproveAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so the list stays tied to the organisation that was current when the fragment
        // was created.
        orgId = AccountManager.getInstance().getCurrentOrgId();
        manager = new RoomManagerImpl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is made on each view creation but over the same arrayList, so previously
        // loaded data carries over.
        adapter = new RoomApproveAdapter(getActivity(), orgId, arrayList);
        recyclerView.setAdapter(adapter);
        titleBar.setTitle(com.belrebex.uban.R.string.room_tab_approval);
        titleBtn.setVisibility(View.VISIBLE);
        titleBtn.setText(com.belrebex.uban.R.string.history_approval);
        emptyView.setTitle(com.belrebex.uban.R.string.meeting_room_approval_empty_title);
        emptyView.setImageRes(R.drawable.empty_shenpi);
        getData();
        return view;
    }

    public void getData() {
        manager.getApproveListInProgress(orgId).compose(TransformUtils.<List<BookingApproval>>schedule()).subscribe(new Observer<List<BookingApproval>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the disposable lets onDestroyView clear it, so callbacks stop touching
                // views that have been released.
                mCompositeSubscription.add(d);
            }

            @Override
            public void onNext(List<BookingApproval> bookingApprovals) {
                // Clear followed by addAll replaces the whole list with the result; an empty
                // result makes emptyViewCheck show the empty view.
                arrayList.clear();
                arrayList.addAll(bookingApprovals);
                adapter.notifyDataSetChanged();
                emptyViewCheck();
            }

            @Override
            public void onError(Throwable e) {
                // The error becomes a toast message. The list keeps its previous contents, so the
                // empty view only appears if nothing was loaded before.
                ErrorCodeUtil.handleRoom(e, (i, s) -> {
                    toast(s);
                });
                emptyViewCheck();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    final void emptyViewCheck() {
        if (CollectionsUtil.isEmpty(arrayList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @OnClick(com.belrebex.uban.R.id.title_btn)
    public void onViewClicked() {
        HistoryActivity.start(getActivity(), 2);
    }


    @OnClick(R.id.back)
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so pending loads stop before the bound views go away.
        mCompositeSubscription.clear();
        super.onDestroyView();
    }

    /**
     * Only data id 41 or 42 reloads the list; a null event or any other id is ignored.
     */
    public void onEventMainThread(EventWorkDataChanged event) {
        if (event != null) {
            if (event.getDataId() == 41 || event.getDataId() == 42) {
                getData();
            }
        }
    }
}
