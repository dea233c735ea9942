/*
 * Photographs document pages with a Camera2 preview, keeps each page's file path in photo_list,
 * shows the pages in a horizontal thumbnail strip and merges them into one PDF that is opened in a
 * reader. Callers go through start, which asks for the camera permission with RxPermissions and
 * launches the screen for a result only when it is granted. onCreate binds the views and hands the
 * texture view to the shared Camera2PreviewManager. onResume starts the manager's background
 * thread, and onPause closes the camera and then stops that thread. Pages come back through
 * onActivityResult, which also re-enables the shutter, and the two EventBus handlers end the
 * screen with a result once a cropped file or disk entry arrives.
 */
package com.belrebex.qoffice.biz.document;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pdf.PDFUtils;
import com.belrebex.core.eventbus.CropperEvent;
import com.belrebex.qoffice.biz.camera.AutoFitTextureView;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CroppereeEvent;
import com.belrebex.qoffice.biz.document.util.Camera2PreviewManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.PhotoPreviewActivity;
import com.belrebex.qoffice.biz.rolodex.utils.scan.CropperListAdapter;
import com.belrebex.qoffice.biz.rolodex.utils.scan.CropperPhotoPreviewActivity;
import com.belrebex.qoffice.biz.rolodex.utils.scan.FileUtils;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Camera2Activity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * A result code, not a request code: onEventMainThread(CroppereeEvent) returns it together
     * with the cropped path.
     */
    public static final int Cropper_REQUEST = 11111;// 裁剪返回

    /**
     * Singleton from Camera2PreviewManager.getInstance(), assigned only on the camera branch of
     * onCreate and then used by capture, resume and pause.
     */
    private Camera2PreviewManager manager;

    @BindView(R.id.shanguandeng)
    FontIcon shanguandeng;
    @BindView(R.id.camera_flash_layout)
    LinearLayout cameraFlashLayout;

    @BindView(R.id.tv_camera_scan_skill)
    TextView tvCameraScanSkill;

    @BindView(com.belrebex.hwm.R.id.camera_cancel_button)
    TextView cameraCancelButton;
    @BindView(com.belrebex.hwm.R.id.tv_camera_flash)
    TextView tvCameraFlash;
    @BindView(com.belrebex.hwm.R.id.camera_shot_btn)
    ImageView cameraShotBtn;// 拍摄按键
    @BindView(R.id.camera_buttom_right)
    TextView cameraButtomRight;// 完成
    @BindView(R.id.hlv_photo_preview)
    HorizontalListView hlvPhotoPreview;
    @BindView(R.id.hlv_photo_preview_rel)
    RelativeLayout hlv_photo_preview_rel;

    /**
     * Page limit: the shutter refuses to capture once photo_list holds this many paths, and the
     * value 1 switches initEvent and the request-100 result to the single-page flow.
     */
    private int mCount = 20;
    private int mType = 0;
    private int mode;
    /**
     * Ordered page file paths, created once in onCreate and afterwards only changed in place,
     * because the same list object is handed to the thumbnail adapter and the preview screens.
     */
    ArrayList<String> photo_list;
    @BindView(com.belrebex.hwm.R.id.previewContainer)
    AspectFrameLayout previewContainer;
    @BindView(com.belrebex.hwm.R.id.texture)
    AutoFitTextureView textureView;

    /**
     * The request codes match the cases in onActivityResult: 11 for the strip's preview screen and
     * 12 for the single-page preview started when mCount is 1.
     */
    public Camera2Activity() {
        ACTIVITY_PHOTO_PREVIEW = 11;
        ACTIVITY_PHOTO_PREVIEW_SINGLE = 12;
        FLASH_START = 1;
        FLASH_CLOSE = 0;
    }

    /**
     * Puts the path under the "filepath" extra and launches through start, so the permission check
     * always comes first.
     */
    public static void startActivity(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, Camera2Activity.class);
        intent.putExtra("filepath", url);
        start(context, intent, requestCode);
    }

    /**
     * Marks an AppBaseActivity as requesting permissions while the system dialog is up and clears
     * the mark in the callback whether or not access was given; when it is denied nothing is
     * launched and the caller gets no result.
     */
    public static void start(Activity activity, Intent intent, int requestCode) {
        if (activity instanceof AppBaseActivity) {
            AppBaseActivity appBaseActivity = (AppBaseActivity) activity;
            appBaseActivity.setIsRequestPermission(true);
        }
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (activity instanceof AppBaseActivity) {
                        AppBaseActivity appBaseActivity = (AppBaseActivity) activity;
                        appBaseActivity.setIsRequestPermission(false);
                    }
                    if (granted) {
                        activity.startActivityForResult(intent, requestCode);
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the camera check so that the unregister in onDestroy is paired on both
        // branches.
        EventBus.getDefault().register(this);
        // Ensure this device has a camera
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(getApplicationContext(), this.getString(com.belrebex.hwm.R.string.no_back_camera),
                    Toast.LENGTH_LONG).show();
            super.finish();
        } else {
            setContentView(R.layout.activity_camera2);
            ButterKnife.bind(this);
            // photo_list must exist before initEvent, which hands it to the adapter.
            photo_list = new ArrayList<>();

            manager = Camera2PreviewManager.getInstance();
            manager.init(this, textureView);
            hlv_photo_preview_rel.setVisibility(View.GONE);
            tvCameraScanSkill.setVisibility(View.GONE);
            initEvent();

        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume because onPause stops it.
        manager.startBackgroundThread();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onPause() {
        // The camera is closed first, then its background thread is stopped, all before the
        // superclass pause.
        manager.closeCamera();
        manager.stopBackgroundThread();
        super.onPause();
    }

    private void initEvent() {
        cameraFlashLayout.setOnClickListener(this);
        tvCameraScanSkill.setOnClickListener(this);
        cameraCancelButton.setOnClickListener(this);
        cameraButtomRight.setOnClickListener(this);
        cameraShotBtn.setOnClickListener(this);
        mode = 0;
        // With a one-page limit only the retake state is set up and no adapter is created;
        // PhotoListRefresh needs that adapter whenever photo_list is not empty.
        if (mCount == 1) {
            initRetake();
        } else {
            cropperListAdapter = new CropperListAdapter(this, photo_list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommonDialog dialog = new CommonDialog(Camera2Activity.this);
                    dialog.setContent("您确定要删除吗?");
                    dialog.setConfirmListener(() -> {
                        // The tapped index travels as the view's tag and is checked again on
                        // confirm, because the list may have changed while the dialog was open.
                        int pos = (int) v.getTag();
                        if (pos >= 0 && pos < photo_list.size()) {
                            deletePic(pos);
                        }
                    });
                    dialog.show();
                }
            });
            hlvPhotoPreview.setAdapter(cropperListAdapter);
            hlvPhotoPreview.setDividerWidth(4);
            // Request code 11 sends the edited list back to the case 11 branch of
            // onActivityResult.
            hlvPhotoPreview.setOnItemClickListener((parent, view, position, id) -> CropperPhotoPreviewActivity.startActivity(Camera2Activity.this, position, photo_list, 11));

        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.belrebex.hwm.R.id.camera_cancel_button:
                // Pages exist only as files on disk, so leaving with pages asks first and then
                // deletes them; with an empty list the screen just finishes.
                if (photo_list.size() > 0) {
                    CommonDialog dialog = new CommonDialog(Camera2Activity.this, new CommonDialog.onConfirmListener() {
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
            case com.belrebex.hwm.R.id.camera_shot_btn:
                // 拍摄时判断文档是否已达到mCount页
                if (null != photo_list && photo_list.size() == mCount) {
                    ToastUtil.show(this, getString(com.belrebex.hwm.R.string.camera_limit));
                }else {
                    manager.captureStillPicture();
                    // The shutter stays disabled until onActivityResult re-enables it, so another
                    // tap cannot start a second capture meanwhile.
                    cameraShotBtn.setEnabled(false);
                }
                break;
            case R.id.camera_buttom_right:
                // With no page taken there is nothing to merge, so the tap is ignored.
                if (photo_list.isEmpty()) {
                    return;
                }else {
                    putPDFData();
                }
                break;
            case R.id.im_camera_buttom_right_photo:
                // 10001 is the request code that onActivityResult checks for "bitmapUrls"; mCount
                // is passed along as well.
                MultiPictureSelectorActivity.startActivityForRolodex(this, 0, 10001, mCount, false);
                break;
            default:
                break;
        }
    }

    private void putPDFData() {
        // Every merge targets the same file name in the app PDF folder.
        final File file = new File(FileUtils.getAppPDFPath(this), "shamo123.pdf");
        // The progress dialog is hidden again in both callbacks, success and error.
        showProgressDialog();
        PDFUtils.drawPDF(file.getAbsolutePath(), photo_list, new PDFUtils.CoropperCallback() {

            @Override
            public void success() {
                hideProgressDialog();
                // The length is read after drawing has finished; the reader opens under request
                // code 102 with the current organization id, and the page files are kept.
                DownloadFileActivity.startReader(Camera2Activity.this, file.getAbsolutePath(),
                        file.getName(), file.length(), AccountManager.getInstance().getCurrentOrgId(), 102);
            }

            @Override
            public void err() {
                hideProgressDialog();
                ToastUtil.show(Camera2Activity.this, "文件保存失败，请重试");
            }
        });
    }

    /**
     * The file is deleted before the list entry because its path is read from the list; i must lie
     * in 0..size-1, which the delete dialog checks, and passing false leaves the strip's scroll
     * position alone.
     */
    public void deletePic(int i){
        FileUtils.deleteFile(photo_list.get(i));
        photo_list.remove(i);
        PhotoListRefresh(false, 0);
    }

    public void deleteAllPic(){
        // This loop deletes each file in photo_list and the cropper path chosen by mType. The
        // list is then cleared regardless.
        for(int i=0;i<photo_list.size();i++){
            FileUtils.deleteFile(photo_list.get(i));
            // mType 2 picks the app cropper path; any other value, including the default 0, picks
            // the general one.
            if(mType!= 2){
                FileUtils.deleteFile(FileUtils.getCropperPath(this));
            }else{
                FileUtils.deleteFile(FileUtils.getAppCropperPath(this));
            }
        }
        photo_list.clear();
    }

    private final int ACTIVITY_PHOTO_PREVIEW;// 图片预览
    private final int ACTIVITY_PHOTO_PREVIEW_SINGLE;// 单张图片预览
    private final int FLASH_START;
    private final int FLASH_CLOSE;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check and the ones after it are separate ifs, so after finish() the switch and the
        // request-100 block still run for the same result, and the shutter is still re-enabled.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        if(requestCode == 10001){
            if (resultCode == RESULT_OK) {
                // Only a non-null "bitmapUrls" array replaces the pages, and they go back as the
                // "urls" list extra on the intent that started this screen.
                if(data.getStringArrayExtra("bitmapUrls")!=null){
                    photo_list.clear();
                    Collections.addAll(photo_list,data.getStringArrayExtra("bitmapUrls"));
                    Intent intent = getIntent();
                    intent.putStringArrayListExtra("urls", photo_list);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
        switch (requestCode) {
            case 11:// 图片预览
                // RESULT_CANCELED leaves the pages unchanged. RESULT_OK replaces them with
                // the edited list and scrolls to data_position.
                if(resultCode==Activity.RESULT_CANCELED){
                }else if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> urls = data.getStringArrayListExtra("data_back");
                    photo_list.clear();
                    for(int i=0;i<urls.size();i++){
                        photo_list.add(urls.get(i));
                    }
                    // data_position falls back to 0 when it is absent.
                    PhotoListRefresh(true, data.getIntExtra("data_position", 0));
                } else if (resultCode == 3) {
                    // Code 3 empties the list without deleting any file, and the refresh hides the
                    // strip.
                    photo_list.clear();
                    PhotoListRefresh(false, 0);
                }else if(resultCode==4){
                    ArrayList<String> uriList =data.getStringArrayListExtra("data_back");
                    Intent intent = getIntent();
                    // An empty list finishes without setting a result, so the caller gets whatever
                    // was set earlier, RESULT_CANCELED if nothing was.
                    if(uriList.size()!=0){
                        intent.putStringArrayListExtra("urls",uriList);
                        setResult(RESULT_OK,intent);
                    }
                    finish();
                }
                break;
            case 12:// 单张图片预览
                // Same return path as code 4 of case 11.
                if(resultCode == 4){
                    ArrayList<String> uriList =data.getStringArrayListExtra("data_back");
                    Intent intent = getIntent();
                    if(uriList.size()!=0){
                        intent.putStringArrayListExtra("urls",uriList);
                        setResult(RESULT_OK,intent);
                    }
                    finish();
                }else if(resultCode==Activity.RESULT_CANCELED||resultCode==3){
                    photo_list.clear();
                    initRetake();
                }
                break;
            default:
                break;
        }

        // A result under request code 100 with an "a_path" extra appends one page. With a one-page
        // limit it goes straight to the single preview; otherwise the refresh is posted to the
        // main thread and selects the new last page, for example index 2 after the third page.
        if (requestCode == 100 && data != null) {
            String picPath = data.getStringExtra("a_path");
            if (picPath != null) {
                photo_list.add(picPath);
                if (mCount == 1) {
                    PhotoPreviewActivity.startActivity(Camera2Activity.this, 0, photo_list, ACTIVITY_PHOTO_PREVIEW_SINGLE, true);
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

        // Runs after every result, whatever its code, and undoes the disable from the shutter tap.
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                cameraShotBtn.setEnabled(true);
            }
        });
    }

    /**
     * Created in initEvent only when mCount is not 1, and given photo_list.
     */
    private CropperListAdapter cropperListAdapter;

    /**
     * With pages, this shows the strip, enables the merge button and labels it with the count, so
     * three pages give "合成(3)"; isDelete true also scrolls the strip to position. With no pages
     * the strip is hidden, and the button stays visible but disabled with a count of 0.
     */
    public void PhotoListRefresh(boolean isDelete, int position) {
        if (null != photo_list && photo_list.size() != 0) {
            hlvPhotoPreview.setVisibility(View.VISIBLE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.VISIBLE);
            cameraButtomRight.setEnabled(true);
            cropperListAdapter.notifyDataSetChanged();
            if (isDelete) {
                hlvPhotoPreview.setSelection(position);
            }
                cameraButtomRight.setText("合成(" + photo_list.size() + ")");
        } else {
            hlvPhotoPreview.setVisibility(View.GONE);
            cameraButtomRight.setVisibility(View.VISIBLE);
            hlv_photo_preview_rel.setVisibility(View.GONE);
            cameraButtomRight.setEnabled(false);
                cameraButtomRight.setText("合成(0)");
        }
    }

    /**
     * Resets to the zero-page state; unlike PhotoListRefresh it leaves hlv_photo_preview_rel as it
     * is.
     */
    public void initRetake() {
        cameraButtomRight.setVisibility(View.VISIBLE);
            cameraButtomRight.setText("合成(0)");

        cameraButtomRight.setEnabled(false);
        hlvPhotoPreview.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so that the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. A non-null path discards the local page files and
     * returns the path with result code Cropper_REQUEST instead of RESULT_OK.
     */
    public void onEventMainThread(final CroppereeEvent e) {
        if (e.getPath() != null) {
            deleteAllPic();
            Intent intent = new Intent();
            intent.putExtra("path", e.getPath());
            setResult(Cropper_REQUEST, intent);
            finish();
        }
    }

    /**
     * A non-null disk entry discards the local pages and returns RESULT_OK, with the entry under
     * "croper" and its download URL under "path".
     */
    public void onEventMainThread(final CropperEvent e) {
        if (e.getDiskVo() != null) {
            deleteAllPic();
            Intent intent = new Intent();
            intent.putExtra("croper", e.getDiskVo());
            intent.putExtra("path", e.getDiskVo().getDownloadUrl());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
