/*
 * Connects CreateGroupActivity to its layout: it finds each view under the source view, stores the
 * needed ones in the activity's fields, and gives seven of them click listeners that all forward
 * to onViewClicked. Butter Knife's required lookups throw when an id is missing or has the wrong
 * type, so the layout must contain all of these ids. The clickable views are also kept in private
 * fields so that unbind can detach their listeners later.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.uban.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity, set to null by unbind. A null value marks this binding as already
     * cleared.
     */
    private CreateGroupActivity target;

    /**
     * References kept only so that unbind can remove the listeners it attached.
     */
    private View groupAllLayoutView;
    private View avatarLayoutView;
    private View addNewMemberView;
    private View deleteMemberView;
    private View groupTypeLayoutView;
    private View submitView;
    private View backView;

    @UiThread
    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", NoneEmojiEditText.class);
        // The message names both the field and the click method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.group_all_layout, "field 'groupAllLayout' and method 'onViewClicked'");
        target.groupAllLayout = Utils.castView(view, R.id.group_all_layout, "field 'groupAllLayout'", TextView.class);
        groupAllLayoutView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onViewClicked'");
        target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", LinearLayout.class);
        avatarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_new_member, "field 'addNewMember' and method 'onViewClicked'");
        target.addNewMember = Utils.castView(view, R.id.add_new_member, "field 'addNewMember'", FontIcon.class);
        addNewMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_member, "field 'deleteMember' and method 'onViewClicked'");
        target.deleteMember = Utils.castView(view, R.id.delete_member, "field 'deleteMember'", FontIcon.class);
        deleteMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupTypeName = Utils.findRequiredViewAsType(source, R.id.group_type_name, "field 'groupTypeName'", TextView.class);
        target.groupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'groupDesc'", TextView.class);
        // The type row, submit button and back button only get listeners and have no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.group_type_layout, "method 'onViewClicked'");
        groupTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back id is taken from a different R class than the other ids, so it must exist in
        // the layout under that resource.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields and removes every listener that was attached. Calling it a
     * second time throws instead of failing on null views.
     */
    @CallSuper
    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the other fields, so a repeated call hits the check above.
        this.target = null;

        target.groupName = null;
        target.groupAllLayout = null;
        target.avatarLayout = null;
        target.addNewMember = null;
        target.deleteMember = null;
        target.groupTypeName = null;
        target.groupDesc = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        groupAllLayoutView.setOnClickListener(null);
        groupAllLayoutView = null;
        avatarLayoutView.setOnClickListener(null);
        avatarLayoutView = null;
        addNewMemberView.setOnClickListener(null);
        addNewMemberView = null;
        deleteMemberView.setOnClickListener(null);
        deleteMemberView = null;
        groupTypeLayoutView.setOnClickListener(null);
        groupTypeLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
