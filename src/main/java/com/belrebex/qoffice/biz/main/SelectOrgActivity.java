/*
 * Lists the user's organizations whose industryType is 0 and lets the user pick one. The screen is
 * started for a result with request code CHANGE_ORG unless another code is given. Picking a
 * different org switches the account's current org, asks the customize manager for customizations,
 * stores the id as the latest org of its type, posts a sticky EventOrgChange and returns
 * RESULT_OK. Picking the current org, or pressing back, just finishes. A successful EventOrgLoaded
 * reloads the list while the screen is open.
 */
package com.belrebex.qoffice.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.SelectOrgAdapter;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectOrgActivity extends MBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code used by the one-argument startActivity.
     */
    public static final int CHANGE_ORG = 1002;

    @BindView(R.id.select_list)
    ListView selectList;

    private SelectOrgAdapter adapter;
    /**
     * Org id highlighted when the screen opens, taken from getCurrentOrgIdForEDU. Clicking a row
     * with a different id triggers the switch.
     */
    private long currentOrgId;

    List<OrganizationVo> mOrgList = new ArrayList<>();

    public static void startActivity(Activity a) {
        Intent intent = new Intent(a, SelectOrgActivity.class);
        a.startActivityForResult(intent, CHANGE_ORG);
    }

    public static void startActivity(Activity a, int requestCode) {
        Intent intent = new Intent(a, SelectOrgActivity.class);
        a.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push animation theme is applied before super.onCreate and setContentView.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_select_org);
        ButterKnife.bind(this);
        List<OrganizationVo> vos = AccountManager.getInstance().mergeOrg();
        if (CollectionsUtil.isNotEmpty(vos)) {
            for (OrganizationVo vo : vos) {
                // Only orgs with industryType 0 are shown. For example, a merged list with types
                // 0, 1, 0 gives two rows.
                if (vo.industryType == 0) {
                    mOrgList.add(vo);
                }
            }

        }

        adapter = new SelectOrgAdapter(this, mOrgList);
        currentOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        adapter.setSelect(currentOrgId);
        selectList.setAdapter(adapter);
        selectList.setOnItemClickListener(this);
    }

    @Override
    @OnClick({R.id.back, R.id.title})
    public void onClick(View v) {
        // The title is bound to this handler too but has no case here, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside mOrgList are ignored, leaving the screen open.
        if (position < 0 || position >= mOrgList.size()) {
            return;
        }

        OrganizationVo vo = mOrgList.get(position);
        long newId = vo.id;
        if (currentOrgId != newId) {
            String oldAvatar = AccountManager.getInstance().getCurrentOrgAvatar(currentOrgId);
            String newAvatar = AccountManager.getInstance().getCurrentOrgAvatar(newId);
            // The conversation-change event is posted when either org has a non-empty avatar, for
            // example an old org without one and a new org with one. When both are empty it is
            // skipped.
            if (!TextUtils.isEmpty(oldAvatar) || !TextUtils.isEmpty(newAvatar)) {
                EventBus.getDefault().post(new EventConversationChange(""));
            }
            AccountManager.getInstance().setCurrentOrgId(newId);
            ServiceManager.getInstance().getCustomizeManager().getCustomizesFromNet(-1, true);

            // The new id is remembered under a key for its industry type (0 or 1). Any other type
            // stores nothing.
            if (vo.industryType == 0) {
                SharePrefsManager.getInstance().putLong("latest_normal_org_id", newId);
            } else if (vo.industryType == 1) {
                SharePrefsManager.getInstance().putLong("latest_edu_org_id", newId);
            }

            // Posted sticky, so subscribers that register later still receive the latest org
            // change.
            EventBus.getDefault().postSticky(new EventOrgChange());
            setResult(RESULT_OK);
        }
        // The screen finishes in every case, but RESULT_OK is set only when the org actually
        // changed.
        finish();
    }

    /**
     * EventBus delivers EventOrgLoaded here on the main thread while this activity is registered.
     * A failed load leaves the list unchanged.
     */
    public void onEventMainThread(EventOrgLoaded event) {
        if (!event.isSuccess) {
            return;
        }

        // adapter is null until onCreate has built it, so an event arriving earlier is dropped.
        if (adapter != null) {
            // The list is cleared and refilled in place with every merged org, and the adapter is
            // then told to redraw.
            mOrgList.clear();
            List<OrganizationVo> vos = AccountManager.getInstance().mergeOrg();
            if (vos != null) {
                mOrgList.addAll(vos);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
