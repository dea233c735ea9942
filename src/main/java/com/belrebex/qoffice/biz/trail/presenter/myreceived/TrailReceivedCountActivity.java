/*
 * Shows a per-user list of trail statistics for the displayed month, with avatar, name and
 * kilometre distance. It loads pages of 50 as the list asks for more and lets the user export
 * them. mCalendar, pageIndex, mInfoList and mLoadGeneration are shared by loadData, setState and
 * export. Switching month clears the list, resets paging and bumps the generation before
 * reloading, so responses to earlier requests are ignored. Export requests as many rows as are
 * currently loaded and opens the resulting file in DownloadFileActivity.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.data.TrailApiMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TrailReceivedCountActivity extends SwipeBackActivity implements AutoLoadRecyclerView.LoadMoreListener {
    /**
     * Ids are qualified with com.belrebex.uban.R explicitly because the unqualified R imported
     * here is com.belrebex.hwm.R. Only empty_view and tv_name are taken from that one.
     */
    @BindView(com.belrebex.uban.R.id.rv_list)
    AutoLoadRecyclerView mRvList;
    @BindView(com.belrebex.uban.R.id.tv_export)
    TextView mTvExport;
    @BindView(com.belrebex.uban.R.id.btn_next_month)
    FontIcon mFiNextMonth;
    @BindView(com.belrebex.uban.R.id.txt_month_des)
    TextView mTxtMonthDes;
    @BindView(R.id.empty_view)
    StandardEmptyView mEmptyView;

    private Calendar mCalendar;

    /**
     * Sets the number of rows per page. A response shorter than this ends paging.
     */
    private int pageSize = 50;
    /**
     * Holds the zero-based page sent with the next request. It is incremented only after a page is
     * accepted.
     */
    private int pageIndex = 0;
    /**
     * Holds all rows loaded so far for the displayed month. The adapter reads this list directly.
     */
    private List<ContrailInfo> mInfoList = new ArrayList<>();
    /**
     * Each loadData captures this value and drops its result if the value has changed by the time
     * the response arrives.
     */
    private int mLoadGeneration = 0;

    private ListAdapter mListAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TrailReceivedCountActivity.class));
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_trail_received_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        // This LinearLayoutManager is the one imported from the component library, not the support
        // library one.
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new ListAdapter();
        mRvList.setAdapter(mListAdapter);
        mRvList.setLoadMoreListener(this);

        // mCalendar is set before the first loadData, which sends it as lastTime.
        mCalendar = TimeUtils.getMonthCalendar();
        mTxtMonthDes.setText(TimeUtils.formatToYearMonth(mCalendar.getTimeInMillis()));

        loadData();
    }

    private void loadData() {
        ContrailParam param = new ContrailParam();
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setUid(AccountManager.getInstance().getUserId());
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);
        // The month is sent as lastTime, while paging within the month uses pageIndex.
        param.setLastTime(mCalendar.getTimeInMillis());
        final int generation = mLoadGeneration;
        mCompositeSubscription.add(TrailApiMapper.getInstance().getShareTrackListStatistics(param)
                .compose(TransformUtils.schedule())
                .subscribe(contrailInfos -> {
                    // Skips a response to a request issued before the last month change.
                    if (generation != mLoadGeneration) {
                        return;
                    }
                    // For example, a full page of 50 rows keeps load-more on and pageIndex becomes
                    // 1, while a page of 12 rows turns load-more off.
                    if (contrailInfos.size() < pageSize) {
                        mRvList.setHasMore(false);
                    } else {
                        mRvList.setHasMore(true);
                    }
                    mInfoList.addAll(contrailInfos);
                    mListAdapter.notifyDataSetChanged();
                    pageIndex++;
                    // Visibility depends on the whole list, so an empty second page after a full
                    // first page still shows the list.
                    if (mInfoList.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRvList.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mRvList.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    // Errors leave pageIndex and the list unchanged, so the next load requests the
                    // same page again.
                    ErrorCodeUtil.handleCommon(throwable, (code, msg) -> ToastUtil.show(TrailReceivedCountActivity.this, msg));
                }));
    }

    @OnClick({com.belrebex.uban.R.id.btn_pre_month, com.belrebex.uban.R.id.btn_next_month, com.belrebex.uban.R.id.tv_export})
    void selectMonth(View view) {
        switch (view.getId()) {
            case com.belrebex.uban.R.id.btn_pre_month:
                mCalendar.add(Calendar.MONTH, -1);
                if (!mFiNextMonth.isEnabled()) {
                    mFiNextMonth.setEnabled(true);
                }
                setState();
                loadData();
                break;
            case com.belrebex.uban.R.id.btn_next_month:
                mCalendar.add(Calendar.MONTH, 1);
                // Uses the same rule as the received list: the next button is disabled once the
                // displayed month matches a freshly computed month calendar.
                if (mCalendar.getTimeInMillis() == TimeUtils.getMonthCalendar().getTimeInMillis()) {
                    mFiNextMonth.setEnabled(false);
                }
                setState();
                loadData();
                break;
            case com.belrebex.uban.R.id.tv_export:
                export();
                break;
            default:
                break;
        }
    }

    private void export() {
        showProgressDialog();
        ContrailParam param = new ContrailParam();
        param.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        param.setUid(AccountManager.getInstance().getUserId());
        param.setPageIndex(0);
        // For example, after two full pages and a 12-row page (112 rows), the request asks for
        // page 0 with size 112, covering exactly the rows shown.
        param.setPageSize(mInfoList.size());
        param.setLastTime(mCalendar.getTimeInMillis());
        mCompositeSubscription.add(TrailApiMapper.getInstance().uploadStatisticsToCloudDisk(param)
                .compose(TransformUtils.schedule()).subscribe(
                        submitInfo -> {
                            hideProgressDialog();
                            long size = (long) submitInfo.getFileSize();
                            DownloadFileActivity.start(TrailReceivedCountActivity.this, submitInfo.getDownLoadUrl(), submitInfo.getFileName(), size, true);
                        }, throwable -> {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCommon(throwable, (integer, s) -> {
                                ToastUtil.show(TrailReceivedCountActivity.this, s);
                            });
                        }
                ));
    }

    /**
     * Clears paging state and rows before the caller reloads and notifies the adapter of the
     * cleared list.
     */
    private void setState() {
        pageIndex = 0;
        // This must happen before the reload so that callbacks still pending from the previous
        // month fail the generation check.
        mLoadGeneration++;
        mInfoList.clear();
        mListAdapter.notifyDataSetChanged();
        mTxtMonthDes.setText(TimeUtils.formatToYearMonth(mCalendar.getTimeInMillis()));
    }


    @Override
    public void onLoadMore() {
        loadData();
    }

    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TrailReceivedCountActivity.this).inflate(com.belrebex.uban.R.layout.item_trail_received_count, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions index mInfoList directly, and setState and loadData change that list
            // before each notifyDataSetChanged.
            holder.bind(mInfoList.get(position));
        }

        @Override
        public int getItemCount() {
            return mInfoList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.belrebex.uban.R.id.aiv_header)
            AvatarImageView mAivHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(com.belrebex.uban.R.id.tv_distance)
            TextView mTvDistance;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(ContrailInfo contrailInfo) {
                // The avatar is keyed on both the user name and the uid. The distance is the
                // kilometre value cast to float and passed through getScaleFloat with 1.
                mAivHeader.setAvatar(contrailInfo.getUserName(), contrailInfo.getUid());
                mTvName.setText(contrailInfo.getUserName());
                mTvDistance.setText(CommonUtils.getScaleFloat((float) contrailInfo.getKilometre(), 1));
            }
        }
    }

}
