/*
 * Full-screen signature screen. The user draws on a SignaturePad, and the complete button becomes
 * enabled once a stroke starts. On completion, the signature bitmap is passed through
 * ImageUtils.get560Bitmap, written to a new image cache file on a background thread, and then
 * uploaded from the main thread. The returned URL goes back to the caller as a map under
 * AUTOGRAPH_RESULT, and the activity finishes. Clearing the pad restores the hint and disables
 * completion.
 */
package com.belrebex.qoffice.biz.autograph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.HashMap;

public class AutographActivity extends AppBaseActivity implements SignaturePad.OnSignedListener {

    /**
     * Result extra key; its value is a HashMap<String, String> holding the uploaded file URL under
     * "url".
     */
    public static final String AUTOGRAPH_RESULT = "autographResult";

    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.tv_autograph)
    View mTvAutograph;
    @BindView(R.id.btn_complete)
    View mBtnComplete;

    /**
     * Launched for a result, so the caller receives the RESULT_OK intent with the given request
     * code.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AutographActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        // mSignaturePad is used right after super.onCreate, so views must already be bound by
        // then.
        mSignaturePad.setOnSignedListener(this);
    }

    @OnClick({R.id.ll_clear, com.belrebex.hwm.R.id.fi_back, R.id.btn_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear:
                // Clearing restores the hint and disables complete, so an empty pad cannot be
                // uploaded until onStartSigning enables it again.
                mSignaturePad.clear();
                mTvAutograph.setVisibility(View.VISIBLE);
                mBtnComplete.setEnabled(false);
                break;
            case com.belrebex.hwm.R.id.fi_back:
                finish();
                break;
            case R.id.btn_complete:
                //上传到服务器
                uploadAutograph();
                break;

        }
    }

    /**
     * The bitmap is built and written on a background thread, and the upload is then started on
     * the main thread. If writing fails, the progress dialog is hidden and an error message is
     * shown.
     */
    public void uploadAutograph() {
        // The dialog is hidden on every outcome: here on a write failure, and in upload on success
        // or error.
        showProgressDialog();
        AsyncTask.execute(() -> {
            String path = FileUtils.newImageCacheFile(AutographActivity.this).getAbsolutePath();
            Bitmap bitmap = ImageUtils.get560Bitmap(mSignaturePad.getSignatureBitmap());
            // The bitmap is written at quality 100; a false return means the file was not written
            // and nothing is uploaded.
            boolean bool = ImageUtils.writeBitmap(path, bitmap, 100);
            if (bool) {
                // The upload is posted to the main thread, where it registers its subscription and
                // later updates the dialog and result.
                Handlers.postMain(() -> upload(path));
            } else {
                Handlers.postMain(() -> {
                    hideProgressDialog();
                    // The toast says the signature could not be saved and asks the user to retry;
                    // the activity stays open.
                    ToastUtil.show(AutographActivity.this, "签名保存失败，请重试");
                });
            }
        });

    }

    private void upload(String path) {
        // The subscription is added to mCompositeSubscription. On success the dialog is hidden,
        // the URL is returned and the activity finishes. On error, ErrorCodeUtil turns the
        // throwable into a message shown as a toast, and the screen stays open for another try.
        mCompositeSubscription.add(ServiceManager.getInstance().getFileManager().upload(path, false)
                .compose(TransformUtils.schedule()).subscribe(url -> {
                    hideProgressDialog();
                    Intent intent = new Intent();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("url", url);
                    intent.putExtra(AUTOGRAPH_RESULT, hashMap);
                    setResult(RESULT_OK, intent);
                    finish();
                }, throwable -> {
                    hideProgressDialog();
                    ErrorCodeUtil.handleCommon(throwable, (code, msg) -> {
                        ToastUtil.show(AutographActivity.this, msg);
                    });
                }));
    }

    @Override
    public void onStartSigning() {
        // The first stroke hides the hint and enables complete; the clear button reverses both.
        mTvAutograph.setVisibility(View.GONE);
        mBtnComplete.setEnabled(true);
    }

    /**
     * Nothing to do here, because enabling and disabling are handled by onStartSigning and the
     * clear button.
     */
    @Override
    public void onSigned() {

    }

    @Override
    public void onClear() {

    }


    @Override
    public int provideLayout() {
        return R.layout.activity_autographa;
    }
}
