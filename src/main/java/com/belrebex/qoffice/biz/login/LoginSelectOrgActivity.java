/*
 * Lets the user pick which organization to enter after login, then records the choice and opens
 * the main screen. The list comes from the "orgList" extra when it is non-empty; otherwise it is
 * requested by the current user id, and an empty result or a failed request leaves the screen at
 * once. Tapping a row sets AccountManager's current organization id. Every exit (row tap, back
 * image or system back) runs onBackPressed, which sends the current organization id to the login
 * and organization managers, starts MainActivity and finishes.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.adapter.LoginSelectOrgAdapter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class LoginSelectOrgActivity extends AppBaseActivity {

    @BindView(com.belrebex.uban.R.id.select_title)
    TitleTopBar selectTitle;
    @BindView(R.id.select_list)
    ListView selectList;

    private LoginSelectOrgAdapter mAdapter;
    /**
     * Shared with the adapter and only changed in place, so additions appear after
     * notifyDataSetChanged.
     */
    List<OrganizationVo> mOrgList = new ArrayList<>();

    /**
     * Without the extra, onCreate falls back to fetching the organization list itself.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginSelectOrgActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, ArrayList<OrganizationVo> organizationVos) {
        Intent intent = new Intent(activity, LoginSelectOrgActivity.class);
        intent.putExtra("orgList", organizationVos);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectTitle.setTitle(R.string.select_company);
        // A missing extra yields null, which CollectionsUtil.isNotEmpty rejects, so the fetch
        // branch runs.
        ArrayList<OrganizationVo> organizationVos = (ArrayList<OrganizationVo>) getIntent().getSerializableExtra("orgList");
        if (CollectionsUtil.isNotEmpty(organizationVos)) {
            mOrgList.addAll(organizationVos);
        } else {
            String uid = AccountManager.getInstance().getUserId();
            mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().getOrgMapByUid(Long.valueOf(uid))
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<List<OrganizationVo>>() {
                        @Override
                        public void onNext(List<OrganizationVo> organizationVos) {
                            if (organizationVos.size() > 0) {
                                mOrgList.addAll(organizationVos);
                                // mAdapter is assigned further down in onCreate, so this call
                                // relies on the result arriving after onCreate has finished.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result still exits through onBackPressed, which saves
                                // whatever current organization id AccountManager already holds.
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBackPressed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
        mAdapter = new LoginSelectOrgAdapter(this, mOrgList);
        selectList.setAdapter(mAdapter);
        selectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside the list leaves the current organization unchanged, but the
                // screen is still left below.
                if (position >= 0 && position < mOrgList.size()) {
                    OrganizationVo organizationVo = mOrgList.get(position);
                    AccountManager.getInstance().setCurrentOrgId(organizationVo.id);
                }
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.back_img)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the screen closes through finish after MainActivity
        // is started. Both saves send AccountManager's current organization id as it is at this
        // moment.
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().firstSelectOrg(AccountManager.getInstance().getCurrentOrgId()).subscribe());
        mCompositeSubscription.add(ServiceManager.getInstance()
                .getBaasOrgManager()
                .saveLoginOrg(AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountManager.getInstance().getUserId())).subscribe());
        MainActivity.startActivity(this, true);
        finish();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_select_org;
    }
}
