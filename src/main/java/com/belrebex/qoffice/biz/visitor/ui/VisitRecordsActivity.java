/*
 * A tabbed screen of visit records whose tabs depend on the user's role in the current
 * organization. onCreate binds the views, then initView fetches the role list. The subscriber
 * reads the cached VisitConf for the receptionist flag, maps the roles to one of three type
 * constants, and only then builds the TabAdapter and links it to the ViewPager and TabLayout. If
 * the role request fails, a toast is shown and no adapter is set.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.qoffice.biz.visitor.ui.adapter.TabAdapter;
import com.belrebex.qoffice.common.ServiceManager;

/**
 * 根据当前组织的角色，判断是否是超管，或者部门管理员
 */
public class VisitRecordsActivity extends SwipeBackActivity {

    /**
     * Type codes passed to TabAdapter; initView picks one of them from the role list.
     */
    public static final int TYPE_IS_ORG_ADMIN = 1;
    public static final int TYPE_IS_DEPT_ADMIN = 2;
    public static final int TYPE_OTHER = 3;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VisitRecordsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the uban R class, while the bound view ids come from hwm.
        setContentView(com.belrebex.uban.R.layout.activity_visit_records);
        ButterKnife.bind(this);
        initBack();
        initView();
    }

    private void initView() {
        ServiceManager.getInstance().getContactManager()
                .getMyOrgRole(AccountManager.getInstance().getCurrentOrgId())
                .compose(TransformUtils.schedule())
                .subscribe(roles -> {
                    // Reads the VisitConf that VisitorManager.getVisitConf cached, without a
                    // network call; if nothing is cached, the user is treated as not a
                    // receptionist.
                    VisitConf visitConf = (VisitConf) SharePrefsManager.getInstance().getBean(VisitorManager.SP_VISIT_CONF, VisitConf.class);
                    boolean isReceptionist = visitConf != null ? visitConf.getIsReceptionist() : false;

                    int type = TYPE_OTHER;
                    if (CollectionsUtil.isNotEmpty(roles)) {
                        // Role code 0 or 5 takes precedence over 3. For example, [3, 5] gives
                        // TYPE_IS_ORG_ADMIN, [3] gives TYPE_IS_DEPT_ADMIN, and null or [] gives
                        // TYPE_OTHER.
                        if (roles.contains(0) || roles.contains(5)) {
                            type = TYPE_IS_ORG_ADMIN;
                        } else if (roles.contains(3)) {
                            type = TYPE_IS_DEPT_ADMIN;
                        }
                    }

                    // The adapter is created only once the roles arrive, so the pager shows no
                    // tabs until then.
                    adapter = new TabAdapter(this, getSupportFragmentManager(), isReceptionist, type);
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                }, throwable -> {
                    // On failure the message from handleVisitor is shown as a toast, and the pager
                    // is left without an adapter.
                    ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> showToast(msg));
                });
    }
}
