/*
 * Screen for choosing the video background and, with the front camera, turning mirroring of the
 * local preview on or off. The framework hooks set it up: initView binds the views and click
 * listeners, setPresenter creates the presenter, and initData places the SDK's local preview and
 * wires the adapter and mirror switch. initData builds the adapter with the presenter, so
 * setPresenter must run before it. The presenter holds the background list and applies choices;
 * the adapter calls back through setVirtualBackground, onShowPicture and isShowDeleteButton. A
 * custom picture comes from the system album after a storage permission check, is validated in
 * onActivityResult and is added as a new item.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.google.gson.Gson;
import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLGrantResult;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.clpermission.CLPermissionRequestListener;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.adapter.VirtualBackgroundAdapter;
import com.huawei.hwmconf.presentation.eventbus.ImagePickerState;
import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.presenter.VirtualBackgroundPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.VideoMirrorUtil;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.VirtualBackgroundView;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=virtualbg")
public class VirtualBackgroundActivity extends InMeetingBaseActivity implements
        View.OnClickListener, VirtualBackgroundAdapter.VirtualListener, VirtualBackgroundView {
    static final String TAG = VirtualBackgroundActivity.class.getSimpleName();

    private ImageView mBackAndSaveImage;

    private RecyclerView mVirtualBgRV;

    private Switch mMirrorSwitch;

    private FrameLayout mLocalViewFL;

    private Button mDeleteBtn;

    private Button mCompleteBtn;

    private RelativeLayout mMirrorContainer;

    private View mDivideLine;

    private VirtualBackgroundAdapter mVirtualBdAdapter;

    private VirtualBackgroundPresenter mVirtualBdPresenter;

    /**
     * True only while the listener is flipping the switch back after a failed SDK call; all other
     * code leaves it false.
     */
    private boolean mIsRevertingMirror = false;

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_virtual_background;
    }

    @Override
    public void initView() {
        mLocalViewFL = findViewById(R.id.hwmconf_virtual_video_local_view);
        mBackAndSaveImage = findViewById(R.id.hwmconf_virtual_back);
        mVirtualBgRV = findViewById(R.id.hwmconf_virtual_recycle_view);
        mMirrorSwitch = findViewById(R.id.hwmconf_virtual_mirror_switch);
        mMirrorContainer = findViewById(R.id.hwmconf_virtual_mirror_container);
        mDivideLine = findViewById(R.id.hwmconf_divide_line);
        // The mirror row and its divider are shown only when the camera in use is the front one,
        // and this check is made only here, at view setup.
        if (NativeSDK.getDeviceMgrApi().getUsingCameraPosition() == CameraPosition.CAMERA_POSITION_FRONT) {
            mMirrorContainer.setVisibility(View.VISIBLE);
            mDivideLine.setVisibility(View.VISIBLE);
        } else {
            mMirrorContainer.setVisibility(View.GONE);
            mDivideLine.setVisibility(View.GONE);
        }
        mDeleteBtn = findViewById(R.id.hwmconf_virtual_delete);
        mCompleteBtn = findViewById(R.id.hwmconf_virtual_complete);
        // Lays the thumbnails out as a horizontal strip; up to 20 off-screen item views stay
        // cached so scrolling back does not rebind them.
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(getActivity());
        customLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (null != mVirtualBgRV) {
            mVirtualBgRV.setLayoutManager(customLayoutManager);
            mVirtualBgRV.setHasFixedSize(true);
            mVirtualBgRV.setItemViewCacheSize(20);
        }
        mBackAndSaveImage.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mCompleteBtn.setOnClickListener(this);
    }

    @Override
    public void setPresenter() {
        mVirtualBdPresenter = new VirtualBackgroundPresenter(this);
    }

    @Override
    public void initData() {
        initPreferenceDate();
        initViewToContain();
        // The adapter gets the presenter for its data and this activity as its VirtualListener for
        // clicks.
        mVirtualBdAdapter = new VirtualBackgroundAdapter(mVirtualBdPresenter, this);
        if (null != mVirtualBgRV) {
            mVirtualBgRV.setAdapter(mVirtualBdAdapter);
        }
        if (mMirrorSwitch != null) {
            // apply the mirror setting and save it; revert the switch if the SDK call fails
            mMirrorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView == null || mIsRevertingMirror) {
                    return;
                }
                SDKERR ret = VideoMirrorUtil.controlCameraMirrorType(isChecked);
                if (ret == SDKERR.SDKERR_SUCCESS) {
                    PreferenceUtils.save("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", isChecked, this);
                } else {
                    // Flipping the switch back fires this listener again with the old value, which
                    // returns at once while the revert is in progress.
                    mIsRevertingMirror = true;
                    mMirrorSwitch.setChecked(!isChecked);
                    mIsRevertingMirror = false;
                }
                // Runs for every user flip, failed ones included, with the requested value; the
                // revert's own event returns early above, so it is never tracked twice.
                videoMirrorTrack(isChecked);
            });
        }
    }

    @Override
    protected void onResume() {
        //更新自定义背景
        super.onResume();
        // The saved background is kept only if its image still passes checkImage; otherwise the
        // selection falls back to index 0 and the background is reset. checkBackgrounds runs
        // before the index lookup and the list read.
        if (null != mVirtualBdPresenter) {
            VirtualBackgroundItem status = mVirtualBdPresenter.getVirtualStatus();
            status = mVirtualBdPresenter.checkImage(status) ? status : null;
            mVirtualBdPresenter.checkBackgrounds();
            mVirtualBdAdapter.setClickIndex(status == null ? 0 : mVirtualBdPresenter.getIndex(status));
            updateVirtualBackgroundItems(mVirtualBdPresenter.getBackgrounds());
            if (status != null) {
                mVirtualBdPresenter.setVirtualBackground(status);
            } else {
                mVirtualBdPresenter.resetVirtualBackground();
            }
            // With no saved value, mirroring defaults to on. Setting the switch fires the listener
            // only when its state changes. For example, saved false with the switch checked makes
            // the listener call the SDK a second time, save false again and send a tracking event.
            boolean isMirrored = PreferenceUtils.read("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true, this);
            VideoMirrorUtil.controlCameraMirrorType(isMirrored);
            if (mMirrorSwitch != null) {
                mMirrorSwitch.setChecked(isMirrored);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back and Complete both just leave through onBackPressed; no separate save happens here.
        if (v.getId() == R.id.hwmconf_virtual_back || v.getId() == R.id.hwmconf_virtual_complete) {
            onBackPressed();
        } else if (v.getId() == R.id.hwmconf_virtual_delete) {
            // The dialog names the adapter's chosen delete item, and removal runs only when the
            // confirm action is pressed.
            if (null == mVirtualBdAdapter) {
                return;
            }
            showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_virtual_del_virtual_bg,
                    mVirtualBdAdapter.getChooseDeleteItem().getName()), Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, buttonAction) -> {
                        removeVirtualBackgroundItem();
                        dialog.dismiss();
                    });
        }
    }

    @Override
    public void onShowPicture() {
        getCustomPicture();
    }

    @Override
    public void isShowDeleteButton(boolean show) {
        // Posted to the UI thread so any caller may use it; INVISIBLE keeps the button's space in
        // the layout.
        runOnUiThread(() -> {
            mDeleteBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void setVirtualBackground(int index) {
        HCLog.i(TAG, "on user click setVirtualBackground, index :" + index);
        // The index comes from the adapter and is used directly in get, with no range check here.
        if (mVirtualBdPresenter == null || mVirtualBdPresenter.getBackgrounds() == null) {
            return;
        }
        // The item is read before checkBackgrounds runs, so it is taken from the list as it was
        // before that call.
        VirtualBackgroundItem item = mVirtualBdPresenter.getBackgrounds().get(index);
        List<VirtualBackgroundItem> items = mVirtualBdPresenter.checkBackgrounds();


        // A failed image check moves the highlight to the first item, hides Delete and resets the
        // background. If the description is empty, the method returns before the list update at
        // its end.
        if (!mVirtualBdPresenter.checkImage(item)) {
            mVirtualBdAdapter.setClickIndex(0);
            isShowDeleteButton(false);
            mVirtualBdPresenter.resetVirtualBackground();
            String des = VirtualBackgroundUtils.getDescriptionFromResult(ImageCheckResult.RESULT_IMAGE_DELETED);

            if (TextUtils.isEmpty(des)) {
                return;
            }
            showMassage(des);
        } else {
            mVirtualBdPresenter.setVirtualBackground(item);
        }
        updateVirtualBackgroundItems(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted for every result, cancelled picks and other request codes included, pairing with
        // the true state posted by goSystemAlbum.
        EventBus.getDefault().post(new ImagePickerState(false));
        // 11 is the request code goSystemAlbum uses for the album picker.
        if (resultCode == RESULT_OK && requestCode == 11) {
            if (null != data) {
                String filePath = null;
                Uri uri = data.getData();
                // The file path is read from the DATA column. If the cursor is null or empty,
                // filePath stays null and is still passed to validateImage.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};

                ContentResolver contentResolver = this.getContentResolver();
                Cursor cursor = contentResolver.query(uri, filePathColumns, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    HCLog.e(TAG, "onActivityResult, cursor is available.");
                    int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                    filePath = cursor.getString(columnIndex);
                }
                if (cursor != null) {
                    cursor.close();
                }
                ImageCheckResult result = VirtualBackgroundUtils.validateImage(filePath);
                // Only RESULT_OK adds and applies the picture; every other result shows its
                // description as a toast, if it has one.
                if (result == ImageCheckResult.RESULT_OK) {
                    addVirtualBackgroundItem(filePath);
                } else {
                    // For a deleted image, the reset item becomes the highlighted one in the
                    // adapter.
                    if (mVirtualBdPresenter != null && result == ImageCheckResult.RESULT_IMAGE_DELETED) {
                        VirtualBackgroundItem item = mVirtualBdPresenter.resetVirtualBackground();
                        mVirtualBdAdapter.setClickIndex(mVirtualBdPresenter.getIndex(item));
                    }
                    String des = VirtualBackgroundUtils.getDescriptionFromResult(result);
                    if (TextUtils.isEmpty(des)) {
                        HCLog.e(TAG, "onActivityResult des is null !");
                        return;
                    }
                    showMassage(des);
                    HCLog.e(TAG, "onActivityResult image is invalid !");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes first. If a conference is still running, the in-meeting screen is then
        // started with the return-to-conference action, as a new task.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(VirtualBackgroundActivity.this, InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        // The local preview SurfaceView comes from the SDK render API and was added by
        // initViewToContain; removing it here detaches it from this layout before the base
        // teardown.
        if (mLocalViewFL != null) {
            mLocalViewFL.removeAllViews();
        }
        super.destroy();
    }

    private void videoMirrorTrack(boolean isMirrored) {
        try {
            JSONObject data = new JSONObject();
            // Encodes the switch as 1 for mirrored and 0 otherwise in the user-click event.
            data.put("status", isMirrored ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick("VirtualBackgroundSetting", "VideoMirrorSwitch", data);
        } catch (JSONException e) {
            HCLog.e(TAG, "[video mirror track failed]: " + e.toString());
        }
    }

    private void showMassage(String des) {
        // Shown through the global handler using the application context, so it does not depend on
        // this activity still being on screen; 10000 is the duration passed to ToastBuilder.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(des)
                    .setmDuration(10000)
                    .showToast();
        });
    }

    private void updateVirtualBackgroundItems(List<VirtualBackgroundItem> items) {
        // The whole list is logged as JSON before the null guard, so the log line appears even
        // when no update follows.
        HCLog.i(TAG, "updateVirtualBackgroundItems. items = " + new Gson().toJson(items));
        if (mVirtualBdAdapter == null || mVirtualBdPresenter == null) {
            return;
        }
        // The adapter update is posted to the UI thread, so callers on other threads can use this
        // method.
        runOnUiThread(() -> {
            mVirtualBdAdapter.updateVirtualBackgroundItems(items);
        });
    }

    private void addVirtualBackgroundItem(String path) {
        List<VirtualBackgroundItem> items = new ArrayList<>();
        // A custom item is built from the picked path with an empty name.
        VirtualBackgroundItem item = new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_CUSTOMIZE.getType(),
                "", path, -1);
        if (null != mVirtualBdPresenter) {
            // addItem returns the updated list, and the new item is applied before the empty-list
            // check. If the presenter is null, items stays empty, so the method returns before it
            // would use the presenter below.
            items = mVirtualBdPresenter.addItem(item);
            mVirtualBdPresenter.setVirtualBackground(item);
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        mVirtualBdAdapter.setClickIndex(mVirtualBdPresenter.getIndex(item));
        updateVirtualBackgroundItems(items);
    }

    private void removeVirtualBackgroundItem() {
        List<VirtualBackgroundItem> items = new ArrayList<>();
        if (null != mVirtualBdAdapter && null != mVirtualBdPresenter) {
            // After removal the first background in the presenter's list is applied. The adapter
            // highlight moves to 0 and Delete is hidden only when the returned list is not empty.
            items = mVirtualBdPresenter.removeItem(mVirtualBdAdapter.getChooseDeleteItem());
            if (mVirtualBdPresenter.getBackgrounds() != null) {
                mVirtualBdPresenter.setVirtualBackground(mVirtualBdPresenter.getBackgrounds().get(0));
            }
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        mVirtualBdAdapter.setClickIndex(0);
        isShowDeleteButton(false);
        updateVirtualBackgroundItems(items);
    }

    private void initPreferenceDate() {
        // The flag reads true when unset. Any true value is saved as false, so after the first
        // visit here every later read gives false.
        boolean isDefaultEnablePreviewInConf = PreferenceUtils.read("mjet_preferences",
                "VIRTUAL_BACKGROUND_ENABLE", true, getApplication());
        if (isDefaultEnablePreviewInConf) {
            PreferenceUtils.save("mjet_preferences", "VIRTUAL_BACKGROUND_ENABLE", false, getApplication());
        }
    }

    private void initViewToContain() {
        // If the SDK has no local view yet, the preview container stays empty.
        SurfaceView localView = NativeSDK.getRenderApi().getLocalView();
        if (null != localView) {
            LayoutUtil.addViewToContain(localView, mLocalViewFL);
        }
    }

    public void getCustomPicture() {
        HCLog.i(TAG, "user click to Album.");
        // Without the storage permission the album opens only after the request's callback
        // confirms the permission; 12 is the request code for that request.
        if (!permissionsGranted()) {
            requestPermission("STORAGE_PERMISSION", 12);
        } else {
            goSystemAlbum();
        }
    }

    private void requestPermission(String permType, int requestCode) {
        final String[] permissions = CLPermissionHelper.convertPermissionType2Perm(getApplicationContext(), permType);
        CLEasyPermission.with(getActivity()).addPermissions(permissions).setRequestCode(requestCode)
                .request(new CLPermissionRequestListener() {

                    @Override
                    public void onGrant(Map<String, CLGrantResult> permissionResults, int curRequestCode) {
                        // The permission is checked again instead of reading the results map. If
                        // it is still missing and some permission is permanently denied, a dialog
                        // offers to open the app's settings page; otherwise nothing happens.
                        if (permissionsGranted()) {
                            goSystemAlbum();
                        } else {
                            List<String> grants = Arrays.asList(permissions);
                            if (CLPermissionHelper.somePermissionPermanentlyDenied(getActivity(), grants)) {
                                new BaseDialogBuilder(getActivity())
                                        .setMessage(String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_launcher_permission_rationale),
                                                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_launcher_permission_storage)))
                                        .setMessageSize(14)
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                                                com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, null)
                                        .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_confirm),
                                                com.mapp.hccommonui.R.style.hwmconf_ClBtnBlueNoBg, (dialog, button, buttonAction) -> {
                                                    dialog.dismiss();
                                                    DeviceUtil.showInstalledAppDetails(getActivity(), "com.huawei.CloudLink");
                                                }).show();
                            }
                        }
                    }

                    @Override
                    public void onCancel(String s) {
                        // Cancellation is only logged; the album is not opened.
                        HCLog.e(TAG, "request Permission onCancel :" + s);
                    }
                });
    }

    final boolean permissionsGranted() {
        // Both the first check and the callback use this same storage-permission test.
        return CLPermissionHelper.hasPermissionWithType(getActivity(), "STORAGE_PERMISSION");
    }

    public void goSystemAlbum() {
        // The picker-open state is posted before launching, and onActivityResult posts the closed
        // state when any result arrives.
        EventBus.getDefault().post(new ImagePickerState(true));
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

}
