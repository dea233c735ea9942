/*
 * Static helpers for decoding, scaling, blurring, masking and serialising Android bitmaps. File
 * and byte-array decoding both use a two-pass pattern: first read only the bounds, then decode
 * with the inSampleSize from calculateInSampleSize. getBmpBytes, getPixelsBytes and bmp2ARGB8888
 * share class-level pixel and byte buffers plus the last seen size. All of them, and clearData,
 * are static synchronized, so they run one at a time on the class lock. The returned arrays are
 * reused and overwritten by later calls.
 */
package com.huawei.hwmfoundation.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hwmfoundation.R;
import com.huawei.hwmlogger.HCLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Downsampling keeps doubling only while both scaled dimensions stay at least 1.1 times the
     * requested ones.
     */
    private static final float MIN_RATIO = 1.1f;

    /**
     * Cache shared by getBmpBytes, getPixelsBytes and bmp2ARGB8888; a buffer is reallocated only
     * when the size changes, and clearData drops it.
     */
    private static int lastWidth = 0;
    private static int lastHeight = 0;
    private static int[] bmpPixels = null;
    private static byte[] bmpBuffer = null;

    /**
     * 功能描述:bitmap to byte array.
     *
     * @param bmp bitmap对象
     * @param needRecycle 转换后是否回收bitmap
     * @return 字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output;
        output = new ByteArrayOutputStream();
        // Recycling happens only after compress has written every byte into output, so the result
        // stays valid. With needRecycle true the caller must not touch bmp again.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException ex) {
            HCLog.e("", ex.toString());
        }
        return result;
    }

    /**
     * Compares the longer side with the longer requested side, and the shorter side with the
     * shorter one, so orientation does not matter. Example: 4000x3000 against 800x600 gives
     * 4000/800 and 3000/600, halved to 2000 and 1500. Sample 1 gives ratios 2.5, so 2; 2 gives
     * 1.25, so 4; 4 gives 0.625 and stops. The result is 4, which decodes at 1000x750.
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;

        // A zero or negative requested size, or an image already within the request on both sides,
        // keeps sampleSize at 1.
        if (reqHeight > 0 && reqWidth > 0) {
            int height = getHeight(options.outHeight, options.outWidth);
            int width = getWidth(options.outHeight, options.outWidth);

            int halfReqHeight = getHeight(reqHeight, reqWidth);
            int halfReqWidth = getWidth(reqHeight, reqWidth);

            // 注意inSampleSize是一个int，要先把height, width转为float去做判断，之后再转回int
            if (!(height <= halfReqHeight && width <= halfReqWidth)) {
                height = height / 2;
                width = width / 2;
                while (true) {
                    float heightRate = 1.0f * height / (sampleSize * halfReqHeight);
                    float widthRate = 1.0f * width / (sampleSize * halfReqWidth);
                    if (heightRate < MIN_RATIO || widthRate < MIN_RATIO) {
                        break;
                    }
                    sampleSize *= 2;
                }
            }
        }
        return sampleSize;
    }

    private static int getHeight(int outHeight, int outWidth) {
        return outHeight > outWidth ? outHeight : outWidth;
    }

    private static int getWidth(int outHeight, int outWidth) {
        return outHeight > outWidth ? outWidth : outHeight;
    }

    /**
     * 功能描述:decode bitmap from file.
     *
     * @param pathName  图片路径
     * @param reqWidth  需求宽度
     * @param reqHeight 需求高度
     * @return 图像的bitmap对象
     */
    public static Bitmap decodeBitmapFromFile(final String pathName, final int reqWidth, final int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels; the flag
        // must be cleared again before the real decode.
        options.inJustDecodeBounds = true;
        decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return decodeFile(pathName, options);
    }

    /**
     * Decode a bitmap from a given external file path.
     *
     * @param filePath file path
     * @param options  the options
     * @return the bitmap
     */
    public static Bitmap decodeFile(String filePath, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // If the file cannot be opened or read, the exception is logged and null is returned.
        try (FileInputStream fileInputStream = FileUtil.newFileInputStream(filePath);
             BufferedInputStream inputStream = new BufferedInputStream(fileInputStream)) {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (FileNotFoundException ex) {
            HCLog.e("", "FileNotFoundException " + ex.toString());
        } catch (IOException ex) {
            HCLog.e("", "IOException " + ex.toString());
        }
        return bitmap;
    }

    /**
     * 功能描述：the image scaling
     *
     * @param origin 原图
     * @param newHeight 按新的高度缩放图片
     * @param newWidth 按新的宽度缩放图片
     * @return new Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width  = origin.getWidth();
        Matrix matrix = new Matrix();
        // Per-axis factors are independent, so aspect ratio can change. Example: 200x100 to width
        // 100, height 100 scales by 0.5 and 1.0. Note the parameter order is width, then height.
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * drawable 转 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own backing bitmap rather than a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size (a color or shape) reports -1 here, which createBitmap
        // rejects, so it is drawn into a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 图片模糊
     *
     * @param blurRadius 模糊程度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap doBlur(Context context, Bitmap bitmap, int blurRadius) {

        if (context == null || bitmap == null) {
            return null;
        }
        RenderScript rsScript = null;
        try {
            rsScript = RenderScript.create(context);
            if (rsScript == null) {
                HCLog.e(TAG, "create rsScript failed , context is " + context);
                return null;
            }
            rsScript.setMessageHandler(new RenderScript.RSMessageHandler());
            Allocation input = Allocation.createFromBitmap(rsScript, bitmap);

            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rsScript, input.getElement());
            // ScriptIntrinsicBlur accepts radii in (0, 25]. An out-of-range value throws a
            // RuntimeException, which the catch below turns into null.
            script.setRadius(blurRadius);
            script.setInput(input);

            // Blurring goes into a separate bitmap so the input bitmap is left unchanged.
            Bitmap blurBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Allocation output2 = Allocation.createFromBitmap(rsScript, blurBitmap);
            script.forEach(output2);
            output2.copyTo(blurBitmap);
            // rsScript is destroyed here on success and in the catch block on failure.
            rsScript.destroy();
            return blurBitmap;
        } catch (RuntimeException e) {
            HCLog.e("", "Exception: " + e.toString());
            if (rsScript != null) {
                rsScript.destroy();
            }
            return null;
        }
    }

    /**
     * @param mask 用作做mask的图片
     */
    public static Bitmap getRoundCornerBitmap(Bitmap source, Bitmap mask) {
        // With clip false, getCircleBitmap ignores the size, so the mask only has to be non-null
        // here.
        return getRoundCornerBitmap(source, mask, false);
    }

    /**
     * Draw an image with rounded,use 4 angles for optimized canvas.drawRoundRect API <br>
     *
     * @param context the context
     * @param source  the source to process
     * @param radius  the corner's radius
     * @return the processed image
     */
    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap source, int radius) {
        if (context == null || source == null) {
            return null;
        }

        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int color = context.getResources().getColor(R.color.hwmconf_424242);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, sourceWidth, sourceHeight);
        final RectF rectF = new RectF(rect);
        final float roundPx = radius;

        paint.setAntiAlias(true);
        // Paints an opaque rounded rectangle first. SRC_IN then keeps source pixels only where
        // that shape has alpha, leaving the corners transparent. The colour's alpha matters, not
        // its hue.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);

        return result;
    }

    /**
     * 用给定的图片处理成为圆形图片，如果设置了needClip，则处理出来的圆形图片大小就是size大小.
     *
     * @param source 原处理的图片
     * @param size 圆形大小
     * @param needClip 是否需要剪切
     * @return 圆形图片
     */
    public static Bitmap getCircleBitmap(Bitmap source, int size, boolean needClip) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float scaleX = (float) width / 2;
        float scaleY = (float) height / 2;
        // The source region is the largest centred square. Example: 300x200 gives radius 100 and
        // the region (50,0)-(250,200).
        float radius = Math.min(scaleX, scaleY);
        Rect dst_right = new Rect((int) (scaleX - radius), (int) (scaleY - radius),
                (int) (scaleX + radius), (int) (scaleY + radius));
        // With needClip the output is size x size, and the square is scaled into it: size 80 gives
        // 80x80. Otherwise the output keeps the square's own size, 200x200 in the example.
        if (needClip) {
            radius = (float) size / 2;
        }
        Bitmap newBmp = Bitmap.createBitmap((int)(2 * radius), (int)(2 * radius), Bitmap.Config.ARGB_8888);
        // 抗锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Canvas canvas = new Canvas(newBmp);

        // The circle is drawn first so the SRC_IN bitmap draw below is kept only inside it.
        canvas.drawCircle(radius, radius, radius, paint);
        // 从左到右，从上到下的矩形区域和 圆形区域的重叠处，均显示图像，否则显示透明
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect dst = new Rect(0, 0, (int) (2 * radius), (int) (2 * radius));
        canvas.drawBitmap(source, dst_right, dst, paint);
        return newBmp;
    }


    /**
     * @param mask 作为边框蒙版的图片
     * @param clip 是否进行剪切
     */
    public static Bitmap getRoundCornerBitmap(Bitmap source, Bitmap mask, boolean clip) {
        if (source == null || mask == null) {
            return null;
        }
        int sourceWidth = mask.getWidth();
        int sourceHeight = mask.getHeight();
        // 取最短的边
        int diameter = sourceWidth > sourceHeight ? sourceHeight : sourceWidth;
        return getCircleBitmap(source, diameter, clip);
    }

    /**
     * Decode a bitmap from a given byte array.
     */
    public static Bitmap decodeByteArray(byte[] data, int targetWidth) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        // The single target is used for both requested sides, so the shorter decoded side is
        // compared with it too.
        opts.inSampleSize = calculateInSampleSize(opts, targetWidth, targetWidth);
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    public static synchronized byte[] getBmpBytes(Bitmap bmp) {
        if (bmp == null) return null;
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        // The pixel array is reused until the bitmap size changes. The returned bytes are the
        // shared bmpBuffer, overwritten by the next call.
        if (bmpPixels == null || w != lastWidth || h != lastHeight) {
            bmpPixels = new int[w * h];
            lastWidth = w;
            lastHeight = h;
        }

        bmp.getPixels(bmpPixels, 0, w, 0, 0, w, h);
        // Because this updates lastWidth and lastHeight before the call, bmp2ARGB8888 also checks
        // its bmpBuffer length to decide whether the buffer must be reallocated.
        return bmp2ARGB8888(bmpPixels, w, h);
    }

    public static synchronized int[] getPixelsBytes(Bitmap bmp) {
        if (bmp == null) return null;
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        if (bmpPixels == null || w != lastWidth || h != lastHeight) {
            bmpPixels = new int[w * h];
            lastWidth = w;
            lastHeight = h;
        }

        bmp.getPixels(bmpPixels, 0, w, 0, 0, w, h);
        // Returns the shared array itself; copy it before any later call on this class replaces
        // its contents.
        return bmpPixels;
    }

    /**
     * Packs each int pixel into 3 bytes, dropping alpha, in the order bits 0-7, 8-15, 16-23.
     * Example: 0xFF112233 becomes 0x33, 0x22, 0x11. The parameter hides the static field of the
     * same name.
     */
    public static synchronized byte[] bmp2ARGB8888(int[] bmpPixels, int w, int h) {
        if (bmpBuffer == null || bmpBuffer.length != w * h * 3 || w != lastWidth || h != lastHeight) {
            bmpBuffer = new byte[w * h * 3];
            lastWidth = w;
            lastHeight = h;
        }
        int offset = 0;
        // 按行拷贝像素的低三个字节，每行范围为 [rowPixels - w, rowPixels)
        int rowPixels = w;
        // Each row covers indices rowPixels-w through rowPixels-1. The outer loop covers every
        // full row, and the (offset + 2) bound check also guards the buffer. For w=2, h=2
        // indices 0 to 3 are read.
        while (rowPixels <= bmpPixels.length){
            int offPixels = rowPixels - w;
            while (offPixels < rowPixels){
                if ((offset + 2) < bmpBuffer.length){
                    bmpBuffer[offset] =  (byte)(bmpPixels[offPixels] >> 0);
                    bmpBuffer[offset+1] =  (byte)(bmpPixels[offPixels] >> 8);
                    bmpBuffer[offset+2] =  (byte)(bmpPixels[offPixels] >> 16);
                    offset +=3;
                }
                offPixels++;
            }
            rowPixels += w;
        }
        return bmpBuffer;
    }

    public static synchronized void clearData(){
        // After this the next call reallocates every buffer for whatever size it sees.
        bmpPixels = null;
        bmpBuffer = null;
        lastWidth = 0;
        lastHeight = 0;
    }

    /**
     * 将字符串转换成Bitmap类型
     */
    public static Bitmap stringToBitmap(String str){
        if (!TextUtils.isEmpty(str)) {
            // Only the text after the first comma is decoded, and anything after a second comma is
            // ignored. An empty string or one with no comma is logged and gives null.
            String[] array = str.split(",");
            if (array.length >= 2) {
                // Base64.decode throws IllegalArgumentException on malformed input, and it is not
                // caught here. Undecodable image bytes make decodeByteArray return null.
                byte[] data =  Base64.decode(array[1], Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        HCLog.e(TAG, "stringToBitmap str empty" );
        return null;
    }

    /**
     * 生成缩放bitmap
     * @param bitmap 原始图片
     * @param size 缩放比例
     * @return 缩放后的bitmap
     */
    public static Bitmap createBlockBitmap(Bitmap bitmap, float size) {
        Matrix matrix = new Matrix();
        // size is a factor applied to both axes. Example: 0.5 on 400x300 gives 200x150.
        matrix.postScale(size, size);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /*
     检测图片是否存在
     */
    public static boolean checkBitmapExist(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads only the header, so no pixel memory is allocated for the check.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        return opts.outWidth != 0 && opts.outHeight != 0;
    }
}
