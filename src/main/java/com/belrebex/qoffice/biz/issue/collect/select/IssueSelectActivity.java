/*
 * Shows a paged list of meeting topics with one status for the current organisation, lets the user
 * tick topics, and returns the ticked details as the activity result. load fetches pages of 20 and
 * appends them to mMeetingTopics. mSelects holds every tick across pages, so ticks survive paging.
 * Row taps update both the row's flag and mSelects. The search screen receives mSelects, and an OK
 * return re-marks loaded rows from it. Submit returns mSelects in tick order.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicStatusFilter;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.issue.center.detail.IssueDetailActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.MeetingTopicSelect;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class IssueSelectActivity extends AppBaseActivity<Presenter> implements AutoLoadRecyclerView.LoadMoreListener {
  /**
   * Request code for the search screen, matched in onActivityResult.
   */
  public static final int REQUEST_CODE_SEARCH = 1001;
  @BindView(R.id.rv_list)
  AutoLoadRecyclerView rvList;
  @BindView(R.id.sev_empty)
  StandardEmptyView sevEmpty;
  @BindView(R.id.tv_select_count)
  TextView tvSelectCount;
  private long orgId;
  /**
   * Next page to request, starting at 1. It advances only while more items remain.
   */
  private long pageNum = 1;
  private int status;
  private MeetingTopicStatusFilter mFilter;
  private List<MeetingTopicSelect> mMeetingTopics = new ArrayList<>();
  private Adapter mAdapter;
  /**
   * Holds ticked topics from all pages in the order they were ticked. Membership depends on
   * MeetingTopicSelect's equals and hashCode.
   */
  private LinkedHashSet<MeetingTopicSelect> mSelects = new LinkedHashSet<>();

  public static void startActivity(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, IssueSelectActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Carries the status filter. The overload above omits it, so onCreate falls back to status 1.
   */
  public static void startActivity(Activity activity, int status, int requestCode) {
    Intent intent = new Intent(activity, IssueSelectActivity.class);
    intent.putExtra("status", status);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBack();
    status = getIntent().getIntExtra("status", 1);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    orgId = AccountManager.getInstance().getCurrentOrgId();
    mFilter = new MeetingTopicStatusFilter();
    mFilter.setTopicStatus(status);
    rvList.setLoadMoreListener(this);
    mAdapter = new Adapter();
    rvList.setAdapter(mAdapter);
    load();
  }

  private void load() {
    // Requests page pageNum with 20 items. The pair's first part gives the total matching count;
    // its second gives this page's topic details.
    addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicListByStatus(orgId, mFilter, pageNum, 20), pair -> {
      long count = pair.getFirst().get();
      // A zero total swaps the list for the empty view and leaves paging state untouched.
      if (count == 0) {
        rvList.setVisibility(View.GONE);
        sevEmpty.setVisibility(View.VISIBLE);
      } else {
        rvList.setVisibility(View.VISIBLE);
        sevEmpty.setVisibility(View.GONE);
        List<MeetingTopicSelect> meetingTopicSelects = new ArrayList<>();
        for (MeetingTopicDetail detail : pair.getSecond()) {
          MeetingTopicSelect select = new MeetingTopicSelect(detail, false);
          // Each new row starts unticked unless an equal topic is already in mSelects.
          if (mSelects.contains(select)) {
            select.setSelected(true);
          }
          meetingTopicSelects.add(select);
        }
        mMeetingTopics.addAll(meetingTopicSelects);
        mAdapter.notifyDataSetChanged();
        // Paging stops once the loaded count reaches the total. With 45 topics, pages 1 and 2
        // leave 20 and 40 loaded and bump pageNum to 3. Page 3 brings the count to 45 and turns
        // further loading off.
        if (mMeetingTopics.size() >= count) {
          rvList.setHasMore(false);
        } else {
          pageNum++;
        }
        // Resets the list's loading state after each non-empty page.
        rvList.setLoading(false);
      }
    });
  }

  @OnClick({R.id.ll_search_container, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_search_container:
        // Hands the current tick set and status to the search screen; its OK result is handled in
        // onActivityResult.
        IssueSelectSearchActivity.startActivity(this, mSelects, status, REQUEST_CODE_SEARCH);
        break;
      case R.id.btn_submit:
        Intent intent = new Intent();
        List<MeetingTopicDetail> list = new ArrayList<>();
        // Iterating the LinkedHashSet puts topics in the result in the order they were ticked.
        for (MeetingTopicSelect select : mSelects) {
          list.add(select.getTopicDetail());
        }
        IntentWrapper.putExtra(intent, "selects", list);
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Re-applies ticks from mSelects to the loaded rows and refreshes the count. The returned data
    // intent is not read.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
      for (MeetingTopicSelect select : mMeetingTopics) {
        if (mSelects.contains(select)) {
          select.setSelected(true);
        }
      }
      mAdapter.notifyDataSetChanged();
      bindSelectCount();
    }
  }

  @Override
  public void onLoadMore() {
    load();
  }

  @Override
  public int provideLayout() {
    return R.layout.activity_issue_select;
  }

  public void bindSelectCount() {
    // Counts ticked topics across all pages and searches, not just the rows now loaded.
    tvSelectCount.setText(getString(R.string.issue_select_count, mSelects.size()));
  }

  class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      return new ViewHolder(LayoutInflater.from(IssueSelectActivity.this).inflate(R.layout.item_issue_apply_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
      viewHolder.bind(mMeetingTopics.get(i));
    }

    @Override
    public int getItemCount() {
      return mMeetingTopics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.fi_select)
      FontIcon fiSelect;
      @BindView(com.belrebex.hwm.R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.tv_reporter)
      TextView tvReporter;
      @BindView(R.id.tv_dept)
      TextView tvDept;
      @BindView(R.id.fi_arrow)
      FontIcon fiArrow;

      public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

      public void bind(MeetingTopicSelect select) {
        // Each bind redraws the tick from the topic's own flag and replaces both listeners, so
        // they act on the topic this holder now shows.
        bindSelect(select.isSelected());
        MeetingTopicDetail topicDetail = select.getTopicDetail();
        tvTitle.setText(topicDetail.getTopicTitle());
        // A missing reporter or creator department shows an empty string.
        tvReporter.setText(topicDetail.getReporter() == null ? "" : topicDetail.getReporter().getName());
        tvDept.setText(topicDetail.getCreatorDept() == null ? "" : topicDetail.getCreatorDept().getName());
        // The arrow opens the topic's detail screen and leaves the tick as it is.
        fiArrow.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            IssueDetailActivity.startActivity(IssueSelectActivity.this, topicDetail.getMeetingTopicId());
          }
        });
        itemView.setOnClickListener(v -> {
          // A tap flips the row's flag and redraws its icon. It then adds or removes the topic in
          // mSelects to match and updates the count.
          boolean isSelected = !select.isSelected();
          select.setSelected(isSelected);
          bindSelect(select.isSelected());
          if (isSelected) {
            mSelects.add(select);
          } else {
            mSelects.remove(select);
          }
          bindSelectCount();
        });
      }

      /**
       * Ticked rows use the checked glyph in brand colour; others use the empty box in gray.
       */
      private void bindSelect(boolean isSelect) {
        if (isSelect) {
          fiSelect.setText(com.belrebex.hwm.R.string.icon_font_fangxuanzhong);
          fiSelect.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
          fiSelect.setText(com.belrebex.hwm.R.string.icon_font_fangxuankuang);
          fiSelect.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        }
      }
    }
  }
}
