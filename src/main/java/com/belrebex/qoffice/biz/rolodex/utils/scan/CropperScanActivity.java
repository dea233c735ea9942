/*
 * Runs a camera screen that captures pages, sends each capture through CropActivity, and collects
 * the cropped image paths in photo_list. When the requested count is 1 it opens a single-photo
 * preview; otherwise it shows the photos in a thumbnail strip. The static start helpers ask for
 * the camera permission before launching. onResume opens the shared CameraPreviewManager and
 * onPause closes it, and onCameraOpened places the preview surface. onActivityResult adds crop
 * results, and the picker and preview results replace, clear or return the list. The list ends
 * either drawn into a PDF opened in a reader or returned to the caller as the "urls" extra, and
 * EventBus events can also close the screen.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.Size;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pdf.PDFUtils;
import com.belrebex.core.eventbus.CropperEvent;
import com.belrebex.core.eventbus.IntelligentEvent;
import com.belrebex.qoffice.biz.camera.OnCaptureCallback;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as its own click listener, capture callback and camera open/close listener, so the views
 * and CameraPreviewManager call back into this one instance.
 */
public class CropperScanActivity extends SwipeBackActivity implements View.OnClickListener, OnCaptureCallback, CameraPreviewManager.CameraListener, CameraPreviewManager.CameraCloseListener {
    /**
     * Ordered paths of the cropped images, created in onCreate. Its size drives the shutter limit
     * and the "合成(n)" button label.
     */
    ArrayList<String> photo_list;
    /**
     * Photo limit read from the "count" extra, default 20. A value of 1 selects single-photo mode,
     * where no thumbnail adapter is built.
     */
    private int mCount = 20;
    /**
     * Read from the "type" extra. A value of 2 hides the scan tip, uses the app PDF and cropper
     * folders, passes 5 instead of 2 to takeRolodexPicture and 2 instead of 0 to CropActivity, and
     * opens the reader with the current org id.
     */
    private int mType = 0;
    private CropperListAdapter cropperListAdapter;
    /**
     * Request codes for the thumbnail-strip preview and the single-photo preview, both dispatched
     * in onActivityResult.
     */
    private final int ACTIVITY_PHOTO_PREVIEW = 11;
    private final int ACTIVITY_PHOTO_PREVIEW_SINGLE = 12;
    /**
     * Values of mode. changeFlash steps with (mode + 1) % 2, so these two must stay 1 and 0.
     */
    private final int FLASH_START = 1;
    private final int FLASH_CLOSE = 0;

    /**
     * These fields are filled by CropperScanActivity_ViewBinding. The id on each annotation must
     * match the one used there, including which R class it comes from.
     */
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
    @BindView(R.id.camera_buttom_right)
    TextView cameraButtomRight;
    @BindView(R.id.hlv_photo_preview_rel)
    RelativeLayout hlv_photo_preview_rel;
    @BindView(R.id.shanguandeng)
    FontIcon shanguandeng;
    private CameraPreviewManager cameraManager;
    private int mode;
    public final static int Cropper_REQUEST = 11111;
    /**
     * Extra keys for the result built in onEventMainThread(CropperEvent).
     */
    public static final String PARAM_CROPPER = "croper";
    public static final String PARAM_PATH = "path";

    /**
     * Incremented before every shot and passed to takeRolodexPicture, so captures get increasing
     * values starting at 1.
     */
    private int type_i = 0;

    @Override
    public int provideLayout() {
        return R.layout.activity_cropper_scan;
    }

