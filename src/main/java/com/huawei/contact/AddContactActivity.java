/*
 * Lets the user build a list of contacts from a search view, four contact-page views (enterprise,
 * phone, favourites, hard terminal) and a main fragment, then hands the result back through
 * EventBus. All of these views and the fragment receive the activity's single `mAddAttendeeModels`
 * list and report user actions through one `ContactPresenter`, whose callbacks land in the
 * `ContactViewListener` methods here. Each add or delete changes the list and then calls
 * `notifyAllDateChanged`, which redraws the grid, the fragment and any visible page, then
 * re-measures the layout. `initView` must run before `initData` and `setPresenter`, because they
 * use the views and the fragment it creates.
 */
package com.huawei.contact;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactPresenter;
import com.huawei.contact.util.ContactUtil;
import com.huawei.contact.view.AddContactGridViewLayout;
import com.huawei.contact.view.AddContactSearchView;
import com.huawei.contact.view.ContactPageView;
import com.huawei.contact.view.ContactViewListener;
import com.huawei.hwmchat.util.SoftInputUtil;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.presentation.view.component.SideBar;
import com.huawei.hwmfoundation.hook.annotation.ClickEvent;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.mapp.hcmobileframework.eventbus.SnoResponseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CloudlinkRouter("cloudlink://hwmeeting/AddContactActivity")
public class AddContactActivity extends BaseActivity implements ContactViewListener {
    private static final String TAG = AddContactActivity.class.getSimpleName();

    private AddContactSearchView mAddSearchContact;

    private ContactPageView mAddEnterpriseContact;

    private ContactPageView mAddPhoneContact;

    private ContactPageView mAddMyFavouriteContact;

    private ContactPageView mAddHardTerminalContact;

    private AddContactGridViewLayout mAddContactGridView;

    private ViewTreeObserver.OnGlobalLayoutListener mSoftKeyBoardListener;

    private RelativeLayout rootView;

    private View mFragmentContainer;

    private ContactMainFragment mContactMainFragment;

    /**
     * Sent back in the `SnoResponseEvent` when the user confirms; backing out of the activity
     * posts 0 instead.
     */
    private int requestId;

    private boolean isSchedule;

    /**
     * True only when scheduling and the corporate config allows SMS; it is computed once and then
     * pushed into the search view, every page and the fragment.
     */
    private boolean isScheduleAndSmsEnable;

    /**
     * Set by whether the key is present, whatever its value.
     */
    private boolean isConfAddContact;

    private ContactPresenter mAddContactPresenter;

    /**
     * Current selection, starting empty; in the shown code only this activity's callbacks add to
     * it or remove from it.
     */
    private List<ContactModel> mAddAttendeeModels = new ArrayList<>();

    private SideBar mSideBar;

    @Override
    public void initParamsFromIntent(Bundle bundle) {
        try {
            // `Integer.parseInt` throws `NumberFormatException` for a missing (null) or
            // non-numeric value. The catch then skips the three lines below, so for example
            // `requestId` "abc" leaves `isSchedule`, the SMS flag and `isConfAddContact` all
            // false.
            requestId = Integer.parseInt(bundle.getString("requestId"));
            // `Boolean.parseBoolean` is true only for "true" in any case; null or any other text
            // gives false.
            isSchedule = Boolean.parseBoolean(bundle.getString("isSchedule"));
            isScheduleAndSmsEnable = isSchedule && isEnableSms();
            isConfAddContact = bundle.containsKey("isConfAddContact");
        } catch (NumberFormatException e) {
            HCLog.e(TAG, "parseRequestId failed");
        }
    }

    private boolean isEnableSms() {
        // A null config counts as SMS disabled.
        CorpConfigParam cfg = NativeSDK.getLoginApi().getCorpConfigInfo();
        return cfg != null && cfg.getIsSMSEnable();
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_contact_add_layout;
    }

