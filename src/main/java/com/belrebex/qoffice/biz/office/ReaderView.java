/*
 * Shows one centered label that names a document and, when tapped, passes the file to whichever
 * installed app can open it. show sets the path and name and writes the label, onStopDisplay
 * clears the path, and openWithOtherApp reads both fields when a tap arrives.
 */
package com.belrebex.qoffice.biz.office;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileUtil;

import java.io.File;

/**
 * Shows an office document: with no viewer inside the app, it names the file and a tap hands it
 * to another app that can open it.
 */
public class ReaderView extends FrameLayout {

    /**
     * The label fills the whole view, so a tap anywhere on it counts.
     */
    private final TextView mTextView;
    /**
     * While this is null, taps do nothing.
     */
    private String mFilePath;
    /**
     * Kept so the error text can repeat the name after a failed launch.
     */
    private String mFileName;

    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The click listener is set once here and reads the fields at tap time, so it follows
        // later show calls.
        mTextView.setOnClickListener(v -> openWithOtherApp());
    }

    public void show(String filePath, String fileName) {
        mFilePath = filePath;
        // With no name given, the last path segment is used, e.g. "/sdcard/a/plan.docx" gives
        // "plan.docx"; with no path, the given name is kept as is.
        mFileName = fileName != null || filePath == null ? fileName : new File(filePath).getName();
        if (filePath == null) {
            mTextView.setText("");
            return;
        }
        // The label is the file name, then "tap to open with another app" on a second line.
        mTextView.setText(mFileName + "\n点击用其他应用打开");
    }

    /**
     * Only the path is cleared, so the label stays but taps are ignored until the next show.
     */
    public void onStopDisplay() {
        mFilePath = null;
    }

    private void openWithOtherApp() {
        if (mFilePath == null) {
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(mFilePath);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            // With no app for the intent, the exception is caught and the label switches to "no
            // app can open this file".
            getContext().startActivity(FileUtil.generateVideoAudioIntent(mFilePath, type == null ? "*/*" : type));
        } catch (ActivityNotFoundException e) {
            mTextView.setText(mFileName + "\n没有可以打开此文件的应用");
        }
    }
}
