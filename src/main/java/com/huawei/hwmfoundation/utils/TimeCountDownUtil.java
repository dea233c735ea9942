package com.huawei.hwmfoundation.utils;

import android.os.CountDownTimer;

/**
 * One count-down at a time, reported to its action on each tick and at the end.
 */
public final class TimeCountDownUtil {
    public interface TimeCountDownAction {
        void countDownTick(long millisUntilFinished);

        void countDownFinish();
    }

    private static final TimeCountDownUtil INSTANCE = new TimeCountDownUtil();

    private CountDownTimer timer;

    private TimeCountDownUtil() {
    }

    public static TimeCountDownUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new count-down, ending the one running.
     */
    public synchronized void startCountDown(final TimeCountDownAction action, long millisInFuture, long interval) {
        finishCountDown();
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                action.countDownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                action.countDownFinish();
            }
        };
        timer.start();
    }

    public synchronized void finishCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
