/*
 * Shows the users returned by getUnActiveUser for one organisation, with a letter index for
 * jumping through the list. It also offers one action that asks the server to send activation SMS
 * to all of them. onCreate reads the org id from the Intent, binds views and calls init, which
 * wires the adapter and letter view to the shared mList and mLetterIndex and then loads data
 * through refreshData. The send-all button starts disabled when its last success for this org,
 * kept in shared preferences, falls on the same day per CommonUtils.isSameDay.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserLetterIndex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.adapter.InviteAdapter;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends SwipeBackActivity {

    @BindView(R.id.no_record_emptyview)
    View mEmptyView;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.action_all)
    View mActiveAll;
    @BindView(R.id.action_all_desc)
    View mActiveAllDesc;

    /**
     * Shared by the adapter and the letter index. It is only changed on the main thread, right
     * before the adapter is notified.
     */
    private List<UserVo> mList = new ArrayList<UserVo>();
    private InviteAdapter mAdapter;
    private UserLetterIndex mLetterIndex;
    private Disposable mSubscription;
    /**
     * Zero means no org was passed, and onCreate closes the activity in that case.
     */
    private long orgId;

    /**
     * Uses the signed-in account's current org.
     */
    public static void startActivity(Context context) {
        startActivity(context, AccountManager.getInstance().getCurrentOrgId());
    }

    public static void startActivity(Context context, long orgId) {
        Intent t = new Intent(context, InviteActivity.class);
        t.putExtra("orgId", orgId);
        context.startActivity(t);
    }

    /**
     * pids are stored under deptIds and handed unchanged to getUnActiveUser by refreshData. The
     * other two overloads leave that extra null.
     */
    public static void startActivity(Context context, long orgId, long[] pids) {
        Intent t = new Intent(context, InviteActivity.class);
        t.putExtra("orgId", orgId);
        t.putExtra("deptIds", pids);
        context.startActivity(t);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgId = getIntent().getLongExtra("orgId", 0L);
        // A missing extra reads as 0, so the activity closes before any layout, binding or data
        // load.
        if (orgId == 0) {
            finish();
            return;
        }
        // The layout comes from the com.belrebex.uban resources while the bound ids come from
        // com.belrebex.hwm, so both must resolve to the same views.
        setContentView(com.belrebex.uban.R.layout.activity_invite);
        ButterKnife.bind(this);
        initBack();
        init();
    }

    @Override
    protected void onDestroy() {
        // Hands the send-all subscription to RxUtils.unsubscribe before teardown. It is still null
        // if the action was never used.
        RxUtils.unsubscribe(mSubscription);
        super.onDestroy();
    }

    @OnClick(R.id.action_all)
    void activeAll() {
        // The request goes out only from the dialog's confirm callback, not on the click itself.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                sendMsmAll();
            }
        });
        dialog.setConfirmText(getString(R.string.send));
        dialog.setTitle(getString(R.string.contacts_admin_activate_msm), getString(R.string.contacts_admin_activate_msm_desc));
        dialog.show();
    }

    private void sendMsmAll() {
        showProgressDialog();
        // The button is disabled at once so a second tap cannot start another request. It is
        // re-enabled only on error, so after success it stays off for the rest of this screen's
        // life.
        mActiveAll.setEnabled(false);

        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // they touch the dialog, toast and button.
        mSubscription = ContactClientWrapper.getInstance().sendActiveSmsByOrgId(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        ToastUtil.show(InviteActivity.this, R.string.active_all_success);
                        // The key is per org, for example invite_all_42 for org 42. init reads the
                        // same key to decide whether the button starts disabled.
                        SharePrefsManager.getInstance().putLong("invite_all_" + orgId, System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ToastUtil.show(InviteActivity.this, ErrorMessageFactory.create(InviteActivity.this, (Exception) e));
                        mActiveAll.setEnabled(true);
                    }
                });
    }


    private void init() {
        // Compares the stored time of this org's last send-all success with today.
        boolean sameDay = CommonUtils.isSameDay(SharePrefsManager.getInstance().getLong("invite_all_" + orgId));
        if (sameDay) {
            mActiveAll.setEnabled(false);
        }
        mListView.setEmptyView(mEmptyView);
        // The index and the adapter share mList, so both see the rows that refreshData adds later.
        mLetterIndex = new UserLetterIndex(mList);
        mAdapter = new InviteAdapter(this, mList, mLetterIndex);
        mListView.setAdapter(mAdapter);

        mLetterView.setLetterIndex(mLetterIndex);
        mLetterView.setOnscrollListener(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                if (mAdapter != null) {
                    // Maps the touched letter to a section, then the section to its first row. A
                    // negative result at either step means there is no matching entry, and the
                    // list does not move.
                    int sectionPos = mLetterIndex.getSectionForItem(s);
                    if (sectionPos >= 0) {
                        int pos = mLetterIndex.getPositionForSection(sectionPos);
                        if (pos >= 0) {
                            // ListView positions count header views, so the header count is added
                            // to the adapter row.
                            mListView.setSelection(pos + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });
        // The adapter gets orgId before the first data load starts.
        mAdapter.setOrgId(orgId);
        refreshData();
    }

    private void refreshData() {
        showProgressDialog();
        // This is null when the activity was started without department ids.
        long[] pids = getIntent().getLongArrayExtra("deptIds");
        ServiceManager.getInstance().getContactManager().getUnActiveUser(orgId, pids,
                new DefaultCallback<List<UserVo>>(this) {
                    @Override
                    public void onDataSuccess(final List<UserVo> data) {
                        // The letter index is rebuilt off the main thread. mList itself is
                        // replaced only inside postMain, so the adapter never sees it change off
                        // the UI thread.
                        AsyncTask.start(new Runnable() {
                            @Override
                            public void run() {
                                mLetterIndex.updateIndexer(data);
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                        mList.clear();
                                        // A null or empty result leaves mList empty. That hides
                                        // the send-all button and its description, and lets the
                                        // list show mEmptyView.
                                        if (data != null && data.size() > 0) {
                                            mList.addAll(data);
                                        }
                                        if (mList.size() > 0) {
                                            mActiveAll.setVisibility(View.VISIBLE);
                                            mActiveAllDesc.setVisibility(View.VISIBLE);
                                        } else {
                                            mActiveAll.setVisibility(View.GONE);
                                            mActiveAllDesc.setVisibility(View.GONE);
                                        }
                                        // Redraws the letter view so it reflects the rebuilt
                                        // index.
                                        mLetterView.invalidate();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                });
    }
}
