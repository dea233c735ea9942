/*
 * Lets the user pick a place on an AMap map and returns it to the calling screen as an activity
 * result. A location fix arrives through EventBus in onEventMainThread, which moves the camera and
 * calls setLocation to start an asynchronous reverse geocode. onRegeocodeSearched then fills the
 * shared poiItems list, picks a default POI and redraws the markers through addMark. Dragging the
 * map, tapping a row, or returning from the search screen repeats part of this cycle. The confirm
 * button returns coordinates and a title, plus extra fields that depend on bizCode: the address
 * and radius for red packets, or the address and a map screenshot path for chat.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.common.LocationManager;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.navigation.adapter.PoisAdapter;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives reverse-geocode results as the GeocodeSearch listener and map drags as the touch
 * listener. Button and list-row clicks arrive in onClick, which calls the base class first.
 */
public class PositionSendActivity extends SwipeBackActivity implements GeocodeSearch.OnGeocodeSearchListener,AMap.OnMapTouchListener {
    // 定位点
    private LatLng mPosition = null;
    // 定位点
    private Marker mPositionMarket = null;
    // 选中点
    private Marker mSelectMarket = null;
    // 范围
    private Circle mCicle = null;
    //选中的位置
    private PoiItem mSelectPois = null;
    //地图截图文件路径
    private  String filePath = null;
    //城市编码
    private  String cityCode = "";
    //搜索名
    private String searchText = "";
    /**
     * Shows the chosen radius label followed by "内"; it is only set in red-packet mode.
     */
    private TextView mAddressScopeView;
    private RelativeLayout mMapLayout;
    /**
     * Built on the first tap of address_layout and reused afterwards, so its menu items and click
     * handler come from that first build.
     */
    private TopRightPopupView webPopupWindow;
    /**
     * Radius label as it appears in the address_scope array; it is used to preselect the matching
     * popup entry.
     */
    private String currentStr;
    /**
     * Search radius in meters; 0 means addMark sizes the circle from the current zoom instead.
     */
    private int scope;
    private int bizCode;

    /**
     * When true, the next location fix moves the camera and geocodes once, then clears this flag;
     * later fixes only update mPosition.
     */
    private boolean movemypositionnumber = true;

    /**
     * Request code passed to PositionSearchActivity and checked again in onActivityResult.
     */
    public static final int SEARCH_CODE = 100;

    /**
     * bizCode values choose the button text, whether the map is shown, and which extras the result
     * carries.
     */
    public static final int BIZ_CODE_SEND_CHAT = 0;

    public static final int BIZ_CODE_SEND_CIRCLE = 1;

    //群聊红包
    public static final int BIZ_CODE_SEND_REDPACKET = 2;

