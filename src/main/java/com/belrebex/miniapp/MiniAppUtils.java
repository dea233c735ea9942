/*
 * Static helpers for mini programs: building a cookie string from the signed-in account, opening
 * the chat picker to forward a mini-program card, describing local files as FileInfo, and
 * uploading one or many files through FileManager. The share overloads all lead to the
 * eight-argument form, which fills in an empty param and type 0 when they are not given.
 * Multi-file upload runs on a background task that waits on a CountDownLatch until every upload
 * callback has fired, then reports the collected FileInfo list on the main thread.
 */
package com.belrebex.miniapp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CookieUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.utils.FileManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.Jsons;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.uban.Constants;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class MiniAppUtils {

    public final static String MAIN_MINI_APP_MD5 = "450c72bbf81e40cd89f8bb67c0e24865";

    public final static int MAIN_MINI_APP_ID = 20000;

    /**
     * Collects key/value pairs into a HashMap and joins them as key=value with a semicolon after
     * each pair, so the order follows HashMap iteration rather than the order of the put calls.
     * For example, userId 7 and token abc could give "token=abc;userId=7;...". The optional fields
     * userId, mobile, token and orgId are left out when they are empty or zero. Domain and path
     * are written as ordinary pairs in the same string.
     */
    public static String getMiniCookie(String url, Context mContext) {
        Map<String, String> map = new HashMap<>();
        String uid = AccountManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(uid)) {
            map.put("userId", uid);
        }
        String phone = AccountManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // The phone number is added only when the URL passes AppCommonUtils.isNativeUrl; for
            // other URLs the mobile pair is never written.
            if (AppCommonUtils.isNativeUrl(url)) {
                map.put("mobile", phone);
            }
        }
        // The same timestamp is passed in to obtain the token and is also sent as timeStamp, so
        // both values come from one reading.
        long now = AccountManager.getInstance().getNowTime();
        String token = AccountManager.getInstance().getHttpToken(now);
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        if (currentOrgId != 0) {
            map.put("orgId", String.valueOf(currentOrgId));
        } else {
            // When the primary org id is 0, the EDU org id is tried next; if that is also 0, no
            // orgId pair is written.
            currentOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
            if (currentOrgId != 0) {
                map.put("orgId", String.valueOf(currentOrgId));
            }
        }
        map.put("timeStamp", String.valueOf(now));
        map.put("appversion", "Android_1.3.8");
        map.put("sysversion", Build.VERSION.RELEASE);

        map.put("orgType", "" + Constants.APP_TYPE);
        map.put("deviceId", CommonUtils.getImei(mContext));
        try {
            // The name is URL-encoded as UTF-8, so spaces, semicolons or equals signs are escaped
            // rather than breaking the key=value; format. An encoding exception leaves username
            // out.
            map.put("username", URLEncoder.encode(AccountManager.getInstance().getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        map.put("domain", CookieUtil.getDomain(url));
        map.put("path", "/");
        StringBuilder cookieStr = new StringBuilder();
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> mapEntry : set) {
            cookieStr.append(mapEntry.getKey());
            cookieStr.append("=");
            cookieStr.append(mapEntry.getValue());
            cookieStr.append(";");
        }
        return cookieStr.toString();
    }

    public static void share(String title, String desc, String pic, int mAppId, String url, Context context) {
        share(title, desc, pic, mAppId, url,"", context);
    }


    public static void share(String title, String desc, String pic, int mAppId, String url, int type, Context context) {
        share(title, desc, pic, mAppId, url, "", type, context);
    }

    public static void share(String title, String desc, String pic, int mAppId, String url,String param, Context context) {
        share(title, desc, pic, mAppId, url, param, 0, context);
    }

    /**
     * Builds a forward message of type 44 whose content is the title and attaches a MiniAppVo
     * carrying the card fields. It then opens SelectChatActivity, where the user picks the chat
     * that receives the card.
     */
    public static void share(String title, String desc, String pic, int mAppId, String url,String param, int type, Context context) {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(44);
        forwardMessageVo.setContent(title);
        MiniAppVo miniAppVo = new MiniAppVo();
        miniAppVo.setTitle(title);
        miniAppVo.setDescription(desc);
        miniAppVo.setLogo(pic);
        miniAppVo.setAppId(mAppId);
        miniAppVo.setRelativeUrl(url);
        miniAppVo.setType(type);
        miniAppVo.setParam(param);
        forwardMessageVo.setMiniAppVo(miniAppVo);
        SelectChatActivity.startActivity(context, forwardMessageVo, true);
    }

    /**
     * Wraps the key in double quotes; for example, name becomes "name".
     */
    public static String addResponseColon(String key) {
        return "\"" + key + "\"";
    }

    /**
     * Fills path, size, file name and extension from the path and sets type to 0. For a missing
     * file, File.length() gives 0, so the size is 0 rather than an error.
     */
    public static FileInfo getFileInfo(String path) {
        FileInfo fileInfo = new FileInfo();
        File file = new File(path);
        fileInfo.setPath(path);
        fileInfo.setFileSize(file.length());
        fileInfo.setFileName(file.getName());
        fileInfo.setFileType(FileUtils.getExtensionName(path));
        fileInfo.setType(0);
        return fileInfo;
    }

    /**
     * The FileInfo is built before the upload starts. On success the server response string is
     * stored as data. On failure the error text is stored as data and the whole FileInfo is passed
     * as JSON with code 1. A null callback is allowed, and progress is ignored.
     */
    public static void uploadSingleFile(Map<String, String> headMap, String url, String postFix, final String filePath, final ApiCallback<FileInfo> callback) {
        final FileInfo fileInfo = new FileInfo();
        File file = new File(filePath);
        fileInfo.setPath(filePath);
        fileInfo.setFileSize(file.length());
        fileInfo.setFileName(file.getName());
        fileInfo.setFileType(FileUtils.getExtensionName(filePath));
        fileInfo.setType(0);
        FileManager.getInstance().uploadUrlFile(headMap, url, postFix, filePath, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String s) {
                fileInfo.setData(s);
                if (callback != null) {
                    callback.onDataReceived(fileInfo);
                }
            }

            @Override
            public void onException(int i, String s) {
                fileInfo.setData(s);
                if (callback != null) {
                    callback.onException(1, Jsons.toJson(fileInfo));
                }
            }
            @Override
            public void onProgress(Object key, int percent) {

            }
        });
    }

    /**
     * paths and fileNames are parallel arrays. When fileNames is given, it must be at least as
     * long as paths: the name and extension come from fileNames, while the size comes from the
     * real file at paths. Entries are keyed by path, so a duplicate path shares one FileInfo,
     * which then appears twice in the result list.
     */
    public static void uploadAllFile(Map<String, String> headMap, String postFix, String[] paths, String[] fileNames, String url, ApiCallback<List<FileInfo>> callback) {
        AsyncTask.build(() -> {
            // The latch starts with one count per path, and each upload callback counts down once
            // on success or failure, so await returns only after every upload has finished. With
            // an empty paths array the count is 0, and an empty list is reported at once.
            CountDownLatch latch = new CountDownLatch(paths.length);
            // A ConcurrentHashMap lets upload callbacks update entries while this loop may still
            // be adding others.
            Map<String, FileInfo> fileInfoMap = new ConcurrentHashMap<>();
            int idx = 0;
            for (String filePath : paths) {
                if (fileNames != null) {
                    // This branch sets only size, name and extension; path and type stay unset,
                    // unlike in getFileInfo.
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileSize(new File(filePath).length());
                    fileInfo.setFileName(new File(fileNames[idx]).getName());
                    fileInfo.setFileType(FileUtils.getExtensionName(fileNames[idx]));
                    fileInfoMap.put(filePath, fileInfo);
                } else {
                    fileInfoMap.put(filePath, getFileInfo(filePath));
                }
                idx++;
                FileManager.getInstance().uploadUrlFile(headMap, url, postFix, filePath, true, new ApiCallback<String>() {
                    @Override
                    public void onDataReceived(String s) {
                        FileInfo fileInfo = fileInfoMap.get(filePath);
                        if (fileInfo != null) {
                            // Success data is parsed from JSON into a generic object, while
                            // failure data keeps the raw error text.
                            fileInfo.setData(Jsons.fromJson(s, Object.class));
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onException(int i, String s) {
                        FileInfo fileInfo = fileInfoMap.get(filePath);
                        if (fileInfo != null) {
                            fileInfo.setData(s);
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onProgress(Object key, int percent) {

                    }
                });
            }
            try {
                latch.await();
                List<FileInfo> list = new ArrayList<>();
                // Results are gathered by walking paths, so the list keeps the caller's order
                // whichever upload finished first.
                for (String path : paths) {
                    if (fileInfoMap.get(path) != null) {
                        list.add(fileInfoMap.get(path));
                    }
                }
                // Success is posted to the main thread, but the 403 failure below is called
                // directly on the waiting background thread.
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(list);
                    }
                });
            } catch (Exception e) {
                callback.onException(403, String.valueOf(e.getMessage()));
            }
        }).start();
    }

    public static void killLivedMiniPrograms(boolean remove) {
        MiniSdk.killLivedMiniPrograms(remove);
    }
}
