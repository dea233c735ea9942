/*
 * Receives the result of converting a voice message to text. A non-empty result is stored on the
 * message's audio, the audio is marked read and saved through the conversation's refreshDb, and
 * the list is redrawn. An empty result or an error resets the message through voiceRefresh and
 * shows a toast.
 */
package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

class ChatVoiceToTextObserver extends DisposableObserver<String> {
    final ChatDetailActivity activity;
    final AudioMessageVo audioMessageVo;

    ChatVoiceToTextObserver(ChatDetailActivity activity, AudioMessageVo audioMessageVo) {
        this.activity = activity;
        this.audioMessageVo = audioMessageVo;
    }

    public void onNext(String text) {
        // The in-progress flag is cleared for every emitted value, including an empty one.
        this.audioMessageVo.audio.isProgress = false;
        if (!TextUtils.isEmpty(text)) {
            // A trailing full-width comma becomes a full-width period, so "好的，" is stored as
            // "好的。". Text without that ending is stored as it is.
            if (text.endsWith("，")) {
                this.audioMessageVo.audio.text = text.substring(0, text.length() - 1) + "。";
            } else {
                this.audioMessageVo.audio.text = text;
            }

            this.audioMessageVo.audio.setRead(true);
            ((ConversationImpl)ServiceManager.getInstance().getConversationManager().getConversation(this.audioMessageVo.cid)).refreshDb(this.audioMessageVo);
            this.activity.addReadMessage(this.audioMessageVo);
            this.activity.mChatAdapter.notifyDataSetChanged();
            // This is an identity comparison: setListEnd is called only when this exact object is
            // the last entry of mMessageList.
            if (this.audioMessageVo == this.activity.mMessageList.get(this.activity.mMessageList.size() - 1)) {
                this.activity.setListEnd();
            }
        } else {
            this.activity.voiceRefresh(this.audioMessageVo, false);
            ToastUtil.show(this.activity, "转换失败");
        }

    }

    public void onError(Throwable e) {
        this.activity.voiceRefresh(this.audioMessageVo, false);
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            ToastUtil.show(this.activity, message);
        });
    }

    public void onComplete() {
    }
}
