/*
 * Wires a GroupMemberNickActivity to its layout. Each view field is looked up by id in the source
 * view, and a missing or wrongly typed required view makes the lookup throw. The search, delete
 * and back views get click listeners that call clickSearch, clickDelete and clickBack. It binds
 * the same ids as the group member binding, minus the add and contact views. unbind clears the
 * eleven view fields and the three listeners, and may run only once.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.uban.R;

public class GroupMemberNickActivity_ViewBinding implements Unbinder {
    private GroupMemberNickActivity target;

    /**
     * The three clickable views are held here so unbind can remove their listeners; back has no
     * field on the target.
     */
    private View view2131300688;
    private View view2131299130;
    private View view2131296612;

    @UiThread
    public GroupMemberNickActivity_ViewBinding(GroupMemberNickActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberNickActivity_ViewBinding(final GroupMemberNickActivity target, View source) {
        this.target = target;

        View view;
        target.mListViewLayout = Utils.findRequiredView(source, R.id.list_layout, "field 'mListViewLayout'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'clickSearch'");
        target.mSearchView = view;
        view2131300688 = view;
        // Debounced, so rapid repeat taps on the search button enter search mode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });
        target.mSearchText = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.et_search, "field 'mSearchText'", EditText.class);
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.img_delete, "field 'mSearchDeleteView' and method 'clickDelete'");
        target.mSearchDeleteView = view;
        view2131299130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDelete();
            }
        });
        target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
        target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'mSearchListView'", ListView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'mTitleView'", TextView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.letter, "field 'mLetterView'", LetterView.class);
        target.noResultView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.no_result_view, "field 'noResultView'");
        target.noResultTV = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_no_result, "field 'noResultTV'", TextView.class);
        // Back is bound for its click only; clickBack first leaves search mode if it is open and
        // otherwise finishes the activity.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'clickBack'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberNickActivity target = this.target;
        // Nulling target makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewLayout = null;
        target.mListView = null;
        target.mSearchView = null;
        target.mSearchText = null;
        target.mSearchDeleteView = null;
        target.mSearchLayout = null;
        target.mSearchListView = null;
        target.mTitleView = null;
        target.mLetterView = null;
        target.noResultView = null;
        target.noResultTV = null;

        // Dropping the listeners releases the anonymous classes, which hold the activity through
        // the captured target.
        view2131300688.setOnClickListener(null);
        view2131300688 = null;
        view2131299130.setOnClickListener(null);
        view2131299130 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
