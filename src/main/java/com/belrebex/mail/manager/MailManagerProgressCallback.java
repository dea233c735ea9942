package com.belrebex.mail.manager;

import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.store.LocalMessage;

import io.reactivex.ObservableEmitter;

/**
 * Forwards each message from progress reports to an RxJava emitter as it arrives.
 */
class MailManagerProgressCallback extends Callback {
    final MailManager mailManager;
    final ObservableEmitter subscriber;

    MailManagerProgressCallback(MailManager mailManager, ObservableEmitter subscriber) {
        this.mailManager = mailManager;
        this.subscriber = subscriber;
    }

    @Override
    public void progress(long progress, long total, Object... objects) {
        LocalMessage message = (LocalMessage) objects[0];
        subscriber.onNext(message);
    }
}
