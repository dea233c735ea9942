/*
 * Connects the admin main screen's views to fields of an AdminMainActivity and sends clicks on
 * fifteen views to its onViewClicked. The two-argument constructor finds each view under the
 * source view and stores it in the target's field where the activity has one. It also keeps its
 * own reference to each clickable view and attaches a DebouncingOnClickListener that passes the
 * clicked view on. unbind undoes this once: it clears the target's twelve view fields, removes
 * each listener and drops the stored references, and a second call throws.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.uban.R;

public class AdminMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private AdminMainActivity target;

  /**
   * Each view field here holds a clickable view found in the constructor, so unbind can remove its
   * listener. That includes the eight views the activity keeps no field for.
   */
  private View view2131300057;

  private View view2131301988;

  private View view2131299686;

  private View view2131298162;

  private View view2131299184;

  private View view2131297400;

  private View view2131300034;

  private View view2131300016;

  private View view2131300056;

  private View view2131299552;

  private View view2131300128;

  private View view2131298217;

  private View view2131300063;

  private View view2131300066;

  private View view2131300069;

  /**
   * Searches from the window's decor view, so the activity must have set its content view first,
   * or the required lookups throw.
   */
  @UiThread
  public AdminMainActivity_ViewBinding(AdminMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into it. Each lookup throws if its id
   * is missing, and the string passed with it names the field or method in the error.
   */
  @UiThread
  public AdminMainActivity_ViewBinding(final AdminMainActivity target, View source) {
    this.target = target;

    View view;
    target.orgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    // The same view is both stored and given a listener. orgChatItem is a plain View, so no cast
    // is needed.
    view = Utils.findRequiredView(source, R.id.org_chat_item, "field 'orgChatItem' and method 'onViewClicked'");
    target.orgChatItem = view;
    view2131300057 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity has
        // to tell the items apart by view id.
        target.onViewClicked(p0);
      }
    });
    // These ids come from the com.belrebex.hwm resources while the rest use com.belrebex.uban, so
    // the views must exist under that package's R.
    target.headImage = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.head_image, "field 'headImage'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watermark_item, "field 'watermarkItem' and method 'onViewClicked'");
    // castView checks the found view against ItemMenuView and throws if the layout uses a
    // different class.
    target.watermarkItem = Utils.castView(view, R.id.watermark_item, "field 'watermarkItem'", ItemMenuView.class);
    view2131301988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_dept_item, "field 'managerDeptItem' and method 'onViewClicked'");
    target.managerDeptItem = view;
    view2131299686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtIndustry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'mTxtIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_layout, "field 'groupLayout' and method 'onViewClicked'");
    target.groupLayout = view;
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personaliseLayout gets no listener, so the binding keeps no reference to it. unbind only
    // clears the target's field.
    target.personaliseLayout = Utils.findRequiredView(source, R.id.personalise_layout, "field 'personaliseLayout'");
    view = Utils.findRequiredView(source, R.id.inactivated_item, "field 'inactivatedItem' and method 'onViewClicked'");
    target.inactivatedItem = Utils.castView(view, R.id.inactivated_item, "field 'inactivatedItem'", ItemMenuView.class);
    view2131299184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_item, "field 'configItem' and method 'onViewClicked'");
    // configItem is typed as RelativeLayout, so the layout's config_item view must be a
    // RelativeLayout or a subclass of it.
    target.configItem = Utils.castView(view, R.id.config_item, "field 'configItem'", RelativeLayout.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service_item, "field 'onlineServiceItem' and method 'onViewClicked'");
    target.onlineServiceItem = view;
    view2131300034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the items have a click handler but no activity field. Only this binding holds a
    // reference to the view.
    view = Utils.findRequiredView(source, R.id.number_check_item, "method 'onViewClicked'");
    view2131300016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_certification_item, "method 'onViewClicked'");
    view2131300056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_industry, "method 'onViewClicked'");
    view2131299552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_manager_item, "method 'onViewClicked'");
    view2131300128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_item, "method 'onViewClicked'");
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_logo_item, "method 'onViewClicked'");
    view2131300063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_name_item, "method 'onViewClicked'");
    view2131300066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_set_admin_item, "method 'onViewClicked'");
    view2131300069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call fails at the null check
   * instead of touching fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdminMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding set are cleared. The activity must not use them after unbind.
    target.orgNameTv = null;
    target.orgChatItem = null;
    target.headImage = null;
    target.nameTv = null;
    target.watermarkItem = null;
    target.managerDeptItem = null;
    target.mTxtIndustry = null;
    target.groupLayout = null;
    target.personaliseLayout = null;
    target.inactivatedItem = null;
    target.configItem = null;
    target.onlineServiceItem = null;

    // Removing each listener detaches the anonymous DebouncingOnClickListener, which holds the
    // target, so the views no longer keep the activity reachable through this binding.
    view2131300057.setOnClickListener(null);
    view2131300057 = null;
    view2131301988.setOnClickListener(null);
    view2131301988 = null;
    view2131299686.setOnClickListener(null);
    view2131299686 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131299184.setOnClickListener(null);
    view2131299184 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131300034.setOnClickListener(null);
    view2131300034 = null;
    view2131300016.setOnClickListener(null);
    view2131300016 = null;
    view2131300056.setOnClickListener(null);
    view2131300056 = null;
    view2131299552.setOnClickListener(null);
    view2131299552 = null;
    view2131300128.setOnClickListener(null);
    view2131300128 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131300063.setOnClickListener(null);
    view2131300063 = null;
    view2131300066.setOnClickListener(null);
    view2131300066 = null;
    view2131300069.setOnClickListener(null);
    view2131300069 = null;
  }
}
