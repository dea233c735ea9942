/*
 * Runs a camera screen that captures photos or picks them from the gallery and returns their file
 * paths to the caller as the "urls" string list on the launching intent. Callers go through start,
 * which asks for the CAMERA permission and launches only when it is granted. A "count" extra of 1
 * selects single mode: each shot goes straight to PhotoPreviewActivity. Any other count selects
 * multi mode, where shots collect in photo_list and show in a horizontal strip. The camera is
 * opened in onResume and closed in onPause through the shared CameraPreviewManager, which calls
 * back into onCameraOpened, onCapture and onCameraClosed.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.Size;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.rolodex.utils.scan.CameraPreviewManager;
import com.belrebex.qoffice.biz.camera.OnCaptureCallback;
import com.belrebex.qoffice.biz.rolodex.adapter.PhotoListAdapter;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The activity is its own click listener, capture callback and camera listener, so every view
 * click and camera event is routed into the methods below.
 */
public class RolodexScanActivity extends SwipeBackActivity implements View.OnClickListener, OnCaptureCallback,
        CameraPreviewManager.CameraListener, CameraPreviewManager.CameraCloseListener {

    @BindView(com.belrebex.hwm.R.id.previewContainer)
    AspectFrameLayout previewContainer;
    @BindView(com.belrebex.hwm.R.id.tv_camera_flash)
    TextView tvCameraFlash;
    @BindView(R.id.camera_flash_layout)
    LinearLayout cameraFlashLayout;
    @BindView(R.id.tv_camera_scan_skill)
    TextView tvCameraScanSkill;
    @BindView(R.id.hlv_photo_preview)
    HorizontalListView hlvPhotoPreview;
    @BindView(com.belrebex.hwm.R.id.camera_cancel_button)
    TextView cameraCancelButton;
    @BindView(com.belrebex.hwm.R.id.camera_shot_btn)
    ImageView cameraShotBtn;
    @BindView(R.id.im_camera_buttom_right_photo)
    View imCameraButtomRightPhoto;
    @BindView(R.id.camera_buttom_right)
    TextView cameraButtomRight;

    /**
     * Photo limit and mode switch: 1 means single mode, anything else means multi mode. onCreate
     * replaces it with the "count" extra, still defaulting to 9.
     */
    private int mCount;
    private CameraPreviewManager cameraManager;
    private PhotoListAdapter photoListAdapter;
    /**
     * Holds file paths of captured or selected photos in order. The same list instance is handed
     * to PhotoListAdapter, so changes show only after notifyDataSetChanged in PhotoListRefresh.
     */
    private ArrayList<String> photo_list = new ArrayList();
    /**
     * Request codes for PhotoPreviewActivity; the literals 11 and 12 used at the launch sites must
     * stay equal to these for onActivityResult to match them.
     */
    private final int ACTIVITY_PHOTO_PREVIEW = 11;
    private final int ACTIVITY_PHOTO_PREVIEW_SINGLE = 12;
    private final int FLASH_AUTO = 0;
    private final int FLASH_START = 1;
    private final int FLASH_CLOSE = 2;
    /**
     * Index of the next flash state that changeFlash applies, cycling through 0, 1 and 2.
     */
    private int mode;

    {
        // Default limit in place before onCreate reads the intent.
        mCount = 9;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_rolodex_scan;
    }

    /**
     * Sends no "count" extra, so the screen runs in multi mode with the default limit of 9.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RolodexScanActivity.class);
        start(activity, intent, requestCode);
    }

    public static void startActivity(Activity activity, int count, int requestCode) {
        Intent intent = new Intent(activity, RolodexScanActivity.class);
        intent.putExtra("count", count);
        start(activity, intent, requestCode);
    }

    /**
     * Sets the caller's permission-request flag while the CAMERA prompt is open and clears it when
     * the answer arrives. The screen is launched for a result only if permission is granted; a
     * denial does nothing further.
     */
    public static void start(Activity activity, Intent intent, int requestCode) {
        if (activity instanceof AppBaseActivity) {
            AppBaseActivity app = (AppBaseActivity) activity;
            app.setIsRequestPermission(true);
        }

        RxPermissions RxPermissions = new RxPermissions(activity);
        RxPermissions.request("android.permission.CAMERA").subscribe((granted) -> {
            if (activity instanceof AppBaseActivity) {
                AppBaseActivity app = (AppBaseActivity) activity;
                app.setIsRequestPermission(false);
            }

            if (granted) {
                activity.startActivityForResult(intent, requestCode);
            }

        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a camera feature the screen shows a toast and finishes before the manager is set
        // up and before any listeners are attached.
        if (!this.getPackageManager().hasSystemFeature("android.hardware.camera")) {
            Toast.makeText(this.getApplicationContext(), this.getString(com.belrebex.hwm.R.string.no_back_camera), Toast.LENGTH_LONG).show();
            super.finish();
        } else {
            CommonUtils.setColor(this, this.getResources().getColor(com.belrebex.hwm.R.color.c_black_30));
            // The manager is a shared instance; initializeCameraManager registers this activity
            // with it before the camera is opened in onResume.
            this.cameraManager = CameraPreviewManager.getInstance();
            this.cameraManager.initializeCameraManager(this);
            this.mCount = this.getIntent().getIntExtra("count", 9);
            this.initEvent();
        }
    }

    private void initEvent() {
        this.cameraFlashLayout.setOnClickListener(this);
        this.tvCameraScanSkill.setOnClickListener(this);
        this.cameraCancelButton.setOnClickListener(this);
        this.cameraButtomRight.setOnClickListener(this);
        this.cameraShotBtn.setOnClickListener(this);
        this.imCameraButtomRightPhoto.setOnClickListener(this);
        // Starting at 0 makes the first flash tap switch the flash ON.
        this.mode = 0;
        // Multi mode builds the thumbnail strip; the delete button's position comes from the view
        // tag and is range-checked against the current list size before deletePic runs.
        if (this.mCount != 1) {
            this.photoListAdapter = new PhotoListAdapter(this, this.photo_list, new View.OnClickListener() {
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    if (position >= 0 && position < RolodexScanActivity.this.photo_list.size()) {
                        RolodexScanActivity.this.deletePic(position);
                    }
                }
            });
            this.hlvPhotoPreview.setAdapter(this.photoListAdapter);
            this.hlvPhotoPreview.setDividerWidth(4);
            this.hlvPhotoPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a thumbnail opens the full preview at that position under request
                    // code 11, handled in onActivityResult.
                    PhotoPreviewActivity.startActivity(RolodexScanActivity.this, position, RolodexScanActivity.this.photo_list, 11);
                }
            });
        } else {
            // Single mode never shows the strip, the finish button or the gallery button.
            this.initRetake();
        }

    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.camera_buttom_right:
                intent = this.getIntent();
                intent.putStringArrayListExtra("urls", this.photo_list);
                // The result is RESULT_OK. The intent that started this screen is
                // reused as the result carrier.
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            case com.belrebex.hwm.R.id.camera_cancel_button:
                // With photos pending, a confirm dialog guards the exit; confirming deletes every
                // file and finishes. With no photos the screen simply finishes.
                if (this.photo_list.size() > 0) {
                    CommonDialog dialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
                        public void onConfirm() {
                            RolodexScanActivity.this.deleteAllPic();
                            RolodexScanActivity.this.finish();
                        }
                    });
                    dialog.setTitle(com.belrebex.hwm.R.string.edit_menu_title);
                    dialog.setContent(this.getString(R.string.rolodex_quit_list_content));
                    dialog.show();
                } else {
                    this.finish();
                }
                break;
            case R.id.camera_flash_layout:
                this.changeFlash();
                break;
            case com.belrebex.hwm.R.id.camera_shot_btn:
                // A shot is allowed unless the list already holds mCount photos; for example, with
                // mCount 9 and 9 photos only a toast appears. The shutter stays disabled until
                // onCapture re-enables it, so captures cannot overlap.
                if (this.photo_list == null || this.photo_list.size() != this.mCount) {
                    this.cameraShotBtn.setEnabled(false);
                    this.cameraManager.takeRolodexPicture(this, this, 0, 0);
                } else {
                    ToastUtil.show(this, this.getString(com.belrebex.hwm.R.string.camera_limit));
                }
                break;
            case R.id.im_camera_buttom_right_photo:
                // 本地文件
                MultiPictureSelectorActivity.startActivityForRolodex(this, 0, 10001, mCount, false);
                break;
            case R.id.tv_camera_scan_skill:
                // The help page loads from the app's bundled assets in a web view.
                String url = "file:///android_asset/index.html";
                CommonWebViewActivity.startActivity(this, url, this.getResources().getString(com.belrebex.hwm.R.string.camera_scan_skill));
        }

    }

    /**
     * Applies the state for the current mode, then advances it: mode 0 sets ON, 1 sets OFF, 2 sets
     * AUTO. For example, mode 2 applies AUTO and (2+1)%3 makes the next tap apply ON.
     */
    private void changeFlash() {
        switch (this.mode) {
            case 0:
                this.cameraManager.setFlashlight(CameraPreviewManager.Flashlight.ON);
                this.tvCameraFlash.setText(com.belrebex.hwm.R.string.camera_flash_start);
                break;
            case 1:
                this.cameraManager.setFlashlight(CameraPreviewManager.Flashlight.OFF);
                this.tvCameraFlash.setText(com.belrebex.hwm.R.string.camera_flash_close);
                break;
            case 2:
                this.cameraManager.setFlashlight(CameraPreviewManager.Flashlight.AUTO);
                this.tvCameraFlash.setText(com.belrebex.hwm.R.string.camera_flash_auto);
        }

        this.mode = (this.mode + 1) % 3;
    }

    /**
     * List changes and the shutter re-enable are posted to the main thread. The re-enable runs
     * whether or not the capture succeeded. In single mode the path is added and the preview opens
     * under code 12 with the extra true flag.
     */
    public void onCapture(boolean success, String filePath, int orientation, int rotation) {
        if (success) {
            if (this.mCount == 1) {
                this.photo_list.add(filePath);
                PhotoPreviewActivity.startActivity(this, 0, this.photo_list, 12, true);
            } else {
                Handlers.postMain(new Runnable() {
                    public void run() {
                        RolodexScanActivity.this.photo_list.add(filePath);
                        // Scrolls the strip to the photo just appended, at index size-1.
                        RolodexScanActivity.this.PhotoListRefresh(true, RolodexScanActivity.this.photo_list.size() - 1);
                    }
                });
            }
        }

        Handlers.postMain(new Runnable() {
            public void run() {
                RolodexScanActivity.this.cameraShotBtn.setEnabled(true);
            }
        });
    }

    /**
     * Relies on photoListAdapter, so it is only reached in multi mode. A non-empty list shows the
     * strip and a finish label with the count, for example "(3)" after three photos, and hides the
     * gallery button. An empty list reverses that. Scrolling to position happens only when the
     * first argument is true.
     */
    public void PhotoListRefresh(boolean is, int position) {
        if (this.photo_list != null && this.photo_list.size() != 0) {
            this.hlvPhotoPreview.setVisibility(View.VISIBLE);
            this.cameraButtomRight.setVisibility(View.VISIBLE);
            this.imCameraButtomRightPhoto.setVisibility(View.GONE);
            this.photoListAdapter.notifyDataSetChanged();
            if (is) {
                this.hlvPhotoPreview.setSelection(position);
            }

            this.cameraButtomRight.setText(this.getString(com.belrebex.hwm.R.string.camera_finish) + "(" + this.photo_list.size() + ")");
        } else {
            this.hlvPhotoPreview.setVisibility(View.GONE);
            this.cameraButtomRight.setVisibility(View.GONE);
            this.imCameraButtomRightPhoto.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Resets single mode to a bare viewfinder with no strip, finish or gallery button.
     */
    public void initRetake() {
        this.cameraButtomRight.setVisibility(View.GONE);
        this.imCameraButtomRightPhoto.setVisibility(View.GONE);
        this.hlvPhotoPreview.setVisibility(View.GONE);
    }

    /**
     * Reads the path before removing it so the file on disk is deleted along with its entry.
     */
    public void deletePic(int index) {
        FileUtils.deleteFile(this.photo_list.get(index));
        this.photo_list.remove(index);
        this.PhotoListRefresh(false, 0);
    }

    /**
     * Deletes every listed file and then empties the list; used on cancel-confirm and back press.
     */
    public void deleteAllPic() {
        for (int i = 0; i < this.photo_list.size(); ++i) {
            FileUtils.deleteFile(this.photo_list.get(i));
        }

        this.photo_list.clear();
    }

    /**
     * Request 10001 (gallery) replaces the list and returns it. Request 11 handles the multi
     * preview: OK replaces the list from "data_back", 3 clears it and 4 returns the list. Request
     * 12 handles the single preview: 4 returns the list, while cancel or 3 goes back to shooting.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // A RESULT_OK for request 10086 makes this screen finish with OK. Processing still
        // continues to the checks below.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }

        if (requestCode != 10001) {
            switch (requestCode) {
                case ACTIVITY_PHOTO_PREVIEW:
                    // A RESULT_CANCELED from the multi-photo preview leaves the current
                    // list untouched.
                    if (resultCode == RESULT_CANCELED) {
                        return;
                    }

                    if (resultCode == RESULT_OK) {
                        ArrayList<String> cameralist = data.getStringArrayListExtra("data_back");
                        this.photo_list.clear();

                        // Copies the edited list from the preview, which may have removed photos,
                        // into the shared list the adapter shows.
                        for (int i = 0; i < cameralist.size(); ++i) {
                            this.photo_list.add(cameralist.get(i));
                        }

                        // Scrolls to the index the preview was last showing, or to 0 when none is
                        // sent.
                        this.PhotoListRefresh(true, data.getIntExtra("data_position", 0));
                    } else if (resultCode == 3) {
                        this.photo_list.clear();
                        this.PhotoListRefresh(false, 0);
                    } else if (resultCode == 4) {
                        ArrayList<String> photo_list = data.getStringArrayListExtra("data_back");
                        intent = this.getIntent();
                        // An empty list from the preview finishes the screen without setting a
                        // result here.
                        if (photo_list.size() != 0) {
                            intent.putStringArrayListExtra("urls", photo_list);
                            this.setResult(RESULT_OK, intent);
                        }

                        this.finish();
                    }
                    break;
                case ACTIVITY_PHOTO_PREVIEW_SINGLE:
                    if (resultCode == 4) {
                        ArrayList<String> photo_list = data.getStringArrayListExtra("data_back");
                        intent = this.getIntent();
                        if (photo_list.size() != 0) {
                            intent.putStringArrayListExtra("urls", photo_list);
                            this.setResult(RESULT_OK, intent);
                        }

                        this.finish();
                    } else if (resultCode == RESULT_CANCELED || resultCode == 3) {
                        // Clears the list so the next capture again becomes index 0 for the single
                        // preview.
                        this.photo_list.clear();
                        this.initRetake();
                    }
            }
        } else if (resultCode == RESULT_OK && data.getStringArrayExtra("bitmapUrls") != null) {
            this.photo_list.clear();
            Collections.addAll(this.photo_list, data.getStringArrayExtra("bitmapUrls"));

            intent = this.getIntent();
            intent.putStringArrayListExtra("urls", this.photo_list);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }

    }

    /**
     * Leaving by back deletes all captured files, so nothing is returned and no files are left
     * behind.
     */
    public void onBackPressed() {
        this.deleteAllPic();
        super.onBackPressed();
    }

    protected void onPause() {
        super.onPause();
        // The camera is held only while the screen is in the foreground; onResume reopens it.
        this.cameraManager.closeCamera(this);
    }

    protected void onResume() {
        super.onResume();
        // The preview is sized to the full screen width and to the screen height minus 100dp
        // converted to pixels.
        int height = this.getResources().getDisplayMetrics().heightPixels - CommonUtils.dp2px(this, 100);
        this.cameraManager.openCamera(this.getResources().getDisplayMetrics().widthPixels, height, this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // cameraManager stays null when onCreate finished early for lack of a camera.
        if (this.cameraManager != null) {
            this.cameraManager.releaseCameraManager();
        }
    }

    /**
     * Replaces any earlier surface and fits the container to the preview size's height/width
     * ratio; for example, 1080 high by 1920 wide gives 0.5625.
     */
    public void onCameraOpened(final SurfaceView surface, final Size size) {
        if (this.previewContainer != null) {
            this.previewContainer.removeAllViews();
            this.previewContainer.addView(surface);
            Size mSize = size;
            double fitRatio = (double) mSize.getHeight() / (double) mSize.getWidth();
            this.previewContainer.setAspectRatio(fitRatio);
        }
    }

    public void onCameraOpenFail() {
        // Uses the application context for the toast because the activity finishes right after.
        ToastUtil.show(ApplicationContext.getInstance(), com.belrebex.hwm.R.string.open_camera_fail_permission);
        this.finish();
    }

    /**
     * Drops the preview surface so a reopen in onResume starts from an empty container.
     */
    public void onCameraClosed() {
        if (this.previewContainer != null) {
            this.previewContainer.removeAllViews();
        }
    }
}
