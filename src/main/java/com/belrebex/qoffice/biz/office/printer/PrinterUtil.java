/*
 * Decides by file extension whether a local file can be printed and starts the matching Android
 * print flow. PDFs go through PrintManager with a PrintPdfAdapter, and images go through the
 * support PrintHelper. Both paths name the job with getJobName, which PrintPdfAdapter also calls
 * during layout.
 */
package com.belrebex.qoffice.biz.office.printer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.print.PrintManager;
import android.support.v4.print.PrintHelper;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.component.util.FileUtils;

import java.io.FileNotFoundException;

/**
 * 打印相关工具类
 */
public class PrinterUtil {

    /**
     * True only on KitKat or later and only for extensions in the PDF or picture sets; any other
     * extension gives false.
     */
    public static boolean supportPrint(String path) {
        String type = FileUtils.getExtensionName(path);
        boolean isFullSupportFile = FileIconHelper.FILE_INDEX_TYPE_PDF.contains(type)
                || FileIconHelper.FILE_INDEX_TYPE_PIC.contains(type);
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isFullSupportFile);
    }

    /**
     * 启动打印本地文件
     *
     * @param context
     * @param path
     */
    public static void print(Context context, String path) {
        String type = FileUtils.getExtensionName(path);
        // An extension that is in neither set falls through both branches, and nothing is printed.
        if (FileIconHelper.FILE_INDEX_TYPE_PDF.contains(type)) {
            doPdfPrint(context, path);
        } else if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(type)) {
            doBitmapPrint(context, path);
        }
    }

    /**
     * 打印pdf文件
     *
     * @param context
     * @param path
     */
    private static void doPdfPrint(Context context, String path) {
        // Below KitKat this returns silently, and a missing print service is skipped in the same
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) context
                    .getSystemService(Context.PRINT_SERVICE);
            PrintPdfAdapter pda = new PrintPdfAdapter(path);
            if (printManager != null) {
                // Null attributes leave page size and the other print settings to the framework
                // defaults.
                printManager.print(getJobName(path), pda, null);
            }
        }
    }

    /**
     * 打印图片文件
     *
     * @param context
     * @param path
     */
    private static void doBitmapPrint(Context context, String path) {
        try {
            PrintHelper printHelper = new PrintHelper(context);
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap(getJobName(path), Uri.parse("file://" + path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动打印时显示的打印任务名称，暂时使用名称，如果发现无法捕获的异常，改用文件路径
     * @param path
     * @return
     */
    static String getJobName(String path) {
        try {
            // If the name lookup throws, the full path is returned so the job still gets a label.
            return FileIconHelper.getFileName(path);
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
