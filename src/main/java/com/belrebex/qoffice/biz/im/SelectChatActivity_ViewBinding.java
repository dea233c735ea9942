/*
 * Extends the search base binding for SelectChatActivity. The superclass constructor binds the
 * shared search views first; this one then binds the chat and contact lists and layouts, and adds
 * debouncing click handlers for multi-select, confirm and back. unbind clears this level's fields
 * and listeners and then hands off to the superclass unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.hwm.R;

public class SelectChatActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  /**
   * Kept apart from the superclass's private target so that each level checks and clears its own.
   */
  private SelectChatActivity target;

  private View multiSelectView;

  private View confirmView;

  /**
   * Refers to the same R.id.back view that the superclass keeps in its own private backView.
   */
  private View backView;

  @UiThread
  public SelectChatActivity_ViewBinding(SelectChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChatActivity_ViewBinding(final SelectChatActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.search_listview, "field 'mSearchListView'", ListView.class);
    // mBottomView is set again with the same lookup the superclass already made.
    target.mBottomView = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_bottom_layout, "field 'mBottomView'");
    // One view is both a field and a click target, so it is found once and then cast to TextView
    // with castView.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.multi_select, "field 'mMultiView' and method 'multiClick'");
    target.mMultiView = Utils.castView(view, com.belrebex.uban.R.id.multi_select, "field 'mMultiView'", TextView.class);
    multiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiClick();
      }
    });
    // The superclass also stores this same view as mCompleteView; here it is cast to
    // CustomizedButton and given the confirm handler.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
    target.mConfirmBtn = Utils.castView(view, com.belrebex.uban.R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mChatLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_chat_layout, "field 'mChatLayout'");
    target.mContactLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_contact_layout, "field 'mContactLayout'");
    target.mChooseContact = Utils.findRequiredView(source, com.belrebex.uban.R.id.choose_contact, "field 'mChooseContact'");
    // Setting a new listener on back replaces the one the superclass installed; this unbind clears
    // it, and the superclass unbind clears it again.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call before the superclass's own check is reached.
    SelectChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSearchListView = null;
    target.mBottomView = null;
    target.mMultiView = null;
    target.mConfirmBtn = null;
    target.mChatLayout = null;
    target.mContactLayout = null;
    target.mChooseContact = null;

    multiSelectView.setOnClickListener(null);
    multiSelectView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Runs last so that the superclass clears the shared search fields and listeners after this
    // level's.
    super.unbind();
  }
}
