/*
 * Builds Android intents and WeChat SDK requests that share meeting text or links through mail,
 * SMS, WeChat, or an in-app QR-code page, and returns whether the share was launched. The mail-to
 * and SMS paths first ask hasResolveInfoByIntent whether any activity can take the intent, and
 * return false without launching when none can. Every method that calls startActivity catches what
 * it throws and reports false. shareToWeChat and shareToQRCode hand the request off and return
 * true without any result from the receiver.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * 分享到邮件
     *
     * @param body 文本内容
     */
    public static boolean shareToMail(String title, String body, Context context) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to mail clients, and
        // NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        if (!hasResolveInfoByIntent(context, intent)) {
            HCLog.i(TAG, "email is not installed");
            return false;
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            HCLog.i(TAG, "open application list error, e = " + e.toString());
            return false;
        }
        HCLog.i(TAG, "open application list success.");
        return true;
    }

    /**
     * 分享到邮件
     *
     * @param body     文本内容
     * @param icsFilePath Uri类型的文件
     * @param context   Context
     */
    public static boolean shareToMailWithFile(String title, String body, Context context, String icsFilePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(icsFilePath));
        // There is no resolve check here, so any failure to start, including having no handler,
        // falls into the catch and yields false.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            HCLog.i(TAG, "open application list error, e = " + e.toString());
            return false;
        }
        HCLog.i(TAG, "open application list success.");
        return true;
    }

    /**
     * 分享到短信
     */
    public static boolean shareToMessage(String body, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // The "sms_body" extra carries the prefilled text for the messaging app opened by the
        // smsto: URI.
        intent.putExtra("sms_body", body);

        if (!hasResolveInfoByIntent(context, intent)) {
            HCLog.w(TAG, " SMS isn't installed. ");
            return false;
        }

        try {
            context.startActivity(intent);
            return true;
        }
        catch (Exception e) {
            HCLog.e(TAG, "shareToMessage failed: " + e.toString());
            return false;
        }
    }

    /**
     * 判断是否存在可处理Intent的Activity
     *
     * @param intent Intent
     */
    public static boolean hasResolveInfoByIntent(Context context, Intent intent) {
        // A null context or intent counts as having no handler instead of throwing.
        if (context == null || intent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 queries matching activities without restricting them to the default category,
        // and any non-empty result counts as resolvable.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
            return true;
        }
        HCLog.e(TAG, " Activity isn't existed. ");
        return false;
    }

    /**
     *  分享到微信 会议
     */
    public static boolean shareToWeChat(String url, String title, String desc, Context context) {
        WxService service = WxService.getInstance(context);
        // The web page object carries the URL, and WXMediaMessage wraps it with the title and
        // description shown in the chat card.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;

        Bitmap thumbBitmap = null;
        if (context != null) {
            // Above API 21 the launcher icon is drawn through its Drawable into an ARGB_8888
            // bitmap at its intrinsic size. Older versions decode the resource directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // 将图标绘制为缩略图位图
                Drawable vectorDrawable = context.getDrawable(R.mipmap.hwmconf_ic_launcher);
                thumbBitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(thumbBitmap);
                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vectorDrawable.draw(canvas);
            } else {
                thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hwmconf_ic_launcher);
            }

            // Without a context no thumbnail is attached, and the message is sent without one.
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = service.buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the card to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The result of sendReq is not read, so returning true only means the request was handed
        // over.
        service.getApi().sendReq(req);
        return true;
    }

    /**
     *  分享到QRCode
     */
    public static boolean shareToQRCode() {
        // Opens the conference QR page through the app router; nothing is checked, so the result
        // is always true.
        String uri = "cloudlink://hwmeeting/conf?action=confqr";
        Router.openUrl(uri);
        return true;
    }
}
