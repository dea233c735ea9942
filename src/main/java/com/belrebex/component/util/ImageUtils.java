/*
 * Moves images between files, byte arrays, base64 text and Bitmaps, scales them, and loads URLs
 * into views through Fresco or Glide. The file, decode and base64 helpers turn failures into null
 * or false instead of throwing; the byte-array conversion and the scaling helpers do not catch.
 * The loading methods report results through listeners: setControllerListener resizes the view
 * once Fresco sets the final image, and getFrescoCacheBitmap delivers a copied bitmap on the UI
 * thread.
 */
package com.belrebex.component.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Reading, writing, scaling and loading of images.
 */
public class ImageUtils {

    /**
     * Receives a decoded image.
     */
    public interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * All bytes of a file, or null when it does not exist.
     */
    public static byte[] getBytes(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        // A missing path and a directory both give null instead of an exception from the stream.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, so the whole file ends up in memory; any
            // I/O error gives null.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeBitmap(String filePath, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // Always JPEG at the given quality (0–100); the stream is closed by try-with-resources
            // even when compress returns false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean writeBitmap(String filePath, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        return bmpToByteArray(bitmap, needRecycle, Bitmap.CompressFormat.PNG);
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle, Bitmap.CompressFormat format) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100, which PNG ignores because it is lossless. A null bitmap throws here, since
        // nothing checks it.
        bitmap.compress(format, 100, output);
        // Recycling after compress frees the pixels, so the caller must not draw or read the
        // bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG drops any alpha channel; NO_WRAP keeps the encoded text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * As bitmapToBase64(Bitmap), with the given android.util.Base64 flags.
     */
    public static String bitmapToBase64(Bitmap bitmap, int flags) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return Base64.encodeToString(output.toByteArray(), flags);
    }

    /**
     * A base64 image, with or without a data:image/...;base64, prefix.
     */
    public static Bitmap base642Bitmap(String base64) {
        try {
            // For "data:image/png;base64,<payload>" only the part after the first comma is
            // decoded; plain base64 has no comma and is decoded whole. A null string throws inside
            // the try and yields null.
            int comma = base64.indexOf(',');
            if (base64.startsWith("data:") && comma > 0) {
                base64 = base64.substring(comma + 1);
            }
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // Invalid base64 throws IllegalArgumentException, which is caught below; bytes that
            // are not an image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The bitmap scaled to the width, keeping its aspect ratio.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() <= 0 || width <= 0) {
            return bitmap;
        }
        // The height is round(oldHeight × width / oldWidth), at least 1. Example: 1000×750 scaled
        // to 560 gives round(750 × 560 / 1000) = 420.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A signature scaled to 560 pixels wide.
     */
    public static Bitmap get560Bitmap(Bitmap bitmap) {
        return getScaledBitmap(bitmap, 560);
    }

    public static void setImageUrl(Context context, String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Fresco views load through their own pipeline; any other ImageView goes through Glide.
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(Uri.parse(url));
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Shows the image at the width, with the view's height following the image's proportions.
     */
    public static void setControllerListener(final SimpleDraweeView view, String url, final int width) {
        // Read once now; the listener later writes the final size into this same object.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // A zero width would divide by zero; a view without layout params is left unsized.
                if (imageInfo == null || imageInfo.getWidth() <= 0 || params == null) {
                    return;
                }
                params.width = width;
                // Keeps the aspect ratio: an 800×600 image at width 400 gets height (int)(400 ×
                // 600 / 800) = 300, with any fraction truncated.
                params.height = (int) ((float) width * imageInfo.getHeight() / imageInfo.getWidth());
                view.setLayoutParams(params);
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build();
        view.setController(controller);
    }

    /**
     * Decodes an image through Fresco (its caches first) and hands it over on the main thread.
     */
    public static void getFrescoCacheBitmap(String url, Context context, final OnBitmapListener listener) {
        // An empty url returns without ever calling the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // Results are delivered through the UI-thread executor, so the listener runs on the main
        // thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null && listener != null) {
                    // The pipeline's bitmap is tied to its closeable reference and must not be
                    // kept after this callback, so a copy is handed out; a null config falls back
                    // to ARGB_8888.
                    listener.onBitmap(bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