    @Override
    public void initView() {
        rootView = (RelativeLayout) findViewById(R.id.hwmconf_contact_add_container);
        mFragmentContainer = findViewById(R.id.hwmconf_contact_add_fragment_main);

        mAddSearchContact = (AddContactSearchView) findViewById(R.id.hwmconf_contact_add_search_layout);
        mAddSearchContact.setAddAttendeeModels(mAddAttendeeModels);
        mAddSearchContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mAddSearchContact.setSchedule(isSchedule);

        mAddContactGridView = (AddContactGridViewLayout) findViewById(R.id.hwmconf_contact_add_gridview);
        mAddContactGridView.setAddAttendeeModels(mAddAttendeeModels);

        mAddEnterpriseContact = (ContactPageView) findViewById(R.id.hwmconf_contact_add_enterprise_layout);
        mAddEnterpriseContact.setPageType(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE);
        mAddEnterpriseContact.setAddAttendee(true);
        mAddEnterpriseContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mAddEnterpriseContact.setAddAttendeeModels(mAddAttendeeModels);
        mAddPhoneContact = (ContactPageView) findViewById(R.id.hwmconf_contact_add_phone_layout);
        mAddPhoneContact.setPageType(ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT);
        mAddPhoneContact.setAddAttendee(true);
        mAddPhoneContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mAddPhoneContact.setAddAttendeeModels(mAddAttendeeModels);
        mAddMyFavouriteContact = (ContactPageView) findViewById(R.id.hwmconf_contact_add_favourite_layout);
        mAddMyFavouriteContact.setPageType(ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE);
        mAddMyFavouriteContact.setAddAttendee(true);
        mAddMyFavouriteContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mAddMyFavouriteContact.setAddAttendeeModels(mAddAttendeeModels);
        mAddHardTerminalContact = (ContactPageView) findViewById(R.id.hwmconf_contact_add_hard_terminal_layout);
        mAddHardTerminalContact.setPageType(ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL);
        mAddHardTerminalContact.setAddAttendee(true);
        mAddHardTerminalContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mAddHardTerminalContact.setAddAttendeeModels(mAddAttendeeModels);

        // One sidebar serves all four pages: each page receives it, and touching a letter scrolls
        // all four pages to that letter, hidden ones included.
        mSideBar = (SideBar) findViewById(R.id.hwmconf_sidebar);
        mAddMyFavouriteContact.setSideBar(mSideBar);
        mAddPhoneContact.setSideBar(mSideBar);
        mAddEnterpriseContact.setSideBar(mSideBar);
        mAddHardTerminalContact.setSideBar(mSideBar);
        mSideBar.setOnTouchingLetterChangedListener(s -> {
            mAddMyFavouriteContact.scrollToLetter(s);
            mAddPhoneContact.scrollToLetter(s);
            mAddEnterpriseContact.scrollToLetter(s);
            mAddHardTerminalContact.scrollToLetter(s);
        });
        // Created here so later setters can configure it, but it is only attached to the container
        // in `initData`.
        mContactMainFragment = new ContactMainFragment();
        mContactMainFragment.setConfAddContact(isConfAddContact);

    }

    @Override
    public void initNavigation() {
        addEmptyNavigationBar();
        setNavigationBackgroundColor(R.color.hwmconf_navigation_background);
    }

