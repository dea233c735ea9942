package com.belrebex.mail.helper;

import android.text.TextUtils;

import net.htmlparser.jericho.Source;

/**
 * Converts mail bodies between plain text and html.
 */
public class HtmlConverter {

    /** Renders html as plain text, the way a text-only composer shows it. */
    public static String htmlToText(String html) {
        if (html == null) {
            return null;
        }
        Source source = new Source(html);
        return source.getRenderer().setMaxLineLength(0).toString();
    }

    /** Escapes text for html, keeping line breaks; no surrounding document. */
    public static String textToHtmlFragment(String text) {
        if (text == null) {
            return "";
        }
        String escaped = TextUtils.htmlEncode(text);
        return escaped.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /** Text as an html document body. */
    public static String textToHtml(String text) {
        return "<html><head></head><body>" + textToHtmlFragment(text) + "</body></html>";
    }
}
