/*
 * Renders an outgoing voice message as a playable audio bar plus an optional transcription area.
 * initContent resolves the audio source and creates a listener that only mirrors playback state
 * onto ChatPlayView. It registers that listener with AudioManagers when the player is on this
 * clip, then loads the bar. Unlike the receive side, there is no unread dot and no read tracking.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.OnPlayListener;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.io.File;

public class VoiceSendHolder extends BaseSendViewHolder {

    private ChatPlayView mLayoutView;
    private View bgView;
    private View textLayout;
    private TextView textView;
    private ProgressBar mProgressBar;
    private View descLayout;

    public VoiceSendHolder(Context context) {
        super(context);
    }


    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_send_voice, null);
        super.initView(item);
        mLayoutView = item.findViewById(R.id.voice_bg);
        bgView = item.findViewById(R.id.record_background);
        textLayout = item.findViewById(R.id.voice_text_layout);
        textView = item.findViewById(R.id.voice_text);
        descLayout = item.findViewById(R.id.voice_text_desc);
        mProgressBar = (ProgressBar) item.findViewById(com.belrebex.hwm.R.id.progress);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {

        super.initContent(position, message);
        if (message instanceof AudioMessageVo) {
            AudioMessageVo audioMessageVo = (AudioMessageVo) message;
            bgView.setTag(message);
            bgView.setOnLongClickListener(mOnLongClickListener);
            // The transcription area starts hidden on every bind and is shown below only when
            // needed, so a reused row does not show stale text.
            mLayoutView.setRecordBackground(R.drawable.xx_qp_me_red);
            textLayout.setVisibility(View.GONE);

            // The source defaults to the message content, and an existing local file at
            // audio.getPath() is used instead when present. With audio null, the content stays the
            // source, but the bar is not loaded below.
            String audioUrl = audioMessageVo.content;
            if (audioMessageVo.audio != null) {
                if (!TextUtils.isEmpty(audioMessageVo.audio.getPath()) && new File(audioMessageVo.audio.getPath()).exists()) {
                    audioUrl = audioMessageVo.audio.getPath();
                }
            }

            OnPlayListener playListener = new OnPlayListener() {

                @Override
                public void onProgressListener(String url, int progress) {

                }

                @Override
                public void onPlayStateListener(String url, int status) {
                    mLayoutView.setState(status);
                }

                @Override
                public void onPlayErrorListener(String url, int error) {

                }
            };
            // When mCurUrl equals this clip, AudioManagers' current listener is replaced, so state
            // updates for audio that is already playing reach the ChatPlayView of this bind.
            String curUrl = AudioManagers.getInstance().mCurUrl;
            if (!TextUtils.isEmpty(curUrl) && curUrl.equals(audioUrl)) {
                AudioManagers.getInstance().mCurPlayListener = playListener;
            }

            if (audioMessageVo.audio != null) {
                // The row position is passed to loadRecordUrl together with the URL, the duration
                // and the listener.
                mLayoutView.loadRecordUrl(position, audioUrl, audioMessageVo.audio.getDuration(), playListener);
                // While transcription is in progress, only the spinner shows and long press is
                // removed. Finished text shows the text and description and enables long press,
                // with the message as tag.
                if (!TextUtils.isEmpty(audioMessageVo.audio.text)
                        || audioMessageVo.audio.isProgress) {
                    textLayout.setVisibility(View.VISIBLE);
                    if (audioMessageVo.audio.isProgress) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        textLayout.setOnLongClickListener(null);
                        descLayout.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        descLayout.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);

                        textLayout.setOnLongClickListener(mOnLongClickListener);
                        textLayout.setTag(message);
                        textView.setText(audioMessageVo.audio.text);
                    }

                }
            }
        }
    }
}
