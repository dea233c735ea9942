/*
 * Lets the user crop the bitmap held in NativeAnnotateActivity.sScreenBitmap and writes the
 * cropped bitmap back into that same static field, so the caller reads the result there and not
 * from an Intent. Both paths here that finish the screen set RESULT_OK, even when there was no
 * bitmap to crop.
 */
package com.belrebex.qoffice.biz.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;
import com.belrebex.uban.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends AppBaseActivity {

    @BindView(R.id.civ_image)
    CropImageView mCropImageView;

    public static void startActivity(Activity context, int requestCode) {
        Intent startIntent = new Intent(context, CropActivity.class);
        context.startActivityForResult(startIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        if (NativeAnnotateActivity.sScreenBitmap != null) {
            mCropImageView.setImageBitmap(NativeAnnotateActivity.sScreenBitmap);
            int margin = CommonUtils.dip2px(10.0F);
            // Posted because the view has no width or height until layout; the first crop
            // rectangle is inset by margin on each side, e.g. margin 30 in a 1080x1500 view gives
            // Rect(30, 30, 1050, 1470).
            mCropImageView.post(() -> mCropImageView.setCropRect(new Rect(margin, margin, mCropImageView.getWidth() - margin, mCropImageView.getHeight() - margin)));
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.right_tv)
    void confirm(View view) {
        // The listener is set before the async crop starts so that the crop's completion reaches
        // it; it replaces the static bitmap with the cropped one before finishing.
        mCropImageView.setOnCropImageCompleteListener((view1, result) -> {
            NativeAnnotateActivity.sScreenBitmap = result.getBitmap();
            setResult(RESULT_OK);
            finish();
        });
        mCropImageView.getCroppedImageAsync();
    }
}
