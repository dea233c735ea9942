/*
 * Shows and edits the device list of one organisation. The activity and its adapter share the same
 * mList instance. Results come back from the presenter through onGetSuccess for the whole list and
 * onSaveSuccess for single changes. mList is then changed in place and the adapter is told only
 * which rows changed.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.ManagerDevicesAdapter;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.presenter.ManagerDevicesPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.ManagerDevicesView;

import java.util.ArrayList;
import java.util.List;

public class ManagerDevicesActivity extends SwipeBackActivity<ManagerDevicesPresenter>
        implements ManagerDevicesView {
    /**
     * Operation codes passed back to onSaveSuccess; any other value is ignored there.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_EDIT = 3;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ManagerDevicesAdapter adapter;
    private List<Device> mList = new ArrayList<>();

    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, ManagerDevicesActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    public ManagerDevicesPresenter createPresenter() {
        return new ManagerDevicesPresenter();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_room_devices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        long orgId = getIntent()
                .getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        adapter = new ManagerDevicesAdapter(this, orgId, mList, getPresenter());
        recyclerView.setAdapter(adapter);

        // The request is sent only after adapter is assigned, because the success callback calls
        // adapter.notifyDataSetChanged.
        getPresenter().getData(orgId);

    }

    @Override
    public void onGetSuccess(List<Device> list) {
        // A null or empty result leaves mList empty, which clears any earlier rows.
        mList.clear();
        if (CollectionsUtil.isNotEmpty(list)) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess(int type, int position, Device device) {
        // adapter positions are offset by one from list indices
        if (type == TYPE_ADD) {
            // The new device goes to list index 0, and the whole list is refreshed.
            mList.add(0, device);
            adapter.notifyDataSetChanged();
        } else if (type == TYPE_DELETE) {
            // For example, adapter position 3 removes mList index 2 and animates the removal of
            // row 3; position must be at least 1.
            mList.remove(position - 1);
            adapter.notifyItemRemoved(position);
        } else if (type == TYPE_EDIT) {
            // Only the name is copied onto the existing Device; its other fields stay as they
            // were.
            mList.get(position - 1)
                    .setName(device.getName());
            adapter.notifyItemChanged(position);
        }
    }
}
