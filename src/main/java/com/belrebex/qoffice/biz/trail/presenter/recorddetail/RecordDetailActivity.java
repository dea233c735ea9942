/*
 * Shows one saved trail on a map with its start, end and tagged points. onCreate reads the record
 * id, type and optional name from the launching intent and prepares the map. Loading starts only
 * when the map reports it has loaded. RecordDetailPresenter then calls back showTrailRecord, which
 * fills the time and address panel and draws markers, the path polyline and the camera view. Later
 * actions read state that this pass leaves behind: mTrailRecord for sharing, mCenterLatLng for the
 * reset button, and mPolyoptions, which refresh must replace before reloading.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.uban.R;

import java.util.List;

public class RecordDetailActivity extends SwipeBackActivity implements RecordDetailView {

    /**
     * Intent extra keys read in onCreate and written by the two startActivity helpers.
     */
    public static final String RECORD_ID = "recordId";
    public static final String RECORD_NAME = "recordName";
    public static final String RECORD_TYPE = "recordType";
    /**
     * Record source passed unchanged to the presenter; TYPE_SERVER is also the fallback when the
     * extra is missing.
     */
    public static final int TYPE_SERVER = 0;
    public static final int TYPE_LOCAL = 1;

    @BindView(R.id.title_layout)
    TitleTopBar mTitleTopBar;
    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.txt_start_address)
    TextView mTxtStartAddress;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.txt_end_address)
    TextView mTxtEndAddress;
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.txt_consume_time)
    TextView mTxtConsumeTime;
    @BindView(R.id.btn_share_to_chat)
    TextView mTxtShareToChat;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.txt_abnormal_close)
    TextView mTxtAbnormalClose;
    @BindView(R.id.txt_cross_day)
    TextView mTxtCrossDay;
    @BindView(R.id.sv_position_container)
    ScrollView mSvPositionContainer;
    @BindView(R.id.ll_time_address_container)
    LinearLayout mLlTimeAddressContainer;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;

    private PolylineOptions mPolyoptions;
    /**
     * Deferring initRecord to the map-loaded callback means drawTrailRecord's markers and camera
     * moves run only after the map has finished loading.
     */
    private AMap.OnMapLoadedListener mMapLoadedListener = this::initRecord;
    private RecordDetailPresenter mDetailPresenter;
    private long recordId;
    private int type;
    /**
     * Stays null until the first showTrailRecord. shareToChat dereferences it, but the share
     * button only becomes visible inside drawTrailRecord, after this is set.
     */
    private TrailRecord mTrailRecord;
    private AMap mAMap;
    private Marker mCurrentMark;

    /**
     * Centre chosen by drawTrailRecord for the current path; null until the first draw, which
     * mapBtnOnClick checks for.
     */
    private LatLng mCenterLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        initBack();
        mDetailPresenter = new RecordDetailPresenter();
        mDetailPresenter.attachView(this);
        // A missing id falls back to 0 and is still sent to the presenter as is.
        recordId = getIntent().getLongExtra(RECORD_ID, 0);
        type = getIntent().getIntExtra(RECORD_TYPE, TYPE_SERVER);
        String recordName = getIntent().getStringExtra(RECORD_NAME);
        // The (context, id, type) launcher puts no name, so in that case the layout's default
        // title is kept.
        if (!TextUtils.isEmpty(recordName)) {
            mTitleTopBar.setTitle(getString(R.string.trail_user_record, recordName));
        }
        // The MapView must get onCreate with the saved state before initMap asks it for its AMap.
        // The following lifecycle methods forward the matching calls in the same way.
        mMapView.onCreate(savedInstanceState);
        initPolyline();
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Pairs with attachView in onCreate, so the presenter is released together with the
        // activity.
        mDetailPresenter.detachView();
    }

    /**
     * Launches without a record name; the caller picks the record source.
     */
    public static void startActivity(Context context, long recordId, int type) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(RECORD_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Launches with a display name for the title; the source is always TYPE_SERVER.
     */
    public static void startActivity(Context context, long recordId, String recordName) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(RECORD_TYPE, TYPE_SERVER);
        intent.putExtra(RECORD_NAME, recordName);
        context.startActivity(intent);
    }

    /**
     * Builds a new, empty polyline style. drawTrailRecord appends every path point to this object,
     * so a fresh one is needed before each redraw.
     */
    private void initPolyline() {
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10); // 轨迹宽度
        mPolyoptions.color(getResources().getColor(R.color.c_success));
    }

    private void initMap() {
        // Guard so the map listener and UI settings are applied only once per activity.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(mMapLoadedListener);
            setUpMap();
        }
    }

    /**
     * Runs from the map-loaded callback. It starts the fetch and reveals the container that holds
     * the map controls and record panel.
     */
    private void initRecord() {
        mDetailPresenter.loadTrailRecord(recordId, type);
        mRlContainer.setVisibility(View.VISIBLE);
    }

    private void setUpMap() {
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void showTrailRecord(TrailRecord trailRecord) {
        mTrailRecord = trailRecord;
        // The refresh control only makes sense while the trail is still being recorded, because a
        // finished record does not change.
        if (mTrailRecord.isRecording()) {
            mLlRefresh.setVisibility(View.VISIBLE);
        } else {
            mLlRefresh.setVisibility(View.GONE);
        }
        showRecordInfo(trailRecord);
        drawTrailRecord(trailRecord);
    }

    @OnClick(R.id.btn_share_to_chat)
    void shareToChat(View view) {
        // Builds a trail card from the loaded record's id, times, start and end addresses,
        // distance and close type, then opens chat selection to forward it.
        if (view.getId() == R.id.btn_share_to_chat) {
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.setType(29);
            ImTrailVo imTrailVo = new ImTrailVo();
            imTrailVo.setRecordId(mTrailRecord.getRecordId());
            imTrailVo.setStartTime(mTrailRecord.getStartTime());
            imTrailVo.setEndTime(mTrailRecord.getEndTime());
            imTrailVo.setStartAddress(mTrailRecord.getStartPoint().getAddress());
            imTrailVo.setEndAddress(mTrailRecord.getEndPoint().getAddress());
            imTrailVo.setDistance(mTrailRecord.getDistance());
            imTrailVo.setCloseType(mTrailRecord.getCloseType());
            forwardMessageVo.setTrailVo(imTrailVo);
            SelectChatActivity.startActivity(this, forwardMessageVo, false);
            DataClick.onEvent(EventConstant.trajectory_my_record_share_click);
        }
    }

    @OnClick({R.id.btn_zoom_big, R.id.btn_zoom_small, R.id.btn_reset_location})
    void mapBtnOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zoom_big:
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(getZoomLevel(true)));
                break;
            case R.id.btn_zoom_small:
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(getZoomLevel(false)));
                break;
            case R.id.btn_reset_location:
                // Recentres on the point computed in drawTrailRecord without changing zoom;
                // nothing happens before a record has been drawn.
                if (mCenterLatLng != null) {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mCenterLatLng.latitude,
                            mCenterLatLng.longitude)));
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_refresh)
    void refresh() {
        // Removes every marker and the polyline from the map before the reload draws them again.
        mAMap.clear();
        // start a new polyline so the reloaded path is not appended to the old one
        initPolyline();
        mDetailPresenter.loadTrailRecord(recordId, type);
    }

    /**
     * Steps the current zoom by one level within the map's limits. For example, 17.5 with a
     * maximum of 19 becomes 18.5, and a zoom already at the limit is returned unchanged.
     */
    private float getZoomLevel(boolean bigOrSmall) {
        float zoom = mAMap.getCameraPosition().zoom;
        //地图放大
        if (bigOrSmall && zoom < mAMap.getMaxZoomLevel()) {
            zoom++;
        }
        //地图缩小
        else if (!bigOrSmall && zoom > mAMap.getMinZoomLevel()) {
            zoom--;
        }
        return zoom;
    }

    private void drawTrailRecord(TrailRecord trailRecord) {
        // Sharing is offered only to the record's creator and only after recording has stopped.
        if (AccountUtils.getInstance()
                .getUserId()
                .equals(trailRecord.getCreatorUid()) && !trailRecord.isRecording()) {
            mTxtShareToChat.setVisibility(View.VISIBLE);
        }
        List<TimedAddress> timedAddresses = trailRecord.getContrailTag();
        // Each tagged point produces a row in the list and a flag marker titled with its address.
        // The rows are cleared first, so a reload does not duplicate them.
        if (!CollectionsUtil.isEmpty(timedAddresses)) {
            mLlTimeAddressContainer.removeAllViews();
            int count = 0;
            for (TimedAddress timedAddress : timedAddresses) {
                addTimedAddress(timedAddress);
                count++;
                // When the fifth row is added, the scroll container's height is capped, and any
                // further rows scroll inside it.
                if (count == 5) {
                    setMaxHeight();
                }
                Marker marker = mAMap.addMarker(new MarkerOptions().position(new LatLng(timedAddress.getLat(),
                        timedAddress.getLng()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_icon_flag))
                        .anchor(0.5f, 0.5f));
                marker.setTitle(timedAddress.getAddr());
            }
        }

        List<AMapLocation> aMapLocations = trailRecord.getPathPoints();
        // Start marker, drawn centred on the first recorded location.
        AMapLocation startPoint = trailRecord.getStartPoint();
        Marker startMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(startPoint.getLatitude(), startPoint
                .getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark_begin))
                .anchor(0.5f, 0.5f));
        startMarker.setTitle(startPoint.getAddress());

        // The whole recorded path is converted to LatLngs and drawn as one polyline with the style
        // from initPolyline.
        List<LatLng> latLngList = Util.parseLatLngList(aMapLocations);
        mPolyoptions.addAll(latLngList);
        mAMap.addPolyline(mPolyoptions);

        AMapLocation endPoint = trailRecord.getEndPoint();
        int endImg;
        // A trail still being recorded gets the tracking icon at its last point; any other close
        // type gets the end icon.
        if (trailRecord.getCloseType() == TrailRecord.CLOSE_TYPE_RECORDING) {
            endImg = R.drawable.map_mark_tracking;
        } else {
            endImg = R.drawable.map_mark_end;
        }
        Marker endMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(endPoint.getLatitude(), endPoint
                .getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(endImg))
                .anchor(0.5f, 0.5f));
        endMarker.setTitle(endPoint.getAddress());

        // 动态设置显示大小
        LatLng[] latLngs = Util.getBorderPoint(latLngList);
        if (!latLngs[0].equals(latLngs[1])) {
            Pair<Float, LatLng> maxZoomLevel = mAMap.calculateZoomToSpanLevel(50, 50, 50, 50, latLngs[0],
                    latLngs[1]);
            mCenterLatLng = maxZoomLevel.second;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(maxZoomLevel.first - 0.3f));
        } else {
            mCenterLatLng = latLngs[0];
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
        }
        // The centre stored above is applied after the zoom and reused by the reset button.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mCenterLatLng.latitude, mCenterLatLng
                .longitude)));
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Fills the summary panel. The start fields are always set; the end fields depend on whether
     * recording is still running.
     */
    private void showRecordInfo(TrailRecord trailRecord) {
        mTxtStartTime.setText(TimeUtils.getHourAndMin(trailRecord.getStartTime()));
        mTxtStartAddress.setText(Util.getAddressDes(trailRecord.getStartPoint()));
        // While recording there is no end yet, so end time and totals are hidden and the end
        // address shows a red placeholder.
        if (trailRecord.isRecording()) {
            mTxtEndTime.setVisibility(View.GONE);
            mLlCount.setVisibility(View.GONE);
            mTxtEndAddress.setText(R.string.trail_positing);
            mTxtEndAddress.setTextColor(getResources().getColor(R.color.c_a_red));
        } else {
            mTxtEndTime.setVisibility(View.VISIBLE);
            mLlCount.setVisibility(View.VISIBLE);
            mTxtEndTime.setText(TimeUtils.getHourAndMin(trailRecord.getEndTime()));
            mTxtEndAddress.setText(Util.getAddressDes(trailRecord.getEndPoint()));
            mTxtEndAddress.setTextColor(getResources().getColor(R.color.c_dark));
            // The cross-day and abnormal-close labels are only made visible here; an abnormal
            // close also turns the end time and cross-day label red.
            if (Util.isCrossDay(trailRecord.getStartTime(), trailRecord.getEndTime())) {
                mTxtCrossDay.setVisibility(View.VISIBLE);
            }
            if (trailRecord.getCloseType() == TrailRecord.CLOSE_TYPE_ABNORMAL) {
                mTxtAbnormalClose.setVisibility(View.VISIBLE);
                mTxtEndTime.setTextColor(getResources().getColor(R.color.c_a_red));
                mTxtCrossDay.setTextColor(getResources().getColor(R.color.c_a_red));
            }
            float distance = trailRecord.getDistance();
            if (trailRecord.isRecording()) {
                distance = Util.getDistance(trailRecord.getPathPoints());
            }
            // The distance is formatted through CommonUtils.getScaleFloat with scale 1 before it
            // goes into the distance string.
            mTxtDistance.setText(getString(R.string.trail_distance_des1, CommonUtils.getScaleFloat(distance, 1)));
            // Duration is end minus start in the record's time units, turned into text by
            // TimeUtils.getTimeDes.
            mTxtConsumeTime.setText(TimeUtils.getTimeDes(trailRecord.getEndTime() - trailRecord.getStartTime()));
        }
    }

    /**
     * Inflates one row showing hour and minute plus address description, at the fixed
     * item_position_height, and appends it to the list container.
     */
    private void addTimedAddress(TimedAddress timedAddress) {
        View item = View.inflate(this, R.layout.item_trail_position, null);
        TextView textTime = item.findViewById(R.id.txt_time);
        TextView textAddress = item.findViewById(R.id.txt_address);
        textTime.setText(TimeUtils.getHourAndMin(timedAddress.getTime()));
        textAddress.setText(Util.getAddressDes(timedAddress.getAddr()));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.item_position_height));
        mLlTimeAddressContainer.addView(item, layoutParams);
    }

    /**
     * Caps the scroll view at detail_position_max_height, so a long list of tagged points does not
     * push the rest of the layout.
     */
    private void setMaxHeight() {
        ViewGroup.LayoutParams layoutParams = mSvPositionContainer.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.detail_position_max_height);
        mSvPositionContainer.setLayoutParams(layoutParams);
    }

}
