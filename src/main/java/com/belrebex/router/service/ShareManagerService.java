package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Social sharing and payment wrappers.
 */
public interface ShareManagerService {
    /**
     * timelineCb chooses the timeline target rather than a chat.
     */
    void weixinShareLink(Context context, boolean timelineCb, String title, String desc, Bitmap bitmap, String url);

    void weixinShareImage(Context context, boolean timelineCb, Bitmap image);

    void weixinPay(Context context, String mInfoVo);

    /**
     * Shares a WeChat mini program page; miniProgramType is passed through unchanged.
     */
    void shareMiniProgram(Context context, String webpageUrl, String userName, int miniProgramType);

    void qqShareImage(Activity context, String localPath, String belrebex);

    void qqShareLink(Activity context, String title, String summary, String webUrl, String imageUrl, String userName, String nickName);

    void selectWeixinCard(Context context, String orgId);
}
