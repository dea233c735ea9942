/*
 * Streams an attachment body's content to an output stream: when the body's encoding is 7bit the
 * content is parsed as a MIME message and written again for 7-bit transport, and otherwise the
 * bytes are copied unchanged.
 */
package com.belrebex.mail.activity.detail.file;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

class AttachmentMessageBodyUtil {
    public static void writeTo(final BinaryAttachmentBody bisBinaryAttachmentBodyody, final OutputStream out)
            throws IOException, MessagingException {
        final InputStream in = bisBinaryAttachmentBodyody.getInputStream();
        try {
            if ("7bit".equalsIgnoreCase(bisBinaryAttachmentBodyody.getEncoding())) {
                final MimeMessage message = new MimeMessage(in, true);
                message.setUsing7bitTransport();
                message.writeTo(out);
            } else {
                IOUtils.copy(in, out);
            }
        } finally {
            // The input is closed in finally so it is released even when parsing or writing
            // throws; the output stays open for the caller.
            in.close();
        }
    }
}
