/*
 * Connects QrcodeActivity's annotated fields and click handlers to its layout: looks up web_url,
 * barcode_scanner and erwei_code by id, assigns them to the activity, and wires erwei_code to
 * clickCode and my_album to clickAlbum through debouncing listeners. unbind reverses this by
 * nulling the fields and removing both listeners; a second call throws. The one-argument
 * constructor searches the whole window's decor view.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrebex.hwm.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  /**
   * Kept only so unbind can remove the erwei_code click listener.
   */
  private View view2131297804;

  /**
   * Kept only so unbind can remove the my_album click listener.
   */
  private View view2131299862;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookup throws IllegalStateException if the id is absent or the view has a
    // different type; the string names the field in that message.
    target.webUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrl'", TextView.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", CompoundBarcodeView.class);
    // The same erwei_code view serves as the mCodeView field and as the clickCode target.
    view = Utils.findRequiredView(source, R.id.erwei_code, "field 'mCodeView' and method 'clickCode'");
    target.mCodeView = view;
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_album, "method 'clickAlbum'");
    view2131299862 = view;
    // Debouncing drops clicks that arrive while a previous click is still being dispatched, so a
    // double tap does not open the album twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check and throws instead of
    // clearing twice.
    this.target = null;

    target.webUrl = null;
    target.barcodeView = null;
    target.mCodeView = null;

    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131299862.setOnClickListener(null);
    view2131299862 = null;
  }
}
