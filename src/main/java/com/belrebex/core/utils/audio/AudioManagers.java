/*
 * Holds the app's single MediaRecorder and single MediaPlayer behind a lazily created singleton. A
 * recording starts in start, then a tick posted through Handlers every 200 ms reports amplitude
 * and elapsed time. It ends through stopRecord, cancelRecord or the profile's time limit, and each
 * of these goes through releaseRecorder. Starting a recording stops playback first, and starting
 * playback releases the previous player. Every release clears the listener fields, so a listener
 * only hears about the recording it was passed with.
 */
package com.belrebex.core.utils.audio;

import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;

import java.io.File;

/**
 * The app's one voice recorder and one player. A recording goes to a new file in the record
 * folder; playing a new url stops the one before.
 */
public class AudioManagers {

    /**
     * States passed to OnRecordListener.onRecordStateListener. RECORD_TIME_LIMIT marks a recording
     * that ended because it reached the profile's duration.
     */
    public static final int RECORD_STARTED = 1;
    public static final int RECORD_ENDED = 2;
    public static final int RECORD_TIME_LIMIT = -1;
    /**
     * States passed to OnPlayListener.onPlayStateListener.
     */
    public static final int PLAY_PLAYING = 1;
    public static final int PLAY_PAUSED = 2;
    public static final int PLAY_STOPPED = 3;
    public static final int PLAY_COMPLETED = 4;

    private static AudioManagers sInstance;

    /** The url playing now, and the listener that hears about it. */
    public String mCurUrl;
    public OnPlayListener mCurPlayListener;

    private CamcorderProfile mProfile;
    private MediaRecorder mRecorder;
    private String mRecordPath;
    private long mRecordStart;
    private long mPauseStart;
    private OnRecordListener mRecordListener;
    private IAudioListener mAudioListener;
    private OnRecordVoiceListener mVoiceListener;
    private MediaPlayer mPlayer;

    /**
     * While a recording runs, this reports amplitude and elapsed time to whichever listeners are
     * set. It reposts itself only when it did not end the recording.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after a release finds no recorder and stops without reposting.
            if (mRecorder == null) {
                return;
            }
            long elapsed = System.currentTimeMillis() - mRecordStart;
            int amplitude = 0;
            try {
                amplitude = mRecorder.getMaxAmplitude();
            } catch (RuntimeException e) {
                // not recording yet
            }
            if (mVoiceListener != null) {
                mVoiceListener.onRecordVoice(amplitude);
            }
            if (mRecordListener != null) {
                // Integer division gives whole seconds, so 2999 ms reports 2.
                mRecordListener.onRecordProgressListener((int) (elapsed / 1000));
            }
            if (mAudioListener != null) {
                mAudioListener.onRecording(mRecordPath, elapsed, amplitude);
                mAudioListener.onVoiceValue(amplitude);
            }
            // The profile duration is in seconds. For example, 60 becomes 60000 ms, and the first
            // tick at or past that point finishes the recording.
            if (mProfile != null && mProfile.duration > 0 && elapsed >= mProfile.duration * 1000L) {
                finishRecord(RECORD_TIME_LIMIT);
                return;
            }
            Handlers.postDelayed(this, 200);
        }
    };

    public static synchronized AudioManagers getInstance() {
        if (sInstance == null) {
            sInstance = new AudioManagers();
        }
        return sInstance;
    }

    /** Format, rates, channels and the time limit (seconds) of the next recording. */
    public void setAudioProfile(CamcorderProfile profile) {
        mProfile = profile;
    }

    public String record(IAudioListener listener) {
        // The recorder is released here first, so mRecorder is null when start runs. Start
        // therefore skips its own release and keeps the mAudioListener set just below.
        releaseRecorder();
        mAudioListener = listener;
        return start(null, null, ".mp3");
    }

    public String record(OnRecordListener listener) {
        return start(null, listener, ".mp3");
    }

    public String record(OnRecordVoiceListener voiceListener, OnRecordListener listener, String suffix) {
        return start(voiceListener, listener, suffix);
    }

    /**
     * mRecordPath is set before the try, so the path is returned even when setup fails, after the
     * listeners have been told of the error.
     */
    private String start(OnRecordVoiceListener voiceListener, OnRecordListener listener, String suffix) {
        stopPlay();
        if (mRecorder != null) {
            releaseRecorder();
        }
        mVoiceListener = voiceListener;
        mRecordListener = listener;
        // The file is named by the current millisecond plus the suffix, inside the record folder.
        mRecordPath = new File(FileUtils.getRecordPath(ApplicationContext.getInstance()),
                System.currentTimeMillis() + suffix).getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // With a profile, the output format comes from the profile but the encoder is always
            // AAC. Rates, channels and bit rate are applied only when they are positive. Without a
            // profile, AMR narrowband is used.
            if (mProfile != null) {
                mRecorder.setOutputFormat(mProfile.fileFormat);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                if (mProfile.audioSampleRate > 0) {
                    mRecorder.setAudioSamplingRate(mProfile.audioSampleRate);
                }
                if (mProfile.audioChannels > 0) {
                    mRecorder.setAudioChannels(mProfile.audioChannels);
                }
                if (mProfile.audioBitRate > 0) {
                    // The profile value is multiplied by 1000, so 128 becomes 128000.
                    mRecorder.setAudioEncodingBitRate(mProfile.audioBitRate * 1000);
                }
            } else {
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            mRecorder.setOutputFile(mRecordPath);
            // MediaRecorder needs its source, format, encoder and output file set before prepare,
            // and prepare before start. A different order throws IllegalStateException.
            mRecorder.prepare();
            mRecorder.start();
            // The clock starts only after start succeeds, so setup time is not counted.
            mRecordStart = System.currentTimeMillis();
            if (mRecordListener != null) {
                mRecordListener.onRecordStateListener(RECORD_STARTED);
            }
            Handlers.postDelayed(mTick, 200);
        } catch (Exception e) {
            // The listeners are copied before releaseRecorder clears the fields, so they can still
            // be told of the failure.
            OnRecordListener recordListener = mRecordListener;
            IAudioListener audioListener = mAudioListener;
            releaseRecorder();
            if (recordListener != null) {
                recordListener.onRecordErrorListener(0, e);
            }
            if (audioListener != null) {
                audioListener.onFailue(-1);
            }
        }
        return mRecordPath;
    }

