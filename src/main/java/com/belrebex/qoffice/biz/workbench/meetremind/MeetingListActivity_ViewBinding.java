/*
 * Finds the title bar and content container of MeetingListActivity, either in the window's decor
 * view or in a given view, and nulls both in unbind. A missing or mistyped view throws during
 * binding. A second unbind also throws, because the target is already cleared.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class MeetingListActivity_ViewBinding implements Unbinder {
    private MeetingListActivity target;

    @UiThread
    public MeetingListActivity_ViewBinding(MeetingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingListActivity_ViewBinding(MeetingListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        // content_layout comes from the hwm R class and title_bar from the imported uban one, so
        // each must exist in the layout that the activity sets.
        target.contentLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.contentLayout = null;
    }
}
