package com.belrebex.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.uban.R;
import com.belrebex.core.utils.audio.OnPlayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A recorded voice note: play/pause, its wave, its length in seconds and, while editing, a
 * delete button.
 */
public class RecordProgressView extends LinearLayout {

    /**
     * The delete button was tapped.
     */
    public interface DeleteClickListener {
        void onDelete();
    }

    private final TextView mPlayView;
    private final WaveView mWaveView;
    private final TextView mTimeView;
    private final TextView mDeleteView;
    private String mRecordPath;
    private DeleteClickListener mDeleteClickListener;
    private boolean mPlaying;

    private final OnPlayListener mPlayListener = new OnPlayListener() {
        @Override
        public void onPlayStateListener(String url, int state) {
            mPlaying = state == AudioManagers.PLAY_PLAYING;
            mPlayView.setText(mPlaying ? R.string.record_pause : R.string.record_play);
        }

        @Override
        public void onProgressListener(String url, int progress) {
        }
    };

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mPlayView = new TextView(context);
        mPlayView.setText(R.string.record_play);
        mPlayView.setOnClickListener(v -> togglePlay());
        addView(mPlayView);
        mWaveView = new WaveView(context);
        addView(mWaveView, new LayoutParams(0, (int) (24 * getResources().getDisplayMetrics().density), 1f));
        mTimeView = new TextView(context);
        addView(mTimeView);
        mDeleteView = new TextView(context);
        mDeleteView.setText(R.string.record_delete);
        mDeleteView.setOnClickListener(v -> {
            stopPlay();
            mRecordPath = null;
            setVisibility(GONE);
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDelete();
            }
        });
        addView(mDeleteView);
    }

    public void loadRecordUrl(String url, int length, List<Integer> wave) {
        mRecordPath = url;
        mTimeView.setText(length + "\"");
        mWaveView.setWave(wave);
    }

    /** The wave as an array of heights. */
    public void loadRecordUrl(String url, int length, int[] wave) {
        List<Integer> values = new ArrayList<>();
        if (wave != null) {
            for (int value : wave) {
                values.add(value);
            }
        }
        loadRecordUrl(url, length, values);
    }

    /** The wave as numbers separated by commas. */
    public void loadRecordUrl(String url, int length, String wave) {
        List<Integer> values = new ArrayList<>();
        if (!TextUtils.isEmpty(wave)) {
            for (String part : wave.replace("[", "").replace("]", "").split(",")) {
                try {
                    values.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    // skip
                }
            }
        }
        loadRecordUrl(url, length, values);
    }

    public String getmRecordPath() {
        return mRecordPath;
    }

    public void setDeleteViewVisible(boolean visible) {
        mDeleteView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDeleteClickListener(DeleteClickListener listener) {
        mDeleteClickListener = listener;
    }

    /** Chat mode: the note is only played, never deleted. */
    public void setChatNeedBackMode() {
        setDeleteViewVisible(false);
    }

    private void togglePlay() {
        if (TextUtils.isEmpty(mRecordPath)) {
            return;
        }
        AudioManagers manager = AudioManagers.getInstance();
        if (mPlaying) {
            manager.pause(mRecordPath);
        } else if (TextUtils.equals(manager.mCurUrl, mRecordPath) && manager.mCurPlayListener == mPlayListener) {
            manager.resume(mRecordPath);
        } else {
            manager.play(mRecordPath, mPlayListener);
        }
    }

    public void stopPlay() {
        if (mPlaying) {
            AudioManagers.getInstance().stop(mRecordPath);
        }
    }

    /**
     * Bars of the recorded loudness.
     */
    private static class WaveView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<Integer> mWave = new ArrayList<>();

        WaveView(Context context) {
            super(context);
            mPaint.setColor(Color.parseColor("#2D8CF0"));
        }

        void setWave(List<Integer> wave) {
            mWave = wave == null ? new ArrayList<>() : wave;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mWave.isEmpty()) {
                return;
            }
            int max = 1;
            for (Integer v : mWave) {
                max = Math.max(max, v == null ? 0 : v);
            }
            float step = (float) getWidth() / mWave.size();
            for (int i = 0; i < mWave.size(); i++) {
                Integer v = mWave.get(i);
                float h = Math.max(2f, getHeight() * (v == null ? 0 : v) / (float) max);
                float x = i * step;
                canvas.drawRect(x, (getHeight() - h) / 2, x + step * 0.6f, (getHeight() + h) / 2, mPaint);
            }
        }
    }
}
