/*
 * Writes PDFs with iText. drawPDF builds a new document with one scaled image per page and reports
 * the outcome through a callback. drawImage copies an existing PDF, stamps bitmaps over chosen
 * pages and returns whether the copy completed. Two helpers turn dp into pixels, rounding
 * differently.
 */
package com.belrebex.component.util.pdf;

import android.content.Context;
import android.util.TypedValue;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ImageUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PDFUtils {
    /**
     * Each path, in order, becomes one image at 45 percent of its size followed by a page break.
     * success() runs only after close returns. err() runs after any exception, once the document
     * and stream have been closed where possible.
     */
    public static void drawPDF(String path, List<String> paths, CoropperCallback coropperCallback) {

        Document mDocument = new Document();
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(path);
            PdfWriter.getInstance(mDocument, fos);

            mDocument.open();
            for (String imgPath : paths) {
                Image image = Image.getInstance(imgPath);
                image.scalePercent(45);
                mDocument.add(image);
                mDocument.newPage();
            }

            mDocument.close();
            coropperCallback.success();
        } catch (Exception e) {
            if (mDocument.isOpen()) {
                try {
                    mDocument.close();
                } catch (Exception ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            coropperCallback.err();
            e.printStackTrace();
        }
    }

    public interface CoropperCallback {
        public void success();

        public void err();
    }

    /**
     * Pages are numbered from 1: with a 3-page source, entries for page 0 or page 4 are only
     * logged and skipped, and the call still returns true. An IOException or DocumentException
     * makes it return false.
     */
    public static boolean drawImage(String pdfIndex, String pdfPath, List<PDFImgSrc> srcList) {
        PdfReader reader = null;
        PdfStamper stamper = null;
        FileOutputStream fos = null;
        try {
            reader = new PdfReader(pdfIndex);
            int pdfPageCount = reader.getNumberOfPages();

            fos = new FileOutputStream(pdfPath);
            stamper = new PdfStamper(reader, fos);
            Iterator<PDFImgSrc> it = srcList.iterator();
            while (it.hasNext()) {
                PDFImgSrc imgSrc = it.next();
                if (imgSrc.getPageNo() > 0 && imgSrc.getPageNo() < pdfPageCount + 1) {
                    PdfContentByte content = stamper.getOverContent(imgSrc.getPageNo());
                    byte[] bytes = ImageUtils.bmpToByteArray(imgSrc.getBitmap(), true);
                    Image image = Image.getInstance(bytes);
                    image.scaleToFit(stamper.getReader().getPageSize(imgSrc.getPageNo()));
                    // The matrix applies no rotation, so the image, already fitted to the page
                    // with its aspect ratio kept, is drawn from the lower-left origin at its
                    // scaled size.
                    content.addImage(image, image.getScaledWidth(), 0, 0, image.getScaledHeight(), 0, 0);
                } else {
                    System.out.println("draw image to pdf fail, can`t found target page for {}, to draw.");
                }
            }

            // Clearing the variable before close keeps finally from closing the stamper a second
            // time. If close throws, false is returned and finally still closes the stream and
            // reader.
            PdfStamper toClose = stamper;
            stamper = null;
            toClose.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            if (stamper != null) {
                try {
                    stamper.close();
                } catch (Exception ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (reader != null) {
                reader.close();
            }
        }

        return false;

    }


    public static int dip2px(float dipValue) {
        final float scale = ApplicationContext.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        // The cast truncates, so the same 10 dp at density 2.75 gives 27 here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