    /**
     * MediaRecorder.pause exists from API 24, so on older devices pause and resume do nothing. The
     * tick stops while paused. mPauseStart keeps the first pause time if pause is called twice.
     */
    public void pauseRecord() {
        if (mRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRecorder.pause();
            Handlers.removeRunnable(mTick);
            if (mPauseStart == 0) {
                mPauseStart = System.currentTimeMillis();
            }
        }
    }

    public void resumeRecord() {
        if (mRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRecorder.resume();
            if (mPauseStart > 0) {
                // Shifting the start by the pause length makes elapsed time count only recorded
                // time. For example: started at 0, paused at 10 s, resumed at 15 s. The start
                // moves to 5 s, so at 20 s elapsed reads 15 s.
                mRecordStart += System.currentTimeMillis() - mPauseStart;
                mPauseStart = 0;
            }
            Handlers.postDelayed(mTick, 200);
        }
    }

    /** Stops and deletes the recording. */
    public void cancelRecord() {
        // The recorder is stopped and released before the delete, so it is no longer writing to
        // the file.
        String path = mRecordPath;
        releaseRecorder();
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }

    /** Stops the recording; returns its length in seconds, as the progress callback counts. */
    public int stopRecord() {
        return finishRecord(RECORD_ENDED);
    }

    /**
     * While paused, the duration ends at the pause time instead of now. The listeners are copied
     * before release clears them. The time-limit case calls onTimeOut before onCompletion. Returns
     * 0 when nothing is recording.
     */
    private int finishRecord(int state) {
        if (mRecorder == null) {
            return 0;
        }
        long duration = (mPauseStart > 0 ? mPauseStart : System.currentTimeMillis()) - mRecordStart;
        String path = mRecordPath;
        OnRecordListener listener = mRecordListener;
        IAudioListener audioListener = mAudioListener;
        releaseRecorder();
        if (listener != null) {
            listener.onRecordStateListener(state);
        }
        if (audioListener != null) {
            if (state == RECORD_TIME_LIMIT) {
                audioListener.onTimeOut();
            }
            audioListener.onCompletion(path, duration);
        }
        // Truncates to whole seconds, so 4.8 s returns 4.
        return (int) (duration / 1000);
    }

    /**
     * The tick is removed first, so no pending run touches a released recorder. Stop may throw
     * when no data was written, and release still follows. The listeners and the pause mark are
     * reset for the next recording.
     */
    private void releaseRecorder() {
        Handlers.removeRunnable(mTick);
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data
            }
            mRecorder.release();
            mRecorder = null;
        }
        mRecordListener = null;
        mAudioListener = null;
        mVoiceListener = null;
        mPauseStart = 0;
    }

    /** Plays a file or url; whatever played before stops. */
    public void play(final String url, OnPlayListener listener) {
        // stopPlay tells the previous listener PLAY_STOPPED before the new listener replaces it.
        stopPlay();
        mCurUrl = url;
        mCurPlayListener = listener;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(url);
            // The completion and error callbacks report the url captured at this call.
            mPlayer.setOnCompletionListener(mp -> {
                notifyState(url, PLAY_COMPLETED);
                releasePlayer();
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mCurPlayListener != null) {
                    mCurPlayListener.onPlayErrorListener(url, what);
                }
                releasePlayer();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepareAsync returns at once. Playback starts, and PLAY_PLAYING is sent, only when
            // preparation finishes.
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                notifyState(url, PLAY_PLAYING);
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onPlayErrorListener(url, -1);
            }
            releasePlayer();
        }
    }

    public void pause(String url) {
        // Pause, resume and stop act only when url is the one playing now, so a call for another
        // item leaves the current audio alone.
        if (mPlayer != null && TextUtils.equals(url, mCurUrl) && mPlayer.isPlaying()) {
            mPlayer.pause();
            notifyState(url, PLAY_PAUSED);
        }
    }

    public void resume(String url) {
        if (mPlayer != null && TextUtils.equals(url, mCurUrl) && !mPlayer.isPlaying()) {
            mPlayer.start();
            notifyState(url, PLAY_PLAYING);
        }
    }

    public void stop(String url) {
        if (TextUtils.equals(url, mCurUrl)) {
            stopPlay();
        }
    }

    /** Stops whatever is playing. */
    public void stopPlay() {
        if (mPlayer != null) {
            String url = mCurUrl;
            releasePlayer();
            notifyState(url, PLAY_STOPPED);
        }
    }

    private void notifyState(String url, int state) {
        if (mCurPlayListener != null) {
            mCurPlayListener.onPlayStateListener(url, state);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
