/*
 * Shows a list of past travel entries that grows backwards a page at a time, and opens a choice of
 * navigation apps to reach a tapped entry's location. The presenter loads each range and hands the
 * items to onGetData, which appends them to the list the adapter shares. Paging back goes through
 * the presenter, which reports the new page's start through setPreMonthStartTime. An EventBus
 * event targeted at 11 clears the list and reloads from that start. Navigation needs the current
 * location in from, which is fetched after a permission request; showMapDialog then runs again.
 */
package com.belrebex.qoffice.biz.workbench.travel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.NavigationUtils;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.TravelListAdapter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.travel.presenter.TravelHistoryListPresenter;
import com.belrebex.qoffice.biz.workbench.travel.presenter.TravelHistoryListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TravelHistoryListActivity extends SwipeBackActivity<TravelHistoryListPresenter> implements TravelHistoryListView {

    @BindView(com.belrebex.uban.R.id.title_bar)
    TitleTopBar titleBar;
    /**
     * Current location used as the route origin. It stays null until the first successful fix and
     * is then reused for every later dialog.
     */
    LatLng from;
    /**
     * Route destination, taken from the tag of the tapped view.
     */
    private LatLng to;
    /**
     * The same list instance is given to the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<WorkBenchTypeItemVO> mList = new ArrayList<>();
    private TravelListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ListDialog dialog;
    /**
     * Start of the earliest page requested by paging back; -1 means no earlier page has been
     * requested, so a refresh reloads only the default range.
     */
    private long preStartTime = -1L;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TravelHistoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public TravelHistoryListPresenter createPresenter() {
        return new TravelHistoryListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so refresh events reach only a
        // live screen.
        EventBus.getDefault().register(this);
        titleBar.setTitle(R.string.travel_history);
        // The first click handler asks the presenter for the page before the oldest one loaded.
        // The second handler reads the tapped view's tag as the destination and shows the dialog
        // only when that tag is non-null. A non-null tag that is not a LatLng would throw
        // ClassCastException at the cast.
        adapter = new TravelListAdapter(this, mList,
                v -> getPresenter().getPreviousMonth(),
                v -> {
                    to = (LatLng) v.getTag();
                    if (to != null) {
                        showMapDialog();
                    }
                });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initBack();
        // The first page's bounds come from the account's current time: element 0 is the start of
        // the range and element 1 is its end.
        long[] times = WbUtils.getMeetHistoryTime(AccountManager.getInstance().getNowTime());
        getPresenter().getData(times[0], times[1]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_meet_history;
    }

    @Override
    public void onGetData(List<WorkBenchTypeItemVO> data) {
        // Drop the trailing footer item before appending the next page
        if (CollectionsUtil.isNotEmpty(mList)) {
            WorkBenchTypeItemVO o = mList.get(mList.size() - 1);
            if (o.getType() == 7) {
                mList.remove(o);
            }
        }
        // Null or empty data adds nothing, but the list is still refreshed, so a removed trailing
        // item disappears from the screen.
        if (CollectionsUtil.isNotEmpty(data)) {
            mList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPreMonthStartTime(long preMonthStartTime) {
        preStartTime = preMonthStartTime;
    }

    /**
     * Called on the main thread for every EventUpdateSchedule, and only events targeted at 11 act.
     * If the user paged back once to a page starting at S, the refresh fetches S through the
     * current end in one getHisData call. Without paging back, it repeats the initial getData.
     */
    public void onEventMainThread(EventUpdateSchedule event) {
        if (event.isTarget(11)) {
            mList.clear();
            adapter.notifyDataSetChanged();
            long[] times = WbUtils.getMeetHistoryTime(AccountManager.getInstance().getNowTime());
            if (preStartTime != -1L) {
                getPresenter().getHisData(preStartTime, times[1]);
            } else {
                getPresenter().getData(times[0], times[1]);
            }
        }
    }

    /**
     * Asks for both location permissions, then takes a single location fix. The permission flag is
     * raised only while the request is pending and is cleared as soon as the result arrives.
     */
    private void startGetLocation() {
        setIsRequestPermission(true);
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        setIsRequestPermission(false);
                        if (isGranted) {
                            showProgressDialog(false);
                            // addDisposable links the location subscription to the screen's
                            // disposables, and TransformUtils.schedule() applies its threading.
                            addDisposable(Util.getLocation(TravelHistoryListActivity.this)
                                    .compose(TransformUtils.schedule())
                                    .subscribeWith(new DisposableObserver<LocationParams>() {
                                        @Override
                                        public void onNext(LocationParams locationParams) {
                                            // Once from is set, the second call to showMapDialog
                                            // passes its null check and builds the dialog instead
                                            // of asking for location again.
                                            from = new LatLng(locationParams.getLatitude(), locationParams.getLongitude());
                                            hideProgressDialog();
                                            showMapDialog();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            hideProgressDialog();
                                            if (e instanceof AceException) {
                                                // Error code 12 is handled the same way as a denied
                                                // permission. Any other AceException shows its own
                                                // message, and any other error shows a fixed text.
                                                if (((AceException) e).getCode() == 12) {
                                                    AppCommonUtils.handleNoLocation(TravelHistoryListActivity.this);
                                                } else {
                                                    ToastUtil.show(TravelHistoryListActivity.this, e.getMessage());
                                                }
                                            } else {
                                                ToastUtil.show(TravelHistoryListActivity.this, "定位失败");
                                            }
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    }));
                        } else {
                            AppCommonUtils.handleNoLocation(TravelHistoryListActivity.this);
                        }
                    }
                });
    }

    /**
     * Fetches the location first when from is null, and returns without showing anything in that
     * case. Otherwise it builds one dialog item per navigation app that NavigationUtils reports as
     * available. If none are available, the dialog opens with no items.
     */
    final void showMapDialog() {
        if (from == null) {
            startGetLocation();
            return;
        }
        List<String> nvTypeList = NavigationUtils.getAviliableNvApp(this);
        List<DialogItem> items = new ArrayList<>();
        for (final String temp : nvTypeList) {
            final DialogItem item = new DialogItem() {
                @Override
                public void onClick() {
                    // Each item matches its label against the known app string resources and
                    // launches that app with origin and destination. A label that matches none of
                    // them still dismisses the dialog without navigating.
                    if (getString(R.string.GaoDeNvAPP).equals(getShowText())) {
                        NavigationUtils.openGaoDeNvApp(TravelHistoryListActivity.this, from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getString(R.string.GaoDeNvURL).equals(getShowText())) {
                        NavigationUtils.openGaoDeNvUrl(TravelHistoryListActivity.this, from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getString(R.string.BaiDuNvAPP).equals(getShowText())) {
                        NavigationUtils.openBaiDuNvApp(TravelHistoryListActivity.this, from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getString(R.string.BaiDuNvURL).equals(getShowText())) {
                        NavigationUtils.openBaiDuNvUrl(TravelHistoryListActivity.this, from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getString(R.string.TenCentNvURL).equals(getShowText())) {
                        NavigationUtils.openTencentNv(TravelHistoryListActivity.this, from.latitude, from.longitude, to.latitude, to.longitude);
                    }
                    // The dialog field is assigned below, before the dialog is shown, so it is set
                    // by the time any item can be clicked.
                    dialog.dismiss();
                }

                @Override
                public String getShowText() {
                    return temp;
                }
            };
            items.add(item);
        }
        // A new dialog is created on every call, so the isShowing check below is made on an
        // instance that has not been shown yet.
        dialog = new ListDialog(this, items, false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
