/*
 * Turns freehand strokes and typed words drawn on PDF pages into uploaded per-page image marks and
 * asks a server to merge them into the PDF. downloadFile caches a PDF locally by URL.
 * processPdfMark renders each page's annotations, crops the result to their bounds, uploads it,
 * and records placement in the shared DocumentMarkCallback map (document URL to page number to
 * MarkInfo). composePdfs and composePdf then read that same map to post compose requests, so marks
 * must be processed before composing. Every public method returns a cold Observable that does its
 * work on the subscribing thread.
 */
package com.belrebex.qoffice.biz.autograph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.HttpUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.base.core.widget.annotationview.pen.config.PointsPath;
import com.belrebex.base.core.widget.annotationview.writing.WritingWords;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.common.jsbridge.CookieUtils;
import com.belrebex.qoffice.biz.autograph.model.ComposePdfBody;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.MarkInfo;
import com.belrebex.qoffice.biz.autograph.model.MergePdfModel;
import com.belrebex.qoffice.biz.autograph.model.PageImgSize;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MarkUtils {

    /**
     * Both compose methods post to this endpoint; composePdfs sends fractional coordinates and
     * composePdf sends absolute ones.
     */
    private static final String COMPOSE_PDF_URL = Constants.URL_FILE + "doconline/tools/draw_image_on_pdf2";

    public static Observable<String> downloadFile(String url, Context context) {
        return Observable.create(e -> {
            String md5 = Md5Util.getStringMD5(url);
            // The cache name is the MD5 of the URL plus ".pdf", so the same URL always maps to the
            // same file in the cache directory.
            final String filePath = FileUtils.getCachePath(context).concat(File.separator).concat(md5).concat(".pdf");
            File file = new File(filePath);
            // Any existing file is reused without checking its contents; a partial file left by a
            // download whose process was killed would also be served.
            if (file.exists()) {
                e.onNext(filePath);
                e.onComplete();
                return;
            }
            Request request = new Request.Builder().url(url).build();
            // enqueue runs the request on OkHttp's own thread, so the emitter is signalled from
            // that thread rather than from the subscriber's.
            OkHttpUtil.getSimpleClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    e.onError(ex);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody responseBody = response.body();
                    BufferedInputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {

                        // A cancelled call reports an error and writes no file.
                        if (call.isCanceled()) {
                            e.onError(new IOException("Request Canceled"));
                            return;
                        }
                        // A non-2xx response is reported as "Request Failed" and no file is
                        // created.
                        if (response.isSuccessful()) {
                            responseBody = response.body();
                            inputStream = new BufferedInputStream(responseBody.byteStream());
                            File f = new File(filePath);
                            fileOutputStream = new FileOutputStream(f);
                            byte[] buf = new byte[8192];
                            int ch;
                            while ((ch = inputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                fileOutputStream.flush();
                            }
                            inputStream.close();
                            fileOutputStream.close();
                            e.onNext(filePath);
                            e.onComplete();
                        } else {
                            e.onError(new IOException("Request Failed"));
                        }
                    } catch (Exception ex) {
                        // Deleting the partly written file on error keeps the exists() shortcut
                        // from later serving a truncated download.
                        new File(filePath).delete();
                        e.onError(ex);
                    } finally {
                        if (responseBody != null) {
                            responseBody.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                }
            });

        });
    }


    /**
     * Emits true after every page has been processed; processPdfMark blocks on each upload, so
     * subscription must be on a thread that may block.
     */
    public static Observable<Boolean> uploadPdfMark(List<LinkedList<PointsPath>> pointsPathList, List<PageImgSize> sizes, final List<LinkedList<WritingWords>> writingList, AnnotationView annotationView, DocumentMarkCallback callback, String pdfUrl) {
        return Observable.create(e -> {

            processPdfMark(pointsPathList, sizes, writingList, annotationView, callback, pdfUrl);

            e.onNext(true);
            e.onComplete();
        });
    }

    /**
     * Identical to uploadPdfMark except that it emits the updated callback, whose marks map now
     * holds the page entries.
     */
    public static Observable<DocumentMarkCallback> uploadPdfMark1(List<LinkedList<PointsPath>> pointsPathList, List<PageImgSize> sizes, final List<LinkedList<WritingWords>> writingList, AnnotationView annotationView, DocumentMarkCallback callback, String pdfUrl) {
        return Observable.create(e -> {

            processPdfMark(pointsPathList, sizes, writingList, annotationView, callback, pdfUrl);
            e.onNext(callback);
            e.onComplete();
        });
    }

    /**
     * Mutates callback's marks in place; the three lists are indexed by zero-based page position,
     * and sizes and writingList must be at least as long as pointsPathList.
     */
    private static void processPdfMark(List<LinkedList<PointsPath>> pointsPathList, List<PageImgSize> sizes, final List<LinkedList<WritingWords>> writingList, AnnotationView annotationView, DocumentMarkCallback callback, String pdfUrl) {
        Map<String, MarkInfo> pdfMarkMap;
        //每一个pdf文档 分页标注信息
        if (callback.getMarks().get(pdfUrl) == null) {
            pdfMarkMap = new HashMap<>();
            callback.setPdfMarks(pdfUrl, pdfMarkMap);
        } else {
            pdfMarkMap = callback.getMarks().get(pdfUrl);
        }

        for (int position = 0; position < pointsPathList.size(); position++) {

            // Page keys are one-based strings, for example position 0 gives key "1".
            MarkInfo markInfo = pdfMarkMap.get(position + 1 + "");
            // A page that already has an uploaded URL and is not flagged as marked is left as it
            // is, with no redraw or upload.
            if (markInfo != null && !TextUtils.isEmpty(markInfo.getUrl()) && !markInfo.isMarked()) {
                continue;
            }

            LinkedList<PointsPath> pointsPaths = pointsPathList.get(position);
            LinkedList<WritingWords> writingWords = writingList.get(position);
            // A page with no strokes and no words loses any earlier entry, which erases a mark the
            // user cleared.
            if (pointsPaths.isEmpty() && writingWords.isEmpty()) {
                pdfMarkMap.remove(position + 1 + "");
                continue;
            }

            PageImgSize pageImgSize = sizes.get(position);

            // A page with an unknown size is skipped without removing its entry, because no bitmap
            // can be made at width 0.
            if (pageImgSize == null || pageImgSize.width == 0) {
                continue;
            }

            // ARGB_8888 keeps the untouched background transparent, so only the ink appears when
            // the image is laid over the page.
            Bitmap pathsBitmap = Bitmap.createBitmap(pageImgSize.width, pageImgSize.height, Bitmap.Config.ARGB_8888);
            Canvas pathsCanvas = new Canvas(pathsBitmap);
            RectF pathsRectF = null;
            if (!pointsPaths.isEmpty()) {
                pathsRectF = annotationView.drawStack(pointsPaths, pathsCanvas);
                if (pathsRectF != null) {
                    // The stroke bounds are widened by 1dp on the right, which keeps the last
                    // pixel column when the bitmap is cropped.
                    pathsRectF.right = pathsRectF.right + ((float) CommonUtils.dp2px(1));
                    LogUtil.d("tag", "#### uploadPdfMark pathRect:" + pathsRectF);
                }

            }

            RectF writingWordsRect = null;
            if (!writingWords.isEmpty()) {
                writingWordsRect = annotationView.drawWritingWords(writingWords, pathsCanvas, pageImgSize.width, pageImgSize.height);
                LogUtil.d("tag", "#### uploadPdfMark writingWordsRect:" + writingWordsRect);
            }

            // Drawing can still return no bounds, for example when no stroke produced any ink, and
            // then the page is treated as unmarked.
            if (pathsRectF == null && writingWordsRect == null) {
                pdfMarkMap.remove(position + 1 + "");
                continue;
            }
            // The first call copies pathsRectF (or gives null), so the clamping in convertMarkInfo
            // changes this copy and not the drawn rect.
            RectF bounds = getBounds(pathsRectF, null);
            bounds = getBounds(bounds, writingWordsRect);
            LogUtil.d("tag", "#### uploadPdfMark rectF:" + bounds);
            // convertMarkInfo also clamps bounds.right and bounds.bottom to the page, which limits
            // the crop below.
            MarkInfo markInfo1 = convertMarkInfo(bounds, pageImgSize.width, pageImgSize.height, callback.getScale());
            pdfMarkMap.put(position + 1 + "", markInfo1);

            int width = (int) bounds.width();
            int height = (int) bounds.height();
            // The left and top edges are truncated to int when cropping, so the width and height
            // are clamped against them; for example, a 1000px bitmap with left 950.5 and width 60
            // gives floor(49.5) = 49.
            if (bounds.left + width > pathsBitmap.getWidth()) {
                width = (int) Math.floor(pathsBitmap.getWidth() - bounds.left);
            }
            if (bounds.top + height > pathsBitmap.getHeight()) {
                height = (int) Math.floor(pathsBitmap.getHeight() - bounds.top);
            }
            Bitmap bitmap1 = Bitmap.createBitmap(pathsBitmap, (int) bounds.left, (int) bounds.top, width, height, null, true);

            // blockingFirst waits for the upload to finish on this thread, so pages are uploaded
            // one after another.
            String markUrl = ServiceManager.getInstance().getFileManager().upload(bitmap1, false).blockingFirst();
            markInfo1.setUrl(markUrl);

            LogUtil.d("tag", "#### markUrl:" + markUrl + " bitmap width:" + bitmap1.getWidth() + " height:" + bitmap1.getHeight());
            // Both bitmaps are recycled right after upload to free native memory, and they must
            // not be used again.
            pathsBitmap.recycle();
            bitmap1.recycle();

        }

        // Once every page has been removed, the document is dropped from the callback so that
        // compose requests skip it.
        if (CollectionsUtil.isEmpty(pdfMarkMap)) {
            callback.getMarks().remove(pdfUrl);
        }
    }



    /**
     * Stores the mark as fractions of the page and as absolute values divided by scale, with Y
     * measured from the bottom edge.
     */
    private static MarkInfo convertMarkInfo(RectF bounds, int width, int height, float scale) {
        MarkInfo markInfo = new MarkInfo();

        // This writes into the caller's rect, so the clamped edges also shape the crop done
        // afterwards.
        if (bounds.right > width) {
            bounds.right = width;
        }
        if (bounds.bottom > height) {
            bounds.bottom = height;
        }

        // Example for a 1000x2000 page with bounds (100,200)-(400,500) and scale 2: x=0.1, y=0.1,
        // w=0.3, h=0.15, each passed through getScaleFloatNumber with 2.
        float x = bounds.left / width;
        markInfo.setX(CommonUtils.getScaleFloatNumber(x, 2));
        float y = bounds.top / height;
        markInfo.setY(CommonUtils.getScaleFloatNumber(y, 2));

        float w = bounds.width() / width;
        markInfo.setW(CommonUtils.getScaleFloatNumber(w, 2));
        float h = bounds.height() / height;
        markInfo.setH(CommonUtils.getScaleFloatNumber(h, 2));

        markInfo.setAbsoluteX(bounds.left / scale);
        // Same example: (2000-200-300)/2 = 750, which is the distance from the page bottom to the
        // mark's lower edge; absoluteX=50, absoluteWidth=150 and absoluteHeight=150.
        markInfo.setAbsoluteY((height - bounds.top - bounds.height()) / scale);
        markInfo.setAbsoluteWidth(bounds.width() / scale);
        markInfo.setAbsoluteHeight(bounds.height() / scale);

        return markInfo;
    }

    /**
     * Returns the smallest rect containing both inputs, a copy of whichever one is non-null, or
     * null when both are null; it never returns an input object.
     */
    private static RectF getBounds(RectF rect1, RectF rect2) {
        RectF result = null;
        if (rect1 == null && rect2 == null) {
            return result;
        }
        if (rect1 == null) {
            result = new RectF(rect2);
        } else if (rect2 == null) {
            result = new RectF(rect1);
        } else {
            result = new RectF();
            result.left = Math.min(rect1.left, rect2.left);
            result.top = Math.min(rect1.top, rect2.top);
            result.right = Math.max(rect1.right, rect2.right);
            result.bottom = Math.max(rect1.bottom, rect2.bottom);
        }
        return result;
    }

    /**
     * Sends one compose request per document and emits the response bodies as raw strings, in the
     * map's iteration order.
     */
    public static Observable<List<String>> composePdfs(DocumentMarkCallback callback) {
        return Observable.create(e -> {

            Map<String, Map<String, MarkInfo>> docMark = callback.getMarks();
            List<String> result = new ArrayList<>();
            for (Map.Entry<String, Map<String, MarkInfo>> fileMarks : docMark.entrySet()) {
                ComposePdfBody body = new ComposePdfBody();
                body.setPdfUrl(fileMarks.getKey());
                //路径的偏移x ,y
                for (Map.Entry<String, MarkInfo> pageMarks : fileMarks.getValue().entrySet()) {
                    ComposePdfBody.PageMarks mark = new ComposePdfBody.PageMarks();
                    // Keys are the one-based strings written by processPdfMark, so parseInt gives
                    // the page number back.
                    mark.setPageNo(Integer.parseInt(pageMarks.getKey()));
                    MarkInfo markInfo = pageMarks.getValue();
                    mark.setImageUrl(markInfo.getUrl());

                    // All four are page fractions, which the page's scale does not change.
                    mark.setX(markInfo.getX());
                    mark.setY(markInfo.getY());
                    mark.setWidth(markInfo.getW());
                    mark.setHeight(markInfo.getH());

                    body.addImage(mark);
                }
                try {
                    // No headers are sent with this request, unlike composePdf, which adds the
                    // cookie.
                    Response response = HttpUtils.getInstance().syncPost(COMPOSE_PDF_URL, Jsons.toJson(body), new HashMap<>());
                    if (response.isSuccessful()) {
                        String pdfUrl = response.body().string();
                        result.add(pdfUrl);
                    } else {
                        response.close();
                        // An empty string takes the place of a failed document, so the result
                        // keeps one entry per document.
                        result.add("");
                    }
                } catch (Exception ex) {
                    result.add("");
                }

            }
            e.onNext(result);
            e.onComplete();
        });
    }

    /**
     * Composes only one document and emits the merged URL taken from the server's JSON, or "" when
     * there is nothing to compose or the request or response fails.
     */
    public static Observable<String> composePdf(Context context, DocumentMarkCallback callback) {
        return Observable.create(e -> {

            Map<String, Map<String, MarkInfo>> docMark = callback.getMarks();
            String result = "";
            if (CollectionsUtil.isNotEmpty(docMark)) {
                // Only the first entry in the map's iteration order is used; any other documents
                // in the callback are ignored.
                Map.Entry<String, Map<String, MarkInfo>> fileMarks = docMark.entrySet().iterator().next();

                ComposePdfBody body = new ComposePdfBody();
                body.setPdfUrl(fileMarks.getKey());
                //路径的偏移x ,y
                for (Map.Entry<String, MarkInfo> pageMarks : fileMarks.getValue().entrySet()) {
                    ComposePdfBody.PageMarks mark = new ComposePdfBody.PageMarks();
                    mark.setPageNo(Integer.parseInt(pageMarks.getKey()));
                    MarkInfo markInfo = pageMarks.getValue();
                    mark.setImageUrl(markInfo.getUrl());

                    // Absolute values, already divided by the page scale, are sent here instead of
                    // the page fractions that composePdfs sends.
                    mark.setX(markInfo.getAbsoluteX());
                    mark.setY(markInfo.getAbsoluteY());
                    mark.setWidth(markInfo.getAbsoluteWidth());
                    mark.setHeight(markInfo.getAbsoluteHeight());

                    body.addImage(mark);
                }
                try {
                    Map<String, String> header = new HashMap<>();
                    // The request carries the WebView cookie for the compose URL.
                    header.put("cookie", CookieUtils.getCookie(context, COMPOSE_PDF_URL));
                    Response response = HttpUtils.getInstance().syncPost(COMPOSE_PDF_URL, Jsons.toJson(body), header);
                    if (response.isSuccessful()) {
                        // The URL is kept only when the parsed model reports success; otherwise
                        // result stays "".
                        MergePdfModel mergePdfModel = Jsons.fromJson(response.body().string(), MergePdfModel.class);
                        if (mergePdfModel.isSuccess()){
                            result = mergePdfModel.getData();
                        }
                    } else {
                        response.close();
                    }
                } catch (Exception ex) {

                }
            }
            // Always emits exactly one value, because exceptions in the request above are caught
            // and leave result as "".
            e.onNext(result);
            e.onComplete();
        });
    }


}
