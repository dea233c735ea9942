// The platform's native YUV to JPEG encoder (YuvImage.compressToJpeg), which the host lacks: an NV21 image's
// rectangle turned into RGB and written as a JPEG by the JVM's ImageIO.
package com.belrebex.qoffice.shadows;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

@Implements(YuvImage.class)
public class ShadowJpegYuvImage {
    @RealObject
    private YuvImage image;

    /**
     * Ignores the quality, so ImageIO's default applies, and gives false for YUY2, which the
     * platform encodes. The platform also throws on a bad rectangle or quality, which goes
     * unchecked here.
     */
    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        if (image.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] nv21 = image.getYuvData();
        int width = image.getWidth(), height = image.getHeight();
        BufferedImage rgb = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int luma = (nv21[y * width + x] & 0xff) - 16;
                int chroma = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[chroma] & 0xff) - 128, u = (nv21[chroma + 1] & 0xff) - 128;
                int r = clamp(1.164f * luma + 1.596f * v), g = clamp(1.164f * luma - 0.813f * v - 0.391f * u),
                        b = clamp(1.164f * luma + 2.018f * u);
                rgb.setRGB(x - rect.left, y - rect.top, (r << 16) | (g << 8) | b);
            }
        }
        try {
            return ImageIO.write(rgb, "jpg", stream);
        } catch (IOException e) {
            return false;
        }
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
