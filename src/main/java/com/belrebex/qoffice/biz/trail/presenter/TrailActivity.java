/*
 * Shows the work-trail map screen and ties it to the TrailService that records locations. Once the
 * map has loaded, it checks whether the service is running: if so, the presenter loads the stored
 * trail into drawTrail; if not, the map centres on the current position. Starting goes through a
 * location permission check and a settings screen, and that screen's result binds to and starts
 * the foreground service. Once bound, the activity registers as the service callback and receives
 * the start point, the path, timed addresses, the countdown and the stop event. Shared state
 * includes mAMap, mPolyoptions, mService/mBound and mLlPositionContainer, whose first and last
 * children stay in place while address rows are inserted between them.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.TimedAddress;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailMyReceivedActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements TrailService.Callback so the bound service can push live updates, and TrailView so
 * TrailPresenter can hand back a stored record through drawTrail.
 */
public class TrailActivity extends SwipeBackActivity implements TrailService.Callback, TrailView {
  /**
   * Request code for TrailSettingActivity; onActivityResult starts tracking only when this code
   * arrives with RESULT_OK.
   */
  public static final int SETTING_REQUEST_CODE = 10001;

  @BindView(R.id.sv_position_container)
  ScrollView mSvPositionContainer;
  @BindView(R.id.rl_opened_container)
  RelativeLayout mOpenedContainer;
  @BindView(R.id.ll_unopened_container)
  LinearLayout mUnopenedContainer;
  @BindView(R.id.map)
  MapView mMapView;
  @BindView(R.id.ll_position_container)
  LinearLayout mLlPositionContainer;
  @BindView(R.id.txt_start_time)
  TextView txtStartTime;
  @BindView(R.id.txt_start_address)
  TextView txtStartAddress;
  @BindView(R.id.ll_abnormal_container)
  LinearLayout mAbnormalContainer;
  @BindView(R.id.tv_countdown)
  TextView tvCountdown;
  /**
   * Kept at the layout's own visibility unless the admin type query returns 1.
   */
  @BindView(R.id.ll_member_location)
  View mMemberLocation;

  /**
   * Taken from mMapView in init(); it stays null until then, and every drawing method depends on
   * it.
   */
  private AMap mAMap;
  /**
   * Shared polyline options; initpolyline swaps in a fresh instance so points from an earlier draw
   * are not appended again.
   */
  private PolylineOptions mPolyoptions;
  /**
   * Set by onStart and onChanged; getCurrentLatLng reads it without a null check, so one of those
   * must run first.
   */
  private AMapLocation mCurrentPosition;

  /**
   * Live polyline drawn by onChanged, removed and redrawn on each update, and cleared to null
   * after a stop.
   */
  private Polyline polyline;
  /**
   * Built on the first stop request and reused on later ones.
   */
  private CommonDialog mCommonDialog;

  private Marker mCurrentMark;