    /**
     * Only this overload passes a radius; the others leave scope at its default of 0.
     */
    public static void startActivityForResult(Fragment fragment, int bizCode,int scope,int requestCode){
        Intent intent = new Intent(fragment.getActivity(), PositionSendActivity.class);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("scope", scope);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, int bizCode,int requestCode){
        Intent intent = new Intent(activity, PositionSendActivity.class);
        intent.putExtra("bizCode", bizCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Without a bizCode extra, getIntExtra yields 0, which selects chat mode.
     */
    public static void startActivityForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, PositionSendActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private ListView mPoisList;
    private TextView mSendTv;
    private MapView mapView = null;
    private AMap aMap = null;

    /**
     * The adapter shares this list, so the clear and add calls in the callbacks only show up after
     * notifyDataSetChanged.
     */
    ArrayList<PoiItem> poiItems = new ArrayList<>();
    private PoisAdapter adapter;

    /**
     * Centre pin image; its drawing cache becomes the icon of the selected marker, and its
     * bottom-centre point is the spot that a drag geocodes.
     */
    private ImageView mPositionBt;
    private FontIcon mUpdateLocationBt;

    private View mSearchTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendposition);
        initBack();
        // 显示地图
        mapView = (MapView) findViewById(R.id.mapview);
        mPositionBt = (ImageView) findViewById(R.id.location_point);
        // Keeps a bitmap of the pin available for getDrawingCache in addMark.
        mPositionBt.setDrawingCacheEnabled(true);
        mPositionBt.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mUpdateLocationBt = (FontIcon) findViewById(R.id.updatelocation);
        mUpdateLocationBt.setOnClickListener(this);
        mSendTv = (TextView) findViewById(R.id.tv_right);

        mPoisList = (ListView) findViewById(R.id.pois_list);
        adapter = new PoisAdapter(this,this,poiItems);
        mPoisList.setAdapter(adapter);

        mAddressScopeView = (TextView) findViewById(R.id.address_scope);
        mMapLayout = (RelativeLayout) findViewById(R.id.map_layout);
        mSearchTv = findViewById(R.id.search_text);
        mSearchTv.setOnClickListener(this);
        mSearchTv.setBackground(BackgroundDrawableUtils.getDrawable(this, CommonUtils.dip2px(this, 2), com.belrebex.hwm.R.color.c_gray1, Color.WHITE, -1));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMapLayout.getLayoutParams();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        // The map area fills the screen width at a 4:3 ratio, for example 1080 px wide by 810 px
        // tall.
        params.height = params.width * 3  / 4 ;
        mMapLayout.setLayoutParams(params);

        mSendTv.setOnClickListener(this);
        // Stays disabled until onRegeocodeSearched has produced POIs to choose from.
        mSendTv.setEnabled(false);
        // The MapView must receive onCreate before getMap is called on it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        movemypositionnumber = true;
        EventBus.getDefault().register(this);
        // Starts a location request; the result comes back through onEventMainThread.
        mLocationManager.startGetLocation(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapTouchListener(this);
        scope = getIntent().getIntExtra("scope", 0);
        bizCode = getIntent().getIntExtra("bizCode",0);
        // Any other bizCode leaves the button text and map visibility as the layout defines them.
        switch(bizCode) {
            case BIZ_CODE_SEND_CHAT :
                mSendTv.setText(com.belrebex.hwm.R.string.send);
                mMapLayout.setVisibility(View.VISIBLE);
                break;
            case BIZ_CODE_SEND_CIRCLE :
                mSendTv.setText(com.belrebex.hwm.R.string.finish);
                mMapLayout.setVisibility(View.GONE);
                break;
            case BIZ_CODE_SEND_REDPACKET :
                mSendTv.setText(com.belrebex.hwm.R.string.finish);
                mMapLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Only red-packet mode shows the radius picker row.
        if (bizCode == BIZ_CODE_SEND_REDPACKET) {
            View addressLayout =  findViewById(R.id.address_layout);
            addressLayout.setVisibility(View.VISIBLE);
            addressLayout.setOnClickListener(this);
            // the range it opened with, in the picker's words ("500米", "1千米")
            if (scope > 0) {
                currentStr = scope % 1000 == 0 ? scope / 1000 + "千米" : scope + "米";
                mAddressScopeView.setText(currentStr + "内");
            }
        }

    }

    private GeocodeSearch geocodeSearch;
    // 定位信息
    private LatLng latLng = null;
    LocationManager mLocationManager = new LocationManager();

    /**
     * Called on the main thread by EventBus for each location event, while registered between
     * onCreate and onDestroy.
     */
    public void onEventMainThread(EventLocation eventLocation) {
        // An errorCode of 12 opens the no-location handling, and only the first such event does so
        // because of isShowDialog.
        if (eventLocation.errorCode == 12) {
            if (!isShowDialog) {
                AppCommonUtils.handleNoLocation(this);
            }
            isShowDialog = true;
        } else {
            mPosition = new LatLng(eventLocation.lat, eventLocation.lng);
            // Only the first fix after the flag is set recentres the map and geocodes, so later
            // updates do not pull the view away from where the user has dragged it.
            if (movemypositionnumber) {
                movemypositionnumber = false;
                movePosition(mPosition.latitude,mPosition.longitude);
                setLocation(mPosition);
            }
        }
    }


    // 移动到指定点
    private void movePosition(double latitude, double longitude) {
        // Keeps the new centre in latLng, which the circle and red-packet results return and which
        // a radius change redraws around.
        latLng = new LatLng(latitude, longitude);
        // The zoom level comes from NavigationUtils for the current scope.
        int zoom = NavigationUtils.zoomForScope(this, scope);
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0, 0);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        addMark(latLng);
    }

    /**
     * Keeps the no-location handling to one showing for each instance of this screen.
     */
    private boolean isShowDialog = false;

    // 增加点范围标记
    private void addMark(LatLng point) {
        if (point == null) {
            return;
        }
        // Removes the previous selection marker and circle first, so only one pair of them is on
        // the map.
        clearoldMarket();
        if (mPositionMarket != null) {
            mPositionMarket.remove();
        }
        // The own-location marker is always drawn at mPosition, not at point. It is skipped until
        // a location fix has arrived.
        if (mPosition != null) {
            mPositionMarket = aMap.addMarker(new MarkerOptions().position(mPosition).icon(BitmapDescriptorFactory.fromResource(com.belrebex.hwm.R.drawable.location)));
        }
        // The selection marker uses a bitmap of the pin image, and the pin view is then hidden so
        // that only the marker is seen.
        mSelectMarket = aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(mPositionBt.getDrawingCache())));
        mPositionBt.setVisibility(View.INVISIBLE);

