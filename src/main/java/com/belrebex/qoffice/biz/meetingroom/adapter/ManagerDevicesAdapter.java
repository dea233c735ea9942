/*
 * Shows a device list with a fixed header row at position 0 for adding a device and one row per
 * Device below it with edit and delete buttons. Each action goes through an input or confirm
 * dialog and then calls presenter.save with the org id, the shared list, a device, the adapter
 * position and an action code: 1 from add, 3 from edit, 2 from delete. The adapter itself never
 * changes the list.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.presenter.ManagerDevicesPresenter;
import com.belrebex.uban.R;

import java.util.List;

public class ManagerDevicesAdapter extends RecyclerView.Adapter {
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_RECORD = 1;

    /**
     * These fields are package-private so DeviceEditClickListener and DeviceDeleteClickListener in
     * this package can read them directly.
     */
    Activity mContext;
    List<Device> mList;
    long orgId;
    ManagerDevicesPresenter presenter;

    public ManagerDevicesAdapter(Activity mContext, long orgId, List<Device> list, ManagerDevicesPresenter presenter) {
        this.mContext = mContext;
        this.mList = list;
        this.orgId = orgId;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ITEM_HEADER:
                View view = inflater.inflate(R.layout.item_add_devices, parent, false);
                return new HeaderViewHolder(view);
            case ITEM_RECORD:
                View view1 = inflater.inflate(R.layout.item_devices_record, parent, false);
                return new NotAddViewHolder(view1);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions are shifted by one for the header. Example: with 3 devices the count is 4, and
        // position 2 binds mList.get(1).
        if (holder instanceof NotAddViewHolder) {
            ((NotAddViewHolder) holder).bindValue(mList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still gives a count of 1, so the header stays visible and adding a
        // device is always possible.
        return CollectionsUtil.isEmpty(mList) ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_HEADER : ITEM_RECORD;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.add_layout)
        LinearLayout addLayout;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            addLayout.setOnClickListener(v -> ShowDialogUtil.showInputDialog(getAdapter().mContext, getAdapter().mContext.getString(R.string.meet_add_new_device), null, getAdapter().mContext.getString(R.string.meet_new_device_hint), getAdapter
                    ().mContext.getString(R.string.meet_new_device_hint), 16, s -> {
                // getAdapterPosition here is the header's own position, 0 while it is attached.
                getAdapter().presenter.save(getAdapter().orgId, getAdapter().mList, new Device(s), getAdapterPosition(), 1);
            }));
        }

        private ManagerDevicesAdapter getAdapter() {
            return ManagerDevicesAdapter.this;
        }
    }

    class NotAddViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(com.belrebex.hwm.R.id.line_view)
        View lineView;

        private NotAddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached once per holder and read the row's Device from the itemView
            // tag at click time, so they follow recycling without being reset.
            editTv.setOnClickListener(new DeviceEditClickListener(this, ManagerDevicesAdapter.this, itemView));

            deleteTv.setOnClickListener(new DeviceDeleteClickListener(this, ManagerDevicesAdapter.this, itemView));

        }

        private void bindValue(Device device) {
            // The edit and delete listeners read the device from this tag.
            itemView.setTag(device);
            nameTv.setText(device.getName());
            // Hides the divider on the last row. Example: 3 devices give a count of 4, so the row
            // at position 3 has no line.
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
