/*
 * Declares the mail operations the app calls. They cover loading folders, flagged messages and
 * mails, synchronising mailboxes and folders, and loading attachments. They also cover sending,
 * saving drafts, searching, marking read or unread, updating flags and deleting. Further methods
 * check incoming and outgoing servers, and handle organisation lookup, mail login and binding.
 * Results come back in three styles: RxJava Observable or Completable, Callback or ApiCallback
 * arguments, or direct return values. Several methods declare MessagingException.
 */
package com.belrebex.mail.manager;

import android.app.Activity;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.store.LocalFolder;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.vo.MailConfigResult;
import com.belrebex.router.model.IOrganizationVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface IMailManager {

    Observable<List<LocalFolder>> getFolders(final Account account);

    Observable<List<LocalMessage>> getFlagMsgs(final Account account);

    /**
     * unreadOnly limits the result to unread mails; progress goes to the callback, and the action
     * is passed through as given.
     */
    Observable<List<LocalMessage>> getMails(final Account account, final String folder, final boolean unreadOnly, final Callback callback, final MailManager.Action action);

    void synchronizeMailbox(final Account account, final String folderName, final boolean showLoading, final
    Callback listener, MailManager.Action action);

    void synchronizeFolders(final Account account) throws MessagingException;

    void loadAttachment(Account account, LocalMessage message, Part part, Callback callback) throws MessagingException;

    boolean sendMessage(Account account, Message message, List<String> fromAddress, final String folderid) throws MessagingException;

    /**
     * existingDraftId names the draft being replaced by the saved message.
     */
    Message saveDraft(Account account, Message message, long existingDraftId);

    List searchMessage(final Account account, final String query, final int folderid, final String mailtime);

    void markAllAsRead(Account account, final String folder) throws MessagingException;


    void deleteMessages(List<LocalMessage> messagesToRemove) throws MessagingException;

    boolean checkIncoming(Account account) throws MessagingException;

    boolean checkOutgoing(Account account) throws MessagingException;

    void updataFlag(Account account, Message messagesToRemove, Flag flag, boolean val) throws MessagingException;

    void getUnBindOrg(final String keyword, final ApiCallback<List<IOrganizationVo>> callback);

    void mailLogin(String sid, String phone, int type, Activity activity, MailConfigResult
                         result, ApiCallback<Void> callback);
    Completable  bindMailForLogin(ArrayList<Long> orgIds, String mailVerify);

    void getBindEmail(final ApiCallback<List<String>> callback);

    Completable setAllAsRead(Account account, String id);

    Completable setUnReadOnView(Account account, LocalMessage message, String id);

    Completable delMessages(List<LocalMessage> messages);

    void updateStatus();

    void setReadOnView(Account account, String folderName, String uid, Callback callback);

    LocalMessage getMessage(Account account, String folder, String uid) throws MessagingException;
}
