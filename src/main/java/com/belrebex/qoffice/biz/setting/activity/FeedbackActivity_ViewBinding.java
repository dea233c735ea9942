/*
 * Binds FeedbackActivity's views by looking up each id in a source view and storing it in the
 * matching field; unbind clears those fields again. The ids come from two resource classes, as in
 * the activity's own annotations.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Without a given source, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", CustomizedButton.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.etFeedbackOpinion, "field 'etOpinion'", EditText.class);
    target.btnBack = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'btnBack'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.suggestContainer = Utils.findRequiredViewAsType(source, R.id.suggest_container, "field 'suggestContainer'", RelativeLayout.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.rv_type, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mPicRecycleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.suggest_recycleview, "field 'mPicRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etOpinion = null;
    target.btnBack = null;
    target.tvCount = null;
    target.suggestContainer = null;
    target.mTypeRecyclerView = null;
    target.mPicRecycleView = null;
  }
}
