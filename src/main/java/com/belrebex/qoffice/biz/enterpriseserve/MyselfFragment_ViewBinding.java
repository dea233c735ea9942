/*
 * Binds MyselfFragment's views and click handlers. The constructor looks up each required view in
 * source and assigns the four view fields on the fragment. It attaches a DebouncingOnClickListener
 * to twelve views, and each listener forwards to onViewClicked. Every clicked view is also kept in
 * a field of this class so that unbind can detach its listener. unbind may run only once.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyselfFragment target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener.
   */
  private View view2131299105;

  private View view2131301648;

  private View view2131299403;

  private View viewMyCard;

  private View view2131299673;

  private View view2131298001;

  private View view2131297893;

  private View view2131300881;

  private View view2131301045;

  private View view2131299319;

  private View view2131300843;

  private View view2131296292;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'mAivHeader' and method 'onViewClicked'");
    // castView checks that the found view is an AvatarImageView before assigning it to the
    // fragment.
    target.mAivHeader = Utils.castView(view, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
    view2131299105 = view;
    // ButterKnife's debouncing listener drops repeat clicks until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only fill fields and get no click listener.
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSettingCompany = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_setting_company, "field 'tvSettingCompany'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_setting_switch_company, "field 'tvSettingSwitchCompany' and method 'onViewClicked'");
    target.tvSettingSwitchCompany = Utils.castView(view, com.belrebex.hwm.R.id.tv_setting_switch_company, "field 'tvSettingSwitchCompany'", TextView.class);
    view2131301648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only to the click method are not stored on the fragment, only in this class.
    view = Utils.findRequiredView(source, R.id.linear_info, "method 'onViewClicked'");
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card_layout, "method 'onViewClicked'");
    viewMyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_layout, "method 'onViewClicked'");
    view2131299673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_layout, "method 'onViewClicked'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_layout, "method 'onViewClicked'");
    view2131300881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view forwards to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.study_layout, "method 'onViewClicked'");
    view2131301045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_layout, "method 'onViewClicked'");
    view2131299319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'");
    view2131300843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The about row is the last of the twelve clickable views bound here.
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'onViewClicked'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after unbinding.
    target.mAivHeader = null;
    target.tvName = null;
    target.tvSettingCompany = null;
    target.tvSettingSwitchCompany = null;

    // Removing each listener stops the views from calling into the fragment; the field is then
    // nulled.
    view2131299105.setOnClickListener(null);
    view2131299105 = null;
    view2131301648.setOnClickListener(null);
    view2131301648 = null;
    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    viewMyCard.setOnClickListener(null);
    viewMyCard = null;
    view2131299673.setOnClickListener(null);
    view2131299673 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131300881.setOnClickListener(null);
    view2131300881 = null;
    view2131301045.setOnClickListener(null);
    view2131301045 = null;
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131300843.setOnClickListener(null);
    view2131300843 = null;
    // The about row's listener is removed last, matching the order in which the views were bound.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
