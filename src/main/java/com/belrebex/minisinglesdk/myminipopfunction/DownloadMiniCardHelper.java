package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.LoadCardBean;
import com.belrebex.minisinglesdk.api.model.ResultCardBean;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.utils.AESUtils;
import com.belrebex.minisinglesdk.utils.FileManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.Jsons;
import com.belrebex.minisinglesdk.utils.LogTimeDataManager;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.utils.ZipUtils;
import com.belrebex.utils.BsPatch;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

public class DownloadMiniCardHelper {
    /**
     * Card count of the latest batch request, set by questCardsDetail and cardDownloadError.
     */
    private static int cardSize;

    /**
     * Receives the JSON of the result map, keyed by app id, once every card of a batch has
     * reported.
     */
    public interface DownLoadMiniCallBack {
        void onSuccess(String result);
    }

    /**
     * Same cache check as checkCardVersion, used by the experience flow; a cache hit is reported
     * only for a cardExperience card with a WebView. An empty version shows a toast and returns
     * without reporting anything. A download started here passes no callback.
     */
    private static void init(final Context context, SmallAppInfo appInfo, ResultCardBean mCardBean) {
        final String cacheFile = FileUtils.getInternalShortCardAppCacheDir(context);
        // One directory per app id under the card cache dir, for example "<cacheDir>/25000"; it is
        // both the download target and the unzip target.
        String cacheZipPath = cacheFile.concat(File.separator).concat(appInfo.getAppId() + "");

        File file = new File(cacheZipPath);
        if (!file.exists()) {
            file.mkdir();
        }

        if (TextUtils.isEmpty(appInfo.getVersion())) {
            ToastUtil.show(context, "版本号为空");
            return;
        }

        String path = cacheZipPath.concat(File.separator);
        File localCacheFile = new File(path);
        String localCardVersion = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + appInfo.getAppId());
        String cacheZipFilePath = MiniSharePrefsManager.getInstance()
                .getFloatString("app_cache_path_" + appInfo.getAppId());

        boolean isCacheZipFileExists = false;
        if (!TextUtils.isEmpty(cacheZipFilePath)) {
            isCacheZipFileExists = new File(cacheZipFilePath).exists();
        }

