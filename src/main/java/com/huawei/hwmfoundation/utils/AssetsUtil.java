/*
 * Copies bundled asset files into caller-given directories through FileUtil: two kmc store files,
 * three ring sounds and a certificate. isForceCopy decides whether copies are forced by comparing
 * a constant asset version with one read from preferences.
 */
package com.huawei.hwmfoundation.utils;

import android.content.Context;

import com.huawei.hwmlogger.HCLog;

public class AssetsUtil {
    private static final String TAG = "AssetsUtil";
    /**
     * Raising this above the stored "asset_version" value makes isForceCopy return true.
     */
    public static final int ASSETS_VERSION = 1; // 当需要更新文件时,使用

    /**
     * 根据版本或第一次登陆判断是否强制更新assets资源
     *
     * @param context 上下文
     * @return boolean 是否需要强制更新
     */
    public static boolean isForceCopy(Context context) {
        // -1 is the default handed to the read, so any stored value below 1, including that
        // default, gives true.
        return ASSETS_VERSION > PreferenceUtils.read("mjet_preferences",
                "asset_version", -1, context);
    }

    /**
     * 复制KMC文件
     */
    public static void copyKmcFile(Context context, String kmcDir) {
        // 创建目录，如果已经存在就不会执行创建
        FileUtil.createOrExistsDirByName(context, "kmc", kmcDir);
        // Runs after the directory step so both copies have a target folder.
        FileUtil.copyAssetsFile(context, "kmcStore.dat", kmcDir);
        FileUtil.copyAssetsFile(context, "kmcStore_bak.dat", kmcDir);
    }

    /**
     * 复制铃声文件到指定目录
     */
    public static void copyRingFiles(Context context, String ringDir, boolean update) {
        HCLog.i(TAG, " enter copyRingFiles ");
        // The update flag is passed through unchanged to each of the three copies.
        FileUtil.copyAssetsFile(context, "dingdong.wav", ringDir, update);
        FileUtil.copyAssetsFile(context, "mute.wav", ringDir, update);
        FileUtil.copyAssetsFile(context, "unmute.wav", ringDir, update);
    }

    /**
     * 复制定制证书到指定目录
     */
    public static void copyCertFile(Context context, String certDir, boolean update) {
        HCLog.i(TAG, " enter copyCertFile ");
        FileUtil.copyAssetsPemFile(context, certDir, update);
    }
}
