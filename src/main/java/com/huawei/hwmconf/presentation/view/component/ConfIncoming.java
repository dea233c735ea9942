/*
 * Shows an incoming-conference prompt with a title, a description, and accept, reject and
 * audio-only answer controls, and reports taps to a Listener. Each constructor inflates the layout
 * and wires the click handlers through init. The caller then fills the page with setIncomingPage,
 * which stores the video and RTC flags that the button image, the audio-answer row and onClick
 * read later. Visibility is set in two passes: first a default from those flags, then an override
 * from the UI strategy held by ConfUI, so the strategy wins where both apply.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmchat.model.AnswerBtnShowType;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmmobileconfui.R;

public class ConfIncoming extends FrameLayout implements View.OnClickListener{

    private Listener mListener;

    private ImageView mAcceptBtn;

    private ImageView mRejectBtn;

    private TextView mTittle;

    private TextView mDesc;

    private View mAudioAccept;

    private TextView mAudioAcceptTxt;

    private View mAudioAcceptLayout;

    private ImageView mConfAudioAcceptBtn;

    /**
     * Stays false until setIncomingPage assigns it. onClick passes it unchanged to onClickAccept
     * for the main accept button.
     */
    private boolean mIsVideo;
    /**
     * Boxed flag assigned only in setIncomingPage, which calls setAudioAcceptBtnVisibility, the
     * place where it is unboxed, only after assigning it.
     */
    private Boolean mIsRtcComing;

    public interface Listener {
        void onClickAccept(boolean isVideo);
        void onClickReject();
    }

    public ConfIncoming(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the lookups below search
        // this single child. Each result is null-checked before use.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_incoming_layout, this, false);
        addView(view);
        mTittle = findViewById(R.id.conf_incoming_title);
        mDesc = findViewById(R.id.conf_incoming_desc);


        mAudioAcceptLayout = findViewById(R.id.transfer_layer);
        // This runs during construction, while mIsVideo is still false, so the audio-answer row
        // starts visible whenever it exists. setIncomingPage recomputes it later.
        if(mAudioAcceptLayout != null && !mIsVideo){
            mAudioAcceptLayout.setVisibility(VISIBLE);
        }

        mAudioAccept = findViewById(R.id.conf_btn_call_access);

        mConfAudioAcceptBtn = findViewById(R.id.conf_audio_accept_btn);
        // Two separate views answer as audio, and both go to the same onClick branch.
        if (mAudioAccept != null) {
            mAudioAccept.setOnClickListener(this);
        }
        if(mConfAudioAcceptBtn != null){
            mConfAudioAcceptBtn.setOnClickListener(this);
        }

        mAcceptBtn = findViewById(R.id.conf_accept_btn);
        if (mAcceptBtn != null) {
            mAcceptBtn.setOnClickListener(this);
        }
        mRejectBtn = findViewById(R.id.conf_reject_btn);
        if (mRejectBtn != null) {
            mRejectBtn.setOnClickListener(this);
        }
        mAudioAcceptTxt = findViewById(R.id.conf_call_access);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The main accept button reports the current call type, while both
        // audio-answer views always report false. Taps made before setListener is called are
        // ignored.
        int i = v.getId();
        if (i == R.id.conf_reject_btn) {
            if (mListener != null) {
                mListener.onClickReject();
            }
        } else if (i == R.id.conf_accept_btn) {
            if (mListener != null) {
                mListener.onClickAccept(mIsVideo);
            }
        } else if(i == R.id.conf_btn_call_access || i == R.id.conf_audio_accept_btn){
            if (mListener != null) {
                mListener.onClickAccept(false);
            }
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void setTitle(String title) {
        if (mTittle != null) {
            mTittle.setText(title);
            TextViewUtil.ellipsizeEmoji(mTittle, title);
        }
    }

    private void setDesc(String desc) {
        if (mDesc != null) {
            mDesc.setText(desc);
        }
    }

    private void setAudioAcceptTxt(boolean mIsVofAudioCall) {
        if (mAudioAcceptTxt != null) {
            // true selects hwmconf_voice_answered and false selects hwmconf_voice_answer_conf.
            // setIncomingPage passes its isFreeFromService argument here.
            if (mIsVofAudioCall) {
                mAudioAcceptTxt.setText(R.string.hwmconf_voice_answered);
            } else {
                mAudioAcceptTxt.setText(R.string.hwmconf_voice_answer_conf);
            }
        }
    }

    private void setAcceptBtnImg() {
        if (mAcceptBtn != null) {
            // A video conference gets the call-accept drawable and any other gets the audio-accept
            // drawable, so this must run after mIsVideo is assigned.
            mAcceptBtn.setImageResource(mIsVideo ? R.drawable.hwmconf_btn_call_accept :
                    R.drawable.hwmconf_btn_audio_accept);
        }
    }

    private void setUiStrategyWhenConfIncoming(){
        // Applies only to video conferences. OnlyVideo hides the audio row, leaving the main
        // accept button. OnlyAudio hides both the main accept button and the audio row and shows
        // conf_audio_accept_btn, whose tap reports onClickAccept(false). Any other type keeps the
        // default visibility.
        if(ConfUI.getUiStrategyWhenConfIncoming() != null && mIsVideo){
            if(ConfUI.getUiStrategyWhenConfIncoming().getVideoConfIncomingAnswerBtnShowType() == AnswerBtnShowType.AnswerBtnShowTypeOnlyVideo){
                setAudioAcceptBtnVisibility(View.GONE);
            }else if(ConfUI.getUiStrategyWhenConfIncoming().getVideoConfIncomingAnswerBtnShowType() ==
                    AnswerBtnShowType.AnswerBtnShowTypeOnlyAudio) {
                setAcceptBtnVisibility(View.GONE);
                setAudioAcceptBtnVisibility(View.GONE);
                setConfAudioAcceptBtnVisibility(View.VISIBLE);
            }
        }
    }

    private void setAudioAcceptBtnVisibility() {
        if (mAudioAcceptLayout != null) {
            // Default rule: the row is visible only for a video conference that is not RTC. For
            // example, isVideo true with isRtcComing false gives VISIBLE, isVideo true with
            // isRtcComing true gives GONE, and isVideo false gives GONE.
            mAudioAcceptLayout.setVisibility(mIsVideo && !mIsRtcComing ? View.VISIBLE : View.GONE);
        }
    }

    private void setAudioAcceptBtnVisibility(int show){
        if(mAudioAcceptLayout != null){
            // Any value other than VISIBLE, INVISIBLE included, becomes GONE. The two helpers
            // below follow the same rule.
            if(show == View.VISIBLE){
                mAudioAcceptLayout.setVisibility(VISIBLE);
            }else {
                mAudioAcceptLayout.setVisibility(GONE);
            }
        }
    }

    private void setConfAudioAcceptBtnVisibility(int show){
        if(mConfAudioAcceptBtn != null){
            if(show == View.VISIBLE){
                mConfAudioAcceptBtn.setVisibility(VISIBLE);
            }else {
                mConfAudioAcceptBtn.setVisibility(GONE);
            }
        }
    }

    private void setAcceptBtnVisibility(int show){
        if(mAcceptBtn != null){
            if(show == View.VISIBLE){
                mAcceptBtn.setVisibility(VISIBLE);
            }else {
                mAcceptBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Both flags are stored before the three calls that read them, and the strategy runs last so
     * it overrides the default. Example: isVideo true, isRtcComing false and an OnlyAudio strategy
     * give the call-accept image and first make the audio row VISIBLE. Then the accept button and
     * the audio row become GONE and conf_audio_accept_btn becomes VISIBLE.
     */
    public void setIncomingPage(String callingNumber, String num, boolean isVideo, boolean isFreeFromService,
            boolean isRtcComing) {
        setTitle(callingNumber);
        setDesc(num);
        setAudioAcceptTxt(isFreeFromService);
        mIsVideo = isVideo;
        mIsRtcComing =  isRtcComing;
        setAcceptBtnImg();
        setAudioAcceptBtnVisibility();
        setUiStrategyWhenConfIncoming();
    }
}
