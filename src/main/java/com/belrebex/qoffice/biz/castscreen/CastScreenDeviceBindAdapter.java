/*
 * Lists bound cast-screen devices by name, drawing a divider under every row except the last.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.content.Context;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.uban.R;

import java.util.List;

public class CastScreenDeviceBindAdapter extends CommonAdapter<DeviceInfo> {
	public CastScreenDeviceBindAdapter(Context context, List<DeviceInfo> deviceList) {
		super(context, R.layout.item_cast_screen_device_bind, deviceList);
	}

	@Override
	protected void convert(ViewHolder holder, DeviceInfo deviceInfo) {
		holder.setText(R.id.tv_device_name_cast_device_bind, deviceInfo.getName());
		// Compares the row position with the last index. With three devices, position 2 equals 3 -
		// 1, so its line is hidden. The else branch shows the line again because rows are reused.
		if (holder.getAdapterPosition() == mDatas.size() - 1) {
			holder.setVisible(R.id.line_device_name_cast_device_bind, false);
		} else {
			holder.setVisible(R.id.line_device_name_cast_device_bind, true);
		}
	}
}
