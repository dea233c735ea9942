/*
 * Shows one contacts tab as a header layout whose department container is filled with row views
 * built for the tab's position. onCreateView inflates the layout and then starts buildOrgView,
 * which subscribes to ContactsTabUtils.buildContactsItemView and replaces the container's children
 * with each list it receives. An EventUpdateContactsList reruns the same load, and
 * canChildScrollVertically lets a scrolling header container ask whether this tab's content can
 * still scroll.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.core.eventbus.EventUpdateContactsList;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 通讯录
 */
public abstract class BaseContactsTabFragment extends MBaseFragment implements AppBaseActivity.OnActivityResultListener, ScrollingViewChild {


    private View rootView;
    private LinearLayout fragmentWorkbarDeptLy;
    protected String TAG;
    protected int position = 0;


    /**
     * Kept public and empty because Android recreates fragments through the no-argument
     * constructor.
     */
    public BaseContactsTabFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A subclass must set position before this point, since buildOrgView reads it when it
        // subscribes.
        rootView = init();
        buildOrgView();
        return rootView;
    }

    private View init() {
        // Inflated with a null parent, so the layout_* attributes on the layout's root element are
        // not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_workbar_header, null);
        fragmentWorkbarDeptLy = view.findViewById(R.id.fragment_workbar_dept_ly);
        return view;
    }

    private void buildOrgView() {
        // The subscription goes into the base class's mCompositeSubscription, and each call,
        // including every refresh event, adds another one.
        mCompositeSubscription.add(ContactsTabUtils.buildContactsItemView(getContext(), position)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        // onNext changes views, so the schedule() transformer must deliver results
                        // on the main thread. Removing all children first makes a repeated load
                        // replace the rows instead of appending to them, and an empty list leaves
                        // the container empty. Each view must not already have a parent, or
                        // addView throws.
                        if (fragmentWorkbarDeptLy != null) {
                            fragmentWorkbarDeptLy.removeAllViews();
                            for (View view : views) {
                                fragmentWorkbarDeptLy.addView(view);
                            }
                        }
                    }

                    // Load failures are logged; the previous rows, or none, stay on screen.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseContactsTabFragment", "Failed to load contacts rows for tab " + position, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    public boolean canChildScrollVertically(int direction) {

        // direction is passed through unchanged; the answer depends on rootView, which is set only
        // after onCreateView has run.
        return ScrollingViewDelegate.canScrollVertical(rootView, direction);
    }

    /**
     * The event's content is not read; any delivery simply reruns the load for the current
     * position.
     */
    public void onEventMainThread(EventUpdateContactsList contactsList) {
        buildOrgView();
    }
}
