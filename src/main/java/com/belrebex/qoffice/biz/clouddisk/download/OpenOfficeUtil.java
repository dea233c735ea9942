package com.belrebex.qoffice.biz.clouddisk.download;

import android.app.Activity;
import android.content.Intent;

public class OpenOfficeUtil {

    /**
     * 云文档OA 文件预览方法
     *
     * @param activity    activity
     * @param path        filePath
     * @param requestCode requestCode
     */

    public static void yzOpenOffice(Activity activity, String path, int requestCode) {
        // Sends an implicit action string, so the target comes from whichever installed app
        // handles it; if none does, startActivityForResult throws.
        Intent intent = new Intent("Start_YOZO_Office");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The same path is passed as both the name and the path extras.
        intent.putExtra("File_Name", path);
        intent.putExtra("File_Path", path);
        // Start_Type is fixed at 0 here; yzOpenOfficeNoResult passes the caller's flag instead,
        // and despite its name still asks for a result.
        intent.putExtra("Start_Type", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 云文档OA 文件预览方法
     *
     * @param activity    上下文上
     * @param path        路径
     * @param flag        操作类型
     * @param requestCode requestCode
     */
    public static void yzOpenOfficeNoResult(Activity activity, String path, int flag, int requestCode) {
        Intent intent = new Intent("Start_YOZO_Office");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("File_Name", path);
        intent.putExtra("File_Path", path);
        intent.putExtra("Start_Type", flag);
        activity.startActivityForResult(intent, requestCode);
    }
}
