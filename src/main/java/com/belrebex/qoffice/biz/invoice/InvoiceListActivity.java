/*
 * Shows the invoice titles as swipeable cards in a ViewPager with a page counter, plus a trailing
 * blank card. onCreate asks the presenter whether the user manages invoices, then loads the list
 * with that flag. showInvoiceList and removeDeleted receive the results and refresh the pager. The
 * selected invoice is published in the static mCurrentInvoice, and returning from the add or edit
 * screen triggers a reload.
 */
package com.belrebex.qoffice.biz.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.invoice.adapter.InvoicePagerAdapter;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 发票列表
 */
public class InvoiceListActivity extends AppBaseActivity<InvoiceListPresenter> implements InvoiceListView, InvoicePagerAdapter.CardClick {
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.tv_page_total)
    TextView mTvPageTotal;
    @BindView(com.belrebex.hwm.R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fi_scan)
    View mFiScan;

    /**
     * onActivityResult reloads from the first page after an add and from the current page after an
     * edit.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int REQUEST_EDIT = 10002;
    public static final String PARAM_INVOICE = "paramInvoice";

    private int mCurrentIndex;
    private List<InvoiceVo> mInvoiceVos;
    private InvoicePagerAdapter mAdapter;
    private Boolean mIsAdmin;
    /**
     * Static, so other screens can read the selected card's InvoiceVo; it holds the blank trailing
     * entry when the last card is selected, and onDestroy clears it.
     */
    public static InvoiceVo mCurrentInvoice;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, InvoiceListActivity.class));
    }

    @Override
    public InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        // A failed admin check counts as non-admin, so the list still loads.
        mCompositeSubscription.add(getPresenter().isManage()
                .subscribe(b -> loadInvoice(b), throwable -> loadInvoice(false)));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_invoice_list;
    }


    private void loadInvoice(boolean b) {
        // Reloads only when the admin flag is first known or has changed, so a repeated identical
        // answer causes no second load.
        if (null == mIsAdmin || !mIsAdmin.equals(b)) {
            mIsAdmin = b;
            getPresenter().loadInvoiceList(0);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCurrentInvoice = null;
    }

    @OnClick({R.id.fi_add, R.id.fi_scan})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.fi_add:
                // Before the admin check answers, mIsAdmin is null and the add screen opens as
                // non-admin.
                AddOrEditInvoiceActivity.startActivity(this, mIsAdmin == null ? false : mIsAdmin, REQUEST_CODE);
                break;

            case R.id.fi_scan:
                QrcodeActivity.startActivity(this);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                getPresenter().loadInvoiceList(0);

            } else if (requestCode == REQUEST_EDIT) {
                getPresenter().loadInvoiceList(mCurrentIndex);

            }
        }
    }

    @Override
    public void showInvoiceList(List<InvoiceVo> data, int currentIndex) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Appends a blank InvoiceVo as the last card and modifies the passed list itself; for two
        // invoices the pager has three pages and the total reads "/3".
        data.add(new InvoiceVo());
        mInvoiceVos = data;

        if (mAdapter == null) {
            mViewPager.setPageTransformer(true, new ScalePageTransformer());
            // The adapter and page listener are created on the first call only; later calls
            // replace the adapter's data and set it on the pager again.
            mAdapter = new InvoicePagerAdapter(this, data, this, mIsAdmin);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentIndex = position;
                    setPageDes();
                    // The last page is the blank card, where the scan button is hidden.
                    if (position == mAdapter.getCount() - 1) {
                        mFiScan.setVisibility(View.GONE);
                    } else {
                        mFiScan.setVisibility(View.VISIBLE);
                    }

                    mCurrentInvoice = mInvoiceVos.get(position);

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        } else {
            mAdapter.setData(data);
            mViewPager.setAdapter(mAdapter);

        }

        // For index 0 only mCurrentIndex is reset; otherwise the pager jumps to the requested
        // page, and index 2, for example, shows "3" in the counter.
        if (currentIndex != 0) {
            mCurrentIndex = currentIndex;
            mViewPager.setCurrentItem(mCurrentIndex);

        } else {
            mCurrentIndex = 0;
        }
        setPageDes();
        setTotalPageDes(data.size());

        mCurrentInvoice = mInvoiceVos.get(mCurrentIndex);
    }

    private void setPageDes() {
        String s = (mCurrentIndex + 1) + "";
        mTvPage.setText(s);
    }

    private void setTotalPageDes(int s) {
        String str = "/" + s;
        mTvPageTotal.setText(str);
    }


    @Override
    public void removeDeleted(long id) {
        mAdapter.delete(id);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentIndex);

        setTotalPageDes(mAdapter.getCount());

        // Removing by a new InvoiceVo(id) relies on InvoiceVo equality matching that id;
        // mCurrentInvoice is then read again at the unchanged mCurrentIndex.
        mInvoiceVos.remove(new InvoiceVo(id));
        mCurrentInvoice = mInvoiceVos.get(mCurrentIndex);
    }

    @Override
    public void delete(long id) {
        // Only forwards the id to the presenter; this method changes no view.
        getPresenter().deleteInvoice(id);

    }
}
