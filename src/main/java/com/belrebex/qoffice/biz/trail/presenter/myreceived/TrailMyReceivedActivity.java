/*
 * Shows the received trail records for one month at a time, pages more in as the list scrolls, and
 * offers a menu to open the monthly count screen or to export the month through uploadToExcel and
 * open the returned file in DownloadFileActivity. mCalendar holds the displayed month, and each
 * request covers the range from it to one month later. TrailMyReceivedPresenter answers through
 * showRecord. The first page builds a fresh adapter, and each later onLoad from the adapter
 * appends to it. Changing month drops the adapter and the pending load view, then reloads from the
 * first page.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.adapter.LoadMoreAdapter;
import com.belrebex.qoffice.biz.trail.adapter.MyReceivedRecordAdapter;
import com.belrebex.qoffice.biz.trail.data.TrailApiMapper;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrailMyReceivedActivity extends SwipeBackActivity implements TrailMyReceivedView,
        MyReceivedRecordAdapter.RecordClickListener, LoadMoreAdapter.LoadListener {
    TrailMyReceivedPresenter mPresenter;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_month_des)
    TextView mTxtMonthDes;
    @BindView(R.id.btn_next_month)
    FontIcon mFiNextMonth;
    MyReceivedRecordAdapter mRecordAdapter;
    /**
     * Holds the displayed month's instant. Every request and the month label read it, and
     * selectMonth moves it by whole months.
     */
    Calendar mCalendar;
    /**
     * Holds the footer passed in by the adapter's onLoad. It is kept only so showRecord can hide
     * its loading state when the next page arrives, and setState resets it to null on a month
     * change.
     */
    private LoadMoreView mLoadMoreView;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TrailMyReceivedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_my_received);
        ButterKnife.bind(this);

        initBack();
        // mCalendar must be set before loadData, because loadData reads it for both ends of the
        // range.
        mCalendar = TimeUtils.getMonthCalendar();
        mTxtMonthDes.setText(TimeUtils.formatToYearMonth(mCalendar.getTimeInMillis()));

        mPresenter = new TrailMyReceivedPresenter();
        mPresenter.attachView(this);

        loadData(true);
    }

    /**
     * Returns the instant one month after mCalendar. It moves the calendar forward, reads it, then
     * moves it back, so mCalendar is modified during the call. For a calendar in March, the result
     * is the same instant in April.
     */
    final long getEndTime(){
        mCalendar.add(Calendar.MONTH,1);
        long endTime=mCalendar.getTimeInMillis();
        mCalendar.add(Calendar.MONTH,-1);

        return endTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        mPresenter.detachView();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showRecord(TrailReceivedRecordVo recordVo) {
        // A null adapter marks a first page: either the screen's first load or the first load
        // after setState cleared it for a new month. Later pages only update the end flag and
        // append their records.
        if(mRecordAdapter==null){
            mRecordAdapter=new MyReceivedRecordAdapter(this,recordVo.getReceivedRecords());
            mRecordAdapter.setEnd(recordVo.isEnd());
            mRecordAdapter.setEmptyResId(R.layout.item_empty);
            mRecordAdapter.setEndDes(getString(R.string.record_end_des));
            mRecordAdapter.setEmptyDes(R.string.received_record_empty,R.string.received_record_empty_sub);
            mRecordAdapter.setClickListener(this);
            mRecordAdapter.setLoadListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mRecordAdapter);
        }else {
            mRecordAdapter.setEnd(recordVo.isEnd());
            mRecordAdapter.appendData(recordVo.getReceivedRecords());
        }

        // This is only set when the page came from onLoad. First-page loads leave it null, so
        // nothing is hidden.
        if (mLoadMoreView != null) {
            mLoadMoreView.hideLoad();
        }
    }

    @Override
    public void OnRecordClick(long id) {
        RecordDetailActivity.startActivity(this,id,RecordDetailActivity.TYPE_SERVER);
        DataClick.onEvent(EventConstant.trajectory_notify_details_click);
    }

    @Override
    public void onLoad(LoadMoreView loadMoreView) {
        // The footer is kept so showRecord can hide its loading state. loadData(false) makes the
        // presenter continue from its last cursor instead of restarting at the month end.
        mLoadMoreView = loadMoreView;
        loadData(false);
    }

    @OnClick(R.id.right_tv)
    void goCount(View view) {
        List<TopRightPopupView.MenuIcon> menuIconList = new ArrayList<>();
        menuIconList.add(new TopRightPopupView.MenuIcon(getString(R.string.trail_count)));
        menuIconList.add(new TopRightPopupView.MenuIcon(getString(R.string.trail_export)));
        TopRightPopupView popupView = new TopRightPopupView(this, menuIconList);
        popupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // The clicked item's tag picks the action: 0 opens the count screen and 1 exports
                // the displayed month.
                int tag = (int) v.getTag();
                if(tag==0) {
                    TrailReceivedCountActivity.startActivity(TrailMyReceivedActivity.this);
                }else if(tag==1){
                    ContrailParam contrailParam = new ContrailParam();
                    contrailParam.setOrgId(AccountManager.getInstance().getCurrentOrgId());
                    contrailParam.setUid(AccountManager.getInstance().getUserId());
                    // The export covers the same range as the list, from mCalendar up to
                    // getEndTime().
                    contrailParam.setStartTime(mCalendar.getTimeInMillis());
                    contrailParam.setEndTime(getEndTime());
                    // The progress dialog is hidden in both the success branch and the error
                    // branch.
                    showProgressDialog();
                    mCompositeSubscription.add(TrailApiMapper.getInstance().uploadToExcel(contrailParam).compose(TransformUtils.schedule()).subscribe(
                        submitInfo -> {
                            hideProgressDialog();
                            // The file size is cast to long for DownloadFileActivity.start.
                            long size = (long) submitInfo.getFileSize();
                            DownloadFileActivity.start(TrailMyReceivedActivity.this, submitInfo.getDownLoadUrl(), submitInfo.getFileName(), size, true);
                        },throwable -> {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCommon(throwable, (integer, s) -> {
                                ToastUtil.show(TrailMyReceivedActivity.this, s);
                            });
                        }
                    ));
                }

                // This runs for every tag, including values other than 0 and 1, so the popup
                // closes after any click.
                popupView.hidePopWindow();
            }
        });
        popupView.showPopWindow(view, this);
    }

    @OnClick({R.id.btn_pre_month,
            R.id.btn_next_month})
    void selectMonth(View view) {
        switch (view.getId()) {
            case R.id.btn_pre_month:
                mCalendar.add(Calendar.MONTH, -1);
                // Going back a month always leaves a later month to return to, so the next button
                // is re-enabled.
                if (!mFiNextMonth.isEnabled()) {
                    mFiNextMonth.setEnabled(true);
                }
                break;
            case R.id.btn_next_month:
                mCalendar.add(Calendar.MONTH, 1);
                // The next button is disabled once mCalendar equals a freshly computed month
                // calendar, so the user cannot page past that month.
                if (mCalendar.getTimeInMillis() == TimeUtils.getMonthCalendar().getTimeInMillis()) {
                    mFiNextMonth.setEnabled(false);
                }
                break;
            default:
                break;
        }
        // setState must run before loadData(true) so that showRecord sees a null adapter and
        // builds a new one, instead of appending the new month to the old list.
        setState();
        loadData(true);
    }

    private void setState() {
        mRecordAdapter = null;
        mLoadMoreView = null;
        mTxtMonthDes.setText(TimeUtils.formatToYearMonth(mCalendar.getTimeInMillis()));
    }

    private void loadData(boolean first) {
        // The first flag tells the presenter whether to restart its paging cursor at the end time.
        mPresenter.loadRecord(mCalendar.getTimeInMillis(),getEndTime(), first);
    }
}
