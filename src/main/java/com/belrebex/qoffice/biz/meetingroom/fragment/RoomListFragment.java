/*
 * Shows a paged list of meeting rooms for the current organisation, filtered by a chosen day and
 * by extra filter conditions. Creating the view first fetches the organisation's device list,
 * builds the filter set from it, and only then calls initView, which sets up the adapter and loads
 * the first page. Every reload goes through getData, which pushes the current day and filters into
 * the request and into the header, then hands each page to onGetData. Pages are fetched by a
 * cursor taken from the adapter's last id, with 0 meaning the first page. The date picker, the
 * filter screen's result and room events all restart from page 0.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.filter.BaseFilterActivity;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.GovOrderRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomListAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.RoomManager;
import com.belrebex.qoffice.biz.meetingroom.source.net.RoomApiWrapper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends MBaseFragment implements AutoLoadRecyclerView.LoadMoreListener, MeetingRoomListAdapter.MoreAction {

    /**
     * Request code passed to the filter screen; onActivityResult accepts results only for this
     * code.
     */
    public static final int REQUEST_ADD_ROOM = 1000;
    public static final int REQUEST_FILTER = 1001;
    @BindView(com.belrebex.hwm.R.id.help_iv)
    FontIcon helpIv;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(com.belrebex.hwm.R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.title_btn)
    TextView titleBtn;
    Unbinder unbinder;
    @BindView(R.id.room_list)
    AutoLoadRecyclerView roomList;
    @BindView(R.id.date_filter_tv)
    TextView dateFilterTv;
    @BindView(R.id.date_filter_fi)
    FontIcon dateFilterFi;
    @BindView(R.id.date_filter_layout)
    LinearLayout dateFilterLayout;
    @BindView(R.id.condition_filter_tv)
    TextView conditionFilterTv;
    @BindView(R.id.condition_filter_fi)
    FontIcon conditionFilterFi;
    @BindView(R.id.condition_filter_layout)
    LinearLayout conditionFilterLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    /**
     * Organisation whose rooms, devices and admin status are read, fixed when the fragment is
     * created.
     */
    private long orgId;

    private RoomManager manager;
    private MeetingRoomListAdapter roomAdapter;
    /**
     * Start of the selected day in milliseconds; the -1 start value is replaced in onCreate before
     * any request uses it.
     */
    private long selectTime = -1;
    /**
     * Backing list handed to the adapter's constructor; onGetData changes it in place and then
     * notifies the adapter, so it must not be replaced by a new list.
     */
    private List<RoomVo> roomVoList = new ArrayList<>();
    /**
     * Stays null until the device list arrives, and is replaced wholesale when the filter screen
     * returns a result.
     */
    private List<FilterData> mFilterDataList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgId = AccountManager.getInstance().getCurrentOrgId();
        manager = ServiceManager.getInstance().getRoomManager();
        // Defaults the filter to the start of the current day, using the account's clock rather
        // than the device clock.
        selectTime = TimeUtils.theDayBeginning(AccountManager.getInstance().getNowTime());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_index, null);
        unbinder = ButterKnife.bind(this, view);
        showLoading();
        // The room list depends on filters built from the device list, so initView runs only after
        // this call succeeds; on failure only a toast is shown, roomAdapter stays null, and
        // getData returns without loading anything.
        mCompositeSubscription.add(RoomApiWrapper.getInstance().getMeetingRoomDeviceListByClient(orgId)
                .compose(TransformUtils.schedule())
                .subscribe(list -> {
                    hideLoading();
                    mFilterDataList = RoomUtils.generateFilter(getActivity(), selectTime, list);
                    initView();
                }, throwable -> {
                    hideLoading();
                    ToastUtil.show(getContext(), "获取设备列表失败");
                }));

        return view;
    }

    /**
     * Connects the adapter to the shared roomVoList, hooks up paging, and loads the first page
     * without a spinner, since the device-list spinner has just been hidden.
     */
    private void initView() {
        roomAdapter = new MeetingRoomListAdapter(getActivity(), roomVoList, this, 1);
        roomAdapter.setSelecttime(selectTime);
        roomList.setLoadMoreListener(this);
        roomList.setAdapter(roomAdapter);
        roomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is paused while the list is being dragged or is settling, and resumed once
        // scrolling stops.
        roomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    roomAdapter.pause(false);
                } else {
                    roomAdapter.pause(true);
                }
            }
        });
        updateRightUI();
        getData(0, false);
    }

    /**
     * Depends on the admin status for orgId: status 2 or 3 gets a visible button that opens room
     * management, and any other status hides the button.
     */
    private void updateRightUI() {
        int status = RoomUtils.getRoomAdminStatus(orgId);
        // statuses 2 and 3 may manage rooms
        if (status == 2 || status == 3) {
            titleBtn.setText(R.string.room_manager);
            titleBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RoomManagerActivity.start(getActivity(), orgId);
                }
            });
        } else {
            titleBtn.setVisibility(View.GONE);
            titleBtn.setText(com.belrebex.hwm.R.string.connectmanager);
            titleBtn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RoomAdminManagerActivity.startActivity(getActivity(), orgId);
                }
            });
        }
    }

    /**
     * Clears whatever the empty view showed before, then explains an empty result either as caused
     * by the active filters or, with no filters, through the shared empty-state builder.
     */
    private void updateEmptyUI() {
        emptyView.getContentView().removeAllViews();
        if (RoomUtils.hasFilterCondition(mFilterDataList)) {
            emptyView.setTitle(R.string.meeting_filter_room_empty_title);
            emptyView.setSubTitle(getString(R.string.meeting_filter_room_empty_subtitle));
        } else {
            emptyView.setSubTitle("");
            RoomUtils.buildEmptyView(getActivity(), orgId, emptyView, null);
        }
    }

    @OnClick({com.belrebex.hwm.R.id.help_iv, com.belrebex.hwm.R.id.back, R.id.date_filter_layout, R.id.condition_filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.help_iv:
                CommonWebViewActivity.startActivity(getActivity(), "https://help.example/faq/meeting.html");
                break;
            case com.belrebex.hwm.R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.date_filter_layout:
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), time -> {
                    // A day before today is rejected with the booking-time rule message.
                    if (TimeUtils.theDayBeginning(AccountManager.getInstance().getNowTime()) <= time) {
                        long[] beginAndEndTime = RoomUtils.getBeginAndEndTime(mFilterDataList);
                        // When the filters hold a begin time, its time of day (begin minus that
                        // day's start) is added to the picked time; if the result is already past
                        // now, the pick is rejected. Example: begin 09:30 gives an offset of 9.5
                        // h, so picking today at 10:00 now gives today 09:30, which is in the
                        // past, and a toast is shown.
                        if (beginAndEndTime[0] > 0) {
                            long temp = beginAndEndTime[0] - TimeUtils.theDayBeginning(beginAndEndTime[0]);
                            if (AccountManager.getInstance().getNowTime() > (temp + time)) {
                                toast(R.string.meeting_room_order_time_rule);
                                return;
                            }
                        }
                        selectTime = time;
                        // The new day is written into the filter data as well as selectTime, so
                        // the filter screen and the request see the same date.
                        RoomUtils.updateFilter(mFilterDataList, selectTime);
                        getData(0, true);
                    } else {
                        toast(getString(R.string.meeting_room_order_time_rule));
                    }
                }, "yyyy-MM-dd");
                dialog.show();
                // The current day is preselected after the dialog is shown.
                dialog.setSelectedTime(selectTime);
                break;
            case R.id.condition_filter_layout:
                BaseFilterActivity.startActivityFromFragment(this, mFilterDataList, REQUEST_FILTER);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER) {
            // The filter screen's result list replaces the filters, and the first page is reloaded
            // with a spinner.
            mFilterDataList = IntentWrapper.getExtra(data, "result");
            getData(0, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the adapter's last item id as the cursor, so the next page continues after the rows
        // already shown.
        getData(roomAdapter.getLastId(), false);
    }

    @Override
    public void onClickSuspendItem(RoomVo roomVo) {
        RoomUtils.showSuspendDialog(getActivity(), roomVo);
    }

    @Override
    public void onSuspend(RoomVo roomVo) {

    }

    @Override
    public void onAdd() {

    }

    @Override
    public void onClickEdit(RoomVo roomVo) {

    }

    @Override
    public void onClickDel(RoomVo roomVo) {

    }

    @Override
    public void onOpen(RoomVo roomVo) {
    }

    @Override
    public void onClickItem(RoomVo roomVo) {

    }

    @Override
    public void onClickMeetingRoom(RoomVo roomVo) {
        GovOrderRoomActivity.startOrderMeetForResult(getActivity(), roomVo, selectTime, 11111);
    }

    /**
     * Any room event reloads from the first page, without a spinner.
     */
    public void onEventMainThread(EventRoom eventRoom) {
        getData(0, false);
    }

    /**
     * Handles one page: a lastId of 0 means a fresh load that replaces the list, and any other
     * value appends. Sorting applies only to the incoming page, so order across pages is the order
     * in which pages arrive.
     */
    final void onGetData(long lastId, List<RoomVo> roomVos) {
        if (lastId == 0) {
            this.roomVoList.clear();
        }
        if (CollectionsUtil.isNotEmpty(roomVos)) {
            RoomUtils.sort(roomVos);
            this.roomVoList.addAll(roomVos);
        }

        // a page shorter than the page size means there is nothing more to load
        roomList.setLoading(CollectionsUtil.isEmpty(roomVos) || (roomVos.size() < 20));

        roomAdapter.notifyDataSetChanged();

        if (!CollectionsUtil.isEmpty(roomVoList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyUI();
        }

        // The filter bar hides only when there are no rooms and no conditions are set, so a filter
        // that empties the list can still be changed.
        if (CollectionsUtil.isEmpty(roomVoList) && !RoomUtils.hasFilterCondition(mFilterDataList)) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Labels the date filter as today, tomorrow or the day after by comparing selectTime with now,
     * now + 1 day and now + 2 days, and highlights the condition filter in the brand colour while
     * any condition is active.
     */
    private void updateFilterUI() {
        String dateStr = TimeUtils.formatChineseMonthDay(selectTime);
        if (TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime(), selectTime)) {
            dateFilterTv.setText(String.format("%s(今天)", dateStr));
        } else if (TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime() + DateUtils.DAY_IN_MILLIS, selectTime)) {
            dateFilterTv.setText(String.format("%s(明天)", dateStr));
        } else if (TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime() + DateUtils.DAY_IN_MILLIS * 2, selectTime)) {
            dateFilterTv.setText(String.format("%s(后天)", dateStr));
        } else {
            dateFilterTv.setText(dateStr);
        }
        if (RoomUtils.hasFilterCondition(mFilterDataList)) {
            conditionFilterTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            conditionFilterFi.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            conditionFilterTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray5));
            conditionFilterFi.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        }

    }

    /**
     * Loads one page of 20 rooms after lastId, using the current day and filters, and passes it to
     * onGetData. Returns without a request before initView has created the adapter. The show flag
     * controls whether a spinner is shown and hidden around the request.
     */
    public void getData(final long lastId, boolean show) {
        if (roomAdapter == null) {
            return;
        }
        roomAdapter.setSelecttime(selectTime);
        updateFilterUI();
        if (show) {
            showLoading();
        }
        // The subscription is kept in mCompositeSubscription, which the base fragment holds.
        mCompositeSubscription.add(manager.getRoomList(orgId, lastId, 20, RoomUtils.getFilterCondition(mFilterDataList, selectTime)).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<List<RoomVo>>() {
            @Override
            public void onNext(List<RoomVo> roomVos) {
                if (show) {
                    hideLoading();
                }
                onGetData(lastId, roomVos);
            }

            @Override
            public void onError(Throwable throwable) {
                if (show) {
                    hideLoading();
                }
                // Errors are mapped by the room error handler and shown as a toast; the list keeps
                // its current rows.
                ErrorCodeUtil.handleRoom(throwable, (errorCode, s) -> toast(s));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
