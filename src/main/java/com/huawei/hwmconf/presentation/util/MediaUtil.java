/*
 * Keeps at most one looping ringtone player and one vibrator in a lazily created singleton.
 * playCallRingNoticeBySystemAndAppSetting reads the ringer mode and starts either or both, and
 * stopPlayer releases both. A non-null field marks that output as running, so repeated start calls
 * neither stack players nor restart vibration. stopPlayer nulls both fields so the next ring
 * starts afresh.
 */
package com.huawei.hwmconf.presentation.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;

import java.io.IOException;

/**
 * Rings (the system ringtone, looped) and vibrates for an incoming call or meeting, as the phone's
 * ringer mode and the app's own ring and vibrate settings allow.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";

    /**
     * With repeat index 0 the pattern waits 1000 ms, vibrates 1000 ms, then loops from the start
     * until cancel().
     */
    private static final long[] VIBRATE_PATTERN = {1000L, 1000L};

    private static MediaUtil instance;

    private MediaPlayer mediaPlayer;

    private Vibrator vibrator;

    public static synchronized MediaUtil getInstance() {
        if (instance == null) {
            instance = new MediaUtil();
        }
        return instance;
    }

    /**
     * Nulling the fields lets initPlayer and startVibrate start again later; with nothing playing
     * the call does nothing.
     */
    public synchronized void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Starts the looped ringtone again, e.g. after a failed accept while the incoming page stays.
     */
    public synchronized void initPlayer(Context context) {
        // A player already present means the ringtone is running, so a second one is not layered
        // on it.
        if (mediaPlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            player.setLooping(true);
            player.prepare();
            player.start();
            // The field is assigned only after start() succeeds, so a failure leaves it null and a
            // later call retries. The catch releases the half-built player.
            mediaPlayer = player;
        } catch (IOException | RuntimeException e) {
            HCLog.e(TAG, " initPlayer error: " + e.toString());
            player.release();
        }
    }

    public void playCallRingNoticeBySystemAndAppSetting(boolean isRing, boolean isVibrate) {
        Context context = Utils.getApp();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager the mode counts as normal, so both outputs are allowed. Example:
        // vibrate mode with isRing and isVibrate both true starts vibration only; silent mode
        // starts neither.
        int ringerMode = audioManager == null ? AudioManager.RINGER_MODE_NORMAL : audioManager.getRingerMode();
        HCLog.i(TAG, " ring: " + isRing + " vibrate: " + isVibrate + " ringerMode: " + ringerMode);
        if (isRing && ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            initPlayer(context);
        }
        if (isVibrate && ringerMode != AudioManager.RINGER_MODE_SILENT) {
            startVibrate(context);
        }
    }

    private synchronized void startVibrate(Context context) {
        if (vibrator != null) {
            return;
        }
        // If the service is null the field stays null, and the next call tries again.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_PATTERN, 0);
        }
    }
}
