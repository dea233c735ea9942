/*
 * Shows one list of meeting-room bookings or approvals, chosen by the type and isOld arguments
 * that onCreate reads. getData picks one of four RoomManager queries, sets the title bar and empty
 * view to match, and subscribes an MObserver that remembers whether its result appends or
 * replaces. arrayList backs the adapter, and setData, the event handlers and emptyViewCheck all
 * change or read it in place. Only history lists page: each later request passes the adapter's
 * last id and a page size of 20, while in-progress queries take no paging arguments and always
 * reload in full. Pending subscriptions collect in mCompositeSubscription and are cleared in
 * onDestroyView.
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
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.HistoryActivity;
import com.belrebex.qoffice.biz.meetingroom.adapter.HistoryAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManagerImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订列表和审批列表
 * type 为 1 时是预订列表，为 2 时是审批列表；
 * isOld 为 true 时显示历史数据，否则显示进行中的数据。
 */
public class FragmentBookList extends MBaseFragment implements AutoLoadRecyclerView.LoadMoreListener {
    @BindView(com.belrebex.uban.R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(com.belrebex.uban.R.id.title_btn)
    TextView titleBtn;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;

    /**
     * Raw list shared with the adapter by reference, holding BookRoomVo or ApproveElem rows, so
     * readers check the type before casting. It is only cleared, added to or removed from, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList arrayList = new ArrayList();

    private HistoryAdapter adapter;

    private long orgId;
    private int type = 1;//1预订，2审批
    private RoomManager manager;
    /**
     * Page size for history requests only; the in-progress queries take no count.
     */
    private int COUNTS = 20;

    private boolean isOld = false;

    /**
     * Arguments go into a Bundle so they survive fragment re-creation; onCreate reads them back
     * with defaults of type 1 and isOld false.
     */
    public static FragmentBookList newInstance(int type, boolean isOld) {
        FragmentBookList fragment = new FragmentBookList();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isOld", isOld);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, because onCreateView passes orgId to the adapter.
        orgId = AccountManager.getInstance().getCurrentOrgId();
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            isOld = getArguments().getBoolean("isOld", false);
        }
        manager = new RoomManagerImpl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets arrayList itself, so later changes need only notifyDataSetChanged.
        adapter = new HistoryAdapter(getActivity(), arrayList, orgId, isOld);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);

        // The first load replaces the list, and it also sets the titles and the empty-view text
        // before any data arrives.
        getData(false);

