/*
 * Press-and-hold record button: a touch down starts an AMR recording through the shared
 * AudioManagers instance, and moving past a vertical margin around the button switches between the
 * cancel states. Releasing stops the recording, and the file is deleted when the release happens
 * in the want-cancel state. The button registers itself as both the level listener and the state
 * listener of the recording, gathers levels into mVoice, and on the end-of-recording callback
 * hands duration, path and levels to the AudioFinishRecorderListenter. mCurState is shared by the
 * touch handler and the recorder callbacks, and every state change goes through changeState, which
 * notifies the listener before restyling the button.
 */
package com.belrebex.core.widget.audio;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CameraHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.OnRecordListener;
import com.belrebex.core.utils.audio.OnRecordVoiceListener;
import com.belrebex.hwm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioRecorderButton extends AppCompatTextView implements OnRecordVoiceListener, OnRecordListener{

    /**
     * Progress values at or above this stop the recording and reset the button; for example a
     * progress callback reporting 61 ends it.
     */
    public static final int mMaxRecordTime = 61;
    /**
     * 录音按钮的状态
     */
    //正常 开始
    private static final int RECORD_NORMAL = 0;
    //正常 正在录制过程中
    private static final int RECORD_START = 1;
    //想要取消录制
    private static final int RECORD_WANT_CANCEL = 3;
    //滑出按钮区域且位于屏幕右半侧
    private static final int RECORD_CANCELED = 4;

    /**
     *当前录音的状态
     */
    private int mCurState = RECORD_NORMAL;

    /**
     * Vertical margin, 50dp converted to pixels in init, that a finger must pass above or below
     * the button before a move counts as a cancel gesture.
     */
    private int DISTANCE_Y_CANCEL;

    private AudioManagers mAudioManage;

    /**
     * Path returned by AudioManagers.record; it is null until the first recording, so stopRecord
     * and deleteRecord skip while it is null, and it keeps the last path after a recording ends.
     */
    private String mRecordFilePath;

    /**
     * Latest progress value, also overwritten by the return of the recorder's stopRecord;
     * onVoiceChange reports it alongside each level.
     */
    private int mRecordTime;

    /**
     * Voice levels collected across the whole recording. They are handed to onFinish as an int
     * array and are cleared when the next recording starts.
     */
    private List<Integer> mVoice = new ArrayList<>();

    /**
     * Optional receiver of state, level and finish events; every call site checks it for null.
     */
    private AudioFinishRecorderListenter mListenter;

    /**
     * Called for each level sample while recording: the level is kept for the final onFinish array
     * and forwarded at once with the current progress.
     */
    @Override
    public void onRecordVoice(int voice) {
        mVoice.add(voice);
        if(mListenter != null) {
            mListenter.onVoiceChange(voice, mRecordTime);
        }
    }

    /**
     * Only state 2, the end of recording, is acted on, and it delivers a result only while
     * mCurState is START or CANCELED; touch release and the progress limit both call reset right
     * after stopRecord, so an end callback arriving after that reset finds NORMAL and does
     * nothing.
     */
    @Override
    public void onRecordStateListener(int state) {
        switch (state) {
            case 1:
                break;
            // 录音结束
            case 2:
                if(mCurState == RECORD_START || mCurState == RECORD_CANCELED) {
                    // Duration is read back from the file; below 1 the file is deleted and a
                    // too-short toast is shown instead of calling onFinish.
                    int time = CameraHelper.getRingDuring(mRecordFilePath);
                    if(time < 1) {
                        deleteRecord();
                        ToastUtil.show(getContext(), R.string.record_too_short);
                    } else {
                        if(mListenter != null) {
                            // Copies the boxed levels into a primitive array in recording order,
                            // because onFinish takes int[].
                            int[] voice = new int[mVoice.size()];
                            for(int i = 0; i < mVoice.size(); i++) {
                                voice[i] = mVoice.get(i);
                            }
                            mListenter.onFinish(time, mRecordFilePath, voice);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRecordErrorListener(int type, Exception e) {
    }

    /**
     * Each tick stores the value; reaching mMaxRecordTime stops and resets as a normal release
     * would, keeping the file, so the finger's later ACTION_UP finds NORMAL and only resets again.
     */
    @Override
    public void onRecordProgressListener(int recoreTime) {
        this.mRecordTime = recoreTime;
        if (recoreTime >= mMaxRecordTime) {
            stopRecord();
            reset();
        }
    }

    /**
     * 录音完成后的回调
     */
    public interface AudioFinishRecorderListenter {
        void onFinish(int time, String path, int[] voice);
        void onStateChange(int state);
        void onVoiceChange(int voice, int time);
    }

    /**
     * Replaces any earlier listener; null turns all callbacks off.
     */
    public void setAudioFinishRecorderListenter(AudioFinishRecorderListenter listenter) {
        mListenter = listenter;
    }

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Takes the shared recorder and converts the cancel margin to pixels; the long-click listener
     * returns false, so the view becomes long-clickable without consuming the long press.
     */
    private void init(){
        mAudioManage = AudioManagers.getInstance();
        DISTANCE_Y_CANCEL = CommonUtils.dip2px(getContext(), 50);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x and y are relative to the view's top-left corner, which is what the bounds checks in
        // wantToCancel expect.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down is ignored unless the button is idle, so only one recording runs at a
                // time; levels from the previous recording are cleared first, and this button is
                // passed as both the level and the state listener.
                if (mCurState == RECORD_NORMAL) {
                    mVoice.clear();
                    mRecordFilePath = mAudioManage.record(this, this, ".amr");
                    mCurState = RECORD_START;
                    changeState();
                    LogUtil.e("--","MotionEvent.ACTION_DOWN========RECORD_START");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves matter only while recording; wantToCancel returns 0 inside the band, or 3
                // or 4, which equal RECORD_WANT_CANCEL and RECORD_CANCELED, and each branch
                // restyles only when the state really changes, so the listener gets no repeated
                // onStateChange calls.
                if (mCurState == RECORD_START || mCurState == RECORD_WANT_CANCEL || mCurState == RECORD_CANCELED) {

                    int cancel = wantToCancel(x, y);
                    if (cancel == 3) {
                        if(mCurState != RECORD_WANT_CANCEL) {
                            mCurState = RECORD_WANT_CANCEL;
                            LogUtil.e("--","MotionEvent.ACTION_MOVE========RECORD_WANT_CANCEL");
                            changeState();
                        }
                    } else if(cancel ==4){
                        if(mCurState != RECORD_CANCELED) {
                            mCurState = RECORD_CANCELED;
                            LogUtil.e("--","MotionEvent.ACTION_MOVE========RECORD_WANT_CANCEL");
                            changeState();
                        }
                    } else {
                        if(mCurState != RECORD_START) {
                            mCurState = RECORD_START;
                            LogUtil.e("--", "MotionEvent.ACTION_MOVE========RECORD_START");
                            changeState();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away (a parent or the window took it): the recording is
                // stopped and dropped as on a release while cancelling.
                if (mCurState != RECORD_NORMAL) {
                    mCurState = RECORD_WANT_CANCEL;
                }
            case MotionEvent.ACTION_UP:
                // START and CANCELED both keep the file, so the result arrives through the
                // end-of-recording callback; WANT_CANCEL stops and then deletes it, and reset runs
                // on every up or cancel, even when idle.
                if (mCurState == RECORD_START || mCurState == RECORD_CANCELED) {
                    LogUtil.e("--","MotionEvent.ACTION_UP========RECORD_START");
                    stopRecord();
                } else if(mCurState == RECORD_WANT_CANCEL) {
                    LogUtil.e("--","MotionEvent.ACTION_UP========RECORD_WANT_CANCEL");
                    stopRecord();
                    deleteRecord();
                }
                LogUtil.e("--","MotionEvent.ACTION_UP");
                reset();
                break;
            default:
                break;
        }

        // The event still goes to the TextView handling, so click and long-click processing run,
        // and its return value is used.
        return super.onTouchEvent(event);
    }

    /**
     * 恢复状态及标志位
     */
    private void reset() {
        mCurState = RECORD_NORMAL;
        changeState();
    }

    /**
     * Outside the band from DISTANCE_Y_CANCEL above the top to DISTANCE_Y_CANCEL below the bottom,
     * x beyond half the screen width gives 4 and any other x gives 3; inside the band the result
     * is 0 for any x. Example with height 100px, margin 150px and screen width 1080px: y -200 with
     * x 600 gives 4, y -200 with x 300 gives 3, and y 240 gives 0, since 240 is not above 250.
     * Here x is measured from the view's left edge.
     */
    private int wantToCancel(int x, int y) {
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            if(x > CommonUtils.getScreenWidth(getContext())/2) {
                return 4;
            }
            return 3;
        }
        return 0;
    }

    /**
     * 根据当前状态改变按钮的背景色和文字的内容
     */
    private void changeState() {
        // The listener hears the new state before the restyle; WANT_CANCEL, CANCELED and START
        // currently share one drawable, text and white color, and only NORMAL differs.
        if(mListenter != null) {
            mListenter.onStateChange(mCurState);
        }
        switch (mCurState) {
            case RECORD_NORMAL:
                setBackgroundResource(R.drawable.btn_recorder_normal);
                setText(com.belrebex.uban.R.string.str_recorder_normal);
                setTextColor(getContext().getResources().getColor(R.color.c_gray5));
                break;

            case RECORD_WANT_CANCEL:
                setBackgroundResource(R.drawable.btn_recorder_recordering);
                setText(com.belrebex.uban.R.string.str_recorder_recording);
                setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_white));
                break;

            case RECORD_CANCELED:
            case RECORD_START:
                setBackgroundResource(R.drawable.btn_recorder_recordering);
                setText(com.belrebex.uban.R.string.str_recorder_recording);
                setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_white));
                break;

            default:
                break;
        }
    }

    /**
     * 停止录音并记录录制时长
     */
    public void stopRecord() {
        // Public, so a host can end a recording; it leaves mCurState unchanged and overwrites
        // mRecordTime with the recorder's return value.
        if(mRecordFilePath != null) {
            mRecordTime = mAudioManage.stopRecord();
        }
    }

    /**
     * Used after a release in the want-cancel state and for recordings shorter than 1.
     */
    private void deleteRecord() {
        if(mRecordFilePath != null) {
            File file = new File(mRecordFilePath);
            if(file.exists()) {
                file.delete();
            }
        }
    }
}
