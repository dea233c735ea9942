/*
 * Image helpers: read a file into bytes, write a bitmap as JPEG, decode a base64 or data-URI
 * string into a bitmap, and show a url in an ImageView through Fresco or Glide depending on the
 * view type. Each IO helper catches its exceptions and reports failure as null or false.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * 读取文件全部字节，文件不存在时返回 null
     */
    public static byte[] getBytes(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths give null before any stream is opened.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean writeBitmap(String filePath, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Always JPEG, overwriting any existing file; quality (0 to 100) is passed to
            // compress, and its result is returned.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * base64 图片（可带 data:image/...;base64, 前缀）转 Bitmap
     */
    public static Bitmap base642Bitmap(String base64) {
        try {
            // Only a string starting with "data:" has everything up to its first comma removed;
            // plain base64 is decoded as is.
            int comma = base64.indexOf(',');
            if (base64.startsWith("data:") && comma > 0) {
                base64 = base64.substring(comma + 1);
            }
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image; bad base64 or a null
            // string ends in the catch and also gives null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setImageUrl(Context context, String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Fresco's view loads by uri itself; the context is used only on the Glide path.
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(Uri.parse(url));
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
