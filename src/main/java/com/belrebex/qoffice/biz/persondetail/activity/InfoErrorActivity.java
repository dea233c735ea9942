/*
 * Help screen for reporting wrong contact information in an organization. onCreate reads the org
 * id and department ids from the launch intent and asks AdminUtils.haveAdmin whether an admin
 * exists for them. If one does, a paged button panel is filled with three labeled entries; if none
 * does, this screen closes and ApplyAdminActivity opens instead. Three buttons each record an
 * analytics event and then call the assistant, open the contact-admin screen or start an admin
 * application.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.RollPagerBtnView;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.main.utils.AdminUtils;
import com.belrebex.uban.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class InfoErrorActivity extends SwipeBackActivity {

    /**
     * Extra keys shared by startActivity and onCreate; both sides must use these same constants.
     */
    private static final String ORGID = "ORGID";
    private static final String DEPTIDS = "DEPTIDS";
    private long orgId;
    private ArrayList<Long> deptIds = null;
    private RollPagerBtnView rollPager;
    private Observable<List<AdminInfo>> listObservable;

    /**
     * deptIds travels as a Serializable extra, which ArrayList satisfies.
     */
    public static void startActivity(Context context, long orgId, ArrayList<Long> deptIds) {
        Intent intent = new Intent(context, InfoErrorActivity.class);
        intent.putExtra(ORGID, orgId);
        intent.putExtra(DEPTIDS, deptIds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoerror);
        ButterKnife.bind(this);
        // A missing org id comes back as -1 and a missing list as null; both are passed on as they
        // are to haveAdmin and to the later screens.
        orgId = getIntent().getLongExtra(ORGID, -1l);
        deptIds = (ArrayList<Long>) getIntent().getSerializableExtra(DEPTIDS);
        initBack();
        // Looked up directly rather than through ButterKnife, so ButterKnife.bind here only wires
        // the click handlers.
        rollPager = (RollPagerBtnView) findViewById(R.id.roll_view);

        AdminUtils.haveAdmin(orgId, deptIds, new ApiCallback<Boolean>() {
            @Override
            public void onDataReceived(Boolean t) {
                if (t) {
                    // Each PageItem gets a label, an icon-font glyph string and a drawable, and
                    // the panel shows them in the order they are added.
                    RollPagerBtnView.RollPageData data = new RollPagerBtnView.RollPageData();
                    data.title = getString(R.string.contacts_info_error_title);
                    data.subTitle = getString(R.string.contact_admin_foot_tip);
                    ArrayList<RollPagerBtnView.PageItem> list = new ArrayList<>();
                    list.add(new RollPagerBtnView.PageItem(getString(R.string.contact_admin_labe1), getString(R.string.icon_font_yijianfankui),R.drawable.zlyw_xggrxx));
                    list.add(new RollPagerBtnView.PageItem(getString(R.string.contact_admin_labe2), getString(R.string.icon_font_tiaohuan),R.drawable.zlyw_dhbm));
                    list.add(new RollPagerBtnView.PageItem(getString(R.string.contact_admin_labe3), getString(R.string.icon_font_tiaopai),R.drawable.zlyw_tzpx));
                    data.pageItems = list;
                    rollPager.setData(data);
                } else {
                    // finish only marks this screen to close, so InfoErrorActivity.this is still a
                    // usable context for starting ApplyAdminActivity right after. The extra
                    // argument 1 is passed through as is.
                    finish();
                    ApplyAdminActivity.startActivity(InfoErrorActivity.this, orgId, 1);
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                // On failure the message is shown as a toast and the screen stays open with the
                // pager unfilled.
                Toast.makeText(InfoErrorActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(Object obj, int percent) {

            }
        });
    }


    @OnClick({R.id.ib_button2,R.id.ib_button,R.id.bt_recommend})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the id switch runs; ids not listed get no
        // extra handling.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ib_button2:
                // Each case logs its analytics event before acting, so the event is recorded
                // before the next screen is started.
                DataClick.onEvent(EventConstant.contacts_PI_inforwrong_service_click);
                AppCommonUtils.callAssistant(this);
                break;
            case R.id.ib_button:
                DataClick.onEvent(EventConstant.contacts_PI_inforwrong_contactadmin_click);
                ContactAdminActivity.startActivity(this, orgId, deptIds, 1);
                break;
            case R.id.bt_recommend:
                DataClick.onEvent(EventConstant.contacts_PI_inforwrong_ra_yes_click);
                ApplyAdminActivity.startActivity(this, orgId);
                break;
        }
    }
}
