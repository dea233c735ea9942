/*
 * Binds CreateTeamActivity's views and click handling in ButterKnife's generated style. The
 * constructor looks up each required view in the source view, stores it in the matching activity
 * field, keeps its own reference to it and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this by clearing the activity fields and detaching every
 * listener. Resource ids come from two R classes, matching the ids declared in the activity's
 * annotations.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;

public class CreateTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private CreateTeamActivity target;

    /**
     * Kept so that unbind can detach the listeners after the activity's own fields have been
     * cleared.
     */
    private View viewBack;
    private View viewRightTv;
    private View viewTeamName;
    private View viewAddMember;

    @UiThread
    public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
        viewBack = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished being handled, so a double tap on create sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.team_name, "field 'teamName' and method 'onClick'");
        target.teamName = Utils.castView(view, com.belrebex.uban.R.id.team_name, "field 'teamName'", EditText.class);
        viewTeamName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_member_view, "field 'addMemberView' and method 'onClick'");
        target.addMemberView = Utils.castView(view, com.belrebex.uban.R.id.add_member_view, "field 'addMemberView'", SelectMemberView.class);
        viewAddMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTeamActivity target = this.target;
        // A second unbind call fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the views be collected once the activity is done with them.
        target.back = null;
        target.rightTv = null;
        target.teamName = null;
        target.addMemberView = null;

        // Detaching the listeners drops their captured reference to target, so the views no longer
        // hold on to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewTeamName.setOnClickListener(null);
        viewTeamName = null;
        viewAddMember.setOnClickListener(null);
        viewAddMember = null;
    }
}
