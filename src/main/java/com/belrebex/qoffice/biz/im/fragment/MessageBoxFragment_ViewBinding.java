/*
 * Looks up the list view and the empty-state view in an inflated layout and assigns them to a
 * MessageBoxFragment's fields; unbind nulls them again and throws if it is called twice. The
 * fragment reaches this class through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class MessageBoxFragment_ViewBinding implements Unbinder {
    private MessageBoxFragment target;

    @UiThread
    public MessageBoxFragment_ViewBinding(MessageBoxFragment target, View source) {
        this.target = target;

        // Both lookups throw when an id is absent or has another type, so the fragment's layout
        // must contain both views.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.empty, "field 'mEmptyView'", StandardEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;
    }
}
