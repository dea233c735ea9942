package com.belrebex.base.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.net.Uri;

import com.belrebex.qoffice.AppStart;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.Constants;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The image pipeline as YbApplication sets it up (FrescoUtils' configuration) fetches an avatar from the
 * file server and decodes it, on the pipeline's own threads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrescoPipelineTest {

    @Test
    public void avatarIsFetchedAndDecoded() throws Exception {
        StandInServer.get();
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection upload = (HttpURLConnection) new URL(Constants.URL_FILE + "sfs/upload/avatar?userId=20002")
                .openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(png.toByteArray());
        }
        assertEquals(200, upload.getResponseCode());

        DataSource<CloseableReference<CloseableImage>> image = Fresco.getImagePipeline().fetchDecodedImage(
                ImageRequest.fromUri(Uri.parse(Constants.URL_FILE + "sfs/avatar?uid=20002")), null);
        AppStart.pumpUntil(image::isFinished, 20_000);
        assertFalse(String.valueOf(image.getFailureCause()), image.hasFailed());
        CloseableReference<CloseableImage> result = image.getResult();
        assertEquals(0xFF3366CC, ((CloseableBitmap) result.get()).getUnderlyingBitmap().getPixel(2, 2));
        CloseableReference.closeSafely(result);
        image.close();
    }
}
