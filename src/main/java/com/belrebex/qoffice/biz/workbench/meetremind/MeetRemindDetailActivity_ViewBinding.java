/*
 * Binds the views of one detail screen to fields of its activity and sends clicks on ten of those
 * views to the activity's single onClick method. The constructor looks up each view by resource id
 * inside a source view, casts it to the field's type and assigns it. The clickable views are also
 * kept in this object's own fields. unbind undoes this by clearing the activity's fields and
 * removing every click listener. It works once per binding, because a second call finds target
 * null and throws.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;

public class MeetRemindDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value means the bindings are
     * already cleared, and unbind uses that as its guard.
     */
    private MeetRemindDetailActivity target;

    /**
     * Each of these fields keeps a view that got a click listener in the constructor, so that
     * unbind can detach the listener later. Views that are only assigned to activity fields are
     * not kept here.
     */
    private View view7f090164;
    private View view7f090de1;
    private View view7f09124f;
    private View view7f09018b;
    private View view7f090c08;
    private View view7f091013;
    private View view7f09035f;
    private View view7f090260;
    private View view7f0905dc;
    private View view7f09072f;

    @UiThread
    public MeetRemindDetailActivity_ViewBinding(MeetRemindDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. The activity's layout must already be set, or the first required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetRemindDetailActivity_ViewBinding(final MeetRemindDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // description string appears only in that message. castView likewise throws if the view is
        // not the field's type.
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        view7f090164 = view;
        // Every clickable view forwards to the same target.onClick, so the activity has to tell
        // them apart by the view passed in as p0. The debouncing listener ignores a further click
        // that arrives before the one already accepted has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        // Ids come from several R classes (the app's own, com.belrebex.uban and
        // com.belrebex.mail). All of them must still resolve to views inside this one source
        // hierarchy.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi' and method 'onClick'");
        target.moreFi = Utils.castView(view, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
        view7f090de1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.small_sign_tv, "field 'smallSignTv' and method 'onClick'");
        target.smallSignTv = Utils.castView(view, com.belrebex.uban.R.id.small_sign_tv, "field 'smallSignTv'", TextView.class);
        view7f09124f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.big_sign_tv, "field 'bigSignTv' and method 'onClick'");
        target.bigSignTv = Utils.castView(view, com.belrebex.uban.R.id.big_sign_tv, "field 'bigSignTv'", TextView.class);
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.later_sign_tv, "field 'laterSignTv' and method 'onClick'");
        target.laterSignTv = Utils.castView(view, com.belrebex.uban.R.id.later_sign_tv, "field 'laterSignTv'", TextView.class);
        view7f090c08 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up. findRequiredViewAsType does the lookup
        // and the cast in one call, with the same throwing behavior on a missing id or wrong type.
        target.signDialogRootLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_dialog_root_layout, "field 'signDialogRootLayout'", LinearLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'bottomContainer'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // This lookup has no cast, so bottomTopLine receives a plain View. The same holds for the
        // vertical-line fields and staffMarkTv.
        target.bottomTopLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.bottom_top_line, "field 'bottomTopLine'");
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.refuse_tv, "field 'refuseTv' and method 'onClick'");
        target.refuseTv = Utils.castView(view, com.belrebex.uban.R.id.refuse_tv, "field 'refuseTv'", TextView.class);
        view7f091013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refuseVerticalLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.refuse_vertical_line, "field 'refuseVerticalLine'");
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.comment_tv, "field 'commentTv' and method 'onClick'");
        target.commentTv = Utils.castView(view, com.belrebex.uban.R.id.comment_tv, "field 'commentTv'", TextView.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_comments, "field 'recyclerView'", AutoLoadRecyclerView.class);
        view = Utils.findRequiredView(source, com.belrebex.mail.R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, com.belrebex.mail.R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cancelVerticalLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.cancel_vertical_line, "field 'cancelVerticalLine'");
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.edit_tv, "field 'editTv' and method 'onClick'");
        target.editTv = Utils.castView(view, com.belrebex.uban.R.id.edit_tv, "field 'editTv'", TextView.class);
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editVerticalLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.edit_vertical_line, "field 'editVerticalLine'");
        target.staffMarkTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.staff_mark_tv, "field 'staffMarkTv'");
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.force_remind_tv, "field 'forceRemindTv' and method 'onClick'");
        target.forceRemindTv = Utils.castView(view, com.belrebex.uban.R.id.force_remind_tv, "field 'forceRemindTv'", TextView.class);
        view7f09072f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.forceRemindVerticalLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.force_remind_vertical_line, "field 'forceRemindVerticalLine'");
        // unionView is the last required view. If any earlier lookup throws, the constructor stops
        // there and the fields assigned so far stay set.
        target.unionView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.uv_widget, "field 'unionView'", UnionView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so that the fields and
     * listeners here are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        MeetRemindDetailActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind, or an unbind after a failed construction, because
            // target is null in both cases.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears target before any other step, so even a partial failure below leaves this binding
        // marked as cleared.
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer refers to views
        // from this hierarchy after unbind.
        target.backFi = null;
        target.titleTv = null;
        target.moreFi = null;
        target.smallSignTv = null;
        target.bigSignTv = null;
        target.laterSignTv = null;
        target.signDialogRootLayout = null;
        target.bottomContainer = null;
        target.bottomLayout = null;
        target.bottomTopLine = null;
        target.refuseTv = null;
        target.refuseVerticalLine = null;
        target.commentTv = null;
        target.recyclerView = null;
        target.cancelTv = null;
        target.cancelVerticalLine = null;
        target.editTv = null;
        target.editVerticalLine = null;
        target.staffMarkTv = null;
        target.forceRemindTv = null;
        target.forceRemindVerticalLine = null;
        target.unionView = null;

        // Each anonymous listener captures target. Removing it drops the view's reference back to
        // the activity, and nulling the field then releases the view from this object.
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090de1.setOnClickListener(null);
        view7f090de1 = null;
        view7f09124f.setOnClickListener(null);
        view7f09124f = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f090c08.setOnClickListener(null);
        view7f090c08 = null;
        view7f091013.setOnClickListener(null);
        view7f091013 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f09072f.setOnClickListener(null);
        view7f09072f = null;
    }
}
