/*
 * Lists the current org's announcements. onCreate sets up the title bar, the list and its adapter,
 * then loads. Tapping an item opens its action in a web view, a long press asks for confirmation
 * and deletes the item, and the title button opens WriteAnnounceActivity for a result. The list
 * reloads after a delete and after the write screen returns RESULT_OK; each load replaces mData
 * and shows or hides the empty view.
 */
package com.belrebex.qoffice.biz.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.announcement.adapter.SignAdapter;
import com.belrebex.qoffice.biz.announcement.adapter.SignItemDecoration;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表: 打开公告, 长按删除, 写公告
 */
public class AnnouncementActivity extends AppBaseActivity<Presenter> {

    /**
     * Request code checked in onActivityResult, so that a new announcement triggers a reload.
     */
    private static final int REQUEST_WRITE = 1001;

    /**
     * Backing list shared with SignAdapter. load clears and refills this same instance, so the
     * adapter sees the new items once notifyDataSetChanged is called.
     */
    private final List<OrgAnnouEntity> mData = new ArrayList<>();
    private SignAdapter mAdapter;
    /**
     * Read once in onCreate. Load and delete use this value for the whole life of the screen, even
     * if the current org changes meanwhile.
     */
    private long orgId;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AnnouncementActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        orgId = AccountManager.getInstance().getCurrentOrgId();
        ((TextView) findViewById(R.id.title)).setText(R.string.announcement_title);
        TextView writeTv = findViewById(R.id.title_btn);
        writeTv.setText(R.string.announcement_write);
        // Started for a result, so the list can refresh when the write screen finishes with
        // RESULT_OK.
        writeTv.setOnClickListener(v -> WriteAnnounceActivity.startActivity(this, REQUEST_WRITE));

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SignItemDecoration());
        mAdapter = new SignAdapter(this, mData, v -> {
            // Each row carries its entity in the view tag. A missing tag or an empty action makes
            // the tap do nothing.
            OrgAnnouEntity item = (OrgAnnouEntity) v.getTag();
            if (item != null && !TextUtils.isEmpty(item.getAction())) {
                CommonWebViewActivity.startActivity(this, item.getAction(), item.getTitle());
            }
        }, v -> {
            OrgAnnouEntity item = (OrgAnnouEntity) v.getTag();
            if (item != null) {
                // The delete runs only from the dialog's confirm callback, with the item captured
                // from this long press.
                ShowDialogUtil.showDialog(this, getString(R.string.announcement_delete_confirm), () -> delete(item));
            }
            // Returning true consumes the long press even when no item was found, so no ordinary
            // click follows it.
            return true;
        });
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        mCompositeSubscription.add(ServiceManager.getInstance().getAnnouncementManager().getAnnounceData(orgId)
                .subscribe(list -> {
                    // The old rows are cleared before the new ones are added. A null result counts
                    // as no announcements.
                    mData.clear();
                    if (list != null) {
                        mData.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view shows only when the load returned nothing. Otherwise it is
                    // removed from layout.
                    findViewById(R.id.sev_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }

    private void delete(OrgAnnouEntity item) {
        // On success the whole list is fetched again rather than removing the row locally, so the
        // screen matches what the server returns.
        mCompositeSubscription.add(ServiceManager.getInstance().getAnnouncementManager().deleteAnnounce(orgId, item.getAnnouId())
                .compose(TransformUtils.schedule())
                .subscribe(o -> load(), ErrorCodeUtil.getErrorConsumer(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled write, or any other request code, leaves the list as it is.
        if (requestCode == REQUEST_WRITE && resultCode == RESULT_OK) {
            load();
        }
    }
}
