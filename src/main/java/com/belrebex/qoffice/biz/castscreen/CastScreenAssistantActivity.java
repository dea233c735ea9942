/*
 * Shows the cast-screen assistant settings: a switch whose state is stored under
 * "switch_cast_screen_is_open", a panel shown only while the switch is on, and a list of online
 * devices. initView restores the switch and builds the adapter over deviceList. initData then
 * fetches devices from CastScreenApi and appends them to that list. Turning the switch off also
 * drops the stored cast data and stops the sensor helper. A click on the area-device entry opens
 * the manage screen in device-manage mode.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.SensorManagerHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.castscreen.data.CastScreenApi;
import com.belrebex.uban.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CastScreenAssistantActivity extends SwipeBackActivity {
	@BindView(R.id.recycler_cast_screen_assistant_device)
	RecyclerView recyclerView;
	@BindView(R.id.ll_cast_screen)
	View castScreenView;
	@BindView(R.id.switch_btn_cast_screen)
	SwitchButton switchButton;

	private List<DeviceInfo> deviceList = new ArrayList<>();
	CastScreenDeviceBindAdapter adapter;

	@Override
	public int provideLayout() {
		return R.layout.activity_cast_screen_assistant;
	}


	public static void start(Context context) {
		context.startActivity(new Intent(context, CastScreenAssistantActivity.class));
	}

	/**
	 * The NEW_TASK flag is added here, as on the area-device screen.
	 */
	public static void startActivity() {
		Intent intent = new Intent(YbApplication.getInstance(), CastScreenAssistantActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		YbApplication.getInstance().startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs first so the adapter exists before the device callback calls
		// notifyDataSetChanged on it.
		initView();
		initData();
	}

	private void initData() {
		// The request runs on the io scheduler and delivers on the main thread, where the adapter
		// may be touched. The subscription is kept in the base activity's mCompositeSubscription.
		mCompositeSubscription.add(CastScreenApi.getInstance().getOnLineDevices()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(devices -> {
					deviceList.addAll(devices);
					adapter.notifyDataSetChanged();
				}, throwable -> {
				}));

	}


	private void initView() {
		boolean isOpen = SharePrefsManager.getInstance().getBoolean("switch_cast_screen_is_open");
		switchButton.setChecked(isOpen);
		setCastScreenView(isOpen);
		// The listener is attached after setChecked, so restoring the saved state does not call
		// it. setCastScreenView was already called directly above for the restored value.
		switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
			setCastScreenView(isChecked);
		});
		adapter = new CastScreenDeviceBindAdapter(this, deviceList);
		recyclerView.setAdapter(adapter);
	}

	private void setCastScreenView(boolean isOpen) {
		castScreenView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
		SharePrefsManager.getInstance().putBoolean("switch_cast_screen_is_open", isOpen);
		if (!isOpen) {
			SharePrefsManager.getInstance().remove("cast_screen_devices");
			SharePrefsManager.getInstance().remove("cast_screen_res");
			SensorManagerHelper.getInstance().stop();
		}
	}

	@OnClick({R.id.cast_screen_assistant_area_device_manage})
	public void onClickAreaDeviceManage() {
		CastScreenAreaDeviceManageActivity.startActivity(CastScreenAreaDeviceManageActivity.FROM_TYPE_DEVICES_MANAGE);
	}
}
