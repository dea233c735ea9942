/*
 * Attaches the activity's views and click handling from a root view, by default the window's decor
 * view. The constructor assigns four views to the activity's fields and gives the launch, join and
 * appointment buttons debounced listeners that forward to onClick. unbind undoes all of this and
 * may run only once.
 */
package com.belrebex.hwm.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.hwm.R;

public class VideoMeetingHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private VideoMeetingHomeActivity target;

    /**
     * Hold the launch, join and appointment views, as assigned in the constructor, so unbind can
     * detach their listeners.
     */
    private View view2131429055;
    private View view2131429057;
    private View view2131429054;

    @UiThread
    public VideoMeetingHomeActivity_ViewBinding(VideoMeetingHomeActivity target) {
        // Uses the decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoMeetingHomeActivity_ViewBinding(final VideoMeetingHomeActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarArea = Utils.findRequiredViewAsType(source, R.id.tool_bar_area, "field 'toolBarArea'", TitleTopBar.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.validConference = Utils.findRequiredViewAsType(source, R.id.valid_conference, "field 'validConference'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_launch_meeting, "method 'onClick'");
        view2131429055 = view;
        // Debounced listener, so a quick double tap sends one click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join_meeting, "method 'onClick'");
        view2131429054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_make_appointment_meeting, "method 'onClick'");
        view2131429057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoMeetingHomeActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.toolBarArea = null;
        target.llTop = null;
        target.validConference = null;

        // Removes each listener, so the views stop holding a reference to the activity.
        view2131429055.setOnClickListener(null);
        view2131429055 = null;
        view2131429054.setOnClickListener(null);
        view2131429054 = null;
        view2131429057.setOnClickListener(null);
        view2131429057 = null;
    }
}