  private TrailPresenter mPresenter;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, TrailActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trail);
    ButterKnife.bind(this);
    mPresenter = new TrailPresenter();
    mPresenter.attachView(this);

    // Only admin type 1 shows the member-location entry; any other value leaves it unchanged.
    mCompositeSubscription.add(WorkManagerImp.getInstance().getAdminType()
        .compose(TransformUtils.scheduleIo())
        .subscribe(type -> {
          if (type == 1) {
            mMemberLocation.setVisibility(View.VISIBLE);
          }
        }));

    initBack();
    // The MapView must get onCreate before init() calls getMap; the later lifecycle methods
    // forward onResume, onPause, onSaveInstanceState and onDestroy to it.
    mMapView.onCreate(savedInstanceState);

    // The polyline options are prepared before the map can load, because the load callback may
    // lead straight to drawTrail.
    initpolyline();
    init();

    // One-shot flag: the abnormal banner is shown once and the flag is reset at once, so reopening
    // the screen does not show it again.
    if (SharePrefsManager.getInstance().getBoolean("trail_is_show_abnormal", false)) {
      mAbnormalContainer.setVisibility(View.VISIBLE);
      SharePrefsManager.getInstance().putBoolean("trail_is_show_abnormal", false);
    }

    //处理留痕记录
    TrailManagerImpl.getInstance().processTrailRecord(this);

    // Returns true for every touch this container receives, so those events are consumed here.
    mUnopenedContainer.setOnTouchListener((v, event) -> true);
  }

  /**
   * The null check makes this run once, so the load listener and UI settings are applied a single
   * time.
   */
  private void init() {
    if (mAMap == null) {
      mAMap = mMapView.getMap();
      mAMap.setOnMapLoadedListener(mMapLoadedListener);
      setUpMap();
    }
  }

  /**
   * Runs only from the map-load listener. A running service shows the opened panel and asks the
   * presenter for the stored trail; otherwise the unopened panel appears and the camera centres at
   * zoom 12.
   */
  private void initRecord() {
    if (CommonUtils.isServiceRunning(this, TrailService.class.getName())) {
      mOpenedContainer.setVisibility(View.VISIBLE);
      mPresenter.loadPositioningTrail();
    } else {
      mUnopenedContainer.setVisibility(View.VISIBLE);
      locateCurrentPosition(12);
    }
  }

  private void initpolyline() {
    mPolyoptions = new PolylineOptions();
    mPolyoptions.width(10f);
    mPolyoptions.color(getResources().getColor(com.belrebex.hwm.R.color.c_success));
  }


  private void setUpMap() {
    mAMap.getUiSettings().setZoomControlsEnabled(false);
    mAMap.getUiSettings().setMyLocationButtonEnabled(false);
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

  /**
   * The callback is unregistered before unbinding so the service stops calling into this activity,
   * and the presenter is detached last.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
    if (mService != null) {
      mService.unregister();
    }
    stopBind();
    mPresenter.detachView();
  }

  /**
   * Waiting for the map to load means the record state is set up only once the map can accept
   * markers and camera moves.
   */
  private AMap.OnMapLoadedListener mMapLoadedListener = () -> {
    initRecord();
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Binding first lets the callback be registered; starting it as a foreground service as well
    // keeps it running after this activity unbinds.
    if (resultCode == RESULT_OK && requestCode == SETTING_REQUEST_CODE) {
      ArrayList<String> shareUids = data.getStringArrayListExtra("shareUids");
      startBind(shareUids);
      ContextCompat.startForegroundService(this, new Intent(this, TrailService.class));

      mOpenedContainer.setVisibility(View.VISIBLE);
      mUnopenedContainer.setVisibility(View.GONE);
      mAbnormalContainer.setVisibility(View.GONE);

      // Tracking was just started, so any pending abnormal banner is dropped.
      SharePrefsManager.getInstance().putBoolean("trail_is_show_abnormal", false);
    }
  }

  /**
   * Set true only in onServiceConnected, and cleared by onServiceDisconnected or stopBind.
   */
  private boolean mBound;
  private TrailService mService;

  private ServiceConnection mConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName className,
        IBinder service) {
      // The cast works only because the binder comes from a local, in-process TrailService.
      TrailService.LocalBinder binder = (TrailService.LocalBinder) service;
      mService = binder.getService();
      mBound = true;
      mService.register(TrailActivity.this);
      // A value of 0 shows no countdown here; later values arrive through onTimeUpdate.
      if (mService.getLeftMinute() != 0) {
        showCountdown(mService.getLeftMinute());
      }

      // The service acts as the map's location source, so its fixes drive the my-location layer.
      mAMap.setLocationSource(mService);// 设置定位监听
      mAMap.setMyLocationEnabled(true);
      mAMap.setMyLocationType(
          AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      mBound = false;
    }
  };

  /**
   * Does nothing while bound. drawTrail passes null, which binds without a shareUids extra.
   */
  private void startBind(ArrayList<String> shareUids) {
    if (!mBound) {
      Intent intent = new Intent(TrailActivity.this, TrailService.class);
      if (shareUids != null) {
        intent.putStringArrayListExtra("shareUids", shareUids);
      }
      bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }
  }

  private void stopBind() {
    if (mBound) {
      unbindService(mConnection);
      mBound = false;
    }
  }

  @OnClick(
      {R.id.fiw_member, R.id.fiw_received, R.id.fiw_record, com.belrebex.hwm.R.id.help_iv, R.id.ll_abnormal_container
          , R.id.btn_zoom_big, R.id.btn_zoom_small, R.id.rl_start_locate, R.id.btn_reset_location,
          R.id.btn_stop_locate})
  void OnClick(View view) {
    // Both the record entry and the abnormal banner go to navigateToRecord, which also clears the
    // banner.
    switch (view.getId()) {
      case R.id.fiw_member:
        TrailMembersActivity.startActivity(this);
        break;
      case R.id.fiw_received:
        TrailMyReceivedActivity.startActivity(this);
        break;
      case R.id.fiw_record:
        navigateToRecord();
        break;
      case com.belrebex.hwm.R.id.help_iv:
        CommonWebViewActivity.startActivity(this, "https://statics.example/FAQ/jtcy/workingTrack.html");
        break;
      case R.id.ll_abnormal_container:
        navigateToRecord();
        break;
      case R.id.btn_zoom_big:
        // The zoom moves one level from the current camera zoom; see getZoomLevel for the limits.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(getZoomLevel(true)));
        break;
      case R.id.btn_zoom_small:
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(getZoomLevel(false)));
        break;
      case R.id.rl_start_locate:
        // Only after permission is granted does the settings screen open; its result is handled in
        // onActivityResult.
        Util.checkLocatePermission(this).subscribe(allow -> {
          if (allow) {
            TrailSettingActivity.startActivityForResult(this, SETTING_REQUEST_CODE);
            DataClick.onEvent(EventConstant.trajectory_start_click);

          }
        });
        break;
      case R.id.btn_reset_location:
        // Zoom 0 recentres without changing the zoom level.
        locateCurrentPosition(0);
        break;
      case R.id.btn_stop_locate:
        showConfirm();
        break;
      default:
        break;
    }
  }

  private void navigateToRecord() {
    TrailRecordActivity.startActivity(this);
    mAbnormalContainer.setVisibility(View.GONE);
    SharePrefsManager.getInstance().putBoolean("trail_is_show_abnormal", false);
  }

  /**
   * Example: zoom 10 with a maximum of 19 gives 11 when zooming in; zooming out from 10 gives 9
   * unless 10 is already at or below the minimum. Otherwise the current value is returned
   * unchanged.
   */
  private float getZoomLevel(boolean isUp) {
    float preCurrentZoom = mAMap.getCameraPosition().zoom;
    if (isUp) {
      if (preCurrentZoom < mAMap.getMaxZoomLevel()) {
        preCurrentZoom++;
      }
    } else {
      if (preCurrentZoom > mAMap.getMinZoomLevel()) {
        preCurrentZoom--;
      }
    }
    return preCurrentZoom;
  }

  /**
   * Confirming shows progress, asks the service to stop, unbinds and clears the address rows;
   * onStopped later hides the progress and resets the map.
   */
  private void showConfirm() {
    if (mCommonDialog == null) {
      mCommonDialog = new CommonDialog(this, () -> {
        showProgressDialog();
        if (mService != null) {
          mService.stopTrail();
        }
        stopBind();
        clearPositionContainer();
        DataClick.onEvent(EventConstant.trajectory_end_click);
      });
      mCommonDialog.setTitle("", getString(R.string.confirm_stop_trail));
    }
    mCommonDialog.show();
  }

  /**
   * Keeps the first and last children and removes those between them: with 6 children, 4 views are
   * removed starting at index 1. The scroll view then goes back to wrap-content, bottom-aligned,
   * which undoes setMaxHeight.
   */
  private void clearPositionContainer() {
    int minusCount = 2;
    int removeCount = mLlPositionContainer.getChildCount() - minusCount;
    mLlPositionContainer.removeViews(1, removeCount);
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    mSvPositionContainer.setLayoutParams(lp);
  }

  /**
   * 定位当前位置
   */
  private void locateCurrentPosition(int zoom) {
    // Set while the permission request is pending and cleared as soon as it answers.
    setIsRequestPermission(true);
    new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(allow -> {
          setIsRequestPermission(false);
          if (allow) {
            Util.getLocationByType(TrailActivity.this, 1)
                .compose(TransformUtils.schedule())
                .subscribe(location -> {
                  mAMap.moveCamera(
                      CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                  // A zoom of 0 means keep the current zoom and only pan.
                  if (zoom != 0) {
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                  }
                }, Throwable::printStackTrace);
          } else {
            // A denied permission leads to a dialog that can open this app's system settings page.
            handlePermission();
          }
        });
  }

  private void handlePermission() {
    CommonDialog dialog = new CommonDialog(this);
    dialog.setConfirmListener(() -> {
      // The details screen opens for the package named in this URI.
      Uri packageURI = Uri.parse("package:com.belrebex.baasioc.zhenjiang");
      startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
    });
    dialog.setTitle(getString(R.string.trail_permission_des));
    dialog.setConfirmText("开启");
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private LatLng getCurrentLatLng() {
    return new LatLng(mCurrentPosition.getLatitude(), mCurrentPosition.getLongitude());
  }

  @Override
  public void onStart(AMapLocation loc) {
    mCurrentPosition = loc;

    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
        .fromResource(com.belrebex.hwm.R.drawable.map_mark_begin);
    mAMap.addMarker(new MarkerOptions().position(getCurrentLatLng()).icon(bitmapDescriptor).anchor(0.5f, 0.5f));

    txtStartTime.setText(TimeUtils.sHourMinutesFormat.format(new Date(loc.getTime())));
    txtStartAddress.setText(loc.getAddress());
  }

  @Override
  public void onChanged(List<AMapLocation> points) {
    List<LatLng> latLngs = Util.parseLatLngList(points);

    if (polyline != null) {
      polyline.remove();
    }
    initpolyline();
    mPolyoptions.addAll(latLngs);
    polyline = mAMap.addPolyline(mPolyoptions);

    mCurrentPosition = points.get(points.size() - 1);
    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(getCurrentLatLng()));
  }

  @Override
  public void onTimedAddress(TimedAddress address) {
    addTimedAddress(address);

    int count = mLlPositionContainer.getChildCount();
    if (count > 4) {
      if (count == 5) {
        setMaxHeight();
      }
      // Posted so the scroll runs after the new row is laid out.
      mSvPositionContainer.post(() -> mSvPositionContainer.fullScroll(ScrollView.FOCUS_DOWN));
    }

    mAMap.addMarker(new MarkerOptions()
            .position(new LatLng(address.getLat(), address.getLng()))
            .icon(BitmapDescriptorFactory
                .fromResource(com.belrebex.hwm.R.drawable.track_icon_flag)).anchor(0.5f, 0.5f))
        .setTitle(address.getAddr());
  }

  @Override
  public void showError(String error) {

  }

  /**
   * Inserts before the last child: with 2 children, the row goes in at index 1, so the fixed
   * footer stays at the end.
   */
  private void addTimedAddress(TimedAddress address) {
    View item = View.inflate(this, R.layout.item_trail_position, null);
    ((TextView) item.findViewById(R.id.txt_time)).setText(TimeUtils.getHourAndMin(address.getTime()));
    ((TextView) item.findViewById(R.id.txt_address)).setText(Util.getAddressDes(address.getAddr()));
    int position = mLlPositionContainer.getChildCount();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.item_position_height));
    mLlPositionContainer.addView(item, position - 1, lp);
  }

  /**
   * Caps the scroll view at a fixed height so that extra rows scroll instead of growing the panel.
   */
  private void setMaxHeight() {
    ViewGroup.LayoutParams lp = mSvPositionContainer.getLayoutParams();
    lp.height = getResources().getDimensionPixelSize(R.dimen.position_max_height);
    mSvPositionContainer.setLayoutParams(lp);
  }


  @Override
  public void onStopped() {
    if (mCommonDialog != null && mCommonDialog.isShowing()) {
      mCommonDialog.hide();
    }
    hideProgressDialog();
    TrailRecordActivity.startActivity(this);

    stopBind();

    Handlers.postDelayed(() -> {
      mAMap.clear();
      polyline = null;
      mOpenedContainer.setVisibility(View.GONE);
      mUnopenedContainer.setVisibility(View.VISIBLE);
      tvCountdown.setVisibility(View.GONE);
    }, 300);
  }

  @Override
  public void onTimeUpdate(int leftMinute) {
    Handlers.postMain(() -> showCountdown(leftMinute));
  }

  private void showCountdown(int leftMinute) {
    tvCountdown.setVisibility(View.VISIBLE);
    tvCountdown.setText(getString(R.string.trail_countdown, Util.getLeftTimeDes(leftMinute)));
  }

  /**
   * Like onDestroy, this unregisters the callback before unbinding.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (mService != null) {
      mService.unregister();
    }
    stopBind();
  }

  @Override
  public void drawTrail(TrailRecord record) {
    List<AMapLocation> points = record.getPathPoints();
    AMapLocation startPoint = record.getStartPoint();
    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
        .fromResource(com.belrebex.hwm.R.drawable.map_mark_begin);
    mAMap.addMarker(new MarkerOptions().position(
        new LatLng(startPoint.getLatitude(), startPoint.getLongitude()))
        .icon(bitmapDescriptor).anchor(0.5f, 0.5f)).setTitle(startPoint.getAddress());
    List<LatLng> latLngs = Util.parseLatLngList(points);
    mPolyoptions.addAll(latLngs);
    mAMap.addPolyline(mPolyoptions);

    LatLng[] latLngsToAdjust = Util.getBorderPoint(latLngs);
    // Equal border points give no span to fit, so the camera centres on the current location at
    // zoom 12 instead.
    if (!latLngsToAdjust[0].equals(latLngsToAdjust[1])) {
      Pair<Float, LatLng> latLngPair = mAMap.calculateZoomToSpanLevel(50, 50, 50, 50, latLngsToAdjust[0], latLngsToAdjust[1]);
      LatLng latLng = latLngPair.second;
      mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
      mAMap.moveCamera(CameraUpdateFactory.zoomTo(latLngPair.first));
    } else {
      locateCurrentPosition(12);
    }

    txtStartTime.setText(TimeUtils.sHourMinutesFormat.format(new Date(record.getStartTime())));
    txtStartAddress.setText(record.getStartPoint().getAddress());
    List<TimedAddress> contrailTags = record.getContrailTag();
    if (!CollectionsUtil.isEmpty(contrailTags)) {
      int count = 0;
      for (TimedAddress tag : contrailTags) {
        addTimedAddress(tag);
        count++;
        // Three tags plus the two fixed children make 5 views, the same threshold onTimedAddress
        // uses to cap the height.
        if (count == 3) {
          setMaxHeight();
        }
        mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(tag.getLat(), tag.getLng()))
                .icon(BitmapDescriptorFactory
                    .fromResource(com.belrebex.hwm.R.drawable.track_icon_flag)).anchor(0.5f, 0.5f))
            .setTitle(tag.getAddr());
      }

      if (mLlPositionContainer.getChildCount() > 4) {
        mSvPositionContainer.post(() -> mSvPositionContainer.fullScroll(ScrollView.FOCUS_DOWN));
      }
    }
    // Binding last registers this activity for live updates once the stored trail is on screen.
    startBind(null);
  }
}
