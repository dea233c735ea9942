/*
 * Text entry screen that creates or edits a text annotation through the static sWritingWords
 * object. The caller must set sWritingWords before launching, because a non-empty confirm writes
 * into it without a null check. On confirm, the text is wrapped with a StaticLayout at the
 * EditText's width and drawn into a bitmap. A padded rectangle is built around the bitmap and,
 * when editing, centred on the old rectangle. The text, bitmap, rectangle and chosen size and
 * color indices are then stored in sWritingWords and RESULT_OK is set. Cancel, or confirm with
 * blank text, returns RESULT_CANCELED and leaves sWritingWords untouched.
 */
package com.belrebex.qoffice.biz.autograph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.annotationview.writing.WritingView;
import com.belrebex.base.core.widget.annotationview.writing.WritingWords;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSelectListener;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSizeSelectView;
import com.belrebex.uban.R;

public class InputActivity extends AppBaseActivity implements MarkSelectListener {

    /**
     * Values for the "type" extra. A missing extra counts as create; edit prefills the screen from
     * sWritingWords.
     */
    public static final int TYPE_CREATE = 1;
    public static final int TYPE_EDIT = 2;

    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;
    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;
    @BindView(R.id.size_select_view)
    MarkSizeSelectView mSizeSelectView;
    @BindView(R.id.rl_input_container)
    View mRlInputContainer;
    /**
     * Defaults are used when no picker is touched: size index 2 (16 sp) and color index 1. Both
     * are written to sWritingWords on confirm.
     */
    private int sizeIndex = 2;
    private int colorIndex = 1;
    /**
     * Text sizes in sp, indexed by onSelectSize; the index must be 0 to 3.
     */
    private float[] sizes = new float[]{9, 12, 16, 20};
    private int type;
    /**
     * Shared hand-off object. The caller prepares it, and this screen fills it in on confirm; the
     * caller reads the result from it, not from the result intent.
     */
    public static WritingWords sWritingWords;

    public static void startActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setColor(this, getResources().getColor(com.belrebex.hwm.R.color.c_black_70));
        type = getIntent().getIntExtra("type", TYPE_CREATE);
        mColorSelectView.setSelectListener(this);
        mSizeSelectView.setSelectListener(this);
        // Prefill only happens in edit mode when existing text is non-empty; otherwise even edit
        // mode starts blank.
        if (type == TYPE_EDIT && sWritingWords != null && !TextUtils.isEmpty(sWritingWords.getTextContent())) {
            mEdtContent.setText(sWritingWords.getTextContent());
            // The cursor is placed after the prefilled text.
            mEdtContent.setSelection(sWritingWords.getTextContent().length());
            mColorSelectView.setSelected(sWritingWords.getColorIndex());
            mSizeSelectView.setSelected(sWritingWords.getSizeIndex());
        }
    }


    @Override
    public int provideLayout() {
        return R.layout.activity_input;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_color_select, R.id.ll_size_container, R.id.rl_input_container, R.id.sv_container})
    public void onViewClicked(View view) {
        // Any click other than a picker's own toggle closes that picker, so tapping elsewhere
        // hides both.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_size_container) {
            mSizeSelectView.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_confirm: {
                String content = mEdtContent.getText().toString().trim();
                // Text that is empty or only whitespace cancels instead of producing an empty
                // annotation.
                if (TextUtils.isEmpty(content)) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                }
                mEdtContent.setCursorVisible(false);
                // The rendering runs in a posted runnable after this click is handled, using the
                // EditText's width and paint at that time.
                mEdtContent.post(() -> {
                    // Wraps the trimmed text at the EditText width with a line spacing multiplier
                    // of 1.2; h is the full wrapped height.
                    StaticLayout sl = new StaticLayout(content, mEdtContent.getPaint(), mEdtContent.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);

                    int h = sl.getHeight();
                    Rect textBound = new Rect();
                    String str = mEdtContent.getText().toString().trim();
                    mEdtContent.getPaint().getTextBounds(str, 0, str.length(), textBound);

                    int wi = (int) mEdtContent.getPaint().measureText(str);

                    int w;
                    int measureW = mEdtContent.getMeasuredWidth();
                    // Width is the single-line text width capped at the view width. A 300 px text
                    // in a 900 px view gives a 300 px bitmap; a 1500 px text gives 900.
                    w = wi >= measureW ? measureW : wi;
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    sl.draw(canvas);
                    RectF rectF = new RectF(0, 0, 0, 0);
                    // The rectangle starts at the origin, sized to the bitmap plus
                    // INPUT_RECT_PADDING on every side, so a 300x60 bitmap gives (300+2p)x(60+2p).
                    rectF.right = bitmap.getWidth() + WritingView.INPUT_RECT_PADDING * 2;
                    rectF.bottom = bitmap.getHeight() + WritingView.INPUT_RECT_PADDING * 2;
                    // When editing, the new rectangle is moved so its centre matches the old one,
                    // and the edited text stays in place; a created one stays at the origin.
                    if (type == TYPE_EDIT) {
                        RectF oldRectF = sWritingWords.getRectF();
                        if (oldRectF != null) {
                            rectF.offset(oldRectF.centerX() - rectF.centerX(), oldRectF.centerY() - rectF.centerY());
                        }
                    }
                    sWritingWords.setRectF(rectF);
                    sWritingWords.setType(3);
                    sWritingWords.setTextContent(mEdtContent.getText().toString().trim());
                    sWritingWords.initOneBitmap(bitmap);
                    sWritingWords.setSizeIndex(sizeIndex);
                    sWritingWords.setColorIndex(colorIndex);
                    // No data intent is attached; the result lives in sWritingWords.
                    setResult(Activity.RESULT_OK);
                    finish();
                });
            }
            break;
            case R.id.ll_color_select:
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                } else {
                    mColorSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_size_container:
                if (mSizeSelectView.getVisibility() == View.VISIBLE) {
                    mSizeSelectView.setVisibility(View.GONE);
                } else {
                    mSizeSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_input_container:
                // Tapping the input area opens the soft keyboard for it.
                showSoftKeyBoard(this, mRlInputContainer);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setColor();
    }

    @Override
    public void onSelectColor(int color, int index) {
        mCsvSelectColor.setInnerColor(color);
        mEdtContent.setTextColor(color);
        colorIndex = index;
    }

    @Override
    public void onSelectSize(int index) {
        sizeIndex = index;
        mEdtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[index]);
    }

    @Override
    public void onSelectWidth(int index) {

    }
}
