/*
 * Shows a voice-message bubble whose layout side (left or right) comes from a styled attribute and
 * whose width grows with the recording's length in seconds. Tapping the bubble sends play, pause
 * or resume to the shared AudioManagers instance, depending on the last known playback state.
 * Player callbacks come back through an OnPlayListener into setState, which switches the icon
 * between a looping animation and a static image. On state 4, with a list position set, setState
 * also posts EventVoiceFinish on EventBus. loadRecordUrl must run before a tap or stopPlay,
 * because it sets mAudioManagers.
 */
package com.belrebex.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.eventbus.EventVoiceFinish;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.OnPlayListener;

import de.greenrobot.event.EventBus;

public class ChatPlayView extends LinearLayout {
    private ImageView playStateImage;
    private ViewGroup mRecordBgLayout;
    private TextView recordTime;
    boolean isLeft;
    private String mRecordPath;
    /**
     * Last state reported by the player: 1 playing, 3 paused, 2 and 4 stopped; it stays 0 until
     * loadRecordUrl sets it to 2, and at 0 a tap does nothing.
     */
    private int playState;
    private int recordIntTime;
    private AudioManagers mAudioManagers;
    /**
     * -1 means no list position was given, and then no finish event is posted.
     */
    private int mCurrentPosition = -1;
    private OnPlayListener mListener;

    /**
     * Default callback, used when no external listener is supplied; it checks the path so
     * callbacks for another recording on the shared player leave this view alone.
     */
    private OnPlayListener mPlayListener = new OnPlayListener() {
        @Override
        public void onPlayStateListener(String fileStr, int state) {
            if (TextUtils.equals(fileStr, mRecordPath)) {
                setState(state);
            }
        }

        @Override
        public void onPlayErrorListener(String path, int error) {

        }

        @Override
        public void onProgressListener(String filePath, int progress) {

        }
    };

    public ChatPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the ChatPlayView styleable is the direction; any value other than "left",
        // including none, selects the right-side layout.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChatPlayView, 0, 0);
        String direction = array.getString(0);
        array.recycle();
        if ("left".equals(direction)) {
            isLeft = true;
            LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.chat_audio_left_item, this, true);
        } else {
            isLeft = false;
            LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.chat_audio_right_item, this, true);

        }
        // Runs after inflation because it looks up children of the inflated layout.
        initView();
    }

    public void initView() {
        playStateImage = (ImageView) findViewById(com.belrebex.uban.R.id.play_state);
        mRecordBgLayout = (ViewGroup) findViewById(com.belrebex.uban.R.id.record_background);
        recordTime = findViewById(com.belrebex.uban.R.id.recode_time_small);
        mRecordBgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    public void setRecordBackground(int resId) {
        mRecordBgLayout.setBackgroundResource(resId);
    }


    public void loadRecordUrl(String recordurl, int recordIntTime) {
        mAudioManagers = AudioManagers.getInstance();
        mRecordPath = recordurl;
        // Resetting to stopped and ending the animation keeps a reused view from showing a
        // previous recording as still playing.
        playState = 2;
        endAni();
        this.recordIntTime = recordIntTime;
        setRecordTime(this.recordIntTime);
    }


    /**
     * When a listener is passed, play() hands it to the player instead of mPlayListener, so this
     * view's state changes only if that listener calls setState.
     */
    public void loadRecordUrl(int currentPosition, String recordurl, int recordIntTime, OnPlayListener mListener) {
        this.mCurrentPosition = currentPosition;
        this.mListener = mListener;
        loadRecordUrl(recordurl, recordIntTime);
    }


    public void stopPlay() {
        mAudioManagers.stopPlay();
    }

    // States: 1 playing, 3 paused, 2 and 4 not playing (start from the beginning)
    public void play() {
        if (!TextUtils.isEmpty(mRecordPath)) {
            // States 2 and 4 start playback from the beginning, with the external listener when
            // one is set.
            if (playState == 2 || playState == 4) {
                if (mListener != null) {
                    mAudioManagers.play(mRecordPath, mListener);
                } else {
                    mAudioManagers.play(mRecordPath, mPlayListener);
                }
            } else if (playState == 3) {
                mAudioManagers.resume(mRecordPath);
            } else if (playState == 1) {
                mAudioManagers.pause(mRecordPath);
            }
        }
    }

    private void setRecordTime(int recordTimeInt) {
        recordTime.setText(recordTimeInt + "\"");
        int maxWdith = CommonUtils.dip2px(ApplicationContext.getInstance(), 190);
        int minWidth = CommonUtils.dip2px(getContext(), 50);
        // Width goes linearly from 50dp at 0 s to 190dp at 60 s; at density 1, 30 s gives 50 + 30
        // * 140 / 60 = 120 px, using integer division.
        int realWidth = minWidth + (recordTimeInt * (maxWdith - minWidth) / 60);

        ViewGroup.LayoutParams params = mRecordBgLayout.getLayoutParams();
        params.width = realWidth;
        mRecordBgLayout.setLayoutParams(params);
    }


    public void setState(int state) {
        switch (state) {
            case 1:
                playState = 1;
                startAni();
                break;
            case 2:
                playState = 2;
                endAni();
                break;
            case 3:
                playState = 3;
                endAni();
                break;
            case 4:
                playState = 4;
                // The finish event carries the list position so list code can act on it.
                if (mCurrentPosition != -1) {
                    EventBus.getDefault().post(new EventVoiceFinish(mCurrentPosition));
                }
                endAni();
                break;
        }
    }


    private void startAni() {
        AnimationDrawable animationDrawable;
        if (isLeft) {
            animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.chat_voice_play_left);
        } else {
            animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.chat_voice_play_right);
        }
        // The animation loops until endAni stops it.
        animationDrawable.setOneShot(false);
        playStateImage.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    private void endAni() {
        Drawable drawable = playStateImage.getDrawable();
        // Only an animation is replaced by the static icon, so the icon set by the layout is left
        // as it is when nothing has played.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
            if (isLeft) {
                playStateImage.setImageResource(com.belrebex.hwm.R.drawable.message_receive_nor);
            } else {
                playStateImage.setImageResource(com.belrebex.hwm.R.drawable.message_send_nor);
            }
        }
    }

}
