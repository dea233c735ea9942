package com.belrebex.mail.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.helper.HtmlConverter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.helper.NewMailConutUtils;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.store.LocalFolder;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.store.LocalStore;
import com.belrebex.mail.util.UrlEncodingHelper;
import com.belrebex.mail.vo.MailConfig;
import com.belrebex.mail.vo.MailConfigResult;
import com.belrebex.protocol.publicemail.PublicEmailClient;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.MailService;
import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.Transport;
import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.internet.TextBody;
import com.fsck.k9.mail.store.RemoteFolder;
import com.fsck.k9.mail.store.RemoteStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;

/**
 * The mail accounts of the person logged in and everything done with them: checking the servers, pulling
 * folders and messages into the local store, flags, deleting and sending.
 */
public class MailManager implements IMailManager {
    private static final String KEY_ACCOUNTS = "mail_accounts";
    private static final int MAX_ACCOUNTS = 5;

    private static MailManager sInstance;

    private final List<Account> mAccounts = new ArrayList<>();
    /** The person's preferences the accounts were read from: another person's are read anew. */
    private SharedPreferences mPrefs;
    private List<LocalMessage> mLocalMessages = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Hears what a mailbox pull finds on the server. */
    public interface Action {
        void onGetMsgCount(int totalCount);
    }

    /** Acts on messages of one folder. */
    public interface MessageActor {
        void act(Account account, Folder folder, List<Message> messages);
    }

    public static synchronized MailManager getInstance() {
        if (sInstance == null) {
            sInstance = new MailManager();
        }
        return sInstance;
    }

    private MailManager() {
        loadAccounts();
    }

    private SharedPreferences prefs() {
        SharePrefsManager.getInstance().checkNull();
        return SharePrefsManager.getInstance().getmManager();
    }

    private synchronized void loadAccounts() {
        mPrefs = prefs();
        mAccounts.clear();
        String json = mPrefs == null ? null : mPrefs.getString(KEY_ACCOUNTS, null);
        if (!TextUtils.isEmpty(json)) {
            List<Account> list = new Gson().fromJson(json, new TypeToken<List<Account>>() {
            }.getType());
            if (list != null) {
                mAccounts.addAll(list);
            }
        }
    }

    private synchronized void saveAccounts() {
        if (mPrefs != null) {
            mPrefs.edit().putString(KEY_ACCOUNTS, new Gson().toJson(mAccounts)).commit();
        }
    }

    /** The accounts of the person logged in now, read again when the person changed. */
    private synchronized List<Account> accounts() {
        if (prefs() != mPrefs) {
            loadAccounts();
        }
        return mAccounts;
    }

    // ---- accounts ----

    public synchronized List<Account> getLoaclAccountList() {
        return new ArrayList<>(accounts());
    }

    /** The account of this address, compared ignoring case, or null. */
    public synchronized Account getAccount(String email) {
        if (email == null) {
            return null;
        }
        for (Account account : accounts()) {
            if (email.equalsIgnoreCase(account.getEmail())) {
                return account;
            }
        }
        return null;
    }

    /** Saves the account, replacing the one with the same UUID. */
    public synchronized void upDataAccount(Account account) {
        accounts(); // the person's own, read again if the person changed
        for (int i = 0; i < mAccounts.size(); i++) {
            if (mAccounts.get(i).getUuid().equals(account.getUuid())) {
                mAccounts.set(i, account);
                saveAccounts();
                return;
            }
        }
        if (mAccounts.isEmpty()) {
            account.setDefault(true);
        }
        mAccounts.add(account);
        saveAccounts();
    }

