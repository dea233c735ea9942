/*
 * Holds the state of a message being composed: recipients, subject, body text and format,
 * signature settings, quoting choices, attachments, the identity to send as, and a reference to a
 * related message. Each setter stores its argument and returns the same builder, so calls can be
 * chained in any order. Until set, fields keep Java defaults: null for objects and arrays, false
 * for the flags and 0 for the cursor position. Arrays, lists and the quoted HTML holder are kept
 * by reference, so later changes the caller makes to them show through here.
 */
package com.belrebex.mail.message;

import android.content.Context;

import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.mail.vo.Identity;
import com.belrebex.mail.vo.QuotedTextMode;
import com.fsck.k9.mail.Address;

import java.util.List;

/**
 * Collects everything a message being written is made of.
 */
public class MessageBuilder {
    /**
     * Given once in the constructor; it is the only field that no setter can change.
     */
    private final Context context;

    private String subject;
    /**
     * The three recipient arrays are stored as passed, so the builder and the caller share the
     * same array objects.
     */
    private Address[] to;
    private Address[] cc;
    private Address[] bcc;
    private String inReplyTo;
    private MailWriteActivity.QuoteStyle quoteStyle;
    /**
     * Quoted text is held in two forms: this plain string, and the HTML holder in
     * quotedHtmlContent, each set by its own setter.
     */
    private String quotedText;
    /**
     * How the quoted part is handled, kept apart from quoteStyle, which picks the quoting style
     * itself.
     */
    private QuotedTextMode quotedTextMode;
    private boolean signatureBeforeQuotedText;
    private boolean replyAfterQuote;
    private Identity identity;
    private List<Attachment> attachments;
    /**
     * TEXT or HTML; stays null until setMessageFormat is called.
     */
    private SimpleMessageFormat messageFormat;
    private String text;
    private String signature;
    /**
     * Set by the caller through setSignatureChanged; nothing in this class works it out by
     * comparing signatures.
     */
    private boolean signatureChanged;
    private MessageReference messageReference;
    /**
     * A character offset into the body; 0 unless set.
     */
    private int cursorPosition;
    private boolean isDraft;
    /**
     * A mutable holder, so inserting text into it after it is set here also changes what this
     * builder holds.
     */
    private InsertableHtmlContent quotedHtmlContent;

    public MessageBuilder(Context context) {
        this.context = context;
    }

    public MessageBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public MessageBuilder setTo(Address[] to) {
        this.to = to;
        return this;
    }

    public MessageBuilder setCc(Address[] cc) {
        this.cc = cc;
        return this;
    }

    public MessageBuilder setBcc(Address[] bcc) {
        this.bcc = bcc;
        return this;
    }

    public MessageBuilder setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
        return this;
    }

    public MessageBuilder setQuoteStyle(MailWriteActivity.QuoteStyle quoteStyle) {
        this.quoteStyle = quoteStyle;
        return this;
    }

    public MessageBuilder setQuotedText(String quotedText) {
        this.quotedText = quotedText;
        return this;
    }

    public MessageBuilder setQuotedTextMode(QuotedTextMode quotedTextMode) {
        this.quotedTextMode = quotedTextMode;
        return this;
    }

    public MessageBuilder setSignatureBeforeQuotedText(boolean signatureBeforeQuotedText) {
        this.signatureBeforeQuotedText = signatureBeforeQuotedText;
        return this;
    }

    public MessageBuilder setReplyAfterQuote(boolean replyAfterQuote) {
        this.replyAfterQuote = replyAfterQuote;
        return this;
    }

    public MessageBuilder setIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    public MessageBuilder setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    public MessageBuilder setMessageFormat(SimpleMessageFormat messageFormat) {
        this.messageFormat = messageFormat;
        return this;
    }

    public MessageBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public MessageBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public MessageBuilder setSignatureChanged(boolean signatureChanged) {
        this.signatureChanged = signatureChanged;
        return this;
    }

    public MessageBuilder setMessageReference(MessageReference messageReference) {
        this.messageReference = messageReference;
        return this;
    }

    public MessageBuilder setCursorPosition(int cursorPosition) {
        this.cursorPosition = cursorPosition;
        return this;
    }

    /**
     * Stores into the field isDraft, even though the setter is named setDraft.
     */
    public MessageBuilder setDraft(boolean isDraft) {
        this.isDraft = isDraft;
        return this;
    }

    public MessageBuilder setQuotedHtmlContent(InsertableHtmlContent quotedHtmlContent) {
        this.quotedHtmlContent = quotedHtmlContent;
        return this;
    }
}
