/*
 * Shows the signed-in user's name in a header and puts a map marker where that user's latest track
 * last was. The record comes from TrailManagerImpl on a background subscription, and the result
 * lands on the main thread to fill the time, the online count and the marker. Tapping the header
 * shows or hides the user row. The map view's lifecycle calls are forwarded from the activity's
 * own lifecycle methods.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.uban.R;

/**
 * The member map: the user in the header and where their latest track last was; the header
 * opens and closes the user row.
 */
public class TrailMembersActivity extends SwipeBackActivity {

    /**
     * The map keeps its own lifecycle, so each activity callback below hands its event on to this
     * view.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.aiv_header)
    AvatarImageView mAivHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_online_count)
    TextView mTvOnlineCount;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TrailMembersActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_trail_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Must run before the map is used, and must get the saved state so the map can restore
        // itself.
        mMapView.onCreate(savedInstanceState);
        mTvName.setText(AccountManager.getInstance().getName());
        // The subscription goes into mCompositeSubscription, so the base activity can cancel it
        // together with the rest and a late result is dropped instead of touching a dead screen.
        mCompositeSubscription.add(TrailManagerImpl.getInstance().getLatestRecord()
                .compose(TransformUtils.schedule())
                .subscribe(record -> {
                    // A running track has a current point, and a finished one only has its end
                    // point, so the current point wins when both are set.
                    AMapLocation point = record.getCurrentPoint() != null ? record.getCurrentPoint() : record.getEndPoint();
                    // An end time of 0 means the track has not ended yet, so the user counts as
                    // the one member online ("1"); any finished track shows "0".
                    mTvOnlineCount.setText(record.getEndTime() == 0 ? "1" : "0");
                    // With no point at all, the count stays set, but the time and the marker are
                    // left empty.
                    if (point == null) {
                        return;
                    }
                    mTvTime.setText(TimeUtils.formatToSecond(point.getTime()));
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                    mMapView.getMap().addMarker(new MarkerOptions().position(latLng));
                    // Zoom level 16 on the marker, so the area around the last position fills the
                    // screen.
                    mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }, throwable -> {
                    // A failed load is reported through the shared error handler; the map then
                    // stays without a marker.
                    ErrorCodeUtil.handleCommon(throwable, this);
                }));
    }

    @OnClick(R.id.rl_header)
    void goOnlineList(View view) {
        // Each tap flips the row between VISIBLE and GONE; GONE also frees its space in the
        // layout.
        mRlUser.setVisibility(mRlUser.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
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
    }
}
