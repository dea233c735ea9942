/*
 * Declares social sharing calls: WeChat links, images, payment, mini programs and cards, plus QQ
 * image and link sharing.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface ShareManagerService {
    /**
     * toSession chooses a chat rather than the timeline.
     */
    void weixinShareLink(Context context, boolean toSession, String title, String desc, Bitmap bitmap, String url);

    void weixinShareImage(Context context, boolean toSession, Bitmap image);

    void weixinPay(Context context, String payResp);

    void shareMiniProgram(Context context, String userName, String appPath, int miniProgramType);

    /**
     * The QQ calls take an Activity, while the WeChat calls accept any Context.
     */
    void qqShareImage(Activity context, String localPath, String belrebex);

    void qqShareLink(Activity context, String title, String summary, String imageUrl, String imagePath, String targetUrl, String appName);

    void selectWeixinCard(Context context, String wxCard);
}
