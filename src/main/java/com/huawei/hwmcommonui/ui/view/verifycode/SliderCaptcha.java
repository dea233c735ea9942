/*
 * Builds a slider puzzle in a vertical stack: the picture layer, a hidden result row, and a
 * seekbar running from 0 to 100. The picture layer holds the stretched background with its gap and
 * the piece laid over it. Seekbar progress moves the piece across the free width. On release,
 * getOffset turns that position back into background-picture pixels, and the listener receives it
 * together with the drag time. Call setSliderImage before setPointY, because the vertical offset
 * is scaled by the factor setSliderImage stores.
 */
package com.huawei.hwmcommonui.ui.view.verifycode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 滑块验证: the background picture with its gap (shadow image), the piece (slider image) placed at
 * pointY, and a seekbar that moves the piece. Releasing the seekbar reports the piece's offset in
 * picture pixels and the drag time in ms; tapping the picture asks for a new one.
 */
public class SliderCaptcha extends LinearLayout {
    private final FrameLayout imageLayout;

    private final ImageView shadowImageView;

    private final ImageView sliderImageView;

    private final SeekBar seekBar;

    private final LinearLayout resultLayout;

    private final ImageView resultImageView;

    private final TextView resultTextView;

    /**
     * May be null; every call through it checks first.
     */
    private Listener listener;

    /**
     * Kept only for its width, which getOffset uses to turn shown pixels back into picture pixels.
     */
    private Bitmap shadowImage;

    /**
     * Shown piece height divided by its bitmap height. It stays 1.0 until setSliderImage gets a
     * bitmap and a height that are both positive.
     */
    private float sliderScale = 1.0f;

    private long dragStartTime;

    public SliderCaptcha(Context context) {
        this(context, null);
    }

    public SliderCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageLayout = new FrameLayout(context);
        shadowImageView = new ImageView(context);
        shadowImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Full-width FIT_XY makes the background span exactly imageLayout's width, which getOffset
        // relies on.
        imageLayout.addView(shadowImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sliderImageView = new ImageView(context);
        // Added second, so it draws over the background, starting at the top-left corner before
        // translation.
        imageLayout.addView(sliderImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(imageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickRefreshImage();
            }
        });

        resultLayout = new LinearLayout(context);
        resultLayout.setGravity(Gravity.CENTER);
        resultImageView = new ImageView(context);
        resultTextView = new TextView(context);
        resultLayout.addView(resultImageView);
        resultLayout.addView(resultTextView);
        // Stays hidden until setSliderSeekbarResultVisibility shows it.
        resultLayout.setVisibility(GONE);
        addView(resultLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        // Progress is therefore a percentage of the piece's free range.
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Example: layout 600, piece 100 gives a range of 500, so progress 40 moves the
                // piece 200 px.
                sliderImageView.setTranslationX(getSliderRange() * progress / (float) bar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // elapsedRealtime is monotonic, so clock changes cannot distort the measured
                // duration.
                dragStartTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    // The offset comes from the piece's current translation, not directly from the
                    // progress value.
                    listener.onCheckSliderImage(getOffset(),
                            (int) (SystemClock.elapsedRealtime() - dragStartTime));
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setShadowImage(Bitmap shadowImage) {
        this.shadowImage = shadowImage;
        shadowImageView.setImageBitmap(shadowImage);
    }

    /**
     * @param height the piece's height in the shown picture; the piece keeps its aspect ratio
     */
    public void setSliderImage(Bitmap bitmap, float height) {
        sliderImageView.setImageBitmap(bitmap);
        if (bitmap != null && bitmap.getHeight() > 0 && height > 0) {
            // Example: a 60×60 bitmap shown 90 high gives scale 1.5, so it is laid out 90×90.
            sliderScale = height / bitmap.getHeight();
            ViewGroup.LayoutParams params = sliderImageView.getLayoutParams();
            // Fractions are truncated by the int casts.
            params.height = (int) height;
            params.width = (int) (bitmap.getWidth() * sliderScale);
            sliderImageView.setLayoutParams(params);
        }
    }

    /**
     * Back to the start: progress 0, the piece at the left edge, the given thumb.
     */
    public void resetSeekbar(int thumbResId, boolean enabled) {
        seekBar.setProgress(0);
        seekBar.setThumb(getResources().getDrawable(thumbResId));
        seekBar.setEnabled(enabled);
        // Sets the piece directly instead of waiting on the progress listener.
        sliderImageView.setTranslationX(0);
    }

    public void setPointY(int pointY) {
        // Example: pointY 40 with scale 1.5 puts the piece 60 px down.
        sliderImageView.setTranslationY(pointY * sliderScale);
    }

    public void setSliderVerifyResultImage(Drawable drawable) {
        resultImageView.setImageDrawable(drawable);
    }

    public void setSliderVerifyResultText(String text) {
        resultTextView.setText(text);
    }

    public void setSliderVerifyResultTextColor(int color) {
        resultTextView.setTextColor(color);
    }

    public void setSliderSeekbarResultVisibility(int visibility) {
        resultLayout.setVisibility(visibility);
    }

    public void setSeekbarThumbVisibility(int visibility) {
        // mutate keeps the alpha change on this thumb only. Any value other than VISIBLE hides it,
        // but the thumb stays in place.
        seekBar.getThumb().mutate().setAlpha(visibility == VISIBLE ? 255 : 0);
    }

    private float getSliderRange() {
        // Zero before layout, or when the piece is at least as wide as the picture, so the piece
        // never moves left.
        return Math.max(0, imageLayout.getWidth() - sliderImageView.getWidth());
    }

    /**
     * The piece's left edge in the picture's own pixels.
     */
    int getOffset() {
        float shown = sliderImageView.getTranslationX();
        if (shadowImage != null && imageLayout.getWidth() > 0) {
            // Example: translation 200, picture 300 wide, layout 600 gives 100.
            return (int) (shown * shadowImage.getWidth() / imageLayout.getWidth());
        }
        // Without a picture or a laid-out width, shown pixels are reported unscaled.
        return (int) shown;
    }

    public interface Listener {
        void onClickRefreshImage();

        void onCheckSliderImage(int offset, int duration);
    }
}
