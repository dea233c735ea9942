/*
 * Builds a send intent that carries one file and opens a chooser, so the user can mail it.
 */
package com.huawei.hwmfoundation.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import java.io.File;

/**
 * Shares files through other apps.
 */
public final class ShareUtil {
    private static final String TAG = "ShareUtil";

    private ShareUtil() {
    }

    /**
     * Opens a mail app with the address, subject and the file attached; false when none is there.
     */
    public static boolean shareToMailWithFile(String email, String title, Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A generic binary type, so any send target can take the attachment.
        intent.setType("application/octet-stream");
        // EXTRA_EMAIL takes an array of addresses, so the one address goes in a one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        File file = new File(filePath);
        // With a file provider from Foundation, the uri is a content uri for the authority package
        // name plus ".fileprovider"; otherwise it is a plain file uri.
        Uri uri = Foundation.getFileProvider() != null
            ? Foundation.getFileProvider().getUriForFile(context, context.getPackageName() + ".fileprovider", file)
            : Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open a content uri; NEW_TASK lets a context that
        // is not an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The chooser is its own intent, so it needs NEW_TASK as well.
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            HCLog.e(TAG, "no mail app: " + e.toString());
            return false;
        }
    }
}
