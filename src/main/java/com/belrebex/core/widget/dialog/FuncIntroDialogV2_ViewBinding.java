/*
 * Looks up FuncIntroDialogV2's six annotated views in the source view and assigns them to its
 * fields. Clicks on the know and learn-more buttons are routed to the shared onClick, which tells
 * them apart by id. Both buttons use debounced listeners. The fields view7f090bfa and view7f090c25
 * keep those views so unbind can detach the listeners. A missing id or wrong view type throws
 * during lookup, so the layout must define all six.
 */
package com.belrebex.core.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class FuncIntroDialogV2_ViewBinding implements Unbinder {
  private FuncIntroDialogV2 target;

  private View view7f090bfa;

  private View view7f090c25;

  @UiThread
  public FuncIntroDialogV2_ViewBinding(FuncIntroDialogV2 target) {
    // Uses the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncIntroDialogV2_ViewBinding(final FuncIntroDialogV2 target, View source) {
    this.target = target;

    View view;
    target.introImageView = Utils.findRequiredViewAsType(source, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
    target.introTitleTv = Utils.findRequiredViewAsType(source, R.id.intro_title_tv, "field 'introTitleTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // One lookup serves both the field and the listener. castView then checks the type and throws,
    // naming the field, on a mismatch.
    view = Utils.findRequiredView(source, R.id.know_tv, "field 'knowTv' and method 'onClick'");
    target.knowTv = Utils.castView(view, R.id.know_tv, "field 'knowTv'", TextView.class);
    view7f090bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound as a plain View, so no cast step is needed.
    target.btnDividerView = Utils.findRequiredView(source, R.id.btn_divider_view, "field 'btnDividerView'");
    view = Utils.findRequiredView(source, R.id.learn_more_tv, "field 'learnMoreTv' and method 'onClick'");
    target.learnMoreTv = Utils.castView(view, R.id.learn_more_tv, "field 'learnMoreTv'", TextView.class);
    view7f090c25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncIntroDialogV2 target = this.target;
    // A repeat unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introImageView = null;
    target.introTitleTv = null;
    target.contentLayout = null;
    target.knowTv = null;
    target.btnDividerView = null;
    target.learnMoreTv = null;

    // Listeners are detached before the references are dropped, so the views no longer call
    // onClick on the released dialog.
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f090c25.setOnClickListener(null);
    view7f090c25 = null;
  }
}
