/*
 * Binds the footer row's progress bar and no-more label into its holder and clears both on unbind;
 * a second unbind throws because the target was already set to null.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class CollectionsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CollectionsAdapter.FooterViewHolder target;

  @UiThread
  public CollectionsAdapter$FooterViewHolder_ViewBinding(CollectionsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The label's id comes from the uban resource class, matching the id the holder's annotation
    // names, while the progress bar uses the hwm one.
    target.noMoreTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_more_tv, "field 'noMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noMoreTv = null;
  }
}
