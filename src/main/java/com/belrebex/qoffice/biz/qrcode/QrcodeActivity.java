/*
 * Scans QR codes continuously from the camera through a CompoundBarcodeView, or from one picture
 * chosen in the album picker. The "type" extra picks the mode: 1 (set by the request-code
 * launcher) returns the decoded text as the "data" extra with RESULT_OK and finishes; any other
 * value hands the text to QrcodeResult.handleResult. QrcodeResult's has-result flag gates the scan
 * callback so frames after a hit are ignored, and onResume clears it so scanning works again when
 * the screen returns. Both launchers request the camera permission first and open the screen only
 * if it is granted.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeActivity;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * zxing封装的扫一扫二维码界面
 */

public class QrcodeActivity extends AppBaseActivity {

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeView;
    @BindView(R.id.erwei_code)
    View mCodeView;
    @BindView(R.id.web_url)
    TextView webUrl;

    /**
     * 1 means return the decoded text to the caller; 0 (the default when the extra is absent)
     * means handle it here.
     */
    private int mType;


    /**
     * Created in onCreate; the scan callback and onResume both dereference it, so it must exist
     * before scanning starts.
     */
    private QrcodeResult mQrcodeResult;

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The camera keeps delivering frames after a hit; while a result is being handled,
            // further frames are dropped.
            if (mQrcodeResult.isHasResult()) {
                return;
            }

            if (result == null || TextUtils.isEmpty(result.getText())) {
                return;
            }

            // Result mode: the caller launched with a request code and gets the raw text back
            // instead of having it handled.
            if (mType == 1) {
                Intent intent = new Intent();
                intent.putExtra("data", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                mQrcodeResult.handleResult(result.getText(), true);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    public static void startActivity(Activity activity) {

        // The calling AppBaseActivity is flagged for the whole permission prompt and unflagged
        // once the answer arrives, whether granted or not.
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setIsRequestPermission(true);
        }
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setIsRequestPermission(false);
            }
            if (granted)
            {
                activity.startActivity(new Intent(activity, QrcodeActivity.class));
            }
        });
    }

    /**
     * Same flow as the launcher above, but adds type 1 and uses startActivityForResult so the
     * caller receives the decoded text under "data".
     */
    public static void startActivity(Activity activity, int requestCode) {
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setIsRequestPermission(true);
        }
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setIsRequestPermission(false);
            }
            if (granted)
            {
                Intent intent = new Intent(activity, QrcodeActivity.class);
                intent.putExtra("type", 1);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public int provideLayout() {
        return R.layout.qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mQrcodeResult = new QrcodeResult(this);
        barcodeView.decodeContinuous(callback);
        // An empty PROMPT_MESSAGE extra makes the scanner view show a blank prompt instead of its
        // default status text.
        Intent intent = new Intent();
        intent.putExtra("PROMPT_MESSAGE", "");
        barcodeView.initializeFromIntent(intent);

        mType = getIntent().getIntExtra("type", 0);

        webUrl.setText(R.string.qrcode_text);

        // The entry for showing the user's own code is hidden in personal mode and in result mode.
        if (OpenHelper.getInstance().isPersonal() || mType == 1) {
            mCodeView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.my_album)
    void clickAlbum() {
        // The request code 111 is not checked in onActivityResult; any RESULT_OK reply carrying
        // "bitmapUrls" is decoded.
        MultiPictureSelectorActivity.startSingleActivity(this, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String[] bitmapPaths = data.getStringArrayExtra("bitmapUrls");
            if (bitmapPaths != null && bitmapPaths.length > 0) {
                // Only the first chosen path is used; the bitmap is decoded on the main thread and
                // parsed on a background thread.
                Bitmap bitmap = ImageUtils.decodeBitmap(bitmapPaths[0]);
                AsyncTask.start(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            Result result = AppCommonUtils.parseQRcodeBitmap(bitmap);
                            // Recycled right after parsing to free its memory; the bitmap must not
                            // be used after this line.
                            bitmap.recycle();
                            if (result == null || TextUtils.isEmpty(result.getText())) {
                                return;
                            }

                            // The result is handled on the main thread; a picture with no readable
                            // code returns above without any feedback.
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    mQrcodeResult.handleResult(result.getText(), true);
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    @OnClick(R.id.erwei_code)
    void clickCode() {
        ShowCodeActivity.startActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera preview paused in onPause, then clears the flag so new scans are
        // accepted again.
        barcodeView.resume();
        mQrcodeResult.setHasResult(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at key events; default handling runs only when it
        // does not consume them.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
