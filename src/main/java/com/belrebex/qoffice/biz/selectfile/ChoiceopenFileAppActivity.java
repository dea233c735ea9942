/*
 * Shows the system app chooser for viewing one local file, then closes at once. The path arrives
 * as the "filePath" extra and becomes a FileProvider content URI whose MIME type is guessed from
 * the file extension.
 */
package com.belrebex.qoffice.biz.selectfile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

/**
 * Lets the user choose another app to open a local file with.
 */
public class ChoiceopenFileAppActivity extends Activity {

    public static void startActivity(Activity activity, String filePath) {
        Intent intent = new Intent(activity, ChoiceopenFileAppActivity.class);
        intent.putExtra("filePath", filePath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath != null) {
            File file = new File(filePath);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent view = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".fileProvider" and must match a FileProvider
            // declared for the app that covers this file's directory, else getUriForFile throws
            // IllegalArgumentException.
            view.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file), type == null ? "*/*" : type);
            // Lets whichever app is chosen read the content URI it receives.
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(Intent.createChooser(view, "选择打开方式"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
