/*
 * Implements the router's share service on top of the WeChat and QQ SDKs: paying, sharing images
 * and links, choosing invoice cards and opening mini programs. Each WeChat method fills one SDK
 * request object and hands it to the client from getWxApi, which is created and registered on
 * first use and then reused. The QQ methods likewise create one Tencent instance lazily and reuse
 * it. The pay and card methods first parse a query-style parameter string into a map, and skip the
 * call entirely when that string is empty. The image share first shrinks a thumbnail with
 * scaledBitmap, which measures each step with getBitmapSize.
 */
package com.belrebex.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.router.service.ShareManagerService;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Registered with the router under the key "share" as a singleton, so the lazily built SDK clients
 * in the fields live as long as that one instance.
 */
@RouterService(interfaces = {ShareManagerService.class}, key = "share", singleton = true)
public class ShareManagerServiceImpl implements ShareManagerService {

    // WeChat client, null until getWxApi first runs.
    private IWXAPI mWxApi;
    // QQ client, null until the first QQ share; both QQ methods create it from the application
    // context.
    private Tencent mTencent;

    @Override
    public void weixinPay(Context mContext, String payResp) {
        // Null or empty strings fall through, so nothing is sent and no error is reported.
        if (!TextUtils.isEmpty(payResp)) {
            try {
                // The string is split into key/value pairs; a key missing from it yields null for
                // the matching request field.
                Map<String, String> payParams = CommonUtils.paramsToMap(payResp);
                PayReq req = new PayReq();
                req.appId = payParams.get("appid");
                req.partnerId = payParams.get("partnerid");
                req.prepayId = payParams.get("prepayid");
                // Only the package value is URL-decoded; every other field is copied as it appears
                // in the string.
                req.packageValue = URLDecoder.decode(payParams.get("package"), "UTF-8");
                req.nonceStr = payParams.get("nonce_str");
                req.timeStamp = payParams.get("timestamp");
                req.sign = payParams.get("sign");
                req.signType = payParams.get("sign_type");
                getWxApi(mContext).sendReq(req);
            } catch (Exception e) {
                // Any failure while parsing, decoding or sending is printed and dropped, so the
                // caller gets no signal that payment did not start.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void weixinShareImage(Context mContext, boolean toSession, Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject();
        // The full image goes in as the shared payload, separately from the smaller thumbnail
        // built below.
        imgObj.imageData = ImageUtils.bmpToByteArray(bitmap, false);

        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.mediaObject = imgObj;

        Bitmap bmp = bitmap;
        // Returns the same bitmap when it already fits, otherwise a scaled copy.
        Bitmap thumbBmp = scaledBitmap(bmp);
        // The second argument is true only when scaledBitmap made a new bitmap, so the caller's
        // original is handled differently from the temporary copy.
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, thumbBmp != bitmap, Bitmap.CompressFormat.JPEG);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // true targets a chat session and false the timeline; weixinShareLink makes the same
        // choice.
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        getWxApi(mContext).sendReq(req);
    }

    // 缩小到 JPEG 体积不超过 32KB，用作缩略图
    private Bitmap scaledBitmap(Bitmap bitmap){
        // Each pass shrinks both sides to 80% (about 64% of the pixels) and re-encodes to measure,
        // e.g. 1000x800 becomes 800x640, then 640x512, stopping at the first size whose JPEG is at
        // most 32768 bytes; the int cast truncates, so 999 * 0.8 gives 799.
        while(getBitmapSize(bitmap) > (32 * 1024))
             bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 0.8),(int)(bitmap.getHeight() * 0.8), false);
        return bitmap;
    }

    // Encodes the whole bitmap as JPEG at quality 100 into memory and returns the byte count, so
    // the measure is encoded size rather than pixel memory, and every call costs a full encode.
    public static int getBitmapSize(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return bytes.length;

    }

    @Override
    public void weixinShareLink(Context mContext, boolean toSession, String title, String content, Bitmap thumbPhoto, String link) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // With no thumbnail given, the base module's bundled share drawable is decoded and used
        // instead.
        if (thumbPhoto != null) {
            msg.setThumbImage(thumbPhoto);
        } else {
            msg.setThumbImage(BitmapFactory.decodeResource(ApplicationContext.getInstance().getResources(), com.belrebex.base.R.drawable.out_share));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "webpage" prefix plus the current milliseconds gives each call its own transaction
        // tag.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        getWxApi(mContext).sendReq(req);
    }

    @Override
    public void qqShareImage(Activity mContext, String imagePath, String title) {
        // Built once from the application context rather than the Activity passed in.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(ShareConstants.QQ_ID, mContext.getApplicationContext());
        }
        Bundle params = new Bundle();
        // The image is given as a local file path, and the title is sent in the app name field.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, title);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        // All three callbacks are empty, so success, error and cancel are not reported back to the
        // caller.
        mTencent.shareToQQ(mContext, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void qqShareLink(Activity mContext, String title, String summary, String imageUrl, String imagePath,
                            String targetUrl, String appName) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(ShareConstants.QQ_ID, mContext.getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        // A non-empty remote image URL wins; otherwise the local path is sent, even when it is
        // null too.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        } else {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        // The default type makes this a link share with title, summary and target URL, unlike the
        // image-only type in qqShareImage.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        mTencent.shareToQQ(mContext, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void selectWeixinCard(Context mActivity, String wxCard) {
        // Same parsing as weixinPay: an empty string sends nothing, and errors are printed and
        // swallowed.
        if (!TextUtils.isEmpty(wxCard)) {
            try {
                Map<String, String> payParams = CommonUtils.paramsToMap(wxCard);
                ChooseCardFromWXCardPackage.Req req =
                        new ChooseCardFromWXCardPackage.Req();
                // The card type is fixed, so only invoice cards are requested whatever the input
                // string holds.
                req.cardType = "INVOICE";
                req.appId = payParams.get("appid");
                req.nonceStr = payParams.get("nonce_str");
                req.timeStamp = payParams.get("timestamp");
                // The signature arrives under the key "sign" and is placed in cardSign.
                req.cardSign = payParams.get("sign");
                req.signType = payParams.get("sign_type");
                getWxApi(mActivity).sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转小程序
     */
    @Override
    public void shareMiniProgram(Context mContext, String userName, String appPath, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = appPath;                        //拉起小程序页面的可带参路径，不填默认拉起小程序首页

        // Only 1 and 2 pass through; 0, negatives and every other value fall back to 0.
        if (miniprogramType == 1) {
            req.miniprogramType = 1; // 开发版
        } else if (miniprogramType == 2) {
            req.miniprogramType = 2; // 体验版
        } else {
            req.miniprogramType = 0; // 正式版
        }
        getWxApi(mContext).sendReq(req);
    }

    // Every WeChat method reaches the client through here, so registerApp runs once, before the
    // first sendReq, and the client holds the application context rather than the caller's.
    private IWXAPI getWxApi(Context mContext) {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), ShareConstants.WEIXIN_ID);
            mWxApi.registerApp(ShareConstants.WEIXIN_ID);
        }
        return mWxApi;
    }

    private String buildTransaction(final String type) {
        // Returns the prefix followed by the current milliseconds as digits, or only the digits
        // when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
