/*
 * Static helpers for the compose and send flow, with no shared state. They build attachments from
 * URIs and turn address lists into arrays. They configure a MessageBuilder from the compose
 * screen's state and pull body text out of a message in a requested format. They also check
 * whether an attachment part must be downloaded and save attachments to a file name that is not
 * yet taken.
 */
package com.belrebex.mail.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeUtility;
import com.belrebex.mail.Account;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.manager.MailSettingManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.MessageBuilder;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalPart;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.QuotedTextMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public class SendHelper {

    /**
     * Creates an attachment known only by its URI; a null or empty name leaves the attachment's
     * name at its default.
     */
    public static Attachment CreatAttachment(Uri uri, String contentType, int loader, String name) {
        Attachment attachment = new Attachment();
        attachment.state = Attachment.LoadingState.URI_ONLY;
        attachment.uri = uri;
        attachment.contentType = contentType;
        attachment.loaderId = loader;
        if (!TextUtils.isEmpty(name)) {
            attachment.name = name;
        }
        return attachment;
    }

    /**
     * Copies the list into an array in the same order; a null list throws NullPointerException and
     * an empty list gives a zero-length array.
     */
    public static Address[] getAddressesList(List<Address> addresses) {
        Address[] nos = new Address[addresses.size()];
        for (int i = 0; i < addresses.size(); i++) {
            nos[i] = addresses.get(i);
        }
        return nos;
    }

    /**
     * The sender identity carries only the account's email with an empty name. The action decides
     * whether the quoted HTML is attached: always for actions other than reply and reply-all, and
     * always for drafts. For a non-draft reply or reply-all it is attached only when the account's
     * MailSettingManager reports IsReplySrc() as true.
     */
    public static MessageBuilder getMessageBuilder(Context context, Account account, String subject,
                                                   Address[] toAddress, Address[] ccAddress, Address[] bccAddress,
                                                   String inReplyto, MailWriteActivity.QuoteStyle style, String quotedtext, QuotedTextMode mode,
                                                   boolean signatureBeforeQuotedText,
                                                   boolean replytoAfterQuote, List<Attachment> attachments,
                                                   SimpleMessageFormat format, String body, String quotedbody,
                                                   boolean bodyunchage, MessageReference messageReference, int cursor,
                                                   InsertableHtmlContent quotedHtmlContent, boolean draft,
                                                   MailWriteActivity.Action action) {
        Identity identity = new Identity();
        identity.setEmail(account.getEmail());
        identity.setName("");
        MessageBuilder messageBuilder = new MessageBuilder(context).setSubject(subject)
                .setTo(toAddress)
                .setCc(ccAddress)
                .setBcc(bccAddress)
                .setInReplyTo(inReplyto)
                .setQuoteStyle(style)
                .setQuotedText(quotedtext)
                .setQuotedTextMode(mode)
                .setSignatureBeforeQuotedText(signatureBeforeQuotedText)
                .setReplyAfterQuote(replytoAfterQuote)
                .setIdentity(identity)
                .setAttachments(attachments)
                .setMessageFormat(format)
                .setText(body)
                .setSignature(quotedbody)
                .setSignatureChanged(bodyunchage)
                .setMessageReference(messageReference)
                .setCursorPosition(cursor)
                .setDraft(draft);
        if (action == MailWriteActivity.Action.REPLY
                || action == MailWriteActivity.Action.REPLY_ALL) {
            if (draft) {
                messageBuilder.setQuotedHtmlContent(quotedHtmlContent);
            } else {
                MailSettingManager manager = new MailSettingManager(account);
                if (manager.IsReplySrc()) {
                    messageBuilder.setQuotedHtmlContent(quotedHtmlContent);
                }
            }
        } else {
            messageBuilder.setQuotedHtmlContent(quotedHtmlContent);
        }
        return messageBuilder;
    }

    /**
     * Each format tries its preferred MIME type first and converts from the other type through
     * HtmlConverter only when the preferred type is absent. A message with neither part, or a
     * format other than HTML or TEXT, gives an empty string rather than null.
     */
    public static String getBodyTextFromMessage(Message message,
                                                final SimpleMessageFormat format) throws MessagingException {
        if (format == SimpleMessageFormat.HTML) {
            // HTML takes precedence, then text.
            Part part = MimeUtility.findFirstPartByMimeType(message,
                    "text/html");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            } else {
                part = MimeUtility.findFirstPartByMimeType(message,
                        "text/plain");
                if (part != null) {
                    return HtmlConverter.textToHtml(MessageExtractor
                            .getTextFromPart(part));
                }
            }
        } else if (format == SimpleMessageFormat.TEXT) {
            // text takes precedence, then html.
            Part part = MimeUtility.findFirstPartByMimeType(message,
                    "text/plain");
            if (part != null) {
                return MessageExtractor.getTextFromPart(part);
            } else {
                part = MimeUtility.findFirstPartByMimeType(message,
                        "text/html");
                if (part != null) {
                    return HtmlConverter.htmlToText(MessageExtractor
                            .getTextFromPart(part));
                }
            }
        }

        return "";
    }

    /**
     * True only when the part's body is null and the part is a LocalPart; a body-less part of any
     * other type is not treated as downloadable.
     */
    public static boolean needsDownloading(AttachmentViewInfo info) {
        return isPartMissing(info) && isLocalPart(info);
    }

    public static boolean isPartMissing(AttachmentViewInfo info) {
        return info.part.getBody() == null;
    }

    public static boolean isLocalPart(AttachmentViewInfo info) {
        return info.part instanceof LocalPart;
    }

    /**
     * Returns the plain name when it is free, else inserts "-N" before the last dot starting at 2.
     * For example "report.pdf" becomes "report-2.pdf", then "report-3.pdf". A name without a dot
     * gets the suffix at the end, and ".bashrc" becomes "-2.bashrc". Returns null only if every
     * number up to Integer.MAX_VALUE - 1 is taken.
     */
    public static File createUniqueFile(File directory, String filename) {
        File file = new File(directory, filename);
        if (!file.exists()) {
            return file;
        }

        // Get the extension of the file, if any.
        int index = filename.lastIndexOf('.');
        String format;
        if (index != -1) {
            String name = filename.substring(0, index);
            String extension = filename.substring(index);
            // A "%" already in the file name is doubled so it is not read as a format specifier.
            format = name.replace("%", "%%") + "-%d" + extension.replace("%", "%%");
        } else {
            format = filename.replace("%", "%%") + "-%d";
        }

        for (int i = 2; i < Integer.MAX_VALUE; i++) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            file = new File(directory, String.format(Locale.US, format, i));
            if (!file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Copies the attachment's content URI into the file. The output stream is closed first, then
     * the input, and both close even when the copy throws. The IOException is passed on to the
     * caller.
     */
    public static void writeAttachmentToStorage(Context context, File file, AttachmentViewInfo info) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream in = contentResolver.openInputStream(info.uri);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                IOUtils.copy(in, out);
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }

    }

}