    @Override
    public void initData() {
        // Watches the root layout so the selection grid can be shifted while the soft keyboard
        // changes the visible frame.
        addSoftKeyBoardListener(rootView, mAddContactGridView);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.hwmconf_contact_add_fragment_main, mContactMainFragment);
        // These setters run after `add` but before `commit`, so the fragment is configured before
        // the transaction is executed.
        mContactMainFragment.setAddAttendee(true);
        mContactMainFragment.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        mContactMainFragment.setAddAttendeeModels(mAddAttendeeModels);
        transaction.commit();
        mFragmentContainer.clearFocus();
    }

    @Override
    public void setPresenter() {
        // One presenter instance is the listener for every view and for the fragment, so all their
        // events reach this activity through it.
        mAddContactPresenter = new ContactPresenter(this);
        mAddSearchContact.setListener(mAddContactPresenter);
        mAddEnterpriseContact.setListener(mAddContactPresenter);
        mAddPhoneContact.setListener(mAddContactPresenter);
        mAddMyFavouriteContact.setListener(mAddContactPresenter);
        mAddHardTerminalContact.setListener(mAddContactPresenter);
        mAddContactGridView.setListener(mAddContactPresenter);
        mContactMainFragment.setListener(mAddContactPresenter);
    }

    @Override
    public void onClickSearch(ContactPageType type, String searchTitle) {
        enterSearchView(type, searchTitle);
    }

    @Override
    public void onClickSearchBack() {
        leaveSearchView();
    }

    @Override
    public void onClickMyFavourite() {
        showMyFavouriteView();
    }

    @Override
    public void onClickPhoneContact() {
        showPhoneContactView();
    }

    @Override
    public void onClickEnterprise() {
        showEnterpriseView();
    }

    @Override
    public void onClickHardTerminal() {
        showHardTerminalView();
    }

    @Override
    public void onClickAddContactConfirm(List<ContactModel> addModels) {
        // The converted attendees are stored before the event is posted, so they are already in
        // place when the event goes out; posting and `finish` both run on the UI thread.
        AddAttendeeData.setAttendeeModels(ContactUtil.tranContactModelToAttendee(addModels));
        runOnUiThread(() -> {
            EventBus.getDefault().post(new SnoResponseEvent(requestId, ""));
            AddContactActivity.this.finish();
        });
    }

    @Override
    public void onClickAddAttendee(ContactModel model) {
        // Appends without a contains check, unlike `onAddAllAttendees`.
        mAddAttendeeModels.add(model);
        mContactMainFragment.setAddAttendeeModels(mAddAttendeeModels);
        notifyAllDateChanged();
    }

    @Override
    public void onDeleteAddAttendee(ContactModel model) {
        // `List.remove(Object)` drops only the first element equal to the model; a model not in
        // the list leaves the list unchanged.
        mAddAttendeeModels.remove(model);
        mContactMainFragment.setAddAttendeeModels(mAddAttendeeModels);
        notifyAllDateChanged();
    }

    @Override
    public void onDeleteAllAttendees(List<ContactModel> models) {
        // A null or empty list returns early, without notifying the views.
        if (models == null || models.isEmpty()) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            ContactModel model = models.get(i);
            if (mAddAttendeeModels.contains(model)) {
                mAddAttendeeModels.remove(model);
            }
        }
        mContactMainFragment.setAddAttendeeModels(mAddAttendeeModels);
        notifyAllDateChanged();
    }

    @Override
    public void onAddAllAttendees(List<ContactModel> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            ContactModel model = models.get(i);
            // Skips models already selected. For example, with selection [A, B] and models [B, C],
            // the result is [A, B, C].
            if (!mAddAttendeeModels.contains(model)) {
                mAddAttendeeModels.add(model);
            }
        }
        mContactMainFragment.setAddAttendeeModels(mAddAttendeeModels);
        notifyAllDateChanged();
    }

    @Override
    public void onOpenContactDetail(ContactModel model) {
        ContactUtil.openContactDetail(this, model);
    }

    /**
     * Greys the navigation bar, slides the search view in from the right, then puts focus and the
     * soft keyboard on its search field.
     */
    private void enterSearchView(final ContactPageType type, final String title) {
        runOnUiThread(() -> {
            setNavigationBackgroundColor(R.color.hwmconf_title_grey);
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddSearchContact.startAnimation(am);
            mAddSearchContact.setPageTypeAndTitle(type, title);
            ContactUtil.setViewVisibility(mAddSearchContact, View.VISIBLE);
            SoftInputUtil.showSoftBoard(getWindow(), mAddSearchContact.getmContactSearchEdit());
        });
    }

    /**
     * Restores the normal bar color and clears the search text before hiding the view and the
     * keyboard.
     */
    private void leaveSearchView() {
        runOnUiThread(() -> {
            setNavigationBackgroundColor(R.color.hwmconf_navigation_background);
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_exit_right);
            mAddSearchContact.startAnimation(am);
            mAddSearchContact.clearSearch();
            ContactUtil.setViewVisibility(mAddSearchContact, View.GONE);
            hideSoftInput();
        });
    }

    /**
     * Each show method makes its page visible and then reloads it with `refreshData`. Hidden pages
     * are skipped by `notifyAllDateChanged`, so this reload is how they catch up.
     */
    private void showMyFavouriteView() {
        runOnUiThread(() -> {
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddMyFavouriteContact.startAnimation(am);
            ContactUtil.setViewVisibility(mAddMyFavouriteContact, View.VISIBLE);
            mAddMyFavouriteContact.refreshData();
        });
    }

    private void showPhoneContactView() {
        runOnUiThread(() -> {
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddPhoneContact.startAnimation(am);
            ContactUtil.setViewVisibility(mAddPhoneContact, View.VISIBLE);
            // The phone page gets the SMS flag again each time it is shown, on top of the value
            // set in `initView`.
            mAddPhoneContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
            mAddPhoneContact.refreshData();
        });
    }

    private void showEnterpriseView() {
        runOnUiThread(() -> {
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddEnterpriseContact.startAnimation(am);
            ContactUtil.setViewVisibility(mAddEnterpriseContact, View.VISIBLE);
            mAddEnterpriseContact.refreshData();
        });
    }

    private void showHardTerminalView() {
        runOnUiThread(() -> {
            Animation am = AnimationUtils.loadAnimation(AddContactActivity.this, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddHardTerminalContact.startAnimation(am);
            ContactUtil.setViewVisibility(mAddHardTerminalContact, View.VISIBLE);
            mAddHardTerminalContact.refreshData();
        });
    }

    @ClickEvent
    @Override
    public void onItemClicked() {
        notifyAllDateChanged();
    }

    /**
     * The grid and the fragment are always updated, but the five overlay views only when visible.
     * `measureLayout` runs last so margins follow the grid's new height.
     */
    public void notifyAllDateChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAddContactGridView.updateAttendeeList();
                if (mAddSearchContact.getVisibility() == View.VISIBLE) {
                    mAddSearchContact.notifyData();
                }
                if (mAddMyFavouriteContact.getVisibility() == View.VISIBLE) {
                    mAddMyFavouriteContact.notifyData();
                }
                if (mAddPhoneContact.getVisibility() == View.VISIBLE) {
                    mAddPhoneContact.notifyData();
                }
                if (mAddHardTerminalContact.getVisibility() == View.VISIBLE) {
                    mAddHardTerminalContact.notifyData();
                }
                if (mAddEnterpriseContact.getVisibility() == View.VISIBLE) {
                    mAddEnterpriseContact.notifyData();
                }
                mContactMainFragment.notifyData();
                measureLayout();
            }
        });
    }

    /**
     * 在附加参会人时调整layout compute有可能不准
     * 所以尝试手动测量一次，并且做最小行数判断
     */
    private void measureLayout() {
        // Measuring with MeasureSpec.UNSPECIFIED gives the grid's natural height whatever
        // its current layout, so the check below sees the height it needs, not the height it was
        // last given.
        mAddContactGridView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Pixel height the grid wants with no constraint.
        int height = mAddContactGridView.getMeasuredHeight();
        // Above 200dp the method returns and keeps the margins it set last time.
        if (height > DensityUtil.dp2px(200)) {
            return;
        }

        // The margin is the grid height minus 20dp. For example, a grid measuring 120dp gives a
        // 100dp bottom margin, and a grid measuring 0 gives -20dp.
        height -= DensityUtil.dp2px(20);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFragmentContainer.getLayoutParams();
        params.bottomMargin = height;
        mFragmentContainer.setLayoutParams(params);

        // Every overlay gets the same margin as the fragment container, so each ends at the same
        // height above the grid.
        mAddSearchContact.setMarginBottom(height);
        mAddMyFavouriteContact.setMarginBottom(height);
        mAddPhoneContact.setMarginBottom(height);
        mAddHardTerminalContact.setMarginBottom(height);
        mAddEnterpriseContact.setMarginBottom(height);
    }

    /**
     * 移除软键盘监听
     *
     * @param rootView 注册监听时使用的根视图
     */
    public void removeSoftKeyBoardListener(@NonNull View rootView) {
        // Removes the listener stored by `addSoftKeyBoardListener`; if none was ever added,
        // nothing happens.
        if (mSoftKeyBoardListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mSoftKeyBoardListener);
        }
    }

    /**
     * 监测软键盘
     *
     * @param root 当前activity的根视图
     * @param v 软键盘弹出时需要上移的视图
     */
    public void addSoftKeyBoardListener(View root, View v) {
        // Kept in a field so `destroy` can unregister the same instance.
        mSoftKeyBoardListener = new SoftKeyBoardListener(root, v);
        root.getViewTreeObserver().addOnGlobalLayoutListener(mSoftKeyBoardListener);
    }

    /**
     * Infers the soft keyboard's state by comparing the bottom of the window's visible frame
     * across global layout passes. A smaller bottom means the keyboard appeared; a larger one
     * means it went away.
     */
    private class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View root;
        private View view;
        int lastHeight = 0;
        /**
         * -1 marks that no baseline has been recorded yet.
         */
        int lastBottom = -1;

        SoftKeyBoardListener(View root, View v) {
            this.root = root;
            this.view = v;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            // The first pass only records the baseline, because there is nothing to compare
            // against.
            if (lastBottom == -1) {
                /*第一次时，赋值**/
                lastBottom = r.bottom;
                return;
            }
            if (r.bottom < lastBottom) {
                /*bottom < lastBottom，键盘弹出**/
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Overlap between the view's bottom edge and the visible frame. For example, with
                // the view ending at y=1800 and the frame at 1100, the content scrolls by 700px
                // and the grid is hidden.
                int bottom = location[1] + view.getHeight();
                int change = bottom - r.bottom;
                view.scrollTo(0, change);
                lastHeight = change;
                mAddContactGridView.getAddContactGridView().setVisibility(View.GONE);
            } else if (r.bottom > lastBottom) {
                /*键盘收起**/
                int change = 0;
                view.scrollTo(0, change);
                // The grid comes back only when something is selected, so an empty selection keeps
                // it hidden after the keyboard closes.
                if (!mAddAttendeeModels.isEmpty()) {
                    mAddContactGridView.getAddContactGridView().setVisibility(View.VISIBLE);
                }
            }

            // Each changed bottom becomes the new baseline, so the next comparison is against the
            // latest frame; an unchanged bottom does nothing.
            if (r.bottom != lastBottom) {
                lastBottom = r.bottom;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers a destroy that happens before `initView` assigned the root view.
        if (rootView != null) {
            removeSoftKeyBoardListener(rootView);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity acts only when the enterprise page's `onBackPressed` returns true. Then it
        // closes at most one view per press, in the order search, favourites, phone, hard
        // terminal, enterprise.
        if (mAddEnterpriseContact.onBackPressed()) {
            if (mAddSearchContact.getVisibility() == View.VISIBLE) {
                mAddSearchContact.doCloseAllView();
                leaveSearchView();
            } else if (mAddMyFavouriteContact.getVisibility() == View.VISIBLE) {
                mAddMyFavouriteContact.doCloseView();
            } else if (mAddPhoneContact.getVisibility() == View.VISIBLE) {
                mAddPhoneContact.doCloseView();
            } else if (mAddHardTerminalContact.getVisibility() == View.VISIBLE) {
                mAddHardTerminalContact.doCloseView();
            } else if (mAddEnterpriseContact.getVisibility() == View.VISIBLE) {
                mAddEnterpriseContact.doCloseView();
            } else {
                // With no overlay open, it posts request id 0 rather than `requestId` and then
                // closes the activity.
                EventBus.getDefault().post(new SnoResponseEvent(0, ""));
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `RESULT_OK` from any request code refreshes the favourites and phone pages; other
        // results are ignored.
        if (resultCode == RESULT_OK) {
            // 更新自己的收藏和电话薄的自己
            mAddMyFavouriteContact.refreshData();
            mAddPhoneContact.refreshData();
        }
    }

    @Override
    public void onScroll() {
        // The null check covers a scroll that arrives before `initView`. The grid is contracted
        // first so `measureLayout` sees its smaller height.
        if (mAddContactGridView != null) {
            mAddContactGridView.contractGridView(true);
            measureLayout();
        }
    }
}
