/*
 * Creates or edits a meeting room from a form of name, location, seat count, description, device
 * tags and an approval switch, then reports the saved room on the event bus. One of three static
 * starters sets the org id, mode and admin flag, and onCreate reads them, loads the org's devices
 * into the tag view and, in edit mode, fills the form from the passed RoomVo. The roomVo field is
 * shared by the approval switch, the device callback and crete(), which hands it to the presenter.
 * The presenter answers through the MView callbacks, which post an EventRoom and close the screen.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.MeetingRoomDeviceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.AddRoomContract;
import com.belrebex.qoffice.biz.meetingroom.presenter.AddRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.source.net.RoomApiWrapper;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddRoomActivity extends SwipeBackActivity implements AddRoomContract.MView {

    @BindView(R.id.name_et)
    EditTextLine nameEt;//名称
    @BindView(R.id.location_et)
    EditTextLine locationEt;//位置
    @BindView(R.id.seat_et)
    EditTextLine seatEt;//座位数
    @BindView(R.id.remark_et)
    LimitEditText remarkEt;//描述
    @BindView(R.id.device_list)
    FlowLayoutTagView deviceList;//设备
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    /**
     * Org whose devices are loaded and whose presenter saves the room; -1 when the intent carries
     * none.
     */
    private long orgId;
    private boolean isEdit = false;
    private RoomVo roomVo;
    private AddRoomPresenter presenter;
    @BindView(R.id.approval_tip_tv)
    TextView approvalTipTv;
    @BindView(com.belrebex.hwm.R.id.switch_btn)
    SwitchButton switchBtn;
    /**
     * Read from the intent and passed on only with the add result event.
     */
    boolean setAdmin = false;

    /**
     * Records a click event and starts for a result, so the caller's onActivityResult sees
     * RESULT_OK after a successful add.
     */
    public static void startActivity(Activity activity, long orgId, boolean setAdmin, int requestCode) {
        DataClick.onEvent(EventConstant.meetingroom_list_add_click);
        Intent intent = new Intent(activity, AddRoomActivity.class);
        intent.putExtra("setAdmin", setAdmin);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Unlike the first starter, this one records no click event and asks for no result.
     */
    public static void startActivity(Context context, long orgId, int code, boolean setAdmin) {
        Intent intent = new Intent(context, AddRoomActivity.class);
        intent.putExtra("setAdmin", setAdmin);
        intent.putExtra("finishCode", code);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }
    /**
     * Passes the room as a Serializable extra read back under the "RoomVo" key; isEdit true
     * switches the title, the form filling and the presenter call.
     */
    public static void startActivityForEdit(Activity activity, long orgId, RoomVo roomVo, int requestCode) {
        DataClick.onEvent(EventConstant.meetingroom_list_modify_click);
        Intent intent = new Intent(activity, AddRoomActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("RoomVo", roomVo);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_room);
        ButterKnife.bind(this);
        orgId = getIntent().getLongExtra("orgId", -1);
        presenter = new AddRoomPresenter(this,orgId);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        setAdmin = getIntent().getBooleanExtra("setAdmin", false);
        seatEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // A fresh RoomVo serves add mode; edit mode swaps in the intent's copy further down, and
        // the switch listener and device callback use whichever object the field holds when they
        // run.
        roomVo = new RoomVo();
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight into roomVo, so crete() never reads the switch; the tip shows
                // only while approval is on.
                roomVo.setIfNeedApprove(isChecked);
                if (isChecked){
                    approvalTipTv.setVisibility(View.VISIBLE);
                }else{
                    approvalTipTv.setVisibility(View.GONE);
                }
            }
        });

        // Each server device becomes a Device with id and name for the tag view; a null or empty
        // list leaves the view with no tags.
        mCompositeSubscription.add(RoomApiWrapper.getInstance().getMeetingRoomDeviceListByClient(orgId).compose(TransformUtils.schedule()).subscribe(list -> {
            List<Device> devices = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(list)) {
                for (MeetingRoomDeviceInfo item : list) {
                    devices.add(new Device(item.getId(), item.getName()));
                }
            }
            deviceList.setData(devices);
            // In edit mode the room's current devices are rebuilt as Device objects from the same
            // id and name and marked as selected.
            if (isEdit) {
                List< MeetingRoomDeviceVo> roomDeviceInfos = roomVo.getRoomDeviceInfos();
                if (CollectionsUtil.isNotEmpty(roomDeviceInfos)) {
                    List<Device> data = new ArrayList<>();
                    for (MeetingRoomDeviceVo item:roomDeviceInfos){
                        data.add(new Device(item.getId(),item.getName()));
                    }
                    deviceList.setSelectMap(data);
                }
            }
        }));


        if (isEdit) {
            title.setText(R.string.meeting_room_edit);
            // Replaces the fresh RoomVo, so crete() writes the form onto the passed room and its
            // other fields stay as they came.
            roomVo = (RoomVo) getIntent().getSerializableExtra("RoomVo");
            initEditView(roomVo);
        }

    }

    private void initEditView(RoomVo roomVo) {
        if (!TextUtils.isEmpty(roomVo.getName())) {
            nameEt.getEditText().setText(roomVo.getName());
            nameEt.getEditText().setSelection(roomVo.getName().length());
        }
        locationEt.getEditText().setText(roomVo.getLocation());
        // A stored count of 0 shows as an empty field, which crete() turns back into 0; a count of
        // 12 shows as "12".
        seatEt.getEditText().setText(roomVo.getHoldCounts() == 0 ? "" : String.valueOf(roomVo.getHoldCounts()));
        remarkEt.setContent(TextUtils.isEmpty(roomVo.getRemark()) ? "" : roomVo.getRemark());
        remarkEt.setTolongHint(R.string.meeting_room_remark_to_long);
        switchBtn.setChecked(roomVo.isIfNeedApprove());
    }


    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * The binding class wires both ids to this one method, which tells them apart by view id.
     */
    @OnClick({com.belrebex.hwm.R.id.back, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                crete();
                break;
        }
    }

    /**
     * Validates the form, copies it onto roomVo and calls the presenter; an empty name or a too
     * long description returns without saving.
     */
    private void crete() {
        String nameStr = nameEt.getText(true);
        if (TextUtils.isEmpty(nameStr)) {
            return;
        }
        String locationStr = locationEt.getText(false);
        String seatStr = seatEt.getText(false);
        String remarkStr = remarkEt.getContent();
        if (remarkEt.isToLong(true)) {
            return;
        }
        roomVo.setName(nameStr);
        roomVo.setLocation(locationStr);
        roomVo.setRemark(remarkStr);
        if (TextUtils.isEmpty(seatStr)) {
            roomVo.setHoldCounts(0);
        } else {
            // The field accepts numbers only, but Integer.valueOf still throws on a value beyond
            // int range; such a value stops the save silently.
            try {
                roomVo.setHoldCounts(Integer.valueOf(seatStr));
            } catch (NumberFormatException e) {
                return;
            }
        }
        // The devices selected in the tag view are taken here, and they replace the room's whole
        // device list.
        List<Device> selectDevices = deviceList.getData();
        ArrayList< MeetingRoomDeviceVo> roomDeviceInfos = new ArrayList<>();
        for ( Device device:selectDevices) {
            MeetingRoomDeviceVo vo = new MeetingRoomDeviceVo();
            vo.setId(device.getId());
            vo.setName(device.getName());
            roomDeviceInfos.add(vo);
        }
        roomVo.setRoomDeviceInfos(roomDeviceInfos);

        // Admin rights are checked against the account's current org id, not the orgId extra; a
        // non-admin goes to presenter.setAdmin in either mode, and only admins reach editRoom or
        // addRoom, chosen by isEdit.
        if (!AccountManager.getInstance().isRoomAdmin(AccountManager.getInstance().getCurrentOrgId(),AccountManager.getInstance().getUserId())){
            presenter.setAdmin(roomVo);
        }else if (isEdit) {
            presenter.editRoom(roomVo);
        } else {
            presenter.addRoom(roomVo);
        }

    }

    /**
     * Builds five Device objects from fixed names only, without the ids the server list supplies.
     */
    private List<Device> getDevices(){
        List<Device> devices = new ArrayList<>();
        devices.add(new Device("投影仪"));
        devices.add(new Device("话筒"));
        devices.add(new Device("白板"));
        devices.add(new Device("激光笔"));
        devices.add(new Device("转接头"));
        return devices;
    }

    @Override
    public void onEditRoomt(RoomVo bean) {
        //操作结果
        EventRoom eventRoom = new EventRoom();
        // Edit results are posted with type 1, carry no setAdmin flag and set no result code.
        eventRoom.type = 1;
        eventRoom.roomVo = bean;
        EventBus.getDefault().post(eventRoom);
        finish();
    }

    @Override
    public void onAddRoomt(RoomVo bean) {
        //操作结果
        EventRoom eventRoom = new EventRoom();
        // Add results use type 3, pass on setAdmin and set RESULT_OK before closing.
        eventRoom.type = 3;
        eventRoom.roomVo = bean;
        eventRoom.setAdmin = setAdmin;
        EventBus.getDefault().post(eventRoom);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        toast(msg);
    }
}
