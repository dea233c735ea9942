/*
 * Lists an organization's members for bulk activation and lets an administrator send one
 * activation SMS to all of them. The presenter delivers pages through showUserVos, which appends
 * them to mList, the list InviteAllAdapter also reads. A page of 50 or more arms a load-more
 * footer whose scroll listener requests the next page. The send-all button leads through a
 * confirmation dialog to sendMsmAll, and a successful send is stamped per organization in shared
 * preferences so init keeps the button disabled for the rest of that day.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.adapter.InviteAllAdapter;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.presenter.InviteAllPresenter;
import com.belrebex.qoffice.biz.contacts.presenter.InviteAllView;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.List;

public class InviteAllActivity extends SwipeBackActivity<InviteAllPresenter> implements InviteAllView {

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.action_all)
    View mActiveAll;

    @BindView(R.id.action_all_desc)
    View mActiveAllDesc;

    @BindView(R.id.no_record_emptyview)
    View mEmptyView;

    /**
     * Paging gate: it is set only after a full page arrives and cleared as soon as the scroll
     * listener asks for more, so one idle scroll at the bottom issues at most one request.
     */
    private boolean canLoad = false;

    private InviteAllAdapter mAdapter;

    private long orgId;

    /**
     * Holds every page received. The adapter is built over this same list, so it must be changed
     * in place, never replaced.
     */
    private List<UserVo> mList = new ArrayList<>();
    View mListViewFooter;

    /**
     * Opens the screen for the organization the account currently has selected.
     */
    public static void startActivity(Context context) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        startActivity(context, orgId);
    }

    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, InviteAllActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);

    }

    @Override
    public InviteAllPresenter createPresenter() {
        return new InviteAllPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_invite_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which counts as no organization and closes the screen before
        // any views or requests are set up.
        orgId = getIntent().getLongExtra("orgId", 0);
        if (orgId == 0) {
            finish();
            return;
        }
        initBack();
        init();
    }

    @OnClick(R.id.action_all)
    void activeAll() {
        CommonDialog dialog = new CommonDialog(this);
        // sendMsmAll runs only if the user confirms the dialog.
        dialog.setConfirmListener(this::sendMsmAll);
        dialog.setConfirmText(getString(R.string.send));
        dialog.setTitle(getString(R.string.contacts_admin_activate_msm), getString(R.string.contacts_admin_activate_msm_desc));
        dialog.show();
    }

    private void sendMsmAll() {
        showProgressDialog();
        // The button is disabled before the request so repeated taps cannot send twice; only the
        // error path turns it back on.
        mActiveAll.setEnabled(false);
        mCompositeSubscription.add(ContactClientWrapper.getInstance().sendActiveSmsByOrgId(orgId)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        ToastUtil.show(InviteAllActivity.this, R.string.active_all_success);
                        // The key includes orgId, so the once-a-day lockout checked in init
                        // applies per organization.
                        SharePrefsManager.getInstance().putLong("invite_all_" + orgId, System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // Shows the failure as a message and re-enables the button so the user can
                        // retry.
                        ToastUtil.show(InviteAllActivity.this, ErrorMessageFactory.create(InviteAllActivity.this, (Exception) e));
                        mActiveAll.setEnabled(true);
                    }
                }));
    }

    private void init() {
        // If the last successful send for this organization was stored on the current day, the
        // button starts disabled.
        if (CommonUtils.isSameDay(SharePrefsManager.getInstance().getLong("invite_all_" + orgId))) {
            mActiveAll.setEnabled(false);
        }
        mListView.setEmptyView(mEmptyView);
        mAdapter = new InviteAllAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mAdapter.setOrgId(orgId);
        // Passes true for the first load; the scroll listener later passes false for each
        // following page.
        getPresenter().loadData(orgId, true);
    }

    @Override
    public void showUserVos(List<UserVo> list) {
        // A null or empty page adds nothing, but it still updates the button visibility and footer
        // state below.
        if (!CollectionsUtil.isEmpty(list)) {
            mList.addAll(list);
        }
        // Visibility follows the accumulated list, not the latest page, so an empty later page
        // keeps the button shown.
        if (mList.size() > 0) {
            mActiveAll.setVisibility(View.VISIBLE);
            mActiveAllDesc.setVisibility(View.VISIBLE);
        } else {
            mActiveAll.setVisibility(View.GONE);
            mActiveAllDesc.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // Pages hold up to 50 users, so a shorter or null page means the end was reached: the
        // footer is removed and canLoad stays false. For example, pages of 50, 50 and 12 trigger
        // two further loads and then stop.
        if ((list == null ? 0 : list.size()) < 50) {
            removeFooter();
            return;
        }
        canLoad = true;
        // The footer and scroll listener are created once and reused for every later full page.
        if (mListViewFooter == null) {
            mListViewFooter = LayoutInflater.from(this).inflate(R.layout.listview_load_more, null, false);
            mListView.addFooterView(mListViewFooter);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only when the last row is visible and the list holds more than 19
                    // rows. The footer counts as a row, so short lists never page from scrolling.
                    if ((view.getLastVisiblePosition() == view.getCount() - 1) && view.getCount() > 19) {
                        if (scrollState == SCROLL_STATE_IDLE && canLoad) {
                            // Cleared before loading so further idle events wait until showUserVos
                            // re-arms it for the next full page.
                            canLoad = false;
                            if (mList.size() > 0) {
                                getPresenter().loadData(orgId, false);
                            }
                            mListViewFooter.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    /**
     * Does nothing when no footer has been added yet, as happens when the first page has fewer
     * than 50 users.
     */
    private void removeFooter() {
        if (mListViewFooter != null) {
            mListView.removeFooterView(mListViewFooter);
        }
    }

}
