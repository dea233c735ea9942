/*
 * Binds InviteActivity's views by id and routes clicks on the action_all view to activeAll through
 * a DebouncingOnClickListener. unbind clears those fields and removes that listener. The
 * one-argument constructor binds against the window's decor view, so setContentView must already
 * have run.
 */
package com.belrebex.qoffice.biz.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * Keeps the clickable view so unbind can remove its listener even after the activity's own
     * field has been nulled.
     */
    private View view2131296303;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
        view = Utils.findRequiredView(source, R.id.action_all, "field 'mActiveAll' and method 'activeAll'");
        target.mActiveAll = view;
        view2131296303 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // passed on, so a fast double tap opens one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activeAll();
            }
        });
        target.mActiveAllDesc = Utils.findRequiredView(source, R.id.action_all_desc, "field 'mActiveAllDesc'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.no_record_emptyview, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLetterView = null;
        target.mActiveAll = null;
        target.mActiveAllDesc = null;
        target.mEmptyView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
    }
}