    /** Removes the account and its mail from the device. */
    public synchronized void deleteAccount(Account account) {
        accounts(); // the person's own, read again if the person changed
        for (int i = 0; i < mAccounts.size(); i++) {
            if (mAccounts.get(i).getUuid().equals(account.getUuid())) {
                mAccounts.remove(i);
                break;
            }
        }
        saveAccounts();
        try {
            account.getLocalStore().delete();
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        LocalStore.removeInstance(account);
        account.delDBFile(ApplicationContext.getInstance());
    }

    public boolean canCreateAccount() {
        return getLoaclAccountList().size() < MAX_ACCOUNTS;
    }

    public int getMailAccountMaxSize() {
        return MAX_ACCOUNTS;
    }

    /**
     * The address with the name of the contact who owns it and their id; for an address of no
     * contact, the name kept for it, if any.
     */
    public Address getPersonal(Address address) {
        if (address == null) {
            return null;
        }
        IUserVo user = contacts().getUserByMail(address.getAddress());
        if (user != null) {
            Address out = new Address(address.getAddress(), user.getName());
            out.setUid(user.getUid());
            return out;
        }
        if (!TextUtils.isEmpty(address.getPersonal())) {
            return address;
        }
        String name = new DbMailAddressToNameManager(mMainHandler).query(address.getAddress());
        return new Address(address.getAddress(), TextUtils.isEmpty(name) ? null : name);
    }

    // ---- server checks and login ----

    @Override
    public boolean checkIncoming(Account account) throws MessagingException {
        account.getRemoteStore().checkSettings();
        return true;
    }

    @Override
    public boolean checkOutgoing(Account account) throws MessagingException {
        Transport.getInstance(ApplicationContext.getInstance(), account).open();
        return true;
    }

    /** The shared server settings of the mail domain, from the server. */
    public Observable<MailConfigResult> getConfigByDomains(final String email) {
        return Observable.fromCallable(new Callable<MailConfigResult>() {
            @Override
            public MailConfigResult call() throws Exception {
                String domain = MailUtils.splitEmail(email)[1];
                com.belrebex.base.component.aace.wrapper.MutableString value = new com.belrebex.base.component.aace.wrapper.MutableString();
                com.belrebex.base.component.aace.wrapper.MutableBoolean isSet = new com.belrebex.base.component.aace.wrapper.MutableBoolean();
                int ret = PublicEmailClient.get().getValue(domain + "_imap", value, isSet);
                if (ret != 0) {
                    throw new MessagingException("get mail config failed: " + ret);
                }
                if (!isSet.get() || TextUtils.isEmpty(value.get())) {
                    ret = PublicEmailClient.get().getValue(domain + "_pop3", value, isSet);
                    if (ret != 0 || !isSet.get() || TextUtils.isEmpty(value.get())) {
                        throw new MessagingException("no mail config for " + domain);
                    }
                }
                return new MailConfigResult(new Gson().fromJson(value.get(), MailConfig.class));
            }
        });
    }

    /** Shares the server settings of a domain through the server. */
    public Completable setDomainConfig(final String key, final MailConfig config) {
        return Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                int ret = PublicEmailClient.get().setValue(key, new Gson().toJson(config));
                if (ret != 0) {
                    throw new MessagingException("set mail config failed: " + ret);
                }
            }
        });
    }

    /**
     * Makes the account of this address with the given servers, or with the known provider of its
     * domain, checks both servers and saves it. Errors reach the callback with a
     * MailUtils error type.
     */
    @Override
    public void mailLogin(final String sid, final String phone, final int type, final Activity activity,
                          final MailConfigResult result, final ApiCallback<Void> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Account account = createAccount(activity, sid, phone, result == null ? null : result.getMailConfig());
                    checkIncoming(account);
                    try {
                        checkOutgoing(account);
                        account.setHaveLoginSMTP(true);
                    } catch (MessagingException e) {
                        account.setHaveLoginSMTP(false);
                    }
                    upDataAccount(account);
                    postResult(callback, null, 0, null);
                } catch (Exception e) {
                    postResult(callback, null, MailUtils.getMailErrorType(e), e.getMessage());
                }
            }
        }).start();
    }

    private <T> void postResult(final ApiCallback<T> callback, final T data, final int errCode, final String msg) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errCode == 0) {
                    callback.onDataReceived(data);
                } else {
                    callback.onException(errCode, msg);
                }
            }
        });
    }

    /**
     * An account for the address: server URIs come from the config (incoming and outgoing
     * without user info) or from the provider list, with user name and password put in.
     */
    public Account createAccount(Context context, String email, String password, MailConfig config) throws MessagingException {
        String incoming;
        String outgoing;
        String inUser = email;
        String outUser = email;
        if (config != null) {
            incoming = config.getIncoming();
            outgoing = config.getOutgoing();
        } else {
            MailUtils.Provider provider = MailUtils.findProviderForDomain(context, MailUtils.splitEmail(email)[1]);
            if (provider == null) {
                throw new MessagingException("no config for " + email);
            }
            incoming = provider.incomingUriTemplate.toString();
            outgoing = provider.outgoingUriTemplate.toString();
            inUser = provider.getIncomingUsername(email);
            outUser = provider.getOutgoingUsername(email);
        }
        Account account = new Account();
        account.setEmail(email);
        account.setStoreUri(withUser(incoming, inUser, password));
        account.setTransportUri(withUser(outgoing, outUser, password));
        account.config = new MailConfig(incoming, outgoing);
        MailUtils.setDefFolderName(account);
        return account;
    }

    /** scheme://host:port with user:password@ put in after the scheme. */
    public static String withUser(String serverUri, String user, String password) {
        int i = serverUri.indexOf("://");
        return serverUri.substring(0, i + 3) + UrlEncodingHelper.encodeUtf8(user) + ":"
                + UrlEncodingHelper.encodeUtf8(password) + "@" + serverUri.substring(i + 3);
    }

    private ContactService contacts() {
        return Router.getService(ContactService.class, "app");
    }

    /** Writes the address as the user's mail in each of these organisations. */
    @Override
    public Completable bindMailForLogin(final ArrayList<Long> orgIds, final String mailVerify) {
        return Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                if (orgIds == null) {
                    return;
                }
                for (Long orgId : orgIds) {
                    contacts().modifyUserEmail(orgId, mailVerify);
                }
            }
        });
    }

    /** The mail addresses the user has in their organisations. */
    @Override
    public void getBindEmail(final ApiCallback<List<String>> callback) {
        List<String> emails = new ArrayList<>();
        List<IOrganizationVo> orgs = contacts().getMyOrgInfo();
        if (orgs != null) {
            for (IOrganizationVo org : orgs) {
                String email = contacts().getMyOrgEmail(org.getId());
                if (!TextUtils.isEmpty(email) && !emails.contains(email)) {
                    emails.add(email);
                }
            }
        }
        callback.onDataReceived(emails);
    }

    /** The user's organisations without a mail address, whose name holds the keyword. */
    @Override
    public void getUnBindOrg(final String keyword, final ApiCallback<List<IOrganizationVo>> callback) {
        List<IOrganizationVo> out = new ArrayList<>();
        List<IOrganizationVo> orgs = contacts().getMyOrgInfo();
        if (orgs != null) {
            for (IOrganizationVo org : orgs) {
                if (TextUtils.isEmpty(contacts().getMyOrgEmail(org.getId()))
                        && (TextUtils.isEmpty(keyword) || (org.getName() != null && org.getName().contains(keyword)))) {
                    out.add(org);
                }
            }
        }
        callback.onDataReceived(out);
    }

    // ---- folders and messages ----

    /** Reads the folder list of the server into the local store. */
    @Override
    public void synchronizeFolders(Account account) throws MessagingException {
        List<String> names = new ArrayList<>();
        for (RemoteFolder folder : account.getRemoteStore().getPersonalNamespaces(false)) {
            names.add(folder.getName());
        }
        if (!names.contains(account.getInboxFolderName())) {
            names.add(0, account.getInboxFolderName());
        }
        if (!names.contains(account.getOutboxFolderName())) {
            names.add(account.getOutboxFolderName());
        }
        account.getLocalStore().syncFolders(names);
    }

    @Override
    public Observable<List<LocalFolder>> getFolders(final Account account) {
        return Observable.fromCallable(new Callable<List<LocalFolder>>() {
            @Override
            public List<LocalFolder> call() throws Exception {
                synchronizeFolders(account);
                return account.getLocalStore().getPersonalNamespaces();
            }
        });
    }

    @Override
    public Observable<List<LocalMessage>> getFlagMsgs(final Account account) {
        return Observable.fromCallable(new Callable<List<LocalMessage>>() {
            @Override
            public List<LocalMessage> call() throws Exception {
                return getFlagsMsgs(account);
            }
        });
    }

    /** Starred mail of all accounts. */
    public List<LocalMessage> getFlagsMsgs() {
        List<LocalMessage> all = new ArrayList<>();
        for (Account account : getLoaclAccountList()) {
            all.addAll(getFlagsMsgs(account));
        }
        return MailUtils.sortMsgByTime(all);
    }

    public List<LocalMessage> getFlagsMsgs(Account account) {
        try {
            return account.getLocalStore().getMessagesWithFlag(Flag.FLAGGED.name());
        } catch (MessagingException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Mail waiting in the outbox of every account. */
    public List<LocalMessage> getOutBoxMsg() {
        List<LocalMessage> all = new ArrayList<>();
        for (Account account : getLoaclAccountList()) {
            try {
                all.addAll(account.getLocalStore().getFolder(account.getOutboxFolderName()).getMessages(0));
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        return all;
    }

    /**
     * The stored messages of the folder, after pulling it from the server; a failed pull still
     * gives the stored ones and reaches the callback.
     */
    @Override
    public Observable<List<LocalMessage>> getMails(final Account account, final String folder, final boolean unreadOnly,
                                                   final Callback callback, final Action action) {
        return Observable.fromCallable(new Callable<List<LocalMessage>>() {
            @Override
            public List<LocalMessage> call() throws Exception {
                try {
                    syncMailbox(account, folder, callback, action);
                } catch (MessagingException e) {
                    if (callback == null) {
                        throw e;
                    }
                    callback.onException(e);
                }
                List<LocalMessage> list = account.getLocalStore().getFolder(folder).getMessages(account.getCurrentSize());
                if (unreadOnly) {
                    List<LocalMessage> unread = new ArrayList<>();
                    for (LocalMessage m : list) {
                        if (!m.isSet(Flag.SEEN)) {
                            unread.add(m);
                        }
                    }
                    return unread;
                }
                return list;
            }
        });
    }

    /**
     * Pulls the folder in the background (see syncMailbox); the listener hears how many new
     * messages came, then the end or the error, on the main thread.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void synchronizeMailbox(final Account account, final String folderName, boolean showLoading,
                                   Callback listener, final Action action) {
        final Callback callback = listener != null ? listener : new Callback<Void>();
        AsyncTask.build(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                syncMailbox(account, folderName, callback, action);
                return null;
            }
        }, callback).start();
    }

    /**
     * Pulls the newest messages of the folder (as many as the account shows) into the store,
     * brings the flags of stored ones up to date and drops the ones gone from the server. The
     * outbox is local only. The action hears how many the server holds, the listener how many
     * new ones came.
     */
    void syncMailbox(Account account, String folderName, Callback listener, Action action) throws MessagingException {
        if (account.getOutboxFolderName().equals(folderName)) {
            return;
        }
        RemoteFolder remote = null;
        try {
            LocalFolder local = account.getLocalStore().getFolder(folderName);
            remote = account.getRemoteStore().getFolder(folderName);
            remote.open(false);
            if (action != null) {
                action.onGetMsgCount(remote.getMessageCount());
            }
            List<MimeMessage> messages = remote.getMessages(account.getCurrentSize());
            List<String> stored = local.getUids();
            List<String> seen = new ArrayList<>();
            int newCount = 0;
            for (MimeMessage m : messages) {
                seen.add(m.getUid());
                if (stored.contains(m.getUid())) {
                    LocalMessage lm = local.getMessage(m.getUid());
                    for (Flag f : new Flag[]{Flag.SEEN, Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED}) {
                        if (lm.isSet(f) != m.isSet(f)) {
                            lm.setFlag(f, m.isSet(f));
                        }
                    }
                } else {
                    local.storeMessage(m);
                    newCount++;
                }
            }
            for (String uid : stored) {
                if (!seen.contains(uid) && !isOlderPageKept(messages, uid)) {
                    LocalMessage gone = local.getMessage(uid);
                    if (gone != null) {
                        gone.destroy();
                    }
                }
            }
            if (listener != null) {
                final Callback done = listener;
                final int count = newCount;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        done.onDownload(count);
                    }
                });
            }
        } finally {
            if (remote != null) {
                remote.close(false);
            }
        }
    }

    /** Whether a stored uid lies below the page read, so it is kept though not seen now. */
    private static boolean isOlderPageKept(List<MimeMessage> page, String uid) {
        if (page.isEmpty()) {
            return false;
        }
        try {
            return Long.parseLong(uid) < Long.parseLong(page.get(0).getUid());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public LocalMessage getMessage(Account account, String folder, String uid) throws MessagingException {
        return account.getLocalStore().getFolder(folder).getMessage(uid);
    }

    /**
     * Messages of the named folder holding the text where the search type looks (MailSearchFragment's
     * SEARCH_TYPE_*: 1 senders, 2 recipients, 3 subject, 4 all).
     */
    @Override
    public List searchMessage(Account account, String query, int folderid, String mailtime) {
        try {
            return account.getLocalStore().searchForMessages(query, folderid, mailtime);
        } catch (MessagingException e) {
            e.printStackTrace();
            return new ArrayList<LocalMessage>();
        }
    }

    /** A stored message is whole, so its parts are there; one missing is read again from the server. */
    @SuppressWarnings("unchecked")
    @Override
    public void loadAttachment(Account account, LocalMessage message, Part part, Callback callback) throws MessagingException {
        if (part.getBody() != null) {
            return;
        }
        RemoteFolder remote = account.getRemoteStore().getFolder(message.getFolder().getName());
        try {
            remote.open(false);
            MimeMessage whole = remote.getMessage(message.getUid());
            if (whole == null) {
                throw new MessagingException("Message " + message.getUid() + " is gone from the server");
            }
            for (Flag f : message.getFlags()) {
                whole.setFlag(f, true);
            }
            message.getFolder().storeMessage(whole);
        } finally {
            remote.close(false);
        }
    }

    // ---- flags ----

    /** Sets or clears the flag on the stored message and, for server flags, on the server. */
    @Override
    public void updataFlag(Account account, Message message, Flag flag, boolean val) throws MessagingException {
        message.setFlag(flag, val);
        String folder = message.getFolder().getName();
        if (folder.equals(account.getOutboxFolderName()) || flag.name().startsWith("X_")) {
            return;
        }
        RemoteFolder remote = account.getRemoteStore().getFolder(folder);
        try {
            remote.open(true);
            remote.setFlag(Collections.singletonList(message.getUid()), flag, val);
        } finally {
            remote.close(false);
        }
    }

    /** Toggles the star of the message. */
    public void setFlag(Account account, LocalMessage message, String folderName, Flag flag) throws MessagingException {
        updataFlag(account, message, flag, !message.isSet(flag));
    }

    @Override
    public void markAllAsRead(Account account, String folder) throws MessagingException {
        LocalFolder local = account.getLocalStore().getFolder(folder);
        List<String> uids = new ArrayList<>();
        for (LocalMessage m : local.getMessages(0)) {
            if (!m.isSet(Flag.SEEN)) {
                m.setFlag(Flag.SEEN, true);
                uids.add(m.getUid());
            }
        }
        if (uids.isEmpty() || folder.equals(account.getOutboxFolderName())) {
            return;
        }
        RemoteFolder remote = account.getRemoteStore().getFolder(folder);
        try {
            remote.open(true);
            remote.setFlag(uids, Flag.SEEN, true);
        } finally {
            remote.close(false);
        }
    }

    @Override
    public Completable setAllAsRead(final Account account, final String id) {
        return Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                markAllAsRead(account, id);
            }
        });
    }

    @Override
    public Completable setUnReadOnView(final Account account, final LocalMessage message, final String id) {
        return Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                updataFlag(account, message, Flag.SEEN, false);
            }
        });
    }

    /** Marks the message read, in the background; the callback hears the end. */
    @SuppressWarnings("unchecked")
    @Override
    public void setReadOnView(final Account account, final String folderName, final String uid, Callback callback) {
        AsyncTask.build(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                markMessageAsReadOnView(account, uid, folderName);
                return null;
            }
        }, callback != null ? callback : new Callback<Void>()).start();
    }

    public void markMessageAsReadOnView(Account account, String uid, String folderName) throws MessagingException {
        // the opened message's list row may have set it seen on the device already: the server is told all the same
        LocalMessage message = getMessage(account, folderName, uid);
        if (message != null) {
            updataFlag(account, message, Flag.SEEN, true);
        }
    }

    /**
     * Marks the message unread: with a callback in the background, without one right here.
     */
    @SuppressWarnings("unchecked")
    public void markMessageAsUnReadOnView(final Account account, final LocalMessage message, String folderName,
                                          Callback callback) throws MessagingException {
        if (callback == null) {
            updataFlag(account, message, Flag.SEEN, false);
            return;
        }
        AsyncTask.build(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                updataFlag(account, message, Flag.SEEN, false);
                return null;
            }
        }, callback).start();
    }

    // ---- deleting ----

    /**
     * Deletes the messages on the server (by folder) and from the device.
     */
    @Override
    public void deleteMessages(List<LocalMessage> messagesToRemove) throws MessagingException {
        for (LocalMessage message : messagesToRemove) {
            List<Message> one = new ArrayList<>();
            one.add(message);
            new DeleteMessagesActor(this).act(message.getAccount(), message.getFolder(), one);
        }
    }

    @Override
    public Completable delMessages(final List<LocalMessage> messages) {
        return Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                deleteMessages(messages);
            }
        });
    }

    void deleteMessagesSynchronous(Account account, String folder, List<Message> messages) {
        List<String> uids = new ArrayList<>();
        for (Message m : messages) {
            uids.add(m.getUid());
        }
        try {
            if (!folder.equals(account.getOutboxFolderName())) {
                RemoteFolder remote = account.getRemoteStore().getFolder(folder);
                try {
                    remote.open(true);
                    remote.setFlag(uids, Flag.DELETED, true);
                } finally {
                    remote.close(true);
                }
            }
            for (Message m : messages) {
                ((LocalMessage) m).destroy();
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    // ---- sending ----

    /**
     * Sends the message; on success it leaves the folder it waited in and a copy goes to the
     * server's sent folder when there is one. On failure it stays, marked with why.
     */
    @Override
    public boolean sendMessage(Account account, Message message, List<String> fromAddress, String folderid) throws MessagingException {
        try {
            message.setFlag(Flag.X_SEND_IN_PROGRESS, true);
            Transport.getInstance(ApplicationContext.getInstance(), account).sendMessage(message);
        } catch (MessagingException e) {
            message.setFlag(Flag.X_SEND_IN_PROGRESS, false);
            message.setFlag(Flag.X_SEND_FAILED, true);
            Flag why = MailUtils.getFlag(e);
            if (why != null) {
                message.setFlag(why, true);
            }
            EventBus.getDefault().post(new EventMail(EventMail.mail_send_fail));
            throw e;
        }
        copyToSent(account, message);
        if (message instanceof LocalMessage) {
            ((LocalMessage) message).destroy();
        }
        EventBus.getDefault().post(new EventMail(EventMail.mail_send_success));
        return true;
    }

    private void copyToSent(Account account, Message message) {
        if (!account.isImap() || TextUtils.isEmpty(account.getSentFolderName())) {
            return;
        }
        try {
            RemoteFolder sent = account.getRemoteStore().getFolder(account.getSentFolderName());
            try {
                if (sent.exists()) {
                    message.setFlag(Flag.SEEN, true);
                    sent.appendMessage(message);
                }
            } finally {
                sent.close(false);
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /** Stores the message as a draft, in place of the draft it replaces. */
    @Override
    public Message saveDraft(Account account, Message message, long existingDraftId) {
        try {
            LocalFolder drafts = account.getLocalStore().getFolder(account.getDraftsFolderName());
            if (message.getUid() == null) {
                message.setUid("local-" + (existingDraftId > 0 ? existingDraftId : System.currentTimeMillis()));
            }
            message.setFlag(Flag.DRAFT, true);
            return drafts.storeMessage((MimeMessage) message);
        } catch (MessagingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A new message from the account to these addresses, its text as html. */
    private MimeMessage newMessage(Account account, String subject, String html, Address[] to) throws MessagingException {
        MimeMessage message = new MimeMessage();
        message.setFrom(new Address(account.getEmail(), null));
        message.setRecipients(Message.RecipientType.TO, to);
        message.setSubject(subject);
        message.setSentDate(new Date());
        message.setBody(new TextBody(html, "html"));
        message.setUid("local-" + System.currentTimeMillis());
        return message;
    }

    /**
     * Puts the message in the outbox and sends it from there, off the main thread; a failed send
     * stays there and the user is told by the send-failure notice, which opens the waiting list.
     */
    public void queueAndSend(final Account account, MimeMessage message) throws MessagingException {
        final LocalMessage stored = account.getLocalStore().getFolder(account.getOutboxFolderName()).storeMessage(message);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    sendMessage(account, stored, null, account.getOutboxFolderName());
                } catch (MessagingException e) {
                    e.printStackTrace();
                    Router.getService(MailService.class, "app").notifyMail(EventMail.mail_send_fail);
                }
            }
        }).start();
    }

    /** A quick answer: the text, then the quoted mail when given. */
    public void sendMessage(Context context, String subject, String text, Account account, Address[] to,
                            InsertableHtmlContent quoted, boolean reply) {
        try {
            String html = HtmlConverter.textToHtmlFragment(text);
            if (quoted != null) {
                quoted.insertIntoQuotedHeader(html + "<br><br>");
                html = quoted.getQuotedContent();
            } else {
                html = HtmlConverter.textToHtml(text);
            }
            queueAndSend(account, newMessage(account, subject, html, to));
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    private static Address[] toAddresses(List<Pair<String, String>> list) {
        Address[] to = new Address[list.size()];
        for (int i = 0; i < list.size(); i++) {
            to[i] = new Address(list.get(i).second, list.get(i).first);
        }
        return to;
    }

    /** Sends a notice from the first account; each pair is a name and its address. */
    public void sendMessage(Context context, List<Pair<String, String>> list, String title, String content) {
        List<Account> accounts = getLoaclAccountList();
        if (accounts.isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        try {
            queueAndSend(accounts.get(0), newMessage(accounts.get(0), title, HtmlConverter.textToHtml(content), toAddresses(list)));
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /** As above, with the title and content taken from the map. */
    public void sendMessage(Context context, List<Pair<String, String>> pieces, Map<String, String> emailDraftInfo) {
        sendMessage(context, pieces, emailDraftInfo.get("title"), emailDraftInfo.get("content"));
    }

    // ---- list hand-over and status ----

    public List<LocalMessage> getLocalMessages() {
        return mLocalMessages;
    }

    public void setLocalMessages(List<LocalMessage> localMessages) {
        mLocalMessages = localMessages == null ? new ArrayList<LocalMessage>() : localMessages;
    }

    /** Remembers now as the time mail was last looked at. */
    public void updateLastTime() {
        NewMailConutUtils.setLastMailTime(new Date().getTime());
    }

    /** Tells the screens that the mail state changed. */
    @Override
    public void updateStatus() {
        EventBus.getDefault().post(new EventMail(EventMail.mail_read_status_change));
        // the messages tab's mail row shows the inboxes' unread mail
        int unread = 0;
        try {
            for (Account account : getLoaclAccountList()) {
                unread += account.getLocalStore().getFolder(account.getInboxFolderName()).getUnreadMessageCount();
            }
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        MailService mail = Router.getService(MailService.class, "app");
        mail.refreshMail(true, ApplicationContext.getInstance().getString(com.belrebex.mail.R.string.new_mail_size, unread),
                System.currentTimeMillis(), ApplicationContext.getInstance().getString(com.belrebex.mail.R.string.mail));
        mail.refreshMailUnReadCount(unread);
    }
}
