/*
 * Connects WriteAnnounceActivity to its layout: it looks up each required view by id, stores it in
 * the activity's field, and routes clicks on six views to the activity's handlers. The clickable
 * views are also kept in their own fields so unbind can detach their listeners and null every
 * field. Both cover_image and add_cover lead to addCover.
 */
package com.belrebex.qoffice.biz.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.hwm.R;

public class WriteAnnounceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private WriteAnnounceActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296354;

  private View view2131296612;

  private View view2131296349;

  private View view2131297456;

  private View view2131299109;

  private View view2131299945;

  @UiThread
  public WriteAnnounceActivity_ViewBinding(WriteAnnounceActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteAnnounceActivity_ViewBinding(final WriteAnnounceActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from two resource classes, matching the ones the activity's annotations use.
    target.mLayoutView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLayoutView'", ViewGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.write_announce_title, "field 'mTitleView'", EditText.class);
    target.mContentView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.write_announce_content, "field 'mContentView'", EditText.class);
    // Butter Knife throws with this description if the view is missing, so a layout lacking any of
    // these ids fails at binding time.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.cover_image, "field 'mCoverImageView' and method 'addCover'");
    target.mCoverImageView = Utils.castView(view, com.belrebex.uban.R.id.cover_image, "field 'mCoverImageView'", MagicImageView.class);
    view2131297456 = view;
    // Clicks reach the activity method through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCover();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.image_clear, "field 'mCoverClearView' and method 'imageClear'");
    target.mCoverClearView = view;
    view2131299109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClear();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_cover, "field 'mAddCoverView' and method 'addCover'");
    target.mAddCoverView = view;
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCover();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // mCView and the two editors get no listener here; the activity adds its own in onCreate.
    target.mCView = Utils.findRequiredView(source, com.belrebex.uban.R.id.layout_move, "field 'mCView'");
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextView' and method 'next'");
    target.mNextView = view;
    view2131299945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_attach_tv, "method 'addAttach'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttach();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteAnnounceActivity target = this.target;
    // A second unbind throws, so it must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code must not touch them once
    // unbound.
    target.mLayoutView = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mCoverImageView = null;
    target.mCoverClearView = null;
    target.mAddCoverView = null;
    target.mScrollView = null;
    target.mCView = null;
    target.mNextView = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131299109.setOnClickListener(null);
    view2131299109 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131299945.setOnClickListener(null);
    view2131299945 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
