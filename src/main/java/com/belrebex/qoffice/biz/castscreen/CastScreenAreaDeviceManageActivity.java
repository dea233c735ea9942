/*
 * Hosts a CastScreenView for managing cast-screen devices. The screen is opened from the cast
 * page, from the device-manage settings or by a shake, and the source arrives as the "fromType"
 * extra. onCreate reads that extra and changes the view only for device-manage mode, then asks the
 * view to load its data. The view saves the online devices whenever state is saved and, in
 * device-manage mode, also when it reports it has finished.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.uban.R;

public class CastScreenAreaDeviceManageActivity extends SwipeBackActivity {


    public static final int FROM_TYPE_CAST_SCREEN_PAGE = 0;

    public static final int FROM_TYPE_DEVICES_MANAGE = 1;

    public static final int FROM_TYPE_SENSOR_TRIGGER = 2;

    @BindView(R.id.cast_screen_view)
    CastScreenView castScreenView;

    private int fromType = FROM_TYPE_CAST_SCREEN_PAGE;

    /**
     * Launches through the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required or Android refuses the launch.
     */
    public static void startActivity(int from) {
        Intent intent = new Intent(YbApplication.getInstance(), CastScreenAreaDeviceManageActivity.class);
        intent.putExtra("fromType", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YbApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        // An intent without the extra behaves as the cast-page mode.
        fromType = getIntent().getIntExtra("fromType", FROM_TYPE_CAST_SCREEN_PAGE);
        initView();
        initData();
    }

    private void initView() {
        if (fromType == FROM_TYPE_DEVICES_MANAGE) {
            setDeviceManageView();
        }
    }

    private void setDeviceManageView() {
        // Device-manage mode hides the move view and saves the online devices when the view
        // signals it is done.
        castScreenView.hideMoveView();
        castScreenView.setOnCastScreenViewListener(new CastScreenView.OnCastScreenViewListener() {
            @Override
            public void onFinish() {
                castScreenView.saveOnlineDevice();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        castScreenView.saveOnlineDevice();
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.hwm.R.color.c_25282D);
    }

    private void initData() {
        castScreenView.requestData();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_cast_screen_area_device_manage;
    }

}
