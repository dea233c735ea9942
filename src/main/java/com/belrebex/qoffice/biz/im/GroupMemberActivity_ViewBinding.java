/*
 * Wires a GroupMemberActivity to its layout. Each view field of the target is looked up by id in
 * the source view, and a required view that is missing or of the wrong type makes the lookup
 * throw. Five views get click listeners that call back into the activity. The constructor must run
 * after the activity's content view is set, because it searches that hierarchy. unbind detaches
 * everything and may run only once; a second call throws.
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

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity target;

    /**
     * Clickable views are kept here apart from the target's fields, so unbind can still remove
     * their listeners after nulling those fields. The back view has no field on the target at all.
     */
    private View view2131300688;
    private View view2131299130;
    private View view2131296345;
    private View view2131299649;
    private View view2131296612;

    @UiThread
    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
        this.target = target;

        View view;
        // Ids come from two resource classes, the imported one and the fully qualified hwm one.
        // Each lookup passes a description that ends up in the error message if the view is
        // absent.
        target.mListViewLayout = Utils.findRequiredView(source, R.id.list_layout, "field 'mListViewLayout'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'clickSearch'");
        target.mSearchView = view;
        view2131300688 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on search calls
        // clickSearch once.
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
        // The add view is both stored as a field and wired to addMember, like the search and
        // delete views above.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.add, "field 'mAddView' and method 'addMember'");
        target.mAddView = view;
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.look_detail, "field 'mContactView' and method 'clickContact'");
        // The same view is kept twice: cast to TextView for the field, and as a plain View so
        // unbind can clear its listener.
        target.mContactView = Utils.castView(view, R.id.look_detail, "field 'mContactView'", TextView.class);
        view2131299649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContact();
            }
        });
        // Only a click handler is bound here; the back view is not stored on the target.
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
        GroupMemberActivity target = this.target;
        // Reading and clearing target first makes unbind one-shot, so a repeated call fails fast
        // instead of touching the views again.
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
        target.mAddView = null;
        target.mContactView = null;

        // Removing the listeners drops the anonymous classes, which hold the activity through the
        // captured target.
        view2131300688.setOnClickListener(null);
        view2131300688 = null;
        view2131299130.setOnClickListener(null);
        view2131299130 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131299649.setOnClickListener(null);
        view2131299649 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
