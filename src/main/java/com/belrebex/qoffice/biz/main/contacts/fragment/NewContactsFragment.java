/*
 * Builds the contacts tab header. The header holds an organisation list, a placeholder for
 * personal mode and an entry leading to other organisations. The organisation rows are built
 * asynchronously by ContactsTabUtils.buildOrgView and replace the children of deptLayout on each
 * build. Many org, department, customer and group events trigger a rebuild. A logo event only
 * updates images on views already recorded in logoViewMap. The other-organisation entry is shown
 * only when a permission check or the orgRead config allows it.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFreqDepart;
import com.belrebex.core.eventbus.EventOnGetOrgLogos;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventUpdateCustomerInfo;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;
import com.belrebex.qoffice.biz.main.contacts.OtherOrgActivity;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewContactsFragment extends MBaseFragment implements AppBaseActivity.OnActivityResultListener,
        ScrollingViewChild {

    private LinearLayout contactsLayout;
    private LinearLayout deptLayout;
    private RelativeLayout emptyLayout;
    private View otherOrgLayout;
    /**
     * Org id to logo path. It is reloaded from AccountManager on each build and replaced by
     * EventOnGetOrgLogos.
     */
    private TreeMap<Long, String> logoMap;
    /**
     * Org id to logo view. It is handed to buildOrgView and read by the logo event handler, and is
     * created eagerly so that handler can run before any build.
     */
    private Map<Long, SimpleDraweeView> logoViewMap = new HashMap<>();
    /**
     * Header view returned by init; it also answers the scroll check.
     */
    private View rootView;

    public static NewContactsFragment newInstance() {
        Bundle args = new Bundle();
        NewContactsFragment fragment = new NewContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init must come first, because buildOrgView and showView use the layouts it assigns.
        rootView = init();
        buildOrgView();
        showView();
        return rootView;
    }

    private View init() {
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_contacts_header, null);
        deptLayout = (LinearLayout) mHeaderView.findViewById(R.id.dept_layout);
        emptyLayout = (RelativeLayout) mHeaderView.findViewById(R.id.empty_layout);
        contactsLayout = (LinearLayout) mHeaderView.findViewById(R.id.contacts_layout);
        otherOrgLayout = mHeaderView.findViewById(R.id.other_org_layout);
        otherOrgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherOrgActivity.start(getActivity());
            }
        });
        // Called after otherOrgLayout is assigned, because the check's callbacks set that view's
        // visibility.
        checkOtherOrgView();
        return mHeaderView;
    }

    private void checkOtherOrgView() {
        mCompositeSubscription.add(ContactClientWrapper.getInstance().getPermission(Long.valueOf(AccountUtils.getInstance().getUserId()))
                .compose(TransformUtils.<MutableBoolean>schedule())
                .map(new Function<MutableBoolean, Boolean>() {
                    @Override
                    public Boolean apply(MutableBoolean mb) throws Exception {
                        // The entry is shown if either source allows it. For example, a false
                        // permission with orgRead open still yields true.
                        return mb.get()||AccountManager.getInstance().configBtnIsOpen("orgRead");
                    }
                })
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        isShowOtherOrgView(aBoolean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed permission check hides the entry rather than leaving its state
                        // unknown.
                        isShowOtherOrgView(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void isShowOtherOrgView(boolean isVisible) {
        if (isVisible) {
            otherOrgLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the entry's space from the header layout.
            otherOrgLayout.setVisibility(View.GONE);
        }
    }

    private void showView() {
        // In personal mode the placeholder replaces the whole contacts section.
        if (OpenHelper.getInstance().isPersonal()) {
            emptyLayout.setVisibility(View.VISIBLE);
            contactsLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contactsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void buildOrgView() {
        // Reloaded on every build so each rebuild uses the latest logos.
        logoMap = AccountManager.getInstance().getLogoMap();
        List<com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO> contactsList = ServiceManager
                .getInstance().getContactManager()
                .getOrgStruct();

        mCompositeSubscription.add(ContactsTabUtils.buildOrgView(getActivity(), logoMap, logoViewMap ,contactsList, true)
                .compose(TransformUtils.<List<View>>schedule())
                .subscribeWith(new DisposableObserver<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        if (deptLayout != null) {
                            // Existing rows are removed first, so repeated rebuilds replace the
                            // list instead of appending duplicates.
                            deptLayout.removeAllViews();
                            for (View view : views) {
                                deptLayout.addView(view);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    public void onEventMainThread(EventOrgLoaded event) {
        // A failed load leaves the current header untouched.
        if (event.isSuccess) {
            showView();
            buildOrgView();
        }
    }

    public void onEventMainThread(EventOrgUpdated event) {
        showView();
        buildOrgView();
    }

    public void onEventMainThread(EventFreqDepart event) {
        buildOrgView();
    }

    /**
     * 群变化监听
     */
    public void onEventMainThread(EventConversationChange event) {
        // Only group creation and destruction rebuild the org list here; quit and type changes do
        // not.
        if (event.isCreateGroup || event.isDetroy) {
            buildOrgView();
        }
    }

    public void onEventMainThread(EventUpdateCustomerInfo event) {
        buildOrgView();
    }

    public void onEventMainThread(EventOrgChange event) {
        // Skips rebuilding before the header has been created.
        if (deptLayout == null) {
            return;
        }
        buildOrgView();

    }

    public void onEventMainThread(EventOnGetOrgLogos event) {
        // The new map is stored even when null; the null check then stops any view update.
        logoMap = event.logoMap;
        if (logoMap == null || logoViewMap == null) {
            return;
        }
        Iterator<Long> iterator = logoMap.keySet().iterator();
        while (iterator.hasNext()) {
            Long orgId = iterator.next();
            String path = logoMap.get(orgId);
            SimpleDraweeView logView = logoViewMap.get(orgId);
            // Orgs without a recorded view are skipped. A matching view is made visible and shown
            // the new logo path.
            if (logView != null) {
                logView.setVisibility(View.VISIBLE);
                logView.setImageURI(path);
            }
        }
    }


    @Override
    public boolean canChildScrollVertically(int direction) {
        // The whole header view is checked, not a single list, because the org rows sit inside it.
        return ScrollingViewDelegate.canScrollVertical(rootView, direction);
    }
}
