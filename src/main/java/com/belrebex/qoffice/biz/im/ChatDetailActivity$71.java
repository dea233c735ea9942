package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

class ChatDetailActivity$71 extends DisposableObserver<String> {
    final ChatDetailActivity outer;
    final AudioMessageVo audioMessageVo;

    ChatDetailActivity$71(ChatDetailActivity activity, AudioMessageVo audioMessageVo) {
        this.outer = activity;
        this.audioMessageVo = audioMessageVo;
    }

    /**
     * The progress flag is cleared before the text is checked, so the spinner stops even when the
     * result is empty.
     */
    public void onNext(String text) {
        this.audioMessageVo.audio.isProgress = false;
        if (!TextUtils.isEmpty(text)) {
            // A trailing Chinese comma is replaced with a full stop. For example, "好的，" becomes
            // "好的。".
            if (text.endsWith("，")) {
                this.audioMessageVo.audio.text = text.substring(0, text.length() - 1) + "。";
            } else {
                this.audioMessageVo.audio.text = text;
            }

            // The message is marked read and saved to the database before the list refreshes, so
            // the stored copy matches what is shown.
            this.audioMessageVo.audio.setRead(true);
            ((ConversationImpl)ServiceManager.getInstance().getConversationManager().getConversation(this.audioMessageVo.cid)).refreshDb(this.audioMessageVo);
            this.outer.addReadMessage(this.audioMessageVo);
            this.outer.mChatAdapter.notifyDataSetChanged();
            // The list scrolls to the end only when this message is the last one, because the
            // added text may have made the bottom item taller. This assumes mMessageList is not
            // empty.
            if (this.audioMessageVo == this.outer.mMessageList.get(this.outer.mMessageList.size() - 1)) {
                this.outer.setListEnd();
            }
        } else {
            // An empty result is treated as a failure and resets the voice item's state just as an
            // error does.
            this.outer.voiceRefresh(this.audioMessageVo, false);
            ToastUtil.show(this.outer, "转换失败");
        }

    }

    public void onError(Throwable e) {
        this.outer.voiceRefresh(this.audioMessageVo, false);
        ErrorCodeUtil.handleCommon(e, (code, message) -> {
            ToastUtil.show(this.outer, message);
        });
    }

    public void onComplete() {
    }
}
