/*
 * Lets the user choose the address for a calendar entry and returns it to the caller as the
 * "addressVo" extra with RESULT_OK. The choices are no address, the address the caller passed in,
 * the nearest point of interest to the device, or one picked on a search screen. onCreate reads
 * the caller's address into selectAddressVo and starts a location request. Each location result
 * starts an asynchronous reverse geocode, and its callback fills currentAddressVo and redraws
 * through updateUI. Every choice path sets selectAddressVo and then calls finishAndBack.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

public class SelectAddressActivity extends SwipeBackActivity implements GeocodeSearch.OnGeocodeSearchListener {


    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;

    @BindView(com.belrebex.hwm.R.id.search_layout)
    LinearLayout searchLayout;

    /**
     * Tags the launch of the search screen so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 30000;

    @BindView(R.id.no_address_check_fi)
    FontIcon noAddressCheckFi;

    @BindView(R.id.no_address_layout)
    RelativeLayout noAddressLayout;

    @BindView(R.id.address_tv)
    TextView addressTv;

    @BindView(R.id.tv_search_hint)
    TextView hintTv;

    @BindView(R.id.desc_tv)
    TextView descTv;

    @BindView(R.id.address_layout)
    LinearLayout addressLayout;

    @BindView(R.id.select_address_1_tv)
    TextView selectAddress1Tv;

    @BindView(R.id.select_desc_1_tv)
    TextView selectDesc1Tv;

    @BindView(R.id.select_address_1_check_fi)
    FontIcon selectAddress1CheckFi;

    @BindView(R.id.select_address_1_layout)
    LinearLayout selectAddress1Layout;

    @BindView(R.id.select_address_2_tv)
    TextView selectAddress2Tv;

    @BindView(R.id.select_address_2_check_fi)
    FontIcon selectAddress2CheckFi;

    @BindView(R.id.select_address_2_layout)
    LinearLayout selectAddress2Layout;

    /**
     * The address that will be returned, where null means "no address". It starts as the caller's
     * extra and is replaced by whichever row the user taps.
     */
    private AddressVo selectAddressVo;
    private GeocodeSearch geocodeSearch;
    /**
     * Stays null until the first location arrives, so a search opened before then receives a null
     * city code.
     */
    private String cityCode;
    /**
     * First point of interest from the reverse geocode. It is null until a successful callback,
     * and the current-location row stays hidden while it is null.
     */
    private AddressVo currentAddressVo;

    /**
     * Launch variant without a hint, so the search hint keeps the text set in the layout.
     */
    public static void startActivityForResult(Activity activity, AddressVo addressVo, int requestCode) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        IntentWrapper.putExtra(intent, "addressVo", addressVo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, AddressVo addressVo, String hint, int requestCode) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        IntentWrapper.putExtra(intent, "addressVo", addressVo);
        IntentWrapper.putExtra(intent, "hint", hint);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);

        // Null when the caller passed no address; updateUI then marks the "no address" row as
        // checked.
        selectAddressVo = IntentWrapper.getExtra(getIntent(), "addressVo");

        String hint = IntentWrapper.getExtra(getIntent(), "hint");
        // A missing or empty hint leaves the layout's default hint in place.
        if (!TextUtils.isEmpty(hint)) {
            hintTv.setText(hint);
        }

        titleTv.setText(R.string.calendar_address);

        // The listener is set before any query can be issued, so the first reverse-geocode result
        // is delivered to onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        initListener();
        // Draws the caller's choice right away. currentAddressVo is still null here, so the
        // current-location row starts hidden.
        updateUI();

        // Each emitted location overwrites cityCode and issues a new reverse geocode, so several
        // emissions lead to several geocode callbacks.
        addDisposable(Util.getLocation(this)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<LocationParams>() {
                    @Override
                    public void onNext(LocationParams locationParams) {
                        cityCode = locationParams.getCityCode();
                        getAddress(new LatLonPoint(locationParams.getLatitude(), locationParams.getLongitude()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // AceException code 12 goes to AppCommonUtils.handleNoLocation. Other
                        // AceExceptions toast their own message, and any other error toasts a
                        // fixed failure message.
                        if (throwable instanceof AceException) {
                            if (((AceException) throwable).getCode() == 12) {
                                AppCommonUtils.handleNoLocation(SelectAddressActivity.this);
                            } else {
                                ToastUtil.show(SelectAddressActivity.this, throwable.getMessage());
                            }
                        } else {
                            ToastUtil.show(SelectAddressActivity.this, "定位失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void initListener() {
        // Back finishes without calling setResult, so the caller gets Android's default cancelled
        // result and keeps its old address.
        setOnClickListener(backFi, v -> finish());
        setOnClickListener(searchLayout, v -> SearchAddressActivity.startActivityForResult(SelectAddressActivity.this, cityCode, REQUEST_CODE_SEARCH_ADDRESS));
        // Clearing the selection makes finishAndBack return a null "addressVo".
        setOnClickListener(noAddressLayout, v -> {
            selectAddressVo = null;
            finishAndBack();
        });
        // This row is visible only when currentAddressVo is non-null, so the address returned here
        // is the detected place.
        setOnClickListener(addressLayout, v -> {
            selectAddressVo = currentAddressVo;
            finishAndBack();
        });
        // Both selected-address rows return selectAddressVo unchanged, confirming the caller's own
        // address.
        setOnClickListener(selectAddress1Layout, v -> finishAndBack());
        setOnClickListener(selectAddress2Layout, v -> finishAndBack());
    }

    /**
     * setResult must run before finish so the caller receives the intent. The extra uses the same
     * "addressVo" key as the launch intent and may be null.
     */
    private void finishAndBack() {
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "addressVo", selectAddressVo);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The query is asynchronous: nothing is returned here, and the answer arrives in
     * onRegeocodeSearched.
     */
    private void getAddress(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示坐标系类型。
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * With no selection, the "no address" check is shown and both selected rows are hidden. When
     * getIsCoordinate() is 1, row 1 shows title and address; any other value shows row 2 with the
     * title only, so isCoordinate 0 yields row 2.
     */
    private void updateUI() {
        if (selectAddressVo == null) {
            noAddressCheckFi.setVisibility(View.VISIBLE);
            selectAddress1Layout.setVisibility(View.GONE);
            selectAddress2Layout.setVisibility(View.GONE);
        } else {
            noAddressCheckFi.setVisibility(View.GONE);
            if (selectAddressVo.getIsCoordinate() == 1) {
                selectAddress1Layout.setVisibility(View.VISIBLE);
                selectAddress2Layout.setVisibility(View.GONE);
                selectAddress1Tv.setText(selectAddressVo.getTitle());
                selectDesc1Tv.setText(selectAddressVo.getAddress());
            } else {
                selectAddress1Layout.setVisibility(View.GONE);
                selectAddress2Layout.setVisibility(View.VISIBLE);
                selectAddress2Tv.setText(selectAddressVo.getTitle());
            }
        }

        // The current-location row is offered only when it is known and differs by equals from the
        // selection, so the same place is not listed twice.
        if (currentAddressVo != null && !currentAddressVo.equals(selectAddressVo)) {
            addressLayout.setVisibility(View.VISIBLE);
            addressTv.setText(currentAddressVo.getTitle());
            descTv.setText(currentAddressVo.getAddress());
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled. A search result is sent straight back to the
        // caller; if it lacks "addressVo", null is returned, meaning no address.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_CODE_SEARCH_ADDRESS:
                        selectAddressVo = IntentWrapper.getExtra(data, "addressVo");
                        finishAndBack();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only the superclass teardown runs; nothing extra is released here.
        super.onDestroy();

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Failed lookups are dropped silently, leaving currentAddressVo and the screen unchanged.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        if (regeocodeResult != null
                && regeocodeResult.getRegeocodeAddress() != null
                && CollectionsUtil.isNotEmpty(regeocodeResult.getRegeocodeAddress().getPois())) {
            // Only the first point of interest is used. AddressVo takes longitude before latitude,
            // then the title and snippet.
            PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
            if (poiItem != null && poiItem.getLatLonPoint() != null) {
                currentAddressVo = new AddressVo(poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getTitle(), poiItem.getSnippet());
                updateUI();
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
