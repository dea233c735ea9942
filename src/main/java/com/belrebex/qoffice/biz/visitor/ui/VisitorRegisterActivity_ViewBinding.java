/*
 * Connects the visitor registration screen's views to fields of VisitorRegisterActivity, attaches
 * its click handlers, and undoes both on unbind. The constructor looks up each view by id under a
 * root view and assigns the typed fields on the target. It keeps each clickable view in a private
 * field so that unbind can remove the listeners again. Every handler is a
 * DebouncingOnClickListener that forwards to a method on the target. unbind may run only once,
 * because a second call throws.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.uban.R;

public class VisitorRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VisitorRegisterActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners without
   * looking the views up again.
   */
  private View attendMemberView;
  private View historyView;
  private View selectPhoneLayoutView;
  private View addVisitorView;
  private View visitAddressView;
  private View visitIntentView;
  private View backView;
  private View addCarView;
  private View headUserView;
  private View submitView;

  @UiThread
  public VisitorRegisterActivity_ViewBinding(VisitorRegisterActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorRegisterActivity_ViewBinding(final VisitorRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
    // description names the field in that error.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mEtIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'mEtIdentity'", EditText.class);
    target.mLlDeleteVisitor = Utils.findRequiredViewAsType(source, R.id.ll_delete_visitor, "field 'mLlDeleteVisitor'", RelativeLayout.class);
    target.mLlVisitorContainer = Utils.findRequiredViewAsType(source, R.id.ll_visitor_container, "field 'mLlVisitorContainer'", LinearLayout.class);
    target.mImgHeadUser = Utils.findRequiredViewAsType(source, R.id.img_head_user, "field 'mImgHeadUser'", AvatarImageView.class);
    target.startAndEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_end_time_layout, "field 'startAndEndTimeLayout'", StartAndEndTimeLayout.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_attend_member, "field 'attendMemberItem' and method 'onSelectAttenders'");
    target.attendMemberItem = Utils.castView(view, R.id.rl_attend_member, "field 'attendMemberItem'", SelectMemberView.class);
    attendMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAttenders();
      }
    });
    target.mLlCarContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_container, "field 'mLlCarContainer'", LinearLayout.class);
    target.mIdCardLayout = Utils.findRequiredViewAsType(source, R.id.id_card_layout, "field 'mIdCardLayout'", LinearLayout.class);
    target.mEtCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'mEtCarNum'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_visitor_company, "field 'mEtCompany'", EditText.class);
    target.mTvVisitAddress = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'mTvVisitAddress'", TextView.class);
    target.mTvVisitIntent = Utils.findRequiredViewAsType(source, R.id.tv_visit_intent, "field 'mTvVisitIntent'", TextView.class);
    // The next six views all route to target.onClick, which receives the clicked view so it can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_phone_layout, "method 'onClick'");
    selectPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_visitor, "method 'onClick'");
    addVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_address, "method 'onClick'");
    visitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_intent, "method 'onClick'");
    visitIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back id comes from the com.belrebex.hwm R class, not uban's, so the activity layout must
    // contain a view with that id.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three handlers call argument-less target methods, so they cannot tell which view
    // was clicked.
    view = Utils.findRequiredView(source, R.id.img_add_car, "method 'addCar'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_user, "method 'onSelectHead'");
    headUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickConfirm'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRegisterActivity target = this.target;
    // Clearing target first means a repeated unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mEtIdentity = null;
    target.mLlDeleteVisitor = null;
    target.mLlVisitorContainer = null;
    target.mImgHeadUser = null;
    target.startAndEndTimeLayout = null;
    target.attendMemberItem = null;
    target.mLlCarContainer = null;
    target.mIdCardLayout = null;
    target.mEtCarNum = null;
    target.mEtCompany = null;
    target.mTvVisitAddress = null;
    target.mTvVisitIntent = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // the target activity and would otherwise keep it reachable from the view.
    attendMemberView.setOnClickListener(null);
    attendMemberView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    selectPhoneLayoutView.setOnClickListener(null);
    selectPhoneLayoutView = null;
    addVisitorView.setOnClickListener(null);
    addVisitorView = null;
    visitAddressView.setOnClickListener(null);
    visitAddressView = null;
    visitIntentView.setOnClickListener(null);
    visitIntentView = null;
    backView.setOnClickListener(null);
    backView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    headUserView.setOnClickListener(null);
    headUserView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
