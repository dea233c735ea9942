/*
 * Gives one shared instance, created lazily under sInstanceLock. It keeps the context from the
 * first getInstance call, and the delay is 10 × 60 × 1000 = 600000 ms.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;

/**
 * 单例
 */
public class HandLockManger {

    public static HandLockManger handLockManger = null;

    private static final Object sInstanceLock = new Object();

    private static final String TAG = "HandLockManger";

    private final Context mContext;



    public HandLockManger(Context context) {


        this.mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static HandLockManger getInstance(Context context) {
        synchronized (sInstanceLock) {
            if (handLockManger == null) {
                handLockManger = new HandLockManger(context);
            }
            return handLockManger;
        }
    }

    //10分钟
    public static long mDelayTime = 10 * 60 * 1000;
    public static int handlerWhat =1;

    private int mExistingActivityNum = 0;
    private boolean isInApp = false;
    private boolean isTimeToShowHandLock = false;

}
