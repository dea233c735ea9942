/*
 * Shows the account's guard devices in a list, marking the row whose IMEI matches this phone as
 * current and giving every other row a delete button. Each delete click opens a confirmation
 * dialog. Confirming asks the login manager to delete that IMEI, and only on success is the entry
 * removed and the list redrawn. The adapter keeps the caller's list by reference, so that removal
 * also changes the caller's list.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;

public class CommonlyDevicesAdapter extends BaseAdapter {
    private Context                context;
    private ArrayList<GuardDevice> deviceList;
    private String                 currentImei;

    public CommonlyDevicesAdapter(Context context, ArrayList<GuardDevice> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
        // The phone's IMEI is read once here, and every row is compared against this value.
        currentImei = CommonUtils.getImei(context);
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the device, so callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_guard_devices, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up again on every bind, even for a reused holder, so the holder
        // only avoids allocating a new object.
        viewHolder.delete = (TextView) convertView.findViewById(R.id.delete_device);
        viewHolder.currentDevice = (TextView) convertView.findViewById(R.id.signal_of_devices);
        viewHolder.deviceModel = (TextView) convertView.findViewById(R.id.device_model);
        viewHolder.lastLoginTime = (TextView) convertView.findViewById(R.id.lastest_time_login);
        // The device's IMEI must be non-null, since equals is called on it rather than on
        // currentImei.
        if (deviceList.get(position).getImei().equals(currentImei)) {
            viewHolder.currentDevice.setVisibility(View.VISIBLE);
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.currentDevice.setVisibility(View.GONE);
            viewHolder.delete.setVisibility(View.VISIBLE);
            final GuardDevice device = deviceList.get(position);
            // A new listener replaces whatever a recycled row had, so the dialog always targets
            // the device bound at this position.
            viewHolder.delete.setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {

                        @Override
                        public void onConfirm() {
                            // The device is captured at bind time, so the same device is removed
                            // even if the list shifts before the server answers.
                            ServiceManager.getInstance().getLoginManager().deleteGuardDevice(device.getImei(), new DefaultCallback<Void>(context) {
                                @Override
                                public void onDataSuccess(Void aVoid) {
                                    // The device is removed by object equality only after the
                                    // server confirms. A failure goes to DefaultCallback's default
                                    // handling, and the row stays.
                                    deviceList.remove(device);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onProgress(Object data, int progress) {

                                }

                                @Override
                                public void onException(int errorCode, String errorMsg) {
                                    super.onException(errorCode, errorMsg);
                                }
                            });
                        }
                    });
                    // The dialog has an empty title and uses an inflated text view holding the
                    // confirmation question as its body.
                    commonDialog.setTitle("");
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_text_view, null);
                    textView.setText(context.getString(R.string.setting_commonly_devices_ensure_delete));
                    commonDialog.setView(textView);
                    commonDialog.show();
                }
            });
        }
        viewHolder.deviceModel.setText(deviceList.get(position).getModel());
        // The stored time is in seconds and the formatter takes milliseconds; for example, 60
        // becomes 60000. The L suffix keeps the product in long arithmetic.
        viewHolder.lastLoginTime.setText(TimeUtils.formatToMinute(deviceList.get(position).getLastLoginTime() * 1000L));
        // The last row hides its divider, and INVISIBLE keeps its space. The else branch is needed
        // because a recycled view may arrive with the divider hidden.
        if (position == getCount() - 1) {
            convertView.findViewById(R.id.split_line).setVisibility(View.INVISIBLE);
        } else {
            convertView.findViewById(R.id.split_line).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the four text views of one row; it is stored as the row view's tag.
     */
    class ViewHolder {
        TextView deviceModel;
        TextView lastLoginTime;
        TextView currentDevice;
        TextView delete;
    }
}
