/*
 * Opens the system ACTION_GET_CONTENT chooser once, then turns the picked items into local file
 * paths for the caller. URIs are gathered from ClipData for a multi-selection or from getData for
 * a single one. They are copied one by one by copyToCache until maxCount paths exist, and only
 * successful copies reach the "paths" result.
 */
package com.belrebex.qoffice.biz.selectfile;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks local files to upload through the system file picker; the chosen files are copied into
 * the app's cache and their paths returned under "paths" (String[]). maxCount 0 means no limit,
 * 1 a single file.
 */
public class DiskUploadSelectActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private int mMaxCount;

    public static void startActivityResult(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, DiskUploadSelectActivity.class);
        intent.putExtra("maxCount", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra("maxCount", 0);
        // Only on a first creation, so an activity recreated while the picker is up does not open
        // a second picker; the answer still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount != 1);
            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            // Backing out of the picker, or getting no data, reports RESULT_CANCELED with no
            // "paths" extra.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The limit counts successful copies, not URIs: with maxCount 2 and five picks where
            // the first copy fails, the second and third are copied and the rest are skipped. A
            // maxCount of 0 or below never stops the loop.
            if (mMaxCount > 0 && paths.size() >= mMaxCount) {
                break;
            }
            String path = copyToCache(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putExtra("paths", paths.toArray(new String[0]));
        // RESULT_CANCELED is also sent when every copy failed, with "paths" attached as an empty
        // array.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    /**
     * A file-scheme URI returns its own path with no copy. Any other URI is copied to
     * cache/upload_select/<nanoTime>/<name>; null means the stream could not be opened or read.
     */
    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName keeps only the last path segment, and the checks reject empty, "."
                    // and "..", so a display name such as "a/b.txt" becomes "b.txt" and stays
                    // inside the new directory.
                    String display = new File(cursor.getString(index)).getName();
                    if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                        name = display;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // A fresh nanoTime subdirectory for each file keeps two picks with the same display name
        // from overwriting each other.
        File dir = new File(new File(getCacheDir(), "upload_select"), String.valueOf(System.nanoTime()));
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