        float scale = aMap.getScalePerPixel();
        // With no scope set, the radius is 50 dp converted to meters at the current zoom; for
        // example, 2 m per pixel at density 3 gives 2*3*50 = 300 m.
        float radius = scale * getResources().getDisplayMetrics().density * 50;
        if (scope != 0) {
            radius = scope;
        }
        mCicle = aMap.addCircle(new CircleOptions().
                center(point).
                radius(radius).
                fillColor(Color.argb(30, 0, 168, 255)).
                strokeColor(Color.argb(255, 146, 219, 255)).
                strokeWidth(2));
    }

    /**
     * Shows the pin view again after removing the marker and circle, so the pin stays visible at
     * the centre while the map is dragged.
     */
    private void clearoldMarket() {
        if (mSelectMarket != null) {
            mSelectMarket.remove();
        }
        if (mCicle != null) {
            mCicle.remove();
        }
        mPositionBt.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_text:
                if(bizCode == BIZ_CODE_SEND_REDPACKET) {
                    DataClick.onEvent(EventConstant.groupchat_location_red_envelope_search_click);
                }
                // Passes cityCode from the most recent geocode result, or an empty string if none
                // has arrived yet.
                PositionSearchActivity.startActivityForResult(this, cityCode,SEARCH_CODE);
                break;
            case R.id.tv_right:
                // Nothing is returned until a POI has been chosen, either by default in
                // onRegeocodeSearched or by the user.
                if (mSelectPois == null) {
                    return;
                }
                if (bizCode == BIZ_CODE_SEND_CIRCLE) {
                    Intent circlePositionIntent = new Intent();
                    // Coordinates come from latLng, which is the last geocoded or tapped point,
                    // while the title comes from the selected POI.
                    circlePositionIntent.putExtra("latitude", latLng.latitude);
                    circlePositionIntent.putExtra("longitude", latLng.longitude);
                    circlePositionIntent.putExtra("title", mSelectPois.getTitle());
                    setResult(RESULT_OK, circlePositionIntent);
                    finish();
                } else if(bizCode == BIZ_CODE_SEND_REDPACKET) {
                    DataClick.onEvent(EventConstant.groupchat_location_red_envelope_select_location_assure_click);
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latLng.latitude);
                    intent.putExtra("longitude", latLng.longitude);
                    intent.putExtra("title", mSelectPois.getTitle());
                    intent.putExtra("address", mSelectPois.getSnippet());
                    // Returns the chosen radius in meters, which is 0 if it was never set.
                    intent.putExtra("scope", scope);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Chat mode finishes only after the asynchronous map screenshot has been
                    // taken.
                    sendPositionForChat();
                }
                break;
            case R.id.send_item:
                // Reads the POI stored as the tag on the row's title view; rows without one are
                // ignored.
                View textView = view.findViewById(R.id.location_title);
                PoiItem itemPoi = (PoiItem) textView.getTag();
                if (itemPoi != null) {
                    clearoldMarket();
                    mSelectPois = itemPoi;
                    adapter.setmSelectPois(mSelectPois);
                    adapter.notifyDataSetChanged();
                    // Moves the camera and markers to the POI without geocoding again, so the list
                    // stays as it is.
                    movePosition(mSelectPois.getLatLonPoint().getLatitude(), mSelectPois.getLatLonPoint().getLongitude());
                }
                break;
            case R.id.updatelocation:
                DataClick.onEvent(EventConstant.sendpage_locationicon_click);
                // Re-arms the one-shot recentre so the next fix moves the map back to the user.
                movemypositionnumber = true;
                mLocationManager.startGetLocation(this);
                break;
            case R.id.address_layout:
            {
                // Each entry is a label such as "500米" or "1千米" that the handler parses into
                // meters.
                final String[] timerOfList = getResources().getStringArray(com.belrebex.hwm.R.array.address_scope);
                final List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
                for (int i = 0; i < timerOfList.length; i++) {
                    TopRightPopupView.MenuIcon icon = new TopRightPopupView.MenuIcon();
                    icon.text = timerOfList[i];
                    list.add(icon);
                }
                if (webPopupWindow == null) {
                    webPopupWindow = new TopRightPopupView(this, list, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = (int) v.getTag();
                            String timer = list.get(i).text;
                            // The "千米" case must be checked first because it also contains "米".
                            // For example, "2千米" gives index 2 and scope 2000, and "500米" gives
                            // 500; an entry with no unit is parsed as plain meters.
                            int index1 = timer.indexOf("千米");
                            if (index1 > 0) {
                                int num = Integer.valueOf(timer.substring(0, index1));
                                scope = num * 1000;
                            } else {
                                int index = timer.indexOf("米");
                                if (index > 0) {
                                    int num = Integer.valueOf(timer.substring(0, index));
                                    scope = num;
                                } else {
                                    scope = Integer.valueOf(timer);
                                }
                            }

                            mAddressScopeView.setText(timer + "内");
                            // Redraws the circle at the current centre with the new radius; no
                            // geocode is run.
                            if (latLng != null) {
                                movePosition(latLng.latitude,latLng.longitude);
                            }
                            currentStr = timer;
                            webPopupWindow.hidePopWindow();
                        }
                    });
                }
                // Picks the last entry equal to currentStr. With no current label it falls back to
                // the first entry and records it as the current one.
                int position = 0;
                for (int i = 0 ; i < timerOfList.length ;i ++) {
                    if (!TextUtils.isEmpty(currentStr) && currentStr.equals(timerOfList[i])) {
                        position = i;
                    }
                }
                if (TextUtils.isEmpty(currentStr)) {
                    position = 0;
                    currentStr = timerOfList[0];
                }
                webPopupWindow.setSelected(position);
                webPopupWindow.showPopWindow(view, 0, CommonUtils.dip2px(this, 8), this);
                break;
            }
        }
    }

    private void sendPositionForChat() {
        // Removes the own-location marker before the screenshot so it does not appear in the
        // image.
        if (mPositionMarket != null) {
            mPositionMarket.remove();
        }
        if (aMap == null) {return;}
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

            @Override
            public void onMapScreenShot(Bitmap mapBmp) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                Bitmap mWaterMarkerBmp = mapBmp;
                opts.inPreferredConfig = Bitmap.Config.ALPHA_8;
                opts.inJustDecodeBounds = false;
                opts.outHeight = mWaterMarkerBmp.getHeight() * 2 / 3;
                opts.outWidth = mWaterMarkerBmp.getWidth() * 2 / 3;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The screenshot is encoded to PNG in memory and decoded again with opts before it
                // is written to a file.
                mWaterMarkerBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] buf = baos.toByteArray();
                Bitmap newBm = BitmapFactory.decodeByteArray(buf, 0, buf.length, opts);

                FileOutputStream fOut;
                try {
                    // The name joins the two coordinates as text, so 39.9 and 116.4 give
                    // "39.9116.4.png" in the external cache directory.
                    filePath = getExternalCacheDir() + File.separator + latLng.latitude  + latLng.longitude + ".png";
                    fOut = new FileOutputStream(filePath);
                    newBm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    try {
                        fOut.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If writing fails, the result carries a null path but the location is still
                    // returned.
                    filePath = null;
                }

                if (mSelectPois != null) {
                    // Replaces latLng with the POI's own coordinates, so chat results carry the
                    // POI position rather than the dragged centre.
                    latLng = new LatLng(mSelectPois.getLatLonPoint().getLatitude(), mSelectPois.getLatLonPoint().getLongitude());
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latLng.latitude);
                    intent.putExtra("longitude", latLng.longitude);
                    intent.putExtra("address", mSelectPois.getSnippet());
                    intent.putExtra("title", mSelectPois.getTitle());
                    intent.putExtra("path", filePath);
                    setResult(RESULT_OK, intent);
                } else {
                    // Without a selected POI, the screen closes with RESULT_CANCELED.
                    setResult(RESULT_CANCELED, null);
                }
                finish();
            }

            @Override
            public void onMapScreenShot(Bitmap mapBmp, int mapStatus) {
            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Handles only a result code of 1000 that has a non-empty POI list; any other result
        // leaves the list and the button unchanged.
        if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getPois() != null && regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
            poiItems.clear();
            // After a search, the chosen POI is placed first and the nearby POIs follow it;
            // contains skips any duplicates.
            if (mSelectPois != null && searchText != null && !searchText.isEmpty()) {
                poiItems.add(mSelectPois);
            }
            for (PoiItem poi : regeocodeResult.getRegeocodeAddress().getPois()) {
                if (!poiItems.contains(poi)) {
                    poiItems.add(poi);
                }
            }
            mSendTv.setEnabled(true);
            cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();

            // After a drag, mSelectPois is null, so the nearest returned POI becomes the default
            // choice.
            if (mSelectPois == null) {
                mSelectPois = poiItems.get(0);
            }
            adapter.setKey(searchText);
            adapter.setmSelectPois(mSelectPois);
            // Scrolls the list back to the top for each new result set.
            mPoisList.setSelection(0);
            // Draws the marker and circle at the geocoded point, not at the selected POI.
            addMark(latLng);
            adapter.notifyDataSetChanged();
        }
    }

    //根据坐标查询周边位置
    private void setLocation(final LatLng latLng) {
        // Setting latLng here means an anchor chosen by a drag or a search becomes the point the
        // result reports.
        this.latLng = latLng;
        // 位置变化
        LatLonPoint latLonPoint = new LatLonPoint(this.latLng.latitude, this.latLng.longitude);
        // Asks for POIs within 500 m of the point; the answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Pressing the map disables sending and clears the markers until the new point has been
        // geocoded.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            DataClick.onEvent(EventConstant.sendpage_map_drag);
            mSendTv.setEnabled(false);
            clearoldMarket();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Releasing the map drops the search text and the selection, so the next result picks
            // a default again.
            searchText = "";
            mSelectPois = null;
            // Uses the bottom centre of the pin image, where its tip sits on the map; for example,
            // x = 500 and width 60 give a screen x of 530.
            int width = (int)(mPositionBt.getX() + (mPositionBt.getWidth() >> 1));
            int height = (int)(mPositionBt.getY() + mPositionBt.getHeight());
            Point point = new Point(width, height);
            LatLng latLng = aMap.getProjection().fromScreenLocation(point);
            setLocation(latLng);
            // Empties the list at once so stale POIs are not shown while the geocode is pending.
            poiItems.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Matches the register call in onCreate, so no location events reach this screen after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call passed on to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CODE && resultCode == RESULT_OK && data != null) {
            if (bizCode == BIZ_CODE_SEND_REDPACKET) {
                DataClick.onEvent(EventConstant.groupchat_location_red_envelope_search_select_result_click);
            }
            searchText = data.getStringExtra("searchName");
            mSelectPois = data.getParcelableExtra("point");
            if (mSelectPois != null && mSelectPois.getLatLonPoint() != null) {
                // Stops a pending location fix from moving the camera away from the searched
                // place.
                movemypositionnumber = false;
                movePosition(mSelectPois.getLatLonPoint().getLatitude(), mSelectPois.getLatLonPoint().getLongitude());
                // Geocodes around the searched POI; onRegeocodeSearched then keeps that POI first
                // in the list.
                setLocation(new LatLng(mSelectPois.getLatLonPoint().getLatitude(), mSelectPois.getLatLonPoint().getLongitude()));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }
}
