/*
 * Lists cast-screen devices for picking one, marking the row whose id equals selectUid and hiding
 * the divider on the last row. Tapping a row makes it the selection and rebinds the list so the
 * mark moves. It then reports the device through the optional SelectDeviceCallBack.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.uban.R;

import java.util.List;

public class CastScreenDeviceSelectAdapter extends CommonAdapter<DeviceInfo> {

    private SelectDeviceCallBack selectDeviceCallBack;
    private String selectUid;

    interface SelectDeviceCallBack {
        void onBack(DeviceInfo deviceInfo);
    }

    public void setSelectDeviceCallBack(SelectDeviceCallBack selectDeviceCallBack) {
        this.selectDeviceCallBack = selectDeviceCallBack;
    }

    public void setSelectUid(String selectUid) {
        this.selectUid = selectUid == null ? "" : selectUid;
    }

    public CastScreenDeviceSelectAdapter(Context context, List<DeviceInfo> datas) {
        super(context, R.layout.view_select_device_list_cast_screen_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DeviceInfo deviceInfo) {
        holder.setText(R.id.tv_select_device_cast_screen, deviceInfo.getName());
        // TextUtils.equals compares strings by content, so the mark follows the id rather than the
        // object, and every row sharing that id is marked.
        if (TextUtils.equals(selectUid, deviceInfo.getId())) {
            holder.setVisible(R.id.iv_select_device_cast_screen, true);
        } else {
            holder.setVisible(R.id.iv_select_device_cast_screen, false);
        }
        holder.setOnClickListener(R.id.root_select_device_cast_screen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUid = deviceInfo.getId();
                // Rebinding every visible row clears the previous selection's mark as well as
                // setting the tapped one.
                notifyDataSetChanged();
                if (null != selectDeviceCallBack) {
                    selectDeviceCallBack.onBack(deviceInfo);
                }
            }
        });

        // Position size - 1 hides the divider and every other position shows it, so reused rows
        // are reset.
        if (holder.getAdapterPosition() == mDatas.size() - 1) {
            holder.setVisible(R.id.line_select_device_cast_screen, false);
        } else {
            holder.setVisible(R.id.line_select_device_cast_screen, true);
        }

    }


}
