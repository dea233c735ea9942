/*
 * Looks up the activity's views inside a root view, stores them in the activity's fields, and
 * sends every bound click to the single target.onViewClicked(View), which must tell the sources
 * apart by the view it receives. Views that have a listener are also kept in this object's own
 * fields, so unbind can later detach each listener. Views that only need a field are kept on the
 * activity alone. The binding must be created after the activity's layout is set, and it can be
 * unbound only once.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds NativeMarkActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class NativeMarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private NativeMarkActivity target;

  /**
   * Views that got a click listener, held so unbind can remove each listener. Eleven of them,
   * those bound from fi_writing_status onward, have no activity field and can be reached only from
   * here.
   */
  private View viewFiWritingStatus;
  private View viewBtnComplete;
  private View viewBack;
  private View viewFiClear;
  private View viewLlUndo;
  private View viewLlColorSelect;
  private View viewLlEraser;
  private View viewLlWidthContainer;
  private View viewFiMarkStatus;
  private View viewFiPageLeft;
  private View viewFiPageRight;
  private View viewFiAutograph;
  private View viewLlAutographContainer;
  private View viewRlAutograph;
  private View viewTvCancel;
  private View viewTvCreate;
  private View viewFiTypeText;
  private View viewFiDelete;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. Called
   * before setContentView, the ids are not found and the first required lookup throws.
   */
  @UiThread
  public NativeMarkActivity_ViewBinding(NativeMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. The listeners therefore
   * keep the activity reachable until unbind detaches them from the views.
   */
  @UiThread
  public NativeMarkActivity_ViewBinding(final NativeMarkActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener: the found view is stored, cast where a
    // typed field exists, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted text names the field in that message.
    target.mSdvAutograph = Utils.findRequiredViewAsType(source, R.id.sdv_autograph, "field 'mSdvAutograph'", SimpleDraweeView.class);
    // Found first as a plain View, so the same reference can be cast into the typed field and also
    // kept in viewLlAutographContainer for unbind.
    view = Utils.findRequiredView(source, R.id.ll_autograph_container, "field 'mLlAutographContainer' and method 'onViewClicked'");
    target.mLlAutographContainer = Utils.castView(view, R.id.ll_autograph_container, "field 'mLlAutographContainer'", LinearLayout.class);
    viewLlAutographContainer = view;
    // Each bound view gets its own DebouncingOnClickListener, but ButterKnife's version shares one
    // enabled flag across all instances. A second click on any bound view is dropped until the
    // main thread turns the flag back on, not only a repeat click on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_autograph, "field 'mRlAutograph' and method 'onViewClicked'");
    // mRlAutograph is a plain View field, so no cast is needed.
    target.mRlAutograph = view;
    viewRlAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    // This id comes from the com.belrebex.hwm resource class, not this module's R. The inflated
    // layout must contain a view under that id.
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
    target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    view = Utils.findRequiredView(source, R.id.fi_mark_status, "field 'mFiMarkStatus' and method 'onViewClicked'");
    target.mFiMarkStatus = Utils.castView(view, R.id.fi_mark_status, "field 'mFiMarkStatus'", FontIconTextView.class);
    viewFiMarkStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a type, like mRlFloatContainer and mRecycleBin, because these activity fields
    // are declared as View.
    target.mLlMarkOpt = Utils.findRequiredView(source, R.id.ll_mark_opt, "field 'mLlMarkOpt'");
    target.mFiUndo = Utils.findRequiredViewAsType(source, R.id.fi_undo, "field 'mFiUndo'", FontIcon.class);
    target.mFiEraser = Utils.findRequiredViewAsType(source, R.id.fi_eraser, "field 'mFiEraser'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.fi_clear, "field 'mFiClear' and method 'onViewClicked'");
    target.mFiClear = Utils.castView(view, R.id.fi_clear, "field 'mFiClear'", FontIconTextView.class);
    viewFiClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eraser, "field 'mLlEraser' and method 'onViewClicked'");
    target.mLlEraser = view;
    viewLlEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'mTvPageIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fi_page_left, "field 'mFiPageLeft' and method 'onViewClicked'");
    target.mFiPageLeft = Utils.castView(view, R.id.fi_page_left, "field 'mFiPageLeft'", FontIcon.class);
    viewFiPageLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_page_right, "field 'mFiPageRight' and method 'onViewClicked'");
    target.mFiPageRight = Utils.castView(view, R.id.fi_page_right, "field 'mFiPageRight'", FontIcon.class);
    viewFiPageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlFloatContainer = Utils.findRequiredView(source, R.id.rl_float_container, "field 'mRlFloatContainer'");
    target.mRecycleBin = Utils.findRequiredView(source, R.id.ll_recycle_bin, "field 'mRecycleBin'");
    target.mTvDeleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_delete_desc, "field 'mTvDeleteDesc'", TextView.class);
    // From here on, views are bound only for clicks: no activity field receives them, and the
    // description string names only the method.
    view = Utils.findRequiredView(source, R.id.fi_writing_status, "method 'onViewClicked'");
    viewFiWritingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and tv_cancel use ids from the com.belrebex.hwm R class, as mLlBottomContainer does
    // above.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_undo, "method 'onViewClicked'");
    viewLlUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
    viewLlColorSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_width_container, "method 'onViewClicked'");
    viewLlWidthContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_autograph, "method 'onViewClicked'");
    viewFiAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_type_text, "method 'onViewClicked'");
    viewFiTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_delete, "method 'onViewClicked'");
    viewFiDelete = view;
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
    // Reads target into a local before clearing the field. A second call then finds null and
    // throws instead of touching cleared views again.
    NativeMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field filled on the activity, so the activity no longer holds its view tree
    // through them.
    target.mSdvAutograph = null;
    target.mLlAutographContainer = null;
    target.mRlAutograph = null;
    target.mColorSelectView = null;
    target.mLlBottomContainer = null;
    target.mWidthSelectView = null;
    target.mFiSelectWidth = null;
    target.mCsvSelectColor = null;
    target.mFiMarkStatus = null;
    target.mLlMarkOpt = null;
    target.mFiUndo = null;
    target.mFiEraser = null;
    target.mFiClear = null;
    target.mLlEraser = null;
    target.mFlContainer = null;
    target.mTvPageIndex = null;
    target.mFiPageLeft = null;
    target.mFiPageRight = null;
    target.mRlFloatContainer = null;
    target.mRecycleBin = null;
    target.mTvDeleteDesc = null;

    // Removing each listener breaks the view-to-listener-to-activity chain set up in the
    // constructor. Each field is non-null here, because a constructor that returns has set all of
    // them.
    viewFiWritingStatus.setOnClickListener(null);
    viewFiWritingStatus = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFiClear.setOnClickListener(null);
    viewFiClear = null;
    viewLlUndo.setOnClickListener(null);
    viewLlUndo = null;
    viewLlColorSelect.setOnClickListener(null);
    viewLlColorSelect = null;
    viewLlEraser.setOnClickListener(null);
    viewLlEraser = null;
    viewLlWidthContainer.setOnClickListener(null);
    viewLlWidthContainer = null;
    viewFiMarkStatus.setOnClickListener(null);
    viewFiMarkStatus = null;
    viewFiPageLeft.setOnClickListener(null);
    viewFiPageLeft = null;
    viewFiPageRight.setOnClickListener(null);
    viewFiPageRight = null;
    viewFiAutograph.setOnClickListener(null);
    viewFiAutograph = null;
    viewLlAutographContainer.setOnClickListener(null);
    viewLlAutographContainer = null;
    viewRlAutograph.setOnClickListener(null);
    viewRlAutograph = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewFiTypeText.setOnClickListener(null);
    viewFiTypeText = null;
    viewFiDelete.setOnClickListener(null);
    viewFiDelete = null;
  }
}
