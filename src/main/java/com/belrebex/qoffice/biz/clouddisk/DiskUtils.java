/*
 * Static helpers for the cloud disk. They filter file lists by a numeric category against
 * FileIconHelper extension lists, and derive a local cache path from the MD5 of a download URL
 * whose token and expiry values are removed. They also decide edit rights from a share type or a
 * group role, classify a selection, read fixed-size blocks of a file, and check local files before
 * upload as RxJava Observables. getFilePathByUrl chains getRealUrl, an MD5 and getFilePathByMd5,
 * so links to one file that differ only in those two values map to the same cache file.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DiskUtils {

    /**
     * Selection kinds returned by getSelectFileListType.
     */
    public static final int SELECT_EMPTY = 0;
    public static final int SELECT_FILE = 1;
    public static final int SELECT_DIR = 2;
    public static final int SELECT_MULTIPLE = 3;

    /**
     * Types 11 to 14 keep doc, xls, ppt and pdf files, 2 to 5 keep pictures, archives, video and
     * audio, and 1 keeps all four office kinds. Any other non-zero value keeps only files whose
     * extension is in none of the known lists. Directories are dropped for every type but 0, and
     * an empty input gives a new empty list.
     */
    public static List<DiskFileInfoVo> fillter(List<DiskFileInfoVo> list, int type) {
        List<DiskFileInfoVo> result = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(list)) {
            // Type 0 returns the caller's own list, not a copy, so changes to the result also
            // change the input.
            if (type == 0) {
                return list;
            }
            for (DiskFileInfoVo file : list) {
                if (11 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_DOC);
                } else if (12 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_XLS);
                } else if (13 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_PPT);
                } else if (14 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_PDF);
                } else if (2 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_PIC);
                } else if (3 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_ZIP);
                } else if (4 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_VIDEO);
                } else if (5 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_AUDIO);
                } else if (1 == type) {
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_DOC);
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_XLS);
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_PPT);
                    fillter(result, file, FileIconHelper.FILE_INDEX_TYPE_PDF);
                } else {
                    // Unlike the helper below, this compares the extension exactly as
                    // getExtensionName returns it, without lowercasing.
                    if (!file.isDir && !FileIconHelper.FILE_INDEX_TYPE_ALL.contains(FileUtils.getExtensionName(file.name))) {
                        result.add(file);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Appends src once when its lowercased name ends with "." plus any entry of type. The break
     * stops a second matching entry from adding it again. Locale.US keeps the lowercasing the same
     * on every device locale, for example under Turkish dotted-I rules.
     */
    private static void fillter(List<DiskFileInfoVo> dest, DiskFileInfoVo src, List<String> type) {
        for (String item : type) {
            if (!src.isDir && src.name.toLowerCase(Locale.US).endsWith("." + item)) {
                dest.add(src);
                break;
            }
        }
    }

    /**
     * The cache key is the MD5 of the URL after getRealUrl has removed its token and expiry
     * values.
     */
    public static String getFilePathByUrl(String fileName, String downLoadUrl) {
        return getFilePathByMd5(fileName, Md5Util.getStringMD5(getRealUrl(downLoadUrl)));
    }

    /**
     * Builds <app cache dir>/<md5>.<extension of fileName>. For example, md5 "abc" with
     * "report.pdf" gives <cache>/abc.pdf.
     */
    public static String getFilePathByMd5(String fileName, String md5) {
        String path = FileUtils.getCachePath(ApplicationContext.getInstance());
        StringBuilder sb = new StringBuilder().append(md5);
        String extension = FileUtils.getExtensionName(fileName);
        sb.append(".").append(extension);
        File file = new File(path + File.separator + sb.toString());
        return file.getAbsolutePath();
    }

    public static String getRealUrl(String url) {
        String result = url;
        String token = "";
        final String TOKEN = "token";

        try {
            Uri parse = Uri.parse(url);
            token = parse.getQueryParameter(TOKEN);
            if (!TextUtils.isEmpty(token)) {
                result = result.replace(token, "");
            }
        } catch (Exception ignore) {
            return result;
        }

        String expires = "";
        final String EXPIRES = "e";
        try {
            // The original url is parsed again, so the expiry value is read from the unmodified
            // URL and removed from the already stripped result.
            Uri parse = Uri.parse(url);
            expires = parse.getQueryParameter(EXPIRES);
            if (!TextUtils.isEmpty(expires)) {
                result = result.replace(expires, "");
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Share types 1, 2 and 3 are always editable, and type 4 only when creator equals the current
     * user id. For example, type 4 with creator "u1" and current user "u1" gives true, while any
     * other type gives false.
     */
    public static boolean queryCanEdit(int shareType, String creator) {
        switch (shareType) {
            case 4:
                String userId = AccountManager.getInstance().getUserId();
                if (userId.equals(creator)) {
                    return true;
                }
                return false;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * No items gives SELECT_EMPTY and one directory gives SELECT_DIR. One file gives SELECT_FILE,
     * and two or more give SELECT_MULTIPLE whatever their kinds.
     */
    public static int getSelectFileListType(List<BaseFileInfo> selectFile) {
        if (CollectionsUtil.isNotEmpty(selectFile)) {
            if (selectFile.size() == 1) {
                if (selectFile.get(0).isDir) {
                    return SELECT_DIR;
                }
                return SELECT_FILE;
            }
            return SELECT_MULTIPLE;
        }
        return SELECT_EMPTY;
    }

    /**
     * True only when the extension matches an entry exactly as getExtensionName returns it.
     */
    public static boolean judgmentFileType(String fileUrl, List<String> fileTypes) {
        String extension = FileUtils.getExtensionName(fileUrl);
        if (fileTypes.contains(extension)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the file into the album folder under a random UUID name that keeps the original
     * extension, so repeated saves never overwrite each other, then records it through
     * CommonUtils.saveToDb. Any exception from these steps shows the failure toast instead of
     * propagating.
     */
    public static void savePic(Context context, String path) {
        try {
            String basePath = FileUtil.getAlbumPath();
            File file = new File(path);
            String extension = FileUtils.getExtensionName(file.getName());
            String fileName = UUID.randomUUID().toString() + "." + extension;
            File desFile = new File(basePath + File.separator + fileName);
            FileUtils.copyFile(file, desFile);
            CommonUtils.saveToDb(context, basePath, fileName);
            ToastUtil.show(context, R.string.wage_save_image_success);
        } catch (Exception e) {
            ToastUtil.show(context, com.belrebex.hwm.R.string.save_image_fail);
        }
    }

    /**
     * Reads up to blockSize bytes starting at offset. A short read near the end returns an array
     * trimmed to the bytes read. For example, a 10-byte file at offset 8 with blockSize 4 gives 2
     * bytes. An offset at or past the end returns null, and so does an IOException.
     */
    public static byte[] getBlock(long offset, File file, int blockSize) {
        RandomAccessFile raf = null;
        byte[] result = new byte[blockSize];
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(offset);
            int read = raf.read(result);
            if (read != -1) {
                if (read != blockSize) {
                    byte[] temp = new byte[read];
                    System.arraycopy(result, 0, temp, 0, read);
                    return temp;
                } else {
                    return result;
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including the returns inside the try, so the
            // file is always closed.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * A non-empty md5 is returned as it is. Otherwise the result is the MD5 of all path parts
     * joined in order with no separator, so null md5 with "a","b" hashes "ab". With no parts the
     * result is "".
     */
    public static String checkMD5(String md5, String... path) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(md5)) {
            if (CollectionsUtil.isNotEmpty(path)) {
                int length = path.length;
                for (int i = 0; i < length; i++) {
                    sb.append(path[i]);
                }

                return Md5Util.getStringMD5(sb.toString());
            }
            return "";
        } else {
            return md5;
        }
    }


    /**
     * Validation runs lazily inside map when subscribed. The first path that is missing or has
     * zero length throws, which ends the stream with that error, and no list is emitted.
     * FileNotFoundException carries only the file name.
     */
    public static Observable<List<DiskUploadVo>> beforeUpload(String[] localPaths) {
        return Observable.just(localPaths).map(
                (Function<String[], List<DiskUploadVo>>) strings -> {
                    List<DiskUploadVo> result = new ArrayList<>();
                    for (String item : strings) {
                        File file = new File(item);

                        if (!file.exists()) {
                            throw new FileNotFoundException(file.getName());
                        }

                        if (file.length() == 0) {
                            throw new AceException(ApplicationContext.getInstance().getBaseContext().getString(R.string.disk_upload_file_size_is_0));
                        }

                        result.add(new DiskUploadVo(file));
                    }
                    return result;
                }
        );
    }

    /**
     * Same checks for one path. It emits a single DiskUploadVo and then completes, or it emits
     * only the error.
     */
    public static Observable<DiskUploadVo> beforeUpload(String localPath) {
        return Observable.create(new ObservableOnSubscribe<DiskUploadVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskUploadVo> emitter) throws Exception {
                File file = new File(localPath);

                if (file.exists()) {
                    if (file.length() == 0) {
                        emitter.onError(new AceException(ApplicationContext.getInstance().getBaseContext().getString(R.string.disk_upload_file_size_is_0)));
                    } else {
                        emitter.onNext(new DiskUploadVo(file));
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new FileNotFoundException(file.getName()));
                }
            }
        });
    }

    /**
     * An unknown group gives false, and a group that is not a department group gives true only to
     * its creator. For a department group the current user's AdminInfo is looked up among the
     * org's admins. Roles 0 or 5 grant, and role 3 grants only when atDeptAdminScope places the
     * group's department within the admin's departments. Every other case gives false. The
     * department branch answers asynchronously on the schedulers set by TransformUtils.schedule,
     * while the other branches answer at once.
     */
    public static void canEditGroupFile(long orgId, long groupId, DefaultCallback<Boolean> callback) {
        GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
        if (group != null) {
            if (group.isDepartmentGroup()) {
                String userId = AccountManager.getInstance().getUserId();
                ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(orgId).map(new Function<List<AdminInfo>, AdminInfo>() {
                    @Override
                    public AdminInfo apply(@NonNull List<AdminInfo> adminInfos) throws Exception {
                        if (adminInfos != null && !adminInfos.isEmpty()) {
                            for (AdminInfo item : adminInfos) {
                                if (item.getUid().equals(userId)) {
                                    return item;
                                }
                            }
                        }
                        // RxJava 2 rejects a null from map with a NullPointerException, so a user
                        // who is not an admin reaches the error handler below and gets false.
                        return null;
                    }
                }).compose(TransformUtils.schedule())
                        .subscribe(adminInfo -> {
                            if (CollectionsUtil.isNotEmpty(adminInfo.getRoles())) {
                                if (adminInfo.getRoles().contains(0) || adminInfo.getRoles().contains(5)) {
                                    callback.onDataReceived(true);
                                } else if (adminInfo.getRoles().contains(3) && ServiceManager.getInstance().getContactManager().atDeptAdminScope(orgId, group.departmentId, adminInfo.getDeptIds())) {
                                    callback.onDataReceived(true);
                                } else {
                                    callback.onDataReceived(false);
                                }
                            } else {
                                callback.onDataReceived(false);
                            }
                        }, e -> {
                            callback.onDataReceived(false);
                        });
            } else {
                String userId = AccountManager.getInstance().getUserId();
                if (userId.equals(group.createId)) {
                    callback.onDataReceived(true);
                } else {
                    callback.onDataReceived(false);
                }
            }
        } else {
            callback.onDataReceived(false);
        }
    }

}
