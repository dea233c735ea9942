/*
 * Shows a web page in a translucent window. The address comes from the launching intent's data
 * Uri, falling back to the "url" extra that startActivity sets; with neither, the activity
 * finishes at once. Otherwise it hosts a TransparentWebviewFragment in the common_webview_fragment
 * container, forwards activity results to it, and lets it handle back presses before closing.
 */
package com.belrebex.core.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.hwm.R;

public class TransparentWebViewActivity extends AppBaseActivity {
    private RootWebViewFragment mWebviewFragment;

    /**********************************网页打开************************************/
    public static void startActivity(Context context, String url) {
        context.startActivity(createIntentByUrl(context, url));
    }

    private static Intent createIntentByUrl(Context context, String url) {
        Intent intent = new Intent(context, TransparentWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the window an alpha channel so transparent parts of the page can show what lies
        // beneath.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        String url = "";
        Intent intent = getIntent();
        if (null != intent) {
            Uri uri = intent.getData();
            if (null != uri) {
                url = uri.toString();
            }
            // The extra is read only when the data Uri gave nothing.
            if (TextUtils.isEmpty(url)) {
                url = getIntent().getStringExtra("url");
            }
        }
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            if (!url.startsWith("http") && !url.startsWith("file")) {
                url = "http://" + url;
            }
            setContentView(R.layout.common_webview_activity);
            FragmentManager fm = getSupportFragmentManager();
            // A fragment restored after recreation is reused; a new one is added only when the
            // container is empty.
            mWebviewFragment = (RootWebViewFragment) fm.findFragmentById(R.id.common_webview_fragment);
            if (mWebviewFragment == null) {
                FragmentTransaction ft = fm.beginTransaction();
                mWebviewFragment = TransparentWebviewFragment.newInstance(url);
                ft.add(R.id.common_webview_fragment, mWebviewFragment);
                ft.commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        invokeOnActivityResult(mWebviewFragment, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; the activity closes only when back returns false.
        if(!mWebviewFragment.back()) {
            finish();
        }
    }
}
