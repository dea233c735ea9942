/*
 * Feeds an existing PDF file to the Android print framework without rendering anything itself. The
 * framework calls onLayout first, which reports a document named after the file with no page
 * count. It then calls onWrite, which copies the file's bytes unchanged into the descriptor the
 * framework supplies. The path given at construction is the only state, and both callbacks read
 * it.
 */
package com.belrebex.qoffice.biz.office.printer;

import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.support.annotation.RequiresApi;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class PrintPdfAdapter extends PrintDocumentAdapter {

    private String mFilePath;

    public PrintPdfAdapter(String path) {
        super();
        mFilePath = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle metadata) {
        // A layout request that is already cancelled is answered with onLayoutCancelled, and no
        // document info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(PrinterUtil.getJobName(mFilePath))
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Passing true tells the framework the layout changed, so it asks for a fresh write after
        // each layout.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try {
            // The whole file is copied whatever page ranges were requested, and the finish
            // callback reports ALL_PAGES to match.
            Files.copy(new File(mFilePath), new FileOutputStream(destination.getFileDescriptor()));
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // On failure the framework is told through onWriteFailed.
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        }
    }

}
