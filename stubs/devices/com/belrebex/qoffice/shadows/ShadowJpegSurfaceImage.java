// An ImageReader's image under the host (Robolectric's ShadowSurfaceImage), with the planes the platform's native
// buffer gives: for a JPEG reader, one plane holding the frame the camera put there (an even grey) as a JPEG of the
// image's size, written by the JVM's ImageIO.
package com.belrebex.qoffice.shadows;

import android.graphics.ImageFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

@Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
public class ShadowJpegSurfaceImage extends ShadowImageReader.ShadowSurfaceImage {
    @RealObject
    private Object image;

    @Implementation
    protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws IOException, ReflectiveOperationException {
        Class<?> planeType = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
        Object planes = Array.newInstance(planeType, getFormat() == ImageFormat.JPEG ? 1 : 0);
        if (getFormat() == ImageFormat.JPEG) {
            BufferedImage frame = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D paint = frame.createGraphics();
            paint.setColor(Color.GRAY);
            paint.fillRect(0, 0, getWidth(), getHeight());
            paint.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(frame, "jpg", jpeg);
            Constructor<?> plane = planeType.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Array.set(planes, 0, plane.newInstance(image, 0, 0, ByteBuffer.wrap(jpeg.toByteArray())));
        }
        return planes;
    }
}
