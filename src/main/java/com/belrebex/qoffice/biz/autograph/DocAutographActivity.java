/*
 * Signature screen drawn on an AnnotationView. The first touch enables the complete button. On
 * completion, the drawn bitmap is cropped to the stroke bounds, scaled, uploaded, and the returned
 * URL is saved with svUserSign for the current organization. The upload and the save are chained,
 * so the caller only gets RESULT_OK with the "autographUrl" extra when both steps succeed. Any
 * failure shows a toast and keeps the screen open.
 */
package com.belrebex.qoffice.biz.autograph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.base.core.widget.annotationview.MyAutographListener;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class DocAutographActivity extends AppBaseActivity implements MyAutographListener {

    @BindView(R.id.annotation_view)
    AnnotationView mAnnotationView;
    @BindView(R.id.tv_autograph)
    View mTvAutograph;
    @BindView(R.id.btn_complete)
    View mBtnComplete;

    /**
     * Set inside flatMap once the upload returns, and read again when the save succeeds to fill
     * the result intent.
     */
    private String autographUrl;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DocAutographActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnnotationView.setAutographListener(this);
    }


    @OnClick({R.id.ll_clear, com.belrebex.hwm.R.id.fi_back, R.id.btn_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear:
                mAnnotationView.clearMark();
                mTvAutograph.setVisibility(View.VISIBLE);
                mBtnComplete.setEnabled(false);
                break;
            case com.belrebex.hwm.R.id.fi_back:
                finish();
                break;
            case R.id.btn_complete:
                // Loading is shown before any work starts and hidden in both the success and error
                // handlers.
                showLoading();
                //上传到服务器
                Bitmap bitmap = mAnnotationView.getPathBitmap();
                RectF rectF = mAnnotationView.getPathBounds();
                // The crop size comes from the stroke bounds, truncated to whole pixels and at
                // least 1 each way.
                int w = Math.max(1, (int) rectF.width());
                int h = Math.max(1, (int) rectF.height());
                // Clamps the crop to the bitmap edge, which createBitmap requires. Example: bitmap
                // width 1080, left 1000.5, bounds width 120. Since 1000.5 + 120 > 1080, w becomes
                // floor(79.5) = 79, and the crop spans x 1000 to 1079.
                if ((rectF.left + w) > bitmap.getWidth()) {
                    w = (int) Math.floor(bitmap.getWidth() - rectF.left);
                }
                if ((rectF.top + h) > bitmap.getHeight()) {
                    h = (int) Math.floor(bitmap.getHeight() - rectF.top);
                }
                // Fractional left and top values are truncated. Width and height start at least
                // one pixel, so a single tap or straight stroke still gives a valid crop.
                bitmap = Bitmap.createBitmap(bitmap, (int) rectF.left, (int) rectF.top, w, h, null, true);
                bitmap = ImageUtils.getScaledBitmap(bitmap, 540);
                // flatMap turns the emitted URL into the save call for the current organization.
                // The saved flag is not inspected: reaching the success handler is treated as
                // success. An error from either step goes to the same handler.
                mCompositeSubscription.add(ServiceManager.getInstance().getFileManager().upload(bitmap, true)
                        .flatMap(url -> {
                            LogUtil.d("tag", "@@@@ url:" + url);
                            autographUrl = url;
                            return DocumentCommonApiWrapper.getInstance().svUserSign(AccountManager.getInstance().getCurrentOrgId(), autographUrl);
                        })
                        .compose(TransformUtils.schedule()).subscribe(aBoolean -> {
                    hideLoading();
                    LogUtil.d("tag", "@@@@ save success");
                            Intent intent = new Intent();
                            intent.putExtra("autographUrl", autographUrl);
                            setResult(RESULT_OK, intent);
                            finish();
                }, throwable -> {
                    hideLoading();
                    // The toast says the upload failed and asks for a retry; nothing is returned
                    // and the screen stays open.
                    ToastUtil.show(this,"上传失败，请重试");
                }));
                break;

        }
    }


    @Override
    public void onDrawDown(MotionEvent ev) {
        //开始绘制
        mTvAutograph.setVisibility(View.GONE);
        // The first touch hides the hint and enables complete; the clear button undoes both.
        mBtnComplete.setEnabled(true);
    }

    /**
     * No action on lift, since enabling already happened on the first touch.
     */
    @Override
    public void onDrawUp(MotionEvent ev) {

    }

    @Override
    public int provideLayout() {
        return R.layout.activity_doc_autograph;
    }
}
