/*
 * Looks up the holder's fl_webview frame and assigns it to fiWebView, failing at once if the
 * layout lacks it. unbind nulls the field and may be called only once.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ChartWebViewHolder_ViewBinding implements Unbinder {
    private ChartWebViewHolder target;

    @UiThread
    public ChartWebViewHolder_ViewBinding(ChartWebViewHolder target, View source) {
        this.target = target;

        target.fiWebView = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'fiWebView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartWebViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fiWebView = null;
    }
}
