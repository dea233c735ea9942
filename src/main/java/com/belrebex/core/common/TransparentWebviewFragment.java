/*
 * Shows a web page over a see-through background with a close button that finishes the host
 * activity. onCreateView inflates the layout, binds the web view, runs init, clears the web view
 * background, and reveals the close button after a delay. If an exception occurs before any view
 * exists, no view is returned and the activity finishes.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.component.util.Handlers;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.uban.R;

@SuppressLint("NewApi")
public class TransparentWebviewFragment extends BaseWebviewFragment {

    public TransparentWebviewFragment() {
    }

    public static TransparentWebviewFragment newInstance(String url) {
        final TransparentWebviewFragment f = new TransparentWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.transparent_webview_fragment, null);
            final View close = v.findViewById(com.belrebex.hwm.R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            mWebView = (BelrebexWebview) v.findViewById(com.belrebex.hwm.R.id.common_webview);
            init();
            // Colour 0 is fully transparent, letting the translucent window behind show through
            // the page.
            mWebView.setBackgroundColor(0);
            mUnionView = (UnionView) v.findViewById(R.id.uv_widget);
            close.setVisibility(View.GONE);
            // The close button stays hidden for 500 ms and is then made visible.
            Handlers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close.setVisibility(View.VISIBLE);
                }
            }, 500);
        } catch (Exception e) {
        }

        // v is null only when inflation itself failed; an exception after inflation still returns
        // the partly set-up view.
        if (null != v) {
            return v;
        } else {
            getActivity().finish();
            return null;
        }
    }

}
