/*
 * Wraps the system clipboard for three jobs: copying plain text, reading the first clip item as
 * text, and clearing the clipboard when it holds a link in one of the app's own URI schemes. Each
 * method fetches the ClipboardManager from the given context on each call and keeps no state
 * between calls.
 */
package com.huawei.hwmcommonui.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

public class ClipboardUtil {
    /**
     * Does nothing if the context or the clipboard service is null.
     */
    public static void doCopy(String content, Context context) {
        if (context != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip label is a fixed string, and a null content is passed through to
                // ClipData unchanged.
                ClipData clipData = ClipData.newPlainText("Label", content);
                cm.setPrimaryClip(clipData);
            }
        }
    }

    public static String getClipboardContent(Context context) {
        // Stays empty when the context, service or clip is missing or the first item has no text,
        // so callers never get null.
        String clipboardContent = "";
        if (context != null) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clip = clipboardManager.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        clipboardContent = item.getText().toString();
                    }
                }
            }
        }
        return clipboardContent;
    }

    /**
     * Returns true only when the first clip item is text that parses as a URI whose scheme,
     * compared in lower case, is one of the two app schemes. In that case the clipboard is also
     * cleared. For example, a clipboard holding a link in one of those schemes with an upper-case
     * scheme returns true and is emptied, while plain text with no scheme returns false and is
     * left alone.
     */
    public static boolean handleClipboard(Activity context) {
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return false;
            }
            ClipData clip = manager.getPrimaryClip();
            if (clip == null || clip.getItemCount() <= 0) {
                return false;
            }
            ClipData.Item item = clip.getItemAt(0);
            if (item == null || item.getText() == null) {
                return false;
            }
            String clipText = item.getText().toString();
            if (!TextUtils.isEmpty(clipText)) {
                Uri uri = Uri.parse(clipText);
                if (uri != null && !TextUtils.isEmpty(uri.getScheme())
                        && (uri.getScheme().toLowerCase().equals("cloudlink")
                        || uri.getScheme().toLowerCase().equals("welinksoftclient"))) {
                    // 剪贴板内容为本应用scheme时清空剪贴板
                    manager.setPrimaryClip(ClipData.newPlainText("text", ""));
                    return true;
                }
            }
        } catch (Exception ex) {
            // Any failure, including a null activity, is logged and the method returns false.
            HCLog.e("", ex.toString());
        }
        return false;
    }
}
