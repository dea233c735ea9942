/*
 * Hosts one routed contact page: the router's contactType parameter picks the page type, a
 * ContactPageView shows that list, and the side letter bar scrolls it. The page registers with
 * EventBus after its first data refresh and unregisters in destroy. Favourite-contact changes
 * reload the list only on the favourites and phone-contact pages. Back presses go to the view
 * first.
 */
package com.huawei.contact;

import android.os.Bundle;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.view.ContactPageView;
import com.huawei.hwmbiz.contact.eventbus.MyFavouriteContactChange;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.SideBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CloudlinkRouter("cloudlink://hwmeeting/ContactPageActivity")
public class ContactPageActivity extends BaseActivity {

    private ContactPageView contactPageView;
    /**
     * Used when the intent carries no bundle, so a bare route opens the favourites page.
     */
    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE;

    private SideBar mSideBar;

    @Override
    public void initParamsFromIntent(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String contactType = bundle.getString("contactType");
        pageType = ContactPageType.valueOfDesc(contactType);
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_contact_page_layout;
    }

    @Override
    public void initView() {
        mSideBar = (SideBar) findViewById(R.id.hwmconf_sidebar);
        contactPageView = findViewById(R.id.hwmconf_activity_contact_page_view_layout);
        contactPageView.setPageType(pageType);
        // The view ends the page through this callback instead of holding a reference to the
        // activity.
        contactPageView.setmCloseCallback(() -> finish());
        contactPageView.setSideBar(mSideBar);
        // Touching a letter on the side bar scrolls the list to that section.
        mSideBar.setOnTouchingLetterChangedListener(sectionLetter -> contactPageView.scrollToLetter(sectionLetter));
    }

    @Override
    public void initNavigation() {
        addEmptyNavigationBar();
        setNavigationBackgroundColor(R.color.hwmconf_navigation_background);
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void initData() {
        if (null != contactPageView) {
            contactPageView.refreshData();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread because it refreshes the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyFavouriteContactChange(MyFavouriteContactChange change) {
        if (null != contactPageView && (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE ||
                pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT)) {
            contactPageView.refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the view returns true; on false the view has handled the
        // press itself and the page stays open.
        if (contactPageView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
