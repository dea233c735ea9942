/*
 * Shows a swipe-to-refresh list of workbench items from TravelListPresenter and lets the user open
 * a navigation app that routes from the device location to a tapped item's coordinates.
 * onCreateView wires the adapter, refresh listener and EventBus subscription, then requests the
 * first load; showList and showError are the TravelListView callbacks that fill the list or stop
 * the spinner. Tapping an item stores its LatLng tag in to and calls showMapDialog. When from is
 * still null, showMapDialog asks for location permission and a fix, and calls itself again once
 * the fix arrives. Rx work goes into mCompositeSubscription, which onDestroyView clears.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.navigation.NavigationUtils;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.workbench.main.adapter.TravelListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.TravelListPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.TravelListView;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TravelListFragment extends BaseFragment<TravelListPresenter> implements TravelListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl_meeting)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;
    private TravelListAdapter adapter;
    /**
     * Device location used as the route start. It stays null until the first successful fix and is
     * never reset here, so later taps reuse that first fix.
     */
    LatLng from;
    /**
     * Destination read from the tapped view's tag. Item clicks overwrite it before the dialog
     * items read it.
     */
    private LatLng to;
    /**
     * Backing list handed to the adapter once. showList refills it in place so the adapter's
     * reference stays valid.
     */
    private List<WorkBenchTypeItemVO> mList = new ArrayList<>();
    /**
     * Last dialog built by showMapDialog. Its items dismiss it through this field after launching
     * navigation.
     */
    private ListDialog dialog;

    public static TravelListFragment newInstance() {
        return new TravelListFragment();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public TravelListPresenter createPresenter() {
        return new TravelListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        // Views with a null tag are ignored. A non-null tag must be a LatLng, or the cast throws.
        adapter = new TravelListAdapter(getActivity(), mList, null, v -> {
            to = (LatLng) v.getTag();
            if (to != null)
                showMapDialog();
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(com.belrebex.hwm.R.color.c_brand, com.belrebex.hwm.R.color.c_brand1);
        // Initial load and event-driven reloads pass false; only the swipe gesture in onRefresh
        // passes true.
        getPresenter().loadTravelList(false);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Disposing pending permission and location subscriptions first keeps their callbacks from
        // touching the fragment after its view is gone.
        mCompositeSubscription.clear();
        hideProgressDialog();
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each created view holds exactly one
        // registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showList(List<WorkBenchTypeItemVO> list) {
        hideRefreshLayout();
        mList.clear();
        mList.addAll(list);
        this.adapter.notifyDataSetChanged();
        // Jumps to the end only when the last item has type 0. For example, five items whose last
        // has type 0 scroll to position 4. An empty list skips the check.
        if (!CollectionsUtil.isEmpty(mList) && mList.get(mList.size() - 1).getType() == 0) {
            recyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadTravelList(true);
    }

    private void hideRefreshLayout() {
        // Guarded so the spinner is only switched off when it is actually showing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void showError(String error) {
        super.showError(error);
        hideRefreshLayout();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventUpdateSchedule eventUpdateSchedule) {
        // Events not targeting 11 are ignored. Matching events reload with the same flag as the
        // initial load.
        if (eventUpdateSchedule.isTarget(11)) {
            getPresenter().loadTravelList(false);
        }
    }

    private void startGetLocation() {
        // Marks the host activity while the permission prompt is open; the flag is cleared again
        // at the start of the result callback.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
        }
        mCompositeSubscription.add(new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(hasPermission -> {
            if (getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
            }
            if (hasPermission) {
                showProgressDialog(false);
                mCompositeSubscription.add(Util.getLocation(getActivity()).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<LocationParams>() {
                    @Override
                    public void onNext(LocationParams locationParams) {
                        // Caching the fix and re-entering showMapDialog means the second pass sees
                        // a non-null from and shows the app chooser for the already stored
                        // destination.
                        from = new LatLng(locationParams.getLatitude(), locationParams.getLongitude());
                        hideProgressDialog();
                        showMapDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // AceException with code 12 goes to handleNoLocation. Any other
                        // AceException shows its own message, and every other error shows a fixed
                        // toast text.
                        if (e instanceof AceException) {
                            if (((AceException) e).getCode() == 12) {
                                AppCommonUtils.handleNoLocation(getActivity());
                            } else {
                                ToastUtil.show(getContext(), e.getMessage());
                            }
                        } else {
                            ToastUtil.show(getActivity(), "定位失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            } else {
                // A denied permission is handled the same way as an AceException with code 12.
                AppCommonUtils.handleNoLocation(getActivity());
            }
        }));
    }

    /**
     * Works in two passes. Without a start point it only starts the location request and returns;
     * the location callback calls it again.
     */
    final void showMapDialog() {
        if (from == null) {
            startGetLocation();
            return;
        }
        // Builds one item per available app name. On click, the item compares its name with the
        // navigation string resources to choose the opener, so a name matching none of them only
        // closes the dialog.
        List<String> list = NavigationUtils.getAviliableNvApp(getActivity());
        List<DialogItem> items = new ArrayList<>();
        for (final String temp : list) {
            items.add(new DialogItem() {
                @Override
                public void onClick() {
                    if (getActivity().getString(com.belrebex.hwm.R.string.GaoDeNvAPP).equals(getShowText())) {
                        NavigationUtils.openGaoDeNvApp(getActivity(), from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getActivity().getString(com.belrebex.hwm.R.string.GaoDeNvURL).equals(getShowText())) {
                        NavigationUtils.openGaoDeNvUrl(getActivity(), from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getActivity().getString(com.belrebex.hwm.R.string.BaiDuNvAPP).equals(getShowText())) {
                        NavigationUtils.openBaiDuNvApp(getActivity(), from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getActivity().getString(com.belrebex.hwm.R.string.BaiDuNvURL).equals(getShowText())) {
                        NavigationUtils.openBaiDuNvUrl(getActivity(), from.latitude, from.longitude, to.latitude, to.longitude);
                    } else if (getActivity().getString(com.belrebex.hwm.R.string.TenCentNvURL).equals(getShowText())) {
                        NavigationUtils.openTencentNv(getActivity(), from.latitude, from.longitude, to.latitude, to.longitude);
                    }
                    dialog.dismiss();
                }

                @Override
                public String getShowText() {
                    return temp;
                }
            });
        }

        dialog = new ListDialog(getActivity(), items, false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
