/*
 * Handles the edit button on a device row: it opens an input dialog prefilled with the row's
 * current device name and sends the entered text to the presenter with action code 3.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.uban.R;

class DeviceEditClickListener extends DebouncingOnClickListener {
  DeviceEditClickListener(ManagerDevicesAdapter.NotAddViewHolder holder, ManagerDevicesAdapter adapter,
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
    // The tagged device only supplies the prefill text. The save call receives a new Device built
    // from the input plus the row position, not this object.
    Device device = (Device) itemView.getTag();

    ShowDialogUtil.showInputDialog(adapter.mContext, adapter.mContext.getString(R.string.meet_edit_new_device), device.getName(), adapter.mContext.getString(R.string.meet_new_device_hint), adapter.mContext
        .getString(R.string.meet_new_device_hint), 16, s -> {
      adapter.presenter.save(adapter.orgId, adapter.mList, new Device(s), holder.getAdapterPosition(), 3);
    });
  }
}
