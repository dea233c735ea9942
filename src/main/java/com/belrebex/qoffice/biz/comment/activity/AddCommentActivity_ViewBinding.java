/*
 * Connects AddCommentActivity to its layout. Each view the activity uses is looked up by id, cast
 * to its widget type and stored in the activity's field. Eleven clickable views get listeners that
 * forward to activity methods such as send, selectImg, selectDisk, expand, removeAttachment and
 * back. Construction must run on the UI thread after the activity's views exist, because every
 * lookup is required and throws when an id is absent. The binding keeps its own references to the
 * clickable views, and unbind uses them to null the activity's fields and detach those listeners;
 * unbind may run only once.
 */
package com.belrebex.qoffice.biz.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class AddCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddCommentActivity target;

  /**
   * Clickable views are held here as well as on the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View fiCloseImgView;
  private View fiCloseDiskView;
  private View fiExpandView;
  private View tvSendView;
  private View fiImgView;
  private View fiDiskView;
  private View btnSendView;
  private View fiImgExpandView;
  private View fiDiskExpandView;
  private View rlRootView;
  /**
   * The back view has no field on the activity and is held only here, for its click listener.
   */
  private View backView;

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout. The typed variants also
    // throw if the view is of another class. The quoted text only names the member in that error
    // message.
    target.mSetContent = Utils.findRequiredViewAsType(source, R.id.set_content, "field 'mSetContent'", SmileEditText.class);
    // This id and a few others come from com.belrebex.hwm.R rather than the module's own R, so the
    // layout must hold ids from both resource classes.
    target.mViewDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'mViewDivider'");
    target.mFiTypeImg = Utils.findRequiredViewAsType(source, R.id.fi_type_img, "field 'mFiTypeImg'", FileIcon.class);
    // Clickable views are looked up and cast in two steps because the same View is also kept in a
    // local field and given a listener.
    view = Utils.findRequiredView(source, R.id.fi_close_img, "field 'mFiCloseImg' and method 'removeAttachment'");
    target.mFiCloseImg = Utils.castView(view, R.id.fi_close_img, "field 'mFiCloseImg'", FontIcon.class);
    fiCloseImgView = view;
    // Both close icons call removeAttachment with the tapped view, so the activity receives
    // whichever icon was pressed. The debouncing listener drops a click that arrives before its
    // posted re-enable runs, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAttachment(p0);
      }
    });
    target.mRlImgContainer = Utils.findRequiredViewAsType(source, R.id.rl_img_container, "field 'mRlImgContainer'", RelativeLayout.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mLlImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'mLlImgContainer'", LinearLayout.class);
    target.mFiTypeDisk = Utils.findRequiredViewAsType(source, R.id.fi_type_disk, "field 'mFiTypeDisk'", FileIcon.class);
    view = Utils.findRequiredView(source, R.id.fi_close_disk, "field 'mFiCloseDisk' and method 'removeAttachment'");
    target.mFiCloseDisk = Utils.castView(view, R.id.fi_close_disk, "field 'mFiCloseDisk'", FontIcon.class);
    fiCloseDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAttachment(p0);
      }
    });
    target.mRlDiskContainer = Utils.findRequiredViewAsType(source, R.id.rl_disk_container, "field 'mRlDiskContainer'", RelativeLayout.class);
    target.mTvDiskCount = Utils.findRequiredViewAsType(source, R.id.tv_disk_count, "field 'mTvDiskCount'", TextView.class);
    target.mLlDiskContainer = Utils.findRequiredViewAsType(source, R.id.ll_disk_container, "field 'mLlDiskContainer'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fi_expand, "field 'mFiExpand' and method 'expand'");
    target.mFiExpand = Utils.castView(view, R.id.fi_expand, "field 'mFiExpand'", FontIcon.class);
    fiExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    // tv_send here and btn_send below both call send, so either control submits.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'send'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // The image and disk pickers each have a second icon further down (fi_img_expand,
    // fi_disk_expand), wired to the same selectImg and selectDisk methods.
    view = Utils.findRequiredView(source, R.id.fi_img, "field 'mFiImg' and method 'selectImg'");
    target.mFiImg = Utils.castView(view, R.id.fi_img, "field 'mFiImg'", FontIcon.class);
    fiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_disk, "field 'mFiDisk' and method 'selectDisk'");
    target.mFiDisk = Utils.castView(view, R.id.fi_disk, "field 'mFiDisk'", FontIcon.class);
    fiDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDisk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'send'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", CustomizedButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.mSetContentExpand = Utils.findRequiredViewAsType(source, R.id.set_content_expand, "field 'mSetContentExpand'", SmileEditText.class);
    target.mLlAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_attachment_container, "field 'mLlAttachmentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fi_img_expand, "field 'mFiImgExpand' and method 'selectImg'");
    target.mFiImgExpand = Utils.castView(view, R.id.fi_img_expand, "field 'mFiImgExpand'", FontIcon.class);
    fiImgExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_disk_expand, "field 'mFiDiskExpand' and method 'selectDisk'");
    target.mFiDiskExpand = Utils.castView(view, R.id.fi_disk_expand, "field 'mFiDiskExpand'", FontIcon.class);
    fiDiskExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDisk();
      }
    });
    target.mLlAddContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_container, "field 'mLlAddContainer'", LinearLayout.class);
    target.mRlWindowContainer = Utils.findRequiredViewAsType(source, R.id.rl_window_container, "field 'mRlWindowContainer'", RelativeLayout.class);
    target.mLlAddContainerExpand = Utils.findRequiredViewAsType(source, R.id.ll_add_container_expand, "field 'mLlAddContainerExpand'", LinearLayout.class);
    target.mLlFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_container, "field 'mLlFullscreenContainer'", LinearLayout.class);
    // Tapping the root layout calls back, as the back view below does.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_root, "field 'mRlRoot' and method 'back'");
    target.mRlRoot = Utils.castView(view, com.belrebex.hwm.R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing. A repeated call
    // therefore fails at the check with IllegalStateException instead of touching views again.
    AddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity holds to the layout's views.
    target.mSetContent = null;
    target.mViewDivider = null;
    target.mFiTypeImg = null;
    target.mFiCloseImg = null;
    target.mRlImgContainer = null;
    target.mTvImgCount = null;
    target.mLlImgContainer = null;
    target.mFiTypeDisk = null;
    target.mFiCloseDisk = null;
    target.mRlDiskContainer = null;
    target.mTvDiskCount = null;
    target.mLlDiskContainer = null;
    target.mLlContainer = null;
    target.mFiExpand = null;
    target.mTvSend = null;
    target.mFiImg = null;
    target.mFiDisk = null;
    target.mBtnSend = null;
    target.mSetContentExpand = null;
    target.mLlAttachmentContainer = null;
    target.mFiImgExpand = null;
    target.mFiDiskExpand = null;
    target.mLlAddContainer = null;
    target.mRlWindowContainer = null;
    target.mLlAddContainerExpand = null;
    target.mLlFullscreenContainer = null;
    target.mRlRoot = null;

    // Removing the listeners frees the views from the anonymous listeners, each of which captured
    // the activity as target. Each view field is then nulled too.
    fiCloseImgView.setOnClickListener(null);
    fiCloseImgView = null;
    fiCloseDiskView.setOnClickListener(null);
    fiCloseDiskView = null;
    fiExpandView.setOnClickListener(null);
    fiExpandView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    fiImgView.setOnClickListener(null);
    fiImgView = null;
    fiDiskView.setOnClickListener(null);
    fiDiskView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    fiImgExpandView.setOnClickListener(null);
    fiImgExpandView = null;
    fiDiskExpandView.setOnClickListener(null);
    fiDiskExpandView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
