/*
 * Base screen for the mail activities. It registers with EventBus for its lifetime, points binary
 * temp bodies at the cache directory, shows toasts through one shared Toast, and fetches
 * attachments on background tasks. prepareAttachment only downloads an attachment when it is not
 * yet local; getAttachmentfinal downloads when needed and then always goes on to
 * loadDataAttachment, which writes the file to external storage and hands it back. Results and
 * failures reach the caller only through the two callback interfaces at the end.
 */
package com.belrebex.mail.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.fsck.k9.mail.internet.BinaryTempFileBody;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.helper.SendHelper;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.store.LocalPart;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class MailBaseActivity extends SwipeBackActivity {

	protected static final String PATH_TEMP_ATTACHMENTS = "/YB_ATT_TEMP";
	protected static final String URI_HEADER = "file://";
	protected static final String INVALID_CHARACTERS = "[^\\w !#$%&'()\\-@\\^`{}~.,]";
	protected static final String REPLACEMENT_CHARACTER = "_";

	private static Toast mToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so the bus holds this activity only while it
		// exists.
		EventBus.getDefault().register(this);
		// Temp bodies for message parts are written under this activity's cache directory.
		BinaryTempFileBody.setTempDirectory(getCacheDir());
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Empty handler: EventBus 2 refuses to register a class that has no onEvent method, so this
	 * keeps the register call in onCreate from failing for subclasses without handlers.
	 */
	public void onEvent(Object event) {

	}

	@Override
	public void toast(String str) {
		showToast(MailBaseActivity.this, str, Toast.LENGTH_SHORT);
	}

	@Override
	public void toast(int strResId) {
		showToast(MailBaseActivity.this, getString(strResId), Toast.LENGTH_SHORT);
	}

	/**
	 * One static Toast is reused: later calls swap its text and duration, so quick messages
	 * replace each other instead of queuing. The Toast keeps the context it was first created
	 * with.
	 */
	public static void showToast(Context context, String text, int duration) {
		if (null == mToast) {
			mToast = Toast.makeText(context, text, duration);
		} else {
			mToast.setText(text);
			mToast.setDuration(duration);
		}
		mToast.show();
	}

	protected void prepareAttachment(final Account account, final AttachmentViewInfo attachment,
									 final PrepareAttachmentCallback callback) {
		// When nothing needs downloading, the callback fires at once on the calling thread with
		// null.
		if (!SendHelper.needsDownloading(attachment)) {
			callback.onComplete(null);
			return;
		}
		// The attachment part must be a LocalPart, whose owning message is needed for the
		// download.
		final LocalMessage message = ((LocalPart) attachment.part).getMessage();
		submitTask("download", 2, new Callback<Void>() {
			@Override
			public Void doBackground() throws Exception {
				// This task callback itself is handed to the loader together with the account,
				// message and part.
				MailManager.getInstance().loadAttachment(account, message, attachment.part, this);
				return super.doBackground();
			}

			@Override
			public void onComplete(Void result) {
				callback.onComplete(result);
				super.onComplete(result);
			}

			@Override
			public void onException(Throwable exception) {
				callback.onException(exception);
				super.onException(exception);
			}
		});
	}

	/**
	 * Saves the attachment under a unique name in the temp folder on external storage. A failed
	 * save is printed and then reported to the callback through onException.
	 */
	protected void loadDataAttachment(final AttachmentViewInfo attachment, final LoadDataAttachmentCallback callback) {
		submitTask("save", 2, new Callback<Void>() {
			private File saveFile = null;

			@Override
			public void onBeforeCall() {
				super.onBeforeCall();
			}

			@Override
			public Void doBackground() throws Exception {
				// Files go into "/YB_ATT_TEMP" under the external storage root.
				String directory = Environment.getExternalStorageDirectory().toString() + PATH_TEMP_ATTACHMENTS;
				try {
					final File tempAttachmentFile = saveAttachmentWithUniqueFileName(new File(directory), attachment);
					saveFile = tempAttachmentFile;
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				return super.doBackground();
			}

			@Override
			public void onComplete(Void result) {
				// The caller is only told when a file was saved; with no saved file, neither
				// callback method runs.
				if (saveFile != null && !TextUtils.isEmpty(saveFile.getPath())) {
					callback.onComplete(saveFile);
				}
				super.onComplete(result);
			}

			@Override
			public void onException(Throwable exception) {
				callback.onException(exception);
				super.onException(exception);
			}
		});
	}

	private File saveAttachmentWithUniqueFileName(File dir, AttachmentViewInfo attachment) throws IOException {
		// Characters outside word characters and the listed punctuation become "_" before the
		// unique file is made, so "a/b:c.pdf" becomes "a_b_c.pdf".
		File file = SendHelper.createUniqueFile(dir, attachment.displayName.replaceAll(INVALID_CHARACTERS, REPLACEMENT_CHARACTER));
		SendHelper.writeAttachmentToStorage(this, file, attachment);
		return file;
	}

	/**
	 * Two steps: download if needed, then save. A download failure goes to onException and skips
	 * the save.
	 */
	protected void getAttachmentfinal(final Account account, final AttachmentViewInfo attachment, final LoadDataAttachmentCallback callback) {
		if (!SendHelper.needsDownloading(attachment)) {
			loadDataAttachment(attachment, callback);
			return;
		}
		final LocalMessage message = ((LocalPart) attachment.part).getMessage();
		submitTask("download", 2, new Callback<Void>() {
			@Override
			public Void doBackground() throws Exception {
				MailManager.getInstance().loadAttachment(account, message, attachment.part, this);
				return super.doBackground();
			}

			@Override
			public void onComplete(Void result) {
				// The save runs as a second task, started only after the download has completed.
				loadDataAttachment(attachment, callback);
				super.onComplete(result);
			}

			@Override
			public void onException(Throwable exception) {
				callback.onException(exception);
				super.onException(exception);
			}
		});
	}

	public interface PrepareAttachmentCallback {
		void onComplete(Void result);

		void onException(Throwable e);
	}

	public interface LoadDataAttachmentCallback {
		void onComplete(File file);

		void onException(Throwable e);
	}
}