        // The cache counts as current only if all three hold: the stored version equals the server
        // version, the stored archive path exists, and the unzip directory exists; otherwise the
        // package is downloaded again.
        if ((localCardVersion.equals(appInfo.getVersion()) && (isCacheZipFileExists && localCacheFile.exists()))) {

            if (appInfo.cardExperience && mCardBean != null && mCardBean.mWebView != null) {
                setResultData(context, mCardBean, appInfo, 3, null);
            }

        } else {
            toDownLoadMiniApp(context, appInfo, cacheZipPath, path, mCardBean);
        }

    }

    /**
     * 下载小程序
     *
     * @param context
     * @param appInfo      小程序信息（包含下载地址）
     * @param cacheZipPath 解压缩文件存放目录
     * @param path         文件解压缩完成存放目录
     */
    private static void toDownLoadMiniApp(final Context context, SmallAppInfo appInfo, String cacheZipPath, String path, ResultCardBean mCardBean) {
        // Overload without a completion callback, used by init.
        toDownLoadMiniApp(context, appInfo, cacheZipPath, path, mCardBean, null);
    }

    private static void toDownLoadMiniApp(final Context context, final SmallAppInfo appInfo, String cacheZipPath, String path, ResultCardBean mCardBean, DownLoadMiniCallBack callBack) {

        final String packUrl = appInfo.getAppUrl();
        final String url;

        // A diff package is used only when the app is flagged diff and has a non-empty diff URL;
        // otherwise the full package URL is used.
        if (appInfo.isDiff() && !TextUtils.isEmpty(appInfo.getDiffPkgUrl())) {
            url = appInfo.getDiffPkgUrl();
        } else {
            url = packUrl;
        }

        // The first listener ignores progress values; only the ApiCallback drives the outcome.
        FileManager.getInstance().download(url, cacheZipPath, value -> {
        }, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    File zipFile = new File(filePath);

                    if (zipFile.exists()) {
                        try {


                            // Tracks the file that will be unzipped and stored as the cached
                            // archive path; for a diff it becomes the patched full archive.
                            String tmpFilePath = filePath;
                            // set once the diff package has already been decrypted
                            boolean isDecrypted = false;

                            // Same condition as the URL choice, so a diff download is always
                            // patched against the archive path stored by an earlier run.
                            if (appInfo.isDiff() && !TextUtils.isEmpty(appInfo.getDiffPkgUrl())) {
                                try {

                                    String localAppPath = MiniSharePrefsManager.getInstance().getFloatString("app_cache_path_" + appInfo.getAppId());
                                    if (appInfo.isDecrypt()) {
                                        // Decrypts first, so bspatch reads a plain patch;
                                        // isDecrypted stops the later step from decrypting the
                                        // downloaded file again.
                                        tmpFilePath = AESUtils.decryptResultFile(zipFile, appInfo.getAppId() + "");
                                        isDecrypted = true;
                                        // Applies the patch to the old archive and writes the
                                        // result over tmpFilePath, so tmpFilePath then holds the
                                        // new full archive.
                                        BsPatch.bspatch(localAppPath, tmpFilePath, tmpFilePath);
                                    } else {
                                        BsPatch.bspatch(localAppPath, tmpFilePath, tmpFilePath);
                                    }

                                    // Version and archive path are stored right after patching,
                                    // before unzipping, and stored again after a successful unzip.
                                    MiniSharePrefsManager.getInstance().setFloatString("app_version_" + appInfo.getAppId(), appInfo.getVersion());//存储应用版本号
                                    MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + appInfo.getAppId(), tmpFilePath);//存储小程序缓存文件压缩包地址

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Rethrown so the outer catch reports the card as failed (type
                                    // 2).
                                    throw e;
                                }
                            }

                            String unzipPath = tmpFilePath;
                            // Handles an encrypted full package; an encrypted diff was already
                            // decrypted above.
                            if (appInfo.isDecrypt() && !isDecrypted) {
                                unzipPath = AESUtils.decryptResultFile(zipFile, appInfo.getAppId() + "");//解密文件
                            }

                            try {
                                // First try with the default charset; if that fails, the target
                                // dir is wiped and the unzip retried with GBK-encoded entry names.
                                // If both fail the card is reported failed and the method returns
                                // before storing the version, so the next check downloads again.
                                ZipUtils.unZipFiles(unzipPath, path);
                            } catch (Exception e) {
                                try {
                                    FileUtils.deleteAll(new File(path));
                                    ZipUtils.unZipFiles(unzipPath, path, Charset.forName("GBK"));
                                } catch (Exception ee) {
                                    setResultData(context, mCardBean, appInfo, 2, callBack);
                                    return;
                                }
                            }

                            // The result is reported before the version and path are stored.
                            setResultData(context, mCardBean, appInfo, 1, callBack);

                            MiniSharePrefsManager.getInstance().setFloatString("app_version_" + appInfo.getAppId(), appInfo.getVersion());//存储应用版本号
                            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + appInfo.getAppId(), tmpFilePath);//存储小程序缓存文件压缩包地址

                        } catch (Exception e) {
                            setResultData(context, mCardBean, appInfo, 2, callBack);
                        }

                    }

                }
            }

            @Override
            public void onProgress(Object o, int i) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                // A download error reports the card as failed, so the batch can still reach its
                // count.
                LogUtils.log("downloadCards failed code:" + errorCode + " reason:" + msg);
                setResultData(context, mCardBean, appInfo, 2, callBack);
            }
        });
    }

    /**
     * 卡片下载结果
     *
     * @param context
     * @param mCardBean 卡片数据
     * @param appInfo   小程序数据
     * @param type      结果类型，1、为下载成功，2为下载失败,3不需要下载完成
     */
    private static void setResultData(final Context context, ResultCardBean mCardBean, final SmallAppInfo appInfo, int type, DownLoadMiniCallBack callback) {
        // Nothing is reported for a null bean, which is possible when init is called without one.
        if (mCardBean == null) {
            return;
        }
        switch (type) {
            case 1:
                if (appInfo.cardExperience && mCardBean.mWebView != null) {
                    LoadCardBean loadCardBean = new LoadCardBean();
                    loadCardBean.loaded = true;
                    loadCardBean.updated = true;
                    ResponeUtil.callJsNew(mCardBean.mWebView, mCardBean.callbackId, Jsons.toJson(loadCardBean));
                    return;
                }

                if (mCardBean.loadCardBean != null) {
                    mCardBean.loadCardBean.loaded = true;//（是否已安装）
                    mCardBean.loadCardBean.updated = true; //（是否已更新）
                    mCardBean.result.put(appInfo.getAppId() + "", mCardBean.loadCardBean);
                }
                break;

            case 2:
                if (appInfo.cardExperience && mCardBean.mWebView != null) {
                    LoadCardBean loadCardBean = new LoadCardBean();
                    loadCardBean.loaded = false;
                    loadCardBean.updated = true;
                    ResponeUtil.callJsNew(mCardBean.mWebView, mCardBean.callbackId, Jsons.toJson(loadCardBean));
                    return;
                }

                if (mCardBean.loadCardBean != null) {
                    mCardBean.loadCardBean.loaded = false;//（是否已安装）
                    mCardBean.loadCardBean.updated = true; //（是否已更新）
                    mCardBean.result.put(appInfo.getAppId() + "", mCardBean.loadCardBean);
                }
                break;

            case 3:
                if (appInfo.cardExperience && mCardBean.mWebView != null) {
                    LoadCardBean loadCardBean = new LoadCardBean();
                    loadCardBean.loaded = true;
                    loadCardBean.updated = false;
                    ResponeUtil.callJsNew(mCardBean.mWebView, mCardBean.callbackId, Jsons.toJson(loadCardBean));
                    return;
                }

                if (mCardBean.loadCardBean != null) {
                    mCardBean.loadCardBean.loaded = true;//（是否已安装）
                    mCardBean.loadCardBean.updated = false; //（是否已更新）
                    mCardBean.result.put(appInfo.getAppId() + "", mCardBean.loadCardBean);
                }
                break;
        }

        // Completion check for the batch: with dataSize 4, the fourth distinct app id added makes
        // size 4 and triggers delivery. Because the map is keyed by app id, repeated ids count
        // once.
        if (mCardBean.dataSize == mCardBean.result.size()) {

            if (callback != null)
                callback.onSuccess(Jsons.toJson(mCardBean.result));

            if (LogTimeDataManager.isDebug) {
                // Elapsed milliseconds since questCardsDetail saved the start time.
                long logTime = System.currentTimeMillis() - LogTimeDataManager.getLogTime("start_download_card");
                ToastUtil.show(context, "卡片个数" + LogTimeDataManager.cardTimeMap.size() + "\n" + "卡片下载的总时间:" + logTime);
            }

            // The same result JSON also goes to the page's JS callback when a WebView is attached.
            if (mCardBean != null && mCardBean.mWebView != null) {
                ResponeUtil.callJsNew(mCardBean.mWebView, mCardBean.callbackId, Jsons.toJson(mCardBean.result));
            }

        }

    }

    /**
     * sdk调用获取卡片公开接口
     *
     * @param context
     * @param callback 下载成功后的回调
     */
    public static void questSDK(Context context, DownLoadMiniCallBack callback) {
        // Requests the four fixed card ids with a fresh ResultCardBean and delivers the result
        // through callback.
        ArrayList<String> mCardList = new ArrayList<>();

        // Builds the list in the order 20000, 25000, 25001, 25002.
        for (int i = 0; i < 4; i++) {
            String mAppId = "";
            switch (i) {
                case 0:
                    mAppId = "20000";
                    break;
                case 1:
                    mAppId = "25000";
                    break;
                case 2:
                    mAppId = "25001";
                    break;
                case 3:
                    mAppId = "25002";
                    break;
            }
            mCardList.add(mAppId);
        }

        questDownloadCards(context, mCardList, new ResultCardBean(), callback);

    }

    /**
     * 体验卡片小程序
     *
     * @param context
     * @param id          体验id
     * @param mCardBean   体验数据
     */
    public static void questExperienceloadCards(final Context context, final int id, final ResultCardBean mCardBean) {

        // Reuses the token stored by questDownloadCards and fetches a new one only when it is
        // empty; a token fetched here is not saved.
        String token = MiniSharePrefsManager.getInstance().getFloatString("access_token");
        if (TextUtils.isEmpty(token)) {
            GetTokenHelper.getAccessToken(context, new OnTokenCallBack() {
                @Override
                public void OnSuccess(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        BelrebexApi.getInstance().cardsDetailByExperienceAppid(token, id, new DefaultCallback<SmallAppInfo>(context) {
                            @Override
                            protected void onDataSuccess(SmallAppInfo data) {
                                // Marking the card as an experience card makes setResultData
                                // report straight to JS instead of aggregating.
                                data.cardExperience = true;
                                DownloadMiniCardHelper.init(context, data, mCardBean);
                            }
                        });
                    } else {
                        if (mCardBean != null && mCardBean.mWebView != null) {
                            // An empty token sends loaded=false and updated=false to the page.
                            LoadCardBean loadCardBean = new LoadCardBean();
                            loadCardBean.loaded = false;
                            loadCardBean.updated = false;
                            ResponeUtil.callJsNew(mCardBean.mWebView, mCardBean.callbackId, Jsons.toJson(loadCardBean));
                        }
                    }
                }
            });
        } else {
            BelrebexApi.getInstance().cardsDetailByExperienceAppid(token, id, new DefaultCallback<SmallAppInfo>(context) {
                @Override
                protected void onDataSuccess(SmallAppInfo data) {
                    data.cardExperience = true;
                    DownloadMiniCardHelper.init(context, data, mCardBean);
                }
            });

        }


    }

    /**
     * Overload without a completion callback.
     */
    public static void questDownloadCards(final Context context, final ArrayList<String> idList, final ResultCardBean mCardBean) {
        questDownloadCards(context, idList, mCardBean, null);
    }

    /**
     * @param context   请求上下文
     * @param idList    需要下载的卡片id集合
     * @param mCardBean 卡片信息
     */
    public static void questDownloadCards(final Context context, final ArrayList<String> idList, final ResultCardBean mCardBean, DownLoadMiniCallBack callBack) {

        // Always fetches a token and stores it under "access_token" before requesting details; an
        // empty token reports every requested id as failed.
        GetTokenHelper.getAccessToken(context, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String token) {
                if (!TextUtils.isEmpty(token)) {
                    MiniSharePrefsManager.getInstance().setFloatString("access_token", token);
                    questCardsDetail(context, token, idList, mCardBean, callBack);
                } else {
                    cardDownloadError(context, idList, mCardBean, callBack);
                }
            }
        });

    }

    /**
     * Resets debug timing, then requests details for all ids at once. Each returned card gets its
     * own ResultCardBean and LoadCardBean, but all share one HashMap and dataSize, so parallel
     * downloads fill a single result map without sharing status objects.
     */
    private static void questCardsDetail(final Context context, String token, final ArrayList<String> idList, final ResultCardBean mCardBean, DownLoadMiniCallBack callback) {
        if (LogTimeDataManager.isDebug) {
            LogTimeDataManager.saveLogTime("start_download_card", System.currentTimeMillis());
            LogTimeDataManager.cardTimeMap.clear();
        }

        BelrebexApi.getInstance().cardsDetailByAppids(token, idList, new ApiCallback<ArrayList<SmallAppInfo>>() {
            @Override
            public void onDataReceived(ArrayList<SmallAppInfo> result) {
                // A null or empty result reports every requested id as failed.
                if (CollectionsUtil.isEmpty(result)) {
                    cardDownloadError(context, idList, mCardBean, callback);
                } else {
                    HashMap<String, LoadCardBean> cardMap = new HashMap<>();
                    ResultCardBean mCard = new ResultCardBean();
                    // dataSize is the number of cards returned, not requested: if 4 ids are
                    // requested and 3 come back, delivery happens at the third result.
                    mCard.dataSize = result.size();
                    mCard.result = cardMap;
                    mCard.mWebView = mCardBean.mWebView;
                    mCard.callbackId = mCardBean.callbackId;
                    cardSize = result.size();
                    for (SmallAppInfo smallAppInfo : result) {
                        ResultCardBean itemCard = new ResultCardBean();
                        itemCard.dataSize = mCard.dataSize;
                        itemCard.result = cardMap;
                        itemCard.mWebView = mCard.mWebView;
                        itemCard.callbackId = mCard.callbackId;
                        itemCard.loadCardBean = new LoadCardBean();
                        checkCardVersion(context, smallAppInfo, itemCard, callback);
                    }
                }

            }

            @Override
            public void onException(int reason, String msg) {
                cardDownloadError(context, idList, mCardBean, callback);
            }

            @Override
            public void onProgress(Object o, int num) {

            }
        });

    }

    /**
     * Reports every requested id as failed through setResultData; the last id fills the map to
     * idList.size() and triggers delivery. With duplicate ids the map stays smaller than dataSize
     * and nothing is delivered.
     */
    private static void cardDownloadError(final Context context, final ArrayList<String> idList, final ResultCardBean mCardBean, DownLoadMiniCallBack callback) {
        HashMap<String, LoadCardBean> cardMap = new HashMap<>();
        ResultCardBean mCard = new ResultCardBean();
        mCard.dataSize = idList.size();
        mCard.result = cardMap;
        mCard.mWebView = mCardBean.mWebView;
        mCard.callbackId = mCardBean.callbackId;
        cardSize = idList.size();

        for (String s : idList) {
            // A new LoadCardBean each pass, so every map entry is a separate object even though
            // mCard is reused.
            mCard.loadCardBean = new LoadCardBean();
            SmallAppInfo smallAppInfo = new SmallAppInfo();
            // Integer.valueOf throws NumberFormatException for a non-numeric id.
            smallAppInfo.setAppId(Integer.valueOf(s));
            setResultData(context, mCard, smallAppInfo, 2, callback);
        }
    }

    /**
     * 检查卡片版本
     *
     * @param context
     * @param appInfo   卡片数据
     * @param mCardBean
     */
    private static void checkCardVersion(final Context context, final SmallAppInfo appInfo, final ResultCardBean mCardBean, DownLoadMiniCallBack callback) {

        // Written whether or not debug logging is on; the debug toast reads its size.
        LogTimeDataManager.cardTimeMap.put(appInfo.getAppId() + "", System.currentTimeMillis());
        final String cacheFile = FileUtils.getInternalShortCardAppCacheDir(context);
        String cacheZipPath = cacheFile.concat(File.separator).concat(appInfo.getAppId() + "");

        File file = new File(cacheZipPath);
        if (!file.exists()) {
            file.mkdir();
        }

        if (TextUtils.isEmpty(appInfo.getVersion())) {
            ToastUtil.show(context, "版本号为空");
            setResultData(context, mCardBean, appInfo, 2, callback);
            return;
        }

        String path = cacheZipPath.concat(File.separator); //存放解压文件的目录
        File localCacheFile = new File(path);
        String localCardVersion = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + appInfo.getAppId());
        String cacheZipFilePath = MiniSharePrefsManager.getInstance()
                .getFloatString("app_cache_path_" + appInfo.getAppId());

        boolean isCacheZipFileExists = false;
        if (!TextUtils.isEmpty(cacheZipFilePath)) {
            isCacheZipFileExists = new File(cacheZipFilePath).exists();
        }
        if ((localCardVersion.equals(appInfo.getVersion()) && (isCacheZipFileExists && localCacheFile.exists()))) {
            setResultData(context, mCardBean, appInfo, 3, callback);

        } else {
            toDownLoadMiniApp(context, appInfo, cacheZipPath, path, mCardBean, callback);
        }

    }


    /**
     * 获取关注卡片列表
     */
    public static void cardsDetailCardList(Context context, final String userId, final String orgId, final ArrayList<String> ids, final boolean showSubscribe, final int categoryId, final String cardName, final DefaultCallback<ArrayList<SmallAppInfo>> callback) {
        // Gets a token and forwards it to the card-list API; callback receives the API result
        // directly.
        GetTokenHelper.getAccessToken(context, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String accesstoken) {
                BelrebexApi.getInstance().cardsDetailCardList(accesstoken, userId, orgId, ids, showSubscribe, categoryId, cardName, callback);
            }
        });

    }

    /**
     * 订阅/退订卡片
     *
     * @param context
     * @param userId    操作用户id
     * @param cardId    操作卡片id
     * @param subscribe true/false,订阅/退订
     * @param config
     */
    public static void subscribeCard(final Context context, final String userId, final int cardId, final boolean subscribe, final String config, final DefaultCallback<Object> callback) {
        // Gets a token and forwards the subscribe or unsubscribe request; callback receives the
        // API result.
        GetTokenHelper.getAccessToken(context, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String accesstoken) {
                BelrebexApi.getInstance().subscribeCard(accesstoken, userId, cardId, subscribe, config, callback);
            }
        });

    }

    /**
     * 根据id查找体验卡片数据
     *
     * @param context
     * @param appid
     * @param callback
     */
    public static void getExperienceByAppId(Context context, final int appid, final DefaultCallback<SmallAppInfo> callback) {
        // Gets a token and looks up one experience card by id; callback receives the result.
        GetTokenHelper.getAccessToken(context, new OnTokenCallBack() {
            @Override
            public void OnSuccess(String accesstoken) {
                BelrebexApi.getInstance().getExperienceByAppId(accesstoken, appid, callback);
            }
        });

    }
}
