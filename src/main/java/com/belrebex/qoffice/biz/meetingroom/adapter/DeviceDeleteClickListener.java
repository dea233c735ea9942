/*
 * Handles the delete button on a device row of ManagerDevicesAdapter. After a confirmation dialog,
 * it passes the row's tagged Device, its adapter position and action code 2 to the adapter's
 * presenter.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.uban.R;

class DeviceDeleteClickListener extends DebouncingOnClickListener {
  DeviceDeleteClickListener(ManagerDevicesAdapter.NotAddViewHolder holder, ManagerDevicesAdapter adapter,
      View itemView) {
    super();
    this.holder = holder;
    this.adapter = adapter;
    this.itemView = itemView;
  }

  final ManagerDevicesAdapter.NotAddViewHolder holder;

  final ManagerDevicesAdapter adapter;

  final View itemView;

  @Override
  public void doClick(View v) {
    // The device and position are read inside the confirm callback, so they describe the row as
    // bound when the user confirms, not when the button was tapped.
    ShowDialogUtil.showDialog(adapter.mContext, adapter.mContext.getString(R.string.meet_device_delete_confirm), () -> {
      Device device = (Device) itemView.getTag();
      adapter.presenter.save(adapter.orgId, adapter.mList, device, holder.getAdapterPosition(), 2);
    });
  }
}
