/*
 * These are the callbacks a mail list screen implements. MailListPresenter calls showError,
 * onLoadCompleted, onSetAllRead and onDelMsg as its work ends, and MailListActivity passes each
 * one to its fragment.
 */
package com.belrebex.mail.activity.list;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.mail.store.LocalMessage;

import java.util.List;

/**
 * What a mail list screen shows, as driven by MailListPresenter.
 */
public interface MailListContract {

    interface View extends LoadDataView {
        void showError(Throwable e);

        void showList(List<LocalMessage> messages);

        void onLoadCompleted();

        void onSetAllRead();

        void onDelMsg(List<LocalMessage> messages);

        void onLoad(LocalMessage message);
    }
}
