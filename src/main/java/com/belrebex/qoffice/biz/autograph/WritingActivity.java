/*
 * Hosts a handwriting screen: strokes drawn on an AnnotationView overlay become word bitmaps in a
 * WritingView, and the confirmed words go back through the static sWritingWords field rather than
 * the result Intent. When a stroke ends, onWritingUp schedules mRunnable, and a stroke starting
 * before the delay runs out cancels it through onWritingDown. Strokes drawn in quick succession
 * are therefore cropped together as one word. mRunnable scales the cropped bitmap, appends it to
 * mWritingView and clears the overlay for the next word. In edit mode the screen starts from the
 * static sEditWords list, and confirm returns RESULT_OK without setting sWritingWords.
 */
package com.belrebex.qoffice.biz.autograph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.annotationview.pen.config.SteelConfig;
import com.belrebex.base.core.widget.annotationview.writing.WritingCursorView;
import com.belrebex.base.core.widget.annotationview.writing.WritingInterface;
import com.belrebex.base.core.widget.annotationview.writing.WritingView;
import com.belrebex.base.core.widget.annotationview.writing.WritingWords;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.Handlers;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSelectListener;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.uban.R;

import java.util.List;

/**
 * des:
 * 手写
 */
public class WritingActivity extends AppBaseActivity implements WritingInterface, MarkSelectListener {
    /**
     * Values for the "type" extra. A missing extra is read as TYPE_WRITING.
     */
    public static final int TYPE_WRITING = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * The delay passed to Handlers.postDelayed after a stroke ends. A new stroke that starts
     * sooner adds to the same word.
     */
    private static final int GEN_PIC_TIME = 600;
    private static final int WORD_SCALED_LEVEL = 1;

    /**
     * Starts the screen for a result. The written words are not put in the result Intent; they are
     * left in sWritingWords.
     */
    public static void startActivity(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, WritingActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.hwm.R.color.c_black);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_writing;
    }

    @BindView(R.id.rl_writing_container)
    RelativeLayout mRlWritingContainer;

    @BindView(R.id.writing_view)
    WritingView mWritingView;

    @BindView(R.id.writing_cursor_view)
    WritingCursorView mWritingCursorView;

    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;

    @BindView(R.id.width_select_view)
    MarkWidthSelectView mWidthSelectView;

    @BindView(R.id.fi_select_width)
    FontIcon mFiSelectWidth;

    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;

    @BindView(R.id.ll_delete)
    View mLlDelete;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Created in onCreate rather than bound, because it is added to mRlWritingContainer at
     * runtime. It is constructed with this activity passed twice.
     */
    AnnotationView mAnnotationView;

    private int type;

    /**
     * Static hand-off between this screen and its caller: sWritingWords carries the confirmed
     * result out, and sEditWords carries existing words in for TYPE_EDIT. Both outlive the
     * activity instance.
     */
    public static WritingWords sWritingWords;
    public static List<List<Bitmap>> sEditWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setColor(this, getResources().getColor(com.belrebex.hwm.R.color.c_black_70));
        type = getIntent().getIntExtra("type", TYPE_WRITING);
        // In edit mode the hint is hidden from the start.
        if (type == TYPE_EDIT) {
            mTvHint.setVisibility(View.GONE);
        }
        mColorSelectView.setSelectListener(this);
        mWidthSelectView.setSelectListener(this);
        // A null sEditWords in edit mode leaves the writing view empty instead of failing.
        if (type == TYPE_EDIT && sEditWords != null) {
            mWritingView.setWords(sEditWords);
        }
        mWritingView.setWritingCursorView(mWritingCursorView);
        mAnnotationView = new AnnotationView(this, this);
        mAnnotationView.setPathColor(getResources().getColor(com.belrebex.hwm.R.color.c_black));
        // The overlay fills the whole container and is added after the views already in it, so it
        // sits on top and receives the touches for drawing.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRlWritingContainer.addView(mAnnotationView, layoutParams);
        // Each tap on delete removes one word, and the hint comes back once the view is empty.
        mLlDelete.setOnClickListener(v -> {
            mWritingView.removeWord();
            if (mWritingView.isEmpty()) {
                mTvHint.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_change_line, R.id.ll_color_select, R.id.ll_width_container})
    public void onViewClicked(View view) {
        // Any click other than a selector's own toggle closes that selector, so at most one of the
        // colour and width popups stays open. A click on a toggle then flips its own popup.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_width_container) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Finishing without calling setResult gives the caller Android's default
                // RESULT_CANCELED.
                finish();
                break;

            case R.id.btn_confirm:
                if (type == TYPE_WRITING) {
                    WritingWords writingWords = mWritingView.getWritingWords();
                    // A null result from getWritingWords returns RESULT_CANCELED and leaves
                    // sWritingWords holding whatever it held before.
                    if (writingWords == null) {
                        setResult(RESULT_CANCELED);
                    } else {
                        sWritingWords = writingWords;
                        setResult(RESULT_OK);
                    }
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                break;

            case R.id.ll_change_line:
                mWritingView.addLine();
                if (mTvHint.getVisibility() == View.VISIBLE) {
                    mTvHint.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_color_select:
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                } else {
                    mColorSelectView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ll_width_container:
                if (mWidthSelectView.getVisibility() == View.VISIBLE) {
                    mWidthSelectView.setVisibility(View.GONE);
                } else {
                    mWidthSelectView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onWritingDown() {
        // A new stroke cancels any pending word capture, so it joins the word being drawn.
        Handlers.removeRunnable(mRunnable);
    }

    @Override
    public void onWritingUp() {
        Handlers.postDelayed(mRunnable, GEN_PIC_TIME);
    }

    /**
     * Runs once the delay after the last stroke has passed. The isFinished check stops it touching
     * views if the activity closed while it was waiting, and a null crop is skipped.
     */
    Runnable mRunnable = () -> {
        if (isFinished()) {
            return;
        }
        Bitmap bitmap = mAnnotationView.getCropPathBitmap();
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scales uniformly so each word's height becomes BITMAP_SIDE_LENGTH. For example, a crop
        // 200 px tall and 400 px wide gets a scale of BITMAP_SIDE_LENGTH/200, so its width becomes
        // twice the side length and the aspect ratio is kept.
        float scale = (float) WritingView.BITMAP_SIDE_LENGTH / height;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, true);
        mWritingView.addWord(scaleBitmap);
        // Clearing the overlay after the word is added makes the next stroke start a new word.
        mAnnotationView.clearWriting();
        if (mTvHint.getVisibility() == View.VISIBLE) {
            mTvHint.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setColor();
    }

    @Override
    public void onSelectSize(int i) {

    }

    @Override
    public void onSelectColor(int i, int i1) {
        // The chosen colour sets both the stroke colour and the swatch in mCsvSelectColor, which
        // keeps the button in step with the pen.
        mAnnotationView.setPathColor(i);
        mCsvSelectColor.setInnerColor(i);
    }

    @Override
    public void onSelectWidth(int i) {
        // Width index i selects PEN_SIZES[i + 4], so index 0 uses PEN_SIZES[4] and index 2 uses
        // PEN_SIZES[6]. The icon text is one of three strings, and any index above 1 takes the
        // last one.
        mAnnotationView.setStrokeAndMinWidth(SteelConfig.PEN_SIZES[i + 4]);
        if (i == 0) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_xi_line);
        } else if (i == 1) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_zhong_line);
        } else {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_cu_line);
        }
    }
}
