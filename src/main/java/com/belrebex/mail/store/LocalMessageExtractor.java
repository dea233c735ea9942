/*
 * Builds the display form of a stored message. The text is the first text/html part, or else the
 * first text/plain part turned into html. Each attachment leaf is copied into a file under the
 * app's cache folder, and copy reports the byte count used as that attachment's size.
 * countAttachments and decodeMessageForView apply the same isAttachment test to the same leaves
 * and both skip the message itself, so the count matches the attachments listed.
 */
package com.belrebex.mail.store;

import android.content.Context;
import android.net.Uri;

import com.belrebex.mail.helper.HtmlConverter;
import com.belrebex.mail.vo.MessageViewInfo;
import com.belrebex.mail.vo.MessageViewInfo.MessageViewContainer;
import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeBodyPart;
import com.fsck.k9.mail.internet.MimeUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Prepares a stored message for display: the html text, and the attachments copied out to files
 * that the views open by uri.
 */
public class LocalMessageExtractor {

    /**
     * A leaf counts when its disposition is attachment in any case, when it is a MimeBodyPart with
     * a file name, or when its type is neither text/plain nor text/html; so an unnamed image/png
     * part counts, and so does a named text/plain part.
     */
    static boolean isAttachment(Part part) {
        String disposition = part.getDisposition();
        if (disposition != null && disposition.equalsIgnoreCase("attachment")) {
            return true;
        }
        if (part instanceof MimeBodyPart && ((MimeBodyPart) part).getFileName() != null) {
            return true;
        }
        String type = part.getMimeType();
        return !type.equals("text/plain") && !type.equals("text/html");
    }

    static int countAttachments(Message message) throws MessagingException {
        int n = 0;
        for (Part part : MimeUtility.collectLeafParts(message)) {
            // Skipping the message itself keeps a single-part message, which is its own only leaf,
            // from counting itself.
            if (part != message && isAttachment(part)) {
                n++;
            }
        }
        return n;
    }

    public static MessageViewInfo decodeMessageForView(Context context, LocalMessage message) throws MessagingException {
        String html;
        // Html wins; plain text is used only when no html part exists, and with neither the text
        // is the empty string.
        Part part = MimeUtility.findFirstPartByMimeType(message, "text/html");
        if (part != null) {
            html = MessageExtractor.getTextFromPart(part);
        } else {
            part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
            html = part == null ? "" : HtmlConverter.textToHtml(MessageExtractor.getTextFromPart(part));
        }
        List<com.belrebex.mail.store.AttachmentViewInfo> attachments = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "attachments");
        dir.mkdirs();
        // index counts only accepted attachments, so the second attachment without a file name is
        // called attachment1 and is stored in the file ending in -1.
        int index = 0;
        for (Part leaf : MimeUtility.collectLeafParts(message)) {
            if (leaf == message || !isAttachment(leaf)) {
                continue;
            }
            String name = leaf instanceof MimeBodyPart ? ((MimeBodyPart) leaf).getFileName() : null;
            if (name == null) {
                name = "attachment" + index;
            }
            // The file name is built only from account UUID, message id and index, so decoding the
            // same message again writes over the same files.
            File file = new File(dir, message.getAccount().getUuid() + "-" + message.getId() + "-" + index);
            long size = copy(leaf.getBody(), file);
            attachments.add(new AttachmentViewInfo(leaf.getMimeType(), name, size, Uri.fromFile(file),
                    new LocalPart(leaf, message)));
            index++;
        }
        MessageViewContainer container = new MessageViewContainer(message, html, attachments);
        container.rootPart = message;
        return new MessageViewInfo(Collections.singletonList(container), message);
    }

    private static long copy(Body body, File file) throws MessagingException {
        // A part with no body gives size 0 and writes no file, though its uri still names that
        // path.
        if (body == null) {
            return 0;
        }
        try {
            InputStream in = body.getInputStream();
            OutputStream out;
            // If the output file cannot be opened, the input stream is closed here because the
            // finally below is not yet in force.
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            long total = 0;
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    total += n;
                }
            } finally {
                out.close();
                in.close();
            }
            return total;
        } catch (IOException e) {
            throw new MessagingException("Unable to copy attachment", e);
        }
    }
}
