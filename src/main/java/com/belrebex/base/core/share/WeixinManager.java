/*
 * Routes WeChat mini-program shares, payments, invoice-card selection, image shares and link
 * shares to a ShareManagerService that the router finds under the key "share". Each sharing method
 * first checks that the WeChat package is installed and shows a toast if it is not. When the
 * router returns no service, nothing is shared. After the hand-off, setLockUnanable(true) is
 * called when the context is an AppBaseActivity. Images given as URLs are resolved from caches or
 * downloaded by DownloadImagesTask, whose onPostExecute callers override to share the bitmap on
 * the main thread.
 */
package com.belrebex.base.core.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.PackageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.volley.Cache;
import com.belrebex.component.volley.toolbox.ImageLoader;
import com.belrebex.router.service.ShareManagerService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享相关代码
 */
public class WeixinManager {

    private static WeixinManager sInstance;

    public static WeixinManager getInstance() {
        if (sInstance == null) {
            sInstance = new WeixinManager();
        }
        return sInstance;
    }

    /**
     * The constructor is private, so instances come only from getInstance, which creates one
     * lazily.
     */
    private WeixinManager() {
    }

    /**
     * 微信小程序分享
     *
     * @param type   分享场景
     * @param miniId 微信后台注册小程序后的id
     * @param path   小程序中的页面地址
     */
    public void shareMiniApp(Context ctx, int type, String miniId, String path) {
        if (!PackageUtils.checkApkExist(ctx.getString(R.string.wechat_packageName))) {
            ToastUtil.show(ctx, ctx.getString(R.string.no_wechat));
            return;
        }

        // A null service, meaning nothing is registered under "share", skips both the share and
        // the lock call.
        ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            apiService.shareMiniProgram(ctx, miniId, path, type);
            //如果ctx是 AppBaseActivity,处理锁屏
            if (ctx instanceof AppBaseActivity) {
                ((AppBaseActivity) ctx).setLockUnanable(true);
            }
        }
    }

    public void pay(Context ctx, String wxpayInfo) {
        // The package check and the toast use the application context, so ctx matters only for the
        // AppBaseActivity check.
        if (!PackageUtils.checkApkExist(ApplicationContext.getInstance().getString(R.string.wechat_packageName))) {
            ToastUtil.show(ApplicationContext.getInstance(), ApplicationContext.getInstance().getString(R.string.no_wechat));
            return;
        }
        ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            // The service receives the application context, not ctx.
            apiService.weixinPay(ApplicationContext.getInstance(), wxpayInfo);
            //如果ctx是 AppBaseActivity,处理锁屏
            if (ctx instanceof AppBaseActivity) {
                ((AppBaseActivity) ctx).setLockUnanable(true);
            }
        }
    }

    public void selectInvoice(Context ctx, String cardInfo) {
        if (!PackageUtils.checkApkExist(ApplicationContext.getInstance().getString(R.string.wechat_packageName))) {
            ToastUtil.show(ApplicationContext.getInstance(), ApplicationContext.getInstance().getString(R.string.no_wechat));
            return;
        }
        ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            // As in pay, the service gets the application context and ctx is used only for the
            // lock call.
            apiService.selectWeixinCard(ApplicationContext.getInstance(), cardInfo);
            //如果ctx是 AppBaseActivity,处理锁屏
            if (ctx instanceof AppBaseActivity) {
                ((AppBaseActivity) ctx).setLockUnanable(true);
            }
        }
    }

    /**
     * 分享图片
     */
    public void shareImage(final Context ctx, final boolean isSession, final Bitmap bitmap) {
        if (!PackageUtils.checkApkExist(ctx.getString(R.string.wechat_packageName))) {
            ToastUtil.show(ctx, ctx.getString(R.string.no_wechat));
            return;
        }
        ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            apiService.weixinShareImage(ApplicationContext.getInstance(), isSession, bitmap);
            //如果ctx是 AppBaseActivity,处理锁屏
            if (ctx instanceof AppBaseActivity) {
                ((AppBaseActivity) ctx).setLockUnanable(true);
            }
        }
    }


    /**
     * AsyncTask that turns its first URL argument into a Bitmap off the main thread. Its own
     * onPostExecute does nothing, so callers subclass it to use the result, and a null result
     * means no source produced an image.
     */
    public static class DownloadImagesTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... resource) {
            // Only resource[0] is read; extra URLs are ignored.
            return download_Image(resource[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

        }

        private Bitmap download_Image(String url) {
            Bitmap bmp = null;
            try {
                // Tries the image disk cache first. Cached bytes that fail to decode fall through
                // to a network fetch.
                Cache.Entry entry = Freeza.getInstance().getImageDiskCache().get(url);
                if (entry != null && entry.data != null) {
                    bmp = BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
                    if (bmp != null) {
                        return bmp;
                    }
                }
                // Network fallback that decodes the HTTP response body directly. Any exception,
                // such as a malformed URL or an I/O error, is caught below and leaves bmp null.
                URL ulrn = new URL(url);
                HttpURLConnection con = (HttpURLConnection) ulrn.openConnection();
                // The stream and connection are closed once the stream is decoded.
                try {
                    InputStream is = con.getInputStream();
                    try {
                        bmp = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                } finally {
                    con.disconnect();
                }
                // Both paths return bmp, which is null when every decode failed.
                if (null != bmp)
                    return bmp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }
    }

    public void shareImage(final Context ctx, final boolean isSession, String imageUrl) {
        if (!PackageUtils.checkApkExist(ctx.getString(R.string.wechat_packageName))) {
            ToastUtil.show(ctx, ctx.getString(R.string.no_wechat));
            return;
        }
        // Unlike the Bitmap overload, this resolves the image asynchronously, so the share and the
        // lock call happen only after the download finishes.
        final ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            // The service receives the downloaded bitmap in onPostExecute on the main thread, even
            // when that bitmap is null.
            new DownloadImagesTask() {
                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    apiService.weixinShareImage(ApplicationContext.getInstance(), isSession, bitmap);
                    //如果ctx是 AppBaseActivity,处理锁屏
                    if (ctx instanceof AppBaseActivity) {
                        ((AppBaseActivity) ctx).setLockUnanable(true);
                    }
                }
            }.execute(new String[]{imageUrl});
        }
    }

    /**
     * 微信分享
     */
    public void shareWeixin(Context ctx, boolean bSession, String title, String description, Bitmap image,
                            String packUrl) {
        if (!PackageUtils.checkApkExist(ctx.getString(R.string.wechat_packageName))) {
            ToastUtil.show(ctx, ctx.getString(R.string.no_wechat));
            return;
        }
        // A missing bitmap is replaced by the bundled out_share drawable, so the service gets a
        // thumbnail even when the caller passes none.
        if (image == null) {
            image = BitmapFactory.decodeResource(ApplicationContext.getInstance().getResources(), R.drawable.out_share);
        }

        ShareManagerService apiService = Router.getService(ShareManagerService.class, "share");
        if (null != apiService) {
            apiService.weixinShareLink(ctx, bSession, title, description, image, packUrl);
            //如果ctx是 AppBaseActivity,处理锁屏
            if (ctx instanceof AppBaseActivity) {
                ((AppBaseActivity) ctx).setLockUnanable(true);
            }
        }
    }

    public void shareWeixinByUrl(final Context ctx, final boolean bSession, final String title, final String description, String imageUrl,
                                 final String packUrl) {
        if (!PackageUtils.checkApkExist(ctx.getString(R.string.wechat_packageName))) {
            ToastUtil.show(ctx, ctx.getString(R.string.no_wechat));
            return;
        }
        Bitmap image = null;
        // With a URL, this looks in the cache returned by ImageLoader.getImageCache(); without
        // one, it decodes the bundled out_share drawable.
        if (!TextUtils.isEmpty(imageUrl)) {
            Freeza freeza = Freeza.getInstance();
            freeza.getImageLoader();
            image = ImageLoader.getImageCache().getBitmap(imageUrl);
        } else {
            image = BitmapFactory.decodeResource(ApplicationContext.getInstance().getResources(), R.drawable.out_share);
        }
        // On a cache hit, this shares immediately. On a miss, it downloads with DownloadImagesTask
        // and shares in onPostExecute. A null download result is then replaced by out_share inside
        // shareWeixin.
        if (image != null) {
            shareWeixin(ctx, bSession, title, description, image, packUrl);
        } else {
            new DownloadImagesTask() {
                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    shareWeixin(ctx, bSession, title, description, bitmap, packUrl);
                }
            }.execute(new String[]{imageUrl});
        }
    }

}
