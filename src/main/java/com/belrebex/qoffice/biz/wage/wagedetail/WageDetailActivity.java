/*
 * Shows one salary slip and lets the user delete it, contact its admin or save it as an image.
 * onCreate reads the org and wage ids from the intent, fills the org name and asks a
 * WageDetailPresenter to load the slip. The presenter answers through the WageDetailContract.View
 * callbacks, chiefly showDetail, which rebuilds the rows inside mLlWageDetail and stores adminUid
 * for the contact button. The presenter lives from initView until onDestroy, which passes the
 * teardown on to it.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.popup.Popup;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.salarynote.MoneyCo;
import com.belrebex.protocol.salarynote.MoneySet;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class WageDetailActivity extends SwipeBackActivity implements WageDetailContract.View {


    private static final String INTENT_EXTRA_PARAM_ORG_ID = "orgId";
    private static final String INTENT_EXTRA_PARAM_WAGE_ID = "wageId";
    private static final String INTENT_EXTRA_PARAM_TITLE = "title";

    @BindView(R.id.detail_title)
    TextView mDetailTitle;
    @BindView(R.id.ll_wage_detail)
    LinearLayout mLlWageDetail;
    @BindView(R.id.tv_real_wage)
    TextView mTvRealWage;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_send_date)
    TextView mTvSendDate;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.wage_header_layout)
    View wageHeaderLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Both ids come from the intent in onCreate and are 0 when the extra is missing.
     */
    private Long                  mWageId;
    private Long                  mOrgId;
    private WageDetailPresenter   mDetailPresenter;
    private Context               mContext;
    /**
     * Set only by showDetail, so it stays null until a slip has loaded.
     */
    private String                adminUid;

    private Popup mPopup;

    /**
     * Extras go under the same keys that onCreate reads back.
     */
    public static void start(Context context, Long orgId, Long wageId, String title) {
        Intent intent = new Intent(context, WageDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_ORG_ID, orgId);
        intent.putExtra(INTENT_EXTRA_PARAM_WAGE_ID, wageId);
        intent.putExtra(INTENT_EXTRA_PARAM_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_detail);
        ButterKnife.bind(this);

        mContext = this;
        mWageId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_WAGE_ID, 0L);
        mOrgId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_ORG_ID, 0L);

        initBack();
        initView();
    }

    @Override
    protected int getColor() {
        return getResources().getColor(R.color.c_dark);
    }

    private void initView(){
        // If the account has no organization for mOrgId, the org name view keeps its layout text.
        OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(mOrgId);
        if (organizationVo != null) {
            mTvOrgName.setText(organizationVo.name);
        }

        // Created only after the views are bound, because its View callbacks write into those
        // views.
        this.mDetailPresenter = new WageDetailPresenter(this.mOrgId, this.mWageId, this);
        this.mDetailPresenter.loadDetail();
    }

    @Override
    public void showDetail(SalaryDetailCo detail) {

        mTitle.setText(detail.getType());
        mDetailTitle.setText(detail.getTitle());
        // Read by onViewClicked; an empty value makes the contact button show a toast.
        adminUid = detail.getAdminUid();
        //发放金额
        String total = detail.getTotal();
        //个人实领
        String real = detail.getReal();
        //发放时间
        String createDate = TimeUtils.formatSimpleDate3(detail.getCreateMs());
        //开始时间
        String startTime = TimeUtils.formatSimpleDateDay4(detail.getStartMs());
        //结束时间
        String endTime = TimeUtils.formatSimpleDateDay4(detail.getEndMs());

        //设置实领
        mTvRealWage.setText(getString(R.string.rmb_symbol, real));
        String import_time = getString(R.string.wage_send_time, createDate);
        mTvSendDate.setText(import_time);

        //清除子项
        mLlWageDetail.removeAllViews();

        //主项是否非空
        boolean isMainNotEmpty = CollectionsUtil.isNotEmpty(detail.getMain());

        //其他项是否非空
        boolean isOthersNotEmpty = CollectionsUtil.isNotEmpty(detail.getOthers());

        //工资总额.
        if (!TextUtils.isEmpty(total)) {
            // The pretax total row shows its divider only when there are no main groups; with main
            // groups, the first group's title follows it instead.
            addItem(getString(R.string.pretax_wage), total, "", !isMainNotEmpty);
        }

        if (isMainNotEmpty) {
            // Worked example: main sets A with two items and B with one, plus two others, give
            // title A, A1, A2, then title B, B1, O1, O2; in each group every row but the last has
            // a divider, so A1, B1 and O1 get one.
            int mainLastIndex = detail.getMain().size() - 1;
            for (int mainIndex = 0; mainIndex <= mainLastIndex; mainIndex++) {

                //添加标题
                MoneySet moneySet = detail.getMain().get(mainIndex);
                addTitle(moneySet);

                ArrayList<MoneyCo> items = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(moneySet.getItems())) {
                    items.addAll(moneySet.getItems());
                }

                //如果有其他项且遍历已经到了最后一组
                if (mainIndex == mainLastIndex && isOthersNotEmpty) {
                    // Others are merged into the last main group so they sit under its title and
                    // follow its divider rule instead of forming a separate block.
                    items.addAll(detail.getOthers());
                }

                //添加组
                if (CollectionsUtil.isNotEmpty(items)) {
                    // A set with no items and nothing appended still shows its title but no rows.
                    addGroup(items);
                }
            }
        } else {
            //如果主项为空,有其他项则无标题的显示.
            if (isOthersNotEmpty) {
                // With no main groups, others appear as one untitled group below the pretax row.
                addGroup(detail.getOthers());
            }
        }


        //初始化提醒.
        if (!detail.getIfHideReminder()) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching; addView then attaches it once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.wage_detail_item_tip, mLlWageDetail, false);
            ((TextView) view.findViewById(R.id.context_tv)).setText(detail.getReminder());
            mLlWageDetail.addView(view);
        }
    }

    private void addTitle(MoneySet moneySet) {
        // Inflated without a parent, so the root layout params in the item XML are not applied;
        // addView gives it default ones.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.wage_detail_item_title, null);
        TextView textTv = (TextView) inflate.findViewById(R.id.text_tv);
        textTv.setText(moneySet.getType());
        mLlWageDetail.addView(inflate);
    }

    private void addGroup(ArrayList<MoneyCo> moneyCoArrayList) {
        if (CollectionsUtil.isNotEmpty(moneyCoArrayList)) {

            // Each row except the last gets a divider, so a three-item group has lines under rows
            // 0 and 1.
            int lastIndex = moneyCoArrayList.size() - 1;

            for (int index = 0; index <= lastIndex; index++) {
                MoneyCo moneyCo = moneyCoArrayList.get(index);
                addItem(moneyCo.getType(), moneyCo.getMoney(), moneyCo.getRemark(), index != lastIndex);
            }
        }

    }

    /**
     * @param hasLine 是否有分割线.
     */

    private void addItem(String name, String money, String remark, boolean hasLine) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.wage_detail_item, null);
        TextView tvName = (TextView) linearLayout.findViewById(R.id.tv_detail_name);
        TextView tvValue = (TextView) linearLayout.findViewById(R.id.tv_detail_value);
        View icon = linearLayout.findViewById(R.id.icon);
        View line = linearLayout.findViewById(R.id.line);
        //设置标题
        tvName.setText(name);


        //设置金额
        if (!TextUtils.isEmpty(money)) {
            // Only a non-empty amount gets the c_gray4 colour; an empty one is blanked and keeps
            // the layout's colour.
            tvValue.setTextColor(getResources().getColor(R.color.c_gray4));
            tvValue.setText(money);
        } else {
            tvValue.setText("");
        }


        //点击显示备注
        if (!TextUtils.isEmpty(remark)) {
            icon.setVisibility(View.VISIBLE);
            // The remark is captured by the listener and shown in a popup anchored to the icon;
            // rows without a remark hide the icon entirely.
            icon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    showPopup(v, remark);
                }
            });
        } else {
            icon.setVisibility(View.GONE);
        }

        //是否显示分割线
        if (hasLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        mLlWageDetail.addView(linearLayout);
    }



    @Override
    public void showError(Exception exception) {
        // ErrorMessageFactory turns the exception into user-facing text before the toast.
        showToast(ErrorMessageFactory.create(this, exception));
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onDel() {
        toast(R.string.wage_del_success);
        finish();
    }

    @Override
    public void wageIsDeleted() {
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_white));
        detailLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinished()) {
                    finish();
                }
            }
        }, 1500);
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
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having created the presenter during onCreate.
        this.mDetailPresenter.onDestroy();
    }

    private void showPopup(View v, String msg) {
        // A new Popup is built on every tap and replaces mPopup; the anchor v is the tapped remark
        // icon.
        mPopup = new Popup(this);
        mPopup.setContentText(msg);
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup.setAnimStyle(R.style.PopupMenu_left);
        mPopup.show(v);
    }


    @OnClick(R.id.admin_btn)
    public void onViewClicked() {
        DataClick.onEvent(EventConstant.salary_contact_administrator_click);
        // Needs a loaded slip whose admin uid parses as a number, since Long.valueOf throws
        // NumberFormatException otherwise; the admin must also be in the local contacts for this
        // org, else the same toast is shown.
        if (TextUtils.isEmpty(adminUid)) {
            toast(R.string.wage_admin);
        } else {
            if (DatabaseManager.getInstance().getContactManager().getUserInfo(mOrgId, Long.valueOf(adminUid)) != null) {
                ContactAdminActivity.startActivity(this, 4, mOrgId, adminUid);
            } else {
                toast(R.string.wage_admin);
            }

        }
    }

    private void showDelDialog() {
        // Confirming runs the lambda, which asks the presenter to delete; the outcome comes back
        // through the View callbacks.
        CommonDialog dialog = new CommonDialog(this, () -> mDetailPresenter.del());
        dialog.setTitle(getString(R.string.wage_del), getString(R.string.wage_detail_del));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.show();
    }

    @OnClick(R.id.del_layout)
    public void onDelClicked() {
        DataClick.onEvent(EventConstant.salary_detete_click);
        showDelDialog();

    }

    @OnClick(R.id.download_pic)
    public void onDownloadPic() {
        DataClick.onEvent(EventConstant.salary_download_click);

        try {

            // Captures the header and the scroll view's first child at scale 1; the child holds
            // the full scrolled content, not only the visible part, and combineImages joins the
            // two into one image.
            Bitmap titleBitmap = CommonUtils.createBitmapFromView(wageHeaderLayout, 1);

            Bitmap detailBitmap = CommonUtils.createBitmapFromView(scrollView.getChildAt(0), 1);

            Bitmap combineBitmap = CommonUtils.combineImages(titleBitmap, detailBitmap);

            String dir = FileUtil.getAlbumPath();

            // A random UUID name keeps each save from overwriting an earlier one.
            String fileName = UUID.randomUUID().toString() + ".png";

            FileOutputStream fileOutputStream = new FileOutputStream(dir + File.separator + fileName);


            // The finally closes the file whether or not compress completes.
            try {
                combineBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }

            // Runs only after the PNG is written and closed, passing the folder and file name to
            // saveToDb.
            CommonUtils.saveToDb(this, dir, fileName);

            com.belrebex.component.util.ToastUtil.show(this, R.string.wage_save_image_success);
        } catch (IOException e) {
            // An IOException from opening or closing the file ends in the failure toast; nothing
            // is rethrown.
            e.printStackTrace();
            com.belrebex.component.util.ToastUtil.show(this, R.string.save_image_fail);
        }
    }
}
