/*
 * Copies an attachment's content from its content URI into a temporary file in the app cache. It
 * records the file path and loading state on the same Attachment object, which is also the result
 * delivered to the loader's client.
 */
package com.belrebex.mail.activity.detail.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.belrebex.mail.vo.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class AttachmentContentLoader extends AsyncTaskLoader<Attachment> {
	private static final String FILENAME_PREFIX = "attachment";
	private final Attachment mAttachment;

	public AttachmentContentLoader(Context context, Attachment attachment) {
		super(context);
		mAttachment = attachment;

	}

	@Override
	protected void onStartLoading() {
		// A finished attachment is delivered at once, but a pending content change or a
		// metadata-only state still starts a new background copy.
		if (mAttachment.state == Attachment.LoadingState.COMPLETE) {
			deliverResult(mAttachment);
		}

		if (takeContentChanged() || mAttachment.state == Attachment.LoadingState.METADATA) {
			forceLoad();
		}
	}

	@Override
	public Attachment loadInBackground() {
		Context context = getContext();
		File file;
		try {
			file = File.createTempFile(FILENAME_PREFIX, null, context.getCacheDir());
			// deleteOnExit removes the file only when the JVM exits normally.
			file.deleteOnExit();
			final InputStream in = context.getContentResolver().openInputStream(mAttachment.uri);
			try {
				final FileOutputStream out = new FileOutputStream(file);
				try {
					IOUtils.copy(in, out);
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}
		if (file != null) {
			mAttachment.filename = file.getAbsolutePath();
			mAttachment.state = Attachment.LoadingState.COMPLETE;
		} else {
			mAttachment.filename = null;
			mAttachment.state = Attachment.LoadingState.CANCELLED;
		}
		return mAttachment;
	}
}
