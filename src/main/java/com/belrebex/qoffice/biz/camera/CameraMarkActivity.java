/*
 * Runs a watermarking camera screen that a caller starts for a result once the CAMERA permission
 * is granted, passing a WaterInfo and a save path as extras. onCreate builds overlay rows from the
 * WaterInfo, and onResume and onPause open and close the shared CameraPreviewManager, whose
 * callbacks place or remove the preview surface. The shot button hands the overlay's drawing cache
 * to the manager, onCapture opens WaterPictureShowActivity, and an OK result from that screen is
 * passed back to the caller.
 */
package com.belrebex.qoffice.biz.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.Size;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.camera.model.Item;
import com.belrebex.qoffice.biz.rolodex.utils.scan.CameraPreviewManager;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CameraMarkActivity extends SwipeBackActivity implements OnCaptureCallback,
        CameraPreviewManager.CameraListener, CameraPreviewManager.CameraCloseListener {


    /**
     * Shared instance from CameraPreviewManager.getInstance; it stays null when onCreate exits
     * early.
     */
    private CameraPreviewManager cameraManager;

    /**
     * Save path read from the "filepath" extra and handed to takePictureWithWater.
     */
    private String filepath;

    /**
     * Current flash state, one of the three constants below; changeFlash moves it 0, 1, 2, then
     * back to 0.
     */
    private int mode;
    private final int FLASH_AUTO = 0;
    private final int FLASH_START = 1;
    private final int FLASH_CLOSE = 2;
    /**
     * Overlay data from the "waterdata" extra; when it is null no rows are added and position 0 is
     * used.
     */
    private WaterInfo info;

    @BindView(R.id.previewContainer)
    AspectFrameLayout previewContainer;
    @BindView(R.id.water_view)
    LinearLayout waterView;
    @BindView(R.id.tv_camera_flash)
    TextView tvCameraFlash;
    @BindView(R.id.camera_shot_btn)
    ImageView cameraShotBtn;

    /**
     * 传入一个waterInfo包含水印信息和图片保存的地址filePath进行拍照和添加水印操作并放回改图片
     */
    public static void startActivityWithWaterMark(Activity activity,WaterInfo info,String filePath, int reqeustCode) {
        // The extras use the keys "waterdata" and "filepath", the same keys onCreate reads back.
        Intent intent = new Intent(activity,CameraMarkActivity.class);
        intent.putExtra("waterdata",info);
        intent.putExtra("filepath",filePath);
        start(activity, intent, reqeustCode);
    }

    /**
     * Requests CAMERA first and launches the intent for a result only when it is granted; on
     * denial nothing starts and the caller gets no result.
     */
    public static void start(final Activity activity, final Intent intent, final int requestCode) {
        // The flag set here is cleared in the permission callback, so it covers only the time the
        // request is pending.
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setIsRequestPermission(true);
        }

        final RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (activity instanceof AppBaseActivity) {
                    ((AppBaseActivity) activity).setIsRequestPermission(false);
                }
                if (granted) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_camera_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a camera feature the screen shows a toast and finishes before the manager is
        // created.
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_back_camera),
                    Toast.LENGTH_LONG).show();
            super.finish();
            return;
        }
        // The manager is initialised with this activity before the container receives it, and the
        // extras are read before addWater uses info.
        cameraManager = CameraPreviewManager.getInstance();
        cameraManager.initializeCameraManager(this);
        previewContainer.setCameraManager(cameraManager);
        filepath = getIntent().getStringExtra("filepath");
        info = getIntent().getParcelableExtra("waterdata");
        // Starting in auto means the first flash tap switches the flash on.
        mode = FLASH_AUTO;
        addWater();
    }

    /**
     * Builds one row per non-null Item in waterView, each with an icon and its text; the layout is
     * pinned to the top when getPosition is 0 and to the bottom for any other value. A null or
     * empty list leaves waterView untouched.
     */
    private void addWater() {
        if (info != null && info.getList() != null && info.getList().size() > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (info.getPosition() == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
            waterView.setLayoutParams(params);
            for (int i = 0; i < info.getList().size(); i++) {
                Item item = (Item) info.getList().get(i);
                if (item != null) {
                    View view = getLayoutInflater().inflate(R.layout.camera_water_item, null);
                    ImageView icon = view.findViewById(R.id.icon);
                    TextView text = view.findViewById(R.id.text);
                    // The icon comes from ImageUtils.base642Bitmap on item.getIcon; when that
                    // yields null the icon view is hidden so only the text shows.
                    Bitmap bitmap = ImageUtils.base642Bitmap(item.getIcon());
                    if (bitmap != null) {
                        icon.setImageBitmap(bitmap);
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                    text.setText(item.getData());
                    waterView.addView(view);
                }
            }
            // The tag holds the same position value that the shot button later passes to
            // takePictureWithWater.
            waterView.setTag(info.getPosition());
        }
    }

    /**
     * Sets the flash to the state after the current one and shows its label: from auto to on (mode
     * 1), from on to off (mode 2), from off back to auto (mode 0). The modulo keeps mode in 0..2;
     * for example mode 2 gives (2 + 1) % 3 = 0.
     */
    private void changeFlash() {
        switch (mode) {
            case FLASH_AUTO:
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.ON);
                tvCameraFlash.setText(R.string.camera_flash_start);
                break;
            case FLASH_START:
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.OFF);
                tvCameraFlash.setText(R.string.camera_flash_close);
                break;
            case FLASH_CLOSE:
                cameraManager.setFlashlight(CameraPreviewManager.Flashlight.AUTO);
                tvCameraFlash.setText(R.string.camera_flash_auto);
                break;
            default:
                break;
        }
        mode = (mode + 1) % 3;
    }

    /**
     * On success opens the preview screen with request code 10086, which onActivityResult matches;
     * on failure it only re-enables the shot button so the user can try again.
     */
    @Override
    public void onCapture(boolean success, String filePath, int width, int height) {
        if (success) {
            // Without info the position defaults to 0, the same value the shot button passes.
            int position = info != null ? info.getPosition() : 0;
            WaterPictureShowActivity.startActivityForResult(this,position,filePath,width,height,10086);
        }

        // Posted to the main thread so the button, disabled when the shot started, is re-enabled
        // on the UI thread whatever thread delivers onCapture.
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview screen ends this screen with OK; any other result
        // keeps the camera open for another shot.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing this as the listener routes the close to onCameraClosed, which removes the
        // preview surface.
        cameraManager.closeCamera(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview height is the screen height less dip2px(this, 100); for example a
        // 1920-pixel-high screen where that call returns 300 asks for 1620 pixels.
        int measuredHeight = getResources().getDisplayMetrics().heightPixels - CommonUtils.dip2px(this,100);
        cameraManager.openCamera(getResources().getDisplayMetrics().widthPixels, measuredHeight, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cameraManager stays null when onCreate finished early for lack of a camera
        if (cameraManager != null) {
            cameraManager.releaseCameraManager();
        }
    }

    @Override
    public void onCameraOpened(SurfaceView surface, Size size) {
        if (previewContainer == null) {
            return;
        }
        // The old surface is removed first so the container holds exactly one preview.
        previewContainer.removeAllViews();
        previewContainer.addView(surface);
        // Height over width as a double; for a 1920 by 1080 size this gives 1080 / 1920 = 0.5625,
        // where integer division would give 0.
        previewContainer.setAspectRatio((double) size.getHeight() / size.getWidth());
    }

    @Override
    public void onCameraOpenFail() {
        ToastUtil.show(ApplicationContext.getInstance(), R.string.open_camera_fail_permission);
        // The toast uses the application context, which outlives this activity as it finishes
        // here.
        finish();
    }

    @Override
    public void onCameraClosed() {
        if (previewContainer != null) {
            previewContainer.removeAllViews();
        }
    }

    @OnClick({R.id.tv_camera_flash, R.id.change, R.id.camera_shot_btn, R.id.camera_cancel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change:
                // Switching waits for the close callback, so changeCamera and the new openCamera
                // run only after the current camera is closed; the reopen uses the same size math
                // as onResume.
                cameraManager.closeCamera(new CameraPreviewManager.CameraCloseListener() {
                    @Override
                    public void onCameraClosed() {
                        if (previewContainer != null) {
                            previewContainer.removeAllViews();
                        }
                        cameraManager.changeCamera();
                        int measuredHeight = getResources().getDisplayMetrics().heightPixels - CommonUtils.dip2px(CameraMarkActivity.this,100);
                        cameraManager.openCamera(getResources().getDisplayMetrics().widthPixels, measuredHeight, CameraMarkActivity.this);
                    }
                });
                break;
            case R.id.tv_camera_flash:
                changeFlash();
                break;
            case R.id.camera_shot_btn:
                // The button stays disabled until onCapture re-enables it, so another tap cannot
                // start a second capture meanwhile.
                cameraShotBtn.setEnabled(false);
                //设置可以获取cacheBitmap
                waterView.setDrawingCacheEnabled(true);
                waterView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                int position = info != null ? info.getPosition() : 0;
                // The overlay's drawing cache becomes the watermark bitmap; position and filepath
                // go with it, and this activity receives the manager's callbacks, including
                // onCapture.
                cameraManager.takePictureWithWater(waterView.getDrawingCache(),position,filepath, this, this);
                break;
            case R.id.camera_cancel_button:
                finish();
                break;
            default:
                break;
        }
    }
}
