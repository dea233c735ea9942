package com.huawei.hwmcommonui.utils.colorpick;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks a picture's theme colour: the most frequent colour among opaque pixels sampled on a grid,
 * each channel rounded to steps of 32 so near shades count together.
 */
public class ColorPicker {
    private static final int SAMPLES_PER_SIDE = 32;

    /**
     * Reports the colour to the callback, or onFailed for a missing or fully transparent picture.
     *
     * @return the picked colour, 0 when none
     */
    public static int pickThemeColor(Bitmap bitmap, CallBack callBack) {
        int color = 0;
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            color = mostFrequentColor(bitmap);
        }
        if (callBack != null) {
            if (color != 0) {
                callBack.onPick(color);
            } else {
                callBack.onFailed();
            }
        }
        return color;
    }

    private static int mostFrequentColor(Bitmap bitmap) {
        Map<Integer, Integer> counts = new HashMap<>();
        int stepX = Math.max(1, bitmap.getWidth() / SAMPLES_PER_SIDE);
        int stepY = Math.max(1, bitmap.getHeight() / SAMPLES_PER_SIDE);
        int best = 0;
        int bestCount = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                if ((pixel >>> 24) < 0x80) {
                    continue;
                }
                int quantized = 0xFF000000 | (pixel & 0x00E0E0E0);
                int count = counts.containsKey(quantized) ? counts.get(quantized) + 1 : 1;
                counts.put(quantized, count);
                if (count > bestCount) {
                    bestCount = count;
                    best = quantized;
                }
            }
        }
        return best;
    }

    public interface CallBack {
        void onPick(int color);

        void onFailed();
    }
}
