/*
 * Shows a mail part in a web view and hands every link the user follows to another app, through a
 * view intent, instead of loading it inside the view.
 */
package com.belrebex.mail.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fsck.k9.mail.Part;

/**
 * Shows a mail in the web view: links open outside, in the app that takes them.
 */
public class MailWebViewClient extends WebViewClient {
    private final Part mPart;

    private MailWebViewClient(Part part) {
        mPart = part;
    }

    /**
     * Construction goes through this factory, which returns the base WebViewClient type.
     */
    public static WebViewClient newInstance(Part part) {
        return new MailWebViewClient(part);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A new task is needed because the web view's context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the failure is swallowed, and returning true still
            // stops the web view from loading it itself.
            return true;
        }
        return true;
    }
}