        return view;
    }

    /**
     * Each branch sets the title, the history button and the empty-view image and title, then
     * subscribes a fresh MObserver. These are reset on every call, load-more included. Example:
     * type 2 with isOld true requests getApproveListInHistory(orgId, adapter's last id, 20) and
     * hides the history button.
     */
    public void getData(boolean isLoadMore) {

        if (type == 1) {
            if (isOld) {
                titleBtn.setVisibility(View.GONE);
                titleBar.setTitle(com.belrebex.uban.R.string.history_meeting);
                manager.getBookingListInHistory(orgId, getLastId(isLoadMore), COUNTS)
                        .compose(TransformUtils.schedule())
                        .subscribe(new MObserver(isLoadMore));
            } else {
                titleBar.setTitle(com.belrebex.uban.R.string.room_tab_book);
                // The button opens the matching history screen through onViewClicked; it is hidden
                // on history lists.
                titleBtn.setVisibility(View.VISIBLE);
                titleBtn.setText(com.belrebex.uban.R.string.history_meeting);
                manager.getBookingListInProgress(orgId)
                        .compose(TransformUtils.schedule())
                        .subscribe(new MObserver(isLoadMore));
            }

            emptyView.setImageRes(R.drawable.empty_meeting);
            if (isOld) {
                emptyView.setTitle(com.belrebex.uban.R.string.meeting_room_book_history_empty_title);
            } else {
                emptyView.setTitle(com.belrebex.uban.R.string.meeting_room_book_empty_title);
            }
        } else {
            if (isOld) {
                titleBar.setTitle(com.belrebex.uban.R.string.history_approval);
                titleBtn.setVisibility(View.GONE);
                manager.getApproveListInHistory(orgId, getLastId(isLoadMore), COUNTS)
                        .compose(TransformUtils.schedule())
                        .subscribe(new MObserver(isLoadMore));
            } else {
                titleBar.setTitle(com.belrebex.uban.R.string.room_tab_approval);
                titleBtn.setVisibility(View.VISIBLE);
                titleBtn.setText(com.belrebex.uban.R.string.history_approval);
                manager.getApproveListInProgress(orgId)
                        .compose(TransformUtils.schedule())
                        .subscribe(new MObserver(isLoadMore));
            }
            emptyView.setImageRes(R.drawable.empty_shenpi);
            if (isOld) {
                emptyView.setTitle(com.belrebex.uban.R.string.meeting_room_approval_history_empty_title);
            } else {
                emptyView.setTitle(com.belrebex.uban.R.string.meeting_room_approval_empty_title);
            }
        }

    }

    /**
     * Load-more continues after the adapter's last row id; a fresh load passes 0 instead.
     */
    private long getLastId(boolean isLoadMore) {
        return isLoadMore ? adapter.getLastId() : 0;
    }

    /**
     * Clears the recycler's loading flag, then empties the list only on a fresh load so that
     * results replace rather than append. An empty result on load-more leaves the rows unchanged.
     */
    private void setData(boolean isLoadMore, List list) {
        recyclerView.setLoading(false);
        if (!isLoadMore) {
            arrayList.clear();
        }
        arrayList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // In-progress bookings and approvals come as one unpaged list, so paging is skipped here
        // to avoid appending the same rows again.
        if (!isOld) {
            //预定的进行中暂不支持加载更多
            return;
        }
        getData(true);
    }

    @OnClick(com.belrebex.uban.R.id.title_btn)
    public void onViewClicked() {
        if (type == 1) {
            HistoryActivity.start(getActivity(), 1);
        } else {
            HistoryActivity.start(getActivity(), 2);
        }
    }

    /**
     * One observer per request, remembering whether its result appends or replaces. Errors leave
     * the list as it was, clear the loading flag and toast, then recheck the empty view.
     */
    class MObserver implements Observer<List> {

        /**
         * Stored per request so that a fresh load and a load-more in flight each apply their own
         * mode.
         */
        boolean isLoadMore = false;

        public MObserver(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding each subscription to the shared composite lets onDestroyView cancel requests
            // still in flight.
            mCompositeSubscription.add(d);
        }

        @Override
        public void onNext(List list) {
            // emptyViewCheck runs after setData because it reads the updated arrayList.
            setData(isLoadMore, list);
            emptyViewCheck();
        }

        @Override
        public void onError(Throwable e) {
            // No data arrives on failure, so the loading flag that setData would clear is cleared
            // here.
            recyclerView.setLoading(false);
            ErrorCodeUtil.handleRoom(e, (code, msg) -> {
                toast(msg);
            });
            emptyViewCheck();
        }

        @Override
        public void onComplete() {

        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the base class tears the view down, so no observer
        // touches it afterwards.
        mCompositeSubscription.clear();
        super.onDestroyView();
    }

    /**
     * Reads only arrayList, so it must run after every change to it.
     */
    private void emptyViewCheck() {
        if (CollectionsUtil.isEmpty(arrayList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Bookings are matched by comparing getBid with event.bId; approval rows are skipped.
     */
    public void onEventMainThread(EventRoom event) {
        switch (event.type) {
            case 6://从列表中删除对应的预定
                if (CollectionsUtil.isEmpty(arrayList)) {
                    return;
                }
                // The break right after remove ends the for-each before its iterator moves over
                // the changed list, so only the first match is removed.
                for (Object obj : arrayList) {
                    if (!(obj instanceof ApproveElem)) {
                        if (obj instanceof BookRoomVo) {
                            if (((BookRoomVo) obj).getBid() == event.bId) {
                                arrayList.remove(obj);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                emptyViewCheck();
                break;
            case 8://将对应的预定标记为已取消
                if(CollectionsUtil.isEmpty(arrayList)){
                    return;
                }
                // An indexed loop keeps the position so the row, now marked canceled, goes back in
                // the same place. Example: a match at index 3 is removed, flagged and re-inserted
                // at 3, so order is kept. The row count is unchanged, so the empty view is not
                // rechecked.
                for (int i = 0; i < arrayList.size(); i++) {
                    Object obj = arrayList.get(i);
                    if (!(obj instanceof ApproveElem)) {
                        if (obj instanceof BookRoomVo) {
                            if (((BookRoomVo)obj).getBid() == event.bId) {
                                arrayList.remove(obj);
                                ((BookRoomVo)obj).setIsCanceled(true);
                                arrayList.add(i, obj);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            case 5://预订了会议室
            case 7://重新刷新列表
                // Both events reload from scratch and replace the list.
                getData(false);
                break;
            default:
                break;
        }
    }

    /**
     * A null event is ignored, and approval lists, with any type other than 1, never reload on
     * this event.
     */
    public void onEventMainThread(EventWorkDataChanged event){
        if (event == null){
            return;
        }
        if (event.getDataId() == 41 && type == 1) {//刷新预订列表
            getData(false);
        }
    }
}
