/*
 * Holds one mail account's settings and serves them to the mail library as its StoreConfig: server
 * URIs, special folder names, per-network compression, signature and auto-download size. Remote
 * search, push polling, display count and idle refresh are fixed values rather than stored ones.
 * The store accessors pass this object to the remote and local store factories, and the uuid made
 * in the constructor also names the account's database file, which delDBFile removes. URI,
 * subscription and compression accessors are synchronized; the other fields are read and written
 * without locking.
 */
package com.belrebex.mail;

import android.content.Context;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.NetworkType;
import com.fsck.k9.mail.Store;
import com.fsck.k9.mail.store.RemoteStore;
import com.fsck.k9.mail.store.StoreConfig;
import com.belrebex.component.ApplicationContext;
import com.belrebex.mail.R;
import com.belrebex.mail.manager.MailSettingManager;
import com.belrebex.mail.store.LocalStore;
import com.belrebex.mail.vo.MailConfig;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Account implements StoreConfig, Serializable {
	
	public static final String OutboxFolderName = "Outbox";
	
	private boolean subscribedFoldersOnly;
	
	private boolean haveLoginSMTP = true;

	public static final int DEFAULT_VISIBLE_LIMIT = 20;
	/**
	 * Starts at 20 and changes only through setCurrentSize, which does no range check.
	 */
	private int currentSize = DEFAULT_VISIBLE_LIMIT;

	private String mStoreUri;
	private String mTransportUri;

	/**
	 * Also the database file name that delDBFile looks up, so replacing it with setUuid points
	 * deletion at a different file.
	 */
	private String mUuid;

	private String mInboxFolderName;
	private String mDraftsFolderName;
	private String mTrashFolderName;
	private String mSpamFolderName;
	private String mArchiveFolderName;
	private String mSentFolderName;

	private boolean isDefault;

	private String email;

	private String mSignature;

	private String mAutoExpandFolderName;
	private String mDeletedFolderName;

	public MailConfig config = null;

	/**
	 * A type with no entry counts as compression on; ConcurrentHashMap rejects null keys, so a
	 * null network type throws.
	 */
	private final Map<NetworkType, Boolean> compressionMap = new ConcurrentHashMap<NetworkType, Boolean>();

	/* 限制自动下载为32KiB大小
	 * The maximum size of an attachment we're willing to download
	 * automatically.
	 */
	private int maximumAutoDownloadMessageSize = 32 * 1024;

	public Account() {
		mUuid = UUID.randomUUID().toString();
		// The signature starts as the mail_from string resource until setSignature replaces it.
		mSignature = ApplicationContext.getInstance().getResources()
				.getString(R.string.mail_from);
	}

	public boolean isImap() {
		String storeUri = getStoreUri().toLowerCase();
		if (storeUri.startsWith("pop3")) {
			return false;
		} else if (storeUri.startsWith("imap")) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isHaveLoginSMTP() {
		return haveLoginSMTP;
	}

	public void setHaveLoginSMTP(boolean haveLoginSMTP) {
		this.haveLoginSMTP = haveLoginSMTP;
	}

	public synchronized String getStoreUri() {
		return mStoreUri;
	}

	public synchronized String getTransportUri() {
		return mTransportUri;
	}

	public synchronized void setStoreUri(String storeUri) {
		this.mStoreUri = storeUri;
	}

	public synchronized void setTransportUri(String transportUri) {
		this.mTransportUri = transportUri;
	}

	/**
	 * These StoreConfig values are constants with no setters: no remote search, no push poll on
	 * connect, and a display count and idle refresh of 0.
	 */
	@Override
	public boolean allowRemoteSearch() {
		return false;
	}

	@Override
	public boolean isPushPollOnConnect() {
		return false;
	}

	@Override
	public int getDisplayCount() {
		return 0;
	}

	@Override
	public int getIdleRefreshMinutes() {
		return 0;
	}

	@Override
	public boolean isRemoteSearchFullText() {
		return false;
	}

	public synchronized boolean subscribedFoldersOnly() {
		return subscribedFoldersOnly;
	}

	public synchronized void setSubscribedFoldersOnly(
			boolean subscribedFoldersOnly) {
		this.subscribedFoldersOnly = subscribedFoldersOnly;
	}

	public synchronized void setCompression(NetworkType networkType,
			boolean useCompression) {
		compressionMap.put(networkType, useCompression);
	}

	/**
	 * Returns the stored flag for this network type, or true when none was set.
	 */
	public synchronized boolean useCompression(NetworkType type) {
		Boolean useCompression = compressionMap.get(type);
		if (useCompression == null) {
			return true;
		} else {
			return useCompression;
		}
	}

	/*
	 * 收件箱
	 */
	@Override
	public String getInboxFolderName() {
		// Returns the constant "INBOX"; isSpecialFolder compares against it ignoring case.
		return "INBOX";
	}

	public void setInboxFolderName(String mInboxFolderName) {
		this.mInboxFolderName = mInboxFolderName;
	}

	@Override
	public String getOutboxFolderName() {
		return OutboxFolderName;
	}

	/*
	 * 草稿箱
	 */
	public String getDraftsFolderName() {
		return mDraftsFolderName;
	}

	public void setDraftsFolderName(String mDraftsFolderName) {
		this.mDraftsFolderName = mDraftsFolderName;
	}

	/*
	 * 已归档
	 */
	public String getArchiveFolderName() {
		return mArchiveFolderName;
	}

	public void setArchiveFolderName(String mArchiveFolderName) {
		this.mArchiveFolderName = mArchiveFolderName;
	}

	/*
	 * 已删除邮件
	 */
	public String getTrashFolderName() {
		return mTrashFolderName;
	}

	public void setTrashFolderName(String mTrashFolderName) {
		this.mTrashFolderName = mTrashFolderName;
	}

	/*
	 * 垃圾邮件
	 */
	public String getSpamFolderName() {
		return mSpamFolderName;
	}

	public void setSpamFolderName(String mSpamFolderName) {
		this.mSpamFolderName = mSpamFolderName;
	}

	/*
	 * 已发邮件
	 */
	public String getSentFolderName() {
		return mSentFolderName;
	}

	public void setSentFolderName(String mSentFolderName) {
		this.mSentFolderName = mSentFolderName;
	}

	public void setAutoExpandFolderName(String mAutoExpandFolderName) {
		this.mAutoExpandFolderName = mAutoExpandFolderName;
	}

	@Override
	public int getMaximumAutoDownloadMessageSize() {
		return maximumAutoDownloadMessageSize;
	}

	public Store getRemoteStore() throws MessagingException {
		// Passes the application context and this account as the store configuration.
		return RemoteStore.getInstance(ApplicationContext.getInstance(), this);
	}

	public String getUuid() {
		return mUuid;
	}

	public void setUuid(String uuid) {
		this.mUuid = uuid;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean defaultAccount) {
		isDefault = defaultAccount;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public LocalStore getLocalStore() throws MessagingException {
		return LocalStore.getInstance(this);
	}

	public String getDeletedFolderName() {
		return mDeletedFolderName;
	}

	public void setDeletedFolderName(String mDeletedFolderName) {
		this.mDeletedFolderName = mDeletedFolderName;
	}

	public int getCurrentSize() {
		return currentSize;
	}

	public void setCurrentSize(int currentSize) {
		this.currentSize = currentSize;
	}

	/**
	 * True when the folder is the inbox in any letter case, or exactly equals the trash, drafts,
	 * archive, spam, "Outbox" or sent name. A null folder gives false, and a folder name that was
	 * never set is null and matches nothing.
	 */
	public boolean isSpecialFolder(String folder) {
		if (folder == null)
			return false;

		if (folder.equalsIgnoreCase(getInboxFolderName())
				|| folder.equals(getTrashFolderName())
				|| folder.equals(getDraftsFolderName())
				|| folder.equals(getArchiveFolderName())
				|| folder.equals(getSpamFolderName())
				|| folder.equals(getOutboxFolderName())
				|| folder.equals(getSentFolderName()))
			return true;

		return false;
	}

	/**
	 * With useGlobal set and the shared signature setting on, the global signature wins; otherwise
	 * this account's own signature is returned.
	 */
	public String getSignature(boolean useGlobal) {
		if (useGlobal) {
			if (MailSettingManager.signatureIsForAll())
				return MailSettingManager.getSignatureForAll();
		}
		return mSignature;
	}

	public void setSignature(String signature) {
		this.mSignature = signature;
	}

	/**
	 * Deletes the database file named by the uuid in the app's database directory, plus its
	 * "-journal" companion, which is checked only when the main file existed. Delete results are
	 * not checked, and any exception is printed rather than thrown.
	 */
	public void delDBFile(Context context) {
		try {
			File db_file = context.getDatabasePath(getUuid());
			if (db_file != null && db_file.exists()) {
				db_file.delete();
				File journalFile = new File(db_file.getAbsolutePath()
						+ "-journal");
				if (journalFile.exists()) {
					// 一并删除 journal文件
					journalFile.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
