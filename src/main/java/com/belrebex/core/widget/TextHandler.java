/*
 * Turns the web links and phone numbers in a TextView's current text into tappable spans. Links
 * are matched first; each opens in CommonWebViewActivity. Phone numbers are matched only when the
 * context is an Activity, because the call helper needs one, and numbers that overlap a link span
 * are skipped. The view's text and movement method are replaced only when at least one span was
 * added, so plain text is left as it was. getInstance lazily creates one shared instance under the
 * class lock, but handleTextMessage is static and does not use it.
 */
package com.belrebex.core.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the links and phone numbers in a message text tappable: a link opens in the web view, a
 * number offers a call.
 */
public class TextHandler {

    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE);
    /**
     * Matches either 11 digits starting with 1, or 0 followed by 2 or 3 digits, an optional hyphen
     * and 7 or 8 digits. The lookarounds reject matches inside longer digit runs, so
     * "010-12345678" matches but a 12-digit run gives nothing.
     */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1\\d{10}|0\\d{2,3}-?\\d{7,8})(?!\\d)");
    private static TextHandler sInstance;

    public static synchronized TextHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TextHandler();
        }
        return sInstance;
    }

    /**
     * A tappable piece of text without an underline, in the link colour unless told otherwise.
     */
    public abstract static class NoLineClickSpan extends ClickableSpan {
        private final boolean mColored;

        public NoLineClickSpan() {
            this(true);
        }

        public NoLineClickSpan(boolean colored) {
            mColored = colored;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // A span built with false keeps the paint's current colour; in every case the
            // underline is removed.
            if (mColored) {
                ds.setColor(ds.linkColor);
            }
            ds.setUnderlineText(false);
        }
    }

    public static void handleTextMessage(final Context context, TextView textView) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString span = new SpannableString(text);
        Matcher link = LINK.matcher(text);
        boolean found = false;
        while (link.find()) {
            final String url = link.group().startsWith("www.") ? "http://" + link.group() : link.group();
            span.setSpan(new NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    CommonWebViewActivity.startActivity(context, url);
                }
            }, link.start(), link.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (context instanceof Activity) {
            Matcher phone = PHONE.matcher(text);
            while (phone.find()) {
                // getSpans returns spans that intersect this range, so a number that is part of a
                // link keeps only the link span.
                if (span.getSpans(phone.start(), phone.end(), ClickableSpan.class).length > 0) {
                    continue;
                }
                final String number = phone.group();
                span.setSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        AppCommonUtils.doAPhoneCall((Activity) context, number);
                    }
                }, phone.start(), phone.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                found = true;
            }
        }
        // Without LinkMovementMethod the spans would be drawn but taps would not reach them.
        if (found) {
            textView.setText(span);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
