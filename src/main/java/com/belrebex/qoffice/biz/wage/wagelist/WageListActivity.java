/*
 * Lists the user's wage slips for the current org and gates each slip's detail behind a password
 * step. Each onResume reads the cached first-use flag, asks the server to confirm it while it is
 * set, updates the password-status row and has WageListPresenter reload the list, which comes back
 * through showList. While isFirst is true, tapping a slip or the settings button opens a dialog
 * leading to ForgetPasswordActivity. onActivityResult resumes the original action by request code
 * once that screen returns RESULT_OK. The other buttons ask the presenter for the org's admins,
 * call the assistant or open a help page.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.utils.Once;
import com.belrebex.core.utils.ShowDialogUtil2;
import com.belrebex.hwm.R;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.wage.passward.ForgetPasswordActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.biz.wage.passward.SettingActivity;
import com.belrebex.qoffice.biz.wage.util.WageUtils;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.biz.wage.wagelist.adapter.WageListAdapter;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WageListActivity extends SwipeBackActivity implements WageListContract.View, WageListAdapter.MoreAction {

    /**
     * Request code used when settings is tapped during first use; a RESULT_OK reply for it opens
     * SettingActivity.
     */
    public static final int RECODE_TO_SETTING = 1111;

    /**
     * Request code whose result carries a "userList" extra; a chat opens with the first user in
     * it.
     */
    private static final int SELECTMEMBER = 999;

    /**
     * Request code whose RESULT_OK result is accepted but needs no action in onActivityResult.
     */
    public static final int SET_PWD_SUCCESS = 1000;

    @BindView(R.id.back)
    FontIcon back;
    @BindView(com.belrebex.uban.R.id.wage_list)
    RecyclerView wageRecyclerList;
    @BindView(R.id.emptyview)
    View emptyView;
    @BindView(com.belrebex.uban.R.id.dash_line1)
    View dashLine1;
    @BindView(com.belrebex.uban.R.id.dash_line2)
    View dashLine2;

    @BindView(com.belrebex.uban.R.id.psw_status)
    View pswStatus;
    @BindView(com.belrebex.uban.R.id.setting)
    View setting;

    @BindView(com.belrebex.uban.R.id.contact_admin)

    View contactAdmin;

    @BindView(com.belrebex.uban.R.id.customer_service)
    View customerService;
    @BindView(com.belrebex.uban.R.id.tip_tv1)
    TextView tipTv1;
    @BindView(com.belrebex.uban.R.id.tip_tv2)
    TextView tipTv2;
    @BindView(com.belrebex.uban.R.id.tip_tv3)
    TextView tipTv3;
    private WageListPresenter presenter;
    private WageListAdapter adapter;
    /**
     * Slip tapped while the password step was pending; it is kept until the 1001 result opens its
     * detail, then cleared.
     */
    private SalaryListCo currentWage;

    /**
     * While true, the status row stays hidden and taps go through the password dialog. It is read
     * from the "wage_pwd_is_first" preference on resume and overwritten by the server check.
     */
    private boolean isFirst = true;

    /**
     * Handle of the first-login check; it is replaced on each check and disposed in onDestroy.
     */
    private Disposable checkDisposable;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WageListActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WageListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_wage_list);
        ButterKnife.bind(this);
        // initView runs before any list result can arrive, because showList relies on the adapter
        // it creates.
        presenter = new WageListPresenter(this);
        initView();
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.push.R.color.c_dark);
    }

    private void initView() {

        // Once keys the intro dialog by "firstusewage", so it appears a single time.
        new Once(this).show("firstusewage", new Once.OnceCallback() {
            @Override
            public void onOnce() {
                ShowDialogUtil2.showSimpleFreshDialog(WageListActivity.this, R.drawable.intro_wage, com.belrebex.uban.R.string.wage_intro_title, getResources().getStringArray(com.belrebex.uban.R.array.wage_intro));
            }
        });

        // The adapter starts with no data and gets emptyView plus this activity as its MoreAction,
        // which receives onItemclick and onEmpty.
        adapter = new WageListAdapter(this, null, emptyView, this);
        wageRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        wageRecyclerList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtils.dip2px(this, 10), getResources().getColor(R.color.c_gray2)));
        wageRecyclerList.setAdapter(adapter);
        WageUtils.DrawTheDottedLine(dashLine1, this);
        WageUtils.DrawTheDottedLine(dashLine2, this);


    }

    @Override
    protected void onResume() {
        if (adapter != null) {
            // Existing rows are rebound at once; the fresh list follows from loadWages below.
            adapter.notifyDataSetChanged();
        }

        // The cached flag is read first, so the row and tap handling are set before the server
        // answers. check() runs only while the flag is true, so a cached false is never checked
        // again.
        isFirst = SharePrefsManager.getInstance().getBoolean("wage_pwd_is_first", true);

        if (isFirst) {
            check();
        }
        checkoutPswStatus();

        // The list is reloaded on every resume, so it reflects what happened on screens opened
        // from here.
        presenter.loadWages();

        super.onResume();
    }

    @OnClick({R.id.back, com.belrebex.uban.R.id.contact_admin, com.belrebex.uban.R.id.customer_service, R.id.help_iv, com.belrebex.uban.R.id.setting})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case com.belrebex.uban.R.id.contact_admin:
                presenter.queryAdmin(AccountManager.getInstance().getCurrentOrgId());
                break;
            case com.belrebex.uban.R.id.customer_service:
                AppCommonUtils.callAssistant(this);
                break;
            case R.id.help_iv:
                CommonWebViewActivity.startActivity(this, "https://statics.officeapp.example/FAQ/app/salary.html", getString(com.belrebex.uban.R.string.title_wage));
                break;
            case com.belrebex.uban.R.id.setting:
                // During first use, SettingActivity opens only after the password screen returns
                // RESULT_OK for RECODE_TO_SETTING.
                if (isFirst) {
                    showChangePwdDialog(this, RECODE_TO_SETTING);
                    break;
                }
                SettingActivity.start(this);
                DataClick.onEvent(EventConstant.salary_set_secrect_click);
                break;
        }
    }


    /**
     * Asks the server whether first login still applies, first disposing any check still in
     * flight. The answer overwrites isFirst and refreshes the status row; an error only toasts the
     * mapped message.
     */
    private void check() {

        RxUtils.unsubscribe(checkDisposable);
        checkDisposable = ServiceManager.getInstance().getWageManager().checkFirstLogin()
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean data) throws Exception {
                        isFirst = data;
                        checkoutPswStatus();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleWage(throwable, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer integer, String msg) {
                                WageListActivity.this.toast(msg);
                            }
                        });
                    }
                });

    }

    /**
     * The status row is refreshed after the data change because its visibility depends on the
     * adapter's item count.
     */
    @Override
    public void showList(ArrayList<SalaryListCo> datas) {

        adapter.setData(datas);
        if (datas != null && datas.size() > 0) {
            long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
            // The "firstgetwagelist_" plus org id flag is only ever written to false, once per
            // org, and only for a non-empty list.
            if (SharePrefsManager.getInstance().getBoolean("firstgetwagelist_" + currentOrgId, true)) {
                SharePrefsManager.getInstance().putBoolean("firstgetwagelist_" + currentOrgId, false);
            }
        }

        checkoutPswStatus();
    }

    @Override
    public void goContactAdminActivity(long orgId, List<UserVo> users) {
        ContactAdminActivity.startActivity(this, orgId, users);
    }

    @Override
    public void goApplyAdminActivity(long orgId) {
        ApplyAdminActivity.startActivity(this, orgId);
    }

    /**
     * Hides the row during first use. Otherwise the row is only made visible when the adapter has
     * items; with no items its current visibility is left unchanged.
     */
    private void checkoutPswStatus() {
        if (isFirst) {
            pswStatus.setVisibility(View.GONE);
        } else {
            if (adapter != null && adapter.getItemCount() > 0) {
                pswStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            // 1001 is the code onItemclick passes to the dialog. The remembered slip's detail
            // opens with a title built from its start month, and currentWage is cleared so the
            // slip is used once.
            if (requestCode == 1001) {
                if (currentWage != null) {
                    WageDetailActivity.start(WageListActivity.this, AccountManager.getInstance().getCurrentOrgId(), currentWage.getId(), getString(com.belrebex.uban.R.string.wage_detail_title, TimeUtils.getYearMonth(currentWage.getStartMs(), this)));
                    currentWage = null;
                }
            } else if (requestCode == SELECTMEMBER) {
                // The extra is cast without a check; a missing or empty list leaves userVo null
                // and opens nothing.
                List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                UserVo         userVo  = null;
                if (userVos != null && userVos.size() > 0) {
                    userVo = userVos.get(0);
                }
                if (userVo != null) {
                    ChatDetailActivity.startActivity(this, userVo.uid + "", userVo.name,
                            1);
                }
            } else if (requestCode == SET_PWD_SUCCESS) {
            } else if (requestCode == RECODE_TO_SETTING) {
                SettingActivity.start(this);
                DataClick.onEvent(EventConstant.salary_set_secrect_click);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter cancels its own requests; the first-login check belongs to this activity
        // and is cancelled here.
        presenter.onDestroy();
        RxUtils.unsubscribe(checkDisposable);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void onItemclick(SalaryListCo data) {
        DataClick.onEvent(EventConstant.salary_item_click);
        currentWage = data;
        // During first use the slip is only remembered and the dialog shown; its detail opens
        // later from the 1001 result. Otherwise the password screen opens straight away for this
        // slip.
        if (isFirst) {
            showChangePwdDialog(this, 1001);
        } else {
            InputPasswardActivity.startToDetail(this, AccountManager.getInstance().getCurrentOrgId(), currentWage.getId());
        }
    }

    @Override
    public void onEmpty() {
        // The first five characters of each of the three tip texts are coloured; each text must be
        // at least five characters long or setSpan throws.
        for (TextView tv : new TextView[]{tipTv1, tipTv2, tipTv3}) {
            SpannableString ss = new SpannableString(tv.getText());
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_vip)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        }

    }

    private void showChangePwdDialog(Activity activity, int type) {
        // The confirm action opens ForgetPasswordActivity with the given request code, which
        // onActivityResult later matches.
        CommonDialog dialog =
                new CommonDialog(activity, () -> ForgetPasswordActivity.start(this, type));
        dialog.setTitle(activity.getString(com.belrebex.uban.R.string.wage_pwd_too_old));
        dialog.setConfirmText(activity.getString(R.string.confirm));
        dialog.setCancelText(activity.getString(R.string.cancel));
        dialog.show();
    }

}
