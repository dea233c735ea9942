// Stand-in for pdfium's native library (PdfiumCore of com.github.barteksc:pdfium-android, whose jniPdfium cannot
// load on the JVM): a document opened from its file has the pages and page sizes the file gives (read with
// iText); a page rendered into a bitmap is left white, as there is no PDF engine here to draw its content.
package com.shockwave.pdfium.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {
    /** each open document: the width and height in points of its pages */
    private static final Map<PdfDocument, int[][]> PAGES = Collections.synchronizedMap(new IdentityHashMap<>());

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        PdfReader reader = new PdfReader(bytes.toByteArray());
        int[][] sizes = new int[reader.getNumberOfPages()][];
        for (int i = 0; i < sizes.length; i++) {
            Rectangle page = reader.getPageSize(i + 1);
            sizes[i] = new int[]{(int) page.getWidth(), (int) page.getHeight()};
        }
        reader.close();
        PdfDocument document = Shadow.newInstanceOf(PdfDocument.class);
        PAGES.put(document, sizes);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return PAGES.get(document).length;
    }

    @Implementation
    protected long openPage(PdfDocument document, int index) {
        return index + 1;
    }

    @Implementation
    protected int getPageWidthPoint(PdfDocument document, int index) {
        return PAGES.get(document)[index][0];
    }

    @Implementation
    protected int getPageHeightPoint(PdfDocument document, int index) {
        return PAGES.get(document)[index][1];
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index, int startX, int startY,
                                    int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        PAGES.remove(document);
    }
}
