/*
 * Binds the WeatherViewHolder's WebView and error layout, and wires the tv_reload view to
 * onViewClicked through a debounced click listener. The binding keeps its own reference to the
 * reload view so that unbind can detach the listener after nulling the holder's fields.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class WeatherViewHolder_ViewBinding implements Unbinder {
  private WeatherViewHolder target;

  private View tvReloadView;

  @UiThread
  public WeatherViewHolder_ViewBinding(final WeatherViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // Ids here mix the com.belrebex.hwm and com.belrebex.uban R classes.
    target.errorLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.error_layout, "field 'errorLayout'");
    // The description names the method rather than a field, so a missing tv_reload reports that
    // onViewClicked could not be bound.
    tvReloadView = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_reload, "method 'onViewClicked'");
    tvReloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.webView = null;
    target.errorLayout = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
