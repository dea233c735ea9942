/*
 * Base class for attachment bodies whose subclasses supply the raw content stream, while writeTo
 * encodes that content by the stored transfer encoding. Base64 and quoted-printable wrap the
 * target in an encoder, and any other value copies bytes as they are. The encoding used is
 * whatever setEncoding last stored, so it must be set before writeTo for encoding to apply.
 */
package com.belrebex.mail.activity.detail.file;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.filter.Base64OutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

abstract class BinaryAttachmentBody implements Body {
	protected String mEncoding;

	@Override
	public abstract InputStream getInputStream() throws MessagingException;

	public void writeTo(OutputStream out) throws IOException,MessagingException {
		InputStream in = getInputStream();
		try {
			OutputStream o;
			boolean closeOutput;
			if (MimeUtil.isBase64Encoding(mEncoding)) {
				// Encoder wrappers are closed after the copy, which lets them emit any buffered
				// tail of encoded data.
				closeOutput = true;
				o = new Base64OutputStream(out);
			} else if (MimeUtil.isQuotedPrintableEncoded(mEncoding)) {
				closeOutput = true;
				o = new QuotedPrintableOutputStream(out, false);
			} else {
				// The caller's stream is written directly and not closed here, since it belongs to
				// the caller.
				closeOutput = false;
				o = out;
			}
			try {
				IOUtils.copy(in, o);
			} finally {
				if (closeOutput) {
					o.close();
				}
			}
		} finally {
			in.close();
		}
	}
	@Override
	public void setEncoding(String encoding) throws MessagingException {
		mEncoding = encoding;
	}
	public String getEncoding() {
		return mEncoding;
	}
}
