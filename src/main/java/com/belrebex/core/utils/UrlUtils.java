package com.belrebex.core.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Links in shared text, and the title, author, summary and cover of a WeChat article page.
 */
public class UrlUtils {

    private static final Pattern URL = Pattern.compile("(https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+)", Pattern.CASE_INSENSITIVE);
    private static final String WX_ARTICLE_HOST = "mp.weixin.qq.com";

    /** The links in a text, in order. */
    public static List<String> getUrl(String text) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return urls;
        }
        Matcher matcher = URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /** Whether a link is a WeChat official-account article. */
    public static boolean isWXGZHUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(WX_ARTICLE_HOST);
    }

    /** The page's HTML; called off the main thread. */
    public static String getHtml(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private static String meta(String html, String property) {
        Matcher m = Pattern.compile("<meta[^>]+property=\"" + Pattern.quote(property) + "\"[^>]+content=\"([^\"]*)\"",
                Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1) : null;
    }

    /** Title, author, description and cover image of an article page. */
    public static LocalHtmlShareBean getWXImageThumb(String html, String url) {
        LocalHtmlShareBean bean = new LocalHtmlShareBean();
        bean.url = url;
        bean.title = meta(html, "og:title");
        bean.description = meta(html, "og:description");
        bean.image = meta(html, "og:image");
        bean.author = meta(html, "og:article:author");
        return bean;
    }

    /** The summary shown for a shared article: its description, else its author. */
    public static String getContent(LocalHtmlShareBean bean) {
        if (!TextUtils.isEmpty(bean.description)) {
            return bean.description;
        }
        return bean.author == null ? "" : bean.author;
    }
}
