/*
 * Extracts zip archives into a directory, either from a file path through ZipFile or from an app
 * asset read as a stream through ZipInputStream. Every entry's target path passes checkInside
 * before any directory or file is created for it. The overloads without a charset pass UTF-8, and
 * the charset is applied to entry names only from Android API level N. A dotted version-name
 * comparison also lives here and has nothing to do with extraction.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * <p>
 * Content：解压zip压缩包
 */
public class ZipUtils {
    private static final int BUFFER_SIZE = 4096;

    /**
     * Both paths are resolved canonically, which removes ".." and follows symlinks, and the target
     * must equal the base or start with the base plus a separator; the separator keeps
     * "/data/out2" from passing for base "/data/out".
     */
    private static void checkInside(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + target.getPath());
        }
    }


    public static void unZipFiles(String zipFile, String descDir) throws Exception {
        unZipFiles(zipFile, descDir, Charset.forName("UTF-8"));
    }

    @SuppressWarnings("rawtypes")
    public static void unZipFiles(String zipFile, String descDir, Charset charset) throws Exception {
        File pathFile = new File(zipFile);
        if (!pathFile.exists()) {
            pathFile.createNewFile();
        }
        ZipFile zip;
        // The ZipFile constructor that takes a charset is only called from API level N; older
        // levels use the constructor without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            zip = new ZipFile(pathFile, charset);
        else {
            zip = new ZipFile(pathFile);
        }
        // The finally closes the archive whether every entry extracts or one of them throws.
        try {
            File descFile = new File(descDir);
            if (!descFile.exists()) {
                descFile.mkdirs();
            }
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();
                // Every asterisk in the joined path is replaced by a slash before the path is
                // checked and used.
                String outPath = (descDir + "/" + zipEntryName).replaceAll("\\*", "/");
                // A rejected entry throws IOException here before anything is created for it,
                // which stops extraction of all later entries.
                checkInside(descFile, new File(outPath));
                Log.d("tag", "@@@@ outPath:" + outPath);
                // 判断路径是否存在,不存在则创建文件路径
                File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
                // The parent is the text before the last '/', so entry "a/b.txt" under "out"
                // creates "out/a"; a directory entry "a/" gives "out/a/", whose parent "out/a" is
                // made here, and the isDirectory check below then skips it.
                if (!file.exists()) {
                    file.mkdirs();

                }
                // 判断文件全路径是否为文件夹,如果是上面已经创建,不需要解压
                if (new File(outPath).isDirectory()) {
                    continue;
                }
                // Both streams close after each entry even if copying throws, and FileOutputStream
                // replaces any file already at that path.
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(outPath)) {
                    byte[] buf1 = new byte[4096];
                    int len;
                    while ((len = in.read(buf1)) > 0) {
                        out.write(buf1, 0, len);
                    }
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Reads the asset entry by entry in archive order and returns the absolute path of the last
     * entry handled, file or directory, not necessarily the top folder; an archive with no entries
     * returns "".
     */
    public static String unZipAssetsFolder(Context context, String assets, String unZipDir) throws Exception {
        //打开压缩文件
        InputStream inputStream = context.getAssets().open(assets);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);

        //解压后的文件夹路径
        String appPath = "";
        //读取一个进入点
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        //使用1K buffer
        byte[] buffer = new byte[1024];
        //解压时字节计数
        int count;
        //如果进入点为空说明已经遍历完所有压缩包中文件和目录
        while (zipEntry != null) {
            //如果是一个目录
            String tempName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory names end in '/', which is cut off, so "res/" becomes folder "res".
                tempName = tempName.substring(0, tempName.length() - 1);
                File folder = new File(unZipDir + File.separator + tempName);
                checkInside(new File(unZipDir), folder);
                folder.mkdirs();
                appPath = folder.getAbsolutePath();
            } else {
                Log.e("tag", unZipDir + File.separator + tempName);
                //如果是文件
                File file = new File(unZipDir + File.separator + tempName);
                checkInside(new File(unZipDir), file);
                // Parent directories are created only when the file is new; an existing file is
                // simply overwritten by the stream below.
                if (!file.exists()) {
                    Log.e("tag", "Create the file:" + unZipDir + File.separator + tempName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                //将zip中的数据写入文件
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // ZipInputStream.read returns only the current entry's bytes and -1 at its end, so
                // each file gets exactly its own entry's data.
                while ((count = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
                // appPath is overwritten on every entry, which is why the result points at the
                // last one.
                appPath = file.getAbsolutePath();
            }
            //定位到下一个文件入口
            zipEntry = zipInputStream.getNextEntry();

        }
        // Closing the zip stream also closes the asset stream it wraps.
        zipInputStream.close();
        return appPath;
    }

    /**
     * 解压 assets目录下的zip包到指定文件夹,zip包里面有相同的文件名字会被覆盖
     *
     * @param assets     assets文件下的相对路径
     * @param targetPath 目标文件路径
     * @throws Exception e
     */
    public static String unZipAssetsHasNameFolder(Context context, String assets, String targetPath) throws Exception {
        return unZipAssetsHasNameFolder(context, assets, targetPath, Charset.forName("UTF-8"));
    }

    /**
     * 解压 assets目录下的zip包到指定文件夹,zip包里面有相同的文件名字会被覆盖
     *
     * @param assets     assets文件下的相对路径
     * @param targetPath 目标文件路径
     * @return 返回解压后文件夹path
     * @throws Exception e
     */
    public static String unZipAssetsHasNameFolder(Context context, String assets, String targetPath, Charset charset) throws Exception {
        // Works like unZipAssetsFolder, except the charset decodes entry names on API level N and
        // above.
        ZipInputStream inZip;
        //打开压缩文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            inZip = new ZipInputStream(context.getAssets().open(assets), charset);
        else {
            InputStream inputStream = context.getAssets().open(assets);
            inZip = new ZipInputStream(inputStream);
        }


        //解压后的文件夹路径
        String appPath = "";
        //读取一个进入点
        ZipEntry zipEntry = inZip.getNextEntry();
        //使用1K buffer
        byte[] buffer = new byte[1024];
        //解压时字节计数
        int count;
        //如果进入点为空说明已经遍历完所有压缩包中文件和目录
        while (zipEntry != null) {
            //如果是一个目录
            String tempName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                tempName = tempName.substring(0, tempName.length() - 1);
                File folder = new File(targetPath + File.separator + tempName);
                // Each entry is checked against targetPath itself, so a name such as "../x" fails
                // before a folder or file is created.
                checkInside(new File(targetPath), folder);
                folder.mkdirs();
                appPath = folder.getAbsolutePath();
            } else {
                Log.e("tag", targetPath + File.separator + tempName);
                //如果是文件
                File file = new File(targetPath + File.separator + tempName);
                checkInside(new File(targetPath), file);
                if (!file.exists()) {
                    Log.e("tag", "Create the file:" + targetPath + File.separator + tempName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                //将zip中的数据写入文件
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                while ((count = inZip.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
                // As in unZipAssetsFolder, the returned path belongs to the last entry processed.
                appPath = file.getAbsolutePath();
            }
            //定位到下一个文件入口
            zipEntry = inZip.getNextEntry();

        }
        inZip.close();
        return appPath;
    }

    /**
     * 版本号比较
     * 若v1大于v2返回true,否则返回false
     * 以下判断只支持x.x的形式 不支持如1.*.1,1.*这种形式
     *
     * @param v1 当前版本
     * @param v2 上一个版本
     * @return v1是否大于v2
     */
    public static boolean compare2VersionName(String v1, String v2) {
        // Copies are padded, so the caller's strings are untouched while the shorter version gets
        // ".0" segments appended.
        String ver1 = v1;
        String ver2 = v2;
        String temp;
        String temp1;
        //注意此处为正则匹配，不能用"."；
        String[] str1 = ver1.split("\\.");
        String[] str2 = ver2.split("\\.");
        // The difference in segment counts decides how many ".0" parts to append, e.g. "1.2"
        // against "1.2.1" gives dis -1 and pads v1 to "1.2.0".
        int dis = str1.length - str2.length;
        //如果两个版本段数不同,在较短的后面补0;
        if (dis > 0) {
            for (int i = 0; i < dis; i++) {
                temp = ver2;
                temp += ".0";
                ver2 = temp;
            }
        }
        if (dis < 0) {
            for (int i = 0; i < -dis; i++) {
                temp1 = ver1;
                temp1 += ".0";
                ver1 = temp1;
            }
        }
        String[] str1deal = ver1.split("\\.");
        String[] str2deal = ver2.split("\\.");
        int len = 0;
        // After padding both arrays normally have the same length, and taking the smaller keeps
        // indexing inside both.
        if (str1deal.length <= str2deal.length) {
            len = str1deal.length;
        } else {
            len = str2deal.length;
        }
        boolean flag1 = false;
        boolean flag2 = false;
        for (int i = 0; i < len; i++) {
            //逐个char字节进行比较（舍去String转int）
            //这样写的好处是不用去比较不同长度的String
            //主要是在外判断的时候已经将不同的字符串补0了；
            char[] s1 = str1deal[i].toCharArray();
            char[] s2 = str2deal[i].toCharArray();
            // A longer segment counts as larger without looking at digits, so "10" beats "9", and
            // "01" also beats "9".
            if (s1.length > s2.length) {
                return true;
            } else if (s1.length < s2.length) {
                return false;
            } else {
                //如果长度相同逐个比较
                for (int j = 0; j < s1.length; j++) {
                    // For segments of equal length, the first differing character decides, by char
                    // code, and the flags carry that result out of the inner loop.
                    if ((s1[j] - s2[j]) == 0) {
                        continue;
                    } else if ((s1[j] - s2[j]) > 0) {
                        flag1 = true;
                        break;
                    } else {
                        flag2 = true;
                        break;
                    }
                }
                if (flag1) {
                    return true;
                }
                if (flag2) {
                    return false;
                }
            }
        }
        // Reached only when every segment matches, so equal versions such as "1.2" and "1.2.0"
        // return false.
        return false;
    }

}
