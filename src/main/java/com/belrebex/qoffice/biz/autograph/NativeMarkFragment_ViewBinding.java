/*
 * Binds the views of the mark fragment's layout into NativeMarkFragment's fields and sends taps on
 * sixteen of them to its single onViewClicked(View) handler. Because one handler serves every
 * control, it must tell them apart by view id. The constructor runs once on the UI thread against
 * the inflated root view. Each required lookup throws if the id is missing or the view has the
 * wrong type, so the layout and these ids must stay in step. unbind() undoes the work: it clears
 * the fragment's view fields, detaches every listener and may be called only once per binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.uban.R;

public class NativeMarkFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set in the constructor and nulled first in
     * unbind(), and that null is how a second unbind() call is detected.
     */
    private NativeMarkFragment target;

    /**
     * Each clickable view is kept in its own field so unbind() can remove its listener. The
     * anonymous listeners capture the fragment, so a listener left attached would keep the
     * fragment reachable from its view.
     */
    private View view2131297947;
    private View view2131297948;
    private View view2131297937;
    private View view2131299484;
    private View view2131300470;
    private View view2131299439;
    private View view2131297910;
    private View view2131297984;
    private View view2131297993;
    private View view2131299594;
    private View view2131297906;
    private View view2131301438;
    private View view2131301411;
    private View view2131299455;
    private View view2131299608;
    private View view2131297920;

    /**
     * Must run on the UI thread after the fragment's layout is inflated, with source as the root
     * to search. The fragment's fields are written directly from this class, so they cannot be
     * private.
     */
    @UiThread
    public NativeMarkFragment_ViewBinding(final NativeMarkFragment target, View source) {
        this.target = target;

        // One scratch variable is reused for every clickable view. Each view is looked up once,
        // cast into its field where it has one, saved for unbind() and then given its listener.
        View view;
        // findRequiredViewAsType looks up and casts in one step. It throws an
        // IllegalStateException naming 'mFlContainer' if the id is absent or the view is not a
        // FrameLayout.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        // The description string is used only in the error message Utils builds when the id is
        // absent. It names both the field and the handler that needed the view.
        view = Utils.findRequiredView(source, R.id.fi_page_left, "field 'mFiPageLeft' and method 'onViewClicked'");
        target.mFiPageLeft = Utils.castView(view, R.id.fi_page_left, "field 'mFiPageLeft'", FontIcon.class);
        view2131297947 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before a previous one
        // has been dispatched, so a quick double tap reaches onViewClicked once. Each listener
        // passes on the tapped view so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_page_right, "field 'mFiPageRight' and method 'onViewClicked'");
        target.mFiPageRight = Utils.castView(view, R.id.fi_page_right, "field 'mFiPageRight'", FontIcon.class);
        view2131297948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mFiMarkStatus is cast to FontIconTextView rather than FontIcon like the page arrows, so
        // the layout must use that class for this id or binding fails.
        view = Utils.findRequiredView(source, R.id.fi_mark_status, "field 'mFiMarkStatus' and method 'onViewClicked'");
        target.mFiMarkStatus = Utils.castView(view, R.id.fi_mark_status, "field 'mFiMarkStatus'", FontIconTextView.class);
        view2131297937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eraser, "field 'mLlEraser' and method 'onViewClicked'");
        // The view is assigned without a cast, so the fragment's mLlEraser field must accept a
        // plain View.
        target.mLlEraser = view;
        view2131299484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to mTvDeleteDesc the views get fields but no listener, so the fragment can
        // only read or change them.
        target.mFiEraser = Utils.findRequiredViewAsType(source, R.id.fi_eraser, "field 'mFiEraser'", FontIcon.class);
        target.mFiUndo = Utils.findRequiredViewAsType(source, R.id.fi_undo, "field 'mFiUndo'", FontIcon.class);
        target.mRecycleBin = Utils.findRequiredView(source, R.id.ll_recycle_bin, "field 'mRecycleBin'");
        target.mLlMarkOpt = Utils.findRequiredView(source, R.id.ll_mark_opt, "field 'mLlMarkOpt'");
        target.mTvDeleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_delete_desc, "field 'mTvDeleteDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_autograph, "field 'mRlAutograph' and method 'onViewClicked'");
        target.mRlAutograph = view;
        view2131300470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_autograph_container, "field 'mLlAutographContainer' and method 'onViewClicked'");
        // The container is both clickable and cast to LinearLayout. If the layout declares another
        // type under this id, castView throws even though the click binding alone would have
        // worked.
        target.mLlAutographContainer = Utils.castView(view, R.id.ll_autograph_container, "field 'mLlAutographContainer'", LinearLayout.class);
        view2131299439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSdvAutograph = Utils.findRequiredViewAsType(source, R.id.sdv_autograph, "field 'mSdvAutograph'", SimpleDraweeView.class);
        // This id comes from com.belrebex.hwm.R rather than this module's R, as do rl_title and
        // tv_cancel below. The layout must contain views with those ids.
        target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
        target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
        target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
        target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
        target.mRlFloatContainer = Utils.findRequiredView(source, R.id.rl_float_container, "field 'mRlFloatContainer'");
        view = Utils.findRequiredView(source, R.id.fi_clear, "field 'mFiClear' and method 'onViewClicked'");
        target.mFiClear = Utils.castView(view, R.id.fi_clear, "field 'mFiClear'", FontIconTextView.class);
        view2131297910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlTitle = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_title, "field 'mRlTitle'");
        // From here on the bindings are method-only. These views get a listener but no field on
        // the fragment, so the saved view field is the only reference kept for unbind().
        view = Utils.findRequiredView(source, R.id.fi_type_text, "method 'onViewClicked'");
        view2131297984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_writing_status, "method 'onViewClicked'");
        view2131297993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_undo, "method 'onViewClicked'");
        view2131299594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_autograph, "method 'onViewClicked'");
        view2131297906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
        view2131301438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_cancel, "method 'onViewClicked'");
        view2131301411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
        view2131299455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_width_container, "method 'onViewClicked'");
        view2131299608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fi_delete, "method 'onViewClicked'");
        view2131297920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Tears down the binding. A second call throws IllegalStateException instead of repeating the
     * work.
     */
    @Override
    @CallSuper
    public void unbind() {
        NativeMarkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched so the check above catches any later call.
        this.target = null;

        // Nulling the fragment's view fields lets the views be collected while the fragment object
        // lives on. Any fragment code that reads these fields afterwards sees null.
        target.mFlContainer = null;
        target.mFiPageLeft = null;
        target.mFiPageRight = null;
        target.mFiMarkStatus = null;
        target.mLlEraser = null;
        target.mFiEraser = null;
        target.mFiUndo = null;
        target.mRecycleBin = null;
        target.mLlMarkOpt = null;
        target.mTvDeleteDesc = null;
        target.mRlAutograph = null;
        target.mLlAutographContainer = null;
        target.mSdvAutograph = null;
        target.mLlBottomContainer = null;
        target.mColorSelectView = null;
        target.mWidthSelectView = null;
        target.mFiSelectWidth = null;
        target.mCsvSelectColor = null;
        target.mRlFloatContainer = null;
        target.mFiClear = null;
        target.mRlTitle = null;

        // Each saved view loses its listener and then the reference itself, which breaks the link
        // from view to fragment that the anonymous listeners held.
        view2131297947.setOnClickListener(null);
        view2131297947 = null;
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
        view2131297937.setOnClickListener(null);
        view2131297937 = null;
        view2131299484.setOnClickListener(null);
        view2131299484 = null;
        view2131300470.setOnClickListener(null);
        view2131300470 = null;
        view2131299439.setOnClickListener(null);
        view2131299439 = null;
        view2131297910.setOnClickListener(null);
        view2131297910 = null;
        view2131297984.setOnClickListener(null);
        view2131297984 = null;
        view2131297993.setOnClickListener(null);
        view2131297993 = null;
        view2131299594.setOnClickListener(null);
        view2131299594 = null;
        view2131297906.setOnClickListener(null);
        view2131297906 = null;
        view2131301438.setOnClickListener(null);
        view2131301438 = null;
        view2131301411.setOnClickListener(null);
        view2131301411 = null;
        view2131299455.setOnClickListener(null);
        view2131299455 = null;
        view2131299608.setOnClickListener(null);
        view2131299608 = null;
        view2131297920.setOnClickListener(null);
        view2131297920 = null;
    }
}
