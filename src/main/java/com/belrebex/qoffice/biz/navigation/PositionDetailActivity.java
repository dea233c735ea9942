/*
 * Shows a shared place on an AMap map and offers to open a route to it in an external navigation
 * app. The launcher puts an ImAddressVo and an optional start LatLng into the intent. onCreate
 * reads them, centres the camera on the place and draws a pin with a scope circle. If no start
 * point was passed, the device location is fetched asynchronously and marked when it arrives.
 * Tapping the confirm button lists the available navigation apps in a dialog, and the MapView
 * receives the activity's lifecycle callbacks through the overrides at the end.
 */
package com.belrebex.qoffice.biz.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailActivity extends SwipeBackActivity {

    /**
     * The extra keys "data" and "position" must match the ones read in onCreate; passing a null
     * localLatLng makes the screen look up the device location itself.
     */
    public static void startActivity(Context context, ImAddressVo mImAddressVo, LatLng localLatLng) {
        Intent intent = new Intent(context, PositionDetailActivity.class);
        intent.putExtra("data", mImAddressVo);
        intent.putExtra("position", localLatLng);
        context.startActivity(intent);
    }

    private RelativeLayout mSureBt;

    private TextView       mPositionTv;

    private TextView       mPositionAddressTv;

    private ImAddressVo    mImAddressVo;

    private MapView        mapview;

    private AMap           aMap;

    /**
     * Start point of the route: passed in, filled by the location lookup, or set to the
     * destination on the first confirm tap if still null.
     */
    private LatLng         localLatLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positiondetail);
        initBack();

        mImAddressVo = getIntent().getParcelableExtra("data");
        localLatLng = getIntent().getParcelableExtra("position");
        // With no address there is nothing to show, so the activity finishes before any view is
        // looked up; mapview then stays null, which the check in onDestroy covers.
        if (mImAddressVo == null) {
            finish();
            return;
        }
        if(localLatLng==null){
            // The located point replaces localLatLng and gets its own marker. Errors are ignored,
            // so on failure localLatLng stays null until the confirm tap defaults it.
            mCompositeSubscription.add(Util.getLocation(this)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<LocationParams>() {
                    @Override
                    public void onNext(LocationParams locationParams) {
                        localLatLng = new LatLng(locationParams.getLatitude(), locationParams.getLongitude());

                        aMap.addMarker(new MarkerOptions().position(localLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(com.belrebex.hwm.R.drawable.location)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        }
        mapview = (MapView) findViewById(R.id.mapview);
        mSureBt = (RelativeLayout) findViewById(R.id.sure);
        mSureBt.setEnabled(false);
        mPositionTv = (TextView) findViewById(R.id.locationtext);

        mPositionTv.setText(mImAddressVo.getTitle());
        mPositionAddressTv = (TextView) findViewById(R.id.locationtext_address);
        mPositionAddressTv.setText(mImAddressVo.getDetail());
        mapview.onCreate(savedInstanceState);
        // The field is only assigned here, so it is null on every fresh onCreate and the map's
        // zoom buttons are always hidden.
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        // The button is enabled and wired only once the map object exists, since its dialog reads
        // the same address data.
        mSureBt.setEnabled(true);
        mSureBt.setOnClickListener(this);
        // Zoom is derived from the place's scope, the same value addMark uses as the circle
        // radius; tilt and bearing are fixed at 0 so the map faces north, flat.
        int mint = NavigationUtils.zoomForScope(this, mImAddressVo.getScope());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mImAddressVo.getLatitude(), mImAddressVo
                .getLongitude()), mint, 0, 0)));

        addMark(new LatLng(mImAddressVo.getLatitude(), mImAddressVo.getLongitude()));
    }

    /**
     * Draws the destination as a red pin plus a circle whose radius in metres is the address
     * scope, filled with a light blue at alpha 30 of 255 and outlined in opaque blue.
     */
    private void addMark(LatLng latLng) {
        aMap.addMarker(new MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(com.belrebex.hwm.R.drawable.redpin)));
        aMap.addCircle(new CircleOptions().center(latLng)
            .radius(mImAddressVo.getScope())
            .fillColor(Color.argb(30, 0, 168, 255))
            .strokeColor(Color.argb(255, 146, 219, 255))
            .strokeWidth(2));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onDestroy() {
        if (mapview != null) mapview.onDestroy();
        super.onDestroy();
    }

    /**
     * Created on the first confirm tap and reused on later taps.
     */
    ListDialog dialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure:
                final LatLng to = new LatLng(mImAddressVo.getLatitude(), mImAddressVo.getLongitude());
                // Without a known start, the route runs from the destination to itself rather than
                // failing on a null start.
                if(localLatLng==null){
                    localLatLng = new LatLng(mImAddressVo.getLatitude(), mImAddressVo.getLongitude());
                }
                List<String> tempList = NavigationUtils.getAviliableNvApp(PositionDetailActivity.this);
                List<DialogItem> items = new ArrayList<>();
                // Each available app name becomes a dialog item showing that name; its click
                // compares the name with five string resources to pick the launcher, and a name
                // matching none only dismisses the dialog.
                for (final String temp : tempList) {
                    items.add(new DialogItem() {
                        @Override
                        public void onClick() {

                            if (getString(com.belrebex.hwm.R.string.GaoDeNvAPP).equals(getShowText())){
                                // localLatLng is read when the item is clicked, so a location that
                                // arrived after the dialog opened is still used.
                                NavigationUtils.openGaoDeNvApp(PositionDetailActivity.this, localLatLng.latitude, localLatLng.longitude,
                                        to.latitude, to.longitude);
                     }else if (getString(com.belrebex.hwm.R.string.GaoDeNvURL).equals(getShowText())){
                       NavigationUtils.openGaoDeNvUrl(PositionDetailActivity.this, localLatLng.latitude, localLatLng.longitude,
                               to.latitude, to.longitude);
                                }
                            else if (getString(com.belrebex.hwm.R.string.BaiDuNvAPP).equals(getShowText())) {
                                NavigationUtils.openBaiDuNvApp(PositionDetailActivity.this, localLatLng.latitude, localLatLng.longitude,
                                        to.latitude, to.longitude);
                            }
                            else if (getString(com.belrebex.hwm.R.string.BaiDuNvURL).equals(getShowText())) {
                                NavigationUtils.openBaiDuNvUrl(PositionDetailActivity.this, localLatLng.latitude, localLatLng.longitude,
                                        to.latitude, to.longitude);
                            }
                            else if (getString(com.belrebex.hwm.R.string.TenCentNvURL).equals(getShowText())) {
                               NavigationUtils.openTencentNv(PositionDetailActivity.this, localLatLng.latitude, localLatLng.longitude,
                                        to.latitude, to.longitude);
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public String getShowText() {
                            return temp;
                        }
                    });
                }
                // Because the dialog is built only once, items created on later taps are not
                // shown; the first tap's list stays in use.
                if(dialog==null)
                dialog = new ListDialog(PositionDetailActivity.this, items, false);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to keep its rendering in step
        // with the screen.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is stored in the same bundle that onCreate later hands to mapview.onCreate.
        mapview.onSaveInstanceState(outState);
    }

}