    /**
     * Sends no extras, so onCreate falls back to a limit of 20 photos and type 0.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CropperScanActivity.class);
        start(activity, intent, requestCode);
    }

    /**
     * count and type are stored as extras that onCreate reads; a count of 1 selects single-photo
     * mode.
     */
    public static void startActivity(Activity activity, int count, int requestCode, int type) {
        Intent intent = new Intent(activity, CropperScanActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("type", type);
        start(activity, intent, requestCode);
    }

    /**
     * Marks an AppBaseActivity caller as requesting a permission while the RxPermissions prompt is
     * open, and clears the mark when the answer arrives. The activity starts only if the camera
     * was granted; on denial nothing starts and no result comes back.
     */
    public static void start(final Activity a, final Intent intent, final int requestCode) {
        if (a instanceof AppBaseActivity) {
            ((AppBaseActivity) a).setIsRequestPermission(true);
        }
        new RxPermissions(a).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (a instanceof AppBaseActivity) {
                ((AppBaseActivity) a).setIsRequestPermission(false);
            }
            if (granted) {
                a.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the camera check, so onDestroy's unregister stays balanced even when
        // the activity finishes early.
        EventBus.getDefault().register(this);
        // Without a camera the activity finishes here, and photo_list and cameraManager stay null.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(this.getApplicationContext(), getString(com.belrebex.hwm.R.string.no_back_camera), Toast.LENGTH_LONG).show();
            super.finish();
            return;
        }
        CropperScanActivity.this.photo_list = new ArrayList<String>();
        CommonUtils.setColor(CropperScanActivity.this, getResources().getColor(com.belrebex.hwm.R.color.c_black));
        cameraManager = CameraPreviewManager.getInstance();
        // Must run before onResume, which calls openCamera on this same shared instance.
        cameraManager.initializeCameraManager(this);
        mCount = getIntent().getIntExtra("count", 20);
        mType = getIntent().getIntExtra("type", 0);
        // The strip stays hidden until PhotoListRefresh sees a first photo.
        hlv_photo_preview_rel.setVisibility(View.GONE);
        if (2 == mType) {
            tvCameraScanSkill.setVisibility(View.GONE);
        }
        initEvent();
    }

    /**
     * Wires the click listeners and resets flash to off. In multi-photo mode it builds the adapter
     * over photo_list itself, so list changes show after notifyDataSetChanged. In single mode it
     * only sets up the disabled button.
     */
    private void initEvent() {
        cameraFlashLayout.setOnClickListener(this);
        tvCameraScanSkill.setOnClickListener(this);
        cameraCancelButton.setOnClickListener(this);
        cameraButtomRight.setOnClickListener(this);
        cameraShotBtn.setOnClickListener(this);
        mode = FLASH_CLOSE;
        if (mCount != 1) {
            cropperListAdapter = new CropperListAdapter(CropperScanActivity.this, photo_list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog dialog = new CommonDialog(CropperScanActivity.this);
                    dialog.setContent("您确定要删除吗?");
                    dialog.setConfirmListener(() -> {
                        // The delete view's tag holds its thumbnail position. The bounds check
                        // covers a list that shrank between showing the dialog and confirming it.
                        int position = (int) v.getTag();
                        if (position >= 0 && position < photo_list.size()) {
                            deletePic(position);
                        }
                    });
                    dialog.show();
                }
            });
            hlvPhotoPreview.setAdapter(cropperListAdapter);
            hlvPhotoPreview.setDividerWidth(4);
            hlvPhotoPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The preview gets the whole list, and its edits come back under
                    // ACTIVITY_PHOTO_PREVIEW.
                    CropperPhotoPreviewActivity.startActivity(CropperScanActivity.this, position, CropperScanActivity.this.photo_list, ACTIVITY_PHOTO_PREVIEW);
                }
            });
        } else {
            initRetake();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_flash_layout:
                changeFlash();
                break;
            case R.id.im_camera_buttom_right_photo:
                // The picker uses request 10001 and the same limit. Its chosen paths become the
                // activity result directly, without cropping.
                MultiPictureSelectorActivity.startActivityForRolodex(this, 0, 10001, mCount, false);
                break;
            case com.belrebex.hwm.R.id.camera_cancel_button:
                // When photos exist, confirming deletes their files before finishing; with an
                // empty list the activity finishes at once.
                if (photo_list.size() > 0) {
                    CommonDialog dialog = new CommonDialog(CropperScanActivity.this, new CommonDialog.onConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteAllPic();
                            finish();
                        }
                    });
                    dialog.setTitle(com.belrebex.hwm.R.string.edit_menu_title);
                    dialog.setContent("您确定不保存退出吗？");
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.camera_buttom_right:
                // An empty list makes the merge button do nothing.
                if (photo_list.isEmpty())
                    return;
                putPDFData();
                break;
            case com.belrebex.hwm.R.id.camera_shot_btn:
                // Blocks the shot once the list holds mCount paths, e.g. the 21st shot with the
                // default limit of 20.
                if (photo_list != null && photo_list.size() == mCount) {
                    ToastUtil.show(this, getString(com.belrebex.hwm.R.string.camera_limit));
                    return;
                }
                type_i++;
                // The shutter stays disabled until onCapture fails or onActivityResult runs after
                // cropping, so a second capture can't start while one is in progress.
                cameraShotBtn.setEnabled(false);
                if (2 == mType) {
                    cameraManager.takeRolodexPicture(this, this, 5, type_i);
                } else {
                    cameraManager.takeRolodexPicture(this, this, 2, type_i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws every path in photo_list into a PDF with a fixed name, so each run overwrites the file
     * of the last run. The progress dialog is hidden in both callbacks. Type 2 opens the reader
     * with the org id and request 102, and other types use request 101.
     */
    private void putPDFData() {
        File file;
        if (mType == 2) {
            file = new File(FileUtils.getAppPDFPath(this), "shamo123.pdf");
        } else {
            file = new File(FileUtils.getPDFPath(this), "shamo123.pdf");
        }
        showProgressDialog();
        PDFUtils.drawPDF(file.getAbsolutePath(), photo_list, new PDFUtils.CoropperCallback() {
            @Override
            public void success() {
                hideProgressDialog();
                if (mType == 2) {
                    DownloadFileActivity.startReader(CropperScanActivity.this, file.getAbsolutePath(), file.getName(), file.length(), AccountManager.getInstance().getCurrentOrgId(), 102);
                } else {
                    DownloadFileActivity.startReader(CropperScanActivity.this, file.getAbsolutePath(), file.getName(), file.length(), 101);
                }
            }

            @Override
            public void err() {
                hideProgressDialog();
                ToastUtil.show(CropperScanActivity.this, "文件保存失败，请重试");
            }
        });
    }

    /**
     * Sets the flashlight and both labels from the current mode, then advances it: 0 (off) becomes
     * 1 after turning the flash on, and 1 becomes 0 after turning it off.
     */
    private void changeFlash() {
        switch (mode) {
            case FLASH_CLOSE:
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.ON);
                tvCameraFlash.setText(com.belrebex.hwm.R.string.camera_flash_start);
                shanguandeng.setText(com.belrebex.hwm.R.string.icon_font_shanguangdeng);
                break;
            case FLASH_START:
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.OFF);
                tvCameraFlash.setText(com.belrebex.hwm.R.string.camera_flash_close);
                shanguandeng.setText(com.belrebex.hwm.R.string.icon_font_shanguangdeng_guanbi);
                break;
        }
        mode = (mode + 1) % 2;

    }

    @Override
    public void onCapture(boolean autoFocus, String path, int height, int width) {
        // A capture is forwarded to CropActivity only if focus succeeded and the file exists.
        // Otherwise the shutter is re-enabled here, since no crop result will arrive.
        if (autoFocus) {
            File file = new File(path);
            if (file.exists()) {
                if (mType == 2) {
                    // The cropped result returns as request 100, handled at the end of
                    // onActivityResult.
                    startActivityForResult(CropActivity.getJumpIntent(this, 2, file, 2), 100);
                } else {
                    startActivityForResult(CropActivity.getJumpIntent(this, 2, file, 0), 100);
                }
                return;
            }
        }
        Handlers.postMain(() -> cameraShotBtn.setEnabled(true));
    }

    /**
     * Syncs the strip, its container and the merge button with photo_list. An empty list hides the
     * strip and disables the button as "合成(0)". Otherwise it refreshes the adapter, optionally
     * scrolls to position, and labels the button, e.g. "合成(3)" for three photos. The non-empty
     * branch needs cropperListAdapter, which exists only when mCount is not 1.
     */
    public void PhotoListRefresh(boolean go, int position) {
        if (CropperScanActivity.this.photo_list == null || CropperScanActivity.this.photo_list.size() == 0) {
            hlvPhotoPreview.setVisibility(View.GONE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.GONE);
            cameraButtomRight.setEnabled(false);
            cameraButtomRight.setText("合成(0)");
        } else {
            hlvPhotoPreview.setVisibility(View.VISIBLE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.VISIBLE);
            cameraButtomRight.setEnabled(true);
            cropperListAdapter.notifyDataSetChanged();
            if (go) {
                hlvPhotoPreview.setSelection(position);
            }
            cameraButtomRight.setText("合成(" + CropperScanActivity.this.photo_list.size() + ")");
        }
    }

    /**
     * Puts the bottom button in its disabled empty state and hides the strip. It is used when
     * single mode starts and after a single preview is cancelled or cleared.
     */
    public void initRetake() {
        cameraButtomRight.setVisibility(View.VISIBLE);
        cameraButtomRight.setText("合成(0)");
        cameraButtomRight.setEnabled(false);
        hlvPhotoPreview.setVisibility(View.GONE);
    }

    /**
     * The file is deleted before the entry is removed, because its path is read from the list.
     * Callers check the bounds of position.
     */
    public void deletePic(int position) {
        FileUtils.deleteFile(CropperScanActivity.this.photo_list.get(position));
        CropperScanActivity.this.photo_list.remove(position);
        PhotoListRefresh(false, 0);
    }

    /**
     * Deletes the type's cropper folder once per list entry instead of deleting each path, then
     * empties the list. An empty list only runs the clear.
     */
    public void deleteAllPic() {
        for (int i = 0; i < CropperScanActivity.this.photo_list.size(); i++) {
            if (mType == 2) {
                FileUtils.deleteFile(FileUtils.getAppCropperPath(this));
            } else {
                FileUtils.deleteFile(FileUtils.getCropperPath(this));
            }
        }
        CropperScanActivity.this.photo_list.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its code, ends by re-enabling the shutter at the bottom of this
        // method, which undoes the disable done in onClick.
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 10086 result passes RESULT_OK up and finishes, but the switch below still
        // runs.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        switch (requestCode) {
            case 10001:// PIC
                // The picker's paths replace the list and are returned at once as "urls" in the
                // launching intent.
                if (resultCode == Activity.RESULT_OK && data.getStringArrayExtra("bitmapUrls") != null) {
                    CropperScanActivity.this.photo_list.clear();
                    Collections.addAll(photo_list, data.getStringArrayExtra("bitmapUrls"));
                    Intent intent = CropperScanActivity.this.getIntent();
                    intent.putStringArrayListExtra("urls", photo_list);
                    CropperScanActivity.this.setResult(Activity.RESULT_OK, intent);
                    CropperScanActivity.this.finish();
                }
                break;
            case ACTIVITY_PHOTO_PREVIEW:
                // RESULT_CANCELED leaves the list unchanged. 3 clears it. 4 returns
                // the preview's list, but only a non-empty list is set as the result before
                // finishing.
                if (resultCode == Activity.RESULT_CANCELED) {
                    break;
                } else if (resultCode == Activity.RESULT_OK) {

                    // The preview returns its edited list in "data_back" and the position to
                    // scroll to in "data_position", default 0.
                    ArrayList<String> photo_list_temp = data.getStringArrayListExtra("data_back");

                    CropperScanActivity.this.photo_list.clear();
                    for (int i = 0; i < photo_list_temp.size(); i++) {
                        CropperScanActivity.this.photo_list.add(photo_list_temp.get(i));
                    }

                    int position = data.getIntExtra("data_position", 0);
                    PhotoListRefresh(true, position);
                } else if (resultCode == 3) {
                    CropperScanActivity.this.photo_list.clear();
                    PhotoListRefresh(false, 0);
                } else if (resultCode == 4) {
                    // Result code 4 finishes in every case, but a result is set only when the
                    // returned list is non-empty; an empty one leaves the caller with the default
                    // result.
                    ArrayList<String> as = data.getStringArrayListExtra("data_back");
                    Intent intent = CropperScanActivity.this.getIntent();

                    if (as.size() != 0) {
                        intent.putStringArrayListExtra("urls", as);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            case ACTIVITY_PHOTO_PREVIEW_SINGLE:

                // Here 4 returns the list like the strip preview does, and a cancel or a 3 clears
                // the single photo so it can be retaken.
                if (resultCode == 4) {
                    ArrayList<String> as = data.getStringArrayListExtra("data_back");
                    Intent intent = CropperScanActivity.this.getIntent();

                    if (as.size() != 0) {
                        intent.putStringArrayListExtra("urls", as);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (resultCode == Activity.RESULT_CANCELED || resultCode == 3) {
                    photo_list.clear();
                    initRetake();
                }
                break;
        }
        // A crop result adds its "a_path". Single mode goes straight to the single preview.
        // Otherwise a posted refresh scrolls to the new last item, e.g. position 2 after the third
        // photo.
        if (requestCode == 100 && data != null) {
            if (data.getStringExtra("a_path") != null) {
                String path = data.getStringExtra("a_path");
                photo_list.add(path);
                if (mCount == 1) {// 单张，直接跳入预览
                    com.belrebex.qoffice.biz.rolodex.PhotoPreviewActivity.startActivity(this, 0, photo_list, ACTIVITY_PHOTO_PREVIEW_SINGLE, true);
                } else {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            PhotoListRefresh(true, photo_list.size() - 1);
                        }
                    });

                }
            }
        }
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Matches the cancel button: leaving with photos asks for confirmation, and confirming
        // deletes their files first.
        if (CropperScanActivity.this.photo_list != null && CropperScanActivity.this.photo_list.size() > 0) {
            CommonDialog dialog = new CommonDialog(CropperScanActivity.this, new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteAllPic();
                    finish();
                }
            });
            dialog.setTitle(com.belrebex.hwm.R.string.edit_menu_title);
            dialog.setContent("您确定不保存退出吗？");
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed on every pause and reopened in onResume, so coming back from the
        // crop or preview screens brings the preview back.
        cameraManager.closeCamera(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview area is the screen height minus 100dp, e.g. 1920 px on a 3x screen gives
        // 1920 - 300 = 1620 px.
        int surfaceviewheight = getResources().getDisplayMetrics().heightPixels - CommonUtils.dp2px(this, 100);

        cameraManager.openCamera(getResources().getDisplayMetrics().widthPixels, surfaceviewheight, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cameraManager != null) {
            cameraManager.releaseCameraManager();
        }
    }

    @Override
    public void onCameraOpened(SurfaceView surface, Size previewSize) {
        // After unbind the container is null, so a late callback returns early.
        if (previewContainer == null) {
            return;
        }

        // Swaps any earlier surface for the new one. The ratio is height over width, e.g. 1080 /
        // 1920 = 0.5625 for a 1920x1080 preview.
        previewContainer.removeAllViews();
        previewContainer.addView(surface);

        int width = previewSize.getWidth();
        int height = previewSize.getHeight();
        previewContainer.setAspectRatio((double) height / width);
    }

    @Override
    public void onCameraOpenFail() {
        // Uses the application context because this activity finishes immediately after the toast.
        ToastUtil.show(ApplicationContext.getInstance(), com.belrebex.hwm.R.string.open_camera_fail_permission);
        CropperScanActivity.this.finish();
    }

    @Override
    public void onCameraClosed() {
        if (previewContainer != null) {
            previewContainer.removeAllViews();
        }
    }

    /**
     * An event carrying a disk item deletes the local cropped files and returns the item and its
     * download URL under PARAM_CROPPER and PARAM_PATH. Events without one are ignored.
     */
    public void onEventMainThread(CropperEvent event) {
        if (null != event.getDiskVo()) {
            deleteAllPic();
            Intent intent = new Intent();
            intent.putExtra(PARAM_CROPPER, event.getDiskVo());
            intent.putExtra(PARAM_PATH, event.getDiskVo().getDownloadUrl());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Any IntelligentEvent closes the screen without setting a result.
     */
    public void onEventMainThread(IntelligentEvent event) {
        finish();
    }
}
