/*
 * Renders a received voice message as a playable audio bar with an unread dot and an optional
 * transcription area. initContent picks the audio source and builds an OnPlayListener that marks
 * the message read when playback starts. It hands that listener to ChatPlayView and, when the
 * shared AudioManagers player is already on this clip, to the player too. A static position in
 * ChatDetailActivity can ask for this row to start playing as soon as it is bound.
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
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.io.File;

public class VoiceReceiveHolder extends BaseReceiveViewHolder {

    private ChatPlayView mLayoutView;
    private View bgView;
    private View dot;
    private View textLayout;
    private TextView textView;
    private ProgressBar mProgressBar;
    private View descLayout;


    public VoiceReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_received_voice, null);
        super.initView(item);
        mLayoutView = item.findViewById(R.id.chat_audio);
        bgView = item.findViewById(R.id.record_background);
        dot = item.findViewById(R.id.chat_audio_dot);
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
            // The dot and transcription area are first reset to hidden and are shown again below
            // only when this message needs them, so a reused row does not keep a previous
            // message's state.
            dot.setVisibility(View.GONE);
            bgView.setTag(message);
            bgView.setOnLongClickListener(mOnLongClickListener);
            mLayoutView.setRecordBackground(R.drawable.xx_qp_other_white);
            textLayout.setVisibility(View.GONE);

            // The message content is the default source. An existing local file at audio.getPath()
            // replaces it, so a clip already on disk plays from there.
            String audioUrl = audioMessageVo.content;
            if (audioMessageVo.audio != null) {
                if (!TextUtils.isEmpty(audioMessageVo.audio.getPath()) && new File(audioMessageVo.audio.getPath()).exists()) {
                    audioUrl = audioMessageVo.audio.getPath();
                }
                OnPlayListener playListener = new OnPlayListener() {

                    @Override
                    public void onProgressListener(String url, int progress) {

                    }

                    @Override
                    public void onPlayStateListener(String url, int status) {
                        // State 1: playback has started, so the message counts as read
                        if (status == 1) {
                            // The read flag is written once: it is set, and the conversation found
                            // by cid is asked to refreshDb the message, only while the message is
                            // still unread. addReadMessage and hiding the dot run on every start.
                            if (audioMessageVo.audio != null && !audioMessageVo.audio.isRead()) {
                                audioMessageVo.audio.setRead(true);
                                ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(message.cid);
                                conversation.refreshDb(message);
                            }
                            addReadMessage(message);
                            dot.setVisibility(View.GONE);
                        }
                        // Every status, not only 1, is forwarded, so the bar's visual state
                        // follows playback.
                        mLayoutView.setState(status);
                    }

                    @Override
                    public void onPlayErrorListener(String url, int error) {

                    }
                };
                // If the shared player is already on this clip, its current listener is replaced
                // with this one, so later callbacks reach the message and views bound now.
                String curUrl = AudioManagers.getInstance().mCurUrl;
                if (!TextUtils.isEmpty(curUrl) && curUrl.equals(audioUrl)) {
                    AudioManagers.getInstance().mCurPlayListener = playListener;
                }

                mLayoutView.loadRecordUrl(position, audioUrl, audioMessageVo.audio.getDuration(), playListener);

                if (audioMessageVo.audio != null && !audioMessageVo.audio.isRead()) {
                    dot.setVisibility(View.VISIBLE);
                }
                // mVoicePosition is reset to -1 after playback starts, so the request is honoured
                // once and not again when the row is bound later.
                if (position == ChatDetailActivity.mVoicePosition) {
                    mLayoutView.play();
                    ChatDetailActivity.mVoicePosition = -1;
                }

                // The transcription area appears when text exists or a transcription is in
                // progress. In progress shows only the spinner and removes long press. Otherwise
                // the text and description show, with long press tagged with the message.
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
